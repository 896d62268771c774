/*
 * Runs a screen where users earn tickets by viewing ads and websites. Setup binds views and click
 * handlers, loads a character table from the map.txt asset so decodeText can turn encoded keys and
 * endpoints into plain text, then sends POST requests through several ApiRequest clients whose
 * replies go to separate callback objects. Reward and website counters and their expiry times are
 * kept as strings in the "ads_countdown" preferences, and resetLimits zeroes a counter once its
 * time has passed. A single Timer runs the limit-check tasks started in onStart and a one-shot
 * retry task, and the lifecycle methods cancel them. onCreate must call initViews before
 * setupScreen, and loadCharMap must run before any decodeText call.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class AdsRewardTickActivity extends AppCompatActivity {
	
	private ScrollView scrollView;
	private LinearLayout containerMain;
	private CardView cardBanner;
	private TextView textBalance;
	CardView cardReward;
	private LinearLayout layoutReward;
	private TextView textRewardCount;
	CardView cardBalance;
	CardView cardShare;
	CardView cardInvite;
	private LinearLayout layoutHeader;
	private LinearLayout layoutFooter;
	private ImageView imageBanner;
	private LinearLayout layoutAds;
	private CardView cardAds;
	private LinearLayout layoutTicket;
	private ImageView imageAdsD;
	private LinearLayout layoutAdsFive;
	private CardView cardAdsSix;
	private TextView textAdsSix;
	private CardView cardAdsSeven;
	private ImageView imageAdsE;
	private ImageView imageAdsF;
	AlertDialog dialog;
	private ApiRequest apiAdsClient;
	private ApiCallback apiAdsCallback;
	private SharedPreferences prefsToken;
	SharedPreferences prefsData;
	TimerTask loaderTask;
	TimerTask rewardTask;
	SharedPreferences prefsCountdown;
	TimerTask activeTask;
	TimerTask websiteLimitTask;
	private TimerTask retryTask;
	private TimerTask unusedTask;
	private TimerTask rewardLimitTask;
	private ApiRequest apiBannerClient;
	private ApiCallback apiBannerCallback;
	private ApiRequest apiDistClient;
	private ImageView imageTicket;
	TextView textTicket;
	private LinearLayout layoutWatch;
	private ImageView imageWatch;
	private TextView textWatch;
	private LinearLayout layoutTimer;
	CardView cardTimer;
	private LinearLayout layoutTimerInfo;
	private TextView textTimer;
	ImageView imageMrc;
	private LinearLayout layoutMrc;
	private ImageView imageMrcIcon;
	private TextView textMrcTitle;
	private TextView textMrcSubtitle;
	ImageView imageAdsTwo;
	private LinearLayout layoutAdsTwo;
	private CardView cardAdsTwo;
	private TextView textAdsTwo;
	private CardView cardAdsThree;
	private ImageView imageAdsA;
	private ImageView imageAdsB;
	private LinearLayout layoutAdsThree;
	private CardView cardAdsFour;
	private TextView textAdsFour;
	private CardView cardAdsFive;
	private ImageView imageAdsC;
	private ApiCallback apiDistCallback;
	private ApiRequest apiMrcClient;
	private ApiCallback apiMrcCallback;
	private SharedPreferences prefsPremium;
	AlertDialog.Builder dialogBuilder;
	private ApiRequest apiFirstClient;
	private ApiCallback apiFirstCallback;
	private ApiRequest apiSecondClient;
	private ApiCallback apiSecondCallback;
	SharedPreferences prefsShortUrl;
	private SharedPreferences prefsBot;
	private ApiRequest apiAdsClientFour;
	private ApiCallback apiAdsCallbackFour;
	
	/**
	 * One Timer is shared by every TimerTask scheduled here. After onDestroy calls timer.cancel,
	 * scheduling on it throws IllegalStateException, so no task can be restarted on this instance.
	 */
	Timer timer = new Timer();
	private HashMap<String, Object> params = new HashMap<>();
	double ticketsTotal = 0;
	private double formatIndex = 0;
	private String formatPattern = "";
	private boolean adsEnabled = false;
	private HashMap<String, Object> requestMap = new HashMap<>();
	private double rewardData = 0;
	private String accessToken = "";
	private String apiKey = "";
	private String baseUrl = "";
	String userToken = "";
	double lastValue = 0;
	double tickTimer = 0;
	double timerLimit = 0;
	/**
	 * onStart reads this flag together with timerLimit. When a reward was recorded and timerLimit
	 * is not 30, rewardTask is cancelled and the flag is cleared.
	 */
	boolean rewardRecorded = false;
	/**
	 * This counter and countWebsite mirror the "count_reward" and "website" strings in
	 * prefsCountdown. setupScreen loads them and resetLimits sets them back to 0.
	 */
	double countReward = 0;
	double countWebsite = 0;
	private HashMap<String, Object> headers = new HashMap<>();
	String url_id = "";
	HashMap<String, Object> paramsE = new HashMap<>();
	String dist_id = "";
	/**
	 * Built by loadCharMap from each "key=value" line of map.txt. mapForward maps key to value and
	 * mapReverse maps value to key, so when two lines share a value, the later line's key wins in
	 * mapReverse.
	 */
	private HashMap<String, Object> mapForward = new HashMap<>();
	private HashMap<String, Object> mapReverse = new HashMap<>();
	HashMap<String, Object> paramsY = new HashMap<>();
	double countShrink = 0;
	private String apiKeyAlt = "";
	private String baseUrlAlt = "";
	HashMap<String, Object> paramsC = new HashMap<>();
	private double limitCount = 0;
	HashMap<String, Object> paramsBanner = new HashMap<>();
	private boolean adOpened = false;
	String adMethod = "";
	String adLink = "";
	/**
	 * formatCount appends the five suffixes on every call, so the list keeps growing. Indices 0 to
	 * 4 still return "", K, M, B and T, because the first call fills those positions.
	 */
	private ArrayList<String> unitSuffixes = new ArrayList<>();
	ArrayList<HashMap<String, Object>> adList = new ArrayList<>();
	/**
	 * _bounceclick reuses this one animator, so each call retargets it and restarts it.
	 * scaleAnimator has its listener attached in initViews.
	 */
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	private ObjectAnimator scaleAnimator = new ObjectAnimator();
	Calendar calendar = Calendar.getInstance();
	Intent intent = new Intent();
	Intent linkIntent = new Intent();
	
	/**
	 * Every later method reads the fields set here, so this must run right after setContentView.
	 * Without that, findViewById returns null and the preferences and clients stay unset.
	 */
	private void initViews(Bundle savedInstanceState) {
		scrollView = findViewById(R.id.scrollview);
		containerMain = findViewById(R.id.linear10);
		cardBanner = findViewById(R.id.cardview1);
		textBalance = findViewById(R.id.textBalance);
		cardReward = findViewById(R.id.cardview2);
		layoutReward = findViewById(R.id.linear20);
		textRewardCount = findViewById(R.id.textCountReward);
		cardBalance = findViewById(R.id.cardview3);
		cardShare = findViewById(R.id.cardview4);
		cardInvite = findViewById(R.id.cardview5);
		layoutHeader = findViewById(R.id.linear22);
		layoutFooter = findViewById(R.id.linear24);
		imageBanner = findViewById(R.id.SlideImage);
		layoutAds = findViewById(R.id.linear13);
		cardAds = findViewById(R.id.cardview7);
		layoutTicket = findViewById(R.id.linear11);
		imageTicket = findViewById(R.id.img1);
		textTicket = findViewById(R.id.t1);
		layoutWatch = findViewById(R.id.linear14);
		imageWatch = findViewById(R.id.img2);
		textWatch = findViewById(R.id.t2);
		layoutTimer = findViewById(R.id.linear41);
		cardTimer = findViewById(R.id.cardview14);
		layoutTimerInfo = findViewById(R.id.linear42);
		textTimer = findViewById(R.id.textTimer);
		imageMrc = findViewById(R.id.SlideImage2);
		layoutMrc = findViewById(R.id.mrc_container);
		imageMrcIcon = findViewById(R.id.mrc_icon);
		textMrcTitle = findViewById(R.id.mrc_title);
		textMrcSubtitle = findViewById(R.id.mrc_subtitle);
		imageAdsTwo = findViewById(R.id.img8);
		layoutAdsTwo = findViewById(R.id.linear16);
		cardAdsTwo = findViewById(R.id.cardview8);
		textAdsTwo = findViewById(R.id.t8);
		cardAdsThree = findViewById(R.id.cardview9);
		imageAdsA = findViewById(R.id.img9);
		imageAdsB = findViewById(R.id.img10);
		layoutAdsThree = findViewById(R.id.linear17);
		cardAdsFour = findViewById(R.id.cardview10);
		textAdsFour = findViewById(R.id.t9);
		cardAdsFive = findViewById(R.id.cardview11);
		imageAdsC = findViewById(R.id.img11);
		imageAdsD = findViewById(R.id.img12);
		layoutAdsFive = findViewById(R.id.linear15);
		cardAdsSix = findViewById(R.id.cardview13);
		textAdsSix = findViewById(R.id.t10);
		cardAdsSeven = findViewById(R.id.cardview6);
		imageAdsE = findViewById(R.id.img13);
		imageAdsF = findViewById(R.id.img7);
		// fetchStatus, requestRewardTicket and requestWebsiteTicket all send through this client
		// to apiAdsCallback. Only the tag passed to send differs: "get" for the status call and
		// "d" for the ticket calls.
		apiAdsClient = new ApiRequest(this);
		prefsToken = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		prefsData = getSharedPreferences("data share", Activity.MODE_PRIVATE);
		prefsCountdown = getSharedPreferences("ads_countdown", Activity.MODE_PRIVATE);
		// loadBannerAd and loadMrcAd both use this client and apiBannerCallback, with the tags
		// "banner" and "mrc".
		apiBannerClient = new ApiRequest(this);
		apiDistClient = new ApiRequest(this);
		apiMrcClient = new ApiRequest(this);
		prefsPremium = getSharedPreferences("Premium share", Activity.MODE_PRIVATE);
		dialogBuilder = new AlertDialog.Builder(this);
		apiFirstClient = new ApiRequest(this);
		apiSecondClient = new ApiRequest(this);
		prefsShortUrl = getSharedPreferences("shorturl", Activity.MODE_PRIVATE);
		prefsBot = getSharedPreferences("bot", Activity.MODE_PRIVATE);
		apiAdsClientFour = new ApiRequest(this);
		
		imageBanner.setOnClickListener(new AdsRewardTickClickListener(this));
		layoutWatch.setOnClickListener(new StartRewardClickListener(this));
		imageMrc.setOnClickListener(new OpenLinkClickListener2(this));
		layoutMrc.setOnClickListener(new StreamClickListener(this));
		imageAdsTwo.setOnClickListener(new SecondLinkClickListener(this));
		layoutAdsTwo.setOnClickListener(new ShrinkCheckClickListener(this));
		// imageAdsB, imageAdsD and imageAdsF each get their own RewardTickClickListener, built
		// from the same class.
		imageAdsB.setOnClickListener(new RewardTickClickListener(this));
		layoutAdsThree.setOnClickListener(new ExeCheckClickListener(this));
		imageAdsD.setOnClickListener(new RewardTickClickListener(this));
		layoutAdsFive.setOnClickListener(new TestingClickListener(this));
		imageAdsF.setOnClickListener(new RewardTickClickListener(this));
		scaleAnimator.addListener(new ValueAnimator_1AnimatorListener(this));
		
		// Each send call below passes one of these callbacks, so they must exist before
		// setupScreen starts any request.
		apiAdsCallback = new TicketResponseHandler(this);
		apiBannerCallback = new AdsBannerCallback(this);
		apiDistCallback = new NoOpResponseHandler(this);
		apiMrcCallback = new PayLinkResponseCallback(this);
		apiFirstCallback = new ShortLinkResponseCallback(this);
		apiSecondCallback = new LinkResponseHandler(this);
		apiAdsCallbackFour = new NoOpResponseCallback(this);
	}
	
	/**
	 * Styles the system bars and view backgrounds, restores keys, tokens and counters, clears
	 * expired limits, starts the status request and then shows or hides the ad sections by premium
	 * level.
	 */
	private void setupScreen() {
		getWindow().setStatusBarColor(0xFFFFFFFF);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			final WindowInsetsController insetsController = getWindow().getInsetsController();
			if (insetsController != null) {
				// 8 is the value of APPEARANCE_LIGHT_STATUS_BARS, which asks for dark status-bar
				// icons on the white bar set above.
				insetsController.setSystemBarsAppearance(8, 8);
			}
		} else {
			// 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. This call replaces all flags, so the next
			// line ORs LAYOUT_STABLE onto the current value instead of overwriting it.
			getWindow().getDecorView().setSystemUiVisibility(8192);
		}
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		scrollView.setFitsSystemWindows(true);
		// Must come before the decodeText calls below. With an empty mapReverse, decodeText
		// returns its input unchanged, and apiKey and baseUrl would hold the encoded text.
		loadCharMap();
		// Schedules RefreshTask2 to run once, 180000 ms (three minutes) from now.
		scheduleRetry();
		initReserved();
		// A state list with one empty state set matches every state, so the grey ripple color
		// applies whether the view is pressed, focused or idle.
		int[][] states = new int[][]{new int[]{}};
		int[] colors = new int[]{Color.parseColor("#BDBDBD")};
		ColorStateList holoStateList = new ColorStateList(states, colors);
		RippleDrawable actualrippleDrawable = new RippleDrawable(holoStateList, null, null);
		imageBanner.setBackground(actualrippleDrawable);
		final int[][] states2 = {
			new int[] {}
		};
		final int[] colors2 = {
			Color.parseColor("#BDBDBD") 
		};
		ColorStateList holoStateList2 = new ColorStateList(states2, colors2);
		RippleDrawable actualrippleDrawable2 = new RippleDrawable(holoStateList2, null, null);
		imageAdsB.setBackground(actualrippleDrawable2);
		final int[][] states3 = {
			new int[] {}
		};
		final int[] colors3 = {
			Color.parseColor("#BDBDBD") 
		};
		ColorStateList holoStateList3 = new ColorStateList(states3, colors3);
		RippleDrawable actualrippleDrawable3 = new RippleDrawable(holoStateList3, null, null);
		imageAdsD.setBackground(actualrippleDrawable3);
		GradientDrawable gd = new GradientDrawable();
		gd.setColors(new int[]{
					0xffde00ff, // Left Color
					0xff4300ff  // Right Color
				}); // Gradient Colors
		gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
		gd.setCornerRadius(0.0f);
		((LinearLayout) layoutWatch).setBackground(gd);
		GradientDrawable gd1 = new GradientDrawable();
		gd1.setColors(new int[]{
					0xfff57c00, // Left Color
					0xffff5722  // Right Color
				}); // Gradient Colors
		gd1.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
		gd1.setCornerRadius(0.0f);
		((LinearLayout) layoutAdsTwo).setBackground(gd1);
		GradientDrawable gd2 = new GradientDrawable();
		gd2.setColors(new int[]{
					0xffcddc39, // Left Color
					0xffffeb3b  // Right Color
				}); // Gradient Colors
		gd2.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
		gd2.setCornerRadius((float) 0);
		((LinearLayout) layoutAdsThree).setBackground(gd2);
		int[] colors4 = new int[]{Color.parseColor("#BBEA74"), Color.parseColor("#0BAD00")};
		GradientDrawable gradientDrawable = new GradientDrawable(
			GradientDrawable.Orientation.TL_BR, 
			colors4
		);
		gradientDrawable.setCornerRadii(new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f});
		gradientDrawable.setStroke(0, Color.parseColor("#000000")); 
		layoutMrc.setElevation(0); 
		layoutMrc.setBackground(gradientDrawable);
		// apiKey and baseUrl serve the ticket, status and ad-view requests. apiKeyAlt and
		// baseUrlAlt serve the banner, mrc and dist requests.
		apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// A missing key yields "", so the requests then send an empty p_user_id or a bare "Bearer
		// " header.
		userToken = prefsToken.getString("token", "");
		accessToken = prefsToken.getString("access_token", "");
		apiKeyAlt = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrlAlt = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// The counters are stored as strings. A stored value that is not numeric makes
		// Double.parseDouble throw NumberFormatException, and nothing here catches it, so it
		// leaves onCreate.
		if (prefsCountdown.contains("count_reward")) {
			countReward = Double.parseDouble(prefsCountdown.getString("count_reward", ""));
		}
		if (prefsCountdown.contains("website")) {
			countWebsite = Double.parseDouble(prefsCountdown.getString("website", ""));
		}
		// Drops any "error" entry left in "data share" by an earlier run before new requests
		// start.
		prefsData.edit().remove("error").commit();
		// Runs after the counters are loaded so that an expired limit replaces the loaded values
		// with 0.
		resetLimits();
		Matrix matrix = new Matrix();
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
		valueAnimator.setDuration(2500);
		valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.start();
		fetchStatus();
		clearShrinkLimits();
		// Ads load only when "level" exists and is not "plus". When the key is missing or equals
		// "plus", the timer sections are hidden instead.
		if (prefsPremium.contains("level") && !prefsPremium.getString("level", "").equals("plus")) {
			Glide.with(getApplicationContext())
				.load("file:///android_asset/adsbanner.gif")
				.placeholder(R.drawable.gif)
				.error(R.drawable.icon)
				.into(imageMrc);
			loadBannerAd("banner");
			Glide.with(getApplicationContext())
				.load("file:///android_asset/adsmrc.gif")
				.placeholder(R.drawable.gif)
				.error(R.drawable.icon)
				.into(imageAdsTwo);
			loadMrcAd("mrc");
			imageAdsTwo.setElevation(10);
		} else {
			layoutTimer.setVisibility(View.GONE);
			layoutTimerInfo.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Scales the view horizontally from 0.9 to 1 over 500 ms, and the BounceInterpolator makes it
	 * overshoot back and forth before settling.
	 */
	public void _bounceclick(final View _view) {
		bounceAnimator.setTarget(_view);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues((float) .9f, (float) 1f);
		bounceAnimator.setDuration((int)500);
		bounceAnimator.setInterpolator(new BounceInterpolator());
		bounceAnimator.start();
	}
	
	public void initReserved() {
	
	}
	
	/**
	 * Picks a thousands group from the digit count of the truncated value. For 1234567, the string
	 * "1234567" has 7 characters, (7-1)/3 = 2 in integer division, the pattern becomes
	 * "###,###.##M", and 1234567/1000^2 = 1.234567 prints "1.23M".
	 */
	public void formatCount(final TextView _view, final double _count) {
		
		unitSuffixes.add("");
		unitSuffixes.add("K");
		unitSuffixes.add("M");
		unitSuffixes.add("B");
		unitSuffixes.add("T");
		formatIndex = Math.floor((String.valueOf((long)(_count)).length() - 1) / 3);
		// Caps the group at T. For 10^16, 17 digits give index 5, which is lowered to 4, and the
		// view shows "10,000T".
		if (formatIndex > 4) {
			formatIndex = 4;
		}
		formatPattern = "###,###.##".concat(unitSuffixes.get((int)(formatIndex)));
		// DecimalFormat rounds half-even to the two decimals in the pattern. A value under 1000
		// keeps index 0 and no suffix, so 999 prints "999".
		_view.setText(new DecimalFormat(formatPattern).format(_count / Math.pow(1000, formatIndex)));
		
	}
	
	
	/**
	 * Sends p_ad_type and p_user_id, with apiKeyAlt as both the apikey header and the bearer
	 * token. The reply reaches apiBannerCallback tagged "banner".
	 */
	public void loadBannerAd(final String _type) {
		// New maps are made for each request rather than clearing the old ones, so a map already
		// handed to a client is not changed by the next call.
		headers = new HashMap<>();
		headers.put("apikey", apiKeyAlt);
		headers.put("Authorization", "Bearer " + apiKeyAlt);
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_ad_type", _type);
		params.put("p_user_id", userToken);
		apiBannerClient.setHeaders(headers);
		apiBannerClient.setBody(params, 1);
		apiBannerClient.send("POST", baseUrlAlt.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003")), "banner", apiBannerCallback);
		
	}
	
	
	/**
	 * Same header set as the banner request. The body carries the dist id, the user token and the
	 * ad type, and the reply goes to apiDistCallback with an empty tag.
	 */
	public void claimDistReward(final String _type, final String _id) {
		headers = new HashMap<>();
		headers.put("apikey", apiKeyAlt);
		headers.put("Authorization", "Bearer " + apiKeyAlt);
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_dist_id", _id);
		params.put("p_user_id", userToken);
		params.put("p_ads_type", _type);
		apiDistClient.setHeaders(headers);
		apiDistClient.setBody(params, 1);
		apiDistClient.send("POST", baseUrlAlt.concat(decodeText("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017")), "", apiDistCallback);
		
	}
	
	
	/**
	 * Asks for a reward ticket with the user's accessToken as bearer. It then clears "data" and
	 * "error" in prefsData and closes any loading dialog.
	 */
	public void requestRewardTicket() {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		params = new HashMap<>();
		params.put("ads_type", "reward");
		apiAdsClient.setHeaders(headers);
		apiAdsClient.setBody(params, 1);
		apiAdsClient.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1007\u1000\u100e\u1003\u100c\u1004(\u1000\u1003(\u1012\u1004\u1017\u1000\u1012\u1003")), "d", apiAdsCallback);
		prefsData.edit().remove("data").commit();
		prefsData.edit().remove("error").commit();
		// dismiss runs first, so a null dialog throws before loaderTask.cancel is reached. The
		// exception is swallowed either way.
		try {
			dialog.dismiss();
			loaderTask.cancel();
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Uses the same client, endpoint literal and callback as loadBannerAd. Only p_ad_type and the
	 * "mrc" tag differ.
	 */
	public void loadMrcAd(final String _type) {
		headers = new HashMap<>();
		headers.put("apikey", apiKeyAlt);
		headers.put("Authorization", "Bearer " + apiKeyAlt);
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_ad_type", _type);
		params.put("p_user_id", userToken);
		apiBannerClient.setHeaders(headers);
		apiBannerClient.setBody(params, 1);
		apiBannerClient.send("POST", baseUrlAlt.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003")), "mrc", apiBannerCallback);
		
	}
	
	
	/**
	 * Posts notification id 1, so each new call replaces the one before it. Tapping it reopens
	 * this activity, and CLEAR_TOP|SINGLE_TOP reuses an existing instance when one is on top.
	 */
	public void showNotification(final String _title, final String _message) {
		Context context = getApplicationContext();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(this, AdsRewardTickActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
			Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// FLAG_IMMUTABLE is added from API 23, where the flag exists. UPDATE_CURRENT refreshes the
		// extras of an already pending intent with request code 0.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create the NotificationChannel, only on API 26+
			int importance = NotificationManager.IMPORTANCE_HIGH;
			String channelId = "my_channel_01";
			NotificationChannel channel = new NotificationChannel(channelId, "Default Channel", importance);
			channel.enableLights(true);
			channel.enableVibration(true);
			// Creating a channel whose id already exists does not make a second channel, so
			// calling this on every notification is fine.
			notificationManager.createNotificationChannel(channel);
			
		}
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "my_channel_01")
		.setSmallIcon(R.drawable.app_wht)
		.setContentTitle(_title)
		.setContentText(_message)
		.setAutoCancel(true)
		.setOngoing(false)
		.setPriority(NotificationCompat.PRIORITY_HIGH)
		.setContentIntent(pendingIntent);
		if (notificationManager != null) {
			notificationManager.notify(1, notificationBuilder.build());
		}
	}
	
	
	// Replaces each character through the reverse table loaded from map.txt
	public String decodeText(final String _text) {
		// Looks up each single character as a string. A table entry whose value is longer than one
		// character therefore never matches. For example, a map.txt line "a=x" makes every "x"
		// decode to "a", while characters missing from the table are copied as they are.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < _text.length(); i++) {
			String character = String.valueOf(_text.charAt(i));
			if (mapReverse.containsKey(character)) {
				sb.append(mapReverse.get(character));
			} else {
				sb.append(character);
			}
		}
		return sb.toString();
	}
	
	
	/**
	 * Same as showTicketsToast apart from the message. The custom layout is set before show, and
	 * its text and image are filled in on that same view object.
	 */
	public void showTicketToast() {
		View layout = getLayoutInflater().inflate(R.layout.custom_toast_layout, null);
		TextView textView = layout.findViewById(R.id.toast_text_1);
		ImageView imageView = layout.findViewById(R.id.toast_image_2);
		Toast customToast = Toast.makeText(getApplicationContext(), "", 800);
		customToast.setView(layout);
		customToast.show();
		textView.setText("Ticket \u1041\u1001\u102f\u101b\u101b\u103e\u102d\u101e\u100a\u103a\u104b");
		imageView.setImageResource(R.drawable.ticket);
		
	}
	
	
	/**
	 * Sends an empty body with only the apikey and bearer headers, and no Content-Type. The reply
	 * goes to apiAdsCallback tagged "get".
	 */
	public void fetchStatus() {
		requestMap = new HashMap<>();
		requestMap.put("apikey", apiKey);
		requestMap.put("Authorization", "Bearer " + accessToken);
		params = new HashMap<>();
		apiAdsClient.setHeaders(requestMap);
		apiAdsClient.setBody(params, 1);
		apiAdsClient.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1014\u1008\u1002\u100b\u1004\u1014\u1013")), "get", apiAdsCallback);
	}
	
	
	/**
	 * Sends an empty body to a full URL decoded inline rather than one built from baseUrl. The
	 * reply goes to apiFirstCallback.
	 */
	public void requestAdClick(final String _dataId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		headers.put("Content-Type", "application/json");
		requestMap = new HashMap<>();
		apiFirstClient.setHeaders(headers);
		apiFirstClient.setBody(requestMap, 1);
		apiFirstClient.send("POST", decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1005\u1015\u100e\u1002\u1014\u1008\u100f\u100e\u1013*\u1016\u1048*\u104e\u1004\u1003\u1004\u1004\u100d(\u1002\u100f\u1003\u1004"), "", apiFirstCallback);
		
	}
	
	
	/**
	 * Same request as requestRewardTicket with ads_type "website". It clears no preferences and
	 * touches no dialog or loader.
	 */
	public void requestWebsiteTicket() {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		params = new HashMap<>();
		params.put("ads_type", "website");
		apiAdsClient.setHeaders(headers);
		apiAdsClient.setBody(params, 1);
		apiAdsClient.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1007\u1000\u100e\u1003\u100c\u1004(\u1000\u1003(\u1012\u1004\u1017\u1000\u1012\u1003")), "d", apiAdsCallback);
	}
	
	
	/**
	 * Same as requestAdClick but to another full URL, with the reply sent to apiSecondCallback.
	 */
	public void requestWebsiteAd(final String _dataId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		headers.put("Content-Type", "application/json");
		requestMap = new HashMap<>();
		apiSecondClient.setHeaders(headers);
		apiSecondClient.setBody(requestMap, 1);
		apiSecondClient.send("POST", decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1005\u1015\u100e\u1002\u1014\u1008\u100f\u100e\u1013*\u1016\u1048*\u104f\u1014\u1000\u1012(\u1012\u1004\u1003\u1004\u1004\u100d"), "", apiSecondCallback);
		
	}
	
	
	/**
	 * Unlike the ticket requests, Authorization carries apiKey rather than the user's accessToken.
	 * The body holds only the ad id.
	 */
	public void reportAdView(final String _id) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + apiKey);
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_ads_id", _id);
		apiAdsClientFour.setHeaders(headers);
		apiAdsClientFour.setBody(params, 1);
		apiAdsClientFour.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1008\u100e\u1002\u1012\u1004\u100d\u1004\u100e\u1014(\u1000\u1003(\u1002\u100c\u1008\u1002\u100b")), "", apiAdsCallbackFour);
		
	}
	
	
	// True when a network interface that looks like a VPN tunnel is up
	public boolean isVpnActive() {
		try {
			// Names are matched by substring, so an interface named "tun0" or "ppp1" that is up
			// counts. Any exception while listing the interfaces is printed and gives false.
			Iterator<NetworkInterface> iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
			while (iterator.hasNext()) {
				NetworkInterface networkInterface = iterator.next();
				if (networkInterface.isUp()
						&& (networkInterface.getName().contains("tun") || networkInterface.getName().contains("ppp") || networkInterface.getName().contains("pptp"))) {
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	public void showTicketsToast() {
		View layout = getLayoutInflater().inflate(R.layout.custom_toast_layout, null);
		TextView textView = layout.findViewById(R.id.toast_text_1);
		ImageView imageView = layout.findViewById(R.id.toast_image_2);
		Toast customToast = Toast.makeText(getApplicationContext(), "", 800);
		customToast.setView(layout);
		customToast.show();
		textView.setText("Tickets \u1043\u1001\u102f\u101b\u101b\u103e\u102d\u101e\u100a\u103a\u104b");
		imageView.setImageResource(R.drawable.ticket);
		
	}
	
	
	/**
	 * onStart calls this each time the screen becomes visible, so fresh task instances are
	 * scheduled every 100 ms starting now. onStop cancels rewardLimitTask and onPause cancels
	 * activeTask.
	 */
	public void startTimers() {
		rewardLimitTask = new RewardLimitTask(this);
		timer.scheduleAtFixedRate(rewardLimitTask, 0, 100);
		activeTask = new WebsiteLimitTask(this);
		timer.scheduleAtFixedRate(activeTask, 0, 100);
	}
	
	/**
	 * Each limit is an epoch time in milliseconds stored as a string. Once the current time is
	 * past it, the limit key is removed and its counter is written as "0" and read back, so the
	 * field and the stored value agree.
	 */
	public void resetLimits() {
		calendar = Calendar.getInstance();
		if (prefsCountdown.contains("reward_limit")) {
			if (calendar.getTimeInMillis() > Double.parseDouble(prefsCountdown.getString("reward_limit", ""))) {
				prefsCountdown.edit().remove("reward_limit").commit();
				prefsCountdown.edit().putString("count_reward", "0").commit();
				countReward = Double.parseDouble(prefsCountdown.getString("count_reward", ""));
			}
		}
		if (prefsCountdown.contains("website_limit")) {
			if (calendar.getTimeInMillis() > Double.parseDouble(prefsCountdown.getString("website_limit", ""))) {
				prefsCountdown.edit().remove("website_limit").commit();
				prefsCountdown.edit().putString("website", "0").commit();
				countWebsite = Double.parseDouble(prefsCountdown.getString("website", ""));
			}
		}
	}
	
	/**
	 * Schedules the check only while no "website_limit" is stored. In this screen, that key is
	 * removed only by resetLimits during setupScreen.
	 */
	public void startWebsiteTimer() {
		if (!prefsCountdown.contains("website_limit")) {
			websiteLimitTask = new WebsiteLimitCheckTask(this);
			timer.scheduleAtFixedRate(websiteLimitTask, (int)(0), 100);
		}
	}
	
	/**
	 * A one-shot delay of 180000 ms. onPause and onDestroy cancel it, and onResume does not
	 * schedule it again.
	 */
	public void scheduleRetry() {
		retryTask = new RefreshTask2(this);
		timer.schedule(retryTask, (int)(180000));
	}
	
	/**
	 * Reads the whole asset as UTF-8 and splits it into lines on \n or \r\n. Lines starting with
	 * "#" or without "=" are skipped, and each line is split at its first "=" only, so "a = b=c"
	 * gives key "a" and value "b=c" after trimming. Pairs with an empty side are dropped.
	 */
	public void loadCharMap() {
		mapForward = new HashMap<>();
		mapReverse = new HashMap<>();
		try {
			InputStream is = getAssets().open("map.txt");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String content = new String(buffer, "UTF-8");
			mapForward.clear();
			mapReverse.clear();
			String[] lines = content.split("\\r?\\n");
			for (String line : lines) {
				if (line.contains("=") && !line.startsWith("#")) {
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String key = parts[0].trim();
						String value = parts[1].trim();
						if (!key.isEmpty() && !value.isEmpty()) {
							mapForward.put(key, value);
							mapReverse.put(value, key);
						}
					}
				}
			}
		} catch (IOException e) {
			// On an IOException only a toast appears and both maps stay empty, so decodeText later
			// returns its input unchanged. Any other exception closes the whole task through
			// finishAffinity.
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
		} catch (Exception e) {
			finishAffinity();
		}
	}
	
	/**
	 * Removes the "shrink" and "exe" expiry times in the "shorturl" preferences once they have
	 * passed. Unlike resetLimits, there is no counter to reset.
	 */
	public void clearShrinkLimits() {
		calendar = Calendar.getInstance();
		if (prefsShortUrl.contains("shrink")) {
			if (calendar.getTimeInMillis() > Double.parseDouble(prefsShortUrl.getString("shrink", ""))) {
				prefsShortUrl.edit().remove("shrink").commit();
			}
		}
		if (prefsShortUrl.contains("exe")) {
			if (calendar.getTimeInMillis() > Double.parseDouble(prefsShortUrl.getString("exe", ""))) {
				prefsShortUrl.edit().remove("exe").commit();
			}
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because findViewById only searches the current
		// content view.
		setContentView(R.layout.activity_ads_reward_tick);
		initViews(savedInstanceState);
		// Firebase is initialised before setupScreen so that it is ready before the screen's first
		// requests go out.
		FirebaseApp.initializeApp(this);
		setupScreen();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// timer.cancel drops every task scheduled on the timer. The per-task cancels after it run
		// in order, and the first null field throws into the empty catch and skips the rest.
		timer.cancel();
		try {
			activeTask.cancel();
			websiteLimitTask.cancel();
			retryTask.cancel();
			unusedTask.cancel();
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Cancels in order, and a null field ends the block early through the swallowed exception.
		// rewardLimitTask is left running here and is cancelled in onStop.
		try {
			activeTask.cancel();
			websiteLimitTask.cancel();
			retryTask.cancel();
			unusedTask.cancel();
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if (rewardLimitTask != null) {
			rewardLimitTask.cancel();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// A failure in startTimers, such as scheduling on a cancelled timer, skips
		// startWebsiteTimer and the reward check, because they share this try block.
		try {
			startTimers();
			startWebsiteTimer();
			// A reward that was recorded before the screen was left, while timerLimit was not 30,
			// is dropped. The user gets a toast and the flag is reset so the message shows once.
			if (rewardRecorded && timerLimit != 30) {
				rewardTask.cancel();
				AppUtils.showToast(getApplicationContext(), "You out so that you didn't get tickets");
				rewardRecorded = false;
			}
		} catch (Exception e) {
		}
	}
}
