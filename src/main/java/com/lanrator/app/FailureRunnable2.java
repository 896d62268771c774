/*
 * Delivers a network failure to an ApiCallback, passing the exception's message together with the
 * request tag; HttpResponseCallback posts it to the UI thread.
 */
package com.lanrator.app;

import java.io.IOException;

class FailureRunnable2 implements Runnable {
    final HttpResponseCallback parent;
    private final ApiCallback callback;
    private final String tag;
    private final IOException exception;
    FailureRunnable2(
        HttpResponseCallback parent, 
        ApiCallback callback, 
        String tag, 
        IOException exception) {
            this.parent = parent;
            this.callback = callback;
            this.tag = tag;
            this.exception = exception;
    }

    @Override
    public void run() {
        // The message can be null for an exception created without one.
        this.callback.onFailure2(this.tag, this.exception.getMessage());
    }
}
