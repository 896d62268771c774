/*
 * Binds search results, each a HashMap of string keys, into RecyclerView rows. A row shows a
 * thumbnail, caption, duration, views, age and author. Every third row from index 3 can carry an
 * ad slot. Author levels "pre", "pro" and "plus" get an animated gradient behind the name, and the
 * animator is kept in linearName's tag. Clicks go to VideoItemClickListener3 and
 * AdItemClickListener. Binding the last row asks SearchActivity to load more results, guarded by
 * its isSearching flag.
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

public class SearchVideoResultsAdapter extends RecyclerView.Adapter {
   final SearchActivity searchActivity;
   
   /**
    * This list is shared with the click listeners, which read it by position at click time rather
    * than at bind time.
    */
   ArrayList<HashMap<String, Object>> items;
   
   public SearchVideoResultsAdapter(SearchActivity searchActivity, ArrayList<HashMap<String, Object>> items) {
      this.searchActivity = searchActivity;
      this.items = items;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createItemHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItem((SearchVideoResultViewHolder) holder, position);
   }

   public SearchVideoResultViewHolder createItemHolder(ViewGroup parent, int pos) {
    // The viewType argument is ignored; every row inflates the same layout, and the width and
    // height are set to match the parent and to wrap content (-1, -2).
    View inflate = searchActivity.getLayoutInflater().inflate(R.layout.search_item_old_version,null);
    inflate.setLayoutParams(new RecyclerView.LayoutParams(-1,-2));
    // The shimmer stored in linearName's tag runs only while the row is attached to a window.
    inflate.findViewById(R.id.linearName).addOnAttachStateChangeListener(new AnimatorAttachListener(null));
    return new SearchVideoResultViewHolder(this, inflate);
  }

   /**
    * Views are recycled, so each branch below sets visibility, text or background in both
    * outcomes; a value left unset would show the previous item's state.
    */
   public void bindItem(SearchVideoResultViewHolder holder, final int _position) {
    View view = holder.itemView;
    HorizontalScrollView ext = (HorizontalScrollView) view.findViewById(R.id.ext);
    CardView cardview1 = (CardView) view.findViewById(R.id.cardview1);
    LinearLayout layout_ad = (LinearLayout) view.findViewById(R.id.layout_ad);
    LinearLayout linCircle3 = (LinearLayout) view.findViewById(R.id.linCircle3);
    LinearLayout linear5 = (LinearLayout) view.findViewById(R.id.linear5);
    CardView layout3 = (CardView) view.findViewById(R.id.layout3);
    CardView screen1 = (CardView) view.findViewById(R.id.screen1);
    CardView screen2 = (CardView) view.findViewById(R.id.screen2);
    TextView textview5 = (TextView) view.findViewById(R.id.textview5);
    TextView level = (TextView) view.findViewById(R.id.level);
    TextView textview6 = (TextView) view.findViewById(R.id.textview6);
    LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.layout2);
    CardView card_fill2 = (CardView) view.findViewById(R.id.card_fill2);
    LinearLayout linear12 = (LinearLayout) view.findViewById(R.id.linear12);
    LinearLayout linear_gradient = (LinearLayout) view.findViewById(R.id.linear_gradient);
    RelativeLayout relative1 = (RelativeLayout) view.findViewById(R.id.relative1);
    ImageView thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
    LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.layout1);
    TextView duration = (TextView) view.findViewById(R.id.duration);
    LinearLayout layout6 = (LinearLayout) view.findViewById(R.id.layout6);
    TextView caption = (TextView) view.findViewById(R.id.caption);
    LinearLayout layout4 = (LinearLayout) view.findViewById(R.id.layout4);
    LinearLayout layout8 = (LinearLayout) view.findViewById(R.id.layout8);
    CardView card_fill = (CardView) view.findViewById(R.id.card_fill);
    LinearLayout linear4 = (LinearLayout) view.findViewById(R.id.linear4);
    ImageView warning = (ImageView) view.findViewById(R.id.warning);
    TextView views = (TextView) view.findViewById(R.id.views);
    TextView time = (TextView) view.findViewById(R.id.time);
    LinearLayout linearName = (LinearLayout) view.findViewById(R.id.linearName);
    LinearLayout layout7 = (LinearLayout) view.findViewById(R.id.layout7);
    TextView name = (TextView) view.findViewById(R.id.name);
    ImageView title = (ImageView) view.findViewById(R.id.title);
    ImageView thumbnail_author = (ImageView) view.findViewById(R.id.thumbnail_author);
    TextView content_ads = (TextView) view.findViewById(R.id.content_ads);
    ImageView close_ads = (ImageView) view.findViewById(R.id.close_ads);
    TextView ads_title = (TextView) view.findViewById(R.id.ads_title);

    // Rounded badge with corner radius 20 and a 2 px stroke. The stroke is white at alpha 0x66
    // (about 40%) and the fill is white at alpha 0x33 (about 20%).
    duration.setBackground(new RoundedBadgeDrawable(this).applyStyle((int) 20, (int) 2, (int) 0x66FFFFFF, (int) 0x33FFFFFF));
    duration.setElevation((float)5);

    ext.setVisibility(View.GONE);

    name.setTextColor(0xFF212121);

    // Without a "type" key the warning is hidden.
    if (items.get((int)_position).containsKey("type")) {
      // The warning icon shows only for the exact string "true"; any other value hides it.
      if (items.get((int)_position).get("type").toString().equals("true")) {
        warning.setVisibility(View.VISIBLE);
      }
      else {
        warning.setVisibility(View.GONE);
      }
    }
    else {
      warning.setVisibility(View.GONE);
    }

    layout2.setOnClickListener(new VideoItemClickListener3(this, _position));

    // The ad slot applies when the position is a multiple of 3 and greater than 1, so at indexes
    // 3, 6, 9 and so on; index 0 is excluded by the second test.
    if ((int) (_position % 3) == (int) 0 && (int) (1) < _position) {
      if (searchActivity.premiumPrefs.contains("level")) {
        // Any stored level other than "plus" shows the ad; "plus" hides it.
        if (!searchActivity.premiumPrefs.getString("level","").equals("plus")) {
          layout_ad.setVisibility(View.VISIBLE);
          if (items.get((int)_position).containsKey("ads_type")) {
            // The asset GIF is requested first, then replaced below by the error icon or by the
            // real ad image.
            Glide.with(searchActivity.getApplicationContext()).load("file:///android_asset/adsmrc.gif").placeholder(R.drawable.ic_mr_round).error(R.drawable.ic_error_outline_red_24dp).into(close_ads);
            if (items.get((int)_position).get("ads_type").toString().equals("error")) {
              Glide.with(searchActivity.getApplicationContext()).clear(close_ads);
              close_ads.setImageResource(R.drawable.ic_error_outline_red_24dp);
            }
            else {
              Glide.with(searchActivity.getApplicationContext()).load(searchActivity.replaceStorageUrl(items.get((int)_position).get("ads_type").toString())).placeholder(R.drawable.ic_mr_round).error(R.drawable.ic_error_outline_red_24dp).into(close_ads);
            }
          }
          else {
            // With no "ads_type" yet, the row's position is stored in
            // searchActivity.playbackPosition before fetchAdType("mrc") is called.
            searchActivity.playbackPosition = _position;
            searchActivity.fetchAdType("mrc");
          }
          close_ads.setOnClickListener(new AdItemClickListener(this, (int) _position));
        }
        else {
          layout_ad.setVisibility(View.GONE);
        }
      }
    }
    else {
      layout_ad.setVisibility(View.GONE);
    }

    if (items.get((int)_position).containsKey("caption")) {
      caption.setText(items.get((int)_position).get("caption").toString());
    }
    else {
      caption.setText("");
    }

    if (items.get((int)_position).containsKey("id")) {
    }
    if (items.get((int)_position).containsKey("uid")) {
    }
    if (items.get((int)_position).containsKey("duration")) {
      // The duration value is parsed as a double, so a value that is not numeric throws
      // NumberFormatException here.
      duration.setText(searchActivity.formatDuration(Double.parseDouble(items.get((int)_position).get("duration").toString())));
    }
    if (items.get((int)_position).containsKey("create_at")) {
      time.setText(searchActivity.formatTimeAgo(items.get((int)_position).get("create_at").toString()));
    }

    if (items.get((int)_position).containsKey("thumbnail_url")) {
      // When "thumbnail_url" is present, the item must also have "category", because its
      // toString() is called unguarded.
      if (items.get((int)_position).get("category").toString().equals("18+")) {
        thumbnail.setImageResource(R.drawable.ic_18_round);
      }
      else {
        // URLs on the storage host go through replaceStorageUrl, and all other URLs go through
        // replaceThumbnailUrl. Both load with the "shimmer" placeholder.
        if (items.get((int)_position).get("thumbnail_url").toString().contains("https://storage.media.example/")) {
          searchActivity.loadImageWithPlaceholder(thumbnail, "shimmer", searchActivity.replaceStorageUrl(items.get((int)_position).get("thumbnail_url").toString()));
        }
        else {
          searchActivity.loadImageWithPlaceholder(thumbnail, "shimmer", searchActivity.replaceThumbnailUrl(items.get((int)_position).get("thumbnail_url").toString()));
        }
      }
    }

    if (items.get((int)_position).containsKey("view_count")) {
      searchActivity.setFormattedViews(views, Double.parseDouble(items.get((int)_position).get("view_count").toString()));
    }

    // With no "Name", the first 8 characters of "uid" are shown, so uid must have at least 8
    // characters or substring throws.
    name.setText(items.get((int)_position).containsKey("Name") ? items.get((int)_position).get("Name").toString() : items.get((int)_position).get("uid").toString().substring((int)(0), (int)(8)));

    if (items.get((int)_position).containsKey("Profile")) {
      searchActivity.loadThumbnail(thumbnail_author, "Csh", searchActivity.replaceStorageUrl(items.get((int)_position).get("Profile").toString()));
    }

    // A recycled row may still run the animator from an earlier item; it is cancelled and the tag
    // cleared so two animators never paint the same background.
    if (linearName.getTag() instanceof ValueAnimator) {
        ((ValueAnimator) linearName.getTag()).cancel();
        linearName.setTag(null);
    }
    linearName.setBackground(null);

    if (items.get((int)_position).containsKey("level")) {
        // The item's level is written into searchActivity.searchQuery and compared from there,
        // which replaces whatever that field held before.
        searchActivity.searchQuery = items.get((int) _position).get("level").toString();
        if (searchActivity.searchQuery.equals("pre")) {
            card_fill.setElevation((float) 2);
            // The colour stops at 0, 0.5 and 1 put the bright tone in the middle of the band and
            // the darker tone at both ends.
            final int[] pattern = {0xFFFFD600, 0xFFFFFF00, 0xFFFFD600};
            final Matrix shaderMatrix = new Matrix();
            // The animator runs from 0 to 1 every 2.5 s, linearly and without end, until the next
            // bind of this row cancels it through the tag.
            ValueAnimator shaderAnimator = ValueAnimator.ofFloat(0f, 1f);
            shaderAnimator.setDuration(2500);
            shaderAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shaderAnimator.setInterpolator(new LinearInterpolator());
            shaderAnimator.addUpdateListener(new ShimmerUpdateListener2(this, linearName, shaderMatrix, pattern, new float[]{0f, 0.5f, 1f}));
            shaderAnimator.start();
            name.setTextColor(0xFF212121);
            linearName.setTag(shaderAnimator);
        }
        else if (searchActivity.searchQuery.equals("pro")) {
            card_fill.setElevation((float) 2);
            final int[] pattern = {0xFF1B5E20, 0xFF00E676, 0xFF1B5E20};
            final Matrix shaderMatrix = new Matrix();
            ValueAnimator shaderAnimator = ValueAnimator.ofFloat(0f, 1f);
            shaderAnimator.setDuration(2500);
            shaderAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shaderAnimator.setInterpolator(new LinearInterpolator());
            shaderAnimator.addUpdateListener(new ShimmerUpdateListenerPro(this, linearName, shaderMatrix, pattern, new float[]{0f, 0.5f, 1f}));
            shaderAnimator.start();
            name.setTextColor(0xFFFAFAFA);
            linearName.setTag(shaderAnimator);
        }
        else if (searchActivity.searchQuery.equals("plus")) {
            card_fill.setElevation((float) 2);
            final int[] pattern = {0xFF0D47A1, 0xFF00B0FF, 0xFF0D47A1};
            final Matrix shaderMatrix = new Matrix();
            ValueAnimator shaderAnimator = ValueAnimator.ofFloat(0f, 1f);
            shaderAnimator.setDuration(2500);
            shaderAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shaderAnimator.setInterpolator(new LinearInterpolator());
            shaderAnimator.addUpdateListener(new ShimmerUpdateListenerPlus(this, linearName, shaderMatrix, pattern, new float[]{0f, 0.5f, 1f}));
            shaderAnimator.start();
            name.setTextColor(0xFFFAFAFA);
            linearName.setTag(shaderAnimator);
        }
        else {
            // Unrecognised levels get no elevation and a transparent name background; the name
            // colour stays as set near the top of the method.
            card_fill.setElevation((float) 0);
            linearName.setBackgroundColor(0x0);
            linearName.setTag(null);
        }
        // The title image is shown only for the "plus" level, independently of the shimmer chosen
        // above.
        if (items.get((int) _position).get("level").toString().equals("plus")) {
            title.setVisibility(View.VISIBLE);
        }
        else {
            title.setVisibility(View.GONE);
        }
    }
    else {
        card_fill.setElevation(0);
        title.setVisibility(View.GONE);
    }
    // Binding the final index, for example index 19 of 20 items, shows the loading indicator and
    // triggers loadMoreResults with the current search text.
    if ((double) (_position) == (double) (items.size() - 1)) {
    linCircle3.setVisibility(View.VISIBLE);
      // isSearching is set before the call, so rebinding the last row while a load is pending does
      // not start another one.
      if (!searchActivity.isSearching) {
        searchActivity.isSearching = true;
        searchActivity.loadMoreResults(searchActivity.searchInput.getText().toString());
      }
    }
    else {
        linCircle3.setVisibility(View.GONE);
    }
}

   @Override
   public int getItemCount() {
      return items.size();
   }
}
