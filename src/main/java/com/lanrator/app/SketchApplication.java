package com.lanrator.app;

import android.app.Application;
import android.content.Context;

public class SketchApplication extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		context = getApplicationContext();
		// Installed before super.onCreate, so later startup crashes reach CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		super.onCreate();
	}
}
