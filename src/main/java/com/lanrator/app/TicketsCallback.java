/*
 * Parses the tickets reply into ticketRecords and shows the first record's "tickets" value on
 * headerText through showTickets; parse errors are logged.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import android.util.Log;

import java.util.HashMap;

class TicketsCallback implements ApiCallback {
    final DashboardFragment owner;
    TicketsCallback(DashboardFragment owner) {
this.owner = owner;
}
    @Override
    public void onFailure2(String _tag, String _message) {
        
    }
    
    @Override
    public void onSuccess(String _tag, String _result, HashMap<String, Object> _responseHeaders) {
        try{
            owner.ticketRecords = new Gson().fromJson(_result, new TicketsResponseType(this).getType());
            // Gson stores JSON numbers as Double, so toString yields a value such as 30.0, which
            // parseDouble reads back; an empty list or a missing key throws and is logged.
            owner.showTickets(owner.headerText, Double.parseDouble(owner.ticketRecords.get(0).get("tickets").toString()));
        }catch(Exception error){
            Log.e("TicketsCallback", "Could not read ticket count from reply", error);
        }
    }

}
