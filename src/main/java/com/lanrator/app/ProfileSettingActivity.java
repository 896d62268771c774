/*
 * Runs the profile and settings screen. onCreate binds the views and attaches the listener and
 * callback objects. setupUi then runs at once if both storage permissions are already held, or
 * later from onRequestPermissionsResult. setupUi loads a character table from assets first,
 * because decodeText needs it to produce the keys and endpoints, then fills the screen from
 * several SharedPreferences files and starts the REST calls. Most requests go through an
 * ApiRequest paired with its own ApiCallback; the profile-photo write uses OkHttp directly. A
 * picked image returns in onActivityResult, is cropped to a circle, saved as WebP and handed to a
 * timer task that runs one second later.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Fields without private are reachable from other classes in the package, which includes the
 * listener and callback classes that initViews constructs with this activity.
 */
public class ProfileSettingActivity extends AppCompatActivity {
	/**
	 * Holds the same value as the literal 101 that onActivityResult compares against for the
	 * picker result, so the two must stay equal.
	 */
	public final int requestCode = 101; 
	
	private CardView rootCard; 

	private ScrollView scrollView; 
	private LinearLayout headerLayout; 
	private ImageView photoImage; 	private TextView headerTitle; 
	private LinearLayout contentLayout; 
	private RelativeLayout bannerLayout; 
	ProgressBar progressBar; 	private LinearLayout emailRowLayout; 
	private TextView emailLabel; 
	private LinearLayout tokenRowLayout; 
	private LinearLayout nameRowLayout; 
	private LinearLayout settingRowLayout1; 
	private LinearLayout shareRowLayout; 
	private LinearLayout referralRowLayout; 
	ImageView bannerAdImage; 
	private LinearLayout logoutRowLayout; 
	LinearLayout premiumRowLayout; 
	private LinearLayout settingRowLayout2; 
	private LinearLayout settingRowLayout3; 
	private LinearLayout deleteRowLayout; 
	private LinearLayout supportRowLayout; 
	private LinearLayout mrcRowLayout; 
	private CardView nameCard; 
	private TextView saveNameLabel; 
	ImageView avatarImage; 
	private ImageView editAvatarImage; 
	private CardView nameInputCard; 	EditText nameEditText; 
	private ImageView copyTokenImage; 
	private ImageView shareImage; 
	private CardView emailCard; 
	private TextView emailValueText; 
	private ImageView copyEmailImage; 
	private CardView tokenCard; 
	private TextView tokenValueText;  
	private CardView linkCard; 
	private ImageView copyLinkImage; 
	private ImageView shareLinkImage; 
	private CardView linkCard2; 
	TextView linkValueText; 
	private ImageView openLinkImage; 
	private CardView premiumCard; 	TextView premiumValueText; 
	private CardView premiumActionCard; 
	ImageView premiumIconImage; 
	private ImageView supportImage; 
	private CardView dataCard; 
	private TextView dataLabel; 
	private CardView dataActionCard; 
	private ImageView dataIconImage; 
	private ImageView backImage; 
	private CardView adsCard; 	TextView adsValueText; 	private CardView adsActionCard; 
	ImageView adsIconImage; 
	ImageView refreshImage; 
	private CardView notifyCard; 
	private TextView notifyLabel; 
	Switch notifySwitch; 	private ImageView notifyIconImage; 	private CardView convertCard; 
	private TextView convertLabel; 
	private Switch convertSwiiitch; 
	private ImageView convertIconImage; 
	private CardView themeCard; 
	private TextView themeLabel; 
	private CardView languageCard; 
	private ImageView languageIconImage; 
	private ImageView languageArrowImage; 
	private CardView versionCard; 
	private TextView versionLabel; 
	private CardView rateCard; 
	private ImageView rateIconImage; 
	private ImageView rateArrowImage; 
	private TextView rateLabel; 
	ImageView mrcAdImage; 
	private LinearLayout footerLayout; 
	private TextView logoutLabel; 
	private SharedPreferences userPrefs; 
	SharedPreferences settingPrefs; 
	SharedPreferences namePrefs; 
	private SharedPreferences premiumPrefs; 
	private SharedPreferences proxyPrefs; 
	private SharedPreferences lPrefs; 
	SharedPreferences dataSharePrefs; 
	SharedPreferences analysisPrefs; 
	/**
	 * A single timer runs both the banner reveal task and the icon upload task. onDestroy cancels
	 * it, and scheduling on a cancelled java.util.Timer throws IllegalStateException.
	 */
	private Timer timer = new Timer(); 
	
	/**
	 * Each ApiRequest below is paired with the ApiCallback of the same prefix. initViews creates
	 * both halves, and each send call passes its own pair's callback.
	 */
	SharedPreferences profilePrefs; 	private ApiRequest adEventRestClient; 
	private ApiCallback adEventRestCallback; 
	private ApiRequest profileRestClient; 
	private ApiCallback profileRestCallback; 
	private ApiRequest adRestClient; 
	private ApiCallback adRestCallback; 
	private ApiRequest videoRestClient; 
	private ApiCallback videoRestCallback; 
	private ApiRequest userRestClient; 
	private ApiCallback userRestCallback; 
	private ApiRequest adCountRestClient; 
	private ApiCallback adCountRestCallback; 
	
	private TimerTask bannerTask; 
	private TimerTask iconTask; 
	
	private AlertDialog.Builder dialogBuilder; 
	/**
	 * These three are filled by setupUi from decodeText output and stay empty until it runs.
	 */
	String apiKey = ""; 
	String restBaseUrl = ""; 
	String restTablePath = ""; 
	/**
	 * photoFilePath and iconFileName are set by onActivityResult for each pick, before the upload
	 * task is scheduled.
	 */
	String photoFilePath = ""; 
	String userToken = ""; 	private double balance = 0.0; 
	String iconFileName = ""; 
	/**
	 * isUploading starts false and is not set anywhere in this class.
	 */
	boolean isUploading = false; 	ArrayList<HashMap<String, Object>> imageList = new ArrayList<>(); 
	HashMap<String, Object> userParams = new HashMap<>(); 
	HashMap<String, Object> queryParams = new HashMap<>(); 
	HashMap<String, Object> resultParams = new HashMap<>(); 
	/**
	 * Each request method assigns a new map to these fields rather than clearing them. A map
	 * already handed to setHeaders or setBody is therefore never changed by a later call from this
	 * class.
	 */
	private HashMap<String, Object> headerParams = new HashMap<>(); 
	private HashMap<String, Object> adParams = new HashMap<>(); 
	private HashMap<String, Object> profileParams = new HashMap<>(); 
	private HashMap<String, Object> emptyParams = new HashMap<>(); 
	
	/**
	 * initViews configures this intent for any image type with multiple selection allowed.
	 * onActivityResult accepts both the ClipData form of the result and a single data Uri.
	 */
	Intent pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT); 
	/**
	 * Created once with the activity. getTimeInMillis returns that instant, and onActivityResult
	 * uses it as the file-name timestamp.
	 */
	AlertDialog dialog; 	private Calendar calendar = Calendar.getInstance(); 
	
	private boolean readyFlag = false; 	private boolean pendingFlag = false; 
	/**
	 * bounceAnimator is one animator shared by every _bounceclick call; each call retargets and
	 * restarts it.
	 */
	boolean extraFlag = false; 	private ObjectAnimator bounceAnimator = new ObjectAnimator(); 	private String charMapKey = ""; 	String accessToken = ""; 	private ArrayList<String> permissionList = new ArrayList<>(); 	String extraKey = ""; 	String extraValue = ""; 	String storageKey = "";  	String bannerApiKeyCache = ""; 	private String adsApiKey = ""; 	String adTypeCode = ""; 	String adTypeKey = ""; 	private String adsBaseUrl = ""; 	
	private double ratio = 0.0d; 	String uploadKey = ""; 	String storagePath = ""; 
	
	/**
	 * resolvedProfileUrl keeps the last value returned by resolveProfileUrl.
	 */
	private String resolvedProfileUrl = ""; 
	String requestBody = ""; 
	String requestUrl = ""; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile);
		// profile also holds the video feed's tree under this one.
		findViewById(R.id.rootLayout).setVisibility(View.GONE);
		// Views and listeners must exist before setupUi reads these fields. They are bound even
		// while permissions are still pending.
		initViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		// The check is against DENIED for each permission, so the direct path needs both
		// permissions held. If either one is denied, the request branch runs instead.
		if ((ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED) && (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED)) {
			setupUi();
		} else {
			// onRequestPermissionsResult handles request code 1000 and calls setupUi from there.
			ActivityCompat.requestPermissions(this, new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
		}
	}

	/**
	 * Binds views, opens the preference files, creates the clients and attaches listeners and
	 * callbacks. It reads no stored values, so it can run before permissions are settled.
	 */
	private void initViews(Bundle savedInstanceState) {
		rootCard = findViewById(R.id.parent_cv);
		scrollView = findViewById(R.id.content_sv);
		headerLayout = findViewById(R.id.linear_header);
		photoImage = findViewById(R.id.profile_iv);
		headerTitle = findViewById(R.id.prtext_tv);
		contentLayout = findViewById(R.id.primary_li);
		bannerLayout = findViewById(R.id.relative1);
		progressBar = findViewById(R.id.progressbar1);
		emailRowLayout = findViewById(R.id.user_setting_details);
		emailLabel = findViewById(R.id.des_tv);
		tokenRowLayout = findViewById(R.id.linear_setting_more_details_login);
		nameRowLayout = findViewById(R.id.user_header_details);
		settingRowLayout1 = findViewById(R.id.setting_li_3);
		shareRowLayout = findViewById(R.id.names_li);
		referralRowLayout = findViewById(R.id.setting_ref_rl);
		bannerAdImage = findViewById(R.id.dliteAds_img);
		logoutRowLayout = findViewById(R.id.setting_li);
		premiumRowLayout = findViewById(R.id.linear_coin);
		settingRowLayout2 = findViewById(R.id.setting_li1);
		settingRowLayout3 = findViewById(R.id.setting_li1_b);
		deleteRowLayout = findViewById(R.id.setting_nm_logout_rl);
		supportRowLayout = findViewById(R.id.setting_nm_s_rl);
		mrcRowLayout = findViewById(R.id.mrcAd_ln);
		nameCard = findViewById(R.id.user_setting_h_details);
		saveNameLabel = findViewById(R.id.setting_nm_tv);
		avatarImage = findViewById(R.id.ph_str);
		editAvatarImage = findViewById(R.id.setting_ph_iv);
		nameInputCard = findViewById(R.id.setting_nm_details);
		nameEditText = findViewById(R.id.setting_nm_et);
		copyTokenImage = findViewById(R.id.setting_token_copy_img);
		shareImage = findViewById(R.id.imageView);
		emailCard = findViewById(R.id.setting_email__s_details);
		emailValueText = findViewById(R.id.setting_email_tv);
		copyEmailImage = findViewById(R.id.setting_email_copy_img);
		tokenCard = findViewById(R.id.setting_s_token_details);
		tokenValueText = findViewById(R.id.sSetting_token_tv);
		linkCard = findViewById(R.id.setting_link_s_details);
		copyLinkImage = findViewById(R.id.setting_link_copy_img);
		shareLinkImage = findViewById(R.id.setting_link_share_img);
		linkCard2 = findViewById(R.id.setting_link_s_details1);
		linkValueText = findViewById(R.id.sSetting_link_tv);
		openLinkImage = findViewById(R.id.setting_web_p_img);
		premiumCard = findViewById(R.id.linear_setting_subscribe);
		premiumValueText = findViewById(R.id.setting_start_tv);
		premiumActionCard = findViewById(R.id.linear_setting_dliteStart);
		premiumIconImage = findViewById(R.id.dimg);
		supportImage = findViewById(R.id.soimg);
		dataCard = findViewById(R.id.linear_data_use);
		dataLabel = findViewById(R.id.setting_data_tv);
		dataActionCard = findViewById(R.id.linear_data_use_yes_no);
		dataIconImage = findViewById(R.id.setting_data_use_img);
		backImage = findViewById(R.id.setting_back_img);
		adsCard = findViewById(R.id.setting_show_s_details);
		adsValueText = findViewById(R.id.setting_show_adds_tv);
		adsActionCard = findViewById(R.id.setting_show_adds_s);
		adsIconImage = findViewById(R.id.setting_adds_img);
		refreshImage = findViewById(R.id.rfimg);
		notifyCard = findViewById(R.id.setting_msg_details);
		notifyLabel = findViewById(R.id.setting_msg_tv);
		notifySwitch = findViewById(R.id.setting_msg_show_hide_sw);
		notifyIconImage = findViewById(R.id.setting_msg_img);
		convertCard = findViewById(R.id.setting_show_cn_s);
		convertLabel = findViewById(R.id.setting_cn_tv);
		convertSwiiitch = findViewById(R.id.setting_cn_rate_sw);
		convertIconImage = findViewById(R.id.setting_cn_img_1);
		themeCard = findViewById(R.id.theme_s);
		themeLabel = findViewById(R.id.setting_theme_tv);
		languageCard = findViewById(R.id.theme_s_2);
		languageIconImage = findViewById(R.id.setting_language_img);
		languageArrowImage = findViewById(R.id.setting_lg_img);
		versionCard = findViewById(R.id.setting_ver_s_details);
		versionLabel = findViewById(R.id.setting_ver_tv);
		rateCard = findViewById(R.id.setting_ver_s_details_2);
		rateIconImage = findViewById(R.id.setting_rate_img);
		rateArrowImage = findViewById(R.id.rateimg);
		rateLabel = findViewById(R.id.setting_rate_tv);
		mrcAdImage = findViewById(R.id.mAdimg);
		footerLayout = findViewById(R.id.setting_logout_rl);
		logoutLabel = findViewById(R.id.logout_tv);
		
		pickImageIntent.setType("image/*"); 
		// Multiple selection is allowed, but onActivityResult decodes only the first returned
		// item.
		pickImageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); 
		// All files are opened in private mode. setupUi and onStart read their values later.
		namePrefs = getSharedPreferences("Name_share", Context.MODE_PRIVATE); 
		settingPrefs = getSharedPreferences("setting", Context.MODE_PRIVATE); 
		userPrefs = getSharedPreferences("User token", Context.MODE_PRIVATE); 
		// Each request method below sets headers and body on its own instance before calling send.
		videoRestClient = new ApiRequest(this); 
		profilePrefs = getSharedPreferences("p", Context.MODE_PRIVATE); 
		analysisPrefs = getSharedPreferences("data analysis", Context.MODE_PRIVATE); 
		userRestClient = new ApiRequest(this); 
		dataSharePrefs = getSharedPreferences("data share", Context.MODE_PRIVATE); 
		dialogBuilder = new AlertDialog.Builder(this); 
		adRestClient = new ApiRequest(this); 
		adEventRestClient = new ApiRequest(this); 
		premiumPrefs = getSharedPreferences("Premium share", Context.MODE_PRIVATE); 
		proxyPrefs = getSharedPreferences("Proxy_link", Context.MODE_PRIVATE); 
		lPrefs = getSharedPreferences("L", Context.MODE_PRIVATE); 
		profileRestClient = new ApiRequest(this); 
		adCountRestClient = new ApiRequest(this); 
		
		photoImage.setOnClickListener(new PlaceholderClickListener(this));
		
		shareRowLayout.setOnLongClickListener(new CopyLongClickListener2(this));
		
		referralRowLayout.setOnClickListener(new ReferralClickListener(this));
		
		bannerAdImage.setOnClickListener(new ThemeClickListener(this));
		
		logoutRowLayout.setOnClickListener(new LogoutClickListener(this));
		
		premiumRowLayout.setOnClickListener(new PremiumClickListener(this));
		
		deleteRowLayout.setOnClickListener(new IncomeClickListener(this));
		
		supportRowLayout.setOnClickListener(new SupportClickListener(this));
		
		saveNameLabel.setOnClickListener(new SaveNameClickListener(this));
		
		nameEditText.setOnEditorActionListener(new ProfileSettingWrapper(this));
		
		editAvatarImage.setOnClickListener(new EditAvatarClickListener(this));
		
		copyTokenImage.setOnClickListener(new CopyClickListener(this));
		
		shareLinkImage.setOnClickListener(new ShareLinkClickListener(this));
		
		supportImage.setOnClickListener(new MonetizationButtonClickListener(this));
		
		backImage.setOnClickListener(new BackClickListener(this));
		
		refreshImage.setOnClickListener(new RegionClickListener(this));
		
		// notifySwitch gets both a click listener and a checked-change listener. setChecked in
		// setupUi fires only the checked-change one, after this wiring is in place.
		notifySwitch.setOnClickListener(new NoOpClickListener4(this));
		notifySwitch.setOnCheckedChangeListener(new ToastRewardCheckListener(this));
		// convertSwiiitch has the same pairing, so its checked-change listener also fires when
		// setupUi sets the initial state.
		convertSwiiitch.setOnClickListener(new ConvertClickListener(this));
		convertSwiiitch.setOnCheckedChangeListener(new ConvertCheckListener(this));
		themeCard.setOnClickListener(new SettingClickListener(this));
		
		languageArrowImage.setOnClickListener(new RedeemCodeClickListener(this));
		
		rateArrowImage.setOnClickListener(new MonetizationRequestClickListener(this));
		
		mrcAdImage.setOnClickListener(new BannerLinkClickListener(this));
		
		logoutLabel.setOnClickListener(new LogoutDialogClickListener(this));
		
		// The callbacks are assigned before initViews returns. setupUi, which makes the first send
		// calls, runs only after that.
		videoRestCallback = new ProfileNameResponseCallback(this);
		userRestCallback = new RegionResponseCallback(this);
		adRestCallback = new BannerResponseCallback(this);
		adEventRestCallback = new EmptyResponseCallback3(this);
		profileRestCallback = new MonetizationStatusCallback(this);
		adCountRestCallback = new NoOpResponseCallback2(this);
	}

	/**
	 * The order of steps matters here. loadCharMap must run before the first decodeText call, and
	 * the keys and URLs must be decoded before ensureUserRecord, loadUserStatus, loadVideos and
	 * recordAdView use them.
	 */
	private void setupUi() {
		getWindow().setStatusBarColor(0xFFFFFFFF); 
		// API 30 and above set dark status-bar icons through WindowInsetsController; older
		// versions use the light-status-bar flag on the decor view.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowInsetsController controller = getWindow().getInsetsController();
			if (controller != null) {
				controller.setSystemBarsAppearance(
						WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
						WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
			}
		} else {				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// ORs LAYOUT_STABLE into the current flags, so the light-status-bar flag set on older
		// versions is kept rather than replaced.
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE); 
		
		// On API 30 and above this keeps the content laid out inside the system bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootCard.setFitsSystemWindows(true);
		// Must come before the decodeText calls further down. Without the table, decodeText
		// returns its input unchanged.
		loadCharMap();
		
		scrollView.setVerticalScrollBarEnabled(false); 
		scrollView.setHorizontalScrollBarEnabled(false); 
		
		// Builds a two-colour diagonal gradient, top-left to bottom-right, with square corners and
		// a zero-width stroke, as the footer background.
		final int[] gradientColors = new int[] {Color.parseColor("#FF009B"),Color.parseColor("#4C00FF")}; 
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, gradientColors); 
		gradientDrawable.setCornerRadii(new float[] {0, 0, 0, 0, 0, 0, 0, 0}); 
		gradientDrawable.setStroke(0, Color.parseColor("#000000")); 
		footerLayout.setElevation(0f); 
		footerLayout.setBackground(gradientDrawable); 
		
		nameEditText.setSingleLine(true); 
		emailValueText.setText(userPrefs.getString("email", "")); 
		tokenValueText.setText(userPrefs.getString("token", "")); 
		// With no stored token, the link text ends at the trailing slash.
		linkValueText.setText("https://app.example/link/user/".concat(userPrefs.getString("token", ""))); 
		// A one-entry state list with an empty state set matches every state, so the ripple is
		// always grey. Null content and null mask give the view no fill of its own, only the touch
		// ripple. The view's previous background is replaced, unlike _rippect, which keeps it.
		int[][] editAvatarStates = {
			new int[]{}
		};
		int[] editAvatarColors = { Color.parseColor("#BDBDBD") };
		ColorStateList editAvatarRippleColor = new ColorStateList(editAvatarStates, editAvatarColors);
		RippleDrawable editAvatarRipple = new RippleDrawable(editAvatarRippleColor, null, null);
		editAvatarImage.setBackground(editAvatarRipple);
	
		// Repeats the grey ripple for the copy-token icon.
		int[][] copyTokenStates = {
			new int[]{}
		};
		int[] copyTokenColors = { Color.parseColor("#BDBDBD") };
		ColorStateList copyTokenRippleColor = new ColorStateList(copyTokenStates, copyTokenColors);
		RippleDrawable copyTokenRipple = new RippleDrawable(copyTokenRippleColor, null, null);
		copyTokenImage.setBackground(copyTokenRipple);
	
		// Repeats the grey ripple for the header photo.
		int[][] profilePhotoStates = {
			new int[]{}
		};
		int[] profilePhotoColors = { Color.parseColor("#BDBDBD") };
		ColorStateList profilePhotoRippleColor = new ColorStateList(profilePhotoStates, profilePhotoColors);
		RippleDrawable profilePhotoRipple = new RippleDrawable(profilePhotoRippleColor, null, null);
		photoImage.setBackground(profilePhotoRipple);
	
		// Repeats the grey ripple for the logout text.
		int[][] logoutLabelStates = {
			new int[]{}
		};
		int[] logoutLabelColors = { Color.parseColor("#BDBDBD") };
		ColorStateList logoutLabelRippleColor = new ColorStateList(logoutLabelStates, logoutLabelColors);
		RippleDrawable logoutLabelRipple = new RippleDrawable(logoutLabelRippleColor, null, null);
		logoutLabel.setBackground(logoutLabelRipple);
	
		// Repeats the grey ripple for the back icon.
		int[][] backStates = {
			new int[]{}
		};
		int[] backColors = { Color.parseColor("#BDBDBD") };
		ColorStateList backRippleColor = new ColorStateList(backStates, backColors);
		RippleDrawable backRipple = new RippleDrawable(backRippleColor, null, null);
		backImage.setBackground(backRipple);
	
		// Repeats the grey ripple for the refresh icon.
		int[][] refreshStates = {
			new int[]{}
		};
		int[] refreshColors = { Color.parseColor("#BDBDBD") };
		ColorStateList refreshRippleColor = new ColorStateList(refreshStates, refreshColors);
		RippleDrawable refreshRipple = new RippleDrawable(refreshRippleColor, null, null);
		refreshImage.setBackground(refreshRipple);
	
		// Repeats the grey ripple for the share-link icon.
		int[][] shareLinkStates = {
			new int[]{}
		};
		int[] shareLinkColors = { Color.parseColor("#BDBDBD") };
		ColorStateList shareLinkRippleColor = new ColorStateList(shareLinkStates, shareLinkColors);
		RippleDrawable shareLinkRipple = new RippleDrawable(shareLinkRippleColor, null, null);
		shareLinkImage.setBackground(shareLinkRipple);
	
		// Repeats the grey ripple for the language arrow.
		int[][] languageStates = {
			new int[]{}
		};
		int[] languageColors = { Color.parseColor("#BDBDBD") };
		ColorStateList languageRippleColor = new ColorStateList(languageStates, languageColors);
		RippleDrawable languageRipple = new RippleDrawable(languageRippleColor, null, null);
		languageArrowImage.setBackground(languageRipple);
	
		// Repeats the grey ripple for the rate arrow.
		int[][] rateStates = {
			new int[]{}
		};
		int[] rateColors = { Color.parseColor("#BDBDBD") };
		ColorStateList rateRippleColor = new ColorStateList(rateStates, rateColors);
		RippleDrawable rateRipple = new RippleDrawable(rateRippleColor, null, null);
		rateArrowImage.setBackground(rateRipple);

		// Repeats the grey ripple for the support icon.
		int[][] supportStates = {
			new int[]{}
		};
		int[] supportColors = { Color.parseColor("#BDBDBD") };
		ColorStateList supportRippleColor = new ColorStateList(supportStates, supportColors);
		RippleDrawable supportRipple = new RippleDrawable(supportRippleColor, null, null);
		supportImage.setBackground(supportRipple);

		// The default drawable is set first, so the avatar is not blank when no Profile key
		// exists.
		avatarImage.setImageResource(R.drawable.profile); 
		// There are three cases. With no key, the default stays. An empty string sets the default
		// again. Any other value is loaded by Glide after resolveProfileUrl rewrites its host.
		if (profilePrefs.contains("Profile")) {
			if (profilePrefs.getString("Profile", "").equals("")) {
				avatarImage.setImageResource(R.drawable.profile); 
			} else {
				
				// Glide is given the application context, so the load is tied to the app rather
				// than this activity's lifecycle. The profile drawable shows while loading, and
				// main shows if the load fails.
				Glide.with(getApplicationContext())
					.load(resolveProfileUrl(profilePrefs.getString("Profile", "")))
					.placeholder(R.drawable.profile)
					.error(R.drawable.main)
					.into(avatarImage);
			}
		}
		// Only the key's presence is tested, not its value. A stored toast_reward of any value
		// turns the switch off; if the key is absent, the switch is on.
		if (settingPrefs.contains("toast_reward")) {
			notifySwitch.setChecked(false);
		} else {
			notifySwitch.setChecked(true);
		}
		// The opposite sense from the switch above: the presence of convert turns this switch on.
		if (settingPrefs.contains("convert")) {
			convertSwiiitch.setChecked(true);
		} else {
			convertSwiiitch.setChecked(false);
		}
		// apiKey and adsApiKey are decoded from identical input, as are restBaseUrl and
		// adsBaseUrl, so each pair holds the same value.
		apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		restBaseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		restTablePath = decodeText("\u1041\u1013\u1004\u1012 \u101e\u1000\u1014\u1000");
		// Both are empty strings when nothing is stored, and the requests below then carry an
		// empty id or bearer.
		userToken = userPrefs.getString("token", ""); 
		accessToken = userPrefs.getString("access_token", ""); 
		
		adsApiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$"); 
		adsBaseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		
		// ensureUserRecord posts the token, and profileRestCallback handles the reply.
		ensureUserRecord(userPrefs.getString("token", "")); 
		loadUserStatus(); 
		// A stored name fills the field; without one, loadVideos asks the server. onStart runs
		// after this and calls loadVideos again in either case.
		if (namePrefs.contains("name")) {
			nameEditText.setText(namePrefs.getString("name", ""));
		} else {
			loadVideos(); 
		}
		progressBar.setVisibility(View.GONE); 
		// Ads show only when a level is stored and it is not plus. A missing level hides both ad
		// views, just as plus does.
		if (!premiumPrefs.contains("level") || premiumPrefs.getString("level", "").equals("plus")) {
			bannerAdImage.setVisibility(View.GONE); 
			mrcRowLayout.setVisibility(View.GONE); 
		} else {
			Glide.with(getApplicationContext()).load("file:///android_asset/adsbanner.gif").placeholder(R.drawable.loading).error(R.drawable.main).into(bannerAdImage); 
			// Each ad view that is shown posts its own view record, one for banner and one for
			// mrc, through the same adRestClient.
			recordAdView("banner"); 
			Glide.with(getApplicationContext())
				.load("file:///android_asset/adsmrc.gif")
				.placeholder(R.drawable.loading)
				.error(R.drawable.main)
				.into(mrcAdImage); 
			recordAdView("mrc"); 
				
		}
		
	}

	
	/**
	 * Animates only scaleX, from 0.9 to 1.0 over 500 ms with bounce easing. A call while an
	 * animation is running moves the shared animator to the new view and restarts it.
	 */
	public void _bounceclick(final View _view) {
		bounceAnimator.setTarget(_view); 
		bounceAnimator.setPropertyName("scaleX"); 
		bounceAnimator.setFloatValues(0.9f, 1.0f); 
		bounceAnimator.setDuration(500); 
		bounceAnimator.setInterpolator(new BounceInterpolator()); 
		bounceAnimator.start(); 
	}
	
	
	/**
	 * INVISIBLE hides the view but keeps its layout space. ViewShowTimerTask runs 1000 ms later on
	 * the timer's background thread. bannerTask keeps only the most recent task.
	 */
	public void _direct_DLite_banner(final View _view) {
		_view.setVisibility(View.INVISIBLE); 
		bannerTask = new ViewShowTimerTask(this, _view); 
		timer.schedule(bannerTask, (int)(1000)); 
	}
	
	/**
	 * The current background is copied through its ConstantState and used as the ripple's content,
	 * so the view keeps its look and the grey ripple draws over it. A view with no background gets
	 * a transparent one.
	 */
	public void _rippect(final View _view) {
		int[][] states = {
			new int[]{}
		};
		int[] colors = { Color.parseColor("#BDBDBD") };
		ColorStateList rippleColor = new ColorStateList(states, colors);
		Drawable content = (_view.getBackground() != null) ? 
			_view.getBackground().getConstantState().newDrawable() : 
			new ColorDrawable(Color.TRANSPARENT);
		RippleDrawable ripple = new RippleDrawable(rippleColor, content, null);
		_view.setBackground(ripple);
	}
	
	
	/**
	 * asContext returns its argument unchanged; loadThemedImage passes this activity through it.
	 */
	public android.content.Context asContext(android.content.Context a){return a;}

	/**
	 * GETs the rows of restTablePath whose id equals userToken, with the token appended as is and
	 * not URL-encoded. Unlike the POST methods, the bearer here is accessToken rather than the
	 * key. videoRestCallback receives the reply, and "Video" is passed as the third send argument.
	 */
	public void loadVideos() {
		HashMap<String, Object> headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		videoRestClient.setHeaders(headers);
		videoRestClient.send("GET", restBaseUrl + restTablePath + "?id=eq." + userToken, "Video", videoRestCallback);
	}

	/**
	 * Loads path as the main image, with the drawable resource named prefix as a thumbnail request
	 * that can show first. getIdentifier returns 0 when no drawable has that name. fitCenter
	 * scales the result to fit inside the view.
	 */
	public void loadThemedImage(final ImageView imageView, final String prefix, final String path) {
		RequestManager fileLoader = Glide.with(asContext(this));
		RequestBuilder<Drawable> requestBuilder = 
			fileLoader.load(path);
		RequestManager themedLoader = Glide.with(asContext(this));
		int drawableId = asContext(this).getResources().getIdentifier(prefix, "drawable", asContext(this).getPackageName());
		RequestBuilder<Drawable> themedBuilder = themedLoader.load(Integer.valueOf(drawableId));
		requestBuilder = requestBuilder.thumbnail(themedBuilder);
		requestBuilder.fitCenter().into(imageView);
	}

	/**
	 * POSTs the JSON object {id, Profile} to restTablePath. The Prefer header asks the server to
	 * merge with an existing row that has the same key instead of rejecting a duplicate. A new
	 * OkHttpClient is built on each call. enqueue runs the call on OkHttp's own threads, and
	 * ProfileUploadCallback receives the photo URL.
	 */
	public void uploadProfile(final String photoUrl) {
		// userParams is the same field loadUserStatus reassigns; both methods replace it with a
		// new map before use.
		userParams = new HashMap<>();
		userParams.put("id", userToken);
		userParams.put("Profile", photoUrl);
		requestBody = new Gson().toJson(userParams);
		
		OkHttpClient httpClient = new OkHttpClient();
		requestUrl = restBaseUrl + restTablePath;
		Request request = new Request.Builder()
			.url(requestUrl)
			.addHeader("apikey", apiKey)
			.addHeader("Authorization", "Bearer " + accessToken)
			.addHeader("Content-Type", "application/json")
			.addHeader("Prefer", "resolution=merge-duplicates")
			.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody))
			.build();
		
		httpClient.newCall(request).enqueue(new ProfileUploadCallback(this, photoUrl));
	}

	/**
	 * Posts the ad type, idUser as p_dist_id, and the current token. adsApiKey is sent both as
	 * apikey and as the bearer, not accessToken. adEventRestCallback handles the reply.
	 */
	public void recordAdClick(final String adsType, final String idUser) {
		headerParams = new HashMap<>();
		headerParams.put("apikey", adsApiKey);
		headerParams.put("Authorization", "Bearer " + adsApiKey);
		headerParams.put("Content-Type", "application/json");
		adParams = new HashMap<>();
		adParams.put("p_dist_id", idUser);
		adParams.put("p_user_id", userToken);
		adParams.put("p_ads_type", adsType);
		adEventRestClient.setHeaders(headerParams);
		adEventRestClient.setBody(adParams, 1);
		adEventRestClient.send("POST", 
			adsBaseUrl + decodeText("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017"), 
			"", adEventRestCallback);
	}

	/**
	 * Posts p_user_id to a decoded endpoint on restBaseUrl, with apiKey as both key and bearer.
	 * userRestCallback handles the reply, and "get" is passed as the third send argument.
	 */
	public void loadUserStatus() {
		headerParams = new HashMap<>();
		headerParams.put("apikey", apiKey);
		headerParams.put("Authorization", "Bearer " + apiKey);
		userParams = new HashMap<>();
		userParams.put("p_user_id", userToken);
		userRestClient.setHeaders(headerParams);
		userRestClient.setBody(userParams, 1);
		userRestClient.send("POST", 
			restBaseUrl + decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1012\u1004\u1006\u1008\u100f\u100e(\u1008\u100e\u1005\u100f"), 
			"get", userRestCallback);
	}

	/**
	 * adsType goes into the body and is also the third send argument, where most other POST calls
	 * here pass an empty string.
	 */
	public void recordAdView(final String adsType) {
		headerParams = new HashMap<>();
		headerParams.put("apikey", adsApiKey);
		headerParams.put("Authorization", "Bearer " + adsApiKey);
		headerParams.put("Content-Type", "application/json");
		adParams = new HashMap<>();
		adParams.put("p_ad_type", adsType);
		adParams.put("p_user_id", userToken);
		adRestClient.setHeaders(headerParams);
		adRestClient.setBody(adParams, 1);
		adRestClient.send("POST", 
			adsBaseUrl + decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003"), 
			adsType, adRestCallback);
	}

	// Replaces each character with its entry from the reverse table loaded from map.txt
	public String decodeText(String input) {
		StringBuilder builder = new StringBuilder();
		// Works one UTF-16 char at a time, so a table value longer than one char never matches;
		// chars with no matching value pass through as they are. An empty input returns an empty
		// string.
		for (int i = 0; i < input.length(); i++) {
			String currentChar = String.valueOf(input.charAt(i));
			// The lookup goes to the reverse table, so an input char matching a value in map.txt
			// becomes that line's key. For example, with a line a=X, "X1" becomes "a1" when 1 is
			// not a value.
			if (decodeMapReverse.containsKey(currentChar)) {
				builder.append(decodeMapReverse.get(currentChar));
			} else {
				builder.append(currentChar);
			}
		}
		return builder.toString();
	}
	
	
	/**
	 * Both tables are empty until loadCharMap runs, and decodeText then returns its input
	 * unchanged.
	 */
	private HashMap<String, Object> decodeMapForward = new HashMap<>(); 
	private HashMap<String, Object> decodeMapReverse = new HashMap<>(); 
	// Reads key=value lines from assets/map.txt into forward and reverse lookup tables
	public void loadCharMap() {
		String assetFileName = "map.txt";
		// loadCharMap starts with fresh maps on each call, so a second call never mixes entries
		// from an earlier read.
		decodeMapForward = new HashMap<>();
		decodeMapReverse = new HashMap<>();
		try {
			InputStream inputStream = getAssets().open(assetFileName);
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			String fileContent = new String(buffer, "UTF-8");
			decodeMapForward.clear();
			decodeMapReverse.clear();
			// Splits on LF or CRLF, so the file works with either line ending.
			for (String line : fileContent.split("\\r?\\n")) {
				// Lines without = and lines starting with # are skipped. The # test runs before
				// trimming, so a # after leading spaces does not mark a comment.
				if (line.contains("=") && !line.startsWith("#")) {
					// Limit 2 keeps any further = in the value: a=b=c gives key a and value b=c.
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String keyStr = parts[0].trim();
						String valueStr = parts[1].trim();
						// Entries with a blank key or a blank value after trimming are dropped.
						if (!keyStr.isEmpty() && !valueStr.isEmpty()) {
							// With repeated keys or values, the later line wins in each table, so
							// the two can disagree. For example, a=X followed by b=X leaves the
							// reverse entry X→b while the forward table still holds a→X.
							decodeMapForward.put(keyStr, valueStr);
							decodeMapReverse.put(valueStr, keyStr);
						}
					}
				}
			}
		} catch (IOException e) {
			// After a missing asset only a toast shows. The tables stay empty and decodeText
			// passes strings through unchanged.
			AppUtils.showToast(getApplicationContext(), "Assets Error: " + assetFileName + " not found!");
		} catch (Exception e) {
			// Any other failure finishes this activity and those below it in the task that share
			// its affinity.
			finishAffinity();
		}
	}
	
	
	

	public String resolveProfileUrl(final String originalUrl) {
		// Replaces every occurrence of the fixed storage prefix with the stored storage value.
		// With no storage entry the prefix is removed, leaving only the rest of the URL.
		resolvedProfileUrl = originalUrl.replace("https://storage.app.example", proxyPrefs.getString("storage", ""));
		return resolvedProfileUrl;
	}

	public void uploadIcon() {
		try {
			
			// The bar is made visible at progress 10 before the worker thread starts.
			progressBar.setVisibility(View.VISIBLE); 
			progressBar.setProgress((int)10); 
			String resourceName = decodeText("\u1003\u100c\u1008\u1014\u1004"); 
			String endpointPart = decodeText("!\u1004%\u1001\u1005#@\u1047)\u1003\u104b\u1001\u104b)\u104b!#\u1047)%\u104b%!\u1003\u104a\u1002\u1047\u104b\u1048$%)\u104b\u1000\u1005\u1047)\u104b#$$");
			String baseUrlPart = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1013\u1014\u100f\u1012\u1000\u1006\u1004^\u1003\u100c\u1008\u1014\u1004\u1000\u1010\u1010^\u1018\u1019\u101a*");
			
			// storagePath is appended as is; while it is empty, the URL ends in a slash.
			String url = "https://storage.bunnycdn.com/" + 
				resourceName + "/" + 
				storagePath;
			
			// UploadRunnable receives the URL and the two decoded parts, and runs on a new plain
			// Thread off the main thread.
			Runnable uploadTask = new UploadRunnable(this, url, endpointPart, baseUrlPart);
			new Thread(uploadTask).start();
		} catch (Exception e) {
			
		}
	}

	/**
	 * Posts p_uid set to registryCode, with apiKey as both key and bearer. The body reuses the
	 * adParams field that the ad methods also reassign, and profileRestCallback handles the reply.
	 */
	public void ensureUserRecord(final String registryCode) {
		profileParams = new HashMap<>();
		profileParams.put("apikey", apiKey);
		profileParams.put("Authorization", "Bearer " + apiKey);
		profileParams.put("Content-Type", "application/json");
		adParams = new HashMap<>();
		adParams.put("p_uid", registryCode);
		profileRestClient.setHeaders(profileParams);
		profileRestClient.setBody(adParams, 1);
		profileRestClient.send("POST", 
			restBaseUrl + decodeText("\u1012\u1010\u1002*\u1002\u1007\u1004\u1002\u100b(\u100d\u100f\u100e\u1004\u1014\u1008\u101a\u1000\u1014\u1008\u100f\u100e(\u1013\u1014\u1000\u1014\u1015\u1013"), 
			"", profileRestCallback);
	}

	/**
	 * Unlike the other ad methods, this one uses restBaseUrl and apiKey, which hold the same
	 * values as their ads counterparts. Only p_ads_id is sent, with no user token.
	 */
	public void recordAdImpression(final String idUser) {
		headerParams = new HashMap<>();
		headerParams.put("apikey", apiKey);
		headerParams.put("Authorization", "Bearer " + apiKey);
		headerParams.put("Content-Type", "application/json");
		adParams = new HashMap<>();
		adParams.put("p_ads_id", idUser);
		adCountRestClient.setHeaders(headerParams);
		adCountRestClient.setBody(adParams, 1);
		adCountRestClient.send("POST", 
			restBaseUrl + decodeText("\u1012\u1010\u1002*\u1008\u100e\u1002\u1012\u1004\u100d\u1004\u100e\u1014(\u1000\u1003(\u1002\u100c\u1008\u1002\u100b"), 
			"", adCountRestCallback);
	}
	Intent extraIntent = new Intent(); 
	Intent emptyIntent = new Intent(); 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the picker result, request code 101, is handled; a cancelled pick (not RESULT_OK)
		// does nothing.
		if (requestCode == 101) {	
			if (resultCode == RESULT_OK) {
				final ArrayList<String> fileArray = new ArrayList<>(); 
				// With null data the list stays empty. get(0) below then throws, and the catch
				// shows the message as a toast.
				if (data != null) {
					// Multiple selection arrives as ClipData, a single pick as getData; every path
					// is collected, but only the first is used.
					if (data.getClipData() != null) {	
						for (int i = 0; i < data.getClipData().getItemCount(); i++) {
							ClipData.Item item = data.getClipData().getItemAt(i); 
							fileArray.add(BitmapLoader.getPath(getApplicationContext(), item.getUri())); 
						}
					} else {
						fileArray.add(BitmapLoader.getPath(getApplicationContext(), data.getData()));
					}
				}
				
				// getExternalFilesDir(null) is the app's own external directory, so no storage
				// permission is needed to write there. mkdirs creates the subfolder on first use.
				final String targetDirectory = getExternalFilesDir(null).getAbsolutePath() + "/DLite_icon"; 
				final File folder = new File(targetDirectory);
				if (!folder.exists()) {
					folder.mkdirs();
				}
				final String timestamp = String.valueOf(calendar.getTimeInMillis()); 
				// Uses the first eight token chars, or the whole token if it is shorter. For
				// example, token abc and timestamp 123456 give abc123456.webp.
				final int size = (int) Math.min(userToken.length(), 8);
				iconFileName = userToken.substring(0, size) + timestamp + ".webp"; 
				photoFilePath = targetDirectory + "/" + iconFileName; 
				try {
					// decodeFile returns null for a file it cannot decode. The next line then
					// throws, and the catch shows the message as a toast.
					Bitmap originalBitmap = BitmapFactory.decodeFile(fileArray.get((int)0)); 
					
					// Crop the picked image to a circle and save it as WebP
					final int diameter = (int) Math.min(originalBitmap.getWidth(), originalBitmap.getHeight()); 
					Bitmap circularBitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888); 
					
					Canvas canvas = new Canvas(circularBitmap); 
					Paint paint = new Paint(); 
					final Rect cropRect = new Rect(0, 0, (int) diameter, diameter); 
					paint.setAntiAlias(true); 
					// Clears the new bitmap to fully transparent before the circle is drawn.
					canvas.drawARGB(0, 0, 0, 0); 
					// Integer division places the centre: an odd diameter such as 301 puts it at
					// 150.
					canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, paint); 
					// SRC_IN keeps bitmap pixels only where the circle left alpha, so the corners
					// stay transparent.
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); 
					
					canvas.drawBitmap(originalBitmap,
						(diameter - originalBitmap.getWidth()) / 2.0f,
						(diameter - originalBitmap.getHeight()) / 2.0f,
						paint);
					
					FileOutputStream fileOut = new FileOutputStream(photoFilePath); 
					// WebP at quality 80. The file is closed only on success, since an exception
					// jumps straight to the catch.
					circularBitmap.compress(Bitmap.CompressFormat.WEBP, 80, fileOut); 
					fileOut.flush(); 
					fileOut.close(); 
				} catch (Exception e) {
					AppUtils.showToast(getApplicationContext(), "Error: " + e.getMessage());
				}
				// Scheduled one second later whether or not the file was written.
				iconTask = new ProfileUploadTask(this); 
				timer.schedule(iconTask, (int)(1000)); 
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		nameEditText.setText(namePrefs.getString("name", ""));
		loadVideos();
	}
	@Override
	public void onRequestPermissionsResult(int code, final String[] permArray, final int[] permResult) {
		super.onRequestPermissionsResult(code, permArray, permResult);
		switch (code) {
			case 1000: {
				setupUi();
				break;
			}
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		// Cancelling drops any pending banner or upload task; it runs before super.onDestroy.
		timer.cancel();
		super.onDestroy();
	}
}
