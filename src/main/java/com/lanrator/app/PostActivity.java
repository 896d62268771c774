/*
 * Drives the screen for creating or editing a video post: it shows the chosen video and thumbnail,
 * caption and description fields, category, comment and download options, and sends changes to a
 * REST backend and a storage host. onCreate binds every view in initViews, then setupWindow runs
 * after the storage-read permission check; it loads map.txt first, so that translate can rebuild
 * the endpoint paths, keys and table names that every later request uses. Intent extras choose
 * edit mode (prefill the form and fetch the post) or new-post mode (play the given file), and
 * whether the ad banner shows. A picked 16:9 image is saved locally and its path is kept in
 * temporaryPrefs for uploadThumbnail; saveChanges then patches only the fields that differ from
 * the extras, followed by the comment and download settings.
 */
package com.lanrator.app;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Keeps every view, request object and piece of form state in fields. Listener and callback
 * classes are built with this activity, and they can reach the package-private fields because they
 * share its package.
 */
public class PostActivity extends AppCompatActivity {
	
	private ScrollView mainScrollView;
	private LinearLayout rootLayout;
	private LinearLayout titleLayout;
	private LinearLayout captionLayout;
	private LinearLayout descriptionLayout;
	private LinearLayout saveLayout;
	private TextView saveText;
	private LinearLayout captionInputLayout;
	/**
	 * Compared in saveChanges against the "caption" intent extra, so a caption PATCH is sent only
	 * when the text was edited.
	 */
	EditText captionEdit;
	private LinearLayout descriptionInputLayout;
	EditText descriptionEdit;
	private LinearLayout categoryInputLayout;
	private LinearLayout bannerLayout;
	private TextView bannerText;
	private LinearLayout typeLayout;
	private LinearLayout categoryLayout;
	private LinearLayout shareLayout;
	private LinearLayout saveButtonLayout;
	private LinearLayout visibilityLayout;
	CardView backCard;
	private ImageView backButton;
	private TextView statusText;
	private ImageView shareButton;
	private RelativeLayout videoContainer;
	private LinearLayout placeholderLayout;
	LinearLayout emptyVideoLayout;
	VideoView videoView;
	private RelativeLayout thumbnailContainer;
	private ImageView thumbnailView;
	private LinearLayout thumbnailLayout;
	private CardView thumbnailCard;
	ImageView thumbnailPickButton;
	private CardView bannerCard;
	private TextView bannerTitleText;
	private ImageView bannerIcon;
	private TextView bannerSubText;
	ImageView adsBannerView;
	private LinearLayout adsLayout;
	private ImageView adsIcon;
	private TextView adsText;
	TextView adsActionButton;
	private LinearLayout toggleLayout;
	private ImageView toggleIcon;
	private TextView toggleLabel;
	TextView toggleButton;
	private ImageView toggleIconButton;
	private LinearLayout plusLayout;
	private ImageView plusIcon;
	private TextView plusLabel;
	TextView plusActionText;
	private LinearLayout deleteLayout;
	private ImageView deleteIcon;
	private TextView categoryText;
	private ImageView categoryResetButton;
	private ImageView submitIcon;
	private TextView submitLabel;
	LinearLayout publishButton;
	ProgressBar progressBar;
	TextView submitText;
	
	/**
	 * One animator serves every view: each _bounceclick call retargets and restarts it, which
	 * cancels a bounce that is still running on another view.
	 */
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	private SharedPreferences proxyPrefs;
	AlertDialog confirmDialog;
	AlertDialog.Builder dialogBuilder;
	
	private ApiRequest createVideoRequest;
	private ApiCallback createVideoCallback;
	ApiRequest postRequest;
	ApiCallback postCallback;
	private ApiRequest postLoadRequest;
	private ApiCallback postLoadCallback;
	private ApiRequest postDetailRequest;
	private ApiCallback postDetailCallback;
	private ApiRequest postSubmitRequest;
	private ApiCallback postSubmitCallback;
	private ApiRequest bannerViewRequest;
	private ApiCallback bannerViewCallback;
	private ApiRequest adsEventRequest;
	private ApiCallback adsEventCallback;
	private ApiRequest categoryRequest;
	private ApiCallback categoryCallback;
	private ApiRequest adsUpdateRequest;
	private ApiCallback adsUpdateCallback;
	private ApiRequest categoryUpdateRequest;
	private ApiCallback categoryUpdateCallback;
	private ApiRequest adsStatusRequest;
	private ApiCallback adsStatusCallback;
	private ApiRequest userUpdateRequest;
	private ApiCallback userUpdateCallback;
	SharedPreferences temporaryPrefs;
	CategoryPickerSheet helper = new CategoryPickerSheet();
	private OnCompleteListener _main_firebase_complete_listener;
	private SharedPreferences projectPrefs;
	
	
	/**
	 * Allows several images to be picked, but onActivityResult only uses the first path it
	 * collects.
	 */
	Intent pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
	Intent patchIntent = new Intent();
	Intent uploadIntent = new Intent();
	SharedPreferences tokenPrefs;
	SharedPreferences namePrefs;
	SharedPreferences analysisPrefs;
	SharedPreferences limitPrefs;
	private SharedPreferences pathPrefs;
	SharedPreferences sharePrefs;
	
	/**
	 * Matches the case 101 branch in onActivityResult, which is the only request code it handles.
	 */
	public final int requestCode = 101;
	/**
	 * Cancelled in onDestroy, which ends the timer's background thread.
	 */
	private Timer timer = new Timer();
	private String cachedText = "";
	/**
	 * Empty means no new thumbnail. saveChanges needs both this and hasThumbnail before it
	 * replaces the stored thumbnail.
	 */
	String thumbnailPath = "";
	private TimerTask pollTask;
	private HashMap<String, Object> requestParams = new HashMap<>();
	private String lastUrl = "";
	boolean hasThumbnail = false;
	boolean isEditMode = false;
	/**
	 * Id of the post being edited, taken from the "key" extra. It is used in the id=eq.<key>
	 * filters of the PATCH URLs.
	 */
	private String postKey = "";
	private double progress = 0;
	/**
	 * Set to true in setupWindow and sent as the "comment" value by updatePostSettings and
	 * submitPostAction; isDownloadEnabled is used the same way for "download".
	 */
	boolean isCommentsEnabled = false;
	private String tempValue = "";
	String level = "";
	boolean isLoading = false;
	/**
	 * Stays empty until setupWindow fills it through translate, so any request built earlier
	 * carries an empty key.
	 */
	String apiKey = "";
	String restBaseUrl = "";
	String tableName = "";
	String videoFilePath = "";
	String libraryId = "";
	private double uploadProgress = 0;
	String accessToken = "";
	private String projectUrl = "";
	private String jsonBody = "";
	private String lastResponse = "";
	/**
	 * POST builders assign fresh maps here rather than clearing them, so a map already handed to
	 * an earlier request object is left as it was.
	 */
	private HashMap<String, Object> headers = new HashMap<>();
	private HashMap<String, Object> altHeaders = new HashMap<>();
	
	boolean isDownloadEnabled = false;
	String category = "";
	private HashMap<String, Object> params = new HashMap<>();
	private String sessionId = "";
	String userToken = "";
	HashMap<String, Object> extraMap = new HashMap<>();
	
	String adsBannerUrl = "";
	/**
	 * Filled by loadTranslationMap; reverseMap maps each right-hand value of map.txt back to its
	 * left-hand key and is the only table translate reads.
	 */
	private HashMap<String, Object> forwardMap = new HashMap<>();
	private HashMap<String, Object> reverseMap = new HashMap<>();
	HashMap<String, Object> extraParams = new HashMap<>();
	private String anonKey = "";
	private String anonBaseUrl = "";
	private String dbApiKey = "";
	private String storageKey = "";
	String projectId = "";
	String serviceUrl = "";
	String storageUrl = "";
	String supabaseUrl = "";
	private String thumbnailPathSuffix = "";
	private String storageSecret = "";
	private String storedThumbnailUrl = "";
	private String thumbnailStreamUrl = "";
	HashMap<String, Object> patchParams = new HashMap<>();

	String patchJson = "";
	private String dbKey = "";
	private boolean isThumbnailSet = false;
	/**
	 * True unless the "level" extra is "plus"; it is set while setupWindow runs.
	 */
	boolean showAds = false;
	String dataString = "";
	private ArrayList<HashMap<String, Object>> categoryList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> adList = new ArrayList<>();
	ArrayList<HashMap<String, Object>> itemList = new ArrayList<>();
	private Calendar calendar = Calendar.getInstance();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews runs before the permission check, so every view field exists even when
		// setupWindow is deferred.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post);
		initViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		// Check permission
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(
					this,
					new String[]{
							Manifest.permission.READ_EXTERNAL_STORAGE
					},
					1000
			);
			// Returning here keeps setupWindow from running twice: it runs once the permission
			// dialog has been answered.
			return;
		}
		
		setupWindow();
	}
	
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Runs setupWindow for request 1000 whatever the grant result is, so the screen is still
		// set up after a denial.
		if (requestCode == 1000) {
			setupWindow();
			return;
		}
		
	}
	/**
	 * Binds each widget, opens the SharedPreferences files, creates one ApiRequest per kind of
	 * call and attaches listeners and callbacks. Each of these objects receives this activity.
	 */
	private void initViews(final Bundle _savedInstanceState) {
		mainScrollView = (ScrollView) findViewById(R.id.mainScroll);
		rootLayout = (LinearLayout) findViewById(R.id.r);
		titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
		captionLayout = (LinearLayout) findViewById(R.id.contentLayout);
		descriptionLayout = (LinearLayout) findViewById(R.id.controlsLayout);
		saveLayout = (LinearLayout) findViewById(R.id.saveLayout);
		saveText = (TextView) findViewById(R.id._balantext);
		captionInputLayout = (LinearLayout) findViewById(R.id.pillLayout);
		captionEdit = (EditText) findViewById(R.id.codeInput);
		descriptionInputLayout = (LinearLayout) findViewById(R.id.webContainer);
		descriptionEdit = (EditText) findViewById(R.id.cryptoOtpInput);
		categoryInputLayout = (LinearLayout) findViewById(R.id.bottomContainer);
		bannerLayout = (LinearLayout) findViewById(R.id.codeLayout);
		bannerText = (TextView) findViewById(R.id.titleView);
		typeLayout = (LinearLayout) findViewById(R.id.bottomSheet);
		categoryLayout = (LinearLayout) findViewById(R.id.actionRowB2);
		shareLayout = (LinearLayout) findViewById(R.id.shimmerLayout);
		saveButtonLayout = (LinearLayout) findViewById(R.id.headerInfoLayout);
		visibilityLayout = (LinearLayout) findViewById(R.id.visibilityLayout);
		backCard = (CardView) findViewById(R.id.headerCard);
		backButton = (ImageView) findViewById(R.id.likeIcon);
		statusText = (TextView) findViewById(R.id.statCountText);
		shareButton = (ImageView) findViewById(R.id.postShareButton);
		videoContainer = (RelativeLayout) findViewById(R.id.mainLayout);
		placeholderLayout = (LinearLayout) findViewById(R.id.placeholderLayout);
		emptyVideoLayout = (LinearLayout) findViewById(R.id.emptyVideoLayout);
		videoView = (VideoView) findViewById(R.id.videoView);
		// The controller gives the video view its play, pause and seek bar.
		MediaController mc = new MediaController(this);
		videoView.setMediaController(mc);
		thumbnailContainer = (RelativeLayout) findViewById(R.id.thumbnailContainer);
		thumbnailView = (ImageView) findViewById(R.id.thumbnailImage);
		thumbnailLayout = (LinearLayout) findViewById(R.id.thumbnailLayout);
		thumbnailCard = (CardView) findViewById(R.id.mrcCard);
		thumbnailPickButton = (ImageView) findViewById(R.id.shareButton);
		bannerCard = (CardView) findViewById(R.id.inviteCard);
		bannerTitleText = (TextView) findViewById(R.id.mrcSubtitle);
		bannerIcon = (ImageView) findViewById(R.id.bannerImage);
		bannerSubText = (TextView) findViewById(R.id.titleText);
		adsBannerView = (ImageView) findViewById(R.id.adsBannerView);
		adsLayout = (LinearLayout) findViewById(R.id.actionRowC2);
		adsIcon = (ImageView) findViewById(R.id.backButton);
		adsText = (TextView) findViewById(R.id.valuptext);
		adsActionButton = (TextView) findViewById(R.id.subtitleText);
		toggleLayout = (LinearLayout) findViewById(R.id.actionRowA2);
		toggleIcon = (ImageView) findViewById(R.id.loadingIcon);
		toggleLabel = (TextView) findViewById(R.id.followerCountText);
		toggleButton = (TextView) findViewById(R.id.cryptoBalanceText);
		toggleIconButton = (ImageView) findViewById(R.id.cryptoIconImage5);
		plusLayout = (LinearLayout) findViewById(R.id.itemInfoLayout);
		plusIcon = (ImageView) findViewById(R.id.bannerAdImage);
		plusLabel = (TextView) findViewById(R.id.plusLabel);
		plusActionText = (TextView) findViewById(R.id.plusActionText);
		deleteLayout = (LinearLayout) findViewById(R.id.balanceLayout);
		deleteIcon = (ImageView) findViewById(R.id.styledIcon);
		categoryText = (TextView) findViewById(R.id.categoryText);
		categoryResetButton = (ImageView) findViewById(R.id.typeBadgeImage);
		submitIcon = (ImageView) findViewById(R.id.giftImage);
		submitLabel = (TextView) findViewById(R.id.likeCountText);
		publishButton = (LinearLayout) findViewById(R.id.commentContainerLayout);
		progressBar = (ProgressBar) findViewById(R.id.loadingBar);
		submitText = (TextView) findViewById(R.id.cryptoTextA);
		// "temporydata" holds the picked thumbnail path under "thumbnailstring", which
		// uploadThumbnail reads back later.
		temporaryPrefs = getSharedPreferences("temporydata", Context.MODE_PRIVATE);
		projectPrefs = getSharedPreferences("p", Context.MODE_PRIVATE);
		pickImageIntent.setType("image/*");
		pickImageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		dialogBuilder = new AlertDialog.Builder(this);
		createVideoRequest = new ApiRequest(this);
		postRequest = new ApiRequest(this);
		tokenPrefs = getSharedPreferences("User token", Context.MODE_PRIVATE);
		postLoadRequest = new ApiRequest(this);
		analysisPrefs = getSharedPreferences("data analysis", Context.MODE_PRIVATE);
		postDetailRequest = new ApiRequest(this);
		sharePrefs = getSharedPreferences("data share", Context.MODE_PRIVATE);
		postSubmitRequest = new ApiRequest(this);
		bannerViewRequest = new ApiRequest(this);
		adsEventRequest = new ApiRequest(this);
		namePrefs = getSharedPreferences("Name_share", Context.MODE_PRIVATE);
		proxyPrefs = getSharedPreferences("Proxy_link", Context.MODE_PRIVATE);
		pathPrefs = getSharedPreferences("path", Context.MODE_PRIVATE);
		categoryRequest = new ApiRequest(this);
		adsUpdateRequest = new ApiRequest(this);
		categoryUpdateRequest = new ApiRequest(this);
		adsStatusRequest = new ApiRequest(this);
		limitPrefs = getSharedPreferences("limit_data", Context.MODE_PRIVATE);
		userUpdateRequest = new ApiRequest(this);
		
		// Watchers are attached here, after the fields are bound, so that later setText calls in
		// setupWindow's edit mode also trigger them.
		captionEdit.addTextChangedListener(new InputTextWatcher(this));
		descriptionEdit.addTextChangedListener(new CaptionLengthWatcher(this));
		
		categoryLayout.setOnClickListener(new NoOpClickListener3(this));
		
		saveButtonLayout.setOnClickListener(new HashtagsClickListener(this));
		
		backButton.setOnClickListener(new FinishClickListener(this));
		
		shareButton.setOnClickListener(new ToggleVisibilityListener(this));
		
		thumbnailPickButton.setOnClickListener(new PickThumbnailListener(this));
		
		adsBannerView.setOnClickListener(new OpenLinkListener(this));
		
		adsActionButton.setOnClickListener(new ToggleStateListener(this));
		
		toggleButton.setOnClickListener(new PlusClickListener(this));
		
		toggleIconButton.setOnClickListener(new XCardInfoClickListener(this));
		
		plusActionText.setOnClickListener(new DownloadToggleListener(this));
		
		categoryResetButton.setOnClickListener(new NoOpClickListener2(this));
		
		// The long-click listener is registered separately from the click listener, so each
		// gesture goes to its own handler.
		publishButton.setOnLongClickListener(new ConsumeLongClickListener(this));
		publishButton.setOnClickListener(new PublishClickListener(this));
		
		// Each ApiRequest is paired with a callback below. The send calls pass that callback, so
		// this assignment must happen before any request is sent.
		createVideoCallback = new UploadResponseHandler(this);
		
		postCallback = new ReloadAfterPostHandler(this);
		
		postLoadCallback = new UploadCompleteHandler(this);
		
		postDetailCallback = new CommentSettingsHandler(this);
		
		postSubmitCallback = new PostSubmitCallback(this);
		
		bannerViewCallback = new BannerLoadCallback(this);
		
		adsEventCallback = new SilentCallback(this);
		
		_main_firebase_complete_listener = new CompleteListener(this);
		
		categoryCallback = new CopyLinkCallback(this);
		
		adsUpdateCallback = new ApiKeyCallback2(this);
		
		categoryUpdateCallback = new IdleCallback(this);
		
		adsStatusCallback = new NullCallback(this);
		
		userUpdateCallback = new TicketStatusCallback(this);
		
	}
	
	private void setupWindow() {
		// Must run first, because every translate call below depends on reverseMap. With an empty
		// map, translate returns its input unchanged.
		loadTranslationMap();
		// LAYOUT_STABLE keeps the content layout fixed while system bars change. On API 30 and
		// later, decor fitting is also requested explicitly.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		// A white status bar needs dark icons. The next branch sets the light-status-bar
		// appearance through WindowInsetsController on API 30 and later, and through the older
		// system UI flag below that.
		getWindow().setStatusBarColor(Color.WHITE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowInsetsController insetsController = getWindow().getInsetsController();
			if (insetsController != null) {
				insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS );
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		
		// An empty hook that is called before the defaults below are applied.
		onSetupComplete();
		mainScrollView.setVerticalScrollBarEnabled(false);
		mainScrollView.setHorizontalScrollBarEnabled(false);
		// Both options start enabled for a new post; saveChanges and submitPostAction send these
		// values.
		isCommentsEnabled = true;
		isDownloadEnabled = true;
		isLoading = false;
		// Clears the thumbnail keys left from an earlier session, so uploadThumbnail never picks
		// up a stale path.
		temporaryPrefs.edit().remove("thumbnail_url").commit();
		temporaryPrefs.edit().remove("thumbnailstring").commit();
		{
			// A state list with one empty state matches every state, so the ripple is always the
			// same grey. With null content and mask, the ripple is not bounded to the view. The
			// same setup repeats for four more buttons.
			int[][] states = {
					new int[]{}
			};
			int[] colors = {
					Color.parseColor("#BDBDBD")
			};
			ColorStateList rippleColor = new ColorStateList(states, colors);
			RippleDrawable submitButtonRipple = new RippleDrawable(rippleColor, null, null);
			submitText.setBackground(submitButtonRipple);
		}
		{
			int[][] states = {
					new int[]{}
			};
			int[] colors = {
					Color.parseColor("#BDBDBD")
			};
			ColorStateList rippleColor = new ColorStateList(states, colors);
			RippleDrawable thumbnailPickButtonRipple = new RippleDrawable(rippleColor, null, null);
			thumbnailPickButton.setBackground(thumbnailPickButtonRipple);
		}
		{
			int[][] states = {
					new int[]{}
			};
			int[] colors = {
					Color.parseColor("#BDBDBD")
			};
			ColorStateList rippleColor = new ColorStateList(states, colors);
			RippleDrawable categoryResetButtonRipple = new RippleDrawable(rippleColor, null, null);
			categoryResetButton.setBackground(categoryResetButtonRipple);
		}
		{
			int[][] states = {
					new int[]{}
			};
			int[] colors = {
					Color.parseColor("#BDBDBD")
			};
			ColorStateList rippleColor = new ColorStateList(states, colors);
			RippleDrawable backButtonRipple = new RippleDrawable(rippleColor, null, null);
			backButton.setBackground(backButtonRipple);
		}
		{
			int[][] states = {
					new int[]{}
			};
			int[] colors = {
					Color.parseColor("#BDBDBD")
			};
			ColorStateList rippleColor = new ColorStateList(states, colors);
			RippleDrawable shareButtonRipple = new RippleDrawable(rippleColor, null, null);
			shareButton.setBackground(shareButtonRipple);
		}
		// These strings are only meaningful once they pass through translate with the map loaded
		// above; the anon values use the same input here.
		apiKey = translate("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		restBaseUrl = translate("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// Both tokens come from the "User token" preferences. accessToken is used as the bearer
		// for post reads and writes.
		accessToken = tokenPrefs.getString("access_token", "");
		userToken = tokenPrefs.getString("token", "");
		// The table path is appended to restBaseUrl and then to an id=eq.<key> filter, for example
		// base + table + "?id=eq.42".
		tableName = translate("\u1042\u1008\u1003\u1004\u100f(\u1003\u1004\u1014\u1000\u1008\u100c\u1013");
		anonKey = translate("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		anonBaseUrl = translate("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// Each drawable class's applyStyle takes a radius of 20 or 90 and ends with a fill colour:
		// light grey for the inputs and blue for the action buttons.
		captionEdit.setBackground(new AccentBoxDrawable(this).applyStyle(20, 0, 0, 0xFFECEFF1));
		descriptionEdit.setBackground(new BorderBoxDrawable(this).applyStyle(20, 0, 0, 0xFFECEFF1));
		adsActionButton.setBackground(new FrameBoxDrawable(this).applyStyle(90, 0, 0, 0xFF03A8F4));
		toggleButton.setBackground(new OutlineBoxDrawable(this).applyStyle(90, 0, 0, 0xFF03A8F4));
		plusActionText.setBackground(new TintBoxDrawable(this).applyStyle(90, 0, 0, 0xFF03A8F4));
		// The "edit" extra switches to edit mode. The save layout is disabled, and the form is
		// filled from the extras.
		if (getIntent().hasExtra("edit")) {
			saveButtonLayout.setEnabled(false);
			isEditMode = true;
			// URLs on the storage host go through resolveThumbnailUrl, and all others go through
			// resolveStreamThumbnailUrl. Both swap the host for a proxy value saved in proxyPrefs
			// before Glide loads the image.
			if (getIntent().getStringExtra("thumbnail_url").contains("https://storage.media.example/")) {
				loadImageWithGlide(thumbnailView, "shimmer", resolveThumbnailUrl(getIntent().getStringExtra("thumbnail_url")));
			} else {
				loadImageWithGlide(thumbnailView, "shimmer", resolveStreamThumbnailUrl(getIntent().getStringExtra("thumbnail_url")));
			}
			captionEdit.setText(getIntent().getStringExtra("caption"));
			descriptionEdit.setText(getIntent().getStringExtra("description"));
			postKey = getIntent().getStringExtra("key");
			// Relabels the submit button for edit mode.
			submitText.setText("\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1019\u100a\u103a");
			// Loads the stored post row. postDetailCallback handles the result under the "get"
			// tag.
			fetchPost(getIntent().getStringExtra("key"));
			categoryText.setText("Video category : ".concat(getIntent().getStringExtra("category")));
		} else {
			// In new-post mode the "file" extra is the video URI. The empty-video placeholder is
			// hidden, and playback starts at once.
			if (getIntent().hasExtra("file")) {
				videoView.setVisibility(View.VISIBLE);
				emptyVideoLayout.setVisibility(View.GONE);
				videoFilePath = getIntent().getStringExtra("file");
				videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("file")));
				videoView.start();
			}
			if (getIntent().hasExtra("thumbnail")) {
				// Decodes the thumbnail bitmap at no more than 1024 by 1024, so a large image is
				// not held in memory at full size.
				thumbnailView.setImageBitmap(BitmapLoader.loadBitmap(getIntent().getStringExtra("thumbnail"), 1024, 1024));
			}
			isEditMode = false;
		}
		// "plus" hides the banner and turns ads off. Any other level turns ads on, reports a
		// banner view, and shows the bundled GIF.
		if (getIntent().hasExtra("level")) {
			level = getIntent().getStringExtra("level");
			if (getIntent().getStringExtra("level").equals("plus")) {
				bannerLayout.setVisibility(View.GONE);
				showAds = false;
			} else {
				showAds = true;
				recordBannerView("banner");
				// Load with Glide (handles GIF animation)
				((RequestBuilder) ((RequestBuilder) Glide.with(getApplicationContext()).load("file:///android_asset/adsbanner.gif").placeholder(R.drawable.shimmer)).error(R.drawable.error)).into(adsBannerView);
			}
		}
		if (getIntent().hasExtra("type")) {
			// The string "true" locks the toggle in its "On" state. Any other value hides the
			// category row, and a missing extra changes neither.
			if (getIntent().getStringExtra("type").equals("true")) {
				toggleButton.setEnabled(false);
				toggleButton.setText("On");
			} else {
				categoryLayout.setVisibility(View.GONE);
			}
		}
		// Radius 90 with the light grey fill gives a round pick button. It replaces the ripple set
		// earlier.
		thumbnailPickButton.setBackground(new FillBoxDrawable(this).applyRadiusColor(90, 0xFFECEFF1));
		progressBar.setVisibility(View.GONE);
		// Paints the indeterminate spinner white, so it shows on the coloured publish button.
		setProgressTint(progressBar, "#FFFFFF");
		// Load services.json configuration
		try {
			// services.json holds Base64 text that decryptAes turns into JSON. Any failure while
			// reading, decrypting or parsing is swallowed by the empty catch, and projectId keeps
			// its previous value.
			InputStream inputStream = getAssets().open("services.json");
			String encryptedJson = AppUtils.readStreamToString(inputStream);
			inputStream.close();
			// Get encryption key
			String decryptedJson = decryptAes(encryptedJson, translate("\u1014\u1007\u1004\u1014\u1010\u1000\u1008\u100e\u1006\u1000\u1015\u100e\u1006%%%"));
			// decryptAes reports failure as a string that starts with "Error:", so that prefix is
			// checked before parsing. If "project_id" is missing, String.valueOf turns the null
			// into "null". The same decrypted bytes are then given to ServiceConfigLoader.
			if (!decryptedJson.startsWith("Error:")) {
				// Parse JSON to get config
				projectId = String.valueOf(((HashMap) new Gson().fromJson(decryptedJson, new PostActivityTypeToken(this).getType())).get("project_id"));
				// Hand the decrypted configuration to the loader
				byte[] configBytes = decryptedJson.getBytes("UTF-8");
				ServiceConfigLoader.load(
					new ByteArrayInputStream(configBytes),
					new TokenResponseCallback2(this)
				);
			}
		} catch (Exception e) {
		}
	}
	
	public void onSetupComplete() {
	}
	/**
	 * Scales the view's width from 90% back to full size over 500 ms with a bounce, which gives
	 * click feedback. The height is not animated.
	 */
	public void _bounceclick(final View _view) {
		bounceAnimator.setTarget(_view);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues(0.90f, 1.0f);
		bounceAnimator.setDuration(500);
		bounceAnimator.setInterpolator(new BounceInterpolator());
		bounceAnimator.start();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		// Only 101, the pickImageIntent code, is handled. Any other result code is ignored.
		switch (_requestCode) {
			case 101:
			if (_resultCode == RESULT_OK) {
				// A multi-select returns ClipData, while a single pick returns one URI in getData;
				// both paths are collected into this list.
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							_filePath.add(BitmapLoader.getPath(getApplicationContext(), _item.getUri()));
						}
					} else {
						_filePath.add(BitmapLoader.getPath(getApplicationContext(), _data.getData())); 
					};
				};
				// If _data was null, the list is empty, get(0) throws, and the catch shows the
				// exception message as a toast.
				try {
					final String imagePath = _filePath.get(0);
					// Load image dimensions only
					BitmapFactory.Options opts = new BitmapFactory.Options();
					// Reads only the width and height, without allocating pixels. If decoding
					// fails, both are -1, the ratio is 1.0, and the image is rejected.
					opts.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(imagePath, opts);
					// Examples: 1920/1080 = 1.777 is accepted. 1280/720 is accepted too. 4:3 gives
					// 1.333 and 2560/1080 gives 2.37, and both are rejected.
					float aspectRatio = (float) opts.outWidth / opts.outHeight;
					// Accept only images close to 16:9
					if (aspectRatio >= 1.75f && aspectRatio <= 1.8f) {
						// Save thumbnail to app-specific storage
						String thumbnailDirPath = getExternalFilesDir(null).getAbsolutePath() + "/Media_icon";
						// The folder sits under the app's external files directory, which needs no
						// storage permission, and is created on first use.
						File thumbnailDir = new File(thumbnailDirPath);
						if (!thumbnailDir.exists()) {
							thumbnailDir.mkdirs();
						}
						// The millisecond timestamp keeps each saved thumbnail under a distinct
						// name.
						String fileName = "Thumbnail_" + String.valueOf(System.currentTimeMillis()) + ".webp";
						String savedPath = thumbnailDirPath + "/" + fileName;
						// Compress and save
						Bitmap originalBitmap = BitmapLoader.loadBitmap(imagePath, 1024, 1024);
						FileOutputStream out = new FileOutputStream(savedPath);
						// Re-encodes the downscaled bitmap as WEBP at quality 80, so the uploaded
						// file is smaller than the original.
						originalBitmap.compress(Bitmap.CompressFormat.WEBP, 80, out);
						out.flush();
						out.close();
						// hasThumbnail, thumbnailPath and the preference are set together.
						// saveChanges checks the first two, and uploadThumbnail reads the third.
						hasThumbnail = true;
						thumbnailPath = savedPath;
						thumbnailView.setImageBitmap(originalBitmap);
						temporaryPrefs.edit().putString("thumbnailstring", thumbnailPath).commit();
						publishButton.setEnabled(true);
					} else {
						// A wrong aspect ratio clears the previous choice and disables publishing
						// until a valid image is picked.
						hasThumbnail = false;
						thumbnailPath = "";
						publishButton.setEnabled(false);
						AppUtils.showToast(getApplicationContext(), "\u274c \u1015\u102f\u1036\u1005\u1036\u1019\u1019\u103e\u1014\u103a\u1015\u102b\u104b Thumbnail \u1021\u1010\u103d\u1000\u103a 16:9 \u1015\u102f\u1036\u1005\u1036\u1015\u1032 \u1016\u103c\u1005\u103a\u101b\u1015\u102b\u1019\u100a\u103a\u104b");
					}
				} catch (Exception e) {
					AppUtils.showToast(getApplicationContext(), "Error: " + e.getMessage());
				}
			} else {
				// A cancelled picker also clears the flag, so saveChanges skips the thumbnail
				// step.
				hasThumbnail = false;
			}
			break;
			default:
			break;
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible, so a category chosen on another screen and
		// saved under "category" shows on return.
		if (sharePrefs.contains("category")) {
			category = sharePrefs.getString("category", "");
			categoryText.setText(category);
		}
	}
	public void loadImageWithGlide(ImageView imageView, String placeholder, String imageUrl) {
		// The placeholder is looked up by drawable name. A name that doesn't exist gives id 0. A
		// 10% preview loads first, and then the image is cropped to 640 by 360, which matches the
		// 16:9 thumbnails.
		Glide.with(this).load(imageUrl).placeholder(getResources().getIdentifier(placeholder, "drawable", getPackageName())).thumbnail((float) 0.1).diskCacheStrategy(DiskCacheStrategy.ALL).override((int) 640, (int) 360).centerCrop().into(imageView);
	}
	public void setProgressTint(ProgressBar bar, String color) {
		// SRC_IN keeps the spinner's shape and alpha but replaces its colour.
		bar.getIndeterminateDrawable().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN); 
	}
	
	public void loadPostDetails(final String postId) {
		// Reads one row of the post table by id. The response goes to postLoadCallback under the
		// "Response" tag.
		HashMap<String, Object> headerMap = new HashMap<>();
		headerMap.put("apikey", apiKey);
		headerMap.put("Authorization", "Bearer ".concat(accessToken));
		postLoadRequest.setHeaders(headerMap);
		postLoadRequest.send("GET", restBaseUrl.concat(tableName.concat("?id=eq.".concat(postId))), "Response", postLoadCallback);
	}
	public void recordAdClick(final String adType, final String distId) {
		// Ad events use the anon key as both apikey and bearer, with the user id from the "token"
		// preference. The endpoint path comes from translate.
		headers = new HashMap<>();
		headers.put("apikey", anonKey);
		headers.put("Authorization", "Bearer ".concat(anonKey));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_dist_id", distId);
		params.put("p_user_id", tokenPrefs.getString("token", ""));
		params.put("p_ads_type", adType);
		adsEventRequest.setHeaders(headers);
		adsEventRequest.setBody(params, 1);
		adsEventRequest.send("POST", anonBaseUrl.concat(translate("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017")), "", adsEventCallback);
	}
	public void updatePostSettings(final boolean comment, final boolean download) {
		// Builds a PATCH that sets comment and download on the row whose id matches postKey.
		params = new HashMap<>();
		params.put("id", postKey);
		params.put("comment", comment);
		params.put("download", download);
		// This local variable hides the jsonBody field; the field keeps its last value.
		String jsonBody = new Gson().toJson(params);
		// A new OkHttpClient is created on every call. enqueue runs the request off the main
		// thread, and ThumbnailUploadCallback receives the outcome.
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(restBaseUrl.concat(translate("\u1016\u1003(\u1013\u1004\u1014\u1014\u1008\u100e\u1006").concat("?id=eq.".concat(postKey)))).addHeader("apikey", apiKey).addHeader("Authorization", "Bearer ".concat(accessToken)).addHeader("Content-Type", "application/json").patch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody)).build();
		client.newCall(request).enqueue(new ThumbnailUploadCallback(this));
		// The spinner is hidden as soon as the request is queued, without waiting for the
		// response.
		progressBar.setVisibility(View.GONE);
	}
	
	public void showCustomToast() {
		// Inflates the custom toast layout and uses it as the toast's view. The text and icon are
		// set on that same view after show(), so they still appear.
		LayoutInflater inflater = getLayoutInflater();
		View layout = (View) inflater.inflate(R.layout.toast, null);
		TextView textView = (TextView) layout.findViewById(R.id.toastmsg);
		ImageView imageView = (ImageView) layout.findViewById(R.id.toasticon);
		Toast toast = Toast.makeText(getApplicationContext(), "", 800);
		toast.setView(layout);
		toast.show();
		textView.setText("\u1000\u1014\u103a\u1037\u101e\u1010\u103a\u1001\u103b\u1000\u103a\u1015\u103c\u100a\u103a\u1037\u101e\u103d\u102c\u1038\u101e\u100a\u103a\u104b");
		imageView.setImageResource(R.drawable.ic_share_white_24dp);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Removes "data" from limit_data whenever the screen stops; onDestroy removes it again.
		limitPrefs.edit().remove("data").commit();
		try {
			// Any exception from cancel is ignored, including a NullPointerException when no task
			// has been assigned, so onStop always completes.
			pollTask.cancel();
		} catch (Exception e) {
			// Ignore
		}
	}
	
	public void updateThumbnailUrl(final String url) {
		// Replaces only thumbnail_url on the post row. UploadCallback receives the outcome
		// asynchronously.
		HashMap<String, Object> updateMap = new HashMap<>();
		updateMap.put("id", postKey);
		updateMap.put("thumbnail_url", url);
		String jsonBody = new Gson().toJson(updateMap);
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(restBaseUrl.concat(tableName.concat("?id=eq.".concat(postKey)))).addHeader("apikey", apiKey).addHeader("Authorization", "Bearer ".concat(accessToken)).addHeader("Content-Type", "application/json").patch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody)).build();
		client.newCall(request).enqueue(new UploadCallback(this));
	}
	
	public void showNotification(final String title, final String body) {
		Context context = getApplicationContext();
		// Builds a high-priority notification. Tapping it opens HomeActivity.
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder;
		
		Intent intent = new Intent(this, HomeActivity.class);
		// CLEAR_TOP plus SINGLE_TOP reuses an existing HomeActivity and closes the screens above
		// it, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		// FLAG_IMMUTABLE is required for PendingIntents on API 31 and later; UPDATE_CURRENT
		// refreshes the extras of an existing intent.
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, flags);
		
		// Channels exist from API 26 on. Creating the same channel id again has no further effect,
		// so this is repeated on each call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("my_channel_01", "Default Channel", NotificationManager.IMPORTANCE_HIGH);
			nm.createNotificationChannel(channel);
		}
		
		builder = new NotificationCompat.Builder(context, "my_channel_01")
				.setSmallIcon(R.drawable.ic_share_white_24dp)
				.setContentTitle(title)
				.setContentText(body)
				.setAutoCancel(true)
				.setOngoing(false)
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setContentIntent(contentIntent);
		
		// The fixed id 1 means each new notification replaces the previous one.
		nm.notify(1, builder.build());
	}
	
	public String decryptAes(String input, String key) {
		try {
			// The key's UTF-8 bytes are used directly as the AES key, so they must be 16, 24 or 32
			// bytes long. Any other length throws, and the error string is returned.
			SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
			// ECB mode uses no IV, so only the key is needed to decrypt.
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			// The input is Base64 text. It is decoded before the cipher runs, and the padding is
			// removed by doFinal.
			byte[] decodedValue = Base64.decode(input, Base64.DEFAULT);
			byte[] decryptedValue = cipher.doFinal(decodedValue);
			return new String(decryptedValue, "UTF-8");
		} catch (Exception e) {
			// Failures come back as a value rather than an exception. Callers must test for the
			// "Error:" prefix, as setupWindow does.
			return "Error: " + e.getMessage();
		}
	}
	
	public void fetchPost(final String _key) {
		// The headers carry apiKey and the user's access token. The response goes to
		// postDetailCallback under the "get" tag.
		requestParams = new HashMap<>();
		requestParams.put("apikey", apiKey);
		requestParams.put("Authorization", "Bearer ".concat(accessToken));
		requestParams.put("Content-Type", "application/json");
		postDetailRequest.setHeaders(requestParams);
		// Uses the same translated table path as updatePostSettings, with an id=eq.<key> filter.
		postDetailRequest.send("GET", restBaseUrl.concat(translate("\u1016\u1003(\u1013\u1004\u1014\u1014\u1008\u100e\u1006").concat("?id=eq.".concat(_key))), "get", postDetailCallback);
	}
	
	public String resolveThumbnailUrl(final String url) {
		storedThumbnailUrl = url.replace("https://storage.media.example", proxyPrefs.getString("storage", ""));
		return storedThumbnailUrl;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the key again here, in case the activity is destroyed without onStop running.
		limitPrefs.edit().remove("data").commit();
		// A cancelled Timer cannot take new tasks, so this must run only on destroy.
		timer.cancel();
	}
	
	@Override
	protected void onPostCreate(Bundle _bundle) {
		// Only calls the superclass.
		super.onPostCreate(_bundle);
	}
	
	public boolean isVpnActive() {
		try {
			// A matching interface name counts only while the interface is up. The names can
			// appear anywhere in the interface name, so "ppp0" and "tun0" both match.
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (intf.isUp()) {
					if (intf.getName().contains("tun") || intf.getName().contains("ppp") || intf.getName().contains("pptp")) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the interface list can't be read, the exception is printed and the method reports no
		// VPN.
		return false;
	}
	public String resolveStreamThumbnailUrl(final String _url) {
		thumbnailStreamUrl = _url.replace("https://streamvideo.media.example/", proxyPrefs.getString("thumbnail", "") + "/");
		return thumbnailStreamUrl;
	}
	
	public void showConfirmDialog() {
		// The dialog can't be cancelled, so it closes only through one of the two buttons.
		confirmDialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = (View) inflater.inflate(R.layout.state, null);
		confirmDialog.setView(dialogView);
		TextView yesButton = (TextView) dialogView.findViewById(R.id.yes);
		TextView noButton = (TextView) dialogView.findViewById(R.id.no);
		confirmDialog.setCancelable(false);
		// A transparent window background lets the inflated layout's own shape and corners show.
		confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		confirmDialog.show();
		// The listeners are attached after show(); the button views belong to dialogView, so this
		// still works.
		yesButton.setOnClickListener(new DismissClickListener2(this));
		noButton.setOnClickListener(new ShowLoadingListener(this));
	}
	
	public void updateCategories(final String _categories) {
		// This call and updateAdsStatus and updateUserStatus send apiKey as both the apikey and
		// the bearer, not the user's access token. Each posts one named parameter to a translated
		// endpoint path.
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(apiKey));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_categories", _categories);
		categoryUpdateRequest.setHeaders(headers);
		categoryUpdateRequest.setBody(params, 1);
		categoryUpdateRequest.send("POST", restBaseUrl.concat(translate("\u1012\u1010\u1002*\u1015\u1010\u1013\u1004\u1012\u1014(\u1006\u100c\u100f\u1001\u1000\u100c(\u1002\u1000\u1014\u1004\u1006\u100f\u1012\u1008\u1004\u1013")), "", categoryUpdateCallback);
	}
	
	public void loadTranslationMap() {
		// New maps replace the old ones, so entries from an earlier load are dropped even if
		// reading fails.
		forwardMap = new HashMap<>();
		reverseMap = new HashMap<>();
		try {
			InputStream is = getAssets().open("map.txt");
			
			// available() on an asset stream gives the whole file length, so one read fills the
			// buffer.
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			
			String lines = new String(buffer, "UTF-8");
			
			forwardMap.clear();
			reverseMap.clear();
			
			// Splitting on an optional \r handles both Unix and Windows line endings.
			String[] parts = lines.split("\\r?\\n");
			for (String part : parts) {
				// Lines starting with # and lines without "=" are skipped.
				if (part.contains("=") && !part.startsWith("#")) {
					// The limit of 2 keeps any later "=" inside the value: "a=b=c" gives key "a"
					// and value "b=c".
					String[] keyValue = part.split("=", 2);
					if (keyValue.length == 2) {
						String key = keyValue[0].trim();
						String value = keyValue[1].trim();
						// Entries with an empty key or value after trimming are dropped. A
						// repeated value overwrites the earlier reverse entry, so the last line
						// with that value wins.
						if (!key.isEmpty() && !value.isEmpty()) {
							forwardMap.put(key, value);
							reverseMap.put(value, key);
						}
					}
				}
			}
		} catch (IOException e) {
			// A missing asset only shows a toast; translate then returns strings unchanged.
			AppUtils.showToast(
					getApplicationContext(),
					"Assets Error: map.txt not found!"
			);
		} catch (Exception e) {
			// Any other failure closes this activity and the ones below it in the task.
			finishAffinity();
		}
	}
	public void updateAdsStatus(final String _adsId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(apiKey));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_ads_id", _adsId);
		adsStatusRequest.setHeaders(headers);
		adsStatusRequest.setBody(params, 1);
		adsStatusRequest.send("POST", restBaseUrl.concat(translate("\u1012\u1010\u1002*\u1008\u100e\u1002\u1012\u1004\u100d\u1004\u100e\u1014(\u1000\u1003(\u1002\u100c\u1008\u1002\u100b")), "", adsStatusCallback);
	}
	
	/**
	 * Posts id, download and comment through the same request and callback as fetchPost, but under
	 * the "post" tag. The tag is the only thing that differs between the two uses.
	 */
	public void submitPostAction(final String _key) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("id", _key);
		requestParams.put("download", isDownloadEnabled);
		requestParams.put("comment", isCommentsEnabled);
		postDetailRequest.setHeaders(headers);
		postDetailRequest.setBody(requestParams, 1);
		postDetailRequest.send("POST", restBaseUrl.concat(translate("\u1016\u1003(\u1013\u1004\u1014\u1014\u1008\u100e\u1006")), "post", postDetailCallback);
	}
	
	public void saveChanges() {
		// getStringExtra gives null when the caption extra is absent, and equals(null) is false,
		// so the caption is then always sent.
		if (!captionEdit.getText().toString().equals(getIntent().getStringExtra("caption"))) {
			requestParams = new HashMap<>();
			requestParams.put("id", postKey);
			requestParams.put("caption", captionEdit.getText().toString());
			jsonBody = new Gson().toJson(requestParams);
			OkHttpClient client = new OkHttpClient();
			Request request = new Request.Builder()
					.url(restBaseUrl.concat(tableName.concat("?id=eq.".concat(postKey))))
					.addHeader("apikey", apiKey)
					.addHeader("Authorization", "Bearer ".concat(accessToken))
					.addHeader("Content-Type", "application/json")
					.patch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody))
					.build();
			// Caption and description are separate PATCH calls on separate clients, so they may
			// finish in either order. Each body is serialized before requestParams is reassigned.
			client.newCall(request).enqueue(new TitleUpdateCallback(this));
		};
		if (!descriptionEdit.getText().toString().equals(getIntent().getStringExtra("description"))) {
			requestParams = new HashMap<>();
			requestParams.put("id", postKey);
			requestParams.put("description", descriptionEdit.getText().toString());
			jsonBody = new Gson().toJson(requestParams);
			OkHttpClient client = new OkHttpClient();
			Request request = new Request.Builder()
					.url(restBaseUrl.concat(tableName.concat("?id=eq.".concat(postKey))))
					.addHeader("apikey", apiKey)
					.addHeader("Authorization", "Bearer ".concat(accessToken))
					.addHeader("Content-Type", "application/json")
					.patch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody))
					.build();
			client.newCall(request).enqueue(new DescriptionUpdateCallback(this));
		};
		// The thumbnail step runs only after a valid 16:9 image was picked in this session.
		if (hasThumbnail && !thumbnailPath.equals("")) {
			// If the old thumbnail lives on the storage host, its file is deleted first. Otherwise
			// uploadThumbnail runs directly.
			if (getIntent().getStringExtra("thumbnail_url").contains("https://storage.media.example")) {
				// The file key is the old URL with its host prefix removed. For example,
				// ".../Thumbnail/a.webp" becomes "Thumbnail/a.webp" under the storage zone path.
				String deleteFileName = "https://storage.bunnycdn.com/media-zone/".concat(getIntent().getStringExtra("thumbnail_url").replace("https://storage.media.example/", ""));
				OkHttpClient deleteClient = new OkHttpClient();
				Request deleteRequest = new Request.Builder()
						.url(deleteFileName)
						.delete()
						.addHeader("AccessKey", translate("!\u1004%\u1001\u1005#@\u1047)\u1003\u104b\u1001\u104b)\u104b!#\u1047)%\u104b%!\u1003\u104a\u1002\u1047\u104b\u1048$%)\u104b\u1000\u1005\u1047)\u104b#$$"))
						.build();
				// The DELETE is asynchronous, and any further step after deletion is left to
				// ThumbnailDeleteCallback.
				deleteClient.newCall(deleteRequest).enqueue(new ThumbnailDeleteCallback(this));
			} else {
				uploadThumbnail();
			}
		};
		// Always sent, even when nothing else changed, so the comment and download settings are
		// saved on every save.
		updatePostSettings(isCommentsEnabled, isDownloadEnabled);
	}
	public void recordBannerView(final String adType) {
		// Reported once in setupWindow when ads are shown. It uses the anon key, and the result
		// goes to bannerViewCallback under the "banner" tag.
		headers = new HashMap<>();
		headers.put("apikey", anonKey);
		headers.put("Authorization", "Bearer ".concat(anonKey));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_ad_type", adType);
		params.put("p_user_id", tokenPrefs.getString("token", ""));
		bannerViewRequest.setHeaders(headers);
		bannerViewRequest.setBody(params, 1);
		bannerViewRequest.send("POST", anonBaseUrl.concat(translate("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003")), "banner", bannerViewCallback);
	}
	
	// Maps each character back through the reverse lookup table loaded from map.txt
	public String translate(final String input) {
		// Each character is looked up as a one-character string, so only map.txt values of exactly
		// one character can ever match. Example: with the line "a=x", translate("xyx") returns
		// "aya", because "y" has no entry and is kept.
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			String character = String.valueOf(input.charAt(i));
			if (reverseMap.containsKey(character)) {
				result.append(reverseMap.get(character));
			} else {
				result.append(character);
			}
		}
		return result.toString();
	}
	/**
	 * Creates a video entry in a video library. The library id and access key both come from
	 * translate, and the response goes to createVideoCallback.
	 */
	public void createBunnyVideo() {
		headers = new HashMap<>();
		headers.put("AccessKey", translate("$\u1004\u1049\u1003\u1003\u104b@@)\u1005\u1001@\u104a)\u104b\u1004\u104b\u1000)\u1001%\u1005@\u1001@#\u1002%%@\u104b)\u1001%\u1002\u104a)\u104b\u1005@\u1002"));
		params = new HashMap<>();
		// The title is "video" plus the current milliseconds plus ".mp4", for example
		// "video1700000000000.mp4".
		params.put("title", "video".concat(String.valueOf(System.currentTimeMillis()).concat(".mp4")));
		createVideoRequest.setHeaders(headers);
		createVideoRequest.setBody(params, 1);
		createVideoRequest.send("POST", "https://video.bunnycdn.com/library/".concat(translate(" @\u1049\u104a\u104a\u1048%").concat("/videos")), "", createVideoCallback);
	}
	
	public void uploadThumbnail() {
		try {
			// The spinner is shown before the background thread starts. The catch hides it again
			// if preparing the upload fails.
			progressBar.setVisibility(View.VISIBLE);
			// Reads the path saved by onActivityResult. If it is empty, getLastPathSegment is
			// null, concat throws, and the catch shows an error toast.
			String filePath = temporaryPrefs.getString("thumbnailstring", "");
			// Uploaded files go under a "Thumbnail/" folder and keep the local file name, e.g.
			// "Thumbnail/Thumbnail_1700000000000.webp".
			String fileName = "Thumbnail/".concat(Uri.parse(filePath).getLastPathSegment());
			String storageZoneName = translate("\u1003\u100c\u1008\u1014\u1004");
			String accessKey = translate("!\u1004%\u1001\u1005#@\u1047)\u1003\u104b\u1001\u104b)\u104b!#\u1047)%\u104b%!\u1003\u104a\u1002\u1047\u104b\u1048$%)\u104b\u1000\u1005\u1047)\u104b#$$");
			String baseUrl = translate("\u1007\u1014\u1014\u1010\u1013&**\u1013\u1014\u100f\u1012\u1000\u1006\u1004^\u1003\u100c\u1008\u1014\u1004\u1000\u1010\u1010^\u1018\u1019\u101a*");
			String uploadUrl = "https://storage.bunnycdn.com/" + storageZoneName + "/" + fileName;
			
			// The upload runs on its own thread so network I/O stays off the main thread.
			// UploadTask receives the file, target URL, key, public base URL and remote name.
			new Thread(new UploadTask(this, filePath, uploadUrl, accessKey, baseUrl, fileName)).start();
		} catch (Exception e) {
			AppUtils.showToast(getApplicationContext(), "\u274c Error " + e.getMessage());
			progressBar.setVisibility(View.GONE);
		}
	}
	
	public void updateUserStatus(final String _userId) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(apiKey));
		headers.put("Content-Type", "application/json");
		params = new HashMap<>();
		params.put("p_user_id", _userId);
		userUpdateRequest.setHeaders(headers);
		userUpdateRequest.setBody(params, 1);
		// The result goes to userUpdateCallback with an empty tag, like the other parameterised
		// POST calls in this class.
		userUpdateRequest.send("POST", restBaseUrl.concat(translate("\u1012\u1010\u1002*\u100c\u1008\u100d\u1008\u1014(\u1010\u100f\u1013\u1014(\u1014\u1008\u1002\u100b\u1004\u1014\u1013")), "", userUpdateCallback);
	}
	
}
