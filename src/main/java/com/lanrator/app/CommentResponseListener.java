/*
 * One callback serves several comment requests and picks its branch from the tag. The "edit" and
 * "post" tags reload the list and reset the input controls. The "offset" tag appends a page for
 * infinite scroll. Any other tag is treated as the first load, which builds a fresh adapter. Every
 * exception is swallowed, so bad JSON or a detached fragment leaves the UI as it was.
 */
package com.lanrator.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class CommentResponseListener implements ApiCallback {

    final CommentsSheet host;

    CommentResponseListener(CommentsSheet ctx) {
        this.host = ctx;
    }

    @Override
    public void onSuccess(String tag, String responseMessage, HashMap<String, Object> responseHeaders) {
        try {
            if (tag.equals("edit")) {
                // An edit counts as successful only when the body is exactly "true"; anything else
                // shows the error toast.
                if (responseMessage.equals("true")) {
                    host.loadComments();
                    View toastShell = host.getActivity().getLayoutInflater().inflate(R.layout.toast_view, null);
                    TextView labelView = toastShell.findViewById(R.id.toastText);
                    ImageView iconView = toastShell.findViewById(R.id.toastIcon);
                    Toast alert = Toast.makeText(host.getContext().getApplicationContext(), "", 800);
                    alert.setView(toastShell);
                    alert.show();
                    labelView.setText("Comment \u1021\u102c\u1038\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e\u104b");
                    iconView.setImageResource(R.drawable.baseline_check_circle_24);
                } else {
                    AppUtils.showToast(host.getContext().getApplicationContext(), "\u274c\ufe0f Something went wrong.");
                }
                // The input reset runs on both outcomes, so the send button always comes back and
                // the progress indicator hides.
                host.inputField.setText("");
                host.sendButton.setEnabled(true);
                host.sendButton.setVisibility(View.VISIBLE);
                host.sendProgress.setVisibility(View.GONE);
                return;
            }
            // A post is treated as successful whatever the body says; no response content is
            // checked.
            if (tag.equals("post")) {
                host.loadComments();
                host.blockUser(host.uploaderId);
                host.inputField.setText("");
                View toastShell = host.getActivity().getLayoutInflater().inflate(R.layout.toast_view, null);
                TextView labelView = toastShell.findViewById(R.id.toastText);
                ImageView iconView = toastShell.findViewById(R.id.toastIcon);
                Toast alert = Toast.makeText(host.getContext().getApplicationContext(), "", 800);
                alert.setView(toastShell);
                alert.show();
                labelView.setText("Comment \u1019\u1014\u103a\u1037\u1001\u1032\u1037\u1015\u102b\u101e\u100a\u103a\u104b");
                iconView.setImageResource(R.drawable.baseline_check_circle_24);
                host.sendButton.setEnabled(true);
                host.sendButton.setVisibility(View.VISIBLE);
                host.sendProgress.setVisibility(View.GONE);
                return;
            }
            // Reached only for the loading tags, so the loading bar is hidden for both paging and
            // the first load.
            host.loadingBar.setVisibility(View.GONE);
            if (tag.equals("offset")) {
                host.pendingComments = new Gson().fromJson(responseMessage, new OffsetListToken(this).getType());
                host.emptyText.setVisibility(View.GONE);
                // The loading flag is cleared only when a page has items, so an empty page leaves
                // host.loading set and no further pages are scheduled.
                if (!host.pendingComments.isEmpty()) {
                    host.comments.addAll(host.pendingComments);
                    host.loading = false;
                    if (host.commentList.getAdapter() != null) {
                        host.commentList.getAdapter().notifyDataSetChanged();
                    }
                }
                return;
            }
            // Only the exact text "[]" shows the empty state; any other empty array goes on to
            // build an adapter with no rows.
            if (responseMessage.equals("[]")) {
                host.emptyText.setVisibility(View.VISIBLE);
                return;
            }
            host.emptyText.setVisibility(View.GONE);
            // The first load replaces both the list and the adapter, so paging starts again from
            // this fresh list.
            host.comments = new Gson().fromJson(responseMessage, new CommentListToken(this).getType());
            host.commentList.setAdapter(new CommentAdapter(host, host.comments));
            host.commentList.setLayoutManager(new LinearLayoutManager(host.getActivity()));
        } catch (Exception ignored) {
        }
    }

    /**
     * Failures are ignored, so the send controls stay in their busy state after a failed edit or
     * post.
     */
    @Override
    public void onFailure2(String code, String message) {
    }
}
