/*
 * Runs the app's main screen. It binds the home layout, wires click, animator and network
 * handlers, then initScreen loads a character map from assets, fills apiKey and baseUrl through
 * decodeString and starts a series of HTTP requests whose replies go to handler objects built in
 * initViews. Startup waits on the storage-read permission: onCreate runs initScreen at once when
 * it is granted, otherwise onRequestPermissionsResult runs it later along with the token posts.
 * Four fragments share one container, and showFragment picks the visible one from currentTab and
 * savedTab. A picked video comes back through onActivityResult, is checked for length and for a
 * size limit tied to level, gets a JPEG thumbnail and is passed to PostActivity, while a
 * one-second PollingTimerTask runs between onStart and onStop.
 */
package com.lanrator.app;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The headers and params fields are reassigned by nearly every request method, so each method
 * builds fresh maps right before its own setHeaders and setBody calls instead of relying on what
 * an earlier call left there.
 */
public class HomeActivity extends AppCompatActivity {

    private RelativeLayout rootLayout;
    private LinearLayout shellLayout;
    LinearLayout loadingLayout;
    private LinearLayout topLayout;
    private LinearLayout uploadLayout;
    private LinearLayout fragmentContainer;
    private LinearLayout walletLayout;
    private LinearLayout historyLayout;
    private LinearLayout profileLayout;
    ImageView menuIcon;
    ImageView planVipIcon;
    TimerTask clockTask;
    SharedPreferences tempPrefs;
    AlertDialog dialog;
    private ApiRequest tokenRequest;
    private ApiCallback tagCallback;
    private SharedPreferences tokenPrefs;
    SharedPreferences dataPrefs;
    private ApiRequest regionRequest;
    private ApiCallback regionCallback;
    private ApiRequest userRequest;
    private ApiCallback userCallback;
    private ApiRequest fetchRequest;
    private ApiCallback fetchCallback;
    private ApiRequest registerRequest;
    private ApiCallback registerCallback;
    private OnCompleteListener firebaseListener;
    private ImageView searchIcon;
    private ImageView notifyIcon;
    CardView cardView;
    private LinearLayout cardContainer;
    private ImageView avatarIcon;
    TextView countText;
    private LinearLayout statsLayout;
    private CardView floatingCard;
    private LinearLayout bannerLayout;
    private RelativeLayout headerLayout;
    private ImageView closeIcon;
    TextView titleText;
    private LinearLayout actionsLayout;
    private RelativeLayout blurParent;
    private RealtimeBlurView blurView;
    private LinearLayout footerLayout;
    LinearLayout pickVideoLayout;
    LinearLayout planBasicLayout;
    LinearLayout planProLayout;
    LinearLayout planPlusLayout;
    LinearLayout planPremiumLayout;
    LinearLayout planVipLayout;
    ImageView planBasicIcon;
    ImageView planProIcon;
    private ImageView planPlusIcon;
    ImageView planPremiumIcon;
    SharedPreferences premiumPrefs;
    private ApiRequest versionRequest;
    private ApiCallback versionCallback;
    private ApiRequest nameRequest;
    private ApiCallback nameCallback;
    private SharedPreferences settingPrefs;
    private SharedPreferences chatPrefs;
    SharedPreferences namePrefs;
    SharedPreferences pPrefs;
    private ApiRequest pushRequest;
    private ApiCallback pushCallback;

    /**
     * Compared in onActivityResult; a result that arrives under any other code is ignored.
     */
    public final int requestCode = 101;
    /**
     * One Timer per activity instance: onStart schedules a fresh task on it each time, and
     * onDestroy ends it, after which it accepts no more tasks.
     */
    private Timer timer = new Timer();
    private double countValue = 0;
    private String countSuffix = "";
    boolean regionSet = false;
    /**
     * Tab shown by showFragment, 1 to 4; the starting 0 is treated like 1 and becomes 1 on the
     * first showFragment(true) call.
     */
    private double currentTab = 0;
    /**
     * File path of the first picked video, set in onActivityResult before the size checks and read
     * by saveThumbnail.
     */
    private String videoPath = "";
    private String resumePath = "";
    private double lastIndex = 0;
    private String tempText = "";
    HomeFeedFragment homeFragment = new HomeFeedFragment();
    DashboardFragment chatFragment = new DashboardFragment();
    VideoFeedFragment profileFragment = new VideoFeedFragment();
    VideoListFragment settingsFragment = new VideoListFragment();
    /**
     * Tier string: onActivityResult accepts only "1", "pre", "pro" and "plus" and picks a size
     * limit from it, and saveThumbnail forwards it to PostActivity.
     */
    String level = "";
    /**
     * accessToken and userToken are read from tokenPrefs in initScreen, and apiKey and baseUrl are
     * produced there by decodeString; all four stay empty until initScreen runs, which is why
     * onStart checks baseUrl first.
     */
    private String accessToken = "";
    private String apiKey = "";
    private String baseUrl = "";
    private String userToken = "";
    private HashMap<String, Object> headers = new HashMap<>();
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Both are filled by loadCharMap: mapForward from the left side of each map.txt line to the
     * right, mapReverse from right to left, and decodeString reads mapReverse.
     */
    private HashMap<String, Object> mapForward = new HashMap<>();
    private HashMap<String, Object> mapReverse = new HashMap<>();
    private String fahrenheitLog = "";
    private HashMap<String, Object> tempMap = new HashMap<>();
    private HashMap<String, Object> tempMapB = new HashMap<>();
    HashMap<String, Object> stateMap = new HashMap<>();
    private String nameText = "";
    private String regionText = "";
    double appVersion = 0;
    HashMap<String, Object> dataMap = new HashMap<>();
    /**
     * When this differs from currentTab, showFragment switches to this tab; a value outside 1 to 4
     * leaves the shown tab unchanged.
     */
    double savedTab = 0;
    private double totalValue = 0;
    /**
     * formatCount appends five entries on every call, so the list keeps growing, but only indices
     * 0 to 4 are read and those always hold the entries from the first call.
     */
    private ArrayList<String> suffixes = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listA = new ArrayList<>();
    ArrayList<HashMap<String, Object>> listB = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listC = new ArrayList<>();
    ArrayList<HashMap<String, Object>> listD = new ArrayList<>();
    ArrayList<HashMap<String, Object>> listE = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listF = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listG = new ArrayList<>();
    Intent pickIntent = new Intent();
    Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
    /**
     * Shared by _bounceclick and animateIn; setTarget on a running ObjectAnimator cancels it, so
     * starting one replaces a run of the other.
     */
    private ObjectAnimator bounceAnimator = new ObjectAnimator();
    private ObjectAnimator listenAnimator = new ObjectAnimator();
    private ObjectAnimator cardDownAnimator = new ObjectAnimator();
    private ObjectAnimator cardUpAnimator = new ObjectAnimator();
    private ObjectAnimator cardLiftAnimator = new ObjectAnimator();
    private ObjectAnimator cardSettleAnimator = new ObjectAnimator();
    /**
     * Reassigned to the current time inside the weekly_amount check in initScreen.
     */
    Calendar calendar = Calendar.getInstance();
    PremiumMemberBottomSheet appStore = new PremiumMemberBottomSheet();

    /**
     * Binds every view, opens the preference files, creates one ApiRequest per endpoint, then
     * attaches click and animator listeners and creates the response handlers. onCreate calls it
     * right after setContentView and before initScreen, which reads the views and handler fields
     * set here.
     */
    private void initViews(Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        shellLayout = (LinearLayout) findViewById(R.id.shellLayout);
        loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
        topLayout = (LinearLayout) findViewById(R.id.topLayout);
        uploadLayout = (LinearLayout) findViewById(R.id.uploadLayout);
        fragmentContainer = (LinearLayout) findViewById(R.id.fragmentContainer);
        walletLayout = (LinearLayout) findViewById(R.id.walletLayout);
        historyLayout = (LinearLayout) findViewById(R.id.historyLayout);
        profileLayout = (LinearLayout) findViewById(R.id.profileLayout);
        menuIcon = (ImageView) findViewById(R.id.menuIcon);
        searchIcon = (ImageView) findViewById(R.id.searchIcon);
        notifyIcon = (ImageView) findViewById(R.id.notifyIcon);
        cardView = (CardView) findViewById(R.id.cardView);
        cardContainer = (LinearLayout) findViewById(R.id.cardContainer);
        avatarIcon = (ImageView) findViewById(R.id.avatarIcon);
        countText = (TextView) findViewById(R.id.countText);
        statsLayout = (LinearLayout) findViewById(R.id.statsLayout);
        floatingCard = (CardView) findViewById(R.id.floatingCard);
        bannerLayout = (LinearLayout) findViewById(R.id.bannerLayout);
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        closeIcon = (ImageView) findViewById(R.id.closeIcon);
        titleText = (TextView) findViewById(R.id.titleText);
        actionsLayout = (LinearLayout) findViewById(R.id.actionsLayout);
        blurParent = (RelativeLayout) findViewById(R.id.blurParent);
        blurView = (RealtimeBlurView) findViewById(R.id.blurView);
        footerLayout = (LinearLayout) findViewById(R.id.footerLayout);
        pickVideoLayout = (LinearLayout) findViewById(R.id.pickVideoLayout);
        planBasicLayout = (LinearLayout) findViewById(R.id.planBasicLayout);
        planProLayout = (LinearLayout) findViewById(R.id.planProLayout);
        planPlusLayout = (LinearLayout) findViewById(R.id.planPlusLayout);
        planPremiumLayout = (LinearLayout) findViewById(R.id.planPremiumLayout);
        planVipLayout = (LinearLayout) findViewById(R.id.planVipLayout);
        planBasicIcon = (ImageView) findViewById(R.id.planBasicIcon);
        planProIcon = (ImageView) findViewById(R.id.planProIcon);
        planPlusIcon = (ImageView) findViewById(R.id.planPlusIcon);
        planPremiumIcon = (ImageView) findViewById(R.id.planPremiumIcon);
        planVipIcon = (ImageView) findViewById(R.id.planVipIcon);
        // Picker for any video MIME type with multi-select allowed, so a result can come back as
        // ClipData instead of a single Uri.
        contentIntent.setType("video/*");
        contentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        tempPrefs = getSharedPreferences("temporydata", Activity.MODE_PRIVATE);
        // Each ApiRequest is reused by one method: tokenRequest by postTag, regionRequest by
        // fetchRegion, userRequest by postPToken, fetchRequest by fetchProfile, registerRequest by
        // registerUser, versionRequest by loadAppVersion, nameRequest by postNameCheck and
        // pushRequest by postUserInput.
        tokenRequest = new ApiRequest(this);
        tokenPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
        dataPrefs = getSharedPreferences("data share", Activity.MODE_PRIVATE);
        regionRequest = new ApiRequest(this);
        userRequest = new ApiRequest(this);
        fetchRequest = new ApiRequest(this);
        registerRequest = new ApiRequest(this);
        premiumPrefs = getSharedPreferences("Premium share", Activity.MODE_PRIVATE);
        versionRequest = new ApiRequest(this);
        nameRequest = new ApiRequest(this);
        settingPrefs = getSharedPreferences("setting", Activity.MODE_PRIVATE);
        chatPrefs = getSharedPreferences("Ai_chat_history", Activity.MODE_PRIVATE);
        namePrefs = getSharedPreferences("Name_share", Activity.MODE_PRIVATE);
        pPrefs = getSharedPreferences("p", Activity.MODE_PRIVATE);
        pushRequest = new ApiRequest(this);
        historyLayout.setOnClickListener(new RewardTickClickListener2(this));
        menuIcon.setOnClickListener(new NotificationClickListener(this));
        searchIcon.setOnClickListener(new SearchClickListener(this));
        planBasicLayout.setOnClickListener(new FirstTabClickListener(this));
        planProLayout.setOnClickListener(new SecondTabClickListener(this));
        planPlusLayout.setOnClickListener(new ProfileClickListener(this));
        planPremiumLayout.setOnClickListener(new ThirdTabClickListener(this));
        planVipLayout.setOnClickListener(new FourthTabClickListener(this));
        listenAnimator.addListener(new ListenAnimListener(this));
        // The four card animators keep these end listeners across every lowerCard, raiseCard,
        // liftCard and settleCard call, because those methods reconfigure the same animator
        // instead of creating a new one.
        cardDownAnimator.addListener(new AnimEndListenerB(this));
        cardUpAnimator.addListener(new AnimEndListenerC(this));
        cardLiftAnimator.addListener(new AnimEndListenerD(this));
        cardSettleAnimator.addListener(new AnimEndListenerA(this));
        // The handlers are only stored here; each is paired with its request at send time inside
        // the matching request method.
        tagCallback = new TicketsResponseHandler(this);
        regionCallback = new RegionResponseHandler(this);
        userCallback = new ToggleIconResponseHandler(this);
        fetchCallback = new LevelResponseHandler(this);
        registerCallback = new PurchaseResponseHandler(this);
        firebaseListener = new TaskCompleteListener(this);
        versionCallback = new VersionResponseHandler(this);
        nameCallback = new DialogResponseHandler(this);
        pushCallback = new PremiumToastHandler(this);
    }

    /**
     * Main startup sequence, called from onCreate when storage permission is already granted or
     * from onRequestPermissionsResult otherwise. The character map has to load before decodeString
     * produces apiKey and baseUrl, and those plus the stored tokens have to be set before any
     * request method runs.
     */
    private void initScreen() {
        // Has to come before the decodeString calls below; with an empty map decodeString returns
        // its input unchanged.
        loadCharMap();
        // Keeps the content layout stable while the system bars change; on API 30 and up the
        // window is also set to fit system windows, so content sits below the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(true);
        }
        rootLayout.setFitsSystemWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and up only: asks for notification permission under code 1111, which
            // onRequestPermissionsResult does not handle, so startup does not wait for the answer.
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED){
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS},1111);
            }
        }
        // Subscribes to the "all" messaging topic only when a network is available; otherwise it
        // shows a toast and does not retry here.
        if (AppUtils.isNetworkConnected(getApplicationContext())){
            FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new TaskCompleteListener(this));
        }else {
            AppUtils.showToast(getApplicationContext(), "No Internet Connection...");
        }
        // A white status bar needs dark icons, set through the insets controller on API 30 and up
        // and through the light status bar flag on older versions.
        getWindow().setStatusBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController w = getWindow().getInsetsController();
            if (w != null) {
                // Dark status bar icons on a white background
                w.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                );
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
        // Two equal white stops give a flat fill, the same large radius on all eight corner values
        // makes a pill, and the zero-width stroke draws no border. When initScreen runs inside
        // onCreate, onPostCreate later replaces this background; when it runs from the permission
        // result, this white pill replaces the gloss drawable instead.
        int[] colors = new int[] {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setCornerRadii(new float[]{353, 353, 353, 353, 353, 353, 353, 353});
        gd.setStroke((int)0, Color.parseColor("#000000"));
        planPlusLayout.setElevation(11);
        planPlusLayout.setBackground(gd);
        // The loading overlay is hidden here, before any request below has answered.
        loadingLayout.setVisibility(View.GONE);
        // Every request method builds its headers or URL from apiKey and baseUrl, so both have to
        // be set before the calls further down.
        apiKey = decodeString("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
        baseUrl = decodeString("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
        // Missing keys default to empty strings, which are then sent as they are in headers and
        // bodies.
        userToken = tokenPrefs.getString("token", "");
        accessToken = tokenPrefs.getString("access_token", "");
        // The region request is made only while dataPrefs has no "region" key; once that key
        // exists the call is skipped on later starts.
        if (!dataPrefs.contains("region")) {
            fetchRegion();
        }
        // These calls only start requests; their replies arrive later in the handlers from
        // initViews, so nothing after them in this method can rely on a response.
        fetchProfile(userToken);
        prepareHeaders(userToken);
        // Adds any of the four fragments not yet in the container and shows the tab for
        // currentTab.
        showFragment(true);
        postNameCheck();
        loadAppVersion();
        animateIn();
        postUserInput(userToken);
        // A single empty state set matches every view state, so the ripple is always this gray;
        // with no content and no mask the RippleDrawable draws an unbounded ripple around the
        // icon.
        int[][] states = new int[][] {
                new int[] { } // Empty state set applies to every state
        };
        int[] colorss = new int[] {
                Color.parseColor("#BDBDBD")
        };
        ColorStateList myColorList = new ColorStateList(states, colorss);
        // Apply material design ripple effects for touch interactions
        RippleDrawable ripple = new RippleDrawable(
                myColorList, null, null);
        menuIcon.setBackground(ripple);
        int[][] states2 = new int[][] {
                new int[] { } // Empty state set applies to every state
        };
        int[] colorss2 = new int[] {
                Color.parseColor("#BDBDBD")
        };
        ColorStateList myColorList2 = new ColorStateList(states2, colorss2);
        // Apply material design ripple effects for touch interactions
        RippleDrawable ripple2 = new RippleDrawable(myColorList2, null, null);
        searchIcon.setBackground(ripple2);
        // registerUser runs when no "weekly_amount" value is stored or when the current time in
        // milliseconds has passed it. The stored string must parse as a number, or parseDouble
        // throws here. This also resets the calendar field to now.
        if (!dataPrefs.contains("weekly_amount") || (calendar = Calendar.getInstance()).getTimeInMillis() > Double.parseDouble(dataPrefs.getString("weekly_amount", ""))) {
            registerUser(userToken);
        }
        // A one-element array lets the update listener and the glow drawable share one mutable
        // float; a plain local float could not be written from the listener.
        final float[] currentAngle = {0f};

        // Shared angle holder read by the glow drawable
        AnimatedGlowDrawable borderDrawable = new AnimatedGlowDrawable(this, currentAngle);

        // Set your drawable as the background
        pickVideoLayout.setBackground(borderDrawable);
        pickVideoLayout.setElevation(15f);


        // Create the rotation animator
        ValueAnimator rotateAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        rotateAnimator.setDuration(10000); // Duration of one full rotation in milliseconds.
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator()); // Smooth, constant speed

        // AngleUpdateListener receives the same array the drawable holds, so both work on one
        // angle value.
        rotateAnimator.addUpdateListener(new AngleUpdateListener(this, currentAngle));

        // No reference to the animator is kept once this method returns, so nothing here can stop
        // it and it keeps repeating.
        rotateAnimator.start();


    }
    /**
     * Squeezes the view to 90% width and lets it spring back to full width over 500 ms with a
     * bounce; because bounceAnimator is shared, calling it during animateIn stops that entrance
     * animation.
     */
    public void _bounceclick (final View _view) {
        bounceAnimator.setTarget(_view);
        bounceAnimator.setPropertyName("scaleX");
        bounceAnimator.setFloatValues(0.9f, 1f);
        bounceAnimator.setDuration(500);
        bounceAnimator.setInterpolator(new BounceInterpolator());
        bounceAnimator.start();
    }
    /**
     * The four card methods each move floatingCard 15 pixels along Y in 800 ms: lowerCard 0 to 15
     * (down), raiseCard 15 to 0, liftCard 0 to -15 (up), settleCard -15 to 0. Each starts from a
     * fixed value, so calling one out of sequence makes the card jump to that start first.
     */
    public void lowerCard() {
        cardDownAnimator.setTarget(floatingCard);
        cardDownAnimator.setPropertyName("translationY");
        cardDownAnimator.setFloatValues(0f, 15f);
        cardDownAnimator.setDuration(800);
        cardDownAnimator.start();
    }

    /**
     * Shows a number scaled to thousands, millions, billions or trillions with a letter suffix and
     * at most two decimals.
     */
    public void formatCount(final TextView _counting, final double _deecm) {
        suffixes.add("");
        suffixes.add("K");
        suffixes.add("M");
        suffixes.add("B");
        suffixes.add("T");
        // Suffix index from the digit count of the integer part, (digits - 1) / 3, already an
        // integer division so floor changes nothing. Example: 1234567 has 7 digits, (7 - 1) / 3 =
        // 2, which picks "M".
        countValue = Math.floor((String.valueOf((long) _deecm).length() - 1) / 3);
        // Caps the suffix at "T", so values of 10^15 and above stay in trillions, e.g. 5e15 shows
        // as "5,000T".
        if (countValue > 4) {
            countValue = 4;
        }
        countSuffix = "###,###.##".concat(suffixes.get((int) (countValue)));
        // Continuing the example, 1234567 / 1000^2 = 1.234567, and the pattern ###,###.##M gives
        // "1.23M". Rounding can cross a boundary without changing the suffix: 999999 picks "K",
        // 999.999 rounds to 1000 and shows as "1,000K".
        _counting.setText(new DecimalFormat(countSuffix).format(_deecm / Math.pow(1000, countValue)));
    }

    /**
     * GETs the profile row whose id equals _uuid by adding an id=eq. filter to the decoded path,
     * with accessToken as the bearer value and no body; LevelResponseHandler gets the reply
     * through fetchCallback.
     */
    public void fetchProfile(final String _uuid) {
        headers = new HashMap<>();
        headers.put("apikey", apiKey);
        headers.put("Authorization", "Bearer " + accessToken);
        fetchRequest.setHeaders(headers);
        fetchRequest.send("GET", baseUrl + decodeString("\u104c\u1012\u1004\u100d\u1008\u1015\u100d") + "?id=eq." + _uuid, "", fetchCallback);
    }
    /**
     * Shows one of the four fragments in fragmentContainer. It first looks them up by tag, so
     * instances the fragment manager already holds, for example after the activity is recreated,
     * are reused instead of being added twice. With _increase true it adds any missing fragment
     * and shows the one for currentTab; then savedTab takes over whenever it differs from
     * currentTab.
     */
    public void showFragment(final boolean _increase) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        homeFragment = (HomeFeedFragment) getSupportFragmentManager().findFragmentByTag("f1");
        chatFragment = (DashboardFragment) getSupportFragmentManager().findFragmentByTag("f2");
        settingsFragment = (VideoListFragment) getSupportFragmentManager().findFragmentByTag("f3");
        profileFragment = (VideoFeedFragment) getSupportFragmentManager().findFragmentByTag("f4");
        if (homeFragment == null) {
            homeFragment = new HomeFeedFragment();
        }
        if (chatFragment == null) {
            chatFragment = new DashboardFragment();
        }
        if (settingsFragment == null) {
            settingsFragment = new VideoListFragment();
        }
        if (profileFragment == null) {
            profileFragment = new VideoFeedFragment();
        }
        // With _increase false this block is skipped and only the savedTab switch below applies.
        if (_increase) {
            if (!homeFragment.isAdded()) {
                ft.add(R.id.fragmentContainer, homeFragment, "f1");
            }
            if (!chatFragment.isAdded()) {
                ft.add(R.id.fragmentContainer, chatFragment, "f2");
            }
            if (!settingsFragment.isAdded()) {
                ft.add(R.id.fragmentContainer, settingsFragment, "f3");
            }
            if (!profileFragment.isAdded()) {
                ft.add(R.id.fragmentContainer, profileFragment, "f4");
            }
            // 0 and 1 both select the first tab, and currentTab leaves 0 here.
            if (currentTab == 0 || currentTab == 1) {
                ft.show(homeFragment);
                ft.hide(chatFragment);
                ft.hide(settingsFragment);
                ft.hide(profileFragment);
                currentTab = 1;
            } else if (currentTab == 2) {
                ft.show(chatFragment);
                ft.hide(homeFragment);
                ft.hide(settingsFragment);
                ft.hide(profileFragment);
                currentTab = 2;
            } else if (currentTab == 3) {
                ft.show(settingsFragment);
                ft.hide(homeFragment);
                ft.hide(chatFragment);
                ft.hide(profileFragment);
                currentTab = 3;
            } else if (currentTab == 4) {
                ft.show(profileFragment);
                ft.hide(homeFragment);
                ft.hide(chatFragment);
                ft.hide(settingsFragment);
                currentTab = 4;
            }
        }
        // Example: currentTab 1 and savedTab 3 shows the third fragment and sets currentTab to 3,
        // while savedTab 0 against currentTab 1 differs but matches no branch, so the first tab
        // stays.
        if (savedTab != currentTab) {
            if (savedTab == 1) {
                ft.show(homeFragment);
                ft.hide(chatFragment);
                ft.hide(settingsFragment);
                ft.hide(profileFragment);
                currentTab = 1;
            } else if (savedTab == 2) {
                ft.show(chatFragment);
                ft.hide(homeFragment);
                ft.hide(settingsFragment);
                ft.hide(profileFragment);
                currentTab = 2;
            } else if (savedTab == 3) {
                ft.show(settingsFragment);
                ft.hide(homeFragment);
                ft.hide(chatFragment);
                ft.hide(profileFragment);
                currentTab = 3;
            } else if (savedTab == 4) {
                ft.show(profileFragment);
                ft.hide(homeFragment);
                ft.hide(chatFragment);
                ft.hide(settingsFragment);
                currentTab = 4;
            }
        }
        // commit schedules the transaction, so the show and hide changes apply when the fragment
        // manager next runs pending transactions, not at once.
        ft.commit();
    }
    public void raiseCard() {
        cardUpAnimator.setTarget(floatingCard);
        cardUpAnimator.setPropertyName("translationY");
        cardUpAnimator.setFloatValues(15f, 0f);
        cardUpAnimator.setDuration(800);
        cardUpAnimator.start();
    }
    /**
     * POSTs {user_id: _id} as JSON with accessToken as the bearer value; PurchaseResponseHandler
     * gets the reply.
     */
    public void registerUser(final String _id) {
        headers = new HashMap<>();
        headers.put("apikey", apiKey);
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Content-Type", "application/json");
        params = new HashMap<>();
        params.put("user_id", _id);
        registerRequest.setHeaders(headers);
        registerRequest.setBody(params, 1);
        // This URL is decoded whole rather than built as baseUrl plus a path like the other
        // requests.
        registerRequest.send("POST", decodeString("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1005\u1015\u100e\u1002\u1014\u1008\u100f\u100e\u1013*\u1016\u1048*\u1043\u1004\u1004\u100b\u100c\u1019)\u1014\u1008\u1002\u100b\u1004\u1014\u1013"), "", registerCallback);
    }
    public void liftCard() {
        cardLiftAnimator.setTarget(floatingCard);
        cardLiftAnimator.setPropertyName("translationY");
        cardLiftAnimator.setFloatValues(0f, -15f);
        cardLiftAnimator.setDuration(800);
        cardLiftAnimator.start();
    }
    /**
     * Resets headers to the apikey and accessToken bearer pair and replaces params with an empty
     * map; it sends nothing.
     */
    public void prepareHeaders(final String _token) {
        headers = new HashMap<>();
        headers.put("apikey", apiKey);
        headers.put("Authorization", "Bearer " + accessToken);
        params = new HashMap<>();
    }
    // Maps each character back through the reverse table loaded from map.txt
    public String decodeString(final String _utf8) {
        // Works one character at a time: each char is looked up as a one-character key in
        // mapReverse and its value, which can be longer, is appended, while chars with no entry
        // pass through. So a map.txt right-hand side longer than one character never matches here.
        // Example: a line "ab=x" gives mapReverse x to ab, and "x-x" decodes to "ab-ab".
        final StringBuilder _stringBuilder = new StringBuilder();
        for (int _byteIndex = 0; _byteIndex < _utf8.length(); _byteIndex++) {
            final String _char = String.valueOf(_utf8.charAt(_byteIndex));
            if (mapReverse.containsKey(_char)) {
                _stringBuilder.append(mapReverse.get(_char));
            } else {
                _stringBuilder.append(_char);
            }
        }
        return _stringBuilder.toString();
    }
    public void settleCard() {
        cardSettleAnimator.setTarget(floatingCard);
        cardSettleAnimator.setPropertyName("translationY");
        cardSettleAnimator.setFloatValues(-15f, 0f);
        cardSettleAnimator.setDuration(800);
        cardSettleAnimator.start();
    }
    @Override
    public void onBackPressed() {
        // Prevent back button from closing the activity
    }
    /**
     * Returns "OK" when the media at _path lasts at least 60 whole seconds, otherwise "Block",
     * including when the duration cannot be read.
     */
    public String readVideoStatus(final String _path) {
        String videoStatus = "Block";
        Uri finalUri = Uri.parse(_path);

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(this, finalUri);
            // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, a string of milliseconds; a null
            // result makes parseLong throw, which lands in the catch and leaves "Block".
            String time = mediaMetadataRetriever.extractMetadata(9);
            long duration = Long.parseLong(time);
            // Integer division truncates: 59999 ms gives 59 s and "Block", 60000 ms gives 60 s and
            // "OK".
            long filetime = duration / 1000;
            long minutes = filetime / 60;
            long seconds = filetime % 60;
            String.format("%02d:%02d", minutes, seconds);

            if (filetime >= 60) {
                videoStatus = "OK";
            }
        } catch (Exception e) {
            // A source that cannot be read only shows a toast; the caller still gets "Block".
            AppUtils.showToast(getApplicationContext(), "Error: " + e.getMessage());
        } finally {
            try {
                // Release runs on every path, and its own errors are dropped so they cannot
                // replace the returned status.
                mediaMetadataRetriever.release();
            } catch (Exception er) {
            }
        }
        return videoStatus;
    }
    /**
     * Makes a thumbnail of videoPath, writes it as a JPEG to the external cache and starts
     * PostActivity with the video path, thumbnail path and level. videoPath has to be a file path,
     * since both thumbnail calls read a file, not a content Uri. If no bitmap comes back, only an
     * error toast is shown and PostActivity does not start.
     */
    public void saveThumbnail() {
        Bitmap bitmap = null;

        // ၁။ Video Thumbnail ဆွဲယူခြင်း
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // Android 10+ အတွက် File Path ကို အသုံးပြုရမည်
                File videoFile = new File(videoPath);
                // Target size handed to ThumbnailUtils for the Android 10 and up overload.
                Size videoSize = new Size(640, 480);

                // CancellationSignal ကို null ပေးလိုက်ပါ
                bitmap = ThumbnailUtils.createVideoThumbnail(videoFile, videoSize, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Android 9 ဖုန်းများအတွက် မူလနည်းလမ်း
            bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, android.provider.MediaStore.Video.Thumbnails.MINI_KIND);
        }

        if (bitmap != null) {
            // Thumbnails go into a subfolder of the app's external cache, created on first use.
            File thumnailDir = new File(getExternalCacheDir(), "DLite_thumbnail");
            if (!thumnailDir.exists()) thumnailDir.mkdirs();

            // The millisecond timestamp gives each call its own file, unless two run in the same
            // millisecond, so earlier thumbnails are kept.
            String fileName = "dlitethumbnail_" + System.currentTimeMillis() + ".jpg";
            File thumbFile = new File(thumnailDir, fileName);

            try {
                FileOutputStream out = new FileOutputStream(thumbFile);
                // JPEG at quality 90; the stream is flushed and closed before the path is passed
                // to PostActivity.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();

                // pickIntent is a reused field, so each pick overwrites the same three extras.
                pickIntent.setClass(getApplicationContext(), PostActivity.class);
                pickIntent.putExtra("file", videoPath);
                pickIntent.putExtra("thumbnail", thumbFile.getAbsolutePath());
                pickIntent.putExtra("level", level);
                startActivity(pickIntent);
            } catch (Exception e) {
                AppUtils.showToast(getApplicationContext(), "❌️ Error: " + e.getMessage());
            }
        } else {
            AppUtils.showToast(getApplicationContext(), "❌️ Thumbnail ဖန်တီး၍ မရပါ (Video Path ကို ပြန်စစ်ပါ)");
        }
    }
    /**
     * Entrance effect for planPlusLayout: its width grows from 0 to full over 1500 ms with a
     * bounce, on the bounceAnimator that _bounceclick also uses.
     */
    public void animateIn() {
        bounceAnimator.setTarget(planPlusLayout);
        bounceAnimator.setPropertyName("scaleX");
        bounceAnimator.setFloatValues(0f, 1f);
        bounceAnimator.setDuration(1500);
        bounceAnimator.setInterpolator(new BounceInterpolator());
        bounceAnimator.start();
    }
    /**
     * POSTs {user_id_input: _accessToken} to a decoded path under baseUrl with apiKey, not
     * accessToken, as the bearer value; initScreen passes userToken, and PremiumToastHandler gets
     * the reply.
     */
    public void postUserInput(final String _accessToken) {
        headers = new HashMap<>();
        headers.put("apikey", apiKey);
        headers.put("Authorization", "Bearer " + apiKey);
        headers.put("Content-Type", "application/json");
        params = new HashMap<>();
        params.put("user_id_input", _accessToken);
        pushRequest.setHeaders(headers);
        pushRequest.setBody(params, 1);
        pushRequest.send("POST", baseUrl + decodeString("\u1012\u1010\u1002*\u1002\u1007\u1004\u1002\u100b(\u1010\u1012\u1004\u100d\u1008\u1015\u100d(\u1013\u1014\u1000\u1014\u1015\u1013"), "", pushCallback);
    }
    /**
     * POSTs an empty JSON body with accessToken as the bearer value, passing "tag" where the other
     * requests pass an empty string; TicketsResponseHandler gets the reply. Its header map is
     * local, so the shared headers field is left as it was.
     */
    public void postTag() {
        HashMap<String, Object> headers2 = new HashMap<>();
        headers2.put("apikey", apiKey);
        headers2.put("Authorization", "Bearer " + accessToken);
        params = new HashMap<>();
        tokenRequest.setHeaders(headers2);
        tokenRequest.setBody(params, 1);
        tokenRequest.send("POST", baseUrl + decodeString("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1014\u1008\u1002\u100b\u1004\u1014\u1013"), "tag", tagCallback);
    }
    public void prepareJsonHeaders() {
        HashMap<String, Object> headers2 = new HashMap<>();
        headers2.put("apikey", apiKey);
        headers2.put("Authorization", "Bearer " + accessToken);
        headers2.put("Content-Type", "application/json");
        params = new HashMap<>();
    }
    /**
     * POSTs an empty JSON body with accessToken as the bearer value to a decoded path under
     * baseUrl; RegionResponseHandler gets the reply. Like postTag it uses a local header map.
     */
    public void fetchRegion() {
        HashMap<String, Object> headers2 = new HashMap<>();
        headers2.put("apikey", apiKey);
        headers2.put("Authorization", "Bearer " + accessToken);
        headers2.put("Content-Type", "application/json");
        params = new HashMap<>();
        regionRequest.setHeaders(headers2);
        regionRequest.setBody(params, 1);
        regionRequest.send("POST", baseUrl + decodeString("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1012\u1004\u1006\u1008\u100f\u100e"), "", regionCallback);
    }
    /**
     * POSTs {p_user_id: userToken} with apiKey as the bearer value; ToggleIconResponseHandler gets
     * the reply. It reads fields set by initScreen, so it is called only after that method has
     * run.
     */
    public void postPToken() {
        headers = new HashMap<>();
        headers.put("apikey", apiKey);
        headers.put("Authorization", "Bearer " + apiKey);
        headers.put("Content-Type", "application/json");
        params = new HashMap<>();
        params.put("p_user_id", userToken);
        userRequest.setHeaders(headers);
        userRequest.setBody(params, 1);
        userRequest.send("POST", baseUrl + decodeString("\u1012\u1010\u1002*\u1002\u1007\u1004\u1002\u100b(\u100e\u1004\u1017(\u100e\u100f\u1014\u1008\u1005\u1008\u1002\u1000\u1014\u1008\u100f\u100e\u1013"), "", userCallback);
    }
    /**
     * Reads assets/map.txt as UTF-8 and rebuilds both maps from key=value lines. Lines without "="
     * or starting with "#" are skipped, the split is at the first "=" so a value can contain more,
     * both sides are trimmed, and lines with an empty side are dropped. Example: " a = b=c "
     * stores a to b=c forward and b=c to a in reverse. A repeated key or value keeps the last
     * line's mapping.
     */
    public void loadCharMap() {
        try {

            String text;
            InputStream test = getAssets().open("map.txt");
            int size = test.available();
            byte[] buffer = new byte[size];
            test.read(buffer);
            test.close();
            text = new String(buffer, "UTF-8");

            // Map ကို ရှင်းလင်းပြီး စတင်ဖြည့်ပါ
            mapForward.clear();
            mapReverse.clear();

            // Splits on LF or CRLF, so the file works with either line ending.
            String[] lines = text.split("\\r?\\n");
            for (String line : lines) {
                if (line.contains("=") && !line.startsWith("#")) {
                    String[] parts = line.split("=", 2);
                    if (parts.length == 2) {
                        String u = parts[0].trim();
                        String z = parts[1].trim();
                        if (!u.isEmpty() && !z.isEmpty()) {
                            mapForward.put(u, z);
                            mapReverse.put(z, u);
                        }
                    }
                }
            }
        } catch (IOException me) {
            // A missing asset fails at open, before the maps are cleared, so they keep what they
            // held, empty on the first load, and decodeString returns its inputs unchanged.
            AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
        } catch (Exception e) {
            // Any other failure closes this activity and every activity below it in the task that
            // shares its affinity.
            finishAffinity();
        }
    }
    /**
     * Stores the installed versionName as a number in appVersion, then POSTs an empty body with
     * apiKey as the bearer value; VersionResponseHandler gets the reply.
     */
    public void loadAppVersion() {
        PackageManager pm = getPackageManager();
        // PackageManager မှတဆင့် လက်ရှိ App ရဲ့ Package Info ကို ရယူခြင်း
        try {
            PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
            String packageName = pInfo.packageName;
            int versionCode = pInfo.versionCode;
            String versionName = pInfo.versionName;

            // versionName has to parse as a decimal: "2.5" gives 2.5, but "1.2.3" throws
            // NumberFormatException, which the catch below does not handle, so it leaves
            // initScreen and the request is not sent.
            appVersion = Double.parseDouble(versionName);
            headers = new HashMap<>();
            headers.put("apikey", apiKey);
            headers.put("Authorization", "Bearer " + apiKey);
            headers.put("Content-Type", "application/json");
            params = new HashMap<>();
            versionRequest.setHeaders(headers);
            versionRequest.setBody(params, 1);
            versionRequest.send("POST", baseUrl + decodeString("\u1012\u1010\u1002*\u1006\u1004\u1014(\u100c\u1000\u1014\u1004\u1013\u1014(\u1016\u1004\u1012\u1013\u1008\u100f\u100e"), "", versionCallback);
        }  catch (PackageManager.NameNotFoundException an) {
        }
    }
    /**
     * POSTs an empty JSON body with apiKey as the bearer value to a decoded path;
     * DialogResponseHandler gets the reply.
     */
    public void postNameCheck() {
        headers = new HashMap<>();
        headers.put("apikey", apiKey);
        headers.put("Authorization", "Bearer " + apiKey);
        headers.put("Content-Type", "application/json");
        params = new HashMap<>();
        nameRequest.setHeaders(headers);
        nameRequest.setBody(params, 1);
        nameRequest.send("POST", baseUrl + decodeString("\u1012\u1010\u1002*\u1002\u1007\u1004\u1002\u100b(\u1013\u1019\u1013\u1014\u1004\u100d(\u1013\u1014\u1000\u1014\u1015\u1013"), "", nameCallback);
    }
    /**
     * Handles the video picker result: collects a file path for every picked item, uses only the
     * first, checks its duration and the size limit for the current level, and on success calls
     * saveThumbnail, which opens PostActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> videoUris = new ArrayList<>();

            if (data != null) {
                // ဗီဒီယို (၁) ခုတည်းဆိုရင် ClipData မပါလာဘဲ Uri တစ်ခုတည်းပဲပါလာတတ်လို့ စစ်ဆေးရပါမယ်
                if (data.getClipData() != null) {
                    // With several videos picked the Uris arrive in ClipData; BitmapLoader.getPath
                    // turns each into a file path.
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        // Path အပြည့်အစုံ (Original Path) ယူခြင်း
                        videoUris.add(BitmapLoader.getPath(getApplicationContext(), item.getUri()));
                    }
                } else {
                    // ဗီဒီယိုတစ်ခုတည်း ရွေးလိုက်တဲ့အခါ
                    videoUris.add(BitmapLoader.getPath(getApplicationContext(), data.getData()));
                }
            }
            // Puts back the plain white pill on planPlusLayout, the same one initScreen builds,
            // replacing the gloss drawable from onPostCreate.
            int[] colors = new int[] {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gd.setCornerRadii(new float[]{353, 353, 353, 353, 353, 353, 353, 353});
            gd.setStroke((int)0, Color.parseColor("#000000"));
            planPlusLayout.setElevation(11);
            planPlusLayout.setBackground(gd);
            // Only the first picked video is used; the rest of the list is dropped.
            videoPath = videoUris.get(0);
            // Videos under a minute skip the size check and only get the toast in the else branch.
            if (readVideoStatus(videoUris.get(0)).equals("OK")) {
                View layout = getLayoutInflater().inflate(R.layout.toost, null);
                TextView tVane = layout.findViewById(R.id.toost_body_data);
                ImageView imageVane = layout.findViewById(R.id.toost_icon);
                try {
                    File videoFile = new File(videoPath);
                    if (videoFile.exists()) {
                        // Size in mebibytes, bytes / 1048576. Example: 157286400 bytes gives
                        // 150.0.
                        double videoMb = videoFile.length() / (1024 * 1024.0);
                        // Limits in MB by level: "1" 100, "pre" 1024, "pro" 2048, "plus" 4096.
                        // Continuing the example, 150.0 is over 100 under "1", so an error toast
                        // shows and the method returns, but it fits under "pre". Any other level,
                        // including an empty string, returns without a toast or thumbnail.
                        final Toast toast;
                        if (level.equals("1")) { if (videoMb > 100) { imageVane.setImageResource(R.drawable.toast_error_icon); tVane.setText("❌️ The file size is larger than 100MB."); toast = Toast.makeText(getApplicationContext(), "", (int) 800); toast.setView(layout); toast.show(); return; } }
                        else if (level.equals("pre")) { if (videoMb > 1024) { imageVane.setImageResource(R.drawable.toast_error_icon); tVane.setText("❌️ Dear USER, You can't post lager than 1GB."); toast = Toast.makeText(getApplicationContext(), "", (int) 800); toast.setView(layout); toast.show(); return; } }
                        else if (level.equals("pro")) { if (videoMb > 2048) { imageVane.setImageResource(R.drawable.toast_error_icon); tVane.setText("❌️ The file size is larger than 2GB."); toast = Toast.makeText(getApplicationContext(), "", (int) 800); toast.setView(layout); toast.show(); return; } }
                        else if (level.equals("plus")) { if (videoMb > 4096) { imageVane.setImageResource(R.drawable.toast_error_icon); tVane.setText("❌️ The file size is larger than 4GB."); toast = Toast.makeText(getApplicationContext(), "", (int) 800); toast.setView(layout); toast.show(); return; } }
                        else { return; }
                        // Reached only when the file exists and fits the limit for the level.
                        saveThumbnail();
                    }
                } catch (Exception e) { AppUtils.showToast(getApplicationContext(), e.getMessage()); }
            }
            else {AppUtils.showToast(getApplicationContext(), "Video \u101e\u100a\u103a \u1041\u1019\u102d\u1014\u1005\u103a\u1000\u103b\u1031\u102c\u103a\u101b\u1019\u100a\u103a\u104b");}
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        initViews(savedInstanceState);
        // Initialised before initScreen, which subscribes to a messaging topic.
        FirebaseApp.initializeApp(this);
        // If denied, the rest of startup waits for onRequestPermissionsResult under code 1000; if
        // granted, initScreen runs now, and onStart then sends the token posts because baseUrl is
        // already set.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
        }else {
            initScreen();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate and onStart, so these backgrounds replace the ones set when
        // initScreen ran during onCreate.
        CardBackgroundDrawable tabBackground = new CardBackgroundDrawable(this);
        planBasicLayout.setBackground(tabBackground);
        planBasicLayout.setElevation(15f);
        GlossPillDrawable glassEffectBackground = new GlossPillDrawable(this);
        planPlusLayout.setBackground(glassEffectBackground);
        planPlusLayout.setElevation(15f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues startup for code 1000 whether the permission was granted or denied; the 1111
        // notification request does not reach this branch.
        if (requestCode == 1000) {
            initScreen();
            postPToken();
            postTag();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asks again on every resume while notifications are denied, so the system prompt can
            // come back each time the screen returns.
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED){
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS},1111);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Runs each time the activity becomes visible, so these requests repeat on every
            // return. They read apiKey, baseUrl and userToken, which initScreen sets. On a first
            // start where initScreen waits for the permission result, the two posts are sent
            // once it has run instead.
            if (!baseUrl.isEmpty()) {
                postPToken();
                postTag();
            }
            // Both calls leave params as an empty map and headers set to the apikey and
            // accessToken pair before the repeating task starts.
            prepareJsonHeaders();
            prepareHeaders(userToken);
            // A new task each time, because a TimerTask cancelled in onStop cannot be scheduled
            // again.
            clockTask = new PollingTimerTask(this);
            // First run with no delay, then every 1000 ms on the Timer's own thread, not the main
            // thread; any exception here, scheduling included, is swallowed by the empty catch.
            timer.scheduleAtFixedRate(clockTask, 0, 1000);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (clockTask != null) {
            // Cancels only the task; the Timer thread stays alive for the next onStart.
            clockTask.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the Timer thread; this instance's timer cannot schedule again, and the activity is
        // finishing anyway.
        timer.cancel();
    }
}
