/*
 * Shows an income screen: it inflates the layout, binds its views, styles the bars, tabs and
 * header, and loads summary data from remote endpoints. onCreate runs initViews first, so every
 * view, preference store, request object and callback exists before setupUi uses them. setupUi
 * loads a character map from the asset map.txt, then turns encoded literals into keys, base URLs
 * and endpoint paths through decodeText. Each request method rebuilds the shared headers and
 * params maps and posts through its own ApiRequest, handing the reply to the matching callback.
 * The format helpers turn amounts and view counts into short labels with K, M, B or T suffixes.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the bound views, request objects with their callbacks, and scratch state shared by the
 * request and format methods.
 */
public class IncomeActivity extends AppCompatActivity {
	
	private LinearLayout rootLayout;
	private CardView topCard;
	private TextView titleText;
	TextView balanceText;
	TextView earningsText;
	private LinearLayout summaryLayout;
	private TextView subtitleText;
	private TabLayout tabLayout;
	private LinearLayout listLayout;
	ProgressBar progressBar;
	LinearLayout emptyLayout;
	RecyclerView videoList;
	RecyclerView historyList;
	RecyclerView cardList;
	private LinearLayout bannerLayout;
	private LinearLayout sectionLayout;
	private ImageView backButton;
	private TextView headerText;
	private CardView menuCard;
	private ImageView menuButton;
	CardView withdrawCard;
	private LinearLayout headerLayout;
	private TextView viewsText;
	private ImageView infoIcon;
	private TextView dailyText;
	private TextView weeklyText;
	ImageView adBanner;

	/**
	 * Single timer for the delayed banner task; onDestroy cancels it, so it only lives as long as
	 * the activity.
	 */
	private Timer timer = new Timer();
	/**
	 * Rebuilt by loadReplacementMap, mapping each key of map.txt to its value.
	 */
	private HashMap<String, Object> forwardMap = new HashMap<>();
	/**
	 * Maps each value of map.txt back to its key; decodeText reads only this direction.
	 */
	private HashMap<String, Object> reverseMap = new HashMap<>();
	/**
	 * Scratch header map that each request method replaces with a fresh map before filling, so a
	 * map already passed to setHeaders is never changed by a later request.
	 */
	private HashMap<String, Object> headers = new HashMap<>();
	private ApiRequest statsRequest;
	private ApiCallback statsCallback;
	private ApiRequest detailsRequest;
	private ApiCallback detailsCallback;
	private String apiKey = "";
	/**
	 * Scratch request body, replaced with a new map by each request method for the same reason as
	 * headers.
	 */
	private HashMap<String, Object> params = new HashMap<>();
	private SharedPreferences userPrefs;
	String token = "";
	private String baseUrl = "";
	private ApiRequest adRequest;
	private ApiCallback adCallback;
	private ApiRequest distRequest;
	private ApiCallback distCallback;
	/**
	 * Sent by requestAdByType as the request tag after truncation to a whole number.
	 */
	private double totalIncome = 0.0;
	HashMap<String, Object> extraData = new HashMap<>();
	String pendingKey = "";
	private ApiRequest historyRequest;
	private ApiCallback historyCallback;
	private ApiRequest earningsRequest;
	private ApiCallback earningsCallback;
	private ApiRequest balanceRequest;
	private ApiCallback balanceCallback;
	private String secondBaseUrl = "";
	private String secondApiKey = "";	
	boolean isPremium = false;
	private SharedPreferences premiumPrefs;
	/**
	 * Scratch values shared by the four format methods and overwritten on every call.
	 */
	private double unitExponent = 0.0;
	private String formatPattern = "";
	AlertDialog.Builder dialogBuilder;
	AlertDialog dialog;
	private ApiRequest withdrawRequest;
	private ApiCallback withdrawCallback;
	HashMap<String, Object> extras = new HashMap<>();
	double amountValue = 0.0;
	private String accessToken = "";
	private String adsApiKey = "";
	private String adsBaseUrl = "";
	SharedPreferences dataPrefs;
	String lastAdId = "";
	HashMap<String, Object> cache = new HashMap<>();
	/**
	 * Its size is the row offset for the next page in loadHistory.
	 */
	ArrayList<HashMap<String, Object>> loadedItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> historyItems = new ArrayList<>();
	/**
	 * Each format call appends the five suffixes again; the lookups use indexes 0 to 4 only, so
	 * they always land on the first five entries.
	 */
	private ArrayList<String> unitSuffixes = new ArrayList<>();
	ArrayList<HashMap<String, Object>> cardItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> xCardItems = new ArrayList<>();
	/**
	 * One animator reused by _bounceclick; each call retargets it to the given view.
	 */
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	private TimerTask bannerTask;
	Intent openIntent = new Intent();
	Intent shareIntent = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income);
		// Must run before setupUi, which reads the views, preferences and request objects assigned
		// there.
		initViews(savedInstanceState);
		// Firebase is initialized before setupUi sends any request.
		FirebaseApp.initializeApp(this);
		setupUi();
	}
	
	
	private void initViews(Bundle savedInstanceState) {
		rootLayout = (LinearLayout) findViewById(R.id.root_layout);
		topCard = (CardView) findViewById(R.id.top_card);
		titleText = (TextView) findViewById(R.id.title_text);
		balanceText = (TextView) findViewById(R.id.balance_text);
		earningsText = (TextView) findViewById(R.id.earnings_text);
		summaryLayout = (LinearLayout) findViewById(R.id.summary_layout);
		subtitleText = (TextView) findViewById(R.id.subtitle_text);
		tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		listLayout = (LinearLayout) findViewById(R.id.list_layout);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		videoList = (RecyclerView) findViewById(R.id.video_list);
		historyList = (RecyclerView) findViewById(R.id.history_list);
		cardList = (RecyclerView) findViewById(R.id.card_list);
		bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
		sectionLayout = (LinearLayout) findViewById(R.id.section_layout);
		backButton = (ImageView) findViewById(R.id.back_button);
		headerText = (TextView) findViewById(R.id.header_text);
		menuCard = (CardView) findViewById(R.id.menu_card);
		menuButton = (ImageView) findViewById(R.id.menu_button);
		withdrawCard = (CardView) findViewById(R.id.withdraw_card);
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);
		viewsText = (TextView) findViewById(R.id.views_text);
		infoIcon = (ImageView) findViewById(R.id.info_icon);
		dailyText = (TextView) findViewById(R.id.daily_text);
		weeklyText = (TextView) findViewById(R.id.weekly_text);
		adBanner = (ImageView) findViewById(R.id.ad_banner);
		// Supplies token and access_token, which setupUi reads into fields used by every request.
		userPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		adRequest = new ApiRequest(this);
		distRequest = new ApiRequest(this);
		historyRequest = new ApiRequest(this);
		earningsRequest = new ApiRequest(this);
		balanceRequest = new ApiRequest(this);
		// Its level entry decides whether the ad banner is requested or hidden.
		premiumPrefs = getSharedPreferences("Premium share", Activity.MODE_PRIVATE);
		dialogBuilder = new AlertDialog.Builder(this);
		withdrawRequest = new ApiRequest(this);
		dataPrefs = getSharedPreferences("data share", Activity.MODE_PRIVATE);
		detailsRequest = new ApiRequest(this);
		statsRequest = new ApiRequest(this);
		
		// Each listener and callback gets the activity itself; the callbacks are built here so
		// they exist before setupUi sends its first requests.
		tabLayout.addOnTabSelectedListener(new IncomeTabListener(this));
		
		backButton.setOnClickListener(new CloseOnClickListener(this));
		
		menuButton.setOnClickListener(new PaymentInfoClickListener(this));
		
		headerLayout.setOnClickListener(new PayoutOptionsClickListener(this));
		
		
		adBanner.setOnClickListener(new OpenUrlClickListener(this));
		
		adCallback = new BannerCallback2(this);
		
		distCallback = new NoOpCallback(this);
		
		historyCallback = new TransactionPageCallback(this);
		
		earningsCallback = new TotalAmountCallback2(this);
		
		balanceCallback = new IncomeRecordsCallback(this);
		
		withdrawCallback = new IncomeSummaryCallback(this);
		
		detailsCallback = new EmptyResponseCallback2(this);
		
		statsCallback = new TotalAmountCallback(this);
	}
	
	
	private void setupUi() {
		// A white status bar needs dark icons: API 30 and later set them through the insets
		// controller, older versions through the legacy light-status flag.
		getWindow().setStatusBarColor(Color.WHITE);
		if (Build.VERSION.SDK_INT >= 30) {
			WindowInsetsController controller = getWindow().getInsetsController();
			if (controller != null) {
				controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		
		// Has to run before the decodeText calls below; with an empty reverseMap, decodeText
		// returns its input unchanged.
		loadReplacementMap();
		// ORs in the stable-layout flag so the light-status flag already set on older versions is
		// kept rather than replaced.
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (Build.VERSION.SDK_INT >= 30) {
			// On API 30 and later the window content is laid out inside the system bars.
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		
		// The key and base URL are decoded once here and reused by every request method.
		apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// Falls back to an empty string when no token has been stored.
		token = userPrefs.getString("token", "");
		// Decodes the same literal as apiKey with the same map, so both keys hold the same text,
		// and likewise both base URLs.
		secondApiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		secondBaseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		accessToken = userPrefs.getString("access_token", "");
		
		// A single empty state set matches every state, so the ripple is always this grey.
		int[][] states_menu = new int[][] {
			new int[] {}
		};
		int[] colors_menu = new int[] {
			Color.parseColor("#BDBDBD")
		};
		android.content.res.ColorStateList rippleColorStateList_menu = new android.content.res.ColorStateList(states_menu, colors_menu);
		// With no content and no mask the ripple is unbounded, spreading past the button's edges.
		android.graphics.drawable.RippleDrawable rippleDrawable_menu = new android.graphics.drawable.RippleDrawable(rippleColorStateList_menu, null, null);
		menuButton.setBackground(rippleDrawable_menu);
		
		int[][] states = new int[][] {
			new int[] {}
		};
		int[] colors = new int[] {
			Color.parseColor("#BDBDBD")
		};
		android.content.res.ColorStateList rippleColorStateList = new android.content.res.ColorStateList(states, colors);
		android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(rippleColorStateList, null, null);
		backButton.setBackground(rippleDrawable);
		
		// Hides the banner view straight away and hands it to a task scheduled one second later.
		_direct_DLite_banner(adBanner);
		// Passes the user token, while the header built inside pairs apiKey with the bearer
		// accessToken.
		requestStats(token);
		// Requests an ad only when a level is stored and is not "plus"; with no level or with
		// "plus", the whole banner layout is removed. Example: level "basic" requests a banner, no
		// stored level hides it.
		if (premiumPrefs.contains("level") && !premiumPrefs.getString("level", "").equals("plus")) {
			requestAdByType("banner");
			// Shows the bundled GIF from assets, with one drawable while it loads and another if
			// loading fails.
			Glide.with(getApplicationContext()).load("file:///android_asset/adsbanner.gif").placeholder(R.drawable.imagebrokenicon).error(R.drawable.shimmer).into(adBanner);
		} else {
			bannerLayout.setVisibility(View.GONE);
		}
		
		// Header gradient background
		android.graphics.drawable.GradientDrawable headerGradient = new android.graphics.drawable.GradientDrawable();
		// Opaque purple to blue, running left to right with square corners.
		headerGradient.setColors(new int[] {0xFF9C27B0, 0xFF0844FF});
		headerGradient.setOrientation(android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT);
		headerGradient.setCornerRadius(0);
		headerLayout.setBackground(headerGradient);
		
		//Tab layout configuration
		tabLayout.addTab(tabLayout.newTab().setText("Videos"));
		tabLayout.addTab(tabLayout.newTab().setText("X-Cards"));
		tabLayout.addTab(tabLayout.newTab().setText("History"));
		tabLayout.setInlineLabel(true);
		tabLayout.setTabRippleColor(new android.content.res.ColorStateList(
			new int[][]{new int[]{android.R.attr.state_pressed}},
			new int[]{0xFFEEEEEE}
		));
		// First argument is the unselected text color, second the selected one.
		tabLayout.setTabTextColors(0xFF212121, 0xFF9E9E9E);
		tabLayout.setSelectedTabIndicatorColor(0xFF0844FF);
		// Indicator height is given in pixels.
		tabLayout.setSelectedTabIndicatorHeight(2);
		// Hide the empty layout and the lists
		
		emptyLayout.setVisibility(View.GONE);
		cardList.setVisibility(View.GONE);
		historyList.setVisibility(View.GONE);
		videoList.setVisibility(View.GONE);
		
	}
	
	
	/**
	 * Springs only the horizontal scale from 90% to full width over 500 ms, bouncing at the end.
	 */
	public void _bounceclick(final View _view) {
		bounceAnimator.setTarget(_view);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues(0.9f, 1.0f);
		bounceAnimator.setDuration(500);
		bounceAnimator.setInterpolator(new BounceInterpolator());
		bounceAnimator.start();
		
	}
	
	
	public void _direct_DLite_banner(final View _view) {
		// INVISIBLE keeps the view's space in the layout, so nothing shifts when the delayed task
		// acts on it.
		_view.setVisibility(View.INVISIBLE);
		bannerTask = new DelayedShowTask(this, _view);
		// Runs on the timer's background thread after 1000 ms, not on the UI thread.
		timer.schedule(bannerTask, 1000);
	}

    @Override
    public void onStart() {
		super.onStart();
		// Runs on every start, including returns from other screens, so the earnings request is
		// repeated each time the screen becomes visible.
		requestEarnings(token);
	}

	@Override
	protected void onDestroy() {
		// Cancels pending timer tasks before teardown so the banner task does not run against a
		// destroyed activity.
		timer.cancel();
		super.onDestroy();
	}
    // Replaces each character through the reverse replacement map
    public String decodeText(String text) {
    	// Looks up each character as a one-character string, so only map values exactly one
    	// character long can match, and unmatched characters are copied as they are. Example: with
    	// the map line a=b, reverseMap holds b to a, so "bcb" becomes "aca"; a matched character
    	// may expand into a longer key.
    	StringBuilder r = new StringBuilder();
    	for (int i = 0; i < text.length(); i++) {
    		String c = String.valueOf(text.charAt(i));
    		if (reverseMap.containsKey(c)) {
    			r.append((String) reverseMap.get(c));
    		} else {
    			r.append(c);
    		}
    	}
    	return r.toString();
    }
    
    public void loadReplacementMap() {
    	// New maps are made before the try block, so a failed load leaves both empty instead of
    	// keeping entries from an earlier load.
    	forwardMap = new HashMap<>();
    	reverseMap = new HashMap<>();
    	
    	try {
    		// Read the file from assets
    		java.io.InputStream is = getAssets().open("map.txt");
    		// Sizes the buffer from available() and fills it with a single read before decoding
    		// the whole asset as UTF-8.
    		int size = is.available();
    		byte[] buffer = new byte[size];
    		is.read(buffer);
    		is.close();
    		
    		String content = new String(buffer, "UTF-8");
    		
    		// Clear maps
    		forwardMap.clear();
    		reverseMap.clear();
    		
    		// Parse lines
    		String[] lines = content.split("\\r?\\n");
    		for (String line : lines) {
    			// Skip comments and lines without '='
    			if (!line.contains("=") || line.startsWith("#")) {
    				continue;
    			}
    			
    			// Limit 2 splits only at the first '=', so the line a=b=c gives key a and value
    			// b=c.
    			String[] parts = line.split("=", 2);
    			if (parts.length == 2) {
    				String key = parts[0].trim();
    				String value = parts[1].trim();
    				
    				// Skip if either part is empty
    				if (key.isEmpty() || value.isEmpty()) {
    					continue;
    				}
    				
    				// Store both directions
    				forwardMap.put(key, value);
    				reverseMap.put(value, key);
    			}
    		}
    		
    	} catch (java.io.IOException e) {
    		// A missing asset only shows a toast; the maps stay empty and later decodeText calls
    		// return their input unchanged.
    		AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
    	} catch (Exception e) {
    		// Any other failure while parsing closes this activity and the activities below it in
    		// the task.
    		finishAffinity();
    	}
    }
    
    
    /**
     * The unit comes from the digit count of the truncated value. Example: 1234567 has 7 digits,
     * (7 - 1) / 3 = 2, so the value is divided by 1000^2 and shown as "$1.23M"; 999 has 3 digits,
     * gets exponent 0 and shows "$999".
     */
    public void formatCurrency(final TextView view, final double value) {
    	unitSuffixes.add("");
    	unitSuffixes.add("K");
    	unitSuffixes.add("M");
    	unitSuffixes.add("B");
    	unitSuffixes.add("T");
    	
    	// Determine the appropriate unit based on the number's magnitude
    	String valueStr = String.valueOf((long) value);
    	
    	// The division is integer division, so one to three digits give 0 and four to six give 1
    	// before floor runs.
    	unitExponent = Math.floor((valueStr.length() - 1) / 3);
    	
    	// Cap at trillions
    	if (unitExponent > 4) unitExponent = 4;
    	
    	// Format the number and append the suffix
    	
    	formatPattern = "###,###.##".concat(unitSuffixes.get((int)unitExponent));
    	
    	// The suffix letter is a literal in the DecimalFormat pattern; the fraction kept after
    	// dividing is rounded to at most two decimals with the default half-even mode, for example
    	// 1500 shows as "$1.5K".
    	view.setText("$".concat(new DecimalFormat(formatPattern).format(value / Math.pow(1000, unitExponent))));
    }
    
    
    /**
     * Authenticates with apiKey both as the key header and as the bearer token, and sends the user
     * token, ad id and type in the body.
     */
    public void requestAdDistribution(final String _tag, final String _adsId) {
    	headers = new HashMap<>();
    	headers.put("apikey", apiKey);
    	headers.put("Authorization", "Bearer " + apiKey);
    	headers.put("Content-Type", "application/json");
    	params = new HashMap<>();
    	params.put("p_dist_id", _adsId);
    	params.put("p_user_id", token);
    	params.put("p_ads_type", _tag);
    	distRequest.setHeaders(headers);
    	distRequest.setBody(params, 1);
    	// The decoded path is appended to baseUrl; the reply goes to distCallback with an empty
    	// tag.
    	distRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017")), "", distCallback);
    }
    
    
    /**
     * Uses secondApiKey and the stored accessToken as bearer, with an empty body; the reply goes
     * to balanceCallback.
     */
    public void requestUserData() {
    	headers = new HashMap<>();
    	headers.put("apikey", secondApiKey);
    	headers.put("Authorization", "Bearer " + accessToken);
    	headers.put("Content-Type", "application/json");
    	params = new HashMap<>();
    	balanceRequest.setHeaders(headers);
    	balanceRequest.setBody(params, 1);
    	balanceRequest.send("POST", secondBaseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1002\u1012\u1004\u1000\u1014\u100f\u1012(\u1016\u1008\u1003\u1004\u100f(\u1000\u1003\u1013(\u1008\u100e\u1002\u100f\u100d\u1004")), "", balanceCallback);
    }
    
    
    /**
     * Same unit logic as formatCurrency with a "views: " prefix, for example 45000 shows as
     * "views: 45K".
     */
    public void formatViews(final TextView view, final double value) {
    	unitSuffixes.add("");
    	unitSuffixes.add("K");
    	unitSuffixes.add("M");
    	unitSuffixes.add("B");
    	unitSuffixes.add("T");
    	
    	// Determine the appropriate unit based on the number's magnitude
    	String valueStr = String.valueOf((long) value);
    	
    	unitExponent = Math.floor((valueStr.length() - 1) / 3);
    	
    	// Cap at trillions
    	if (unitExponent > 4) unitExponent = 4;
    	
    	// Format the number and append the suffix
    	
    	formatPattern = "###,###.##".concat(unitSuffixes.get((int)unitExponent));
    	
    	view.setText("views: ".concat(new DecimalFormat(formatPattern).format(value / Math.pow(1000, unitExponent))));
    }
    
    
    /**
     * The send tag is the truncated totalIncome, so 0.0 is sent as "0" and 12.9 as "12".
     */
    public void requestAdByType(final String _tag) {
    	headers = new HashMap<>();
    	headers.put("apikey", apiKey);
    	headers.put("Authorization", "Bearer " + apiKey);
    	headers.put("Content-Type", "application/json");
    	params = new HashMap<>();
    	params.put("p_ad_type", _tag);
    	params.put("p_user_id", token);
    	adRequest.setHeaders(headers);
    	adRequest.setBody(params, 1);
    	adRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003")), String.valueOf((long)totalIncome), adCallback);
    }
    
    
    /**
     * Pages of 10 rows, with the offset set to the number of items already in loadedItems: after
     * 20 items the next call asks for rows from offset 20, and clearing loadedItems restarts at
     * offset 0.
     */
    public void loadHistory(final String _tag, final String _adsId) {
    	headers = new HashMap<>();
    	headers.put("apikey", secondApiKey);
    	headers.put("Authorization", "Bearer " + accessToken);
    	headers.put("Content-Type", "application/json");
    	params = new HashMap<>();
    	params.put("p_type", _tag);
    	params.put("p_row_limit", 10);
    	params.put("p_row_offset", loadedItems.size());
    	historyRequest.setHeaders(headers);
    	historyRequest.setBody(params, 1);
    	historyRequest.send("POST", secondBaseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1002\u1012\u1004\u1000\u1014\u100f\u1012(\u1008\u100e\u1002\u100f\u100d\u1004(\u100c\u1008\u1013\u1014(\u100f\u100e\u100c\u1019")), "", historyCallback);
    }
    
    
    /**
     * Empty body with the second key and bearer accessToken; the reply goes to withdrawCallback.
     */
    public void requestWithdrawals() {
    	headers = new HashMap<>();
    	headers.put("apikey", secondApiKey);
    	headers.put("Authorization", "Bearer " + accessToken);
    	headers.put("Content-Type", "application/json");
    	params = new HashMap<>();
    	withdrawRequest.setHeaders(headers);
    	withdrawRequest.setBody(params, 1);
    	withdrawRequest.send("POST", secondBaseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1014\u1012\u1000\u100e\u1013\u1000\u1002\u1014\u1008\u100f\u100e(\u1007\u1008\u1013\u1014\u100f\u1012\u1019")), "", withdrawCallback);
    }
    
    
    /**
     * The "- $" prefix carries the minus sign, and the value is formatted as given, for example
     * 250 shows as "- $250".
     */
    public void formatNegativeCurrency(final TextView view, final double value) {
    	unitSuffixes.add("");
    	unitSuffixes.add("K");
    	unitSuffixes.add("M");
    	unitSuffixes.add("B");
    	unitSuffixes.add("T");
    	
    	// Determine the appropriate unit based on the number's magnitude
    	String valueStr = String.valueOf((long) value);
    	
    	unitExponent = Math.floor((valueStr.length() - 1) / 3);
    	
    	// Cap at trillions
    	if (unitExponent > 4) unitExponent = 4;
    	
    	// Format the number and append the suffix
    	
    	formatPattern = "###,###.##".concat(unitSuffixes.get((int)unitExponent));
    	
    	view.setText("- $".concat(new DecimalFormat(formatPattern).format(value / Math.pow(1000, unitExponent))));
    }
    
    
    /**
     * Called from onStart with the user token; the reply goes to earningsCallback.
     */
    public void requestEarnings(final String _tag) {
    	headers = new HashMap<>();
    	headers.put("apikey", secondApiKey);
    	headers.put("Authorization", "Bearer " + accessToken);
    	headers.put("Content-Type", "application/json");
    	params = new HashMap<>();
    	earningsRequest.setHeaders(headers);
    	earningsRequest.setBody(params, 1);
    	earningsRequest.send("POST", secondBaseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1002\u1012\u1004\u1000\u1014\u100f\u1012(\u1014\u100f\u1014\u1000\u100c(\u1008\u100e\u1002\u100f\u100d\u1004")), "", earningsCallback);
    }
    
    
    /**
     * Same unit logic with a "+ $" prefix, for example 2500 shows as "+ $2.5K".
     */
    public void formatPositiveCurrency(final TextView view, final double value) {
    	unitSuffixes.add("");
    	unitSuffixes.add("K");
    	unitSuffixes.add("M");
    	unitSuffixes.add("B");
    	unitSuffixes.add("T");
    	
    	// Determine the appropriate unit based on the number's magnitude
    	String valueStr = String.valueOf((long) value);
    	
    	unitExponent = Math.floor((valueStr.length() - 1) / 3);
    	
    	// Cap at trillions
    	if (unitExponent > 4) unitExponent = 4;
    	
    	// Format the number and append the suffix
    	
    	formatPattern = "###,###.##".concat(unitSuffixes.get((int)unitExponent));
    	
    	view.setText("+ $".concat(new DecimalFormat(formatPattern).format(value / Math.pow(1000, unitExponent))));
    }
    
    
    /**
     * Sends only the ad id in the body, with apiKey used as both key and bearer; the reply goes to
     * detailsCallback.
     */
    public void requestAdDetails(final String _adsId) {
    	headers = new HashMap<>();
    	headers.put("apikey", apiKey);
    	headers.put("Authorization", "Bearer " + apiKey);
    	headers.put("Content-Type", "application/json");
    	params = new HashMap<>();
    	params.put("p_ads_id", _adsId);
    	detailsRequest.setHeaders(headers);
    	detailsRequest.setBody(params, 1);
    	detailsRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1008\u100e\u1002\u1012\u1004\u100d\u1004\u100e\u1014(\u1000\u1003(\u1002\u100c\u1008\u1002\u100b")), "", detailsCallback);
    }
    
    
    /**
     * Pairs apiKey with the bearer accessToken against the first base URL and an empty body;
     * setupUi calls it once, and the reply goes to statsCallback.
     */
    public void requestStats(final String _adsId) {
    	headers = new HashMap<>();
    	headers.put("apikey", apiKey);
    	headers.put("Authorization", "Bearer " + accessToken);
    	headers.put("Content-Type", "application/json");
    	params = new HashMap<>();
    	statsRequest.setHeaders(headers);
    	statsRequest.setBody(params, 1);
    	statsRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1002\u1012\u1004\u1000\u1014\u100f\u1012(\u1004\u1000\u1012\u100e\u1008\u100e\u1006\u1013")), "", statsCallback);
    }
    
    
}
