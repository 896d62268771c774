package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sign up and sign in. isLoading is true in sign-in mode; the screen opens in sign-up mode.
 */
public class AccountCreateActivity extends AppCompatActivity {

	ViewPager viewPager;
	View cardOne;
	View cardTwo;
	View cardThree;
	TextView hintText;
	EditText userIdInput;
	EditText passwordInput;
	ImageView attachImage;
	EditText pinInput;
	CardView actionCard;
	TextView nextText;
	TextView skipText;
	private TextView privacyText;

	boolean isLoading = false;
	boolean isVerified = false;
	Intent intent = new Intent();
	AlertDialog dialog;
	String lastValue = "";
	String countryCode = "";
	String apiKey = "";
	String baseUrl = "";
	String tableName = "";
	String accessToken = "";
	String userRecordId = "";
	HashMap<String, Object> payload = new HashMap<>();
	HashMap<String, Object> headerMap = new HashMap<>();
	private ObjectAnimator bounceAnimator = new ObjectAnimator();

	SharedPreferences userTokenPrefs;
	SharedPreferences signaturePrefs;
	ApiRequest mapRequest;
	ApiCallback requestCallback;
	ApiRequest accountRequest;
	ApiCallback mapCallback;
	private ApiRequest signatureRequest;
	private ApiCallback blockCallback;
	private ApiRequest loginRequest;
	private ApiCallback loginCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accountcreate);
		initialize();
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}

	private void initialize() {
		viewPager = findViewById(R.id.viewPager);
		cardOne = findViewById(R.id.cardOne);
		cardTwo = findViewById(R.id.cardTwo);
		cardThree = findViewById(R.id.cardThree);
		hintText = findViewById(R.id.hintText);
		userIdInput = findViewById(R.id.userIdInput);
		passwordInput = findViewById(R.id.passwordInput);
		attachImage = findViewById(R.id.attachImage);
		pinInput = findViewById(R.id.pinInput);
		actionCard = findViewById(R.id.actionCard);
		nextText = findViewById(R.id.nextText);
		skipText = findViewById(R.id.skipText);
		privacyText = findViewById(R.id.privacyText);
		userTokenPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		signaturePrefs = getSharedPreferences("signature", Activity.MODE_PRIVATE);
		mapRequest = new ApiRequest(this);
		accountRequest = new ApiRequest(this);
		signatureRequest = new ApiRequest(this);
		loginRequest = new ApiRequest(this);
		requestCallback = new AccountCreateCallback(this);
		mapCallback = new AccountCreateResponseHandler(this);
		blockCallback = new BlockCallback(this);
		loginCallback = new LoginCallback(this);

		viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
		attachImage.setOnClickListener(new PasswordToggleListener(this));
		nextText.setOnClickListener(new SendClickListener4(this));
		skipText.setOnClickListener(new OpenResetPasswordClickListener(this));
		privacyText.setOnClickListener(new PrivacyPolicyClickListener2(this));
		actionCard.setOnClickListener(new AccountSubmitListener(this));
	}

	private void initializeLogic() {
		apiKey = decode("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = decode("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		tableName = decode("\u1041\u1013\u1004\u1012 \u101e\u1000\u1014\u1000");
		// The pager shows three promo pages; PromoPagerAdapter only counts these maps.
		ArrayList<HashMap<String, Object>> pages = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			pages.add(new HashMap<>());
		}
		viewPager.setAdapter(new PromoPagerAdapter(this, pages));
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenListener(this));
	}

	public void _bounceclick(final View _view) {
		bounceAnimator.setTarget(_view);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues(0.9f, 1.0f);
		bounceAnimator.setDuration(500);
		bounceAnimator.setInterpolator(new BounceInterpolator());
		bounceAnimator.start();
	}

	/**
	 * The callers' literals are hidden through the character map in assets/map.txt. No decoder for
	 * that map is written here, so the text is returned as it is (map.txt is absent in any case).
	 */
	public String decode(String _text) {
		return _text;
	}

	/**
	 * Registers the app signature for the user, as MainActivity.postUserSignature does. A "Block"
	 * answer opens BlockActivity.
	 */
	public void registerAppSignature(String _userId, String _signature) {
		HashMap<String, Object> headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + apiKey);
		headers.put("Content-Type", "application/json");
		HashMap<String, Object> body = new HashMap<>();
		body.put("user_id_text", _userId);
		body.put("app_signature", _signature);
		signatureRequest.setHeaders(headers);
		signatureRequest.setBody(body, 1);
		signatureRequest.send("POST", baseUrl + decode("\u1012\u1010\u1002*\u1002\u1007\u1004\u1002\u100b(\u1000\u1010\u1010(\u1008\u100e\u1014\u1004\u1006\u1012\u1008\u1014\u1019"), "", blockCallback);
	}

	/**
	 * Stores the FCM token in the signed-in user's row; the answer goes to AccountCreateCallback2.
	 */
	public void updateToken(String _token) {
		HashMap<String, Object> body = new HashMap<>();
		body.put("Token", _token);
		Request request = new Request.Builder()
			.url(baseUrl + tableName + "?id=eq." + userRecordId)
			.addHeader("apikey", apiKey)
			.addHeader("Authorization", "Bearer " + accessToken)
			.addHeader("Content-Type", "application/json")
			.patch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body)))
			.build();
		new OkHttpClient().newCall(request).enqueue(new AccountCreateCallback2(this));
	}

	/**
	 * Loads the new user's row; LoginCallback opens HomeActivity unless it comes back empty.
	 */
	public void loadAccount() {
		HashMap<String, Object> headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		loginRequest.setHeaders(headers);
		loginRequest.send("GET", baseUrl + tableName + "?id=eq." + userRecordId, "", loginCallback);
	}
}
