/*
 * Runs the detail screen for one charging device reached over BLE or a WebSocket, turning replies
 * posted on LiveDataBus and LiveEventBus channels into view-model fields and status images.
 * onCreate wires every observer, then a 300 ms handler loop reads a queue of pending query names:
 * it re-sends the query at the head until that query's reply observer removes it, and otherwise
 * polls connector info once more than 4 s have passed, unless viewModel.isWait is set. Startup
 * runs in a fixed order: initConnectorInfo, then the connector reply carrying the init sequence
 * number, then reqSyncTime, and a successful sync is what starts the loop. The mode, record and
 * setting panels, charge-mode switching and the reservation countdown all report back through the
 * same observers. finish stops the loop, the timers and the text rotation, and clears the shared
 * socket credentials.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.api.Constant;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.data.bean.DeviceOrder;
import com.ralrerix.chargingpile.data.event.ConnectEvent;
import com.ralrerix.chargingpile.greenDao.DbManager;
import com.ralrerix.chargingpile.greenDao.DeviceOrderDao;
import com.ralrerix.chargingpile.ocp.CommonUtil;
import com.ralrerix.chargingpile.ocp.CustomBleNotifyCallback;
import com.ralrerix.chargingpile.ocp.Ocp;
import com.ralrerix.chargingpile.ocp.WebSocketHandler;
import com.ralrerix.chargingpile.ui.adapter.DeviceRecordItemRvAdapter;
import com.ralrerix.chargingpile.ui.fragment.BottomOptionPickerDialog;
import com.ralrerix.chargingpile.ui.fragment.ChooseDeviceImgDialog;
import com.ralrerix.chargingpile.ui.view.BottomDotIndicatorLayout;
import com.ralrerix.chargingpile.ui.view.CommonDialog;
import com.ralrerix.chargingpile.ui.view.OTADialog;
import com.ralrerix.chargingpile.ui.view.TextSwitcherAnimation;
import com.ralrerix.chargingpile.ui.view.TimerCircle;
import com.ralrerix.chargingpile.ui.vm.DeviceDetailVM;
import com.clj.fastble.BleManager;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.BarUtils;
import com.kunminx.architecture.utils.DateUtils;
import com.kunminx.architecture.utils.DisplayUtils;
import com.kunminx.architecture.utils.LiveDataBus;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.XToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * The observers, the polling loop and the click handlers share realStatus, queue and the
 * timestamps below, and those fields decide what each of them may do next.
 */
public class DeviceDetailActivity extends BaseActivity implements CustomAdapt {
    private TimerCircle timerCircle;
    private TextSwitcherAnimation textSwitcherAnimation1,textSwitcherAnimation2;
    private WheelView wvHour, wvMin;
    private AppCompatTextView tvSmallState, tvMode;
    private TextSwitcher textSwitcherVolt,textSwitcherElec;
    private AppCompatImageView ivCenterState, ivSmallState;
    private ActivityResultLauncher<Intent> setNameResultLauncher;
    private TranslateAnimation translateAniShow, translateAniHide;
    private LinearLayoutCompat llRecordContainer, llModeContainer;
    private BottomDotIndicatorLayout bottomDotVolt,bottomDotElec;
    private ChooseDeviceImgDialog mChooseDialog;
    /**
     * Names of pending device queries in arrival order. The loop peeks at the head, so an entry
     * leaves only when its reply observer (or the subOrder branch) polls it. A name offered twice
     * stays queued until it has been answered twice.
     */
    private Queue<String> queue;
    private OTADialog otaDialog;
    /**
     * The countdown currently shown. Each start in showTimerMode or showCountTime replaces this
     * reference, so every cancel call acts on the timer created last.
     */
    private CountDownTimer countDownTimer;
    /**
     * reqOrderTime is refreshed on each order subscription and on each pushed order summary, so
     * the subOrder branch waits until 2 s pass with no push. reqConnectorInfoTime is the time of
     * the loop's last connector poll, and 0 means the loop has not polled yet.
     */
    private long reqOrderTime, reqConnectorInfoTime;//请求订单
    private DeviceDetailVM viewModel;
    private Runnable queueReqRunnable;
    /**
     * Animated frames for the round artwork, used when deviceImg is 1 or 3. Static states use
     * mipmap images instead.
     */
    private APNGDrawable circleChargingApng, circleStandbyApng, circleTimerApng;//圆形状态
    private APNGDrawable verticalChargingApng, verticalStandbyApng, verticalTimerApng;//直插状态
    /**
     * Set to null in finish, which is why most delayed posts check it first.
     */
    private Handler mHandler;
    private ScheduledExecutorService scheduledExecutor;
    /**
     * True when the reservation button sent the request, so the rechargeStart observer starts the
     * local countdown. toControlDevice sets it back to false.
     */
    private boolean isPlayClick = false;
    /**
     * Last status value taken from a connector reply. Click handlers decide by it, and a
     * device-image change redraws with it.
     */
    private int realStatus;
    /**
     * Time of the last accepted start or stop tap, used for the 5 s debounce in toControlDevice.
     */
    private long lastClickTime = 0;

    /**
     * onCreate reads back the 'deviceInfo' Parcelable and the 'isBle' flag, and isBle defaults to
     * true when the extra is absent.
     */
    public static void startAct(Context context, DeviceInfo deviceInfo, boolean isBle) {
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        intent.putExtra("deviceInfo", deviceInfo);
        intent.putExtra("isBle", isBle);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(DeviceDetailVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The layout gets the record adapter, the click proxy and the load-more listener as
        // binding variables, so its handlers call into ClickProxy and LoadMoreListener below.
        DeviceRecordItemRvAdapter adapter = new DeviceRecordItemRvAdapter(this);
        return new DataBindingConfig(R.layout.activity_device_detail, BR.vm, viewModel)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.click, new ClickProxy())
                .addBindingParam(BR.loadMoreListener, new LoadMoreListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setNavBarVisibility(this, false);
        // Registering the view model as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);
        // Keeps the screen on while the device session is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DeviceInfo deviceInfo = getIntent().getParcelableExtra("deviceInfo");
        // Without device info both transports are disconnected and onCreate returns before any
        // view, observer or loop is set up.
        if (null == deviceInfo) {
            XToastUtils.toast("设备错误");
            BleManager.getInstance().disconnectAllDevice();
            WebSocketHandler.getInstance().close();
            return;
        }
        UILog.w("[设备详情]  >>>> 开始连接");
        // The id, name, number and image option seed the view model. deviceImg must be non-null
        // from here on, because showDisplayStatus and toChangeIcon call requireNonNull on it.
        viewModel.deviceId = deviceInfo.getId();
        viewModel.deviceName.set(deviceInfo.getName());
        viewModel.deviceNo.set(deviceInfo.getNumber());
        viewModel.deviceImg.set(deviceInfo.getImage());
        // This loading indicator is dismissed when time sync succeeds or when a later observer
        // answers.
        showLoading();
        queue = new LinkedList<>();
        viewModel.isBle=getIntent().getBooleanExtra("isBle",true);
        // BLE registers the notify callback so device frames arrive, while the socket path asks
        // for connector info at once. For either transport, a true notifyEvent below starts the
        // same request again.
        if (viewModel.isBle){
            BleManager.getInstance().notify(new CustomBleNotifyCallback());
        }else {
            //socket 状态监听通知
            viewModel.initConnectorInfo();
        }
        // Posts go to the current thread's looper, or to the main looper when this thread has
        // none.
        mHandler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        // Each run acts on the head of queue and leaves it in place, except in the subOrder
        // branch, so a request such as reqMode is sent again every 300 ms until its observer polls
        // it. When the head is none of the known names, which includes an empty queue, a connector
        // poll is sent only if isWait is false and more than 4000 ms have passed since the last
        // one.
        queueReqRunnable = new Runnable() {
            @Override
            public void run() {
                Log.w("[轮询任务]", "init: >>>>>> " + DateUtils.hhmmssDate());
                //设置面板信息
                if (TextUtils.equals(queue.peek(), "settingInfo"))
                    viewModel.reqSettingInfo();
                //获取已认证的客户端列表
                else if (TextUtils.equals(queue.peek(), "reqAuthedClients"))
                    viewModel.reqAuthedClients();
                //环境变量 查询配置
                else if (TextUtils.equals(queue.peek(), "reqMode"))
                    viewModel.reqMode();
                //查询物联网卡号
                else if (TextUtils.equals(queue.peek(), "reqLinkInfo"))
                    viewModel.reqLinkInfo();
                //查询硬件版本信息
                else if (TextUtils.equals(queue.peek(), "initRomInfo"))
                    viewModel.initRomInfo();
                //查询预约计时功能
                else if (TextUtils.equals(queue.peek(), "reqTimer"))
                    viewModel.reqTimer();
                //订阅订单
                else if (TextUtils.equals(queue.peek(), "subOrder")) {
                    // isWait holds off the connector poll while order pages are being received.
                    viewModel.isWait = true;
                    Log.w("[订阅订单]", "subOrder: >>>>>> " + DateUtils.hhmmssDate());
                    //超时
                    if (System.currentTimeMillis() - reqOrderTime > 2 * 1000) {
                        Log.w("[订阅订单]", "subOrder: >>>>>>超时了 ");
                        Log.w("[订阅订单]", "subOrder: >>>>>>当前页码 " + viewModel.curPage);
                        Log.w("[订阅订单]", "subOrder: >>>>>>数量 " + viewModel.orderArrayList.size());
                        //判断是否需要再次请求
                        if (viewModel.orderArrayList.size() == viewModel.curPage * 11) {
                            viewModel.curPage++;
                            Log.w("[订阅订单]", "subOrder: >>>>>>订阅下一页 ");
                            viewModel.subOrCancelOrder(true, viewModel.startTime, viewModel.endTime);
                        } else {
                            // Removing subOrder and clearing isWait returns the loop to connector
                            // polling. computeOrder builds the list, and finishState marks it as
                            // fully loaded.
                            queue.poll();
                            viewModel.isWait = false;
                            Log.w("[订阅订单]", "没有更多了: >>>>>> ");
                            viewModel.computeOrder();
                            dismissLoading();
                            viewModel.finishState.set(true);
                        }
                    } else {
                        showLoading();
                    }
                }
                //轮询查询
                else if (!viewModel.isWait && (System.currentTimeMillis() - reqConnectorInfoTime) > 4000) {
                        Log.w("[轮询枪信息]", "run: >>>>>> " + DateUtils.hhmmssDate());
                        // Stamped before the request, so the next poll waits another 4 s whether
                        // or not a reply comes.
                        reqConnectorInfoTime = System.currentTimeMillis();
                        viewModel.reqConnectorInfo();
                }
                if (mHandler != null) {
                    // Reschedules itself every 300 ms. finish removes this runnable and nulls
                    // mHandler, which ends the loop.
                    mHandler.postDelayed(this, 300);
                }
            }


        };
        //连接成功回调
        LiveDataBus.get().with("notifyEvent", Boolean.class)
                .observe(this, aBoolean -> {
                    // A true value restarts the handshake. The reply to initConnectorInfo, matched
                    // by initConnectorInfoReq, is what leads on to time sync.
                    if (aBoolean) {
                        //socket 状态监听通知
                       viewModel.initConnectorInfo();
                    }
                });

        // The six asset animations are decoded once per activity. showDisplayStatus only changes
        // which one the center image shows.
        AssetStreamLoader circleChargingLoader = new AssetStreamLoader(this, "circle_charging.apng");
        circleChargingApng = new APNGDrawable(circleChargingLoader);
        AssetStreamLoader circleStandbyLoader = new AssetStreamLoader(this, "circle_standby.apng");
        circleStandbyApng = new APNGDrawable(circleStandbyLoader);
        AssetStreamLoader circleTimerLoader = new AssetStreamLoader(this, "circle_timer.apng");
        circleTimerApng = new APNGDrawable(circleTimerLoader);

        AssetStreamLoader verticalChargingLoader = new AssetStreamLoader(this, "vertical_charging.apng");
        verticalChargingApng = new APNGDrawable(verticalChargingLoader);
        AssetStreamLoader verticalStandbyLoader = new AssetStreamLoader(this, "vertical_standby.apng");
        verticalStandbyApng = new APNGDrawable(verticalStandbyLoader);
        AssetStreamLoader verticalTimerLoader = new AssetStreamLoader(this, "vertical_timer.apng");
        verticalTimerApng = new APNGDrawable(verticalTimerLoader);


        LinearLayoutCompat rbMode = findViewById(R.id.rb_mode);
        tvMode = findViewById(R.id.tv_mode);
        RadioButton rbRecord = findViewById(R.id.rb_record);
        RadioButton rbSetting = findViewById(R.id.rb_setting);
        // Each tab hides the other panel before showing its own. The setting tab clears both flags
        // and queues a settingInfo query, with no animation.
        rbMode.setOnClickListener(v -> {
            hideRecord();
            showMode();
        });
        rbRecord.setOnClickListener(v -> {
            hideMode();
            showRecord();
        });
        rbSetting.setOnClickListener(v -> {
            viewModel.checkRecord.set(false);
            viewModel.checkMode.set(false);
            queue.offer("settingInfo");
        });
        View layoutDetail = findViewById(R.id.layout_detail);
        View layoutRecord = findViewById(R.id.layout_record);
        View layoutMode = findViewById(R.id.layout_mode);
        llRecordContainer = layoutRecord.findViewById(R.id.ll_record_container);
        llModeContainer = layoutMode.findViewById(R.id.ll_mode_container);
        ivCenterState = layoutDetail.findViewById(R.id.iv_center_state);
        ivSmallState = layoutDetail.findViewById(R.id.iv_small_state);
        tvSmallState = layoutDetail.findViewById(R.id.tv_small_state);
        textSwitcherVolt = layoutDetail.findViewById(R.id.text_switcher_volt);
        textSwitcherElec = layoutDetail.findViewById(R.id.text_switcher_electricity);
        // Every view the switcher creates gets the same font, size, centering and color, so new
        // values keep the same look.
        textSwitcherVolt.setFactory(() -> {
            AppCompatTextView textView = new AppCompatTextView(DeviceDetailActivity.this);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Helvetica.ttf"));
            textView.setTextSize(25f);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#ff231815"));
            return textView;
        });
        textSwitcherElec.setFactory(() -> {
            AppCompatTextView textView = new AppCompatTextView(DeviceDetailActivity.this);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Helvetica.ttf"));
            textView.setTextSize(25f);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#ff231815"));
            return textView;
        });
        bottomDotVolt = layoutDetail.findViewById(R.id.bottom_indicator_volt);
        bottomDotElec = layoutDetail.findViewById(R.id.bottom_indicator_electricity);
        // Three dots, one for each phase shown by the rotating voltage and current text.
        bottomDotVolt.initViews(3, 15, 15);
        bottomDotElec.initViews(3, 15, 15);
        wvHour = layoutMode.findViewById(R.id.wheel_hour);
        // Both wheels start at index 0 of the view model's hour and minute lists. showCountTime
        // and toEnableTimer read the selected entries back as integers.
        wvHour.setData(viewModel.hourList, 0);
        wvMin = layoutMode.findViewById(R.id.wheel_min);
        wvMin.setData(viewModel.minList, 0);
        timerCircle = layoutMode.findViewById(R.id.timer_circle);
        //socket 状态监听通知
        LiveDataBus.get().with("socketConnect", ConnectEvent.class)
                .observe(this, connectEvent -> {
                    if (!connectEvent.isSuccess() && !viewModel.isBle) {
                        finish();
                    }
                });
        //监听连接蓝牙回调通知
        LiveDataBus.get().with("bleConnect", ConnectEvent.class)
                .observe(this, connectEvent -> {
                    if (!connectEvent.isSuccess() && viewModel.isBle) {
                        finish();
                    }
                });
        //监听设置电流
        LiveDataBus.get().with("EVENT_ELECTRICITY_SET", Integer.class)
                .observe(this, integer -> {
                    //发送设置电流
                    viewModel.reqSetCurrentAmp(integer);
                });
        LiveDataBus.get().with("EVENT_CHOOSE_DEVICE_IMG", Integer.class)
                .observe(this, integer -> {
                    UILog.w("监听 选择设备图片");
                    // The chosen option goes on to changeDeviceIcon, and the result observer below
                    // redraws the status.
                    viewModel.changeDeviceIcon(integer);
                });
        // Redraws with realStatus because the image option decides between round and vertical
        // artwork and their widths.
        viewModel.getChangeDeviceImgResult().observe(this, aBoolean -> {
            //改变静图
            showDisplayStatus(realStatus);
        });

        //同步时间
        LiveDataBus.get().with("syncTime", Integer.class)
                .observe(this, state -> {
                    // A failure (0) retries after 500 ms with no limit. A success hides loading
                    // and posts the loop only while reqConnectorInfoTime is still 0, so after the
                    // loop's first poll a later success does not post it again.
                    if (state == 0) {
                        UILog.w("同步时间结果 >>>> 失败");
                        if (mHandler != null) {
                            mHandler.postDelayed(() -> viewModel.reqSyncTime(), 500);
                        }
                    } else {
                        UILog.w("同步时间结果 >>>> 成功");
                        dismissLoading();
                        if (reqConnectorInfoTime == 0) {
                            //延迟开启轮询
                            if (mHandler != null) {
                                mHandler.postDelayed(queueReqRunnable, 300);
                            }
                        }
                    }
                });

        //设置信息通知
        LiveDataBus.get().with("settingInfo", Ocp.Setting.class)
                .observe(this, settingInfo -> {
                    UILog.e("UI : 设置信息 >>>> ");
                    // A null reply offers another settingInfo entry and leaves the current head in
                    // place. A real reply removes the head only when it is settingInfo, then
                    // unpacks the setting and queues the follow-up queries.
                    if (null != settingInfo) {
                        if (TextUtils.equals(queue.peek(), "settingInfo"))
                            queue.poll();
                        //设置电流值
                        if (settingInfo.getOutputCurrentValue() == 0) {
                            //8a 10a 16a 24a 32a
                            viewModel.electricity.set("8");
                        } else if (1 == settingInfo.getOutputCurrentValue()) {
                            // An index above 4 leaves the previous electricity label in place.
                            viewModel.electricity.set("10");
                        } else if (2 == settingInfo.getOutputCurrentValue()) {
                            viewModel.electricity.set("16");
                        } else if (3 == settingInfo.getOutputCurrentValue()) {
                            viewModel.electricity.set("24");
                        } else if (4 == settingInfo.getOutputCurrentValue()) {
                            viewModel.electricity.set("32");
                        }
                        UILog.e("UI : 设置信息 >>>> " + settingInfo.getOutputCurrentValue());
                        //接地检测
                        viewModel.noCheckPE.set(settingInfo.getNoCheckPe());
                        //授权充电
                        viewModel.authCharge = settingInfo.getAuthCharge();
                        //品牌
                        Log.w("[品牌]", "获取结果 >>>>> " + settingInfo.getVendor().toStringUtf8());
                        // The vendor field is a byte string and is decoded as UTF-8 text.
                        viewModel.vendor = settingInfo.getVendor().toStringUtf8();
                        //产品
                        Log.w("[产品]", "获取结果 >>>>> " + settingInfo.getProduct());
                        viewModel.product = settingInfo.getProduct();
                        //系列
                        Log.w("[系列]", "获取结果 >>>>> " + settingInfo.getModel());
                        viewModel.model = settingInfo.getModel();
                        // The full reply is kept alongside the unpacked fields.
                        viewModel.deviceSetting = settingInfo;
                        //获取无感状态
                        queue.offer("reqAuthedClients");
                        //iccid
                        if (TextUtils.isEmpty(viewModel.sim.get()))
                            queue.offer("reqLinkInfo");
                        //版本号
                        if (0 == Objects.requireNonNull(viewModel.curVersionCodeBig.get()) || 0 == Objects.requireNonNull(viewModel.curVersionCodeSmall.get())) {
                            // A zero in either version part counts as unknown, so ROM info is
                            // fetched. It is queued after reqAuthedClients and, when the SIM is
                            // still empty, after reqLinkInfo, and the loop sends them in that
                            // order.
                            queue.offer("initRomInfo");
                        }
                    } else {
                        queue.offer("settingInfo");
                    }
                });
        //环境变量通知
        LiveDataBus.get().with("envParams", Ocp.EnvParams.class)
                .observe(this, envParams -> {
                    // Any reply, null included, hides the loading indicator.
                    dismissLoading();
                    if (null != envParams) {
                        //充电模式 APP/插即用/定时充电/无感充电
                        if (TextUtils.equals(envParams.getKeyStr(), "charge_mode")) {
                            // Only a charge_mode reply removes a reqMode head. A value that fails
                            // to parse leaves chargeMode at 0, which sets no mode flag and makes
                            // showMode ask again on its next opening.
                            if (TextUtils.equals(queue.peek(), "reqMode"))
                                queue.poll();
                            //获取充电模式
                            int chargeMode = 0;
                            try {
                                chargeMode = Integer.parseInt(envParams.getValStr());
                            } catch (Exception e) {
                                Log.e("[充电模式]", "获取结果 >> : " + e);
                            }
                            viewModel.selectedChargeMode = chargeMode;
                            // initMode clears all four flags first, so modes 1 to 4 leave exactly
                            // one flag checked and mode 0 leaves none.
                            initMode();
                            if (1 == chargeMode) {
                                viewModel.isWait = false;
                                viewModel.checkAppMode.set(true);
                            } else if (2 == chargeMode) {
                                viewModel.isWait = false;
                                viewModel.checkPlugMode.set(true);
                            } else if (3 == chargeMode) {
                                // Timer mode keeps isWait true, which holds off connector polling
                                // until the timer reply clears it, and queues reqTimer to fetch
                                // the reservation.
                                viewModel.isWait = true;
                                viewModel.checkTimerMode.set(true);
                                //预约计时
                                queue.offer("reqTimer");
                            } else if (4 == chargeMode) {
                                viewModel.isWait = false;
                                viewModel.checkQuietMode.set(true);
                            }
                        } else if (TextUtils.equals(envParams.getKeyStr(), "timer")) {
                            // Only a timer reply removes a reqTimer head.
                            if (TextUtils.equals(queue.peek(), "reqTimer"))
                                queue.poll();
                            // The value is 'start,end' in epoch seconds. The countdown is restored
                            // only when both parts are non-empty and timer mode is still checked.
                            if (!TextUtils.isEmpty(envParams.getValStr())) {
                                Log.w("[预约计时]", "获取环境变量 包含预约时间 ");
                                viewModel.isWait = false;
                                String[] split = envParams.getValStr().split(",");
                                if (!TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                                    Log.w("[预约计时]", "获取环境变量 包含预约开始时间 "+split[0]+"  结束时间"+split[1]);
                                    int startTime = Integer.parseInt(split[0]);
                                    int endTime = Integer.parseInt(split[1]);
                                    if (Boolean.TRUE.equals(viewModel.checkTimerMode.get()))
                                        showTimerMode(startTime, endTime);
                                }
                            } else {
                                // An empty timer value means no reservation, so the device is
                                // switched back to APP mode 500 ms later.
                                Log.w("[预约计时]", "获取环境变量 没有预约时间 恢复APP操作模式");
                                viewModel.isWait = false;
                                //直接发送APP模式设置
                                if (mHandler != null)
                                    mHandler.postDelayed(() -> viewModel.setMode(1), 500);
                            }
                        }
                    } else {
                        // A null reply asks for the mode again after 1 s.
                        if (mHandler != null)
                            mHandler.postDelayed(() -> viewModel.reqMode(), 1000);
                    }
                });
        //设置环境参数 回调
        LiveDataBus.get().with("setEnv", Ocp.ActionResp.class)
                .observe(this, actionResp -> {
                    // Acks are matched to their request by sequence number: setModeReq for a mode
                    // change and setTimerReq for a timer write. A successful ack with any other
                    // number does nothing here.
                    if (actionResp.getErrnoValue() == 0) {
                        UILog.w("通知回调 ActionResp: SET_ENV  >>> 成功");
                        //选择充电模式
                        if (actionResp.getAckSeq() == viewModel.setModeReq) {
                            // A mode write can need follow-up writes, each 500 ms later and each
                            // answered in the setSetting observer. Leaving a checked quiet mode
                            // calls cancelQuiteMode first. Modes 1 and 3 need authCharge on, mode
                            // 2 needs it off, and mode 4 needs quiet mode set and then authCharge
                            // on. The flags change here only when no follow-up is needed.
                            UILog.w("通知回调 ActionResp: SET_ENV  >>> 选择充电模式 ");
                            //1 APP 2 插即用 3 定时 4 无感
                            if (viewModel.selectedChargeMode == 1) {
                                //取消无感
                                if (Boolean.TRUE.equals(viewModel.checkQuietMode.get())) {
                                    if (mHandler != null) {
                                        mHandler.postDelayed(() -> viewModel.cancelQuiteMode(true), 500);
                                    }
                                } else if (viewModel.authCharge) {
                                    dismissLoading();
                                    viewModel.checkAppMode.set(true);
                                    viewModel.checkPlugMode.set(false);
                                    viewModel.checkTimerMode.set(false);
                                    viewModel.checkQuietMode.set(false);
                                } else {
                                    if (mHandler != null)
                                        mHandler.postDelayed(() -> viewModel.reqSetAuthCharge(true), 500);
                                }
                            } else if (viewModel.selectedChargeMode == 2) {
                                //取消无感
                                if (Boolean.TRUE.equals(viewModel.checkQuietMode.get())) {
                                    if (mHandler != null)
                                        mHandler.postDelayed(() -> viewModel.cancelQuiteMode(false), 500);
                                } else if (viewModel.authCharge) {
                                    //取消授权充电
                                    if (mHandler != null)
                                        mHandler.postDelayed(() -> viewModel.reqSetAuthCharge(false), 500);
                                } else {
                                    dismissLoading();
                                    viewModel.checkAppMode.set(false);
                                    viewModel.checkPlugMode.set(true);
                                    viewModel.checkTimerMode.set(false);
                                    viewModel.checkQuietMode.set(false);
                                }
                            } else if (viewModel.selectedChargeMode == 3) {
                                //取消无感
                                if (Boolean.TRUE.equals(viewModel.checkQuietMode.get())) {
                                    if (mHandler != null)
                                        mHandler.postDelayed(() -> viewModel.cancelQuiteMode(true), 500);
                                } else if (viewModel.authCharge) {
                                    dismissLoading();
                                    viewModel.checkAppMode.set(false);
                                    viewModel.checkPlugMode.set(false);
                                    viewModel.checkTimerMode.set(true);
                                    viewModel.checkQuietMode.set(false);
                                } else {
                                    if (mHandler != null)
                                        mHandler.postDelayed(() -> viewModel.reqSetAuthCharge(true), 500);
                                }
                            } else if (viewModel.selectedChargeMode == 4) {
                                // For mode 4 the checked quiet flag decides the step: set but
                                // without authCharge enables authCharge next, and not yet set
                                // sends setQuiteMode.
                                if (Boolean.TRUE.equals(viewModel.checkQuietMode.get())) {
                                    if (viewModel.authCharge) {
                                        dismissLoading();
                                        viewModel.checkAppMode.set(false);
                                        viewModel.checkPlugMode.set(false);
                                        viewModel.checkTimerMode.set(false);
                                        viewModel.checkQuietMode.set(true);
                                    } else {
                                        if (mHandler != null)
                                            mHandler.postDelayed(() -> viewModel.reqSetAuthCharge(true), 500);
                                    }
                                } else {
                                    if (mHandler != null)
                                        mHandler.postDelayed(() -> viewModel.setQuiteMode(), 500);
                                }
                            }
                        }
                        //设置定时器
                        else if (actionResp.getAckSeq() == viewModel.setTimerReq) {
                            UILog.w("通知回调 ActionResp: SET_ENV  >>> 设置充电倒计时 ");
                            // With timer mode checked and no reservation enabled, a timer ack
                            // switches the device to APP mode after 500 ms and resets the
                            // countdown text and timer.
                            if (Boolean.TRUE.equals(viewModel.checkTimerMode.get()) && Boolean.FALSE.equals(viewModel.enableTimer.get())) {
                                //直接发送APP模式设置
                                if (mHandler != null)
                                    mHandler.postDelayed(() -> viewModel.setMode(1), 500);
                                viewModel.countDownTime.set("00:00:00");
                                if (countDownTimer != null)
                                    countDownTimer.cancel();
                            }
                        }
                    } else {
                        UILog.w("通知回调 ActionResp: SET_ENV  >>> 失败");
                        // Any non-zero errno shows the same failure toast, whichever request it
                        // answers.
                        XToastUtils.toast("操作失败");
                    }
                });
        //设置信息 回调
        LiveDataBus.get().with("setSetting", Ocp.ActionResp.class)
                .observe(this, actionResp -> {
                    // Every setting ack hides loading first, success or not.
                    dismissLoading();
                    if (actionResp.getErrnoValue() == 0) {
                        //开启授权充电
                        if (actionResp.getAckSeq() == viewModel.setAuthChargeReq) {
                            UILog.w("通知回调 ActionResp: SET_SETTING  >>>  开启 授权充电 ");
                            // The ack carries no value, so authCharge is toggled locally on each
                            // setAuthChargeReq ack, and the mode flags then follow
                            // selectedChargeMode.
                            viewModel.authCharge = !viewModel.authCharge;
                            if (viewModel.selectedChargeMode == 1) {
                                viewModel.checkAppMode.set(true);
                                viewModel.checkPlugMode.set(false);
                                viewModel.checkTimerMode.set(false);
                                viewModel.checkQuietMode.set(false);
                            } else if (viewModel.selectedChargeMode == 2) {
                                viewModel.checkAppMode.set(false);
                                viewModel.checkPlugMode.set(true);
                                viewModel.checkTimerMode.set(false);
                                viewModel.checkQuietMode.set(false);
                            } else if (viewModel.selectedChargeMode == 3) {
                                viewModel.checkAppMode.set(false);
                                viewModel.checkPlugMode.set(false);
                                viewModel.checkTimerMode.set(true);
                                viewModel.checkQuietMode.set(false);
                            } else if (viewModel.selectedChargeMode == 4) {
                                viewModel.checkAppMode.set(false);
                                viewModel.checkPlugMode.set(false);
                                viewModel.checkTimerMode.set(false);
                                viewModel.checkQuietMode.set(true);
                            }
                        } else if (actionResp.getAckSeq() == viewModel.setQuiteReq || actionResp.getAckSeq() == viewModel.cancelQuiteReq) {
                            if (viewModel.selectedChargeMode == 1) {
                                viewModel.checkAppMode.set(true);
                                viewModel.checkPlugMode.set(false);
                                viewModel.checkTimerMode.set(false);
                                viewModel.checkQuietMode.set(false);
                            } else if (viewModel.selectedChargeMode == 2) {
                                viewModel.checkAppMode.set(false);
                                viewModel.checkPlugMode.set(true);
                                viewModel.checkTimerMode.set(false);
                                viewModel.checkQuietMode.set(false);
                            } else if (viewModel.selectedChargeMode == 3) {
                                viewModel.checkAppMode.set(false);
                                viewModel.checkPlugMode.set(false);
                                viewModel.checkTimerMode.set(true);
                                viewModel.checkQuietMode.set(false);
                            } else if (viewModel.selectedChargeMode == 4) {
                                viewModel.checkAppMode.set(false);
                                viewModel.checkPlugMode.set(false);
                                viewModel.checkTimerMode.set(false);
                                viewModel.checkQuietMode.set(true);
                            }
                            if (mHandler != null) {
                                //重启设备
                                mHandler.postDelayed(() -> viewModel.reqRestart(),500);
                            }
                            new XPopup.Builder(this)
                                    .dismissOnTouchOutside(false)
                                    .asLoading("正在重启..")
                                    .show();
                        }
                        //设置电流
                        else if (actionResp.getAckSeq() == viewModel.setOutputCurrentReq) {
                            UILog.w("通知回调 ActionResp: SET_SETTING  >>>  设置电流 OK");
                            // Clearing isWait lets connector polling resume after the current
                            // write.
                            viewModel.isWait = false;
                        } else if (actionResp.getAckSeq() == viewModel.setPeReq) {
                            UILog.w("通知回调 ActionResp: SET_SETTING  >>>  设置接地设置 OK");
                            viewModel.isWait = false;
                            // The PE flag is flipped locally on the ack; a null flag becomes true.
                            viewModel.noCheckPE.set(!Boolean.TRUE.equals(viewModel.noCheckPE.get()));
                        }

                    } else {
                        UILog.w("通知回调 ActionResp: SET_SETTING  >>> 失败");
                    }
                });
        //枪信息订阅
        LiveDataBus.get().with("connectorInfo", Ocp.ActionResp.class)
                .observe(this, actionResp -> {
                    UILog.e("UI : 枪信息 >>>> ");
                    // A reply to the init request continues startup with time sync 200 ms later;
                    // any other reply clears isWait. The readings and status below are refreshed
                    // in both cases.
                    if (viewModel.initConnectorInfoReq == actionResp.getAckSeq()) {
                        //同步时间
                        if (mHandler!=null){
                            mHandler.postDelayed(() -> viewModel.reqSyncTime(), 200);
                        }
                    } else {
                        viewModel.isWait = false;
                    }
                    Ocp.ConnectorInfo connectorInfo = actionResp.getConnectorInfo();
                    showThreePhase(connectorInfo);
                    //功率
                    BigDecimal rawPower = new BigDecimal(String.valueOf(connectorInfo.getPower()));
                    BigDecimal powerDivisor = new BigDecimal("10000");
                    BigDecimal powerValue = rawPower.divide(powerDivisor, 1, RoundingMode.UP);
                    String power = powerValue.toPlainString();
                    viewModel.power.set(power);
                    //温度
                    String temperature = String.valueOf(connectorInfo.getTemperature());
                    // Temperature and CP are shown as the raw integers from the reply.
                    viewModel.temperature.set(temperature);
                    //CP
                    String cp = String.valueOf(connectorInfo.getCp());
                    viewModel.cp.set(cp);
                    //单次电量
                    BigDecimal rawElec = new BigDecimal(String.valueOf(connectorInfo.getTotalElec()));
                    BigDecimal elecDivisor = new BigDecimal("10000");
                    BigDecimal elecValue = rawElec.divide(elecDivisor, 1, RoundingMode.UP);
                    String singleElec = elecValue.toPlainString();
                    viewModel.singleElec.set(singleElec);
                    //设备状态
                    realStatus = connectorInfo.getStatusValue();
                    showDisplayStatus(connectorInfo.getStatusValue());
                    //最大输出电流
                    int maxOutputCurrentValue = connectorInfo.getMaxOutputCurrentValue();
                    // The reply carries an index, which showDisplayMaxAmp turns into an amp label.
                    showDisplayMaxAmp(maxOutputCurrentValue);
                });
        //启动充电
        LiveDataBus.get().with("rechargeStart", Boolean.class)
                .observe(this, aBoolean -> {
                    //定时充电
                    if (Boolean.TRUE.equals(viewModel.checkTimerMode.get())) {
                        // In timer mode with no reservation yet, a successful start that came from
                        // the reservation button begins the local countdown, and any other success
                        // only shows the starting state. When a reservation already runs, the
                        // starting state is shown whatever the result.
                        if (Boolean.FALSE.equals(viewModel.enableTimer.get())) {
                            if (aBoolean) {
                                if (isPlayClick) {
                                    showCountTime();
                                } else {
                                    showDisplayStatus(Constant.CONNECTOR_STATE_AUTHORIZE);
                                }
                            } else {
                                XToastUtils.toast("定时充电开启失败");
                            }
                        } else {
                            showDisplayStatus(Constant.CONNECTOR_STATE_AUTHORIZE);
                        }
                    } else {
                        // Outside timer mode, a success shows the starting state and then charging
                        // 2 s later, without waiting for the device to report it.
                        dismissLoading();
                        if (aBoolean) {
                            XToastUtils.toast("开启成功");
                            //20 启动中
                            showDisplayStatus(Constant.CONNECTOR_STATE_AUTHORIZE);
                            //开启 等待2s后显示充电中 21
                            mHandler.postDelayed(() -> {
                                showDisplayStatus(Constant.CONNECTOR_STATE_CHARGING);
                            }, 2000);
                            // An extra connector query is timed against the loop, which polls once
                            // more than 4 s pass after reqConnectorInfoTime. A gap under 1 s or
                            // from 4 to 5 s gets a query 2.5 s later, and 1 to 2 s gets one 1.5 s
                            // later (a 1.2 s gap queries 2.7 s after the last poll). A gap of 2 to
                            // 4 s, 0, or 5 s and more sends none. A time of 0, meaning the loop
                            // has not polled yet, skips all of this.
                            if (reqConnectorInfoTime != 0) {
                                //判断上一个询问枪信息任务的时间间隔
                                Log.w("[主动查询]", "上一个任务的时间>>>>>>> :  " + DateUtils.generateHHmmssTime(reqConnectorInfoTime));
                                long sinceLastQuery = System.currentTimeMillis() - reqConnectorInfoTime;
                                Log.w("[主动查询]", "任务的时间间隔>>>>>>> :  " + sinceLastQuery);
                                if (mHandler != null) {
                                    if (sinceLastQuery > 0 && sinceLastQuery < 1000) {
                                        Log.w("[主动查询]", ">>>>>>> :  查询枪信息");
                                        mHandler.postDelayed(() -> viewModel.reqConnectorInfo(), 2500);
                                    } else if (sinceLastQuery >= 1000 && sinceLastQuery < 2000) {
                                        mHandler.postDelayed(() -> viewModel.reqConnectorInfo(), 1500);
                                    } else if ((sinceLastQuery >= 2000 && sinceLastQuery < 3000)) {
                                        Log.w("[主动查询]", ">>>>>>> :  马上轮询了");
                                    } else if (sinceLastQuery >= 3000 && sinceLastQuery < 4000) {
                                        Log.w("[主动查询]", ">>>>>>> :  马上轮询了");
                                    } else if (sinceLastQuery >= 4000 && sinceLastQuery < 5000) {
                                        mHandler.postDelayed(() -> viewModel.reqConnectorInfo(), 2500);
                                    }
                                }
                            }
                        } else {
                            XToastUtils.toast("充电失败");
                        }
                    }
                });
        //停止充电
        LiveDataBus.get().with("rechargeStop", Boolean.class)
                .observe(this, aBoolean -> {
                    //定时充电
                    if (Boolean.TRUE.equals(viewModel.checkTimerMode.get())) {
                        // With a reservation running, a success resets the countdown and label,
                        // turns the reservation off and shows finished. It then queries connector
                        // info 300 ms later and cancels the device timer 1.5 s later. Without a
                        // reservation only the finished state is drawn.
                        if (Boolean.TRUE.equals(viewModel.enableTimer.get())) {
                            if (aBoolean) {
                                viewModel.countDownTime.set("00:00:00");
                                if (countDownTimer != null)
                                    countDownTimer.cancel();
                                tvMode.setText("定时充电");
                                viewModel.enableTimer.set(false);
                                showDisplayStatus(Constant.CONNECTOR_STATE_FINISH);
                                if (mHandler != null) {
                                    mHandler.postDelayed(() -> viewModel.reqConnectorInfo(), 300);
                                    //取消定时器
                                    mHandler.postDelayed(() -> viewModel.cancelTimer(), 1500);
                                }
                                XToastUtils.toast("定时充电取消成功");
                            } else {
                                XToastUtils.toast("定时充电取消失败");
                            }
                        } else {
                            //显示充电完成
                            showDisplayStatus(Constant.CONNECTOR_STATE_FINISH);
                        }
                    } else {
                        //开关通知
                        dismissLoading();
                        // Mirrors the start path: finished now, connected 2 s later, plus the same
                        // gap-based extra query.
                        if (aBoolean) {
                            XToastUtils.toast("停止成功");
                            //26 充电完成
                            showDisplayStatus(Constant.CONNECTOR_STATE_FINISH);
                            //等待2s后 显示已连接 11
                            mHandler.postDelayed(() -> {
                                showDisplayStatus(Constant.CONNECTOR_STATE_CONNECTED);
                            }, 2000);
                            //询问枪信息
                            if (reqConnectorInfoTime != 0) {
                                //判断上一个询问枪信息任务的时间间隔
                                Log.w("[主动查询]", "上一个任务的时间>>>>>>> :  " + DateUtils.generateHHmmssTime(reqConnectorInfoTime));
                                long sinceLastQuery = System.currentTimeMillis() - reqConnectorInfoTime;
                                Log.w("[主动查询]", "任务的时间间隔>>>>>>> :  " + sinceLastQuery);
                                if (mHandler != null) {
                                    if (sinceLastQuery > 0 && sinceLastQuery < 1000) {
                                        Log.w("[主动查询]", ">>>>>>> :  查询枪信息");
                                        mHandler.postDelayed(() -> viewModel.reqConnectorInfo(), 2500);
                                    } else if (sinceLastQuery >= 1000 && sinceLastQuery < 2000) {
                                        mHandler.postDelayed(() -> viewModel.reqConnectorInfo(), 1500);
                                    } else if ((sinceLastQuery >= 2000 && sinceLastQuery < 3000)) {
                                        Log.w("[主动查询]", ">>>>>>> :  马上轮询了");
                                    } else if (sinceLastQuery >= 3000 && sinceLastQuery < 4000) {
                                        Log.w("[主动查询]", ">>>>>>> :  马上轮询了");
                                    } else if (sinceLastQuery >= 4000 && sinceLastQuery < 5000) {
                                        mHandler.postDelayed(() -> viewModel.reqConnectorInfo(), 2500);
                                    }
                                }
                            }
                        } else {
                            XToastUtils.toast("停止失败");
                        }
                    }
                });
        //订阅订单回调
        LiveDataBus.get().with("subOrderList", Boolean.class).observe(this, aBoolean -> {
            // A false value rebuilds the order list 500 ms later; a true value is ignored.
            if (!aBoolean) {
                //计算订单
                if (mHandler != null) {
                    mHandler.postDelayed(this::reqOrderList, 500);
                }
            }
        });
        //推送订单通知
        LiveEventBus.get("pushOrderSummary", String.class)
                .observe(this, s -> {
                    // Each pushed summary arrives as JSON and is parsed with Gson. Stamping
                    // reqOrderTime pushes back the subOrder branch's 2 s completion check, so
                    // paging waits while pushes keep coming.
                    Ocp.OrderSummary orderSummary = new Gson().fromJson(s, Ocp.OrderSummary.class);
                    UILog.e("LiveEventBus : 推送订单简息 >>>> OrderId  " + orderSummary.getOrderId());
                    UILog.e("LiveEventBus : 推送订单简息 >>>> OrderState  " + orderSummary.getOrderState());
                    UILog.e("LiveEventBus : 推送订单简息 >>>> CreateTime  " + orderSummary.getCreateTime());
                    UILog.e("LiveEventBus : 推送订单简息 >>>> StopReason  " + orderSummary.getStopReason());
                    UILog.e("LiveEventBus : 推送订单简息 >>>> ChargeStartTime  " + orderSummary.getChargeStartTime());
                    UILog.e("LiveEventBus : 推送订单简息 >>>> ChargeEndTime  " + orderSummary.getChargeEndTime());
                    UILog.e("LiveEventBus : 推送订单简息 >>>> TotalElec  " + orderSummary.getTotalElec());
                    reqOrderTime = System.currentTimeMillis();
                    viewModel.saveOrderSummary(orderSummary);

                });
        //获取当前已认证的客户端列表 回调
        LiveDataBus.get().with("authedClients", Ocp.ClientsList.class)
                .observe(this, clientsList -> {
                    dismissLoading();
                    UILog.e("UI : 获取当前认证的客户端列表 >>>>  " + clientsList);
                    // A client counts only when its MAC is non-empty; null entries and blank MACs
                    // are skipped, so a list holding only those reports no authed clients. Finding
                    // one while mode 4 is selected also re-checks the quiet-mode flag.
                    if (null != clientsList && clientsList.getClientInfoList().size() > 0) {
                        //检测已认证客户端是否存在
                        int count = 0;
                        for (Ocp.ClientInfo clientInfo : clientsList.getClientInfoList()) {
                            UILog.e("UI : 获取当前认证的客户端列表 >>>>  " + (clientInfo == null));
                            if (clientInfo != null) {
                                //名称
                                UILog.e("UI : 获取当前认证的客户端列表 >>>>  " + (clientInfo.getClientName()));
                                //MAC
                                UILog.e("UI : 获取当前认证的客户端列表 >>>>  " + (clientInfo.getMac()));
                                if (!TextUtils.isEmpty(clientInfo.getMac())) {
                                    count++;
                                }
                            }
                        }
                        if (count == 0) {
                            viewModel.hasAuthedClients.set(false);
                        } else {
                            viewModel.hasAuthedClients.set(true);
                            //检测当前充电模式处于什么状态
                            if (viewModel.selectedChargeMode == 4) {
                                viewModel.checkAppMode.set(false);
                                viewModel.checkPlugMode.set(false);
                                viewModel.checkTimerMode.set(false);
                                viewModel.checkQuietMode.set(true);
                            }
                        }
                    } else {
                        viewModel.hasAuthedClients.set(false);
                    }
                    // The reqAuthedClients head is removed whatever the result, so a null list is
                    // not asked for again by the loop.
                    if (TextUtils.equals(queue.peek(), "reqAuthedClients"))
                        queue.poll();

                });
        //回复 Ping 回调
        LiveDataBus.get().with("ping", Boolean.class)
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        viewModel.reqPong();
                    }
                });
        //无感上桩成功通知
        LiveDataBus.get().with("hasAuthedClients", Boolean.class)
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        // Only a true value sets the flag; false leaves it as it was.
                        viewModel.hasAuthedClients.set(true);
                    }
                });

        //查询iccid回调
        LiveDataBus.get().with("linkInfo", Ocp.ActionResp.class)
                .observe(this, actionResp -> {
                    // The ICCID is shown and stored through updateSIM. While sim is non-empty,
                    // later settingInfo replies skip reqLinkInfo.
                    UILog.w("[网络连接信息] -->>>>  ICCID >>>> " + actionResp.getLinkInfo().getIccid());
                    //更新到视图
                    viewModel.sim.set(actionResp.getLinkInfo().getIccid());
                    viewModel.updateSIM(actionResp.getLinkInfo().getIccid());
                    if (TextUtils.equals(queue.peek(), "reqLinkInfo"))
                        queue.poll();
                });

        //获取硬件信息的回调
        LiveDataBus.get().with("romInfo", Ocp.ActionResp.class)
                .observe(this, actionResp -> {
                    UILog.w("[硬件详情] -->>>>  ⼤版号 >>>> " + actionResp.getRomInfo().getVersionCodeBig());
                    UILog.w("[硬件详情] -->>>>  ⼩版号 >>>> " + actionResp.getRomInfo().getVersionCodeSmall());
                    UILog.w("[硬件详情] -->>>>  rc检验 >>>> " + actionResp.getRomInfo().getCrc32());
                    //更新到视图
                    viewModel.curVersionCodeBig.set(actionResp.getRomInfo().getVersionCodeBig());
                    viewModel.curVersionCodeSmall.set(actionResp.getRomInfo().getVersionCodeSmall());
                    // A reply to the startup initRomInfoReq only fills in the version and removes
                    // its queue entry. A reply with any other sequence number goes on to
                    // checkRomPackage, whose result observer shows the outcome.
                    if (viewModel.initRomInfoReq != actionResp.getAckSeq()) {
                        //比较版本 提示结果
                        viewModel.checkRomPackage();
                    } else {
                        if (TextUtils.equals(queue.peek(), "initRomInfo"))
                            queue.poll();
                    }
                });
        //点击检测升级通知
        viewModel.getCheckRomResult().observe(this, s -> {
            // The version shows as 'big.small', e.g. 2 and 5 become '2.5'. An empty result means
            // no newer package; otherwise the text is appended to the current version, and
            // confirming sets isWait and starts the download.
            String curVer = viewModel.curVersionCodeBig.get() + "." + viewModel.curVersionCodeSmall.get();
            if (TextUtils.isEmpty(s)) {
                //无新版本
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.show();
                commonDialog.setTvTitle("检测到当前版本为" + curVer + ",已经是最新版本了");
            } else {
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.show();
                commonDialog.setTvTitle("检测到当前版本为" + curVer + "," + s);
                commonDialog.setOnConfirmClick(v -> {
                    viewModel.isWait = true;
                    //下载升级文件
                    viewModel.downloadRom();
                });
            }
        });
        viewModel.getDownloadRomResult().observe(this, s -> {
            // Any value other than 100 creates the OTA dialog once and shows the value as
            // progress. Exactly 100 takes the failure branch: it clears isWait, shows a failure
            // toast and closes the dialog.
            if (s != 100f) {
                if (null == otaDialog) {
                    otaDialog = new OTADialog(this);
                    otaDialog.show();
                }
                otaDialog.setProgressValue(s);
            } else {
                viewModel.isWait = false;
                XToastUtils.toast("升级失败");
                if (null != otaDialog) {
                    otaDialog.dismiss();
                    otaDialog = null;
                }
            }
        });
        //升级回调通知
        LiveDataBus.get().with("uploadRom", Boolean.class)
                .observe(this, aBoolean -> {
                    // When partReq equals the number of ROM parts, the upload is over: the dialog
                    // closes, isWait clears and the flag selects the success dialog or the failure
                    // toast.
                    if (viewModel.partReq == viewModel.romList.size()) {
                        if (null != otaDialog) {
                            otaDialog.dismiss();
                            otaDialog = null;
                        }
                        viewModel.isWait = false;
                        if (aBoolean) {
                            CommonDialog commonDialog = new CommonDialog(DeviceDetailActivity.this);
                            commonDialog.show();
                            commonDialog.setTvTitle("升级完成！需要断电重启生效，请手动重启");
                        } else {
                            XToastUtils.toast("升级失败");
                        }
                    } else {
                        //0.50~1
                        BigDecimal sentParts = new BigDecimal(String.valueOf(viewModel.partReq));
                        BigDecimal totalParts = new BigDecimal(viewModel.romList.size());
                        BigDecimal sentRatio = sentParts.divide(totalParts, 4, RoundingMode.UP);
                        float sentShare = sentRatio.floatValue();
                        float progressValue = 50f + (50f * sentShare);
                        Log.w("[升级进度]", "progress: >>>  " + progressValue);
                        otaDialog.setProgressValue(progressValue);
                        //递归发送后续包
                        viewModel.uploadRom(aBoolean);
                    }
                });
        //解除绑定回调通知
        viewModel.getUnbindDeviceResult().observe(this, aBoolean -> {
            // A successful unbind disconnects both transports.
            if (aBoolean) {
                BleManager.getInstance().disconnectAllDevice();
                WebSocketHandler.getInstance().close();
            }
        });
        // Builds the panel animations before any tab can call hideMode or hideRecord. The result
        // launcher is registered while still in onCreate, as registerForActivityResult must be
        // called before the activity starts.
        this.translateAnimation();
        this.setNameResultLauncher = this.createSetNameResultLauncher();
    }

    /**
     * Clears all four mode flags so the caller can set exactly one.
     */
    private void initMode() {
        viewModel.checkAppMode.set(false);
        viewModel.checkTimerMode.set(false);
        viewModel.checkPlugMode.set(false);
        viewModel.checkQuietMode.set(false);
    }

    /**
     * Show slides the panel up from one own height below to its place, hide slides it down by one
     * own height, and both take 200 ms.
     */
    private void translateAnimation() {
        //上移出现
        this.translateAniShow = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        this.translateAniShow.setRepeatMode(Animation.REVERSE);
        // 动画时长
        this.translateAniShow.setDuration(200);
        //下移消失
        this.translateAniHide = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        this.translateAniHide.setRepeatMode(Animation.REVERSE);
        // 动画时长
        this.translateAniHide.setDuration(200);
    }

    private void showMode() {
        UILog.w("点击模式>>> " + viewModel.checkMode.get());
        // selectedChargeMode 0 means the mode is not known yet, so settings and then the mode are
        // queued behind any pending entries.
        if (0 == viewModel.selectedChargeMode) {
            showLoading();
            queue.offer("settingInfo");
            queue.offer("reqMode");
        }
        viewModel.checkMode.set(true);
        viewModel.checkRecord.set(false);
        viewModel.checkSetting.set(false);
        UILog.w("模式是否显示>>> " + llModeContainer.getVisibility());
        // The slide-in runs only when the container is GONE, so a second tap on an open panel does
        // not replay it.
        if (View.GONE == llModeContainer.getVisibility()) {
            llModeContainer.startAnimation(translateAniShow);
        }
    }

    private void hideMode() {
        // The end listener goes on the shared hide animation after it starts and replaces any
        // listener hideRecord set. The flag cleared is therefore the one for the panel hidden
        // last.
        llModeContainer.startAnimation(translateAniHide);
        translateAniHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewModel.checkMode.set(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void showRecord() {
        UILog.w("点击记录>>> " + viewModel.checkRecord.get());
        // Orders are loaded only while the list is empty. Later openings show what is already
        // there and rely on load-more.
        if (viewModel.orderArrayList.size() == 0) {
            showLoading();
            reqOrderList();
        }
        viewModel.checkRecord.set(true);
        viewModel.checkMode.set(false);
        viewModel.checkSetting.set(false);
        UILog.w("记录是否显示>>> " + llRecordContainer.getVisibility());
        if (View.GONE == llRecordContainer.getVisibility()) {
            llRecordContainer.startAnimation(translateAniShow);
        }
    }

    //订单信息 跟据设备编号
    private void reqOrderList() {
        // Stored orders for this device number, newest first. With none stored, the last 365 days
        // (31536000 s) are subscribed and subOrder is queued so the loop pages them. With some
        // stored, computeOrder works from them and the device is not asked.
        List<DeviceOrder> orderList = DbManager.getDaoSession().getDeviceOrderDao().queryBuilder()
                .where(DeviceOrderDao.Properties.DeviceNumber.eq(viewModel.deviceNo.get()))
                .orderDesc(DeviceOrderDao.Properties.CreateTime)
                .list();
        if (0 == orderList.size()) {
            // Times here are epoch seconds held in an int.
            viewModel.endTime = (int) (System.currentTimeMillis() / 1000);
            //往前一年
            viewModel.startTime = viewModel.endTime - 31536000;
            Log.w("[订阅订单]", "空数据: startTime " + viewModel.startTime);
            Log.w("[订阅订单]", "空数据: endTime " + viewModel.endTime);
            viewModel.subOrCancelOrder(true, viewModel.startTime, viewModel.endTime);
            reqOrderTime = System.currentTimeMillis();
            queue.offer("subOrder");
        } else {
            viewModel.computeOrder();
        }
    }

    private void hideRecord() {
        // Here the listener is attached before the animation starts. Both panels share
        // translateAniHide, so only the listener set last fires.
        translateAniHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewModel.checkRecord.set(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llRecordContainer.startAnimation(translateAniHide);
    }

    private ActivityResultLauncher<Intent> createSetNameResultLauncher() {
        return this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), promptResult -> {
            // Only RESULT_OK with data and a non-empty 'deviceName' extra renames the device; a
            // cancel or a blank name leaves it unchanged.
            if (promptResult.getResultCode() == Activity.RESULT_OK && promptResult.getData() != null) {
                UILog.w("修改的设备名称>>>>> " + promptResult);
                String deviceName = promptResult.getData().getStringExtra("deviceName");
                if (!TextUtils.isEmpty(deviceName)) {
                    viewModel.changeDeviceName(deviceName);
                }
            }
        });
    }

    private void showThreePhase(Ocp.ConnectorInfo connectorInfo) {
        // Three-phase units rotate per-phase voltage and current through the text switchers, with
        // the dots tracking the index. Single-phase units hide the dots and show one fixed value
        // each. Voltage moves the point one place left (2205 becomes 220.5), and current is
        // divided by 1000 and rounded up to one decimal (16001 becomes 16.1).
        if (connectorInfo.hasThreePhase()) {
            List<String> voltList = new ArrayList<>();
            List<String> currentList = new ArrayList<>();
            //电压值除以 10
            BigDecimal aVoltage = new BigDecimal(String.valueOf(connectorInfo.getThreePhase().getAVoltage())).movePointLeft(1);
            BigDecimal bVoltage = new BigDecimal(String.valueOf(connectorInfo.getThreePhase().getBVoltage())).movePointLeft(1);
            BigDecimal cVoltage = new BigDecimal(String.valueOf(connectorInfo.getThreePhase().getCVoltage())).movePointLeft(1);
            String a = aVoltage.toPlainString();
            String b = bVoltage.toPlainString();
            String c = cVoltage.toPlainString();
            voltList.add(a);
            voltList.add(b);
            voltList.add(c);
            BigDecimal aCurrent = new BigDecimal(String.valueOf(connectorInfo.getThreePhase().getACurrent()));
            BigDecimal bCurrent = new BigDecimal(String.valueOf(connectorInfo.getThreePhase().getBCurrent()));
            BigDecimal cCurrent = new BigDecimal(String.valueOf(connectorInfo.getThreePhase().getCCurrent()));
            aCurrent = aCurrent.divide(new BigDecimal("1000"), 1, RoundingMode.UP);
            bCurrent = bCurrent.divide(new BigDecimal("1000"), 1, RoundingMode.UP);
            cCurrent = cCurrent.divide(new BigDecimal("1000"), 1, RoundingMode.UP);
            a = aCurrent.toPlainString();
            b = bCurrent.toPlainString();
            c = cCurrent.toPlainString();
            currentList.add(a);
            currentList.add(b);
            currentList.add(c);
            bottomDotVolt.setVisibility(View.VISIBLE);
            bottomDotElec.setVisibility(View.VISIBLE);
            // Each rotation object is created once with its dot listener. Later replies stop it,
            // swap in the new texts and restart it.
            if (null != textSwitcherAnimation1) {
                textSwitcherAnimation1.stop();
                textSwitcherAnimation1.setTexts(voltList);
                textSwitcherAnimation1.start();
            } else {
                textSwitcherAnimation1 = new TextSwitcherAnimation(textSwitcherVolt, voltList);
                textSwitcherAnimation1.setOnAnimationListener(index -> {
                    Log.w("[当前下标]", ">>>电压 >>>> : " + index);
                    bottomDotVolt.changePosition(index);
                });
                textSwitcherAnimation1.create();
            }

            if (null != textSwitcherAnimation2) {
                textSwitcherAnimation2.stop();
                textSwitcherAnimation2.setTexts(currentList);
                textSwitcherAnimation2.start();
            } else {
                textSwitcherAnimation2 = new TextSwitcherAnimation(textSwitcherElec, currentList);
                textSwitcherAnimation2.setOnAnimationListener(index -> {
                    Log.w("[当前下标]", ">>>>电流>>> : " + index);
                    bottomDotElec.changePosition(index);
                });
                textSwitcherAnimation2.create();
            }
        } else {
            // The dots are hidden because a single value has no phases to step through.
            bottomDotVolt.setVisibility(View.GONE);
            bottomDotElec.setVisibility(View.GONE);
            BigDecimal voltage = new BigDecimal(String.valueOf(connectorInfo.getVoltage())).movePointLeft(1);
            BigDecimal current = new BigDecimal(String.valueOf(connectorInfo.getCurrent()));
            current = current.divide(new BigDecimal("1000"), 1, RoundingMode.UP);
            textSwitcherVolt.setText(voltage.toPlainString());
            textSwitcherElec.setText(current.toPlainString());
        }
    }

    /**
     * Sets the small label and icon and the large center image for a status. The groups are
     * fault-like (unknown, unavailable, occupied), connected, starting or finished, charging,
     * reserved, and every other value as standby. deviceImg 1 or 3 picks round artwork and
     * anything else vertical. Static images are 145 dp wide when round and 100 dp when vertical,
     * while the animated ones are 145 dp either way.
     */
    private void showDisplayStatus(int statusValue) {
        UILog.w("设备状态值>>>>>> " + statusValue);
        //故障中
        if (Constant.CONNECTOR_STATE_UNKNOWN == statusValue || Constant.CONNECTOR_STATE_UNAVAILABLE == statusValue || Constant.CONNECTOR_STATE_OCCUPY == statusValue) {
            if (Constant.CONNECTOR_STATE_OCCUPY == statusValue) {
                tvSmallState.setText("占用中");
            } else {
                tvSmallState.setText("故障中");
            }
            tvSmallState.setTextColor(Color.parseColor("#FF8C8C8C"));
            ivSmallState.setImageResource(R.mipmap.ic_malfunction_status);
            ivSmallState.setColorFilter(Color.parseColor("#FFFF4444"));
            //显示图片
            if (1 == Objects.requireNonNull(viewModel.deviceImg.get()) || 3 == Objects.requireNonNull(viewModel.deviceImg.get())) {
                //圆形
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCenterState.getLayoutParams();
                layoutParams.width = DisplayUtils.dp2px(145f);
                ivCenterState.setLayoutParams(layoutParams);
                ivCenterState.setImageResource(R.mipmap.ic_circle_red);
            } else {
                //直插
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCenterState.getLayoutParams();
                layoutParams.width = DisplayUtils.dp2px(100f);
                ivCenterState.setLayoutParams(layoutParams);
                ivCenterState.setImageResource(R.mipmap.ic_vertical_red);
            }
            ivCenterState.setVisibility(View.VISIBLE);
        }
        //已连接
        else if (Constant.CONNECTOR_STATE_CONNECTED == statusValue) {
            tvSmallState.setText("已连接");
            tvSmallState.setTextColor(Color.parseColor("#FF44CA67"));
            ivSmallState.setImageResource(R.mipmap.ic_small_circle_blue);
            ivSmallState.setColorFilter(Color.parseColor("#FF44CA67"));
            if (1 == Objects.requireNonNull(viewModel.deviceImg.get()) || 3 == Objects.requireNonNull(viewModel.deviceImg.get())) {
                // The animated states set the drawable only when the decoder exists, and unlike
                // the static states they do not set the view visible.
                if (null != circleStandbyApng) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCenterState.getLayoutParams();
                    layoutParams.width = DisplayUtils.dp2px(145f);
                    ivCenterState.setLayoutParams(layoutParams);
                    ivCenterState.setImageDrawable(circleStandbyApng);
                }
            } else {
                if (null != verticalStandbyApng) {
                    //直插
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCenterState.getLayoutParams();
                    layoutParams.width = DisplayUtils.dp2px(145f);
                    ivCenterState.setLayoutParams(layoutParams);
                    ivCenterState.setImageDrawable(verticalStandbyApng);
                }
            }
        }
        //启动中 充电完成
        else if (Constant.CONNECTOR_STATE_AUTHORIZE == statusValue || Constant.CONNECTOR_STATE_FINISH == statusValue) {
            if (Constant.CONNECTOR_STATE_FINISH == statusValue) {
                tvSmallState.setText("充电完成");
            } else {
                tvSmallState.setText("启动中");
            }
            tvSmallState.setTextColor(Color.parseColor("#FF44CA67"));
            ivSmallState.setImageResource(R.mipmap.ic_small_circle_blue);
            ivSmallState.setColorFilter(Color.parseColor("#FF44CA67"));
            //设置静图
            if (1 == Objects.requireNonNull(viewModel.deviceImg.get()) || 3 == Objects.requireNonNull(viewModel.deviceImg.get())) {
                //圆形
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCenterState.getLayoutParams();
                layoutParams.width = DisplayUtils.dp2px(145f);
                ivCenterState.setLayoutParams(layoutParams);
                ivCenterState.setImageResource(R.mipmap.ic_circle_green);
            } else {
                //直插
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCenterState.getLayoutParams();
                layoutParams.width = DisplayUtils.dp2px(100f);
                ivCenterState.setLayoutParams(layoutParams);
                ivCenterState.setImageResource(R.mipmap.ic_vertical_green);
            }
            ivCenterState.setVisibility(View.VISIBLE);
        }
        //充电中
        else if (Constant.CONNECTOR_STATE_CHARGING == statusValue) {
            tvSmallState.setText("充电中");
            tvSmallState.setTextColor(Color.parseColor("#FF44CA67"));
            ivSmallState.setImageResource(R.mipmap.ic_small_flash_green);
            ivSmallState.setColorFilter(Color.parseColor("#FF44CA67"));
            //显示图片
            if (1 == Objects.requireNonNull(viewModel.deviceImg.get()) || 3 == Objects.requireNonNull(viewModel.deviceImg.get())) {
                //圆形
                if (null != circleChargingApng) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCenterState.getLayoutParams();
                    layoutParams.width = DisplayUtils.dp2px(145f);
                    ivCenterState.setLayoutParams(layoutParams);
                    ivCenterState.setImageDrawable(circleChargingApng);
                }
            } else {
                //直插
                if (null != verticalChargingApng) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCenterState.getLayoutParams();
                    layoutParams.width = DisplayUtils.dp2px(145f);
                    ivCenterState.setLayoutParams(layoutParams);
                    ivCenterState.setImageDrawable(verticalChargingApng);
                }
            }
        }
        //预约中
        else if (Constant.CONNECTOR_STATE_RESERVE == statusValue) {
            tvSmallState.setText("预约中");
            tvSmallState.setTextColor(Color.parseColor("#FF44CA67"));
            ivSmallState.setImageResource(R.mipmap.ic_small_timer_green);
            ivSmallState.setColorFilter(Color.parseColor("#FF44CA67"));
            //显示图片
            if (1 == Objects.requireNonNull(viewModel.deviceImg.get()) || 3 == Objects.requireNonNull(viewModel.deviceImg.get())) {
                //圆形
                if (null != circleTimerApng) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCenterState.getLayoutParams();
                    layoutParams.width = DisplayUtils.dp2px(145f);
                    ivCenterState.setLayoutParams(layoutParams);
                    ivCenterState.setImageDrawable(circleTimerApng);
                }
            } else {
                //直插
                if (null != verticalTimerApng) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCenterState.getLayoutParams();
                    layoutParams.width = DisplayUtils.dp2px(145f);
                    ivCenterState.setLayoutParams(layoutParams);
                    ivCenterState.setImageDrawable(verticalTimerApng);
                }
            }
        }
        //待机中
        else {
            // Every status not matched above, including available, lands here as standby.
            tvSmallState.setText("待机中");
            tvSmallState.setTextColor(Color.parseColor("#FF8C8C8C"));
            ivSmallState.setImageResource(R.mipmap.ic_small_circle_blue);
            ivSmallState.setColorFilter(Color.parseColor("#FF448DFF"));
            if (1 == Objects.requireNonNull(viewModel.deviceImg.get()) || 3 == Objects.requireNonNull(viewModel.deviceImg.get())) {
                //圆形
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCenterState.getLayoutParams();
                layoutParams.width = DisplayUtils.dp2px(145f);
                ivCenterState.setLayoutParams(layoutParams);
                ivCenterState.setImageResource(R.mipmap.ic_circle_blue);
            } else {
                //直插
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCenterState.getLayoutParams();
                layoutParams.width = DisplayUtils.dp2px(100f);
                ivCenterState.setLayoutParams(layoutParams);
                ivCenterState.setImageResource(R.mipmap.ic_vertical_blue);
            }
            ivCenterState.setVisibility(View.VISIBLE);
        }
    }

    private void showDisplayMaxAmp(int maxOutputCurrentValue) {
        // Maps the device's current index 0 to 6 to the amp labels 8 to 60; any other index leaves
        // maxAmp as it was.
        if (maxOutputCurrentValue == 0) {
            //8a 10a 16a 24a 32a
            viewModel.maxAmp.set("8");
        } else if (1 == maxOutputCurrentValue) {
            viewModel.maxAmp.set("10");
        } else if (2 == maxOutputCurrentValue) {
            viewModel.maxAmp.set("16");
        } else if (3 == maxOutputCurrentValue) {
            viewModel.maxAmp.set("24");
        } else if (4 == maxOutputCurrentValue) {
            viewModel.maxAmp.set("32");
        } else if (5 == maxOutputCurrentValue) {
            viewModel.maxAmp.set("40");
        } else if (6 == maxOutputCurrentValue) {
            viewModel.maxAmp.set("60");
        }
    }

    private void showTimerMode(int startTime, int endTime) {
        // Restores a reservation read from the device. Only a non-zero end time in the future, in
        // epoch seconds, turns the timer on; otherwise the countdown is reset and any running
        // timer cancelled.
        if (0 != endTime && endTime > (int) (System.currentTimeMillis() / 1000)) {
            viewModel.enableTimer.set(true);
            // Hour and minute show the whole reservation length, e.g. 5400 s gives 1 h 30 min.
            int duration = endTime - startTime;
            int min = (duration / 60) % 60;
            int hour = duration / (60 * 60);
            viewModel.timerHour.set(hour);
            viewModel.timerMinute.set(min);
            String displayHHmmDate = DateUtils.getDisplayHHmmDate(new Date(endTime * 1000L));
            viewModel.systemTime.set(displayHHmmDate);
            int totalLong = duration * 1000;
            //剩余进度百分比
            float progress = 100 - (100f / (totalLong)) * (System.currentTimeMillis() - startTime * 1000L);
            timerCircle.setMaxProgress(100f);
            timerCircle.setProgress(progress);
            // The ring is display-only here, with touch off and counter-clockwise with rounded
            // ends.
            timerCircle.enabledTouch(false);
            timerCircle.setClockwise(false);
            timerCircle.setRoundedCorner(true);
            timerCircle.setOnProgressbarChangeListener(new TimerCircle.OnProgressbarChangeListener() {
                @Override
                public void onProgressChanged(TimerCircle circle, float progress, boolean fromUser) {
                    // Reaching 0 clears the countdown text, turns the reservation off and cancels
                    // the timer.
                    if (0f == progress) {
                        viewModel.countDownTime.set("00:00:00");
                        viewModel.enableTimer.set(false);
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                    }
                }

                @Override
                public void onStartTracking(TimerCircle circle) {

                }

                @Override
                public void onStopTracking(TimerCircle circle) {

                }
            });
            // Animates from the remaining share to 0 over the milliseconds left, so the ring
            // reaches 0 at endTime.
            timerCircle.setProgressWithAnimation(0f, (int) (endTime * 1000L - System.currentTimeMillis()));
            // The ring and the countdown cover only the time left until the end, the countdown in
            // whole seconds.
            countDownTimer = new CountDownTimer((endTime - (int) (System.currentTimeMillis() / 1000)) * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick writes the remaining time to the view model and to the mode tab
                    // label; onFinish restores the label.
                    String time = DateUtils.generateHHmmssTime(millisUntilFinished);
                    viewModel.countDownTime.set(time);
                    tvMode.setText(time);
                }

                @Override
                public void onFinish() {
                    viewModel.countDownTime.set("00:00:00");
                    tvMode.setText("定时充电");
                }
            };
            countDownTimer.start();
        } else {
            viewModel.countDownTime.set("00:00:00");
            if (countDownTimer != null)
                countDownTimer.cancel();
            viewModel.enableTimer.set(false);
        }
    }

    /**
     * Starts a fresh reservation from the wheel selections after the device accepted it. For 2 h
     * 30 min, endTime is now + 9000 s, and the countdown and ring each run 9,000,000 ms from 100
     * to 0.
     */
    private void showCountTime() {
        showDisplayStatus(Constant.CONNECTOR_STATE_RESERVE);
        viewModel.enableTimer.set(true);
        int currentHour = Integer.parseInt(viewModel.hourList.get(wvHour.getCurrentPosition()));
        int currentMin = Integer.parseInt(viewModel.minList.get(wvMin.getCurrentPosition()));
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        int endTime = currentTime + currentHour * (60 * 60) + currentMin * 60;
        int totalLong = (currentHour * 60 * 60 + currentMin * 60) * 1000;
        viewModel.timerHour.set(currentHour);
        viewModel.timerMinute.set(currentMin);
        String displayHHmmDate = DateUtils.getDisplayHHmmDate(new Date(endTime * 1000L));
        viewModel.systemTime.set(displayHHmmDate);
        // endTime is handed to saveTimer before the ring and countdown start.
        viewModel.saveTimer(endTime);
        timerCircle.setProgress(100f);
        timerCircle.enabledTouch(false);
        timerCircle.setClockwise(false);
        timerCircle.setRoundedCorner(true);
        timerCircle.setProgressWithAnimation(0f, totalLong);
        timerCircle.setOnProgressbarChangeListener(new TimerCircle.OnProgressbarChangeListener() {
            @Override
            public void onProgressChanged(TimerCircle circle, float progress, boolean fromUser) {
                if (0f == progress) {
                    viewModel.countDownTime.set("00:00:00");
                    viewModel.enableTimer.set(false);
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                }
            }

            @Override
            public void onStartTracking(TimerCircle circle) {

            }

            @Override
            public void onStopTracking(TimerCircle circle) {

            }
        });
        countDownTimer = new CountDownTimer(totalLong, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = DateUtils.generateHHmmssTime(millisUntilFinished);
                viewModel.countDownTime.set(time);
                tvMode.setText(time);
            }

            @Override
            public void onFinish() {
                viewModel.countDownTime.set("00:00:00");
                tvMode.setText("定时充电");
            }
        };
        countDownTimer.start();
    }

    private void showGifImg(int status){}

    //开启无感充电确认
    private void showActivateQuietModeDialog() {
        // Quiet mode needs an authenticated client. With one, confirming shows loading and sends
        // mode 4, and the setEnv observer continues the flow. Without one, confirming opens
        // QuietModeSetActivity instead.
        CommonDialog commonDialog = new CommonDialog(DeviceDetailActivity.this);
        commonDialog.show();
        commonDialog.setTvTitle("开启此功能后即插即用和定时功能将不能使用并且需要重启设备，请确认是否打开？");
        commonDialog.setOnConfirmClick(v -> {
            if (Boolean.TRUE.equals(viewModel.hasAuthedClients.get())) {
                showLoading();
                viewModel.setMode(4);
            } else {
                QuietModeSetActivity.startAct(DeviceDetailActivity.this, viewModel.deviceNo.get(), viewModel.isBle);
            }
        });
    }

    @Override
    public void finish() {
        // super.finish runs first. The rest stops the loop and all delayed posts, nulls mHandler
        // so the checking callbacks skip posting, clears the socket credentials held by CommonUtil
        // and resets its request count to 1, then stops the ring, countdown and text rotation.
        super.finish();
        if (null != scheduledExecutor)
            scheduledExecutor.shutdown();
        if (null != mHandler) {
            mHandler.removeCallbacks(queueReqRunnable);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;

        }
        dismissLoading();
        CommonUtil.getInstance().setSocketAuthKey("");
        CommonUtil.getInstance().setSocketAuthToken("");
        CommonUtil.getInstance().setSocketScmToken("");
        CommonUtil.getInstance().setReqCount(1);
        if (timerCircle != null) {
            timerCircle.setProgress(0);
            timerCircle.requestLayout();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (textSwitcherAnimation1!=null) {
            textSwitcherAnimation1.stop();
        }
        if (textSwitcherAnimation2!=null) {
            textSwitcherAnimation2.stop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both modes. BLE closes the screen at once. The socket path only
        // closes the socket behind a loading indicator, and the screen is finished by the
        // socketConnect observer when it receives a failure event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewModel.isBle) {
                finish();
            } else {
                showLoading();
                WebSocketHandler.getInstance().close();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public float getSizeInDp() {
        // With CustomAdapt, layouts are scaled to a design size of 896 dp, measured on height
        // because isBaseOnWidth returns false.
        return 896f;
    }

    @Override
    public boolean isBaseOnWidth() {
        //控制屏幕适配的方向
        return false;
    }


    /**
     * Bound to the layout as the click variable; each public method handles one control.
     */
    public class ClickProxy {
        //返回
        public void toFinish() {
            // Same split as the back key: BLE finishes at once, and the socket path closes the
            // socket and waits.
            if (viewModel.isBle) {
                finish();
            } else {
                showLoading();
                WebSocketHandler.getInstance().close();
            }
        }

        //启动&停止
        public void toControlDevice() {
            //仅在可操作的状态下响应
            if (Constant.CONNECTOR_STATE_AVAILABLE == realStatus || Constant.CONNECTOR_STATE_CONNECTED == realStatus || Constant.CONNECTOR_STATE_AUTHORIZE == realStatus || Constant.CONNECTOR_STATE_CHARGING == realStatus || Constant.CONNECTOR_STATE_SUSPENDED_EVSE == realStatus || Constant.CONNECTOR_STATE_SUSPENDED_EV == realStatus || Constant.CONNECTOR_STATE_RESERVE == realStatus || Constant.CONNECTOR_STATE_SUSPEND == realStatus) {
                //没插枪
                if (Constant.CONNECTOR_STATE_AVAILABLE == realStatus) {
                    // Of the listed states, only available, charging, reserved and connected act
                    // here. The others in the list do nothing.
                    XToastUtils.toast("请插枪");
                } else if (Constant.CONNECTOR_STATE_CHARGING == realStatus) {
                    //调用停止
                    if (System.currentTimeMillis() - lastClickTime < 5000 || !TextUtils.isEmpty(queue.peek()))
                        return;
                    // Stop and start are ignored within 5 s of the last accepted tap, or while any
                    // query is still queued, so a tap cannot interleave with pending reads.
                    lastClickTime = System.currentTimeMillis();
                    viewModel.rechargeStop();
                } else if (Constant.CONNECTOR_STATE_RESERVE == realStatus) {
                    if (System.currentTimeMillis() - lastClickTime < 5000 || !TextUtils.isEmpty(queue.peek()))
                        return;
                    lastClickTime = System.currentTimeMillis();
                    viewModel.rechargeStop();
                } else if (Constant.CONNECTOR_STATE_CONNECTED == realStatus) {
                    if (System.currentTimeMillis() - lastClickTime < 5000 || !TextUtils.isEmpty(queue.peek()))
                        return;
                    lastClickTime = System.currentTimeMillis();
                    // Cleared so that a start sent from here is not treated as a reservation by
                    // the rechargeStart observer.
                    isPlayClick = false;
                    viewModel.rechargeStart();
                }
            }
        }

        //关闭模式
        public void toCloseMode() {
            hideMode();
        }

        //关闭记录
        public void toCloseRecord() {
            hideRecord();
        }

        //关闭设置
        public void toCloseSetting() {
            viewModel.checkRecord.set(false);
            viewModel.checkMode.set(false);
            viewModel.checkSetting.set(false);
        }

        //预约充电
        public void toEnableTimer() {
            UILog.w("点击预约充电>>>>" + (Boolean.FALSE.equals(viewModel.enableTimer.get()) ? "开启" : "取消"));
            // Set first so that the rechargeStart observer starts the local countdown when the
            // schedule succeeds.
            isPlayClick = true;
            if (Boolean.FALSE.equals(viewModel.enableTimer.get())) {
                //充电中
                if (Constant.CONNECTOR_STATE_CHARGING == realStatus) {
                    XToastUtils.toast("请先结束充电");
                }
                //已连接
                else if (Constant.CONNECTOR_STATE_CONNECTED == realStatus) {
                    // With a connected gun the end time is now plus the wheel time, e.g. 1 h 15
                    // min adds 4500 s. Charging asks the user to stop first, and other states do
                    // nothing.
                    int currentHour = Integer.parseInt(viewModel.hourList.get(wvHour.getCurrentPosition()));
                    int currentMin = Integer.parseInt(viewModel.minList.get(wvMin.getCurrentPosition()));
                    int currentTime = (int) (System.currentTimeMillis() / 1000);
                    int endTime = currentTime + currentHour * (60 * 60) + currentMin * 60;
                    UILog.w("预约时间 >>>>>> " + DateUtils.longToDate(endTime * 1000L, "yyyy-MM-dd HH:mm"));
                    viewModel.rechargeSchedule(endTime);
                }
            } else {
                //预约中
                if (Constant.CONNECTOR_STATE_RESERVE == realStatus) {
                    viewModel.rechargeStop();
                }
            }
        }

        //模式切换
        public void switchChargeMode(int mode) {
            // Modes are 1 APP, 2 plug-and-charge, 3 timer and 4 quiet. Leaving timer mode is
            // refused while a reservation runs, and leaving quiet mode asks for confirmation
            // because it restarts the device. Choosing the mode already checked sends nothing. The
            // loading shown before each send is dismissed by the setEnv or setSetting observers.
            if (1 == mode) {
                if (Boolean.TRUE.equals(viewModel.checkTimerMode.get())) {
                    if (Boolean.TRUE.equals(viewModel.enableTimer.get())) {
                        XToastUtils.toast("请先取消预约充电");
                    } else {
                        showLoading();
                        viewModel.setMode(1);
                    }
                } else if (Boolean.TRUE.equals(viewModel.checkQuietMode.get())) {
                    CommonDialog commonDialog = new CommonDialog(DeviceDetailActivity.this);
                    commonDialog.show();
                    commonDialog.setTvTitle("关闭无感充电功能需要重启设备，是否确认关闭？");
                    commonDialog.setOnConfirmClick(v -> {
                        showLoading();
                        viewModel.setMode(1);
                    });
                } else {
                    if (Boolean.FALSE.equals(viewModel.checkAppMode.get())) {
                        showLoading();
                        viewModel.setMode(1);
                    }
                }
            } else if (2 == mode) {
                if (Boolean.TRUE.equals(viewModel.checkTimerMode.get())) {
                    if (Boolean.TRUE.equals(viewModel.enableTimer.get())) {
                        XToastUtils.toast("请先取消预约充电");
                    } else {

                        showLoading();
                        viewModel.setMode(2);
                    }
                } else if (Boolean.TRUE.equals(viewModel.checkQuietMode.get())) {
                    CommonDialog commonDialog = new CommonDialog(DeviceDetailActivity.this);
                    commonDialog.show();
                    commonDialog.setTvTitle("关闭无感充电功能需要重启设备，是否确认关闭？");
                    commonDialog.setOnConfirmClick(v -> {
                        showLoading();
                        viewModel.setMode(2);
                    });
                } else {
                    if (Boolean.FALSE.equals(viewModel.checkPlugMode.get())) {
                        showLoading();
                        viewModel.setMode(2);
                    }
                }
            } else if (3 == mode) {
                // Timer mode can be entered from any mode but quiet without confirmation. From
                // quiet mode the restart dialog comes first, and if timer mode is already checked
                // nothing happens.
                if (Boolean.FALSE.equals(viewModel.checkTimerMode.get()) && !Boolean.TRUE.equals(viewModel.checkQuietMode.get())) {
                    showLoading();
                    viewModel.setMode(3);
                } else if (Boolean.TRUE.equals(viewModel.checkQuietMode.get())) {
                    CommonDialog commonDialog = new CommonDialog(DeviceDetailActivity.this);
                    commonDialog.show();
                    commonDialog.setTvTitle("关闭无感充电功能需要重启设备，是否确认关闭？");
                    commonDialog.setOnConfirmClick(v -> {
                        showLoading();
                        viewModel.setMode(3);
                    });
                }
            } else if (4 == mode) {
                // Entering quiet mode from timer mode also needs the reservation cancelled first.
                // Nothing happens when quiet mode is already checked.
                if (Boolean.FALSE.equals(viewModel.checkQuietMode.get())) {
                    if (Boolean.TRUE.equals(viewModel.checkTimerMode.get())) {
                        if (Boolean.TRUE.equals(viewModel.enableTimer.get())) {
                            XToastUtils.toast("请先取消预约充电");
                        } else {
                            showActivateQuietModeDialog();
                        }
                    } else {
                        showActivateQuietModeDialog();
                    }
                }
            }
        }

        public void toChangeIcon() {
            // The dialog object is reused. Each opening passes the current image option as
            // 'selectedOption', so deviceImg must be non-null.
            if (null == mChooseDialog) {
                mChooseDialog = new ChooseDeviceImgDialog();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("selectedOption", Objects.requireNonNull(viewModel.deviceImg.get()));
            mChooseDialog.setArguments(bundle);
            mChooseDialog.show(getSupportFragmentManager(), "chooseDeviceImg");
        }

        public void toCheckSIM() {
        }

        public void toElectricitySet() {
            // Opens the option picker built with argument 1 under the ElectricitySetDialog tag.
            new BottomOptionPickerDialog(1).show(getSupportFragmentManager(), "ElectricitySetDialog");
        }

        public void toQuietSet() {
            // Opens quiet-mode setup for this device number and transport.
            QuietModeSetActivity.startAct(DeviceDetailActivity.this, viewModel.deviceNo.get(), viewModel.isBle);
        }

        public void toSwitchPE() {
            UILog.w("开关 接地设置 >>>>> " + viewModel.noCheckPE.get());
            // The dialog swaps its button labels: the 'sure' slot reads cancel in grey, and the
            // 'cancel' slot reads confirm in green. reqSetPE therefore runs from the cancel-click
            // listener, that is, from the green confirm button.
            CommonDialog commonDialog = new CommonDialog(DeviceDetailActivity.this);
            commonDialog.show();
            commonDialog.setTvTitle("需要断电重启生效，设置后请手动重启，取消接地检测将会失去漏电保护功能，请慎重选择，如发生意外情况我方概不负责");
            commonDialog.setSureText("取消");
            commonDialog.setSureTextColor(Color.parseColor("#FF8C8C8C"));
            commonDialog.setCancelText("确定");
            commonDialog.setCancelTextColor(Color.parseColor("#FF44CA67"));
            commonDialog.setOnCancelClick(v -> {
                viewModel.reqSetPE();
            });
        }

        public void toDeviceName() {
            Intent intent = new Intent(DeviceDetailActivity.this, DeviceNameSetActivity.class);
            // The current name is passed in, and the reply comes back through
            // setNameResultLauncher.
            intent.putExtra("deviceName", viewModel.deviceName.get());
            setNameResultLauncher.launch(intent);
        }

        public void toDeviceNumber() {

        }

        public void toCheckVersion() {
            // A zero in either version part means the version is unknown, so it is requested first
            // and the romInfo observer continues the check. Otherwise the package is compared
            // directly.
            if (0 == Objects.requireNonNull(viewModel.curVersionCodeBig.get()) || 0 == Objects.requireNonNull(viewModel.curVersionCodeSmall.get())) {
                viewModel.reqRomInfo();
            } else {
                viewModel.checkRomPackage();
            }
        }

        public void toUnbind() {
            CommonDialog commonDialog = new CommonDialog(DeviceDetailActivity.this);
            commonDialog.show();
            commonDialog.setTvTitle("确定要解除此台设备的绑定吗？");
            // Confirming shows loading and unbinds; the result observer in onCreate disconnects
            // both transports on success.
            commonDialog.setOnConfirmClick(v -> {
                showLoading();
                viewModel.unbindDevice();
            });
        }
    }

    public class LoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            //查询数据库是否包含此设备号
            List<DeviceOrder> orderList = DbManager.getDaoSession().getDeviceOrderDao().queryBuilder()
                    .where(DeviceOrderDao.Properties.DeviceNumber.eq(viewModel.deviceNo.get()))
                    .orderDesc(DeviceOrderDao.Properties.CreateTime)
                    .list();
            // The range always ends now, in epoch seconds.
            viewModel.endTime = (int) (System.currentTimeMillis() / 1000);
            // The newest stored order's createTime, in seconds, is the start of the range (none
            // stored: a year back, as reqOrderList asks).
            viewModel.startTime = orderList.isEmpty() ? viewModel.endTime - 31536000 : (int) orderList.get(0).getCreateTime();
            Log.w("[订阅订单]", "有数据: startTime " + viewModel.startTime);
            Log.w("[订阅订单]", "有数据: endTime   " + viewModel.endTime);
            // Subscribes only when the range is over 5 minutes (300 s). A newest stored order 200
            // s old reports no more data, while one an hour old subscribes for that hour and
            // queues subOrder for paging.
            if (viewModel.endTime - viewModel.startTime > 5 * 60) {
                viewModel.subOrCancelOrder(true, viewModel.startTime, viewModel.endTime);
                reqOrderTime = System.currentTimeMillis();
                queue.offer("subOrder");
            } else {
                //没有更多了
                viewModel.finishState.set(true);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
    }
}
