package com.lanrator.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SearchActivity extends AppCompatActivity {

	private Timer _timer = new Timer();

	private LinearLayout contentLayout;
	private LinearLayout emptyLayout;
	LinearLayout loadingLayout;
	ProgressBar progressBar;
	private CardView searchCard;
	private LinearLayout suggestionsLayout;
	RecyclerView resultsList;
	RecyclerView historyList;
	private ImageView backButton;
	EditText searchInput;
	private ImageView clearButton;
	private ImageView micButton;
	private TextView titleText;

	private SharedPreferences userPrefs;

	private ApiRequest searchRequester;
	private ApiCallback searchCallback;

	private TimerTask searchTask;

	private ApiRequest loadMoreRequester;
	private ApiCallback loadMoreCallback;
	private ApiRequest userDataRequester;
	private ApiCallback userDataCallback;
	private ApiRequest adRequester;
	private ApiCallback adCallback;
	private ApiRequest adsRequester;
	private ApiCallback adsCallback;
	AlertDialog dialog;
	AlertDialog.Builder dialogBuilder;
	SharedPreferences premiumPrefs;
	private SharedPreferences proxyPrefs;
	private ApiRequest adStatusRequester;
	private ApiCallback adStatusCallback;

	private HashMap<String, Object> headers = new HashMap<>();
	private HashMap<String, Object> body = new HashMap<>();
	private String searchUrl = "";
	private String accessToken = "";
	private String apiKey = "";

	boolean isFirstLoad = false;
	boolean isSearching = false;
	private double suffixIndex = 0;
	private String numberFormatPattern = "";

	String searchQuery = "";
	private HashMap<String, Object> mapForward = new HashMap<>();
	private HashMap<String, Object> mapReverse = new HashMap<>();
	String pageCursor = "";
	private String adsToken = "";
	String userId = "";
	private String adsUrl = "";

	double playbackPosition = 0;
	HashMap<String, Object> cache = new HashMap<>();
	private String pendingValue = "";
	private String pendingUrl = "";
	HashMap<String, Object> tempParams = new HashMap<>();
	private String storageUrl = "";
	private String thumbnailUrl = "";

	ArrayList<HashMap<String, Object>> searchResults = new ArrayList<>();
	ArrayList<HashMap<String, Object>> pagedResults = new ArrayList<>();
	ArrayList<HashMap<String, Object>> pendingResults = new ArrayList<>();
	private ArrayList<String> numberSuffixes = new ArrayList<>();
	ArrayList<HashMap<String, Object>> historyItems = new ArrayList<>();
	Intent keyIntent = new Intent();
	Intent defaultIntent = new Intent();
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.search);
		initialize(_savedInstanceState);
		// Firebase is initialised after the views are bound and before initializeLogic starts any
		// requests.
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}

	private void initialize(Bundle _savedInstanceState) {
		
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		progressBar = (ProgressBar) findViewById(R.id._progress_bar);
		resultsList = (RecyclerView) findViewById(R.id.results_list);
		historyList = (RecyclerView) findViewById(R.id.history_list);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		searchCard = (CardView) findViewById(R.id.search_card);
		suggestionsLayout = (LinearLayout) findViewById(R.id.suggestions_layout);
		backButton = (ImageView) findViewById(R.id.back_button);
		searchInput = (EditText) findViewById(R.id.search_input);
		clearButton = (ImageView) findViewById(R.id.clear_button);
		micButton = (ImageView) findViewById(R.id.mic_button);
		titleText = (TextView) findViewById(R.id.title_text);
		userPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		searchRequester = new ApiRequest(this);
		loadMoreRequester = new ApiRequest(this);
		userDataRequester = new ApiRequest(this);
		adRequester = new ApiRequest(this);
		adsRequester = new ApiRequest(this);
		dialogBuilder = new AlertDialog.Builder(this);
		premiumPrefs = getSharedPreferences("Premium share", Activity.MODE_PRIVATE);
		proxyPrefs = getSharedPreferences("Proxy_link", Activity.MODE_PRIVATE);
		adStatusRequester = new ApiRequest(this);
		
		backButton.setOnClickListener(new SearchCloseListener(this));
		
		searchInput.setOnClickListener(new EmptyClickListener3(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		
		clearButton.setOnClickListener(new EmptyViewClickListener(this));

		searchCallback = new SuggestionListCallback(this);

		loadMoreCallback = new SearchResultCallback(this);

		userDataCallback = new ChannelLookupCallback(this);

		adCallback = new AdStatusCallback(this);

		adsCallback = new NoOpCallback3(this);

		adStatusCallback = new SearchNoOpCallback(this);
	}
	
	private void initializeLogic() {
		getWindow().setStatusBarColor(0xFFFFFFFF);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowInsetsController controller = getWindow().getInsetsController();
			if (controller != null) {
				controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		contentLayout.setFitsSystemWindows(true);
		// Fills the reverse map that the remapChars calls below rely on, so it has to stay ahead
		// of them.
		loadCharMap();
		searchInput.requestFocus();
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 0);
		searchInput.setSingleLine(true);
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		// Grey ripple on the back button
		int[][] states = {new int[0]};
		int[] colors = {Color.parseColor("#BDBDBD")};
		ColorStateList rippleColors = new ColorStateList(states, colors);
		RippleDrawable ripple = new RippleDrawable(rippleColors, null, null);
		backButton.setBackground(ripple);
		// loadCharMap must already have run: with an empty reverse map, remapChars returns these
		// literals unchanged.
		apiKey = remapChars("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		searchUrl = remapChars("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		accessToken = userPrefs.getString("access_token", "");
		userId = userPrefs.getString("token", "");
		adsToken = remapChars("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		adsUrl = remapChars("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		loadingLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		// When launched with a "key" extra, the first page for that query is requested at once and
		// the query is shown in the input.
		if (getIntent().hasExtra("key")) {
			loadMoreResults(getIntent().getStringExtra("key"));
			resultsList.setVisibility(View.GONE);
			historyList.setVisibility(View.VISIBLE);
			searchInput.setText(getIntent().getStringExtra("key"));
		}
	}

	/**
	 * Returns its argument unchanged; the Glide calls in loadThumbnail go through it.
	 */
	public Context wrapContext(Context base) {
		return base;
	}

	/**
	 * Truncates to whole seconds and drops days, since hours wrap at 24. Example: 90061000 ms is
	 * 25h 1m 1s and formats as "01:01:01".
	 */
	public String formatDuration(double _ms) {
		long totalSec = (long)_ms / 1000;
		long sec = totalSec % 60;
		long min = (totalSec / (60)) % 60;
		long hr = (totalSec / 3600) % 24;
		if (hr > 0) {
			return String.format("%02d:%02d:%02d", hr, min, sec);
		} else {
			return String.format("%02d:%02d", min, sec);
		}
	}

	/**
	 * Sends the request right away, then runs ResetLoadingTask on the shared timer 1000 ms later.
	 * A java.util.Timer task runs on the timer's thread, not the UI thread.
	 */
	public void scheduleSearch() {
		searchVideos(searchInput.getText().toString());
		searchTask = new ResetLoadingTask(this);
		_timer.schedule(searchTask, (int)(1000));
	}

	public void loadThumbnail(ImageView imgView, String fileName, String imageUrl) {
		int resId = getResources().getIdentifier(fileName, "drawable", getPackageName());
		Glide.with(wrapContext(this)).load(imageUrl).thumbnail(Glide.with(wrapContext(this)).load(resId)).fitCenter().into(imgView);
	}

	/**
	 * Picks a suffix from the digit count of the truncated value, capped at index 4 ("T").
	 * Example: 1234567 has 7 digits, (7-1)/3 = 2, so "M"; 1234567 / 1000^2 formats as "1.23M",
	 * then "views" is appended. Values under 1000 use index 0 and get no suffix.
	 */
	public void setFormattedViews(TextView txtView, double count) {
		// The five suffixes are appended again on every call, but only indices 0 to 4 are ever
		// read, so lookups still hit the first five.
		numberSuffixes.add("");
		numberSuffixes.add("K");
		numberSuffixes.add("M");
		numberSuffixes.add("B");
		numberSuffixes.add("T");
		suffixIndex = Math.floor(((String.valueOf((long)count).length() - 1) / 3));
		if (suffixIndex > 4) {
			suffixIndex = 4;
		}
		numberFormatPattern = "###,###.##".concat(numberSuffixes.get((int)suffixIndex));
		txtView.setText(new DecimalFormat(numberFormatPattern).format((count / Math.pow(1000, suffixIndex))).concat("views"));
	}

	public void searchVideos(final String _query) {
		// headers and body are shared by every request method and replaced here, so keys from
		// another request type, such as row_limit, never carry over.
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		body = new HashMap<>();
		body.put("search_term", _query);
		searchRequester.setHeaders(headers);
		searchRequester.setBody(body, 1);
		searchRequester.send("POST", searchUrl.concat(remapChars("\u1012\u1010\u1002*\u1013\u1004\u1000\u1012\u1002\u1007(\u1016\u1008\u1003\u1004\u100f\u1013(\u1013\u100d\u1000\u1012\u1014")), "", searchCallback);
	}

	/**
	 * The ads endpoints use adsToken both as apikey and as the bearer token, not the user's access
	 * token.
	 */
	public void fetchAds(final String _adsType, final String _adsId) {
		headers = new HashMap<>();
		headers.put("apikey", adsToken);
		headers.put("Authorization", "Bearer ".concat(adsToken));
		headers.put("Content-Type", "application/json");
		body = new HashMap<>();
		body.put("p_dist_id", _adsId);
		body.put("p_user_id", userId);
		body.put("p_ads_type", _adsType);
		adsRequester.setHeaders(headers);
		adsRequester.setBody(body, 1);
		adsRequester.send("POST", adsUrl.concat(remapChars("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017")), "", adsCallback);
	}

	/**
	 * Bypasses ApiRequest and posts with OkHttp directly. enqueue is asynchronous, and
	 * VideoRequestCallback runs on an OkHttp worker thread.
	 */
	public void processVideo(final String _userId, final String _channelId, final String _videoId, final double _cursor, final ArrayList<HashMap<String, Object>> _adList) {
		View dialogView = getLayoutInflater().inflate(R.layout.progress_layout, null);
		TextView messageText = (TextView) dialogView.findViewById(R.id.message_text);
		ImageView statusIcon = (ImageView) dialogView.findViewById(R.id.status_icon);
		messageText.setText("Processing..");
		statusIcon.setImageResource(R.drawable.earth);
		body = new HashMap<>();
		body.put("p_user_id", _userId);
		body.put("p_creator_id", _channelId);
		body.put("p_video_id", _videoId);
		String jsonBody = new Gson().toJson(body);
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(searchUrl.concat(remapChars("\u1012\u1010\u1002*\u1010\u1012\u100f\u1002\u1004\u1013\u1013(\u1018\u1002\u1000\u1012\u1003(\u1010\u1015\u1012\u1002\u1007\u1000\u1013\u1004"))).addHeader("apikey", apiKey).addHeader("Authorization", "Bearer ".concat(accessToken)).addHeader("Content-Type", "application/json").post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody)).build();
		client.newCall(request).enqueue(new VideoRequestCallback(this, _adList, _cursor, messageText, statusIcon, dialogView, _userId, _channelId, _videoId));
	}

	// Reads key=value pairs from assets/map.txt into forward and reverse lookup maps
	public void loadCharMap() {
		mapForward = new HashMap<>();
		mapReverse = new HashMap<>();
		try {
			InputStream is = getAssets().open("map.txt");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String content = new String(buffer, "UTF-8");
			mapForward.clear();
			mapReverse.clear();
			String[] lines = content.split("\\r?\\n");
			for (String line : lines) {
				if (line.contains("=") && !line.startsWith("#")) {
					String[] pair = line.split("=", 2);
					if (pair.length == 2) {
						String key = pair[0].trim();
						String value = pair[1].trim();
						if (!key.isEmpty() && !value.isEmpty()) {
							mapForward.put(key, value);
							mapReverse.put(value, key);
						}
					}
				}
			}
		} catch (IOException e) {
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
		} catch (Exception e) {
			finishAffinity();
		}
	}

	public void loadImageWithPlaceholder(ImageView imgView, String assetName, String imageUrl) {
		int resId = getResources().getIdentifier(assetName, "drawable", getPackageName());
		// Decodes at 640x360 with a 10% thumbnail first and caches both source and transformed
		// images on disk. getIdentifier returns 0 when no drawable has that name.
		Glide.with(this).load(imageUrl).placeholder(resId).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL).override(640, 360).centerCrop().into(imgView);
	}

	/**
	 * Pages of 5 rows, with the offset taken from how many rows pagedResults already holds. The
	 * offset only advances once that list grows.
	 */
	public void loadMoreResults(final String _query) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		body = new HashMap<>();
		body.put("search_term", _query);
		body.put("row_limit", 5);
		body.put("row_offset", pagedResults.size());
		loadMoreRequester.setHeaders(headers);
		loadMoreRequester.setBody(body, 1);
		loadMoreRequester.send("POST", searchUrl.concat(remapChars("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1012\u1004\u100c\u1000\u1014\u1004\u1003(\u1012\u1004\u1013\u1015\u100c\u1014\u1013")), pageCursor, loadMoreCallback);
		progressBar.setVisibility(View.VISIBLE);
	}

	// Replaces each character found in the reverse map with its original key
	public String remapChars(final String _text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < _text.length(); i++) {
			String character = String.valueOf(_text.charAt(i));
			if (mapReverse.containsKey(character)) {
				sb.append(mapReverse.get(character));
			} else {
				sb.append(character);
			}
		}
		return sb.toString();
	}

	public void fetchUserData(final String _userId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		userDataRequester.setHeaders(headers);
		userDataRequester.send("GET", searchUrl + "User Data?id=eq." + _userId, "", userDataCallback);
	}

	public void fetchAdType(final String _adsType) {
		headers = new HashMap<>();
		headers.put("apikey", adsToken);
		headers.put("Authorization", "Bearer ".concat(adsToken));
		headers.put("Content-Type", "application/json");
		body = new HashMap<>();
		body.put("p_ad_type", _adsType);
		body.put("p_user_id", userId);
		adRequester.setHeaders(headers);
		adRequester.setBody(body, 1);
		// playbackPosition is truncated to a whole number before being passed, e.g. 12.7 becomes
		// "12".
		adRequester.send("POST", adsUrl.concat(remapChars("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003")), String.valueOf((long)(playbackPosition)), adCallback);
	}

	/**
	 * Swaps the fixed storage host for the stored proxy prefix. If none is stored, the host is
	 * removed and only the path remains.
	 */
	public String replaceStorageUrl(final String _url) {
		storageUrl = _url.replace("https://storage.mediahost.example", proxyPrefs.getString("storage", ""));
		return storageUrl;
	}

	public String replaceThumbnailUrl(final String _url) {
		thumbnailUrl = _url.replace("https://streamvideo.mediahost.example", proxyPrefs.getString("thumbnail", ""));
		return thumbnailUrl;
	}

	/**
	 * Accepts ISO-8601 with milliseconds and a zone, then falls back to epoch milliseconds.
	 * Anything else counts as now and yields "Just now", as do future times, whose difference is
	 * negative.
	 */
	public String formatTimeAgo(final String _timeStamp) {
		long parsedTime = 0;
		try { parsedTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").parse(_timeStamp).getTime(); }
		catch(Exception e1) {
			try { parsedTime = Long.parseLong(_timeStamp); }
			catch(Exception e2) { parsedTime = System.currentTimeMillis(); }
		}
		// Months are counted as 30 days and years as 365. Example: a difference of 5400000 ms (90
		// minutes) gives "1h ago".
		long diff = System.currentTimeMillis() - parsedTime;
		if (diff < (double)60000) {
			return "Just now";
		} else {
			if (diff < (double)3600000) {
				return String.valueOf(diff / 60000L).concat("m ago");
			} else {
				if (diff < (double)86400000) {
					return String.valueOf(diff / 3600000L).concat("h ago");
				} else {
					if (diff < (double)604800000L) {
						return String.valueOf(diff / 86400000L).concat("d ago");
					} else {
						if (diff < (double)2592000000L) {
							return String.valueOf(diff / 604800000L).concat("w ago");
						} else {
							if (diff < (double)31536000000L) {
								return String.valueOf(diff / 2592000000L).concat("mo ago");
							} else {
								return String.valueOf(diff / 31536000000L).concat("y ago");
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Authenticates with apiKey as the bearer token rather than the user's access token.
	 */
	public void recordAdView(final String _adId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(apiKey));
		headers.put("Content-Type", "application/json");
		body = new HashMap<>();
		body.put("p_ads_id", _adId);
		adStatusRequester.setHeaders(headers);
		adStatusRequester.setBody(body, 1);
		adStatusRequester.send("POST", searchUrl.concat(remapChars("\u1012\u1010\u1002*\u1008\u100e\u1002\u1012\u1004\u100d\u1004\u100e\u1014(\u1000\u1003(\u1002\u100c\u1008\u1002\u100b")), "", adStatusCallback);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (getIntent().hasExtra("key")) {
			getIntent().removeExtra("key");
		}
	}

	@Override
	protected void onDestroy() {
		_timer.cancel();
		super.onDestroy();
	}
}
