/*
 * Stand-in for ViseBle's DeviceMirror (the library is not served by any registry): one connection
 * over the in-process radio (com.ralrerix.chargingpile.standin.radio.Radio) with the channels bound
 * on it. Callbacks come on the main looper.
 */
package com.vise.baseble.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;
import android.os.Looper;

import com.ralrerix.chargingpile.standin.radio.Radio;
import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.IBleCallback;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.common.PropertyType;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Each operation uses the first channel bound for its use, in binding order, and the gatt held by
 * a channel is never used for I/O: writes and notify settings go through the Radio.Connection that
 * ViseBle.connect sets. A notification reaches every bound channel with that characteristic UUID
 * that has a listener under its key. A link the radio drops is reported as onDisconnect(false).
 */
public class DeviceMirror implements Radio.Link {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothLeDevice device;
    private final IConnectCallback connectCallback;
    private Radio.Connection connection;
    private final Map<String, BluetoothGattChannel> channels = new LinkedHashMap<>();
    private final Map<String, IBleCallback> callbacks = new HashMap<>();
    private final Map<String, IBleCallback> notifyListeners = new HashMap<>();

    public DeviceMirror(BluetoothLeDevice device, IConnectCallback connectCallback) {
        this.device = device;
        this.connectCallback = connectCallback;
    }

    public void setConnection(Radio.Connection connection) {
        this.connection = connection;
    }

    public BluetoothLeDevice getBluetoothLeDevice() {
        return device;
    }

    public BluetoothGatt getBluetoothGatt() {
        return connection.getGatt();
    }

    public boolean isConnected() {
        return connection != null && connection.isOpen();
    }

    public void bindChannel(IBleCallback callback, BluetoothGattChannel channel) {
        channels.put(channel.getGattInfoKey(), channel);
        callbacks.put(channel.getGattInfoKey(), callback);
    }

    public void unbindChannel(BluetoothGattChannel channel) {
        if (channel != null) {
            channels.remove(channel.getGattInfoKey());
            callbacks.remove(channel.getGattInfoKey());
        }
    }

    public void setNotifyListener(String key, IBleCallback listener) {
        notifyListeners.put(key, listener);
    }

    /** Writes to the channel bound for writing; its callback gets the bytes written. */
    public void writeData(byte[] data) {
        BluetoothGattChannel channel = channel(PropertyType.PROPERTY_WRITE);
        if (channel == null) {
            return;
        }
        IBleCallback callback = callbacks.get(channel.getGattInfoKey());
        handler.post(() -> {
            if (isConnected() && connection.write(channel.getCharacteristicUUID(), data)) {
                callback.onSuccess(data, channel, device);
            } else {
                callback.onFailure(new BleException("write failed"));
            }
        });
    }

    /** Reads the channel bound for reading; the radio carries no reads, so it fails. */
    public void readData() {
        BluetoothGattChannel channel = channel(PropertyType.PROPERTY_READ);
        if (channel != null) {
            IBleCallback callback = callbacks.get(channel.getGattInfoKey());
            handler.post(() -> callback.onFailure(new BleException("characteristic not readable")));
        }
    }

    /** Enables the channel bound for notify (or indicate); its callback gets the descriptor value written. */
    public void registerNotify(boolean isIndicate) {
        BluetoothGattChannel channel = channel(isIndicate ? PropertyType.PROPERTY_INDICATE : PropertyType.PROPERTY_NOTIFY);
        if (channel == null) {
            return;
        }
        IBleCallback callback = callbacks.get(channel.getGattInfoKey());
        handler.post(() -> {
            if (isConnected() && connection.setNotify(channel.getCharacteristicUUID(), true)) {
                callback.onSuccess(isIndicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                        : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, channel, device);
            } else {
                callback.onFailure(new BleException("notify not enabled"));
            }
        });
    }

    public void unregisterNotify(boolean isIndicate) {
        BluetoothGattChannel channel = channel(isIndicate ? PropertyType.PROPERTY_INDICATE : PropertyType.PROPERTY_NOTIFY);
        if (channel != null && isConnected()) {
            connection.setNotify(channel.getCharacteristicUUID(), false);
        }
    }

    /** Closes the connection; the connect callback hears onDisconnect(true). */
    public void disconnect() {
        ViseBle.getInstance().getDeviceMirrorPool().removeDeviceMirror(this);
        if (isConnected()) {
            connection.disconnect();
            handler.post(() -> connectCallback.onDisconnect(true));
        }
    }

    @Override
    public void onNotify(UUID characteristic, byte[] value) {
        handler.post(() -> {
            for (BluetoothGattChannel channel : channels.values()) {
                IBleCallback listener = notifyListeners.get(channel.getGattInfoKey());
                if (listener != null && characteristic.equals(channel.getCharacteristicUUID())) {
                    listener.onSuccess(value, channel, device);
                }
            }
        });
    }

    @Override
    public void onDisconnected() {
        handler.post(() -> {
            ViseBle.getInstance().getDeviceMirrorPool().removeDeviceMirror(this);
            connectCallback.onDisconnect(false);
        });
    }

    private BluetoothGattChannel channel(PropertyType type) {
        for (BluetoothGattChannel channel : channels.values()) {
            if (channel.getPropertyType() == type) {
                return channel;
            }
        }
        return null;
    }
}
