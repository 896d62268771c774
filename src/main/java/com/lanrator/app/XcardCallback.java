/*
 * Reads the X-card reply into xCardRecords and passes the first record's "xcard" value, together
 * with starValue, to showXCard.
 */
package com.lanrator.app;

import com.google.gson.Gson;

import java.util.HashMap;

class XcardCallback implements ApiCallback {
    final DashboardFragment owner;
    XcardCallback(DashboardFragment owner) {
this.owner = owner;
}
    @Override
    public void onFailure2(String _tag, String _message) {
        
    }
    
    @Override
    public void onSuccess(String _tag, String _result, HashMap<String, Object> _responseHeaders) {
        try{
            owner.xCardRecords = new Gson().fromJson(_result, new XcardResponseType(this).getType());
              // Gson reads JSON numbers as Double, so 3 becomes 3.0 and parses back; an empty
              // array throws into the catch.
              owner.showXCard(owner.starValue, Double.parseDouble(owner.xCardRecords.get(0).get("xcard").toString()));
        }catch(Exception error){}
    }
}
