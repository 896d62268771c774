/*
 * Shows a video's comments in a bottom sheet and sends list, paging, post, edit, delete and block
 * requests to a REST backend through ApiRequest objects. onCreateView binds views and listeners in
 * initViews, then styleViews loads the character table from map.txt before any decodeText call,
 * decodes the key and endpoint strings, reads the stored tokens and video id, and issues the first
 * comment load. Each request method rebuilds the shared requestHeaders and requestParams maps and
 * hands the reply, tagged with a string such as "get" or "edit", to one of the listener objects
 * made in initViews. Those helper classes keep a back reference to the sheet and read or write its
 * package-visible fields directly.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
* Bottom sheet that lists the comments of a video and lets the user post,
* edit and delete comments.
*/

public class CommentsSheet extends BottomSheetDialogFragment {

	private LinearLayout headerBar;
	private LinearLayout inputLayout;
	private LinearLayout footerLayout;
	
	ProgressBar loadingBar;
	TextView emptyText;
	RecyclerView commentList;
	private ScrollView scrollView;
	
	private TextView titleText;
	private LinearLayout composerLayout;
	EditText inputField;
	
	ProgressBar sendProgress;
	ImageView sendButton;
	
	private SharedPreferences userTokenPrefs;
	
	/**
	 * Shared by the list, paging, edit and post requests, so all their replies reach
	 * responseHandler and are told apart by the tag string passed to send.
	 */
	private ApiRequest apiClient;
	
	private ApiCallback responseHandler;
	
	private SharedPreferences sharedDataPrefs;
	
	SharedPreferences tempPrefs;
	
	/**
	 * Used only by deleteComment, whose reply goes to deleteHandler.
	 */
	private ApiRequest apiClientLoad;
	
	private ApiCallback deleteHandler;
	
	private ApiRequest apiClientEdit;
	
	private ApiCallback editHandler;
	
	/**
	 * Used only by blockUser, whose reply goes to blockHandler.
	 */
	private ApiRequest apiClientBlock;
	
	private ApiCallback blockHandler;
	
	private OnCompleteListener completeListener;
	
	private SharedPreferences proxyPrefs;
	
	Timer refreshTimer;
	
	/**
	 * Empty until styleViews decodes them; baseUrl is the prefix every endpoint path is appended
	 * to, except in blockUser, which sends to a fully decoded URL.
	 */
	private String apiKey = "";
	private String baseUrl = "";
	private String configKey = "";
	
	private String accessToken = "";
	String userToken = "";
	
	/**
	 * Replaced with a fresh map by every request method, so no header or parameter carries over
	 * from one call to the next.
	 */
	HashMap<String, Object> requestHeaders = new HashMap<>();
	
	private HashMap<String, Object> requestParams = new HashMap<>();
	
	/**
	 * Read from the "data share" preferences under "vdkey" in styleViews and sent as p_video_id
	 * when loading comments.
	 */
	String videoId = "";
	/**
	 * Set by EditClickListener; SendClickListener3 reads it to choose editComment over
	 * postComment.
	 */
	boolean editing = false;
	String editingCommentId = "";
	private double lastOffset = 0;
	boolean loading = false;
	String uploaderId = "";
	String pendingText = "";
	/**
	 * encodeMap maps each key of map.txt to its value; decodeMap holds the reverse, value to key,
	 * and is the one decodeText uses.
	 */
	private HashMap<String, Object> encodeMap = new HashMap<>();
	private HashMap<String, Object> decodeMap = new HashMap<>();
	
	private String apiUrl = "";
	
	
	String projectId = "";
	String accessTokenValue = "";
	String storageUrl = "";
	
	String cachedText = "";
	String cachedDate = "";
	String cachedUrl = "";
	private String replacedUrl = "";
	
	ArrayList<HashMap<String, Object>> comments = new ArrayList<>();
	ArrayList<HashMap<String, Object>> pendingComments = new ArrayList<>();
	ArrayList<HashMap<String, Object>> replies = new ArrayList<>();
	
	private Calendar calendar = Calendar.getInstance();
	private ObjectAnimator scaleAnimator = new ObjectAnimator();
	
	Intent shareIntent = new Intent();
	TimerTask refreshTask;

	/**
	 * getContext() is cast to Activity for every ApiRequest, so the sheet must be hosted by an
	 * Activity or this throws ClassCastException.
	 */
	private void initViews(Bundle savedInstanceState, View parentView) {

		headerBar = (LinearLayout) parentView.findViewById(R.id.r);
		inputLayout = (LinearLayout) parentView.findViewById(R.id.contentLayout3);
		footerLayout = (LinearLayout) parentView.findViewById(R.id.contentLayout);
		loadingBar = parentView.findViewById(R.id.loadingBar);
		emptyText = parentView.findViewById(R.id._balantext);
		commentList = parentView.findViewById(R.id.recyclerView);
		scrollView = parentView.findViewById(R.id.mainScroll);
		titleText = parentView.findViewById(R.id.titleView);
		composerLayout = parentView.findViewById(R.id.contentLayout5);
		inputField = parentView.findViewById(R.id.codeInput);
		sendProgress = parentView.findViewById(R.id.bufferProgressBar);
		sendButton = parentView.findViewById(R.id.backButton);
		userTokenPrefs = getContext().getSharedPreferences("User token", Context.MODE_PRIVATE);
		apiClient = new ApiRequest((Activity)getContext());
		sharedDataPrefs = getContext().getSharedPreferences("data share", Context.MODE_PRIVATE);
		tempPrefs = getContext().getSharedPreferences("temporary data", Context.MODE_PRIVATE);
		apiClientLoad = new ApiRequest((Activity)getContext());
		apiClientEdit = new ApiRequest((Activity)getContext());
		apiClientBlock = new ApiRequest((Activity)getContext());
		proxyPrefs = getContext().getSharedPreferences("Proxy_link", Context.MODE_PRIVATE);
		
		commentList.addOnScrollListener(new ScrollListener(this));
		inputField.addTextChangedListener(new InputTextWatcher(this));
		sendButton.setOnClickListener(new SendClickListener3(this));
		// Listeners must exist before styleViews runs, because loadComments there already passes
		// responseHandler to send.
		responseHandler = new CommentResponseListener(this);
		deleteHandler = new FileDeleteListener(this);
		editHandler = new NoOpResponseListener(this);
		blockHandler = new CommentNotifyListener(this);
		completeListener = new CompleteListener(this);
		
	}
	
	private void styleViews() {

		// Must run first: when the table is empty decodeText returns its input unchanged, so every
		// key and URL decoded below depends on this load.
		decodeMap();
		
		sendProgress.setVisibility(View.GONE);
		
		int[] colors = {
			Color.parseColor("#ffffff"),
			Color.parseColor("#ffffff")
		};
		GradientDrawable gd = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, colors
		);
		// Four x/y pairs ordered top-left, top-right, bottom-right, bottom-left, so only the top
		// two corners are rounded, by 65 px.
		gd.setCornerRadii(new float[]{65, 65, 65, 65, 0, 0, 0, 0}); 
		// A stroke width of 0 draws no border.
		gd.setStroke(0, Color.parseColor("#000000"));
		
		headerBar.setElevation((float)13.0);
		headerBar.setBackground(gd);
		emptyText.setVisibility(View.GONE);
		inputField.setBackground(new RoundedBorderDrawable(this).configure(20, 0, 0, -1249295));
		inputLayout.setBackground(new RoundedColorDrawable3(this).withRadiusAndColor(90, -9079435));
		
		// A single empty state set matches every view state, so the ripple is always the same
		// grey.
		int[][] states = new int[][]{
			new int[]{}
		};
		int[] colors2 = new int[]{
			Color.parseColor("#BDBDBD")
		};
		ColorStateList rippleColor = new ColorStateList(states, colors2);
		
		// With neither content nor mask drawable the ripple is unbounded and is not clipped to the
		// button.
		RippleDrawable rd = new RippleDrawable(rippleColor, null, null);
		sendButton.setBackground(rd);
		
		// The decoded key is sent both as the apikey header and as the Bearer token of every
		// request.
		apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		apiUrl = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u1014@\u1003\u1021%\u104b\u1045\u100e\u1010\u104a\u1000\u100e\u1010\u1013\u1002\u104a\u1046\u1010\u1003\u1043%\u1017\u1000\u100d\u1003\u1049\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u101a\u1041\u1017\u103f\u1040\u104d\u1017\u102a\u100a\u1024\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b!\u1029\u101e\u1045\u104a\u1029\u101e\u101b\u1049\u1029\u100e\u1047^\u1008\u100e\u1049\u1029\u100a\u101b\u1041\u1043\u1027\u1027\u1018\u100b\u101d\u1016(%\u104f\u1016\u1041\u1011)\u1001\u101a\u1004\u1011\u104a\u1026\u1029\u1019\u1012\u104f\u101b\u1044\u101f\u1047\u1012\u101f\u1000#\u1045\u101e\u101d\u104b");
		configKey = decodeText("\u101d\u100f\u100d\u100d\u1004\u100e\u1014");
		
		// Missing preference values fall back to empty strings, which are then sent as they are.
		accessToken = userTokenPrefs.getString("access_token", "");
		userToken = userTokenPrefs.getString("token", "");
		videoId = sharedDataPrefs.getString("vdkey", "");
		uploaderId = sharedDataPrefs.getString("uploader_id", "");
		// Called only after the key, base URL and video id are set, since loadComments reads all
		// three.
		loadComments();
		
		// decryptAes reports failure as a string starting with "Error:" rather than throwing, so
		// that prefix gates the parsing; on success project_id is pulled out with Gson and the
		// same JSON goes to ServiceConfigLoader, whose TokenCallback fills accessTokenValue and
		// storageUrl. If project_id is absent, String.valueOf turns the null into the text "null".
		// Any exception is swallowed and those fields stay empty.
		try {
			
			InputStream is = getContext().getAssets().open("services.json");
			String s = AppUtils.readStreamToString(is);
			is.close();
			
			String decryptedf = decryptAes(s, decodeText("\u1014\u1007\u1004\u1014\u1010\u1000\u1008\u100e\u1006\u1000\u1015\u100e\u1006%%%"));
			if (!decryptedf.startsWith("Error:")) {
				projectId = String.valueOf(((HashMap)new Gson().fromJson(decryptedf, new MapTypeToken(this).getType())).get("project_id"));
				ServiceConfigLoader.load(new ByteArrayInputStream(decryptedf.getBytes("UTF-8")), new TokenCallback(this));
			}
		}
		catch (Exception e) {
			// ignored
		}
		
	}
	
	/**
	 * Picks the largest unit whose range contains the elapsed time and divides down with
	 * truncation; for example 90 minutes is 5,400,000 ms, which fails the hour test and passes the
	 * day test, giving "1h ago". A future timestamp gives a negative diff and so "Just now".
	 */
	public String timeAgo(long timestamp) {
		
		long diff = System.currentTimeMillis() - timestamp;
		
		if (diff < 1 * 60 * 1000) {
			return "Just now";
		}
		else {
			if (diff < 60 * 60 * 1000) {
				long m = diff / 60 / 1000;
				return String.valueOf(m).concat("m ago");
			}
			else {
				if (diff < 24 * 60 * 60 * 1000) {
					long h = diff / 60 / 60 / 1000;
					return String.valueOf(h).concat("h ago");
				}
				else {
					// 7 days in ms (604,800,000) still fits in an int, but 30 days does not, which
					// is why the next two limits use long literals.
					if (diff < 7 * 24 * 60 * 60 * 1000) {
						long d = diff / 24 / 60 / 60 / 1000;
						return String.valueOf(d).concat("d ago");
					}
					else {
						// Weeks cover 7 to 29 days, so this branch yields at most "4w ago"; months
						// count 30-day blocks and years 365-day blocks.
						if (diff < 30L * 24 * 60 * 60 * 1000) {
							long w = diff / 7 / 24 / 60 / 60 / 1000;
							return String.valueOf(w).concat("w ago");
						}
						else {
							if (diff < 365L * 24 * 60 * 60 * 1000) {
								long mo = diff / 30 / 24 / 60 / 60 / 1000;
								return String.valueOf(mo).concat("mo ago");
							}
							else {
								long y = diff / 365 / 24 / 60 / 60 / 1000;
								return String.valueOf(y).concat("y ago");
							}
						}
					}
				}
			}
		}
		
		
	}
	
	/**
	 * AES in ECB mode with PKCS5 padding over Base64 input; the key is the UTF-8 bytes of the
	 * string, so it must be 16, 24 or 32 bytes long or init fails. It never throws: every failure
	 * returns "Error: " followed by the exception message.
	 */
	public String decryptAes(String encryptedBase64, String key) {
		
		try {
			
			SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);

			byte[] decodedBytes = Base64.decode(encryptedBase64, Base64.DEFAULT);
			byte[] decryptedBytes = cipher.doFinal(decodedBytes);

			return new String(decryptedBytes, "UTF-8");
		} 
		catch (Exception e) { return "Error: " + e.getMessage(); }
	}
	
	/**
	 * Requests the first page, 10 comments from offset 0, tagged "get"; unlike the other request
	 * methods it sets no Content-Type header.
	 */
	public void loadComments() {
		
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestParams = new HashMap<>();
		requestParams.put("p_video_id", videoId);
		requestParams.put("p_limit", 10);
		requestParams.put("p_offset", 0);
		apiClient.setHeaders(requestHeaders);
		apiClient.setBody(requestParams, 1);
		apiClient.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1002\u100f\u100d\u100d\u1004\u100e\u1014\u1013(\u1017\u1008\u1014\u1007(\u1015\u1013\u1004\u1012(\u1010\u1012\u100f\u1005\u1008\u100c\u1004\u1013")), "get", responseHandler);
		
	}
	
	/**
	 * Same endpoint as loadComments but tagged "offset"; the offset is truncated to int, so 20.0
	 * is sent as 20.
	 */
	public void loadCommentsOffset(double offset) {
		
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("p_video_id", videoId);
		requestParams.put("p_limit", 10);
		requestParams.put("p_offset", (int)offset);
		apiClient.setHeaders(requestHeaders);
		apiClient.setBody(requestParams, 1);
		apiClient.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1002\u100f\u100d\u100d\u1004\u100e\u1014\u1013(\u1017\u1008\u1014\u1007(\u1015\u1013\u1004\u1012(\u1010\u1012\u100f\u1005\u1008\u100c\u1004\u1013")), "offset", responseHandler);
		
	}
	
	/**
	 * One animator field is reused for every call, so each pulse retargets the same instance; it
	 * bounces scaleX from 0.9 back to 1.0 over 500 ms.
	 */
	public void pulseView(View view) {
		
		scaleAnimator.setTarget(view);
		scaleAnimator.setPropertyName("scaleX");
		scaleAnimator.setFloatValues(0.9f, 1.0f);
		scaleAnimator.setDuration(500);
		scaleAnimator.setInterpolator(new BounceInterpolator());
		scaleAnimator.start();
		
	}
	
	/**
	 * Both popup rows get the same list and position: layout2 deletes that entry and layout1 loads
	 * it into the input for editing. The window is focusable.
	 */
	public void showItemPopup(View anchor, double position, ArrayList<HashMap<String, Object>> listData) {
		final double _pos = position;
		View popupView = getActivity().getLayoutInflater().inflate(R.layout.comments0p1_item, null);
		PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		LinearLayout layout1 = popupView.findViewById(R.id.layout12);
		LinearLayout layout2 = popupView.findViewById(R.id.layout22);
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		popupWindow.showAsDropDown(anchor, 0, 0);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		layout2.setOnClickListener(new DeleteClickListener(this, listData, _pos));
		layout1.setOnClickListener(new EditClickListener(this, listData, _pos));
		
	}
	
	/**
	 * Sends the field's untrimmed text, while postComment receives trimmed text; new_date is the
	 * current time in ms as a string, and the reply is tagged "edit".
	 */
	public void editComment(TextView tv, String id) {
		
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("c_id", id);
		requestParams.put("new_text", tv.getText().toString());
		calendar = Calendar.getInstance();
		requestParams.put("new_date", String.valueOf(calendar.getTimeInMillis()));
		apiClient.setHeaders(requestHeaders);
		apiClient.setBody(requestParams, 1);
		apiClient.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1004\u1003\u1008\u1014(\u1002\u100f\u100d\u100d\u1004\u100e\u1014(\u1001\u1019(\u1008\u1003")), "edit", responseHandler);
		
	}
	
	/**
	 * Sends only the comment id; the reply is tagged "delete" and goes to deleteHandler instead of
	 * responseHandler.
	 */
	public void deleteComment(String id) {
		
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("c_id", id);
		apiClientLoad.setHeaders(requestHeaders);
		apiClientLoad.setBody(requestParams, 1);
		apiClientLoad.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1003\u1004\u100c\u1004\u1014\u1004(\u1002\u100f\u100d\u100d\u1004\u100e\u1014(\u1001\u1019(\u1008\u1003")), "delete", deleteHandler);
		
	}
	
	/**
	 * The parameters shadow the fields of the same names. The comment id is the video id, "/" and
	 * the current ms, so video "abc" at 1000 ms gets "abc/1000"; one Calendar read supplies both
	 * id and date_param, so they share the same millisecond.
	 */
	public void postComment(String videoId, String text, String userToken) {
		
		calendar = Calendar.getInstance();
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("id_param", videoId.concat("/").concat(String.valueOf(calendar.getTimeInMillis())));
		requestParams.put("v_id_param", videoId);
		requestParams.put("u_id_param", userToken);
		requestParams.put("text_param", text);
		requestParams.put("date_param", String.valueOf(calendar.getTimeInMillis()));
		apiClient.setHeaders(requestHeaders);
		apiClient.setBody(requestParams, 1);
		apiClient.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1008\u100e\u1013\u1004\u1012\u1014(\u1002\u100f\u100d\u100d\u1004\u100e\u1014")), "post", responseHandler);
		
	}
	
	
	// Replaces each character through the table loaded from map.txt; unmapped characters pass through.
	public String decodeText(String encodedText) {
		
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < encodedText.length(); i++) {
			String ch = String.valueOf(encodedText.charAt(i));
			// Lookup is per single character, so a table value longer than one character can never
			// match here.
			if (decodeMap.containsKey(ch)) {
				sb.append(decodeMap.get(ch));
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}
	
	// Loads the "key=value" character table from assets/map.txt into both lookup directions.
	public void decodeMap() {
		encodeMap = new HashMap<>();
		decodeMap = new HashMap<>();
		try {
			java.io.InputStream is = getContext().getAssets().open("map.txt");
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			String content = new String(buffer, "UTF-8");

			encodeMap.clear();
			decodeMap.clear();

			String[] lines = content.split("\\r?\\n");
			for (String line : lines) {
				// Lines starting with "#" and lines without "=" are skipped; splitting at the
				// first "=" only keeps any further "=" inside the value.
				if (line.contains("=") && !line.startsWith("#")) {
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String k = parts[0].trim();
						String v = parts[1].trim();
						// Pairs with an empty side after trimming are dropped; on duplicates the
						// later line wins, and in decodeMap a repeated value overwrites the
						// earlier key.
						if(!k.isEmpty() && !v.isEmpty()) {
							encodeMap.put(k, v);
							decodeMap.put(v, k);
						}
					}
				}
			}
		} catch (IOException e) {
			// The maps stay empty in this case, so every decodeText call returns its input
			// unchanged.
			AppUtils.showToast(getContext().getApplicationContext(), "Assets Error: map.txt not found!");
		} catch (Exception e) {
			// ignored
		}
	}
	
	
	/**
	 * Posts the user id to its own full URL with an empty reply tag; the result goes to
	 * blockHandler.
	 */
	public void blockUser(String uid) {
		
		requestHeaders = new HashMap<>();
		requestHeaders.put("apikey", apiKey);
		requestHeaders.put("Authorization", "Bearer " + apiKey);
		requestHeaders.put("Content-Type", "application/json");
		requestParams = new HashMap<>();
		requestParams.put("uid", uid);
		apiClientBlock.setHeaders(requestHeaders);
		apiClientBlock.setBody(requestParams, 1);
		apiClientBlock.send("POST", decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*\u1012\u1010\u1002*\u1006\u1004\u1014(\u1015\u1013\u1004\u1012(\u1005\u1002\u100d"), "", blockHandler);
		
	}
	
	
	/**
	 * Swaps every occurrence of the fixed storage host for the "storage" value in the Proxy_link
	 * preferences; for a stored value P, the host followed by "/a.jpg" becomes "P/a.jpg". With
	 * nothing stored, the host is simply removed.
	 */
	public String replaceStorageUrl(String url) {
		
		replacedUrl = url.replace("https://storage.cdn.example", proxyPrefs.getString("storage", ""));
		return replacedUrl;
	}
	
	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View _view = inflater.inflate(R.layout.comments_sheet, container, false);
		// The timer is created before any other setup so onDestroyView can always cancel it.
		refreshTimer = new Timer();
		loading = false;
		// initViews must precede styleViews, which uses the views, preferences and listeners it
		// creates.
		initViews(savedInstanceState, _view);
		FirebaseApp.initializeApp(getContext());
		styleViews();
		return _view;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			// Clearing the bottom sheet container's background lets the header's rounded top
			// corners show instead of a square backdrop.
			View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
			if (bottomSheet != null) {
				bottomSheet.setBackgroundResource(android.R.color.transparent);
			}
		}
	}

	@Override
	public void onDestroyView() {
		// Cancelling stops any task scheduled on the timer once the sheet's views are gone.
		refreshTimer.cancel();
		super.onDestroyView();
	}
	
}
