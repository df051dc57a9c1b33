/*
 * Base screen that turns off night mode, locks portrait, styles the system bars, observes network
 * state and shows one shared loading dialog in response to bus events. It also runs a Bluetooth
 * flow: checkBluetoothPermission requests the permissions the SDK level needs, enableBluetooth
 * launches the system enable request, and when an OK result arrives with Bluetooth still off, a
 * confirm popup opens the Bluetooth settings page through the same launcher. Scoped ViewModels
 * come from a ViewModelScope held by each activity instance.
 */
package com.kunminx.architecture.ui.page;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.R;
import com.kunminx.architecture.domain.manager.NetworkStateManager;
import com.kunminx.architecture.ui.scope.ViewModelScope;
import com.kunminx.architecture.utils.BarUtils;
import com.kunminx.architecture.utils.LiveDataBus;
import com.kunminx.architecture.utils.PermissionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.logs.UILog;

/**
 * <p>说明：BaseActivity
 * <p>
 * 使用 registerForActivityResult 处理页面返回结果
 */
public abstract class BaseActivity extends DataBindingActivity {

    private final ViewModelScope mViewModelScope = new ViewModelScope();
    private AlertDialog loadingDialog;
    /**
     * Registered in onCreate and reused both for the enable request and for the settings page, so
     * both results reach the same callback.
     */
    private ActivityResultLauncher<Intent> openBluetoothResultLauncher;
    private ConfirmPopupView openBluetoothPopup;

    @Override
    protected void initViewModel() {
        initUIMode(getResources().getConfiguration());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XUI.initTheme(this);
        //设置状态栏背景
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F5"));
        //设置状态栏字色
        BarUtils.setStatusBarLightMode(this, true);
        //是否显示底部虚拟按键栏
        BarUtils.setNavBarVisibility(this, false);
        // 监听网络状态
        getLifecycle().addObserver(NetworkStateManager.getInstance());
        // 监听加载动画的显示与隐藏
        LiveDataBus.get().with("show_loading", String.class).observe(this, tag -> showLoading());
        // The String payload is ignored; any post on either key only shows or hides the dialog.
        LiveDataBus.get().with("dismiss_loading", String.class).observe(this, tag -> dismissLoading());
        // The dialog is built once; showLoading and dismissLoading check for null and isShowing,
        // so repeated or unmatched events do nothing.
        initLoadingView();
        // Must be registered here, because AndroidX throws IllegalStateException if
        // registerForActivityResult is called once the activity is STARTED.
        openBluetoothResultLauncher = createOpenBluetoothResultLauncher();
    }

    /**
     * 获取当前 Activity 下的隔离域 ViewModel
     */
    protected <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        return mViewModelScope.getActivityScopeViewModel(this, modelClass);
    }

    /**
     * 获取 Application 下的隔离域 ViewModel
     */
    protected <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        return mViewModelScope.getApplicationScopeViewModel(modelClass);
    }

    /**
     * 切换键盘状态
     */
    protected void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Shows the keyboard if it is hidden and hides it if it is shown; with HIDE_NOT_ALWAYS it
        // stays up if it was opened with SHOW_FORCED.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 使用默认的浏览器打开
     */
    protected void openUrlInBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    protected void initLoadingView() {
        // Inflated with a null root, so the layout params of the XML root are dropped and the
        // dialog sizes the view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_loading_view, null);
        loadingDialog = new AlertDialog.Builder(this).create();
        loadingDialog.setView(view);
        // Only touches outside are blocked; the dialog stays cancelable, so the back key can still
        // close it.
        loadingDialog.setCanceledOnTouchOutside(false);
        Window window = loadingDialog.getWindow();
        // A transparent background and a dimAmount of 0 leave only the inflated view visible,
        // without darkening the screen behind it.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.0f;
        window.setAttributes(layoutParams);
    }

    protected void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        dismissLoading();
        super.onDestroy();
    }

    /**
     * 核对蓝牙权限是否已经被授权
     * "android.permission.BLUETOOTH_CONNECT"
     * "android.permission.BLUETOOTH_SCAN"
     */
    public void checkBluetoothPermission() {
        // On S and above the new Bluetooth runtime permissions are requested; from M through R
        // location permissions are requested instead; below M the flow goes straight to
        // enableBluetooth. A refusal does nothing, so the flow stops without a message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionUtils.instance().getPermissions(this, new PermissionUtils.PermissionListener() {
                @Override
                public void permissionGranted() {
                    enableBluetooth();
                }

                @Override
                public void permissionRefused() {
                }
            }, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN});
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.instance().getPermissions(this, new PermissionUtils.PermissionListener() {
                @Override
                public void permissionGranted() {
                    enableBluetooth();
                }

                @Override
                public void permissionRefused() {
                }
            }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        } else {
            enableBluetooth();
        }
    }

    /**
     * 唤起用户打开蓝牙
     */
    private void enableBluetooth() {
        // If Bluetooth is already on, nothing happens and no callback runs.
        if (!isOpenBluetooth()) {
            UILog.w("蓝牙未打开");
            openBluetoothResultLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }

    private ActivityResultLauncher<Intent> createOpenBluetoothResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only RESULT_OK leads to a re-check; any other result code ends the flow silently.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (!isOpenBluetooth()) {
                    UILog.w("蓝牙未打开");
                    showOpenBluetoothTip();
                }
            }
        });
    }

    private void showOpenBluetoothTip() {
        // Created lazily and reused, so repeated failures show the same popup instead of stacking
        // new ones.
        if (openBluetoothPopup == null) {
            openBluetoothPopup = new XPopup.Builder(this).asConfirm("提示", "您的蓝牙开关未打开，请在设置中开启", () -> {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                openBluetoothResultLauncher.launch(intent);
            }).setConfirmText("去设置");
        }
        openBluetoothPopup.show();
    }

    /**
     * 蓝牙是否开启
     *
     * @return true为打开，false为关闭
     */
    public boolean isOpenBluetooth() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // getAdapter returns null on a device without Bluetooth hardware, which is reported here
        // as off.
        if (bluetoothAdapter == null) {
            UILog.e("设备不支持蓝牙");
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    private void initUIMode(Configuration newConfig) {
        // 关闭夜间模式
        if (Configuration.UI_MODE_NIGHT_YES == (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK)) {
            UILog.w("=======关闭夜间模式====");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        UILog.w("=======强制竖屏====");
        // 强制竖屏
        lockScreenOrientation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs again on each configuration change the activity handles itself, so a switch to dark
        // mode at runtime is undone here.
        initUIMode(newConfig);
    }

    /**
     * 锁定屏幕方向为竖屏
     */
    private void lockScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
