/*
 * A bottom sheet that onCreateView sets up in a fixed order: inflate the layout, bind views,
 * preferences, the request object and the click listener, initialize Firebase, then style the
 * views and load state. Styling first loads a character table from the map.txt asset into forward
 * and reverse maps. decode then uses the reverse map to turn two stored strings into dataLabel and
 * decodedLabel. Tokens and a stored id come from two preference files, for use by the listener and
 * result callback wired in bindViews. onStart clears the sheet container's background so the
 * layout's rounded top shows.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;

public class RegionSelectionSheet extends BottomSheetDialogFragment {
   private LinearLayout shapedirContainer;
   private LinearLayout fillcountView;
   private TextView mapCity;
   EditText sourceInput;
   CardView radioicon;
   LinearLayout buttonregion;
   private TextView textCode;
   /**
    * Preferences file "datashare", read here only for report_id.
    */
   private SharedPreferences data;
   /**
    * Preferences file "User token", holding access_token and token.
    */
   private SharedPreferences userData;
   /**
    * Built in bindViews from the hosting context cast to Activity.
    */
   ApiRequest apiRequest;
   ApiCallback responseCallback;
   /**
    * Both labels stay empty until customizeUI fills them through decode.
    */
   String dataLabel = "";
   String decodedLabel = "";
   private String accessToken = "";
   String token = "";
   String tempId = "";
   HashMap<String, Object> regionMap = new HashMap<>();
   HashMap<String, Object> extraMap = new HashMap<>();
   /**
    * Entries from map.txt in both directions; decode reads only decodeMap, which maps each value
    * back to its key.
    */
   private HashMap<String, Object> encodeMap = new HashMap<>();
   private HashMap<String, Object> decodeMap = new HashMap<>();
   private HashMap<String, Object> tempMap = new HashMap<>();
   Calendar calendar = Calendar.getInstance();
   /**
    * A single animator reused by each animateBounce call, which changes its target every time.
    */
   private ObjectAnimator animatorA = new ObjectAnimator();

   /**
    * Must run before customizeUI, which reads the preference files and styles the views found
    * here.
    */
   private void bindViews(Bundle savedInstanceState, View rootView) {
      this.shapedirContainer = (LinearLayout)rootView.findViewById(R.id.linear1);
      this.fillcountView = (LinearLayout)rootView.findViewById(R.id.fillcount_view);
      this.mapCity = (TextView)rootView.findViewById(R.id.txtMessage);
      this.sourceInput = (EditText)rootView.findViewById(R.id.source_input);
      this.radioicon = (CardView)rootView.findViewById(R.id.cardview);
      this.buttonregion = (LinearLayout)rootView.findViewById(R.id.buttonregion);
      this.textCode = (TextView)rootView.findViewById(R.id.text_code);
      // Mode 0 is Context.MODE_PRIVATE.
      this.userData = this.getContext().getSharedPreferences("User token", 0);
      this.data = this.getContext().getSharedPreferences("datashare", 0);
      // The cast requires the sheet to be hosted by an Activity, or it throws ClassCastException.
      this.apiRequest = new ApiRequest((Activity)this.getContext());
      this.buttonregion.setOnClickListener(new ReportClickListener2(this));
      this.responseCallback = new ReportResultCallback(this);
   }

   /**
    * loadMap has to run first, because decode reads decodeMap, and before loading that map decode
    * would return its input unchanged.
    */
   private void customizeUI(Bundle savedInstanceState) {
      this.loadMap();
      // Both gradient stops share one color, giving a flat fill.
      int[] colors1 = {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
      GradientDrawable gradient1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors1);
      // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the
      // top corners round, by 64px.
      gradient1.setCornerRadii(new float[]{64, 64, 64, 64, 0, 0, 0, 0});
      gradient1.setStroke(0, Color.parseColor("#000000"));
      this.shapedirContainer.setElevation(9);
      this.shapedirContainer.setBackground(gradient1);
      this.fillcountView.setBackground(new RoundedFillDrawable(this).setRadiusAndColor(90, 0xFF212121));
      int[] colors2 = {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
      GradientDrawable gradient2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors2);
      // Every corner rounds by 20px, with a 5px stroke around the input.
      gradient2.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
      gradient2.setStroke(5, Color.parseColor("#00BBFF"));
      this.sourceInput.setElevation(7);
      this.sourceInput.setBackground(gradient2);
      // Characters found in decodeMap are replaced; all others pass through unchanged.
      this.dataLabel = this.decode("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
      this.decodedLabel = this.decode("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
      // A missing preference yields an empty string, not null.
      this.accessToken = this.userData.getString("access_token", "");
      this.token = this.userData.getString("token", "");
      this.tempId = this.data.getString("report_id", "");
   }

   /**
    * Matches one character at a time, so only single-character values in map.txt ever match; with
    * the line "a=x", the input "xy" gives "ay".
    */
   public String decode(String input) {
      StringBuilder result = new StringBuilder();
      for (int i = 0; i < input.length(); i++) {
         String key = String.valueOf(input.charAt(i));
         if (this.decodeMap.containsKey(key)) {
            result.append(this.decodeMap.get(key));
         } else {
            result.append(key);
         }
      }
      return result.toString();
   }

   /**
    * Replaces both tables with new maps before parsing, so a failed load leaves them empty or only
    * partly filled, never holding entries from an earlier load.
    */
   public void loadMap() {
      this.encodeMap = new HashMap<>();
      this.decodeMap = new HashMap<>();
      try {
         InputStream input = this.getContext().getAssets().open("map.txt");
         byte[] buffer = new byte[input.available()];
         input.read(buffer);
         input.close();
         String content = new String(buffer, "UTF-8");
         this.encodeMap.clear();
         this.decodeMap.clear();
         // Splits on LF or CRLF, so line endings from either platform parse the same way.
         String[] lines = content.split("\\r?\\n");
         for (String line : lines) {
            // Lines starting with # are comments, and lines without = are skipped.
            if (line.contains("=") && !line.startsWith("#")) {
               // Limit 2 keeps later = signs in the value, so "a=b=c" maps a to "b=c".
               String[] parts = line.split("=", 2);
               if (parts.length == 2) {
                  String key = parts[0].trim();
                  String value = parts[1].trim();
                  // Pairs with an empty side after trimming are dropped, and a repeated key or
                  // value overwrites the earlier entry in that direction.
                  if (!key.isEmpty() && !value.isEmpty()) {
                     this.encodeMap.put(key, value);
                     this.decodeMap.put(value, key);
                  }
               }
            }
         }
      } catch (IOException e) {
         // Only I/O errors, such as a missing asset, raise a toast; other exceptions are ignored,
         // and the lines parsed so far stay in the tables.
         AppUtils.showToast(this.getContext().getApplicationContext(), "Assets Error: map.txt not found!");
      } catch (Exception e) {
      }
   }

   /**
    * Scales the view's width from 90% back to full over 500 ms with a bounce, ending at scaleX 1.
    */
   public void animateBounce(View view) {
      this.animatorA.setTarget(view);
      this.animatorA.setPropertyName("scaleX");
      this.animatorA.setFloatValues(0.9f, 1f);
      this.animatorA.setDuration(500);
      this.animatorA.setInterpolator(new BounceInterpolator());
      this.animatorA.start();
   }

   @Override
   @NonNull
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
      // attachToRoot is false because the fragment adds the returned view to its container itself.
      View rootView = inflater.inflate(R.layout.activity_region, container, false);
      this.bindViews(bundle, rootView);
      FirebaseApp.initializeApp(this.getContext());
      // Relies on bindViews above, since it styles the bound views and reads the preference files.
      this.customizeUI(bundle);
      return rootView;
   }

   @Override
   public void onStart() {
      super.onStart();
      // getDialog is null when the fragment is not shown as a dialog, so the background change is
      // skipped then.
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         // The Material sheet container wraps this layout, and making it transparent lets the
         // top-only rounded corners from customizeUI show.
         View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
         if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
         }
      }
   }
}
