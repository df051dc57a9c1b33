package com.kunminx.architecture.domain.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 描述: 网络状态监听。页面在前台时监听网络变化，断网时提示。
 */
public class NetworkStateManager implements DefaultLifecycleObserver {

    private static final NetworkStateManager INSTANCE = new NetworkStateManager();
    private Context mRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                Toast.makeText(context, "网络不给力，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private NetworkStateManager() {
    }

    public static NetworkStateManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (!(owner instanceof Context)) return;
        unregister();
        mRegistered = (Context) owner;
        // A system broadcast: the export flag only satisfies Android 14's registration rule.
        ContextCompat.registerReceiver(mRegistered, mReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (owner == mRegistered) unregister();
    }

    private void unregister() {
        if (mRegistered != null) {
            mRegistered.unregisterReceiver(mReceiver);
            mRegistered = null;
        }
    }
}
