/*
 * Switch observer that keeps the "IsAlarmOn" preference in step with the toggle and starts or
 * stops BatterService to match. The preference is written before the service call, so the saved
 * flag changes even if starting the service fails.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.BatterService;
import com.rm.rmswitch.RMSwitch;
import prefs.PreferenceUtils;

public final class ClockSwitchListener implements RMSwitch.RMSwitchObserver {
    /** Stores "IsAlarmOn" and starts or stops the full-battery alarm service to match. */
    @Override
    public final void onCheckStateChange(RMSwitch rmSwitch, boolean checked) {
        Context context = rmSwitch.getContext();
        PreferenceUtils.putBoolean(context, "IsAlarmOn", checked);
        Intent service = new Intent(context, BatterService.class);
        if (checked) {
            ContextCompat.startForegroundService(context, service);
        } else {
            context.stopService(service);
        }
    }
}
