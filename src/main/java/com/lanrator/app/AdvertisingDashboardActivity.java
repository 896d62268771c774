/*
 * Builds the advertiser dashboard: it loads the map.txt character table, styles the status bar,
 * badge and ripples, then derives apiKey and baseUrl through decodeText and builds one header map
 * used by two requests. The client id stored under "client" in the "adsclient" preferences drives
 * both requests: fetchAdsByUser posts it as p_id through apiClient to BrandInfoCallback, and
 * fetchAdsByClient posts it as p_client_id through clientRequests to AdListCallback. loadImage
 * puts a remote image into a view, and replaceStorageUrl rewrites a fixed storage prefix to a
 * value kept in the "Proxy_link" preferences.
 */
package com.lanrator.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class AdvertisingDashboardActivity extends AppCompatActivity {
	
	/**
	 * Key-to-value and value-to-key tables from map.txt; only reverseMap feeds decodeText.
	 */
	private HashMap<String, Object> forwardMap = new HashMap<>();
	private HashMap<String, Object> reverseMap = new HashMap<>();
	
	/**
	 * Built once in initializeLogic and handed to both ApiRequest instances.
	 */
	private HashMap<String, Object> headers = new HashMap<>();
	/**
	 * Reassigned to a new map by each fetch method, so the second fetch never alters the map the
	 * first one passed on.
	 */
	private HashMap<String, Object> bodyParams = new HashMap<>();
	
	private String apiKey = "";
	private String baseUrl = "";
	/**
	 * Paired with apiClient for the fetchAdsByUser request.
	 */
	private ApiCallback apiCallback;
	/**
	 * Paired with clientRequests for the fetchAdsByClient request.
	 */
	private ApiCallback clientCallback;
	private ApiRequest apiClient;
	private ApiRequest clientRequests;
	
	private LinearLayout rootLayout;
	private CardView headerCard;
	private LinearLayout menuLayout;
	private LinearLayout balanceLayout;
	LinearLayout emptyLayout;
	private LinearLayout topLayout;
	private ImageView menuIcon;
	private TextView titleText;
	private LinearLayout footerLayout;
	private CardView footerCard;
	private ImageView avatarImage;
	private TextView countText;
	private CardView statsCard;
	TextView badgeText;
	TextView actionText;
	private SharedPreferences clientPrefs;
	/**
	 * Stored client id; it is the empty string when none was saved, and that empty value is still
	 * sent in both requests.
	 */
	private String clientId = "";
	/**
	 * Package-private, so other classes in com.lanrator.app can read and fill these lists.
	 */
	ArrayList<HashMap<String, Object>> adItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> campaignItems = new ArrayList<>();
	ImageView bannerImage;
	RecyclerView adsRecyclerView;
	TextView shortIdText;
	private SharedPreferences proxyPrefs;
	/**
	 * Holds the last result of replaceStorageUrl.
	 */
	private String storageUrl = "";
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.profile_01);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(AdvertisingDashboardActivity.this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		rootLayout = findViewById(R.id.dashboard_root);
		headerCard = findViewById(R.id.header_card);
		menuLayout = findViewById(R.id.menu_layout);
		balanceLayout = findViewById(R.id.body_layout);
		adsRecyclerView = findViewById(R.id.ads_recycler_view);
		emptyLayout = findViewById(R.id.content_layout);
		topLayout = findViewById(R.id.toolbar_layout);
		menuIcon = findViewById(R.id.back_icon);
		titleText = findViewById(R.id.title_text);
		bannerImage = findViewById(R.id.banner_image);
		footerLayout = findViewById(R.id.footer_layout);
		footerCard = findViewById(R.id.footer_card);
		shortIdText = findViewById(R.id.short_id_text);
		badgeText = findViewById(R.id.badge_text);
		avatarImage = findViewById(R.id.avatar_image);
		countText = findViewById(R.id.count_text);
		statsCard = findViewById(R.id.stats_card);
		actionText = findViewById(R.id.action_text);
		apiClient = new ApiRequest(AdvertisingDashboardActivity.this);
		clientPrefs = getSharedPreferences("adsclient", Activity.MODE_PRIVATE);
		// Second request object; fetchAdsByClient uses it instead of apiClient.
		clientRequests = new ApiRequest(AdvertisingDashboardActivity.this);
		proxyPrefs = getSharedPreferences("Proxy_link", Activity.MODE_PRIVATE);
		
		menuLayout.setOnClickListener(new NoOpClickListener(this));
		menuIcon.setOnClickListener(new BackClickListener(this));
		
		apiCallback = new BrandInfoCallback(AdvertisingDashboardActivity.this);
		
		clientCallback = new AdListCallback(AdvertisingDashboardActivity.this);
		}
	
	private void initializeLogic() {
		// Runs first so that reverseMap is ready before decodeText derives apiKey and baseUrl
		// below.
		loadMapping();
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
		badgeText.setBackground(new RoundedBackground(AdvertisingDashboardActivity.this).configure(90,0,0xFFEEEEEE,0xFFEEEEEE));
		// Grey unbounded ripple for the menu icon; avatarImage gets its own instance below.
		ColorStateList cs = new ColorStateList(new int[][] { new int[0] },
		new int[] { Color.parseColor("#BDBDBD") });
		android.graphics.drawable.RippleDrawable rd =
		new android.graphics.drawable.RippleDrawable(cs, null, null);
		menuIcon.setBackground(rd);
		cs = new ColorStateList(new int[][] { new int[0] },
		new int[] { Color.parseColor("#BDBDBD") });
		rd = new android.graphics.drawable.RippleDrawable(cs, null, null);
		avatarImage.setBackground(rd);
		apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// Headers must exist before the two fetch calls, which pass this field to setHeaders.
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(apiKey));
		headers.put("Content-Type", "application/json");
		clientId = clientPrefs.getString("client", "");
		// Two POSTs go out one after the other; their responses come back through the two
		// callbacks set in initialize.
		fetchAdsByUser(clientId);
		fetchAdsByClient(clientId);
		// Shows at most the first eight characters: "1234567890" shows as "12345678", "abc" stays
		// "abc", and an empty id gives empty text.
		shortIdText.setText(clientId.substring(0, Math.min(8, clientId.length())));
		// The action label starts disabled.
		actionText.setEnabled(false);
	}
	
	
	/**
	 * Returns its argument unchanged; loadImage passes the activity through it.
	 */
	public Context asContext(Context _c){
		return _c;
	}
	
	// Maps each character back through the table loaded from map.txt
	public String decodeText(String encodedText){
		StringBuilder decodedText = new StringBuilder();
		// Characters without a table entry are copied as is, so with an empty table the result
		// equals the input. Example: with a line "a=X", "X1" becomes "a1".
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
		// Fresh maps on each call, so a failed read leaves both tables empty.
		forwardMap = new HashMap<>();
		reverseMap = new HashMap<>();
		try{
			InputStream is = getAssets().open("map.txt");
			// The buffer is sized by available() and filled by one read call.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String content = new String(buffer, "UTF-8");
			forwardMap.clear();
			reverseMap.clear();
			// Splits on \n or \r\n; comment lines starting with "#" and lines without "=" are
			// ignored.
			for (String line : content.split("\\r?\\n")){
				if (line.contains("=") && !line.startsWith("#")) {
					// Limit 2 leaves later "=" signs in the value, so "k=a=b" maps "k" to "a=b";
					// blank keys or values are dropped below.
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String k = parts[0].trim();
						String v = parts[1].trim();
						if (!k.isEmpty() && !v.isEmpty()) {
							forwardMap.put(k, v);
							reverseMap.put(v, k);
						}
					}
				}
			}
			}catch(IOException e){
			// Only a toast; the screen stays open with empty tables.
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
			}catch (Exception e){
			// Any failure that is not an IOException closes this activity and those beneath it in
			// the task that share its affinity.
			finishAffinity();
		}
	}
	
	
	/**
	 * Loads _url into _img and, while that loads, shows as a thumbnail the drawable whose resource
	 * name is _name; getIdentifier returns 0 when no drawable has that name. fitCenter scales the
	 * image to fit inside the view while keeping its aspect ratio.
	 */
	public void loadImage(final ImageView _img, final String _name, final String _url) {
		Glide.with(asContext(this))
			.load(_url).thumbnail(Glide.with(asContext(this)).load(asContext(this).getResources().getIdentifier(_name, "drawable", asContext(this).getPackageName()))).fitCenter().into(_img);
	}
	
	
	/**
	 * Sends the id as p_id through apiClient; the result goes to apiCallback.
	 */
	public void fetchAdsByUser(final String _userId) {
		bodyParams = new HashMap<>();
		bodyParams.put("p_id", _userId);
		apiClient.setHeaders(headers);
		apiClient.setBody(bodyParams, 1);
		// The URL is baseUrl plus a path decoded through the same table.
		apiClient.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1002\u100c\u1008\u1004\u100e\u1014(\u1008\u100e\u1005\u100f")), "", apiCallback);
	}
	
	
	/**
	 * Sends the id as p_client_id through clientRequests; the result goes to clientCallback.
	 */
	public void fetchAdsByClient(final String _clientKey) {
		bodyParams = new HashMap<>();
		bodyParams.put("p_client_id", _clientKey);
		clientRequests.setHeaders(headers);
		clientRequests.setBody(bodyParams, 1);
		clientRequests.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1002\u100c\u1008\u1004\u100e\u1014(\u1003\u1008\u1012\u1004\u1002\u1014(\u1000\u1003\u1013")), "", clientCallback);
	}
	
	
	/**
	 * Returns fullUrl with the fixed storage prefix swapped for the "storage" value from the
	 * "Proxy_link" preferences, and also keeps the result in storageUrl.
	 */
	public String replaceStorageUrl(String fullUrl) {
		String replaceWith = proxyPrefs.getString("storage", "");
		// replace swaps every occurrence. Example: a stored value "P" turns the prefix followed by
		// "/a.png" into "P/a.png"; with nothing stored, the default "" simply drops the prefix,
		// leaving "/a.png".
		storageUrl = fullUrl.replace("https://storage.example", replaceWith);
		return storageUrl;
	}
	
}
