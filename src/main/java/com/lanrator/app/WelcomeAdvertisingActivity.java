/*
 * Welcome screen with a pager of slides. onCreate inflates the layout, binds views and listeners
 * in initViews, initializes Firebase, and then styles the window and fills the pager in setupUi.
 * The pager gets three placeholder slides through WelcomePagerAdapter. Page changes, the close
 * button and the footer are handled by separate listener classes that receive this activity. One
 * ObjectAnimator serves both the onStart fade-in and _bounceclick, and each call resets its
 * target, property, values and duration.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;

public class WelcomeAdvertisingActivity extends AppCompatActivity {

	private LinearLayout rootLayout;
	private CardView topCard;
	private ViewPager pager;
	CardView adCard;
	private ImageView closeButton;
	private LinearLayout footerLayout;
	private ImageView logoView;
	private TextView titleView;
	
	/**
	 * Filled by setupUi with three placeholder maps that carry no real content.
	 */
	private ArrayList<HashMap<String, Object>> slides = new ArrayList<>();
	private ObjectAnimator animator = new ObjectAnimator();
	
	Intent intent = new Intent();
	SharedPreferences prefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		// initViews must run before setupUi, because setupUi uses rootLayout, closeButton, pager
		// and footerLayout, which are only found here.
		initViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		setupUi();
	}
	
	/**
	 * Animates the given view's scaleX from 0.90 to 1 over 500 ms with a bounce interpolator, so
	 * the view springs back to full width. Because the animator is shared, calling this retargets
	 * it away from rootLayout.
	 */
	public void _bounceclick(final View _view) {
		animator.setTarget (_view);
		animator.setPropertyName("scaleX");
		animator.setFloatValues((float)(0.90d), (float)(1));
		animator.setDuration((long)(500));
		animator.setInterpolator(new android.view.animation.BounceInterpolator());
		animator.start();
	}
	
	/**
	 * Binds the layout's views by id, opens the adsclient preferences, and attaches the pager,
	 * close and footer listeners, each holding this activity.
	 */
	private void initViews(Bundle savedInstanceState) {
		rootLayout = (LinearLayout) findViewById(R.id.linear1);
		topCard = (CardView) findViewById(R.id.headerCard);
		pager = (ViewPager) findViewById(R.id.viewpager1);
		adCard = (CardView) findViewById(R.id.balanceCard);
		closeButton = (ImageView) findViewById(R.id.imageview1);
		footerLayout = (LinearLayout) findViewById(R.id.linear14);
		logoView = (ImageView) findViewById(R.id.imageview2);
		titleView = (TextView) findViewById(R.id.textview1);
		
		prefs = getSharedPreferences("adsclient", Activity.MODE_PRIVATE);
		
		pager.addOnPageChangeListener(new PageChangeListener(this));
		closeButton.setOnClickListener(new WelcomeCloseListener(this));
		footerLayout.setOnClickListener(new WelcomeContinueListener(this));
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Fades the root layout in from alpha 0 to 1 over 800 ms each time the activity becomes
		// visible, including a return from the background.
		animator.setTarget (rootLayout);
		animator.setPropertyName("alpha");
		animator.setFloatValues((float)(0), (float)(1));
		animator.setDuration((long)(800));
		animator.start();
	}
	
	private void setupUi() {
		getWindow().setStatusBarColor(Color.WHITE);
		// Gives the status bar dark icons on its white background: on API 30 and newer through
		// WindowInsetsController, and on older releases through the system UI flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowInsetsController controller = getWindow().getInsetsController();
			if (controller != null) {
				controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// The new flag is ORed into the current visibility so that flags set earlier, such as the
		// one from the older-release branch, are kept.
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | 256);
		// On API 30 and newer, content is laid out inside the system bars, matching
		// rootLayout.setFitsSystemWindows below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		
		// A ColorStateList with one empty state set applies its single grey to every state. It is
		// used as a ripple color with no content and no mask, so the ripple draws unbounded around
		// closeButton.
		int[][] states = new int[][]{new int[]{}};
		int[] colors = new int[]{0xFFBDBDBD};
		android.content.res.ColorStateList stateList = new android.content.res.ColorStateList(states, colors);
		android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(stateList, null, null);
		closeButton.setBackground(rippleDrawable);
		
		// Three placeholder slides are passed to the adapter, and each map holds one entry only.
		for (int i = 0; i < 3; i++) {
			HashMap<String, Object> slide = new HashMap<>();
			slide.put("", "");
			slides.add(slide);
		}
		
		pager.setAdapter(new WelcomePagerAdapter(WelcomeAdvertisingActivity.this, slides));
		pager.getAdapter().notifyDataSetChanged();
		
		// The footer gets a two-color left-to-right gradient with square corners, replacing any
		// background set in the layout.
		android.graphics.drawable.GradientDrawable gradient = new android.graphics.drawable.GradientDrawable();
		gradient.setColors(new int[]{0xFF0844FF, 0xFF9C27B0});
		gradient.setOrientation(android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT);
		gradient.setCornerRadius(0f);
		footerLayout.setBackground(gradient);
	}
}
