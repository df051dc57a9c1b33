package com.ralrerix.chargingpile.ui.vm;

import com.kunminx.architecture.ui.page.BaseViewModel;

/**
 * 功能：我的账号管理的 ViewModel
 */
public class MyAccountManageVM extends BaseViewModel {
}
