/*
 * Test screen that runs several animations at once. Two TextSwitchers cycle through the same three
 * labels through TextSwitcherAnimation, and each position change of the first also moves a
 * three-dot bottom indicator. An APNG and a GIF are streamed from assets into two image views. A
 * circular TimerCircle drains from 100 to 0 over ten minutes, while a ten-minute CountDownTimer
 * writes the remaining time into a text view every second. Both timed parts start back to back at
 * the end of onCreate, so they cover the same span.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ui.view.BottomDotIndicatorLayout;
import com.ralrerix.chargingpile.ui.view.TextSwitcherAnimation;
import com.ralrerix.chargingpile.ui.view.TimerCircle;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.gif.GifDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.kunminx.architecture.utils.BarUtils;
import com.kunminx.architecture.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class TestCircleAnimationAct extends AppCompatActivity {

    /**
     * Keeps the timer started in startCountTime; its ticks update tvCountTime.
     */
    private CountDownTimer countDownTimer;
    private TimerCircle timerCircle;
    private AppCompatTextView tvCountTime;
    private AppCompatImageView ivApng;
    private AppCompatImageView ivCenterState2;
    private GifImageView ivGif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_test_circle_animation);
        timerCircle = findViewById(R.id.timer_circle);
        tvCountTime = findViewById(R.id.tv_count_down_time);
        TextSwitcher tvSwitcher = findViewById(R.id.textSwitcher);
        BottomDotIndicatorLayout layout =  findViewById(R.id.bottom_indicator_layout);
        TextSwitcher tvSwitcher1 = findViewById(R.id.textSwitcher1);

        // The switcher asks this factory for each of its two child views, so the font asset is
        // read once per view and both views are styled the same way.
        tvSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                final  AppCompatTextView textView = new AppCompatTextView(TestCircleAnimationAct.this);
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Helvetica.ttf");
                textView.setTypeface(font);
                textView.setTextSize(25);
                textView.setTextColor(Color.parseColor("#ff231815"));
                return textView;
            }
        });
        // Uses the same styling as the first switcher, so the two rows of numbers look alike.
        tvSwitcher1.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                final  AppCompatTextView textView = new AppCompatTextView(TestCircleAnimationAct.this);
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Helvetica.ttf");
                textView.setTypeface(font);
                textView.setTextSize(25);
                textView.setTextColor(Color.parseColor("#ff231815"));
                return textView;
            }
        });
        //初始化指示器
        layout.initViews(3, 15, 15);

        List<String> titles = new ArrayList<>();
        List<String> titles1 = new ArrayList<>();
        // 220 + j + "" is evaluated left to right, so the sum comes first: j=1 gives 221, which
        // becomes "221". Both lists end up as "220", "221", "222".
        for (int j = 0; j < 3; j++) {
            titles.add(220 + j+"");
            titles1.add(220 + j+"");
        }
        TextSwitcherAnimation textAnim = new TextSwitcherAnimation(tvSwitcher, titles);
        textAnim.create();
        // Only the first switcher drives the indicator; the second only logs its position.
        textAnim.setOnAnimationListener(position -> {
            Log.w("[当前下标]", ">>>Animation1 >>>> : " + position);
            layout.changePosition(position);
        });
        TextSwitcherAnimation textAnim1 = new TextSwitcherAnimation(tvSwitcher1, titles1);
        textAnim1.create();
        textAnim1.setOnAnimationListener(position -> Log.w("[当前下标]", ">>>>Animation2>>> : " + position));

        ivApng = findViewById(R.id.iv_center_state);
        ivCenterState2 = findViewById(R.id.iv_center_state1);
        ivGif = findViewById(R.id.iv_gif) ;
        // Both loaders stream their files from the app's assets folder.
        AssetStreamLoader apngStreamLoader = new   AssetStreamLoader(this, "vertical_charging.apng");
        AssetStreamLoader gifStreamLoader = new   AssetStreamLoader(this, "vertical_standby.gif");
        APNGDrawable apngDrawable = new APNGDrawable(apngStreamLoader);
        // This GifDrawable is the penfeizhou class imported above, not the pl.droidsonroids one
        // that belongs with GifImageView.
        GifDrawable gifDrawable = new GifDrawable(gifStreamLoader);
        ivApng.setImageDrawable(apngDrawable);
        ivCenterState2.setImageDrawable(gifDrawable);
        startAnimation();
        startCountTime();
    }

    /**
     * 设置进度条动画
     */
    private void startAnimation() {
        // Starts the ring full so the animation below can drain it down to zero.
        timerCircle.setProgress(100);
        timerCircle.enabledTouch(false);
        timerCircle.setClockwise(false);
        timerCircle.setRoundedCorner(true);
        // 10 * 60 * 1000 = 600000 ms, ten minutes, the same length as the countdown in
        // startCountTime.
        timerCircle.setProgressWithAnimation(0f, 10 * 60 * 1000);
        // Only progress changes are logged; the tracking callbacks stay empty because touch is
        // turned off above.
        timerCircle.setOnProgressbarChangeListener(new TimerCircle.OnProgressbarChangeListener() {
            @Override
            public void onProgressChanged(TimerCircle circle, float progress, boolean fromUser) {
                Log.w("[动画]", "onProgressChanged: " + progress);
            }

            @Override
            public void onStartTracking(TimerCircle circle) {

            }

            @Override
            public void onStopTracking(TimerCircle circle) {

            }
        });
    }

    /**
     * 设置文本动画计时器
     */
    private void startCountTime() {
        // Runs for 600000 ms with a tick every 1000 ms; each tick passes the milliseconds left to
        // DateUtils to build the text.
        countDownTimer = new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = DateUtils.generateHHmmssTime(millisUntilFinished);
                tvCountTime.setText(time);
            }

            @Override
            public void onFinish() {
                // The last tick may not land exactly on zero, so the final text is set here.
                tvCountTime.setText("00:00:00");
            }
        }.start();
    }
}
