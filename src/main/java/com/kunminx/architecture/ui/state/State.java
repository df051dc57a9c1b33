/*
 * ObservableField.set skips notification for the identical reference, so that case calls
 * notifyChange here; a different value notifies once through the parent.
 */
package com.kunminx.architecture.ui.state;

import androidx.databinding.ObservableField;

/**
 * 页面状态：可被 DataBinding 观察的字段，每次 set 都通知绑定的视图，
 * 再 set 同一个（字段已改过的）对象也一样。
 */
public class State<T> extends ObservableField<T> {

    public State(T value) {
        super(value);
    }

    @Override
    public void set(T value) {
        boolean same = get() == value;
        super.set(value);
        if (same) {
            notifyChange();
        }
    }
}
