/*
 * Screen where a user types a promo code and sends it to a remote endpoint. onCreateView inflates
 * the layout and calls bindViews, which finds the views and creates the HTTP client, the
 * preferences and the listener and callback. It then calls initConfig, which loads the character
 * table from map.txt and uses decode to build the request headers and base URL. A tap on the
 * submit button goes to SubmitCodeClickListener, which opens loadingDialog and calls submitCode.
 * SubmitCodeCallback later dismisses that dialog and reports the result. initConfig needs prefs
 * from bindViews, and decode needs the table that loadMapping fills.
 */
package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class PromoCodeFragment extends Fragment {

    private LinearLayout cardLayout;
    private TextView titleText;
    private TextView subtitleText;
    private LinearLayout bannerLayout;
    private ImageView iconImage;
    private LinearLayout footerLayout;
    private LinearLayout submitButton;
    private TextView statusText;
    /**
     * Package-private so SubmitCodeClickListener and SubmitCodeCallback can reach them. The
     * listener creates a new loadingDialog on each submit, and the callback dismisses it.
     */
    CardView submitCard;
    EditText codeInput;
    AlertDialog loadingDialog;

    private ApiRequest httpClient;
    private ApiCallback responseCallback;
    private SharedPreferences prefs;
    private HashMap<String, Object> headers = new HashMap<>();
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * wordMapping maps key to value from map.txt. reverseMapping maps value back to key and is the
     * only table decode reads. If two lines share a value, the later line's key wins.
     */
    private HashMap<String, Object> wordMapping = new HashMap<>();
    private HashMap<String, Object> reverseMapping = new HashMap<>();
    /**
     * Filled by initConfig. userToken is an empty string when no token is saved, and that empty
     * string is still sent as p_user_id.
     */
    private String apiKey = "";
    private String baseUrl = "";
    private String userToken = "";
    /**
     * A single animator shared by every pulseView call. Each call retargets and restarts it, so a
     * second tap cuts off a running pulse.
     */
    private ObjectAnimator pulseAnimator = new ObjectAnimator();

    /**
     * savedInstanceState is not read. The cast of getContext() to Activity requires the fragment
     * to be attached to an Activity host. prefs opens the "User token" file that initConfig reads
     * next.
     */
    private void bindViews(Bundle savedInstanceState, View view) {
        cardLayout = view.findViewById(R.id.card);
        iconImage = view.findViewById(R.id.imageview1);
        titleText = view.findViewById(R.id.textview1);
        subtitleText = view.findViewById(R.id.textview2);
        bannerLayout = view.findViewById(R.id.linear2);
        codeInput = view.findViewById(R.id.lv);
        footerLayout = view.findViewById(R.id.linear4);
        submitCard = view.findViewById(R.id.cardview1);
        submitButton = view.findViewById(R.id.linear5);
        statusText = view.findViewById(R.id.textview3);
        httpClient = new ApiRequest((Activity) getContext());
        prefs = getContext().getSharedPreferences("User token", Context.MODE_PRIVATE);

        submitButton.setOnClickListener(new SubmitCodeClickListener(this));
        // Created once and passed to every request that submitCode sends.
        responseCallback = new SubmitCodeCallback(this);
    }

    /**
     * loadMapping must run first. Without it reverseMapping is empty and decode returns its input
     * unchanged. The apikey header and the Bearer Authorization header carry the same decoded
     * value.
     */
    private void initConfig() {
        loadMapping();
        apiKey = decode("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
        baseUrl = decode("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
        headers = new HashMap<>();
        headers.put("apikey", apiKey);
        headers.put("Authorization", "Bearer " + apiKey);
        headers.put("Content-Type", "application/json");
        // Read only here, so a token saved later is not picked up until the view is created again.
        userToken = prefs.getString("token", "");
    }

    // Replaces each character found in the reverse table from map.txt; others pass through unchanged
    public String decode(String text) {
        // Looks up one UTF-16 char at a time, so a map.txt value longer than one character is
        // never matched. For example, with the line A=B, decode("xB") gives "xA".
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String character = String.valueOf(text.charAt(i));
            if (reverseMapping.containsKey(character)) {
                result.append(reverseMapping.get(character));
            } else {
                result.append(character);
            }
        }
        return result.toString();
    }

    // Reads key=value lines from assets/map.txt, skipping lines that start with '#'
    public void loadMapping() {
        // Fresh maps are assigned before reading, so a failed read leaves empty tables instead of
        // an earlier table.
        wordMapping = new HashMap<>();
        reverseMapping = new HashMap<>();
        String mappingContent;
        try {
            InputStream inputStream = getContext().getAssets().open("map.txt");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            mappingContent = new String(buffer, "UTF-8");
            wordMapping.clear();
            reverseMapping.clear();

            // Splits on LF or CRLF. A line counts only if it contains '=' and does not start with
            // '#'. The limit of 2 keeps later '=' signs in the value: "a=b=c" gives key "a" and
            // value "b=c". A key or value that is empty after trimming drops the line.
            for (String line : mappingContent.split("\\r?\\n")) {
                if (line.contains("=") && !line.startsWith("#")) {
                    String[] parts = line.split("=", 2);
                    if (parts.length == 2) {
                        String key = parts[0].trim();
                        String value = parts[1].trim();
                        if (!key.isEmpty() && !value.isEmpty()) {
                            wordMapping.put(key, value);
                            reverseMapping.put(value, key);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // A missing asset shows a toast. Any other exception is swallowed and leaves whatever
            // entries were added before the failure.
            AppUtils.showToast(getContext().getApplicationContext(), "Assets Error: map.txt not found!");
        } catch (Exception ignored) {

        }
    }

    /**
     * Animates only scaleX, from 0.9 to 1.0 over 500 ms with a bounce, so the view briefly narrows
     * horizontally and springs back.
     */
    public void pulseView(View targetView) {
        pulseAnimator.setTarget(targetView);
        pulseAnimator.setPropertyName("scaleX");
        pulseAnimator.setFloatValues(0.9F, 1.0F);
        pulseAnimator.setDuration(500L);
        pulseAnimator.setInterpolator(new BounceInterpolator());
        pulseAnimator.start();
    }

    public void submitCode(String code) {
        // Sends the saved token as p_user_id and the typed code as p_code, POSTed to baseUrl plus
        // a decoded path. The headers come from initConfig, so this must run after it.
        params = new HashMap<>();
        params.put("p_user_id", userToken);
        params.put("p_code", code);
        httpClient.setHeaders(headers);

        int bodyType = 1;
        httpClient.setBody(params, bodyType);

        String url = baseUrl + decode("\u1012\u1010\u1002*\u1002\u1007\u1004\u1002\u100b(\u1000\u100e\u1003(\u1000\u1003\u1003(\u1012\u1004\u1005\u1004\u1012\u1012\u1000\u100c");
        httpClient.send("POST", url, "", responseCallback);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here. bindViews creates prefs and httpClient, and initConfig and
        // submitCode both rely on them.
        View view = inflater.inflate(R.layout.promo_code, container, false);
        bindViews(savedInstanceState, view);
        FirebaseApp.initializeApp(getContext());
        initConfig();
        return view;
    }

}
