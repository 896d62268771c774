package com.lanrator.app;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ViewActivity extends AppCompatActivity {
	
	private LinearLayout rootLayout;
	private LinearLayout bodyLayout;
	private LinearLayout footerLayout;
	private TextView bodyText;
	private ImageView backButton;
	private TextView titleText;
	private TextView dateText;
	
	private Calendar calendar = Calendar.getInstance();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view);
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		rootLayout = findViewById(R.id.root);
		bodyLayout = findViewById(R.id.section12);
		footerLayout = findViewById(R.id.section4);
		bodyText = findViewById(R.id.msgtext);
		backButton = findViewById(R.id.back_button);
		titleText = findViewById(R.id.title);
		dateText = findViewById(R.id.sec);
		
		backButton.setOnClickListener(new ViewCloseClickListener(this));
	}
	
	private void initializeLogic() {
		getWindow().setStatusBarColor(0xFFFFFFFF);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowInsetsController ctrl = getWindow().getInsetsController();
			if (ctrl != null) {
				ctrl.setSystemBarsAppearance(8, 8);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | 256);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		int[][] states = new int[][]{new int[]{}};
		
		int[] colors = new int[]{0xFFBDBDBD};
		
		android.content.res.ColorStateList myRippleColor = new android.content.res.ColorStateList(states, colors);
		
		android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(myRippleColor, null, null);
		
		backButton.setBackground(rippleDrawable);
		bodyText.setTextIsSelectable(true);
		bodyText.setClickable(true);
		android.text.util.Linkify.addLinks(bodyText, android.text.util.Linkify.ALL);
		// Force URL color
		bodyText.setLinkTextColor(Color.parseColor("#0844FF"));
		bodyText.setLinksClickable(true);
		// Each extra is applied only when present. Otherwise the layout's own text stays.
		if (getIntent().hasExtra("title")) {
			titleText.setText(getIntent().getStringExtra("title"));
		}
		if (getIntent().hasExtra("type")) {
			
		}
		if (getIntent().hasExtra("body")) {
			// The body is rendered as HTML, so markup in the extra becomes styled text and anchor
			// links.
			bodyText.setText(Html.fromHtml(getIntent().getStringExtra("body")));
		}
		if (getIntent().hasExtra("date")) {
			dateText.setText(formatTimeAgo(getIntent().getStringExtra("date")));
		}
	}
	
	
	public String formatTimeAgo(String str) {
		long timeMillis;
		
		// 1. Try parsing ISO format
		try {
			SimpleDateFormat isoFormat;
			
			// Accepts ISO-8601 with milliseconds and a zone such as Z or +05:30. Anything else
			// falls through to the epoch-millis parse.
			isoFormat = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
			
			java.util.Date date = isoFormat.parse(str);
			timeMillis = date.getTime();
		}
		
		// 2. Fallback: try parsing as timestamp string
		catch (Exception e) {
			try {
				// A null, empty or non-numeric string fails both parses and is treated as now, so
				// it shows "Just now".
				timeMillis = Long.parseLong(str);
			} catch (Exception e2) {
				timeMillis = System.currentTimeMillis();
			}
		}
		
		// 3. Calculate difference
		long diff = System.currentTimeMillis() - timeMillis;
		
		// Future times give a negative diff and also show "Just now". Example: a diff of 90000 ms
		// gives "1m ago".
		if (diff < 60 * 1000) return "Just now";
		else if (diff < 60 * 60 * 1000) return diff / (60 * 1000) + "m ago";
		else if (diff < 24 * 60 * 60 * 1000) return diff / (60 * 60 * 1000) + "h ago";
		else if (diff < 7 * 24 * 60 * 60 * 1000) return diff / (24 * 60 * 60 * 1000) + "d ago";
		else if (diff < 30L * 24 * 60 * 60 * 1000) return diff / (7 * 24 * 60 * 60 * 1000) + "w ago";
		else if (diff < 365L * 24 * 60 * 60 * 1000) return diff / (30L * 24 * 60 * 60 * 1000) + "mo ago";
		else return diff / (365L * 24 * 60 * 60 * 1000) + "y ago";
	}
}
