/*
 * Full-screen dialog that plays one reward video ad. onCreateView binds views, preferences, two
 * ApiRequest clients and listeners, then initContent loads the map.txt substitution table and
 * decodes the key and base URL. That order matters because decode only substitutes characters
 * found in the table. onStart sends the reward request, and AdResponseCallback writes the reply
 * back into the package-visible fields such as adResponse, directLink, videoFileName, videoUrl and
 * countdownTask. Ad state is recorded in the "data share" preferences as "data" start or done, or
 * as "error" true. One Timer runs both the playback ticks and the skip delay.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class RewardAdDialog extends DialogFragment {
	
	private RelativeLayout rootLayout;
	private LinearLayout topLayout;
	private LinearLayout middleLayout;
	private LinearLayout bottomLayout;
	private LinearLayout timerLayout;
	private LinearLayout footerLayout;
	private LinearLayout adLayout;
	private LinearLayout infoLayout;
	private LinearLayout buttonLayout;
	
	private CardView fadeCard;
	CardView rewardCard;
	private CardView ctaCard;
	CardView actionCard;
	
	private ImageView skipButton;
	ImageView brandIcon;
	
	private TextView subtitleText;
	private TextView ctaText;
	TextView idText;
	TextView descriptionText;
	private TextView linkText;
	
	
	VideoView videoView;
	ProgressBar progressBar;
	ProgressBar spinner;
	
	SharedPreferences dataPrefs;
	private SharedPreferences tokenPrefs;
	private SharedPreferences proxyPrefs;
	
	/**
	 * Shared by the playback ticks and the skip delay; after onDestroy cancels it, no task can be
	 * scheduled on it.
	 */
	Timer timer = new Timer();
	/**
	 * Holds the task scheduled last, either playback or skip, and that is the one onStop and the
	 * completion listener cancel.
	 */
	TimerTask countdownTask;
	
	private ApiRequest rewardApi;
	private ApiCallback rewardCallback;
	private ApiRequest distApi;
	private ApiCallback distCallback;
	
	private String title = "";
	private String domain = "";
	private String label = "";
	private String tokenKey = "";
	private String accessToken = "";
	String directLink = "";
	String videoFileName = "";
	private String cachedVideoPath = "";
	String videoUrl = "";
	private double progressRatio = 0;
	private String userToken = "";
	private String apiKey = "";
	private String baseUrl = "";
	private String resolvedUrl = "";
	
	/**
	 * Parsed reward reply, filled by AdResponseCallback; values are read with get(...).toString().
	 */
	HashMap<String, Object> adResponse = new HashMap<>();
	
	/**
	 * Both maps are replaced with new ones on every request, so the reward and distribution
	 * requests never share entries.
	 */
	private HashMap<String, Object> headers = new HashMap<>();
	private HashMap<String, Object> postParams = new HashMap<>();
	private HashMap<String, Object> forwardMap = new HashMap<>();
	private HashMap<String, Object> reverseMap = new HashMap<>();
	
	@Override
	@NonNull
	public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
		// attachToRoot is false because DialogFragment attaches the returned view itself.
		View view = inflater.inflate(R.layout.custom_dialog, container, false);
		
		// Must run before initContent, which reads tokenPrefs and tints the spinner bound here.
		bindViews(savedInstanceState, view);
		
		FirebaseApp.initializeApp(getContext());
		
		initContent();
		
		return view;
	}
	
	private void bindViews( @Nullable Bundle savedInstanceState, View _view ) {
		rootLayout = _view.findViewById(R.id.root);
		topLayout = _view.findViewById(R.id.top);
		middleLayout = _view.findViewById(R.id.middle);
		videoView = _view.findViewById(R.id.video);
		bottomLayout = _view.findViewById(R.id.bottom);
		progressBar = _view.findViewById(R.id.progress);
		fadeCard = _view.findViewById(R.id.fadecard);
		timerLayout = _view.findViewById(R.id.timer);
		footerLayout = _view.findViewById(R.id.footer);
		rewardCard = _view.findViewById(R.id.main);
		skipButton = _view.findViewById(R.id.go);
		adLayout = _view.findViewById(R.id.ad);
		brandIcon = _view.findViewById(R.id.brand);
		infoLayout = _view.findViewById(R.id.info);
		ctaCard = _view.findViewById(R.id.cta);
		idText = _view.findViewById(R.id.id);
		subtitleText = _view.findViewById(R.id.subtitle);
		ctaText = _view.findViewById(R.id.cta_txt);
		spinner = _view.findViewById(R.id.spinner);
		buttonLayout = _view.findViewById(R.id.btn);
		descriptionText = _view.findViewById(R.id.description);
		actionCard = _view.findViewById(R.id.action);
		linkText = _view.findViewById(R.id.link);
		
		// ApiRequest takes an Activity, so the cast throws unless the dialog's context is an
		// Activity.
		rewardApi = new ApiRequest((Activity) getContext());
		// The callbacks and the completion listener write the ad state flags to these preferences.
		dataPrefs = getContext().getSharedPreferences("data share", Activity.MODE_PRIVATE);
		tokenPrefs = getContext().getSharedPreferences("User token", Activity.MODE_PRIVATE);
		distApi = new ApiRequest((Activity) getContext());
		proxyPrefs = getContext().getSharedPreferences("Proxy_link", Activity.MODE_PRIVATE);
		
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		skipButton.setOnClickListener(new SkipClickListener2(this));
		ctaText.setOnClickListener(new EmptyClickListener2(this));
		linkText.setOnClickListener(new LinkClickListener2(this));
		
		// The reward reply drives the dialog, while the distribution reply goes to a handler that
		// ignores it.
		rewardCallback = new AdResponseCallback(this);
		distCallback = new EmptyAdCallback(this);
	}
	
	private void initContent() {
		// The table must be loaded before the decode calls below; with an empty table, decode
		// returns its input unchanged.
		loadAssetMap();
		// Hidden until VideoCompletionListener shows it when the video ends.
		rewardCard.setVisibility(View.GONE);
		// title and apiKey are decoded from the same literal, as are domain and baseUrl, so each
		// pair holds equal values.
		title = decode("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		domain = decode("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		
		// Missing entries read as "", which is then sent as p_user_id.
		userToken = tokenPrefs.getString("token", "");
		accessToken = tokenPrefs.getString("access_token", "");
		
		apiKey = decode("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = decode("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		setProgressColor(spinner, "#FFFFFF");
		
	}
	
	// ========================
	// UI Helper Methods
	// ========================
	
	private ObjectAnimator scaleAnimator = new ObjectAnimator();
	
	public void pulseView( View targetView ) {
		// One shared animator is reconfigured on each call, so a second call moves it to the new
		// target. It scales X from 0.9 to 1.0 over 500 ms with a bounce.
		scaleAnimator.setTarget(targetView);
		scaleAnimator.setPropertyName("scaleX");
		scaleAnimator.setFloatValues(0.9f, 1.0f);
		scaleAnimator.setDuration(500);
		scaleAnimator.setInterpolator(new BounceInterpolator());
		scaleAnimator.start();
	}
	
	public void setProgressColor( ProgressBar progressBar, String colorCode ) {
		// SRC_IN paints the spinner in the given color while keeping its shape; Color.parseColor
		// throws on an unparsable code.
		progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_IN);
	}
	
	
	// ========================
	// Network / API Methods
	// ========================
	
	public void requestAd( String adType ) {
		headers = new HashMap<>();
		// The same decoded key is sent both as the apikey header and as the Bearer token.
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + apiKey);
		headers.put("Content-Type", "application/json");
		
		postParams = new HashMap<>();
		postParams.put("p_ad_type", adType);
		postParams.put("p_user_id", userToken);
		
		rewardApi.setHeaders(headers);
		rewardApi.setBody(postParams, 1);
		// The request is tagged "reward" and its reply goes to AdResponseCallback; the decoded
		// path is appended to baseUrl.
		rewardApi.send("POST", baseUrl.concat(decode("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003")), "reward", rewardCallback);
	}
	
	public void requestDistAd( String adsType, String distId ) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + apiKey);
		headers.put("Content-Type", "application/json");
		
		postParams = new HashMap<>();
		// AdResponseCallback supplies the reply's dist_id here, with adsType "reward", whenever
		// that id is not "bonus_ad".
		postParams.put("p_dist_id", distId);
		postParams.put("p_user_id", userToken);
		postParams.put("p_ads_type", adsType);
		
		distApi.setHeaders(headers);
		distApi.setBody(postParams, 1);
		// Sent with an empty tag; the reply goes to EmptyAdCallback.
		distApi.send("POST", baseUrl.concat(decode("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017")), "", distCallback);
	}
	
	// ========================
	// Decoding & Resource Methods
	// ========================
	
	public void loadAssetMap() {
		// Fresh maps mean that a failed load leaves both tables empty, so decode then passes
		// strings through unchanged.
		forwardMap = new HashMap<>();
		reverseMap = new HashMap<>();
		
		try {
			InputStream inputStream = getContext().getAssets().open("map.txt");
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			
			String content = new String(buffer, "UTF-8");
			forwardMap.clear();
			reverseMap.clear();
			
			// Lines are split on LF or CRLF, and only lines that contain '=' and do not start with
			// '#' are used. Each line is split at its first '=' and both sides are trimmed, so "a
			// = b=c" gives key "a" and value "b=c". Lines with an empty side are skipped, and when
			// a value repeats, reverseMap keeps the last key for it.
			for( String line : content.split("\\r?\\n") ) {
				if(line.contains("=") && !line.startsWith("#")) {
					String[] parts = line.split("=", 2);
					if(parts.length == 2) {
						String key = parts[0].trim();
						String value = parts[1].trim();
						if(!key.isEmpty() && !value.isEmpty()) {
							forwardMap.put(key, value);
							reverseMap.put(value, key);
						}
					}
				}
			}
		}catch(IOException e) {
			// A missing asset shows a toast, and any other exception is swallowed, leaving the
			// tables as far as they got.
			AppUtils.showToast(getContext().getApplicationContext(), "Assets Error: map.txt not found!");
		}catch(Exception e) {
			
		}
	}
	
	// Substitutes each character through the reverse table loaded from map.txt
	public String decode( String encoded ) {
		StringBuilder result = new StringBuilder();
		
		for(int i = 0; i < encoded.length(); i++) {
			// Each character is looked up as a one-character string, so only single-character
			// values from map.txt ever match. A match may expand to a longer key, and unmatched
			// characters are copied unchanged.
			String currentChar = String.valueOf(encoded.charAt(i));
			if(reverseMap.containsKey(currentChar)) {
				result.append(reverseMap.get(currentChar));
			}else {
				result.append(currentChar);
			}
		}
		
		return result.toString();
	}
	
	// ========================
	// Video Handling Methods
	// ========================
	
	public void downloadVideo( String videoUrlToDownload, String videoId ) {
		try {
			final File videoFile = resolveCacheFile(videoId);
			// A null result means the id would resolve outside the cache directory, so nothing is
			// downloaded.
			if(videoFile == null) {
				return;
			}
			
			// Writes to a uniquely named .part file in the same directory, so a half-written
			// download never sits under the final name and the rename stays within one directory.
			final File partFile = File.createTempFile("video", ".part", videoFile.getParentFile());
			
			// The network copy runs on a new background thread, and the method returns at once.
			new Thread(() -> {
				try {
					URL url = new URL(videoUrlToDownload);
					try (InputStream in = url.openStream();
						 FileOutputStream out = new FileOutputStream(partFile)) {
						
						byte[] buffer = new byte[4096];
						int bytesRead;
						
						// Copies in 4 KB chunks until read returns -1 at the end of the stream.
						while((bytesRead = in.read(buffer)) != -1) {
							out.write(buffer, 0, bytesRead);
						}
					}
					// If the rename fails, the part file is deleted and nothing is cached.
					if(!partFile.renameTo(videoFile)) {
						partFile.delete();
					}
					
					if(getActivity() != null) {
						getActivity().runOnUiThread(() -> {
						});
					}
					
				}catch(Exception e) {
					// Any failure during the download removes the part file.
					partFile.delete();
					if(getActivity() != null) {
						getActivity().runOnUiThread(() -> {
						});
					}
				}
			}).start();
			
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private File resolveCacheFile( String videoId ) {
		try {
			File cacheDir = getContext().getCacheDir();
			// Appends ".mp4" to the given id; loadVideo passes videoFileName, so id "42" ends up
			// cached as "42.mp4.mp4".
			File videoFile = new File(cacheDir, videoId + ".mp4");
			String basePath = cacheDir.getCanonicalPath() + File.separator;
			// Canonical paths resolve ".." and links, so an id such as "../x" lands outside the
			// cache directory and gives null.
			if(!videoFile.getCanonicalPath().startsWith(basePath)) {
				return null;
			}
			return videoFile;
		}catch(IOException e) {
			// A failure to resolve either path also gives null, which callers treat as no cache
			// file.
			return null;
		}
	}
	
	public void loadVideo( String videoId ) {
		File videoFile = resolveCacheFile(videoId);
		
		// A cached file plays from disk; otherwise the video streams from videoUrl while a
		// background download fills the cache for the next showing. videoUrl must already be set,
		// which AdResponseCallback does before calling this method.
		if(videoFile != null && videoFile.exists()) {
			cachedVideoPath = videoFile.getAbsolutePath();
			videoView.setVideoPath(cachedVideoPath);
		}else {
			videoView.setVideoURI(Uri.parse(videoUrl));
			downloadVideo(videoUrl, videoFileName);
		}
	}
	
	// Swaps the default storage host for the one saved in the proxy preferences
	public String resolveStorageUrl( String originalUrl ) {
		// With no saved "storage" value the host is replaced by "", and resolvedUrl keeps the
		// latest result.
		String newUrl = originalUrl.replace("https://storage.host.example", proxyPrefs.getString("storage", ""));
		resolvedUrl = newUrl;
		return resolvedUrl;
	}
	
	// ========================
	// Lifecycle Methods
	// ========================
	
	@Override
	public void onStart() {
		super.onStart();
		
		Dialog dialog = getDialog();
		if(dialog != null) {
			// Makes the dialog window fill the screen, with a translucent status bar and a
			// transparent background.
			dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		
		// Every onStart sends a new reward request, so coming back to the dialog after onStop
		// fetches another ad.
		requestAd("reward");
		
		// Configure ObjectAnimators
		alphaAnimator.setTarget(descriptionText);
		// The three animations start together and each runs for 1800 ms. The description fades in,
		// actionCard slides up from 500 px below and fadeCard fades in.
		alphaAnimator.setPropertyName("alpha");
		alphaAnimator.setFloatValues(0.0f, 1.0f);
		alphaAnimator.setDuration(1800);
		alphaAnimator.start();
		
		translateAnimator.setTarget(actionCard);
		translateAnimator.setPropertyName("translationY");
		translateAnimator.setFloatValues(500f, 0f);
		translateAnimator.setDuration(1800);
		translateAnimator.start();
		
		fadeAnimator.setTarget(fadeCard);
		fadeAnimator.setPropertyName("alpha");
		fadeAnimator.setFloatValues(0.0f, 1.0f);
		fadeAnimator.setDuration(1800);
		fadeAnimator.start();
	}
	
	/**
	 * These animators are set up as fields when the dialog is created, so they exist before
	 * onStart uses them.
	 */
	private ObjectAnimator alphaAnimator = new ObjectAnimator();
	private ObjectAnimator translateAnimator = new ObjectAnimator();
	private ObjectAnimator fadeAnimator = new ObjectAnimator();
	
	@Override
	public void onStop() {
		super.onStop();
		try {
			// Cancels the task held last; the catch covers the null case when no ad reply or skip
			// has scheduled one.
			countdownTask.cancel();
		}catch(Exception e) {}
	}
	
	@Override
	public void onDestroy() {
		// Cancels the shared timer and any task still scheduled on it before the fragment is torn
		// down.
		timer.cancel();
		super.onDestroy();
	}
	
	private ArrayList<HashMap<String, Object>> adList = new ArrayList<>();
	
	/**
	 * LinkClickListener2 reuses this one intent for every link click.
	 */
	Intent viewIntent = new Intent();
}
