/*
 * Runs on the UI thread for each polling tick. While tempPrefs holds a "true" entry, it shows that
 * value as a percentage and keeps loadingLayout visible. Once the entry is gone, it hides the
 * layout and cancels clockTask.
 */
package com.lanrator.app;

import android.view.View;

class PollingUiUpdater implements Runnable {
    final PollingTimerTask owner;

    PollingUiUpdater(PollingTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.tempPrefs.contains("true")) {
            // The stored string is parsed as a double and truncated toward zero; for example,
            // "42.7" becomes 42 and is shown as the label followed by "42%".
            owner.activity.titleText.setText(
                    "\u1010\u1004\u103a\u1015\u102d\u102f\u1037\u1014\u1031\u101e\u100a\u103a : " + String.valueOf((long) Double.parseDouble(owner.activity.tempPrefs.getString("true", "")))
                            .concat("%")
            );
            owner.activity.loadingLayout.setVisibility(View.VISIBLE);
            // regionSet is a once-flag, so lowerCard runs only on the first tick of each visible
            // period, not on every tick.
            if (!owner.activity.regionSet) {
                owner.activity.lowerCard();
                owner.activity.regionSet = true;
            }
        } else {
            owner.activity.loadingLayout.setVisibility(View.GONE);
            owner.activity.clockTask.cancel();
            // Resetting the flag lets lowerCard run again the next time the "true" entry appears.
            owner.activity.regionSet = false;
        }
    }
}
