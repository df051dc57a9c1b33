/*
 * Shows a full-screen consent dialog. Its text has two tappable spans that open the service
 * agreement and the privacy policy in WebViewActivity, with each URL built from the system
 * property chargingpile.vendor or its default base. onCreateView inflates the layout through data
 * binding, and onViewCreated then builds the styled text and wires the buttons, so mBinding must
 * exist before that step. Accepting calls DataRepository.changeFirstInstall, opens LoginActivity
 * and finishes the host activity, while declining only finishes the host activity.
 */
package com.ralrerix.chargingpile.ui.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.api.DataRepository;
import com.ralrerix.chargingpile.databinding.DialogAppAgreementBinding;
import com.ralrerix.chargingpile.ui.activity.LoginActivity;
import com.ralrerix.chargingpile.ui.activity.WebViewActivity;

public class AppAgreementDialog extends DialogFragment {

    private DialogAppAgreementBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent, title-less fullscreen theme lets the layout draw its own backdrop over
        // the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_app_agreement, container, false);
        // Binding to the view lifecycle rather than the fragment's lifecycle keeps bound
        // expressions from outliving a destroyed view.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("\t\t\t\t请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析优化应用性能\n").append("\t\t\t\t你可阅读《用户服务协议》和《隐私政策》了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。");
        ClickableSpan userAgreementClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startAct(requireContext(), "用户协议", System.getProperty("chargingpile.vendor", "https://charge.app-vendor.example/") + "index/user_agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super skips the default link color and underline, so the color comes
                // only from the ForegroundColorSpan set below.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startAct(requireContext(), "隐私政策", System.getProperty("chargingpile.vendor", "https://charge.app-vendor.example/") + "index/privacy_agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // 91..99 is 《用户服务协议》, 100..106 is 《隐私政策》 in the text above
        stringBuilder.setSpan(userAgreementClick, 91, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // These offsets are hard-coded against the exact text appended above, so any change to its
        // wording must move the ranges too, or the taps and color land on the wrong characters.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4E92E2")), 91, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(privacyClick, 100, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4E92E2")), 100, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvContent.setText(stringBuilder);

        // Without LinkMovementMethod the TextView does not route touches to a ClickableSpan, so
        // neither link would respond.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        mBinding.tvYes.setOnClickListener(v -> {
            DataRepository.instance().changeFirstInstall();
            // Finishing the host activity after starting login means pressing back on the login
            // screen does not return here.
            startActivity(new Intent(requireContext(), LoginActivity.class));
            requireActivity().finish();
        });

        mBinding.tvNo.setOnClickListener(v -> {
            // Declining closes the host activity, which also removes this dialog, and
            // changeFirstInstall is never called on this path.
            requireActivity().finish();
        });


    }

}
