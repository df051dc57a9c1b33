/*
 * Stand-in for ViseBle's DeviceMirrorPool (the library is not served by any registry): the open
 * connections by device address, at most ViseBle.config()'s maxConnectCount (the oldest is dropped).
 */
package com.vise.baseble.core;

import com.vise.baseble.ViseBle;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceMirrorPool {
    private final Map<String, DeviceMirror> mirrors = new LinkedHashMap<>();

    public DeviceMirror getDeviceMirror(BluetoothLeDevice device) {
        return device == null ? null : mirrors.get(device.getAddress());
    }

    public void addDeviceMirror(DeviceMirror mirror) {
        mirrors.put(mirror.getBluetoothLeDevice().getAddress(), mirror);
        while (mirrors.size() > ViseBle.config().getMaxConnectCount()) {
            mirrors.values().iterator().next().disconnect();
        }
    }

    public void removeDeviceMirror(DeviceMirror mirror) {
        mirrors.remove(mirror.getBluetoothLeDevice().getAddress(), mirror);
    }

    public List<DeviceMirror> getDeviceMirrorList() {
        return new ArrayList<>(mirrors.values());
    }
}
