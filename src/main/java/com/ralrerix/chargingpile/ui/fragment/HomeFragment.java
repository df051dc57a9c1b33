/*
 * Shows the user's charging devices and connects to a tapped one over Bluetooth LE, a WebSocket,
 * or both at once, then opens DeviceDetailActivity once either channel authenticates. A tap resets
 * four view-model flags (bleConnect, bleAuth, socketConnect, socketAuth) to true, then passes
 * through Bluetooth-on, permission and location checks before startScan opens the WebSocket or
 * connects a scanned BleDevice. Results come back as named LiveDataBus events handled in onCreate;
 * each failure clears only its own channel's flags and reports to the user only when the other
 * channel has failed too. Two self-reposting Runnables on mHandler time out each channel's
 * authentication, and a successful "authDevice" event cancels them and closes whichever channel
 * was not used.
 */
package com.ralrerix.chargingpile.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.data.bean.UserInfo;
import com.ralrerix.chargingpile.data.event.AuthEvent;
import com.ralrerix.chargingpile.data.event.ConnectEvent;
import com.ralrerix.chargingpile.ocp.AutoBleScanCallback;
import com.ralrerix.chargingpile.ocp.CommonUtil;
import com.ralrerix.chargingpile.ocp.CustomBleGattCallback;
import com.ralrerix.chargingpile.ocp.WebSocketHandler;
import com.ralrerix.chargingpile.ui.activity.AddDeviceActivity;
import com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity;
import com.ralrerix.chargingpile.ui.adapter.HomeDeviceItemRvAdapter;
import com.ralrerix.chargingpile.ui.view.CommonDialog;
import com.ralrerix.chargingpile.ui.vm.HomeVM;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.kunminx.architecture.ui.page.BaseFragment;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.DateUtils;
import com.kunminx.architecture.utils.LiveDataBus;
import com.kunminx.architecture.utils.PermissionUtils;
import com.kunminx.binding_recyclerview.adapter.BaseDataBindingAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.List;

/**
 * Row taps arrive in onItemClick and delete taps in onDelListener, because getDataBindingConfig
 * registers this fragment as both adapter listeners.
 */
public class HomeFragment extends BaseFragment implements BaseDataBindingAdapter.OnItemClickListener<DeviceInfo>, HomeDeviceItemRvAdapter.OnItemChildClickListener {


    private HomeVM viewModel;
    private HomeDeviceItemRvAdapter adapter;
    private AppCompatImageButton btnMoreAction;
    private AttachPopupView actionPopup;
    private ActivityResultLauncher<Intent> openBluetoothResultLauncher;
    private CommonDialog openBluetoothPopup;
    private CommonDialog openGpsDialog;
    /**
     * Shared by both timeout Runnables, the delayed auth request and the delayed toasts, so
     * removeCallbacksAndMessages(null) cancels every one of them at once.
     */
    private Handler mHandler;
    //超时断开计时
    private Runnable bleAuthTimeOutRunnable;
    /**
     * Polls once a second while the WebSocket authenticates; on its limit it drops the socket and
     * falls back to Bluetooth if that channel has not failed.
     */
    private Runnable socketAuthTimeOutRunnable;
    /**
     * Tick counters for the two timeout Runnables; both start at 1 and are set back to 1 on
     * timeout, on success and before each new connection attempt.
     */
    private int bleTimeOut;
    private int socketTimeOut;

    @Override
    protected void initViewModel() {
        // viewModel is read by getDataBindingConfig and by all the observers registered in
        // onCreate.
        viewModel = getFragmentScopeViewModel(HomeVM.class);

    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The adapter is kept in a field because the "autoSearch" observer marks its rows and the
        // edit-mode actions toggle it.
        adapter = new HomeDeviceItemRvAdapter(requireContext());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // The layout gets the view model, the click proxy, the adapter and the pull-to-refresh
        // listener as binding variables.
        return new DataBindingConfig(R.layout.fragment_home, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.refreshListener, new RefreshListener());
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered as a lifecycle observer so HomeVM receives this fragment's lifecycle
        // callbacks.
        getLifecycle().addObserver(viewModel);

        // Registered during onCreate because AndroidX requires activity-result launchers to be
        // registered before the fragment is started.
        openBluetoothResultLauncher = createOpenBluetoothResultLauncher();
        LiveDataBus.get().with("EVENT_REFRESH_USER", UserInfo.class).observe(this, userInfo -> viewModel.userInfo.set(userInfo));
        // onCreate runs on the main thread, so in practice this Handler posts to the main looper;
        // the fallback only applies when no looper is attached.
        mHandler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.bleTimeOut = 1;
        this.socketTimeOut = 1;
        // Posted once when the BLE auth request goes out, then reposts itself every 1000 ms.
        // Starting from 1, the runs at 0, 1, 2, 3 and 4 s raise the counter to 2 through 6, so the
        // fifth run (about 4 s in) is the first with a value above 5 and ends the attempt.
        this.bleAuthTimeOutRunnable = new Runnable() {
            @Override
            public void run() {
                bleTimeOut++;
                UILog.w("蓝牙认证超时计时>>> " + bleTimeOut + " 秒");
                if (bleTimeOut > 5) {
                    bleTimeOut = 1;
                    //蓝牙认证超时 断开蓝牙
                    BleManager.getInstance().disconnectAllDevice();
                    viewModel.bleAuth = false;
                    // The user is told only when the WebSocket has also failed; otherwise loading
                    // stays up and the socket path carries on alone.
                    if (!viewModel.socketAuth) {
                        dismissLoading();
                        mHandler.postDelayed(() -> XToastUtils.toast("认证超时"), 500);
                    }
                    // Removes a copy that may still be queued, so the timer stops after timing
                    // out.
                    mHandler.removeCallbacks(this);
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        // Posted when the WebSocket connects. Starting from 1, the runs at 0, 1 and 2 s give 2, 3
        // and 4, so the third run (about 2 s in) exceeds 3 and times out. If BLE is still possible
        // it then falls back to Bluetooth instead of failing.
        this.socketAuthTimeOutRunnable = new Runnable() {
            @Override
            public void run() {
                socketTimeOut++;
                UILog.w("4G认证超时计时>>> " + socketTimeOut + " 秒");
                if (socketTimeOut > 3) {
                    socketTimeOut = 1;
                    //webSocket 断开 蓝牙尝试重连
                    WebSocketHandler.getInstance().close();
                    viewModel.socketConnect = false;
                    viewModel.socketAuth = false;
                    // bleAuth still true means Bluetooth has not failed yet, so the else branch
                    // tries it rather than reporting failure.
                    if (!viewModel.bleAuth) {
                        dismissLoading();
                        mHandler.postDelayed(() -> XToastUtils.toast("认证超时"), 500);
                        mHandler.removeCallbacks(this);
                    } else {
                        // A device is matched by its advertised name, which is "opencp_" followed
                        // by the device number. If the current BLE link already belongs to the
                        // selected device, no reconnect is needed.
                        if (BleManager.getInstance().getBleDevice() != null && TextUtils.equals(BleManager.getInstance().getBleDevice().getName(), "opencp_" + viewModel.selectedDevice.getNumber())) {
                            //已连接当前设备 直接打开详情页
                            Log.w("[蓝牙连接]", "重连: >>>>>  ");
                            if (mHandler != null) {
                                //移除所有延时操作
                                mHandler.removeCallbacksAndMessages(null);
                            }
                            dismissLoading();
                            // Same end state as a successful "authDevice" event: the detail page
                            // in BLE mode, counters reset and every flag set to true.
                            DeviceDetailActivity.startAct(requireContext(), viewModel.selectedDevice, true);
                            bleTimeOut = 1;
                            socketTimeOut = 1;
                            viewModel.bleAuth = true;
                            viewModel.socketAuth = true;
                            viewModel.bleConnect = true;
                            viewModel.socketConnect = true;
                        } else {
                            //当前页面bleDevice 与选中的不相同
                            if (viewModel.selectedDevice.getScan() == null) {
                                //未扫描到 连接失败
                                Log.w("[蓝牙连接]", "startScan:  >> 开始扫描");
                                dismissLoading();
                                XToastUtils.toast("连接失败");
                            } else {
                                //已扫描 直接连接
                                Log.w("[蓝牙连接]", "startScan:  >> 开始连接");
                                // The BleDevice stored by the "autoSearch" or "searchBleDevice"
                                // observer is connected directly; the result arrives as a
                                // "bleConnect" event.
                                BleManager.getInstance().connect(viewModel.selectedDevice.getScan(), CustomBleGattCallback.getInstance());
                            }
                        }
                    }
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            }
        };


        // Runs each time the device list loads, including after pull-to-refresh. A running scan is
        // cancelled first so a fresh auto scan can start against the new list.
        viewModel.getListResult().observe(this, deviceInfos -> {
            viewModel.list.set(deviceInfos);
            Log.w("[扫描状态]", "onCreate: " + BleManager.getInstance().getScanSate());

            if (BleScanState.STATE_SCANNING == BleManager.getInstance().getScanSate()) {
                //取消自动扫描
                BleManager.getInstance().cancelScan();
            }

            //自动扫描列表刷新
            if (deviceInfos.size() > 1) {
                // Auto scan runs only when the list holds more than one entry; with zero or one
                // entry no scan starts.
                autoScan();
            }
        });

        // Matches a scanned device to a row by removing "opencp_" from its name. For example,
        // "opencp_1234" marks the row whose number is "1234" as in Bluetooth range and stores the
        // BleDevice, which startScan later connects to without scanning again.
        LiveDataBus.get().with("autoSearch", BleDevice.class).observe(this, bleDevice -> {
            //自动搜索到附近设备
            for (DeviceInfo deviceInfo : adapter.getCurrentList()) {
                if (TextUtils.equals(bleDevice.getName().replace("opencp_", ""), deviceInfo.getNumber())) {
                    deviceInfo.setBle(true);
                    deviceInfo.setScan(bleDevice);
                }
            }
            // All rows are refreshed because any number of rows can have changed in the loop.
            adapter.notifyItemRangeChanged(0, adapter.getCurrentList().size());
        });
        // Outcome of a WebSocket connection attempt. A null selectedDevice means the selection was
        // cleared, for example by tapping the add entry, so the result is dropped.
        LiveDataBus.get().with("socketConnect", ConnectEvent.class).observe(this, connectEvent -> {
            if (viewModel.selectedDevice == null) {
                // 被清空 直接返回
                dismissLoading();
                return;
            }
            if (connectEvent.isSuccess()) {
                //连接成功之后 开启定时任务
                mHandler.post(socketAuthTimeOutRunnable);
                mHandler.postDelayed(() -> {
                    //告知服务端发送认证信息 延迟发送
                    viewModel.reqAuth(viewModel.selectedDevice.getNumber(), false);
                }, 100);
            } else {
                viewModel.socketConnect = false;
                viewModel.socketAuth = false;
                //webSocket连接失败 蓝牙也未连接则告知用户连接失败
                if (!viewModel.bleConnect) {
                    dismissLoading();
                    XToastUtils.toast(connectEvent.getMsg());
                }
            }
        });
        // A non-null device is connected only when its name matches the selected device; a null
        // device means the Bluetooth search failed. That failure only dismisses loading, and only
        // if the socket is also down, without a toast.
        LiveDataBus.get().with("searchBleDevice", BleDevice.class).observe(this, bleDevice -> {
            if (bleDevice != null) {
                if (viewModel.selectedDevice != null && TextUtils.equals(bleDevice.getName(), "opencp_" + viewModel.selectedDevice.getNumber())) {
                    //开始连接设备
                    viewModel.selectedDevice.setScan(bleDevice);
                    BleManager.getInstance().connect(bleDevice, CustomBleGattCallback.getInstance());
                }
            } else {
                //蓝牙连接失败
                viewModel.bleConnect = false;
                if (!viewModel.socketConnect) {
                    dismissLoading();
                }
            }

        });
        // BLE setup runs in a fixed order: enable notifications, then request MTU 131, then start
        // the BLE timer and send the auth request. The timer therefore measures only the auth
        // exchange and not the setup steps.
        LiveDataBus.get().with("bleConnect", ConnectEvent.class).observe(this, connectEvent -> {
            if (connectEvent.isSuccess() && viewModel.selectedDevice != null) {
                //连接蓝牙成功 开启蓝牙通知
                BleManager.getInstance().notify(new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.w("[通知]", "onNotifySuccess: >>>" + DateUtils.yyyyMMddHHmmssTime());
                        //蓝牙通知开始 设置MTU
                        BleManager.getInstance().setMtu(131, new BleMtuChangedCallback() {
                            @Override
                            public void onSetMTUFailure(BleException exception) {
                                Log.w("[MTU设置]", "onSetMTUFailure: >>>" + exception);
                                // Dropping the link reports it as a BLE failure ("bleConnect").
                                BleManager.getInstance().disconnectAllDevice();

                            }

                            @Override
                            public void onMtuChanged(int mtu) {
                                Log.w("[MTU设置]", "onMtuChanged: >>>" + mtu);
                                // selectedDevice was non-null when this chain began; the auth
                                // reply comes back through onCharacteristicChanged and
                                // analyseBleData.
                                mHandler.post(bleAuthTimeOutRunnable);
                                viewModel.reqAuth(viewModel.selectedDevice.getNumber(), true);
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        BleManager.getInstance().disconnectAllDevice();
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.w("[通知]", "onCharacteristicChanged: >>>" + DateUtils.yyyyMMddHHmmssTime());
                        //接收数据
                        viewModel.analyseBleData(data);
                    }
                });
            } else {
                //蓝牙连接失败 webSocket也未连接则告知用户
                viewModel.bleConnect = false;
                // As with the socket case, a BLE failure reaches the user only when the socket is
                // not connected either.
                if (!viewModel.socketConnect) {
                    dismissLoading();
                    XToastUtils.toast(connectEvent.getMsg());
                }
            }

        });

        // Loading is dismissed on every auth result. connectType 0 means the reply came over
        // Bluetooth; any other value is treated as the WebSocket.
        LiveDataBus.get().with("authDevice", AuthEvent.class).observe(this, authEvent -> {
            dismissLoading();
            if (authEvent.isSuccess() && viewModel.selectedDevice != null) {
                UILog.e("onAuthDeviceSuccess: 认证成功>>>> 设备详情页 ");
                if (mHandler != null) {
                    //移除所有延时操作
                    mHandler.removeCallbacksAndMessages(null);
                }

                //认证成功 判断当前连接是蓝牙还是webSocket
                boolean startAsBle = authEvent.getConnectType() == 0;
                DeviceDetailActivity.startAct(requireContext(), viewModel.selectedDevice, startAsBle);
                bleTimeOut = 1;
                socketTimeOut = 1;
                viewModel.bleAuth = true;
                viewModel.socketAuth = true;
                viewModel.bleConnect = true;
                viewModel.socketConnect = true;

                // Only the channel that authenticated is kept: BLE success closes the WebSocket
                // and stops scanning, while socket success drops the Bluetooth link.
                if (startAsBle) {
                    //蓝牙连接 close webSocket 停止扫描 保持蓝牙连接
                    WebSocketHandler.getInstance().close();
                    BleManager.getInstance().cancelScan();
                } else {
                    //进行webSocket连接 断开蓝牙连接
                    BleManager.getInstance().disconnectAllDevice();
                }

            } else {
                //认证失败断开连接
                if (!viewModel.bleAuth && !viewModel.socketAuth) {
                    BleManager.getInstance().disconnectAllDevice();
                    WebSocketHandler.getInstance().close();
                    // 通知用户认证失败
                    new Handler().postDelayed(() -> XToastUtils.toast("认证失败"), 500);
                }
            }

        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Used as the anchor view for the popup menu built in ClickProxy.toMore.
        btnMoreAction = view.findViewById(R.id.btn_more_action);
    }

    /**
     * Bound to the layout as the click variable; its methods are called from layout click
     * bindings.
     */
    public class ClickProxy {
        public void toMore() {
            // The popup is built on the first tap and reused afterwards. Position 0 opens
            // AddDeviceActivity, and position 1 switches the view model and the adapter into edit
            // mode together.
            if (actionPopup == null) {
                actionPopup = new XPopup.Builder(requireContext())
                        .hasStatusBarShadow(true)
                        .hasShadowBg(true)
                        .isViewMode(true)
                        .isCenterHorizontal(true)
                        .atView(btnMoreAction)
                        .asAttachList(new String[]{"添加设备", "设备管理"}, new int[]{R.mipmap.ic_grey_add, R.mipmap.ic_home_setting},
                                (position, text) -> {
                                    if (position == 0) {
                                        startActivity(new Intent(requireContext(), AddDeviceActivity.class));
                                    }
                                    if (1 == position) {
                                        viewModel.enableEdit.set(true);
                                        adapter.setEnableEdit(true);
                                    }
                                }, R.layout.layout_home_action_popup, Gravity.NO_GRAVITY);
            }
            actionPopup.show();
        }

        /**
         * Leaves edit mode; the view-model flag and the adapter flag must change together so the
         * header and the rows stay consistent.
         */
        public void toCancelManage() {
            viewModel.enableEdit.set(false);
            adapter.setEnableEdit(false);
        }

    }

    @Override
    public void onItemClick(int viewId, DeviceInfo deviceInfo, int position) {
        // An id of -1 marks the add-device entry. Real devices are debounced: a tap at 10000 ms
        // followed by one at 11500 ms gives a 1500 ms gap, so the second tap is ignored; only gaps
        // over 2000 ms start a new attempt.
        if (deviceInfo.getId() != -1) {
            if (System.currentTimeMillis() - viewModel.lastClickTime > 2000) {
                viewModel.lastClickTime = System.currentTimeMillis();
                //开始连接设备
                checkConnectMode(deviceInfo);
            }

        } else {
            // Boolean.FALSE.equals means the add entry works only when edit mode is explicitly
            // false; a null value also ignores the tap. Clearing selectedDevice makes later
            // connection events dismiss loading and stop.
            if (Boolean.FALSE.equals(viewModel.enableEdit.get())) {
                //添加设备
                this.viewModel.selectedDevice = null;
                CommonUtil.getInstance().setLastDevice(null);
                startActivity(new Intent(requireContext(), AddDeviceActivity.class));
            }
        }
    }

    @Override
    public void onDelListener(DeviceInfo item) {
        //移除设备
        UILog.w("点击删除设备>>>>> " + item.getName());
        // Removes the device by id; the list itself is reloaded in HomeVM, not here.
        viewModel.delDevice(item.getId());
    }

    /**
     * Sets every flag to true, meaning "not failed yet"; each channel then clears its own pair as
     * it fails, and the observers compare the pairs to decide when to report. With Bluetooth off,
     * a dialog offers to turn it on, or, for devices whose online value is 1, a WebSocket-only
     * connection with the BLE flags set to false.
     */
    private void checkConnectMode(DeviceInfo item) {
        CommonUtil.getInstance().setLastDevice(item);
        viewModel.selectedDevice = item;
        bleTimeOut = 1;
        socketTimeOut = 1;
        viewModel.bleAuth = true;
        viewModel.bleConnect = true;
        viewModel.socketAuth = true;
        viewModel.socketConnect = true;
        if (isOpenBluetooth()) {
            checkBluetoothPermission();
        } else {
            //蓝牙未开启
            CommonDialog dialog = new CommonDialog(requireContext());
            dialog.show();
            dialog.setTvTitle("为了方便您使用蓝牙功能连接设备，是否开启蓝牙进行设备连接？(不开启则默认网络连接)");
            dialog.setSureText("允许");
            dialog.setCancelText("暂不");
            dialog.setOnConfirmClick(view -> checkBluetoothPermission());
            dialog.setOnCancelClick(view -> {
                if (item.getOnline() == 1) {
                    //不开启蓝牙 把蓝牙状态置否 使用webSocket连接
                    showLoading();
                    viewModel.bleAuth = false;
                    viewModel.bleConnect = false;
                    WebSocketHandler.getInstance().connect();
                } else {
                    XToastUtils.toast("设备仅支持蓝牙模式");
                }
            });
        }

    }

    /**
     * Starts a background scan only when nothing needs to be asked: on Android 12 and above both
     * Bluetooth runtime permissions, on Android 6 to 11 both location permissions, and in both
     * cases Bluetooth and location switched on. Below Android 6 it scans without any check.
     * Results go to AutoBleScanCallback.
     */
    private void autoScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                    && isOpenBluetooth()
                    && PermissionUtils.isGPSOpen(requireContext())) {
                BleManager.getInstance().scan(new AutoBleScanCallback());
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && isOpenBluetooth()
                        && PermissionUtils.isGPSOpen(requireContext())) {
                    BleManager.getInstance().scan(new AutoBleScanCallback());
                }
            } else {
                BleManager.getInstance().scan(new AutoBleScanCallback());
            }
        }

    }

    /**
     * Checks the same permission sets as autoScan without the Bluetooth or location switches;
     * below Android 6 it returns true.
     */
    private boolean checkBlePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }

                return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return true;
    }

    /**
     * Scans when permissions and location are in place; otherwise it explains why first instead of
     * requesting directly.
     */
    private void checkScanPermission() {
        if (checkBlePermission()
                && PermissionUtils.isGPSOpen(requireContext())) {
            autoScan();
        } else {
            showPermissionDescriptionDialog();
        }
    }

    private void showPermissionDescriptionDialog() {
        CommonDialog dialog = new CommonDialog(requireContext());
        dialog.show();
        dialog.setTvTitle("为了方便您使用自动扫描蓝牙设备功能，开启蓝牙权限更方便使用APP，是否开启蓝牙权限？");
        dialog.setSureText("允许");
        dialog.setCancelText("暂不");
        // Confirming leads to checkBluetoothPermission, which goes on through enableBluetooth to
        // startScan, so this ends in a connection attempt for selectedDevice; if none is selected,
        // startScan just dismisses loading.
        dialog.setOnConfirmClick(view -> checkBluetoothPermission());
    }


    /**
     * Explanation popup for the location-permission request, built once and reused; it is shown
     * while the system request is up and closed on grant, denial or finish.
     */
    private ConfirmPopupView permissionDescDialog;

    /**
     * Requests the Bluetooth permissions on Android 12 and above and the location permissions on
     * Android 6 to 11, then goes on to enableBluetooth. A refusal does nothing; no loading has
     * been shown at this point, so there is nothing to dismiss.
     */
    private void checkBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionUtils.instance().getPermissions(requireContext(), new PermissionUtils.PermissionListener() {
                @Override
                public void permissionGranted() {
                    enableBluetooth();
                }

                @Override
                public void permissionRefused() {

                }
            }, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN});
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.instance().getPermissions(requireContext(), new PermissionUtils.PermissionListener() {
                    @Override
                    public void permissionGranted() {
                        enableBluetooth();
                    }

                    @Override
                    public void permissionRefused() {

                    }
                }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull OnPermissionCallback callback) {
                        //使用dialog 提示
                        if (permissionDescDialog == null) {
                            permissionDescDialog = new XPopup.Builder(activity).asConfirm("说明", "为了方便您使用自动扫描周边蓝牙设备功能，开启定位和蓝牙权限更方便使用", null, null)
                                    .setConfirmText("确定")
                                    .setCancelText("取消");
                        }
                        permissionDescDialog.show();
                        // After the explanation popup is shown, the interface's default
                        // implementation is still called so the permission request itself runs.
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }

                    @Override
                    public void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> grantedPermissions, boolean all, @NonNull OnPermissionCallback callback) {
                        if (permissionDescDialog != null) {
                            permissionDescDialog.smartDismiss();
                        }
                        IPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, all, callback);
                    }

                    @Override
                    public void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean never, @NonNull OnPermissionCallback callback) {
                        if (permissionDescDialog != null) {
                            permissionDescDialog.smartDismiss();
                        }
                        IPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, never, callback);
                    }

                    @Override
                    public void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions, boolean skipRequest, @NonNull OnPermissionCallback callback) {
                        if (permissionDescDialog != null) {
                            permissionDescDialog.smartDismiss();
                        }
                        IPermissionInterceptor.super.finishPermissionRequest(activity, allPermissions, skipRequest, callback);
                    }
                });
            } else {
                enableBluetooth();
            }
        }
    }


    /**
     * Bluetooth already on goes straight to startScan. Otherwise the system enable request is
     * launched, and its result continues in the callback from createOpenBluetoothResultLauncher.
     */
    @SuppressLint("MissingPermission")
    private void enableBluetooth() {
        if (isOpenBluetooth()) {
            //蓝牙已经打开 进行扫描
            startScan();
        } else {
            UILog.w("蓝牙未打开");
            openBluetoothResultLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }

    /**
     * Requires location to be on, and otherwise shows the lazily built location dialog. Despite
     * its name, it cancels any running scan instead of starting one. For devices whose online
     * value is 1 it opens only the WebSocket, leaving Bluetooth to the socket-timeout fallback.
     * For other devices it clears the socket flags and reuses or connects a Bluetooth link.
     */
    private void startScan() {
        if (PermissionUtils.isGPSOpen(requireContext())) {
            this.showLoading();
            BleManager.getInstance().cancelScan();
            // Loading is shown before this check, so the null case must dismiss it again.
            if (viewModel.selectedDevice == null) {
                dismissLoading();
                return;
            }
            if (viewModel.selectedDevice.getOnline() == 1) {
                WebSocketHandler.getInstance().connect();
            } else {
                viewModel.socketAuth = false;
                viewModel.socketConnect = false;
                // This mirrors the BLE fallback in socketAuthTimeOutRunnable: a live link to the
                // same device opens the detail page directly, and otherwise a stored scan result
                // is connected.
                if (BleManager.getInstance().getBleDevice() != null && TextUtils.equals(BleManager.getInstance().getBleDevice().getName(), "opencp_" + viewModel.selectedDevice.getNumber())) {
                    Log.w("[蓝牙连接]", "重连: >>>>>  ");
                    if (mHandler != null) {
                        //移除所有延时操作
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    dismissLoading();
                    DeviceDetailActivity.startAct(requireContext(), viewModel.selectedDevice, true);
                    bleTimeOut = 1;
                    socketTimeOut = 1;
                    viewModel.bleAuth = true;
                    viewModel.socketAuth = true;
                    viewModel.bleConnect = true;
                    viewModel.socketConnect = true;
                } else {
                    //当前页面bleDevice 与选中的不相同
                    if (viewModel.selectedDevice.getScan() == null) {
                        //未扫描到该设备
                        Log.w("[蓝牙连接]", "startScan:  >> 开始扫描");
                        dismissLoading();
                        XToastUtils.toast("连接失败");
                    } else {
                        //已扫描 直接连接
                        Log.w("[蓝牙连接]", "startConnect:  >> 开始连接");
                        BleManager.getInstance().connect(viewModel.selectedDevice.getScan(), CustomBleGattCallback.getInstance());
                    }
                }
            }
        } else {
            if (openGpsDialog == null) {
                openGpsDialog = new CommonDialog(requireContext());
            }
            openGpsDialog.show();
            openGpsDialog.setTvTitle("为了方便您扫描到蓝牙设备，需要您打开位置开关");
            openGpsDialog.setOnConfirmClick(view -> startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        }
    }

    /**
     * @return 创建打开蓝牙的结果回调
     */
    private ActivityResultLauncher<Intent> createOpenBluetoothResultLauncher() {
        // One launcher serves both the enable-request intent and the Bluetooth settings intent, so
        // returning from either ends up here.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only a RESULT_OK return is checked. A cancelled request leaves Bluetooth off without
            // a tip; once it is on, the scan and connection go on.
            if (result.getResultCode() == Activity.RESULT_OK) {
                //返回后蓝牙仍未打开 提示去设置中开启
                if (!isOpenBluetooth()) {
                    UILog.w("蓝牙未打开");
                    showOpenBluetoothTip();
                } else {
                    startScan();
                }
            }
        });
    }

    /**
     * 显示打开蓝牙开关提示
     */
    private void showOpenBluetoothTip() {
        // The dialog is built once and reused; its confirm button opens Bluetooth settings through
        // the same launcher, so returning from settings runs the same result callback.
        if (openBluetoothPopup == null) {
            openBluetoothPopup = new CommonDialog(requireContext());
        }
        openBluetoothPopup.show();
        openBluetoothPopup.setTvTitle("您的蓝牙开关未打开，为了方便您使用蓝牙功能连接设备，请在设置中开启");
        openBluetoothPopup.setSureText("去设置");
        openBluetoothPopup.setOnConfirmClick(view -> {
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            openBluetoothResultLauncher.launch(intent);
        });

    }

    /**
     * Returns false both when the device has no Bluetooth adapter and when the adapter is off.
     */
    public boolean isOpenBluetooth() {
        BluetoothManager bluetoothManager = (BluetoothManager) requireContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            UILog.e("设备不支持蓝牙");
            return false;
        }
        if (bluetoothAdapter.isEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * Turns off the Bluetooth adapter if it is enabled; with no adapter, it only logs.
     */
    public void closeBluetooth() {
        BluetoothManager bluetoothManager = (BluetoothManager) requireContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            UILog.e("设备不支持蓝牙");
            return;
        }
        if (bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();
        }
    }

    public class RefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // The reloaded list arrives through the getListResult observer in onCreate, which also
            // updates the list and restarts auto scan.
            viewModel.getDeviceList();
        }
    }
}
