/*
 * Shows a privacy policy page in a WebView, with a back button and a loading bar. onCreate
 * inflates the layout and binds the views and listeners in initialize. configureScreen then styles
 * the status bar, loads the page and starts a timer task that repeats every second; it runs after
 * initialize because it uses the views found there. onPause cancels that task, and onDestroy
 * cancels the whole Timer.
 */
package com.lanrator.app;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;

import java.util.Timer;
import java.util.TimerTask;

public class PrivacyploicyActivity extends AppCompatActivity {
	
	private Timer timer = new Timer();
	
	private LinearLayout rootLayout;
	private CardView headerCard;
	ProgressBar loadingBar;
	WebView policyWebView;
	private LinearLayout contentLayout;
	private ImageView backButton;
	private TextView titleView;
	
	TimerTask refreshTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacyploicy);
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		configureScreen();
		
	}
	private void initialize(Bundle savedInstanceState) {
		
		rootLayout = findViewById(R.id.r);
		headerCard = findViewById(R.id.headerCard);
		loadingBar = findViewById(R.id.loadingBar);
		policyWebView = findViewById(R.id.policyWebView);
		policyWebView.getSettings().setJavaScriptEnabled(true);
		policyWebView.getSettings().setSupportZoom(true);
		contentLayout = findViewById(R.id.contentLayout);
		backButton = findViewById(R.id.backButton);
		titleView = findViewById(R.id.titleView);
		
		policyWebView.setWebViewClient(new PolicyWebViewClient(this));
		
		backButton.setOnClickListener(new PrivacyFinishListener(this));
	}
	
	@Override
	public void onPause() {
		super.onPause();
		try{
			// A cancelled TimerTask never runs again, and the task is scheduled only from
			// onCreate, so the ticks stay off after the first pause even if the screen resumes.
			refreshTask.cancel();
		}catch(Exception e){
		}
	}
	
	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
	
	private void configureScreen() {
		getWindow().setStatusBarColor(0xFFFFFFFF);
		
		// On API 30 and later the insets controller sets flag 8 (APPEARANCE_LIGHT_STATUS_BARS) for
		// dark icons on the white bar. Older versions use SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192).
		if (Build.VERSION.SDK_INT >= 30) {
			android.view.WindowInsetsController w = getWindow().getInsetsController();
			if (w != null)
				w.setSystemBarsAppearance(8, 8);
		}
		else {
			getWindow().getDecorView().setSystemUiVisibility(8192);
		}
		// ORs in SYSTEM_UI_FLAG_LAYOUT_STABLE (256) and keeps the flags set just above.
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | 256);
		if (Build.VERSION.SDK_INT >= 30) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		
		policyWebView.clearHistory();
		policyWebView.getSettings().setLoadWithOverviewMode(true);
		policyWebView.getSettings().setUseWideViewPort(true);
		policyWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
		policyWebView.loadUrl("https://policy-site.example/privacypolicy.html");
		policyWebView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
		// One empty state set matches every state, so the ripple is always grey. With no content
		// and no mask it is drawn unbounded.
		int[][] states = {new int[]{ }};
		int[] colors = {0xFFBDBDBD};
		android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(states, colors);
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColor, null, null);
		backButton.setBackground(ripple);
		refreshTask = new ProgressTimerTask3(this);
		// The first run is immediate (delay 0), then it repeats every 1000 ms on the Timer's
		// background thread, not the UI thread.
		timer.scheduleAtFixedRate(refreshTask, 0, 1000);
	}

}
