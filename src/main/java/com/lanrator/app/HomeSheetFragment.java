package com.lanrator.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * HomeSheetFragment — Bottom sheet that shows a paged list of entries
 * for the current video, fetched from the API.
 */
public class HomeSheetFragment extends BottomSheetDialogFragment {

    TextView shimmerText;
    private LinearLayout headerLayout, footerLayout, topLayout;
    TextView emptyText;
    RecyclerView recyclerView;

    // Networking
    private String accessToken = "", apiKey = "", baseUrl = "";
    private HashMap<String, Object> headers = new HashMap<>(),
            requestBody = new HashMap<>(),
            decodeMap = new HashMap<>(),
            encodeMap = new HashMap<>(),
            extraData = new HashMap<>();

    // Data containers
    ArrayList<HashMap<String, Object>> items = new ArrayList<>(),
            pageItems = new ArrayList<>();

    private SharedPreferences tokenPrefs, dataPrefs, proxyPrefs;
    String vdKey = "";
    boolean loading = false;

    private double exponent = 0.0;
    private String format = "";
    private ArrayList<String> suffixes = new ArrayList<>();

    private String resolvedUrl = "";
    private ApiCallback responseCallback;
    private ApiRequest httpClient;

    // -------------------------------------------------------------------------
    // Mapping loader
    // -------------------------------------------------------------------------

    /** Loads key=value mapping from assets/map.txt for decoding obfuscated strings. */
    public void loadMapping() {
        // The maps are replaced before reading. A missing or unreadable file leaves both empty,
        // and decodeText then returns its input unchanged.
        decodeMap = new HashMap<>();
        encodeMap = new HashMap<>();
        try {
            InputStream is = getContext().getAssets().open("map.txt");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            String content = new String(buffer, "UTF-8");
            decodeMap.clear();
            encodeMap.clear();

            // Lines without '=' or starting with '#' are skipped. The split is at the first '='
            // only, so a value may itself contain '='.
            for (String line : content.split("\\r?\\n")) {
                if (!line.contains("=") || line.startsWith("#")) continue;
                String[] parts = line.split("=", 2);
                if (parts.length == 2) {
                    String enc = parts[0].trim();
                    String dec = parts[1].trim();
                    // Lines with an empty side after trimming are dropped. A repeated key or value
                    // overwrites the earlier entry in that map.
                    if (!enc.isEmpty() && !dec.isEmpty()) {
                        decodeMap.put(enc, dec);
                        encodeMap.put(dec, enc);
                    }
                }
            }
        } catch (IOException e) {
            AppUtils.showToast(getContext().getApplicationContext(), "Assets Error: map.txt not found!");
        } catch (Exception ignored) {}
    }

    /** Formats a count to K/M/B/T notation and sets it on the TextView. */
    public void formatCount(TextView textView, double value) {
        suffixes.add("");
        suffixes.add("K");
        suffixes.add("M");
        suffixes.add("B");
        suffixes.add("T");

        // The digit count picks the suffix. 1234567 has 7 digits, and integer (7-1)/3 = 2, so it
        // shows 1234567/1000^2 as "1.23M". 999 stays "999".
        long longValue = (long) value;
        int digitCount = String.valueOf(longValue).length();
        exponent = Math.floor((digitCount - 1) / 3);
        // Capped at T. 1e15 has 16 digits, which would give 5, so it is shown as "1,000T".
        exponent = exponent > 4 ? 4 : exponent;
        format = "###,###.##" + suffixes.get((int) exponent);
        textView.setText(new DecimalFormat(format).format(value / Math.pow(1000, exponent)));
    }

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_sheet, container, false);
        // Views and preferences are bound before setupUi, which uses all of them.
        bindViews(savedInstanceState, rootView);
        FirebaseApp.initializeApp(getContext());
        setupUi();
        return rootView;
    }

    /** Binds all view references. */
    private void bindViews(Bundle savedInstanceState, View rootView) {
        topLayout = rootView.findViewById(R.id.top);
        headerLayout = rootView.findViewById(R.id.header);
        shimmerText = rootView.findViewById(R.id.hdrTitle);
        footerLayout = rootView.findViewById(R.id.footer);
        emptyText = rootView.findViewById(R.id.toptxt);
        recyclerView = rootView.findViewById(R.id.listview);

        dataPrefs = getContext().getSharedPreferences("data share", Context.MODE_PRIVATE);
        // ApiRequest takes an Activity, so this cast requires the fragment's context to be its
        // host Activity.
        httpClient = new ApiRequest((Activity) getContext());
        tokenPrefs = getContext().getSharedPreferences("User token", Context.MODE_PRIVATE);
        proxyPrefs = getContext().getSharedPreferences("Proxy_link", Context.MODE_PRIVATE);

        responseCallback = new ListResponseHandler(this);
    }

    /** Sets up UI styling, animations, and decodes configuration values. */
    private void setupUi() {
        // Must run before the decodeText calls below, which depend on the loaded mapping.
        loadMapping();

        // Header background
        headerLayout.setBackground(
                new ButtonBackground(this).setRadiusAndColor(90, 0xFF9E9E9E));

        // Shimmer effect
        int[] shimmerColors = {0xFF0D47A1, 0xFF80D8FF, 0xFF0D47A1};
        float[] shimmerPositions = {0f, 0.5f, 1f};
        Matrix shimmerMatrix = new Matrix();
        // Posted so it runs after layout, when the text view has a real width for the gradient.
        shimmerText.post(new ShimmerTextStarter(this, shimmerColors, shimmerPositions, shimmerMatrix));

        // Header rounded corners
        int[] bgColors = {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, bgColors);
        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. Only the top
        // corners are rounded.
        bg.setCornerRadii(new float[]{41, 41, 41, 41, 0, 0, 0, 0});
        bg.setStroke(0, Color.parseColor("#000000"));
        topLayout.setElevation(7f);
        topLayout.setBackground(bg);
        emptyText.setVisibility(View.GONE);

        // Load API credentials
        apiKey = decodeText(
                "\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
        baseUrl = decodeText(
                "\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");

        accessToken = tokenPrefs.getString("access_token", "");
        vdKey = dataPrefs.getString("vdkey", "");
        loading = false;

        // loadPage uses items.size() as the offset, and the response handler treats an empty list
        // as the first page. Both lists must be empty before the first request.
        items.clear();
        pageItems.clear();
        loadPage(vdKey);
    }

    // -------------------------------------------------------------------------
    // Data loading
    // -------------------------------------------------------------------------

    /** Fetches the next page of entries for the given video from the API. */
    public void loadPage(String videoId) {
        // Fresh maps on each call keep values from an earlier request out.
        headers = new HashMap<>();
        headers.put("apikey", apiKey);
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Content-Type", "application/json");

        requestBody = new HashMap<>();
        requestBody.put("v_id", videoId);
        // Pages hold 5 entries. The offset is the count already loaded, so after two pages the
        // next request asks for offset 10.
        requestBody.put("r_limit", 5);
        requestBody.put("r_offset", items.size());

        httpClient.setHeaders(headers);
        httpClient.setBody(requestBody, 1);
        httpClient.send("POST",
                baseUrl + decodeText(
                        "\u1012\u1010\u1002*\u1006\u1004\u1014(\u1018\u1002\u1000\u1012\u1003(\u1013\u1014\u1000\u1014\u1013(\u1001\u1019(\u1016\u1008\u1003\u1004\u100f"),
                "", responseCallback);
    }

    // -------------------------------------------------------------------------
    // String decoder
    // -------------------------------------------------------------------------

    /** Decodes obfuscated text using the loaded mapping table. */
    public String decodeText(String input) {
        // Each single character is looked up in encodeMap (value to key). Only map.txt lines whose
        // right side is one character have an effect, and all other characters pass through.
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            String ch = String.valueOf(input.charAt(i));
            if (encodeMap.containsKey(ch)) {
                result.append(encodeMap.get(ch));
            } else {
                result.append(ch);
            }
        }
        return result.toString();
    }

    /** Resolves storage URL using the saved proxy prefs. */
    public String resolveUrl(String input) {
        // Also stores the result in resolvedUrl. With no saved "storage" preference, the prefix is
        // replaced by an empty string.
        return resolvedUrl = input.replace(
                "https://storage.host.example",
                proxyPrefs.getString("storage", ""));
    }

    /** Makes the bottom sheet container background transparent. */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // If the dialog or that view is absent, the default background stays.
        if (dialog != null) {
            View sheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (sheet != null) {
                sheet.setBackgroundResource(android.R.color.transparent);
            }
        }
    }
}
