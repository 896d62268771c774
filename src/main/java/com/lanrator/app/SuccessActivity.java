package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Confirmation screen that shows an HTML message from the "text" extra, vibrates, prepares a sound
 * and fades the layout in.
 */
public class SuccessActivity extends AppCompatActivity {
	
	private Timer timer = new Timer();
	private LinearLayout containerLayout;
	private LinearLayout contentLayout;
	private LinearLayout footerLayout;
	private ImageView successIcon;
	private TextView successTitle;
	private CardView successCard;
	private LinearLayout buttonLayout;
	CardView buttonCard;
	private LinearLayout messageLayout;
	private TextView messageText;
	private TextView doneButtonText;
	private Vibrator vibrator;
	SoundPool soundPool;
	private TimerTask soundTask;
	double soundId = 0;
	private ObjectAnimator bounceAnimator = new ObjectAnimator();
	private ObjectAnimator fadeAnimator = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_success);
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		containerLayout = findViewById(R.id.linearHeader);
		contentLayout = findViewById(R.id.linearFee);
		footerLayout = findViewById(R.id.linearBtn);
		successIcon = findViewById(R.id.imgclose);
		successTitle = findViewById(R.id.textviewTitle);
		successCard = findViewById(R.id.linearBackCard);
		buttonLayout = findViewById(R.id.linearWaBtn);
		buttonCard = findViewById(R.id.linearTxcard);
		messageLayout = findViewById(R.id.linearMess);
		messageText = findViewById(R.id.txRate);
		doneButtonText = findViewById(R.id.txFee);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		doneButtonText.setOnClickListener(new SuccessCloseListener(this));
	}
	
	private void initializeLogic() {
		 setupWindowFlags();
	   // Without the extra, the message from the layout stays.
	   if (getIntent().hasExtra("text")) {
		messageText.setText(Html.fromHtml(getIntent().getStringExtra("text")));
	}
	// Gradient from white at the bottom to light green at the top, with no corners and no visible
	// stroke.
	Object colors = new int[][]{new int[]{Color.parseColor("#ffffff"), Color.parseColor("#CCFF90")}};
	GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, (int[])((int[][])colors)[0]);
	gradient.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
	gradient.setStroke(0, Color.parseColor("#000000"));
	containerLayout.setElevation(0);
	containerLayout.setBackground(gradient);
	// Vibrating requires the VIBRATE permission; without it this throws a SecurityException.
	vibrator.vibrate((long)(30));
	// SoundPool.load finishes asynchronously, so the sample may not be ready right after this
	// call. The task then runs on the Timer's own thread 500 ms later, not on the UI thread.
	soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	soundId = soundPool.load(getApplicationContext(), R.raw.dingding, 1);
	soundTask = new SuccessDelayTask(this);timer.schedule(soundTask, (int)(500));
   }
	@Override
   public void onStart() {
      super.onStart();
      // The single fadeAnimator is reused, so the fade from 0 to 1 alpha over 800 ms replays each
      // time the screen becomes visible.
      fadeAnimator.setTarget(containerLayout);
      			fadeAnimator.setPropertyName("alpha");
      			fadeAnimator.setFloatValues(0, 1);
      			fadeAnimator.setDuration((int)(800));
			fadeAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
      			fadeAnimator.start();
   }
   
   @Override
   public void onDestroy() {
      timer.cancel();
      soundPool.release();
      super.onDestroy();
   }
   
   /**
    * Squeezes the view horizontally to 90% and bounces it back over 500 ms. The animator is
    * shared, so a new call retargets it and restarts it.
    */
   public void _bounceclick(final View _view) {
      bounceAnimator.setTarget(_view);
      		bounceAnimator.setPropertyName("scaleX");
      		bounceAnimator.setFloatValues(0.9f, 1f);
      		bounceAnimator.setDuration((int)(500));
		bounceAnimator.setInterpolator(new android.view.animation.BounceInterpolator());
      		bounceAnimator.start();
   }
   
   /**
    * Goes fullscreen, draws into short-edge cutouts on API 28 and above, and hides the navigation
    * bar. Immersive sticky lets bars the user swipes in hide again. A failure is only printed,
    * leaving the default window.
    */
   public void setupWindowFlags() {
      try {
         				Window window = getWindow();
         				window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
         				if (Build.VERSION.SDK_INT >= 28) {
            					window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
         				}
         				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         				window.setStatusBarColor(Color.TRANSPARENT);
         				window.setNavigationBarColor(Color.parseColor("#000000"));
         				View decorView = window.getDecorView();
         				int uiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
         				decorView.setSystemUiVisibility(uiFlags);
      				} catch (Exception e) {
         				e.printStackTrace();
      					}
   }
}
