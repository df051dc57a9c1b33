/*
 * Static holder for the Application and for a list of live Activities kept up to date by lifecycle
 * callbacks. init must be called with the Application before getApp, getCurrentActivity, the
 * version getters or DisplayUtils are used. Each activity is added on create, moved to the end on
 * every resume and dropped on destroy, so the last entry is the most recently resumed one.
 * finishAllActivityExcept walks a copy of that list.
 */
package com.kunminx.architecture.utils;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 持有 Application，并经 ActivityLifecycleCallbacks 记录存活的 Activity（最近回到前台的排在最后）。
 */
public final class Utils {

    private static Application sApp;
    /**
     * Not synchronized; it is changed only from the lifecycle callbacks, which the platform calls
     * on the main thread.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
        // Clearing first makes the list start empty for this init.
        ACTIVITIES.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Remove-then-add moves an activity that is already listed to the end without
                // making a duplicate. An activity whose create was not seen here is still added.
                ACTIVITIES.remove(activity);
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }
        });
    }

    public static Application getApp() {
        return sApp;
    }

    /**
     * 当前（最近回到前台的）Activity，没有时返回 null
     */
    public static Activity getCurrentActivity() {
        // A paused or stopped activity stays current until another one resumes or it is destroyed.
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    /**
     * 关闭除 cls 之外的所有 Activity
     */
    public static void finishAllActivityExcept(Class<?> cls) {
        // Iterates over a copy, so later removals by onActivityDestroyed never touch the list
        // being walked. The class must match exactly, so subclasses of cls are finished too.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (activity.getClass() != cls) activity.finish();
        }
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    public static int getVersionCode() {
        // Each call asks the package manager again; nothing is cached.
        return getPackageInfo().versionCode;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return sApp.getPackageManager().getPackageInfo(sApp.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so the checked exception is wrapped
            // rather than declared.
            throw new IllegalStateException(e);
        }
    }
}
