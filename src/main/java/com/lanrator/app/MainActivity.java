package com.lanrator.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    private Timer _timer = new Timer();
    private String str = "";
    private String uid = "";
    private String eventID = "";
    private String userId = "";
    private double currentSeconds = 0;
    private boolean gatechecker = false;
    private String DeviceFCM = "";

    String videoUrl = "";
    String videoName = "";

    private HashMap<String, Object> headers = new HashMap<>();

    String MODEL = "";
    String Domain = "";
    String AuthToken = "";
    String selectedId = "";

    // Left-hand side -> right-hand side of map.txt entries
    private HashMap<String, Object> encodeMapRoll = new HashMap<>();
    // Right-hand side -> left-hand side of map.txt entries
    private HashMap<String, Object> decodeMapRoll = new HashMap<>();
    private HashMap<String, Object> postintentList = new HashMap<>();
    private HashMap<String, Object> intentList = new HashMap<>();

    String refreshsession = "";

    private String responseString = "";
    private String errorString = "";
    private String referenceCache = "";
    private String Recivedsked = "";
    private String requestUrl = "";
    private String requestTag = "";

    private HashMap<String, Object> utilMap = new HashMap<>();

    private String keyText = "";
    private String valueText = "";
    private String tagText = "";
    private HashMap<String, Object> dataMap = new HashMap<>();
    private String nameText = "";
    private String linkText = "";
    private HashMap<String, Object> postBody = new HashMap<>();
    String appSignature = "";
    private double positionValue = 0;
    private double countValue = 0;
    private double totalValue = 0;
    HashMap<String, Object> currentItem = new HashMap<>();

    ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> filteredData = new ArrayList<>();
    ArrayList<HashMap<String, Object>> userList = new ArrayList<>();

    Intent webintent = new Intent();

    // Timestamps
    Calendar calendar = Calendar.getInstance();

    Intent videoIntent = new Intent();

    private TimerTask t;

    private LinearLayout header;
    private LinearLayout body;
    private ImageView logo;
    private LinearLayout footer;
    TextView titleText;
    private SharedPreferences videoget;
    ApiRequest videoGetReq;
    ApiCallback videoGet;
    SharedPreferences userTokenPrefs;
    private ApiRequest userReq;
    private ApiCallback userAuth;
    private ApiRequest getReq;
    private ApiCallback getAuth;
    private SharedPreferences intent;
    private ApiRequest recordGet;
    private ApiCallback recordGetAuth;
    private SharedPreferences proxy;
    private SharedPreferences apiKeyPreference;
    SharedPreferences temporyDataPrefs;
    private ApiRequest poster;
    private ApiCallback posteraction;
    private ApiRequest authReq;
    private ApiCallback authCallback;
    SharedPreferences oneTimeDataPrefs;
    private SharedPreferences onetimetoken;
    private ApiRequest policy;
    private ApiCallback auth;
    SharedPreferences refresh;
    private SharedPreferences tokenPr;
    private ApiRequest onetimetokenapi;
    private ApiCallback onetimetokengot;
    SharedPreferences proxyLinkPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initialize(savedInstanceState);

        // Runs after the views and callbacks exist and before initializeLogic.
        FirebaseApp.initializeApp(this);

        initializeLogic();
    }

    /**
     * UiPostTimerTask runs once, 1000 ms after the layout is up. It runs on the Timer's own thread,
     * not the UI thread.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
        try {
        t = new UiPostTimerTask(this);
        
        _timer.schedule(t, 1000L);
        } catch(Exception e) {
        AppUtils.showToast(getApplicationContext(), e.getMessage());
        }
    }
    
    @Override
    protected void onDestroy() {
        _timer.cancel();
        super.onDestroy();
    }

    private void initialize(Bundle _savedInstanceState) {
    
        header = findViewById(R.id.header);
        body = findViewById(R.id.body);
        logo = findViewById(R.id.logo);
        footer = findViewById(R.id.footer);
        titleText = findViewById(R.id.title);
        videoget = getSharedPreferences("Video data", Activity.MODE_PRIVATE);
        videoGetReq = new ApiRequest(this);
        userTokenPrefs = getSharedPreferences("User token", Activity.MODE_PRIVATE);
        userReq = new ApiRequest(this);
        getReq = new ApiRequest(this);
        intent = getSharedPreferences("activity_data", Activity.MODE_PRIVATE);
        recordGet = new ApiRequest(this);
        proxy = getSharedPreferences("data share", Activity.MODE_PRIVATE);
        // "temporarydata" and "temporydata" are separate preference files. Renaming either one
        // would lose the values already stored under it.
        apiKeyPreference = getSharedPreferences("temporarydata", Activity.MODE_PRIVATE);
        temporyDataPrefs = getSharedPreferences("temporydata", Activity.MODE_PRIVATE);
        poster = new ApiRequest(this);
        authReq = new ApiRequest(this);
        oneTimeDataPrefs = getSharedPreferences("onetimedata", Activity.MODE_PRIVATE);
        onetimetoken = getSharedPreferences("fcmtoken", Activity.MODE_PRIVATE);
        policy = new ApiRequest(this);
        refresh = getSharedPreferences("signature", Activity.MODE_PRIVATE);
        tokenPr = getSharedPreferences("apikey", Activity.MODE_PRIVATE);
        onetimetokenapi = new ApiRequest(this);
        proxyLinkPrefs = getSharedPreferences("Proxy_link", Activity.MODE_PRIVATE);
        videoGet = new SessionCallback(this);
        userAuth = new UserSearchCallback(this);
        getAuth = new UserListCallback(this);
        recordGetAuth = new LevelCallback(this);
        posteraction = new ClipboardToastCallback(this);
        authCallback = new TokenResponseCallback(this);
        auth = new SessionCheckCallback(this);
        onetimetokengot = new StorageUrlCallback(this);
    }
    private void initializeLogic() {
        // The status bar is white, so its icons are switched to the dark variant below to stay
        // visible.
        getWindow().setStatusBarColor(0xFFFFFFFF);
        // WindowInsetsController exists only from API 30. Older versions set the same effect
        // through the decor view flag.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Style 1 is Typeface.BOLD.
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/queensidesmediumx30zv.ttf"), 1);
        
    }
    
    /**
     * The argument must be a byte[]. Anything else, or a missing SHA1 provider, yields "". Flag 0
     * is Base64.DEFAULT, which appends a line break, hence the trim. A 20-byte SHA-1 digest
     * becomes 28 characters ending in one "=".
     */
    public String sha1Base64(Object _value) {
        try {
            byte[] b = (byte[]) _value;
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(b);
                    return Base64.encodeToString(md.digest(), 0).trim();
        } catch (Exception e) {
                    return "";
        }
    }

    public void postRecordRequest() {
    try {
        // A fresh map is built on every call, so headers from an earlier request never carry over
        // into this one.
        headers = new HashMap<>();
        headers.put("apikey", MODEL);
        // This request sends MODEL as both the apikey and the bearer token, not AuthToken.
        headers.put("Authorization", "Bearer " + MODEL);
        headers.put("Content-Type", "application/json");

        HashMap<String, Object> body__ = new HashMap<>();

        poster.setHeaders(headers);

        poster.setBody(body__, 1);

        poster.send(
                 "POST",
                Domain + decodeMapped("\u1012\u1010\u1002*\u1012\u1004\u1002\u100f\u1012\u1003(\u1015\u1013\u1004\u1012(\u1000\u1002\u1014\u1008\u1016\u1008\u1014\u1019"),
                "",
                posteraction
        );

        } catch (Exception e) {
        }
    }

    /**
     * Position is truncated to an int index. The entry must hold url, id, caption, uid,
     * view_count, likes, description, level, category and comment_count. A missing key fails on
     * toString.
     */
    public void openVideoPlayer(double _position, ArrayList<HashMap<String, Object>> _videoDataList) {
        webintent.setClass(this.getApplicationContext(), VideoplayerviewActivity.class);
        webintent.putExtra("url", _videoDataList.get((int)_position).get("url").toString());
        webintent.putExtra("key", _videoDataList.get((int)_position).get("id").toString());
        webintent.putExtra("caption", _videoDataList.get((int)_position).get("caption").toString());
        if (_videoDataList.get((int)_position).containsKey("Name")) {
            webintent.putExtra("Name", _videoDataList.get((int)_position).get("Name").toString());
        } else {
            webintent.putExtra("Name", _videoDataList.get((int)_position).get("uid").toString().substring((int)(0), (int)(8)));
        }
        if (_videoDataList.get((int)_position).containsKey("Profile")) {
            webintent.putExtra("Profile", _videoDataList.get((int)_position).get("Profile").toString());
        }
        webintent.putExtra("uid", _videoDataList.get((int)_position).get("uid").toString());
        webintent.putExtra("viewer", _videoDataList.get((int)_position).get("view_count").toString());
        webintent.putExtra("like", _videoDataList.get((int)_position).get("likes").toString());
        webintent.putExtra("description", _videoDataList.get((int)_position).get("description").toString());
        webintent.putExtra("level", _videoDataList.get((int)_position).get("level").toString());
        webintent.putExtra("category", _videoDataList.get((int)_position).get("category").toString());
        webintent.putExtra("comment", _videoDataList.get((int)_position).get("comment_count").toString());

        startActivity(webintent);
        // Closes this screen so that going back from the player does not return here.
        finish();
    }


    public void fetchUserById(String _key) {
        try {
                headers = new HashMap<>();
                // Only this request trims MODEL before sending it.
                headers.put("apikey", MODEL.trim());
        headers.put("Authorization", "Bearer " + AuthToken);

        userReq.setHeaders(headers);

        userReq.send(
                "GET",
                Domain + decodeMapped("\u1041\u1013\u1004\u1012 \u101e\u1000\u1014\u1000") + "?id=eq." + _key,
                "user",
                userAuth
        );

        } catch (Exception e) {
            }
    }
    
    
    /**
     * Sends the user id and signature as a JSON body, authorised with MODEL as the bearer token.
     */
    public void postUserSignature(String _searchId, String _signatureValue) {
            try {
                    headers = new HashMap<>();
                    headers.put("apikey", MODEL);
            headers.put("Authorization", "Bearer " + MODEL);
            headers.put("Content-Type", "application/json");
            
            postBody = new HashMap<>();
            postBody.put("user_id_text", _searchId);
            postBody.put("app_signature", _signatureValue);
            
            policy.setHeaders(headers);
            policy.setBody(postBody, 1);
            policy.send(
                    "POST",
                    Domain + decodeMapped("\u1012\u1010\u1002*\u1002\u1007\u1004\u1002\u100b(\u1000\u1010\u1010(\u1008\u100e\u1014\u1004\u1006\u1012\u1008\u1014\u1019"),
                    "",
                    auth
            );
                    } catch (Exception e) {
            }
    }
    /**
     * Reads the whole map.txt asset and rebuilds both lookup maps from it. An IOException only
     * shows a toast and leaves both maps empty. Any other exception closes every activity in the
     * task.
     */
    public void loadMapFile() {
            try {
                    InputStream is = getAssets().open("map.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
            
                    String fullContent = new String(buffer, "UTF-8");
            
                    // Clear existing maps
                    encodeMapRoll.clear();
                    decodeMapRoll.clear();
            
                    // Parse key=value lines, skipping comment lines
                    String[] lines = fullContent.split("\\r?\\n");
            
                    for (String line : lines) {
                            // Only lines that contain "=" and do not begin with "#" are parsed.
                            // The "#" check runs before trimming, so an indented "#" line is still
                            // parsed as an entry.
                            if (!line.contains("=") || line.startsWith("#")) continue;
                    
                            // The limit of 2 splits on the first "=" only, so the right-hand side
                            // may itself contain "=". For example, "a=b=c" maps "a" to "b=c".
                            String[] p = line.split("=", 2);
                    if (p.length == 2) {
                                String left = p[0].trim();
                                String right = p[1].trim();
                        
                        // Entries with an empty side are dropped. A repeated left or right value
                        // overwrites the earlier entry, so the last such line in the file wins in
                        // that map.
                        if (!left.isEmpty() && !right.isEmpty()) {
                            encodeMapRoll.put(left, right);
                            decodeMapRoll.put(right, left);
                                        }
                        }
                            }
                    } catch (IOException e) {
                    AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
            } catch (Exception e) {
                    this.finishAffinity();
        }
    }

    public void fetchVideoById(String _id) {
    try {
        headers = new HashMap<>();
        headers.put("apikey", MODEL);
        headers.put("Authorization", "Bearer " + AuthToken);

        getReq.setHeaders(headers);

        getReq.send(
                "GET",
                Domain + decodeMapped("\u1016\u1008\u1003\u1004\u100f(\u1017\u1008\u1014\u1007(\u1016\u1008\u1004\u1017\u1013") + "?select=*&id=eq." + _id,
                "get",
                getAuth
        );

    } catch (Exception e) {
        }
    }

    /**
     * Sends no Authorization header. The stored refreshsession value is the only credential. The
     * URL is absolute, not prefixed with Domain.
     */
    public void refreshSession() {
        try {
                HashMap<String, Object> h = new HashMap<>();
                h.put("apikey", MODEL);
                h.put("Content-Type", "application/json");
        
                HashMap<String, Object> b = new HashMap<>();
                b.put("refresh_token", refreshsession);
        
                authReq.setHeaders(h);
                authReq.setBody(b, 1);
        
                authReq.send(
                        "POST",
                        decodeMapped("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1000\u1015\u1014\u1007*\u1016\u1048*") + "token?grant_type=refresh_token",
                        "refresh_token",
                        authCallback
                );
                    
                // Shown whenever send returns without throwing, whatever the eventual response.
                AppUtils.showToast(getApplicationContext(), "Recreating....");
        } catch (Exception e) {
        }
    }

    /**
     * The response goes to LevelCallback, and the request tag is empty.
     */
    public void fetchRecordById(String _id) {
        try {
                headers = new HashMap<>();
                headers.put("apikey", MODEL);
        headers.put("Authorization", "Bearer " + AuthToken);

        recordGet.setHeaders(headers);

        recordGet.send(
                "GET",
                Domain + decodeMapped("\u104c\u1012\u1004\u100d\u1008\u1015\u100d") + "?id=eq." + _id,
                "",
                recordGetAuth
        );

        } catch (Exception e) {
            }
    }



    /**
     * Looks up each character of the input on its own as a key of decodeMapRoll. Only
     * single-character right-hand sides from map.txt can ever match. With no map loaded, the input
     * comes back unchanged. For example, a line "q=ab" with decodeMapRoll holding "b" -> "q" turns
     * "xb" into "xq".
     */
    public String decodeMapped(String _input) {
            StringBuilder decoded = new StringBuilder();
    
        for (int i = 0; i < _input.length(); i++) {
            String hexChar = String.valueOf(_input.charAt(i));
        
            // Replace characters found in the map, keep all others as they are
            if (decodeMapRoll.containsKey(hexChar)) {
                decoded.append(decodeMapRoll.get(hexChar));
            } else {
                decoded.append(hexChar);
            }
        }
        return decoded.toString();
    }

    /**
     * Only the headers map is passed to the request.
     */
    public void fetchVideoUser() {
    try {
        HashMap<String, Object> map = new HashMap<>();
        map.put("apikey", MODEL);
        map.put("Authorization", "Bearer " + AuthToken);
        map.put("Content-Type", "application/json");
        headers = new HashMap<>();
        headers.put("apikey", MODEL);
        headers.put("Authorization", "Bearer " + AuthToken);
        headers.put("Content-Type", "application/json");

        videoGetReq.setHeaders(headers);

        videoGetReq.send(
                "GET",
                Domain + decodeMapped("\u1000\u1010\u1010(\u1013\u1014\u1000\u1014\u1015\u1013"),
                "Video Get User",
                videoGet
        );

        } catch (Exception e) {
        }
    }

    public void extraSetup() {
    }
}
