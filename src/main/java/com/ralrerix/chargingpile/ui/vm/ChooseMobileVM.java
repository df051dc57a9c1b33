/*
 * Holds the SAPClient list a chooser page binds to, starting empty, and the picked entry, which is
 * null until set.
 */
package com.ralrerix.chargingpile.ui.vm;

import com.ralrerix.chargingpile.data.bean.SAPClient;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;

import java.util.ArrayList;

public class ChooseMobileVM extends BaseViewModel {
    public SAPClient selectedOption;
    public final State<ArrayList<SAPClient>> list = new State<>(new ArrayList<>());


}
