/*
 * Result interface that takes one string on success or an error string on failure.
 */
package com.lanrator.app;

public interface ResultCallback {
    void onSuccess(String aString);
    void onFailure(String aError);
}
