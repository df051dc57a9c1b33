package com.kunminx.architecture.ui.page;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.ui.scope.ViewModelScope;
import com.kunminx.architecture.utils.LiveDataBus;

/**
 * Fragment 基类。DataBindingFragment 在 onCreate 中先调用 initViewModel()，
 * 在 onCreateView 中按 getDataBindingConfig() 绑定布局。
 * 加载框与 BaseViewModel 一样经 LiveDataBus 交给宿主 BaseActivity 显示。
 */
public abstract class BaseFragment extends DataBindingFragment {

    private final ViewModelScope mViewModelScope = new ViewModelScope();

    /**
     * 获取当前 Fragment 下的隔离域 ViewModel
     */
    protected <T extends ViewModel> T getFragmentScopeViewModel(Class<T> modelClass) {
        return mViewModelScope.getFragmentScopeViewModel(this, modelClass);
    }

    protected void showLoading() {
        LiveDataBus.get().with("show_loading", String.class).postValue(getClass().getSimpleName());
    }

    protected void dismissLoading() {
        LiveDataBus.get().with("dismiss_loading", String.class).postValue(getClass().getSimpleName());
    }
}
