/*
 * Runnable posted to the main thread that sets "startService" to true and starts Services as a
 * foreground service. The flag is saved before the start call, so it reads true even if the start
 * throws.
 */
package app.handlers;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services;

import prefs.PreferenceUtils;

public final class MainServiceStarter implements Runnable {
    public final MainActivity act;

    public MainServiceStarter(MainActivity act) {
        this.act = act;
    }

    @Override
    public final void run() {
        MainActivity activity = this.act;
        PreferenceUtils.putBoolean(activity, "startService", true);
        Intent serviceIntent = new Intent(activity, Services.class);
        ContextCompat.startForegroundService(activity, serviceIntent);
    }
}
