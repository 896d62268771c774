/*
 * Plays one video chosen by the launching Intent and reports viewing activity to a remote REST
 * backend. onCreate binds the views and pairs an ApiRequest with an ApiCallback for each endpoint,
 * then initializeApp loads the character table, resolves the endpoint strings, reads the stored
 * tokens and fires the first requests. onPostCreate builds the primary ExoPlayer and, by the
 * stored premium level, either streams HLS at once or asks for a video ad, which plays on a second
 * player. The request methods share and replace the requestParams, requestHeaders and headers
 * maps, and one Timer runs every scheduled TimerTask. onPause sends watch, like, reward and
 * block-state data and cancels tasks, while onDestroy cancels the Timer and releases both players.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Holds all state for one playback screen as fields, so request methods, timer tasks and the many
 * helper listener and callback classes, each built with this activity, read and write the same
 * values.
 */
public class VideoplayerviewActivity extends AppCompatActivity {
	/**
	 * Handles to the repeating or delayed tasks on the shared timer, kept so onPause,
	 * onBackPressed and onDestroy can cancel them; a field stays null until its scheduling method
	 * has run.
	 */
	TimerTask progressTask;
	TimerTask playbackTask;
	TimerTask delayTask;
	TimerTask incrementTask;
	private TimerTask trackingTask;
	private TimerTask bannerTask;
    ProgressBar progressBar;
    TextView titleView;
    RecyclerView recyclerView;
    CardView cardView;
    ImageView thumbnailView;
	TextView viewCountText;
    LinearLayout adLayout;
    ImageView loadingIcon;
    MediaSource mediaSource;
    PlayerView playerView;
    PlayerView secondPlayerView;
	
	/**
	 * primaryPlayer streams HLS through playerView; secondaryPlayer is rebuilt by each playMp4
	 * call and drives secondPlayerView for progressive MP4 playback.
	 */
	SimpleExoPlayer primaryPlayer;
	SimpleExoPlayer secondaryPlayer;
    RecyclerView listView;
    
	/**
	 * Reset to the current time in onPause; its millisecond value is what saveWatchStats sends as
	 * the "time" field.
	 */
	private Calendar watchCalendar = Calendar.getInstance();
	/**
	 * Each endpoint gets its own ApiRequest and ApiCallback pair, built in initializeSubViews;
	 * subscriptionRequest is the exception and serves three methods that tell their replies apart
	 * by tag.
	 */
	private ApiRequest seenVideosRequest;
    private ApiCallback seenVideosCallback;
    ApiRequest accessRequest;
    ApiCallback accessCallback;
    private ApiRequest viewerRequest;
    private ApiCallback viewerCallback;
    private ApiRequest starRequest;
    private ApiCallback starCallback;
    private ApiRequest likeRequest;
    private ApiCallback likeCallback;
    private ApiRequest commentRequest;
    private ApiCallback commentCallback;
    private ApiRequest videoAdRequest;
    private ApiCallback videoAdCallback;
    private ApiRequest subscriptionRequest;
    private ApiCallback subscriptionCallback;
    private ApiRequest watchRequest;
    private ApiCallback watchCallback;
    private ApiRequest adTypeRequest;
    private ApiCallback adTypeCallback;
    private ApiRequest adRewardRequest;
    private ApiCallback adRewardCallback;
    ApiRequest noOpRequest;
    ApiCallback noOpCallback;
    private ApiRequest watchedDataRequest;
    private ApiCallback watchedDataCallback;
    private ApiRequest adClickRequest;
    private ApiCallback adClickCallback;
    private ApiRequest dismissRequest;
    private ApiCallback dismissCallback;
    private ApiRequest signatureRequest;
    private ApiCallback signatureCallback;
    private ApiRequest viewRequest;
    private ApiCallback viewCallback;
    private ApiRequest adViewRequest;
    private ApiCallback adViewCallback;
    private ApiRequest proxyRequest;
    private ApiCallback proxyCallback;
    private ApiRequest userRequest;
    private ApiCallback userCallback;
    private ApiRequest adsRequest;
    private ApiCallback adsCallback;
    
    LinearLayout playerContainer;
    RelativeLayout mainLayout;
	LinearLayout controlsLayout;
	RelativeLayout overlayLayout;
    LinearLayout playerFrame;
    private LinearLayout actionRowA;
    private LinearLayout actionRowB;
    private LinearLayout actionRowC;
    
	private LinearLayout webContainer;
    
    private WebView webView;
    
    LinearLayout bottomContainer;
    LinearLayout headerLayout;
    
    AlertDialog.Builder dialogBuilder;
    SharedPreferences viewerPrefs;
    SharedPreferences likePrefs;
    SharedPreferences settingPrefs;
    SharedPreferences premiumPrefs;
    private SharedPreferences signaturePrefs;
    private SharedPreferences proxyPrefs;
    private SharedPreferences userTokenPrefs;
    private SharedPreferences vsDataPrefs;
    private SharedPreferences dataSharePrefs;
    SharedPreferences keyPrefs;
    private SharedPreferences tempPrefs;
    
	AlertDialog alertDialog;
    
    private LinearLayout bottomSheet;
    private CardView likeCard;
    private TextView likeText;
    private ScrollView scrollView;
    private CardView commentCard;
    TextView titleText;
    private ImageView avatarView;
    TextView subtitleText;
    private TextView linkText;
	
    /**
     * One Timer backs every TimerTask in the class; once onDestroy cancels it, any later schedule
     * call on it throws IllegalStateException, which several scheduling methods swallow.
     */
    Timer timer = new Timer();
    private double progressValue = 0;
    boolean isBrandShown = false;
    private double likeRaw = 0;
    boolean showBrand = false;
    private double suffixIndex = 0;
    private String numberFormat = "";
    /**
     * Replaced by almost every request method before use, so its contents reflect only the last
     * request built; setupPlayerViews reads "id" and "brand_icon" from it when showBrand is set,
     * so those keys must be present at that moment.
     */
    HashMap<String, Object> requestParams = new HashMap<>();
    HashMap<String, Object> videoMeta = new HashMap<>();
    private double pendingValue = 0;
    boolean isPaused = false;
    HashMap<String, Object> headers = new HashMap<>();
    String apiKey = "";
    String baseUrl = "";
    private String storageUrl = "";
    String accessToken = "";
    String uploaderId = "";
    private HashMap<String, Object> cachedParams = new HashMap<>();
    private String pendingKey = "";
    private String cachedText = "";
    boolean isSubscribed = false;
    HashMap<String, Object> adParams = new HashMap<>();
    String userToken = "";
    /**
     * Millisecond counters: totalDurationMs is the video length and watchedMs the watched span;
     * both feed the completion percentage in saveWatchStats and the seconds sent by
     * sendStarReward.
     */
    private double minWatchMs = 0;
    double playedMs = 0;
    double totalDurationMs = 0;
    double watchedMs = 0;
    HashMap<String, Object> pendingParams = new HashMap<>();
    /**
     * Guard that lets sendStarReward post at most once for this activity instance.
     */
    private boolean statsSent = false;
    boolean liked = false;
    /**
     * Compared with the Intent's "like" extra in postLikeStatus; a like update is posted only when
     * the two differ.
     */
    double initialLikeValue = 0;
    HashMap<String, Object> watchParams = new HashMap<>();
    boolean likeEnabled = false;
    private String hashtag = "";
    double commentCount = 0;
    boolean isDisplayed = false;
    boolean isDownloading = false;
    private HashMap<String, Object> requestHeaders = new HashMap<>();
    private String regionCode = "";
    private String apiUrl = "";
    String cacheSuffix = "";
    /**
     * Read by playMp4 to choose a local file source over an HTTP source; playCachedOrRemote sets
     * it just before each playMp4 call.
     */
    private boolean useLocalFile = false;
    double lastPosition = 0;
    double bufferSeconds = 0;
    boolean isLoading = false;
    String lastError = "";
    boolean isPrepared = false;
    private double elapsed = 0;
	boolean currentStatus = false;
	
	private TimerTask streamTimerTask;
    private TimerTask delayedStreamTask;
    double lastSeconds = 0;
    
	boolean likedFlag = false;
	boolean commentFlag = false;
	boolean shareFlag = false;
    private String category = "";
    private double completionPercent = 0;
	private boolean autoplay = false;
	boolean isFullscreen = false;
	
	private TimerTask pendingTask;
	
	private TimerTask rewardTask;
	
	private TimerTask toastTask;
	
	String lastLink = "";
	boolean isFinished = false;
	
	HashMap<String, Object> statusParams = new HashMap<>();
	
	double adDurationSec = 0;
	private String pendingDomain = "";
	
	private TimerTask limitTask;
	
	HashMap<String, Object> viewParams = new HashMap<>();
	
	String videoUrl = "";
	String originalUrl = "";
	private TimerTask analysisTask;
	private double playedSeconds = 0;
    boolean isStarted = false;
    /**
     * Both directions of the character table read from map.txt; decodeText uses only reverseMap.
     */
    private HashMap<String, Object> forwardMap = new HashMap<>();
    private HashMap<String, Object> reverseMap = new HashMap<>();
    private String prefixText = "";
    private String suffixText = "";
    HashMap<String, Object> requestStats = new HashMap<>();
    String sessionId = "";
    String lastAdId = "";
    String seenVideosJson = "";
    private String adsApiKey = "";
    private String adsBaseUrl = "";
    private String adsToken = "";
    private String adsSecret = "";
    HashMap<String, Object> adsParams = new HashMap<>();
    String adsDetail = "";
    boolean isPremium = false;
    private String playbackUrl = "";
    private boolean adsShown = false;
    private String thumbnailUrl = "";
    private String resolvedStorageUrl = "";
    private double volumeLevel = 0;
    private String resolvedStreamUrl = "";
    private double halfValue = 0;
    String storedKey = "";
    private HashMap<String, Object> flagsMap = new HashMap<>();
    private double lastSpeed = 0;
    private double remainingTime = 0;
    HashMap<String, Object> bundleParams = new HashMap<>();
    boolean isResumed = false;
	boolean isAdsLoaded = false;
	String fileName = "";
	
	/**
	 * Its size is the paging offset that fetchVideos sends, so the list must grow as pages arrive
	 * for later requests to move forward.
	 */
	ArrayList<HashMap<String, Object>> seenVideos = new ArrayList<>();
    /**
     * formatCount and formatCountPlain append five suffixes on every call, so the list keeps
     * growing, but the index they compute is capped at 4 and always lands on the first five
     * entries.
     */
    private ArrayList<String> suffixes = new ArrayList<>();
	
	ArrayList<HashMap<String, Object>> recommendedItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> popularItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> historyItems = new ArrayList<>();
	ArrayList<HashMap<String, Object>> followItems = new ArrayList<>();
    
	/**
	 * Distinct video ids already shown, in insertion order and capped at 100 by
	 * rememberSeenVideos.
	 */
	private ArrayList<String> seenIds = new ArrayList<>();
    
	Intent shareIntent = new Intent();
	
	/**
	 * Set once when the activity is constructed, so every fetchVideos page sends the same
	 * p_refresh_time.
	 */
	private Calendar refreshCalendar = Calendar.getInstance();
	
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	ObjectAnimator fadeAnimator = new ObjectAnimator();
	ObjectAnimator scaleAnimator = new ObjectAnimator();
	Intent openIntent = new Intent();
	boolean accessGranted = false;
	boolean starMissing = false;
	boolean adPlaying = false;
	boolean buffering = false;
	boolean commentEnabled = false;
	boolean commentPosting = false;
	boolean descriptionExpanded = false;
	boolean midrollShown = false;
	boolean skipMidroll = false;
	boolean playbackFlag = false;
	boolean tagSent = false;
	double followerCount = 0;
	double viewerCount = 0;
	double mrcAdPosition = 0;
	String categories = "";
	String itemLevel = "";
	String proxyLink = "";
	String shownDescription = "";
	String toastFlags = "";
	String videoId = "";
	String watchedIds = "";
	/**
	 * Bottom-sheet fragments created once per activity, so showCommentsSheet reuses the same
	 * instance and must check isAdded before showing it.
	 */
	CommentsSheet commentsSheet = new CommentsSheet();
	OptionsSheet optionsSheet = new OptionsSheet();
	ShareSheet shareSheet = new ShareSheet();
	ReportSheet reportSheet = new ReportSheet();
	
	/**
	 * Wraps a DefaultDataSourceFactory in an HLS source factory, so the Uri must point to an HLS
	 * playlist; the string argument is the user-agent used for requests.
	 */
	private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-codelab");
        return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }
	
	/**
	 * Must run after setContentView, because each findViewById depends on the inflated layout. The
	 * request objects are created before their callbacks, and every pair must exist before
	 * initializeApp sends its first calls.
	 */
	private void initializeSubViews(Bundle bundle) {
        playerContainer = findViewById(R.id.r);
        mainLayout = findViewById(R.id.mainLayout);
        controlsLayout = findViewById(R.id.controlsLayout);
        overlayLayout = findViewById(R.id.overlayLayout);
        playerView = findViewById(R.id.playerView);
        playerFrame = findViewById(R.id.playerFrame);
        secondPlayerView = findViewById(R.id.secondPlayerView);
        webContainer = findViewById(R.id.webContainer);
        webView = findViewById(R.id.policyWebView);
    	webView.getSettings().setJavaScriptEnabled(true);
    	webView.getSettings().setSupportZoom(true);
        bottomContainer = findViewById(R.id.bottomContainer);
    	progressBar = findViewById(R.id.loadingBar);
    	recyclerView = findViewById(R.id.recyclerView);
    	headerLayout = findViewById(R.id.headerLayout2);
    	adLayout = findViewById(R.id.adLayout);
    	loadingIcon = findViewById(R.id.loadingIcon);
        bottomSheet = findViewById(R.id.bottomSheet);
        likeCard = findViewById(R.id.headerCard);
        likeText = findViewById(R.id.valuptext);
        commentCard = findViewById(R.id.codeCard);
        listView = findViewById(R.id.listView);
        actionRowA = findViewById(R.id.actionRowA2);
        actionRowB = findViewById(R.id.actionRowB2);
        actionRowC = findViewById(R.id.actionRowC2);
        thumbnailView = findViewById(R.id.thumbnailView);
        titleView = findViewById(R.id.titleView2);
        cardView = findViewById(R.id.balanceCard);
        linkText = findViewById(R.id.linkText);
        scrollView = findViewById(R.id.mainScroll);
        viewCountText = findViewById(R.id.viewCountText2);
        avatarView = findViewById(R.id.avatarView);
        subtitleText = findViewById(R.id.subtitleText);
        dialogBuilder = new AlertDialog.Builder(this);
        // Each SharedPreferences file is private to the app and opened by its exact name, so these
        // names must match those used by other screens that read the same data.
        viewerPrefs = getSharedPreferences("viewer check", MODE_PRIVATE);
        likePrefs = getSharedPreferences("like_save", MODE_PRIVATE);
        keyPrefs = getSharedPreferences("keyshare", MODE_PRIVATE);
        settingPrefs = getSharedPreferences("setting", MODE_PRIVATE);
        seenVideosRequest = new ApiRequest(this);
        userTokenPrefs = getSharedPreferences("User token", MODE_PRIVATE);
        accessRequest = new ApiRequest(this);
        viewerRequest = new ApiRequest(this);
        starRequest = new ApiRequest(this);
        vsDataPrefs = getSharedPreferences("V S data", MODE_PRIVATE);
        likeRequest = new ApiRequest(this);
        dataSharePrefs = getSharedPreferences("data share", MODE_PRIVATE);
        tempPrefs = getSharedPreferences("temporary data", MODE_PRIVATE);
        commentRequest = new ApiRequest(this);
        videoAdRequest = new ApiRequest(this);
        subscriptionRequest = new ApiRequest(this);
        watchRequest = new ApiRequest(this);
        adTypeRequest = new ApiRequest(this);
        adRewardRequest = new ApiRequest(this);
        noOpRequest = new ApiRequest(this);
        watchedDataRequest = new ApiRequest(this);
        adClickRequest = new ApiRequest(this);
        dismissRequest = new ApiRequest(this);
        premiumPrefs = getSharedPreferences("Premium share", MODE_PRIVATE);
        signatureRequest = new ApiRequest(this);
        signaturePrefs = getSharedPreferences("signature", MODE_PRIVATE);
        viewRequest = new ApiRequest(this);
        proxyPrefs = getSharedPreferences("Proxy_link", MODE_PRIVATE);
        adViewRequest = new ApiRequest(this);
        proxyRequest = new ApiRequest(this);
        userRequest = new ApiRequest(this);
    	adsRequest = new ApiRequest(this);
    	// Page loading in the policy WebView is handled by PageWebViewClient instead of the
    	// default handling.
    	webView.setWebViewClient(new PageWebViewClient(this));
    	bottomSheet.setOnClickListener(new EmptyClickListener(this));
    	linkText.setOnClickListener(new OpenDirectClickListener(this));
    	fadeAnimator.addListener(new FadeAnimatorListener(this));
    	seenVideosCallback = new SearchResponseCallback(this);
    	accessCallback = new AccessResponseHandler(this);
    	viewerCallback = new ViewerCountHandler(this);
    	starCallback = new RewardResponseHandler(this);
    	likeCallback = new StatusResponseHandler(this);
    	commentCallback = new CommentListCallback(this);
    	videoAdCallback = new VideoInfoCallback(this);
    	subscriptionCallback = new TopicSubscriptionCallback(this);
    	// watchCallback and adsCallback are separate NoOpMessageCallback instances, so replies to
    	// saveWatchStats and sendAdsClick are handled the same way.
    	watchCallback = new NoOpMessageCallback(this);
    	adTypeCallback = new AdsCallback(this);
    	adRewardCallback = new VideoAdsCallback(this);
    	noOpCallback = new IgnoredResultCallback(this);
    	watchedDataCallback = new WatchedDataCallback(this);
    	adClickCallback = new DiscardResultCallback(this);
    	dismissCallback = new EmptyResultCallback(this);
    	signatureCallback = new BlockRedirectCallback(this);
    	viewCallback = new SilentResultCallback(this);
    	adViewCallback = new RecyclerSetupCallback(this);
    	proxyCallback = new ProxyLinkCallback(this);
    	userCallback = new PlaybackFlagCallback(this);
    	adsCallback = new NoOpMessageCallback(this);
    }
	
	/**
	 * Order matters here: TextPatternProcessor must fill reverseMap before any decodeText call,
	 * because otherwise every endpoint string passes through unchanged. Styling comes next, then
	 * field setup, then the first network calls.
	 */
	private void initializeApp() {
    	TextPatternProcessor();
    	int[] sheetColors = {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
    	GradientDrawable sheetBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, sheetColors);
    	// Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
    	// the two top corners are rounded by 40px.
    	sheetBackground.setCornerRadii(new float[]{40, 40, 40, 40, 0, 0, 0, 0});
    	sheetBackground.setStroke(0, Color.parseColor("#000000"));
    	bottomSheet.setElevation(8);
    	bottomSheet.setBackground(sheetBackground);
    	// The status bar is first made white with dark icons, but the black color set a few lines
    	// later is the one that remains.
    	getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    	getWindow().setStatusBarColor(Color.WHITE);
    	Window window2 = getWindow();
    	window2.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    	window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    	window2.setStatusBarColor(0xFF000000);
    	loadingIcon.setVisibility(View.GONE);
    	adLayout.setVisibility(View.GONE);
        webView.setVisibility(View.INVISIBLE);
        // Resolved through the character table, so it depends on map.txt having loaded; the ads
        // key and ads base URL below are resolved the same way from identical input.
        apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
        baseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
        storageUrl = decodeText("\u1042\u1008\u1003\u1004\u100f(\u1003\u1004\u1014\u1000\u1008\u100c\u1013");
        apiUrl = decodeText("\u101e\u1008\u1012\u1004\u1002\u1014(\u101b\u1003\u1013(\u104f\u1019\u1013\u1014\u1004\u100d");
        accessToken = userTokenPrefs.getString("access_token", "");
        uploaderId = getIntent().getStringExtra("uid");
        userToken = userTokenPrefs.getString("token", "");
        regionCode = dataSharePrefs.getString("region", "");
        category = getIntent().getStringExtra("category");
        // Double.parseDouble throws NullPointerException when the "comment" extra is missing and
        // NumberFormatException when it is not numeric, which ends onCreate.
        commentCount = Double.parseDouble(getIntent().getStringExtra("comment"));
    	adsApiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
    	adsBaseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
    	// Removes "playlist.m3u8" from the Intent URL and appends "play_480p.mp4" after the fixed
    	// playback prefix; for example "abc/playlist.m3u8" becomes prefix + "abc/play_480p.mp4".
    	playbackUrl = "https://playback.example/" + getIntent().getStringExtra("url").replace("playlist.m3u8", "").concat("play_480p.mp4");
    	// Starts the first requests in turn; each reply goes to the callback paired with its
    	// request in initializeSubViews.
    	fetchUserStatus(getIntent().getStringExtra("uid"));
    	postUserSignature(userToken, signaturePrefs.getString("key", ""));
    	fetchVideos();
    	scheduleIncrement();
    	fetchVideoInfo(getIntent().getStringExtra("key"));
    	// The target id is the uploader uid followed by the user token, the same key onPause
    	// passes to postBlockState.
    	fetchSubscription(getIntent().getStringExtra("uid").concat(userToken));
    	fetchCreatorTotal(getIntent().getStringExtra("uid"));
    	scheduleBanner();
    	isResumed = true;
    	// Each commit writes to disk on its own and blocks until it finishes, so these five edits
    	// mean five separate writes.
    	dataSharePrefs.edit().putString("vdkey", getIntent().getStringExtra("key")).commit();
    	dataSharePrefs.edit().putString("uploader_id", getIntent().getStringExtra("uid")).commit();
    	dataSharePrefs.edit().putString("url", getIntent().getStringExtra("Profile")).commit();
    	dataSharePrefs.edit().putString("name", getIntent().getStringExtra("Name")).commit();
    	dataSharePrefs.edit().putString("level", getIntent().getStringExtra("level")).commit();
    	// liked changes only when the like file has an entry for this video key; otherwise it
    	// keeps its default of false.
    	if (likePrefs.contains(getIntent().getStringExtra("key"))) {
    		if (likePrefs.getString(getIntent().getStringExtra("key"), "").equals("true")) {
    			liked = true;
    		}
    		else {
    			liked = false;
    		}
    	}
    	recyclerView.setVerticalScrollBarEnabled(false);
    	recyclerView.setHorizontalScrollBarEnabled(false);
    }
	
	/**
	 * Reuses one ObjectAnimator field, so calling this on another view before the last bounce ends
	 * moves the animation to the new view. It animates scaleX from 0.9 to 1 over 500ms with a
	 * bounce curve.
	 */
	public void _bounceclick(final View _view) {
		bounceAnimator.setTarget(_view);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues(0.9f, 1f);
		bounceAnimator.setDuration(500);
		bounceAnimator.setInterpolator(new BounceInterpolator());
		bounceAnimator.start();
	}
	
	/**
	 * Runs a 2.5s linear 0-to-1 loop with no end, passing each fraction to two updaters that share
	 * one Matrix and a dark-light-dark blue gradient with stops at 0, 0.5 and 1.
	 */
	public void _gradient_colors(final View _view) {
		int[] colors = {
            0xFF0D47A1,
            0xFF80D8FF,
            0xFF0D47A1
            };
		float[] seq = {0f, 0.5f, 1f};
		Matrix matrix = new Matrix();
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(2500);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(new ShimmerRectUpdater(this, _view, matrix, colors, seq));
		animator.addUpdateListener(new ShimmerRoundRectUpdater(this, _view, matrix, colors, seq));
		animator.start();
	}
	
	public Context withContext(Context _context) {
		return _context;
	}
	
	/**
	 * The cast applies before the division, so the division is on whole numbers and drops the
	 * fraction. For example, 3,725,000ms gives 3725s, then 1h 2m 5s, and "01:02:05"; 125,000ms
	 * gives "02:05". The hour is taken modulo 24, so 25 hours shows as "01:...".
	 */
	public String formatTime(final double _milliSeconds) {
    	long seconds = (long) _milliSeconds / 1000;
    	long second = seconds % 60;
    	long minute = (seconds / 60) % 60;
    	long hour = (seconds / 3600) % 24;
    	
    	if (hour > 0) {
    		return String.format("%02d:%02d:%02d", hour, minute, second);
    	}
    	else {
    		return String.format("%02d:%02d", minute, second);
    	}
    }
	
	/**
	 * Looks up the custom controller views inside playerView, gives the fullscreen and close
	 * buttons grey ripples, and adds a state listener to primaryPlayer. It then schedules
	 * progressTask every 1ms on the shared timer, replacing the field's previous handle.
	 */
	public void setupPlayerControls() {
		ImageView fullscreenIcon = (ImageView)playerView.findViewById(R.id.fullscreenIcon);
		ProgressBar playerProgressBar = (ProgressBar)playerView.findViewById(R.id.playerProgressBar);
		ImageView playPauseButton = (ImageView)playerView.findViewById(R.id.playPauseButton);
		
		ImageView pauseButton = (ImageView)playerView.findViewById(R.id.pauseButton);
		ImageView closeButton = (ImageView)playerView.findViewById(R.id.closeButton);
        tintProgressBar(playerProgressBar, "#FFFFFF");
        int[][] states = new int[][]{new int[]{}};
		int[] colors = new int[]{Color.parseColor("#BDBDBD")};
		ColorStateList rippleColor = new ColorStateList(states, colors);
		fullscreenIcon.setBackground(new RippleDrawable(rippleColor, null, null));
        int[][] states1 = new int[][]{new int[]{}};
		int[] colors1 = new int[]{Color.parseColor("#BDBDBD")};
		ColorStateList rippleColor1 = new ColorStateList(states1, colors1);
		closeButton.setBackground(new RippleDrawable(rippleColor1, null, null));
		primaryPlayer.addListener(new PlayerStateListener(this, pauseButton, playerProgressBar));
		progressTask = new ProgressTimerTask(this,pauseButton, playPauseButton);
		// Fixed-rate scheduling runs missed executions close together after a delay, so a stall
		// can bring a quick burst of ticks.
		timer.scheduleAtFixedRate(progressTask, (int)(0), (int)(1));
		closeButton.setOnClickListener(new CancelClickListener(this));
		fullscreenIcon.setOnClickListener(new FullscreenToggleListener(this));
        
	}
	
	/**
	 * Picks the shimmer colors by level: "pre" runs gold with the text color unchanged, "pro" runs
	 * green and "plus" runs blue with white text. Any other level, including an empty string,
	 * leaves the view as it is.
	 */
	public void applyLevelStyle(final View _view, final TextView _textView, final String _level) {
		if (_level.equals("pre")) {
			int[] colors = {
            0xFFFFD600,
            0xFFFFFF00,
            0xFFFFD600
            };
			float[] seq = {0f, 0.5f, 1f};
			Matrix matrix = new Matrix();
			ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
			animator.setDuration(2500);
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.setInterpolator(new LinearInterpolator());
			animator.addUpdateListener(new TopRectGradientUpdater(this, _view, matrix, colors, seq));
			animator.addUpdateListener(new TopRoundRectGradientUpdater(this, _view, matrix, colors, seq));
			animator.start();
		}
		else {
			if (_level.equals("pro")) {
				int[] colors = {
            0xFF1B5E20,
            0xFF00E676,
            0xFF1B5E20
            };
				float[] seq = {0f, 0.5f, 1f};
				Matrix matrix = new Matrix();
				ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
				animator.setDuration(2500);
				animator.setRepeatCount(ValueAnimator.INFINITE);
				animator.setInterpolator(new LinearInterpolator());
				animator.addUpdateListener(new BottomRectGradientUpdater(this, _view, matrix, colors, seq));
				animator.addUpdateListener(new BottomRoundRectGradientUpdater(this, _view, matrix, colors, seq));
				animator.start();
				_textView.setTextColor(0xFFFFFFFF);
			}
			else {
				if (_level.equals("plus")) {
					int[] colors = {
            0xFF0D47A1,
            0xFF00B0FF,
            0xFF0D47A1
            };
					float[] seq = {0f, 0.5f, 1f};
					Matrix matrix = new Matrix();
					ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
					animator.setDuration(2500);
					animator.setRepeatCount(ValueAnimator.INFINITE);
					animator.setInterpolator(new LinearInterpolator());
					animator.addUpdateListener(new SideRectGradientUpdater(this, _view, matrix, colors, seq));
					animator.addUpdateListener(new SideRoundRectGradientUpdater(this, _view, matrix, colors, seq));
					animator.start();
					_textView.setTextColor(0xFFFFFFFF);
				}
			}
		}
	}
	
	/**
	 * getIdentifier looks up the drawable by name in this package and returns 0 when there is
	 * none. Glide shows that drawable as a thumbnail request while the main URL loads, then fits
	 * the result centered.
	 */
	public void loadThumbnail(final ImageView _imageView, final String _thumbnailName, final String _url) {
		
		int thumbnailResId = withContext(VideoplayerviewActivity.this).getResources().getIdentifier(
            _thumbnailName,
            "drawable",
            withContext(VideoplayerviewActivity.this).getPackageName()
		);
		
		Glide.with(withContext(VideoplayerviewActivity.this))
            .load(_url)
            .thumbnail(Glide.with(withContext(VideoplayerviewActivity.this)).load(thumbnailResId))
            .fitCenter()
            .into(_imageView);
	}
	
	/**
	 * SRC_IN replaces the indeterminate drawable's colors with the given one and keeps its alpha;
	 * a string Color.parseColor cannot read throws IllegalArgumentException.
	 */
	public void tintProgressBar(final ProgressBar _progressBar, final String _color) {
		_progressBar.getIndeterminateDrawable().setColorFilter(
            Color.parseColor(_color),
            PorterDuff.Mode.SRC_IN
		);
	}
	
	/**
	 * Posts the gradient work to the view's message queue instead of running it at once, passing
	 * the same three-stop blue colors used by _gradient_colors.
	 */
	public void animateGradientText(final TextView _textView) {
		int[] colors = {
            0xFF0D47A1,
            0xFF80D8FF,
            0xFF0D47A1
		};
		float[] sequence = {0f, 0.5f, 1f};
		Matrix matrix = new Matrix();
		_textView.post(new GradientAnimationRunnable(this, _textView, colors, sequence, matrix));
	}
	
	/**
	 * The tier comes from the digit count of the whole part. For example, 1,234,567 has 7 digits,
	 * (7-1)/3 = 2 in integer division, giving "M"; 1234567/1000^2 is 1.234567, which the
	 * "###,###.##M" pattern shows as "1.23M views". A value of 999 has tier 0 and shows "999
	 * views".
	 */
	public void formatCount(final TextView _textView, final double _count) {
		
		suffixes.add("");
		suffixes.add("K");
		suffixes.add("M");
		suffixes.add("B");
		suffixes.add("T");
		// The division happens on ints before Math.floor, so floor has no further effect; values
		// of 10^15 and above reach tier 5 and are capped to "T".
		suffixIndex = Math.floor((String.valueOf((long) _count).length() - 1) / 3);
		if (suffixIndex > 4) {
			suffixIndex = 4; // Max index
		}
		numberFormat = "###,###.##".concat(suffixes.get((int) suffixIndex));
		_textView.setText(new DecimalFormat(numberFormat)
            .format(_count / Math.pow(1000, suffixIndex)).concat(" views"));
	}
	
	/**
	 * Sends a GET with a query filter that matches the video id exactly; the id is appended
	 * without URL encoding, and the response goes to commentCallback with an empty tag.
	 */
	public void fetchVideoInfo(final String _video_id) {
		requestParams = new HashMap<>();
    	requestParams.put("apikey", apiKey);
    	requestParams.put("Authorization", "Bearer " + apiKey);
    	String url = baseUrl.concat(decodeText("\u1016\u1003(\u1013\u1004\u1014\u1014\u1008\u100e\u1006") + "?id=eq." + _video_id);
    	commentRequest.setHeaders(requestParams);
    	commentRequest.send("GET", url, "", commentCallback);
	}
	
	/**
	 * Colors each "#word" match and attaches a SearchSpan for it. For example, "#fun day #a_1"
	 * marks characters 0-4 and 9-13. The hashtag field ends up holding the last match.
	 */
	public void highlightHashtags(final String _text, final TextView _textView) {
		SpannableStringBuilder builder = new SpannableStringBuilder(_text);
		Pattern pattern = Pattern.compile("#[\\w]+");
		Matcher matcher = pattern.matcher(_text);
		final int blueColor = Color.parseColor("#0844FF");
		
		while (matcher.find()) {
			String tag = hashtag = matcher.group();
			int start = matcher.start();
			int end = matcher.end();
			builder.setSpan(new ForegroundColorSpan(blueColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new SearchSpan(this, tag), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		// LinkMovementMethod passes taps on to the clickable spans, and a transparent highlight
		// keeps the tapped range from being tinted.
		_textView.setMovementMethod(LinkMovementMethod.getInstance());
		_textView.setHighlightColor(Color.TRANSPARENT);
		_textView.setText(builder);
	}
	
	/**
	 * Uses the ads key and ads base URL and sends a JSON body. The ad type also becomes the
	 * request tag given to adRewardCallback, so one callback can serve several event types.
	 */
	public void sendAdEvent(final String _ads_type, final String _dist_id) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", adsApiKey);
		requestHeaders.put("Authorization", "Bearer " + adsApiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_dist_id", _dist_id);
		requestParams.put("p_user_id", userToken);
    	requestParams.put("p_ads_type", _ads_type);
		String url = adsBaseUrl.concat(decodeText("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017"));
		adRewardRequest.setHeaders(requestHeaders);
		adRewardRequest.setBody(requestParams, 1);
		adRewardRequest.send("POST", url, _ads_type, adRewardCallback);
	}
	
	/**
	 * Same ads endpoint setup as sendAdEvent, but reports a click that ties the video, creator and
	 * ad ids together; the reply goes to adClickCallback with an empty tag.
	 */
	public void sendVideoAdClick(final String _video_id, final String _creator_id, final String _ads_id) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", adsApiKey);
		requestHeaders.put("Authorization", "Bearer " + adsApiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_video_id", _video_id);
		requestParams.put("p_creator_id", _creator_id);
    	requestParams.put("p_ads_id", _ads_id);
		String url = adsBaseUrl.concat(decodeText("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1016\u1008\u1003\u1004\u100f(\u1000\u1003(\u1010\u1000\u1019\u100f\u1015\u1014(\u1016\u1049"));
		adClickRequest.setHeaders(requestHeaders);
		adClickRequest.setBody(requestParams, 1);
		adClickRequest.send("POST", url, "", adClickCallback);
	}
	
	/**
	 * Shows a "Processing.." toast right away, then posts the user, creator and video ids as JSON
	 * through OkHttp instead of ApiRequest, with the access token as bearer. The toast's views,
	 * the ids, _point and _data go to PurchaseRequestCallback, which handles the reply.
	 */
	public void postWithToast(final String _user_id, final String _target_id, final String _video_id, final double _point, final ArrayList<HashMap<String, Object>> _data) {
		View layout = getLayoutInflater().inflate(R.layout.custom_toast, null);
		TextView text = layout.findViewById(R.id.text);
		ImageView image = layout.findViewById(R.id.alert_image);
		text.setText("Processing..");
		image.setImageResource(R.drawable.xcard);
		Toast toast = Toast.makeText(getApplicationContext(), "", 800);
		toast.setView(layout);
		toast.show();
		requestParams = new HashMap<>();
		requestParams.put("p_user_id", _user_id);
		requestParams.put("p_creator_id", _target_id);
		requestParams.put("p_video_id", _video_id);
		String json = new Gson().toJson(requestParams);
		// enqueue runs the call on OkHttp's own threads, so this method returns before any reply
		// arrives; a new client is built on every call.
		OkHttpClient client = new OkHttpClient();
		RequestBody body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            json
		);
		Request req = new Request.Builder()
            .url(baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1010\u1012\u100f\u1002\u1004\u1013\u1013(\u1018\u1002\u1000\u1012\u1003(\u1010\u1015\u1012\u1002\u1007\u1000\u1013\u1004")))
            .addHeader("apikey", apiKey)
            .addHeader("Authorization", "Bearer " + accessToken)
            .addHeader("Content-Type", "application/json")
            .post(body)
            .build();
		client.newCall(req)
            .enqueue(new PurchaseRequestCallback(this, _data, _point, text, image, layout, _user_id, _target_id, _video_id));
		
	}
	
	/**
	 * Builds one row per user and video, with the id formed as video id followed by user id. It
	 * posts watch time, the like, comment and share flags, the time value, the category and a
	 * completion percentage.
	 */
	public void saveWatchStats(final String _user_id, final String _video_id, final String _watch_time, final boolean _like, final boolean _comment, final boolean _share, final double _time) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestParams = new HashMap<>();
		requestParams.put("id", _video_id.concat(_user_id));
		requestParams.put("user_id", _user_id);
		requestParams.put("video_id", _video_id);
    	requestParams.put("watch_time", _watch_time);
    	requestParams.put("like", _like);
		requestParams.put("comment", _comment);
		requestParams.put("share", _share);
		requestParams.put("time", (int) _time);
		requestParams.put("category", category);
		// For example, 45,000ms watched of 60,000ms gives 75 and "75%"; when both are 0 the result
		// is NaN, which the long cast turns into 0, so "0%" is sent.
		completionPercent = (watchedMs / totalDurationMs) * 100;
    	requestParams.put("completion_percent", String.valueOf((long) completionPercent).concat("%"));
		String urlString = baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1007\u1000\u100e\u1003\u100c\u1004(\u1013\u100d\u1000\u1012\u1014(\u1015\u1013\u1004\u1012(\u1008\u100e\u1014\u1004\u1012\u1000\u1002\u1014\u1008\u100f\u100e(\u1005\u1008\u100e\u1000\u100c"));
    	watchRequest.setHeaders(requestHeaders);
		watchRequest.setBody(requestParams, 1);
		watchRequest.send("POST", urlString, "", watchCallback);
	}
	
	/**
	 * Posts only when liking is enabled and the Intent's "like" value differs from
	 * initialLikeValue; the check short-circuits, so the extra is parsed only when likeEnabled is
	 * true.
	 */
	public void postLikeStatus(final String _video_id, final String _user_id, final boolean _like_status) {
		if (likeEnabled && Double.parseDouble(getIntent().getStringExtra("like")) != initialLikeValue) {
			headers = new HashMap<>();
			headers.put("apikey", apiKey);
			headers.put("Authorization", "Bearer " + accessToken);
			HashMap<String, Object> postData = new HashMap<>();
			postData.put("v_id", _video_id);
			postData.put("is_liked_input", _like_status);
			postData.put("p_user_id", _user_id);
			String url = baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1007\u1000\u100e\u1003\u100c\u1004(\u1016\u1008\u1003\u1004\u100f(\u100c\u1008\u100b\u1004(\u1008\u100e\u1005\u100f"));
			likeRequest.setHeaders(headers);
			likeRequest.setBody(postData, 1);
			likeRequest.send("POST", url, "like", likeCallback);
    	}
	}
	
	/**
	 * Shares subscriptionRequest and subscriptionCallback with fetchSubscription and
	 * fetchCreatorTotal; the "post" tag is how the callback tells this reply apart.
	 */
	public void postBlockState(final String _profile_url, final boolean _status_value) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + accessToken);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("target_id", _profile_url);
		requestParams.put("target_main_uid", uploaderId);
		requestParams.put("target_crew_uid", userToken);
    	requestParams.put("current_status", _status_value);
		String urlString = baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1014\u100f\u1006\u1006\u100c\u1004(\u1002\u1012\u1004\u1017(\u100d\u1004\u100d\u1001\u1004\u1012\u1013\u1007\u1008\u1010"));
    	subscriptionRequest.setHeaders(requestHeaders);
		subscriptionRequest.setBody(requestParams, 1);
		subscriptionRequest.send("POST", urlString, "post", subscriptionCallback);
	}
	
	/**
	 * Adds the new ids without duplicates, keeps only the newest 100 by dropping from the front,
	 * stores them as a JSON array and requests the next page. For example, 98 stored plus 5 new
	 * gives 103, so the 3 oldest are removed. Each item must have a non-null "id".
	 */
	public void rememberSeenVideos(final ArrayList<HashMap<String, Object>> _videoList) {
        for (int i = 0; i < _videoList.size(); i++) {
            String idString = _videoList.get(i).get("id").toString();
            if (!seenIds.contains(idString)) {
                seenIds.add(idString);
            }
        }
        while (seenIds.size() > 100) {
            seenIds.remove(0);
        }
        seenVideosJson = new Gson().toJson(seenIds);
        fetchVideos();
    }
	
	/**
	 * Hides the status and navigation bars with sticky immersive mode, so swiping shows them only
	 * briefly; on Android P and up the window may also draw into the display cutout on the short
	 * edges. Any failure is printed and ignored.
	 */
	public void enterFullscreen() {
		try {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				window.getAttributes().layoutInDisplayCutoutMode = 
				WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			}
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(Color.TRANSPARENT);
			window.setNavigationBarColor(Color.parseColor("#000000"));
			window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE 
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION 
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
			);
			}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs AdTriggerTimerTask each second starting at once; the scheduling exception, thrown for a
	 * cancelled timer or an already scheduled task, is swallowed.
	 */
	public void scheduleAdTrigger(final double _number) {
		try {
			delayTask = new AdTriggerTimerTask(this, _number);
			timer.scheduleAtFixedRate(delayTask, (int)(0), (int)(1000));
		}catch(Exception e) {}
	}
	
	/**
	 * Shows the named drawable until the image loads. It first loads a copy at 10% of the size,
	 * caches both the source and the transformed result on disk, and crops to 640x360.
	 */
	public void loadImageWithPlaceholder(final ImageView _imageView, final String _placeholderId, final String _url) {
		int placeholderResId = getResources().getIdentifier(
            _placeholderId,
            "drawable",
            getPackageName()
		);
		Glide.with(this)
            .load(_url)
            .placeholder(placeholderResId)
            .thumbnail(0.1f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(640, 360)
            .centerCrop()
            .into(_imageView);
	}
	
	/**
	 * Same tiering as formatCount, including the growing suffix list, but without the " views"
	 * ending; for example, 15,300 gives "15.3K".
	 */
	public void formatCountPlain(final TextView _textView, final double _count) {
		suffixes.add("");
		suffixes.add("K");
		suffixes.add("M");
		suffixes.add("B");
		suffixes.add("T");
		suffixIndex = Math.floor((String.valueOf((long) _count).length() - 1) / 3);
		if (suffixIndex > 4) {
			suffixIndex = 4;
		}
		numberFormat = "###,###.##".concat(suffixes.get((int) suffixIndex));
		_textView.setText(new DecimalFormat(numberFormat).format(_count / Math.pow(1000, suffixIndex)));
	}
	
	/**
	 * Connects the primary player to its view, prepares the HLS source and attaches the controls
	 * before starting playback. onPlaybackReady is an empty hook called before prepare.
	 */
	public void playHls(final String _url) {
		playerView.setPlayer(primaryPlayer);
		playerView.setKeepScreenOn(true);
		Uri videoUri = Uri.parse(_url);
        MediaSource hlsSource = buildMediaSource(videoUri);
		onPlaybackReady();
    	primaryPlayer.prepare(hlsSource);
    	setupPlayerControls();
        primaryPlayer.setPlayWhenReady(true);
	}
	
	/**
	 * Posts the user id and the app signature saved under "key" in the signature preferences; the
	 * reply goes to signatureCallback.
	 */
	public void postUserSignature(final String _user_id, final String _app_signature) {
		requestHeaders = new HashMap<>();
    	requestHeaders.put("apikey", apiKey);
    	requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("user_id_text", _user_id);
    	requestParams.put("app_signature", _app_signature);
		String url = baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1002\u1007\u1004\u1002\u100b(\u1000\u1010\u1010(\u1008\u100e\u1014\u1004\u1006\u1012\u1008\u1014\u1019"));
		signatureRequest.setHeaders(requestHeaders);
    	signatureRequest.setBody(requestParams, 1);
    	signatureRequest.send("POST", url, "", signatureCallback);
	}
	
	/**
	 * Returns half the input and also stores it in halfValue; for example, 7 gives 3.5.
	 */
	public double halfOf(final double _number) {
    	double result = 0.5 * _number;
    	try {
    		halfValue = result;
    		return result;
    	} catch (Exception e) {
    		return _number;
    	}
    }
	
	/**
	 * Reverses enterFullscreen by dropping the fullscreen flags and keeping only the stable-layout
	 * flag, which brings the system bars back; the status bar turns black and the navigation bar
	 * white.
	 */
	public void exitFullscreen() {
    	try {
    		Window window = getWindow();
    		window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    		window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.setStatusBarColor(Color.parseColor("#000000"));
			window.setNavigationBarColor(Color.parseColor("#FFFFFF"));
        }
    	catch (Exception e) {
    		e.printStackTrace();
    	}
    }
	
	/**
	 * Builds a new secondary player on every call and shows its view in place of the HLS view. It
	 * picks a file source or an HTTP progressive source based on useLocalFile, then sets up the
	 * player controls and starts playback. Any exception is swallowed, so nothing plays if a step
	 * fails.
	 */
	public void playMp4(final String _url) {
		
		try {
			secondPlayerView.setVisibility(View.VISIBLE);
			playerView.setVisibility(View.GONE);
			
			secondaryPlayer = new SimpleExoPlayer.Builder(VideoplayerviewActivity.this)
            .setTrackSelector(new DefaultTrackSelector(VideoplayerviewActivity.this, new AdaptiveTrackSelection.Factory()))
            .setLoadControl(new DefaultLoadControl())
            .build();
			
			secondPlayerView.setPlayer(secondaryPlayer);
			if (useLocalFile) {
				File file = new File(_url);
            	Uri fileUri = Uri.parse(String.valueOf(Uri.fromFile(file)));
            	mediaSource = new ProgressiveMediaSource.Factory(
                new DefaultDataSourceFactory(
                    VideoplayerviewActivity.this,
                    "exoplayer_video"
                )).createMediaSource(MediaItem.fromUri(fileUri));
            }

            else {
				Uri uri = Uri.parse(_url);
            	mediaSource = new ProgressiveMediaSource.Factory(
                new DefaultHttpDataSourceFactory("exoplayer_video"),
                new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));
			}
			
			secondPlayerView.setKeepScreenOn(true);
			secondaryPlayer.prepare(mediaSource);
			setupPlayerViews();
			secondaryPlayer.setPlayWhenReady(true);
			
		}catch(Exception e) {}
	}
	
	/**
	 * Caps the title at 25 characters, then removes any ".mp4" and appends one. For example, a
	 * 30-character title keeps its first 25 characters plus ".mp4", and a cut that ends in ".mp"
	 * gives "….mp.mp4". The file is saved to public Downloads with a notification when the
	 * download ends.
	 */
	public void downloadVideo(final String _url, final String _title) {
		String fileTitle = _title.length() > 25 ? _title.substring(0, 25) : _title;
		try {
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(_url));
			String fileName = new StringBuilder().append(fileTitle.replace(".mp4", "")).append(".mp4").toString();
			request.setTitle(fileName);
			request.setDescription("Sample Video Downloader");
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
			request.allowScanningByMediaScanner();
			DownloadManager downloadManager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
			// When the download service is unavailable, the request is dropped without a toast.
			if (downloadManager != null) {
				downloadManager.enqueue(request);
				AppUtils.showToast(getApplicationContext(), "Download is starting...");
			}
		}
		catch (Exception e) {
			AppUtils.showToast(getApplicationContext(), e.getMessage());
		}
	}
	
	/**
	 * Shows loadingIcon with the "t" drawable and runs ToastTimerTask once after 1880ms.
	 */
	public void scheduleToast() {
		loadingIcon.setVisibility(View.VISIBLE);
		loadThumbnail(loadingIcon, "t",  "");
		toastTask = new ToastTimerTask(this);
		timer.schedule(toastTask, 1880);
	}
	
	/**
	 * Uses the shared subscription request with the "get" tag; onCreate passes the uploader uid
	 * followed by the user token as the target.
	 */
	public void fetchSubscription(final String _target_id) {
		requestHeaders = new HashMap<>();
    	requestHeaders.put("apikey", apiKey);
    	requestHeaders.put("Authorization", "Bearer " + accessToken);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("target_id", _target_id);
    	String url = baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1002\u1007\u1004\u1002\u100b(\u1002\u1012\u1004\u1017(\u1013\u1014\u1000\u1014\u1015\u1013"));
    	subscriptionRequest.setHeaders(requestHeaders);
		subscriptionRequest.setBody(requestParams, 1);
		subscriptionRequest.send("POST", url, "get", subscriptionCallback);
	}
	
	/**
	 * Copies the URL into cacheDir/<key>.mp4 on a new thread in 4KB chunks, so the UI thread never
	 * waits on the network. Errors inside the thread close both streams and delete the partial
	 * file.
	 */
	public void cacheVideo(final String _url, final String _cacheKey) {
    	try {
    		java.io.File cacheDir = getCacheDir();
    		final java.io.File localFile = new java.io.File(cacheDir, _cacheKey + ".mp4");
    		
            
            new Thread(new java.lang.Runnable() {
            	public void run() {
            		java.io.InputStream inStream = null;
            		java.io.FileOutputStream outStream = null;
            		try {
            			String urlString = _url;
            			java.net.URL url = new java.net.URL(urlString); 

            			inStream = url.openStream();
            			outStream = new java.io.FileOutputStream(localFile);

            			byte[] buffer = new byte[4096];
            			int byteRead;

            			while ((byteRead = inStream.read(buffer)) != -1) {
            				outStream.write(buffer, 0, byteRead);
            			}

            			outStream.close();
            			inStream.close();

            			runOnUiThread(new java.lang.Runnable() {
            				public void run() {
            				}
            			});
            		} catch (java.lang.Exception e) {
            			// Closing before deleting releases the file handle, and the delete leaves
            			// no partial file that playCachedOrRemote would find.
            			closeQuietly(outStream);
            			closeQuietly(inStream);
            			localFile.delete();
            			runOnUiThread(new java.lang.Runnable() {
            				public void run() {
            				}
            			});
            		}
            	}
            }).start();
        } catch (java.lang.Exception e) {
        	e.printStackTrace();
        }
    }
	
	/**
	 * Does nothing for null and ignores failures on close, so it can be called in catch blocks
	 * with streams that may never have opened.
	 */
	private void closeQuietly(java.io.Closeable _closeable) {
		if (_closeable == null) return;
		try {
			_closeable.close();
		} catch (java.io.IOException e) {}
	}
	
	public void onPlaybackReady() {
	}
	
	/**
	 * Asks for the creator's total count through the shared subscription request, tagged "total"
	 * so subscriptionCallback can tell it from the "get" and "post" replies.
	 */
	public void fetchCreatorTotal(final String _creator_uid) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + accessToken);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("target_creator_uid", _creator_uid);
		String url = baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1014\u100f\u1014\u1000\u100c(\u1002\u1012\u1004\u1017(\u1002\u100f\u1015\u100e\u1014"));
		subscriptionRequest.setHeaders(requestHeaders);
		subscriptionRequest.setBody(requestParams, 1);
		subscriptionRequest.send("POST", url, "total", subscriptionCallback);
	}
	
	/**
	 * Requests pages of 5 videos, with the offset set to the number already held in seenVideos. It
	 * excludes ids sent as a JSON array, using "[]" before any exist, and passes the fixed refresh
	 * time so paging stays consistent within a session.
	 */
	public void fetchVideos() {
    	requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + accessToken);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_user_id", userToken);
		requestParams.put("p_seen_videos", seenVideosJson.equals("") ? "[]" : seenVideosJson);
    	requestParams.put("p_refresh_time", String.valueOf(refreshCalendar.getTimeInMillis()));
		requestParams.put("p_limit", 5);
		requestParams.put("p_offset", seenVideos.size());
		String url = baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1016\u1008\u1003\u1004\u100f(\u1000\u100e\u1000\u100c\u1019\u1013\u1008\u1013(\u1016\u1049"));
		seenVideosRequest.setHeaders(requestHeaders);
		seenVideosRequest.setBody(requestParams, 1);
		seenVideosRequest.send("POST", url, "Video get", seenVideosCallback);
	}
	
	/**
	 * Posts to the same endpoint with the same body as requestVideoAds; only the request object
	 * and the reply handler (adTypeCallback) differ, and the ad type is passed as the tag.
	 */
	public void requestAdType(final String _ad_type) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", adsApiKey);
		requestHeaders.put("Authorization", "Bearer " + adsApiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
    	requestParams.put("p_ad_type", _ad_type);
		requestParams.put("p_user_id", userToken);
		String url = adsBaseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003"));
		adTypeRequest.setHeaders(requestHeaders);
		adTypeRequest.setBody(requestParams, 1);
		adTypeRequest.send("POST", url, _ad_type, adTypeCallback);
	}
	
	/**
	 * Sends once, and only after the duration is known. Seconds are truncated, so 61,999ms watched
	 * becomes 61. statsSent is set as soon as the send is made, whatever the reply.
	 */
	public void sendStarReward() {
		if (totalDurationMs != 0 && !statsSent) {
			headers = new HashMap<>();
			headers.put("apikey", apiKey);
			headers.put("Authorization", "Bearer " + accessToken);
			HashMap<String, Object> rewardData = new HashMap<>();
			rewardData.put("p_watched_sec", (int) (watchedMs / 1000));
			rewardData.put("p_total_sec", (int) (totalDurationMs / 1000));
			String url = baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1015\u1010\u1003\u1000\u1014\u1004(\u1015\u1013\u1004\u1012(\u1013\u1014\u1000\u1012\u1013"));
			starRequest.setHeaders(headers);
			starRequest.setBody(rewardData, 1);
			starRequest.send("POST", url, "star", starCallback);
			statsSent = true;
    	}
	}
	
	/**
	 * onPostCreate calls this with "videoads" for levels other than "plus"; the reply goes to
	 * videoAdCallback with the ad type as its tag.
	 */
	public void requestVideoAds(final String _ad_type) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", adsApiKey);
		requestHeaders.put("Authorization", "Bearer " + adsApiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
    	requestParams.put("p_ad_type", _ad_type);
		requestParams.put("p_user_id", userToken);
		String url = adsBaseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003"));
		videoAdRequest.setHeaders(requestHeaders);
		videoAdRequest.setBody(requestParams, 1);
		videoAdRequest.send("POST", url, _ad_type, videoAdCallback);
	}
	
	// Maps each character back through the reverse table loaded from map.txt; unmapped characters pass through.
	public String decodeText(final String _text) {
		StringBuilder result = new StringBuilder();
		// Looks up one character at a time, so only table values that are exactly one character
		// long can ever match.
		for (int i = 0; i < _text.length(); i++) {
			String character = String.valueOf(_text.charAt(i));
			if (reverseMap.containsKey(character)) {
				result.append(reverseMap.get(character));
			}
			else {
				result.append(character);
			}
		}
		return result.toString();
	}
	
	/**
	 * Runs TrackingTimerTask once, 60 seconds after the call.
	 */
	public void scheduleTracking() {
		try {
			trackingTask = new TrackingTimerTask(this);
			timer.schedule(trackingTask, 60000);
		}catch(Exception e) {}
	}
	
	/**
	 * Runs IncrementTimerTask every 60 seconds, starting 60 seconds after the call.
	 */
	public void scheduleIncrement() {
		incrementTask = new IncrementTimerTask(this);
        timer.scheduleAtFixedRate(incrementTask, (int)(60000), (int)60000);
	}
	
	/**
	 * For key "abc", looks for cacheDir/abc.mp4. If it exists, it plays that file; otherwise it
	 * streams videoUrl and downloads it at the same time for next time. useLocalFile is set before
	 * playMp4 because playMp4 reads it.
	 */
	public void playCachedOrRemote(final String _cacheKey) {
		if (new File(getCacheDir(), _cacheKey + ".mp4").exists()) {
    		String cachedPath = getCacheDir().getAbsolutePath() + "/" + _cacheKey + ".mp4";
    		useLocalFile = true;
    		playMp4(cachedPath);
    	}
    	else {
    		useLocalFile = false;
    		playMp4(videoUrl);
    		cacheVideo(videoUrl, _cacheKey);
    	}
	}
	
	/**
	 * Replaces the fixed asset prefix with the host stored under "storage" in the proxy
	 * preferences; URLs without that prefix come back unchanged.
	 */
	public String resolveStorageUrl(final String _url) {
		resolvedStorageUrl = _url.replace("https://assets.example", proxyPrefs.getString("storage", ""));
		return resolvedStorageUrl;
	}
	
	/**
	 * The text and icon are set after show() and still appear, because the toast shows the same
	 * inflated layout.
	 */
	public void showNoStarToast() {
    	View layout = getLayoutInflater().inflate(R.layout.custom_toast, null);
    	TextView messageText = layout.findViewById(R.id.text);
    	ImageView iconImage = layout.findViewById(R.id.alert_image);
    	Toast toast = Toast.makeText(getApplicationContext(), "", 800);
    	toast.setView(layout);
    	toast.show();
    	messageText.setText("No star earn");
    	iconImage.setImageResource(R.drawable.coins);
	}
	
	/**
	 * Same prefix replacement as resolveStorageUrl, but for the playback prefix using the
	 * "thumbnail" preference.
	 */
	public String resolveThumbnailUrl(final String _url) {
		thumbnailUrl = _url.replace("https://playback.example", proxyPrefs.getString("thumbnail", ""));
		return thumbnailUrl;
	}
	
	/**
	 * Showing a fragment that is already added throws IllegalStateException, so a repeat tap
	 * returns early.
	 */
	public void showCommentsSheet() {
		if (commentsSheet.isAdded()) {
			return;
		}
		commentsSheet.show(getSupportFragmentManager(), commentsSheet.getTag());
	}
	
	/**
	 * Replaces the playback prefix with a host resolved through the character table, so map.txt
	 * must be loaded first.
	 */
	public String resolveStreamUrl(final String _url) {
		resolvedStreamUrl = _url.replace("https://playback.example", decodeText("\u1007\u1014\u1014\u1010&**\u1048!%^$%^\u1049\u1047\u104a^%@"));
		return resolvedStreamUrl;
	}
	
	/**
	 * Styles the ad player's overlay and schedules a per-second ProgressTimerTask2 with the buffer
	 * bar and the disabled label. bufferSeconds is reset to 30 before that task starts, and the
	 * brand row is shown only when showBrand is set. Any exception, such as a missing view, stops
	 * the rest of the setup without a message.
	 */
	public void setupPlayerViews() {
		try {
			ProgressBar playerProgressBar = (ProgressBar) secondPlayerView.findViewById(R.id.loadingBar);
			TextView pauseButton = (TextView) secondPlayerView.findViewById(R.id.titleView);
			ProgressBar bufferProgressBar = (ProgressBar) secondPlayerView.findViewById(R.id.bufferProgressBar);
			View controlsFrame = (View) secondPlayerView.findViewById(R.id.controlsFrame);
			TextView playerLabel = (TextView) secondPlayerView.findViewById(R.id.playerLabel);
			View clickableView = (View) secondPlayerView.findViewById(R.id.clickableView);
			LinearLayout pauseContainer = (LinearLayout) secondPlayerView.findViewById(R.id.actionRowC2);
			ImageView iconImage = (ImageView) secondPlayerView.findViewById(R.id.iconImage);
			controlsFrame.setBackground(new StrokedRadiusDrawable(this).configure(20, 2, 0x66FFFFFF, 0x66FFFFFF));
			pauseContainer.setBackground(new ShapeStyleDrawable(this).configure(20, 2, 0x66FFFFFF, 0x66FFFFFF));
			tintProgressBar(playerProgressBar, "#FFFFFF");
			pauseButton.setEnabled(false);
			bufferSeconds = 30;
			if (showBrand) {
				controlsFrame.setVisibility(View.VISIBLE);
            	playerLabel.setText(requestParams.get("id").toString());
            	Glide.with(getApplicationContext())
					.load(resolveStorageUrl(requestParams.get("brand_icon").toString()))
					.placeholder(R.drawable.loading)
					.error(R.drawable.broken_icon_24)
					.into(iconImage);
        	}
			else {
				controlsFrame.setVisibility(View.GONE);
        	}
			clickableView.setOnClickListener(new OpenLinkClickListener(this));
			secondaryPlayer.addListener(new PlayerStateListener2(this, playerProgressBar, pauseButton));
			playbackTask = new ProgressTimerTask2(this, bufferProgressBar, pauseButton);
			timer.scheduleAtFixedRate(playbackTask, (int)(0), (int)(1000));
			pauseButton.setOnClickListener(new StopPlaybackClickListener(this));
		}catch(Exception e) {}
	}
	
	/**
	 * Runs BannerRefreshTask once, 60 seconds after the call.
	 */
	public void scheduleBanner() {
		try {
			bannerTask = new BannerRefreshTask(this);
			timer.schedule(bannerTask, 60000);
		}catch(Exception e) {}
	}
	
	/**
	 * Posts the ad id with the main API key; the reply goes to adViewCallback, a
	 * RecyclerSetupCallback.
	 */
	public void postAdViewed(final String _ad_id) {
		headers = new HashMap<>();
    	headers.put("apikey", apiKey);
    	headers.put("Authorization", "Bearer " + apiKey);
		headers.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_ad_id", _ad_id);
		String url = baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1000\u1003(\u1010\u1012\u100f\u1003\u1015\u1002\u1014(\u100c\u1008\u1013\u1014"));
		adViewRequest.setHeaders(headers);
		adViewRequest.setBody(requestParams, 1);
		adViewRequest.send("POST", url, "", adViewCallback);
	}
	
	/**
	 * Parses an ISO-8601 time with an offset, then tries epoch milliseconds, and if both fail uses
	 * now. For example, 12,000,000ms ago is "3h ago" and 45 days is "1mo ago", since a month
	 * counts as 30 days. Future times give a negative gap and show "Just now".
	 */
	public String timeAgo(final String _isoDate) {
    	long postTime;
    	try {
    		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    		postTime = format.parse(_isoDate).getTime();
    	}
    	catch (Exception e) {
    		try {
    			postTime = Long.parseLong(_isoDate);
    		}
    		catch (Exception ex) {
    			postTime = System.currentTimeMillis();
    		}
    	}
    	long currentTime = System.currentTimeMillis();
    	long duration = currentTime - postTime;
    	
    	long minute = 60 * 1000;
    	long hour = 60 * minute;
    	long day = 24 * hour;
    	long week = 7 * day;
    	long month = 30 * day;
    	long year = 365 * day;
    	
    	if (duration < minute) {
    		return "Just now";
    	} else if (duration < hour) {
    		return (duration / minute) + "m ago";
    	} else if (duration < day) {
    		return (duration / hour) + "h ago";
    	} else if (duration < week) {
    		return (duration / day) + "d ago";
    	} else if (duration < month) {
    		return (duration / week) + "w ago";
    	} else if (duration < year) {
    		return (duration / month) + "mo ago";
    	} else {
    		return (duration / year) + "y ago";
    	}
    }
	
	// Loads the key=value character table from assets/map.txt into both lookup directions.
	public void TextPatternProcessor() {
		forwardMap = new HashMap<>();
		reverseMap = new HashMap<>();
		try {
			InputStream inputStream = this.getAssets().open("map.txt");
			// available() is taken as the whole asset length, and one read fills the buffer.
			int size = inputStream.available();
			byte[] buffer = new byte[size];
			inputStream.read(buffer);
			inputStream.close();
			String fileData = new String(buffer, "UTF-8");
			forwardMap.clear();
			reverseMap.clear();
			String[] lines = fileData.split("\\r?\\n");
			for (int i = 0; i < lines.length; i++) {
				String line = lines[i];
				// Lines starting with "#" are skipped, and splitting stops at the first "=", so a
				// value may contain "=". When two lines share a value, the later key replaces the
				// earlier one in reverseMap.
				if (line.contains("=") && !line.startsWith("#")) {
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String keyString = parts[0].trim();
						String valueString = parts[1].trim();
						if (!keyString.isEmpty() && !valueString.isEmpty()) {
							forwardMap.put(keyString, valueString);
							reverseMap.put(valueString, keyString);
						}
					}
				}
			}
		} catch (java.io.IOException e) {
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
		} catch (Exception ex) {
			// Any other failure closes every activity in this task.
			this.finishAffinity();
		}
	}
	
	/**
	 * is_view_param is true only when the viewer preferences have no entry for this video key, so
	 * repeat visits report false.
	 */
	public void sendViewCount() {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + apiKey);
		headers.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("video_id_param", getIntent().getStringExtra("key"));
		requestParams.put("is_view_param", viewerPrefs.contains(getIntent().getStringExtra("key")) ? false : true);
		String urlString = baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1007\u1000\u100e\u1003\u100c\u1004(\u1016\u1008\u1003\u1004\u100f(\u1016\u1008\u1004\u1017(\u100c\u100f\u1006\u1008\u1002"));
		viewRequest.setHeaders(headers);
		viewRequest.setBody(requestParams, 1);
		viewRequest.send("POST", urlString, "", viewCallback);
    }
	
	/**
	 * Asks for the uploader's status with the main API key; the reply goes to userCallback, a
	 * PlaybackFlagCallback.
	 */
	public void fetchUserStatus(final String _uid) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + apiKey);
		headers.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_uid", _uid);
		String url = baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1002\u1007\u1004\u1002\u100b(\u100d\u100f\u100e\u1004\u1014\u1008\u101a\u1000\u1014\u1008\u100f\u100e(\u1013\u1014\u1000\u1014\u1015\u1013"));
		userRequest.setHeaders(headers);
		userRequest.setBody(requestParams, 1);
		userRequest.send("POST", url, "", userCallback);
	}
	
	@Override
	public void onBackPressed() {
		// All cancels share one try, so the first null task ends the sequence; onDestroy later
		// cancels the whole timer anyway.
		finishAndRemoveTask();
		try {
			analysisTask.cancel();
        	progressTask.cancel();
        	playbackTask.cancel();
        	incrementTask.cancel();
		}
		catch (Exception e) {}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initializeSubViews looks up views, and Firebase is
		// set up before initializeApp sends its first requests.
		setContentView(R.layout.activity_videoplayerview);
		initializeSubViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeApp();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the timer drops every task scheduled on it; the cancels that follow also mark
		// each task object as done.
		timer.cancel();
		try {
			if (progressTask != null) progressTask.cancel();
            if (incrementTask != null) incrementTask.cancel();
            if (playbackTask != null) playbackTask.cancel();
            if (pendingTask != null) pendingTask.cancel();
            if (analysisTask != null) analysisTask.cancel();
            if (delayTask != null) delayTask.cancel();
            if (limitTask != null) limitTask.cancel();
            if (bannerTask != null) bannerTask.cancel();
            // The view is detached before release so it no longer refers to the released player,
            // and the field is cleared so the null checks here stay valid.
            if (primaryPlayer != null) {
    			playerView.setPlayer(null);
    			primaryPlayer.release();
    			primaryPlayer = null;
    		}
    		if (secondaryPlayer != null) {
    			secondPlayerView.setPlayer(null);
    			secondaryPlayer.release();
    			secondaryPlayer = null;
    		}
		}
		catch (Exception e) {}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		try {
			// Sends the current block state on every pause, using the uploader uid followed by the
			// user token as the target id.
			postBlockState(uploaderId.concat(userToken), currentStatus);
			if (!isFinished) {
    			// When a "type" extra exists, only the value "intial" as written here triggers the
    			// reward; without the extra, the reward is always attempted.
    			if (getIntent().hasExtra("type")) {
    				if (getIntent().getStringExtra("type").equals("intial")) {
    					sendStarReward();
    				}
    			}
    			else {
    				sendStarReward();
    			}
				postLikeStatus(getIntent().getStringExtra("key"), userToken, liked);
				// The watch time sent is the total duration, and the time field is the millisecond
				// value of watchCalendar, which is reset a few lines below.
				saveWatchStats(userToken, getIntent().getStringExtra("key"), String.valueOf((long) totalDurationMs), likedFlag, commentFlag, shareFlag, watchCalendar.getTimeInMillis());
    		}
			isResumed = false;
			trackingTask.cancel();
			watchCalendar = Calendar.getInstance();
    		// All these cancels share the try, so the first null task skips the rest; the players
    		// are paused after the try so that pausing always happens.
    		incrementTask.cancel();
        	progressTask.cancel();
        	playbackTask.cancel();
        	analysisTask.cancel();
        	delayTask.cancel();
        	limitTask.cancel();
        	bannerTask.cancel();
        	streamTimerTask.cancel();
        	delayedStreamTask.cancel();
        	rewardTask.cancel();
		}
		catch (Exception e) {}
		if (primaryPlayer != null) {
			primaryPlayer.setPlayWhenReady(false);
			primaryPlayer.getPlaybackState();
		}
		if (secondaryPlayer != null) {
			secondaryPlayer.setPlayWhenReady(false);
			secondaryPlayer.getPlaybackState();
		}
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Building the player here runs after onCreate and initializeApp, so the preferences and
		// stream host are ready before playback starts.
		primaryPlayer = new SimpleExoPlayer.Builder(VideoplayerviewActivity.this)
            .setTrackSelector(new DefaultTrackSelector(VideoplayerviewActivity.this, new AdaptiveTrackSelection.Factory()))
            .setLoadControl(new DefaultLoadControl())
            .build();
    	if (getIntent().hasExtra("url")) {
    		originalUrl = getIntent().getStringExtra("url");
    		// With no stored level, nothing starts here. "plus" hides the ad views and streams HLS
    		// at once; any other level requests video ads first. isPremium is true for "pro" or
    		// "plus".
    		if (premiumPrefs.contains("level")) {
    			if (premiumPrefs.getString("level", "").equals("plus")) {
    				adLayout.setVisibility(View.GONE);
    				secondPlayerView.setVisibility(View.GONE);
    				playHls(resolveStreamUrl(originalUrl));
    			}
    			else {
    				requestVideoAds("videoads");
    			}
    			isPremium = premiumPrefs.getString("level", "").equals("pro") || premiumPrefs.getString("level", "").equals("plus"); 
    		}
    	}
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	/**
	 * Reports an ad click with the main API key; the reply goes to adsCallback.
	 */
	public void sendAdsClick(final String _ads_id) {
		requestHeaders = new HashMap<>();
    	requestHeaders.put("apikey", apiKey);
    	requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_ads_id", _ads_id);
    	String url = baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1008\u100e\u1002\u1012\u1004\u100d\u1004\u100e\u1014(\u1000\u1003(\u1002\u100c\u1008\u1002\u100b"));
    	adsRequest.setHeaders(requestHeaders);
		adsRequest.setBody(requestParams, 1);
		adsRequest.send("POST", url, "", adsCallback);
	}
	
	/**
	 * Plays the HLS stream for the URL saved in onPostCreate, after swapping in the stream host.
	 */
	public void onAccessGranted() {
		playHls(resolveStreamUrl(originalUrl));
	}
	
	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}
	
	/**
	 * Requires an adapter on recyclerView; without one, getAdapter returns null and the call
	 * throws.
	 */
	public void refreshWatchedState() {
		recyclerView.getAdapter().notifyDataSetChanged();
	}
	
	/**
	 * Returns the link unchanged.
	 */
	public String buildProxyLink(final String _link) {
		return _link;
	}
	
	/**
	 * Only the one-shot tracking task is scheduled here.
	 */
	public void startPlaybackTimers() {
		scheduleTracking();
	}
	
	public void onPlaybackEnded() {
	}
	
	public void showControls() {
		playerView.showController();
	}
}
