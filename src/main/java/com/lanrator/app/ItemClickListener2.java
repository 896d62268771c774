/*
 * Handles a tap on one video row, reading that row's map from the adapter's shared list by the
 * position given at construction. A "status" other than "true" only shows a toast. A "type" other
 * than "false" opens a non-cancelable dialog and hands the row to the fragment's postVideoView. A
 * "type" of "false" starts the video player with the row's fields as extras. Rows lacking "status"
 * or "type" ignore the tap.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

class ItemClickListener2 implements View.OnClickListener {
    final VideoAdapter adapter;
    private final int position;

    ItemClickListener2(VideoAdapter videoAdapter, int i) {
        this.adapter = videoAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.adapter.items.get(this.position).containsKey("status")) {
            if (!this.adapter.items.get(this.position).get("status").toString().equals("true")) {
                AppUtils.showToast(this.adapter.fragment.getContext().getApplicationContext(), "\ud83d\udeab This video is not available to watch at the moment.");
                return;
            }
            if (this.adapter.items.get(this.position).containsKey("type")) {
                if (!this.adapter.items.get(this.position).get("type").toString().equals("false")) {
                    // The dialog is kept on the fragment rather than locally, and
                    // setCancelable(false) means back presses and outside taps do not close it.
                    this.adapter.fragment.dialog = new AlertDialog.Builder(this.adapter.fragment.getActivity()).create();
                    View dialogView = this.adapter.fragment.getActivity().getLayoutInflater().inflate(R.layout.purchase_dialog, null);
                    this.adapter.fragment.dialog.setView(dialogView);
                    this.adapter.fragment.dialog.setCancelable(false);
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    this.adapter.fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    this.adapter.fragment.dialog.show();
                    // postVideoView gets the current user id, the uploader's "uid", the video
                    // "id", the position and the whole list.
                    this.adapter.fragment.postVideoView(this.adapter.fragment.userId, this.adapter.items.get(this.position).get("uid").toString(), this.adapter.items.get(this.position).get("id").toString(), this.position, this.adapter.items);
                    return;
                }
                // The fragment's shareIntent is reused across taps, so putExtra overwrites keys
                // but never removes them. A "Profile" put by an earlier tap stays when this row
                // lacks one.
                this.adapter.fragment.shareIntent.setClass(this.adapter.fragment.getContext().getApplicationContext(), VideoplayerviewActivity.class);
                this.adapter.fragment.shareIntent.putExtra("url", this.adapter.items.get(this.position).get("url").toString());
                this.adapter.fragment.shareIntent.putExtra("key", this.adapter.items.get(this.position).get("id").toString());
                this.adapter.fragment.shareIntent.putExtra("caption", this.adapter.items.get(this.position).get("caption").toString());
                if (this.adapter.items.get(this.position).containsKey("Name")) {
                    this.adapter.fragment.shareIntent.putExtra("Name", this.adapter.items.get(this.position).get("Name").toString());
                } else {
                    // Without "Name", the first eight characters of "uid" are used, e.g.
                    // "a1b2c3d4e5" gives "a1b2c3d4". A shorter uid makes substring throw.
                    this.adapter.fragment.shareIntent.putExtra("Name", this.adapter.items.get(this.position).get("uid").toString().substring(0, 8));
                }
                if (this.adapter.items.get(this.position).containsKey("Profile")) {
                    this.adapter.fragment.shareIntent.putExtra("Profile", this.adapter.items.get(this.position).get("Profile").toString());
                }
                // Each key read from here on must be present, since a missing key makes get return
                // null and toString throw NullPointerException.
                this.adapter.fragment.shareIntent.putExtra("like", this.adapter.items.get(this.position).get("likes").toString());
                this.adapter.fragment.shareIntent.putExtra("viewer", this.adapter.items.get(this.position).get("view_count").toString());
                this.adapter.fragment.shareIntent.putExtra("uid", this.adapter.items.get(this.position).get("uid").toString());
                this.adapter.fragment.shareIntent.putExtra("level", this.adapter.items.get(this.position).get("level").toString());
                this.adapter.fragment.shareIntent.putExtra("description", this.adapter.items.get(this.position).get("description").toString());
                this.adapter.fragment.shareIntent.putExtra("category", this.adapter.items.get(this.position).get("category").toString());
                this.adapter.fragment.shareIntent.putExtra("comment", this.adapter.items.get(this.position).get("comment_count").toString());
                this.adapter.fragment.startActivity(this.adapter.fragment.shareIntent);
            }
        }
    }
}
