/*
 * Builds the reward screen. It binds views and loads a character substitution table from assets.
 * It then rebuilds the API key and base URL through that table and sends POST requests for the
 * code, the user list and the claim status. Each reply goes to its own ApiCallback, which writes
 * back into this fragment's package-private fields. The claim button starts disabled;
 * ProgressCallback enables it, and pressing it opens a loading dialog and calls requestClaim. All
 * requests share one headers map built in initializeLogic, so loadCharMap must run before any
 * decode call.
 */
package com.lanrator.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class RewardFragment extends Fragment {
	
	private LinearLayout headerLayout;
	private LinearLayout statusLayout;
	private LinearLayout bodyLayout;
	private CardView headerCard;
	private TextView titleText;
	private CardView listCard;
	private LinearLayout listLayout;
	private CardView listItemCard;
	private LinearLayout listContainer;
	private LinearLayout userRow;
	private CardView userRowCard;
	private TextView userNameText;
	private CardView userCard;
	private ImageView userAvatar;
	private TextView userActiveText;
	private CardView codeCard;
	private LinearLayout codeLayout;
	private CardView iconCard;
	private ImageView coinIcon;
	private LinearLayout footerLayout;
	private ApiRequest userRequest;
	private ApiCallback userInfoCallback;
	private ApiRequest mainInfoRequest;
	private ApiCallback userListCallback;
	/**
	 * Package-private fields from here on are read and written by the callback and listener
	 * classes as well as by this fragment.
	 */
	TextView codeText;
	ListView userList;
	TextView countText;
	TextView emptyListText;
	private ApiRequest statusRequest;
	private ApiCallback statusCallback;
	TextView claimButton;
	TextView progressText;
	ProgressBar progressBar;
	private ApiRequest claimRequest;
	private ApiCallback claimCallback;
	/**
	 * ClaimClickListener creates this dialog and ClaimCallback dismisses it; it stays null until
	 * the first claim press.
	 */
	AlertDialog loadingDialog;
	/**
	 * ClaimCallback creates a new dialog for each reply that does not mention claimed.
	 */
	AlertDialog resultDialog;
	private CardView activeCard;
	private ImageView shareIcon;
	
	private SharedPreferences tokenPrefs;
	/**
	 * Caches the code under the key "code". Whether this key exists decides if requestUserInfo
	 * runs on creation.
	 */
	SharedPreferences codePrefs;
	/**
	 * Holds a "storage" entry that replaceStorageUrl uses as the replacement for the storage link
	 * prefix.
	 */
	private SharedPreferences proxyPrefs;
	private ImageView copyButton;
	
	/**
	 * Shared with UserListAdapter. UserListCallback2 replaces this reference with a newly parsed
	 * list and sets a new adapter, rather than filling this list.
	 */
	ArrayList<HashMap<String, Object>> users = new ArrayList<>();
	
	/**
	 * Loaded from tokenPrefs in initializeLogic, and empty when no token was saved.
	 * ClaimClickListener passes it to requestClaim.
	 */
	String token = "";
	/**
	 * loadCharMap fills both maps: decodeMap maps key to value and encodeMap maps value to key.
	 * decode only reads encodeMap.
	 */
	private HashMap<String, Object> decodeMap = new HashMap<>();
	private HashMap<String, Object> encodeMap = new HashMap<>();
	private HashMap<String, Object> headers = new HashMap<>();
	private String apiKey = "";
	private String apiUrl = "";
	/**
	 * Each request method assigns a new map here, so the map already handed to one ApiRequest is
	 * not changed by later requests.
	 */
	private HashMap<String, Object> params = new HashMap<>();
	private String resolvedUrl = "";
	
	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.reward, container, false);
		// Views, preferences, ApiRequest objects and callbacks are created first because
		// initializeLogic uses all of them.
		initialize(savedInstanceState, view);
		FirebaseApp.initializeApp(getContext());
		initializeLogic();
		return view;
	}
	
	private void initialize(Bundle savedInstanceState, View view) {
		headerLayout = view.findViewById(R.id.headerLayout);
		statusLayout = view.findViewById(R.id.statusLayout);
		bodyLayout = view.findViewById(R.id.bodyLayout);
		headerCard = view.findViewById(R.id.headerCard);
		progressText = view.findViewById(R.id.progressText);
		progressBar = view.findViewById(R.id.progressBar);
		titleText = view.findViewById(R.id.titleText);
		listCard = view.findViewById(R.id.listCard);
		listLayout = view.findViewById(R.id.listLayout);
		listItemCard = view.findViewById(R.id.listItemCard);
		listContainer = view.findViewById(R.id.listContainer);
		userList = view.findViewById(R.id.userList);
		emptyListText = view.findViewById(R.id.emptyListText);
		codeLayout = view.findViewById(R.id.codeLayout);
		codeCard = view.findViewById(R.id.codeCard);
		codeText = view.findViewById(R.id.codeText);
		iconCard = view.findViewById(R.id.iconCard);
		coinIcon = view.findViewById(R.id.coinIcon);
		copyButton = view.findViewById(R.id.copyButton);
		userRow = view.findViewById(R.id.userRow);
		userRowCard = view.findViewById(R.id.userRowCard);
		userNameText = view.findViewById(R.id.userNameText);
		userCard = view.findViewById(R.id.userCard);
		userAvatar = view.findViewById(R.id.userAvatar);
		userActiveText = view.findViewById(R.id.userActiveText);
		activeCard = view.findViewById(R.id.activeCard);
		countText = view.findViewById(R.id.countText);
		shareIcon = view.findViewById(R.id.shareIcon);
		footerLayout = view.findViewById(R.id.footerLayout);
		claimButton = view.findViewById(R.id.claimButton);
		tokenPrefs = getContext().getSharedPreferences("User token", Activity.MODE_PRIVATE);
		// Each ApiRequest is built with the host Activity; the cast throws if the fragment's
		// context is not an Activity.
		userRequest = new ApiRequest((Activity)getContext());
		codePrefs = getContext().getSharedPreferences("r_c", Activity.MODE_PRIVATE);
		mainInfoRequest = new ApiRequest((Activity)getContext());
		statusRequest = new ApiRequest((Activity)getContext());
		proxyPrefs = getContext().getSharedPreferences("Proxy_link", Activity.MODE_PRIVATE);
		claimRequest = new ApiRequest((Activity)getContext());
		
		copyButton.setOnClickListener(new CopyCodeClickListener(this));
		claimButton.setOnClickListener(new ClaimClickListener(this));
		
		// Each request has its own callback: CodeCallback for user info, UserListCallback2 for the
		// list, ProgressCallback for status and ClaimCallback for the claim.
		userInfoCallback = new CodeCallback(this);
		
		userListCallback = new UserListCallback2(this);
		
		statusCallback = new ProgressCallback(this);
		
		claimCallback = new ClaimCallback(this);
		
	}
	
	private void initializeLogic() {
		// Must run before the decode calls below. Without the table, decode returns its input
		// unchanged, so the key and URL would not be rebuilt.
		loadCharMap();
		// Sets an adapter over the still-empty users list, so the ListView has one before the list
		// reply arrives.
		userList.setAdapter(new UserListAdapter(this, users));
		((BaseAdapter)userList.getAdapter()).notifyDataSetChanged();
		if (true) {
			// A single empty state array makes the grey ripple colour apply in every state. With
			// no content and no mask layer, the ripple is not clipped to the button's own bounds.
			int[][] states = {new int[] {}};
			
			int[] colors = {Color.parseColor("#BDBDBD")};
			
			ColorStateList stateList = new ColorStateList(states, colors);
			
			RippleDrawable ripple = new RippleDrawable(stateList, null, null);
			
			copyButton.setBackground(ripple);
		}
		if (true) {
			int[][] states = {new int[] {}};
			
			int[] colors = {Color.parseColor("#BDBDBD")};
			
			ColorStateList stateList = new ColorStateList(states, colors);
			
			RippleDrawable ripple = new RippleDrawable(stateList, null, null);
			
			claimButton.setBackground(ripple);
		}
		// The rebuilt key is sent both as the apikey header and as the Bearer token in
		// Authorization.
		apiKey = decode("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		// Base URL; each request method appends its own rebuilt path to it.
		apiUrl = decode("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		token = tokenPrefs.getString("token", "");
		headers = new HashMap<>();
		headers.put("apikey", apiKey);
		headers.put("Authorization", "Bearer ".concat(apiKey));
		headers.put("Content-Type", "application/json");
		// A cached code is shown directly and no request is sent. Otherwise CodeCallback fills the
		// field and stores the code for next time.
		if (codePrefs.contains("code")) {
			codeText.setText(codePrefs.getString("code", ""));
		}
		else {
			requestUserInfo(token);
		}
		// The list and status are requested on every creation. Both read the same saved token as
		// the token field.
		requestMainInfo(tokenPrefs.getString("token", ""));
		requestStatus(tokenPrefs.getString("token", ""));
		// The button stays disabled until ProgressCallback reports exactly 100.
		claimButton.setEnabled(false);
	}
	
	/**
	 * Returns the hosting activity, which is null while the fragment is detached. loadImage and
	 * UserListAdapter use it for Glide and resource lookups.
	 */
	public Context contextOf(Fragment fragment) {
		return fragment.getActivity();
	}
	
	
	// Loads the character substitution table (key=value per line) from assets/map.txt
	public void loadCharMap(){
		// New maps are created on each call, so if the read fails both stay empty.
		decodeMap = new HashMap<String, Object>();
		encodeMap = new HashMap<String, Object>();
		try {
			InputStream is = getContext().getAssets().open("map.txt");
			
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			
			String text = new String(buffer, "UTF-8");
			decodeMap.clear();
			encodeMap.clear();
			// Splits on either LF or CRLF line endings.
			String[] lines = text.split("\\r?\\n");
			for (String line : lines) {
				
				// Lines without = and lines starting with # are skipped. For example, the line
				// "a=b" stores a to b in decodeMap and b to a in encodeMap.
				if (line.contains("=") && !line.startsWith("#")) {
					// The limit of 2 keeps any later = inside the value, so "k=v=w" gives key k
					// and value v=w.
					String[] parts = line.split("=", 2);
					
					if(parts.length == 2){
						
						String key = parts[0].trim();
						String value = parts[1].trim();
						
						
						
						// Pairs with an empty key or value after trimming are dropped. For
						// duplicate keys or duplicate values, the later line overwrites the
						// earlier one in the matching map.
						if(!key.isEmpty() && !value.isEmpty()){
							decodeMap.put(key, value);
							encodeMap.put(value, key);
						}
					}
				}
			}
		}
		catch (IOException e) {
			
			// A missing or unreadable asset shows this toast; any other exception is ignored and
			// leaves the maps as far as they were filled.
			AppUtils.showToast(getContext().getApplicationContext(), "Assets Error: map.txt not found!");
			
		}
		catch (Exception e) {
			
		}
		
	}
	
	
	/**
	 * Loads the profile URL into img, with a drawable looked up by the name defImg shown as the
	 * thumbnail. getIdentifier returns 0 for an unknown name.
	 */
	public void loadImage(final ImageView img, final String defImg, final String profile) {
		Glide.with(contextOf(this)).load(profile).thumbnail( Glide.with(contextOf(this)).load(
					contextOf(this).getResources().getIdentifier(defImg, "drawable", contextOf(this).getPackageName())
			)).fitCenter().into(img);
	}
	
	
	/**
	 * Sends the given id as target_user_id with the shared headers; CodeCallback handles the
	 * reply. initializeLogic passes the stored token here.
	 */
	public void requestUserInfo(final String _user_id) {
		params = new HashMap<>();
		params.put("target_user_id", _user_id);
		userRequest.setHeaders(headers);
		userRequest.setBody(params, 1);
		userRequest.send("POST",apiUrl.concat(decode("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1012\u1004\u1005\u1004\u1012\u1012\u1000\u100c(\u1002\u100f\u1003\u1004")),"",userInfoCallback);
	}
	
	
	
	
	// Replaces each character by its original through the reverse substitution table
	public String decode(String str) {
		// Works one char at a time: a char found in encodeMap is replaced by its key, and any
		// other char is kept. For example, with the line "k=v", "xv" becomes "xk". Lookup is by a
		// single char, so only one-character values can ever match.
		StringBuilder sb = new StringBuilder();
		for (int q = 0; q < str.length(); q++) {
			String currentChar = String.valueOf(str.charAt(q));
			if (encodeMap.containsKey(currentChar)) {
				sb.append(encodeMap.get(currentChar));
			} else {
				sb.append(currentChar);
			}
		}
		return sb.toString();
	}
	
	
	/**
	 * Sends the token as p_main_id; UserListCallback2 fills the user list from the reply.
	 */
	public void requestMainInfo(final String _token) {
		params = new HashMap<>();
		params.put("p_main_id", _token);
		mainInfoRequest.setHeaders(headers);
		mainInfoRequest.setBody(params, 1);
		mainInfoRequest.send("POST",apiUrl.concat(decode("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1012\u1004\u1005\u1004\u1012\u1012\u1000\u100c(\u1015\u1013\u1004\u1012\u1013")),"",userListCallback);
	}
	
	
	
	
	/**
	 * Same body as requestMainInfo but a different path; ProgressCallback handles the reply and
	 * sets the button state.
	 */
	public void requestStatus(final String _token) {
		params = new HashMap<>();
		params.put("p_main_id", _token);
		statusRequest.setHeaders(headers);
		statusRequest.setBody(params, 1);
		statusRequest.send("POST",apiUrl.concat(decode("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1012\u1004\u1005\u1004\u1012\u1012\u1000\u100c(\u1010\u1012\u100f\u1006\u1012\u1004\u1013\u1013")),"",statusCallback);
	}
	
	
	
	
	// Points storage links at the host saved in the proxy preferences
	public String replaceStorageUrl(String originalUrl){
		// Replaces every occurrence of the prefix and also keeps the result in resolvedUrl. If no
		// storage entry is saved, the prefix is replaced with an empty string.
		resolvedUrl = originalUrl.replace("https://files.example", proxyPrefs.getString("storage", ""));
		return resolvedUrl;
	}
	
	/**
	 * ClaimClickListener calls this after showing the loading dialog. The token goes in as p_id,
	 * and ClaimCallback handles the reply.
	 */
	public void requestClaim(final String _token) {
		params = new HashMap<>();
		params.put("p_id", _token);
		claimRequest.setHeaders(headers);
		claimRequest.setBody(params, 1);
		claimRequest.send("POST",apiUrl.concat(decode("\u1012\u1010\u1002*\u1002\u100c\u1000\u1008\u100d(\u1012\u1004\u1005\u1004\u1012\u1012\u1000\u100c(\u1012\u1004\u1017\u1000\u1012\u1003")),"",claimCallback);
	}
	
}
