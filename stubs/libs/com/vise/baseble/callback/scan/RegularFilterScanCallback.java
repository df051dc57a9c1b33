/*
 * Stand-in for ViseBle's RegularFilterScanCallback (the library is not served by any registry):
 * reports every device whose whole name matches the regular expression.
 */
package com.vise.baseble.callback.scan;

import com.vise.baseble.model.BluetoothLeDevice;

import java.util.regex.Pattern;

public class RegularFilterScanCallback extends ScanCallback {
    private Pattern pattern;

    public RegularFilterScanCallback(IScanCallback scanCallback) {
        super(scanCallback);
    }

    public RegularFilterScanCallback setRegularDeviceName(String regularDeviceName) {
        this.pattern = Pattern.compile(regularDeviceName);
        return this;
    }

    @Override
    protected BluetoothLeDevice onFilter(BluetoothLeDevice device) {
        String name = device.getName();
        return name != null && pattern != null && pattern.matcher(name).matches() ? device : null;
    }
}
