/*
 * Stand-in for ViseBle's BluetoothLeDevice (the library is not served by any registry): a scanned
 * device, with the name it advertised.
 */
package com.vise.baseble.model;

import android.bluetooth.BluetoothDevice;

public class BluetoothLeDevice {
    private final BluetoothDevice device;
    private final String name;

    public BluetoothLeDevice(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return device.getAddress();
    }

    @Override
    public String toString() {
        return "BluetoothLeDevice{name='" + name + "', address='" + getAddress() + "'}";
    }
}
