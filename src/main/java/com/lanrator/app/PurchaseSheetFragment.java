/*
 * Drives a bottom-sheet purchase form whose look and submit payload depend on a product title kept
 * in a shared-preferences file. onCreateView binds views, listeners and request clients in
 * bindViews, then calls setupUi. setupUi loads a character table from an asset, decodes the API
 * key and base URL through it, styles the inputs, and picks an icon and visible rows by title
 * keyword. Listener and callback classes reach package-private fields to read the form and write
 * results back. submitPurchase and sendPurchaseNotification share the headers and params fields,
 * so each call replaces what the other built.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.FirebaseApp;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;

public class PurchaseSheetFragment extends BottomSheetDialogFragment {
	
	/**
	 * Cancelled in onDestroy, which stops any task scheduled on it when the fragment goes away.
	 */
	private Timer refreshTimer = new Timer();
	
	/**
	 * Filled by loadCharMap from map.txt lines as key to value. The reverse map holds value to key
	 * and is the table unmapText reads.
	 */
	private HashMap<String, Object> forwardMap = new HashMap<>();
	private HashMap<String, Object> reverseMap = new HashMap<>();
	/**
	 * Rebuilt from scratch by submitPurchase and sendPurchaseNotification, so neither request sees
	 * entries left by the other.
	 */
	private HashMap<String, Object> headers = new HashMap<>();
	
	/**
	 * Replaced with a new map on each request, holding the body fields for submitPurchase or
	 * sendPurchaseNotification.
	 */
	private HashMap<String, Object> requestParams = new HashMap<>();
	private ScrollView scrollView;
	private LinearLayout contentLayout;
	private CardView mainCard;
	private TextView titleLabel;
	private LinearLayout headerBar;
	private LinearLayout promoRowOne;
	private LinearLayout promoRowTwo;
	private LinearLayout promoRowThree;
	private LinearLayout kbzRow;
	
	/**
	 * Package-private so PayClickListener can animate it on tap.
	 */
	CardView payCard;
	private CardView planCard;
	private LinearLayout footerLayout;
	private ImageView planIcon;
	private TextView planTitle;
	
	private TextView amountLabel;
	private LinearLayout formRowOne;
	
	private LinearLayout formRowTwo;
	
	private LinearLayout formRowThree;
	/**
	 * The ID and zone inputs are package-private so their text watchers, built with this fragment,
	 * can reach them. lookupNickname reads both.
	 */
	EditText idInput;
	private LinearLayout formRowFour;
	EditText zoneInput;
	
	private CardView secondaryCard;
	
	/**
	 * Written by NicknameLookupCallback once a lookup response parses.
	 */
	TextView nicknameLabel;
	private ImageView iconImage;
	
	private EditText referenceInput;
	private EditText memoInput;
	
	/**
	 * Read by PayClickListener to build the name(account) user-data string for the wallet titles.
	 */
	EditText accountInput;
	EditText nameInput;
	private TextView payButton;
	
	/**
	 * Replaced by NicknameLookupCallback with the parsed lookup response before the label is
	 * updated.
	 */
	HashMap<String, Object> nicknameData = new HashMap<>();
	/**
	 * Set to false by NicknameLookupCallback after a lookup response is shown.
	 */
	boolean isLoading = false;
	HashMap<String, Object> extraData = new HashMap<>();
	
	/**
	 * Opened in bindViews from the storedata file. setupUi and PayClickListener read its title,
	 * amount and id entries.
	 */
	SharedPreferences storeDataPrefs;
	private ApiRequest nicknameClient;
	/**
	 * Holds the token used for the user and notification ids, and the access_token sent as the
	 * bearer credential.
	 */
	SharedPreferences userTokenPrefs;
	private ApiRequest purchaseClient;
	private ApiRequest notifyClient;
	private Calendar calendar = Calendar.getInstance();
	
	/**
	 * Shown by submitPurchase as a non-cancelable loading dialog. It is package-private, so other
	 * classes in the package can reach it.
	 */
	AlertDialog purchaseDialog;
	
	private ApiCallback nicknameCallback;
	private ApiCallback purchaseCallback;
	private ApiCallback notifyCallback;
	
	/**
	 * These stay empty until setupUi fills them, so a request built earlier would carry an empty
	 * key, URL or token.
	 */
	private String apiKey = "";
	private String baseUrl = "";
	private String accessToken = "";
	Intent shareIntent = new Intent();
	/**
	 * One animator is shared by every animatePress call, so a new tap retargets and restarts it.
	 */
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	/**
	 * Inflates the layout, then binds before styling, because setupUi reads the views, preference
	 * files and clients that bindViews assigns. Firebase is initialised with this context in
	 * between.
	 */
	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.purchase, container, false);
		
		bindViews(savedInstanceState, view);
		
		FirebaseApp.initializeApp(getContext());
		
		setupUi();
		return view;
	}
	
	/**
	 * Clears the sheet container's default background so the rounded top corners drawn on
	 * contentLayout in setupUi show through. This is skipped when there is no dialog or the
	 * container id is not found.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
			if (bottomSheet != null) {
				bottomSheet.setBackgroundResource(android.R.color.transparent);
			}
		}
	}
	
	/**
	 * Cancels the timer before the superclass teardown so its thread does not outlive the
	 * fragment.
	 */
	@Override
	public void onDestroy() {
		refreshTimer.cancel();
		super.onDestroy();
	}
	
	/**
	 * Looks up every view by id and wires listeners and callbacks. The preference files open in
	 * private mode (0). Each ApiRequest takes getContext() cast to Activity, so the host must be
	 * an Activity or the cast throws.
	 */
	private void bindViews(Bundle _savedInstanceState, View _rootView) {
		scrollView = (ScrollView) _rootView.findViewById(R.id.scrollview1);
		contentLayout = (LinearLayout) _rootView.findViewById(R.id.layout1);
		mainCard = (CardView) _rootView.findViewById(R.id.cardview5);
		titleLabel = (TextView) _rootView.findViewById(R.id.textview9);
		headerBar = (LinearLayout) _rootView.findViewById(R.id.layout7);
		promoRowOne = (LinearLayout) _rootView.findViewById(R.id.layout4);
		promoRowTwo = (LinearLayout) _rootView.findViewById(R.id.layout11);
		promoRowThree = (LinearLayout) _rootView.findViewById(R.id.layout15);
		kbzRow = (LinearLayout) _rootView.findViewById(R.id.layout3);
		
		payCard = (CardView) _rootView.findViewById(R.id.cardview8);
		planCard = (CardView) _rootView.findViewById(R.id.cardview7);
		footerLayout = (LinearLayout) _rootView.findViewById(R.id.layout5);
		planIcon = (ImageView) _rootView.findViewById(R.id.imageview8);
		planTitle = (TextView) _rootView.findViewById(R.id.textview10);
		
		amountLabel = (TextView) _rootView.findViewById(R.id.textview16);
		formRowOne = (LinearLayout) _rootView.findViewById(R.id.linear2);
		
		formRowTwo = (LinearLayout) _rootView.findViewById(R.id.linear3);
		
		formRowThree = (LinearLayout) _rootView.findViewById(R.id.linear4);
		idInput = (EditText) _rootView.findViewById(R.id.edittext1);
		formRowFour = (LinearLayout) _rootView.findViewById(R.id.linear5);
		zoneInput = (EditText) _rootView.findViewById(R.id.edittext3);
		
		secondaryCard = (CardView) _rootView.findViewById(R.id.cardview6);
		
		nicknameLabel = (TextView) _rootView.findViewById(R.id.textview5);
		iconImage = (ImageView) _rootView.findViewById(R.id.imageview9);
		
		referenceInput = (EditText) _rootView.findViewById(R.id.edittext5);
		memoInput = (EditText) _rootView.findViewById(R.id.edittext6);
		
		accountInput = (EditText) _rootView.findViewById(R.id.edittext7);
		nameInput = (EditText) _rootView.findViewById(R.id.edittext8);
		payButton = (TextView) _rootView.findViewById(R.id.textview11);
		storeDataPrefs = getContext().getSharedPreferences("storedata", 0);
		nicknameClient = new ApiRequest((Activity) getContext());
		userTokenPrefs = getContext().getSharedPreferences("User token", 0);
		purchaseClient = new ApiRequest((Activity) getContext());
		notifyClient = new ApiRequest((Activity) getContext());
		// Text changes in the ID and zone fields go to watchers holding this fragment, while the
		// zone field's click listener does nothing.
		idInput.addTextChangedListener(new IdInputWatcher(this));
		zoneInput.setOnClickListener(new NoOpClickListener5(this));
		
		zoneInput.addTextChangedListener(new ZoneInputWatcher(this));
		payButton.setOnClickListener(new PayClickListener(this));
		// Nickname lookups, purchases and notifications each report to their own callback object.
		nicknameCallback =	new NicknameLookupCallback(this);
		purchaseCallback =	new ExchangeResponseCallback(this);
		notifyCallback =	new NoOpFragmentCallback(this);
		
	}
	
	/**
	 * Must run after bindViews. The character table loads first because unmapText with an empty
	 * reverse map returns its input unchanged, which would leave the key and URL undecoded.
	 */
	private void setupUi() {
		loadCharMap();
		apiKey = unmapText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = unmapText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		// Read once here, so a token stored later is only picked up when the view is created
		// again.
		accessToken = userTokenPrefs.getString("access_token", "");
		
		int[] glassColors = new int[]{
				Color.parseColor("#ffffff"),
				Color.parseColor("#ffffff")
		};
		android.graphics.drawable.GradientDrawable actGradientDrawable =
				new android.graphics.drawable.GradientDrawable(
						android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
						glassColors);
		// Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
		// the top two corners are rounded, by 40 pixels.
		actGradientDrawable.setCornerRadii(new float[]{
				40f, 40f, 40f, 40f,
				0f, 0f, 0f, 0f
		});
		// A zero-width stroke draws no border, so the black colour has no visible effect.
		actGradientDrawable.setStroke(0, Color.parseColor("#000000"));
		contentLayout.setElevation(6f);
		contentLayout.setBackground(actGradientDrawable);
		headerBar.setBackground(new CardStyleDrawable(this).createCardStyle(20, 2, 0xFF2196F3, 0xFFE3F2FD));
		idInput.setBackground(new BoxStyleDrawable(this).createBoxStyle(20, 2, 0xFF2196F3, 0x00000000));
		zoneInput.setBackground(new RoundedFieldBackground(this).buildBackground(20, 2, 0xFF2196F3, 0x00000000));
		referenceInput.setBackground(new RoundedReferenceBackground(this).buildBackground(20, 2, 0xFF2196F3, 0x00000000));
		memoInput.setBackground(new RoundedMemoBackground(this).buildBackground(20, 2, 0xFF2196F3, 0x00000000));
		accountInput.setBackground(new RoundedAccountBackground(this).buildBackground(20, 2, 0xFF2196F3, 0x00000000));
		nameInput.setBackground(new RoundedNameBackground(this).buildBackground(20, 2, 0xFF2196F3, 0x00000000));
		idInput.setSingleLine(true);
		zoneInput.setSingleLine(true);
		referenceInput.setSingleLine(true);
		memoInput.setSingleLine(true);
		accountInput.setSingleLine(true);
		nameInput.setSingleLine(true);
		// The title picks the icon, the plan card background and which rows show. The checks form
		// an else-if chain, so the first matching keyword wins: a title containing both Pro and
		// Plus gets the Pro icon. A title matching none keeps the layout's default visibility.
		if (storeDataPrefs.contains("title")) {
			planTitle.setText(storeDataPrefs.getString("title", ""));
			if (storeDataPrefs.getString("title", "").contains("X-Cards")) {
				planIcon.setImageResource(R.drawable.xcardslogo);
				planCard.setBackground(new RoundedXCardsBackground(this).buildBackground(90, 0, 0, 0xFFE8EAF6));
				promoRowOne.setVisibility(View.GONE);
				promoRowTwo.setVisibility(View.GONE);
				promoRowThree.setVisibility(View.GONE);
				kbzRow.setVisibility(View.GONE);
			} else {
				// Both wallet titles show kbzRow, and every other matched title hides it.
				if (storeDataPrefs.getString("title", "").contains("KBZ Pay")) {
					planIcon.setImageResource(R.drawable.kbzlogo);
					planCard.setBackground(new RoundedKbzBackground(this).buildBackground(90, 0, 0, 0xFFE8EAF6));
					promoRowOne.setVisibility(View.GONE);
					promoRowTwo.setVisibility(View.GONE);
					promoRowThree.setVisibility(View.GONE);
					kbzRow.setVisibility(View.VISIBLE);
				} else {
					if (storeDataPrefs.getString("title", "").contains("AYA Pay")) {
						planIcon.setImageResource(R.drawable.ayalogo);
						planCard.setBackground(new RoundedAyaBackground(this).buildBackground(90, 0, 0, 0xFFE8EAF6));
						promoRowOne.setVisibility(View.GONE);
						promoRowTwo.setVisibility(View.GONE);
						promoRowThree.setVisibility(View.GONE);
						kbzRow.setVisibility(View.VISIBLE);
					} else {
						if (storeDataPrefs.getString("title", "").contains("Premium")) {
							planIcon.setImageResource(R.drawable.diamond);
							planCard.setBackground(new RoundedPremiumBackground(this).buildBackground(90, 0, 0, 0xFFE8EAF6));
							promoRowOne.setVisibility(View.GONE);
							promoRowTwo.setVisibility(View.GONE);
							promoRowThree.setVisibility(View.GONE);
							kbzRow.setVisibility(View.GONE);
						} else {
							if (storeDataPrefs.getString("title", "").contains("Pro")) {
								planIcon.setImageResource(R.drawable.gold);
								planCard.setBackground(new RoundedProBackground(this).buildBackground(90, 0, 0, 0xFFE8EAF6));
								promoRowOne.setVisibility(View.GONE);
								promoRowTwo.setVisibility(View.GONE);
								promoRowThree.setVisibility(View.GONE);
								kbzRow.setVisibility(View.GONE);
							} else {
								if (storeDataPrefs.getString("title", "").contains("Plus")) {
									planIcon.setImageResource(R.drawable.silver);
									planCard.setBackground(new RoundedPlusBackground(this).buildBackground(90, 0, 0, 0xFFE8EAF6));
									promoRowOne.setVisibility(View.GONE);
									promoRowTwo.setVisibility(View.GONE);
									promoRowThree.setVisibility(View.GONE);
									kbzRow.setVisibility(View.GONE);
								}
							}
						}
					}
				}
			}
		}
		if (storeDataPrefs.contains("amount")) {
			// There is no space before Stars, so an amount of 100 shows as Purchase amount :
			// 100Stars.
			amountLabel.setText("Purchase amount : ".concat(storeDataPrefs.getString("amount", "").concat("Stars")));
		}
	}
	
	// Replaces each character through the reverse table loaded from map.txt
	public String unmapText(String encrypted) {
		StringBuilder decoded = new StringBuilder();
		// Works one UTF-16 char at a time, so only single-character values in the reverse map can
		// match, and characters with no entry are copied as they are. With the line a=b in
		// map.txt, bc becomes ac.
		for (int i = 0; i < encrypted.length(); i++) {
			String character = String.valueOf(encrypted.charAt(i));
			if (reverseMap.containsKey(character)) {
				decoded.append(reverseMap.get(character));
			} else {
				decoded.append(character);
			}
		}
		return decoded.toString();
	}
	
	// Reads "key=value" lines from assets/map.txt, skipping lines that start with '#'
	public void loadCharMap() {
		// Fresh maps on each call, so reloading drops entries from an earlier load.
		forwardMap = new HashMap<String, Object>();
		reverseMap = new HashMap<String, Object>();
		try {
			java.io.InputStream assetInputStream = getContext().getAssets().open("map.txt");
			// available() is taken as the whole asset size, and the stream is read once into the
			// buffer before decoding as UTF-8.
			byte[] charMapBuffer = new byte[assetInputStream.available()];
			assetInputStream.read(charMapBuffer);
			assetInputStream.close();
			String charMapContent = new String(charMapBuffer, "UTF-8");
			forwardMap.clear();
			reverseMap.clear();
			// Splits on both LF and CRLF line ends.
			String[] mapLines = charMapContent.split("\\r?\\n");
			for (String mapLine : mapLines) {
				if (!mapLine.contains("=") || mapLine.startsWith("#")) continue;
				// Limit 2 splits at the first equals sign only, so x=y=z gives key x and value
				// y=z. Both sides are trimmed, and a pair with an empty side is dropped.
				String[] pair = mapLine.split("=", 2);
				if (pair.length == 2) {
					String key = pair[0].trim();
					String value = pair[1].trim();
					if (!key.isEmpty() && !value.isEmpty()) {
						forwardMap.put(key, value);
						// When a value appears on two lines, the reverse map keeps the key from
						// the later line.
						reverseMap.put(value, key);
					}
				}
			}
} catch (java.io.IOException ioe) {
	// A missing asset shows a toast and leaves both maps empty, so later unmapText calls return
	// their input unchanged. Other exceptions are swallowed and keep whatever pairs were already
	// loaded.
	AppUtils.showToast(getContext().getApplicationContext(),  "Assets Error: map.txt not found!");
} catch (Exception e) {
}
	}
	
	/**
	 * Stretches the target's width from 90% back to full over 500 ms with a bounce. Because the
	 * animator is shared, calling this for a second view moves the animation to that view.
	 */
	public void animatePress(View target) {
		bounceAnimator.setTarget(target);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues(0.9f, 1.0f);
		bounceAnimator.setDuration(500);
		bounceAnimator.setInterpolator(new android.view.animation.BounceInterpolator());
		bounceAnimator.start();
	}
	
	/**
	 * Posts the store id and user data to a decoded path appended to baseUrl, with the decoded
	 * key, the bearer access token and a JSON content type as headers, and purchaseCallback
	 * receives the response. Right after sending, it shows purchaseDialog with the purchaseload
	 * layout. The dialog is not cancelable, so back presses and outside taps do not close it.
	 */
	public void submitPurchase(String token, String storeId, String userData) {
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_store_id", storeId);
		requestParams.put("p_user_data", userData);
		purchaseClient.setHeaders(headers);
		purchaseClient.setBody(requestParams, 1);
		purchaseClient.send("POST", baseUrl.concat(unmapText("\u1012\u1010\u1002*\u1010\u1015\u1012\u1002\u1007\u1000\u1013\u1004(\u1013\u1014\u1000\u1012\u1013")), "", purchaseCallback);
		purchaseDialog = new AlertDialog.Builder(getActivity()).create();
		View dialogView = getActivity().getLayoutInflater().inflate(R.layout.purchaseload, null);
		purchaseDialog.setView(dialogView);
		purchaseDialog.setCancelable(false);
		// A transparent window background leaves only the inflated layout visible.
		purchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		purchaseDialog.show();
	}
	
	/**
	 * Sends a GET to the lookup endpoint with the ID and zone texts appended as typed, so ID 123
	 * and zone 45 give id=123&zone=45. nicknameCallback receives the result.
	 */
	public void lookupNickname() {
		nicknameClient.send("GET", "https://api.nickname-lookup.example/nickname/ml?id=".concat(idInput.getText().toString().concat("&zone=".concat(zoneInput.getText().toString()))), "", nicknameCallback);
	}
	
	/**
	 * Posts a purchase notification for the stored user token with messageBody as its text, using
	 * the same header set as submitPurchase. notifyCallback receives the response.
	 */
	public void sendPurchaseNotification(String messageBody) {
		// A fresh calendar on each call, so the id and the time field both read this call's
		// instant.
		calendar = Calendar.getInstance();
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(accessToken));
		headers.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		// The id is Noti- plus the first 8 token characters plus epoch millis, so token abcdefgh12
		// at 1000 ms gives Noti-abcdefgh1000. A missing or shorter token makes substring throw
		// StringIndexOutOfBoundsException.
		requestParams.put("p_id", "Noti-".concat(userTokenPrefs.getString("token", "").substring((int) (0), (int) (8)).concat(String.valueOf((long) (calendar.getTimeInMillis())))));
		requestParams.put("p_uid", userTokenPrefs.getString("token", ""));
		requestParams.put("p_title", "D Lite Store 🛒 ");
		requestParams.put("p_body", messageBody);
		requestParams.put("p_type", "purchase");
		// The same millis as in p_id, as a decimal string.
		requestParams.put("p_time", String.valueOf((long) (calendar.getTimeInMillis())));
		notifyClient.setHeaders(headers);
		notifyClient.setBody(requestParams, 1);
		notifyClient.send("POST", baseUrl.concat(unmapText("\u1012\u1010\u1002*\u1013\u1004\u100e\u1014(\u100e\u100f\u1014\u1008\u1005\u1008\u1002\u1000\u1014\u1008\u100f\u100e")), "", notifyCallback);
	}
}
