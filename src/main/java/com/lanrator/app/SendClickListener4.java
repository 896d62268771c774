/*
 * Switches the account screen between two prompt states on each click, changing the hint and
 * question texts and swapping which of the PIN field and the skip text is visible.
 */
package com.lanrator.app;

import android.view.View;

class SendClickListener4 implements View.OnClickListener {
    final AccountCreateActivity activity;
    SendClickListener4(AccountCreateActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        // isLoading true means the skip state is showing; a click moves to the PIN state and
        // clears the flag, and the next click sets it back.
        if (activity.isLoading) {
            activity.hintText.setText("Google \u1016\u103c\u1004\u103a\u1037\u101b\u103e\u1031\u1037\u1006\u1000\u103a\u1015\u102b \ud83d\udcb0");
            activity.isLoading = false;
            activity.pinInput.setVisibility(View.VISIBLE);
            activity.nextText.setText("D Lite \u1021\u1000\u1031\u102c\u1004\u103a\u1037\u101b\u103e\u102d\u1015\u103c\u102e\u1038\u101e\u102c\u1038\u101c\u102c\u1038?");
            activity.skipText.setVisibility(View.GONE);
        } else {
            activity.hintText.setText("\u1015\u103c\u1014\u103a\u101c\u100a\u103a\u1000\u103c\u102d\u102f\u1006\u102d\u102f\u1015\u102b\u1010\u101a\u103a \ud83d\udc4b");
            activity.isLoading = true;
            activity.nextText.setText("D Lite \u1021\u1000\u1031\u102c\u1004\u103a\u1037\u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1018\u1030\u1038\u101c\u102c\u1038?");
            activity.pinInput.setVisibility(View.GONE);
            activity.skipText.setVisibility(View.VISIBLE);
        }
    }
}
