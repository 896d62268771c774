package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Payout screen for one mobile-money provider. Request endpoints and the API key are held as
 * encoded text and decoded through the asset map, so the map must be loaded before any of them are
 * read.
 */
public class MmpayoutActivity extends AppCompatActivity {
    private Timer timer = new Timer();

    private LinearLayout rootLayout;
    private CardView topCard;
    private ScrollView mainScroll;
    private LinearLayout headerLayout;
    private ImageView backButton;
    private TextView headerTitle;
    private CardView headerCard;
    private LinearLayout balanceLayout;
    private CardView balanceCard;
     TextView balanceText;
    private ImageView logoImage;
    private LinearLayout amountLayout;
    private RelativeLayout payoutRow;
    private LinearLayout feeLayout;
    private TextView feeText;
    private CardView feeCard;
    private TextView amountText;
    private LinearLayout codeLayout;
    CardView refreshCard;
    private LinearLayout phoneLayout;
    private LinearLayout accountLayout;
    private LinearLayout methodLayout;
    private CardView methodCard;
    private CardView accountCard;
    private LinearLayout confirmLayout;
    private CardView confirmCard;
    private TextView confirmText;
     TextView timerText;
    private TextView codeText;
    private LinearLayout otpLayout;
    private CardView otpCard;
    private LinearLayout submitLayout;
     TextView sendCodeText;
    private ImageView providerIcon;
    private TextView providerName;
     TextView nameText;
    private CardView nameCard;
    private ImageView pinIcon;
    private LinearLayout pinLayout;
    private TextView pinText;
    private LinearLayout passwordLayout;
    private TextView passwordText;
    private LinearLayout infoLayout;
    private LinearLayout listLayout;
    private CardView listCard;
     EditText phoneInput;
    private ImageView phoneIcon;
    private CardView phoneCard;
     EditText accountNameInput;
    private ImageView accountIcon;
    private ImageView methodIcon;
    private TextView getCodeButton;
    private TextView emailText;
    private LinearLayout emailLayout;
     CardView otpInputCard;
     EditText otpInput;
     ProgressBar loadingBar;
    private CardView loadingCard;
     TextView resendText;
     TextView verifyText;

     LinearLayout withdrawLayout;
    private TextView plusIcon;
    private HashMap<String, Object> forwardMap = new HashMap<>();
    private HashMap<String, Object> reverseMap = new HashMap<>();
    private ApiRequest rateRequest;
    private ApiCallback rateListener;
     SharedPreferences userPrefs;
    String apiKey = "";
    private String baseUrl = "";
    String token = "";
    HashMap<String, Object> headers = new HashMap<>();
    HashMap<String, Object> params = new HashMap<>();
    HashMap<String, Object> extraParams = new HashMap<>();
    private double abbreviationIndex = 0;
    private String formatPattern = "";
    boolean isVerified = false;
    String otpCode = "";
    double countdownMillis = 0;
    HashMap<String, Object> pendingData = new HashMap<>();
    HashMap<String, Object> pendingParams = new HashMap<>();
    String accessToken = "";
    private String methodType = "";
    private ApiRequest otpRequest;
    private ApiCallback otpListener;
    ApiRequest sendCodeRequest;
    ApiCallback sendCodeListener;
    private ApiRequest verifyRequest;
    private ApiCallback verifyListener;
    private ApiRequest withdrawRequest;
    private ApiCallback withdrawListener;
    private ArrayList<String> suffixes = new ArrayList<>();
    Intent intent = new Intent();
    private TimerTask countdownTask;
     AlertDialog dialog;
    private ObjectAnimator bounceAnimator = new ObjectAnimator();
    private Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews runs before setupWindow because setupWindow reads the views and request
        // objects it creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmpayout);
        initViews(savedInstanceState);
        FirebaseApp.initializeApp(this);
        setupWindow();
    }

    @Override
    protected void onDestroy() {
        countdownMillis = 0;
        timer.cancel();
        super.onDestroy();
    }

    private void initViews(Bundle savedState) {
        rootLayout = findViewById(R.id.linear1);
        topCard = findViewById(R.id.cardview1);
        mainScroll = findViewById(R.id.vscroll1);
        headerLayout = findViewById(R.id.linear7);
        backButton = findViewById(R.id.imageview3);
        headerTitle = findViewById(R.id.textview1);
        headerCard = findViewById(R.id.cardview4);
        balanceLayout = findViewById(R.id.linear2);
        balanceCard = findViewById(R.id.cardview5);
        balanceText = findViewById(R.id.textview3);
        logoImage = findViewById(R.id.imageview4);
        amountLayout = findViewById(R.id.linear3);
        payoutRow = findViewById(R.id.payoutrow);
        feeLayout = findViewById(R.id.linear12);
        feeText = findViewById(R.id.textview9);
        feeCard = findViewById(R.id.cardview2);
        amountText = findViewById(R.id.textview4);
        codeLayout = findViewById(R.id.linear9);
        refreshCard = findViewById(R.id.cardview3);
        phoneLayout = findViewById(R.id.linear5);
        accountLayout = findViewById(R.id.linear6);
        methodLayout = findViewById(R.id.linear4);
        methodCard = findViewById(R.id.cardview6);
        accountCard = findViewById(R.id.cardview7);
        confirmLayout = findViewById(R.id.linear2fetmmpayout);
        confirmCard = findViewById(R.id.cardview10);
        confirmText = findViewById(R.id.textview5);
        timerText = findViewById(R.id.textview6);
        codeText = findViewById(R.id.textview7);
        otpLayout = findViewById(R.id.linear8);
        otpCard = findViewById(R.id.cardview9);
        submitLayout = findViewById(R.id.linear11);
        sendCodeText = findViewById(R.id.get_code);
        providerIcon = findViewById(R.id.imageview1_1);
        providerName = findViewById(R.id.textview1_1);
        nameText = findViewById(R.id.name);
        nameCard = findViewById(R.id.cardview8);
        pinIcon = findViewById(R.id.imageview_p);
        pinLayout = findViewById(R.id.linear3_3);
        pinText = findViewById(R.id.textview_p);
        passwordLayout = findViewById(R.id.linear4_4);
        passwordText = findViewById(R.id.textview_password);
        infoLayout = findViewById(R.id.linear4_2);
        listLayout = findViewById(R.id.linear4_3);
        listCard = findViewById(R.id.cardview_list);
        phoneInput = findViewById(R.id.edittext3);
        phoneIcon = findViewById(R.id.imageview1);
        phoneCard = findViewById(R.id.phoneCard);
        accountNameInput = findViewById(R.id.edittext2);
        accountIcon = findViewById(R.id.imageview2);
        methodIcon = findViewById(R.id.imageview8);
        getCodeButton = findViewById(R.id.textview_gcode);
        emailText = findViewById(R.id.textview_email);
        emailLayout = findViewById(R.id.linear5fetmmpayout);
        otpInputCard = findViewById(R.id.cardview_oinput);
        otpInput = findViewById(R.id.edittext_otpinput);
        loadingBar = findViewById(R.id.probar);
        loadingCard = findViewById(R.id.cardview_load);
        resendText = findViewById(R.id.resend);
        verifyText = findViewById(R.id.textview8);
        withdrawLayout = findViewById(R.id.linear_submit);
        plusIcon = findViewById(R.id.plusicon);
        rateRequest = new ApiRequest(this);
        userPrefs = getSharedPreferences("User token", MODE_PRIVATE);
        otpRequest = new ApiRequest(this);
        sendCodeRequest = new ApiRequest(this);
        verifyRequest = new ApiRequest(this);
        withdrawRequest = new ApiRequest(this);

        backButton.setOnClickListener(new CloseClickListener3(this));
        getCodeButton.setOnClickListener(new PrivacyClick(this));
        resendText.setOnClickListener(new SendCodeClick(this));
        verifyText.setOnClickListener(new VerifyCodeClick(this));
        withdrawLayout.setOnClickListener(new WithdrawClick(this));

        rateListener = new RateCallback(this);
        otpListener = new EmptyCallback(this);
        sendCodeListener = new CodeSentCallback(this);
        verifyListener = new VerifyResultCallback(this);
        withdrawListener = new WithdrawCallback(this);
    }

    private void setupWindow() {
        getWindow().setStatusBarColor(Color.WHITE);

        // From API 30 the insets controller sets dark status bar icons. Older versions use the
        // legacy light-status-bar flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        View root = getWindow().getDecorView();
        root.setSystemUiVisibility(root.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(true);
        }

        rootLayout.setFitsSystemWindows(true);
        // The map must be loaded before the decodeText calls below. With an empty reverseMap,
        // every encoded string passes through unchanged.
        loadMapFile();

        // A single empty state set matches every view state, so the grey ripple colour applies in
        // all states.
        int[][] states = {new int[]{}};
        int[] colors = {Color.parseColor("#BDBDBD")};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        // With no content and no mask, the ripple is not clipped to the view bounds.
        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, null, null);
        backButton.setBackground(rippleDrawable);

        apiKey = decodeText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
        baseUrl = decodeText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");

        // Missing preference keys fall back to empty strings. A request can then go out with a
        // bare "Bearer " header.
        token = userPrefs.getString("token", "");
        accessToken = userPrefs.getString("access_token", "");
        emailText.setText("Login gmail : ".concat(userPrefs.getString("email", "")));

        // This must come after apiKey, baseUrl and accessToken are set, because requestToken reads
        // them when it builds the headers.
        requestToken(token);

        int[] gradientColors = {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        // Eight values give an x and y radius for each of the four corners, all 20 px.
        gradientDrawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        gradientDrawable.setStroke(1, Color.parseColor("#00D0FF"));
        codeLayout.setElevation(5);
        codeLayout.setBackground(gradientDrawable);

        loadingBar.setVisibility(View.GONE);
        isVerified = false;

        // Matching is by substring, checked in the order kbz, aya, wave, so a value containing
        // more than one name takes the first match. If nothing matches, methodType stays empty and
        // the layout's default icon remains.
        if (getIntent().hasExtra("type")) {
            if (getIntent().getStringExtra("type").contains("kbz")) {
                methodType = "KBZ";
                providerIcon.setImageResource(R.drawable.kbzpay);
            } else {
                if (getIntent().getStringExtra("type").contains("aya")) {
                    methodType = "AYA";
                    providerIcon.setImageResource(R.drawable.aya);
                } else if (getIntent().getStringExtra("type").contains("wave")) {
                    methodType = "Wave";
                    providerIcon.setImageResource(R.drawable.wave);
                }
            }
        }
    }

    /**
     * The single shared animator is retargeted on each call, so a second tap moves the animation
     * to the new view.
     */
    public void _bounceclick(final View v) {
        bounceAnimator.setTarget(v);
        bounceAnimator.setPropertyName("scaleX");
        bounceAnimator.setFloatValues(0.9f, 1.0f);
        bounceAnimator.setDuration(500);
        bounceAnimator.setInterpolator(new BounceInterpolator());
        bounceAnimator.start();
    }

    /**
     * Parses "key=value" lines from assets/map.txt into forwardMap and its inverse, reverseMap.
     * Both maps are rebuilt from scratch on every call.
     */
    public void loadMapFile() {
        forwardMap = new HashMap<>();
        reverseMap = new HashMap<>();
        try {
            InputStream inputStream = getAssets().open("map.txt");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            String content = new String(buffer, "UTF-8");
            forwardMap.clear();
            reverseMap.clear();

            // Splitting on an optional \r before \n accepts both LF and CRLF line endings.
            for (String line : content.split("\\r?\\n")) {
                // Lines starting with "#" are comments. Lines with no "=" are ignored.
                if (line.contains("=") && !line.startsWith("#")) {
                    // The limit of 2 splits at the first "=" only, so a value may itself contain
                    // "=".
                    String[] parts = line.split("=", 2);
                    if (parts.length == 2) {
                        String key = parts[0].trim();
                        String value = parts[1].trim();
                        if (!key.isEmpty() && !value.isEmpty()) {
                            // If two keys share a value, the later line wins in reverseMap.
                            forwardMap.put(key, value);
                            reverseMap.put(value, key);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // A missing asset only shows a toast. Decoding then leaves every string unchanged.
            AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
        } catch (Exception e) {
            finishAffinity();
        }
    }

    /**
     * Each call removes one second and schedules the next tick. The countdown stops only when
     * countdownMillis is exactly 0, so it must start at a whole multiple of 1000. For example,
     * 5000 shows "04s", then "03s", and so on down to "Get code".
     */
    public void startCountdown(final TextView timerText) {
        if (countdownMillis == 0) {
            timerText.setText("Get code");
            timerText.setEnabled(true);
            return;
        }

        countdownMillis -= 1000;
        calendar.setTimeInMillis((long) countdownMillis);
        // The "ss" pattern shows only the seconds within a minute, so a value of 65000 or more
        // wraps back to a smaller number.
        String formattedTime = new SimpleDateFormat("ss").format(calendar.getTime());
        timerText.setText(formattedTime.concat("s"));

        TickTask tickTask = new TickTask(this, timerText);
        countdownTask = tickTask;
        // This is a one-shot task that runs once after 1000 ms. countdownTask keeps a reference to
        // the latest one.
        timer.schedule(tickTask, 1000);
    }

    /**
     * Scales the value into K, M, B or T steps of 1000, chosen by how many digits its integer part
     * has. Example: 1234567 has 7 digits, giving index 2, 1.234567, and the text "$1.23M".
     */
    public void formatAmount(final TextView textview, final double balance) {
        suffixes.add("");
        suffixes.add("K");
        suffixes.add("M");
        suffixes.add("B");
        suffixes.add("T");

        // A minus sign counts toward this length. Fractions are dropped before counting, so 999.9
        // counts as 3 digits.
        double digits = String.valueOf((long) balance).length();
        abbreviationIndex = Math.floor((digits - 1) / 3);
        // Values of 10^15 or more stay in T, so very large values show as thousands of T.
        if (abbreviationIndex > 4) {
            abbreviationIndex = 4;
        }
        // The letter is a literal suffix in the DecimalFormat pattern. Up to two decimals are
        // kept, with HALF_EVEN rounding by default.
        formatPattern = "###,###.##".concat(suffixes.get((int) abbreviationIndex));
        double displayValue = balance / Math.pow(1000, abbreviationIndex);
        textview.setText("$".concat(new DecimalFormat(formatPattern).format(displayValue)));
    }

    public void requestToken(final String tokenId) {
        headers = new HashMap<>();
        // Every request is sent with the same three headers, built fresh here. The body map is
        // empty for this call.
        headers.put("apikey", apiKey);
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Content-Type", "application/json");

        params = new HashMap<>();

        rateRequest.setHeaders(headers);
        rateRequest.setBody(params, 1);
        rateRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1006\u1004\u1014(\u1002\u1012\u1004\u1000\u1014\u100f\u1012(\u1004\u1000\u1012\u100e\u1008\u100e\u1006\u1013")), "", rateListener);
    }

    /**
     * Maps each single character through reverseMap and copies unmapped characters as they are.
     * Only map values that are one character long can ever match.
     */
    public String decodeText(final String text) {
        final StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            if (reverseMap.containsKey(c)) {
                result.append(reverseMap.get(c));
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    public void verifyOtp() {
        headers = new HashMap<>();
        headers.put("apikey", apiKey);
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Content-Type", "application/json");

        params = new HashMap<>();
        // This sends the stored otpCode field, not the text typed in otpInput.
        params.put("otp_code", otpCode);
        otpRequest.setHeaders(headers);
        otpRequest.setBody(params, 1);
        otpRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1008\u100e\u1013\u1004\u1012\u1014(\u1017\u1008\u1014\u1007\u1003\u1012\u1000\u1017(\u100f\u1014\u1010")), "", otpListener);
    }

    /**
     * Same scaling as formatAmount, but no percentage is computed here. The caller must pass the
     * fee itself, and "(1%)" is only label text.
     */
    public void formatFee(final TextView textview, final double amount) {
        suffixes.add("");
        suffixes.add("K");
        suffixes.add("M");
        suffixes.add("B");
        suffixes.add("T");

        double digits = String.valueOf((long) amount).length();
        abbreviationIndex = Math.floor((digits - 1) / 3);
        if (abbreviationIndex > 4) {
            abbreviationIndex = 4;
        }
        formatPattern = "###,###.##".concat(suffixes.get((int) abbreviationIndex));
        double displayValue = amount / Math.pow(1000, abbreviationIndex);
        textview.setText("Fee : $".concat(new DecimalFormat(formatPattern).format(displayValue).concat(" (1%)")));
    }

    public String generateRandomCode() {
        // The result is uniform over 0 to 9999 and zero-padded to four digits, so 7 becomes
        // "0007".
        return String.format("%04d", new SecureRandom().nextInt(10000));
    }

    public void formatMmk(final TextView textview, final double balance) {
        // No decimals are shown, so the value is rounded to a whole number. For example, 1234567.6
        // becomes "1,234,568  MMK", with two spaces before the unit.
        textview.setText(new DecimalFormat("#,###,###").format(balance).concat("  MMK"));
    }

    public void submitPaymentMethod(final String tokenId) {
        headers = new HashMap<>();
        headers.put("apikey", apiKey);
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Content-Type", "application/json");

        params = new HashMap<>();
        // Phone number and account name are sent as typed, without trimming, unlike the OTP input
        // below.
        params.put("p_phone_number", phoneInput.getText().toString());
        params.put("p_account_name", accountNameInput.getText().toString());
        params.put("p_method_type", methodType);

        withdrawRequest.setHeaders(headers);
        withdrawRequest.setBody(params, 1);
        withdrawRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1012\u1004\u1011\u1015\u1004\u1013\u1014(\u100d\u100d\u100b")), "", withdrawListener);
    }

    public void submitInputCode() {
        headers = new HashMap<>();
        headers.put("apikey", apiKey);
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Content-Type", "application/json");

        params = new HashMap<>();
        // The entered code is trimmed, so stray spaces around it are not sent.
        params.put("input_code", otpInput.getText().toString().trim());

        verifyRequest.setHeaders(headers);
        verifyRequest.setBody(params, 1);
        verifyRequest.send("POST", baseUrl.concat(decodeText("\u1012\u1010\u1002*\u1016\u1004\u1012\u1008\u1005\u1019(\u1017\u1008\u1014\u1007\u1003\u1012\u1000\u1017(\u100f\u1014\u1010")), "", verifyListener);
    }
}
