/*
 * Runs the add-device flow, which starts in one of three ways: the user types a device number,
 * scans a QR or Data Matrix code, or picks a device on the Bluetooth scan screen. A typed or
 * scanned number starts a Bluetooth search by a name built from that number. The search result
 * arrives through the "searchDevice" LiveDataBus event, which stores the MAC and opens the image
 * chooser. The chosen image arrives through "EVENT_CHOOSE_DEVICE_IMG" and opens the name screen,
 * and a non-empty returned name triggers the view model's confirm, whose save result opens
 * AddResultActivity. The view model's deviceNumber, deviceMac, deviceImg and deviceName fields
 * carry the state between these asynchronous steps.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ocp.LocalBleManage;
import com.ralrerix.chargingpile.ui.fragment.ChooseDeviceImgDialog;
import com.ralrerix.chargingpile.ui.view.CommonDialog;
import com.ralrerix.chargingpile.ui.vm.AddDeviceVM;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.BarUtils;
import com.kunminx.architecture.utils.LiveDataBus;
import com.kunminx.architecture.utils.PermissionUtils;
import com.vise.baseble.model.BluetoothLeDevice;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.Objects;

public class AddDeviceActivity extends BaseActivity {

    private AddDeviceVM viewModel;
    private ChooseDeviceImgDialog mChooseDialog;
    /**
     * Request code passed to ScanUtil.startScan; the scan result returns through onActivityResult,
     * not through one of the result launchers.
     */
    private static final int REQUEST_CODE_SCAN = 1111;
    /**
     * Created on first need and shared by toAutoScan and authWithAddDevice; each time it is shown,
     * its title and confirm listener are set again.
     */
    private CommonDialog openGpsDialog;
    /**
     * Built in onCreate, so it is ready before any toScan click passes it to ScanUtil.startScan.
     */
    private HmsScanAnalyzerOptions options;

    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(AddDeviceVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_add_device, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        // setSupportActionBar just installed the toolbar, so the action bar is non-null here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        BarUtils.setStatusBarHeight(toolbar);
        // Limits recognition to QR and Data Matrix codes and turns on the photo option and the
        // guide in the scan screen.
        options = new HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                .setPhotoMode(true)
                .setErrorCheck(false)
                .setShowGuide(true)
                .create();

        //获取设置设备名字结果
        setNameResultLauncher = createSetNameResultLauncher();
        //获取选择的设备结果
        chooseDeviceResultLauncher = createChooseDeviceResultLauncher();


        // Receives the Bluetooth search result started by authWithAddDevice and closes the loading
        // indicator that call opened. A null device or an empty address is reported as a failed
        // device number check. A match stores the MAC and moves on to choosing an image.
        LiveDataBus.get().with("searchDevice", BluetoothLeDevice.class).observe(this, bluetoothLeDevice -> {
            dismissLoading();
            if (bluetoothLeDevice != null && !TextUtils.isEmpty(bluetoothLeDevice.getDevice().getAddress())) {
                UILog.w("蓝牙搜索结束 >>>> 匹配成功");
                viewModel.deviceMac = bluetoothLeDevice.getDevice().getAddress();
                showChooseImgDialog();
            } else {
                XToastUtils.toast("设备号验证失败");
            }

        });

        // Receives the image chosen in ChooseDeviceImgDialog and stores it. It then opens the name
        // screen without a "deviceName" extra, so that screen's name field starts empty.
        LiveDataBus.get().with("EVENT_CHOOSE_DEVICE_IMG", Integer.class).observe(this, integer -> {
            UILog.w("监听 选择设备图片");
            viewModel.deviceImg = integer;
            setNameResultLauncher.launch(new Intent(this, DeviceNameSetActivity.class));
        });

        // Closes the loading indicator shown before confirm and passes the boolean save result to
        // the result screen.
        viewModel.getSaveResult().observe(this, aBoolean -> {
            dismissLoading();
            AddResultActivity.startAct(this, aBoolean);
        });
    }

    private ActivityResultLauncher<Intent> setNameResultLauncher;

    /**
     * registerForActivityResult must be called before the activity is started, which is why both
     * launchers are created in onCreate and not on click.
     */
    private ActivityResultLauncher<Intent> createSetNameResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            UILog.w("<<<<<<<设置设备名字回调>>>>> ");

            // Back navigation on the name screen gives RESULT_CANCELED with no data, so the flow
            // stops here and the collected number, MAC and image are left as they are.
            if (RESULT_OK == result.getResultCode() && result.getData() != null) {
                viewModel.deviceName = result.getData().getStringExtra("deviceName");
                UILog.w("设备名字>>>> " + viewModel.deviceName);

                if (!TextUtils.isEmpty(viewModel.deviceName)) {
                    showLoading();
                    viewModel.confirm();
                }
            }
        });
    }



    private ActivityResultLauncher<Intent> chooseDeviceResultLauncher;
    /**
     * Handles the device picked on ScanDeviceActivity, which returns both the number and the MAC.
     */
    private ActivityResultLauncher<Intent> createChooseDeviceResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            UILog.w("<<<<<<<选择设备回调>>>>> ");

            if (RESULT_OK == result.getResultCode() && result.getData() != null) {
                String deviceNumber = result.getData().getStringExtra("deviceNumber");
                String deviceMac = result.getData().getStringExtra("deviceMac");

                UILog.w("设备编号>>>> " + deviceNumber);
                UILog.w("设备MAC>>>> " + deviceMac);

                // Both values are required. Because the MAC is already known, no Bluetooth search
                // is run and the flow goes straight to the image chooser.
                if (!TextUtils.isEmpty(deviceNumber) && !TextUtils.isEmpty(deviceMac)) {
                    viewModel.deviceNumber.set(deviceNumber);
                    viewModel.deviceMac = deviceMac;
                    showChooseImgDialog();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code is handled here; the other screens report through the
        // launchers.
        if (requestCode == REQUEST_CODE_SCAN) {
            //检测结果
            if (resultCode == RESULT_OK && data != null) {
                HmsScan scanResult = data.getParcelableExtra("SCAN_RESULT");
                UILog.w("扫码结果>>>> " + scanResult.getOriginalValue());

                // A non-empty scanned value replaces the device number and follows the same search
                // path as a typed number.
                if (!TextUtils.isEmpty(scanResult.getOriginalValue())) {
                    viewModel.deviceNumber.set(scanResult.getOriginalValue());
                    authWithAddDevice();
                }

            } else {
                // A cancelled scan and a missing data intent both end here and show the same
                // failure toast.
                UILog.w("扫码结果>>>> 失败");
                XToastUtils.toast("扫码失败");
            }
        }
    }

    public class ClickProxy {

        public void toAdd() {
            UILog.w("点击确认添加设备>>>>>>>");

            //不为空
            if (TextUtils.isEmpty(viewModel.deviceNumber.get())) {
                XToastUtils.toast("请输入设备号");
                return;
            }

           // Runs the permission and location checks before searching, the same as for a scanned
           // number.
           authWithAddDevice();

        }

        public void toScan() {
            UILog.w("点击扫码>>>>>>>");

            // Without camera permission, an explanation dialog is shown first, and the permission
            // is requested only when the user confirms. The scan starts from the grant callback,
            // so it never runs without the permission.
            if (ContextCompat.checkSelfPermission(AddDeviceActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                CommonDialog camerDialog = new CommonDialog(AddDeviceActivity.this);
                camerDialog.show();
                camerDialog.setTvTitle("为了方便您使用扫描快捷添加设备，需要您开启相机权限？");
                camerDialog.setSureText("允许");
                camerDialog.setCancelText("暂不");

                camerDialog.setOnConfirmClick(v -> {
                    PermissionUtils.instance().getPermissions(AddDeviceActivity.this,
                            new PermissionUtils.PermissionListener() {
                                @Override
                                public void permissionGranted() {
                                    ScanUtil.startScan(AddDeviceActivity.this, REQUEST_CODE_SCAN, options);
                                }

                                @Override
                                public void permissionRefused() {
                                    XToastUtils.toast("请打开相机权限");
                                }
                            }, Manifest.permission.CAMERA);});
            } else {
                ScanUtil.startScan(AddDeviceActivity.this, REQUEST_CODE_SCAN, options);
            }
        }

        public void toAutoScan() {
            UILog.w("点击自动扫描设备>>>>>>>");

            // Uses the same permission and location gate as authWithAddDevice, but opens
            // ScanDeviceActivity, whose result is handled by chooseDeviceResultLauncher.
            if (checkBlePermission()) {
                if (PermissionUtils.isGPSOpen(AddDeviceActivity.this)) {
                    chooseDeviceResultLauncher.launch(new Intent(AddDeviceActivity.this, ScanDeviceActivity.class));
                } else {
                    if (openGpsDialog == null) {
                        openGpsDialog = new CommonDialog(AddDeviceActivity.this);
                    }
                    openGpsDialog.show();
                    openGpsDialog.setTvTitle("为了方便您使用自动扫描蓝牙设备功能,需要您打开位置开关");
                    openGpsDialog.setOnConfirmClick(v -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    });
                }
            } else {
                showPermissionDesc();
            }

        }

    }

    private void showPermissionDesc() {
        CommonDialog commonDialog = new CommonDialog(AddDeviceActivity.this);
        commonDialog.show();
        commonDialog.setTvTitle("为了方便您使用自动扫描蓝牙设备功能，是否开启蓝牙权限？");
        commonDialog.setSureText("允许");
        commonDialog.setCancelText("暂不");

        commonDialog.setOnConfirmClick(v -> {
            checkBluetoothPermission();
        });
    }

    /**
     * Returns true only if every runtime permission needed for a BLE scan on this API level is
     * granted. On Android 12 and later that is BLUETOOTH_CONNECT and BLUETOOTH_SCAN, and on 6.0 to
     * 11 it is both coarse and fine location. Below 6.0 it always returns true. For example, on
     * API 30 with only coarse location granted, the fine location check fails and the result is
     * false.
     */
    private boolean checkBlePermission() {
        boolean isPermission = true;
        // Android 12+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                isPermission = false;
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                isPermission = false;
            }
        } else {
            // Android 6.0+ 判断位置权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    isPermission = false;
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    isPermission = false;
                }
            }
        }

        return isPermission;
    }

    /**
     * Starts the name-based Bluetooth search only when the permissions are granted and location is
     * on. For device number 12345, the searched name is "opencp_12345". Loading stays visible
     * until the "searchDevice" event arrives. If location is off, only the settings dialog appears
     * and nothing is searched, so the user must tap again after turning location on.
     */
    private void authWithAddDevice() {
        if (checkBlePermission()) {
            if (PermissionUtils.isGPSOpen(this)) {
                showLoading();
                LocalBleManage.getInstance().startScanByName("opencp_" + viewModel.deviceNumber.get());
            } else {
                if (openGpsDialog == null) {
                    openGpsDialog = new CommonDialog(this);
                }
                openGpsDialog.show();
                openGpsDialog.setTvTitle("为了方便您使用自动扫描蓝牙设备功能,需要您打开位置开关");
                openGpsDialog.setOnConfirmClick(v -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                });
            }
        } else {
            showPermissionDesc();
        }
    }

    /**
     * Reuses one dialog instance and puts the current deviceImg into its arguments before each
     * show, so the previous choice is passed in as "selectedOption".
     */
    private void showChooseImgDialog() {
        if (mChooseDialog == null) {
            mChooseDialog = new ChooseDeviceImgDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("selectedOption", viewModel.deviceImg);
        mChooseDialog.setArguments(bundle);
        mChooseDialog.show(getSupportFragmentManager(), "chooseDeviceImg");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
