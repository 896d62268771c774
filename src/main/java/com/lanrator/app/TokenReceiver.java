/*
 * Stores the push request's result on the sheet: a credential on success goes to cachedText, and
 * an error message goes to cachedDate.
 */
package com.lanrator.app;

class TokenReceiver implements ResultCallback {

    final CommentNotifyListener owner;

    TokenReceiver(CommentNotifyListener ctx) {
        this.owner = ctx;
    }

    @Override
    public void onSuccess(String credential) {
        owner.host.cachedText = credential;
    }

    @Override
    public void onFailure(String error) {
        owner.host.cachedDate = error;
    }
}
