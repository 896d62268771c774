/*
 * Shows a static blocking screen with a white, light status bar; pressing back closes the whole
 * task instead of returning to the previous screen.
 */
package com.lanrator.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class BlockActivity extends AppCompatActivity {
	
	private LinearLayout rootLayout;
	private ImageView logoImage;
	private TextView titleText;
	private TextView messageText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_block);
		
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		rootLayout = findViewById(R.id._coordinator);
		logoImage = findViewById(R.id.add);
		titleText = findViewById(R.id.title);
		messageText = findViewById(R.id.ai_respond);
	}
	
	private void initializeLogic() {
		// Same status bar styling as the other screens, but without the layout-stable flag or
		// fitting the decor to system windows.
		getWindow().setStatusBarColor(0xFFFFFFFF);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowInsetsController insetsController = getWindow().getInsetsController();
			if (insetsController != null) {
				insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Closes this activity and every activity below it in the task, so the user cannot go back
		// past this screen.
		finishAffinity();
	}
	
}
