/*
 * Sets up app-wide state when the process starts. It stores the toast context and registers
 * lifecycle callbacks that keep AppManager's activity list in step with activities being created
 * and destroyed.
 */
package com.cyrinor.fyhs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cc.cyteria.sdk.manager.AppManager;
import cc.cyteria.sdk.utils.ToastUtil;

public class MyApplication extends Application {

    /** The logged-in user's id; null until a login sets it. */
    public String userId;

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before any activity exists, so toasts shown from activities already have a
        // context.
        ToastUtil.init(this);
        // Only creation and destruction matter to AppManager; the other callbacks are left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
        });
    }
}
