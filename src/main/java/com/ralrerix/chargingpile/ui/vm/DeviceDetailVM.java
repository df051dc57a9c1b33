package com.ralrerix.chargingpile.ui.vm;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.Observable;

import com.ralrerix.chargingpile.data.api.BaseCallBack;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.data.bean.DeviceOrder;
import com.ralrerix.chargingpile.data.bean.DeviceRecord;
import com.ralrerix.chargingpile.greenDao.DbManager;
import com.ralrerix.chargingpile.greenDao.DeviceOrderDao;
import com.ralrerix.chargingpile.ocp.CommonUtil;
import com.ralrerix.chargingpile.ocp.CustomBleWriteCallback;
import com.ralrerix.chargingpile.ocp.Ocp;
import com.ralrerix.chargingpile.ocp.WebSocketHandler;
import com.clj.fastble.BleManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;
import com.kunminx.architecture.utils.DateUtils;
import com.xuexiang.xui.logs.UILog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 设备详情: the device screen's state and every request it sends to the pile. Each request takes
 * the next number of CommonUtil's shared counter as its seq and goes over BLE (encrypted with the
 * BLE token) or the socket (addressed to deviceNo), as isBle says; the *Req fields keep the seq of
 * the requests whose answers the screen tells apart.
 */
public class DeviceDetailVM extends BaseViewModel {

    /**
     * Bytes of ROM per UPLOAD_ROM request.
     */
    private static final int ROM_PART_SIZE = 512;
    /**
     * 8/10/16/24/32 A, the order of Ocp.CurrentLevel and of the picker.
     */
    private static final List<String> AMP_LIST = Arrays.asList("8", "10", "16", "24", "32");

    public int deviceId;
    public boolean isBle = true;
    /**
     * True while an answer is awaited that the 4 s connector poll must not interleave with.
     */
    public boolean isWait;
    public boolean authCharge;
    public String vendor;
    public String product;
    public String model;
    /**
     * The last GET_SETTING answer; SET_SETTING sends it back with one change.
     */
    public Ocp.Setting deviceSetting;
    /**
     * 0 unknown, 1 APP, 2 即插即用, 3 定时, 4 无感.
     */
    public int selectedChargeMode;

    public int setModeReq, setTimerReq, setAuthChargeReq, setQuiteReq, cancelQuiteReq,
            setOutputCurrentReq, setPeReq, initConnectorInfoReq, initRomInfoReq;

    public final List<String> hourList = new ArrayList<>();
    public final List<String> minList = new ArrayList<>();

    /**
     * Order subscription: page (from 1), the range in epoch s, and the orders pushed since page 1.
     */
    public int curPage = 1, startTime, endTime;
    public final List<Ocp.OrderSummary> orderArrayList = new ArrayList<>();

    /**
     * The new ROM in parts; partReq is the number of parts sent.
     */
    public final List<byte[]> romList = new ArrayList<>();
    public int partReq;
    private String romUrl;
    private int romVersionBig, romVersionSmall, romCrc32, romSize;

    public final State<String> deviceName = new State<>("");
    public final State<String> deviceNo = new State<>("");
    public final State<String> electricity = new State<>("");
    public final State<String> maxAmp = new State<>("");
    public final State<String> power = new State<>("");
    public final State<String> temperature = new State<>("");
    public final State<String> cp = new State<>("");
    public final State<String> singleElec = new State<>("");
    public final State<String> sim = new State<>("");
    public final State<String> version = new State<>("");
    public final State<String> countDownTime = new State<>("00:00:00");
    public final State<String> systemTime = new State<>("");
    public final State<String> monthElec = new State<>("0");
    public final State<String> weekElec = new State<>("0");
    public final State<String> totalElec = new State<>("0");

    public final State<Boolean> checkAppMode = new State<>(false);
    public final State<Boolean> checkPlugMode = new State<>(false);
    public final State<Boolean> checkTimerMode = new State<>(false);
    public final State<Boolean> checkQuietMode = new State<>(false);
    public final State<Boolean> checkMode = new State<>(false);
    public final State<Boolean> checkRecord = new State<>(false);
    public final State<Boolean> checkSetting = new State<>(false);
    public final State<Boolean> enableTimer = new State<>(false);
    public final State<Boolean> noCheckPE = new State<>(false);
    public final State<Boolean> hasAuthedClients = new State<>(false);
    public final State<Boolean> finishState = new State<>(false);

    public final State<Integer> deviceImg = new State<>(1);
    public final State<Integer> curVersionCodeBig = new State<>(0);
    public final State<Integer> curVersionCodeSmall = new State<>(0);
    public final State<Integer> timerHour = new State<>(0);
    public final State<Integer> timerMinute = new State<>(0);

    public final State<List<DeviceRecord>> recordList = new State<>(new ArrayList<>());

    private final MutableResult<Boolean> changeDeviceImgResult = new MutableResult<>();
    private final MutableResult<Boolean> unbindDeviceResult = new MutableResult<>();
    private final MutableResult<String> checkRomResult = new MutableResult<>();
    private final MutableResult<Float> downloadRomResult = new MutableResult<>();

    public DeviceDetailVM() {
        for (int i = 0; i < 24; i++) {
            hourList.add(String.format(Locale.getDefault(), "%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            minList.add(String.format(Locale.getDefault(), "%02d", i));
        }
        // version follows the two version codes, e.g. 1 and 3 give "1.3".
        Observable.OnPropertyChangedCallback toVersion = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                version.set(curVersionCodeBig.get() + "." + curVersionCodeSmall.get());
            }
        };
        curVersionCodeBig.addOnPropertyChangedCallback(toVersion);
        curVersionCodeSmall.addOnPropertyChangedCallback(toVersion);
    }

    public Result<Boolean> getChangeDeviceImgResult() {
        return changeDeviceImgResult;
    }

    public Result<Boolean> getUnbindDeviceResult() {
        return unbindDeviceResult;
    }

    /**
     * "" when there is no newer ROM, otherwise the text asking to upgrade.
     */
    public Result<String> getCheckRomResult() {
        return checkRomResult;
    }

    /**
     * Download progress 0..50; 100 means the upgrade failed.
     */
    public Result<Float> getDownloadRomResult() {
        return downloadRomResult;
    }

    /**
     * Sets the next seq and the token, and sends over the current transport.
     */
    private int send(Ocp.ActionRequest.Builder reqBuilder) {
        int seq = CommonUtil.getInstance().getReqCount() + 1;
        CommonUtil.getInstance().setReqCount(seq);
        reqBuilder.setSeq(seq);
        if (isBle) {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getBleAuthToken()).build();
            BleManager.getInstance().write(CommonUtil.getInstance().encryptBleData(request.toByteArray()), true, CustomBleWriteCallback.getInstance());
        } else {
            Ocp.ActionRequest request = reqBuilder.setToken(CommonUtil.getInstance().getSocketAuthToken()).build();
            WebSocketHandler.getInstance().send(request.toByteArray(), deviceNo.get());
        }
        return seq;
    }

    private int send(Ocp.Action action) {
        return send(Ocp.ActionRequest.newBuilder().setAction(action));
    }

    //查询枪信息 (首次, 应答后同步时间)
    public void initConnectorInfo() {
        initConnectorInfoReq = send(Ocp.Action.QUERY_CONNECTER_INFO);
    }

    //查询枪信息
    public void reqConnectorInfo() {
        send(Ocp.Action.QUERY_CONNECTER_INFO);
    }

    //同步时间
    public void reqSyncTime() {
        send(Ocp.ActionRequest.newBuilder().setAction(Ocp.Action.SYNC_TIME)
                .setUnixTime((int) (System.currentTimeMillis() / 1000)));
    }

    //获取设备设置
    public void reqSettingInfo() {
        send(Ocp.Action.GET_SETTING);
    }

    //获取已认证的客户端列表
    public void reqAuthedClients() {
        send(Ocp.Action.GET_AUTHED_CLIENTS);
    }

    private int reqEnv(String key, String value) {
        Ocp.EnvParams.Builder env = Ocp.EnvParams.newBuilder().setKeyStr(key);
        if (value != null) {
            env.setValStr(value);
        }
        return send(Ocp.ActionRequest.newBuilder()
                .setAction(value == null ? Ocp.Action.GET_ENV : Ocp.Action.SET_ENV)
                .setEnvParams(env));
    }

    //查询充电模式
    public void reqMode() {
        reqEnv("charge_mode", null);
    }

    /**
     * Writes charge_mode (1 APP, 2 即插即用, 3 定时, 4 无感); the answer's handling reads
     * selectedChargeMode to chain the settings the mode needs.
     */
    public void setMode(int mode) {
        selectedChargeMode = mode;
        setModeReq = reqEnv("charge_mode", String.valueOf(mode));
    }

    //查询预约计时
    public void reqTimer() {
        reqEnv("timer", null);
    }

    /**
     * Stores the running schedule as "start,end" (epoch s), start being now.
     */
    public void saveTimer(int end) {
        setTimerReq = reqEnv("timer", (System.currentTimeMillis() / 1000) + "," + end);
    }

    public void cancelTimer() {
        setTimerReq = reqEnv("timer", "");
    }

    //查询物联网卡号
    public void reqLinkInfo() {
        send(Ocp.Action.QUERY_LINK_INFO);
    }

    //查询硬件版本 (首次)
    public void initRomInfo() {
        initRomInfoReq = send(Ocp.Action.QUERY_ROM_INFO);
    }

    //查询硬件版本 (检测升级)
    public void reqRomInfo() {
        send(Ocp.Action.QUERY_ROM_INFO);
    }

    /**
     * Asks the backend for a ROM newer than the current version. The answer's data is
     * {"version":"big.small","url":...}; no data, or no url, means there is none.
     */
    public void checkRomPackage() {
        DataRepository.instance().getRomPackage(vendor, product, model, version.get(), new BaseCallBack<JsonElement>() {
            @Override
            protected void onSuccess(JsonElement data) {
                if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("url")) {
                    checkRomResult.postValue("");
                    return;
                }
                JsonObject rom = data.getAsJsonObject();
                String newVersion = rom.get("version").getAsString();
                String[] split = newVersion.split("\\.");
                romVersionBig = Integer.parseInt(split[0]);
                romVersionSmall = split.length > 1 ? Integer.parseInt(split[1]) : 0;
                romUrl = rom.get("url").getAsString();
                checkRomResult.postValue("发现新版本v" + newVersion + ",是否升级?");
            }
        });
    }

    /**
     * Downloads the ROM found by checkRomPackage (progress 0..50), cuts it into parts and sends the
     * first one; each ack sends the next through uploadRom.
     */
    public void downloadRom() {
        downloadRomResult.postValue(0f);
        new OkHttpClient().newCall(new Request.Builder().url(romUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UILog.e("[固件下载] 失败 " + e);
                downloadRomResult.postValue(100f);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    downloadRomResult.postValue(100f);
                    return;
                }
                long length = body.contentLength();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = body.byteStream()) {
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        if (length > 0) {
                            downloadRomResult.postValue(50f * out.size() / length);
                        }
                    }
                }
                byte[] rom = out.toByteArray();
                if (rom.length == 0) {
                    downloadRomResult.postValue(100f);
                    return;
                }
                CRC32 crc32 = new CRC32();
                crc32.update(rom);
                romCrc32 = (int) crc32.getValue();
                romSize = rom.length;
                romList.clear();
                for (int offset = 0; offset < rom.length; offset += ROM_PART_SIZE) {
                    romList.add(Arrays.copyOfRange(rom, offset, Math.min(rom.length, offset + ROM_PART_SIZE)));
                }
                partReq = 0;
                downloadRomResult.postValue(50f);
                new Handler(Looper.getMainLooper()).post(() -> uploadRom(true));
            }
        });
    }

    /**
     * Sends the next ROM part when the last one was acknowledged; a refused part ends the upgrade.
     */
    public void uploadRom(boolean lastOk) {
        if (!lastOk || partReq >= romList.size()) {
            downloadRomResult.postValue(100f);
            return;
        }
        byte[] part = romList.get(partReq);
        Ocp.RomPart romPart = Ocp.RomPart.newBuilder()
                .setOffset(partReq * ROM_PART_SIZE)
                .setData(ByteString.copyFrom(part))
                .setCrc32(romCrc32)
                .setTotalSize(romSize)
                .setVersionCodeBig(romVersionBig)
                .setVersionCodeSmall(romVersionSmall)
                .build();
        partReq++;
        send(Ocp.ActionRequest.newBuilder().setAction(Ocp.Action.UPLOAD_ROM).setRomPart(romPart));
    }

    /**
     * Subscribes to (or cancels) the pile's orders created in [start, end], page curPage; page 1
     * starts a new count of pushed orders.
     */
    public void subOrCancelOrder(boolean sub, int start, int end) {
        if (curPage == 1) {
            orderArrayList.clear();
        }
        Ocp.OrderSub orderSub = Ocp.OrderSub.newBuilder()
                .setSub(sub)
                .setStartTime(start)
                .setEndTime(end)
                .setPage(curPage)
                .build();
        send(Ocp.ActionRequest.newBuilder().setAction(Ocp.Action.SUB_ORDER_LIST).setOrderSub(orderSub));
    }

    /**
     * Counts a pushed order and stores it, unless this device's order is stored already.
     */
    public void saveOrderSummary(Ocp.OrderSummary orderSummary) {
        orderArrayList.add(orderSummary);
        DeviceOrderDao dao = DbManager.getDaoSession().getDeviceOrderDao();
        long stored = dao.queryBuilder()
                .where(DeviceOrderDao.Properties.DeviceNumber.eq(deviceNo.get()),
                        DeviceOrderDao.Properties.OrderId.eq(orderSummary.getOrderId()))
                .count();
        if (stored == 0) {
            dao.insert(new DeviceOrder(deviceNo.get(), orderSummary.getOrderId(), orderSummary.getCreateTime(),
                    orderSummary.getOrderState(), orderSummary.getStopReason(), orderSummary.getChargeStartTime(),
                    orderSummary.getChargeEndTime(), orderSummary.getTotalElec()));
        }
    }

    /**
     * From this device's stored orders: the kWh of this week (from Monday), this month and in
     * total, and the records grouped by day, newest first. Ends the subscription's paging.
     */
    public void computeOrder() {
        curPage = 1;
        finishState.set(false);
        List<DeviceOrder> orders = DbManager.getDaoSession().getDeviceOrderDao().queryBuilder()
                .where(DeviceOrderDao.Properties.DeviceNumber.eq(deviceNo.get()))
                .orderDesc(DeviceOrderDao.Properties.CreateTime)
                .list();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long monthStart = calendar.getTimeInMillis() / 1000;
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        long weekStart = calendar.getTimeInMillis() / 1000;

        long week = 0, month = 0, total = 0;
        List<DeviceRecord> records = new ArrayList<>();
        String lastDate = null;
        List<DeviceRecord.RecordInfo> infoList = null;
        for (DeviceOrder order : orders) {
            total += order.getTotalElec();
            if (order.getCreateTime() >= weekStart) {
                week += order.getTotalElec();
            }
            if (order.getCreateTime() >= monthStart) {
                month += order.getTotalElec();
            }
            String date = DateUtils.longToDate(order.getCreateTime() * 1000L, "yyyy-MM-dd");
            if (!date.equals(lastDate)) {
                lastDate = date;
                infoList = new ArrayList<>();
                // The newest order's time is the id, so a day that gains orders is drawn anew.
                records.add(new DeviceRecord((int) order.getCreateTime(), date, infoList));
            }
            String time = DateUtils.longToDate(order.getChargeStartTime() * 1000L, "HH:mm")
                    + "-" + DateUtils.longToDate(order.getChargeEndTime() * 1000L, "HH:mm");
            infoList.add(new DeviceRecord.RecordInfo(time, toKwh(order.getTotalElec())));
        }
        weekElec.set(toKwh(week));
        monthElec.set(toKwh(month));
        totalElec.set(toKwh(total));
        recordList.set(records);
    }

    /**
     * Energy in 0.1 Wh as kWh with one decimal, rounded up as the status panel does.
     */
    private static String toKwh(long elec) {
        return new BigDecimal(elec).divide(new BigDecimal("10000"), 1, RoundingMode.UP).toPlainString();
    }

    //开始充电
    public void rechargeStart() {
        send(Ocp.Action.START_RECHARGE);
    }

    //停止充电 (也取消预约)
    public void rechargeStop() {
        send(Ocp.Action.STOP_RECHARGE);
    }

    /**
     * 预约充电: the pile starts charging at start (epoch s).
     */
    public void rechargeSchedule(int start) {
        send(Ocp.ActionRequest.newBuilder().setAction(Ocp.Action.START_RECHARGE)
                .setRecharge(Ocp.RechargeReq.newBuilder().setStartTime(start)));
    }

    /**
     * Sends deviceSetting back with one change and keeps the sent setting. The callers send nothing
     * before the setting has been read.
     */
    private int reqSetSetting(Ocp.Setting.Builder setting) {
        deviceSetting = setting.build();
        return send(Ocp.ActionRequest.newBuilder().setAction(Ocp.Action.SET_SETTING).setSetting(deviceSetting));
    }

    /**
     * index is the picker's position: 8/10/16/24/32 A.
     */
    public void reqSetCurrentAmp(int index) {
        if (deviceSetting == null) return;
        electricity.set(AMP_LIST.get(index));
        setOutputCurrentReq = reqSetSetting(Ocp.Setting.newBuilder(deviceSetting).setOutputCurrentValue(index));
    }

    //授权充电
    public void reqSetAuthCharge(boolean auth) {
        if (deviceSetting == null) return;
        setAuthChargeReq = reqSetSetting(Ocp.Setting.newBuilder(deviceSetting).setAuthCharge(auth));
    }

    //开启无感: link_mode bit4 (SAP)
    public void setQuiteMode() {
        if (deviceSetting == null) return;
        setQuiteReq = reqSetSetting(Ocp.Setting.newBuilder(deviceSetting)
                .setLinkMode(deviceSetting.getLinkMode() | 0x10));
    }

    /**
     * 关闭无感: clears link_mode bit4 and sets authorised charging as the new mode needs it.
     */
    public void cancelQuiteMode(boolean auth) {
        if (deviceSetting == null) return;
        cancelQuiteReq = reqSetSetting(Ocp.Setting.newBuilder(deviceSetting)
                .setLinkMode(deviceSetting.getLinkMode() & ~0x10).setAuthCharge(auth));
    }

    //接地检测开关 (应答后本地翻转 noCheckPE)
    public void reqSetPE() {
        if (deviceSetting == null) return;
        setPeReq = reqSetSetting(Ocp.Setting.newBuilder(deviceSetting)
                .setNoCheckPe(!Boolean.TRUE.equals(noCheckPE.get())));
    }

    //重启设备
    public void reqRestart() {
        send(Ocp.Action.REBOOT_DEVICE);
    }

    //回复 ping
    public void reqPong() {
        send(Ocp.Action.PONG);
    }

    private void updateDevice(String key, Object value, Runnable onSuccess) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put(key, value);
        DataRepository.instance().updateDevice(map, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                onSuccess.run();
            }
        });
    }

    //同步物联网卡号
    public void updateSIM(String iccid) {
        updateDevice("iccid", iccid, () -> UILog.w("[ICCID] 已同步"));
    }

    public void changeDeviceName(String name) {
        updateDevice("name", name, () -> deviceName.set(name));
    }

    public void changeDeviceIcon(int icon) {
        updateDevice("icon", icon, () -> {
            deviceImg.set(icon);
            changeDeviceImgResult.postValue(true);
        });
    }

    //解除绑定
    public void unbindDevice() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        DataRepository.instance().delDevice(map, new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                unbindDeviceResult.postValue(true);
            }

            @Override
            protected void onFailed(int code, String message) {
                super.onFailed(code, message);
                dismissLoading();
                unbindDeviceResult.postValue(false);
            }
        });
    }
}
