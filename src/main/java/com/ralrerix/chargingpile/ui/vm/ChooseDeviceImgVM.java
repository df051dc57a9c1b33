/*
 * Builds the four device-image options for a picker each time the page starts, and marks the
 * option whose id equals selectedOption. Ids 1 to 4 pair with fixed image resources. With the
 * default selectedOption of 0 no option is marked; with 3, only the third is marked.
 */
package com.ralrerix.chargingpile.ui.vm;

import androidx.lifecycle.LifecycleOwner;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.DeviceImg;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;

import java.util.ArrayList;
import java.util.List;

public class ChooseDeviceImgVM extends BaseViewModel {
    /**
     * Must be set before onStart so the rebuilt list marks it; 0 marks no option.
     */
    public int selectedOption = 0;
    public final State<List<DeviceImg>> list = new State<>(new ArrayList<>());

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
        getColorList();
    }

    private void getColorList() {
        List<DeviceImg> list = new ArrayList<>();
        DeviceImg one = new DeviceImg(1, R.mipmap.img_white_device_one, 1 == selectedOption);
        DeviceImg two = new DeviceImg(2, R.mipmap.img_white_device_two, 2 == selectedOption);
        DeviceImg three = new DeviceImg(3, R.mipmap.img_blacke_device_one, 3 == selectedOption);
        DeviceImg four = new DeviceImg(4, R.mipmap.img_blacke_device_two, 4 == selectedOption);
        list.add(one);
        list.add(two);
        list.add(three);
        list.add(four);

        this.list.set(list);
    }

}
