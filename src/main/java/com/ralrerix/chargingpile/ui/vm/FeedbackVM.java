/*
 * Submits the feedback text typed on the page and reports success through submitResult. Empty text
 * is rejected with a toast before any request is made. Otherwise the loading state is shown and
 * then dismissed in both the success and the failure callback.
 */
package com.ralrerix.chargingpile.ui.vm;

import android.text.TextUtils;

import com.ralrerix.chargingpile.data.api.BaseCallBack;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.kunminx.architecture.ui.page.BaseViewModel;
import com.kunminx.architecture.ui.state.State;
import com.xuexiang.xui.utils.XToastUtils;

public class FeedbackVM extends BaseViewModel {
    public final State<String> content = new State<>("");

    private final MutableResult<Boolean> submitResult = new MutableResult<>();

    public Result<Boolean> getSubmitResult() {
        return submitResult;
    }

    public void submit() {
        if (TextUtils.isEmpty(content.get())) {
            XToastUtils.toast("请输入内容");
            return;
        }
        showLoading();

        DataRepository.instance().submitFeedback(content.get(), new BaseCallBack<String>() {
            @Override
            protected void onSuccess(String t) {
                dismissLoading();
                XToastUtils.toast("提交成功");
                // Only success posts a result; a failure posts nothing, so observers see either
                // true or no value.
                submitResult.postValue(true);
            }

            @Override
            protected void onFailed(int code, String msg) {
                // The base failure handling runs first, then a fixed failure toast is shown.
                super.onFailed(code, msg);
                dismissLoading();
                XToastUtils.toast("提交失败");
            }
        });

    }


}
