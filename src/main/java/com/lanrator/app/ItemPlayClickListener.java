/*
 * Branches on the row's status, category and type entries. An 18+ category only shows a toast, and
 * a status other than true shows another toast. With status true, type false relaunches
 * VideoplayerviewActivity with the row's fields as extras and finishes this activity, while any
 * other type shows a loading dialog and passes the row to postWithToast.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Click handler for one row of PlayerVideoListAdapter. It reads the row map at the position captured
 * when the listener was created.
 */
class ItemPlayClickListener implements View.OnClickListener {
    final PlayerVideoListAdapter owner;
    private final int position;
    ItemPlayClickListener(PlayerVideoListAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // A row without a status key skips every branch, so the tap does nothing.
        if (this.owner.items.get(this.position).containsKey("status")) {
            // Checked before status, so an 18+ row is blocked even when its status is true.
            if (this.owner.items.get(this.position).get("category").toString().equals("18+")) {
                AppUtils.showToast(this.owner.activity.getApplicationContext(), "video \u1019\u101b\u101b\u103e\u102d\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u104b");
                return;
            }
            if (this.owner.items.get(this.position).get("status").toString().equals("true")) {
                if (this.owner.items.get(this.position).containsKey("type")) {
                    // Only the exact string false starts playback; any other type value goes to
                    // the loading dialog.
                    if (this.owner.items.get(this.position).get("type").toString().equals("false")) {
                        // openIntent is shared by the activity, and extras from an earlier
                        // launch stay unless overwritten here.
                        this.owner.activity.openIntent.setClass(this.owner.activity.getApplicationContext(), VideoplayerviewActivity.class);
                        this.owner.activity.openIntent.putExtra("url", this.owner.items.get(this.position).get("url").toString());
                        this.owner.activity.openIntent.putExtra("key", this.owner.items.get(this.position).get("id").toString());
                        this.owner.activity.openIntent.putExtra("caption", this.owner.items.get(this.position).get("caption").toString());
                        if (this.owner.items.get(this.position).containsKey("Name")) {
                            this.owner.activity.openIntent.putExtra("Name", this.owner.items.get(this.position).get("Name").toString());
                        } else {
                            // Without Name, the first 8 characters of uid are used, e.g.
                            // abcdef1234 gives abcdef12; uid needs at least 8 characters.
                            this.owner.activity.openIntent.putExtra("Name", this.owner.items.get(this.position).get("uid").toString().substring(0, 8));
                        }
                        // This is the only optional extra; every other put in this branch writes
                        // its key each time.
                        if (this.owner.items.get(this.position).containsKey("Profile")) {
                            this.owner.activity.openIntent.putExtra("Profile", this.owner.items.get(this.position).get("Profile").toString());
                        }
                        // Keys are renamed on the way: likes to like, view_count to viewer,
                        // comment_count to comment.
                        this.owner.activity.openIntent.putExtra("like", this.owner.items.get(this.position).get("likes").toString());
                        this.owner.activity.openIntent.putExtra("viewer", this.owner.items.get(this.position).get("view_count").toString());
                        this.owner.activity.openIntent.putExtra("uid", this.owner.items.get(this.position).get("uid").toString());
                        this.owner.activity.openIntent.putExtra("level", this.owner.items.get(this.position).get("level").toString());
                        this.owner.activity.openIntent.putExtra("description", this.owner.items.get(this.position).get("description").toString());
                        this.owner.activity.openIntent.putExtra("comment", this.owner.items.get(this.position).get("comment_count").toString());
                        this.owner.activity.openIntent.putExtra("category", this.owner.items.get(this.position).get("category").toString());
                        this.owner.activity.startActivity(this.owner.activity.openIntent);
                        // Finishing after startActivity replaces this screen instead of stacking
                        // another.
                        this.owner.activity.finish();
                        return;
                    }
                    this.owner.activity.alertDialog = new AlertDialog.Builder(this.owner.activity).create();
                    View loadingForm = this.owner.activity.getLayoutInflater().inflate(R.layout.loading_dialog, (ViewGroup) null);
                    this.owner.activity.alertDialog.setView(loadingForm);
                    // Back presses and outside taps cannot dismiss it.
                    this.owner.activity.alertDialog.setCancelable(false);
                    // ColorDrawable(0) is fully transparent, so only the loading_dialog layout is
                    // visible.
                    this.owner.activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    this.owner.activity.alertDialog.show();
                    // Receives the whole items list and the position, along with userToken, uid
                    // and id.
                    this.owner.activity.postWithToast(this.owner.activity.userToken, this.owner.items.get(this.position).get("uid").toString(), this.owner.items.get(this.position).get("id").toString(), this.position, this.owner.items);
                    return;
                }
                // Status true but no type key: no dialog and no launch.
                return;
            }
            // Reached when status exists but is not the string true.
            AppUtils.showToast(this.owner.activity.getApplicationContext(), "\ud83d\udeab\u1012\u102evideo \u1021\u102c\u1038 ban \u1011\u102c\u1038\u101e\u100a\u103a\u104b");
        }
    }
}
