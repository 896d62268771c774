/*
 * Shows a creator's channel page. onCreate binds the views and builds one ApiRequest/ApiCallback
 * pair per endpoint, then initializeLogic loads the character map, styles the window, derives keys
 * and base URLs through decodeMapped, and fires the posts, videos, subscription and channel
 * requests for the "id" extra. Responses go to separate callback classes that are given this
 * activity, so the package-visible fields and public helpers (formatCount, timeAgo,
 * loadUserVideos, recordVideoView, the URL rewriters) are available to them. The request methods
 * share the headers and params fields, videoItems supplies the paging offset, and onPause pushes
 * currentStatus while needsStatusSync is set. loadMapFile must run before any decodeMapped call,
 * because with an empty reverse map decodeMapped returns its input unchanged.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.FirebaseApp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class VisitChannelActivity extends AppCompatActivity {
	
	private LinearLayout contentLayout;
	private CardView topCard;
	private LinearLayout bottomPanel;
	private LinearLayout statusLayout;
	private ImageView backButton;
	private LinearLayout actionsLayout;
	ImageView menuButton;
	private ImageView bannerImage;
	private LinearLayout panelOne;
	private LinearLayout panelTwo;
	private LinearLayout proBadgeLayout;
	private ImageView proIcon;
	private LinearLayout statsLayoutA;
	private LinearLayout statsLayoutB;
	private LinearLayout actionRowA;
	private LinearLayout actionRowB;
	private LinearLayout actionRowC;
	private TextView timeText;
	private TextView videoCountText;
	TextView viewCountText;
	private LinearLayout detailLayout;
	LinearLayout listContainer;
	SwipeRefreshLayout refreshLayout;
	private ImageView avatarImage;
	private TextView descriptionText;
	CardView subscribeCard;
	CardView levelCard;
	TextView nameText;
	LinearLayout levelBadge;
	TextView moreText;
	TextView subscriberText;
	RecyclerView videoList;
	
	private ApiRequest userVideosRequest;
	private ApiCallback userVideosCallback;
	private SharedPreferences tokenPrefs;
	private SharedPreferences dataPrefs;
	/**
	 * subscribeRequest and subscribeCallback are shared by subscribeCreator, updateSubscription
	 * and loadSubscriptionStatus, which pass the tags "total", "post" and "status" respectively to
	 * send.
	 */
	private ApiRequest subscribeRequest;
	private ApiCallback subscribeCallback;
	private ApiRequest postsRequest;
	private ApiCallback postsCallback;
	private ApiRequest channelRequest;
	private ApiCallback channelCallback;
	SharedPreferences sharePrefs;
	/**
	 * A single animator is reused by every _bounceclick call, so a new bounce retargets it and
	 * restarts it rather than running alongside the previous one.
	 */
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	/**
	 * Holds every infinitely repeating animator started by applyLevelStyle, so onDestroy can
	 * cancel them; without that they would keep updating views after the activity ends.
	 */
	private ArrayList<ValueAnimator> levelAnimators = new ArrayList<>();
	private ApiRequest bannerRequest;
	private ApiCallback bannerCallback;
	private ApiRequest adsRequest;
	private ApiCallback adsCallback;
	AlertDialog dialog;
	AlertDialog.Builder dialogBuilder;
	Intent shareIntent = new Intent();
	SharedPreferences premiumPrefs;
	private SharedPreferences proxyPrefs;
	private ApiRequest adClickRequest;
	private ApiCallback adClickCallback;
	
	/**
	 * suffixIndex and formatPattern are scratch values that only formatCount writes and reads.
	 */
	private double suffixIndex = 0;
	private String formatPattern = "";
	private String apiKey = "";
	private String restBaseUrl = "";
	private String fallbackKey = "";
	private String accessToken = "";
	/**
	 * Each request method assigns fresh maps to headers and params instead of clearing them, so
	 * keys from one request never leak into the next, and a map already handed to an ApiRequest is
	 * not changed afterwards by this class.
	 */
	private HashMap<String, Object> headers = new HashMap<>();
	private HashMap<String, Object> params = new HashMap<>();
	private HashMap<String, Object> creatorParams = new HashMap<>();
	/**
	 * Filled by loadMapFile with key to value and value to key; only reverseMap is read, by
	 * decodeMapped.
	 */
	private HashMap<String, Object> forwardMap = new HashMap<>();
	private HashMap<String, Object> reverseMap = new HashMap<>();
	private HashMap<String, Object> extraParams = new HashMap<>();
	boolean isPremium = false;
	String channelId = "";
	/**
	 * onPause sends currentStatus only while needsStatusSync is true; this class itself only reads
	 * both fields.
	 */
	boolean currentStatus = false;
	String userId = "";
	boolean needsStatusSync = false;
	HashMap<String, Object> extraData = new HashMap<>();
	double lastValue = 0;
	private String adsApiKey = "";
	private String adsBaseUrl = "";
	private String pendingName = "";
	private String pendingUrl = "";
	HashMap<String, Object> cacheMap = new HashMap<>();
	private String storageUrl = "";
	private String thumbnailUrl = "";
	private ArrayList<String> suffixes = new ArrayList<>();
	/**
	 * Its size is the row_offset that loadUserVideos sends, so the next page starts where the
	 * loaded list ends.
	 */
	ArrayList<HashMap<String, Object>> videoItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> postItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> adItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> bannerItems = new ArrayList<>();
	Intent launchIntent = new Intent();
	RegionSelectionSheet helper = new RegionSelectionSheet();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initialize must run before initializeLogic, because the latter reads views, preferences
		// and request objects that initialize creates.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visit_channel);
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds every view, opens the preference files, creates one ApiRequest per endpoint and
	 * attaches click, scroll and response listeners, each constructed with this activity.
	 */
	private void initialize(Bundle savedInstanceState) {
		contentLayout = findViewById(R.id.contentLayout);
		topCard = findViewById(R.id.topCard);
		bottomPanel = findViewById(R.id.bottomPanel);
		refreshLayout = findViewById(R.id.refreshLayout);
		statusLayout = findViewById(R.id.statusLayout);
		backButton = findViewById(R.id.backButton);
		actionsLayout = findViewById(R.id.actionsLayout);
		menuButton = findViewById(R.id.menuButton);
		bannerImage = findViewById(R.id.bannerImage);
		panelOne = findViewById(R.id.panelOne);
		panelTwo = findViewById(R.id.panelTwo);
		levelCard = findViewById(R.id.levelCard);
		subscribeCard = findViewById(R.id.subscribeCard);
		levelBadge = findViewById(R.id.levelBadge);
		proBadgeLayout = findViewById(R.id.proBadgeLayout);
		nameText = findViewById(R.id.nameText);
		proIcon = findViewById(R.id.proIcon);
		moreText = findViewById(R.id.moreText);
		statsLayoutA = findViewById(R.id.statsLayoutA);
		statsLayoutB = findViewById(R.id.statsLayoutB);
		actionRowA = findViewById(R.id.actionRowA);
		actionRowB = findViewById(R.id.actionRowB);
		actionRowC = findViewById(R.id.actionRowC);
		timeText = findViewById(R.id.timeText);
		subscriberText = findViewById(R.id.subscriberText);
		videoCountText = findViewById(R.id.videoCountText);
		viewCountText = findViewById(R.id.viewCountText);
		detailLayout = findViewById(R.id.detailLayout);
		listContainer = findViewById(R.id.listContainer);
		videoList = findViewById(R.id.videoList);
		avatarImage = findViewById(R.id.avatarImage);
		descriptionText = findViewById(R.id.descriptionText);
		userVideosRequest = new ApiRequest(this);
		// tokenPrefs supplies access_token and token, which initializeLogic reads as the bearer
		// token and the current user's id.
		tokenPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		dataPrefs = getSharedPreferences("save data", Activity.MODE_PRIVATE);
		subscribeRequest = new ApiRequest(this);
		postsRequest = new ApiRequest(this);
		channelRequest = new ApiRequest(this);
		sharePrefs = getSharedPreferences("datashare", Activity.MODE_PRIVATE);
		bannerRequest = new ApiRequest(this);
		adsRequest = new ApiRequest(this);
		dialogBuilder = new AlertDialog.Builder(this);
		premiumPrefs = getSharedPreferences("Premium share", Activity.MODE_PRIVATE);
		proxyPrefs = getSharedPreferences("Proxy_link", Activity.MODE_PRIVATE);
		adClickRequest = new ApiRequest(this);
		
		backButton.setOnClickListener(new ChannelCloseClickListener(this));
		
		menuButton.setOnClickListener(new OptionsPopupClickListener(this));
		
		moreText.setOnClickListener(new FollowClickListener(this));
		
		videoList.addOnScrollListener(new VisitChannelScrollListener(this));
		
		// Each callback is bound to a request only through the send call in its matching method:
		// for example, adsCallback receives requestAdSlot's response and bannerCallback receives
		// loadBanner's.
		userVideosCallback = new VideoListCallback2(this);
		
		subscribeCallback = new FollowStatusCallback(this);
		
		postsCallback = new TotalLikesCallback(this);
		
		channelCallback = new ChannelLevelCallback(this);
		
		bannerCallback = new AdsResponseCallback(this);
		
		adsCallback = new ChannelResponseCallback(this);
		
		adClickCallback = new ChannelErrorCallback(this);
	}
	
	private void initializeLogic() {
		// Must come first: every decodeMapped call below depends on the reverse map that this
		// fills.
		loadMapFile();
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		// On API 30 and up, decor fitting is controlled by setDecorFitsSystemWindows, so it is set
		// explicitly there.
		if (Build.VERSION.SDK_INT >= 30) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		contentLayout.setFitsSystemWindows(true);
		getWindow().setStatusBarColor(0xFFFFFFFF);
		// Dark status bar icons are needed on the white bar: the insets controller sets them on
		// API 30+, and the older visibility flag is used below that.
		if (Build.VERSION.SDK_INT >= 30) {
			WindowInsetsController wic = getWindow().getInsetsController();
			if (wic != null) {
				wic.setSystemBarsAppearance(
						WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
						WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// Both badge views stay hidden unless applyLevelStyle is later called with "plus".
		proBadgeLayout.setVisibility(View.GONE);
		proIcon.setVisibility(View.GONE);
		{
			// A single empty state array matches every state, so the ripple is grey in all states;
			// with null content and mask, RippleDrawable draws an unbounded ripple.
			int[][] states = new int[][]{new int[]{}};
			int[] colors = new int[]{Color.parseColor("#BDBDBD")};
			ColorStateList rippleColor = new ColorStateList(states, colors);
			RippleDrawable rd = new RippleDrawable(rippleColor, null, null);
			backButton.setBackground(rd);
			int[][] states_v = new int[][]{new int[]{}};
			int[] colors_v = new int[]{Color.parseColor("#BDBDBD")};
			ColorStateList rippleColor_v = new ColorStateList(states_v, colors_v);
			RippleDrawable rd_v = new RippleDrawable(rippleColor_v, null, null);
			menuButton.setBackground(rd_v);
		}
		// Keys and base URLs are produced by decodeMapped from literal text, so their values
		// depend on the map file loaded above.
		apiKey = decodeMapped("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		restBaseUrl = decodeMapped("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		fallbackKey = decodeMapped("\u1042\u1008\u1003\u1004\u100f(\u1003\u1004\u1014\u1000\u1008\u100c\u1013");
		{
			android.graphics.drawable.GradientDrawable SketchUi = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFFFFFFFF,0xFFFFFFFF});
			// Radii come in pairs ordered top-left, top-right, bottom-right, bottom-left, so the
			// top corners stay square and the bottom two get a radius of 64.
			SketchUi.setCornerRadii(new float[]{0,0,0,0,64,64,64,64});
			SketchUi.setStroke((int)0,0xFF000000);
			bottomPanel.setElevation((float)7);
			bottomPanel.setBackground(SketchUi);
		}
		// Both default to an empty string when absent; an empty userId matches channelId only if
		// the id extra is also empty.
		accessToken = tokenPrefs.getString("access_token", "");
		userId = tokenPrefs.getString("token", "");
		adsApiKey = decodeMapped("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		adsBaseUrl = decodeMapped("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// subscribeCreator and loadCreatorPosts take the id as an argument, but loadUserVideos
		// reads the channelId field, so it has to be called after channelId is assigned.
		if (getIntent().hasExtra("id")) {
			subscribeCreator(getIntent().getStringExtra("id"));
			loadCreatorPosts(getIntent().getStringExtra("id"));
			channelId = getIntent().getStringExtra("id");
			loadUserVideos();
			// Viewing one's own channel hides the subscribe card. Otherwise the status lookup uses
			// channel id followed by user id, the same key that onPause sends.
			if (userId.equals(channelId)) {
				subscribeCard.setVisibility(View.GONE);
			}
			else {
				subscribeCard.setVisibility(View.VISIBLE);
				loadSubscriptionStatus(getIntent().getStringExtra("id").concat(userId));
			}
		}
		if (getIntent().hasExtra("name")) {
			nameText.setText(getIntent().getStringExtra("name"));
		}
		if (getIntent().hasExtra("url")) {
			// The URL's storage host is swapped for the saved proxy prefix first; the drawable
			// named "Csh" serves as the thumbnail until the real image arrives.
			loadThumbnail(bannerImage, "Csh", rewriteStorageUrl(getIntent().getStringExtra("url")));
		}
		refreshLayout.setOnRefreshListener(new ChannelRefreshListener(this));
		// Level "1" gets no styling and no elevation. Any other level is passed to applyLevelStyle
		// and given an elevation of 2, even values it does not style. With no level extra, the
		// channel is fetched to find it.
		if (getIntent().hasExtra("level")) {
			if (!getIntent().getStringExtra("level").equals("1")) {
				applyLevelStyle(levelBadge, nameText, getIntent().getStringExtra("level"));
				levelCard.setElevation((float)2);
			}
			else {
				levelCard.setElevation((float)0);
			}
		}
		else {
			loadChannel(getIntent().getStringExtra("id"));
		}
	}
	
	/**
	 * Animates only scaleX, from 0.9 back to 1.0 over 500 ms with a bounce, so the view squeezes
	 * horizontally and springs back.
	 */
	public void _bounceclick(final View _view) {
		bounceAnimator.setTarget(_view);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues(0.9f, 1.0f);
		bounceAnimator.setDuration(500);
		BounceInterpolator bounceInterpolator = new BounceInterpolator();
		bounceAnimator.setInterpolator(bounceInterpolator);
		bounceAnimator.start();
	}
	
	/**
	 * Returns its argument unchanged; loadThumbnail routes every Glide context through it.
	 */
	public Context resolveContext(Context aContext){return aContext;}
	
	/**
	 * Converts milliseconds to mm:ss, or to hh:mm:ss when at least one hour remains. For example,
	 * 3,723,000 ms is 3723 s, giving "01:02:03". Hours are taken modulo 24, so 90,000,000 ms (25
	 * h) prints "01:00:00".
	 */
	public String formatDuration(double _time){
		long total_secs = (long)(_time) / 1000;
		long seconds = total_secs % 60;
		long minutes = (total_secs / 60) % 60;
		long hours = (total_secs / 3600) % 24;
		if (hours > 0) {
			return String.format("%02d:%02d:%02d", hours, minutes, seconds);
		} else {
			return String.format("%02d:%02d", minutes, seconds);
		}
	}
	
	
	// Reads "key=value" lines from assets/map.txt into a forward and a reverse lookup map.
	public void loadMapFile() {
		// The maps are replaced before the try, so after a failure they are empty and decodeMapped
		// passes text through untouched.
		forwardMap = new HashMap<>();
		reverseMap = new HashMap<>();
		try {
			java.io.InputStream is = getAssets().open("map.txt");
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			
			String content = new String(buffer, "UTF-8");
			
			forwardMap.clear();
			reverseMap.clear();
			
			// Splits on both \n and \r\n, so files with either line ending parse the same way.
			String[] lines = content.split("\\r?\\n");
			for (String line : lines) {
				// Lines without '=' and lines starting with '#' are skipped.
				if (line.contains("=") && !line.startsWith("#")) {
					// With a limit of 2, only the first '=' splits the line: "a=b=c" gives the key
					// "a" and the value "b=c".
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String k = parts[0].trim();
						String v = parts[1].trim();
						if (!k.isEmpty() && !v.isEmpty()) {
							forwardMap.put(k, v);
							// If two keys share a value, the later line wins in reverseMap.
							reverseMap.put(v, k);
						}
					}
				}
			}
		} catch (java.io.IOException e) {
			// A missing asset only shows a toast and leaves the maps empty. Any other exception
			// calls finishAffinity, which finishes this activity and the activities below it in
			// the same task.
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
		} catch (Exception e) {
			finishAffinity();
		}
	}
	
	
	/**
	 * Handles "pre", "pro" and "plus"; any other level leaves the views untouched. Each branch
	 * animates a value from 0 to 1 linearly every 2500 ms, repeating forever. It feeds two update
	 * listeners that share one Matrix, a three-colour gradient whose end colours match, and stops
	 * at 0, 0.5 and 1. The animator is then kept in levelAnimators.
	 */
	public void applyLevelStyle(final View _view, final TextView _textView, final String _level) {
		if (_level.equals("pre")) {
			int yellowStart = 0xFFFFD600;
			int yellowMid = 0xFFFFFF00;
			int yellowColors[] = {yellowStart, yellowMid, yellowStart};
			final float[] termsGradient = new float[]{0f, 0.5f, 1f};
			Matrix shimmerMatrix = new Matrix();
			ValueAnimator mValueAnimator = ValueAnimator.ofFloat(new float[]{0f, 1f});
			mValueAnimator.setDuration(2500);
			mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
			mValueAnimator.setInterpolator(new LinearInterpolator());
			mValueAnimator.addUpdateListener(new ShimmerViewRectUpdater(this, _view, shimmerMatrix, yellowColors, termsGradient));
			mValueAnimator.addUpdateListener(new ShimmerViewRoundUpdater(this, _view, shimmerMatrix, yellowColors, termsGradient));
			mValueAnimator.start();
			levelAnimators.add(mValueAnimator);
			// Dark text on the yellow style; the green and blue styles below use near-white text
			// instead.
			_textView.setTextColor(0xFF212121);
		} else {
			if (_level.equals("pro")) {
				int greenStart = 0xFF1B5E20;
				int greenMid = 0xFF00E676;
				int greenColors[] = {greenStart, greenMid, greenStart};
				final float[] termsGradient = new float[]{0f, 0.5f, 1f};
				Matrix shimmerMatrix = new Matrix();
				ValueAnimator mValueAnimator = ValueAnimator.ofFloat(new float[]{0f, 1f});
				mValueAnimator.setDuration(2500);
				mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
				mValueAnimator.setInterpolator(new LinearInterpolator());
				mValueAnimator.addUpdateListener(new ShimmerViewRectAnimator(this, _view, shimmerMatrix, greenColors, termsGradient));
				mValueAnimator.addUpdateListener(new ShimmerViewRoundAnimator(this, _view, shimmerMatrix, greenColors, termsGradient));
				mValueAnimator.start();
				levelAnimators.add(mValueAnimator);
				_textView.setTextColor(0xFFfafafa);
			} else {
				if (_level.equals("plus")) {
					_textView.setTextColor(0xFFfafafa);
					int blueStart = 0xFF0D47A1;
					int blueMid = 0xFF00B0FF;
					int blueColors[] = {blueStart, blueMid, blueStart};
					final float[] termsGradient = new float[]{0f, 0.5f, 1f};
					Matrix shimmerMatrix = new Matrix();
					ValueAnimator mValueAnimator = ValueAnimator.ofFloat(new float[]{0f, 1f});
					mValueAnimator.setDuration(2500);
					mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
					mValueAnimator.setInterpolator(new LinearInterpolator());
					mValueAnimator.addUpdateListener(new GradientShiftListener(this, _view, shimmerMatrix, blueColors, termsGradient));
					mValueAnimator.addUpdateListener(new RoundGradientShiftListener(this, _view, shimmerMatrix, blueColors, termsGradient));
					mValueAnimator.start();
					levelAnimators.add(mValueAnimator);
					// Only the "plus" style reveals the badge that initializeLogic hid.
					proBadgeLayout.setVisibility(View.VISIBLE);
					proIcon.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	public void loadThumbnail(ImageView view, String defaultIcon, String url) {
		// getIdentifier returns 0 when no drawable has that name. The named drawable is loaded as
		// a thumbnail request that Glide shows until the main URL finishes, and the result is
		// fit-centred.
		RequestBuilder<Drawable> defaultBuilder = Glide.with(resolveContext(this)).load(resolveContext(this).getResources().getIdentifier(defaultIcon, "drawable", resolveContext(this).getPackageName()));
		Glide.with(resolveContext(this)).load(url).thumbnail(defaultBuilder).fitCenter().into(view);
	}
	
	
	/**
	 * Picks a suffix from the digit count of the truncated value. For example, 1,234,567 has 7
	 * digits, so floor(6/3) = 2 and the suffix is "M"; 1,234,567 / 1000^2 = 1.234567, formatted to
	 * "1.23M". Values of 999 and below get no suffix. The index is capped at 4, so 10^15 prints
	 * "1,000T".
	 */
	public void formatCount(TextView targetText, double rawCount) {
		suffixes.add("");
		suffixes.add("K");
		suffixes.add("M");
		suffixes.add("B");
		suffixes.add("T");
		long valueLong = (long) rawCount;
		String numStr = String.valueOf(valueLong);
		int digits = numStr.length();
		// (digits - 1) / 3 is already integer division, so the floor changes nothing.
		suffixIndex = Math.floor((digits - 1) / 3);
		if (suffixIndex > 4) {
			suffixIndex = 4;
		}
		formatPattern = "###,###.##".concat(suffixes.get((int)suffixIndex));
		DecimalFormat formatter = new DecimalFormat(formatPattern);
		double displayVal = rawCount / Math.pow(1000, suffixIndex);
		targetText.setText(formatter.format(displayVal));
	}
	
	
	/**
	 * Sends the target creator's uid with the user's access token as bearer, tagged "total".
	 */
	public void subscribeCreator(String creatorUid) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("target_creator_uid", creatorUid);
		subscribeRequest.setHeaders(headers);
		subscribeRequest.setBody(params, 1);
		subscribeRequest.send("POST", restBaseUrl.concat(decodeMapped("\u1012\u1010\u1002*\u1014\u100f\u1014\u1000\u100c(\u1002\u1012\u1004\u1017(\u1002\u100f\u1015\u100e\u1014")), "total", subscribeCallback);
	}
	
	
	/**
	 * Authenticates with adsApiKey as both apikey and bearer, not the user's access token; userId
	 * travels in the body instead.
	 */
	public void requestAdSlot(String targetAds, String promoId) {
		headers = new HashMap<>();
		headers.put("apikey", adsApiKey);
		headers.put("Authorization", "Bearer ".concat(adsApiKey));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_dist_id", promoId);
		params.put("p_user_id", userId);
		params.put("p_ads_type", targetAds);
		adsRequest.setHeaders(headers);
		adsRequest.setBody(params, 1);
		adsRequest.send("POST", adsBaseUrl.concat(decodeMapped("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017")), "", adsCallback);
	}
	
	
	/**
	 * Shows a custom "Processing.." toast, then posts through its own OkHttp client instead of an
	 * ApiRequest, using a key and base URL decoded locally. The body is the params map serialised
	 * by Gson. enqueue returns immediately, and OkHttp invokes the callback on a background
	 * thread. The toast's text and icon views are handed to PurchaseResponseCallback so it can
	 * update them, together with the list, runtime and ids.
	 */
	public void recordVideoView(String uid, String creatorId, String videoId, double runtime, ArrayList<HashMap<String, Object>> videoList) {
		final View viewToast = getLayoutInflater().inflate(R.layout.activity_toast_processing, null);
		final TextView mMessage = viewToast.findViewById(R.id.toastMessage);
		final ImageView mIcon = viewToast.findViewById(R.id.toastIcon);
		final Toast toastInfo = Toast.makeText(getApplicationContext(), "", 800);
		toastInfo.setView(viewToast);
		toastInfo.show();
		mMessage.setText("Processing..");
		mIcon.setImageResource(R.drawable.ic_loading);
		String apiKey3 = decodeMapped("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u1048\u1010\u1046\u104a\u1042\u1047\u1004\u1044\u1020\u1019\u1001\u100d\u1048\u1017\u1002\u1043%\u104a\u1001\u1049\u1020\u100a\u1004\u100e\u1042\u1014\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u101a\u1041\u1017\u102a\u101e\u1002\u104b\u1029\u100a\u1024\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b!\u1029\u101e\u1045\u1019\u1029\u101a\u1006\u1019\u1029\u100e\u1047^\u100f\u1019\u1018\u1005\u1048\u1014\u1020\u101d\u1007\u1040\u101b\u101c\u1025\u1043\u101c\u1006\u1000\u1008\u102a\u1006\u101e\u104e\u1047\u104c(\u1010\u1017\u100e%\u1023\u1008\u100e\u101c\u104c\u1019\u1001\u1013\u104e\u1013\u101a\u1025\u1049\u1006");
		String url2 = decodeMapped("\u1007\u1014\u1014\u1010\u1013&**\u100d\u1008\u1006\u1015\u1014\u1019\u1011\u1012\u100e\u100d\u1010\u1011\u100f\u1017\u100f\u1000\u1002\u101a\u1015\u100d^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// This overwrites the shared params field, the same map the other request methods use.
		params = new HashMap<>();
		params.put("p_user_id", uid);
		params.put("p_creator_id", creatorId);
		params.put("p_video_id", videoId);
		String json2 = new com.google.gson.Gson().toJson(params);
		okhttp3.OkHttpClient client2 = new okhttp3.OkHttpClient();
		okhttp3.Request request2 = new okhttp3.Request.Builder()
				.url(url2.concat(decodeMapped("\u1012\u1010\u1002*\u1010\u1012\u100f\u1002\u1004\u1013\u1013(\u1018\u1002\u1000\u1012\u1003(\u1010\u1015\u1012\u1002\u1007\u1000\u1013\u1004")))
				.addHeader("apikey", apiKey3)
				.addHeader("Authorization", "Bearer ".concat(apiKey3))
				.addHeader("Content-Type", "application/json")
				.post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json2))
				.build();
		client2.newCall(request2).enqueue(new PurchaseResponseCallback(this, videoList, runtime, mMessage, mIcon, uid, creatorId, videoId));
	}
	
	
	/**
	 * The current_status body value comes from the parameter, which shadows the field of the same
	 * name. target_main_uid and target_crew_uid come from the channelId and userId fields. It
	 * reuses subscribeRequest and subscribeCallback with the tag "post".
	 */
	public void updateSubscription(String newChannelId, boolean currentStatus) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("target_id", newChannelId);
		params.put("target_main_uid", channelId);
		params.put("target_crew_uid", userId);
		params.put("current_status", currentStatus);
		subscribeRequest.setHeaders(headers);
		subscribeRequest.setBody(params, 1);
		subscribeRequest.send("POST", restBaseUrl.concat(decodeMapped("\u1012\u1010\u1002*\u1014\u100f\u1006\u1006\u100c\u1004(\u1002\u1012\u1004\u1017(\u100d\u1004\u100d\u1001\u1004\u1012\u1013\u1007\u1008\u1010")), "post", subscribeCallback);
	}
	
	
	public void loadUserVideos() {
		// Builds a local headers map rather than using the shared field.
		HashMap<String, Object> videoHeaders = new HashMap<>();
		videoHeaders.put("apikey", apiKey);
		videoHeaders.put("Authorization", "Bearer ".concat(accessToken));
		videoHeaders.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("uid", channelId);
		// Pages of 5 rows: with 10 items already in videoItems, the offset is 10 and rows 10 to 14
		// are requested. The next page moves only as videoItems grows.
		params.put("row_limit", 5);
		params.put("row_offset", videoItems.size());
		userVideosRequest.setHeaders(videoHeaders);
		userVideosRequest.setBody(params, 1);
		userVideosRequest.send("POST", restBaseUrl.concat(decodeMapped("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1016\u1008\u1003\u1004\u100f\u1013")), "Video Get User", userVideosCallback);
	}
	
	
	/**
	 * Resolves the placeholder by name. Glide first shows a 10% thumbnail, caches both source and
	 * result on disk, and decodes at 640 by 360 with a centre crop.
	 */
	public void loadImageWithPlaceholder(ImageView _view, String _placeholderName, String _imagePath) {
		Glide.with(VisitChannelActivity.this)
				.load(_imagePath)
				.placeholder(getResources().getIdentifier(_placeholderName, "drawable", getPackageName()))
				.thumbnail(0.1f)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.override(640, 360)
				.centerCrop()
				.into(_view);
	}
	
	
	public void loadCreatorPosts(String creatorId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		// Uses the separate creatorParams map, so this body is kept apart from the shared params
		// field.
		creatorParams = new HashMap<>();
		creatorParams.put("creator_id", creatorId);
		postsRequest.setHeaders(headers);
		postsRequest.setBody(creatorParams, 1);
		postsRequest.send("POST", restBaseUrl.concat(decodeMapped("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1014\u100f\u1014\u1000\u100c(\u100c\u1008\u100b\u1004\u1013")), "post", postsCallback);
	}
	
	
	/**
	 * A GET with no body: the channel uid is appended after "?id=eq." as a query-string filter,
	 * without URL encoding.
	 */
	public void loadChannel(String channelUid) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		channelRequest.setHeaders(headers);
		channelRequest.send("GET", restBaseUrl + decodeMapped("\u104c\u1012\u1004\u100d\u1008\u1015\u100d") + "?id=eq." + channelUid, "", channelCallback);
	}
	
	// Replaces every character that appears in the reverse map with its mapped text.
	public String decodeMapped(String encodedText) {
		// Each character is looked up as a one-character string. A mapped value may be several
		// characters long, so the output can be longer than the input. Unmapped characters are
		// copied as they are.
		StringBuilder decoded = new StringBuilder();
		for (int i = 0; i < encodedText.length(); i++) {
			String ch = String.valueOf(encodedText.charAt(i));
			if (reverseMap.containsKey(ch)) {
				decoded.append(reverseMap.get(ch));
			} else {
				decoded.append(ch);
			}
		}
		return decoded.toString();
	}
	
	
	/**
	 * checkId is the channel id followed by the user id, as built in initializeLogic. The request
	 * is tagged "status" on the shared subscribeRequest.
	 */
	public void loadSubscriptionStatus(String checkId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("target_id", checkId);
		subscribeRequest.setHeaders(headers);
		subscribeRequest.setBody(params, 1);
		subscribeRequest.send("POST", restBaseUrl.concat(decodeMapped("\u1012\u1010\u1002*\u1002\u1007\u1004\u1002\u100b(\u1002\u1012\u1004\u1017(\u1013\u1014\u1000\u1014\u1015\u1013")), "status", subscribeCallback);
	}
	
	
	/**
	 * Uses the same key-only authentication as requestAdSlot, with its own request and callback
	 * and the tag "banner".
	 */
	public void loadBanner(String targetBans) {
		headers = new HashMap<>();
		headers.put("apikey", adsApiKey);
		headers.put("Authorization", "Bearer ".concat(adsApiKey));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_ad_type", targetBans);
		params.put("p_user_id", userId);
		bannerRequest.setHeaders(headers);
		bannerRequest.setBody(params, 1);
		bannerRequest.send("POST", adsBaseUrl.concat(decodeMapped("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003")), "banner", bannerCallback);
	}
	
	
	/**
	 * Swaps the storage host prefix for the saved "storage" proxy value and also stores the result
	 * in storageUrl. With no saved value, the host is replaced by an empty string and only the
	 * path remains.
	 */
	public String rewriteStorageUrl(String input) {
		return storageUrl = input.replace("https://storage.videoapp.example", proxyPrefs.getString("storage", ""));
	}
	
	
	/**
	 * Same as rewriteStorageUrl, but for the streaming host and the "thumbnail" preference, with
	 * the result kept in thumbnailUrl.
	 */
	public String rewriteThumbnailUrl(String input) {
		return thumbnailUrl = input.replace("https://streamvideo.videoapp.example", proxyPrefs.getString("thumbnail", ""));
	}
	
	
	public String timeAgo(String isoTime) {
		long thenMillis = 0;
		try {
			// Expects ISO-8601 with milliseconds and an offset such as Z or +05:30. If parsing
			// fails, the text is read as epoch milliseconds. If that also fails, the current time
			// is used, which yields "Just now".
			java.text.SimpleDateFormat isoFormat = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
			thenMillis = isoFormat.parse(isoTime).getTime();
		} catch (Exception e) {
			try {
				thenMillis = Long.parseLong(isoTime);
			} catch (Exception e2) {
				thenMillis = System.currentTimeMillis();
			}
		}
		long nowMillis = System.currentTimeMillis();
		long differenceMs = nowMillis - thenMillis;
		long msMinute = 60 * 1000;
		long msHour = 60 * 60 * 1000;
		long msDay = 24 * msHour;
		long msWeek = 7 * msDay;
		// Months are fixed at 30 days and years at 365. For example, 3 days 5 hours gives "3d
		// ago", 20 days gives "2w ago", 45 days gives "1mo ago" and 400 days gives "1y ago".
		long msMonth = 30 * msDay;
		long msYear = 365 * msDay;
		// A future timestamp produces a negative difference, which also falls into "Just now".
		if (differenceMs < msMinute) {
			return "Just now";
		} else {
			if (differenceMs < msHour) {
				long minutes = differenceMs / msMinute;
				return String.valueOf(minutes).concat("m ago");
			} else {
				if (differenceMs < msDay) {
					long hours = differenceMs / msHour;
					return String.valueOf(hours).concat("h ago");
				} else {
					if (differenceMs < msWeek) {
						long days = differenceMs / msDay;
						return String.valueOf(days).concat("d ago");
					} else {
						if (differenceMs < msMonth) {
							long weeks = differenceMs / msWeek;
							return String.valueOf(weeks).concat("w ago");
						} else {
							if (differenceMs < msYear) {
								long months = differenceMs / msMonth;
								return String.valueOf(months).concat("mo ago");
							} else {
								long years = differenceMs / msYear;
								return String.valueOf(years).concat("y ago");
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Uses apiKey as both apikey and bearer, not the user's access token.
	 */
	public void recordAdClick(String uniqueId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(apiKey));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_ads_id", uniqueId);
		adClickRequest.setHeaders(headers);
		adClickRequest.setBody(params, 1);
		adClickRequest.send("POST", restBaseUrl.concat(decodeMapped("\u1012\u1010\u1002*\u1008\u100e\u1002\u1012\u1004\u100d\u1004\u100e\u1014(\u1000\u1003(\u1002\u100c\u1008\u1002\u100b")), "", adClickCallback);
	}
	
	@Override
	protected void onDestroy() {
		// Cancels every shimmer animator before the activity is torn down, so no listener touches
		// views afterwards.
		for (ValueAnimator animator : levelAnimators) {
			animator.cancel();
		}
		levelAnimators.clear();
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Runs on every pause while the flag is set. This method does not clear the flag, so each
		// later pause sends the same status again, keyed by channel id followed by user id as in
		// the initial status lookup.
		if (needsStatusSync) {
			updateSubscription(channelId + userId, currentStatus);
		}
	}
	
	
}
