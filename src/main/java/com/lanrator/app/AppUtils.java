/*
 * Stateless helpers used across the app's screens for random numbers, reading streams, toasts,
 * connectivity checks and rounded view clipping; each method works only on its arguments and the
 * Android services they reach.
 */
package com.lanrator.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class AppUtils {
	
	public static int MODE_ONE = 1;
	public static int MODE_TWO = 2;
	public static int MODE_THREE = 3;
	
	
	/**
	 * Both bounds are inclusive: min 1 and max 3 give nextInt(3), so 0 to 2, plus 1, so 1 to 3. A
	 * new Random is made on every call.
	 */
	public static int randomInt(int min, int max) {
		Random random = new Random();
		return random.nextInt((max - min) + 1) + min;
	}
	
	/**
	 * Copies the stream in chunks of up to 1024 bytes until read returns -1; on an IOException the
	 * bytes read so far are returned, decoded with the platform default charset.
	 */
	public static String readStreamToString(InputStream inputStream) {
		ByteArrayOutputStream result = new ByteArrayOutputStream();

		// Read the stream into the byte-array buffer
		byte[] buffer = new byte[1024];
		
		try {
			int length;
			while ((length = inputStream.read(buffer)) != -1) {
				result.write(buffer, 0, length);
			}
			
			result.close();
			inputStream.close();
		} catch (IOException ex) {
		}
		
		return result.toString();
	}
	
	public static void showToast(Context ctx, String text) {
		Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
	}
	
	public static boolean isNetworkConnected(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null) return ni.isConnected();
		else return false;
	}
	
	/** Rounds the button's corners: the view is clipped to a rounded outline of its own size. */
	public static void CornerButton(android.view.View view) {
		view.setOutlineProvider(new android.view.ViewOutlineProvider() {
			@Override
			public void getOutline(android.view.View v, android.graphics.Outline outline) {
				// The radius is half the current height, so a 120 by 40 view gets radius 20 and
				// fully round ends.
				outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), v.getHeight() / 2f);
			}
		});
		view.setClipToOutline(true);
	}
}
