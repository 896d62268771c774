/*
 * Shows the profile layout and initializes Firebase; its two setup methods have empty bodies, so
 * it binds no views, listeners or data of its own.
 */
package com.lanrator.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class AdvertiserProfileActivity extends AppCompatActivity {
	
	
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.profile);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(AdvertiserProfileActivity.this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
	}
	
	private void initializeLogic() {
	}
	
	
}
