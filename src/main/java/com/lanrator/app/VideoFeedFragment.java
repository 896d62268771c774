/*
 * Shows the stored user's profile screen (name, avatar, crew and like counts, and a paged list of
 * their videos) and sends the HTTP calls that fill and change it. onCreateView inflates the
 * layout, initViews binds views, opens SharedPreferences files and pairs each ApiRequest with a
 * handler object, and setupUi loads the map.txt character table, turns keys and addresses into
 * usable strings through decodeText, then fires the first requests, preferring values already
 * cached in preferences. Every request method reads the key, token and address strings that
 * setupUi sets, so none should run before it. Responses go to handler classes built with this
 * fragment, and small helpers format counts, durations, ages and image addresses.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

import okhttp3.OkHttpClient;

public class VideoFeedFragment extends Fragment {
	
	/**
	 * Created with the fragment and cancelled in onDestroy, which ends the background thread a
	 * java.util.Timer starts.
	 */
	private Timer _timer = new Timer();
	
	private RelativeLayout rootLayout;
	SwipeRefreshLayout swipeRefresh;
	private LinearLayout topLayout;
	private LinearLayout bottomBar;
	LinearLayout listLayout;
	RecyclerView videoList;
	SharedPreferences profilePrefs;
	private SharedPreferences userLikePrefs;
	private SharedPreferences userVideoPrefs;
	private SharedPreferences followerPrefs;
	private ApiRequest videoRequest;
	private ApiCallback videoCallback;
	SharedPreferences tokenPrefs;
	private ApiRequest userVideosRequest;
	private ApiCallback userVideosCallback;
	private ApiRequest extraRequest;
	private ApiCallback extraCallback;
	private ApiRequest videoActionRequest;
	private ApiCallback videoActionCallback;
	private SharedPreferences dataPrefs;
	private ApiRequest postFetchRequest;
	private ApiCallback postFetchCallback;
	private ApiRequest creatorFollowRequest;
	private ApiCallback creatorFollowCallback;
	SharedPreferences dataSharePrefs;
	private ApiRequest totalsRequest;
	private ApiCallback totalsCallback;
	private ApiRequest bannerRequest;
	private ApiCallback bannerCallback;
	private ApiRequest adRequest;
	ImageView profileImage;
	private LinearLayout shareLayout;
	private LinearLayout commentLayout;
	private LinearLayout profileLayout;
	CardView adCard;
	private ImageView menuButton;
	LinearLayout followLayout;
	TextView nameText;
	ImageView badgeIcon;
	private LinearLayout premiumButton;
	private LinearLayout dashboardButton;
	private LinearLayout adsButton;
	private LinearLayout promoButton;
	private LinearLayout proxyButton;
	private TextView likesLabel;
	TextView viewsText;
	private TextView commentsLabel;
	TextView crewCountText;
	private TextView followersLabel;
	TextView likesCountText;
	private ImageView shareIcon;
	private TextView earningsText;
	SharedPreferences namePrefs;
	AlertDialog.Builder dialogBuilder;
	private ApiCallback adsCallbackB;
	SharedPreferences premiumPrefs;
	private SharedPreferences proxyPrefs;
	private ApiRequest adsRequest;
	private ApiCallback adsCallbackC;
	private double currentCount = (double) 0;
	
	private String cachedName = "";
	private String cachedToken = "";
	
	/**
	 * Read from the "User token" preferences in setupUi; it serves as the user id in request
	 * bodies and filters, while accessToken is what goes after "Bearer" in the Authorization
	 * header.
	 */
	String token = "";
	private double suffixIndex = 0;
	
	private String formatPattern = "";
	private HashMap<String, Object> unusedCache = new HashMap<>();
	
	private String pendingUrl = "";
	private HashMap<String, Object> unusedList = new HashMap<>();
	private HashMap<String, Object> unusedMap = new HashMap<>();
	private double unusedLong = (double) 0;
	private double unusedDouble = (double) 0;
	private HashMap<String, Object> unusedMapB = new HashMap<>();
	private String unusedText = "";
	private double unusedValueA = (double) 0;
	private double unusedValueB = (double) 0;
	
	private String unusedText2 = "";
	boolean isLoading = false;
	private String unusedTextC = "";
	
	private String apiKey = "";
	private String baseUrl = "";
	private String restPath = "";
	private String accessToken = "";
	private String refreshToken = "";
	/**
	 * A new map is assigned here by each request method before it is filled, so a request already
	 * handed the previous map does not see the next call's entries.
	 */
	private HashMap<String, Object> requestBody = new HashMap<>();
	
	String userId = "";
	private String unusedTextD = "";
	
	private HashMap<String, Object> headers = new HashMap<>();
	private HashMap<String, Object> params = new HashMap<>();
	double lastValue = (double) 0;
	HashMap<String, Object> reservedMap = new HashMap<>();
	
	/**
	 * Filled by loadTranslations: translationMap maps key to value, reverseTranslationMap maps
	 * value back to key and is the table decodeText reads.
	 */
	private HashMap<String, Object> translationMap = new HashMap<>();
	private HashMap<String, Object> reverseTranslationMap = new HashMap<>();
	String userTag = "";
	private String anonApiKey = "";
	private String adsUrl = "";
	HashMap<String, Object> unusedMapC = new HashMap<>();
	private String storageUrl = "";
	private String thumbnailUrl = "";
	/**
	 * The count formatters append "", K, M, B and T on every call, but their index is capped at 4,
	 * so only the first five entries are ever read and the chosen suffix is the same on every
	 * call.
	 */
	private ArrayList<String> countSuffixes = new ArrayList<>();
	ArrayList<HashMap<String, Object>> topVideos = new ArrayList<>();
	/**
	 * Its size is the row_offset that loadInitialVideos sends, so with an empty list the first
	 * request starts at row 0.
	 */
	ArrayList<HashMap<String, Object>> loadedVideos = new ArrayList<>();
	ArrayList<HashMap<String, Object>> featuredVideos = new ArrayList<>();
	ArrayList<HashMap<String, Object>> likedVideos = new ArrayList<>();
	ArrayList<HashMap<String, Object>> notificationList = new ArrayList<>();
	/**
	 * Reused by every openVideo call, so an extra put on it earlier stays until a later call
	 * overwrites that key.
	 */
	Intent playIntent = new Intent();
	private Calendar calendar = Calendar.getInstance();
	private Calendar calendarTemp = Calendar.getInstance();
	private ObjectAnimator spinAnimator = new ObjectAnimator();
	Intent detailIntent = new Intent();
	
	/**
	 * Binds every view of the inflated layout, opens the preference files and builds the request
	 * objects and their handlers; setupUi depends on all of these being set first.
	 */
	private void initViews(final Bundle savedInstanceState, final View _v) {
		rootLayout = _v.findViewById(R.id.rootLayout);
		swipeRefresh = _v.findViewById(R.id.swipe_refresh);
		topLayout = _v.findViewById(R.id.topLayout);
		bottomBar = _v.findViewById(R.id.bottomBar);
		listLayout = _v.findViewById(R.id.list_layout);
		videoList = _v.findViewById(R.id.video_list);
		profileImage = _v.findViewById(R.id.profile_image);
		shareLayout = _v.findViewById(R.id.share_layout);
		commentLayout = _v.findViewById(R.id.comment_layout);
		profileLayout = _v.findViewById(R.id.profile_layout);
		adCard = _v.findViewById(R.id.ad_card);
		menuButton = _v.findViewById(R.id.menu_button);
		followLayout = _v.findViewById(R.id.follow_layout);
		nameText = _v.findViewById(R.id.name_text);
		badgeIcon = _v.findViewById(R.id.badge_icon);
		premiumButton = _v.findViewById(R.id.premium_button);
		dashboardButton = _v.findViewById(R.id.dashboard_button);
		adsButton = _v.findViewById(R.id.ads_button);
		promoButton = _v.findViewById(R.id.promo_button);
		proxyButton = _v.findViewById(R.id.proxy_button);
		likesLabel = _v.findViewById(R.id.likes_label);
		viewsText = _v.findViewById(R.id.views_text);
		commentsLabel = _v.findViewById(R.id.comments_label);
		crewCountText = _v.findViewById(R.id.crew_count_text);
		followersLabel = _v.findViewById(R.id.followers_label);
		likesCountText = _v.findViewById(R.id.likes_count_text);
		shareIcon = _v.findViewById(R.id.share_icon);
		earningsText = _v.findViewById(R.id.earnings_text);
		namePrefs = getContext().getSharedPreferences("Name_share", Activity.MODE_PRIVATE);
		dialogBuilder = new AlertDialog.Builder(getActivity());
		profilePrefs = getContext().getSharedPreferences("p", Activity.MODE_PRIVATE);
		userLikePrefs = getContext().getSharedPreferences("userlike", Activity.MODE_PRIVATE);
		userVideoPrefs = getContext().getSharedPreferences("User_Video", Activity.MODE_PRIVATE);
		followerPrefs = getContext().getSharedPreferences("follower", Activity.MODE_PRIVATE);
		// Each ApiRequest is given the fragment's context cast to Activity, so this fragment must
		// be hosted by an Activity or the cast throws ClassCastException.
		videoRequest = new ApiRequest((Activity) getContext());
		tokenPrefs = getContext().getSharedPreferences("User token", Activity.MODE_PRIVATE);
		userVideosRequest = new ApiRequest((Activity) getContext());
		extraRequest = new ApiRequest((Activity) getContext());
		videoActionRequest = new ApiRequest((Activity) getContext());
		dataPrefs = getContext().getSharedPreferences("data analysis", Activity.MODE_PRIVATE);
		postFetchRequest = new ApiRequest((Activity) getContext());
		creatorFollowRequest = new ApiRequest((Activity) getContext());
		dataSharePrefs = getContext().getSharedPreferences("datashare", Activity.MODE_PRIVATE);
		totalsRequest = new ApiRequest((Activity) getContext());
		bannerRequest = new ApiRequest((Activity) getContext());
		adRequest = new ApiRequest((Activity) getContext());
		premiumPrefs = getContext().getSharedPreferences("Premium share", Activity.MODE_PRIVATE);
		proxyPrefs = getContext().getSharedPreferences("Proxy_link", Activity.MODE_PRIVATE);
		adsRequest = new ApiRequest((Activity) getContext());
		
		// Scroll, click and refresh listeners receive this fragment so they can call back into its
		// public methods and fields.
		videoList.addOnScrollListener(new ScrollStateListener(this));
		
		menuButton.setOnClickListener(new OpenProfileSettingsListener(this));
		
		premiumButton.setOnClickListener(new NoopClickListener(this));
		
		// Each handler assigned below is the one a request method later passes to send;
		// onCreateView calls initViews before setupUi, so none is null when the first requests go
		// out.
		videoCallback = new ProfileResponseHandler(this);
		
		userVideosCallback = new ListResponseHandler2(this);
		
		// extraCallback, videoActionCallback and adsCallbackC each get their own
		// EmptyResponseHandler instance rather than sharing one.
		extraCallback = new EmptyResponseHandler(this);
		
		videoActionCallback = new EmptyResponseHandler(this);
		
		postFetchCallback = new VideoFetchCallback2(this);
		
		creatorFollowCallback = new CreatorTotalsCallback(this);
		
		totalsCallback = new CrewResponseHandler(this);
		
		bannerCallback = new AdsResponseHandler(this);
		
		adsCallbackB = new NoopResponseHandler(this);
		
		adsCallbackC = new EmptyResponseHandler(this);
	}
	
	/**
	 * Styles the screen, fills the name from preferences, sets the keys and addresses, then starts
	 * the profile, count and video requests; the order of the steps below matters.
	 */
	private void setupUi() {
		// Must run first: every decodeText call below looks characters up in the reverse table it
		// fills, and with an empty table decodeText returns its input unchanged.
		loadTranslations();
		int[] bgColors = {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
		GradientDrawable gradDraw = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, bgColors);
		// Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
		// the two bottom corners are rounded, by 31 px.
		gradDraw.setCornerRadii(new float[] { (float)0, (float)0, (float)0, (float)0, (float)31, (float)31, (float)31, (float)31 });
		gradDraw.setStroke((int)0, Color.parseColor("#000000"));
		bottomBar.setElevation((float)12);
		bottomBar.setBackground(gradDraw);
		// The saved display name wins; without one the first eight characters of the token are
		// shown instead.
		if (namePrefs.contains("name")) {
			nameText.setText(namePrefs.getString("name", ""));
		} else {
			if (tokenPrefs.contains("token")) {
				// substring(0, 8) throws StringIndexOutOfBoundsException if the stored token is
				// shorter than eight characters.
				nameText.setText(tokenPrefs.getString("token", "").substring((int)(0), (int)(8)));
			}
		}
		ColorStateList csl = new ColorStateList( new int[][] {new int[]{}}, new int[] { Color.parseColor("#BDBDBD")});
		// With no content and no mask drawable the ripple is unbounded, so it is drawn past the
		// button's bounds.
		RippleDrawable rp = new RippleDrawable(csl,null,null);
		menuButton.setBackground(rp);
		// Hidden by default; animateBadge makes it visible only for the "plus" level.
		badgeIcon.setVisibility(View.GONE);
		profileLayout.setVisibility(View.VISIBLE);
		// anonApiKey and adsUrl are decoded from the same literals as apiKey and baseUrl, so each
		// pair holds equal strings.
		apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		restPath = decodeText("\u1041\u1013\u1004\u1012 \u101e\u1000\u1014\u1000");
		token = tokenPrefs.getString("token", "");
		accessToken = tokenPrefs.getString("access_token", "");
		refreshToken = tokenPrefs.getString("refresh_token", "");
		anonApiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		adsUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// The token is passed as the id that fetchVideo filters on.
		fetchVideo(token);
		postEmptyRequest(token);
		// A cached crew count is shown at once and no request is sent; Double.parseDouble throws
		// NumberFormatException if the stored string is not a number.
		if (dataSharePrefs.contains("crew")) {
			setCountText(crewCountText, Double.parseDouble(dataSharePrefs.getString("crew", "")));
		} else {
			loadCreatorTotals(token);
		}
		// A missing cached likes count triggers createPost rather than a totals request.
		if (dataSharePrefs.contains("likes")) {
			setCountText(likesCountText, Double.parseDouble(dataSharePrefs.getString("likes", "")));
		} else {
			createPost(token);
		}
		// Both the name and the Profile address must be cached to skip the network; the avatar
		// address is rewritten through replaceStorageUrl, logo1 shows while loading and logo2 on
		// failure.
		if (namePrefs.contains("name") && profilePrefs.contains("Profile")) {
			nameText.setText(namePrefs.getString("name", ""));
			Glide.with(getContext().getApplicationContext()).load(replaceStorageUrl(profilePrefs.getString("Profile", ""))).placeholder(R.drawable.logo1).error(R.drawable.logo2).into(profileImage);
		} else {
			loadProfileVideos();
		}
		// Runs on every setupUi call regardless of the cached values above.
		loadInitialVideos();
		swipeRefresh.setOnRefreshListener(new RefreshListener2(this));
	}
	
	/**
	 * Returns the host activity, which is null while the fragment is not attached.
	 */
	public Context contextOf(Fragment _fragment) {
		return _fragment.getActivity();
	}
	
	/**
	 * Turns milliseconds into mm:ss, or hh:mm:ss once there is at least one hour: 3,725,000 ms
	 * gives 3725 s, so "01:02:05", and 65,000 ms gives "01:05".
	 */
	public String formatDuration (double _duration) {
		// The cast applies to the duration before the division, so the division is on longs and
		// drops fractions: 1,999 ms counts as 1 s.
		long seconds = (long) _duration / 1000;
		long secs = seconds % 60;
		long mins = (seconds / 60) % 60;
		// Hours wrap at 24, so 25 hours shows as "01:00:00".
		long hours = (seconds / 3600) % 24;
		String result = "";
		if (hours > 0) {
			result = String.format("%02d:%02d:%02d", hours, mins, secs);
		} else {
			result = String.format("%02d:%02d", mins, secs);
		}
		return result;
	}
	
	/**
	 * Requests the profile row whose id equals the token, with the user's access token as bearer;
	 * videoCallback handles the reply.
	 */
	public void loadProfileVideos() {
		HashMap<String, Object> requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer ".concat(accessToken));
		videoRequest.setHeaders(requestHeaders);
		// The address is baseUrl, then restPath, then "?id=eq." and the raw token, with no URL
		// encoding of the token.
		videoRequest.send("GET", baseUrl.concat(restPath.concat("?".concat("id".concat("=eq.".concat(token))))), "Video", videoCallback
		);
	}
	
	/**
	 * Opens VideoplayerviewActivity for the entry at the given position, copying its fields into
	 * extras; the position is truncated to int.
	 */
	public void openVideo (double _position, ArrayList<HashMap<String, Object>> _list) {
		playIntent.setClass(getContext().getApplicationContext(), VideoplayerviewActivity.class);
		// Each key read with get(...).toString() here and below (url, id, caption, uid, likes,
		// view_count, level, description, category, comment_count) must be present, or a
		// NullPointerException is thrown.
		playIntent.putExtra("url", _list.get((int)_position).get("url").toString());
		playIntent.putExtra("key", _list.get((int)_position).get("id").toString());
		playIntent.putExtra("caption", _list.get((int)_position).get("caption").toString());
		if (_list.get((int)_position).containsKey("Name")) {
			playIntent.putExtra("Name", _list.get((int)_position).get("Name").toString());
		} else {
			// Without a Name the first eight characters of uid are used, so uid must be at least
			// eight characters long.
			playIntent.putExtra("Name", _list.get((int)_position).get("uid").toString().substring((int)(0), (int)(8)));
		}
		// When the entry has no Profile, no Profile extra is put, so one left on the reused
		// playIntent by an earlier call is still sent.
		if (_list.get((int)_position).containsKey("Profile")) {
			playIntent.putExtra("Profile", _list.get((int)_position).get("Profile").toString());
		}
		playIntent.putExtra("like", _list.get((int)_position).get("likes").toString());
		playIntent.putExtra("viewer", _list.get((int)_position).get("view_count").toString());
		playIntent.putExtra("uid", _list.get((int)_position).get("uid").toString());
		playIntent.putExtra("level", _list.get((int)_position).get("level").toString());
		playIntent.putExtra("description", _list.get((int)_position).get("description").toString());
		playIntent.putExtra("category", _list.get((int)_position).get("category").toString());
		playIntent.putExtra("comment", _list.get((int)_position).get("comment_count").toString());
		startActivity(playIntent);
	}
	
	
	/**
	 * Starts an endless animation on the view for the "pre", "pro" and "plus" levels and sets the
	 * text colour; any other level changes nothing, including the badge icon's visibility.
	 */
	public void animateBadge(final View view, final TextView text_view, final String level) {
		if (level.equals("pre")) {
			badgeIcon.setVisibility(View.GONE);
			int colors[] = {0xFFFFD600, 0xFFFFFF00, 0xFFFFD600};
			float pointArray[] = {0.0f, 0.5f, 1.0f};
			Matrix m = new Matrix();
			// Animates 0 to 1 over 2500 ms, repeating forever with a linear interpolator; nothing
			// in this method stops it, so each call adds another running animator.
			android.animation.ValueAnimator VA = android.animation.ValueAnimator.ofFloat(0.0f, 1.0f);
			{
				VA.setDuration(2500);
				VA.setRepeatCount(android.animation.ValueAnimator.INFINITE);
				VA.setInterpolator(new android.view.animation.LinearInterpolator());
			}
			// Both update listeners share one Matrix and the same three colours placed at 0, 0.5
			// and 1.
			VA.addUpdateListener(new GradientRectAnimator(this, view, m, colors, pointArray));
			VA.addUpdateListener(new GradientRoundAnimator(this, view, m, colors, pointArray));
			VA.start();
			text_view.setTextColor(0xFF212121);
		} else {
			if (level.equals("pro")) {
				badgeIcon.setVisibility(View.GONE);
				int colors[] = {0xFF1B5E20, 0xFF00E676, 0xFF1B5E20};
				float pointArray[] = {0.0f, 0.5f, 1.0f};
				Matrix m = new Matrix();
				android.animation.ValueAnimator VA = android.animation.ValueAnimator.ofFloat(0.0f, 1.0f);
				{
					VA.setDuration(2500);
					VA.setRepeatCount(android.animation.ValueAnimator.INFINITE);
					VA.setInterpolator(new android.view.animation.LinearInterpolator());
				}
				VA.addUpdateListener(new ShimmerRectAnimator(this, view, m, colors, pointArray));
				VA.addUpdateListener(new ShimmerRoundAnimator(this, view, m, colors, pointArray));
				VA.start();
				text_view.setTextColor(0xFFFAFAFA);
			} else {
				// Only this level makes badgeIcon visible; "pre" and "pro" hide it.
				if (level.equals("plus")) {
					text_view.setTextColor(0xFFFAFAFA);
					int colors[] = {0xFF0D47A1, 0xFF00B0FF, 0xFF0D47A1};
					float pointArray[] = {0.0f, 0.5f, 1.0f};
					Matrix m = new Matrix();
					android.animation.ValueAnimator VA = android.animation.ValueAnimator.ofFloat(0.0f, 1.0f);
					{
						VA.setDuration(2500);
						VA.setRepeatCount(android.animation.ValueAnimator.INFINITE);
						VA.setInterpolator(new android.view.animation.LinearInterpolator());
					}
					VA.addUpdateListener(new PulseRectAnimator(this, view, m, colors, pointArray));
					VA.addUpdateListener(new PulseRoundAnimator(this, view, m, colors, pointArray));
					VA.start();
					badgeIcon.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	
	/**
	 * Loads the image address into the view with fitCenter, showing the drawable named image_name
	 * as a thumbnail meanwhile; getIdentifier returns 0 when no drawable has that name.
	 */
	public void loadDrawableImage(final ImageView image_view, final String image_name, final String image_link) {
		
		com.bumptech.glide.Glide.with(contextOf(VideoFeedFragment.this)).load(image_link).thumbnail(Glide.with(contextOf(VideoFeedFragment.this)).load(contextOf(VideoFeedFragment.this).getResources().getIdentifier(image_name, "drawable", contextOf(VideoFeedFragment.this).getPackageName()))).fitCenter().into(image_view);
	}
	
	
	/**
	 * Shortens a count to at most two decimals with a suffix: 1,234,567 has 7 digits, (7 - 1) / 3
	 * = 2 picks "M", and 1,234,567 / 1000² formats as "1.23M".
	 */
	public void setCountText(final TextView textview, final double number) {
		countSuffixes.add("");
		countSuffixes.add("K");
		countSuffixes.add("M");
		countSuffixes.add("B");
		countSuffixes.add("T");
		String string_number = String.valueOf((long)(number));
		// The division is integer division on the digit count before Math.floor; numbers of 16 or
		// more digits are capped to index 4 ("T").
		suffixIndex = Math.floor((string_number.length() - 1) / 3);
		if ((suffixIndex > 4)) {
			suffixIndex = 4;
		}
		// The suffix is appended to the DecimalFormat pattern, so it is printed after the number;
		// rounding can reach the next unit, as 999,999 shows "1,000K".
		formatPattern = "###,###.##".concat(countSuffixes.get((int)(suffixIndex)));
		textview.setText(new DecimalFormat(formatPattern).format(number / Math.pow(1000, suffixIndex)));
	}
	
	
	/**
	 * Sends a POST with creator_id set to the given id; setupUi calls it with the token when no
	 * likes count is cached, and creatorFollowCallback handles the reply.
	 */
	public void createPost(final String postUid) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		requestBody = new HashMap<>();
		requestBody.put("creator_id", postUid);
		creatorFollowRequest.setHeaders(headers);
		creatorFollowRequest.setBody(requestBody, (int)(1));
		creatorFollowRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1014\u100f\u1014\u1000\u100c(\u100c\u1008\u100b\u1004\u1013")), "post", creatorFollowCallback
		);
	}
	
	
	/**
	 * Records an ad event with the distribution id, the user's token and the ad type;
	 * authenticates with anonApiKey as both apikey and bearer, so it does not depend on the stored
	 * access token.
	 */
	public void recordAdEvent(final String adType, final String distributionId) {
		headers = new HashMap<>();
		headers.put("apikey", anonApiKey);
		headers.put("Authorization", "Bearer ".concat(anonApiKey));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_dist_id", distributionId);
		params.put("p_user_id", token);
		params.put("p_ads_type", adType);
		adRequest.setHeaders(headers);
		adRequest.setBody(params, (int)(1));
		adRequest.send("POST", adsUrl.concat(decodeText("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017")), "", adsCallbackB
		);
	}
	
	
	/**
	 * Asks for the first page of the user's videos: up to 7 rows starting after the ones already
	 * in loadedVideos.
	 */
	public void loadInitialVideos() {
		HashMap<String, Object> requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer ".concat(accessToken));
		requestHeaders.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("uid", token);
		// The first page is 7 rows while loadVideoPage asks for 5, so later offsets must come from
		// the caller.
		params.put("row_limit", 7);
		params.put("row_offset", loadedVideos.size());
		userVideosRequest.setHeaders(requestHeaders);
		userVideosRequest.setBody(params, (int)(1));
		userVideosRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1016\u1008\u1003\u1004\u100f\u1013")), "intial", userVideosCallback
		);
	}
	
	
	/**
	 * Asks for 5 more of the user's videos from the given offset, truncated to int; it reuses
	 * userVideosRequest and userVideosCallback, replacing the headers and body set by
	 * loadInitialVideos.
	 */
	public void loadVideoPage(final double rowOffset) {
		HashMap<String, Object> requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer ".concat(accessToken));
		requestHeaders.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("uid", token);
		params.put("row_limit", 5);
		params.put("row_offset", (int) rowOffset);
		userVideosRequest.setHeaders(requestHeaders);
		userVideosRequest.setBody(params, (int)(1));
		userVideosRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1016\u1008\u1003\u1004\u100f\u1013")), "Video Get User", userVideosCallback
		);
	}
	
	
	/**
	 * Loads a 640×360 center-cropped image with a 10% size thumbnail first, caching both source
	 * and resized data on disk; the placeholder is a drawable looked up by name.
	 */
	public void loadThumbnail(final ImageView image_view, final String placeholder, final String url) {
		
		Glide.with(getContext()).load(url).placeholder(getContext().getResources().getIdentifier(placeholder, "drawable", getContext().getPackageName())).thumbnail((float)(0.1)).diskCacheStrategy(DiskCacheStrategy.ALL).override(640, 360).centerCrop().into(image_view);
	}
	
	
	/**
	 * Works the same as setCountText: 15,000 has 5 digits, index 1 gives "K", shown as "15K".
	 */
	public void setCompactCount(final TextView textview, final double number) {
		countSuffixes.add("");
		countSuffixes.add("K");
		countSuffixes.add("M");
		countSuffixes.add("B");
		countSuffixes.add("T");
		String string_number = String.valueOf((long)(number));
		suffixIndex = Math.floor((string_number.length() - 1) / 3);
		if ((suffixIndex > 4)) {
			suffixIndex = 4;
		}
		formatPattern = "###,###.##".concat(countSuffixes.get((int)(suffixIndex)));
		textview.setText(new DecimalFormat(formatPattern).format(number / Math.pow(1000, suffixIndex)));
	}
	
	
	/**
	 * POSTs target_creator_uid for the given creator; setupUi uses it when no crew count is
	 * cached, and totalsCallback handles the reply.
	 */
	public void loadCreatorTotals(final String creatorUid) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("target_creator_uid", creatorUid);
		totalsRequest.setHeaders(headers);
		totalsRequest.setBody(params, (int)(1));
		totalsRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1014\u100f\u1014\u1000\u100c(\u1002\u1012\u1004\u1017(\u1002\u100f\u1015\u100e\u1014")), "total", totalsCallback
		);
	}
	
	
	/**
	 * Rebuilds both translation maps from the map.txt asset, one key=value pair per line.
	 */
	public void loadTranslations() {
		translationMap = new HashMap<>();
		reverseTranslationMap = new HashMap<>();
		try {
			java.io.InputStream is = getContext().getAssets().open("map.txt");
			// The buffer is sized from available() and filled by a single read, then decoded as
			// UTF-8.
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			String fileContent = new String(buffer, "UTF-8");
			translationMap.clear();
			reverseTranslationMap.clear();
			// Splits on \n or \r\n, so files with either line ending parse the same.
			String[] lines = fileContent.split("\\r?\\n");
			for(int i = 0; i < lines.length; i++) {
				String line = lines[i];
				// Lines starting with # and lines with no = are skipped.
				if (line.contains("=") && !line.startsWith("#")) {
					// The limit of 2 splits at the first = only, so a value may itself contain =.
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String key = parts[0].trim();
						String value = parts[1].trim();
						// Pairs whose key or value is empty after trimming are dropped; if two
						// lines share a value, the later line's key wins in the reverse map.
						if (!key.isEmpty() && !value.isEmpty()) {
							translationMap.put(key, value);
							reverseTranslationMap.put(value, key);
						}
					}
				}
			}
		} catch (final java.io.IOException e) {
			// A missing asset shows a toast and leaves both maps empty; any other exception is
			// ignored, keeping whatever pairs were read before it.
			AppUtils.showToast(getContext().getApplicationContext(), "Assets Error: map.txt not found!");
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Same shortening as setCountText with a leading dollar sign: 1,500 has 4 digits, index 1, so
	 * "$1.5K".
	 */
	public void setDollarCountText(final TextView textview, final double number) {
		countSuffixes.add("");
		countSuffixes.add("K");
		countSuffixes.add("M");
		countSuffixes.add("B");
		countSuffixes.add("T");
		String string_number = String.valueOf((long)(number));
		suffixIndex = Math.floor((string_number.length() - 1) / 3);
		if ((suffixIndex > 4)) {
			suffixIndex = 4;
		}
		formatPattern = "###,###.##".concat(countSuffixes.get((int)(suffixIndex)));
		textview.setText("$".concat(new DecimalFormat(formatPattern).format(number / Math.pow(1000, suffixIndex))));
	}
	
	
	/**
	 * GETs the row whose id equals the given value, using the access token as bearer;
	 * postFetchCallback handles the reply.
	 */
	public void fetchVideo(final String videoId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		postFetchRequest.setHeaders(headers);
		postFetchRequest.send("GET", baseUrl.concat(decodeText("\u104c\u1012\u1004\u100d\u1008\u1015\u100d").concat("?".concat("id".concat("=eq.".concat(videoId))))), "", postFetchCallback
		);
	}
	
	
	/**
	 * Reports a banner view with the ad type and the user's token, authenticated with anonApiKey
	 * like recordAdEvent.
	 */
	public void recordBannerView(final String bannerType) {
		headers = new HashMap<>();
		headers.put("apikey", anonApiKey);
		headers.put("Authorization", "Bearer ".concat(anonApiKey));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_ad_type", bannerType);
		params.put("p_user_id", token);
		bannerRequest.setHeaders(headers);
		bannerRequest.setBody(params, (int)(1));
		bannerRequest.send("POST", adsUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003")), "banner", bannerCallback
		);
	}
	
	
	// Replaces each character found in the reverse table loaded from map.txt
	public String decodeText(final String text) {
		// Works on one UTF-16 char at a time, so only table values that are a single character can
		// ever match; with the reverse table {"x" → "ab"}, "xy" becomes "aby".
		StringBuilder result = new StringBuilder();
		for(int j = 0; j < text.length(); j++) {
			String character = String.valueOf(text.charAt(j));
			if (reverseTranslationMap.containsKey(character)) {
				result.append((String) reverseTranslationMap.get(character));
			} else {
				result.append(character);
			}
		}
		return result.toString();
	}
	
	
	/**
	 * Sends a DELETE filtered to the given id through videoActionRequest, the same object
	 * likeVideo uses.
	 */
	public void deleteVideo(final String videoId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		videoActionRequest.setHeaders(headers);
		videoActionRequest.send("DELETE", baseUrl.concat(decodeText("\u1042\u1008\u1003\u1004\u100f(\u1003\u1004\u1014\u1000\u1008\u100c\u1013").concat("?".concat("id".concat("=eq.".concat(videoId))))), "vd", videoActionCallback
		);
	}
	
	
	/**
	 * POSTs target_id through videoActionRequest; the reply goes to videoActionCallback, an
	 * EmptyResponseHandler.
	 */
	public void likeVideo(final String targetId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		requestBody = new HashMap<>();
		requestBody.put("target_id", targetId);
		videoActionRequest.setHeaders(headers);
		videoActionRequest.setBody(requestBody, (int)(1));
		videoActionRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1003\u1004\u100c\u1004\u1014\u1004(\u1016\u1008\u1003\u1004\u100f(\u1000\u100c\u100c(\u1003\u1000\u1014\u1000")), "n", videoActionCallback
		);
	}
	
	
	/**
	 * Bypasses ApiRequest and posts directly with OkHttp; the body is an empty map, and the
	 * headers use the apiKey and accessToken fields.
	 */
	public void postEmptyRequest(final String token) {
		params = new HashMap<>();
		// Gson serialises the empty map to "{}".
		String jsonBody = new Gson().toJson(params);
		// A new OkHttpClient is built on each call.
		OkHttpClient client = new OkHttpClient();
		try {
		okhttp3.Request request = new okhttp3.Request.Builder()
		.url(baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1002\u1012\u1004\u1000\u1014\u100f\u1012(\u100d\u100f\u100e\u1014\u1007\u100c\u1019(\u1008\u100e\u1002\u100f\u100d\u1004")))
		.addHeader("apikey", apiKey)
		.addHeader("Authorization", "Bearer ".concat(accessToken))
		.addHeader("Content-Type", "application/json")
		.post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonBody))
		.build();
		// enqueue returns at once; the reply arrives later on an OkHttp thread in HttpCallback.
		client.newCall(request).enqueue(new HttpCallback(this));
		} catch (IllegalArgumentException e) {
			// An address or header that is not valid never reaches OkHttp: it is reported as a failed call.
			new HttpCallback(this).onFailure(null, new java.io.IOException(e));
		}
	}
	
	
	/**
	 * Swaps every occurrence of the storage host for the saved "storage" proxy value; with none
	 * saved, the host is removed and only the rest of the path remains.
	 */
	public String replaceStorageUrl(final String oldUrl) {
		storageUrl = oldUrl.replace("https://storage.app.example", proxyPrefs.getString("storage", ""));
		return storageUrl;
	}
	
	
	/**
	 * Same rewrite for the video host using the saved "thumbnail" value.
	 */
	public String replaceThumbnailUrl(final String oldUrl) {
		thumbnailUrl = oldUrl.replace("https://streamvideo.app.example", proxyPrefs.getString("thumbnail", ""));
		return thumbnailUrl;
	}
	
	
	/**
	 * Turns a timestamp into a short age such as "2h ago" (7,200,000 ms / 3,600,000).
	 */
	public String timeAgo(final String timestamp) {
		long ms;
		try {
			// The first format is an ISO-8601 date-time with milliseconds and an offset, either
			// "Z" or a form like +05:30.
			java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
			Date date = sdf.parse(timestamp);
			ms = date.getTime();
		} catch (Exception unused1) {
			try {
				// If that fails the text is read as epoch milliseconds, and if that fails too the
				// current time is used, which gives "Just now".
				ms = Long.parseLong(timestamp);
			} catch (Exception unused2) {
				ms = System.currentTimeMillis();
			}
		}
		// A timestamp in the future makes diff negative, so it also returns "Just now".
		long diff = System.currentTimeMillis() - ms;
		if (diff < 60000) {
			return "Just now";
		}
		if (diff < 3600000) {
			return (diff / 60000) + "m ago";
		}
		if (diff < 86400000) {
			return (diff / 3600000) + "h ago";
		}
		if (diff < 604800000) {
			return (diff / 86400000) + "d ago";
		}
		// Months count as 30 days and years as 365, so 45 days (3,888,000,000 ms) gives "1mo ago".
		if (diff < 2592000000L) {
			return (diff / 604800000) + "w ago";
		}
		if (diff < 31536000000L) {
			return (diff / 2592000000L) + "mo ago";
		}
		return (diff / 31536000000L) + "y ago";
	}
	
	
	/**
	 * Reports an ad impression with the ad id, sending apiKey both as the apikey header and as the
	 * bearer token.
	 */
	public void recordAdImpression(final String adId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(apiKey));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_ads_id", adId);
		adsRequest.setHeaders(headers);
		adsRequest.setBody(params, (int)(1));
		adsRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1008\u100e\u1002\u1012\u1004\u100d\u1004\u100e\u1014(\u1000\u1003(\u1002\u100c\u1008\u1002\u100b")), "", adsCallbackC
		);
	}
	
	/**
	 * Order matters: initViews must bind views and build request objects before setupUi uses them,
	 * and the settings tree in the shared layout is hidden first.
	 */
	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View _view = inflater.inflate(R.layout.profile, container, false);
		// profile also holds the settings screen's tree on top of this one.
		_view.findViewById(R.id.parent_cv).setVisibility(View.GONE);
		initViews(savedInstanceState, _view);
		// Firebase is initialised with this context before setupUi starts any requests.
		com.google.firebase.FirebaseApp.initializeApp(getContext());
		setupUi();
		return _view;
	}
	
	/**
	 * When another screen left the flag "data" set to "account", the profile row is fetched again
	 * on return.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (dataPrefs.contains("data")) {
			if (dataPrefs.getString("data", "").equals("account")) {
				loadProfileVideos();
				// commit() removes the flag synchronously, so the reload runs once per time the
				// flag is set; any other value of "data" is left in place.
				dataPrefs.edit().remove("data").commit();
			}
		}
	}
	
	/**
	 * Cancelling the timer before super.onDestroy stops its thread from outliving the fragment.
	 */
	@Override
	public void onDestroy() {
		_timer.cancel();
		super.onDestroy();
	}
	
}
