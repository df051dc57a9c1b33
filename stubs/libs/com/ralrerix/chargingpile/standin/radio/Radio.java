/*
 * Stand-in for the Bluetooth LE air between the phone and the devices near it (a JVM has no radio).
 * Stand-in peripherals register here with an advertised name, a MAC and one GATT service; the
 * FastBle and ViseBle stand-ins scan, connect, write and receive notifications through it.
 * Bluetooth on/off is what Android's BluetoothAdapter reports (under Robolectric, its shadow).
 */
package com.ralrerix.chargingpile.standin.radio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Radio {

    private static final Map<String, Peripheral> peripherals = new LinkedHashMap<>();

    private Radio() {
    }

    /** A device in range: advertises {@link #name}, offers {@link #service}, takes writes, sends notifications. */
    public abstract static class Peripheral {
        public final String name;
        public final String mac;
        public final BluetoothGattService service;
        private Connection connection;
        private int mtu = 23;

        protected Peripheral(String name, String mac, BluetoothGattService service) {
            this.name = name;
            this.mac = mac;
            this.service = service;
        }

        /** Lets the connecting phone's gatt discover {@link #service} (under Robolectric through its shadow). */
        protected abstract void offer(BluetoothGatt gatt);

        /** One packet the phone wrote to a characteristic of {@link #service}. */
        protected abstract void onWrite(UUID characteristic, byte[] value);

        /** Sends a notification; false when no phone is connected or it has not enabled it. */
        public boolean notify(UUID characteristic, byte[] value) {
            Connection c;
            synchronized (Radio.class) {
                c = connection;
                if (c == null || !c.notifying.contains(characteristic)) {
                    return false;
                }
            }
            c.link.onNotify(characteristic, value);
            return true;
        }

        /** The ATT MTU agreed with the connected phone (23 until it asks for more). */
        public synchronized int getMtu() {
            return mtu;
        }

        public boolean isConnected() {
            synchronized (Radio.class) {
                return connection != null;
            }
        }
    }

    /** The phone side of a connection: what the library is told. */
    public interface Link {
        void onNotify(UUID characteristic, byte[] value);

        /** The peripheral went away. */
        void onDisconnected();
    }

    /** An open connection, as the phone's library holds it. */
    public static final class Connection {
        private final Peripheral peripheral;
        private final BluetoothGatt gatt;
        private final Link link;
        private final List<UUID> notifying = new ArrayList<>();

        private Connection(Peripheral peripheral, BluetoothGatt gatt, Link link) {
            this.peripheral = peripheral;
            this.gatt = gatt;
            this.link = link;
        }

        public BluetoothGatt getGatt() {
            return gatt;
        }

        public boolean isOpen() {
            synchronized (Radio.class) {
                return peripheral.connection == this;
            }
        }

        /** Writes one packet; false when closed or the characteristic can't be written. */
        public boolean write(UUID characteristic, byte[] value) {
            if (!isOpen() || !has(characteristic, BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) {
                return false;
            }
            peripheral.onWrite(characteristic, value);
            return true;
        }

        /** Turns notifications of a characteristic on or off; false when it can't notify. */
        public boolean setNotify(UUID characteristic, boolean enable) {
            if (!has(characteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY
                    | BluetoothGattCharacteristic.PROPERTY_INDICATE)) {
                return false;
            }
            synchronized (Radio.class) {
                if (peripheral.connection != this) {
                    return false;
                }
                notifying.remove(characteristic);
                if (enable) {
                    notifying.add(characteristic);
                }
                return true;
            }
        }

        /** Asks for an ATT MTU (23..517); returns the one agreed, or -1 when closed or out of range. */
        public int requestMtu(int mtu) {
            if (!isOpen() || mtu < 23 || mtu > 517) {
                return -1;
            }
            synchronized (peripheral) {
                peripheral.mtu = mtu;
            }
            return mtu;
        }

        public void disconnect() {
            synchronized (Radio.class) {
                if (peripheral.connection == this) {
                    peripheral.connection = null;
                }
            }
            gatt.disconnect();
            gatt.close();
        }

        private boolean has(UUID characteristic, int properties) {
            BluetoothGattCharacteristic c = characteristic == null ? null : peripheral.service.getCharacteristic(characteristic);
            return c != null && (c.getProperties() & properties) != 0;
        }
    }

    public static boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static void register(Peripheral peripheral) {
        synchronized (Radio.class) {
            peripherals.put(peripheral.mac, peripheral);
        }
    }

    /** Takes the peripheral off the air; a phone connected to it is told it went away. */
    public static void unregister(Peripheral peripheral) {
        Connection c;
        synchronized (Radio.class) {
            peripherals.remove(peripheral.mac);
            c = peripheral.connection;
            peripheral.connection = null;
        }
        if (c != null) {
            c.link.onDisconnected();
        }
    }

    /**
     * A scan hears the devices in range one after another, as each advertises: the i-th of
     * {@link #advertising()} (from 0) after (i + 1) times this many milliseconds.
     */
    public static final long ADVERTISING_INTERVAL_MS = 100;

    /** What a scan hears now: every registered peripheral, or nothing while Bluetooth is off. */
    public static List<Peripheral> advertising() {
        synchronized (Radio.class) {
            return isBluetoothOn() ? new ArrayList<>(peripherals.values()) : new ArrayList<>();
        }
    }

    /** The Android device object for a MAC, as the adapter hands it out. */
    public static BluetoothDevice device(String mac) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }

    /**
     * Connects to the peripheral with this MAC and discovers its services; null while Bluetooth is
     * off, when nothing with that MAC is in range, or when it is already connected.
     */
    public static Connection connect(Context context, String mac, Link link) {
        Peripheral p;
        synchronized (Radio.class) {
            p = isBluetoothOn() ? peripherals.get(mac) : null;
            if (p == null || p.connection != null) {
                return null;
            }
        }
        BluetoothGatt gatt = device(mac).connectGatt(context, false, new BluetoothGattCallback() {
        });
        p.offer(gatt);
        gatt.discoverServices();
        Connection c = new Connection(p, gatt, link);
        synchronized (Radio.class) {
            if (p.connection != null) {
                return null;
            }
            p.connection = c;
        }
        synchronized (p) {
            p.mtu = 23;
        }
        return c;
    }
}
