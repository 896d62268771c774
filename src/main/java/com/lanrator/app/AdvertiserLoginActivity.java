/*
 * Builds the advertiser sign-in screen: onCreate binds the views and attaches helper listeners and
 * the login response callback, then initializeLogic styles the window and the email field and
 * fills apiKey and baseUrl by passing fixed strings through decodeText. decodeText depends on
 * reverseMap, which loadMapping fills from the map.txt asset, so initializeLogic calls loadMapping
 * before either value is derived. sendLoginRequest reuses apiKey, baseUrl, apiClient and
 * apiCallback to POST a p_client and p_userid pair, so it only works once onCreate has finished.
 * The saved token is read once from the "User token" preferences during setup.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class AdvertiserLoginActivity extends AppCompatActivity {
	
	/**
	 * Key-to-value table from map.txt; loadMapping replaces it with a new map on each call.
	 */
	private HashMap<String, Object> forwardMap = new HashMap<>();
	/**
	 * Value-to-key table that decodeText reads; when the same value appears on several lines, the
	 * key from the last such line wins.
	 */
	private HashMap<String, Object> reverseMap = new HashMap<>();
	
	
	/**
	 * Set in initializeLogic and sent both as the apikey header and after "Bearer " in
	 * Authorization; it stays empty until then.
	 */
	private String apiKey = "";
	/**
	 * Prefix of the login request URL, set in initializeLogic; sendLoginRequest appends a decoded
	 * path to it.
	 */
	private String baseUrl = "";
	/**
	 * Both maps are rebuilt on every sendLoginRequest call, so values from an earlier request
	 * never carry over.
	 */
	private HashMap<String, Object> bodyParams = new HashMap<>();
	private HashMap<String, Object> headers = new HashMap<>();
	
	/**
	 * Receives the login response; it is set in initialize and passed to every send, so
	 * sendLoginRequest must not run before initialize.
	 */
	private ApiCallback apiCallback;
	private ApiRequest apiClient;
	
	private LinearLayout rootLayout;
	private CardView headerCard;
	private ImageView headerImage;
	private CardView emailCard;
	private LinearLayout emailLayout;
	private TextView emailLabel;
	private CardView passwordCard;
	private LinearLayout passwordLayout;
	private ImageView backIcon;
	private TextView forgotText;
	private LinearLayout rememberLayout;
	private LinearLayout loginLayout;
	private CardView signupCard;
	private TextView signupText;
	private ImageView signupIcon;
	private TextView loginText;
	private LinearLayout submitLayout;
	private CardView backCard;
	private TextView footerText;
	private CardView footerCard;
	private ImageView logoImage;
	private ImageView passwordIcon;
	
	/**
	 * Holds the saved login token once initializeLogic has run; starts empty.
	 */
	String token = "";
	SharedPreferences adsPrefs;
	private SharedPreferences tokenPrefs;
	
	EditText emailInput;
	CheckBox rememberCheck;
	CardView loginCard;
	/**
	 * One animator is shared by every _bounceclick call, so each new call retargets it to the
	 * latest view.
	 */
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	AlertDialog dialog;
	Intent nextIntent = new Intent();
	Intent loginIntent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout._main);
		// Views and apiClient must exist before initializeLogic styles and uses them.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(AdvertiserLoginActivity.this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		rootLayout = findViewById(R.id.root_layout);
		headerCard = findViewById(R.id.header_card);
		headerImage = findViewById(R.id.header_image);
		emailCard = findViewById(R.id.email_card);
		emailLayout = findViewById(R.id.body_layout);
		emailLabel = findViewById(R.id.email_label);
		passwordCard = findViewById(R.id.password_card);
		passwordLayout = findViewById(R.id.toolbar_layout);
		backIcon = findViewById(R.id.back_icon);
		forgotText = findViewById(R.id.forgot_text);
		rememberLayout = findViewById(R.id.content_layout);
		loginLayout = findViewById(R.id.login_layout);
		emailInput = findViewById(R.id.email_input);
		rememberCheck = findViewById(R.id.remember_check);
		loginCard = findViewById(R.id.login_card);
		signupCard = findViewById(R.id.signup_card);
		signupText = findViewById(R.id.signup_text);
		signupIcon = findViewById(R.id.signup_icon);
		loginText = findViewById(R.id.title_text);
		submitLayout = findViewById(R.id.submit_layout);
		backCard = findViewById(R.id.back_card);
		footerText = findViewById(R.id.footer_text);
		footerCard = findViewById(R.id.footer_card);
		logoImage = findViewById(R.id.logo_image);
		passwordIcon = findViewById(R.id.avatar_image);
		// Created before apiCallback; both must exist before sendLoginRequest is called.
		apiClient = new ApiRequest(AdvertiserLoginActivity.this);
		adsPrefs = getSharedPreferences("adsclient", Activity.MODE_PRIVATE);
		tokenPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		
		backIcon.setOnClickListener(new BackClickListener(this));
		loginText.setOnClickListener(new AdvertiserLoginClickListener(this));
		submitLayout.setOnClickListener(new TelegramLinkClickListener(this));
		
		apiCallback = new LoginResponseCallback(this);

		}
	
	private void initializeLogic() {
		getWindow().setStatusBarColor(0xFFFFFFFF);
		// Light status bar icons
		if (Build.VERSION.SDK_INT >= 30) {
			final WindowInsetsController insetsController = getWindow().getInsetsController();
			if (insetsController != null) {
				insetsController.setSystemBarsAppearance(
				WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
				WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
			}
			} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// Stable layout, keeping the flags set above
		getWindow().getDecorView().setSystemUiVisibility(
		getWindow().getDecorView().getSystemUiVisibility() |
		View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		// Auto-fit root layout past system bars
		if (Build.VERSION.SDK_INT >= 30) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		// Must run before the decodeText calls below; if map.txt cannot be read, reverseMap stays
		// empty and decodeText hands back its input unchanged.
		loadMapping();
		// Grey ripple with no content and no mask, so the touch feedback is drawn unbounded around
		// the back icon.
		ColorStateList cs = new ColorStateList(new int[][] { new int[0] },
		new int[] { Color.parseColor("#BDBDBD") });
		android.graphics.drawable.RippleDrawable rd =
		new android.graphics.drawable.RippleDrawable(cs, null, null);
		backIcon.setBackground(rd);
		// Built again rather than reused, so each view owns its own ripple drawable.
		cs = new ColorStateList(new int[][] { new int[0] },
		new int[] { Color.parseColor("#BDBDBD") });
		rd = new android.graphics.drawable.RippleDrawable(cs, null, null);
		submitLayout.setBackground(rd);
		apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// Empty string when no token has been saved.
		token = tokenPrefs.getString("token", "");
		// White background with eight radius values, two per corner, all 23 px, and a 2 px purple
		// border.
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
		new int[] { Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF") });
		gd.setCornerRadii(new float[] {
			23, 23, 23, 23, 23, 23, 23, 23
		});
		gd.setStroke(2, Color.parseColor("#B500FF"));
		// Elevation is in pixels; single-line mode keeps the field to one line.
		emailInput.setElevation(7);
		emailInput.setBackground(gd);
		emailInput.setSingleLine(true);
	}
	
	
	/**
	 * Plays a horizontal squash: scaleX starts at 0.9 and bounces back to 1.0 over 500 ms, while
	 * height stays unchanged.
	 */
	public void _bounceclick(final View _viewToAnimate) {
		bounceAnimator.setTarget(_viewToAnimate);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues(0.9f, 1.0f);
		bounceAnimator.setDuration(500);
		bounceAnimator.setInterpolator(new android.view.animation.BounceInterpolator());
		bounceAnimator.start();
	}
	
	// Maps each character back through the table loaded from map.txt
	public String decodeText(String encodedText){
		StringBuilder decodedText = new StringBuilder();
		// Works one UTF-16 char at a time, so only single-character values in the table can ever
		// match, and characters without an entry pass through as they are. Example: with a line
		// "a=X" in map.txt, decodeText("X1") returns "a1".
		for (int i = 0; i < encodedText.length(); i++){
			String currentChar = String.valueOf(encodedText.charAt(i));
			if(reverseMap.containsKey(currentChar)){
				decodedText.append(reverseMap.get(currentChar));
				} else {
				decodedText.append(currentChar);
			}
		}
		return decodedText.toString();
	}
	
	// Reads key=value lines from the map.txt asset into both lookup directions
	public void loadMapping() {
		// New maps on each call, so a failed read leaves both tables empty rather than holding
		// entries from an earlier load.
		forwardMap = new HashMap<>();
		reverseMap = new HashMap<>();
		try{
			InputStream is = getAssets().open("map.txt");
			// Buffer size comes from available(), and a single read fills it.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String content = new String(buffer, "UTF-8");
			forwardMap.clear();
			reverseMap.clear();
			// Handles both \n and \r\n line endings; lines without "=" or starting with "#" are
			// skipped.
			for (String line : content.split("\\r?\\n")){
				if (line.contains("=") && !line.startsWith("#")) {
					// Limit 2 keeps any later "=" inside the value: "k=a=b" gives key "k" and
					// value "a=b".
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String k = parts[0].trim();
						String v = parts[1].trim();
						// Entries whose key or value is blank after trimming are dropped.
						if (!k.isEmpty() && !v.isEmpty()) {
							forwardMap.put(k, v);
							reverseMap.put(v, k);
						}
					}
				}
			}
			}catch(IOException e){
			// Missing or unreadable asset: only a toast is shown, and the activity keeps running
			// with empty tables.
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
			}catch (Exception e){
			// Any failure that is not an IOException closes this activity and those beneath it in
			// the task that share its affinity.
			finishAffinity();
		}
	}
	
	
	/**
	 * The two arguments go into the request body as p_client and p_userid; the response is left to
	 * apiCallback.
	 */
	public void sendLoginRequest(final String _p_client, final String _p_userid) {
		headers = new HashMap<>();
		// The same key goes into two headers: raw as apikey and prefixed as a bearer token.
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(apiKey));
		headers.put("Content-Type", "application/json");
		bodyParams = new HashMap<>();
		bodyParams.put("p_client", _p_client);
		bodyParams.put("p_userid", _p_userid);
		apiClient.setHeaders(headers);
		apiClient.setBody(bodyParams, 1);
		// Target URL is baseUrl followed by a path decoded with the same table; if baseUrl is
		// empty, only that path remains.
		apiClient.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1016\u1004\u1012\u1008\u1005\u1019(\u1002\u100c\u1008\u1004\u100e\u1014(\u100c\u100f\u1006\u1008\u100e")), "", apiCallback);
	}
	
}
