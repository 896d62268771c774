/*
 * Handles a tap in AdsRewardTickActivity. It runs the activity's bounce effect on cardInvite, then
 * shows a toast built from the testingview layout with a fixed message and a warning icon.
 */
package com.lanrator.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class TestingClickListener implements View.OnClickListener {
    final AdsRewardTickActivity activity;

    TestingClickListener(AdsRewardTickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity._bounceclick(activity.cardInvite);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View customView = layoutInflater.inflate(R.layout.testingview, null);

        TextView textInfo = customView.findViewById(R.id.text_testing);
        ImageView emojiInfo = customView.findViewById(R.id.emoji_testing);

        // The message is left empty because the custom view set next takes the place of the
        // toast's default text.
        Toast customToast = Toast.makeText(activity.getApplicationContext(), "", 800);
        customToast.setView(customView);
        customToast.show();
        textInfo.setText("Still testing....");
        emojiInfo.setImageResource(R.drawable.ic_warning_white_48dp);
    }
}
