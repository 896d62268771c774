package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.BounceInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class MonetizationRequestActivity extends AppCompatActivity {
	
	
	private LinearLayout layoutRoot;
	private CardView cardHeader;
	private ScrollView scrollContent;
	private LinearLayout layoutHeader;
	private ImageView imageBack;
	private TextView textTitle;
	private LinearLayout layoutBody;
	private ImageView imageLogo;
	private LinearLayout layoutFooterBar;
	private CardView cardOne;
	private CardView cardTwo;
	private CardView cardThree;
	private CardView cardFour;
	CardView cardNotice;
	LinearLayout layoutNotice;
	private LinearLayout layoutNoticeInner;
	
	private SharedPreferences userTokenPrefs;
	private ApiRequest totalCountRequest;
	private ApiCallback totalCountCallback;
	private ApiRequest crewCountRequest;
	private ApiCallback crewCountCallback;
	private ApiRequest crewExtraRequest;
	private ApiCallback crewExtraCallback;
	private ApiRequest statusRequest;
	private ApiCallback statusCallback;
	private HashMap<String, Object> forwardMap = new HashMap<>();
	private HashMap<String, Object> reverseMap = new HashMap<>();
	
	private String apiKey = "";
	private String baseUrl = "";
	private HashMap<String, Object> requestHeaders = new HashMap<>();
	private HashMap<String, Object> requestParams = new HashMap<>();
	String userToken = "";
	private String accessToken = "";
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	boolean isLoading = false;
	AlertDialog dialog;
	
	boolean isBusy = false;
	CardView cardMain;
	private CardView cardBanner;
	private TextView textBanner;
	ImageView iconPlan;
	private ImageView iconBanner;
	private LinearLayout layoutBanner;
	private CardView cardPlan;
	private TextView textPlan;
	private ImageView iconPlanArrow;
	private LinearLayout layoutPlan;
	private CardView cardUpgrade;
	private TextView textUpgrade;
	ImageView iconUpgrade;
	private ImageView iconUpgradeArrow;
	private LinearLayout layoutUpgrade;
	private CardView cardCrew;
	private TextView textCrew;
	CheckBox checkCrew;
	private ImageView iconCrew;
	private LinearLayout layoutCrew;
	private CardView cardExtra;
	private TextView textExtra;
	CheckBox checkExtra;
	private ImageView iconExtra;
	private LinearLayout layoutExtra;
	private CardView cardFooter;
	TextView textFooter;
	ImageView iconFooter;
	private TextView textCount;
	TextView textSubmit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.monetization_request);
		initViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		
		setupWindow();
	}
	
	
	private void initViews(Bundle savedInstanceState) {
		layoutRoot = findViewById(R.id.layoutRoot);
		cardHeader = findViewById(R.id.cardHeader);
		scrollContent = findViewById(R.id.scrollContent);
		layoutHeader = findViewById(R.id.layoutHeader);
		imageBack = findViewById(R.id.imageBack);
		textTitle = findViewById(R.id.textTitle);
		layoutBody = findViewById(R.id.layoutBody);
		imageLogo = findViewById(R.id.imageLogo);
		layoutFooterBar = findViewById(R.id.layoutFooterBar);
		cardOne = findViewById(R.id.cardOne);
		cardTwo = findViewById(R.id.cardTwo);
		cardThree = findViewById(R.id.cardThree);
		cardFour = findViewById(R.id.cardFour);
		cardNotice = findViewById(R.id.cardNotice);
		layoutNotice = findViewById(R.id.layoutNotice);
		layoutNoticeInner = findViewById(R.id.layoutNoticeInner);
		cardMain = findViewById(R.id.cardMain);
		cardBanner = findViewById(R.id.cardBanner);
		textBanner = findViewById(R.id.textBanner);
		iconBanner = findViewById(R.id.iconBanner);
		layoutBanner = findViewById(R.id.layoutBanner);
		cardPlan = findViewById(R.id.cardPlan);
		textPlan = findViewById(R.id.textPlan);
		iconPlan = findViewById(R.id.iconPlan);
		iconPlanArrow = findViewById(R.id.iconPlanArrow);
		layoutPlan = findViewById(R.id.layoutPlan);
		cardUpgrade = findViewById(R.id.cardUpgrade);
		textUpgrade = findViewById(R.id.textUpgrade);
		iconUpgrade = findViewById(R.id.iconUpgrade);
		iconUpgradeArrow = findViewById(R.id.iconUpgradeArrow);
		layoutUpgrade = findViewById(R.id.layoutUpgrade);
		cardCrew = findViewById(R.id.cardCrew);
		textCrew = findViewById(R.id.textCrew);
		checkCrew = findViewById(R.id.checkCrew);
		iconCrew = findViewById(R.id.iconCrew);
		layoutCrew = findViewById(R.id.layoutCrew);
		cardExtra = findViewById(R.id.cardExtra);
		textExtra = findViewById(R.id.textExtra);
		checkExtra = findViewById(R.id.checkExtra);
		iconExtra = findViewById(R.id.iconExtra);
		layoutExtra = findViewById(R.id.layoutExtra);
		cardFooter = findViewById(R.id.cardFooter);
		textFooter = findViewById(R.id.textFooter);
		iconFooter = findViewById(R.id.iconFooter);
		textCount = findViewById(R.id.textCount);
		textSubmit = findViewById(R.id.textSubmit);
		totalCountRequest = new ApiRequest(this);
		userTokenPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		crewCountRequest = new ApiRequest(this);
		crewExtraRequest = new ApiRequest(this);
		statusRequest = new ApiRequest(this);
		
		imageBack.setOnClickListener(new CloseClick(this));
		textSubmit.setOnClickListener(new SubmitClick(this));
		
		totalCountCallback = new ScoreCallback(this);
		crewCountCallback = new FlagCallback(this);
		crewExtraCallback = new PaymentCallback(this);
		statusCallback = new RequestStatusCallback(this);
	}
	
	
	private void setupWindow() {
		
		getWindow().setStatusBarColor(0xFFFFFFFF);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowInsetsController controller = getWindow().getInsetsController();
			if (controller != null) {
				controller.setSystemBarsAppearance(
					WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
					WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
				);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			);
		}
		
		
		getWindow().getDecorView().setSystemUiVisibility(
			getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		layoutRoot.setFitsSystemWindows(true);
		int[][] states = new int[][] { new int[] {} };
		int[] colorsList = new int[] { 0xFFBDBDBD };
		ColorStateList csl = new ColorStateList(states, colorsList);
		RippleDrawable rd = new RippleDrawable(csl, null, null);
		imageBack.setBackground(rd);
		layoutNotice.setBackground(new RoundedBox(this).configure(20, 2, 0xFFF44336, 0));
		
		loadCipherMap();
		apiKey = decode("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = decode("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		userToken = userTokenPrefs.getString("token", "");
		accessToken = userTokenPrefs.getString("access_token", "");
		
		fetchTotalCount(userToken);
		fetchCrewCount(userToken);
		fetchUserProfile(userToken);
		
		isLoading = false;
		isBusy = false;
		
		cardNotice.setVisibility(View.GONE);
	}
	
	
	public void _bounceclick(final View _view) {
		bounceAnimator.setTarget(_view);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues(0.9f, 1f);
		bounceAnimator.setDuration(500);
		bounceAnimator.setInterpolator(new BounceInterpolator());
		bounceAnimator.start();
	}
	
	
	// Replaces each character found in the reverse map with its mapped value; other characters pass through.
	public String decode(String ciphertext) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ciphertext.length(); i++) {
			String s = String.valueOf(ciphertext.charAt(i));
			if (reverseMap.containsKey(s)) {
				sb.append(reverseMap.get(s));
			} else {
				sb.append(s);
			}
		}
		return sb.toString();
	}
	
	
	// Reads key=value lines from assets/map.txt into the forward and reverse maps.
	public void loadCipherMap() {
		forwardMap = new HashMap<>();
		reverseMap = new HashMap<>();
		try {
			InputStream input = getAssets().open("map.txt");
			byte[] buffer = new byte[input.available()];
			input.read(buffer);
			input.close();
			String content = new String(buffer, "UTF-8");
			forwardMap.clear();
			reverseMap.clear();
			for (String line : content.split("\\r?\\n")) {
				if (line.contains("=") && !line.startsWith("#")) {
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String key = parts[0].trim();
						String value = parts[1].trim();
						if (key.isEmpty() || value.isEmpty()) {
							continue;
						}
						forwardMap.put(key, value);
						reverseMap.put(value, key);
					}
				}
			}
		} catch (IOException e) {
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
		} catch (Exception e) {
			finishAffinity();
		}
	}
	
	
	public void fetchTotalCount(String targetUid) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + accessToken);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("target_creator_uid", targetUid);
		totalCountRequest.setHeaders(requestHeaders);
		totalCountRequest.setBody(requestParams, 1);
		totalCountRequest.send("POST", baseUrl + "rpc/total_crew_count", "total", totalCountCallback);
	}
	
	public void fetchCrewCount(String userUid) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("user_uid", userUid);
		crewCountRequest.setHeaders(requestHeaders);
		crewCountRequest.setBody(requestParams, 1);
		crewCountRequest.send("POST", baseUrl + decode("\u1012\u1010\u1002*\u1002\u1007\u1004\u1002\u100b(\u1015\u1013\u1004\u1012(\u1016\u1008\u1003\u1004\u100f(\u1004\u100c\u1008\u1006\u1008\u1001\u1008\u100c\u1008\u1014\u1019"), "", crewCountCallback);
	}
	
	public void fetchUserStatus(String userUid) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("user_uid", userUid);
		crewExtraRequest.setHeaders(requestHeaders);
		crewExtraRequest.setBody(requestParams, 1);
		crewExtraRequest.send("POST", baseUrl + decode("\u1012\u1010\u1002*\u1008\u100e\u1013\u1004\u1012\u1014(\u100d\u100f\u100e\u1004\u1014\u1008\u101a\u1000\u1014\u1008\u100f\u100e(\u1012\u1004\u1011\u1015\u1004\u1013\u1014"), "", crewExtraCallback);
	}
	
	public void fetchUserProfile(String userUid) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("user_uid", userUid);
		statusRequest.setHeaders(requestHeaders);
		statusRequest.setBody(requestParams, 1);
		statusRequest.send("POST", baseUrl + decode("\u1012\u1010\u1002*\u1006\u1004\u1014(\u100d\u100f\u100e\u1004\u1014\u1008\u101a\u1000\u1014\u1008\u100f\u100e(\u1013\u1014\u1000\u1014\u1015\u1013"), "", statusCallback);
	}
	
	
}
