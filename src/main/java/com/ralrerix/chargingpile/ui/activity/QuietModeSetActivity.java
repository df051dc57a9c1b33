/*
 * Quiet-mode (SAP) settings screen for one charging device, reached over Bluetooth or a socket.
 * onCreate reads the device number and transport flag, then wires LiveDataBus observers that carry
 * the view model's request flow: the SAP password is fetched, the authenticated phones are listed,
 * and "bind" reads the device settings to either pick a phone to add or push SAP settings.
 * Password edits come back from DeviceWiFiPwdSetActivity through an activity-result launcher, and
 * successful setting writes offer a device restart that closes the screen. Losing the connection
 * for the transport in use also closes the screen.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.SAPClient;
import com.ralrerix.chargingpile.data.event.ConnectEvent;
import com.ralrerix.chargingpile.ocp.CustomBleNotifyCallback;
import com.ralrerix.chargingpile.ocp.Ocp;
import com.ralrerix.chargingpile.ui.adapter.BoundMobileItemRvAdapter;
import com.ralrerix.chargingpile.ui.fragment.ChooseMobileDialog;
import com.ralrerix.chargingpile.ui.view.CommonDialog;
import com.ralrerix.chargingpile.ui.vm.QuietModeSetVM;
import com.clj.fastble.BleManager;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.BarUtils;
import com.kunminx.architecture.utils.LiveDataBus;
import com.lxj.xpopup.XPopup;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.ArrayList;
import java.util.Objects;

import me.jessyan.autosize.internal.CustomAdapt;

public class QuietModeSetActivity extends BaseActivity implements CustomAdapt, BoundMobileItemRvAdapter.OnItemChildClickListener {

    private QuietModeSetVM viewModel;
    /**
     * Created in onCreate and used by ClickProxy.toWifiPwdSet; it delivers the password typed in
     * DeviceWiFiPwdSetActivity back to createSetPwdResultLauncher's callback.
     */
    private ActivityResultLauncher<Intent> setPwdResultLauncher;


    /**
     * The extra keys "isBle" and "deviceNo" must match the ones read in onCreate; isBle picks
     * which transport's disconnect closes the screen and how the first password request is
     * started.
     */
    public static void startAct(Context context, String deviceNo, boolean isBle) {
        Intent intent = new Intent(context, QuietModeSetActivity.class);
        intent.putExtra("isBle", isBle);
        intent.putExtra("deviceNo", deviceNo);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(QuietModeSetVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Delete taps on a bound-phone row come back through onItemDelClickListener because this
        // activity is registered as the adapter's child-click listener.
        BoundMobileItemRvAdapter mobileItemRvAdapter = new BoundMobileItemRvAdapter(this);
        mobileItemRvAdapter.setOnItemChildClickListener(this);
        return new DataBindingConfig(R.layout.activity_quiet_set, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy())
                .addBindingParam(BR.adapter, mobileItemRvAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //没有这句话无法使用lifecycle，则无法响应lifecycle相应的生命周期
        getLifecycle().addObserver(viewModel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        BarUtils.setStatusBarHeight(toolbar);

        // The screen is kept on while this activity is in front so the device exchange is not
        // interrupted by the display timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The loading popup stays up until a sapClients or authedClients event arrives, since only
        // those two observers dismiss it.
        showLoading();
        viewModel.isBle = getIntent().getBooleanExtra("isBle", false);
        String deviceNo = getIntent().getStringExtra("deviceNo");
        viewModel.deviceNo.set(deviceNo);

        // The Activity Result API requires registration before the activity is started, which is
        // why the launcher is built here in onCreate rather than on click.
        setPwdResultLauncher = createSetPwdResultLauncher();
        // 设置sap name 和 pwd
        LiveDataBus.get().with("setEnv", Ocp.ActionResp.class).observe(this, resp -> {
            // Only the reply whose ack sequence equals the request number saved in setPwdReq is
            // handled; replies to other requests on the same channel are ignored.
            if (resp.getAckSeq() == viewModel.setPwdReq) {
                if (resp.getErrnoValue() == 0) {
                    viewModel.sapPwd.set(viewModel.inputPwd);

                    // When a phone is bound, the first one is asked to be removed and the local
                    // list is emptied, since the saved password has just changed.
                    if (Objects.requireNonNull(viewModel.list.get()).size() > 0) {
                        XToastUtils.toast("SAP密码保存成功");
                        viewModel.reqDelClient(Objects.requireNonNull(viewModel.list.get()).get(0));
                        viewModel.list.set(new ArrayList<>());
                    }

                    CommonDialog commonDialog = new CommonDialog(this);
                    commonDialog.show();
                    commonDialog.setTvTitle("设置SAP密码成功，重启设备可生效，是否重启设备?");
                    commonDialog.setOnConfirmClick(view -> {
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .asLoading("正在重启..")
                                .show();
                        // The restart request is sent 500 ms after the loading popup is shown.
                        new Handler().postDelayed(() -> viewModel.reqRestart(), 500);
                    });
                } else {
                    // On a non-zero errno the shown password is cleared rather than left at the
                    // rejected value.
                    viewModel.sapPwd.set("");
                    XToastUtils.toast("wifi密码保存失败");
                }
            }
        });
        // 链接配置信息
        LiveDataBus.get().with("settingInfo", Ocp.Setting.class).observe(this, setting -> {
            UILog.e("UI : 设置信息 >>>> ");
            if (setting != null) {
                int linkMode = setting.getLinkMode();
                // Tests whether bit 0x10 is set: linkMode 0x12 gives 0x12 | 0x10 = 0x12, equal, so
                // SAP clients are requested; linkMode 0x02 gives 0x12, not equal, so reqSAPSet
                // runs with the whole setting.
                if (linkMode == (linkMode | 0x10)) {
                    // sap 不走设置
                    viewModel.reqSAPClients();
                } else {
                    // 设置用到的密码
                    viewModel.reqSAPSet(setting);
                }
            }
        });

        // 设置是否开启直连
        LiveDataBus.get().with("setSetting", Ocp.ActionResp.class).observe(this, resp -> {
            // Matched against setLinkReq the same way the password reply is matched against
            // setPwdReq.
            if (resp.getAckSeq() == viewModel.setLinkReq) {
                if (resp.getErrnoValue() == 0) {
                    CommonDialog commonDialog = new CommonDialog(this);
                    commonDialog.show();
                    commonDialog.setTvTitle("设置连接模式成功，重启设备可生效，是否重启设备?");
                    commonDialog.setOnConfirmClick(view -> {
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .asLoading("正在重启..")
                                .show();
                        viewModel.reqRestart();
                    });
                } else {
                    XToastUtils.toast("操作失败");
                }
            }
        });
        // 重启设备
        LiveDataBus.get().with("rebootDevice", Boolean.class).observe(this, restart -> {
            // A successful reboot closes this screen; any other value only shows a failure toast.
            if (restart) {
                finish();
            } else {
                XToastUtils.toast("操作失败");
            }
        });
        // 当前认证的 sap 客户端列表
        LiveDataBus.get().with("sapClients", Ocp.ClientsList.class).observe(this, clientsList -> {
            dismissLoading();
            if (clientsList != null) {
                // Clients that are null or have an empty MAC are dropped; the rest are copied into
                // parcelable SAPClient objects so they can travel in the dialog's argument bundle.
                ArrayList<SAPClient> list = new ArrayList<>();
                for (Ocp.ClientInfo clientInfo : clientsList.getClientInfoList()) {
                    if (clientInfo != null && !TextUtils.isEmpty(clientInfo.getMac())) {
                        list.add(SAPClient.copy(clientInfo));
                    }
                }
                // The chosen phone comes back as an EVENT_CHOOSE_MOBILE event, handled by the
                // observer below.
                ChooseMobileDialog  chooseMobileDialog = new ChooseMobileDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("list", list);
                chooseMobileDialog.setArguments(bundle);
                chooseMobileDialog.show(getSupportFragmentManager(), "ChooseMobileDialog");
            } else {
                XToastUtils.toast("获取手机失败");
            }
        });
        // 选择添加到sap 中手机
        LiveDataBus.get().with("EVENT_CHOOSE_MOBILE", SAPClient.class).observe(this, client -> {
            if (client != null) {
                viewModel.reqAddClient(client);
            }

        });
        // 添加手机操作成功
        LiveDataBus.get().with("addClient", Boolean.class).observe(this, add -> {
            // After a successful add, other listeners are told that authenticated clients now
            // exist before the view model records the new client.
            if (add) {
                // 通知设置切换
                LiveDataBus.get().with("hasAuthedClients", Boolean.class).postValue(true);
                viewModel.addSAPClient();
            }
        });
        // 删除手机操作成功
        LiveDataBus.get().with("delClient", Boolean.class).observe(this, del -> {
            // A successful delete reloads the authenticated list, which then arrives through the
            // authedClients observer.
            if (del) {
                viewModel.reqAuthedClients();
            }
        });
        initListener();
        // socket 连接
        LiveDataBus.get().with("socketConnect", ConnectEvent.class).observe(this, event -> {
            // Each disconnect observer closes the screen only for the transport this screen uses,
            // so a socket failure is ignored in BLE mode and vice versa.
            if (!event.isSuccess() && !viewModel.isBle) {
                finish();
            }
        });
        // 蓝牙连接
        LiveDataBus.get().with("bleConnect", ConnectEvent.class).observe(this, event -> {
            if (!event.isSuccess() && viewModel.isBle) {
                finish();
            }
        });
        // 当前认证的sap 列表
        LiveDataBus.get().with("authedClients", Ocp.ClientsList.class).observe(this, clientsList -> {
            UILog.e("UI : 获取当前认证的客户端列表 >>>>  " + clientsList);
            dismissLoading();
            // The list is handed to the view model as received, null included.
            viewModel.showBoundMobile(clientsList);
        });
        // 获取sap 密码
        LiveDataBus.get().with("envParams", Ocp.EnvParams.class).observe(this, envParams -> {
            if (envParams != null) {
                // Only the "wifi_sap_pass" key is used; once a non-empty password is known, the
                // bound phones are requested next.
                if (TextUtils.equals(envParams.getKeyStr(), "wifi_sap_pass")) {
                    String val = envParams.getValStr();
                    if (!TextUtils.isEmpty(val)) {
                        viewModel.sapPwd.set(val);
                        viewModel.reqAuthedClients();
                    }

                }
            } else {
                // A null reply retries the password request after 500 ms, and every further null
                // schedules another retry.
                new Handler().postDelayed(() -> viewModel.reqSapPwd(), 500);
            }
        });
        // 收到上报通知事件
        LiveDataBus.get().with("notifyEvent", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                viewModel.reqSapPwd();
            }

        });
        // In BLE mode only notifications are subscribed here and reqSapPwd runs when a true
        // notifyEvent arrives; over a socket the password is requested at once.
        if (viewModel.isBle) {
            BleManager.getInstance().notify(new CustomBleNotifyCallback());
        } else {
            viewModel.reqSapPwd();
        }
    }

    private ActivityResultLauncher<Intent> createSetPwdResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            UILog.w("<<<<<<<设置wifi 密码回调>>>>> ");
            // A cancelled result or one without data is ignored silently; an empty password with
            // RESULT_OK shows a failure toast instead of being sent.
            if (RESULT_OK == result.getResultCode() && null != result.getData()) {
                String  pwd = result.getData().getStringExtra("sapPwd");
                UILog.w("wifi 密码 >>>> " + pwd);
                if (!TextUtils.isEmpty(pwd)) {
                    viewModel.setWifiPwd(pwd);
                } else {
                    XToastUtils.toast("wifi密码保存失败");
                }
            }
        });
    }

    @Override
    public void onItemDelClickListener(SAPClient item) {
        if (item != null) {
            viewModel.reqDelClient(item);
        }
    }

    public class ClickProxy {

        public void toWifiPwdSet() {
            Intent intent = new Intent(QuietModeSetActivity.this, DeviceWiFiPwdSetActivity.class);
            // The SAP name is "opencp_" followed by the device number, the same prefix
            // ScanDeviceActivity strips from scanned device names.
            intent.putExtra("sapName", "opencp_" + viewModel.deviceNo.get());
            intent.putExtra("sapPwd", viewModel.sapPwd.get());
            setPwdResultLauncher.launch(intent);
        }

        public void toBind() {
            // 获取当前设备的设置信息
            viewModel.reqSettingInfo();
        }

    }

    private void initListener() {
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth false, AndroidAutoSize scales this screen so that its height counts
        // as 896 dp.
        return 896f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

}
