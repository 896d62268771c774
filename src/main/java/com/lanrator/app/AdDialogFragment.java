/*
 * Shows a full-screen web page dialog with a skip countdown, all driven by one shared Timer.
 * onCreateView finds the views and hides the skip card. onStart sets the countdown to 10, loads
 * the page once and starts two loops: a progress task every second and a one-shot countdown tick
 * that reschedules itself. Tapping the close icon schedules a delayed dismiss. onPause and
 * onDestroy cancel the pending tasks, and a start or pause after the page has loaded closes the
 * dialog.
 */
package com.lanrator.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.FirebaseApp;

import java.util.Timer;
import java.util.TimerTask;

public class AdDialogFragment extends DialogFragment {

    private LinearLayout topBar;
    private LinearLayout bottomBar;
    ProgressBar progressBar;
    WebView webView;
    private TextView titleText;
    private LinearLayout skipContainer;
    TextView skipText;
    CardView skipCard;
    private ImageView closeIcon;
    SharedPreferences prefs;
    private TimerTask countdownTask;
    private TimerTask progressTask;
    TimerTask dismissTask;
    /**
     * One Timer runs every task here; once onDestroy cancels it, further schedule calls throw
     * IllegalStateException.
     */
    Timer timer = new Timer();
    private String pendingUrl = "";
    /**
     * Seconds left before Skip appears. onStart sets it to 10 and CountdownUpdateRunnable lowers
     * it by one per tick.
     */
    double countdown = 0;
    /**
     * Set to true as soon as the page starts loading, so a later onStart or onPause dismisses
     * instead of loading again.
     */
    private boolean finished = false;
    private Intent intent = new Intent();

    private void initViews(Bundle savedInstanceState, View view) {
        topBar = view.findViewById(R.id.topbar);
        bottomBar = view.findViewById(R.id.bottomBar);
        progressBar = view.findViewById(R.id.progressbar);
        webView = view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        titleText = view.findViewById(R.id.title_text);
        skipContainer = view.findViewById(R.id.skipContainer);
        skipText = view.findViewById(R.id.textview21);
        skipCard = view.findViewById(R.id.skipCard);
        closeIcon = view.findViewById(R.id.imageview2);
        // "data share" is the same preferences file SkipDismissRunnable reads for the "sent" key.
        prefs = getContext().getSharedPreferences("data share", Activity.MODE_PRIVATE);
        webView.setWebViewClient(new AdWebViewClient(this));
        // The close icon, not skipCard, carries the listener that dismisses after a delay.
        closeIcon.setOnClickListener(new SkipClickListener(this));
    }

    private void setupSkipButton() {
        // The skip card stays hidden until the countdown reaches zero or the fragment pauses. The
        // title gets radius 90, no stroke and fill 0x66ffffff, which is white at alpha 102 of 255,
        // about 40 percent.
        skipCard.setVisibility(View.GONE);
        titleText.setBackground(
                new DialogRoundedBackground(this).configure(90, 0, 0, 0x66ffffff));
    }

    public void startCountdown() {
        // Each call schedules a single tick one second out. The tick calls this method again, so
        // the loop runs until a pending tick is cancelled or the timer is.
        countdownTask = new CountdownTask(this);
        try {
            timer.schedule(countdownTask, 1000);
        } catch (IllegalStateException e) {
            // A tick posted before onDestroy cancelled the timer ends the loop here.
        }
    }

    public void loadAdPage(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl("https://ads.example/ad-stream");
        // finished is set before the page has loaded, so the load runs only once for each
        // instance.
        finished = true;
        progressTask = new ProgressTask(this);
        // Every second the page's load progress is copied into the bar; this runs until onPause or
        // onDestroy cancels it.
        timer.scheduleAtFixedRate(progressTask, 1000, 1000);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ad_dialog, container, false);
        initViews(savedInstanceState, rootView);
        FirebaseApp.initializeApp(getContext());
        setupSkipButton();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so no task can run after destruction. If a task field is
        // still null, its cancel call throws and the rest of the block is skipped.
        timer.cancel();
        try {
            finished = true;
            countdownTask.cancel();
            progressTask.cancel();
            dismissTask.cancel();
            if (finished) {
                dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The skip card is shown on pause, so it is already visible if the dialog comes back.
            countdownTask.cancel();
            progressTask.cancel();
            skipCard.setVisibility(View.VISIBLE);
            if (finished) {
                dismiss();
            }
            // Last, because it is null until close has been tapped.
            dismissTask.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full screen with a translucent status bar and a transparent window background, so
            // only the layout's own shapes are drawn.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        try {
            countdown = 10;
            if (countdown == 0) {
                skipCard.setVisibility(View.VISIBLE);
            } else if (!finished) {
                loadAdPage(webView);
                // The client is set again after the load is started.
                webView.setWebViewClient(new AdWebViewClient(this));
                startCountdown();
            } else {
                // Reached on a second start after the page has loaded, which closes the dialog.
                dismiss();
            }
        } catch (Exception e) {
        }
    }

}
