// Stand-in for XUI's XToast (not served by any registry): only its global Config, which holds the
// gravity XToastUtils shows its toasts with.
package com.xuexiang.xui.widget.toast;

import android.view.Gravity;

public final class XToast {

    private XToast() {
    }

    public static final class Config {

        private static final Config sInstance = new Config();
        private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        public static Config get() {
            return sInstance;
        }

        public Config setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public int getGravity() {
            return gravity;
        }
    }
}
