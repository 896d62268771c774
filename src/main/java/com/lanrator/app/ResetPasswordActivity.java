package com.lanrator.app;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ResetPasswordActivity extends AppCompatActivity {
	
	
	    private LinearLayout rootLayout;
	    private CardView topCard;
	    private ImageView topImage;
	    private ScrollView scrollView;
	    private LinearLayout headerLayout;
	    private ImageView backButton;
	    private TextView titleText;
	    private LinearLayout formLayout;
	    LinearLayout emailLayout;
	    LinearLayout hiddenLayout;
	    private TextView instructionText;
	    private LinearLayout codeLayout;
	    private CardView emailCard;
	    private CardView codeCard;
	    CardView cardEmail;
	    private LinearLayout emailIconLayout;
	    private ImageView emailIcon;
	    EditText emailInput;
	    private LinearLayout codeIconLayout;
	    private ImageView codeIcon;
	    EditText codeInput;
	    TextView resendButton;
	    ProgressBar progressBar;
	    TextView submitButton;
	    private TextView timerText;
	    private LinearLayout passwordLayout;
	    EditText newPasswordInput;
	    EditText confirmPasswordInput;
	    CardView submitCard;
	    private LinearLayout loginLayout;
	    TextView loginLink;
	    
	    ApiCallback sendCallback;
	    private ApiCallback verifyCallback;
	    private ApiCallback resetCallback;
	    private ApiCallback resendCallback;
	    ApiRequest apiRequest;
	    private ApiRequest verifyRequest;
	    private ApiRequest resetRequest;
	    private ApiRequest resendRequest;
	    
	    private static final SecureRandom CODE_RANDOM = new SecureRandom();
	    private Timer countdownTimer = new Timer();
	    private HashMap<String, Object> forwardMap = new HashMap<>();
	    private HashMap<String, Object> reverseMap = new HashMap<>();
	    
	    String accessToken = "";
	    HashMap<String, Object> headers = new HashMap<>();
	    HashMap<String, Object> requestBody = new HashMap<>();
	    HashMap<String, Object> pendingMap = new HashMap<>();
	    double countdownMillis = 0;
	    
	    private String apiBaseUrl = "";
	    String savedEmail = "";
	    String lastCode = "";
	    String lastMessage = "";
	    private TimerTask countdownTask;
	    private Calendar calendar = Calendar.getInstance();
	    private ObjectAnimator scaleAnimator = new ObjectAnimator();
	    ObjectAnimator fadeAnimator = new ObjectAnimator();
	    ObjectAnimator bounceAnimator = new ObjectAnimator();
	    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		initViews(savedInstanceState);
		FirebaseApp.initializeApp(this);
		setupScreen();
	}

	@Override
	protected void onDestroy() {
		countdownMillis = 0;
		countdownTimer.cancel();
		super.onDestroy();
	}

	private void initViews(Bundle savedInstanceState) {
		rootLayout = findViewById(R.id.rootLayout);
		topCard = findViewById(R.id.topCard);
		topImage = findViewById(R.id.topImage);
		scrollView = findViewById(R.id.scrollView);
		headerLayout = findViewById(R.id.headerLayout);
		backButton = findViewById(R.id.backButton);
		titleText = findViewById(R.id.titleText);
		formLayout = findViewById(R.id.formLayout);
		emailLayout = findViewById(R.id.emailLayout);
		hiddenLayout = findViewById(R.id.hiddenLayout);
		instructionText = findViewById(R.id.instructionText);
		codeLayout = findViewById(R.id.codeLayout);
		emailCard = findViewById(R.id.emailCard);
		codeCard = findViewById(R.id.codeCard);
		cardEmail = findViewById(R.id.cardEmail);
		emailIconLayout = findViewById(R.id.emailIconLayout);
		emailIcon = findViewById(R.id.emailIcon);
		emailInput = findViewById(R.id.emailInput);
		codeIconLayout = findViewById(R.id.codeIconLayout);
		codeIcon = findViewById(R.id.codeIcon);
		codeInput = findViewById(R.id.codeInput);
		resendButton = findViewById(R.id.resendButton);
		progressBar = findViewById(R.id.progressBar);
		submitButton = findViewById(R.id.submitButton);
		timerText = findViewById(R.id.timerText);
		passwordLayout = findViewById(R.id.passwordLayout);
		newPasswordInput = findViewById(R.id.newPasswordInput);
		confirmPasswordInput = findViewById(R.id.confirmPasswordInput);
		submitCard = findViewById(R.id.submitCard);
		loginLayout = findViewById(R.id.loginLayout);
		loginLink = findViewById(R.id.loginLink);
		apiRequest = new ApiRequest(this);
		verifyRequest = new ApiRequest(this);
		resetRequest = new ApiRequest(this);
		resendRequest = new ApiRequest(this);
		
		backButton.setOnClickListener(new CloseClickListener4(this));
		resendButton.setOnClickListener(new ResetSendCodeClickListener(this));
		submitButton.setOnClickListener(new VerifyClickListener(this));
		loginLink.setOnClickListener(new ResetClickListener(this));
		
		sendCallback = new SendCodeCallback(this);
		verifyCallback = new VerifyCodeCallback(this);
		resetCallback = new ResetResultCallback(this);
		fadeAnimator.addListener(new FadeChainListener(this));
		resendCallback = new NoOpCallback2(this);
	}
	
	private void setupScreen() {
		getWindow().setStatusBarColor(0xFFFFFFFF);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WindowInsetsController controller = getWindow().getInsetsController();
			if (controller != null) {
				controller.setSystemBarsAppearance(
					WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
					WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
				);
			}
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		
		getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().setDecorFitsSystemWindows(true);
		}
		rootLayout.setFitsSystemWindows(true);
		loadMapFile();
		
		int[][] defaultStates = new int[][]{ new int[]{} };
		int[] colors = new int[] { 0xFFBDBDBD };
		ColorStateList colorStateList = new ColorStateList(defaultStates, colors);
		RippleDrawable ripple = new RippleDrawable(colorStateList, null, null);
		backButton.setBackground(ripple);
		
		int[][] defaultStates2 = new int[][]{ new int[]{} };
		int[] colors2 = new int[] { 0xFFBDBDBD };
		ColorStateList colorStateList2 = new ColorStateList(defaultStates2, colors2);
		RippleDrawable rippleDrawable2 = new RippleDrawable(colorStateList2, null, null);
		resendButton.setBackground(rippleDrawable2);
		accessToken = translateText("\u1004\u1019\u1025\u1007\u1001\u1021\u1002\u1008\u103f\u1008\u1025\u1024\u1041\u101a\u1024\u1048\u102a\u1008\u1024\u1013\u1024\u100e\u104e!\u1002\u101d\u1024@\u1024\u100b\u1010\u1044\u1042\u101d\u1025%^\u1004\u1019\u1025\u1010\u1002\u104a\u1029\u1008\u103f\u1008\u1025\u101a\u1003\u1044\u101c\u1007\u1045\u100d\u1020\u101a\u1046\u104f\u1024\u1013\u1024\u100e\u1025\u100c\u1046\u1008\u1024@\u1024\u100d\u104e\u101a\u1002\u1021\u1007\u100d\u1046\u1021\u1046\u1016\u1046\u1023\u100c@\u1046\u1023\u1010\u101a\u1002\u104a\u100c\u100d\u1046\u100e\u1003\u100b\u1024\u1008\u1017\u1008\u1002\u100d%\u1013\u1046\u104f\u1024@\u1024\u100d\u1020\u1015\u1001\u1049\u104b\u1008\u1027\u101d\u1025\u1010\u1045\u1044\u104d\u1008\u103f\u100a\u101f\u104a\u102a\u100a\u1006\u104b\u102a\u100a\u1006\u1018\u1029\u100a\u1002\u1013\u1024\u100d\u1042\u104b\u1002\u101d\u1024@\u1029\u100a\u101b\u104b\u102a\u101e\u104d\u1047\u102a\u101e\u101f\u1019\u102a\u104a\u1047^\u1026\u101f\u1040\u104d\u104a\u1000\u104f\u1019\u1007\u101e\u1043\u1025\u101e\u1041(\u1011#\u101f$\u1040\u1001$\u1006\u100b\u101b\u1041\u1048\u101f\u1004\u1002\u1006\u1013\u1014\u104c\u100e\u1021\u1019\u1007\u1027\u1043\u1025\u1024$");
		apiBaseUrl = translateText("\u1007\u1014\u1014\u1010\u1013&**\u1003\u1013\u1010\u1007\u1005\u1003\u1005\u100f\u1003\u1019\u101a\u1003\u101a\u1013\u1013\u1019\u1005\u1005\u1017\u1003^\u1013\u1015\u1010\u1000\u1001\u1000\u1013\u1004^\u1002\u100f*\u1012\u1004\u1013\u1014*\u1016\u1048*");
		progressBar.setVisibility(View.GONE);
		hiddenLayout.setVisibility(View.GONE);
		GradientDrawable gd=new RoundedStrokeDrawable2(this).setRoundedStroke(20, 1, 0xFF000000, 0xFFECEFF1);
		newPasswordInput.setBackground(gd);
		GradientDrawable gd2=new StrokedRoundDrawable(this).setRoundedStroke(20, 1, 0xFF000000, 0xFFECEFF1);
		confirmPasswordInput.setBackground(gd2);
		newPasswordInput.setSingleLine(true);
		confirmPasswordInput.setSingleLine(true);
	}

	
    public void _bounceclick(final View _view) {
        final android.view.animation.Interpolator interpolator = new BounceInterpolator(); scaleAnimator.setTarget(_view); scaleAnimator.setPropertyName("scaleX"); scaleAnimator.setFloatValues((float) 0.9, (float) 1); scaleAnimator.setDuration((long) 500); scaleAnimator.setInterpolator(interpolator); scaleAnimator.start();
        
    }
    
    public String translateText(String _text) {
        StringBuilder sb = new StringBuilder(); for (int i = 0; i < _text.length(); i++) {String ch = String.valueOf(_text.charAt(i)); if (reverseMap.containsKey(ch)) {sb.append(reverseMap.get(ch));} else {sb.append(ch);}} return sb.toString();
        
    }
    
    public void loadMapFile() {
        forwardMap = new HashMap<>();
        reverseMap = new HashMap<>();
        
        try {
            InputStream is = getAssets().open("map.txt");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String content = new String(buffer, "UTF-8");
            
            forwardMap.clear();
            reverseMap.clear();
            
            String[] lines = content.split("\\r?\\n");
            
            for (String line : lines) {
                if (!line.contains("=") || line.startsWith("#")) continue;
                
                String[] parts = line.split("=", 2);
                if (parts.length == 2) {
                    String key = parts[0].trim();
                    String value = parts[1].trim();
                    if (key.isEmpty() || value.isEmpty()) continue;
                    
                    forwardMap.put(key, value);
                    reverseMap.put(value, key);
                }
            }
        } catch (IOException e) {
            AppUtils.showToast(getApplicationContext(), "Assets Error: map.txt not found!");
        } catch (Exception f) {
            finishAffinity();
        }
    }
    
    
    public void startCountdown(final TextView textView) {
        if (countdownMillis == 0) {
            textView.setText("Get code");
            resendButton.setEnabled(true);
        } else {
            countdownMillis -= 1000;
            calendar.setTimeInMillis((long)countdownMillis);
            resendButton.setText(new SimpleDateFormat("ss").format(calendar.getTime()).concat("s"));
            countdownTimer.schedule((countdownTask = new ResetCountdownTask(this, textView)), (int)1000);
        }
    }
    
    
    public void submitResetPassword(String _gmail, String _code, String _newpw) {
        headers = new HashMap<>();
        headers.put("apikey", accessToken);
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Content-Type", "application/json");
        requestBody = new HashMap<>();
        requestBody.put("p_gmail", _gmail);
        requestBody.put("p_code", _code);
        requestBody.put("p_new_password", _newpw);
        resetRequest.setHeaders(headers);
        resetRequest.setBody(requestBody, 1);
        resetRequest.send("POST", apiBaseUrl + translateText("\u1012\u1010\u1002*\u1012\u1004\u1013\u1004\u1014(\u1010\u1000\u1013\u1013\u1017\u100f\u1012\u1003"), "", resetCallback);
        
    }
    
    public String generateRandomCode() {
        return String.format("%04d", CODE_RANDOM.nextInt(10000));
        
    }
    
    public void verifyCode(String _code) {
        headers = new HashMap<>();
        headers.put("apikey", accessToken);
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Content-Type", "application/json");
        requestBody = new HashMap<>();
        requestBody.put("p_gmail", emailInput.getText().toString().trim());
        requestBody.put("p_code", _code);
        verifyRequest.setHeaders(headers);
        verifyRequest.setBody(requestBody, 1);
        verifyRequest.send("POST", apiBaseUrl + translateText("\u1012\u1010\u1002*\u1016\u1004\u1012\u1008\u1005\u1019(\u100f\u1014\u1010"), "", verifyCallback);
        
    }
    
    public void resendCode(String _code) {
        headers = new HashMap<>();
        headers.put("apikey", accessToken);
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Content-Type", "application/json");
        requestBody = new HashMap<>();
        requestBody.put("p_gmail", savedEmail);
        requestBody.put("p_code", _code);
        resendRequest.setHeaders(headers);
        resendRequest.setBody(requestBody, 1);
        resendRequest.send("POST", apiBaseUrl + translateText("\u1012\u1010\u1002*\u1015\u1010\u1013\u1004\u1012\u1014(\u100f\u1014\u1010"), "", resendCallback);
        
    }

	


}
