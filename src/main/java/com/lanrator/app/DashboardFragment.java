/*
 * Builds a dashboard screen that shows ticket, star and X-Card balances, plan cards and animated
 * banners, and exchanges data with a remote service through several ApiRequest objects.
 * onCreateView inflates the layout, initViews binds the views and creates the requests,
 * preferences, listeners and callbacks, and initializeLogic then loads the character table from
 * map.txt before decodeText turns stored strings into keys and base URLs. initializeLogic also
 * styles the panels, starts the shimmer animators and schedules a one-shot timer task. Each
 * onStart sends tag, data and user-status requests, whose responses go to callback objects holding
 * this fragment, and onDestroyView stops the timer and animators.
 */
package com.lanrator.app;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class DashboardFragment extends Fragment {
	
	/**
	 * Replaced with a new Timer in initializeLogic and cancelled in onDestroyView; a cancelled
	 * java.util.Timer rejects new tasks, so it must be recreated before scheduling again.
	 */
	private Timer timer = new Timer();
	Intent ticketsIntent = new Intent();
	private String encodedTitleA = "";
	private String encodedTitleB = "";
	private SharedPreferences userTokenPrefs;
	/**
	 * The request builders assign fresh maps here rather than clearing the old ones, so a map
	 * already passed to an earlier setBody call is not changed by a later request.
	 */
	private HashMap<String, Object> requestParams = new HashMap<>();
	private HashMap<String, Object> requestHeaders = new HashMap<>();
	private ApiRequest getApi;
	private ApiCallback getCallback;
	private ApiRequest tagsApi;
	private ApiCallback tagsCallback;
	private ScrollView rootScroll;
	private LinearLayout topContainer;
	private TextView titleText;
	private HorizontalScrollView bannerScroll;
	private LinearLayout freeBannerLayout;
	private LinearLayout statsLayout;
	private TextView ticketsLabel;
	private CardView ticketsCard; 
	private CardView starCard;
	private LinearLayout plusHideLayout;
	private CardView xCardCard;
	private CardView scanCard;
	private CardView promoCard;
	private CardView extraCard;
	private LinearLayout ticketsRow;
	private LinearLayout starRow;
	private LinearLayout bannerRow;
	private LinearLayout ticketsPanel;
	private LinearLayout starPanel;
	private LinearLayout xCardPanel;
	private ImageView headerImage;
	private ImageView ticketsIcon;
	private ImageView starIcon;
	private TextView xCardLabel;
	ImageView refreshIcon;
	private LinearLayout refreshRow;
	private CardView adCard;
	private TextView adTitle;
	private CardView adImageCard;
	private ImageView adImageA;
	private ImageView adImageB;
	private LinearLayout adRow;
	private ImageView adIcon;
	private LinearLayout adContainer;
	private TextView adLabelA;
	private TextView adLabelB;
	private LinearLayout adRowB;
	private CardView adCardB;
	private LinearLayout adRowC;
	private TextView adTextA;
	private TextView adTextB;
	private CardView listCardB;
	private LinearLayout listRowF;
	private TextView listTextD;
	private LinearLayout adRowD;
	private TextView listTextC;
	private TextView listTextB2;
	ImageView bannerImage;
	private LinearLayout bannerRowB;
	private ImageView bannerIcon;
	private LinearLayout bannerContainer;
	private TextView bannerTextA;
	private TextView bannerTextBValue;
	private LinearLayout rewardRow;
	private CardView rewardCardB;
	private LinearLayout rewardContainer;
	private TextView rewardText;
	LinearLayout menuRowA;
	LinearLayout menuRowD;
	LinearLayout listRowD;
	TextView headerText;
	TextView ticketsValue;
	TextView starValue;
	private LinearLayout menuRowB;
	private ImageView menuIcon;
	private TextView menuTextA;
	private TextView menuTextB;
	private CardView menuCard;
	private LinearLayout menuRowC;
	private TextView menuText;
	private ImageView menuImage;
	private LinearLayout listRowA;
	private TextView listTextA;
	private TextView listTextB;
	private LinearLayout listRowB;
	private CardView listCard;
	private LinearLayout listRowC;
	private TextView listText;
	private LinearLayout listRowE;
	private ImageView listImage;
	private AlertDialog.Builder dialogBuilder;
	AlertDialog loadingDialog;
	/**
	 * These four stay empty until initializeLogic fills them, so any request sent before that
	 * would carry an empty key and a bare path.
	 */
	private String apiKey = "";
	private String apiBaseUrl = "";
	private String accessToken = "";
	String userId = "";
	HashMap<String, Object> cachedMap = new HashMap<>();
	private String userToken = "";
	String storageUrl = "";
	/**
	 * Filled by loadAdMap; decodeText reads only decodeMap, so decoding is the identity until the
	 * table is loaded.
	 */
	private HashMap<String, Object> encodeMap = new HashMap<>();
	private HashMap<String, Object> decodeMap = new HashMap<>();
	private TimerTask bannerTask;
	/**
	 * Holds every infinite animator started in initializeLogic so onDestroyView can cancel them
	 * all.
	 */
	private final ArrayList<ValueAnimator> shimmerAnimators = new ArrayList<>();
	HashMap<String, Object> mapCache = new HashMap<>();
	private String promoApiKey = "";
	private String promoBaseUrl = "";
	private SharedPreferences premiumPrefs;
	private SharedPreferences storePrefs;
	private SharedPreferences proxyPrefs;
	private ApiRequest adsApi;
	private ApiCallback adsCallback;
	private ApiRequest distributionApi;
	private ApiCallback distributionCallback;
	private ApiRequest removeAdApi;
	private ApiCallback removeAdCallback;
	private String encodedUrlA = "";
	private String encodedUrlB = "";
	private String resolvedUrl = "";
	String ticketsCode = "";
	String starCode = "";
	/**
	 * Scratch values shared by showTickets, showStars and showXCard; each call overwrites them
	 * before use.
	 */
	private double ticketValue = 0.0;
	private String formatPattern = "";
	private ArrayList<HashMap<String, Object>> adRecords = new ArrayList<>();
	/**
	 * Each show method appends the five suffixes "", K, M, B, T, and reads only indices 0 to 4, so
	 * only the first five entries are ever read.
	 */
	private ArrayList<String> suffixes = new ArrayList<>();
	ArrayList<HashMap<String, Object>> ticketRecords = new ArrayList<>();
	ArrayList<HashMap<String, Object>> starRecords = new ArrayList<>();
	ArrayList<HashMap<String, Object>> xCardRecords = new ArrayList<>();
	private ApiRequest ticketsApi;
	private ApiCallback bannerCallback;
	private ApiRequest statusApi;
	private ApiCallback statusCallback;
	Intent starIntent = new Intent();
	PurchaseSheetFragment purchaseSheet = new PurchaseSheetFragment();

	
	/**
	 * Must run before initializeLogic, which reads the preferences, views and ApiRequest objects
	 * created here; the bundle argument is not read. getContext() is cast to Activity, so the
	 * fragment must be attached to an Activity host when this runs.
	 */
	private void initViews(Bundle bd, View v) {
		rootScroll = (ScrollView) v.findViewById(R.id.rootScroll);
		topContainer = (LinearLayout) v.findViewById(R.id.topContainer);
		titleText = (TextView) v.findViewById(R.id.titleText);
		bannerScroll = (HorizontalScrollView) v.findViewById(R.id.bannerScroll);
		freeBannerLayout = (LinearLayout) v.findViewById(R.id.freeBannerLayout);
		statsLayout = (LinearLayout) v.findViewById(R.id.statsLayout);
		ticketsLabel = (TextView) v.findViewById(R.id.ticketsLabel);
		ticketsCard = (CardView) v.findViewById(R.id.ticketsCard);
		starCard = (CardView) v.findViewById(R.id.starCard);
		plusHideLayout = (LinearLayout) v.findViewById(R.id.plusHideLayout);
		xCardCard = (CardView) v.findViewById(R.id.xCardCard);
		scanCard = (CardView) v.findViewById(R.id.scanCard);
		promoCard = (CardView) v.findViewById(R.id.promoCard);
		extraCard = (CardView) v.findViewById(R.id.extraCard);
		ticketsRow = (LinearLayout) v.findViewById(R.id.ticketsRow);
		starRow = (LinearLayout) v.findViewById(R.id.starRow);
		bannerRow = (LinearLayout) v.findViewById(R.id.bannerRow);
		ticketsPanel = (LinearLayout) v.findViewById(R.id.ticketsPanel);
		starPanel = (LinearLayout) v.findViewById(R.id.starPanel);
		xCardPanel = (LinearLayout) v.findViewById(R.id.xCardPanel);
		headerImage = (ImageView) v.findViewById(R.id.headerImage);
		headerText = (TextView) v.findViewById(R.id.headerText);
		ticketsIcon = (ImageView) v.findViewById(R.id.ticketsIcon);
		ticketsValue = (TextView) v.findViewById(R.id.ticketsValue);
		starIcon = (ImageView) v.findViewById(R.id.starIcon);
		starValue = (TextView) v.findViewById(R.id.starValue);
		xCardLabel = (TextView) v.findViewById(R.id.xCardLabel);
		refreshIcon = (ImageView) v.findViewById(R.id.refreshIcon);
		refreshRow = (LinearLayout) v.findViewById(R.id.refreshRow);
		adCard = (CardView) v.findViewById(R.id.adCard);
		adTitle = (TextView) v.findViewById(R.id.adTitle);
		adImageCard = (CardView) v.findViewById(R.id.adImageCard);
		adImageA = (ImageView) v.findViewById(R.id.adImageA);
		adImageB = (ImageView) v.findViewById(R.id.adImageB);
		adRow = (LinearLayout) v.findViewById(R.id.adRow);
		adIcon = (ImageView) v.findViewById(R.id.adIcon);
		adContainer = (LinearLayout) v.findViewById(R.id.adContainer);
		adLabelA = (TextView) v.findViewById(R.id.adLabelA);
		adLabelB = (TextView) v.findViewById(R.id.adLabelB);
		adRowB = (LinearLayout) v.findViewById(R.id.adRowB);
		adCardB = (CardView) v.findViewById(R.id.adCardB);
		adRowC = (LinearLayout) v.findViewById(R.id.adRowC);
		adTextA = (TextView) v.findViewById(R.id.adTextA);
		adTextB = (TextView) v.findViewById(R.id.adTextB);
		bannerImage = (ImageView) v.findViewById(R.id.bannerImage);
		bannerRowB = (LinearLayout) v.findViewById(R.id.bannerRowB);
		bannerIcon = (ImageView) v.findViewById(R.id.bannerIcon);
		bannerContainer = (LinearLayout) v.findViewById(R.id.bannerContainer);
		bannerTextA = (TextView) v.findViewById(R.id.bannerTextA);
		bannerTextBValue = (TextView) v.findViewById(R.id.bannerTextBValue);
		rewardRow = (LinearLayout) v.findViewById(R.id.rewardRow);
		rewardCardB = (CardView) v.findViewById(R.id.rewardCardB);
		rewardContainer = (LinearLayout) v.findViewById(R.id.rewardContainer);
		rewardText = (TextView) v.findViewById(R.id.rewardText);
		menuRowA = (LinearLayout) v.findViewById(R.id.menuRowA);
		menuRowB = (LinearLayout) v.findViewById(R.id.menuRowB);
		menuIcon = (ImageView) v.findViewById(R.id.menuIcon);
		menuTextA = (TextView) v.findViewById(R.id.menuTextA);
		menuTextB = (TextView) v.findViewById(R.id.menuTextB);
		menuCard = (CardView) v.findViewById(R.id.menuCard);
		menuRowC = (LinearLayout) v.findViewById(R.id.menuRowC);
		menuText = (TextView) v.findViewById(R.id.menuText);
		menuRowD = (LinearLayout) v.findViewById(R.id.menuRowD);
		menuImage = (ImageView) v.findViewById(R.id.menuImage);
		listRowA = (LinearLayout) v.findViewById(R.id.listRowA);
		listTextA = (TextView) v.findViewById(R.id.listTextA);
		listTextB = (TextView) v.findViewById(R.id.listTextB);
		listRowB = (LinearLayout) v.findViewById(R.id.listRowB);
		listCard = (CardView) v.findViewById(R.id.listCard);
		listRowC = (LinearLayout) v.findViewById(R.id.listRowC);
		listText = (TextView) v.findViewById(R.id.listText);
		listRowD = (LinearLayout) v.findViewById(R.id.listRowD);
		listRowE = (LinearLayout) v.findViewById(R.id.listRowE);
		listImage = (ImageView) v.findViewById(R.id.listImage);
		listTextB2 = (TextView) v.findViewById(R.id.list_textB);
		listTextC = (TextView) v.findViewById(R.id.list_textC);
		listCardB = (CardView) v.findViewById(R.id.listCardB);
		listRowF = (LinearLayout) v.findViewById(R.id.listRowF);
		listTextD = (TextView) v.findViewById(R.id.list_textD);
		adRowD = (LinearLayout) v.findViewById(R.id.adRowD);
		dialogBuilder = new AlertDialog.Builder(getActivity());
		// ticketsApi is shared by requestBannerAd and requestMrcAd, while each other request path
		// gets its own ApiRequest and callback.
		ticketsApi = new ApiRequest((Activity) getContext());
		userTokenPrefs = getContext().getSharedPreferences("User token", Context.MODE_PRIVATE);
		adsApi = new ApiRequest((Activity) getContext());
		distributionApi = new ApiRequest((Activity) getContext());
		premiumPrefs = getContext().getSharedPreferences("Premium share", Context.MODE_PRIVATE);
		storePrefs = getContext().getSharedPreferences("storedata", Context.MODE_PRIVATE);
		proxyPrefs = getContext().getSharedPreferences("Proxy_link", Context.MODE_PRIVATE);
		removeAdApi = new ApiRequest((Activity) getContext());
		tagsApi = new ApiRequest((Activity) getContext());
		getApi = new ApiRequest((Activity) getContext());
		statusApi = new ApiRequest((Activity) getContext());
		// Each listener and callback receives this fragment so it can reach the fragment's fields
		// and methods when it fires.
		refreshIcon.setOnClickListener(new VideoDetailLinkListener(this));
		refreshRow.setOnClickListener(new StarExchangeClickListener(this));
		adTextA.setOnClickListener(new TelegramClickListener(this));
		bannerImage.setOnClickListener(new LinkClickListener3(this));
		rewardText.setOnClickListener(new FreePlanSheetListener(this));
		menuText.setOnClickListener(new PremiumPlanSheetListener(this));
		listText.setOnClickListener(new ProPlanSheetListener(this));
		listTextD.setOnClickListener(new PremiumPlusClickListener(this));
		// bannerCallback handles the responses of both requestBannerAd and requestMrcAd, which
		// differ only in the third argument they pass to send.
		bannerCallback = new BannerResponseHandler(this);
		adsCallback = new NoOpApiCallback(this);
		distributionCallback = new PaymentCallback2(this);
		removeAdCallback = new NoOpCallback4(this);
		tagsCallback = new TicketsCallback(this);
		getCallback = new StarCallback(this);
		statusCallback = new XcardCallback(this);
	}
	
	/**
	 * loadAdMap has to come first because every decodeText call below depends on decodeMap; if
	 * map.txt cannot be read the table stays empty and the keys and URLs keep their raw stored
	 * text.
	 */
	private void initializeLogic() {
		loadAdMap();
		rootScroll.setVerticalScrollBarEnabled(false);
		rootScroll.setHorizontalScrollBarEnabled(false);
		// apiKey and promoApiKey are decoded from identical input, as are apiBaseUrl and
		// promoBaseUrl, so each pair holds the same value.
		apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		apiBaseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		promoApiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		promoBaseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// Missing tokens default to "", which makes later Authorization headers just "Bearer "
		// with nothing after it.
		accessToken = userTokenPrefs.getString("access_token", "");
		userToken = userTokenPrefs.getString("token", "");
		encodedUrlA = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u1048\u1010\u1046\u104a\u1042\u1047\u1004\u1044\u1020\u1019\u1001\u100d\u1048\u1017\u1002\u1043%\u104a\u1001\u1049\u1020\u100a\u1004\u100e\u1042\u1014\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u101a\u1041\u1017\u102a\u101e\u1002\u104b\u1029\u100a\u1024\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b!\u1029\u101e\u1045\u1019\u1029\u101a\u1006\u1019\u1029\u100e\u1047^\u100f\u1019\u1018\u1005\u1048\u1014\u1020\u101d\u1007\u1040\u101b\u101c\u1025\u1043\u101c\u1006\u1000\u1008\u102a\u1006\u101e\u104e\u1047\u104c(\u1010\u1017\u100e%\u1023\u1008\u100e\u101c\u104c\u1019\u1001\u1013\u104e\u1013\u101a\u1025\u1049\u1006");
		encodedUrlB = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u100d\u1008\u1006\u1015\u1014\u1019\u1011\u1012\u100e\u100d\u1010\u1011\u100f\u1017\u100f\u1000\u1002\u101a\u1015\u100d^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// A state set holding one empty array matches every view state, so the ripple colour is
		// #BDBDBD in all states; null content and mask leave the ripple unbounded by a shape.
		int[][] _stateSet = {{}};
		int[] _stateColor = {Color.parseColor("#BDBDBD")};
		ColorStateList _myList = new ColorStateList(_stateSet, _stateColor);
		RippleDrawable _rippleDrawable = new RippleDrawable(_myList, null, null);
		refreshRow.setBackground(_rippleDrawable);
		// Colours here are packed ARGB ints written as signed values; for example -16777216 is
		// 0xFF000000, opaque black, used for bannerTextBValue below.
		BadgeDrawable badgeDrawable = new BadgeDrawable(this);
		adLabelB.setBackground(badgeDrawable.configure(20, 0, 0, -10011977));
		PillDrawable pillDrawable = new PillDrawable(this);
		menuTextB.setBackground(pillDrawable.configure(20, 0, 0, -5317));
		CardDrawable cardDrawable = new CardDrawable(this);
		listTextB.setBackground(cardDrawable.configure(20, 0, 0, -10167017));
		ButtonDrawable buttonDrawable = new ButtonDrawable(this);
		listTextC.setBackground(buttonDrawable.configure(20, 0, 0, -16739862));
		FrameDrawable frameDrawable = new FrameDrawable(this);
		bannerTextBValue.setBackground(frameDrawable.configure(20, 0, 0, -16777216));
		// The three shimmers follow the same recipe: an endless linear 0 to 1 sweep, a Matrix
		// owned by the listener, and three colour stops at 0, 0.5 and 1 whose first and last
		// colours match, so each loop starts and ends on the same colour. Durations are 2500, 2800
		// and 2500 ms.
		ValueAnimator _bannerAnimator = ValueAnimator.ofFloat(0f, 1f);
		int[] _bannerColors = new int[]{0xfff57f17, 0xffffff00, 0xfff57f17};
		Matrix _bannerMatrix = new Matrix();
		_bannerAnimator.setDuration(2500);
		_bannerAnimator.setRepeatCount(ValueAnimator.INFINITE);
		_bannerAnimator.setInterpolator(new LinearInterpolator());
		_bannerAnimator.addUpdateListener(new BannerShimmerListener(this, _bannerMatrix, _bannerColors, new float[] {
			0f, 0.5f, 1f
		}));
		_bannerAnimator.start();
		// Registering the animator matters because an infinite ValueAnimator keeps running, and
		// keeps its listener and this fragment referenced, until it is cancelled.
		shimmerAnimators.add(_bannerAnimator);
		ValueAnimator _ticketsAnimator = ValueAnimator.ofFloat(0f, 1f);
		int[] _ticketsColors = new int[]{0xff00c853, 0xffb2ff59, 0xff00c853};
		Matrix _ticketsMatrix = new Matrix();
		_ticketsAnimator.setDuration(2800);
		_ticketsAnimator.setRepeatCount(ValueAnimator.INFINITE);
		_ticketsAnimator.setInterpolator(new LinearInterpolator());
		_ticketsAnimator.addUpdateListener(new ButtonShimmerListener(this, _ticketsMatrix, _ticketsColors, new float[] {
			0f, 0.5f, 1f
		}));
		_ticketsAnimator.start();
		shimmerAnimators.add(_ticketsAnimator);
		ValueAnimator _titleAnimator = ValueAnimator.ofFloat(0f, 1f);
		int[] _titleColors = new int[]{0xff0d47a1, 0xff00b0ff, 0xff0d47a1};
		Matrix _titleMatrix = new Matrix();
		_titleAnimator.setDuration(2500);
		_titleAnimator.setRepeatCount(ValueAnimator.INFINITE);
		_titleAnimator.setInterpolator(new LinearInterpolator());
		_titleAnimator.addUpdateListener(new TitleShimmerListener(this, _titleMatrix, _titleColors, new float[] {
			0f, 0.5f, 1f
		}));
		_titleAnimator.start();
		shimmerAnimators.add(_titleAnimator);
		// Two identical gradient stops give a solid fill; the eight radii are x and y pairs for
		// the four corners, all 25 px, with a 2 px coloured border.
		int[] _panelColorsA = new int[]{
			Color.parseColor("#FFF8E1"), 
			Color.parseColor("#FFF8E1")
		};

		GradientDrawable _panelDrawableA = new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM, 
			_panelColorsA
		);

		_panelDrawableA.setCornerRadii(new float[] {
			25, 25, 25, 25, 
			25, 25, 25, 25
		});
		_panelDrawableA.setStroke(
			2, Color.parseColor("#FFC107")
		);
		ticketsPanel.setElevation(10);
		ticketsPanel.setBackground(_panelDrawableA);

		int[] _panelColorsB = new int[]{
			Color.parseColor("#FFF3E0"), 
			Color.parseColor("#FFF3E0")
		};

		GradientDrawable _panelDrawableB = new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM, 
			_panelColorsB
		);

		_panelDrawableB.setCornerRadii(new float[] {
			25, 25, 25, 25, 
			25, 25, 25, 25
		});
		_panelDrawableB.setStroke(
			2, Color.parseColor("#FF9800")
		);
		starPanel.setElevation(10);
		starPanel.setBackground(_panelDrawableB);

		int[] _panelColorsC = new int[]{
			Color.parseColor("#EDE7F6"), 
			Color.parseColor("#EDE7F6")
		};

		GradientDrawable _panelDrawableC = new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM, 
			_panelColorsC
		);

		_panelDrawableC.setCornerRadii(new float[] {
			25, 25, 25, 25, 
			25, 25, 25, 25
		});
		_panelDrawableC.setStroke(2, Color.parseColor("#673AB7"));

		xCardPanel.setElevation(10);
		xCardPanel.setBackground(_panelDrawableC);

		// cancel then new Timer is required because a cancelled Timer cannot take new work;
		// schedule without a period runs AdRefreshTask once, 5000 ms later, on the Timer's own
		// background thread.
		bannerTask = new AdRefreshTask(this);
		timer.cancel();
		timer = new Timer();
		timer.schedule(bannerTask, 5000);
		Glide.with(getContext().getApplicationContext())
			.load("file:///android_asset/" + "adsmrc.gif")
			.placeholder(R.drawable.demo_banner)
			.error(R.drawable.ic_signal_cellular_off_black)
			.into(bannerImage);
		// Only the exact stored value "plus" hides the two promotional layouts; a missing or
		// different level leaves them visible.
		if (premiumPrefs.contains("level")
		&&  premiumPrefs.getString("level", "").equals("plus")) {
			freeBannerLayout.setVisibility(View.GONE);
			plusHideLayout.setVisibility(View.GONE);
		}
		bannerScroll.setVerticalScrollBarEnabled(false);
		bannerScroll.setHorizontalScrollBarEnabled(false);
	}
	
	/**
	 * Order matters: the layout is inflated without attaching (the fragment manager attaches it),
	 * views and objects are bound, Firebase is initialized, and only then does initializeLogic use
	 * them.
	 */
	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		View _view = _inflater.inflate(R.layout.fragment_dashboard, _container, false);
		initViews(_savedInstanceState, _view);
		FirebaseApp.initializeApp(getContext());

		initializeLogic();
		return _view;
	}

	// Reads "key=value" lines from assets/map.txt into forward and reverse lookup tables.
	public void loadAdMap() {
		String content;
		// Fresh tables are made before reading, so a failed read leaves decodeText with an empty
		// table instead of stale entries.
		encodeMap = new HashMap<>();
		decodeMap = new HashMap<>();

		try {
			InputStream is = getContext().getAssets().open("map.txt");
			// The whole asset is read with a single read call into a buffer sized by available().
			byte[] buffer = new byte[is.available()];

			is.read(buffer);
			is.close();

			content = new String(buffer, "UTF-8");
			encodeMap.clear();
			decodeMap.clear();

			// Splitting on an optional carriage return handles both LF and CRLF line endings.
			String[] lines = content.split("\\r?\\n");

			for (String line : lines) {

				// Lines starting with # are skipped; the split limit of 2 keeps any later = in the
				// value, so "a=b=c" gives key "a" and value "b=c".
				if (line.contains("=") && !line.startsWith("#")) {
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String key = parts[0].trim();
						String value = parts[1].trim();
						// Blank keys or values are dropped; for duplicate keys the last line wins
						// in encodeMap, and for duplicate values the last line wins in decodeMap.
						if (!key.isEmpty() && !value.isEmpty()) {
							encodeMap.put(key, value);
							decodeMap.put(value, key);
						}
					}
				}
			}
		}

		catch (IOException e) {
			// A missing or unreadable asset shows a toast; any other exception is swallowed,
			// keeping whatever entries were stored before it.
			AppUtils.showToast(getContext().getApplicationContext(), "Assets Error: map.txt not found!");
		} catch (Exception e) {
		}
	}

	/**
	 * Picks a suffix from the digit count of the integer part: 1234567 has 7 digits, floor((7 - 1)
	 * / 3) = 2 gives "M", the pattern becomes "###,###.##M", and 1234567 / 1000^2 = 1.234567
	 * formats as "Tickets : 1.23M". Values under 1000 use index 0 and no suffix.
	 */
	public void showTickets(final TextView _txt, final double _value) {
		suffixes.add("");
		suffixes.add("K");
		suffixes.add("M");
		suffixes.add("B");
		suffixes.add("T");
		ticketValue = (Math.floor((double)(String.valueOf((long)_value).length() - 1) / (double)3));
		// The cap keeps the index within the five suffixes, so 10^15 and above are still shown in
		// T units rather than reading past the list.
		if (ticketValue > 4) {
			ticketValue = 4;
		}
		formatPattern = "###,###.##".concat(suffixes.get((int)(ticketValue)));
		_txt.setText("Tickets : ".concat(new DecimalFormat(formatPattern).format(_value / Math.pow(1000, ticketValue))));
	}

	/**
	 * The plus-level check is repeated here so a level stored while the screen was away takes
	 * effect on return; the three requests are sent on every start, not only the first.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (premiumPrefs.contains("level")
		&&  premiumPrefs.getString("level", "").equals("plus")) {
			plusHideLayout.setVisibility(View.GONE);
			freeBannerLayout.setVisibility(View.GONE);
		}
		loadTags();
		fetchData();
		// requestUserStatus ignores its argument, so the token passed here has no effect on the
		// request.
		requestUserStatus(userToken);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancelling the timer stops a pending AdRefreshTask from firing after the views are gone;
		// a new timer is made by the next initializeLogic.
		timer.cancel();
		for (ValueAnimator animator : shimmerAnimators) {
			animator.cancel();
		}
		// The list is cleared so the next view creation starts with only its own animators
		// registered.
		shimmerAnimators.clear();
	}

	/**
	 * Sends the promo key both as apikey and as the bearer token instead of the user access token;
	 * the body carries the ad type and the stored user token, and the reply goes to
	 * bannerCallback.
	 */
	public void requestBannerAd(final String _type) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", promoApiKey);
		requestHeaders.put("Authorization", "Bearer " + promoApiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_ad_type", _type);
		requestParams.put("p_user_id", userToken);
		ticketsApi.setHeaders(requestHeaders);
		ticketsApi.setBody(requestParams, 1);
		ticketsApi.send("POST",  promoBaseUrl +
			decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003"), "banner", bannerCallback);
	}

	/**
	 * Posts the distribution id, user token and ad type to the promo service through its own
	 * adsApi, with adsCallback receiving the reply.
	 */
	public void requestAdDistribution(final String _ads, final String _dist) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", promoApiKey);
		requestHeaders.put("Authorization", "Bearer " + promoApiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_dist_id", _dist);
		requestParams.put("p_user_id", userToken);
		requestParams.put("p_ads_type", _ads);
		adsApi.setHeaders(requestHeaders);
		adsApi.setBody(requestParams, 1);
		adsApi.send("POST",  promoBaseUrl +
			decodeText("\u1012\u1010\u1002*\u1014\u1012\u1000\u1002\u100b(\u1000\u1003(\u1016\u1008\u1004\u1017"), "", adsCallback);
	}

	/**
	 * Uses the stored access token as bearer, sends no Content-Type header and an empty body, and
	 * hands the reply to tagsCallback.
	 */
	public void loadTags() {
		HashMap<String, Object> headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		requestParams = new HashMap<>();
		tagsApi.setHeaders(headers);
		tagsApi.setBody(requestParams, 1);
		tagsApi.send("POST",  apiBaseUrl +
			decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1014\u1008\u1002\u100b\u1004\u1014\u1013"), "tag", tagsCallback);
	}

	/**
	 * Same scaling as showTickets with a "Star : " label; for example 999 has 3 digits, floor(2 /
	 * 3) = 0, so it shows "Star : 999", while 1000 shows "Star : 1K".
	 */
	public void showStars(final TextView _txt, final double _value) {
		suffixes.add("");
		suffixes.add("K");
		suffixes.add("M");
		suffixes.add("B");
		suffixes.add("T");
		ticketValue = (Math.floor((double)(String.valueOf((long)_value).length() - 1) / (double)3));
		if (ticketValue > 4) {
			ticketValue = 4;
		}
		formatPattern = "###,###.##".concat(suffixes.get((int)(ticketValue)));
		_txt.setText("Star : ".concat(new DecimalFormat(formatPattern).format(_value / Math.pow(1000, ticketValue))));
	}

	/**
	 * Identical to requestBannerAd except for the third send argument, so both ad kinds share
	 * ticketsApi and bannerCallback.
	 */
	public void requestMrcAd(final String _type) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", promoApiKey);
		requestHeaders.put("Authorization", "Bearer " + promoApiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_ad_type", _type);
		requestParams.put("p_user_id", userToken);
		ticketsApi.setHeaders(requestHeaders);
		ticketsApi.setBody(requestParams, 1);
		ticketsApi.send("POST",  promoBaseUrl +
			decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1013\u100d\u1000\u1012\u1014(\u1000\u1003"), "mrc", bannerCallback);
	}

	// Replaces each character through the reverse table loaded from map.txt.
	public String decodeText(String _txt) {
		// Looks up one character at a time, so only single-character keys of decodeMap can ever
		// match; keys longer than one character in map.txt are never used here.
		StringBuilder text2 = new StringBuilder();
		for (int i = 0; i < _txt.length(); ++i) {
			String character = String.valueOf(_txt.charAt(i));
			if (decodeMap.containsKey(character)) {
				text2.append(String.valueOf(decodeMap.get(character)));
			} else {
				// Characters with no entry are copied unchanged, which makes the output equal to
				// the input when the table is empty.
				text2.append(character);
			}
		}
		return text2.toString();
	}

	/**
	 * Same headers as loadTags plus a JSON Content-Type, with an empty body; the reply goes to
	 * getCallback.
	 */
	public void fetchData() {
		HashMap<String, Object> headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer " + accessToken);
		headers.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		getApi.setHeaders(headers);
		getApi.setBody(requestParams, 1);
		getApi.send("POST",  apiBaseUrl +
			decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1013\u1014\u1000\u1012\u1013(\u100a\u1013\u100f\u100e"), "get", getCallback);
	}

	/**
	 * Same scaling as showTickets with an "X-Card : " label, shared scratch fields included.
	 */
	public void showXCard(final TextView _txt, final double _value) {
		suffixes.add("");
		suffixes.add("K");
		suffixes.add("M");
		suffixes.add("B");
		suffixes.add("T");
		ticketValue = (Math.floor((double)(String.valueOf((long)_value).length() - 1) / (double)3));
		if (ticketValue > 4) {
			ticketValue = 4;
		}
		formatPattern = "###,###.##".concat(suffixes.get((int)(ticketValue)));
		_txt.setText("X-Card : ".concat(new DecimalFormat(formatPattern).format(_value / Math.pow(1000, ticketValue))));
	}

	public String replaceStorageUrl(String url) {
		String oldUrl = "https://storage.media.example";
		String uri = proxyPrefs.getString("storage", "");

		resolvedUrl = url.replace(oldUrl, uri);
		return resolvedUrl;
	}

	/**
	 * Unlike the other main-service calls, this one sends apiKey as the bearer token instead of
	 * the access token; the body carries only the ad id, and the reply goes to removeAdCallback.
	 */
	public void requestAdRemoval(final String _ads) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_ads_id", _ads);
		removeAdApi.setHeaders(requestHeaders);
		removeAdApi.setBody(requestParams, 1);
		removeAdApi.send("POST",  apiBaseUrl +
			decodeText("\u1012\u1010\u1002*\u1008\u100e\u1002\u1012\u1004\u100d\u1004\u100e\u1014(\u1000\u1003(\u1002\u100c\u1008\u1002\u100b"), "", removeAdCallback);
	}

	/**
	 * Sends the access token as bearer with an empty body and no Content-Type; the reply goes to
	 * statusCallback.
	 */
	public void requestUserStatus(final String _unused) {
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + accessToken);
		requestParams = new HashMap<>();
		statusApi.setHeaders(requestHeaders);
		statusApi.setBody(requestParams, 1);
		statusApi.send("POST",  apiBaseUrl +
			decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1018\u1002\u1000\u1012\u1003"), "", statusCallback);
	}

}
