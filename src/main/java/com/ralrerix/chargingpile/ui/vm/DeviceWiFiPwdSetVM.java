/*
 * Holds bindable sapName and sapPwd text, both starting empty, and an isModify flag that starts
 * false.
 */
package com.ralrerix.chargingpile.ui.vm;

import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;

public class DeviceWiFiPwdSetVM extends BaseViewModel {
    public final State<String> sapName = new State<>("");
    public final State<String> sapPwd = new State<>("");

    public final State<Boolean> isModify = new State<>(false);


}
