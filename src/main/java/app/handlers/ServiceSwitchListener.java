/*
 * Reacts to the RMSwitch that turns the background Services component on or off. Turning it off
 * stores false under "startService" and stops the service. Turning it on, when the service is not
 * already running, posts a start task to the main looper on API 26 and up; on lower levels it
 * stores true and calls startService directly. On API 23 and up, turning it on without overlay
 * permission and without a battery-optimization exemption sends the user to TutorialOneActivity
 * and finishes MainActivity instead.
 */
package app.handlers;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.tutorial.TutorialOneActivity;
import com.rm.rmswitch.RMSwitch;
import prefs.PreferenceUtils;
import util.NullCheckKt;

public final class ServiceSwitchListener implements RMSwitch.RMSwitchObserver {
    /**
     * Supplies the context, powerManager and isServiceRunning check for every branch.
     */
    public final MainActivity activity;

    public ServiceSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckStateChange(RMSwitch rmSwitch, boolean checked) {
        MainActivity context = activity;
        NullCheckKt.checkParameterNotNull(context, "this$0");
        if (Build.VERSION.SDK_INT >= 23) {
            // Turning on without overlay permission and battery-optimization exemption shows the tutorial
            if (checked && !Settings.canDrawOverlays(context)) {
                PowerManager powerManager = context.powerManager;
                // powerManager must already be set on the activity.
                NullCheckKt.checkNotNull(powerManager);
                if (!powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                    context.startActivity(new Intent(context.getApplicationContext(), TutorialOneActivity.class));
                    // The return skips the service logic, so the preference and the service state
                    // stay unchanged.
                    context.finish();
                    return;
                }
            }
            int sdk = Build.VERSION.SDK_INT;
            // Turning the switch off always clears the flag and calls stopService, even if the
            // service was not running.
            if (!checked) {
                PreferenceUtils.putBoolean(context, "startService", false);
                Intent intent = new Intent(context, Services.class);
                context.stopService(intent);
            } else if (!context.isServiceRunning()) {
                // On API 26 and up the start is handed to MainStartServiceRunnable on the main
                // thread; the preference is not written in this branch.
                if (sdk >= 26) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    MainStartServiceRunnable runnable = new MainStartServiceRunnable(context);
                    handler.post(runnable);
                    return;
                }
                // The flag is written as true before startService is called.
                PreferenceUtils.putBoolean(context, "startService", true);
                Intent intent2 = new Intent(context, Services.class);
                context.startService(intent2);
            }
        } else {
            // Below API 23 the same off and on handling runs without the permission check.
            if (!checked) {
                PreferenceUtils.putBoolean(context, "startService", false);
                Intent intent = new Intent(context, Services.class);
                context.stopService(intent);
            } else {
                if (!context.isServiceRunning()) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        Handler handler2 = new Handler(Looper.getMainLooper());
                        MainStartServiceTask task = new MainStartServiceTask(context);
                        handler2.post(task);
                        return;
                    }
                    PreferenceUtils.putBoolean(context, "startService", true);
                    Intent intent2 = new Intent(context, Services.class);
                    context.startService(intent2);
                }
            }
        }
    }
}
