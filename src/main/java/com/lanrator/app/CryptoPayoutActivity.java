package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class CryptoPayoutActivity extends AppCompatActivity {
	
	private LinearLayout rootLayout;
	private CardView headerCard;
	private ScrollView scrollView;
	private LinearLayout headerLayout;
	private ImageView backImage;
	private TextView titleText;
	private LinearLayout contentLayout;
	private RelativeLayout mainLayout;
	private LinearLayout balanceLayout;
	private TextView balanceText;
	private LinearLayout cardLayoutA;
	private LinearLayout cardLayoutB;
	private LinearLayout cardLayoutC;
	private TextView labelText;
	private LinearLayout cardLayoutD;
	private LinearLayout infoLayout;
	CardView infoCard;
	private LinearLayout rowLayoutA;
	private LinearLayout rowLayoutB;
	private LinearLayout rowLayoutC;
	private CardView cardA;
	private CardView cardB;
	private LinearLayout rowLayoutD;
	private CardView cardC;
	private TextView valueText;
	TextView amountText;
	private TextView nameText;
	private LinearLayout listLayout;
	private CardView cardD;
	private LinearLayout buttonLayout;
	TextView statusText;
	private ImageView iconImage;
	private TextView codeText;
	TextView hintText;
	private CardView cardE;
	private ImageView iconImage2;
	private CardView cardF;
	private LinearLayout layoutE;
	private CardView cardG;
	private ImageView iconImage3;
	private TextView textA;
	private TextView textB;
	private ImageView iconImage4;
	private TextView textC;
	private LinearLayout layoutF;
	private LinearLayout layoutG;
	EditText codeInput;
	private CardView cardH;
	private ImageView sendImage;
	private CardView cardI;
	private TextView loginText;
	private ImageView iconImage5;
	private TextView emailText;
	private LinearLayout layoutH;
	CardView cardJ;
	EditText otpInput;
	ProgressBar progressBar;
	private CardView cardK;
	TextView sendCodeText;
	TextView verifyText;
	private ImageView iconImage6;
	TextView submitText;
	LinearLayout withdrawLayout;
	private TextView textD;
	
	private Timer timer = new Timer();
	private HashMap<String, Object> encodeMap = new HashMap<>();
	private HashMap<String, Object> decodeMap = new HashMap<>();
	String otpCode = "";
	HashMap<String, Object> headers = new HashMap<>();
	private String extraText = "";
	HashMap<String, Object> bodyParams = new HashMap<>();
	String apiKey = "";
	private String baseUrl = "";
	double remainingMillis = 0;
	HashMap<String, Object> responseMap = new HashMap<>();
	private String userToken = "";
	boolean isVerified = false;
	HashMap<String, Object> dataMap = new HashMap<>();
	private double suffixIndex = 0;
	private String formatPattern = "";
	HashMap<String, Object> resultMap = new HashMap<>();
	String accessToken = "";
	private ArrayList<String> suffixes = new ArrayList<>();
	private Calendar calendar = Calendar.getInstance();
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	Intent intent = new Intent();
	SharedPreferences userTokenPrefs;
	ApiRequest genericRequest;
	private ApiRequest otpRequest;
	private ApiRequest verifyRequest;
	private ApiRequest resendRequest;
	private ApiRequest addressRequest;
	private Vibrator vibrator;
	ApiCallback genericCallback;
	private ApiCallback otpCallback;
	private ApiCallback verifyCallback;
	private ApiCallback statusCallback;
	private ApiCallback addressCallback;
	private TimerTask countdownTask;
	AlertDialog alertDialog;
	
	private void initViews(Bundle _savedInstanceState) {
		rootLayout = findViewById(R.id.r);
		headerCard = findViewById(R.id.headerCard);
		scrollView = findViewById(R.id.mainScroll);
		headerLayout = findViewById(R.id.contentLayout);
		backImage = findViewById(R.id.backButton);
		titleText = findViewById(R.id.titleView);
		contentLayout = findViewById(R.id.headerLayout);
		mainLayout = findViewById(R.id.mainLayout);
		balanceLayout = findViewById(R.id.controlsLayout);
		balanceText = findViewById(R.id.cryptoBalanceText);
		cardLayoutA = findViewById(R.id.loadMoreLayout);
		cardLayoutB = findViewById(R.id.cryptoCardLayoutB);
		cardLayoutC = findViewById(R.id.cryptoCardLayoutC);
		labelText = findViewById(R.id.cryptoLabelText);
		cardLayoutD = findViewById(R.id.linear7);
		infoLayout = findViewById(R.id.bottomSheet);
		infoCard = findViewById(R.id.cryptoInfoCard);
		rowLayoutA = findViewById(R.id.bottomContainer);
		rowLayoutB = findViewById(R.id.contentLayout5);
		rowLayoutC = findViewById(R.id.mrcLayout);
		cardA = findViewById(R.id.balanceCard);
		cardB = findViewById(R.id.cardview2);
		rowLayoutD = findViewById(R.id.contentLayout3);
		cardC = findViewById(R.id.codeCard);
		valueText = findViewById(R.id.valuptext);
		amountText = findViewById(R.id.cryptoAmountText);
		nameText = findViewById(R.id._balantext);
		listLayout = findViewById(R.id.itemChannelLayout);
		cardD = findViewById(R.id.cardview4);
		buttonLayout = findViewById(R.id.pillLayout);
		statusText = findViewById(R.id.cryptoStatusText);
		iconImage = findViewById(R.id.commentIcon);
		codeText = findViewById(R.id.followerCountText);
		hintText = findViewById(R.id.cryptoHintText);
		cardE = findViewById(R.id.mrcCard);
		iconImage2 = findViewById(R.id.mrcIcon);
		cardF = findViewById(R.id.cryptoCardF);
		layoutE = findViewById(R.id.cryptoLayoutE);
		cardG = findViewById(R.id.cryptoCardG);
		iconImage3 = findViewById(R.id.downloadIcon);
		textA = findViewById(R.id.cryptoTextA);
		textB = findViewById(R.id.likeCountText);
		iconImage4 = findViewById(R.id.cryptoIconImage4);
		textC = findViewById(R.id.statCountText);
		layoutF = findViewById(R.id.cryptoLayoutF);
		layoutG = findViewById(R.id.cryptoLayoutG);
		codeInput = findViewById(R.id.codeInput);
		cardH = findViewById(R.id.inviteCard);
		sendImage = findViewById(R.id.shareButton);
		cardI = findViewById(R.id.cryptoCardI);
		loginText = findViewById(R.id.commentText);
		iconImage5 = findViewById(R.id.cryptoIconImage5);
		emailText = findViewById(R.id.downloadText);
		layoutH = findViewById(R.id.linear8);
		cardJ = findViewById(R.id.cryptoCardJ);
		otpInput = findViewById(R.id.cryptoOtpInput);
		progressBar = findViewById(R.id.loadingBar);
		cardK = findViewById(R.id.cryptoCardK);
		sendCodeText = findViewById(R.id.gradientText);
		verifyText = findViewById(R.id.itemExtraText);
		iconImage6 = findViewById(R.id.cryptoIconImage6);
		submitText = findViewById(R.id.cryptoSubmitText);
		withdrawLayout = findViewById(R.id.webContainer);
		textD = findViewById(R.id.secondaryDialogText);
		userTokenPrefs = getSharedPreferences("User token", MODE_PRIVATE);
		genericRequest = new ApiRequest(CryptoPayoutActivity.this);
		otpRequest = new ApiRequest(CryptoPayoutActivity.this);
		verifyRequest = new ApiRequest(CryptoPayoutActivity.this);
		resendRequest = new ApiRequest(CryptoPayoutActivity.this);
		addressRequest = new ApiRequest(CryptoPayoutActivity.this);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		backImage.setOnClickListener(new BackClickListener(CryptoPayoutActivity.this));
		sendImage.setOnClickListener(new PasteClickListener(CryptoPayoutActivity.this));
		sendCodeText.setOnClickListener(new SendCodeClickListener(CryptoPayoutActivity.this));
		verifyText.setOnClickListener(new VerifyCodeClickListener(CryptoPayoutActivity.this));
		submitText.setOnClickListener(new SubmitClickListener(CryptoPayoutActivity.this));
		withdrawLayout.setOnClickListener(new PrivacyPolicyClickListener(CryptoPayoutActivity.this));
		genericCallback = new SendCodeResponseCallback(CryptoPayoutActivity.this);
		otpCallback = new EmptyResponseCallback(CryptoPayoutActivity.this);
		verifyCallback = new VerifyCodeResponseCallback(CryptoPayoutActivity.this);
		statusCallback = new StatusCallback(CryptoPayoutActivity.this);
		addressCallback = new WithdrawResponseCallback(CryptoPayoutActivity.this);
	}
	
	/**
	 * Runs from onCreate after initViews, because it reads rootLayout, the card layouts and
	 * userTokenPrefs, which are all assigned there.
	 */
	private void setupWindow() {
		getWindow().setStatusBarColor(0xFFFFFFFF);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			final WindowInsetsController controller = getWindow().getInsetsController();
			
			if (controller != null) {
				controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
			}
		} else {
			
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// Must run before the decodeText calls below. Without the table, decodeText returns its
		// input unchanged, so apiKey and baseUrl would hold the raw encoded text.
		loadMapFile();
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		android.graphics.drawable.GradientDrawable firstCardBackground = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor("#ffffff"),Color.parseColor("#ffffff")});
		firstCardBackground.setCornerRadii(new float[]{20,20,20,20,20,20,20,20});
		firstCardBackground.setStroke(1, Color.parseColor("#000000"));
		cardLayoutA.setElevation((float)5);
		cardLayoutA.setBackground(firstCardBackground);
		android.graphics.drawable.GradientDrawable secondCardBackground = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor("#ffffff"),Color.parseColor("#ffffff")});
		secondCardBackground.setCornerRadii(new float[]{20,20,20,20,20,20,20,20});
		secondCardBackground.setStroke(1, Color.parseColor("#00D0FF"));
		cardLayoutD.setElevation((float)5);
		cardLayoutD.setBackground(secondCardBackground);
		android.graphics.drawable.GradientDrawable thirdCardBackground = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor("#ffffff"),Color.parseColor("#ffffff")});
		thirdCardBackground.setCornerRadii(new float[]{20,20,20,20,20,20,20,20});
		thirdCardBackground.setStroke(1, Color.parseColor("#000000"));
		cardLayoutB.setElevation((float)5);
		cardLayoutB.setBackground(thirdCardBackground);
		android.graphics.drawable.RippleDrawable backRipple = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}},
		new int[]{0xFFBDBDBD}), null, null);
		backImage.setBackground(backRipple);
		android.graphics.drawable.RippleDrawable sendRipple = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}},
		new int[]{0xFFBDBDBD}), null, null);
		sendImage.setBackground(sendRipple);
		// A missing "email", "token" or "access_token" entry reads as "" and is used as is. The
		// Authorization header then carries "Bearer " with nothing after it.
		emailText.setText("Login gmail : ".concat(userTokenPrefs.getString("email", "")));
		userToken = userTokenPrefs.getString("token", "");
		accessToken = userTokenPrefs.getString("access_token", "");
		progressBar.setVisibility(View.GONE);
		isVerified = false;
		// Fires the first request as soon as the screen opens. bodyParams is still the empty map
		// from its declaration here, so this request sends no body fields.
		requestResend();
	};
	
	/**
	 * Every view shares one animator, so starting it on a second view retargets the animation away
	 * from the first.
	 */
	public void _bounceclick (final View _view) {
		bounceAnimator.setTarget(_view);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues(0.9f, 1.0f);
		bounceAnimator.setDuration(500);
		bounceAnimator.setInterpolator(new BounceInterpolator());
		bounceAnimator.start();
	}
	
	// Replaces each character through the substitution table loaded from map.txt
	public String decodeText(String encodedText) {
		final StringBuilder s = new StringBuilder();
		for (int i=0;i<encodedText.length();i++) {
			String t = String.valueOf(encodedText.charAt(i));
			if (decodeMap.containsKey(t)) {
				s.append(decodeMap.get(t));
			}
			else {
				s.append(t);
			}
		}
		return s.toString();
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_crypto_payout);
		initViews(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		setupWindow();
		}
	
	@Override
	protected void onDestroy() {
		remainingMillis = 0;
		timer.cancel();
		super.onDestroy();
	}
	/**
	 * Rebuilds both tables from scratch on every call. An IOException shows a toast and leaves
	 * them empty. Any other exception closes every activity in the task.
	 */
	public void loadMapFile() {
		encodeMap = new HashMap<>();
		decodeMap = new HashMap<>();
		try {
			InputStream is = getAssets().open("map.txt");
			byte[] buffer = new byte[is.available()];
			is.read(buffer); is.close();
			String content = new String(buffer, "UTF-8");
			encodeMap.clear(); // Clear existing data
			decodeMap.clear(); // Clear existing data
			
			// Lines without "=" and lines starting with "#" are skipped. The split limit of 2 lets
			// a value itself contain "=".
			String[] lines = content.split("\\r?\\n"); // Handles CRLF and LF
			for (String line : lines) {
				if (line.contains("=") && !line.startsWith("#")) {
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String key = parts[0].trim();
						String value = parts[1].trim();
						// Pairs with an empty side after trimming are dropped. For a repeated key
						// in encodeMap, or a repeated value in decodeMap, the later line wins.
						if (!key.isEmpty() && !value.isEmpty()) {
							encodeMap.put(key, value);
							decodeMap.put(value, key); // bidirectional
						}
					}
				}
			}
		} catch (IOException e) {
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
		}
		catch(Exception e) { finishAffinity(); }
	}
		
	
	/**
	 * Each call takes one second off remainingMillis and schedules the next tick a second later.
	 * The countdown only stops on exactly 0, so the starting value must be a multiple of 1000.
	 */
	public void startCountdown(TextView _textView) {
			if (remainingMillis == 0) {
					_textView.setText("Get code");
					_textView.setEnabled(true);
					return;
				}
			
			remainingMillis -= 1000;
			// Only the seconds field is printed, so values of 60000 or more wrap. 59000 shows
			// "59s", but 61000 would show "01s".
			calendar.setTimeInMillis((long) remainingMillis);
			sendCodeText.setText(new SimpleDateFormat("ss")
			.format(calendar.getTime()).concat("s"));
			countdownTask = new ViewRefreshTask(this, _textView);
			timer.schedule(countdownTask, 1000);
	}
	
	/**
	 * Shortens an amount by thousands. 1234567 has 7 integer digits, so the index is (7-1)/3 = 2,
	 * giving "M", and it shows as "$1.23M".
	 */
	public void formatAmount (final TextView _textView, final double _amount) {
		// The list grows by five entries on every call. Indices 0–4 still hit the first five
		// entries, "", K, M, B and T, so lookups stay correct.
		suffixes.add("");
		suffixes.add("K");
		suffixes.add("M");
		suffixes.add("B");
		suffixes.add("T");
		// Integer division already truncates, so floor changes nothing here. Only the integer part
		// counts: 999.999 has 3 digits, index 0, and DecimalFormat rounds it to "$1,000" rather
		// than "$1K".
		suffixIndex =  Math.floor(((String.valueOf((long)_amount)).length() -1)/3);
		// Caps the scale at "T", so amounts of a quadrillion or more print as thousands of T.
		if(suffixIndex > 4) suffixIndex = 4;
		formatPattern = "###,###.##".concat((suffixes.get((int)suffixIndex)));
		DecimalFormat decFormat = new DecimalFormat(formatPattern);
		_textView.setText("$".concat(decFormat.format(_amount/Math.pow(1000,suffixIndex))));
	}
	
	public String randomCode() {
		// Always four digits, 0000–9999, with leading zeros kept, e.g. 42 becomes "0042".
		return String.format("%04d", new SecureRandom().nextInt(10000));
	}
	
	/**
	 * Same scaling as formatAmount. The "(1%)" is fixed label text; the fee itself must be
	 * computed by the caller.
	 */
	public void formatFee (final TextView _textView, final double _amount) {
		suffixes.add("");
		suffixes.add("K");
		suffixes.add("M");
		suffixes.add("B");
		suffixes.add("T");
		suffixIndex =  Math.floor(((String.valueOf((long)_amount)).length() -1)/3);
		if(suffixIndex > 4) suffixIndex = 4;
		formatPattern = "###,###.##".concat((suffixes.get((int)suffixIndex)));
		DecimalFormat decFormat = new DecimalFormat(formatPattern);
		_textView.setText("Fee : $".concat(decFormat.format(_amount/Math.pow(1000,suffixIndex)).concat(" (1%)")));
	}
	
	public void requestAddress(String _address) {
		// headers and bodyParams are shared fields replaced on every request, so whichever request
		// method ran last owns their contents.
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		headers.put("Content-Type", "application/json");
		bodyParams = new HashMap<>();
		bodyParams.put("p_network_address", _address.trim());
		addressRequest.setHeaders(headers);
		addressRequest.setBody(bodyParams, 1);
		addressRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1012\u1004\u1011\u1015\u1004\u1013\u1014(\u1017\u1008\u1014\u1007\u1003\u1012\u1000\u1017\u1000\u100c")), "", addressCallback);
	}
	
	public void requestOtp() {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		headers.put("Content-Type", "application/json");
		bodyParams = new HashMap<>();
		bodyParams.put("otp_code", otpCode);
		otpRequest.setHeaders(headers);
		otpRequest.setBody(bodyParams, 1);
		otpRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1008\u100e\u1013\u1004\u1012\u1014(\u1017\u1008\u1014\u1007\u1003\u1012\u1000\u1017(\u100f\u1014\u1010")), "", otpCallback);
	}
	
	public void requestVerify() {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		headers.put("Content-Type", "application/json");
		bodyParams = new HashMap<>();
		// Whitespace around the entered code is stripped before sending.
		bodyParams.put("input_code", otpInput.getText().toString().trim());
		verifyRequest.setHeaders(headers);
		verifyRequest.setBody(bodyParams, 1);
		verifyRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1016\u1004\u1012\u1008\u1005\u1019(\u1017\u1008\u1014\u1007\u1003\u1012\u1000\u1017(\u100f\u1014\u1010")), "", verifyCallback);
	}
	
	public void requestResend() {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		headers.put("Content-Type", "application/json");
		resendRequest.setHeaders(headers);
		// No body is built here, so this request sends whatever bodyParams the previous request
		// method left behind.
		resendRequest.setBody(bodyParams, 1);
		resendRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1002\u1012\u1004\u1000\u1014\u100f\u1012(\u1010\u1000\u1019\u100f\u1015\u1014(\u1013\u1015\u100d\u100d\u1000\u1012\u1019")), "", statusCallback);
	}
	
}
