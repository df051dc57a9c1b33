/*
 * Hands out ViewModels from three stores: the given fragment's, the given activity's, and one
 * static store shared by every ViewModelScope. Each provider is created on first use and then
 * reused. So the fragment or activity passed first fixes that scope for this instance, and later
 * calls with another owner still read the first owner's store.
 */
package com.kunminx.architecture.ui.scope;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * 按作用域取 ViewModel：Fragment 域、Activity 域，以及整个应用共享的 Application 域。
 */
public class ViewModelScope {

    /**
     * Static, so view models in the application scope outlive every page and are not cleared
     * anywhere in this class.
     */
    private static final ViewModelStore APPLICATION_STORE = new ViewModelStore();
    private ViewModelProvider mFragmentProvider;
    private ViewModelProvider mActivityProvider;
    private ViewModelProvider mApplicationProvider;

    public <T extends ViewModel> T getFragmentScopeViewModel(Fragment fragment, Class<T> modelClass) {
        if (mFragmentProvider == null) mFragmentProvider = new ViewModelProvider(fragment);
        return mFragmentProvider.get(modelClass);
    }

    public <T extends ViewModel> T getActivityScopeViewModel(ComponentActivity activity, Class<T> modelClass) {
        if (mActivityProvider == null) mActivityProvider = new ViewModelProvider(activity);
        return mActivityProvider.get(modelClass);
    }

    public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        if (mApplicationProvider == null) {
            mApplicationProvider = new ViewModelProvider(APPLICATION_STORE, new ViewModelProvider.NewInstanceFactory());
        }
        return mApplicationProvider.get(modelClass);
    }
}
