/*
 * Binds channel video rows into a RecyclerView from a list of string-keyed maps, and reads and
 * writes shared state on the owning VisitChannelActivity. onCreateViewHolder and onBindViewHolder
 * hand off to createItemView and bindItemView. Binding fills text, counts and thumbnails from
 * whichever keys a row has, and places an ad banner on selected rows. When a row without ad data
 * is bound, the adapter records its position in activity.lastValue and asks the activity to load a
 * banner. Binding the second-to-last row calls activity.loadUserVideos once.
 */
package com.lanrator.app;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ChannelAdapter extends RecyclerView.Adapter {

	/**
	 * Rows are maps keyed by field name; a missing key leaves the matching view as the recycled
	 * view last showed it.
	 */
	ArrayList<HashMap<String, Object>> items;

	final VisitChannelActivity activity;

	public ChannelAdapter(VisitChannelActivity context, ArrayList arr) {
		activity = context;
		items = arr;
	}

	public ChannelViewHolder createItemView(ViewGroup parent, int viewType) {
		// Inflating with a null parent drops the layout root's params, so full-width, wrap-height
		// params are set by hand.
		View itemView = activity.getLayoutInflater().inflate(R.layout.videoitem, null);
		itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
		return new ChannelViewHolder(this, itemView);
	}

	public void bindItemView(ChannelViewHolder holder, int position) {
		View itemView = holder.itemView;
		CardView cardTop = itemView.findViewById(R.id.v);
		LinearLayout adsLayout = itemView.findViewById(R.id.adlnr);
		LinearLayout extraLayout = itemView.findViewById(R.id.lnr_extra);
		LinearLayout optionLayout = itemView.findViewById(R.id.option);
		LinearLayout itemLayout = itemView.findViewById(R.id.misc);
		TextView dateText = itemView.findViewById(R.id.date);
		CardView cardBottom = itemView.findViewById(R.id.card);
		LinearLayout footerLayout = itemView.findViewById(R.id.footer);
		RelativeLayout overlayLayout = itemView.findViewById(R.id.overlay);
		ImageView thumbnailView = itemView.findViewById(R.id.thumb);
		LinearLayout statsLayout = itemView.findViewById(R.id.btn);
		LinearLayout badgeLayout = itemView.findViewById(R.id.adarea);
		TextView durationText = itemView.findViewById(R.id.dur);
		TextView captionText = itemView.findViewById(R.id.title);
		TextView descriptionText = itemView.findViewById(R.id.subtitle);
		LinearLayout actionLayout = itemView.findViewById(R.id.action);
		ImageView typeIcon = itemView.findViewById(R.id.type);
		ImageView avatarView = itemView.findViewById(R.id.mg);
		TextView viewCountText = itemView.findViewById(R.id.view);
		ImageView viewIcon = itemView.findViewById(R.id.imageview1);
		TextView likesText = itemView.findViewById(R.id.lk);
		ImageView likesIcon = itemView.findViewById(R.id.imageview2);
		TextView commentCountText = itemView.findViewById(R.id.cm);
		ImageView rippleView = itemView.findViewById(R.id.av);
		TextView extraText = itemView.findViewById(R.id.infotx);
		ImageView adBanner = itemView.findViewById(R.id.ad);

		// A single empty state set matches every state, so the ripple is always #BDBDBD.
		android.content.res.ColorStateList colorStateList = new android.content.res.ColorStateList(
				new int[][]{
						new int[]{}
				},
				new int[]{
						Color.parseColor("#BDBDBD")
				}
		);
		// No content or mask layer is given, and the view is set GONE just below.
		android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(colorStateList, null, null);
		rippleView.setBackground(rippleDrawable);
		extraLayout.setVisibility(View.GONE);
		// A new drawable is built on each bind: 20px corners and a 2px stroke, with white at alpha
		// 0x66 (about 40%) for the stroke and 0x33 (about 20%) for the fill.
		durationText.setBackground(new RoundedStrokeDrawable(this).styled(20, 2, 0x66ffffff, 0x33ffffff));
		rippleView.setVisibility(View.GONE);
		// Without a "type" key, the icon keeps the visibility the recycled view had.
		if (items.get((int) (position)).containsKey("type")) {
			typeIcon.setVisibility(items.get((int) (position)).get("type").toString().equals("true") ? View.VISIBLE : View.GONE);
		}
		// The listener captures the position at bind time.
		itemLayout.setOnClickListener(new VideoItemClickListener2(this, position));
		// Ad row on every third item and on the last one
		if ((position % 3 == 0 && 1 < position) || position == items.size() - 1) {
			// For the check above: with 10 rows, positions 3, 6 and 9 qualify, and 9 is also the
			// last; with 3 rows, only position 2 does. The "plus" level hides ads, and when no
			// level is stored at all, the ad row's visibility is left unchanged.
			if (activity.premiumPrefs.contains("level")) {
				if (!activity.premiumPrefs.getString("level", "").equals("plus")) {
					adsLayout.setVisibility(View.VISIBLE);
					if (items.get((int) (position)).containsKey("ads_type")) {
						if (items.get((int) (position)).get("ads_type").toString().equals("error")) {
							// "error" is the marker the ad reply callback writes, so a close icon
							// stands in for the banner.
							adBanner.setImageResource(R.drawable.ic_mtrl_chips_close_pressed);
						} else {
							// The stored banner address goes through rewriteStorageUrl; Glide
							// shows the shimmer while loading and a close-circle icon on failure.
							com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(activity.rewriteStorageUrl(items.get((int) (position)).get("ads_type").toString())).placeholder(R.drawable.shimer_animation).error(R.drawable.ic_mtrl_chip_close_circle).into(adBanner);
						}
						adBanner.setOnClickListener(new AdLinkClickListener2(this, position));
					} else {
						// An asset gif fills the slot until the banner reply arrives.
						com.bumptech.glide.Glide.with(activity.getApplicationContext()).load("file:///android_asset/adsbanner.gif").placeholder(R.drawable.shimer_animation).error(R.drawable.ic_mtrl_chip_close_circle).into(adBanner);
						// Only one pending index is kept, so if two ad rows bind before a reply,
						// that reply goes to the later one.
						activity.lastValue = (double) (position);
						activity.loadBanner("banner");
					}
				} else {
					adsLayout.setVisibility(View.GONE);
				}
			}
		} else {
			adsLayout.setVisibility(View.GONE);
		}
		if (items.get((int) (position)).containsKey("caption")) {
			captionText.setText(items.get((int) (position)).get("caption").toString());
		}
		if (items.get((int) (position)).containsKey("description")) {
			// Descriptions over 35 characters are cut: a 40-character text shows its first 35 plus
			// "...", which makes 38 characters in all.
			descriptionText.setText(items.get((int) (position)).get("description").toString().length() > 35 ? items.get((int) (position)).get("description").toString().substring((int) (0), (int) (35)).concat("...") : items.get((int) (position)).get("description").toString());
		}
		if (items.get((int) (position)).containsKey("id")) {
		}
		if (items.get((int) (position)).containsKey("uid")) {
		}
		if (items.get((int) (position)).containsKey("duration")) {
			// parseDouble throws on non-numeric text, which would fail the bind.
			durationText.setText(activity.formatDuration(Double.parseDouble(items.get((int) (position)).get("duration").toString())));
		}
		if (items.get((int) (position)).containsKey("create_at")) {
			dateText.setText(activity.timeAgo(items.get((int) (position)).get("create_at").toString()));
		}
		if (items.get((int) (position)).containsKey("thumbnail_url")) {
			// A row with a thumbnail must also have "category"; "18+" rows show a fixed preview
			// image instead of loading one.
			if (items.get((int) (position)).get("category").toString().equals("18+")) {
				thumbnailView.setImageResource(R.drawable.dv_preview);
			} else {
				// Addresses on the video storage host are rewritten by rewriteStorageUrl, and all
				// others by rewriteThumbnailUrl.
				activity.loadImageWithPlaceholder(thumbnailView, "shimmer", items.get((int) (position)).get("thumbnail_url").toString().contains("https://storage.video-host.example/") ? activity.rewriteStorageUrl(items.get((int) (position)).get("thumbnail_url").toString()) : activity.rewriteThumbnailUrl(items.get((int) (position)).get("thumbnail_url").toString()));
			}
		}
		if (items.get((int) (position)).containsKey("view_count")) {
			activity.formatCount(viewCountText, Double.parseDouble(items.get((int) (position)).get("view_count").toString()));
		}
		if (items.get((int) (position)).containsKey("likes")) {
			activity.formatCount(likesText, Double.parseDouble(items.get((int) (position)).get("likes").toString()));
		}
		if (items.get((int) (position)).containsKey("comment_count")) {
			activity.formatCount(commentCountText, Double.parseDouble(items.get((int) (position)).get("comment_count").toString()));
		}
		// Setting the flag before the call makes this a one-shot trigger: rebinding the row does
		// not call loadUserVideos again while the flag stays true. For example, with 20 rows,
		// binding position 18 fires it.
		if (items.size() - 2 == position && !activity.isPremium) {
			activity.isPremium = true;
			activity.loadUserVideos();
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast is needed because the adapter is declared with the raw ViewHolder type; every
		// holder comes from createItemView.
		ChannelAdapter.this.bindItemView((ChannelViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return ChannelAdapter.this.createItemView(parent, viewType);
	}
}
