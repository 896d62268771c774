/*
 * Fragment that shows a paged video feed and sends the feed's backend calls. On view creation it
 * binds views, opens several preference files, builds separate ApiRequest and callback pairs, and
 * loads a character table from the map.txt asset. Keys and endpoint paths are then resolved
 * through translate before the first fetch. fetchVideos posts the user token, the seen-video list
 * and the loaded count as offset, and VideoListCallback receives the reply; updateSeenVideos grows
 * the bounded seen list and fetches again. The shared headers and requestParams fields are
 * reassigned by each request builder, which hands them to its own request before returning.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HomeFeedFragment extends Fragment {

	private double elapsedTotal = 0.0;

	/**
	 * Returns the hosting activity, which is null while the fragment is not attached, so callers
	 * such as loadImageWithThumbnail need an attached fragment.
	 */
	public Context contextOf(Fragment fragment) {
		return fragment.getActivity();
	}

	private String videoId = "";
	private String videoTag = "";
	private String videoTitle = "";
	private String videoAuthor = "";
	String videoShareUrl = "";
	boolean videoLandscape = false;
	private double videoCreatedAt = 0.0;
	private double viewCount = 0.0;
	
	SharedPreferences premiumPrefs;
	AlertDialog.Builder dialogBuilder;
	AlertDialog dialog;
	/**
	 * Its size is sent as p_offset, so it must hold only the items already received, in order, for
	 * paging to continue correctly.
	 */
	ArrayList<HashMap<String, Object>> videos = new ArrayList<>(); 
	/**
	 * Dummy rows shown by PlaceholderListAdapter while the first page is loading; setupViews fills
	 * it with five entries.
	 */
	ArrayList<HashMap<String, Object>> placeholders = new ArrayList<>(); 
	ArrayList<HashMap<String, Object>> sharedList = new ArrayList<>(); 
	private RelativeLayout headerLayout;
	private LinearLayout footerLayout;
	private ApiCallback videoCallback;
	SwipeRefreshLayout refreshLayout;
	private ApiRequest videoRequest;
	private SharedPreferences videoPrefs;
	private SharedPreferences onetimePrefs;
	private SharedPreferences tokenPrefs;
	private SharedPreferences adPrefs;
	private SharedPreferences proxyPrefs;
	/**
	 * Cancelled in onDestroy; a cancelled java.util.Timer cannot schedule again, so any task
	 * scheduled on it stops with the fragment.
	 */
	Timer timer = new Timer();
	private Calendar calendar = Calendar.getInstance();
	private ObjectAnimator animator = new ObjectAnimator();
	
	Intent feedIntent = new Intent();
	@Override
	@NonNull
    public View onCreateView(@NonNull LayoutInflater inflater,
	@Nullable ViewGroup container,
	@Nullable Bundle savedState) {
		// bindViews must run before setupViews, because setupViews reads tokenPrefs,
		// suggestionList, refreshLayout and the ApiRequest objects created there.
		View _view = inflater.inflate(R.layout.video_list, container, false);
		 bindViews(savedState, _view);
		 FirebaseApp.initializeApp(getContext());
		 setupViews();
		return _view;
	}
	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
	private String placeholderText = "";
	private String currentVideoUrl = "";
	private LinearLayout loadingLayout;
	private LinearLayout emptyLayout;
	double rewardAmount = 0;
	String userToken = "";
	private String adsApiKey = "";
	private String functionsUrl = "";
	private String configValue = "";
	private String accessToken = "";

	/**
	 * Casts getContext() to Activity for every ApiRequest, so the fragment must be hosted by an
	 * Activity. Each endpoint gets its own request and callback object, so replies reach the right
	 * handler.
	 */
	private void bindViews(Bundle savedState, View _view) {
		loadingLayout = _view.findViewById(R.id.loadingLayout);
		emptyLayout = _view.findViewById(R.id.emptyLayout);
		refreshLayout = _view.findViewById(R.id.refreshLayout);
		headerLayout = _view.findViewById(R.id.headerLayout);
		footerLayout = _view.findViewById(R.id.footerLayout);
		videoList = _view.findViewById(R.id.videoList);
		suggestionList = _view.findViewById(R.id.suggestList);
		videoPrefs = getContext().getSharedPreferences("Video data", Context.MODE_PRIVATE);
		onetimePrefs = getContext().getSharedPreferences("onetime", Context.MODE_PRIVATE);
		videoRequest = new ApiRequest((android.app.Activity) getContext());
		tokenPrefs = getContext().getSharedPreferences("User token", Context.MODE_PRIVATE);
		adPrefs = getContext().getSharedPreferences("temporary ads", Context.MODE_PRIVATE);
		adRequest = new ApiRequest((android.app.Activity) getContext());
		distRequest = new ApiRequest((android.app.Activity) getContext());
		viewRequest = new ApiRequest((android.app.Activity) getContext());
		dialogBuilder = new AlertDialog.Builder(getActivity());
		premiumPrefs = getContext().getSharedPreferences("Premium share", Context.MODE_PRIVATE);
		proxyPrefs = getContext().getSharedPreferences("Proxy_link", Context.MODE_PRIVATE);
		adReportRequest = new ApiRequest((Activity)getContext());
		// The scroll listener is attached to suggestionList, not videoList; RecyclerScrollListener
		// receives this fragment.
		suggestionList.addOnScrollListener(new RecyclerScrollListener(this));
		videoCallback = new VideoListCallback(this);
		adCallback = new AdsStatusCallback(this);
		distCallback = new ToastCallback(this);
		viewCallback = new SeenVideosCallback(this);
		adReportCallback = new ClipboardCallback(this);
	}
	
	HashMap<String, Object> responseMap = new HashMap<>();
	private HashMap<String, Object> videoData = new HashMap<>();
	private HashMap<String, Object> adData = new HashMap<>();
	private HashMap<String, Object> userData = new HashMap<>();
	RecyclerView videoList;
	RecyclerView suggestionList;
	private String apiKey = "";
	private String baseUrl = "";
	/**
	 * loadCharMap must run first, because translate reads decodeMap; if the table failed to load,
	 * translate returns its input unchanged and every key and URL below stays as the raw literal.
	 */
	private void setupViews() {
		loadCharMap();
		suggestionList.setVerticalScrollBarEnabled(false);
		suggestionList.setHorizontalScrollBarEnabled(false);
		try {
			// apiKey and adsApiKey are translated from the same literal, and baseUrl and
			// functionsUrl likewise, so the two pairs hold equal values unless one is reassigned.
			apiKey = translate("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
			baseUrl = translate("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
			configValue = translate("\u1042\u1008\u1003\u1004\u100f(\u1003\u1004\u1014\u1000\u1008\u100c\u1013");
			// Both tokens default to an empty string when absent, in which case requests go out
			// with "Bearer " and an empty p_user_id.
			accessToken = tokenPrefs.getString("access_token", "");
			userToken = tokenPrefs.getString("token", ""); 
			adsApiKey = translate("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
			functionsUrl = translate("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
			// The first page is requested before the refresh listener and placeholder adapter are
			// installed.
			fetchVideos();
			refreshLayout.setOnRefreshListener(new RefreshListener(this));
			initialized = true;
			// Five placeholder maps, each holding one dummy entry, give the adapter five rows to
			// draw until real data replaces them.
			for(int i = 0; i < 5; i++) {
				HashMap<String, Object> ph = new HashMap<>(); 
				ph.put("", "");
				placeholders.add(ph); 
			}
			videoList.setAdapter(new PlaceholderListAdapter(this, placeholders));
			videoList.setLayoutManager(new LinearLayoutManager(getContext()));
			return;
		} catch (Exception e) {
			return;
		}
	}

	Intent shareIntent = new Intent();
	/**
	 * The cast applies before the division, so whole seconds come from integer division. Example:
	 * 3,725,000 ms gives 3725 s, then 1 h, 2 min, 5 s, giving "01:02:05"; 65,000 ms gives "01:05".
	 * Hours wrap at 24, so 25 hours shows as "01:…".
	 */
	public String formatDuration(double milliseconds) {
		long totalSeconds = (long) milliseconds / 1000;
		long seconds = totalSeconds % 60;
		long minutes = (totalSeconds / 60) % 60;
		long hours = (totalSeconds / 3600) % 24;

		if (hours > 0) {
			return String.format("%02d:%02d:%02d", hours, minutes, seconds);
		} else {
			return String.format("%02d:%02d", minutes, seconds);
		}
	}
	/**
	 * Requests up to five items, with p_offset equal to the number already loaded: with 10 videos
	 * held, the next call asks for offset 10, limit 5.
	 */
	public void fetchVideos() {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		headers.put("Content-Type", "application/json");

		requestParams = new HashMap<>();
		requestParams.put("p_user_id", userToken);
		// Sends "[]" until updateSeenVideos has serialised at least one id.
		requestParams.put("p_seen_videos", seenVideosJson.equals("") ? "[]" : seenVideosJson);
		requestParams.put("p_limit", 5);
		requestParams.put("p_offset", videos.size());
		// Uses the calendar created with the fragment object, so this value stays fixed rather
		// than tracking each call.
		requestParams.put("p_refresh_time", String.valueOf(calendar.getTimeInMillis()));

		videoRequest.setHeaders(headers);
		videoRequest.setBody(requestParams, 1);
		// The reply goes to videoCallback, tagged "Video get"; the path is resolved through
		// translate at call time.
		videoRequest.send("POST",
				baseUrl + translate("\u1012\u1010\u1002*\u1016\u1008\u1003\u1004\u100f(\u1000\u100e\u1000\u100c\u1019\u1013\u1008\u1013(\u1016\u1049"),
				"Video get", videoCallback);
	}
	/**
	 * Shows the named drawable, looked up by name at runtime, while the image loads. The image is
	 * first requested at a tenth of its size, scaled to 640x360 with centre crop, and all variants
	 * are cached on disk.
	 */
	public void loadThumbnail(ImageView imageview, String fallbackDrawable, String urlOrResource) {
		Glide.with(getContext())
				.load(urlOrResource)
				.placeholder(getContext().getResources().getIdentifier(
						fallbackDrawable,
						"drawable",
						getContext().getPackageName()))
				.thumbnail(0.1f)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.override(640, 360)
				.centerCrop()
				.into(imageview);
	}
	/**
	 * Uses the drawable resource as a thumbnail request, so it is shown until the full image
	 * arrives; the image is fitted inside the view rather than cropped.
	 */
	public void loadImageWithThumbnail(ImageView view, String fallbackDrawable, String urlOrResource) { 
		Glide.with(contextOf(HomeFeedFragment.this))
				.load(urlOrResource)
				.thumbnail(Glide.with(contextOf(HomeFeedFragment.this))    
						.load(contextOf(HomeFeedFragment.this).getResources().getIdentifier( 
								fallbackDrawable,
								"drawable",
								contextOf(HomeFeedFragment.this).getPackageName())))
				.fitCenter()
				.into(view); 
	}
	private ArrayList<String> unitSuffixes = new ArrayList<>();
	private double unitIndex = 0.0;
	private String formatPattern = "";
	/**
	 * Picks the unit from the digit count of the whole part: 1,234,567 has 7 digits, (7-1)/3 = 2
	 * in integer division, giving "M"; 1,234,567 / 1000² formats with pattern "###,###.##M" as
	 * "1.23M views". Values under 1000 use index 0 and print as plain numbers.
	 */
	public void formatViewCount(TextView viewCount, double totalViews) {
		unitSuffixes.add("");
		unitSuffixes.add("K");
		unitSuffixes.add("M");
		unitSuffixes.add("B");
		unitSuffixes.add("T");

		unitIndex = Math.floor((String.valueOf((long)totalViews).length() - 1) / 3);
		// Caps the index at the last suffix, "T", so larger counts show as thousands of trillions
		// instead of overrunning the list.
		if (unitIndex > 4) {
			unitIndex = 4;
		}

		formatPattern = "###,###.##".concat(unitSuffixes.get((int)unitIndex));
		viewCount.setText(new DecimalFormat(formatPattern).format(totalViews / Math.pow(1000, unitIndex)).concat(" views"));
	}
	private ApiRequest adRequest;
	private ApiCallback adCallback;
	/**
	 * Authenticates with adsApiKey as both apikey and bearer token, not with the user's access
	 * token.
	 */
	public void requestAds(String adType) {
		headers = new HashMap<>();
		headers.put("apikey", adsApiKey);
		headers.put("Authorization", "Bearer " + adsApiKey);
		headers.put("Content-Type", "application/json");

		requestParams = new HashMap<>();
		requestParams.put("p_ad_type", adType);
		requestParams.put("p_user_id", userToken);

		adRequest.setHeaders(headers);
		adRequest.setBody(requestParams, 1);
		// rewardAmount is truncated to a whole number and passed as the request tag, so adCallback
		// can read the amount tied to this request.
		adRequest.send("POST",
				functionsUrl + translate("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003"),
				String.valueOf((long)rewardAmount), adCallback);
	}
	String pendingId = "";
	boolean loaded = false;
	String lastVideoId = "";
	String pendingText = "";
	private ApiRequest distRequest;
	private boolean initialized = false;
	private ApiCallback distCallback;
	/**
	 * callerTag is sent as p_ads_type and docId as p_dist_id; the reply goes to distCallback with
	 * an empty tag.
	 */
	public void requestDistribution(String callerTag, String docId) {
		headers = new HashMap<>();
		headers.put("apikey", adsApiKey);
		headers.put("Authorization", "Bearer " + adsApiKey);
		headers.put("Content-Type", "application/json");

		requestParams = new HashMap<>();
		requestParams.put("p_dist_id", docId);
		requestParams.put("p_user_id", userToken);
		requestParams.put("p_ads_type", callerTag);

		distRequest.setHeaders(headers);
		distRequest.setBody(requestParams, 1);
		distRequest.send("POST",
				functionsUrl + translate("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017"),
				"", distCallback);
	}
	String seenVideosJson = ""; 

	private ApiRequest viewRequest; 
	private ArrayList<HashMap<String, Object>> sharedVideos = new ArrayList<>();
	private ArrayList<String> tagList = new ArrayList<>();
	HashMap<String, Object> cache = new HashMap<>();
	private ApiCallback viewCallback;

	/**
	 * Builds the progress view here and passes it to NetworkCallback with the list and caller
	 * index, so the callback can update that view and row. It uses OkHttp directly with a new
	 * client, and the body is serialised from requestParams with Gson.
	 */
	public void recordView(String userId, String creatorId, String videoId, double callerIndex, ArrayList<HashMap<String, Object>> listArray) { 
		View progressView = ((android.app.Activity)HomeFeedFragment.this.getActivity()).getLayoutInflater().inflate(R.layout.progress_dialog, null);
		TextView progressLabel = progressView.findViewById(R.id.message_text);
		ImageView progressIcon = progressView.findViewById(R.id.progressIcon); 
		progressLabel.setText("Processing..");
		progressIcon.setImageResource(R.drawable.ic_lock_white);

		requestParams = new HashMap<>();
		requestParams.put("p_user_id", userId);
		requestParams.put("p_creator_id", creatorId);
		requestParams.put("p_video_id", videoId);

		String jsonPayload = new Gson().toJson(requestParams);
		// OkHttp runs enqueue callbacks on a background thread, so NetworkCallback must move any
		// view changes onto the UI thread.
		new OkHttpClient()
				.newCall(new Request.Builder()
						.url(baseUrl + translate("\u1012\u1010\u1002*\u1010\u1012\u100f\u1002\u1004\u1013\u1013(\u1018\u1002\u1000\u1012\u1003(\u1010\u1015\u1012\u1002\u1007\u1000\u1013\u1004"))
						.addHeader("apikey", apiKey)
						.addHeader("Authorization", "Bearer " + accessToken)
						.addHeader("Content-Type", "application/json")
						.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonPayload))
						.build()).enqueue(new NetworkCallback(this, listArray, callerIndex, progressLabel, progressIcon, progressView, userId, creatorId, videoId));
	}
    HashMap<String, Object> extraMap = new HashMap<>();
    String adsContentId = "";

    /**
     * Adds each posted id once, keeping first-seen order. A map without an "id" entry throws on
     * toString. Example: 98 stored ids plus 5 new ones make 103, and the three oldest are dropped.
     */
    public void updateSeenVideos(ArrayList<HashMap<String, Object>> postedList) {
        for (int pi = 0; pi < postedList.size(); pi++) {
            String id = postedList.get(pi).get("id").toString();
            if (!seenIds.contains(id)) {
                seenIds.add(id);
            }
        }
        // Limit regardless of adding old or new
        while (seenIds.size() > 100) {
            seenIds.remove(0);
        }
        // The serialised list becomes p_seen_videos in the fetch that follows.
        seenVideosJson = new Gson().toJson(seenIds);
        // Re-fetch with updated seen list
        fetchVideos();
    }
    private ArrayList<String> seenIds = new ArrayList<>();
    private HashMap<String, Object> encodeMap = new HashMap<>();
    private HashMap<String, Object> decodeMap = new HashMap<>();
	private double scrollPosition = 0.0;
	private double pageOffset = 0.0;
	private double retryCount = 0.0;

	// Replaces each character found in the substitution table loaded from map.txt
	public String translate(String raw) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < raw.length(); i++) {
			String c = String.valueOf(raw.charAt(i));

			if (decodeMap.containsKey(c)) {
				sb.append(decodeMap.get(c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Reads lines of the form key=value, split at the first '='. Lines starting with '#', lines
	 * without '=', and entries with an empty trimmed side are skipped. When two lines share a
	 * value, the later key wins in decodeMap.
	 */
	public void loadCharMap() {
		try {
			InputStream inputStream = getContext().getAssets().open("map.txt");
			// The buffer is sized from available() and filled by one read call before decoding as
			// UTF-8.
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();

			String content = new String(buffer, "UTF-8");
			// Clearing first makes a reload replace the table; an exception after this point can
			// leave it partly filled.
			encodeMap.clear();
			decodeMap.clear();

			String[] lines = content.split("\\r?\\n");
			for (String line : lines) {
				if (line.contains("=") && !line.startsWith("#")) {
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String key = parts[0].trim();
						String value = parts[1].trim();
						if (!key.isEmpty() && !value.isEmpty()) {
							encodeMap.put(key, value);
							decodeMap.put(value, key);
						}
					}
				}
			}
		} catch (IOException e) {
			// Only I/O failures show a toast; other exceptions are swallowed, and translate then
			// passes characters through.
			AppUtils.showToast(
					getContext().getApplicationContext(),
					"Assets Error: map.txt not found!");
		} catch (Exception e) {
		}
	}
	private HashMap<String, Object> headers = new HashMap<>();
	private HashMap<String, Object> requestParams = new HashMap<>();
	/**
	 * Swaps the fixed storage host for the "storage" proxy value. If that preference is missing,
	 * the host is removed and only the path remains. The result is also kept in storageUrl.
	 */
	public String rewriteStorageUrl(String url) {
		storageUrl = url.replace("https://storage.videoapp.example",
				proxyPrefs.getString("storage", ""));
		return storageUrl;
	}

	/**
	 * Same swap for the stream host using the "thumbnail" preference; URLs without that host are
	 * returned unchanged.
	 */
	public String rewriteThumbnailUrl(String url) {
		thumbnailUrl = url.replace("https://streamvideo.videoapp.example",
				proxyPrefs.getString("thumbnail", ""));
		return thumbnailUrl;
	}
	private String storageUrl = "";
	private String thumbnailUrl = "";
	/**
	 * Accepts an ISO timestamp with milliseconds and zone offset, then falls back to epoch
	 * milliseconds. Unparseable input counts as now and yields "Just now".
	 */
	public String timeAgo(String dateOrValue) {
		long createdTime;
		try {
			// try ISO date first
			SimpleDateFormat sdf =
					new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
			createdTime = sdf.parse(dateOrValue).getTime();
		} catch (Exception e) {
			try {
				// fallback: raw long value
				createdTime = Long.parseLong(dateOrValue);
			} catch (Exception e2) {
				createdTime = System.currentTimeMillis();
			}
		}

		// A future timestamp makes diff negative, which also yields "Just now".
		long diff = System.currentTimeMillis() - createdTime;

		long minutes = diff / (60L * 1000);
		long hours = diff / (60L * 60 * 1000);
		long days = diff / (24L * 60 * 60 * 1000);
		long weeks = diff / (7L * 24 * 60 * 60 * 1000);
		long months = diff / (30L * 24 * 60 * 60 * 1000);
		long years = diff / (365L * 24 * 60 * 60 * 1000);

		// Months count as 30 days and years as 365. Example: 5,400,000 ms is not under 3,600,000
		// but is under 86,400,000, so the result is "1h ago".
		if (diff < 60L * 1000) return "Just now";
		else if (diff < 60L * 60 * 1000) return minutes + "m ago";
		else if (diff < 24L * 60 * 60 * 1000) return hours + "h ago";
		else if (diff < 7L * 24 * 60 * 60 * 1000) return days + "d ago";
		else if (diff < 30L * 24 * 60 * 60 * 1000) return weeks + "w ago";
		else if (diff < 365L * 24 * 60 * 60 * 1000) return months + "mo ago";
		else return years + "y ago";
	}
	HashMap<String, Object> tempMap = new HashMap<>();
	TimerTask refreshTask;
	/**
	 * Sends apiKey as both apikey and bearer token to the baseUrl endpoint; the reply goes to
	 * adReportCallback with an empty tag.
	 */
	public void reportAd(String adsId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + apiKey);
		headers.put("Content-Type", "application/json");

		requestParams = new HashMap<>();
		requestParams.put("p_ads_id", adsId);

		adReportRequest.setHeaders(headers);
		adReportRequest.setBody(requestParams, 1);
		adReportRequest.send("POST",
				baseUrl + translate("\u1012\u1010\u1002*\u1008\u100e\u1002\u1012\u1004\u100d\u1004\u100e\u1014(\u1000\u1003(\u1002\u100c\u1008\u1002\u100b"),
				 "", adReportCallback); 
	}

	private ApiRequest adReportRequest;
	private ApiCallback adReportCallback;
}
