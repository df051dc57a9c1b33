/*
 * Serves ViewPager2 the fragments it was given, page by position. The list is kept by reference,
 * so its size at each call is the page count and index i is page i.
 */
package com.ralrerix.chargingpile.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * 首页 ViewPager2 适配器：页面即传入的 fragments
 */
public class MainViewPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments;

    public MainViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArrayList<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for the position rather than building a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
