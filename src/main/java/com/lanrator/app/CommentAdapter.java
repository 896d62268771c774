/*
 * Binds each comment record, a map that may hold text, date, user_name, user_id, user_profile and
 * user_level, to a row of the CommentsSheet list. Rows read shared state from the host sheet: its
 * time formatter, the tempPrefs store of liked dates, the uploader id, and the loading flag and
 * timer used for paging. Binding the last row of a list longer than five schedules a
 * ScrollCheckTask one second later. That task asks the host for the next page, and the response
 * listener appends the page to this same list. Rows with a pre, pro or plus level get an endlessly
 * running gradient on their frame overlay. The animator is parked in the overlay's tag so that a
 * recycled row can stop it before rebinding.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentAdapter extends RecyclerView.Adapter {

    /**
     * Host sheet that supplies the activity, the context and all shared paging and like state.
     */
    final CommentsSheet host;

    /**
     * The same list object as host.comments, so pages that CommentResponseListener appends to
     * host.comments show up here after notifyDataSetChanged.
     */
    ArrayList<HashMap<String, Object>> items;

    public CommentAdapter(CommentsSheet context, ArrayList items) {
        this.host = context;
        this.items = items;
    }

    public CommentViewHolder createHolder(ViewGroup group, int viewType) {
        // The row is inflated without a parent, so layout params are set by hand: -1 is
        // MATCH_PARENT width and -2 is WRAP_CONTENT height.
        View inflatedView = host.getActivity().getLayoutInflater().inflate(R.layout.entry, null);
        inflatedView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        inflatedView.findViewById(R.id.img_lay).addOnAttachStateChangeListener(new AnimatorAttachListener(null));
        return new CommentViewHolder(this, inflatedView);
    }

    public void bindHolder(CommentViewHolder holder, final int position) {
        View itemView = holder.itemView;
        LinearLayout rootLayout = itemView.findViewById(R.id.man_lay);
        LinearLayout contentLayout = itemView.findViewById(R.id.content_lay);
        ImageView profileImage = itemView.findViewById(R.id.profile_image);
        LinearLayout headerLayout = itemView.findViewById(R.id.t_lay);
        LinearLayout nameLayout = itemView.findViewById(R.id.name_lay);
        LinearLayout profileFrame = itemView.findViewById(R.id.profile_frame);
        CardView cardView = itemView.findViewById(R.id.main_card);
        TextView ownerBadge = itemView.findViewById(R.id.owner_text);
        LinearLayout tagLayout = itemView.findViewById(R.id.name_link);
        TextView timeText = itemView.findViewById(R.id.time_text);
        LinearLayout frameOverlay = itemView.findViewById(R.id.img_lay);
        TextView userNameText = itemView.findViewById(R.id.tab);
        ImageView checkMark = itemView.findViewById(R.id.check_image);
        TextView commentText = itemView.findViewById(R.id.file_text);
        ImageView actionImage = itemView.findViewById(R.id.file_image);
        LinearLayout actionLayout = itemView.findViewById(R.id.btn_lay);
        // Each key is optional; a row lacking a key keeps whatever the recycled view last
        // displayed for that field.
        if (items.get(position).containsKey("text")) {
            commentText.setText(items.get(position).get("text").toString());
        }
        if (items.get(position).containsKey("date")) {
            // The date must be a numeric string, or parseLong throws; the same date string also
            // serves as the key for this comment's liked state in tempPrefs.
            long timestamp = Long.parseLong(items.get(position).get("date").toString());
            timeText.setText(host.timeAgo(timestamp));
            actionImage.setImageResource(host.tempPrefs.contains(items.get(position).get("date").toString())
                    ? R.drawable.baseline_favorite_24
                    : R.drawable.baseline_favorite_border_24);
        }
        if (items.get(position).containsKey("user_name")) {
            String name = items.get(position).get("user_name").toString();
            userNameText.setText(name);
        } else if (items.get(position).containsKey("user_id")) {
            // Without a user_name the first eight characters of user_id are shown, which needs an
            // id of at least eight characters.
            String idPrefix = items.get(position).get("user_id").toString().substring(0, 8);
            userNameText.setText(idPrefix);
        }
        if (items.get(position).containsKey("user_id")) {
            // The owner badge marks comments whose author id equals the video uploader's id held
            // by the host.
            if (items.get(position).get("user_id").toString().equals(host.uploaderId)) {
                ownerBadge.setVisibility(View.VISIBLE);
            } else {
                ownerBadge.setVisibility(View.GONE);
            }
        }
        if (items.get(position).containsKey("user_profile")) {
            // Glide shows account_background while the rewritten URL loads and account_circle if
            // the load fails.
            Glide.with(host.getContext().getApplicationContext())
                    .load(host.replaceStorageUrl(items.get(position).get("user_profile").toString()))
                    .placeholder(R.drawable.account_background)
                    .error(R.drawable.account_circle)
                    .into(profileImage);
        } else {
            profileImage.setImageResource(R.drawable.account_background);
        }
        // Load the next page once the last item is bound
        if (position > 4 && position == items.size() - 1 && !host.loading) {
            host.loading = true;
            host.refreshTask = new ScrollCheckTask(this);
            host.refreshTimer.schedule(host.refreshTask, 1000L);
        }
        // Listeners are rebuilt on every bind so they capture this bind's position and views.
        rootLayout.setOnClickListener(new ItemClickListener(this, position, timeText));
        rootLayout.setOnLongClickListener(new CopyLongClickListener(this, position));
        actionImage.setOnClickListener(new FavoriteClickListener(this, actionImage, position));
        profileImage.setOnClickListener(new VisitClickListener(this, position));
        // A recycled row may still carry a running animator from its previous comment; cancelling
        // it stops the old colours from repainting this row's overlay.
        if (frameOverlay.getTag() instanceof ValueAnimator) {
            ((ValueAnimator) frameOverlay.getTag()).cancel();
            frameOverlay.setTag(null);
        }
        // Cleared first so rows without a level, or with an unknown one, lose any gradient left
        // from an earlier bind.
        frameOverlay.setBackground(null);
        if (items.get(position).containsKey("user_level")) {
            // The level is parked in the host's shared pendingText field and then compared against
            // the three known tiers.
            host.pendingText = items.get(position).get("user_level").toString();
            if (host.pendingText.equals("pre")) {
                cardView.setElevation(2.0F);
                // Each tier uses three colours with equal first and last entries at stops 0, 0.5
                // and 1, so the repeating gradient has no seam where one period meets the next.
                int[] shimmerColors = new int[]{
                    Color.parseColor("#FFFFD600"),
                    Color.parseColor("#FFFFFF00"),
                    Color.parseColor("#FFFFD600")
                };
                Matrix transformMatrix = new Matrix();
                // A 2.5 second linear 0 to 1 animator that repeats forever; its update listener
                // turns the progress into a horizontal shift of the gradient.
                ValueAnimator shimmerAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                shimmerAnimator.setDuration(2500L);
                shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
                shimmerAnimator.setInterpolator(new LinearInterpolator());
                shimmerAnimator.addUpdateListener(new GoldShimmerListener(this, frameOverlay, transformMatrix, shimmerColors, new float[]{0.0F, 0.5F, 1.0F}));
                shimmerAnimator.start();
                userNameText.setTextColor(Color.parseColor("#FF212121"));
                frameOverlay.setTag(shimmerAnimator);
            } else if (host.pendingText.equals("pro")) {
                cardView.setElevation(2.0F);
                int[] shimmerColors = new int[]{
                    Color.parseColor("#FF1B5E20"),
                    Color.parseColor("#FF00E676"),
                    Color.parseColor("#FF1B5E20")
                };
                Matrix transformMatrix = new Matrix();
                ValueAnimator shimmerAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                shimmerAnimator.setDuration(2500L);
                shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
                shimmerAnimator.setInterpolator(new LinearInterpolator());
                shimmerAnimator.addUpdateListener(new ProShimmerListener2(this, frameOverlay, transformMatrix, shimmerColors, new float[]{0.0F, 0.5F, 1.0F}));
                shimmerAnimator.start();
                userNameText.setTextColor(Color.parseColor("#FF212121"));
                frameOverlay.setTag(shimmerAnimator);
            } else if (host.pendingText.equals("plus")) {
                cardView.setElevation(2.0F);
                int[] shimmerColors = new int[]{
                    Color.parseColor("#FF0D47A1"),
                    Color.parseColor("#FF00B0FF"),
                    Color.parseColor("#FF0D47A1")
                };
                Matrix transformMatrix = new Matrix();
                ValueAnimator shimmerAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                shimmerAnimator.setDuration(2500L);
                shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
                shimmerAnimator.setInterpolator(new LinearInterpolator());
                shimmerAnimator.addUpdateListener(new PlusShimmerListener2(this, frameOverlay, transformMatrix, shimmerColors, new float[]{0.0F, 0.5F, 1.0F}));
                shimmerAnimator.start();
                // Only the plus tier uses a light name colour; pre and pro use dark text.
                userNameText.setTextColor(Color.parseColor("#fafafa"));
                frameOverlay.setTag(shimmerAnimator);
            } else {
                cardView.setElevation(0.0F);
                frameOverlay.setBackgroundColor(Color.TRANSPARENT);
                frameOverlay.setTag(null);
            }
            // The check mark is reserved for the plus tier; rows with no user_level key leave the
            // check mark and card elevation as the recycled view had them.
            if (items.get(position).get("user_level").toString().equals("plus")) {
                checkMark.setVisibility(View.VISIBLE);
            } else {
                checkMark.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder always returns a CommentViewHolder.
        bindHolder((CommentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
