package com.dorvolia.haiqixin.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.dorvolia.haiqixin.network.model.FrontEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppContextHolder;
import unnamed.AppManager;
import unnamed.AppSettings;
import unnamed.RouterMap;
import unnamed.SdkInitializer;

public class HkApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static HkApplication instance;
    /**
     * Count of started, not yet stopped activities. Zero means the app is in the background.
     */
    public final AtomicInteger startedCount = new AtomicInteger();
    /**
     * Whether the last stopped activity was stopped for a configuration change.
     */
    private boolean changingConfigurations;

    public static HkApplication getInstance() {
        return instance;
    }

    public boolean isInBackground() {
        return startedCount.get() == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        //每当有Activity 进入onStart时，startedCount 自增
        startedCount.getAndIncrement();
        // Posts only on the step from 0 to 1. Switching activities starts the next before stopping
        // the previous, so no event is posted. Recreation on a configuration change stops the old
        // one first, so it is skipped by checking the flag set when the old one stopped.
        if (startedCount.get() == 1 && !changingConfigurations) {
            EventBus.getDefault().post(new FrontEvent());
            // 进入前台
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        //每当有Activity 进入onStop时，startedCount 自减
        changingConfigurations = activity.isChangingConfigurations();
        startedCount.decrementAndGet();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so that the first activity's start is counted.
        registerActivityLifecycleCallbacks(this);
        LiveEventBus.config().setContext(this);
        Utils.init(this);
        AppContextHolder.setAppContext(this);
        AppManager.getInstance().init(this);
        // getInstance() returns null until here, so the init calls above must not use it.
        instance = this;
        //路由初始化
        RouterMap.save(this);
        ARouter.init(this);
        SdkInitializer.init(this, null, AppSettings.load(this));
    }
}
