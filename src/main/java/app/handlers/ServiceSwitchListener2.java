/*
 * Reacts to the RMSwitch that turns the background service on or off. Off stores startService as
 * false and stops Services. On does nothing if isServiceRunning reports true. Otherwise, on API 26
 * and above, it posts a runnable to the main looper, and below that it stores startService as true
 * and calls startService directly.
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

public final class ServiceSwitchListener2 implements RMSwitch.RMSwitchObserver {
    public final MainActivity activity;

    public ServiceSwitchListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckStateChange(RMSwitch switchView, boolean isChecked) {
        MainActivity activity = this.activity;
        // The SDK level is read once and drives both the permission gate and the choice between
        // posting and starting directly.
        int sdk = Build.VERSION.SDK_INT;
        Intent stopIntent;
        Handler handler;
        Runnable runnable;
        Intent startIntent;
        if (sdk >= 23) {
            // Turning on without overlay permission and battery optimization exemption goes to the tutorial
            if (isChecked && !Settings.canDrawOverlays(activity)) {
                PowerManager pm = activity.powerManager;
                if (!pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), TutorialOneActivity.class));
                    activity.finish();
                    return;
                }
            }
            if (!isChecked) {
                // The flag is cleared before stopService is called.
                PreferenceUtils.putBoolean(activity, "startService", false);
                stopIntent = new Intent(activity, Services.class);
                activity.stopService(stopIntent);
                return;
            }
            // An on event while the service already runs changes neither the flag nor the service.
            if (activity.isServiceRunning()) {
                return;
            }
            // On this path the listener writes no flag itself and leaves starting to the posted
            // runnable.
            if (sdk >= 26) {
                handler = new Handler(Looper.getMainLooper());
                runnable = new MainStartServiceRunnable(activity);
                handler.post(runnable);
                return;
            }
            startIntent = new Intent(activity, Services.class);
        } else {
            if (!isChecked) {
                PreferenceUtils.putBoolean(activity, "startService", false);
                stopIntent = new Intent(activity, Services.class);
                activity.stopService(stopIntent);
                return;
            }
            if (activity.isServiceRunning()) {
                return;
            }
            if (sdk >= 26) {
                handler = new Handler(Looper.getMainLooper());
                runnable = new MainStartServiceTask(activity);
                handler.post(runnable);
                return;
            }
            startIntent = new Intent(activity, Services.class);
        }
        // Reached only below API 26 on either branch; the flag is set before the start call.
        PreferenceUtils.putBoolean(activity, "startService", true);
        activity.startService(startIntent);
    }
}
