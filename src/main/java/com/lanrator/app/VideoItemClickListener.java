/*
 * Decides what a tap on a row's video area does, using the item map at the position captured when
 * the row was bound. Items without a type key are ignored. Items in the 18+ category, and items
 * whose status is not "true", only show a toast. Otherwise a type of "false" opens
 * VideoplayerviewActivity with the item's fields copied into the fragment's shared feedIntent. Any
 * other type shows a dialog that cannot be dismissed and passes the item to the fragment's
 * recordView.
 */
package com.lanrator.app;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

class VideoItemClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;

    private final int position;

    VideoItemClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.items.get((int) position).containsKey("type")) {
            // Once type is present, category and status must be present too; a missing one makes
            // get return null and toString throw.
            if (adapter.items.get((int) position).get("category").toString().equals("18+")) {
                AppUtils.showToast(adapter.fragment.getContext().getApplicationContext(), "\u1012\u102evideo \u1000\u102d\u102f\u1019\u101b\u101b\u103e\u102d\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u104b");
            } else {
                // status and type are compared as text, so only the exact strings "true" and
                // "false" match; stored Boolean values match as well because their toString gives
                // the same text.
                if (adapter.items.get((int) position).get("status").toString().equals("true")) {
                    if (adapter.items.get((int) position).get("type").toString().equals("false")) {
                        // feedIntent belongs to the fragment and is reused for every click, so
                        // extras put by an earlier item stay unless they are overwritten here.
                        adapter.fragment.feedIntent.setClass(adapter.fragment.getContext().getApplicationContext(), VideoplayerviewActivity.class);
                        adapter.fragment.feedIntent.putExtra("url", adapter.items.get((int) position).get("url").toString());
                        adapter.fragment.feedIntent.putExtra("key", adapter.items.get((int) position).get("id").toString());
                        adapter.fragment.feedIntent.putExtra("caption", adapter.items.get((int) position).get("caption").toString());
                        if (adapter.items.get((int) position).containsKey("Name")) {
                            adapter.fragment.feedIntent.putExtra("Name", adapter.items.get((int) position).get("Name").toString());
                        } else {
                            // Without a Name, the first 8 characters of uid are used; a uid
                            // shorter than 8 characters throws StringIndexOutOfBoundsException.
                            adapter.fragment.feedIntent.putExtra("Name", adapter.items.get((int) position)
                                    .get("uid")
                                    .toString()
                                    .substring(0, 8));
                        }
                        // Profile is only put when the item has it, so on the reused intent an
                        // earlier item's Profile value remains otherwise.
                        if (adapter.items.get((int) position).containsKey("Profile")) {
                            adapter.fragment.feedIntent.putExtra("Profile", adapter.items.get((int) position).get("Profile").toString());
                        }
                        // Map keys and extra names differ: likes is sent as like, view_count as
                        // viewer and comment_count as comment.
                        adapter.fragment.feedIntent.putExtra("like", adapter.items.get((int) position).get("likes").toString());
                        adapter.fragment.feedIntent.putExtra("viewer", adapter.items.get((int) position).get("view_count").toString());
                        adapter.fragment.feedIntent.putExtra("uid", adapter.items.get((int) position).get("uid").toString());
                        adapter.fragment.feedIntent.putExtra("level", adapter.items.get((int) position).get("level").toString());
                        adapter.fragment.feedIntent.putExtra("description", adapter.items.get((int) position).get("description").toString());
                        adapter.fragment.feedIntent.putExtra("category", adapter.items.get((int) position).get("category").toString());
                        adapter.fragment.feedIntent.putExtra("comment", adapter.items.get((int) position).get("comment_count").toString());
                        adapter.fragment.startActivity(adapter.fragment.feedIntent);
                    } else {
                        // The dialog is stored in fragment.dialog so code outside this click can
                        // reach it. Because setCancelable is false, the back key does not dismiss
                        // it.
                        adapter.fragment.dialog = new AlertDialog.Builder(adapter.fragment.getActivity()).create();
                        View dialogView = adapter.fragment.getActivity().getLayoutInflater().inflate(R.layout.suggestionslistcardview, null);
                        adapter.fragment.dialog.setView(dialogView);
                        adapter.fragment.dialog.setCancelable(false);
                        // A color value of 0 is fully transparent, so only the inflated
                        // suggestionslistcardview content shows.
                        adapter.fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        adapter.fragment.dialog.show();
                        // recordView receives the user token, the item's uid and id, and also this
                        // entry's index and the whole list.
                        adapter.fragment.recordView(adapter.fragment.userToken, adapter.items.get((int) position).get("uid").toString(), adapter.items.get((int) position).get("id").toString(), position, adapter.items);
                    }
                } else {
                    AppUtils.showToast(adapter.fragment.getContext().getApplicationContext(), "\ud83d\udeab \u1021\u1001\u102f\u1001\u103b\u102d\u1014\u103a\u1019\u103e\u102c \u1012\u102evideo\u1000\u102d\u102f ban \u1011\u102c\u1038\u1015\u102b\u101e\u100a\u103a\u104b");
                }
            }
        }
    }
}
