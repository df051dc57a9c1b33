/*
 * Shows a short toast when the system reports that no network is left, but only while an observed
 * page is resumed. The single shared instance is added as a lifecycle observer. onResume registers
 * a fresh receiver for the connectivity broadcast on the owner and stores it in a map keyed by
 * that owner. onPause removes the receiver from the map and unregisters it, so the callbacks must
 * arrive in resume/pause pairs.
 */
package com.kunminx.architecture.domain.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 描述: 网络状态监听。页面在前台时监听网络变化，断网时提示。
 */
public class NetworkStateManager implements DefaultLifecycleObserver {

    /**
     * Created eagerly; the private constructor keeps this the only instance, so every observed
     * page shares one receiver map.
     */
    private static final NetworkStateManager INSTANCE = new NetworkStateManager();

    /** One receiver per page in the foreground. */
    private final Map<LifecycleOwner, BroadcastReceiver> mReceivers = new HashMap<>();

    private static class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_NO_CONNECTIVITY is true only when no network remains, so other connectivity
            // changes stay silent.
            if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                Toast.makeText(context, "网络不给力，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private NetworkStateManager() {
    }

    public static NetworkStateManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Owners that are not Contexts get no receiver, so onPause finds null for them and never
        // casts them.
        if (!(owner instanceof Context)) return;
        // A system broadcast: the export flag only satisfies Android 14's registration rule.
        BroadcastReceiver receiver = new NetworkReceiver();
        mReceivers.put(owner, receiver);
        ContextCompat.registerReceiver((Context) owner, receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        BroadcastReceiver receiver = mReceivers.remove(owner);
        if (receiver != null) ((Context) owner).unregisterReceiver(receiver);
    }
}
