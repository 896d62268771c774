package com.lanrator.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;

/**
 * Receipt screen that shows HTML text from the "text" extra with tappable links, and picks a
 * status icon from its wording.
 */
public class TransactionviewActivity extends AppCompatActivity {
	
	
	private LinearLayout rootLayout;
	private LinearLayout statusCardLayout;
	private ImageView statusIcon;
	private CardView statusCard;
	private ImageView attachButton;
	private TextView receiptText;
	public final int requestCode = 101;
	private Intent fileIntent = new Intent("android.intent.action.GET_CONTENT");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transactionview);
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		// Styling runs at once only if both storage permissions are already granted. Otherwise
		// they are requested with code 1000 and styling waits for the result.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
			applyStatusBarStyle();
		}
		else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	private void initialize(Bundle savedInstanceState) {
		rootLayout = findViewById(R.id.linearHeader);
		statusCardLayout = findViewById(R.id.linearTx);
		statusIcon = findViewById(R.id.imgclose);
		statusCard = findViewById(R.id.linearBackCard);
		attachButton = findViewById(R.id.imgSend);
		receiptText = findViewById(R.id.textviewTitle);
		fileIntent.setType("*/*");
		// The picker accepts any file type and lets the user select several files.
		fileIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
		
		attachButton.setOnClickListener(new TransactionCloseListener(this));
	}
	
	private void applyStatusBarStyle() {
		// The layout flags and the fits-system-windows setting come first; the white status bar
		// with dark icons follows.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		getWindow().setStatusBarColor(0xFFFFFFFF);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
			WindowInsetsController insetsController = getWindow().getInsetsController();
			if (insetsController != null) {
				insetsController.setSystemBarsAppearance(
					WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
					WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
				);
			}
		}
		else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		Object colorArray = new int[][]{new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ffffff")}};
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, (int[])((int[][])colorArray)[0]);
		gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
		gradientDrawable.setStroke(0, Color.parseColor("#000000"));
		statusCardLayout.setElevation(6);
		statusCardLayout.setBackground(gradientDrawable);
		
		int[][] states = new int[][]{new int[]{}};
		int[] colors = new int[]{Color.parseColor("#BDBDBD")};
		ColorStateList baseColor = new ColorStateList(states, colors);
		RippleDrawable rippleDrawable = new RippleDrawable(baseColor, null, null);
		attachButton.setBackground(rippleDrawable);
		receiptText.setTypeface(Typeface.MONOSPACE);
		if (getIntent().hasExtra("id")) {
			
		}
		if (getIntent().hasExtra("text")) {
			receiptText.setText(Html.fromHtml(getIntent().getStringExtra("text")));
			receiptText.setClickable(true);
			// Detected web addresses, emails, phone numbers and map addresses in the receipt
			// become tappable.
			Linkify.addLinks(receiptText, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.MAP_ADDRESSES);
			receiptText.setLinkTextColor(Color.parseColor("#0844FF"));
			receiptText.setLinksClickable(true);
			// The checks are case-sensitive and run in this order, so text with both markers shows
			// pending, and text with neither shows failed.
			if (getIntent().getStringExtra("text").contains("PENDING REVIEW")) {
				statusIcon.setImageResource(R.drawable.ghm_pending);
			}
			else if (getIntent().getStringExtra("text").contains("TRANSFER SUCCESSFUL")) {
				statusIcon.setImageResource(R.drawable.ghm_successful);
			}
			else {
				statusIcon.setImageResource(R.drawable.ghm_failed);
			}
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 1000 matches the request made in onCreate. Styling runs whatever the grant result, so
		// the screen is styled after the dialog either way.
		if (requestCode == 1000) {
			applyStatusBarStyle();
		}
	}
	}
