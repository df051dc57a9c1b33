/*
 * Draws a horizontal, centered row of dot views for a paged indicator, where one dot uses the
 * selected background and the rest use the default one. initViews rebuilds the row and marks the
 * first dot. changePosition then moves the highlight by swapping the backgrounds of the old and
 * new child.
 */
package com.ralrerix.chargingpile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralrerix.chargingpile.R;

/**
 * 底部圆点指示器
 */
public class BottomDotIndicatorLayout extends LinearLayoutCompat {


    //指示器默认背景
    private int itemDefaultBgResId = R.drawable.shape_dot_normal;

    //指示器选中背景
    private int itemSelectedBgResId = R.drawable.shape_dot_select;

    /**
     * Index of the child that currently shows the selected background; initViews resets it to 0.
     */
    private int currentPosition;

    private int itemHeight = 50;

    private int itemMargin = 5;

    public BottomDotIndicatorLayout(Context context) {
        this(context, null);
    }

    public BottomDotIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomDotIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayoutCompat.HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }

    public void initViews(int dotSize, int height, int margin) {
        itemHeight = height;
        itemMargin = margin;
        removeAllViews();
        currentPosition = 0;
        // Zero dots or zero size leaves the row empty, which turns later changePosition calls into
        // no-ops.
        if (dotSize == 0 || height == 0) {
            return;
        }
        View view = createView(height, margin);
        view.setBackgroundResource(itemSelectedBgResId);
        addView(view);
        if (dotSize == 1) {
            return;
        }
        // For dotSize 3 this adds children 1 and 2 with the default background after the selected
        // child 0.
        for (int i = 1; i < dotSize; i++) {
            view = createView(height, margin);
            view.setBackgroundResource(itemDefaultBgResId);
            addView(view);
        }
    }

    /**
     * 获取指示器view
     *
     * @param height 指示器高度
     */
    public View createView(int height, int margin) {
        View view = new TextView(getContext());
        // Each dot is a square of height by height pixels, and it gets left and right margins only
        // when margin is positive.
        LayoutParams params = new LayoutParams(height, height);
        if (margin > 0) {
            params.setMargins(margin, 0, margin, 0);
        }
        view.setLayoutParams(params);
        return view;
    }


    public void changePosition(int newPosition) {
        if (getChildCount() <= 1) {
            return;
        }
        getChildAt(currentPosition).setBackgroundResource(itemDefaultBgResId);
        // The modulo wraps positions past the end, so with 3 dots a newPosition of 4 selects child
        // 1.
        currentPosition = newPosition % getChildCount();
        getChildAt(currentPosition).setBackgroundResource(itemSelectedBgResId);
    }
}
