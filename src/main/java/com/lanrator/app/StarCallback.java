/*
 * Reads the star reply into starRecords and passes the first record's "star" value, together with
 * ticketsValue, to showStars.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class StarCallback implements ApiCallback {
    final DashboardFragment owner;
    StarCallback(DashboardFragment owner) {
this.owner = owner;
}
    @Override
    public void onFailure2(String _tag, String _message) {
        
    }
    
    @Override
    public void onSuccess(String _tag, String _result, HashMap<String, Object> _responseHeaders) {
        try{
            owner.starRecords = new Gson().fromJson(_result, new StarResponseType(this).getType());
            // Gson reads JSON numbers as Double, so 12 becomes 12.0 and parses back; an empty
            // array throws into the catch.
            owner.showStars(owner.ticketsValue, Double.parseDouble(owner.starRecords.get(0).get("star").toString()));
        }catch(Exception error){
        }
    }

}
