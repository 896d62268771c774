package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class UsdtostarActivity extends AppCompatActivity {
	
	private LinearLayout rootLayout;
	private CardView topCard;
	private RelativeLayout headerLayout;
	private LinearLayout sectionOne;
	private LinearLayout bannerLayout;
	CardView bannerCard;
	private LinearLayout mrcLayout;
	private LinearLayout bodyLayout;
	private ImageView backButton;
	private TextView titleText;
	private LinearLayout contentLayout;
	private LinearLayout detailLayout;
	private CardView firstCard;
	private CardView secondCard;
	private LinearLayout sectionLayout;
	private CardView thirdCard;
	private TextView valueText;
	TextView priceText;
	private TextView subtitleText;
	private LinearLayout footerLayout;
	private CardView fourthCard;
	private TextView rankText;
	private ImageView coinIcon;
	TextView amountText;
	private ImageView starIcon;
	private CardView fifthCard;
	private ImageView usdtIcon;
	private ImageView arrowIcon;
	private TextView convertButton;
	private TextView labelText;
	ImageView mrcAdImage;
	LinearLayout gradientLayout;
	ImageView hiddenIcon;
	ProgressBar loadingBar;
	TextView statusText;
	private TextView hintText;
	ImageView bannerAdImage;
	
	private SharedPreferences userPrefs;
	private ApiRequest userRequest;
	
	private ApiRequest loadingRequest;
	private ApiRequest adRequest;
	private ApiRequest adShareRequest;
	private SharedPreferences premiumPrefs;
	
	private HashMap<String, Object> forwardMap = new HashMap<>();
	private HashMap<String, Object> reverseMap = new HashMap<>();
	private String apiKey = "";
	private String baseUrl = "";
	String userToken = "";
	private HashMap<String, Object> headers = new HashMap<>();
	private HashMap<String, Object> params = new HashMap<>();
	private double unitIndex = 0;
	private String numberPattern = "";
	HashMap<String, Object> cache = new HashMap<>();
	private String adsApiKey = "";
	private String adsBaseUrl = "";
	HashMap<String, Object> adsCache = new HashMap<>();
	String pendingUrl = "";
	String pendingType = "";
	private String accessToken = "";
	private ArrayList<String> suffixes = new ArrayList<>();
	ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();
	Intent intent = new Intent();
	Intent nextIntent = new Intent();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usdtostar);
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	private void initialize(Bundle savedInstanceState) {
		rootLayout = findViewById(R.id.root);
		topCard = findViewById(R.id.top);
		headerLayout = findViewById(R.id.header);
		sectionOne = findViewById(R.id.section1);
		bannerLayout = findViewById(R.id.section5);
		bannerCard = findViewById(R.id.card4);
		mrcLayout = findViewById(R.id.section44);
		bodyLayout = findViewById(R.id.section12);
		backButton = findViewById(R.id.back_button);
		titleText = findViewById(R.id.title);
		contentLayout = findViewById(R.id.section11);
		detailLayout = findViewById(R.id.section2);
		firstCard = findViewById(R.id.card1);
		secondCard = findViewById(R.id.card2);
		sectionLayout = findViewById(R.id.section6);
		thirdCard = findViewById(R.id.card3);
		valueText = findViewById(R.id.sec);
		priceText = findViewById(R.id.price_text);
		subtitleText = findViewById(R.id.msgtext);
		footerLayout = findViewById(R.id.section8);
		fourthCard = findViewById(R.id.card5);
		rankText = findViewById(R.id.rank);
		coinIcon = findViewById(R.id.usdt_coin);
		amountText = findViewById(R.id.amount);
		starIcon = findViewById(R.id.star_coin);
		fifthCard = findViewById(R.id.cardd1);
		usdtIcon = findViewById(R.id.usdt);
		arrowIcon = findViewById(R.id.arrow_right);
		convertButton = findViewById(R.id.button);
		labelText = findViewById(R.id.epl);
		mrcAdImage = findViewById(R.id.ads_mrc);
		gradientLayout = findViewById(R.id.section3);
		hiddenIcon = findViewById(R.id.hidden);
		loadingBar = findViewById(R.id.loading_bar);
		statusText = findViewById(R.id.textview1);
		hintText = findViewById(R.id.ep);
		bannerAdImage = findViewById(R.id.ads_banner);
		userPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		userRequest = new ApiRequest(this);
		loadingRequest = new ApiRequest(this);
		adRequest = new ApiRequest(this);
		adShareRequest = new ApiRequest(this);
		premiumPrefs = getSharedPreferences("Premium share", Activity.MODE_PRIVATE);
		
		backButton.setOnClickListener(new ExchangeCloseListener(this));
		
		convertButton.setOnClickListener(new PrivacyPolicyClickListener3(this));
		
		mrcAdImage.setOnClickListener(new ExternalLinkListener(this));
		
		gradientLayout.setOnClickListener(new ExchangeClickListener(this));
		
		bannerAdImage.setOnClickListener(new DirectLinkClickListener(this));
		
		// The callbacks must be assigned here, before initializeLogic sends requestUserData and
		// requestAd, or those requests would get null listeners.
		userCallback = new ExchangeRatesCallback(this);
		loadingCallback = new ExchangeResultCallback(this);
		adCallback = new BannerCallback3(this);
		adShareCallback = new NoOpExchangeCallback(this);
	}
	
	private void initializeLogic() {
		getWindow().setStatusBarColor(0xFFFFFFFF);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowInsetsController ctrl = getWindow().getInsetsController();
			if (ctrl != null) {
				// 8 is APPEARANCE_LIGHT_STATUS_BARS, giving dark icons on the white status bar set
				// above.
				ctrl.setSystemBarsAppearance(8, 8);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | 256);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		// Must run before the decodeText calls below, which are empty-mapped until this fills
		// reverseMap. If map.txt is missing, every string passes through unchanged.
		loadCharMap();
		int[][] states = new int[][]{new int[]{}};
		
		int[] colors = new int[]{0xFFBDBDBD};
		
		// A single empty state set means this grey applies in every state.
		android.content.res.ColorStateList myRippleColor = new android.content.res.ColorStateList(states, colors);
		
		// With no content and no mask the ripple is unbounded, so it spreads past the back
		// button's bounds.
		android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(myRippleColor, null, null);
		
		backButton.setBackground(rippleDrawable);
		android.graphics.drawable.GradientDrawable g = new android.graphics.drawable.GradientDrawable();
		g.setColors(new int[]{0xFF9C27B0, 0xFF0844FF});
		g.setOrientation(android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT);
		g.setCornerRadius(0f);
		gradientLayout.setBackground(g);
		setProgressTint(loadingBar, "#FFFFFF");
		hiddenIcon.setVisibility(View.GONE);
		loadingBar.setVisibility(View.GONE);
		apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		userToken = userPrefs.getString("token", "");
		accessToken = userPrefs.getString("access_token", "");
		adsApiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		adsBaseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		requestUserData(userToken);
		// With no "level" key the ad sections stay visible but no ad is requested. "plus" hides
		// both. Any other level shows the bundled GIF placeholder until requestAd answers.
		if (premiumPrefs.contains("level")) {
			if (premiumPrefs.getString("level", "").equals("plus")) {
				mrcLayout.setVisibility(View.GONE);
				bannerLayout.setVisibility(View.GONE);
			}
			else {
				com.bumptech.glide.Glide.with(getApplicationContext()).load("file:///android_asset/adsbanner.gif").placeholder(R.drawable.ic_banner).error(R.drawable.ic_img_placeholder).into(bannerAdImage);
				// Banner and mrc share adRequest and adCallback. The type string passed to send is
				// the only thing that tells the two replies apart.
				requestAd("banner");
				com.bumptech.glide.Glide.with(getApplicationContext()).load("file:///android_asset/adsmrc.gif").placeholder(R.drawable.ic_ads_placeholder).error(R.drawable.ic_img_placeholder).into(mrcAdImage);
				requestAd("mrc");
			}
		}
	}
	
	/**
	 * One animator is reused for every view, so a new click retargets it and restarts it rather
	 * than running two bounces at once.
	 */
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	public void _bounceclick(final View _view) {
		bounceAnimator.setTarget(_view);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues(0.9f, 1.0f);
		bounceAnimator.setDuration(500);
		bounceAnimator.setInterpolator(new android.view.animation.BounceInterpolator());
		bounceAnimator.start();
	}
	
	
	// Maps each character back through the reverse character map.
	public String decodeText(String _text) {
		StringBuilder decoded = new StringBuilder();
		for (int i = 0; i < _text.length(); i++) {
			String ch = String.valueOf(_text.charAt(i));
			if (reverseMap.containsKey(ch)) decoded.append(reverseMap.get(ch));
			else decoded.append(ch);
		}
		return decoded.toString();
	}
	
	
	public void loadCharMap() {
		forwardMap = new HashMap<>();
		reverseMap = new HashMap<>();
		
		try {
			java.io.InputStream inputStream = getAssets().open("map.txt");
			// available() is taken as the whole file size, and one read() fills the buffer.
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			String text = new String(buffer, "UTF-8");
			
			// Clear existing maps
			forwardMap.clear();
			reverseMap.clear();
			
			// Split lines
			String[] lines = text.split("\\r?\\n");
			for (String line : lines) {
				// Skip empty lines or comments
				if (line.contains("=") && !line.startsWith("#")) {
					// Split only on the first '=', allowing '=' in the value
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						// Both sides are trimmed, so a line like "a = b" maps "a" to "b". A line
						// starting with '=' gives an empty key and is dropped.
						String key = parts[0].trim();
						String value = parts[1].trim();
						
						// Ensure we don't add empty keys/values
						if (!key.isEmpty() && !value.isEmpty()) {
							forwardMap.put(key, value);
							reverseMap.put(value, key);
						}
					}
				}
			}
			
		} catch (java.io.IOException e) {
			// A missing asset only shows a toast and leaves both maps empty. Any other failure
			// while parsing closes every activity in the task.
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
		} catch (Exception e) {
			finishAffinity();
		}
	}
	
	
	public void setProgressTint(ProgressBar pb, String hexColor) {
		pb.getIndeterminateDrawable().setColorFilter(Color.parseColor(hexColor), PorterDuff.Mode.SRC_IN);
	}
	
	
	public void setPriceText(TextView tv, double n) {
		suffixes.add("");
		suffixes.add("K");
		suffixes.add("M");
		suffixes.add("B");
		suffixes.add("T");
		// Integer division gives one step per three digits: 1234567 has 7 digits, (7-1)/3 = 2,
		// "M", so 1234567/10^6 is shown as "$1.23M". For negative n the '-' counts as a digit, so
		// -123 gives index 1 and "-0.12K".
		unitIndex = Math.floor((String.valueOf((long)n).length() - 1) / 3);
		// Values of 10^15 and above stay in "T", for example "1,000T".
		if (unitIndex > 4) {
			unitIndex = 4;
		}
		// Only indices 0 to 4 are read, and the first call's five adds always fill them in this
		// order.
		numberPattern = "###,###.##".concat(suffixes.get((int)unitIndex));
		tv.setText("$".concat(new DecimalFormat(numberPattern).format(n / Math.pow(1000, unitIndex))));
	}
	
	
	public void requestShareAds(String type, String distId) {
		// Each request gets fresh header and param maps, so later calls never mutate maps already
		// handed to an earlier request.
		headers = new HashMap<>();
		headers.put("apikey", adsApiKey);
		// The ad endpoints send adsApiKey both as apikey and as the bearer token. User endpoints
		// use accessToken instead.
		headers.put("Authorization", "Bearer " + adsApiKey);
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_dist_id", distId);
		params.put("p_user_id", userToken);
		params.put("p_ads_type", type);
		adShareRequest.setHeaders(headers);
		adShareRequest.setBody(params, 1);
		adShareRequest.send("POST", adsBaseUrl.concat(decodeText("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017")), "", adShareCallback);
	}
	
	
	public void setCompactText(TextView tv, double n) {
		suffixes.add("");
		suffixes.add("K");
		suffixes.add("M");
		suffixes.add("B");
		suffixes.add("T");
		unitIndex = Math.floor((String.valueOf((long)n).length() - 1) / 3);
		if (unitIndex > 4) {
			unitIndex = 4;
		}
		numberPattern = "###,###.##".concat(suffixes.get((int)unitIndex));
		// Same scaling as setPriceText but without the "$" prefix. DecimalFormat rounds half-even
		// to two decimals.
		tv.setText(new DecimalFormat(numberPattern).format(n / Math.pow(1000, unitIndex)));
	}
	
	
	public void requestUserData(String token) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		userRequest.setHeaders(headers);
		userRequest.setBody(params, 1);
		// The token parameter is not put in the body. The user is identified only by the
		// accessToken bearer header.
		userRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1001\u1000\u100c\u1000\u100e\u1002\u1004(\u1000\u100e\u1003(\u1013\u1014\u1000\u1012\u1013")), "", userCallback);
	}
	private ApiCallback userCallback;
	
	public void showLoadingToast(String message) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		loadingRequest.setHeaders(headers);
		loadingRequest.setBody(params, 1);
		loadingRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1004\u1018\u1002\u1007\u1000\u100e\u1006\u1004(\u1013\u1014\u1000\u1012\u1013")), "", loadingCallback);
		View layout1 = getLayoutInflater().inflate(R.layout.custom_toast, null);
		
		TextView toastText = layout1.findViewById(R.id.message);
		ImageView toastIcon = layout1.findViewById(R.id.icon);
		
		toastText.setText("Loading...");
		toastIcon.setImageResource(R.drawable.loadingw);
		// The request above is sent before the toast is built, so the toast shows "Loading..."
		// whatever message is passed in.
		Toast toast = Toast.makeText(getApplicationContext(), "", 800);
		toast.setView(layout1);   // attach your custom layout
		toast.show();
	}
	private ApiCallback loadingCallback;
	
	public void requestAd(String type) {
		headers = new HashMap<>();
		headers.put("apikey", adsApiKey);
		headers.put("Authorization", "Bearer " + adsApiKey);
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_ad_type", type);
		params.put("p_user_id", userToken);
		adRequest.setHeaders(headers);
		adRequest.setBody(params, 1);
		adRequest.send("POST", adsBaseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003")), type, adCallback);
	}
	private ApiCallback adCallback;
	
	private ApiCallback adShareCallback;
}
