/*
 * Hashtag search screen that shows a search box with a clear button, styles the status bar, and
 * sends queries as JSON POST requests through ApiRequest. Startup runs initialize, which binds
 * views and listeners, then initializeLogic, which loads map.txt into map and rmap before apiKey
 * and baseUrl are built with translate. search then uses those two values and the character table.
 * So loadMapping must run before any translate call, or strings pass through unchanged.
 */
package com.lanrator.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HashtagsActivity extends AppCompatActivity {
	
	private LinearLayout linear12;
	private CardView search_bar;
	AutoCompleteTextView search_input;
	private LinearLayout linear3;
	ListView listview1;
	private LinearLayout linear2;
	private TextView title_txt;
	private ImageView clear_txt;
	
	SharedPreferences prefs;
	
	private ApiRequest Tc;
	private ApiCallback _Tc_response_listener;
	
	private String query = "";
	private String title = "";
	boolean loading = false;
	private HashMap<String, Object> _header = new HashMap<>();
	private HashMap<String, Object> _body = new HashMap<>();
	private String apiKey ="";
	private String baseUrl = "";
	/**
	 * Filled from map.txt lines of the form key=value; rmap is the inverse, value to key, and is
	 * what translate reads.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private HashMap<String, Object> rmap = new HashMap<>();
	
	ArrayList<HashMap<String, Object>> liste = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.hashtags);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
	linear12 = findViewById(R.id.linear12);
	search_bar = findViewById(R.id.search_bar);
	search_input = findViewById(R.id.search_input);
	linear3 = findViewById(R.id.linear3);
	listview1 = findViewById(R.id.listview1);
	linear2 = findViewById(R.id.linear2);
	title_txt = findViewById(R.id.title_txt);
	clear_txt = findViewById(R.id.clear_txt);
	prefs = getSharedPreferences("data share", Activity.MODE_PRIVATE);
	Tc = new ApiRequest(HashtagsActivity.this);
	
	search_input.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		}
		});
	
	search_input.addTextChangedListener(new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
			// Runs on every edit; visibility below depends only on the trimmed text, so input of
			// only spaces still hides the clear button.
			AppUtils.CornerButton(clear_txt);
			if ((search_input.getText().toString().trim()).equals("")) {
				clear_txt.setVisibility(View.GONE);
			}
			else {
				clear_txt.setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
		}
		
		@Override
		public void afterTextChanged(Editable _param1) {
		}
		});
	
	clear_txt.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Setting empty text fires the watcher above, which hides clear_txt again.
			search_input.setText("");
		}
		});
	
	// The callback must exist before any search, since search hands this object to ApiRequest.send
	// as the response listener.
	_Tc_response_listener = new HashtagsLoadCallback(this);
	search_input.addTextChangedListener(new HashtagTextWatcher(this));
	title_txt.setOnClickListener(new HashtagSaveListener(this));
		
		}
		
		private void initializeLogic() {
		// Must come first: the translate calls at the end of this method read rmap, which this
		// fills.
		loadMapping();
		
		getWindow().setStatusBarColor(0xFFFFFFFF);
		// API 30 and above set dark status bar icons through the insets controller; older versions
		// use the legacy light status bar flag.
		if (Build.VERSION.SDK_INT >= 30) {WindowInsetsController ic = getWindow().getInsetsController(); if (ic != null) { ic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS); } 
		} else {getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);}
		
		
		// ORs in the existing flags instead of replacing them, so the light status bar flag set
		// just above is kept.
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (Build.VERSION.SDK_INT >= 30) {getWindow().setDecorFitsSystemWindows(true);
		}
		linear12.setFitsSystemWindows(true);
		// One empty state set matches every state, so the ripple is the same grey whether pressed
		// or focused.
		int[][] states =
		{
		new int[] {}
		};
		int[] colors =
		{
		Color.parseColor("#BDBDBD")
		};
		ColorStateList rippleColor = new
		ColorStateList(states,colors);
		// With null content and null mask the ripple has no bounds of its own to clip to.
		RippleDrawable ripple = new
		RippleDrawable(rippleColor,null,null);
		clear_txt.setBackground(ripple);
		
		// Init api
		apiKey = translate("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		baseUrl = translate("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		
	}
	
	
	public void loadMapping() {
		// Fresh maps on each call, so entries from an earlier load never survive a reload.
		map = new HashMap<>();
		rmap = new HashMap<>();
		try {
			InputStream is = getAssets().open("map.txt");
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			String content = new String(buffer, "UTF-8");
			map.clear();
			rmap.clear();
			// Splitting on an optional carriage return accepts both Unix and Windows line endings.
			String[] lines = content.split("\\r?\\n");
			for (String line : lines) {
				// Lines starting with # are comments; a # later in the line is kept as data.
				if (line.contains("=") && !line.startsWith("#")) {
					// The limit of 2 keeps any further = in the value, e.g. "k=a=b" gives key k
					// and value a=b.
					String[] parts = line.split("=", 2);
					if (parts.length == 2) {
						String key = parts[0].trim();
						String value = parts[1].trim();
						if (!key.isEmpty() && !value.isEmpty()) {
							map.put(key, value);
							// If two keys share a value, the later line wins here, as does a
							// repeated key in map.
							rmap.put(value, key);
						}
					}
				}
			}
		} catch (IOException e) {
			// A missing or unreadable asset only shows a toast; both maps stay empty, so translate
			// returns its input unchanged.
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
		} catch (Exception e) {
			// Any other failure closes every activity in this task.
			finishAffinity();
		}
	}
	
	public void search (String query) {
		// Headers and body are rebuilt per call, so nothing from a previous query carries over.
		_header = new HashMap<>();
		_header.put("apikey", apiKey);
		// The same key is sent twice, once as the apikey header and once as a bearer token.
		_header.put("Authorization", "Bearer " + apiKey);
		_header.put("Content-Type", "application/json");
		_body = new HashMap<>();
		_body.put("query_text", query);
		Tc.setHeaders(_header);
		Tc.setBody(_body, 1);
		// The endpoint path is passed through translate on every call, so it too depends on the
		// loaded table.
		Tc.send("POST", baseUrl + translate("\u1012\u1010\u1002*\u1013\u1004\u1000\u1012\u1002\u1007(\u1007\u1000\u1013\u1007\u1014\u1000\u1006\u1013"), "", _Tc_response_listener);
	
	}
	
	// Replaces each character found in the reverse mapping with its original value
	public String translate(String s) {
		StringBuilder res = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			// Lookup is one character at a time, so an rmap entry whose value is longer than one
			// character never matches; with a line "a=X", translate("X1") gives "a1".
			String ch = String.valueOf(s.charAt(i));
			if (rmap.containsKey(ch)) {
				res.append(rmap.get(ch));
			} else {
				res.append(ch);
			}
		}
		return res.toString();
	}
}
