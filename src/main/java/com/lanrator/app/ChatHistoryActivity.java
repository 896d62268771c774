/*
 * Lists saved assistant chats. It reads the JSON list stored under "key" in the "Ai_chat_history"
 * preferences, which AiAssistantActivity also loads, and shows it through Listview1Adapter. The
 * back and add buttons get click listeners in initialize, and initializeLogic styles the window
 * and fills the list once the views are bound. When nothing has been stored yet, no adapter is set
 * and the list stays empty.
 */
package com.lanrator.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatHistoryActivity extends AppCompatActivity {
	
	private LinearLayout rootLayout;
	private CardView topCard;
	private ListView historyList;
	private LinearLayout footerLayout;
	private ImageView backButton;
	private TextView titleText;
	private ImageView newChatButton;
	private SharedPreferences history;
	
	/**
	 * Replaced by the parsed list when stored history exists, otherwise left as an empty list that
	 * no adapter uses.
	 */
	private ArrayList<HashMap<String, Object>> historyData = new ArrayList<>();
	Intent newChat = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		rootLayout = findViewById(R.id._coordinator);
		topCard = findViewById(R.id._toolbar_card);
		historyList = findViewById(R.id.lv_countries);
		footerLayout = findViewById(R.id.linear4);
		backButton = findViewById(R.id.back);
		titleText = findViewById(R.id.title);
		newChatButton = findViewById(R.id.add);
		// The same file and "key" entry that the assistant screen reads, so this list matches that
		// screen's stored history.
		history = getSharedPreferences("Ai_chat_history", Activity.MODE_PRIVATE);
		
		backButton.setOnClickListener(new BackClickListener(this));
		
		newChatButton.setOnClickListener(new HistoryNewChatClickListener(this));
	}
	
	private void initializeLogic() {
		getWindow().setStatusBarColor(0xFFFFFFFF);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowInsetsController insetsController = getWindow().getInsetsController();
			if (insetsController != null) {
				insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// ORs the stable-layout flag into the existing flags, so the light-status-bar flag set
		// above on older versions survives.
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		if (history.contains("key")) {
			// Gson rebuilds the list with a TypeToken because the generic element type would
			// otherwise be lost at runtime; each entry becomes a map of string keys to JSON
			// values.
			historyData = new Gson().fromJson(history.getString("key", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			// A new adapter is created over the parsed list each time the screen is built.
			historyList.setAdapter(new Listview1Adapter(this, historyData));
			((BaseAdapter)historyList.getAdapter()).notifyDataSetChanged();
		}
		{
			// Grey ripple for every state with no mask, matching the button feedback on the
			// assistant screen.
			final int pressedColor = Color.parseColor(("#BDBDBD"));
			ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{pressedColor});
			android.graphics.drawable.Drawable rippleDrawable= new android.graphics.drawable.RippleDrawable(colorStateList, null, null);
			backButton.setBackground(rippleDrawable);
		}
		{
			final int pressedColor = Color.parseColor(("#BDBDBD"));
			ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{pressedColor});
			android.graphics.drawable.Drawable rippleDrawable= new android.graphics.drawable.RippleDrawable(colorStateList, null, null);
			newChatButton.setBackground(rippleDrawable);
		}
	}
}
