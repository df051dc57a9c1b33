/*
 * Main container holding two tabs, HomeFragment and MineFragment, in a ViewPager2 that only the
 * bottom RadioGroup can move. Checking a radio button changes the page, and each page change
 * checks the matching button, so the two stay in step either way. On creation it checks for an app
 * update. On destruction it disconnects all Bluetooth LE devices and destroys the BleManager. The
 * back key needs a second press within 2000 ms, which then sends the app to the home screen.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.api.ApiService;
import com.ralrerix.chargingpile.data.bean.AppUpdateBean;
import com.ralrerix.chargingpile.ui.adapter.MainViewPagerAdapter;
import com.ralrerix.chargingpile.ui.fragment.HomeFragment;
import com.ralrerix.chargingpile.ui.fragment.MineFragment;
import com.ralrerix.chargingpile.ui.vm.MainVM;
import com.clj.fastble.BleManager;
import com.kunminx.architecture.ui.page.BaseActivity;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.Utils;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private ViewPager2 vpContainer;
    private RadioGroup rgBottomNav;

    private MainVM viewModel;
    /**
     * Order matters: index 0 is the home tab and index 1 the mine tab, matching the positions used
     * in onPageSelected and onCheckedChanged.
     */
    private ArrayList<Fragment> fragments;

    private long exitTime = 0;

    @Override
    protected void initViewModel() {
        viewModel = getActivityScopeViewModel(MainVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_main, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLifecycle().addObserver(viewModel);

        vpContainer = findViewById(R.id.vp_container);
        rgBottomNav = findViewById(R.id.radio_group_bottom_nav);

        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MineFragment());

        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        vpContainer.setAdapter(adapter);
        vpContainer.setCurrentItem(0);
        // 禁止滑动
        vpContainer.setUserInputEnabled(false);

        vpContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any position other than 0 checks the mine button, which covers the two pages in
                // fragments.
                if (position == 0) {
                    rgBottomNav.check(R.id.rb_home);
                } else {
                    rgBottomNav.check(R.id.rb_mine);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // When the page callback changes the checked button, this listener fires too and requests
        // the page that is already current.
        rgBottomNav.setOnCheckedChangeListener(this);

        checkUpdate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                vpContainer.setCurrentItem(0);
                break;
            case R.id.rb_mine:
                vpContainer.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * 检测更新
     */
    private void checkUpdate() {
        Log.d("[检查更新]", "当前版本号 >>>>" + Utils.getVersionCode());
        // XUpdate fetches version info from the server's getversion path and parses it with
        // AppUpdateBean.
        XUpdate.newBuild(this)
                .updateUrl(ApiService.BASE_URL + "index/getversion")
                .updateParser(new AppUpdateBean())
                .update();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disconnects every Bluetooth LE connection first, then releases the BleManager singleton.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same rule as the login screen: the first press, or one more than 2000 ms after the
            // last toast, shows a toast. A second press within 2000 ms opens the home launcher and
            // leaves this activity alive.
            if (System.currentTimeMillis() - exitTime > 2000) {
                XToastUtils.toast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }

            // The back key is always consumed, so it never finishes this activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passed to the layout as the click binding parameter; it declares no methods.
     */
    public class ClickProxy {
    }
}
