package com.lanrator.app;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Main-thread handler for the access-check reply. When "success" is "true" it opens the player
 * with the selected item's fields. When it is "false" with an expiry message it offers renewal.
 */
class VideoResponseRunnable implements Runnable {
    final VideoFetchCallback outer;
    private final boolean success;
    private final String body;
    private final ArrayList items;
    private final double position;
    private final TextView label;
    private final ImageView icon;
    private final String videoId;
    private final String videoKey;
    private final String videoName;

    VideoResponseRunnable(VideoFetchCallback outer, boolean success, String body, ArrayList items, double position, TextView label, ImageView icon, String videoId, String videoKey, String videoName) {
        this.outer = outer;
        this.success = success;
        this.body = body;
        this.items = items;
        this.position = position;
        this.label = label;
        this.icon = icon;
        this.videoId = videoId;
        this.videoKey = videoKey;
        this.videoName = videoName;
    }

    @Override
    public void run() {
        // An HTTP failure only resets the row's label and icon. The dialog is dismissed on both
        // paths.
        if (success) {
            outer.fragment.dialog.dismiss();
            // The parsed reply replaces whatever map the fragment held before.
            outer.fragment.tokenCache = new Gson().fromJson(body, new VideoInfoTypeToken2(this).getType());

            // With no "success" key, or any other value, nothing more happens after the dialog
            // closes.
            if (outer.fragment.tokenCache.containsKey("success")) {
                if (outer.fragment.tokenCache.get("success").toString().equals("true")) {
                    outer.fragment.shareIntent.setClass(outer.fragment.getContext().getApplicationContext(), VideoplayerviewActivity.class);
                    // position arrives as a double and is truncated to an int index, so 3.0
                    // becomes 3. The lookups below expect url, id, caption, uid, likes,
                    // view_count, level, description, category and comment_count. A missing key
                    // throws NullPointerException.
                    outer.fragment.shareIntent.putExtra("url", ((HashMap<String, Object>)items.get((int)position)).get("url").toString());
                    outer.fragment.shareIntent.putExtra("key", ((HashMap<String, Object>)items.get((int)position)).get("id").toString());
                    outer.fragment.shareIntent.putExtra("caption", ((HashMap<String, Object>)items.get((int)position)).get("caption").toString());
                    if (((HashMap<String, Object>)items.get((int)position)).containsKey("Name")) {
                        outer.fragment.shareIntent.putExtra("Name", ((HashMap<String, Object>)items.get((int)position)).get("Name").toString());
                    } else {
                        // Without "Name", the first 8 characters of uid are used. A uid shorter
                        // than 8 characters throws StringIndexOutOfBoundsException.
                        outer.fragment.shareIntent.putExtra("Name", ((HashMap<String, Object>)items.get((int)position)).get("uid").toString().substring((int)(0),
                                (int)(8)));
                    }
                    // "Profile" is optional and is put only when present.
                    if (((HashMap<String, Object>)items.get((int)position)).containsKey("Profile")) {
                        outer.fragment.shareIntent.putExtra("Profile", ((HashMap<String, Object>)items.get((int)position)).get("Profile").toString());
                    }
                    outer.fragment.shareIntent.putExtra("like", ((HashMap<String, Object>)items.get((int)position)).get("likes").toString());
                    outer.fragment.shareIntent.putExtra("viewer", ((HashMap<String, Object>)items.get((int)position)).get("view_count").toString());
                    outer.fragment.shareIntent.putExtra("uid", ((HashMap<String, Object>)items.get((int)position)).get("uid").toString());
                    outer.fragment.shareIntent.putExtra("level", ((HashMap<String, Object>)items.get((int)position)).get("level").toString());
                    outer.fragment.shareIntent.putExtra("description", ((HashMap<String, Object>)items.get((int)position)).get("description").toString());
                    // "type" is "end" only when the message contains the exact already-purchased
                    // text. Any other message gives "intial", spelled as written.
                    if ((outer.fragment.tokenCache.get("message").toString()).contains("Already purchased, enjoy your video!")) {
                        outer.fragment.shareIntent.putExtra("type", "end");
                    } else {
                        outer.fragment.shareIntent.putExtra("type", "intial");
                    }
                    // The server message is shown on the row before the player starts.
                    label.setText(outer.fragment.tokenCache.get("message").toString());
                    icon.setImageResource(R.drawable.icon_check_circle_round);
                    outer.fragment.shareIntent.putExtra("category", ((HashMap<String, Object>)items.get((int)position)).get("category").toString());
                    outer.fragment.shareIntent.putExtra("comment", ((HashMap<String, Object>)items.get((int)position)).get("comment_count").toString());
                    outer.fragment.startActivity(outer.fragment.shareIntent);
                    return;
                } else if (outer.fragment.tokenCache.get("success").toString().equals("false") && (outer.fragment.tokenCache.get("message").toString()).contains("expired date")) {
                    outer.fragment.dialogBuilder.setTitle("Your access to this video has expired.");
                    outer.fragment.dialogBuilder.setIcon(R.drawable.xcards);
                    outer.fragment.dialogBuilder.setMessage("\uD83D\uDFE1 Access to this content has expired. Renew your access to watch again.");
                    // The renew button carries the same video and row state, so the request can be
                    // sent again.
                    outer.fragment.dialogBuilder.setPositiveButton("\uD83D\uDED2 Renew Access", new RenewAccessClickListener2(this, videoId, videoKey, videoName, position, items, label, icon));
                    outer.fragment.dialogBuilder.setNegativeButton("\u274C\uFE0F Maybe Later", new CancelAccessClickListener(this));
                    outer.fragment.dialogBuilder.create().show();
                    return;
                }
            }
        } else {
            label.setText("Something went wrong");
            icon.setImageResource(R.drawable.icon_report_problem_twotone);
            outer.fragment.dialog.dismiss();
        }
    }
}
