/*
 * Observer for the main service switch. It uses the API level, the switch state and two system
 * permission checks to decide between opening the tutorial, stopping Services, doing nothing, or
 * starting Services. Turning the switch off always stores "startService" as false and stops the
 * service. Turning it on does nothing when MainActivity reports the service already running.
 * Otherwise, on API 26 and up the start is deferred by posting MainStartServiceJob to the main
 * looper; below that the flag is set and startService is called directly.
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

public final class MainServiceSwitchListener implements RMSwitch.RMSwitchObserver {
    public final MainActivity mainActivity;

    public MainServiceSwitchListener(final MainActivity mainActivity) {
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
                // Only reached when overlay permission is missing; if the app is already exempt
                // from battery optimisation, the tutorial is skipped and the switch goes on to
                // start the service.
                PowerManager powerManager = activity.powerManager;
                if (!powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                    Intent tutorialIntent = new Intent(activity.getApplicationContext(), TutorialOneActivity.class);
                    activity.startActivity(tutorialIntent);
                    // Finishing MainActivity after launching the tutorial means that on this path
                    // no preference is written and no service is touched.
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
                Handler handler = new Handler(Looper.getMainLooper());
                MainStartServiceJob job = new MainStartServiceJob(activity);
                handler.post(job);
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
                MainStartServiceTask task = new MainStartServiceTask(activity);
                handler.post(task);
                return;
            }
            startIntent = new Intent(activity, Services.class);
        }
        // Reached when the switch is turned on, the service is not running and the API level is
        // below 26; the flag is saved before the plain startService call.
        PreferenceUtils.putBoolean(activity, "startService", true);
        activity.startService(startIntent);
    }
}
