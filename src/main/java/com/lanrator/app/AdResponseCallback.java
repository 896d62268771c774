/*
 * Handles the reply to the reward ad request by parsing the JSON body into the dialog's adResponse
 * map and then taking one of two paths. An "error" key closes the dialog, sets "error"="true" in
 * dataPrefs and shows a custom "No ads found." toast. Otherwise, an "id" fills the dialog's text,
 * icon and video fields, sets "data"="start" and starts a one-second PlaybackTimerTask on the
 * dialog's shared timer. A non-bonus reply then also triggers a distribution request.
 */
package com.lanrator.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

class AdResponseCallback implements ApiCallback{
	final RewardAdDialog fragment;
	AdResponseCallback(RewardAdDialog fragment) { this.fragment = fragment; }
	@Override public void onSuccess(String _tag, String _response, HashMap<String,Object> _responseHeaders){
		try{
			// Gson with the TypeToken subclass yields a HashMap<String,Object>, so JSON numbers
			// come back as Double. Each field read below goes through toString(), which means a
			// numeric id 42 would read as "42.0".
			fragment.adResponse = new Gson().fromJson(_response,new AdResponseTypeToken2(this).getType());
			// A reply holding an "error" key counts as no ad, and nothing else in it is read.
			if(fragment.adResponse.containsKey("error")){
				fragment.dismiss();
				fragment.dataPrefs.edit().putString("error","true").commit();
				// toast content
				LayoutInflater _toastInflater = fragment.getActivity().getLayoutInflater();
				View _toastView = _toastInflater.inflate(R.layout.toast, null);
				TextView _toastText = (TextView) _toastView.findViewById(R.id.toastTitle);
				ImageView _toastIcon = (ImageView) _toastView.findViewById(R.id.toastIcon);

				Toast _customToast = Toast.makeText(fragment.getContext().getApplicationContext(), "", 800);
				_customToast.setView(_toastView);
				_customToast.show();
				_toastText.setText("No ads found.");
				_toastIcon.setImageResource(R.drawable.info);
			}
			else{
				// Without an "id" key no video or text is set up, but the dist_id check below
				// still runs.
				if(fragment.adResponse.containsKey("id")){
					// For id "42" this gives "42.mp4", the name loadVideo and downloadVideo use
					// for the cache file.
					fragment.videoFileName = fragment.adResponse.get("id").toString().concat(".mp4").trim();
					fragment.videoUrl = fragment.resolveStorageUrl(fragment.adResponse.get("url").toString());
					fragment.directLink = fragment.adResponse.get("direct_link").toString();
					fragment.idText.setText(fragment.adResponse.get("id").toString());
					fragment.dataPrefs.edit().putString("data","start").commit();
					fragment.descriptionText.setText(fragment.adResponse.get("description").toString());
					Glide.with(fragment.getContext().getApplicationContext()).load(fragment.resolveStorageUrl(fragment.adResponse.get("brand_icon").toString())).placeholder(R.drawable.whyld).error(R.drawable.ad).into(fragment.brandIcon);
					fragment.loadVideo(fragment.videoFileName);
					// The first tick runs at once and the rest follow every 1000 ms. The task is
					// stored in countdownTask so onStop and the completion listener can cancel it.
					fragment.countdownTask = new PlaybackTimerTask(this);
					fragment.timer.scheduleAtFixedRate(fragment.countdownTask,(long)(0),(long)(1000));
				}
				// Every reply without "error" must carry "dist_id": if it is missing, get returns
				// null and the resulting exception is handled by the catch below.
				if(!fragment.adResponse.get("dist_id").toString().equals("bonus_ad")){
					fragment.requestDistAd("reward",fragment.adResponse.get("dist_id").toString());
				}
			}
		}catch(Exception _e){
			// Any exception, such as malformed JSON, a missing key or no attached activity, closes
			// the dialog and records the error flag.
			fragment.dismiss();
			fragment.dataPrefs.edit().putString("error","true").commit();
		}
	}
	@Override public void onFailure2(String _tag, String _message){}
}
