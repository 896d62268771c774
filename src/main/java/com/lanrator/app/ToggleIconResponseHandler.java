/*
 * Sets menuIcon to the orange drawable when the reply is exactly "true", and to the default icon
 * for any other reply.
 */
package com.lanrator.app;

import java.util.HashMap;

class ToggleIconResponseHandler implements ApiCallback {
    final HomeActivity activity;

    ToggleIconResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String result, HashMap<String, Object> _params) {
        try {
            // Equality is exact, so "TRUE" or "true" followed by a newline chooses the default
            // icon. A null result throws, and the icon stays unchanged.
            if (result.equals("true")) {
                activity.menuIcon.setImageResource(R.drawable.bottom_nav_orange);
            } else {
                activity.menuIcon.setImageResource(R.drawable.bottom_nav_icon);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure2(String tag, String message) {
    }
}
