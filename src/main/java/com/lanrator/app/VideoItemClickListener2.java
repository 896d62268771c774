/*
 * Handles a tap on a channel video row, using the row map at the captured position. Restricted or
 * inactive videos only show a toast. If someone other than the channel owner taps a row whose
 * "type" is anything but "false", a blocking progress dialog appears and the tap goes to
 * recordVideoView. Otherwise the row's fields are copied into the activity's launch intent, the
 * player opens and this activity finishes. An active row with no "type" key does nothing.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

class VideoItemClickListener2 implements View.OnClickListener {

    final ChannelAdapter adapter;
    private final int position;

    VideoItemClickListener2(ChannelAdapter adapterContext, int position2) {
        adapter = adapterContext;
        position = position2;
    }

    @Override
    public void onClick(View view) {
        // Every row must carry "category" and "status"; calling toString on a missing value throws
        // here.
        if (adapter.items.get((int) position).get("category").toString().equals("18+")) {
            AppUtils.showToast(adapter.activity.getApplicationContext(), "video unavailable.");
            return;
        }
        // status is compared as text, so only the exact string "true" counts as active.
        if (adapter.items.get((int) position).get("status").toString().equals("true")) {
            if (adapter.items.get((int) position).containsKey("type")) {
                // Owners viewing their own channel, and rows whose type is "false", skip the
                // dialog and open the player directly.
                if (!adapter.activity.channelId.equals(adapter.activity.userId) && !adapter.items.get((int) position).get("type").toString().equals("false")) {
                    adapter.activity.dialog = new AlertDialog.Builder(adapter.activity).create();
                    View dialogView = adapter.activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
                    adapter.activity.dialog.setView(dialogView);
                    // The dialog is not cancelable, so the user cannot dismiss the spinner, and it
                    // is kept on activity.dialog where other code can reach it.
                    adapter.activity.dialog.setCancelable(false);
                    // A transparent window background leaves only the inflated progress layout
                    // visible.
                    adapter.activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    adapter.activity.dialog.show();
                    adapter.activity.recordVideoView(adapter.activity.userId, adapter.items.get((int) position).get("uid").toString(), adapter.items.get((int) position).get("id").toString(), position, adapter.items);
                } else {
                    // launchIntent is shared on the activity, and this activity finishes right
                    // after starting the player.
                    adapter.activity.launchIntent.setClass(adapter.activity.getApplicationContext(), VideoplayerviewActivity.class);
                    adapter.activity.launchIntent.putExtra("url", adapter.items.get((int) position).get("url").toString());
                    adapter.activity.launchIntent.putExtra("key", adapter.items.get((int) position).get("id").toString());
                    adapter.activity.launchIntent.putExtra("caption", adapter.items.get((int) position).get("caption").toString());
                    if (adapter.items.get((int) position).containsKey("Name")) {
                        adapter.activity.launchIntent.putExtra("Name", adapter.items.get((int) position).get("Name").toString());
                    } else {
                        // Without a "Name", the first 8 characters of uid stand in; substring
                        // throws if uid is shorter than 8.
                        adapter.activity.launchIntent.putExtra("Name", adapter.items.get((int) position).get("uid").toString().substring((int) 0, (int) 8));
                    }
                    // "Profile" is optional; every other extra below needs its key, or toString on
                    // the missing value throws.
                    if (adapter.items.get((int) position).containsKey("Profile")) {
                        adapter.activity.launchIntent.putExtra("Profile", adapter.items.get((int) position).get("Profile").toString());
                    }
                    adapter.activity.launchIntent.putExtra("like", adapter.items.get((int) position).get("likes").toString());
                    adapter.activity.launchIntent.putExtra("viewer", adapter.items.get((int) position).get("view_count").toString());
                    adapter.activity.launchIntent.putExtra("uid", adapter.items.get((int) position).get("uid").toString());
                    adapter.activity.launchIntent.putExtra("description", adapter.items.get((int) position).get("description").toString());
                    adapter.activity.launchIntent.putExtra("level", adapter.items.get((int) position).get("level").toString());
                    adapter.activity.launchIntent.putExtra("comment", adapter.items.get((int) position).get("comment_count").toString());
                    adapter.activity.launchIntent.putExtra("category", adapter.items.get((int) position).get("category").toString());
                    adapter.activity.startActivity(adapter.activity.launchIntent);
                    // Finishing removes this channel screen from the back stack, so pressing back
                    // in the player does not return here.
                    adapter.activity.finish();
                }
            }
        } else {
            AppUtils.showToast(adapter.activity.getApplicationContext(), "🚫 This video is not available to watch at the moment.");
        }
    }
}
