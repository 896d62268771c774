package com.lanrator.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.URL;

public class FCMService extends FirebaseMessagingService {

	@Override
	public void onMessageReceived(RemoteMessage n) {
		
		// Only check data payload
		if (n.getData().size() > 0) {
			showNotification(
			n.getData().get("title"),
			n.getData().get("body"),
			n.getData().get("image"),
			n.getData().get("extra")
			);
		}
	}
	
	private void showNotification(String title, String body, String imgUrl, String extra) {
		final Intent i = new Intent(this, MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		// Pass data to MainActivity
		i.putExtra("title", title);
		i.putExtra("message", body);
		i.putExtra("image", imgUrl);
		i.putExtra("extra", extra);
		
		final String channelId = "fcm_channel_v2";
		
		// FLAG_IMMUTABLE only exists from API 23 onward, and API 31 and later require a mutability
		// flag.
		final int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M 
		? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE 
		: PendingIntent.FLAG_UPDATE_CURRENT;
		final PendingIntent pi = PendingIntent.getActivity(
		this, (int)System.currentTimeMillis(), i, pendingFlags);
		
		final NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(channelId, "D Lite Notifications", NotificationManager.IMPORTANCE_HIGH);
			if (nm != null) nm.createNotificationChannel(channel);
		}
		
		final NotificationCompat.Builder b = new NotificationCompat.Builder(this, channelId)
		.setSmallIcon(R.drawable.alpha)
		.setAutoCancel(true)
		.setContentTitle(title)
		.setContentText(body)
		.setPriority(NotificationCompat.PRIORITY_HIGH)
		.setDefaults(Notification.DEFAULT_ALL)
		.setContentIntent(pi);
		
		// Handle Image if exists
		if (imgUrl != null && !imgUrl.isEmpty()) {
			// The download runs off the main thread because network access on the main thread
			// throws. Any failure still posts the notification, just without the picture.
			new Thread(() -> {
				try {
					Bitmap bmp = BitmapFactory.decodeStream(new URL(imgUrl).openStream());
					if (bmp != null) {
						b.setLargeIcon(bmp);
						b.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bmp));
					}
					// The id comes from the current time, so notifications stack instead of
					// replacing each other.
					if (nm != null) nm.notify((int)System.currentTimeMillis(), b.build());
				} catch (Exception e) {
					if (nm != null) nm.notify((int)System.currentTimeMillis(), b.build());
				}
			}).start();
		} else {
			if (nm != null) nm.notify((int)System.currentTimeMillis(), b.build());
		}
	}
}
