/*
 * Binds feed rows in the cardview layout from a list of string-keyed maps, reading keys such as
 * caption, duration, thumbnail_url, level and ads_type. Formatting, image loading, paging and ad
 * requests are handed to the HomeFeedFragment. Helpers made during each bind (click listeners,
 * shimmer listeners, StyledBackground) keep a reference to this adapter and reach the fragment and
 * items through it. A row's level shimmer is a ValueAnimator kept in the rege1 tag and cancelled
 * at the start of the next bind of that view. Near the end of the list, a RefreshTask is scheduled
 * on fragment.timer to load more.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * Every helper built during a bind reaches the fragment through this field.
     */
    final HomeFeedFragment fragment;

    /**
     * The same list object is passed on to the fragment by RefreshRunnable and
     * VideoItemClickListener.
     */
    ArrayList<HashMap<String, Object>> items;

    public VideoListAdapter(HomeFeedFragment fragment, ArrayList<HashMap<String, Object>> items) {
        this.fragment = fragment;
        this.items = items;
    }

    /**
     * Runs again whenever a recycled row is rebound, so view state left by the previous item stays
     * unless a branch below sets it again. For example, duration, create_at and view_count only
     * update their views when the key is present.
     */
    public void bindViewHolder(VideoViewHolder holder, final int position) {
        View customView = holder.itemView;

        // Look up the row's views
        HorizontalScrollView scrl = customView.findViewById(R.id.scrl);
        CardView cara = customView.findViewById(R.id.cara);
        LinearLayout lineadpre = customView.findViewById(R.id.lineadpre);
        LinearLayout indicator = customView.findViewById(R.id.f);
        LinearLayout linetab = customView.findViewById(R.id.linetab);

        CardView car = customView.findViewById(R.id.car);
        CardView cartow = customView.findViewById(R.id.cartow);
        CardView carthr = customView.findViewById(R.id.carthr);
        TextView txtone = customView.findViewById(R.id.txtone);
        TextView txttwo = customView.findViewById(R.id.txttwo);
        TextView txtthr = customView.findViewById(R.id.txtthr);

        LinearLayout videolay = customView.findViewById(R.id.videolay);
        CardView cardvideo = customView.findViewById(R.id.cardvideo);
        LinearLayout a = customView.findViewById(R.id.a);
        LinearLayout g = customView.findViewById(R.id.g);
        RelativeLayout framelay = customView.findViewById(R.id.framelay);
        ImageView img = customView.findViewById(R.id.img);
        LinearLayout rege = customView.findViewById(R.id.rege);
        TextView subtitle = customView.findViewById(R.id.subtitle);
        LinearLayout c = customView.findViewById(R.id.c);
        TextView caption = customView.findViewById(R.id.caption);
        LinearLayout d = customView.findViewById(R.id.d);
        LinearLayout linedetail = customView.findViewById(R.id.linedetail);
        CardView profileCard = customView.findViewById(R.id.cardprofile);
        LinearLayout profileimg = customView.findViewById(R.id.profileimg);
        ImageView type = customView.findViewById(R.id.type);
        TextView view = customView.findViewById(R.id.view);
        TextView timestamp = customView.findViewById(R.id.timestamp);
        LinearLayout rege1 = customView.findViewById(R.id.rege1);
        LinearLayout e = customView.findViewById(R.id.e);
        TextView title = customView.findViewById(R.id.title);
        ImageView plus = customView.findViewById(R.id.plus);
        ImageView profile = customView.findViewById(R.id.profile);
        TextView tabone = customView.findViewById(R.id.tabone);
        ImageView ads = customView.findViewById(R.id.ads);
        TextView txtwarning = customView.findViewById(R.id.txtwarning);

        subtitle.setElevation(5);
        // A new StyledBackground is made on each bind with radius 20, stroke width 1, and the same
        // value for stroke and fill color.
        subtitle.setBackground(new StyledBackground(this).applyStyle(20, 1, 1728053247, 1728053247));

        // The title color is reset on every bind because the pro and plus branches below switch it
        // to the other color.
        title.setTextColor(0xFF212121);

        // The horizontal scroller is hidden on every bind.
        scrl.setVisibility(View.GONE);

        // Only the row at position 0 wires the three tab labels, and each listener gets all three
        // TextViews so it can recolor the whole set.
        if (position == 0) {
            txtone.setOnClickListener(new TabOneClickListener(this, txtone, txttwo, txtthr));
            txttwo.setOnClickListener(new TabTwoClickListener(this, txtone, txttwo, txtthr));
            txtthr.setOnClickListener(new TabThreeClickListener(this, txtone, txttwo, txtthr));
        }

        // The listener keeps this bind's position and reads items when tapped, so it sees whatever
        // map is at that index at click time.
        videolay.setOnClickListener(new VideoItemClickListener(this, position));

        // Only "true" shows the icon. If the key is absent, the icon is hidden.
        if (items.get((int) (position)).containsKey("type")) {
            if (items.get((int) (position)).get("type").toString().equals("true")) {
                type.setVisibility(View.VISIBLE);
            } else {
                type.setVisibility(View.GONE);
            }
        } else {
            type.setVisibility(View.GONE);
        }

        // When caption is missing, the text is cleared so a recycled row does not show the
        // previous item's caption.
        if (items.get((int) (position)).containsKey("caption")) {
            caption.setText(items.get((int) (position)).get("caption").toString());
        } else {
            caption.setText("");
        }

        if (items.get((int) (position)).containsKey("id")) {
            // Do nothing
        }

        if (items.get((int) (position)).containsKey("uid")) {
            // Do nothing
        }

        // duration is parsed from its text form, so a non-numeric value throws
        // NumberFormatException.
        if (items.get((int) (position)).containsKey("duration")) {
            subtitle.setText(fragment.formatDuration(Double.parseDouble(items.get((int) (position)).get("duration").toString())));
        }

        // The raw create_at text goes to fragment.timeAgo; when the key is missing, the old
        // timestamp text stays.
        if (items.get((int) (position)).containsKey("create_at")) {
            timestamp.setText(fragment.timeAgo(items.get((int) (position)).get("create_at").toString()));
        }

        // Both keys are required; if either is missing, the image view keeps whatever it showed
        // before.
        if (items.get((int) (position)).containsKey("thumbnail_url") && items.get((int) (position)).containsKey("category")) {
            if (items.get((int) (position)).get("category").toString().equals("18+")) {
                img.setImageResource(R.drawable.ic_settings_backspace_black_48dp);
            } else {
                // URLs containing the fixed host string go through rewriteStorageUrl and all
                // others through rewriteThumbnailUrl; both then pass "shimmer" to loadThumbnail.
                if (items.get((int) (position)).get("thumbnail_url").toString().contains("https://media.example")) {
                    fragment.loadThumbnail(img, "shimmer", fragment.rewriteStorageUrl(items.get((int) (position)).get("thumbnail_url").toString()));
                } else {
                    fragment.loadThumbnail(img, "shimmer", fragment.rewriteThumbnailUrl(items.get((int) (position)).get("thumbnail_url").toString()));
                }
            }
        }

        if (items.get((int) (position)).containsKey("view_count")) {
            // formatViewCount writes into the view itself instead of returning text, after the
            // count is parsed as a double.
            fragment.formatViewCount(view, Double.parseDouble(items.get((int) (position)).get("view_count").toString()));
        }

        // Without Name, the first 8 characters of uid are shown, so uid must then exist and have
        // at least 8 characters or the bind throws.
        if (items.get((int) (position)).containsKey("Name")) {
            title.setText(items.get((int) (position)).get("Name").toString());
        } else {
            title.setText(items.get((int) (position))
                    .get("uid")
                    .toString()
                    .substring(0, 8));
        }

        // An empty Profile string is treated like a missing one and shows the placeholder icon.
        if (items.get((int) (position)).containsKey("Profile") && !items.get((int) (position)).get("Profile").toString().equals("")) {
            fragment.loadImageWithThumbnail(profile, "Csh", fragment.rewriteStorageUrl(items.get((int) (position)).get("Profile").toString()));
        } else {
            profile.setImageResource(R.drawable.ic_settings_overscan_white_48dp);
        }

        // Stop the shimmer left over from a recycled row
        if (rege1.getTag() instanceof ValueAnimator) {
            ((ValueAnimator) rege1.getTag()).cancel();
            rege1.setTag(null);
        }
        // The background is cleared before the level check, so a row whose item has no level shows
        // no shimmer drawable from its previous item.
        rege1.setBackground(null);

        if (items.get((int) (position)).containsKey("level")) {
            // fragment.lastVideoId is overwritten with this row's level on every bind that has
            // one, so it holds the level of the row bound most recently.
            fragment.lastVideoId = items.get((int) (position)).get("level").toString();
            // Each of pre, pro and plus gets its own three-color band and listener class. pre
            // keeps the default title color, while pro and plus set the other one. Any other level
            // gets a transparent background and no animator.
            if (fragment.lastVideoId.equals("pre")) {
                profileCard.setElevation(2);
                int[] shimerColors = new int[]{0xFFFFD600, 0xFFFFFF00, 0xFFFFD600};
                Matrix matrix = new Matrix();
                float[] stops = new float[]{0f, 0.5f, 1f};
                // One sweep takes 2500 ms and repeats forever at a constant speed. The listener
                // turns each value from 0 to 1 into an offset of that fraction of rege1's width.
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(2500);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new PreShimmerListener(this, rege1, matrix, shimerColors, stops));
                animator.start();
                title.setTextColor(0xFF212121);
                // Storing the animator in the tag is what lets the next bind of this view find it
                // and cancel it.
                rege1.setTag(animator);
            } else if (fragment.lastVideoId.equals("pro")) {
                profileCard.setElevation(2);
                int[] shimerColors = new int[]{0xFF1B5E20, 0xFF00E676, 0xFF1B5E20};
                Matrix matrix = new Matrix();
                float[] stops = new float[]{0f, 0.5f, 1f};
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(2500);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ProShimmerListener(this, rege1, matrix, shimerColors, stops));
                animator.start();
                title.setTextColor(0xFFFAFAFA);
                rege1.setTag(animator);
            } else if (fragment.lastVideoId.equals("plus")) {
                profileCard.setElevation(2);
                int[] shimerColors = new int[]{0xFF0D47A1, 0xFF00B0FF, 0xFF0D47A1};
                Matrix matrix = new Matrix();
                float[] stops = new float[]{0f, 0.5f, 1f};
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(2500);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new PlusShimmerListener(this, rege1, matrix, shimerColors, stops));
                animator.start();
                title.setTextColor(0xFFFAFAFA);
                rege1.setTag(animator);
            } else {
                profileCard.setElevation(0);
                rege1.setBackgroundColor(0x00000000);
                rege1.setTag(null);
            }

            // The plus badge depends only on the level being exactly "plus".
            if (items.get((int) (position)).get("level").toString().equals("plus")) {
                plus.setVisibility(View.VISIBLE);
            } else {
                plus.setVisibility(View.GONE);
            }
        } else {
            // Without a level, the elevation and badge are reset, and the background stays cleared
            // from above.
            profileCard.setElevation(0);
            plus.setVisibility(View.GONE);
        }

        int lastIndex = VideoListAdapter.this.getItemCount() - 1;

        // The indicator layout is hidden on every bind.
        indicator.setVisibility(View.GONE);

        // Near the end of the list, schedule loading the next page once
        if (position == getItemCount() - 2 && !fragment.loaded) {
            // Example: with 20 items, this fires when position 18 binds, and the flag set here
            // stops later binds from scheduling again while it stays true. With fewer than 2
            // items, no position matches.
            fragment.loaded = true;
            fragment.refreshTask = new RefreshTask(this);
            // The task fires once after 1000 ms on the timer's thread and passes the work to the
            // UI thread through RefreshRunnable.
            fragment.timer.schedule(fragment.refreshTask, 1000);
        }

        // Every third row after the first shows an ad, except for plus members
        if (position % 3 == 0 && 1 < position) {
            // Example: positions 3, 6 and 9 qualify, while position 0 is excluded by the lower
            // bound. If premiumPrefs has no level key, the ad slot's visibility is left as it was.
            if (fragment.premiumPrefs.contains("level")) {
                // This level comes from premiumPrefs, not from the item's own level key.
                if (fragment.premiumPrefs.getString("level", "").equals("plus")) {
                    lineadpre.setVisibility(View.GONE);
                } else {
                    // An ads_type of "error" shows the not-supported image. Any other value is
                    // rewritten and loaded with Glide, which shows m_board while loading and the
                    // same not-supported image if loading fails.
                    if (items.get((int) (position)).containsKey("ads_type")) {
                        lineadpre.setVisibility(View.VISIBLE);
                        if (items.get((int) (position)).get("ads_type").toString().equals("error")) {
                            ads.setImageResource(R.drawable.baseline_image_not_supported_48);
                        } else {
                            Glide.with(fragment.getContext().getApplicationContext())
                                    .load(fragment.rewriteStorageUrl(items.get((int) (position))
                                            .get("ads_type")
                                            .toString()))
                                    .placeholder(R.drawable.m_board)
                                    .error(R.drawable.baseline_image_not_supported_48)
                                    .into(ads);
                        }
                    } else {
                        // With no ads_type yet, this row's position is stored in
                        // fragment.rewardAmount and requestAds("mrc") is called; the slot's
                        // visibility is not changed here.
                        fragment.rewardAmount = position;
                        fragment.requestAds("mrc");
                    }
                }
            }
        } else {
            lineadpre.setVisibility(View.GONE);
        }

        // The ad click listener is set on every row, including rows whose ad slot is hidden.
        ads.setOnClickListener(new VideoClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createVideoViewHolder is the only way this adapter makes holders.
        bindViewHolder((VideoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoViewHolder(parent, viewType);
    }

    public VideoViewHolder createVideoViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        // Inflating with a null parent drops the layout's own params, so the next line sets
        // full-width, content-height RecyclerView params.
        View customView = inflater.inflate(R.layout.cardview, null);
        customView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // The shimmer stored in rege1's tag runs only while the row is attached to a window.
        customView.findViewById(R.id.rege1).addOnAttachStateChangeListener(new AnimatorAttachListener(null));
        VideoViewHolder holder = new VideoViewHolder(this, customView);
        return holder;
    }
}
