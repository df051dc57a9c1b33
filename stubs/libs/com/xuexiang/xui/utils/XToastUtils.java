// Stand-in for XUI's XToastUtils (not served by any registry): shows plain android.widget.Toasts on
// the main thread, at the gravity of XToast.Config, with the context given to XUI.init.
package com.xuexiang.xui.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

public final class XToastUtils {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private XToastUtils() {
    }

    public static void toast(CharSequence message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sMainHandler.post(() -> toast(message));
            return;
        }
        Toast toast = Toast.makeText(XUI.getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(XToast.Config.get().getGravity(), 0, 0);
        toast.show();
    }

    public static void success(CharSequence message) {
        toast(message);
    }

    public static void error(CharSequence message) {
        toast(message);
    }

    public static void warning(CharSequence message) {
        toast(message);
    }
}
