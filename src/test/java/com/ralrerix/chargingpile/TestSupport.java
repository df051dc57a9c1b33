package com.ralrerix.chargingpile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.kunminx.architecture.utils.LiveDataBus;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.ralrerix.chargingpile.data.bean.UserInfo;
import com.ralrerix.chargingpile.data.event.ConnectEvent;
import com.ralrerix.chargingpile.ocp.CommonUtil;
import com.ralrerix.chargingpile.ocp.CustomBleGattCallback;
import com.ralrerix.chargingpile.ocp.SocketConnectStatus;
import com.ralrerix.chargingpile.ocp.WebSocketHandler;
import com.ralrerix.chargingpile.standin.Backend;
import com.ralrerix.chargingpile.standin.Pile;
import com.ralrerix.chargingpile.standin.StandIns;
import com.ralrerix.chargingpile.standin.radio.Radio;
import com.ralrerix.chargingpile.ui.activity.DeviceDetailActivity;
import com.ralrerix.chargingpile.ui.vm.HomeVM;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests share. */
final class TestSupport {
    /** How long a wait may take in real time. */
    private static final long WAIT_NANOS = 20_000_000_000L;

    private TestSupport() {
    }

    /**
     * The bus is a static of the app that outlives each test's application: a value a test left
     * posted but undelivered (the looper is reset between tests) would block its channel for good,
     * and screens of earlier tests would still observe. Each test starts with empty channels.
     */
    static void freshState() {
        try {
            Field bus = LiveDataBus.class.getDeclaredField("bus");
            bus.setAccessible(true);
            ((Map<?, ?>) bus.get(LiveDataBus.get())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper while the stand-ins answer over real sockets, until done. The app's clock
     * runs no faster than the real one (its own timeouts must not fire before a real reply could come);
     * fails after 20 s of real time.
     */
    static void waitFor(String what, BooleanSupplier done) {
        long end = System.nanoTime() + WAIT_NANOS;
        while (!done.getAsBoolean()) {
            assertTrue("still waiting after 20 s: " + what, System.nanoTime() < end);
            step();
        }
    }

    static void waitFor(BooleanSupplier done) {
        waitFor("the condition", done);
    }

    /** As waitFor, until found gives a value, which it returns. */
    static <T> T waitForValue(Supplier<T> found) {
        Object[] t = new Object[1];
        waitFor("a value", () -> (t[0] = found.get()) != null);
        @SuppressWarnings("unchecked") T value = (T) t[0];
        return value;
    }

    /** Lets ms of the app's time pass (at least as much real time) while the stand-ins answer. */
    static void run(long ms) {
        for (long t = 0; t < ms; t += 10) step();
    }

    /** Moves the app's clock on by ms at once: for countdowns and debounces with nothing to answer. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through the backend stand-in and stores the token and the user as the login does. */
    static void signIn(String mobile) {
        Gson gson = new Gson();
        DataRepository.instance().setToken(StandIns.backend.login(mobile));
        DataRepository.instance().setLocalUser(gson.fromJson(gson.toJson(StandIns.backend.user(mobile)), UserInfo.class));
    }

    /** Ends an activity from whatever state it is in. */
    static void close(ActivityController<?> c) {
        Lifecycle.State s = ((ComponentActivity) c.get()).getLifecycle().getCurrentState();
        if (s == Lifecycle.State.RESUMED) c.pause();
        if (s.isAtLeast(Lifecycle.State.STARTED)) c.stop();
        if (s != Lifecycle.State.DESTROYED) c.destroy();
    }

    /** The first view under v that p accepts. */
    static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The first text view under v whose text is text. */
    static TextView find(View v, String text) {
        return (TextView) find(v, t -> t instanceof TextView && text.contentEquals(((TextView) t).getText()));
    }

    /**
     * Closes the screen and both links, and lets their close callbacks run now: a LiveData value
     * posted but not delivered when the test's looper is reset blocks that bus channel for good.
     */
    static void closeDevice(ActivityController<DeviceDetailActivity> screen, Pile pile) {
        if (screen != null) {
            screen.get().finish();
            screen.pause().stop().destroy();
        }
        WebSocketHandler.getInstance().close();
        BleManager.getInstance().destroy();
        SocketConnectStatus[] ended = {null, SocketConnectStatus.Closed, SocketConnectStatus.Canceled};
        waitFor(() -> Arrays.asList(ended).contains(WebSocketHandler.getInstance().getStatus()));
        run(300);
        pile.offAir();
        StandIns.relay.remove(pile);
    }

    /**
     * Connects to the pile and authenticates as the home screen does (socket: WebSocketHandler +
     * reqAuth; BLE: connect, notify, MTU 131, reqAuth), then opens the device screen as
     * DeviceDetailActivity.startAct does.
     */
    static ActivityController<DeviceDetailActivity> openDevice(Backend.Device device, Pile pile, boolean ble) {
        DeviceInfo info = new Gson().fromJson("{\"id\":" + device.id + ",\"name\":\"" + device.name + "\",\"number\":\""
                + pile.getNumber() + "\",\"image\":" + device.image + ",\"online\":1}", DeviceInfo.class);
        authenticate(info, pile, ble);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class)
                .putExtra("deviceInfo", info).putExtra("isBle", ble);
        ActivityController<DeviceDetailActivity> screen = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().visible();
        run(2000);
        return screen;
    }

    /** The home screen's part of openDevice: connects to the pile as info's device and authenticates. */
    static void authenticate(DeviceInfo info, Pile pile, boolean ble) {
        String number = pile.getNumber();
        HomeVM home = new HomeVM();
        CommonUtil.getInstance().setLastDevice(info);
        if (ble) {
            BleManager.getInstance().connect(new BleDevice(Radio.device(pile.getMac()), pile.getBleName()),
                    CustomBleGattCallback.getInstance());
            waitFor("BLE connected", () -> BleManager.getInstance().getBleDevice() != null);
            BleManager.getInstance().notify(new BleNotifyCallback() {
                @Override
                public void onNotifySuccess() {
                    BleManager.getInstance().setMtu(131, new BleMtuChangedCallback() {
                        @Override
                        public void onSetMTUFailure(BleException exception) {
                        }

                        @Override
                        public void onMtuChanged(int mtu) {
                            home.reqAuth(number, true);
                        }
                    });
                }

                @Override
                public void onNotifyFailure(BleException exception) {
                }

                @Override
                public void onCharacteristicChanged(byte[] data) {
                    home.analyseBleData(data);
                }
            });
            waitFor("BLE authenticated", () -> !CommonUtil.getInstance().getBleScmToken().isEmpty());
        } else {
            MutableLiveData<ConnectEvent> connected = LiveDataBus.get().with("socketConnect", ConnectEvent.class);
            ConnectEvent before = connected.getValue();
            WebSocketHandler.getInstance().connect();
            waitFor("socket connected", () -> connected.getValue() != before && connected.getValue().isSuccess());
            home.reqAuth(number, false);
            waitFor("socket authenticated", () -> !CommonUtil.getInstance().getSocketScmToken().isEmpty());
        }
    }
}
