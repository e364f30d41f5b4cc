/*
 * Observer for the main switch that follows the same decision flow as MainServiceSwitchListener.
 * Its API 26+ start path posts a MainServiceStarter, which saves "startService" as true and calls
 * startForegroundService. Turning the switch off always saves false and stops Services. Turning it
 * on does nothing if isServiceRunning reports true.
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

public final class MainSwitchListener implements RMSwitch.RMSwitchObserver {
    public final MainActivity mainActivity;

    public MainSwitchListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onCheckStateChange(RMSwitch rmSwitch, boolean checked) {
        MainActivity activity = mainActivity;
        int sdkInt = Build.VERSION.SDK_INT;
        Intent startIntent;
        if (sdkInt >= 23) {
            // Turning on without overlay permission and battery optimisation exemption shows the tutorial
            if (checked && !Settings.canDrawOverlays(activity)) {
                PowerManager powerManager = activity.powerManager;
                // With overlay permission missing, an exemption from battery optimisation is
                // enough to skip the tutorial and continue.
                if (!powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                    Intent tutorialIntent = new Intent(activity.getApplicationContext(), TutorialOneActivity.class);
                    activity.startActivity(tutorialIntent);
                    // Finishing MainActivity leaves the preference and the service as they were.
                    activity.finish();
                    return;
                }
            }
            if (!checked) {
                PreferenceUtils.putBoolean(activity, "startService", false);
                Intent stopIntent = new Intent(activity, Services.class);
                activity.stopService(stopIntent);
                return;
            }
            if (activity.isServiceRunning()) {
                return;
            }
            if (sdkInt >= 26) {
                // Posting defers the start until after this callback returns. MainServiceStarter
                // writes the flag itself, which is why this path returns before the shared write
                // at the end.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new MainServiceStarter(activity));
                return;
            }
            startIntent = new Intent(activity, Services.class);
        } else {
            if (!checked) {
                PreferenceUtils.putBoolean(activity, "startService", false);
                Intent stopIntent = new Intent(activity, Services.class);
                activity.stopService(stopIntent);
                return;
            }
            if (activity.isServiceRunning()) {
                return;
            }
            if (sdkInt >= 26) {
                Handler handler = new Handler(Looper.getMainLooper());
                MainServiceStarter starter = new MainServiceStarter(activity);
                handler.post(starter);
                return;
            }
            startIntent = new Intent(activity, Services.class);
        }
        // Shared tail for the case of switched on, not running and API below 26: the flag is
        // saved, then startService runs without foreground promotion.
        PreferenceUtils.putBoolean(activity, "startService", true);
        activity.startService(startIntent);
    }
}
