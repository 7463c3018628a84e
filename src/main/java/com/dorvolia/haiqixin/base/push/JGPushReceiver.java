/*
 * Receives JPush callbacks. Each overridden callback first calls the library's own handling and
 * then logs its name under one tag. Only a tap on a notification does more: it initializes
 * NetConfig and then asks AppNavigator to route the user, picking the route by whether
 * MainActivity is currently on top.
 */
package com.dorvolia.haiqixin.base.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dorvolia.haiqixin.network.model.NetConfig;
import com.dorvolia.haiqixin.ui.MainActivity;

import unnamed.AppNavigator;
import unnamed.AppUtils2;
import unnamed.Logger;

/**
 * Receives JPush push events.
 */
public class JGPushReceiver extends JPushMessageReceiver {

    /**
     * One tag shared by every log line here, so all push events can be filtered together.
     */
    private static final String TAG = "JGPushReceiver";

    @Override
    public void onInAppMessageClick(Context context, NotificationMessage message) {
        super.onInAppMessageClick(context, message);
        Logger.log(TAG, "onInAppMessageClick");
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Logger.log(TAG, "onMessage");
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        Logger.log(TAG, "onMultiActionClicked");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Logger.log(TAG, "onNotifyMessageArrived");
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        Logger.log(TAG, "onNotifyMessageOpened");
        // NetConfig.init runs before either navigator call.
        NetConfig.init();
        // Picks the navigator path by whether MainActivity is the top activity when the
        // notification is opened.
        if (AppUtils2.isActivityOnTop(MainActivity.class)) {
            AppNavigator.getInstance().handleOpenedWithMain();
        } else {
            AppNavigator.getInstance().handleOpenedWithoutMain();
        }
    }
}
