/*
 * Binds the rows of the video list on the player screen. Row 0 also shows a header with the
 * playing video's details, taken from the hosting activity's intent extras and fields, and each
 * row shows one entry from a list of string-keyed maps. The header's click listeners are small
 * classes that reach back into the same activity through this adapter's activity field. Rows whose
 * level is pre, pro or plus run a looping shimmer animator kept in the shimmer layout's tag: the
 * attach listener set in onCreateViewHolder pauses and resumes it, and the next bind of that view
 * cancels it. Binding the second to last row sets the activity's isLoading flag and passes the
 * list to rememberSeenVideos.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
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

public class PlayerVideoListAdapter extends RecyclerView.Adapter<CardViewHolder> {
    /**
     * The hosting activity, which the listener classes read directly through this field to reach
     * its sheets, flags and helpers.
     */
    final VideoplayerviewActivity activity;
    /**
     * One map per row, stored as the reference passed in; getItemCount and every bind read it
     * directly.
     */
    ArrayList<HashMap<String, Object>> items;

    public PlayerVideoListAdapter(VideoplayerviewActivity videoplayerviewActivity, ArrayList<HashMap<String, Object>> arrayList) {
        this.activity = videoplayerviewActivity;
        this.items = arrayList;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent drops the root's layout attributes, so the params are set
        // by hand: -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.video_detail_item, null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        // The shimmer animator kept in the tag pauses while its row is off the window and
        // resumes when the row is attached again.
        inflate.findViewById(R.id.shimmerLayout).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Rows without a premium level have a null tag, so the instanceof check skips
                // them.
                if (v.getTag() instanceof ValueAnimator) {
                    ((ValueAnimator) v.getTag()).resume();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (v.getTag() instanceof ValueAnimator) {
                    ((ValueAnimator) v.getTag()).pause();
                }
            }
        });
        return new CardViewHolder(this, inflate);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // All lookups run on every bind; the header views exist in every row and are hidden below
        // row 0.
        View itemView = holder.itemView;
        LinearLayout headerLayout = (LinearLayout) itemView.findViewById(R.id.headerLayout3);
        CardView headerCard = (CardView) itemView.findViewById(R.id.headerCard2);
        LinearLayout mrcAdLayout = (LinearLayout) itemView.findViewById(R.id.mrcAdLayout);
        LinearLayout headerTopLayout = (LinearLayout) itemView.findViewById(R.id.contentLayout);
        LinearLayout headerInfoLayout = (LinearLayout) itemView.findViewById(R.id.headerInfoLayout);
        LinearLayout headerStatsLayout = (LinearLayout) itemView.findViewById(R.id.headerStatsLayout);
        LinearLayout headerActionsLayout = (LinearLayout) itemView.findViewById(R.id.headerActionsLayout);
        LinearLayout visitChannelLayout = (LinearLayout) itemView.findViewById(R.id.visitChannelLayout);
        LinearLayout headerActionsRowLayout = (LinearLayout) itemView.findViewById(R.id.headerActionsRowLayout);
        CardView gradientCard = (CardView) itemView.findViewById(R.id.gradientCard);
        HorizontalScrollView actionScrollView = (HorizontalScrollView) itemView.findViewById(R.id.actionScrollView);
        LinearLayout bannerAdLayout = (LinearLayout) itemView.findViewById(R.id.bannerAdLayout);
        TextView captionText = (TextView) itemView.findViewById(R.id.captionText);
        LinearLayout captionLayout = (LinearLayout) itemView.findViewById(R.id.captionLayout);
        CardView descriptionCard = (CardView) itemView.findViewById(R.id.balanceCard);
        LinearLayout descriptionLayout = (LinearLayout) itemView.findViewById(R.id.descriptionLayout);
        TextView seeMoreText = (TextView) itemView.findViewById(R.id.seeMoreText);
        TextView descriptionText = (TextView) itemView.findViewById(R.id.descriptionText2);
        TextView viewerCountText = (TextView) itemView.findViewById(R.id.viewerCountText);
        ImageView profileImage = (ImageView) itemView.findViewById(R.id.profileImage);
        CardView profileCard = (CardView) itemView.findViewById(R.id.profileCard);
        TextView followerCountText = (TextView) itemView.findViewById(R.id.followerCountText);
        CardView followCard = (CardView) itemView.findViewById(R.id.headerCard);
        LinearLayout levelLayout = (LinearLayout) itemView.findViewById(R.id.levelLayout);
        TextView channelNameText = (TextView) itemView.findViewById(R.id.channelNameText);
        ImageView plusBadgeImage = (ImageView) itemView.findViewById(R.id.backButton);
        LinearLayout ownerLayout = (LinearLayout) itemView.findViewById(R.id.bottomContainer);
        TextView followButtonText = (TextView) itemView.findViewById(R.id.followButtonText);
        LinearLayout gradientLayout = (LinearLayout) itemView.findViewById(R.id.gradientLayout);
        ImageView gradientIcon = (ImageView) itemView.findViewById(R.id.loadingIcon);
        TextView gradientText = (TextView) itemView.findViewById(R.id.gradientText);
        LinearLayout pillLayout = (LinearLayout) itemView.findViewById(R.id.pillLayout);
        LinearLayout secondaryDialogLayout = (LinearLayout) itemView.findViewById(R.id.secondaryDialogLayout);
        LinearLayout actionsLayout = (LinearLayout) itemView.findViewById(R.id.actionsLayout2);
        LinearLayout likeLayout = (LinearLayout) itemView.findViewById(R.id.likeLayout);
        LinearLayout likeContainerLayout = (LinearLayout) itemView.findViewById(R.id.actionRowB2);
        LinearLayout commentLayout = (LinearLayout) itemView.findViewById(R.id.commentLayout);
        LinearLayout commentContainerLayout = (LinearLayout) itemView.findViewById(R.id.commentContainerLayout);
        LinearLayout downloadLayout = (LinearLayout) itemView.findViewById(R.id.downloadLayout);
        LinearLayout downloadContainerLayout = (LinearLayout) itemView.findViewById(R.id.balanceLayout);
        LinearLayout primaryDialogLayout = (LinearLayout) itemView.findViewById(R.id.primaryDialogLayout);
        LinearLayout primaryDialogContainerLayout = (LinearLayout) itemView.findViewById(R.id.primaryDialogContainerLayout);
        LinearLayout shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
        ImageView styledIcon = (ImageView) itemView.findViewById(R.id.styledIcon);
        TextView styledText = (TextView) itemView.findViewById(R.id.styledText);
        ImageView likeIcon = (ImageView) itemView.findViewById(R.id.likeIcon);
        TextView likeCountText = (TextView) itemView.findViewById(R.id.likeCountText);
        ImageView statIcon = (ImageView) itemView.findViewById(R.id.mrcIcon);
        TextView statCountText = (TextView) itemView.findViewById(R.id.statCountText);
        ImageView commentIcon = (ImageView) itemView.findViewById(R.id.commentIcon);
        TextView commentText = (TextView) itemView.findViewById(R.id.commentText);
        ImageView downloadIcon = (ImageView) itemView.findViewById(R.id.downloadIcon);
        TextView downloadText = (TextView) itemView.findViewById(R.id.downloadText);
        ImageView shareIcon = (ImageView) itemView.findViewById(R.id.shareButton);
        TextView shareText = (TextView) itemView.findViewById(R.id.shareText);
        TextView secondaryDialogText = (TextView) itemView.findViewById(R.id.secondaryDialogText);
        ImageView bannerAdImage = (ImageView) itemView.findViewById(R.id.bannerAdImage);
        LinearLayout itemLayout = (LinearLayout) itemView.findViewById(R.id.r);
        CardView itemCard = (CardView) itemView.findViewById(R.id.submitCard);
        LinearLayout itemCaptionLayout = (LinearLayout) itemView.findViewById(R.id.contentLayout3);
        LinearLayout itemDetailsLayout = (LinearLayout) itemView.findViewById(R.id.mrcLayout);
        RelativeLayout thumbnailLayout = (RelativeLayout) itemView.findViewById(R.id.mainLayout);
        ImageView thumbnailImage = (ImageView) itemView.findViewById(R.id.thumbnailImage);
        LinearLayout durationLayout = (LinearLayout) itemView.findViewById(R.id.headerLayout);
        TextView durationText = (TextView) itemView.findViewById(R.id.durationText);
        LinearLayout itemCaptionContainerLayout = (LinearLayout) itemView.findViewById(R.id.contentLayout5);
        TextView itemCaptionText = (TextView) itemView.findViewById(R.id.itemCaptionText);
        CardView levelCard = (CardView) itemView.findViewById(R.id.levelCard2);
        LinearLayout itemInfoLayout = (LinearLayout) itemView.findViewById(R.id.itemInfoLayout);
        ImageView typeBadgeImage = (ImageView) itemView.findViewById(R.id.typeBadgeImage);
        TextView viewCountText = (TextView) itemView.findViewById(R.id.viewCountText3);
        TextView uploadedAtText = (TextView) itemView.findViewById(R.id.uploadedAtText);
        LinearLayout shimmerLayout = (LinearLayout) itemView.findViewById(R.id.shimmerLayout);
        LinearLayout itemChannelLayout = (LinearLayout) itemView.findViewById(R.id.itemChannelLayout);
        TextView itemChannelNameText = (TextView) itemView.findViewById(R.id.itemChannelNameText);
        ImageView itemPlusBadgeImage = (ImageView) itemView.findViewById(R.id.itemPlusBadgeImage);
        ImageView itemProfileImage = (ImageView) itemView.findViewById(R.id.itemProfileImage);
        TextView itemExtraText = (TextView) itemView.findViewById(R.id.itemExtraText);
        ImageView mrcAdImage = (ImageView) itemView.findViewById(R.id.giftImage);
        // A new rounded drawable is made for the duration label on each bind, with 20 px corners,
        // a 2 px stroke, and the same color for the stroke and the fill.
        durationText.setBackground(new RoundedShapeDrawable(this).applyStyle(20, 2, 1728053247, 1728053247));
        durationText.setElevation(5.0f);
        GradientDrawable headerBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ffffff")});
        // The eight values are x and y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so the header keeps square top corners and rounds its bottom
        // corners by 45 px.
        headerBackground.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 45.0f, 45.0f, 45.0f, 45.0f});
        headerBackground.setStroke(0, Color.parseColor("#000000"));
        headerLayout.setElevation(12.0f);
        headerLayout.setBackground(headerBackground);
        actionScrollView.setVerticalScrollBarEnabled(false);
        actionScrollView.setHorizontalScrollBarEnabled(false);
        // The first row carries the details of the video being played
        if (position == 0) {
            // A stored level of plus hides the banner; any other stored level shows it. With an
            // ads_type, the value error shows the bundled banner drawable, and any other value is
            // loaded through resolveStorageUrl, with the banner drawable as the error image.
            if (this.activity.premiumPrefs.contains("level")) {
                if (this.activity.premiumPrefs.getString("level", "").equals("plus")) {
                    bannerAdLayout.setVisibility(8);
                } else {
                    bannerAdLayout.setVisibility(0);
                    if (this.items.get(position).containsKey("ads_type")) {
                        if (this.items.get(position).get("ads_type").toString().equals("error")) {
                            bannerAdImage.setImageResource(R.drawable.banner);
                        } else {
                            Glide.with(this.activity.getApplicationContext()).load(this.activity.resolveStorageUrl(this.items.get(position).get("ads_type").toString())).placeholder(R.drawable.progressbar).error(R.drawable.banner).into(bannerAdImage);
                        }
                        // The direct link handler is attached only when the row already carries an
                        // ads_type.
                        bannerAdImage.setOnClickListener(new ItemDirectLinkClickListener(this, position));
                    } else {
                        // Without an ads_type, the activity is asked for a banner ad type while
                        // the bundled animated asset fills the slot.
                        this.activity.requestAdType("banner");
                        Glide.with(this.activity.getApplicationContext()).load("file:///android_asset/adsbannar.gif").placeholder(R.drawable.progressbar).error(R.drawable.banner).into(bannerAdImage);
                    }
                }
            }
            this.activity._gradient_colors(gradientLayout);
            this.activity.animateGradientText(styledText);
            pillLayout.setBackground(new RoundedBackgroundDrawable(this).applyStyle(90, 0, -1249295, -1249295));
            this.activity.formatCountPlain(followerCountText, this.activity.followerCount);
            // A level extra other than 1 raises the profile card and styles the level layout and
            // channel name. Plus is also not 1, so a plus channel gets the level style as well as
            // the visible plus badge.
            if (this.activity.getIntent().hasExtra("level")) {
                if (!this.activity.getIntent().getStringExtra("level").equals("1")) {
                    profileCard.setElevation(2.0f);
                    this.activity.applyLevelStyle(levelLayout, channelNameText, this.activity.getIntent().getStringExtra("level"));
                } else {
                    profileCard.setElevation(0.0f);
                }
                if (this.activity.getIntent().getStringExtra("level").equals("plus")) {
                    plusBadgeImage.setVisibility(0);
                } else {
                    plusBadgeImage.setVisibility(8);
                }
            }
            // Each ripple uses a color list with a single empty state set, which matches every
            // state, so all six action rows ripple in the same grey. With no content layer and no
            // mask, the ripple is drawn unbounded.
            ColorStateList shareRippleColor = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor("#BDBDBD")});
            shareLayout.setBackground(new RippleDrawable(shareRippleColor, null, null));
            ColorStateList commentRippleColor = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor("#BDBDBD")});
            commentLayout.setBackground(new RippleDrawable(commentRippleColor, null, null));
            ColorStateList likeRippleColor = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor("#BDBDBD")});
            likeLayout.setBackground(new RippleDrawable(likeRippleColor, null, null));
            ColorStateList primaryDialogRippleColor = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor("#BDBDBD")});
            primaryDialogLayout.setBackground(new RippleDrawable(primaryDialogRippleColor, null, null));
            ColorStateList downloadRippleColor = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor("#BDBDBD")});
            downloadLayout.setBackground(new RippleDrawable(downloadRippleColor, null, null));
            ColorStateList secondaryDialogRippleColor = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor("#BDBDBD")});
            secondaryDialogLayout.setBackground(new RippleDrawable(secondaryDialogRippleColor, null, null));
            // The viewer extra must hold a numeric string; Double.parseDouble throws on any other
            // text and on a missing extra. The same holds for the like extra below.
            this.activity.formatCount(viewerCountText, Double.parseDouble(this.activity.getIntent().getStringExtra("viewer")));
            this.activity.formatCountPlain(statCountText, this.activity.commentCount);
            actionScrollView.setBackground(new SolidBackgroundDrawable(this).applyStyle(90, -1249295));
            headerLayout.setVisibility(0);
            captionText.setText(this.activity.getIntent().getStringExtra("caption"));
            channelNameText.setText(this.activity.getIntent().getStringExtra("Name"));
            // Descriptions over 150 characters are cut to the first 150 plus an ellipsis, and the
            // see more toggle is shown, so a 200 character text displays 153 characters. Shorter
            // descriptions show in full with the toggle gone. DescriptionToggleListener later
            // rewrites the same shownDescription field.
            if (this.activity.getIntent().getStringExtra("description").length() > 150) {
                this.activity.shownDescription = this.activity.getIntent().getStringExtra("description").substring(0, 150).concat("...");
                this.activity.highlightHashtags(this.activity.shownDescription, descriptionText);
                seeMoreText.setVisibility(0);
            } else {
                this.activity.shownDescription = this.activity.getIntent().getStringExtra("description");
                this.activity.highlightHashtags(this.activity.shownDescription, descriptionText);
                seeMoreText.setVisibility(8);
            }
            // Mask 15 is Linkify.ALL (web URLs, email addresses, phone numbers and map addresses).
            // addLinks runs after highlightHashtags, so links are added to the text the view now
            // holds, and LinkMovementMethod makes those link spans respond to taps.
            descriptionText.setAutoLinkMask(15);
            Linkify.addLinks(descriptionText, 15);
            descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            descriptionText.setLinksClickable(true);
            descriptionText.setLinkTextColor(Color.parseColor("#0844FF"));
            descriptionText.setTextColor(-16777216);
            descriptionText.setFocusable(true);
            descriptionText.setFocusableInTouchMode(true);
            // Without a Profile extra, the round account icon is used and no image is loaded.
            if (this.activity.getIntent().hasExtra("Profile")) {
                this.activity.loadImageWithPlaceholder(profileImage, "Csh", this.activity.resolveStorageUrl(this.activity.getIntent().getStringExtra("Profile")));
            } else {
                profileImage.setImageResource(R.drawable.icon_account_circle_round);
            }
            this.activity.formatCountPlain(likeCountText, Double.parseDouble(this.activity.getIntent().getStringExtra("like")));
            // The parsed like count is also stored on the activity as initialLikeValue; the
            // activity's liked flag then picks the filled or outline thumb icon.
            this.activity.initialLikeValue = Double.parseDouble(this.activity.getIntent().getStringExtra("like"));
            if (this.activity.liked) {
                likeIcon.setImageResource(R.drawable.icon_thumb_up_round);
            } else {
                likeIcon.setImageResource(R.drawable.icon_thumb_up_outline);
            }
            // A channel owner cannot follow their own channel
            if (this.activity.userToken.equals(this.activity.uploaderId)) {
                followButtonText.setEnabled(false);
                followCard.setVisibility(8);
            } else {
                followButtonText.setEnabled(true);
                followCard.setVisibility(0);
            }
            // The label shows currentStatus as it is at bind time. FollowToggleListener flips the
            // same flag and label later, so a rebind shows the latest state.
            if (this.activity.currentStatus) {
                followButtonText.setText("Followed");
            } else {
                followButtonText.setText("Follow");
            }
            // Listeners are attached only in row 0, and each reaches the activity through this
            // adapter. The follow listener gets the follow card to bounce, and the gradient
            // listener gets the gradient card.
            shareLayout.setOnClickListener(new ShareClickListener(this, shareLayout));
            visitChannelLayout.setOnClickListener(new VisitChannelClickListener(this));
            likeLayout.setOnClickListener(new LikeClickListener(this, likeIcon, likeCountText));
            commentLayout.setOnClickListener(new CommentClickListener(this));
            downloadLayout.setOnClickListener(new DownloadClickListener(this));
            seeMoreText.setOnClickListener(new DescriptionToggleListener(this, descriptionText, seeMoreText));
            primaryDialogLayout.setOnClickListener(new ShowPrimaryDialogListener(this));
            followButtonText.setOnClickListener(new FollowToggleListener(this, followCard, followButtonText));
            secondaryDialogLayout.setOnClickListener(new ShowSecondaryDialogListener(this));
            gradientLayout.setOnClickListener(new BounceShowTertiaryDialogListener(this, gradientCard));
        } else {
            // Other rows hide the header layout and skip all header binding.
            headerLayout.setVisibility(8);
        }
        // The badge is shown only when the row's type value, read as a string, equals true.
        if (this.items.get(position).containsKey("type")) {
            if (this.items.get(position).get("type").toString().equals("true")) {
                typeBadgeImage.setVisibility(0);
            } else {
                typeBadgeImage.setVisibility(8);
            }
        }
        // The position is captured when the listener is created, so a tap plays the row at the
        // position it had when it was bound.
        itemLayout.setOnClickListener(new ItemPlayClickListener(this, position));
        // Every third row after the first ones carries an MRC ad, unless the user has the plus level
        if (position % 3 != 0 || 1 >= position) {
            mrcAdLayout.setVisibility(8);
        } else {
            if (this.activity.premiumPrefs.contains("level")) {
                if (!this.activity.premiumPrefs.getString("level", "").equals("plus")) {
                    mrcAdLayout.setVisibility(0);
                    if (this.items.get(position).containsKey("ads_type")) {
                        // The bundled animated ad is requested first, and the next Glide call on
                        // the same image view replaces that request. For error it clears the view
                        // and sets the static drawable; for any other value it loads the resolved
                        // ad image.
                        Glide.with(this.activity.getApplicationContext()).load("file:///android_asset/adsmrc.gif").placeholder(R.drawable.progressbar).error(R.drawable.ads300x250).into(mrcAdImage);
                        if (this.items.get(position).get("ads_type").toString().equals("error")) {
                            Glide.with(this.activity.getApplicationContext()).clear(mrcAdImage);
                            mrcAdImage.setImageResource(R.drawable.ads300x250);
                        } else {
                            Glide.with(this.activity.getApplicationContext()).load(this.activity.resolveStorageUrl(this.items.get(position).get("ads_type").toString())).placeholder(R.drawable.progressbar).error(R.drawable.ads300x250).into(mrcAdImage);
                        }
                    } else {
                        // The row's position is recorded on the activity as mrcAdPosition before
                        // an mrc ad type is requested.
                        this.activity.mrcAdPosition = position;
                        this.activity.requestAdType("mrc");
                    }
                    // The ads click handler is attached whether or not an ads_type is present yet.
                    mrcAdImage.setOnClickListener(new ItemAdsClickListener(this, position));
                } else {
                    mrcAdLayout.setVisibility(8);
                }
            }
        }
        if (this.items.get(position).containsKey("caption")) {
            itemCaptionText.setText(this.items.get(position).get("caption").toString());
        }
        this.items.get(position).containsKey("id");
        this.items.get(position).containsKey("uid");
        if (this.items.get(position).containsKey("duration")) {
            // The duration value must parse as a number; create_at is passed to timeAgo as a
            // string.
            durationText.setText(this.activity.formatTime(Double.parseDouble(this.items.get(position).get("duration").toString())));
        }
        if (this.items.get(position).containsKey("create_at")) {
            uploadedAtText.setText(this.activity.timeAgo(this.items.get(position).get("create_at").toString()));
        }
        if (this.items.get(position).containsKey("thumbnail_url")) {
            // A row with a thumbnail must also carry category, which is read here without a key
            // check. A category of 18+ shows the sensitive drawable and loads no remote image.
            if (this.items.get(position).get("category").toString().equals("18+")) {
                thumbnailImage.setImageResource(R.drawable.sensitive);
            } else {
                // URLs that already point at the storage host go through resolveStorageUrl, and
                // all others through resolveThumbnailUrl. Both are loaded with the same shimmer
                // argument.
                if (this.items.get(position).get("thumbnail_url").toString().contains("https://storage.videohost.example/")) {
                    this.activity.loadThumbnail(thumbnailImage, "shimmer", this.activity.resolveStorageUrl(this.items.get(position).get("thumbnail_url").toString()));
                } else {
                    this.activity.loadThumbnail(thumbnailImage, "shimmer", this.activity.resolveThumbnailUrl(this.items.get(position).get("thumbnail_url").toString()));
                }
            }
        }
        if (this.items.get(position).containsKey("Name")) {
            itemChannelNameText.setText(this.items.get(position).get("Name").toString());
        }
        if (this.items.get(position).containsKey("Profile")) {
            this.activity.loadImageWithPlaceholder(itemProfileImage, "Csh", this.activity.resolveStorageUrl(this.items.get(position).get("Profile").toString()));
        }
        if (this.items.get(position).containsKey("view_count")) {
            // view_count must parse as a number before formatCount receives it.
            this.activity.formatCount(viewCountText, Double.parseDouble(this.items.get(position).get("view_count").toString()));
        }
        // A recycled row may still run the shimmer of its previous item
        if (shimmerLayout.getTag() instanceof ValueAnimator) {
            ((ValueAnimator) shimmerLayout.getTag()).cancel();
        }
        // Clearing the background leaves the layout plain unless the level branch below starts a
        // new shimmer or sets a color.
        shimmerLayout.setBackground(null);
        if (this.items.get(position).containsKey("level")) {
            // itemLevel is a single field on the activity, so after a pass of binds it holds the
            // level of the last bound row that had one.
            this.activity.itemLevel = this.items.get(position).get("level").toString();
            // Each premium level builds its own animator that runs 0 to 1 over 2500 ms, linearly,
            // repeating forever (-1 is INFINITE). Its update listener gets three colors at stops
            // 0, 0.5 and 1 and a new Matrix. The animator is stored in the tag so the attach
            // listener can pause and resume it and the next bind can cancel it. Pre sets a
            // different name color from pro and plus.
            if (this.activity.itemLevel.equals("pre")) {
                levelCard.setElevation(2.0f);
                int[] colors = {-10752, -256, -10752};
                Matrix matrix = new Matrix();
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(2500L);
                animator.setRepeatCount(-1);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ShimmerLinearLayoutAnimator(this, shimmerLayout, matrix, colors, new float[]{0.0f, 0.5f, 1.0f}));
                animator.start();
                itemChannelNameText.setTextColor(-14606047);
                shimmerLayout.setTag(animator);
            } else if (this.activity.itemLevel.equals("pro")) {
                levelCard.setElevation(2.0f);
                int[] colors = {-14983648, -16718218, -14983648};
                Matrix matrix = new Matrix();
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(2500L);
                animator.setRepeatCount(-1);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ShimmerLinearLayoutListener(this, shimmerLayout, matrix, colors, new float[]{0.0f, 0.5f, 1.0f}));
                animator.start();
                itemChannelNameText.setTextColor(-328966);
                shimmerLayout.setTag(animator);
            } else if (this.activity.itemLevel.equals("plus")) {
                levelCard.setElevation(2.0f);
                int[] colors = {-15906911, -16731905, -15906911};
                Matrix matrix = new Matrix();
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(2500L);
                animator.setRepeatCount(-1);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ShimmerLinearLayoutUpdater(this, shimmerLayout, matrix, colors, new float[]{0.0f, 0.5f, 1.0f}));
                animator.start();
                itemChannelNameText.setTextColor(-328966);
                shimmerLayout.setTag(animator);
            } else {
                // Any other level ends the shimmer: the tag is cleared so neither the attach
                // listener nor the next bind finds an animator, and the background is set fully
                // transparent.
                levelCard.setElevation(0.0f);
                shimmerLayout.setBackgroundColor(0);
                shimmerLayout.setTag(null);
                itemChannelNameText.setTextColor(-14606047);
            }
            // The plus badge depends on the raw level value, separately from the shimmer branch
            // above.
            if (this.items.get(position).get("level").toString().equals("plus")) {
                itemPlusBadgeImage.setVisibility(0);
            } else {
                itemPlusBadgeImage.setVisibility(8);
            }
        }
        this.items.get(position).containsKey("category");
        // Request the next page when the second to last row is bound
        if (position == this.items.size() - 2 && !this.activity.isLoading) {
            this.activity.isLoading = true;
            this.activity.rememberSeenVideos(this.items);
        }
    }

    @Override
    public int getItemCount() {
        // Row 0 carries both the header and the first entry, so the count equals the list size
        // with no extra header row.
        return this.items.size();
    }
}
