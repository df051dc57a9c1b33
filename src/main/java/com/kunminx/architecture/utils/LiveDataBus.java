/*
 * Process-wide event bus. One singleton maps each channel name to a BusLiveData, which is created
 * on the first with() call and never removed from the map. BusLiveData counts each setValue and
 * wraps every observe() call, so an observer only hears values counted after it registered.
 */
package com.kunminx.architecture.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 按名字分频道的事件总线。
 * 频道不粘性：观察者只收到它注册之后发出的值，不会收到注册前留下的旧值。
 */
public final class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * 同名频道不论以什么类型取出都是同一个
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        // The map is a plain HashMap, so the method's synchronized is what keeps two threads from
        // creating two channels for one key.
        BusLiveData<Object> channel = bus.get(key);
        if (channel == null) {
            channel = new BusLiveData<>();
            bus.put(key, channel);
        }
        // The cast is unchecked: a key used as String in one place and as Integer in another only
        // fails when an observer reads the value.
        return (MutableLiveData<T>) channel;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        /**
         * Counts setValue calls; an observer skips values set before it registered.
         */
        private int mVersion;

        @Override
        public void setValue(T value) {
            // The count goes up before dispatch, so observers reached inside super.setValue see
            // the new version.
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Snapshot taken at registration time; values set earlier have a version at or below
            // it.
            final int registeredAt = mVersion;
            super.observe(owner, new Observer<T>() {
                private int seen = registeredAt;

                @Override
                public void onChanged(T value) {
                    // LiveData replays its current value when an observer becomes active. That
                    // replay arrives with mVersion equal to seen and is dropped. Example: after
                    // two sets mVersion is 2, so a new observer starts with seen at 2 and only the
                    // third set (3 > 2) reaches it.
                    if (mVersion > seen) {
                        seen = mVersion;
                        observer.onChanged(value);
                    }
                }
            });
        }
    }
}
