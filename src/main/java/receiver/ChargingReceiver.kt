/*
 * Reacts to power and battery broadcasts on behalf of the Services instance it is built with. On
 * plug-in it shows LockScreenActivity at most once per two seconds, and only when the show
 * preference allows it. With the lock preference off the activity always opens; with it on, the
 * activity opens only while the keyguard is up. Both plug and unplug call
 * Services.onPowerStateChanged. Battery-changed broadcasts update LockScreenActivity's static
 * percentage label when that field is set.
 */
package receiver

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.SystemClock
import android.widget.TextView
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.LockScreenActivity
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services
import prefs.PreferenceUtils

class ChargingReceiver (service: Services) :
    BroadcastReceiver() {
         val service: Services = service

    override fun onReceive(context: Context, intent: Intent) {
        val action: String? = intent.getAction()
        if (intent.getAction() == Intent.ACTION_POWER_CONNECTED) {

            val showAnim: Boolean =
                PreferenceUtils.getBoolean(context, "show", true)
            val currenttt = SystemClock.elapsedRealtime()

            // Debounces repeated connect broadcasts: elapsedRealtime is monotonic, so a plug event
            // 1500 ms after the last shown animation is ignored, while one at 2000 ms passes.
            if (currenttt - service.lastChargingTime >= 2000) {

                if (showAnim) {
                    // The timestamp is refreshed only when the show preference is on, so a
                    // suppressed event does not restart the two-second window.
                    service.lastChargingTime = SystemClock.elapsedRealtime()

                    Services.lockModeEnabled = PreferenceUtils.getBoolean(
                        context,
                        "lock",
                        false
                    )
                    Services.onPowerStateChanged()
                    // With lock mode off, the animation opens whether or not the screen is locked.
                    if (!Services.lockModeEnabled) {
                        service.startActivity(
                            Intent(service.applicationContext, LockScreenActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } else {
                        val myKM: KeyguardManager =
                            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                        // if screen is locked just show animation else just return without showing animation
                        if (myKM.inKeyguardRestrictedInputMode()) {
                            service.startActivity(
                                Intent(service.applicationContext, LockScreenActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        } else {
                            // if screen is unlock just return
                        }
                    }
                }
            }
        }
        else if (intent.getAction() == Intent.ACTION_POWER_DISCONNECTED) {
            Services.onPowerStateChanged()
        }
        else if (action == Intent.ACTION_BATTERY_CHANGED) {
            val rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // Scales the raw level to a percentage, e.g. level 45 with scale 50 gives 90.0, which
            // is displayed as 90.
            val level = (rawlevel * 100).toFloat() / scale

            // The label is read from a static field, so it is only updated while that field is
            // non-null.
            val batteryPercentage: TextView? = LockScreenActivity.batteryPercentage
            if (batteryPercentage != null) {
                batteryPercentage.text = "Charging ${level.toInt()}%"
            }
        }
    }


}
