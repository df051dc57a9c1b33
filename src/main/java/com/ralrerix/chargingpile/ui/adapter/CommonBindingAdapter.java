/*
 * Static data binding adapters that let layouts set view properties, load images and drive a
 * SmartRefreshLayout through XML attributes. The methods keep no state and act only on the view
 * they are given, so binding may call them in any order and as often as values change.
 */
package com.ralrerix.chargingpile.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.kunminx.architecture.utils.ClickUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Databinding设置View通用属性适配器
 */
public class CommonBindingAdapter {
    /**
     * 加载图片
     */
    @BindingAdapter(value = {"imageUrl", "imagePlaceHolder", "imageError"}, requireAll = false)
    public static void imageUrl(
            AppCompatImageView view,
            String imageUrl,
            Drawable placeHolder,
            Drawable error
    ) {
        // Because requireAll is false, a layout may set any subset of the three attributes, and
        // the ones left out arrive as null. The loaded image is center-cropped into the view.
        Glide.with(view.getContext())
                .load(imageUrl)
                .centerCrop()
                .placeholder(placeHolder)
                .error(error)
                .into(view);
    }

    /**
     * 设置View的可见性
     * View.VISIBLE == true
     * View.INVISIBLE || View.GONE == false
     */
    @BindingAdapter("viewVisible")
    public static void visible(View target, boolean isVisible) {
        // Only the GONE/VISIBLE pair is switched: true turns a GONE view VISIBLE, false turns a
        // VISIBLE view GONE, and an INVISIBLE view stays as it is either way.
        if (isVisible && target.getVisibility() == View.GONE) {
            target.setVisibility(View.VISIBLE);
        } else if (!isVisible && target.getVisibility() == View.VISIBLE) {
            target.setVisibility(View.GONE);
        }
    }

    /**
     * 设置View的可见性
     * View.VISIBLE == true
     * View.INVISIBLE == false
     */
    @BindingAdapter("viewInvisible")
    public static void invisible(View target, boolean isInvisible) {
        // Switches only between INVISIBLE and VISIBLE: true makes an INVISIBLE view VISIBLE, false
        // makes a VISIBLE view INVISIBLE, and a GONE view is never touched, so its space stays
        // collapsed.
        if (isInvisible && target.getVisibility() == View.INVISIBLE) {
            target.setVisibility(View.VISIBLE);
        } else if (!isInvisible && target.getVisibility() == View.VISIBLE) {
            target.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更改View的大小
     */
    public static void size(View target, Pair<Integer, Integer> pair) {
        // The cast requires the view's parent to be a CoordinatorLayout; any other parent's params
        // throw ClassCastException. first is the width and second the height, in pixels or a
        // LayoutParams constant, and setLayoutParams makes the change trigger a new layout.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) target.getLayoutParams();
        lp.width = pair.first;
        lp.height = pair.second;
        target.setLayoutParams(lp);
    }

    /**
     * 更改View的横向偏移量
     */
    @BindingAdapter("android:translationX")
    public static void translationX(View target, float value) {
        target.setTranslationX(value);
    }

    /**
     * 更改View的纵向偏移量
     */
    @BindingAdapter("android:translationY")
    public static void translationY(View target, float value) {
        target.setTranslationY(value);
    }

    /**
     * 更改View在相对父布局的x坐标值
     */
    @BindingAdapter("android:x")
    public static void x(View target, float value) {
        target.setX(value);
    }

    /**
     * 更改View在相对父布局的y坐标值
     */
    @BindingAdapter("android:y")
    public static void y(View target, float value) {
        target.setY(value);
    }

    /**
     * 更改View的透明度（0-1f）
     */
    @BindingAdapter("android:alpha")
    public static void alpha(View target, float value) {
        target.setAlpha(value);
    }

    /**
     * 更改TextView的文字颜色
     */
    @BindingAdapter("android:textColor")
    public static void setTextColor(AppCompatTextView target, int value) {
        // value is a color resource id, not a color integer. It is resolved through the view's
        // resources, so passing an already-resolved ARGB color fails the lookup with
        // Resources.NotFoundException.
        target.setTextColor(target.getContext().getResources().getColor(value));
    }

    /**
     * 更新View的选中状态
     */
    @BindingAdapter("selected")
    public static void selected(View target, boolean selected) {
        target.setSelected(selected);
    }

    /**
     * 对于不同功能区域的防抖 避免重复点击
     *
     * @param target   目标
     * @param listener 监听
     */
    @BindingAdapter("onClickWithDebouncing")
    public static void onClickWithDebouncing(View target, View.OnClickListener listener) {
        ClickUtils.applySingleDebouncing(target, listener);
    }

    /**
     * 根据是否完成刷新相关回调,去更新通知状态
     * 从而使列表数据更新
     */
    @BindingAdapter("finishLayoutState")
    public static void finishLayoutState(
            SmartRefreshLayout smartRefreshLayout,
            Boolean bool
    ) {
        // bool is unboxed, so a null value throws NullPointerException. When it is true, whichever
        // gesture is still open gets closed: an opening footer ends load-more, an opening header
        // ends refresh, and any other state is left alone.
        if (bool) {
            RefreshState state = smartRefreshLayout.getState();
            if (state.isFooter && state.isOpening) {
                smartRefreshLayout.finishLoadMore();
            } else if (state.isHeader && state.isOpening) {
                smartRefreshLayout.finishRefresh();
            }
        }
    }

    /**
     * 根据自动刷新需要,控制列表进入刷新状态
     */
    @BindingAdapter("setAutoRefresh")
    public static void setAutoRefresh(
            SmartRefreshLayout smartRefreshLayout,
            Boolean bool
    ) {
        if (bool) {
            // Only a true value starts an automatic refresh. False does nothing, and null throws
            // when unboxed.
            smartRefreshLayout.autoRefresh();
        }
    }

    @BindingAdapter("setOffsetChangeListener")
    public static void setOffsetChangeListener(
            SmartRefreshLayout smartRefreshLayout,
            OnRefreshListener onRefreshListener
    ) {
        // Registers the attribute's listener as the layout's refresh listener, replacing any
        // earlier one.
        smartRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    @BindingAdapter("setOnLoadMoreListener")
    public static void setOnLoadMoreListener(
            SmartRefreshLayout smartRefreshLayout,
            OnLoadMoreListener onLoadMoreListener
    ) {
        // Registers the load-more listener; a later binding replaces the earlier listener.
        smartRefreshLayout.setOnLoadMoreListener(onLoadMoreListener);
    }

}
