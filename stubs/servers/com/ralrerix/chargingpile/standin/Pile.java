/*
 * Stand-in for a home charging pile (the device; no hardware here). It speaks the app's protocol
 * (src/main/proto/ocp.proto): frames end in 0x17; AUTH_DEVICE is answered plain with a key and a
 * token (XXTEA of a fresh session key under that key, Base64); every later request must come as
 * "!!!" + Base64(XXTEA(ActionRequest, session key)) carrying the token, and is answered the same
 * way. It keeps its own state (connector, readings, settings, env params, orders, SAP-visible and
 * bound phones, ROM, ICCID) and answers each request from it. One pile serves both transports:
 * on the air (Radio) as "opencp_<number>", and through the Relay by its number.
 */
package com.ralrerix.chargingpile.standin;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralrerix.chargingpile.ocp.Ocp;
import com.ralrerix.chargingpile.standin.radio.Radio;

import org.robolectric.Shadows;
import org.xxtea.XXTEA;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.zip.CRC32;

public class Pile {
    public static final UUID SERVICE = UUID.fromString("0000c300-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000c303-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000c305-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final byte END = 0x17;
    private static final int PAGE = 11;
    /** Amps of each CurrentLevel index. */
    private static final int[] AMPS = {8, 10, 16, 24, 32, 40, 60};
    private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final String number;
    private final String mac;
    private final SecureRandom random = new SecureRandom();
    private Radio.Peripheral peripheral;

    private Ocp.ConnectorState status = Ocp.ConnectorState.CONNECTOR_STATE_CONNECTED;
    private long chargeStartMillis;
    private int chargeStartTime;
    private int scheduledStart;
    private int sessionElec;
    private Ocp.Setting setting = Ocp.Setting.newBuilder()
            .setOutputCurrent(Ocp.CurrentLevel.CURRENT_16A)
            .setVendor(ByteString.copyFromUtf8("ocp"))
            .setProduct("home")
            .setModel("ac7")
            .setLinkMode(0x10)
            .build();
    private final Map<String, String> env = new HashMap<>();
    private final List<Ocp.OrderSummary> orders = new ArrayList<>();
    private final List<Ocp.ClientInfo> sapClients = new ArrayList<>();
    private final List<Ocp.ClientInfo> authedClients = new ArrayList<>();
    private final Set<String> allowedUids = new HashSet<>();
    private long nextOrderId = 1;
    private long clockOffset;
    private int versionBig = 1;
    private int versionSmall = 1;
    private long romCrc = crc(("rom " + versionBig + "." + versionSmall).getBytes(StandardCharsets.UTF_8));
    private ByteArrayOutputStream upload;
    private Ocp.RomPart newRom;
    private String iccid = "89860000000000000001";
    /** 0.1 V of phases A, B, C on a three-phase pile; null on a single-phase one. */
    private int[] phaseVoltages;
    private final List<Session> authed = new ArrayList<>();
    private final List<Session> links = new ArrayList<>();
    private int pongs;
    private int reboots;

    public Pile(String number) {
        this.number = number;
        int h = number.hashCode();
        this.mac = String.format("C3:05:%02X:%02X:%02X:%02X", (h >>> 24) & 0xff, (h >>> 16) & 0xff, (h >>> 8) & 0xff, h & 0xff);
        env.put("charge_mode", "1");
        env.put("timer", "");
        env.put("wifi_sap_pass", "12345678");
    }

    public String getNumber() {
        return number;
    }

    public String getBleName() {
        return "opencp_" + number;
    }

    public String getMac() {
        return mac;
    }

    /**
     * One link to the pile (a BLE connection, or a relayed socket); out takes whole reply frames,
     * dropped (may be null) runs when the pile restarts and the link is gone.
     */
    public final class Session {
        private final Consumer<byte[]> out;
        private final Runnable dropped;
        private byte[] buffer = new byte[0];
        private String sessionKey;
        private String token;

        private Session(Consumer<byte[]> out, Runnable dropped) {
            this.out = out;
            this.dropped = dropped;
        }

        /** Bytes from the app; a frame is complete when a chunk ends in 0x17. */
        public void receive(byte[] bytes) {
            synchronized (Pile.this) {
                byte[] all = Arrays.copyOf(buffer, buffer.length + bytes.length);
                System.arraycopy(bytes, 0, all, buffer.length, bytes.length);
                if (bytes.length > 0 && bytes[bytes.length - 1] == END) {
                    buffer = new byte[0];
                    handle(this, Arrays.copyOf(all, all.length - 1));
                } else {
                    buffer = all;
                }
            }
        }
    }

    public synchronized Session open(Consumer<byte[]> out, Runnable dropped) {
        Session session = new Session(out, dropped);
        links.add(session);
        return session;
    }

    /** Starts advertising on the radio: service with the write and notify characteristics. */
    public synchronized void onAir() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        peripheral = new Radio.Peripheral(getBleName(), mac, service) {
            private Session session;

            @Override
            protected void offer(BluetoothGatt gatt) {
                Shadows.shadowOf(gatt).addDiscoverableService(this.service);
                session = open(frame -> {
                    // notifications of at most MTU - 3 bytes
                    int size = getMtu() - 3;
                    for (int i = 0; i < frame.length; i += size) {
                        notify(NOTIFY, Arrays.copyOfRange(frame, i, Math.min(frame.length, i + size)));
                    }
                }, null);
            }

            @Override
            protected void onWrite(UUID characteristic, byte[] value) {
                if (WRITE.equals(characteristic)) {
                    session.receive(value);
                }
            }
        };
        Radio.register(peripheral);
    }

    /** Stops advertising; a phone connected over BLE is dropped. */
    public synchronized void offAir() {
        if (peripheral != null) {
            Radio.unregister(peripheral);
            peripheral = null;
        }
    }

    private void handle(Session session, byte[] frame) {
        if (frame.length == 0) {
            return;
        }
        boolean encrypted = frame[0] == '!';
        Ocp.ActionRequest req;
        try {
            if (encrypted) {
                if (session.sessionKey == null) {
                    return;
                }
                byte[] plain = XXTEA.decryptBase64String(new String(frame, StandardCharsets.US_ASCII).replace("!", ""), session.sessionKey);
                if (plain == null) {
                    return;
                }
                req = Ocp.ActionRequest.parseFrom(plain);
            } else {
                req = Ocp.ActionRequest.parseFrom(frame);
            }
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            return;
        }
        Ocp.ActionResp.Builder resp = Ocp.ActionResp.newBuilder().setAckSeq(req.getSeq()).setAckAction(req.getAction());
        if (req.getAction() == Ocp.Action.AUTH_DEVICE) {
            auth(session, req, resp);
            session.out.accept(frame(resp.build().toByteArray()));
            return;
        }
        if (!encrypted || !req.getToken().equals(session.token)) {
            resp.setErrno(Ocp.Errno.ERRNO_UNAUTHORIZED).setError("not authenticated");
            session.out.accept(encrypted ? encrypt(session, resp.build()) : frame(resp.build().toByteArray()));
            return;
        }
        List<Ocp.OrderSummary> pushes = answer(req, resp);
        session.out.accept(encrypt(session, resp.build()));
        for (Ocp.OrderSummary order : pushes) {
            session.out.accept(encrypt(session, Ocp.ActionResp.newBuilder()
                    .setAckAction(Ocp.Action.PUSH_ORDER_SUMMARY).setOrderSummary(order).build()));
        }
        if (req.getAction() == Ocp.Action.REBOOT_DEVICE) {
            reboot();
        }
    }

    private void auth(Session session, Ocp.ActionRequest req, Ocp.ActionResp.Builder resp) {
        if (!getBleName().equals(req.getAuthDevice().getBleName())) {
            resp.setErrno(Ocp.Errno.ERRNO_INVALID_PARAM).setError("not this pile");
        } else if (!allowedUids.isEmpty() && !allowedUids.contains(req.getAuthDevice().getUid())) {
            resp.setErrno(Ocp.Errno.ERRNO_UNAUTHORIZED).setError("user not allowed");
        } else {
            String key = randomString();
            session.sessionKey = randomString();
            session.token = XXTEA.encryptToBase64String(session.sessionKey, key);
            resp.setAuthDeviceRes(Ocp.AuthDeviceRes.newBuilder().setKey(key).setToken(session.token));
            authed.add(session);
        }
    }

    /** Fills in the answer to an authenticated request; returns the orders to push after it. */
    private List<Ocp.OrderSummary> answer(Ocp.ActionRequest req, Ocp.ActionResp.Builder resp) {
        List<Ocp.OrderSummary> pushes = new ArrayList<>();
        switch (req.getAction()) {
            case QUERY_CONNECTER_INFO:
                resp.setConnectorInfo(connectorInfo());
                break;
            case SYNC_TIME:
                if (req.getUnixTime() != 0) {
                    clockOffset = req.getUnixTime() - System.currentTimeMillis() / 1000;
                }
                resp.setUnixTime(now());
                break;
            case START_RECHARGE:
            case RECHARGE_NOW:
                start(req.getAction() == Ocp.Action.START_RECHARGE ? req.getRecharge().getStartTime() : 0, resp);
                break;
            case STOP_RECHARGE:
                stop(resp);
                break;
            case GET_SETTING:
                resp.setSetting(setting);
                break;
            case SET_SETTING:
                if (req.getSetting().getOutputCurrentValue() > Ocp.CurrentLevel.CURRENT_32A_VALUE) {
                    fail(resp, Ocp.Errno.ERRNO_INVALID_PARAM, "output current out of range");
                } else {
                    setting = req.getSetting();
                    resp.setSetting(setting);
                }
                break;
            case GET_ENV:
                String key = req.getEnvParams().getKeyStr();
                if (env.containsKey(key)) {
                    resp.setEnvParams(Ocp.EnvParams.newBuilder().setKeyStr(key).setValStr(env.get(key)));
                } else {
                    fail(resp, Ocp.Errno.ERRNO_INVALID_PARAM, "no such key");
                }
                break;
            case SET_ENV:
                if (validEnv(req.getEnvParams().getKeyStr(), req.getEnvParams().getValStr())) {
                    env.put(req.getEnvParams().getKeyStr(), req.getEnvParams().getValStr());
                    resp.setEnvParams(req.getEnvParams());
                } else {
                    fail(resp, Ocp.Errno.ERRNO_INVALID_PARAM, "bad value");
                }
                break;
            case SUB_ORDER_LIST:
                if (req.getOrderSub().getSub()) {
                    pushes = page(req.getOrderSub());
                }
                break;
            case GET_ORDER_DETAIL:
                resp.setOrderDetail(Ocp.OrderDetail.getDefaultInstance());
                break;
            case REBOOT_DEVICE:
                break; // restarts once acknowledged (handle)
            case QUERY_ROM_INFO:
                resp.setRomInfo(Ocp.RomInfo.newBuilder().setVersionCodeBig(versionBig).setVersionCodeSmall(versionSmall).setCrc32((int) romCrc));
                break;
            case UPLOAD_ROM:
                upload(req.getRomPart(), resp);
                break;
            case GET_SAP_CLIENTS:
                resp.setSapClientsList(Ocp.ClientsList.newBuilder().addAllClientInfo(sapClients));
                break;
            case GET_AUTHED_CLIENTS:
                resp.setAuthedClientsList(Ocp.ClientsList.newBuilder().addAllClientInfo(authedClients));
                break;
            case AUP_AUTHED_CLIENT:
                Ocp.ClientInfo client = req.getAuthClientInfo();
                if (client.getMac().isEmpty()) {
                    fail(resp, Ocp.Errno.ERRNO_INVALID_PARAM, "no mac");
                } else {
                    authedClients.removeIf(c -> c.getMac().equalsIgnoreCase(client.getMac()));
                    authedClients.add(client);
                }
                break;
            case DEL_AUTHED_CLIENT:
                if (!authedClients.removeIf(c -> c.getMac().equalsIgnoreCase(req.getAuthClientInfo().getMac()))) {
                    fail(resp, Ocp.Errno.ERRNO_FAILED, "no such client");
                }
                break;
            case QUERY_LINK_INFO:
                resp.setLinkInfo(Ocp.LinkInfo.newBuilder().setIccid(iccid));
                break;
            case PONG:
                pongs++;
                break;
            case PING:
                break;
            default:
                fail(resp, Ocp.Errno.ERRNO_INVALID_PARAM, "unknown action");
        }
        return pushes;
    }

    private static void fail(Ocp.ActionResp.Builder resp, Ocp.Errno errno, String error) {
        resp.setErrno(errno).setError(error);
    }

    /** Starts charging now (startTime 0 or past) or schedules it, replacing a schedule; a vehicle must be plugged in. */
    private void start(int startTime, Ocp.ActionResp.Builder resp) {
        advance();
        if (status != Ocp.ConnectorState.CONNECTOR_STATE_CONNECTED && status != Ocp.ConnectorState.CONNECTOR_STATE_RESERVE) {
            fail(resp, Ocp.Errno.ERRNO_FAILED, "connector " + status);
        } else if (startTime > now()) {
            scheduledStart = startTime;
            status = Ocp.ConnectorState.CONNECTOR_STATE_RESERVE;
        } else {
            begin();
            status = Ocp.ConnectorState.CONNECTOR_STATE_AUTHORIZE;
        }
        resp.setRechargeRes(Ocp.RechargeRes.getDefaultInstance());
    }

    private void begin() {
        chargeStartMillis = System.currentTimeMillis();
        chargeStartTime = now();
        sessionElec = 0;
    }

    /** Ends a charge (its order is stored) or cancels a schedule. */
    private void stop(Ocp.ActionResp.Builder resp) {
        advance();
        switch (status) {
            case CONNECTOR_STATE_AUTHORIZE:
            case CONNECTOR_STATE_CHARGING:
            case CONNECTOR_STATE_SUSPENDED_EV:
            case CONNECTOR_STATE_SUSPENDED_EVSE:
                measure();
                orders.add(Ocp.OrderSummary.newBuilder().setOrderId(nextOrderId++).setCreateTime(chargeStartTime)
                        .setOrderState(1).setStopReason(1).setChargeStartTime(chargeStartTime)
                        .setChargeEndTime(now()).setTotalElec(sessionElec).build());
                status = Ocp.ConnectorState.CONNECTOR_STATE_FINISH;
                break;
            case CONNECTOR_STATE_RESERVE:
                status = Ocp.ConnectorState.CONNECTOR_STATE_CONNECTED;
                break;
            default:
                fail(resp, Ocp.Errno.ERRNO_FAILED, "not charging");
        }
    }

    /** Moves passing states on: authorize -> charging, finish -> connected, a due schedule -> charging. */
    private void advance() {
        if (status == Ocp.ConnectorState.CONNECTOR_STATE_AUTHORIZE) {
            status = Ocp.ConnectorState.CONNECTOR_STATE_CHARGING;
        } else if (status == Ocp.ConnectorState.CONNECTOR_STATE_FINISH) {
            status = Ocp.ConnectorState.CONNECTOR_STATE_CONNECTED;
        } else if (status == Ocp.ConnectorState.CONNECTOR_STATE_RESERVE && now() >= scheduledStart) {
            begin();
            status = Ocp.ConnectorState.CONNECTOR_STATE_CHARGING;
        }
    }

    private boolean charging() {
        return status == Ocp.ConnectorState.CONNECTOR_STATE_CHARGING;
    }

    private int currentMilliAmps() {
        int level = Math.min(setting.getOutputCurrentValue(), Ocp.CurrentLevel.CURRENT_32A_VALUE);
        return charging() ? AMPS[level] * 1000 : 0;
    }

    /** 0.1 W, from 230.0 V (or the phases' voltages) and the current. */
    private int power() {
        long volts = phaseVoltages == null ? 2300 : phaseVoltages[0] + phaseVoltages[1] + phaseVoltages[2];
        return (int) (volts * currentMilliAmps() / 1000);
    }

    private void measure() {
        if (charging()) {
            sessionElec = (int) ((System.currentTimeMillis() - chargeStartMillis) * power() / 3_600_000L);
        }
    }

    private Ocp.ConnectorInfo connectorInfo() {
        advance();
        measure();
        boolean plugged = status != Ocp.ConnectorState.CONNECTOR_STATE_AVAILABLE && status != Ocp.ConnectorState.CONNECTOR_STATE_UNAVAILABLE;
        Ocp.ConnectorInfo.Builder info = Ocp.ConnectorInfo.newBuilder();
        if (phaseVoltages != null) {
            int current = currentMilliAmps();
            info.setThreePhase(Ocp.ThreePhase.newBuilder().setAVoltage(phaseVoltages[0]).setBVoltage(phaseVoltages[1])
                    .setCVoltage(phaseVoltages[2]).setACurrent(current).setBCurrent(current).setCCurrent(current));
        }
        return info.setStatus(status).setMaxOutputCurrent(Ocp.CurrentLevel.CURRENT_32A)
                .setTemperature(charging() ? 38 : 30).setCp(charging() ? 6 : plugged ? 9 : 12).setVoltage(2300)
                .setCurrent(currentMilliAmps()).setPower(power()).setTotalElec(sessionElec).build();
    }

    private boolean validEnv(String key, String value) {
        switch (key) {
            case "charge_mode":
                return value.matches("[1-4]");
            case "timer":
                return value.isEmpty() || value.matches("\\d+,\\d+");
            case "wifi_sap_pass":
                return value.length() == 8;
            default:
                return false;
        }
    }

    /** Orders created in [start, end], newest first, page p of 11 (from 1). */
    private List<Ocp.OrderSummary> page(Ocp.OrderSub sub) {
        List<Ocp.OrderSummary> match = new ArrayList<>();
        for (Ocp.OrderSummary o : orders) {
            if (o.getCreateTime() >= sub.getStartTime() && o.getCreateTime() <= sub.getEndTime()) {
                match.add(o);
            }
        }
        match.sort(Comparator.comparingLong(Ocp.OrderSummary::getCreateTime).reversed());
        int from = Math.max(0, (sub.getPage() - 1) * PAGE);
        return from >= match.size() ? new ArrayList<>() : new ArrayList<>(match.subList(from, Math.min(match.size(), from + PAGE)));
    }

    /** Takes ROM parts in order; the whole ROM, CRC checked, is installed at the next reboot. */
    private void upload(Ocp.RomPart part, Ocp.ActionResp.Builder resp) {
        if (part.getOffset() == 0) {
            upload = new ByteArrayOutputStream();
            newRom = null;
        }
        if (upload == null || part.getOffset() != upload.size() || upload.size() + part.getData().size() > part.getTotalSize()) {
            fail(resp, Ocp.Errno.ERRNO_INVALID_PARAM, "part out of order");
            return;
        }
        upload.write(part.getData().toByteArray(), 0, part.getData().size());
        if (upload.size() == part.getTotalSize()) {
            if (crc(upload.toByteArray()) == (part.getCrc32() & 0xffffffffL)) {
                newRom = part;
            } else {
                fail(resp, Ocp.Errno.ERRNO_FAILED, "crc mismatch");
            }
            upload = null;
        }
    }

    /**
     * REBOOT_DEVICE, or the power cycle the upgrade asks for: a received ROM becomes the running one
     * and every link drops (session keys are gone, the BLE phone is disconnected, relayed links end);
     * the pile is back on the air at once.
     */
    public synchronized void reboot() {
        reboots++;
        if (newRom != null) {
            versionBig = newRom.getVersionCodeBig();
            versionSmall = newRom.getVersionCodeSmall();
            romCrc = newRom.getCrc32() & 0xffffffffL;
            newRom = null;
        }
        for (Session session : links) {
            session.sessionKey = null;
            if (session.dropped != null) {
                session.dropped.run();
            }
        }
        links.clear();
        authed.clear();
        if (peripheral != null) {
            offAir();
            onAir();
        }
    }

    private static long crc(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    private int now() {
        return (int) (System.currentTimeMillis() / 1000 + clockOffset);
    }

    private String randomString() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            s.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
        }
        return s.toString();
    }

    private static byte[] frame(byte[] body) {
        byte[] f = Arrays.copyOf(body, body.length + 1);
        f[body.length] = END;
        return f;
    }

    private static byte[] encrypt(Session session, Ocp.ActionResp resp) {
        return frame(("!!!" + XXTEA.encryptToBase64String(resp.toByteArray(), session.sessionKey)).getBytes(StandardCharsets.US_ASCII));
    }

    // ---- state, as tests and the start runner read and set it ----

    public synchronized Ocp.ConnectorState getStatus() {
        return status;
    }

    /** E.g. CONNECTOR_STATE_AVAILABLE (no vehicle) or CONNECTOR_STATE_CONNECTED (plugged in). */
    public synchronized void setStatus(Ocp.ConnectorState status) {
        this.status = status;
    }

    public synchronized Ocp.Setting getSetting() {
        return setting;
    }

    public synchronized String getEnv(String key) {
        return env.get(key);
    }

    /** E.g. charge_mode "3": the pile was left in timer mode. */
    public synchronized void setEnv(String key, String value) {
        env.put(key, value);
    }

    public synchronized List<Ocp.OrderSummary> getOrders() {
        return new ArrayList<>(orders);
    }

    public synchronized void addOrder(Ocp.OrderSummary order) {
        orders.add(order);
    }

    public synchronized List<Ocp.ClientInfo> getAuthedClients() {
        return new ArrayList<>(authedClients);
    }

    /** A phone joins the pile's Wi-Fi hotspot (SAP). */
    public synchronized void addSapClient(String mac, String name) {
        sapClients.add(Ocp.ClientInfo.newBuilder().setMac(mac).setClientName(name).build());
    }

    /** A phone bound to the pile, as AUP_AUTHED_CLIENT binds one. */
    public synchronized void addAuthedClient(String mac, String name) {
        authedClients.add(Ocp.ClientInfo.newBuilder().setMac(mac).setClientName(name).build());
    }

    /** Makes it a three-phase pile with these phase voltages (0.1 V). */
    public synchronized void setThreePhase(int aVoltage, int bVoltage, int cVoltage) {
        phaseVoltages = new int[]{aVoltage, bVoltage, cVoltage};
    }

    /** Pings the phones it has authenticated; each answers PONG. */
    public synchronized void ping() {
        for (Session session : authed) {
            session.out.accept(encrypt(session, Ocp.ActionResp.newBuilder().setAckAction(Ocp.Action.PING).build()));
        }
    }

    public synchronized int getPongs() {
        return pongs;
    }

    public synchronized int getReboots() {
        return reboots;
    }

    /** Once any uid is allowed, AUTH_DEVICE from other uids is refused (ERRNO_UNAUTHORIZED). */
    public synchronized void allowUid(String uid) {
        allowedUids.add(uid);
    }

    public synchronized String getRomVersion() {
        return versionBig + "." + versionSmall;
    }

    public synchronized String getIccid() {
        return iccid;
    }

    public synchronized void setIccid(String iccid) {
        this.iccid = iccid;
    }
}
