/*
 * Drives the account page. The layout calls ClickProxy methods for renaming, navigation, web pages
 * and the version check, while the fragment-scoped MineVM holds the user info the page shows. User
 * info changes arrive on the "EVENT_REFRESH_USER" bus channel. A version check runs as a chain of
 * calls: toCheckVersion asks the view model, its result LiveData opens a dialog, and confirming
 * that dialog hands over to XUpdate in checkUpdate.
 */
package com.ralrerix.chargingpile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.BuildConfig;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.api.ApiService;
import com.ralrerix.chargingpile.data.bean.AppUpdateBean;
import com.ralrerix.chargingpile.data.bean.UserInfo;
import com.ralrerix.chargingpile.ui.activity.FeedbackActivity;
import com.ralrerix.chargingpile.ui.activity.MyAccountManageActivity;
import com.ralrerix.chargingpile.ui.activity.ShareAccountManageActivity;
import com.ralrerix.chargingpile.ui.activity.WebViewActivity;
import com.ralrerix.chargingpile.ui.view.ChangeNameDialog;
import com.ralrerix.chargingpile.ui.view.CommonDialog;
import com.ralrerix.chargingpile.ui.vm.MineVM;
import com.kunminx.architecture.ui.page.BaseFragment;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.utils.LiveDataBus;
import com.kunminx.architecture.utils.Utils;
import com.xuexiang.xupdate.XUpdate;

import java.util.Objects;

public class MineFragment extends BaseFragment {
    private MineVM viewModel;

    private ChangeNameDialog changeNameDialog;

    @Override
    protected void initViewModel() {
        // getDataBindingConfig passes viewModel into the layout, so viewModel must be assigned
        // before that config is built.
        viewModel = getFragmentScopeViewModel(MineVM.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_mine, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLifecycle().addObserver(viewModel);

        // The fragment is the lifecycle owner here, so updates keep arriving while the view is
        // recreated and stop when the fragment is destroyed.
        LiveDataBus.get()
                .with("EVENT_REFRESH_USER", UserInfo.class).observe(this, userInfo -> {
            viewModel.userInfo.set(userInfo);
        });
        viewModel.getVersionInfoResult().observe(this, appUpdateBean -> {
            // Both dialog titles write the version code 122 out, so they must change with it.
            // Only a higher server version offers the update. Each result opens a new dialog.
            if (appUpdateBean.getVersion() > BuildConfig.VERSION_CODE) {
                CommonDialog commonDialog = new CommonDialog(requireContext());
                commonDialog.show();
                commonDialog.setTvTitle("检测到当前版本为122,可点击升级为" + appUpdateBean.getVersion());
                // Confirming does not go through the view model. checkUpdate asks XUpdate to query
                // the version endpoint again and parse the reply with AppUpdateBean.
                commonDialog.setOnConfirmClick(v -> {
                    checkUpdate();
                });
            } else {
                CommonDialog commonDialog = new CommonDialog(requireContext());
                commonDialog.show();
                commonDialog.setTvTitle("检测到当前版本为122,已是最新版本");
            }

        });
    }

    private void checkUpdate() {
        Log.d("[检查更新]", "当前版本号 >>>>" + Utils.getVersionCode());
        // The endpoint is built from ApiService.BASE_URL, so it follows the same server as the API
        // calls.
        String updateUrl = ApiService.BASE_URL + "index/getversion";
        XUpdate.newBuild(requireContext()).updateUrl(updateUrl).updateParser(new AppUpdateBean()).update();
    }

    public class ClickProxy {
        public void toAccountName() {
            // The rename dialog is created once and reused. Each open refills the current nickname
            // and replaces the confirm listener.
            if (changeNameDialog == null) {
                changeNameDialog = new ChangeNameDialog(requireContext());
            }
            changeNameDialog.show();
            // requireNonNull throws if no user info has been set yet, so this click works only
            // after the page has user data.
            changeNameDialog.setName(Objects.requireNonNull(viewModel.userInfo.get()).getNickname());
            changeNameDialog.setOnConfirmChangeClickListener(s -> {
                viewModel.changeAccountName(s);
            });
        }

        public void toMyAccountManage() {
            startActivity(new Intent(requireContext(), MyAccountManageActivity.class));
        }

        public void toShareAccountManage() {
            startActivity(new Intent(requireContext(), ShareAccountManageActivity.class));
        }

        public void toCheckVersion() {
            viewModel.checkVersionInfo();
        }

        public void toUserAgreement() {
            // Both agreement pages load from the API server in WebViewActivity, titled with the
            // string passed first.
            WebViewActivity.startAct(requireContext(), "用户协议", ApiService.BASE_URL + "index/user_agreement");
        }

        public void toPrivacyPolicy() {
            WebViewActivity.startAct(requireContext(), "隐私政策", ApiService.BASE_URL + "index/privacy_agreement");
        }

        public void toFeedback() {
            startActivity(new Intent(requireContext(), FeedbackActivity.class));
        }
    }
}
