/*
 * Holds a device list, starting empty, that a bottom chooser page binds to. onCreate adds nothing
 * beyond the base class.
 */
package com.ralrerix.chargingpile.ui.vm;

import androidx.lifecycle.LifecycleOwner;

import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;

import java.util.ArrayList;
import java.util.List;

public class BottomChooseDeviceVM extends BaseViewModel {
    public final State<List<DeviceInfo>> list = new State<>(new ArrayList<>());

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
    }

    private void getTestList() {
    }


}
