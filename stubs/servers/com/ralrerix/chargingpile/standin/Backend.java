// Stand-in for the app's HTTP backend (every path of data/api/ApiService), for the SMS gateway
// (issued codes are printed to stdout, and lastSmsCode reads them) and for WeChat's OAuth
// code-to-openid exchange. One server on 127.0.0.1 with an ephemeral port; everything is kept in
// memory and every answer is computed from the requests. It also serves the files an update
// downloads: the app's APK (app/) and the pile's ROM (rom/).
// Envelope {"code":1,"message":"ok","data":...}; an error has code 0 and the reason in message.
// A path that needs a login and gets no valid "Authorization: Bearer <token>" is answered
// with code 401 in the envelope (HTTP 200): BaseCallBack logs out only on the envelope's 401,
// since Retrofit gives it no body for a non-2xx status.
package com.ralrerix.chargingpile.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Backend {

    /** An account. mobile is "" until bound (WeChat users); openid is null for SMS accounts. */
    public static class User {
        public final int id;
        public String mobile;
        public String nickname;
        public String openid;

        User(int id, String mobile, String nickname, String openid) {
            this.id = id;
            this.mobile = mobile;
            this.nickname = nickname;
            this.openid = openid;
        }
    }

    /** A charging pile bound to an owner. status 1 充电中, 2 待机, 3 故障...; online 1 = on the relay. */
    public static class Device {
        public final int id;
        public final int ownerId;
        public final String number;
        public final String mac;
        public String name;
        public int image;
        public int status = 2;
        public int online;
        public String iccid = "";

        Device(int id, int ownerId, String number, String mac, String name, int image) {
            this.id = id;
            this.ownerId = ownerId;
            this.number = number;
            this.mac = mac;
            this.name = name;
            this.image = image;
        }
    }

    /** An owner's share with one mobile: entry id -> device id. */
    public static class Share {
        public final int id;
        public final int ownerId;
        public final String mobile;
        public String name;
        public final Map<Integer, Integer> items = new LinkedHashMap<>();

        Share(int id, int ownerId, String mobile, String name) {
            this.id = id;
            this.ownerId = ownerId;
            this.mobile = mobile;
            this.name = name;
        }
    }

    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** mobile -> {event, code} of the last code issued for it. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<Integer, Device> devices = new LinkedHashMap<>();
    private final List<Share> shares = new ArrayList<>();
    public final List<String> feedback = Collections.synchronizedList(new ArrayList<>());
    private int nextId = 1;
    private int appVersion = 122;
    private byte[] apk = new byte[0];
    private JsonObject rom;
    private byte[] romBytes = new byte[0];
    private HttpServer server;

    public synchronized Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("[Backend] listening on " + baseUrl());
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Forgets every account, token, code, device, share and feedback, and the updates. The app
     * reads the base URL once per process, so tests keep one started Backend and reset it.
     */
    public synchronized void reset() {
        users.clear();
        tokens.clear();
        smsCodes.clear();
        devices.clear();
        shares.clear();
        feedback.clear();
        appVersion = 122;
        apk = new byte[0];
        rom = null;
        romBytes = new byte[0];
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The value for the "chargingpile.api", "chargingpile.wechat" and "chargingpile.vendor" settings.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized String lastSmsCode(String mobile) {
        String[] sent = smsCodes.get(mobile);
        return sent == null ? null : sent[1];
    }

    public synchronized User user(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) return u;
        }
        return null;
    }

    public synchronized User userByOpenid(String openid) {
        for (User u : users.values()) {
            if (openid.equals(u.openid)) return u;
        }
        return null;
    }

    public synchronized Device device(String number) {
        for (Device d : devices.values()) {
            if (d.number.equals(number)) return d;
        }
        return null;
    }

    /** Whether a token was issued by a login and is still valid (the relay asks this). */
    public synchronized boolean isValidToken(String token) {
        return tokens.containsKey(token);
    }

    /** Seeds an account (or returns the existing one) and returns a valid token for it. */
    public synchronized String login(String mobile) {
        User u = user(mobile);
        if (u == null) u = newUser(mobile, null);
        return issueToken(u);
    }

    /** Seeds a device owned by the account of ownerMobile (created if missing). */
    public synchronized Device addDevice(String ownerMobile, String number, String name, int image) {
        User u = user(ownerMobile);
        if (u == null) u = newUser(ownerMobile, null);
        Device d = new Device(nextId++, u.id, number, "", name, image);
        devices.put(d.id, d);
        return d;
    }

    public synchronized void setOnline(String number, boolean online) {
        device(number).online = online ? 1 : 0;
    }

    /** index/getversion answers this version; the APK it points at is served from app/. */
    public synchronized void setAppUpdate(int version, byte[] apkBytes) {
        appVersion = version;
        apk = apkBytes;
    }

    /** index/getpackage offers this ROM ("big.small") to piles with an older version; null clears it. */
    public synchronized void setRomUpdate(String version, byte[] bytes) {
        if (version == null) {
            rom = null;
            return;
        }
        rom = new JsonObject();
        rom.addProperty("version", version);
        rom.addProperty("url", baseUrl() + "rom/" + version + ".bin");
        rom.addProperty("size", bytes.length);
        romBytes = bytes;
    }

    private User newUser(String mobile, String openid) {
        int id = nextId++;
        String nick = mobile == null ? "微信用户" + id : "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        User u = new User(id, mobile == null ? "" : mobile, nick, openid);
        users.put(id, u);
        return u;
    }

    private String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    /** Thrown to answer with an error envelope. */
    private static class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> q = new HashMap<>();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        System.out.println("[Backend] " + ex.getRequestMethod() + " /" + path + (rawQuery == null ? "" : "?" + rawQuery) + " " + in);
        try {
            JsonObject body = new JsonObject();
            if (!in.isEmpty() && "POST".equals(ex.getRequestMethod())) {
                JsonElement e = JsonParser.parseString(in);
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
            if (path.startsWith("app/")) {
                send(ex, 200, "application/vnd.android.package-archive", apkBytes());
                return;
            }
            if (path.startsWith("rom/")) {
                send(ex, 200, "application/octet-stream", romBytes());
                return;
            }
            if (path.equals("index/user_agreement") || path.equals("index/privacy_agreement")) {
                String title = path.endsWith("user_agreement") ? "用户协议" : "隐私政策";
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Imitates WeChat's sns/oauth2/access_token exchange, but unlike WeChat it checks
            // neither appid nor secret and accepts the same code any number of times. It derives
            // the openid from the code, so code "abc" always gives "openid_abc". It also answers
            // without the refresh_token and scope that WeChat returns.
            if (path.equals("sns/oauth2/access_token")) {
                JsonObject o = new JsonObject();
                String code = q.get("code");
                if (code == null || code.isEmpty() || !"authorization_code".equals(q.get("grant_type"))) {
                    o.addProperty("errcode", 40029);
                    o.addProperty("errmsg", "invalid code");
                } else {
                    o.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
                    o.addProperty("openid", "openid_" + code);
                    o.addProperty("expires_in", 7200);
                }
                send(ex, 200, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object data;
            synchronized (this) {
                data = api(path, q, body, auth);
            }
            envelope(ex, 1, "ok", data);
        } catch (Refused r) {
            envelope(ex, r.code, r.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope(ex, 500, String.valueOf(e), null);
        }
    }

    private synchronized byte[] apkBytes() {
        return apk;
    }

    private synchronized byte[] romBytes() {
        return romBytes;
    }

    /** Answers one ApiService path; the result is the envelope's data. */
    private Object api(String path, Map<String, String> q, JsonObject b, String auth) throws Refused {
        switch (path) {
            case "captcha/mobile": {
                String mobile = mobile(b);
                String event = str(b, "event");
                User owner = user(mobile);
                if ("changemobile".equals(event) && owner != null) throw new Refused(0, "该手机号已被绑定");
                if ("close".equals(event) && owner == null) throw new Refused(0, "该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile, new String[]{event, code});
                System.out.println("[SMS] " + mobile + " (" + event + "): " + code);
                return "";
            }
            case "login/mobilelogin": {
                String mobile = mobile(b);
                checkCode(mobile, "mobilelogin", b);
                User u = user(mobile);
                if (u == null) u = newUser(mobile, null);
                return loginInfo(u);
            }
            case "login/wechat": {
                String openid = str(b, "openid");
                if (openid.isEmpty()) throw new Refused(0, "openid不能为空");
                User u = userByOpenid(openid);
                if (u == null) u = newUser(null, openid);
                return loginInfo(u);
            }
            case "index/getconfig":
                return new JsonObject();
            case "index/getversion": {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("version", appVersion);
                v.put("versionName", appVersion / 100 + "." + appVersion / 10 % 10 + "." + appVersion % 10);
                v.put("content", "版本 " + appVersion);
                v.put("downloadUrl", baseUrl() + "app/chargingpile-" + appVersion + ".apk");
                v.put("size", apk.length / 1024);
                return v;
            }
            case "index/getpackage":
                // A ROM only when it is newer than the pile's "big.small" version.
                return rom != null && newer(rom.get("version").getAsString(), q.get("version")) ? rom : "";
            default:
                break;
        }
        // Every other path needs a login.
        Integer uid = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        User me = uid == null ? null : users.get(uid);
        if (me == null) throw new Refused(401, "请登录后操作");
        switch (path) {
            case "login/bindMobile": {
                String mobile = mobile(b);
                checkCode(mobile, "changemobile", b);
                User other = user(mobile);
                if (other != null && other != me) throw new Refused(0, "该手机号已被绑定");
                me.mobile = mobile;
                return "";
            }
            case "index/getuser": {
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("id", me.id);
                u.put("mobile", me.mobile);
                u.put("nickname", me.nickname);
                return u;
            }
            case "user/profile": {
                String nickname = str(b, "nickname");
                if (nickname.isEmpty()) throw new Refused(0, "昵称不能为空");
                me.nickname = nickname;
                return "";
            }
            case "user/caselogout": {
                String mobile = mobile(b);
                if (!mobile.equals(me.mobile)) throw new Refused(0, "手机号与当前账号不一致");
                checkCode(mobile, "close", b);
                users.remove(me.id);
                tokens.values().removeIf(id -> id == me.id);
                devices.values().removeIf(d -> d.ownerId == me.id);
                shares.removeIf(s -> s.ownerId == me.id);
                return "";
            }
            case "device/mydevice": {
                // type 1: the home list, own devices and those shared with my mobile; type 0: own
                // devices only, the ones I can share.
                boolean all = "1".equals(q.get("type"));
                List<Map<String, Object>> items = new ArrayList<>();
                for (Device d : devices.values()) {
                    if (d.ownerId == me.id || all && sharedWith(d, me)) items.add(deviceJson(d));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("items", items);
                return data;
            }
            case "device/create_device": {
                String card = str(b, "card");
                String name = str(b, "name");
                if (card.isEmpty()) throw new Refused(0, "设备号不能为空");
                if (name.isEmpty()) throw new Refused(0, "设备名称不能为空");
                if (device(card) != null) throw new Refused(0, "该设备已被绑定");
                int icon = b.has("icon") ? b.get("icon").getAsInt() : 1;
                Device d = new Device(nextId++, me.id, card, str(b, "mac"), name, icon);
                devices.put(d.id, d);
                return deviceJson(d);
            }
            case "device/delDevice": {
                Device d = ownDevice(me, b);
                devices.remove(d.id);
                for (Share s : shares) s.items.values().removeIf(id -> id == d.id);
                return "";
            }
            case "device/updateDeviceConfig": {
                Device d = ownDevice(me, b);
                if (b.has("name")) {
                    if (str(b, "name").isEmpty()) throw new Refused(0, "设备名称不能为空");
                    d.name = str(b, "name");
                }
                if (b.has("icon")) d.image = b.get("icon").getAsInt();
                if (b.has("iccid")) d.iccid = str(b, "iccid");
                return "";
            }
            case "shareDevice/sharelist": {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Share s : shares) {
                    if (s.ownerId != me.id) continue;
                    Map<String, Object> i = new LinkedHashMap<>();
                    i.put("id", s.id);
                    i.put("nickName", s.name);
                    i.put("deviceNum", s.items.size());
                    i.put("phone", s.mobile);
                    items.add(i);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("items", items);
                return data;
            }
            case "shareDevice/addPerson": {
                String mobile = mobile(b);
                String name = str(b, "name");
                if (name.isEmpty()) throw new Refused(0, "请输入昵称");
                if (mobile.equals(me.mobile)) throw new Refused(0, "不能分享给自己");
                if (share(me, mobile) != null) throw new Refused(0, "该账号已存在");
                Share s = new Share(nextId++, me.id, mobile, name);
                addItems(me, s, str(b, "device_id"));
                shares.add(s);
                return "";
            }
            case "shareDevice/editPerson": {
                if (b.size() == 0) {
                    Share s = share(me, q.get("mobile"));
                    if (s == null) throw new Refused(0, "分享账号不存在");
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("phone", s.mobile);
                    info.put("name", s.name);
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Map.Entry<Integer, Integer> e : s.items.entrySet()) {
                        Device d = devices.get(e.getValue());
                        Map<String, Object> i = new LinkedHashMap<>();
                        i.put("id", e.getKey());
                        i.put("poilId", d.id);
                        i.put("card", d.number);
                        i.put("icon", d.image);
                        i.put("name", d.name);
                        list.add(i);
                    }
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("info", info);
                    data.put("device", list);
                    return data;
                }
                Share s = existingShare(me, b);
                if (!str(b, "name").isEmpty()) s.name = str(b, "name");
                return "";
            }
            case "shareDevice/delItemShare":
                shares.remove(existingShare(me, b));
                return "";
            case "shareDevice/addItemDevice": {
                Share s = existingShare(me, b);
                if (!str(b, "name").isEmpty()) s.name = str(b, "name");
                addItems(me, s, str(b, "ids"));
                return "";
            }
            case "shareDevice/delItemDevice": {
                Share s = existingShare(me, b);
                if (s.items.remove(b.has("device_id") ? b.get("device_id").getAsInt() : -1) == null) {
                    throw new Refused(0, "分享设备不存在");
                }
                return "";
            }
            case "index/feedback": {
                String content = str(b, "content");
                if (content.isEmpty()) throw new Refused(0, "请输入内容");
                feedback.add(content);
                return "";
            }
            default:
                throw new Refused(0, "未知接口: " + path);
        }
    }

    private Map<String, Object> loginInfo(User u) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accessToken", issueToken(u));
        return data;
    }

    private Map<String, Object> deviceJson(Device d) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", d.id);
        o.put("name", d.name);
        o.put("number", d.number);
        o.put("image", d.image);
        o.put("status", d.status);
        o.put("online", d.online);
        return o;
    }

    private static boolean newer(String rom, String current) {
        if (current == null || current.isEmpty()) return true;
        String[] a = rom.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private boolean sharedWith(Device d, User u) {
        for (Share s : shares) {
            if (!u.mobile.isEmpty() && s.mobile.equals(u.mobile) && s.items.containsValue(d.id)) return true;
        }
        return false;
    }

    private Share share(User owner, String mobile) {
        for (Share s : shares) {
            if (s.ownerId == owner.id && s.mobile.equals(mobile)) return s;
        }
        return null;
    }

    private Share existingShare(User owner, JsonObject b) throws Refused {
        Share s = share(owner, str(b, "mobile"));
        if (s == null) throw new Refused(0, "分享账号不存在");
        return s;
    }

    /** Adds "5,9" (own device ids) to the share; ids already in it are kept once. */
    private void addItems(User owner, Share s, String ids) throws Refused {
        if (ids.isEmpty()) throw new Refused(0, "请添加设备");
        for (String id : ids.split(",")) {
            Device d = devices.get(Integer.parseInt(id.trim()));
            if (d == null || d.ownerId != owner.id) throw new Refused(0, "设备不存在");
            if (!s.items.containsValue(d.id)) s.items.put(nextId++, d.id);
        }
    }

    private Device ownDevice(User me, JsonObject b) throws Refused {
        Device d = b.has("device_id") ? devices.get(b.get("device_id").getAsInt()) : null;
        if (d == null || d.ownerId != me.id) throw new Refused(0, "设备不存在");
        return d;
    }

    private void checkCode(String mobile, String event, JsonObject b) throws Refused {
        String[] sent = smsCodes.get(mobile);
        String captcha = str(b, "captcha");
        if (captcha.isEmpty()) throw new Refused(0, "请输入短信验证码");
        if (sent == null || !sent[0].equals(event) || !sent[1].equals(captcha)) throw new Refused(0, "验证码不正确");
        smsCodes.remove(mobile);
    }

    private static String mobile(JsonObject b) throws Refused {
        String mobile = str(b, "mobile");
        if (!mobile.matches("1\\d{10}")) throw new Refused(0, "手机号格式不正确");
        return mobile;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static void envelope(HttpExchange ex, int code, String message, Object data) throws IOException {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
