/*
 * Base for view models that also observe a page's lifecycle. showLoading and dismissLoading post
 * the runtime subclass's simple name, not BaseViewModel's, on the show_loading and dismiss_loading
 * channels respectively.
 */
package com.kunminx.architecture.ui.page;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.utils.LiveDataBus;

/**
 * ViewModel 基类。页面通过 getLifecycle().addObserver(vm) 让它跟随生命周期；
 * 加载框经 LiveDataBus 的 show_loading / dismiss_loading 通知 BaseActivity 显示与隐藏。
 */
public class BaseViewModel extends ViewModel implements DefaultLifecycleObserver {

    protected void showLoading() {
        LiveDataBus.get().with("show_loading", String.class).postValue(getClass().getSimpleName());
    }

    protected void dismissLoading() {
        LiveDataBus.get().with("dismiss_loading", String.class).postValue(getClass().getSimpleName());
    }
}
