/*
 * Implements ApiCallback with empty bodies, so both success and failure replies are dropped
 * without effect.
 */
package com.lanrator.app;

import java.util.HashMap;

class NoOpCallback4 implements ApiCallback {
    final DashboardFragment owner;
    NoOpCallback4(DashboardFragment owner) {
this.owner = owner;
}
    @Override
    public void onFailure2(String _tag, String _message) {

}

    @Override
    public void onSuccess(String _tag, String _result, HashMap<String, Object> _responseHeaders) {

}

}
