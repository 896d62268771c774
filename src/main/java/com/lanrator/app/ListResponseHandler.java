package com.lanrator.app;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/** Handles the paged list responses for HomeSheetFragment. */
class ListResponseHandler implements ApiCallback {
    final HomeSheetFragment owner;

    ListResponseHandler(HomeSheetFragment owner) {
        this.owner = owner;
    }

    /** Shows the first page of the list, or appends further pages. */
    @Override
    public void onSuccess(String requestId, String body, HashMap<String, Object> headers) {
        try {
            // An empty items list marks the first page. Its result replaces items and gets a new
            // adapter. Only an exact "[]" body shows the empty text.
            if (owner.items.size() == 0) {
                if (body.equals("[]")) {
                    owner.emptyText.setVisibility(View.VISIBLE);
                    return;
                }
                owner.emptyText.setVisibility(View.GONE);
                owner.items = new Gson().fromJson(body,
                        new ItemListTypeToken(this).getType());
                owner.recyclerView.setAdapter(new ItemAdapter(owner, owner.items));
                owner.recyclerView.setLayoutManager(new LinearLayoutManager(owner.getContext()));
            } else {
                // Later pages are appended to the same list the adapter holds, so items must not
                // be reassigned here. An empty page leaves loading true, and that stops further
                // requests.
                owner.pageItems = new Gson().fromJson(body,
                        new PageListTypeToken(this).getType());
                if (!owner.pageItems.isEmpty()) {
                    owner.loading = false;
                    owner.items.addAll(owner.pageItems);
                    owner.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            if (owner.items.size() == 0) {
                owner.emptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Failures do nothing, so loading keeps its current value.
     */
    @Override
    public void onFailure2(String error, String message) {}
}
