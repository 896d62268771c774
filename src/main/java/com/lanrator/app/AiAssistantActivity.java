/*
 * Runs the assistant chat screen: it binds the views, pairs four ApiRequest objects with four
 * callbacks, and applies window styling and animations. A character table read from an asset file
 * turns encoded string literals into the request key and base URL, so the table has to be loaded
 * before any of them are decoded. Earlier chats are read from the "Ai_chat_history" preferences
 * under "key", and text from the launching Intent fills the question and answer views. The four
 * request methods share the headers and body fields and rebuild them on every call, and a banner
 * request is sent as soon as the screen opens.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AiAssistantActivity extends AppCompatActivity {
	
	/**
	 * Cancelled in onDestroy so no task scheduled on it outlives the activity.
	 */
	Timer typingTimer = new Timer();
	
	/**
	 * Forward table, key to value, as read from map.txt; loadTranslationMap replaces it on every
	 * call.
	 */
	private HashMap<String, Object> translationMap = new HashMap<>();
	/**
	 * Value to key; translateText reads only this table, so it maps characters back from the value
	 * side to the key side.
	 */
	private HashMap<String, Object> reverseTranslationMap = new HashMap<>();
	/**
	 * Stays empty until initializeLogic decodes it, so a request sent before that would carry an
	 * empty key.
	 */
	private String apiKey = "";
	private String apiBaseUrl = "";
	
	private LinearLayout rootLayout;
	private CardView topCard;
	LinearLayout chatContainer;
	private CardView sendCard;
	private LinearLayout headerLayout;
	private LinearLayout footerLayout;
	private ImageView backButton;
	private TextView titleText;
	private TextView subtitleText;
	private ImageView menuButton;
	LinearLayout greetingLayout;
	private LinearLayout scrollContent;
	private CardView inputCard;
	TextView askText;
	private CircleImageView avatarImage;
	private ScrollView chatScroll;
	TextView responseText;
	private LinearLayout bottomLayout;
	EditText messageInput;
	ImageView sendButton;
	private TextView hintText;
	ImageView newChatButton;
	private SharedPreferences apikey;
	private ApiRequest request1;
	SharedPreferences commands;
	private ApiRequest request2;
	private ApiRequest request3;
	private ApiRequest request4;
	private SharedPreferences userToken;
	private SharedPreferences proxy;
	
	private ApiCallback request1Callback;
	private ApiCallback request2Callback;
	private ApiCallback request3Callback;
	private ApiCallback request4Callback;
	
	TimerTask timerTask;
	
	/**
	 * Every request method assigns fresh maps before filling them, so the maps handed to an
	 * earlier request are not changed by a later one.
	 */
	private HashMap<String, Object> headers = new HashMap<>();
	private HashMap<String, Object> body = new HashMap<>();
	HashMap<String, Object> map = new HashMap<>();
	String text = "";
	boolean isTyping = false;
	HashMap<String, Object> responseMap = new HashMap<>();
	String chatApiKey = "";
	HashMap<String, Object> requestMap = new HashMap<>();
	private String question = "";
	private String token = "";
	private String answer = "";
	private double progress = 0.0;
	private String storageUrl = "";
	HashMap<String, Object> adMap = new HashMap<>();
	String adText = "";
	/**
	 * Stays an empty list when the preferences hold no "key" entry.
	 */
	ArrayList<HashMap<String, Object>> history = new ArrayList<>();
	ObjectAnimator fade = new ObjectAnimator();
	Intent historyPage = new Intent();
	Intent respond = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assistant);
		
		// Views are bound here before initializeLogic reads them; reversing the two calls would
		// dereference null fields.
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		typingTimer.cancel();
		super.onDestroy();
	}
	
	/**
	 * Each ApiRequest is later sent with the callback of the same number: request1 by
	 * sendChatMessage, request2 by requestConfig, request3 by requestAd and request4 by
	 * requestAdDistribution.
	 */
	private void initialize(Bundle savedInstanceState) {
		rootLayout = findViewById(R.id._coordinator);
		topCard = findViewById(R.id._toolbar_card);
		chatContainer = findViewById(R.id.linear12);
		sendCard = findViewById(R.id.search_card);
		headerLayout = findViewById(R.id.linear11);
		footerLayout = findViewById(R.id.linear4);
		backButton = findViewById(R.id.back);
		titleText = findViewById(R.id.title);
		subtitleText = findViewById(R.id.subtitle);
		menuButton = findViewById(R.id.add);
		greetingLayout = findViewById(R.id.linear5);
		scrollContent = findViewById(R.id.linear10);
		inputCard = findViewById(R.id.rg_auth_card);
		askText = findViewById(R.id.user_ask);
		avatarImage = findViewById(R.id.image);
		chatScroll = findViewById(R.id.nested_scroll);
		responseText = findViewById(R.id.ai_respond);
		bottomLayout = findViewById(R.id.linear13);
		messageInput = findViewById(R.id.user_input);
		sendButton = findViewById(R.id.history);
		hintText = findViewById(R.id.user_hint);
		newChatButton = findViewById(R.id.newchat);
		request1 = new ApiRequest(this);
		apikey = getSharedPreferences("apikey", Activity.MODE_PRIVATE);
		// Same preferences file and "key" entry that ChatHistoryActivity lists, so both screens
		// see one stored history.
		commands = getSharedPreferences("Ai_chat_history", Activity.MODE_PRIVATE);
		request2 = new ApiRequest(this);
		request3 = new ApiRequest(this);
		request4 = new ApiRequest(this);
		userToken = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		proxy = getSharedPreferences("Proxy_link", Activity.MODE_PRIVATE);
		
		backButton.setOnClickListener(new CloseClickListener(this));
		
		menuButton.setOnClickListener(new HistoryClickListener(this));
		
		sendButton.setOnClickListener(new AssistantSendClickListener(this));
		
		newChatButton.setOnClickListener(new LinkClickListener(this));
		
		request1Callback = new ChatResponseCallback(this);
		
		request2Callback = new ApiKeyCallback(this);
		
		request3Callback = new BannerCallback(this);
		
		request4Callback = new NoopCallback(this);
	}
	
	private void initializeLogic() {
		getWindow().setStatusBarColor(0xFFFFFFFF);
		// On API 30 and above, dark status bar icons are requested through the insets controller;
		// older versions use the deprecated light-status-bar flag instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowInsetsController insetsController = getWindow().getInsetsController();
			if (insetsController != null) {
				insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// ORs LAYOUT_STABLE into the current flags rather than assigning it, so the
		// light-status-bar flag set just above on older versions is kept.
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		
		// Must run before the translateText calls below; with empty tables translateText returns
		// its input unchanged.
		loadTranslationMap();
		// The decoded key is sent by every request method, both as the "apikey" header and as the
		// Bearer token.
		apiKey = translateText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		apiBaseUrl = translateText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// Fades the whole screen from fully transparent to opaque over 950 ms.
		fade.setTarget(rootLayout);
		fade.setPropertyName("alpha");
		fade.setFloatValues((float)(0), (float)(1));
		fade.setDuration((long)(950));
		fade.start();
		// Empty when no token is stored; it is sent as p_user_id by the ad requests.
		token = userToken.getString("token", "");
		// Earlier chats are loaded, so the reply callback appends to them instead of replacing them.
		if (commands.contains("key")) {
			history = new Gson().fromJson(commands.getString("key", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
		// With an "ask" extra the question is shown; without one the greeting block is hidden and
		// a greeting is typed out in the answer view.
		if (getIntent().hasExtra("ask")) {
			askText.setText(getIntent().getStringExtra("ask"));
		}
		else {
			greetingLayout.setVisibility(View.GONE);
			typeText("Hi! I'm your D Lite Assistant.", responseText);
		}
		if (getIntent().hasExtra("text")) {
			responseText.setText(getIntent().getStringExtra("text"));
		}
		// Only the banner request is sent at startup; its result arrives through request3Callback.
		requestAd("banner");
		{
			// A single empty state set applies the grey to every state, and with no content or
			// mask the ripple is drawn unbounded around the icon.
			final int pressedColor = Color.parseColor(("#BDBDBD"));
			ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{pressedColor});
			android.graphics.drawable.Drawable rippleDrawable= new android.graphics.drawable.RippleDrawable(colorStateList, null, null);
			backButton.setBackground(rippleDrawable);
		}
		{
			final int pressedColor = Color.parseColor(("#BDBDBD"));
			ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{pressedColor});
			android.graphics.drawable.Drawable rippleDrawable= new android.graphics.drawable.RippleDrawable(colorStateList, null, null);
			sendButton.setBackground(rippleDrawable);
		}
		{
			final int pressedColor = Color.parseColor(("#BDBDBD"));
			ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{pressedColor});
			android.graphics.drawable.Drawable rippleDrawable= new android.graphics.drawable.RippleDrawable(colorStateList, null, null);
			menuButton.setBackground(rippleDrawable);
		}
		// Lets the user select and copy the answer text.
		responseText.setTextIsSelectable(true);
	}
	
	// Replaces every character found in the reverse table from map.txt with its mapped value.
	public String translateText(String input) {
		StringBuilder builder = new StringBuilder();
		// Looks each character up on its own, so map.txt values longer than one character can
		// never match; a multi-character key makes the output longer than the input. For example,
		// a line "ab=X" turns "Xc" into "abc" when "c" is not mapped. Empty input gives an empty
		// string.
		for (int i = 0; i < input.length(); i++) {
			String character = String.valueOf(input.charAt(i));
			if (reverseTranslationMap.containsKey(character)) {
				builder.append(reverseTranslationMap.get(character));
			} else {
				builder.append(character);
			}
		}
		return builder.toString();
	}
	
	
	// Reads "key=value" lines from assets/map.txt into the forward and reverse tables.
	public void loadTranslationMap() {
		// A line counts only if it contains '=' and does not start with '#'. It splits at the
		// first '=', so "k = v=w" gives key "k" and value "v=w". A line with a blank side after
		// trimming is skipped, and when two lines share a value the later line wins in the reverse
		// table.
		translationMap = new HashMap<>();
		reverseTranslationMap = new HashMap<>();
		try {
			InputStream stream = getAssets().open("map.txt");
			int size = stream.available();
			byte[] buffer = new byte[size];
			stream.read(buffer);
			stream.close();
			String content = new String(buffer, "UTF-8");
			translationMap.clear();
			reverseTranslationMap.clear();
			String[] lines = content.split("\\r?\\n");
			for (String line : lines) {
				if (line.contains("=") && !line.startsWith("#")) {
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String key = parts[0].trim();
						String value = parts[1].trim();
						if (!key.isEmpty() && !value.isEmpty()) {
							translationMap.put(key, value);
							reverseTranslationMap.put(value, key);
						}
					}
				}
			}
		} catch (IOException e) {
			// A missing asset only shows a toast and leaves both tables empty; any other exception
			// calls finishAffinity, which closes this activity and the ones below it in the task.
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
		}catch (Exception e) {
			finishAffinity();
		}
	}
	
	
	public void typeText(final String text, final TextView textView) {
		// Animates a cut-off index from 0 to the full length, showing one more character on each
		// frame.
		ValueAnimator typingAnimator = ValueAnimator.ofInt(0, text.length());
		// 50 ms per character, capped at 3000 ms: the 30-character greeting takes 1500 ms and
		// anything of 60 characters or more takes 3000 ms; empty text gives a zero-length
		// animation.
		int duration = (int) Math.min(text.length() * 50, 3000);
		typingAnimator.setDuration(duration);
		typingAnimator.setInterpolator(new LinearInterpolator());
		typingAnimator.addUpdateListener(animation -> {
			int progress = (int) animation.getAnimatedValue();
			textView.setText(text.substring(0, progress));
		});
		typingAnimator.start();
	}
	
	
	/**
	 * Posts the distribution id, stored user token and ad type to the base URL plus a decoded
	 * path, with the reply going to request4Callback.
	 */
	public void requestAdDistribution(final String adType, final String distId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer" + " " + apiKey);
		headers.put("Content-Type", "application/json");
		body = new HashMap<>();
		body.put("p_dist_id", distId);
		body.put("p_user_id", token);
		body.put("p_ads_type", adType);
		request4.setHeaders(headers);
		request4.setBody(body, 1);
		request4.send("POST", new StringBuilder(String.valueOf((String)apiBaseUrl)).append(translateText("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017")).toString(), "",
			request4Callback);
	}
	
	
	/**
	 * Same headers as the other requests but an empty body, sent through request2 to its own
	 * decoded path.
	 */
	public void requestConfig() {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer" + " " + apiKey);
		headers.put("Content-Type", "application/json");
		body = new HashMap<>();
		request2.setHeaders(headers);
		request2.setBody(body, 1);
		request2.send("POST", new StringBuilder(String.valueOf((String)apiBaseUrl)).append(translateText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1012\u1000\u100e\u1003\u100f\u100d(\u1000\u1008(\u100b\u1004\u1019")).toString(), "",
			request2Callback);
	}
	
	
	/**
	 * Unlike the other requests, this one decodes a complete URL instead of appending to
	 * apiBaseUrl; the question and chatApiKey go in the body, and the reply reaches
	 * request1Callback.
	 */
	public void sendChatMessage(final String questionText) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer" + " " + apiKey);
		headers.put("Content-Type", "application/json");
		body = new HashMap<>();
		body.put("question_text", questionText);
		body.put("api_key", chatApiKey);
		request1.setHeaders(headers);
		request1.setBody(body, 1);
		request1.send("POST", translateText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1005\u1015\u100e\u1002\u1014\u1008\u100f\u100e\u1013*\u1016\u1048*\u101b\u1024)\u1000\u1013\u1013\u1008\u1013\u1014\u1000\u100e\u1014"), "", request1Callback);
	}
	
	
	/**
	 * Requests an ad of the given type for the stored token; initializeLogic calls it with
	 * "banner".
	 */
	public void requestAd(final String adType) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer" + " " + apiKey);
		headers.put("Content-Type", "application/json");
		body = new HashMap<>();
		body.put("p_ad_type", adType);
		body.put("p_user_id", token);
		request3.setHeaders(headers);
		request3.setBody(body, 1);
		request3.send("POST", new StringBuilder(String.valueOf((String)apiBaseUrl)).append(translateText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003"))
						.toString(), "",
			request3Callback);
	}
	
	
	/**
	 * Replaces every occurrence of the fixed storage prefix with the proxy "storage" preference,
	 * which is empty when unset and then simply removes the prefix; the result is also kept in
	 * storageUrl.
	 */
	public String replaceStorageUrl(String url) {
		return storageUrl = url.replace("https://storage.example",
				proxy.getString("storage", ""));
	}
	
}
