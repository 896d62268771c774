package com.lanrator.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds the profile's own video rows (the row layout of ChannelAdapter). A tap opens the video;
 * binding the second-to-last row loads the next page once. As in ChannelAdapter, every third row
 * and the last one carry a banner ad for users whose level is not "plus"; AdsResponseHandler fills
 * the row at lastValue, and a tap on the ad opens its link.
 */
public class ProfileVideoAdapter extends RecyclerView.Adapter {

	ArrayList<HashMap<String, Object>> items;

	final VideoFeedFragment fragment;

	public ProfileVideoAdapter(VideoFeedFragment fragment, ArrayList arr) {
		this.fragment = fragment;
		items = arr;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = fragment.getLayoutInflater().inflate(R.layout.videoitem, null);
		itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
		return new RecyclerView.ViewHolder(itemView) {};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		View itemView = holder.itemView;
		LinearLayout itemLayout = itemView.findViewById(R.id.misc);
		TextView dateText = itemView.findViewById(R.id.date);
		ImageView thumbnailView = itemView.findViewById(R.id.thumb);
		TextView durationText = itemView.findViewById(R.id.dur);
		TextView captionText = itemView.findViewById(R.id.title);
		TextView viewCountText = itemView.findViewById(R.id.view);
		TextView likesText = itemView.findViewById(R.id.lk);
		TextView commentCountText = itemView.findViewById(R.id.cm);
		LinearLayout adsLayout = itemView.findViewById(R.id.adlnr);
		ImageView adBanner = itemView.findViewById(R.id.ad);
		final HashMap<String, Object> item = items.get(position);
		itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.openVideo(position, items);
			}
		});
		adsLayout.setVisibility(View.GONE);
		if (((position % 3 == 0 && 1 < position) || position == items.size() - 1)
				&& fragment.premiumPrefs.contains("level") && !fragment.premiumPrefs.getString("level", "").equals("plus")) {
			adsLayout.setVisibility(View.VISIBLE);
			if (item.containsKey("ads_type")) {
				if (item.get("ads_type").toString().equals("error")) {
					adBanner.setImageResource(R.drawable.shimer_animation);
				} else {
					com.bumptech.glide.Glide.with(fragment.getContext().getApplicationContext()).load(fragment.replaceStorageUrl(item.get("ads_type").toString())).placeholder(R.drawable.shimer_animation).into(adBanner);
				}
				adBanner.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						fragment.detailIntent.setAction(android.content.Intent.ACTION_VIEW);
						fragment.detailIntent.setData(android.net.Uri.parse(item.get("direct_link").toString()));
						fragment.startActivity(fragment.detailIntent);
						if (item.containsKey("ads_id")) {
							fragment.recordAdImpression(item.get("ads_id").toString());
						}
					}
				});
			} else {
				fragment.lastValue = position;
				fragment.recordBannerView("banner");
			}
		}
		if (item.containsKey("caption")) {
			captionText.setText(item.get("caption").toString());
		}
		if (item.containsKey("duration")) {
			durationText.setText(fragment.formatDuration(Double.parseDouble(item.get("duration").toString())));
		}
		if (item.containsKey("create_at")) {
			dateText.setText(fragment.timeAgo(item.get("create_at").toString()));
		}
		if (item.containsKey("thumbnail_url")) {
			fragment.loadThumbnail(thumbnailView, "shimmer", fragment.replaceThumbnailUrl(fragment.replaceStorageUrl(item.get("thumbnail_url").toString())));
		}
		if (item.containsKey("view_count")) {
			fragment.setCompactCount(viewCountText, Double.parseDouble(item.get("view_count").toString()));
		}
		if (item.containsKey("likes")) {
			fragment.setCompactCount(likesText, Double.parseDouble(item.get("likes").toString()));
		}
		if (item.containsKey("comment_count")) {
			fragment.setCompactCount(commentCountText, Double.parseDouble(item.get("comment_count").toString()));
		}
		if (items.size() - 2 == position && !fragment.isLoading) {
			fragment.isLoading = true;
			fragment.loadVideoPage(items.size());
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
