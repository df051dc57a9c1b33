/*
 * Shows a splash screen that plays the start GIF once and then decides where to send the user.
 * When the animation ends, or the GIF cannot be loaded, a message goes to a handler that reads the
 * stored token and local user from DataRepository. A missing token, or a local user with an empty
 * mobile number, goes through toLogin. toLogin shows the agreement dialog on first install and
 * otherwise opens LoginActivity; every other case opens MainActivity and finishes this screen. A
 * static reflection helper reads a named field from an object's class hierarchy.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.ui.view.AppAgreementDialog;
import com.kunminx.architecture.utils.BarUtils;

import java.io.IOException;
import java.lang.reflect.Field;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class StartActivity extends AppCompatActivity {

    /**
     * The only message code the handler acts on; both the GIF completion listener and the
     * load-failure path send it.
     */
    private final static int COMPLETE_MSG = 1;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);

        // Uses the current thread's looper, or the main looper if there is none, so routing always
        // runs on that looper whichever thread the GIF callback fires on.
        mHandler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper()) {
            public void handleMessage(Message msg) {
                // A screen that was left or destroyed before the GIF ended does not route.
                if (msg.what == COMPLETE_MSG && !isFinishing() && !isDestroyed()) {
                    // Logs only whether a token exists and masks its value.
                    Log.w("[检查TOKEN]", "handleMessage: " + (TextUtils.isEmpty(DataRepository.instance().getToken()) ? "" : "***"));
                    if (TextUtils.isEmpty(DataRepository.instance().getToken())) {
                        toLogin();
                    } else {
                        // With a token, a null local user still goes to the main screen; only a
                        // non-null user whose mobile is empty is sent to login.
                        if (DataRepository.instance().getLocalUser() != null  && TextUtils.isEmpty(DataRepository.instance().getLocalUser().getMobile())) {
                            toLogin();
                        } else {
                            Log.w("[StartActivity]", "handleMessage: 去首页");
                            startActivity(new Intent(StartActivity.this, MainActivity.class));
                            finish();
                        }
                    }
                }
            }
        };
        AppCompatImageView ivStart = findViewById(R.id.iv_start);
        RequestOptions requestOptions = new RequestOptions().fitCenter().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA);
        GifImageView gifImageView =  findViewById(R.id.iv_gif);
        try {
            // Reading the GIF resource can throw IOException, which is handled below so routing
            // still happens.
            GifDrawable gifDrawable =new  GifDrawable(getResources(), R.mipmap.gif_app_start);
            gifDrawable.setSpeed(1.2f);
            // A loop count of 1 makes onAnimationCompleted fire after a single pass, and that pass
            // ends the splash.
            gifDrawable.setLoopCount(1);
            gifDrawable.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    Log.w("[GIF加载]", "onAnimationCompleted: " +loopNumber);
                    mHandler.sendEmptyMessage(COMPLETE_MSG);
                }
            });
            gifImageView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            Log.w("[GIF加载]", "onAnimationCompleted: " + e );
            // Without a playable GIF, routing starts at once so the splash screen does not stay up
            // forever.
            mHandler.sendEmptyMessage(COMPLETE_MSG);
        }
    }

    /**
     * On first install this screen is not finished; it stays beneath the agreement dialog, which
     * decides what happens next.
     */
    private void toLogin() {
        if (DataRepository.instance().isFirstInstall()) {
            AppAgreementDialog dialog = new AppAgreementDialog();
            dialog.show(getSupportFragmentManager(), "appAgreementDialog");
        } else {
            Log.w("[StartActivity]", "handleMessage: 去登录");
            startActivity(new Intent(StartActivity.this, LoginActivity.class));
            finish();

        }
    }

    /**
     * Searches for a declared field named fieldKey, starting at the object's runtime class and
     * moving up through superclasses, and returns the first match it can read. A null object, an
     * empty key or a name found in no class below Object all return null.
     */
    public static Object getValue(Object object, String fieldKey) throws Exception {
        if (object == null) {
            return null;
        }
        if (TextUtils.isEmpty(fieldKey)) {
            return null;
        }
        // 处理父类的变量
        Class<?> classZ = object.getClass();
        while (classZ != Object.class) {
            try {
                Field field = classZ.getDeclaredField(fieldKey);
                field.setAccessible(true);
                return field.get(object);
            } catch (Exception e) {
                classZ = classZ.getSuperclass();
            }
        }
        return null;
    }
}
