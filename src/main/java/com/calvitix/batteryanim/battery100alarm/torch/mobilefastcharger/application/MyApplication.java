/*
 * Creates the shared charging notifier when the application starts and stores it in the global
 * AppGlobals.statusNotifier field; the null check keeps a notifier that is already set.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.application;

import android.app.Application;
import android.content.Context;

import core.AppGlobals;

import notification.ChargingNotification;

public final class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        Context context = this.getApplicationContext();
        if (AppGlobals.statusNotifier == null) {
            AppGlobals.statusNotifier = new ChargingNotification(context);
        }
    }
}
