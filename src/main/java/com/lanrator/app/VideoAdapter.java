/*
 * Binds video rows from a list of string-keyed maps into a RecyclerView for VideoListFragment,
 * relying on that fragment for formatting, image loading, ad requests and paging. Each bind resets
 * parts of a recycled card, then fills caption, duration, age, thumbnail, view count and uploader.
 * It places ad slots on some rows and starts a looping shimmer for the uploader's level. The tap
 * handlers and shimmer listeners created here receive this adapter, and the tap handlers read the
 * same items list by position. Binding the last row past index 4 asks the fragment for the next
 * page.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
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

public class VideoAdapter extends RecyclerView.Adapter {
    final VideoListFragment fragment;
    /**
     * Shared with the click listeners made in bindHolder, which read entries by the position
     * captured at bind time.
     */
    ArrayList<HashMap<String, Object>> items;

    public VideoAdapter(VideoListFragment videoListFragment, ArrayList arrayList) {
        this.fragment = videoListFragment;
        this.items = arrayList;
    }

    public VideoViewHolder2 createHolder(ViewGroup viewGroup, int i) {
        View view = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.video_card_item, (ViewGroup) null);
        // The view is inflated without a parent, so its params are set by hand: full width (-1,
        // MATCH_PARENT) and content height (-2, WRAP_CONTENT).
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new VideoViewHolder2(this, view);
    }

    /**
     * Binds row i onto a recycled view. Some views set inside an "if containsKey" keep whatever the
     * previous row left there when the key is absent.
     */
    public void bindHolder(VideoViewHolder2 holder, int i) {
        View view = holder.itemView;
        HorizontalScrollView scrollView = (HorizontalScrollView) view.findViewById(R.id.actionScrollView);
        CardView cardview1 = (CardView) view.findViewById(R.id.submitCard);
        LinearLayout adsLayout = (LinearLayout) view.findViewById(R.id.mrcAdLayout);
        LinearLayout loadMoreLayout = (LinearLayout) view.findViewById(R.id.loadMoreLayout);
        LinearLayout linear2 = (LinearLayout) view.findViewById(R.id.actionRowC2);
        CardView cardview2 = (CardView) view.findViewById(R.id.cardview2);
        CardView cardview3 = (CardView) view.findViewById(R.id.balanceCard);
        CardView cardview4 = (CardView) view.findViewById(R.id.cardview4);
        TextView textview1 = (TextView) view.findViewById(R.id.textview1);
        TextView textview2 = (TextView) view.findViewById(R.id.textview2);
        TextView textview3 = (TextView) view.findViewById(R.id.textview3);
        LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.r);
        CardView cardview5 = (CardView) view.findViewById(R.id.headerCard);
        LinearLayout linear3 = (LinearLayout) view.findViewById(R.id.contentLayout3);
        LinearLayout linear4 = (LinearLayout) view.findViewById(R.id.mrcLayout);
        RelativeLayout relative1 = (RelativeLayout) view.findViewById(R.id.mainLayout);
        ImageView thumbnailImage = (ImageView) view.findViewById(R.id.thumbnailImage);
        LinearLayout linear5 = (LinearLayout) view.findViewById(R.id.headerLayout);
        TextView durationText = (TextView) view.findViewById(R.id.durationText);
        LinearLayout linear6 = (LinearLayout) view.findViewById(R.id.contentLayout5);
        TextView captionText = (TextView) view.findViewById(R.id.descriptionText2);
        LinearLayout linear7 = (LinearLayout) view.findViewById(R.id.linear7);
        LinearLayout linear8 = (LinearLayout) view.findViewById(R.id.linear8);
        CardView avatarCard = (CardView) view.findViewById(R.id.mrcCard);
        LinearLayout linear9 = (LinearLayout) view.findViewById(R.id.bottomSheet);
        ImageView typeIcon = (ImageView) view.findViewById(R.id.styledText);
        TextView viewCountText = (TextView) view.findViewById(R.id.viewCountText3);
        TextView dateText = (TextView) view.findViewById(R.id.uploadedAtText);
        LinearLayout levelLayout = (LinearLayout) view.findViewById(R.id.pillLayout);
        LinearLayout linear10 = (LinearLayout) view.findViewById(R.id.itemChannelLayout);
        TextView nameText = (TextView) view.findViewById(R.id.channelNameText);
        ImageView plusBadge = (ImageView) view.findViewById(R.id.itemPlusBadgeImage);
        ImageView profileImage = (ImageView) view.findViewById(R.id.profileImage);
        TextView textview4 = (TextView) view.findViewById(R.id._balantext);
        ImageView adsImage = (ImageView) view.findViewById(R.id.giftImage);
        TextView textview5 = (TextView) view.findViewById(R.id.titleView);
        // Resets come first because views are recycled. The action row is hidden (8 is GONE), and
        // the name color goes back to the value the pre branch also uses, since pro and plus rows
        // change it.
        scrollView.setVisibility(8);
        nameText.setTextColor(-14606047);
        // Duration pill: radius 20, 2 px stroke, with stroke and fill in the same color. A new
        // drawable is made on each bind.
        durationText.setBackground(new RoundedBackground3(this).configure(20, 2, 1728053247, 1728053247));
        durationText.setElevation(5.0f);
        // The type icon shows (0 is VISIBLE) only when "type" is the string "true". Any other
        // value, or no key, hides it.
        if (this.items.get(i).containsKey("type")) {
            if (this.items.get(i).get("type").toString().equals("true")) {
                typeIcon.setVisibility(0);
            } else {
                typeIcon.setVisibility(8);
            }
        } else {
            typeIcon.setVisibility(8);
        }
        // Row taps go to ItemClickListener2 with this bind's position.
        itemLayout.setOnClickListener(new ItemClickListener2(this, i));
        // Every third row after the first ones carries an ad, unless the user is on "plus"
        if (i % 3 == 0 && i > 1) {
            if (this.fragment.premiumPrefs.contains("level")) {
                if (!this.fragment.premiumPrefs.getString("level", "").equals("plus")) {
                    adsLayout.setVisibility(0);
                    if (this.items.get(i).containsKey("ads_type")) {
                        // This first load shows an asset GIF. The later Glide call into the same
                        // view replaces it, using the stored drawable for "error" and the resolved
                        // storage URL for any other value.
                        Glide.with(this.fragment.getContext().getApplicationContext()).load("file:///android_asset/adsmrc.gif").placeholder(R.drawable.progressbar).error(R.drawable.ads300x250).into(adsImage);
                        if (this.items.get(i).get("ads_type").toString().equals("error")) {
                            Glide.with(this.fragment.getContext().getApplicationContext()).load(R.drawable.ads300x250).into(adsImage);
                        } else {
                            Glide.with(this.fragment.getContext().getApplicationContext()).load(this.fragment.resolveStorageUrl(this.items.get(i).get("ads_type").toString())).placeholder(R.drawable.progressbar).error(R.drawable.ads300x250).into(adsImage);
                        }
                    } else {
                        // Without "ads_type", the row index is saved in totalAds and an "mrc" ad
                        // request starts.
                        this.fragment.totalAds = i;
                        this.fragment.fetchAdRevenue("mrc");
                    }
                    adsImage.setOnClickListener(new AdClickListener(this, i));
                } else {
                    adsLayout.setVisibility(8);
                }
            }
        } else {
            adsLayout.setVisibility(8);
        }
        // Caption is cleared when absent. Duration, date, thumbnail, view count and profile below
        // keep recycled content when their key is missing.
        if (this.items.get(i).containsKey("caption")) {
            captionText.setText(this.items.get(i).get("caption").toString());
        } else {
            captionText.setText("");
        }
        this.items.get(i).containsKey("id");
        this.items.get(i).containsKey("uid");
        if (this.items.get(i).containsKey("duration")) {
            // Parsed as a double before formatting, so a non-numeric value throws
            // NumberFormatException.
            durationText.setText(this.fragment.formatDuration(Double.parseDouble(this.items.get(i).get("duration").toString())));
        }
        if (this.items.get(i).containsKey("create_at")) {
            dateText.setText(this.fragment.timeAgo(this.items.get(i).get("create_at").toString()));
        }
        if (this.items.get(i).containsKey("thumbnail_url")) {
            // A thumbnail URL that contains the storage host prefix goes through
            // resolveStorageUrl. Any other goes through resolveThumbnailUrl.
            this.fragment.loadImage(thumbnailImage, "shimmer", this.items.get(i).get("thumbnail_url").toString().contains("https://storage.media-host.example/") ? this.fragment.resolveStorageUrl(this.items.get(i).get("thumbnail_url").toString()) : this.fragment.resolveThumbnailUrl(this.items.get(i).get("thumbnail_url").toString()));
        }
        if (this.items.get(i).containsKey("view_count")) {
            this.fragment.formatViewCount(viewCountText, Double.parseDouble(this.items.get(i).get("view_count").toString()));
        }
        if (this.items.get(i).containsKey("Name")) {
            nameText.setText(this.items.get(i).get("Name").toString());
        } else {
            // The fallback name is the first eight characters of "uid". A missing uid throws
            // NullPointerException, and a shorter one throws StringIndexOutOfBoundsException.
            nameText.setText(this.items.get(i).get("uid").toString().substring(0, 8));
        }
        if (this.items.get(i).containsKey("Profile")) {
            this.fragment.loadImage(profileImage, "Csh", this.fragment.resolveStorageUrl(this.items.get(i).get("Profile").toString()));
        }
        // A recycled pill may still run its previous row's animator, which is kept in the tag.
        // Cancelling it and clearing the background stops two animations painting one layout.
        if (levelLayout.getTag() instanceof ValueAnimator) {
            ((ValueAnimator) levelLayout.getTag()).cancel();
        }
        levelLayout.setBackground(null);
        // Animated gradient background depending on the uploader's membership level
        if (this.items.get(i).containsKey("level")) {
            // Every bind writes the level into the fragment's shared pendingStorage field, so it
            // holds the level of the row bound last.
            this.fragment.pendingStorage = this.items.get(i).get("level").toString();
            if (this.fragment.pendingStorage.equals("pre")) {
                avatarCard.setElevation(2.0f);
                // The gradient starts and ends on the same color at stops 0, 0.5 and 1, so the
                // listener's REPEAT tiling joins without a seam.
                int[] colors = {-10752, -256, -10752};
                Matrix matrix = new Matrix();
                // The value runs linearly from 0 to 1 over 2500 ms and repeats forever (-1 is
                // INFINITE), moving the gradient one pill width per cycle.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(2500L);
                animator.setRepeatCount(-1);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new PreShimmerUpdateListener(this, levelLayout, matrix, colors, new float[]{0.0f, 0.5f, 1.0f}));
                animator.start();
                nameText.setTextColor(-14606047);
                // The tag keeps the running animator so the next bind of this view can cancel it.
                levelLayout.setTag(animator);
            } else if (this.fragment.pendingStorage.equals("pro")) {
                avatarCard.setElevation(2.0f);
                int[] colors = {-14983648, -16718218, -14983648};
                Matrix matrix = new Matrix();
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(2500L);
                animator.setRepeatCount(-1);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ProShimmerUpdateListener(this, levelLayout, matrix, colors, new float[]{0.0f, 0.5f, 1.0f}));
                animator.start();
                nameText.setTextColor(-328966);
                levelLayout.setTag(animator);
            } else if (this.fragment.pendingStorage.equals("plus")) {
                avatarCard.setElevation(2.0f);
                int[] colors = {-15906911, -16731905, -15906911};
                Matrix matrix = new Matrix();
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(2500L);
                animator.setRepeatCount(-1);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new PlusShimmerUpdateListener(this, levelLayout, matrix, colors, new float[]{0.0f, 0.5f, 1.0f}));
                animator.start();
                nameText.setTextColor(-328966);
                levelLayout.setTag(animator);
            } else {
                // Unknown levels get no shimmer, a transparent background and a cleared tag.
                avatarCard.setElevation(0.0f);
                levelLayout.setBackgroundColor(0);
                levelLayout.setTag(null);
            }
            if (this.items.get(i).get("level").toString().equals("plus")) {
                plusBadge.setVisibility(0);
            } else {
                plusBadge.setVisibility(8);
            }
        } else {
            // Without "level", the tag keeps what was set earlier, but that animator was already
            // cancelled above.
            avatarCard.setElevation(0.0f);
            plusBadge.setVisibility(8);
        }
        // The last row always shows the load-more layout. The block below repeats this for rows
        // past index 4 and adds the page fetch.
        if (i == this.items.size() - 1) {
            loadMoreLayout.setVisibility(0);
        } else {
            loadMoreLayout.setVisibility(8);
        }
        // Paging starts only when the last row has an index above 4. With 5 items, index 4 shows
        // the layout but fetches nothing. With 8 items, index 7 calls fetchFollowers with
        // pendingThumb unless isLoading is set.
        if (i > 4) {
            if (i == this.items.size() - 1) {
                if (!this.fragment.isLoading) {
                    this.fragment.fetchFollowers(this.fragment.pendingThumb);
                }
                loadMoreLayout.setVisibility(0);
            } else {
                loadMoreLayout.setVisibility(8);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns only VideoViewHolder2.
        bindHolder((VideoViewHolder2) viewHolder, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }
}
