package com.kunminx.architecture.ui.state;

import androidx.databinding.ObservableField;

/**
 * 页面状态：可被 DataBinding 观察的字段，set 一个新值时通知绑定的视图。
 */
public class State<T> extends ObservableField<T> {

    public State(T value) {
        super(value);
    }
}
