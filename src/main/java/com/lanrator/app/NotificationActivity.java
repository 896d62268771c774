package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class NotificationActivity extends AppCompatActivity {
	
	
	private LinearLayout layoutRoot;
	private CardView cardHeader;
	RecyclerView recyclerNotifications;
	LinearLayout layoutEmpty;
	private LinearLayout layoutHeader;
	private ImageView imageBack;
	private TextView textTitle;
	private ImageView imageBell;
	private TextView textBadge;
	
	private ApiRequest listRequest;
	private ApiCallback listCallback;
	private ApiRequest detailRequest;
	private ApiCallback detailCallback;
	private SharedPreferences dataPrefs;
	private SharedPreferences userPrefs;
	private String apiKey = "";
	private String baseUrl = "";
	private String serviceName = "";
	String userId = "";
	private String accessToken = "";
	private HashMap<String, Object> requestHeaders = new HashMap<>();
	private HashMap<String, Object> requestParams = new HashMap<>();
	boolean isLoading = false;
	private HashMap<String, Object> forwardMap = new HashMap<>();
	private HashMap<String, Object> reverseMap = new HashMap<>();
	ArrayList<HashMap<String, Object>> notifications = new ArrayList<>();
	
	ArrayList<HashMap<String, Object>> notificationsCache = new ArrayList<>();
	Intent intent = new Intent();
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification);
		initViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		
		setupWindow();
	}
	
	
	private void initViews(Bundle savedInstanceState) {
		layoutRoot = findViewById(R.id.layoutRoot);
		cardHeader = findViewById(R.id.cardHeader);
		recyclerNotifications = findViewById(R.id.recyclerNotifications);
		layoutEmpty = findViewById(R.id.layoutEmpty);
		layoutHeader = findViewById(R.id.layoutHeader);
		imageBack = findViewById(R.id.imageBack);
		textTitle = findViewById(R.id.textTitle);
		imageBell = findViewById(R.id.imageBell);
		textBadge = findViewById(R.id.textBadge);
		listRequest = new ApiRequest(this);
		dataPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		userPrefs = getSharedPreferences("data share", Activity.MODE_PRIVATE);
		detailRequest = new ApiRequest(this);
		
		imageBack.setOnClickListener(new CloseClick2(this));
		
		listCallback = new NotificationsCallback(this);
		detailCallback = new EmptyCallback2(this);
	}
	
	
	private void setupWindow() {
		
		loadCipherMap();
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
		apiKey = decode("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = decode("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		serviceName = decode("\u102a\u100f\u1014\u1008\u1005\u1008\u1002\u1000\u1014\u1008\u100f\u100e");
		accessToken = dataPrefs.getString("access_token", "");
		userId = dataPrefs.getString("token", "");
		fetchNotifications(userId);
	}
	
	
	public void _bounceclick(final View _view) {
		bounceAnimator.setTarget(_view);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues(0.9f, 1f);
		bounceAnimator.setDuration(500);
		bounceAnimator.setInterpolator(new BounceInterpolator());
		bounceAnimator.start();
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
	
	
	public void fetchNotifications(String targetUserId) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_user_id", targetUserId);
		requestParams.put("row_limit", 10);
		requestParams.put("row_offset", notifications.size());
		listRequest.setHeaders(requestHeaders);
		listRequest.setBody(requestParams, 1); listRequest.send("POST",baseUrl + decode("\u1012\u1010\u1002*\u1006\u1004\u1014(\u100d\u1019(\u100e\u100f\u1014\u1008\u1005\u1008\u1002\u1000\u1014\u1008\u100f\u100e\u1013"), "", listCallback);
	}
	
	public void fetchNotificationDetail(String id) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_id", id);
		detailRequest.setHeaders(requestHeaders);
		detailRequest.setBody(requestParams, 1);
		detailRequest.send("POST", baseUrl + decode("\u1012\u1010\u1002*\u1012\u1004\u1000\u1003(\u100e\u100f\u1014\u1008"), "", detailCallback); }
	
	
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
	
	
	public String formatTimeAgo(String dateStr) {
		long time;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
			time = sdf.parse(dateStr).getTime();
		} catch (Exception e) {
			try {
				time = Long.parseLong(dateStr);
			} catch (Exception e2) {
				time = System.currentTimeMillis();
			}
		}
		
		long diff = System.currentTimeMillis() - time;
		if (diff < 60000) return "Just now";
		if (diff < 3600000) return diff / 60000 + "m ago";
		if (diff < 86400000) return diff / 3600000 + "h ago";
		if (diff < 604800000) return diff / 86400000 + "d ago";
		if (diff < 2592000000L) return diff / 604800000 + "w ago";
		if (diff < 31536000000L) return diff / 2592000000L + "mo ago";
		return diff / 31536000000L + "y ago";}
	
	
}
