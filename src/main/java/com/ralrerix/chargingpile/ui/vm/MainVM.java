/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.ralrerix.chargingpile.ui.vm;

import com.kunminx.architecture.ui.page.BaseViewModel;

public class MainVM extends BaseViewModel {
}
