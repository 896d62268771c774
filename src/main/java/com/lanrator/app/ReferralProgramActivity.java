/*
 * Sets up the referral screen. initialize binds the views, gets the "User token" preferences,
 * creates a dialog builder, and sets click listeners on the back button, the share button and two
 * tab layouts. configureScreen then styles the status bar, gives the first tab layout a configured
 * background and the back button a grey ripple, and puts a RewardFragment into fragment_container.
 * The system back key is ignored.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;

public class ReferralProgramActivity extends AppCompatActivity {
	
	private LinearLayout rootLayout;
	private CardView headerCard;
	private CardView balanceCard;
	private LinearLayout fragmentContainer;
	private LinearLayout shareLayout;
	private ImageView backButton;
	private TextView titleView;
	private CardView inviteCard;
	private ImageView shareButton;
	private LinearLayout infoLayout;
	LinearLayout withdrawLayout;
	LinearLayout historyLayout;
	private TextView balanceText;
	private TextView codeText;
	
	private SharedPreferences tokenPrefs;
	AlertDialog.Builder dialogBuilder;
	
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.referralprogram);
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		configureScreen();
		
	}
	private void initialize(Bundle savedInstanceState) {
		
		rootLayout = findViewById(R.id.r);
		headerCard = findViewById(R.id.headerCard);
		balanceCard = findViewById(R.id.balanceCard);
		fragmentContainer = findViewById(R.id.fragment_container);
		shareLayout = findViewById(R.id.contentLayout);
		backButton = findViewById(R.id.backButton);
		titleView = findViewById(R.id.titleView);
		inviteCard = findViewById(R.id.inviteCard);
		shareButton = findViewById(R.id.shareButton);
		infoLayout = findViewById(R.id.headerLayout);
		withdrawLayout = findViewById(R.id.contentLayout3);
		historyLayout = findViewById(R.id.contentLayout5);
		balanceText = findViewById(R.id._balantext);
		codeText = findViewById(R.id.valuptext);
		tokenPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
		dialogBuilder = new AlertDialog.Builder(this);
		
		backButton.setOnClickListener(new ReferralBackClickListener(this));
		
		shareButton.setOnClickListener(new ReferralInfoClickListener(this));
		
		withdrawLayout.setOnClickListener(new FirstTabClickListener2(this));
		
		historyLayout.setOnClickListener(new SecondTabClickListener2(this));
		
	}
	
	/**
	 * super is not called, so pressing back neither finishes the activity nor pops the fragment
	 * back stack.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	/**
	 * Replays a 500 ms scaleX bounce from 0.9 to 1.0 on the given view, reusing one animator for
	 * every call.
	 */
	public void _bounceclick(final View _view) {
		bounceAnimator.setTarget(_view);
		bounceAnimator.setPropertyName("scaleX");
		bounceAnimator.setFloatValues((float) 0.9d, (float) 1.0d);
		bounceAnimator.setDuration((int) 500);
		bounceAnimator.setInterpolator(new android.view.animation.BounceInterpolator());
		bounceAnimator.start();
	}
	
	private void configureScreen(){
		getWindow().setStatusBarColor(0xFFFFFFFF);
		
		// Dark status bar icons on the white bar: flag 8 on API 30 and later, 8192 on older
		// versions. No layout-stable flag or fitsSystemWindows is set on this screen.
		if (Build.VERSION.SDK_INT >= 30) {
			android.view.WindowInsetsController w = getWindow().getInsetsController();
			if (w != null)
				w.setSystemBarsAppearance(8, 8);
		}
		else {
			getWindow().getDecorView().setSystemUiVisibility(8192);
		}
		// Only withdrawLayout gets this background at start; historyLayout keeps the one from the
		// layout file.
		withdrawLayout.setBackground(new ReferralActivityBackground(this).configure(90, 0, 0, 0xFF0844FF));
		int[][] states = {new int[]{ }};
		int[] colors = {0xFFBDBDBD};
		android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(states, colors);
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColor, null, null);
		backButton.setBackground(ripple);
		// The same instance is first added and recorded on the back stack. A second transaction
		// then replaces the container's content with it. Both commits are asynchronous and run in
		// that order.
		RewardFragment fragment = new RewardFragment();
		getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).addToBackStack(null).commit();
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
	}
}
