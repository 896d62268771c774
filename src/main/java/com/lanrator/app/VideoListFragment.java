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
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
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

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class VideoListFragment extends Fragment {
	public Context getActivityOf(Fragment fr) {
        return fr.getActivity();
    }
	
	SwipeRefreshLayout swipeRefresh;
	private LinearLayout progressLayout;
	RecyclerView videoList;
	private LinearLayout emptyLayout;
	RecyclerView historyList;
	LinearLayout noDataLayout;
	ImageView emptyImage;
	TextView emptyText;
	private SharedPreferences tokenPrefs;
	private ApiRequest videoRequest;
	private ApiCallback videoCallback;
	private ApiRequest followRequest;
	private ApiCallback followCallback;
	private ApiRequest profileRequest;
	private ApiCallback sharedCallback;
	private ApiRequest adTypeRequest;
	private ApiCallback adTypeCallback;
	private ApiRequest distRequest;
	private ApiCallback distCallback;
	
	private Timer refreshTimer = new Timer(); 
	
	private double suffixIndex = 0;
	private String decimalPattern = "";
	boolean isLoading = false;
	
	private String cachedText = "";
	private double elapsedMillis = 0;
	
	private HashMap<String, Object> headers = new HashMap<>(); 
	private HashMap<String, Object> body = new HashMap<>(); 

	private String apiKey = "";
	private String baseUrl = "";
	String userId = "";
	private String accessToken = "";
	boolean hasMore = false;
	String pendingThumb = "";
	String pendingStorage = "";
	double lastRating = 0;
	
	
	private HashMap<String, Object> forwardMap = new HashMap<>();
    private HashMap<String, Object> reverseMap = new HashMap<>();
	
	private String serviceKey = "";
	private HashMap<String, Object> params = new HashMap<>(); 
	private String adsBaseUrl = "";
	double totalAds = 0;
	private ApiCallback adsCallback;
	HashMap<String, Object> urlCache = new HashMap<>();
	
	private String pendingToken = "";
	private String pendingKey = "";
	private ApiRequest adsRequest;
	
	HashMap<String, Object> tokenCache = new HashMap<>();
	private String thumbnailUrl = "";
	private String storageUrl = "";
	SharedPreferences premiumPrefs;
	AlertDialog.Builder dialogBuilder;
	private ArrayList<String> suffixes = new ArrayList<>();
	private SharedPreferences proxyPrefs;

	ArrayList<HashMap<String,Object>> videos = new ArrayList<>();
	ArrayList<HashMap<String,Object>> items = new ArrayList<>();
	ArrayList<HashMap<String,Object>> followers = new ArrayList<>();
	AlertDialog dialog;
	ArrayList<HashMap<String,Object>> ads = new ArrayList<>();
	Intent shareIntent = new Intent();
	private Calendar calendar = Calendar.getInstance();
	
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	Intent intent = new Intent();
	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		View _view = _inflater.inflate(R.layout.videos, _container, false);
		initViews(_savedInstanceState, _view);
		FirebaseApp.initializeApp(getContext());
		loadData();
		return _view;
	}
	
	@Override
	public void onDestroy() {
		refreshTimer.cancel();
		super.onDestroy();
	}
	
	private void initViews(Bundle savedInstanceState, View root) {

		swipeRefresh = root.findViewById(R.id.swipeRefresh);
		progressLayout = root.findViewById(R.id.progressLayout);
		videoList = root.findViewById(R.id.videoList);
		emptyLayout = root.findViewById(R.id.emptyLayout);
		historyList = root.findViewById(R.id.historyList);
		noDataLayout = root.findViewById(R.id.noDataLayout);
		emptyImage = root.findViewById(R.id.emptyImage);
		emptyText = root.findViewById(R.id.emptyText);
		tokenPrefs = getContext().getSharedPreferences("User token", 0);
		videoRequest = new ApiRequest((Activity) getContext());
		followRequest = new ApiRequest((Activity) getContext());
		profileRequest = new ApiRequest((Activity) getContext());
		adTypeRequest = new ApiRequest((Activity) getContext());
		distRequest = new ApiRequest((Activity) getContext());
		dialogBuilder = new AlertDialog.Builder(getActivity());
		premiumPrefs = getContext().getSharedPreferences("Premium share", 0);
		proxyPrefs = getContext().getSharedPreferences("Proxy_link", 0);
		adsRequest = new ApiRequest((Activity) getContext());
		videoList.addOnScrollListener(new VideoScrollListener(this));
		videoCallback = new CrewsLoadCallback(this);
		followCallback = new VideosLoadCallback(this);
		sharedCallback = new LoadStubCallback(this);
		adTypeCallback = new AdsCallback2(this);
		distCallback = new ReloadStubCallback(this);
		adsCallback = new ErrorStubCallback(this);
		
	}
	 
	
	private void loadData() {
        loadTranslationMap();
		apiKey = translate("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = translate("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
        accessToken = tokenPrefs.getString("access_token", "");
		
		userId = tokenPrefs.getString("token", "");
        serviceKey = translate("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
        adsBaseUrl = translate("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		fetchVideos(userId);
		swipeRefresh.setOnRefreshListener(new ChannelRefreshListener2(this));
	}
	
	
	public String formatDuration(double ms) {
        long totalSeconds = (long) ms / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = (totalSeconds / 3600) % 24;
    
        String time;
        if (hours > 0) {
            time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            time = String.format("%02d:%02d", minutes, seconds);
        }
        return time;
    }
	public void loadTranslationMap() {
        forwardMap = new HashMap<>();
        reverseMap = new HashMap<>();

        try {
            InputStream is = getContext().getAssets().open("map.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String content = new String(buffer, "UTF-8");
            forwardMap.clear();
            reverseMap.clear();

            for (String line : content.split("\\r?\\n")) {
                if (!line.contains("=") || line.startsWith("#")) continue;

                String[] parts = line.split("=", 2); // Split at first "=" only
                if (parts.length == 2) {
                    String key = parts[0].trim();
                    String value = parts[1].trim();

                    if (!key.isEmpty() && !value.isEmpty()) {
                       forwardMap.put(key, value);
                       reverseMap.put(value, key);
                   }
                }
            }
		} catch (IOException e) {
			AppUtils.showToast(getContext().getApplicationContext(), "Assets Error: map.txt not found!");
	    } catch (Exception e) {
        }
    }
    public void bounceView(View view){
                   bounceAnimator.setTarget(view);
                   bounceAnimator.setPropertyName("scaleX");
                   bounceAnimator.setFloatValues(0.9f, 1.0f); // Adjust the scale values here
                   bounceAnimator.setDuration(500); // Adjust the duration here
                   bounceAnimator.setInterpolator(new BounceInterpolator());
                   bounceAnimator.start();
               }

               public void loadImage(ImageView imageView, String drawableName, String imageUrl) {
				Glide.with(getActivityOf(this))
					.load(imageUrl)
					.thumbnail(
					Glide.with(getActivityOf(this))
					.load(getActivityOf(this).getResources().getIdentifier(
					drawableName,
					"drawable",
					getActivityOf(this).getPackageName()
					))
					)
					.fitCenter()
					.into(imageView);
				}
	
               public void formatViewCount(TextView view, double count) {
                   suffixes.add("");
                   suffixes.add("K");
                   suffixes.add("M");
                   suffixes.add("B");
                   suffixes.add("T");
               
                   double digitCount = String.valueOf((long)count).length() - 1;
                   double k = digitCount / 3;
                   suffixIndex = Math.floor((double)k);
               
                   if (suffixIndex > 4) {
                       suffixIndex = 4;
                   }
               
                   decimalPattern = "###,###.##".concat((suffixes.get((int) suffixIndex)));
                   DecimalFormat df = new DecimalFormat(decimalPattern);
                   // Use double explicitly to avoid integer division
                   double divisor = Math.pow(1000, suffixIndex);
                   String formattedCount = df.format(count / divisor);
                   view.setText(formattedCount.concat("views"));
               }
	
	public void fetchVideos(String uid) {
				// prepare the headers
				headers = new HashMap<>();
				headers.put("apikey", apiKey);
				headers.put("Authorization", "Bearer " + accessToken);
				headers.put("Content-Type", "application/json");
				
				body = new HashMap<>();
				body.put("uid", uid);
				body.put("row_limit", 5);
				body.put("row_offset", videos.size());
				
				videoRequest.setHeaders((HashMap<String, Object>) headers);
				videoRequest.setBody((HashMap<String, Object>) body, 1);
				videoRequest.send("POST", 
				baseUrl.concat(translate("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1005\u100f\u100c\u100c\u100f\u1017\u1004\u1003(\u1002\u1012\u1004\u1017\u1013")), "get", videoCallback);
			}
			
			public void fetchAdsByType(String adsType, String distId) {
				// prepare the headers
				headers = new HashMap<>();
				headers.put("apikey", serviceKey);
				headers.put("Authorization", "Bearer " + serviceKey);
				headers.put("Content-Type", "application/json");
			
				params = new HashMap<>();
					params.put("p_dist_id", distId);
					params.put("p_user_id", userId);
						params.put("p_ads_type", adsType);
					
				distRequest.setHeaders((HashMap<String, Object>) headers);
				distRequest.setBody((HashMap<String, Object>) params, 1);
				distRequest.send("POST", 
				adsBaseUrl.concat(translate("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017")), "", distCallback);
				}
			
			public void postVideoView(String viewerId,String channelId,String videoId,double time,ArrayList<HashMap<String,Object>> items) {
				View view = getActivity().getLayoutInflater().inflate(R.layout.activity_toast, null);
				TextView textView = view.findViewById(R.id.textView);
				ImageView imageView = view.findViewById(R.id.imageView);
				Toast toast = Toast.makeText(getContext().getApplicationContext(), "", 800);
				toast.setView(view);
				toast.show();
				textView.setText("Processing..");
				imageView.setImageResource(R.drawable.ic_datetime_white);
			
				String token = translate("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u1048\u1010\u1046\u104a\u1042\u1047\u1004\u1044\u1020\u1019\u1001\u100d\u1048\u1017\u1002\u1043%\u104a\u1001\u1049\u1020\u100a\u1004\u100e\u1042\u1014\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u101a\u1041\u1017\u102a\u101e\u1002\u104b\u1029\u100a\u1024\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b!\u1029\u101e\u1045\u1019\u1029\u101a\u1006\u1019\u1029\u100e\u1047^\u100f\u1019\u1018\u1005\u1048\u1014\u1020\u101d\u1007\u1040\u101b\u101c\u1025\u1043\u101c\u1006\u1000\u1008\u102a\u1006\u101e\u104e\u1047\u104c(\u1010\u1017\u100e%\u1023\u1008\u100e\u101c\u104c\u1019\u1001\u1013\u104e\u1013\u101a\u1025\u1049\u1006");
				String url = translate("\u1007\u1014\u1014\u1010\u1013&**\u100d\u1008\u1006\u1015\u1014\u1019\u1011\u1012\u100e\u100d\u1010\u1011\u100f\u1017\u100f\u1000\u1002\u101a\u1015\u100d^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		
				params = new HashMap<>();
					params.put("p_user_id", viewerId);
					params.put("p_creator_id", channelId);
					params.put("p_video_id", videoId);
				Gson gson = new Gson();
				String json = gson.toJson(params);
			
				OkHttpClient client = new OkHttpClient();
				Request request = new Request.Builder()
					.url(url.concat(translate("\u1012\u1010\u1002*\u1010\u1012\u100f\u1002\u1004\u1013\u1013(\u1018\u1002\u1000\u1012\u1003(\u1010\u1015\u1012\u1002\u1007\u1000\u1013\u1004")))
					.addHeader("apikey", token)
					.addHeader("Authorization", "Bearer " + token)
					.addHeader("Content-Type", "application/json")
					.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
					.build();
			
				client.newCall(request).enqueue(new VideoFetchCallback(this, textView, imageView, items, time, viewerId, channelId, videoId));
				}
	
	public void fetchFollowers(String uid) {
						// prepare the headers
						headers = new HashMap<>();
						headers.put("apikey", apiKey);
						headers.put("Authorization", "Bearer " + accessToken);
						headers.put("Content-Type", "application/json");
						
						body = new HashMap<>();
						body.put("uid", uid);
						body.put("row_limit", 5);
						body.put("row_offset", followers.size());
						
						followRequest.setHeaders((HashMap<String, Object>) headers);
						followRequest.setBody((HashMap<String, Object>) body, 1);
						followRequest.send("POST", 
						baseUrl.concat(translate("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1016\u1008\u1003\u1004\u100f\u1013")), "", followCallback);
					}
	
	public String translate(String input) {
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            String ch = String.valueOf(input.charAt(i));
            if (reverseMap.containsKey(ch)) {
                output.append(reverseMap.get(ch));
            } else {
                output.append(ch);
            }
        }
        return output.toString();
    }
    
    public void updateLastSeen(String uid) {
	
	body = new HashMap<>();
	body.put("id", uid);
	body.put("last_seen_time", "now()");
	
	// convert to json
	String json = new Gson().toJson(body);
	
	OkHttpClient client = new OkHttpClient();
	Request request = new Request.Builder()
	.url(baseUrl + translate("\u101d\u1012\u1004\u1017(\u1029\u1004\u100d\u1001\u1004\u1012\u1013") + "?id=eq." + uid)
	.addHeader("apikey", apiKey)
	.addHeader("Authorization", "Bearer " + accessToken)
	.addHeader("Content-Type", "application/json")
	.patch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
	.build();
	
	client.newCall(request).enqueue( new LastSeenCallback(this));
	}
	
	public void fetchAdRevenue(String adType) {
				// prepare the headers
				headers = new HashMap<>();
				headers.put("apikey", serviceKey);
				headers.put("Authorization", "Bearer " + serviceKey);
				headers.put("Content-Type", "application/json");
			
				params = new HashMap<>();
					params.put("p_ad_type", adType);
					params.put("p_user_id", userId);
					
				adTypeRequest.setHeaders((HashMap<String, Object>) headers);
				adTypeRequest.setBody((HashMap<String, Object>) params, 1);
				adTypeRequest.send("POST", 
				adsBaseUrl.concat(translate("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003")), String.valueOf((long)totalAds), adTypeCallback);
				}
			
			public String resolveThumbnailUrl(String url) {
				thumbnailUrl = url.replace("https://thumbs.example", proxyPrefs.getString("thumbnail", ""));
			
			return thumbnailUrl;
			}
			
			public String resolveStorageUrl(String url) {
				storageUrl = url.replace("https://files.example", proxyPrefs.getString("storage", ""));
			
			return storageUrl;
			}
			
			public String timeAgo(String sqlDateTime) {
			long then;
				try {
					  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
					  then = sdf.parse(sqlDateTime).getTime();
					}
				catch (Exception e) {
					  try {
					  then = Long.parseLong(sqlDateTime);
					}
				catch (Exception ex) {
					  then = System.currentTimeMillis();
					}
				}
			
			long now = System.currentTimeMillis();
			long diff = now - then;
			
			if (diff < 60 * 1000) { return "Just now"; }
			else if (diff < 60 * 60 * 1000) { return (diff / (1000 * 60)) + "m ago"; }
			else if (diff < 24 * 60 * 60 * 1000) { return (diff / (1000 * 60 * 60)) + "h ago"; }
			else if (diff < 7 * 24 * 60 * 60 * 1000) { return (diff / (1000 * 60 * 60 * 24)) + "d ago"; }
			else if (diff < 30L * 24 * 60 * 60 * 1000) { return (diff / (1000 * 60 * 60 * 24 * 7)) + "w ago"; }
			else if (diff < 365L * 24 * 60 * 60 * 1000) { return (diff / (1000L * 60 * 60 * 24 * 30)) + "mo ago"; }
			else { return (diff / (1000L * 60 * 60 * 24 * 365)) + "y ago"; }
			}
	
	public void fetchAdDetails(String adsId) {
						// prepare the headers
						headers = new HashMap<>();
						headers.put("apikey", apiKey);
						headers.put("Authorization", "Bearer " + apiKey);
						headers.put("Content-Type", "application/json");
					
						params = new HashMap<>();
							params.put("p_ads_id", adsId);
							
						adsRequest.setHeaders((HashMap<String, Object>) headers);
						adsRequest.setBody((HashMap<String, Object>) params, 1);
						adsRequest.send("POST", 
						baseUrl.concat(translate("\u1012\u1010\u1002*\u1008\u100e\u1002\u1012\u1004\u100d\u1004\u100e\u1014(\u1000\u1003(\u1002\u100c\u1008\u1002\u100b")), "", adsCallback);
						}
}
