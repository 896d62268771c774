/*
 * Report row of the overflow popup: it saves the channel intent's "id" extra as "report_id" in
 * sharePrefs, then shows the activity's helper fragment.
 */
package com.lanrator.app;

import android.view.View;

class ReportClickListener implements View.OnClickListener {
        final OptionsPopupClickListener parent;

        ReportClickListener(OptionsPopupClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View viewLayoutClicked) {
            // commit writes synchronously, so the value is stored before helper opens.
            parent.activity.sharePrefs.edit().putString("report_id", parent.activity.getIntent().getStringExtra("id")).commit();
            parent.activity.helper.show(parent.activity.getSupportFragmentManager(), parent.activity.helper.getTag());
        }
    }
