package com.lanrator.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class RegionActivity extends AppCompatActivity {

	
	private LinearLayout rootLayout;
	private CardView topCard;
	private CardView bottomCard;
	ListView regionList;
	private TextView titleText;
	private LinearLayout searchLayout;
	private ImageView backButton;
	private TextView emptyText;
	private LinearLayout footerLayout;
	private SearchView searchView;
	
	ApiRequest apiRequest;
	private SharedPreferences tokenPrefs;
	private SharedPreferences dataPrefs;
	
	HashMap<String, Object> regionMap = new HashMap<>();
	private String dataJson = "";
	
	String apiKey = "";
	String accessToken = "";
	String apiBaseUrl = "";
	HashMap<String, Object> extraMap = new HashMap<>();
	String token = "";
	
	private double amount = 0;
	private HashMap<String, Object> forwardMap = new HashMap<>();
	private HashMap<String, Object> reverseMap = new HashMap<>();
	
	String listJson = "";
	ApiCallback responseCallback;
	
	String lastText = "";
	double startX = 0;
	double startY = 0;
	
	ArrayList<HashMap<String, Object>> regionItems = new ArrayList<>();
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.region);
		initViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		setupScreen();
	}

	private void initViews(Bundle savedInstanceState) {
		rootLayout = findViewById(R.id.rootLayout);
		topCard = findViewById(R.id.topCard);
		bottomCard = findViewById(R.id.emailCard);
		regionList = findViewById(R.id.regionList);
		titleText = findViewById(R.id.resendButton);
		searchLayout = findViewById(R.id.headerLayout);
		backButton = findViewById(R.id.backButton);
		emptyText = findViewById(R.id.titleText);
		footerLayout = findViewById(R.id.formLayout);
		searchView = findViewById(R.id.searchView);
		apiRequest = new ApiRequest(this);
		tokenPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		dataPrefs = getSharedPreferences("data share", Activity.MODE_PRIVATE);
		
		backButton.setOnClickListener(new RegionBackClickListener(this));
		searchView.setOnQueryTextListener(new RegionSearchListener(this));

		responseCallback = new RegionResultCallback(this);
	}
	
	private void setupScreen() {
		loadMapFile();
		
		getWindow().setStatusBarColor(0xFFFFFFFF);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowInsetsController controller = getWindow().getInsetsController();
			if (controller != null) {
				controller.setSystemBarsAppearance(
					WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
					WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
				);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		try {
			InputStream is = getAssets().open("data.json");
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			dataJson = new String(buffer, "UTF-8");
			regionItems = new Gson().fromJson(dataJson, new RegionListTypeToken(this).getType());
			listJson = new Gson().toJson(regionItems);
			regionList.setAdapter(new RegionListAdapter(this, regionItems));
			((BaseAdapter)regionList.getAdapter()).notifyDataSetChanged();
		} catch (Exception ignored) {}
		
		int[][] states = new int[][]{ new int[] { } };
		int[] colors = new int[] { 0xFFBDBDBD };
		ColorStateList rippleColor = new ColorStateList(states, colors);
		RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, null, null);
		backButton.setBackground(rippleDrawable);
		
		apiKey = translateText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		apiBaseUrl = translateText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		accessToken = tokenPrefs.getString("access_token", "");
		token = tokenPrefs.getString("token", "");
	}

	public void showSuccessToast() {
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.custom_toast, null);
		TextView text = v.findViewById(R.id.textToast); ImageView imageview = v.findViewById(R.id.imageToast);
		Toast toast = Toast.makeText(getApplicationContext(), "", (int)800);
		toast.setView(v);
		toast.show();
		text.setText("Successful.");
		imageview.setImageResource(R.drawable.tickl);
	}

	public void showFailToast() {
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.custom_toast, null);
		TextView text = v.findViewById(R.id.textToast);
		ImageView imageview = v.findViewById(R.id.imageToast);
		Toast toast = Toast.makeText(getApplicationContext(), "", (int)800);
		toast.setView(v);
		toast.show();
		text.setText("❌ Fail to load");
		imageview.setVisibility(View.GONE);
	}

	public String translateText(String text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			String ch = String.valueOf(text.charAt(i));
			if (reverseMap.containsKey(ch)) {
				sb.append(reverseMap.get(ch));
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}
	public void loadMapFile() {
		forwardMap = new HashMap<>();
		reverseMap = new HashMap<>();
		
		try {
			InputStream is = getAssets().open("map.txt");
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			String content = new String(buffer, "UTF-8");
			
			forwardMap.clear();
			reverseMap.clear();
			
			String[] lines = content.split("\\r?\\n");
			
			for (String line : lines) {
				if (!line.contains("=") || line.startsWith("#")) continue;
				
				String[] parts = line.split("=", 2);
				if (parts.length == 2) {
					String key = parts[0].trim();
					String value = parts[1].trim();
					if (key.isEmpty() || value.isEmpty()) continue;
					
					forwardMap.put(key, value);
					reverseMap.put(value, key);
				}
			}
		} catch (IOException e) {
			AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
		} catch (Exception f) {
			finishAffinity();
		}
	}

	


}
