/*
 * Bluetooth LE device picker that returns the chosen device to the caller. onCreate starts a scan
 * under a loading popup and fills a list from "scanDevice" events, skipping repeated addresses.
 * Each onResume rechecks the runtime permissions for the platform level, asks once to turn
 * Bluetooth on, and prompts for the location switch if it is off. Tapping a row with a name and
 * address finishes with RESULT_OK, the device number (name without "opencp_") and the MAC address.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.ocp.LocalBleManage;
import com.ralrerix.chargingpile.ui.adapter.ScanDeviceItemRvAdapter;
import com.ralrerix.chargingpile.ui.view.CommonDialog;
import com.kunminx.architecture.utils.BarUtils;
import com.kunminx.architecture.utils.LiveDataBus;
import com.kunminx.architecture.utils.PermissionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.vise.baseble.model.BluetoothLeDevice;
import com.xuexiang.xui.logs.UILog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScanDeviceActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener<BluetoothLeDevice> {

    private ScanDeviceItemRvAdapter itemRvAdapter;
    private LoadingPopupView loadingDialog;
    /**
     * Built on first use by showOpenBluetoothTip and reused afterwards.
     */
    private ConfirmPopupView openBluetoothPopup;
    private ActivityResultLauncher<Intent> openBluetoothResultLauncher;
    private CommonDialog openGpsDialog;
    /**
     * Set by enableBluetooth and never cleared in this class, so it lasts for the life of this
     * activity instance.
     */
    private boolean bluetoothRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_device);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        BarUtils.setStatusBarHeight(toolbar);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setNavBarVisibility(this, false);

        openBluetoothResultLauncher = createOpenBluetoothResultLauncher();

        itemRvAdapter = new ScanDeviceItemRvAdapter();
        // Starts with an empty list so the adapter shows its empty view until the first device is
        // added.
        itemRvAdapter.displayEmptyView(new ArrayList<>());
        itemRvAdapter.setOnItemClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(itemRvAdapter);

        this.showLoading();
        // The scan begins at once, before onResume has checked permissions or the Bluetooth
        // switch.
        LocalBleManage.getInstance().startScanByRegular();

        // 扫描到的蓝牙设备
        LiveDataBus.get().with("scanDevice", BluetoothLeDevice.class).observe(this, bluetoothLeDevice -> {
            // A null or nameless device is never listed; it only dismisses the loading popup,
            // which is the only place the popup is dismissed.
            if (bluetoothLeDevice == null || TextUtils.isEmpty(bluetoothLeDevice.getName())) {
                this.dismissLoading();
                return;
            }
            boolean check = false;
            // Devices are matched by address, so a second report from the same device does not add
            // a row.
            for (BluetoothLeDevice item : itemRvAdapter.getItems()) {
                if (TextUtils.equals(item.getAddress(), bluetoothLeDevice.getAddress())) {
                    check = true;
                    break;
                }
            }
            if (!check) {
                // A new list is built and set, then the new last row is reported as inserted.
                List<BluetoothLeDevice> items = new ArrayList<>(itemRvAdapter.getItems());
                items.add(bluetoothLeDevice);
                itemRvAdapter.setItems(items);
                // With two rows listed, a new device makes the list size 3 and row index 2 is
                // reported as inserted.
                itemRvAdapter.notifyItemInserted(items.size() - 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permissions and the location switch are checked on every resume, so returning from
        // system settings checks them again.
        checkBluetoothPermission();

        if (!PermissionUtils.isGPSOpen(this)) {
            // The dialog is created once and shown again on each resume while location stays off;
            // its confirm button opens the system location settings.
            if (openGpsDialog == null) {
                openGpsDialog = new CommonDialog(this);
            }
            openGpsDialog.show();
            openGpsDialog.setTvTitle("蓝牙设备需要您打开位置开关");
            openGpsDialog.setOnConfirmClick(view -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            });
        }

    }

    @Override
    public void onClick(@NonNull BaseQuickAdapter<BluetoothLeDevice, ?> adapter, @NonNull View view, int position) {
        // Name and address are read from the adapter's current list at the tapped position.
        String deviceName = itemRvAdapter.getItems().get(position).getName();
        String deviceMac = itemRvAdapter.getItems().get(position).getAddress();
        if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceMac)) {
            // replace removes every "opencp_" occurrence: a device named "opencp_1234" gives
            // device number "1234".
            String deviceNo = deviceName.replace("opencp_", "");
            Intent intent = new Intent();
            intent.putExtra("deviceNumber", deviceNo);
            intent.putExtra("deviceMac",  deviceMac);
            // The caller reads the "deviceNumber" and "deviceMac" extras from this result.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void showLoading() {
        // The popup is built once; back presses cannot dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading("扫描中");
        }
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.smartDismiss();
        }
    }

    /**
     * 6.0 以上需要定位权限，否则扫描不到蓝牙
     */
    public void checkBluetoothPermission() {
        // Android 12 and above need the Bluetooth scan and connect permissions, Android 6 to 11
        // need location permissions, and older versions skip the request and go straight to
        // enableBluetooth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // android12要动态申请BLUETOOTH_SCAN和BLUETOOTH_CONNECT权限
            PermissionUtils.instance().getPermissions(this, new PermissionUtils.PermissionListener() {
                @Override
                public void permissionGranted() {
                    enableBluetooth();
                }

                @Override
                public void permissionRefused() {
                }
            }, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN});
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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

    private void enableBluetooth() {
        // The enable request is made once per screen: a declined one is not asked again on resume.
        if (!isOpenBluetooth() && !bluetoothRequested) {
            bluetoothRequested = true;
            UILog.w("蓝牙未打开");
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            openBluetoothResultLauncher.launch(enableBtIntent);
        }
    }

    private ActivityResultLauncher<Intent> createOpenBluetoothResultLauncher() {
        return this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            // Only an OK result is checked again; if the adapter is still off, a popup points the
            // user to Bluetooth settings. Other result codes are ignored.
            if (RESULT_OK == result.getResultCode()) {
                if (!isOpenBluetooth()) {
                    UILog.w("蓝牙未打开");
                    showOpenBluetoothTip();
                }
            }
        });
    }


    private void showOpenBluetoothTip() {
        if (openBluetoothPopup == null) {
            openBluetoothPopup = new XPopup.Builder(this)
                    .asConfirm("提示", "您的蓝牙开关未打开，请在设置中开启", () -> {
                        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        openBluetoothResultLauncher.launch(intent);
                    }).setConfirmText("去设置");
        }
        openBluetoothPopup.show();
    }

    public boolean isOpenBluetooth() {
        // 获取蓝牙适配器
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

        // 设备是否支持蓝牙
        if (bluetoothAdapter == null) {
            UILog.e("设备不支持蓝牙");
            return false;
        }

        return bluetoothAdapter.isEnabled();
    }

}
