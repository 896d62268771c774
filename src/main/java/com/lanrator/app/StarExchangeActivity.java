package com.lanrator.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen that loads store and star-balance data from a remote API and shows amounts in a compact
 * form. The API key, base URL and every endpoint path are run through decodeText with the
 * character map from assets before use.
 */
public class StarExchangeActivity extends AppCompatActivity {
	
	
	private double halfValue = 0;
	private HashMap<String, Object> mapKeyToValue = new HashMap<>();
	private HashMap<String, Object> valueToKey = new HashMap<>();
	private HashMap<String, Object> requestHeaders = new HashMap<>();
	private String apiKey = "";
	private HashMap<String, Object> requestParams = new HashMap<>();
	private String baseUrl = "";
	private String userToken = "";
	private double scaleFactor = 0;
	private String unitSuffix = "";
	private String accessToken = "";
	private String pendingValue = "";
	
	private LinearLayout headerLayout;
	private CardView headerCard;
	private CardView footerCard;
	LinearLayout contentLayout;
	private LinearLayout listHeaderLayout;
	RecyclerView transactionList;
	private LinearLayout footerLayout;
	private ImageView backButton;
	private TextView titleText;
	private LinearLayout balanceLayout;
	private CardView balanceCard;
	private LinearLayout amountLayout;
	private ImageView amountIcon;
	TextView amountText;
	private LinearLayout rateLayout;
	private CardView rateCard;
	private TextView rateText;
	private TextView feeText;
	TextView totalText;
	private ImageView walletIcon;
	private TextView walletText;
	private ApiRequest balanceRequest;
	private ApiCallback balanceCallback;
	private ApiRequest premiumRequest;
	private ApiCallback premiumCallback;
	SharedPreferences premiumPrefs;
	SharedPreferences storeDataPrefs;
	PurchaseSheetFragment converter = new PurchaseSheetFragment();
	private SharedPreferences tokenPrefs;
	private ApiRequest submitRequest;
	private ApiCallback submitCallback;

	boolean isLoaded = false;
	ArrayList<HashMap<String, Object>> transactions = new ArrayList<>();
	ArrayList<HashMap<String, Object>> history = new ArrayList<>();
	private ArrayList<String> suffixes = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star_exchange);
		// initialize must run before initializeLogic, because initializeLogic uses the views,
		// requests and prefs bound there.
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		headerLayout = findViewById(R.id.linearHeader);
		headerCard = findViewById(R.id.linearBackCard);
		footerCard = findViewById(R.id.linearTxcard);
		contentLayout = findViewById(R.id.linearstarsales);
		listHeaderLayout = findViewById(R.id.linearLoadcon);
		transactionList = findViewById(R.id.linearTransHistory);
		footerLayout = findViewById(R.id.linearTx);
		backButton = findViewById(R.id.imgclose);
		titleText = findViewById(R.id.textviewTitle);
		balanceLayout = findViewById(R.id.linearEx);
		balanceCard = findViewById(R.id.linearEcard);
		amountLayout = findViewById(R.id.linearEv);
		amountIcon = findViewById(R.id.imgTx);
		amountText = findViewById(R.id.rateDisplay);
		rateLayout = findViewById(R.id.linearFee);
		rateCard = findViewById(R.id.linearFcard);
		rateText = findViewById(R.id.txRate);
		feeText = findViewById(R.id.txFee);
		totalText = findViewById(R.id.textviewAmount);
		walletIcon = findViewById(R.id.imgTax);
		walletText = findViewById(R.id.txWallet);
		balanceRequest = new ApiRequest(this);
		premiumRequest = new ApiRequest(this);
		premiumPrefs = getSharedPreferences("Premium share", Activity.MODE_PRIVATE);
		storeDataPrefs = getSharedPreferences("storedata", Activity.MODE_PRIVATE);
		tokenPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		submitRequest = new ApiRequest(this);
		
		backButton.setOnClickListener(new CloseActivityClickListener(this));
		balanceCallback = new StoreListResponseHandler(this);
		premiumCallback = new StarBalanceResponseHandler(this);
		submitCallback = new ProgressResponseHandler(this);
	}
	
	/**
	 * Order matters: loadCharMap must fill valueToKey before any decodeText call, and apiKey and
	 * baseUrl must be set before fetchBalance and fetchStoredToken build their requests. An
	 * exception inside the try is swallowed, so the later steps are skipped and fields keep their
	 * defaults.
	 */
	private void initializeLogic() {
		getWindow().setStatusBarColor(0xFFFFFFFF);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                );
            }
        } else {
            // Fallback for older APIs
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
		 getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(true);
        }
        headerLayout.setFitsSystemWindows(true);
        
       try {
			int[][] states = new int[][]{new int[]{}};
			int[] colors = new int[]{Color.parseColor("#BDBDBD")};
			ColorStateList baseColor = new ColorStateList(states, colors);
			RippleDrawable rippleDrawable = new RippleDrawable(baseColor, null, null);
			backButton.setBackground(rippleDrawable);
			loadCharMap();
			apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
			baseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
			// Missing prefs give empty strings, and those are sent as they are. The prefs are read
			// only here, so later changes are not seen by this screen.
			userToken = tokenPrefs.getString("token", "");
			accessToken = tokenPrefs.getString("access_token", "");
			fetchBalance();
			fetchStoredToken();
			contentLayout.setBackground(new RoundedBackgroundDrawable3(this).configure(20, 2, 0xFFF44336, 0x00000000));
			// The sales layout starts hidden; nothing in this class shows it again.
			contentLayout.setVisibility(View.GONE);
       } catch(Exception e){}
       
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// onStart runs on every return to the screen, so the status request repeats each time.
		// userToken is already set because onCreate runs before the first onStart.
		fetchUserStatus(userToken);
	}
		
	/**
	 * Returns x * 0.5 and also stores it in halfValue; for example, 7 gives 3.5.
	 */
	public double halve(double x) {
		double result = x * 0.5;
		try {
			halfValue = result;
			return result;
		} catch (Exception e) {
			return x;
		}
	}
	
	/**
	 * Maps each character through valueToKey one at a time and copies unmapped characters
	 * unchanged. Lookups use single characters, so map values longer than one character never
	 * match here. Empty input gives an empty result.
	 */
	public String decodeText(String text) {
		StringBuilder result = new StringBuilder();
		int index = 0;
		while (index < text.length()) {
			String character = String.valueOf(text.charAt(index));
			if (valueToKey.containsKey(character)) {
				result.append(valueToKey.get(character));
			} else {
				result.append(character);
			}
			index++;
		}
		return result.toString();
	}
	
	/**
	 * Reads assets/map.txt as key=value lines. Lines starting with # or without = are skipped,
	 * both sides are trimmed, and entries with an empty side are dropped. The split limit of 2
	 * keeps any further = inside the value. If a value repeats, valueToKey keeps the key from the
	 * last such line.
	 */
	public void loadCharMap() {
		mapKeyToValue = new HashMap<>();
		valueToKey = new HashMap<>();
		
		try {
			InputStream inputStream = getAssets().open("map.txt");
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			String content = new String(buffer, "UTF-8");
			mapKeyToValue.clear();
			valueToKey.clear();
			
			String[] lines = content.split("\\r?\\n");
			for (String line : lines) {
				if (line.contains("=") && !line.startsWith("#")) {
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String key = parts[0].trim();
						String value = parts[1].trim();
						if (!key.isEmpty() && !value.isEmpty()) {
							mapKeyToValue.put(key, value);
							valueToKey.put(value, key);
						}
					}
				}
			}
		} catch (IOException error) {
			// If the asset is missing, a toast is shown and both maps stay empty, so decodeText
			// returns its input unchanged. Any other failure closes every activity in the task.
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
		} catch (Exception ignored) {
			finishAffinity();
		}
	}
	
	/**
	 * Scales the amount by a power of 1000, adds a K/M/B/T suffix and shows at most two decimals.
	 * For example, 1234567 has 7 digits, so digitCount is 6, the scale is 2 and the text is
	 * "1.23M".
	 */
	public void formatAmount(TextView targetTextView, double amount) {
		suffixes.add("");
		suffixes.add("K");
		suffixes.add("M");
		suffixes.add("B");
		suffixes.add("T");
		
		int digitCount;
		
		// The fraction is dropped before counting digits, so 999.9 counts 3 digits and is not
		// scaled.
		digitCount = String.valueOf((long)amount).length() - 1;
		scaleFactor = (double) Math.floor(digitCount / 3);
		// The scale is capped at T, so 10^15 (scale 5) shows as "1,000T".
		if (scaleFactor > 4) {
			scaleFactor = 4;
		}
		unitSuffix = "###,###.##" + suffixes.get((int)(scaleFactor));
		targetTextView.setText(new DecimalFormat(unitSuffix).format(amount / Math.pow(1000, scaleFactor)));
	}
	
	public void fetchBalance() {
		try {
			requestHeaders = new HashMap<>();
			requestHeaders.put("apikey", apiKey);
			// apiKey is sent both as the apikey header and as the bearer token.
			requestHeaders.put("Authorization", "Bearer " + apiKey);
			requestHeaders.put("Content-Type", "application/json");
			requestParams = new HashMap<>();
			balanceRequest.setHeaders(requestHeaders);
			balanceRequest.setBody(requestParams, 1);
			balanceRequest.send("POST", baseUrl + decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u1014\u100f\u1012\u1004(\u1008\u1014\u1004\u100d\u1013"), "", balanceCallback);
		} catch (Exception ignored){}
	}
	
	public void fetchUserStatus(String userId) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_uid", userId);
		submitRequest.setHeaders(requestHeaders);
		submitRequest.setBody(requestParams, 1);
		// This call is not wrapped in a try, so an exception here propagates into onStart.
		submitRequest.send("POST", baseUrl + decodeText("\u1012\u1010\u1002*\u1016\u1004\u1012\u1008\u1005\u1019(\u1000\u100e\u1003(\u1006\u1004\u1014(\u1013\u1014\u1000\u1014\u1015\u1013"), "", submitCallback);
	}
	
	public void fetchStoredToken() {
		try {
			HashMap<String, Object> headers = new HashMap<>();
			headers.put("apikey", apiKey);
			// Unlike the other requests, the bearer here is the stored access token rather than
			// apiKey, and no Content-Type header is set.
			headers.put("Authorization", "Bearer " + accessToken);
			requestParams = new HashMap<>();
			premiumRequest.setHeaders(headers);
			premiumRequest.setBody(requestParams, 1);
			premiumRequest.send("POST", baseUrl + decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1013\u1014\u1000\u1012\u1013(\u100a\u1013\u100f\u100e"), "get", premiumCallback);
		} catch(Exception ignored){}
	}
}
