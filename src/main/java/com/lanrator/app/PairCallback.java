package com.lanrator.app;

/**
 * Callback with two separate string entry points. The caller decides which one fires.
 */
public interface PairCallback {
    void onPrimary(String primary);           // first string
    void onSecondary(String secondary);       // second string
}
