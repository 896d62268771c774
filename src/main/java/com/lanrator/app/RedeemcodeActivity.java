/*
 * Runs the redeem-code screen. initialize binds the views and wires click listeners and four
 * request/callback pairs. setupUi then styles the bars and the code field, loads a character table
 * from the assets, and uses decodeText to turn stored strings into keys and base URLs. It reads
 * the user's ids from the "User token" preferences, loads two placeholder GIFs and asks the server
 * for "banner" and "mrc" ads. Each request method rebuilds the shared headers and params maps,
 * attaches them to its own ApiRequest and posts to a decoded path, so decodeText gives usable text
 * only after loadCharMap has run.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class RedeemcodeActivity extends AppCompatActivity {
	
	private LinearLayout rootLayout;
	private CardView rootCard;
	private ScrollView mainScroll;
	private LinearLayout topLayout;
	private ImageView backButton;
	private TextView titleView;
	private LinearLayout headerLayout;
	private CardView headerCard;
	private LinearLayout balanceLayout;
	private CardView codeCard;
	private LinearLayout codeLayout;
	private ImageView giftImage;
	private TextView titleText;
	ImageView bannerImage;
	private LinearLayout bannerLayout;
	private LinearLayout mrcLayout;
	EditText codeInput;
	CardView submitCard;
	private CardView mrcCard;
	private TextView mrcLabel;
	private ImageView mrcIcon;
	private LinearLayout mrcContent;
	private TextView mrcAction;
	private TextView mrcSubtitle;
	ImageView mrcImage;
	
	/**
	 * Both maps are filled by loadCharMap: charMap maps each key to its value, and reverseCharMap
	 * maps value to key. decodeText reads only the reverse map.
	 */
	private HashMap<String, Object> charMap = new HashMap<>();
	private HashMap<String, Object> reverseCharMap = new HashMap<>();
	String userId = "";
	/**
	 * Shared by all the request methods. Each call assigns a fresh map instead of clearing this
	 * one, so a map already handed to an earlier request is not changed by a later call.
	 */
	private HashMap<String, Object> headers = new HashMap<>();
	private String apiKey = "";
	private HashMap<String, Object> params = new HashMap<>();
	private String adsApiUrl = "";
	private String redeemApiKey = "";
	private String redeemApiUrl = "";
	HashMap<String, Object> extraData = new HashMap<>();
	String adsType = "";
	String mrcType = "";
	private HashMap<String, Object> tokenData = new HashMap<>();
	private String accessToken = "";
	String distId = "";
	String adsId = "";
	ArrayList<HashMap<String, Object>> adsList = new ArrayList<>();
	
	/**
	 * Holds "token" and "access_token", which setupUi reads into userId and accessToken. A missing
	 * key yields an empty string.
	 */
	private SharedPreferences tokenPrefs;
	private ApiRequest redeemRequest;
	private ApiCallback redeemCallback;
	private ApiRequest bannerRequest;
	private ApiCallback bannerCallback;
	private ApiRequest adsRequest;
	private ApiCallback adsCallback;
	private ApiRequest deleteRequest;
	private ApiCallback deleteCallback;
	
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	private ObjectAnimator fadeAnimator = new ObjectAnimator();
	Intent shareIntent = new Intent();
	AlertDialog errorDialog;
	AlertDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.redeemcode);
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		setupUi();
		
	}
	private void initialize(Bundle savedInstanceState) {
		
		rootLayout = findViewById(R.id.r);
		rootCard = findViewById(R.id.headerCard);
		mainScroll = findViewById(R.id.mainScroll);
		topLayout = findViewById(R.id.contentLayout);
		backButton = findViewById(R.id.backButton);
		titleView = findViewById(R.id.titleView);
		headerLayout = findViewById(R.id.headerLayout);
		headerCard = findViewById(R.id.balanceCard);
		balanceLayout = findViewById(R.id.balanceLayout);
		codeCard = findViewById(R.id.codeCard);
		codeLayout = findViewById(R.id.codeLayout);
		giftImage = findViewById(R.id.giftImage);
		titleText = findViewById(R.id.titleText);
		bannerImage = findViewById(R.id.bannerImage);
		bannerLayout = findViewById(R.id.contentLayout5);
		mrcLayout = findViewById(R.id.mrcLayout);
		codeInput = findViewById(R.id.codeInput);
		submitCard = findViewById(R.id.submitCard);
		mrcCard = findViewById(R.id.mrcCard);
		mrcLabel = findViewById(R.id._balantext);
		mrcIcon = findViewById(R.id.mrcIcon);
		mrcContent = findViewById(R.id.contentLayout3);
		mrcAction = findViewById(R.id.valuptext);
		mrcSubtitle = findViewById(R.id.mrcSubtitle);
		mrcImage = findViewById(R.id.mrcImage);
		tokenPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		// Each outgoing call has its own ApiRequest and callback, paired in the methods below:
		// redeem, banner (used for both ad types), ads by distribution, and delete.
		redeemRequest = new ApiRequest(this);
		bannerRequest = new ApiRequest(this);
		adsRequest = new ApiRequest(this);
		deleteRequest = new ApiRequest(this);
		
		backButton.setOnClickListener(new FinishRedeemClickListener(this));
		
		bannerImage.setOnClickListener(new RedeemBannerLinkClickListener(this));
		
		mrcAction.setOnClickListener(new RedeemSubmitClickListener(this));
		
		mrcImage.setOnClickListener(new RedeemMrcLinkClickListener(this));
		
		redeemCallback = new RedeemResultCallback(this);
		
		bannerCallback = new RedeemBannerCallback(this);
		
		adsCallback = new RedeemNoopCallback(this);
		
		deleteCallback = new RedeemEmptyCallback(this);
		
	}
	
	/**
	 * One animator is reused: each call retargets it to the given view and replays a 500 ms scaleX
	 * bounce from 0.9 back to 1.0.
	 */
	public void _bounceclick(final View _view) {
		bounceAnimator.setTarget(_view);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues((float) 0.9d, (float) 1.0d);
		bounceAnimator.setDuration((int) 500);
		bounceAnimator.setInterpolator(new android.view.animation.BounceInterpolator());
		bounceAnimator.start();
	}
	
	// Maps each character back through the reverse table loaded from map.txt
	public String decodeText(final String _text) {
		// Works one character at a time. With a table holding "x" -> "a", the input "xy" becomes
		// "ay", because "y" has no entry and is copied as is. A table entry whose value is longer
		// than one character can never match here, and an empty table returns the text unchanged.
		StringBuilder _sb = new StringBuilder();
		for (int _i = 0; _i < _text.length(); _i++) {
			String _k = String.valueOf(_text.charAt(_i));
			if (reverseCharMap.containsKey(_k)) {
				_sb.append(reverseCharMap.get(_k));
			}
			else {
				_sb.append(_k);
			}
		}
		return _sb.toString();
		
	}
	
	// Loads the key=value character table from the assets; lines starting with # are skipped
	public void loadCharMap() {
		// Both maps are replaced first, so a load that fails at the start leaves them empty
		// instead of holding an earlier table.
		charMap = new HashMap<>();
		reverseCharMap = new HashMap<>();
		try {
			{
				// The whole asset is read into one byte array and decoded as UTF-8 before it is
				// split into lines.
				InputStream _is = this.getAssets().open("map.txt");
				byte[] _buf = new byte[_is.available()];
				_is.read(_buf);
				_is.close();
				String _content = new String(_buf, "UTF-8");
				charMap.clear();
				reverseCharMap.clear();
				// Splits on LF or CRLF, so the file works with either line ending.
				for (String _line : _content.split("\\r?\\n")) {
					// A line must contain '=' and must not begin with '#'. A line with spaces
					// before its '#' is not treated as a comment.
					if (_line.contains("=") && !_line.startsWith("#")) {
						// Limit 2 splits only at the first '=', so "a=b=c" gives key "a" and value
						// "b=c".
						String[] _pair = _line.split("=", 2);
						if (_pair.length == 2) {
							String _b = _pair[0].trim();
							String _o = _pair[1].trim();
							// Both sides are trimmed and must be non-empty, so "a =" and " = b"
							// are dropped. When two lines share a key or a value, the later line
							// overwrites the earlier mapping in that direction.
							if (!_b.isEmpty() && !_o.isEmpty()) {
								charMap.put(_b, _o);
								reverseCharMap.put(_o, _b);
							}
						}
					}
				}
			}
		}catch (IOException e) {
			// A missing or unreadable file only shows a toast. The maps stay empty, so decodeText
			// returns its input unchanged.
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
		}
		catch (Exception e) {
			// Any other failure while loading closes this activity and every activity below it in
			// the task, through finishAffinity.
			finishAffinity();
		}
	}
	
	public void requestAdsByDistribution(final String _adsType, final String _distId) {
		// apiKey is used both as the apikey header and as the bearer token. The body carries the
		// distribution id, the user id from preferences and the ad type.
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(apiKey));
		headers.put("Content-Type", "application/json");
		
		params = new HashMap<>();
		params.put("p_dist_id", _distId);
		params.put("p_user_id", userId);
		params.put("p_ads_type", _adsType);
		
		adsRequest.setHeaders(headers);
		adsRequest.setBody(params, 1);
		// The path is decoded on every call, so it depends on loadCharMap having run. Results go
		// to adsCallback, with an empty third argument.
		adsRequest.send("POST", adsApiUrl.concat(decodeText("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017")), "", adsCallback);
	}
	
	public void requestAdsByType(final String _adsType) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(apiKey));
		headers.put("Content-Type", "application/json");
		
		params = new HashMap<>();
		// The type goes under p_ad_type here, while requestAdsByDistribution uses p_ads_type.
		params.put("p_ad_type", _adsType);
		params.put("p_user_id", userId);
		
		bannerRequest.setHeaders(headers);
		bannerRequest.setBody(params, 1);
		// Passes the ad type as the third argument of send, where the other requests pass an empty
		// string. Banner and mrc calls share bannerRequest and bannerCallback.
		bannerRequest.send("POST", adsApiUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003")), _adsType, bannerCallback);
	}
	
	public void redeemCode(final String _apiKey, final String _code) {
		headers = new HashMap<>();
		headers.put("apikey", redeemApiKey);
		// The bearer token here is the user's access_token from preferences, not an API key. The
		// body holds only the entered code.
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		
		params = new HashMap<>();
		params.put("p_code", _code);
		
		redeemRequest.setHeaders(headers);
		redeemRequest.setBody(params, 1);
		redeemRequest.send("POST", redeemApiUrl.concat(decodeText("\u1012\u1010\u1002*\u1016\u1004\u1012\u1008\u1005\u1019(\u1012\u1004\u1003\u1004\u1004\u100d(\u1002\u100f\u1003\u1004")), "", redeemCallback);
	}
	
	public void deleteAds(final String _adsId) {
		headers = new HashMap<>();
		headers.put("apikey", redeemApiKey);
		// redeemApiKey serves as both the apikey header and the bearer token, and the body carries
		// only the ad id.
		headers.put("Authorization", "Bearer ".concat(redeemApiKey));
		headers.put("Content-Type", "application/json");
		
		params = new HashMap<>();
		params.put("p_ads_id", _adsId);
		
		deleteRequest.setHeaders(headers);
		deleteRequest.setBody(params, 1);
		deleteRequest.send("POST", redeemApiUrl.concat(decodeText("\u1012\u1010\u1002*\u1008\u100e\u1002\u1012\u1004\u100d\u1004\u100e\u1014(\u1000\u1003(\u1002\u100c\u1008\u1002\u100b")), "", deleteCallback);
	}
	
	private void setupUi(){
		getWindow().setStatusBarColor(0xFFFFFFFF);
		
		// Flag 8 (API 30 and later) and 8192 (older versions) both ask for dark status bar icons
		// on the white bar. 256 below is SYSTEM_UI_FLAG_LAYOUT_STABLE.
		if (Build.VERSION.SDK_INT >= 30) {
			android.view.WindowInsetsController w = getWindow().getInsetsController();
			if (w != null)
				w.setSystemBarsAppearance(8, 8);
		}
		else {
			getWindow().getDecorView().setSystemUiVisibility(8192);
		}
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | 256);
		if (Build.VERSION.SDK_INT >= 30) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		// Must run before any decodeText call below; otherwise every key and URL would stay as the
		// encoded text.
		loadCharMap();
		int[] gradientColors = {0xFFFFFFFF, 0xFFFFFFFF}; // gradient_0: #FFFFFF, gradient_final: #FFFFFF
		GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
		// The eight radii are x/y pairs for the four corners. 360 px on each rounds the
		// single-line field into a pill shape, with a 3 px blue stroke.
		gradient.setCornerRadii(new float[]{360, 360, 360, 360, 360, 360, 360, 360});
		gradient.setStroke(3, 0xFF0844FF);
		codeInput.setElevation(0);
		codeInput.setBackground(gradient);
		codeInput.setSingleLine(true);
		// One empty state set matches all states, giving a fixed grey ripple with no content or
		// mask.
		int[][] states = {new int[]{ }};
		int[] colors = {0xFFBDBDBD};
		android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(states, colors);
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColor, null, null);
		backButton.setBackground(ripple);
		// Keys and base URLs are stored encoded and turned into text through the table. apiKey and
		// redeemApiKey are decoded from identical strings, and so are adsApiUrl and redeemApiUrl.
		redeemApiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		redeemApiUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		adsApiUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// Read after the keys are decoded and before the ad requests, which put userId into their
		// bodies.
		userId = tokenPrefs.getString("token", "");
		accessToken = tokenPrefs.getString("access_token", "");
		// Each GIF shows its progress drawable while loading and the broken icon if loading fails.
		Glide.with(getApplicationContext()).load("file:///android_asset/adsbanner.gif").placeholder(R.drawable.progressbar).error(R.drawable.broken_icon_24).into(bannerImage);
		// Each ad-type call builds new headers and params maps, so the "mrc" request does not
		// alter the maps given to the "banner" request.
		requestAdsByType("banner");
		Glide.with(getApplicationContext()).load("file:///android_asset/adsmrc.gif").placeholder(R.drawable.progressbar2).error(R.drawable.broken_icon_24).into(mrcImage);
		requestAdsByType("mrc");
	}
}
