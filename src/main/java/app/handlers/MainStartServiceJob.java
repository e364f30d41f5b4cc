/*
 * Runnable that stores the startService preference as true for the main activity and then starts
 * the service in the foreground through ContextCompat.
 */
package app.handlers;

import android.content.Intent;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services;

import prefs.PreferenceUtils;

public final class MainStartServiceJob implements Runnable {
    

    @Override
    public void run() {
        MainActivity activity = this.activity;
        util.NullCheckKt.checkParameterNotNull(activity, "this$0");

        PreferenceUtils.putBoolean(activity, "startService", true);

        Intent intent = new Intent(activity, Services.class);
        // ContextCompat calls startForegroundService on API 26 and above and plain startService
        // below that.
        androidx.core.content.ContextCompat.startForegroundService(activity, intent);
    }

    public final MainActivity activity;

    public MainStartServiceJob(MainActivity activity) {
        this.activity = activity;
    }
}
