/*
 * Shows a bottom sheet of phone clients from the "list" argument, lets the user select one, and
 * posts that SAPClient on "EVENT_CHOOSE_MOBILE". Selection works like a radio group: the view
 * model's selectedOption holds the chosen object, and its list's selected flags are rewritten on
 * each click. A client without a name is not sent. Instead, confirm opens a name dialog and
 * applies the entered name to every row with the same MAC. The sheet stays open, so a second
 * confirm sends the now-named client.
 */
package com.ralrerix.chargingpile.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralrerix.chargingpile.BR;
import com.ralrerix.chargingpile.R;
import com.ralrerix.chargingpile.data.bean.SAPClient;
import com.ralrerix.chargingpile.databinding.FragmentChooseMobileBinding;
import com.ralrerix.chargingpile.ui.adapter.ChooseMobileItemRvAdapter;
import com.ralrerix.chargingpile.ui.view.ChangeNameDialog;
import com.ralrerix.chargingpile.ui.vm.ChooseMobileVM;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kunminx.architecture.ui.scope.ViewModelScope;
import com.kunminx.architecture.utils.LiveDataBus;
import com.kunminx.binding_recyclerview.adapter.BaseDataBindingAdapter;
import com.xuexiang.xui.utils.XToastUtils;

import java.util.ArrayList;
import java.util.Objects;

public class ChooseMobileDialog extends BottomSheetDialogFragment implements BaseDataBindingAdapter.OnItemClickListener<SAPClient> {
    private final ViewModelScope mViewModelScope = new ViewModelScope();
    private ChooseMobileVM mVM;
    private FragmentChooseMobileBinding mBinding;
    private ChooseMobileItemRvAdapter itemRecycleAdapter;
    /**
     * Created on first need and reused. onDestroyView closes it so it does not outlive this
     * sheet's view.
     */
    private ChangeNameDialog setNameDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVM = mViewModelScope.getFragmentScopeViewModel(this, ChooseMobileVM.class);
        getLifecycle().addObserver(mVM);
        setStyle(STYLE_NORMAL, R.style.CommonDialog);
        // A missing argument bundle or an empty list leaves the view model's list unchanged.
        ArrayList<SAPClient> list = getArguments() != null ? getArguments().getParcelableArrayList("list") : null;
        if (list != null && list.size() > 0) {
            mVM.list.set(list);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentChooseMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_mobile, container, false);

        itemRecycleAdapter = new ChooseMobileItemRvAdapter(requireContext());
        itemRecycleAdapter.setOnItemClickListener(this);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(BR.vm, mVM);
        binding.setVariable(BR.adapter, itemRecycleAdapter);
        mBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (mVM.selectedOption != null) {
                // A null name and an empty name both count as unnamed, since TextUtils.isEmpty
                // treats them alike.
                if(TextUtils.isEmpty(mVM.selectedOption.getClientName())){
                    if (setNameDialog == null) {
                        setNameDialog = new ChangeNameDialog(requireContext());
                    }
                    setNameDialog.show();
                    // The listener is replaced on every confirm. It reads mVM.selectedOption when
                    // the name is entered, not when the dialog opened.
                    setNameDialog.setHint("请输入名称");
                    setNameDialog.setOnConfirmChangeClickListener(s->{
                        mVM.selectedOption.setClientName(s);
                        for (SAPClient sapClient : itemRecycleAdapter.getCurrentList()) {
                            // Matching by MAC also renames the adapter's own copy when it is a
                            // different object from selectedOption. Clients with a null MAC match
                            // each other, because TextUtils.equals treats two nulls as equal.
                            if(TextUtils.equals(sapClient.getMac(),mVM.selectedOption.getMac())){
                                sapClient.setClientName(s);
                            }
                        }
                        itemRecycleAdapter.notifyItemRangeChanged(0, itemRecycleAdapter.getCurrentList().size());
                    });
                }else{
                    dismiss();
                    // The posted object is the same one that may have been renamed in place above.
                    LiveDataBus.get().with("EVENT_CHOOSE_MOBILE", SAPClient.class).postValue(mVM.selectedOption);
                }
            } else {
                XToastUtils.toast("请选择手机");
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (setNameDialog != null) setNameDialog.dismiss();
        mBinding.unbind();
        mBinding = null;
    }

    @Override
    public void onItemClick(int viewId, SAPClient item, int position) {
        // The item object is kept rather than its position, so a later rename through the name
        // dialog changes what is eventually posted.
        mVM.selectedOption = item;
        for (int i = 0; i < Objects.requireNonNull(mVM.list.get()).size(); i++) {
            Objects.requireNonNull(mVM.list.get()).get(i).setSelected(i == position);
        }
        itemRecycleAdapter.notifyItemRangeChanged(0, Objects.requireNonNull(mVM.list.get()).size());
    }
}
