/*
 * Sets up app-wide libraries once per process. The static block registers the default header and
 * footer factories for every SmartRefreshLayout before any layout is built. onCreate then
 * initialises, in order, the UI kit, key-value storage, utilities, night-mode handling, both
 * Bluetooth managers, the global font, the HTTP client, the update checker and crash reporting.
 * Night mode is turned off both at launch and whenever the system configuration changes to night.
 */
package com.ralrerix.chargingpile;

import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.ralrerix.chargingpile.data.api.AppUpdateService;
import com.ralrerix.chargingpile.ocp.LocalBleManage;
import com.ralrerix.chargingpile.utils.TypefaceUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.kunminx.architecture.utils.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.widget.toast.XToast;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.zhy.http.okhttp.OkHttpUtils;

public class App extends MultiDexApplication {

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(android.R.color.transparent, R.color.green_primary_color);//全局设置主题颜色
            // Each refresh header springs back over 250 ms after a pull.
            layout.setReboundDuration(250);
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initXUI();

        // MMKV has to be initialised before any code reads or writes MMKV storage, so this runs
        // early in onCreate.
        MMKV.initialize(this);

        Utils.init(this);

        initUIMode();

        //蓝牙管理
        LocalBleManage.getInstance().init(getApplicationContext());
        // The app's own BLE wrapper gets the application context first, and then the shared
        // BleManager singleton is configured.
        initBleManager();
        //全局字体
        TypefaceUtil.replaceSystemDefaultFont(this, "fonts/Alibaba-PuHuiTi-Regular.ttf");

        OkHttpUtils.initClient(null);

        initXUpdate();

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

    }

    /**
     * 初始化连接框架
     */
    private void initBleManager() {
        // init must run before the chained settings and initScanRule, because all of them act on
        // the same singleton.
        BleManager.getInstance().init(this);
        // Writes longer than 128 bytes are sent in 128-byte pieces. A dropped connection is
        // retried up to 10 times, 1000 ms apart, and each operation times out after 5000 ms.
        BleManager.getInstance()
                .enableLog(false)
                .setSplitWriteNum(128)
                .setReConnectCount(10, 1000)
                .setOperateTimeout(5000);

        // The builder is given no name, MAC or UUID filters, so scans are not narrowed to
        // particular devices.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }


    private void initXUI() {
        // 框架初始化
        XUI.init(this);
        // UI框架全局调试模式开关
        XUI.debug(BuildConfig.DEBUG);

        // Every XToast appears in the centre of the screen.
        XToast.Config.get().setGravity(Gravity.CENTER);  //设置吐司显示的位置
    }

    private void initXUpdate() {
        // Update checks use GET requests, run on any network, must be triggered explicitly and
        // never install silently. AppUpdateService performs the request, and failures are only
        // logged.
        XUpdate.get()
                .debug(BuildConfig.DEBUG)
                .isWifiOnly(false)//不限于wifi下检查版本更新
                .isGet(true)//使用get请求检查版本
                .isAutoMode(false)//非自动模式
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        Log.d("[更新监听]", "onFailure: >>>>> " + error);
                    }
                })
                .supportSilentInstall(false)//不支持静默安装
                .setIUpdateHttpService(new AppUpdateService())//检测更新请求
                .init(this);
    }

    private void initUIMode() {
        // Masking uiMode keeps only the night bits. When they equal UI_MODE_NIGHT_YES, the default
        // mode is forced to MODE_NIGHT_NO, so the app stays light.
        int currentMode = getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        if (Configuration.UI_MODE_NIGHT_YES == currentMode) {
            UILog.w("=======关闭夜间模式====");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The same check repeats here, so switching the system to dark mode while the app runs is
        // reverted as well.
        int currentMode = newConfig.uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        if (Configuration.UI_MODE_NIGHT_YES == currentMode) {
            UILog.w("=======关闭夜间模式====");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
