/*
 * Reacts to power broadcasts for a MainActivity. On charger connect it may open
 * LockScreenActivity, on connect and disconnect it notifies Services, and on battery change it
 * updates a charging label. State is shared through the activity's lastTime, lockScreen and
 * appHelper fields and through LockScreenActivity's static batteryPercentage view.
 */
package app.handlers

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.widget.TextView

import shared.ReceiverHolder
import prefs.PreferenceUtils

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.LockScreenActivity
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services

class PowerEventReceiver(val activity: MainActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val string = intent.action
        if (intent.action == "android.intent.action.ACTION_POWER_CONNECTED") {
            // "show" defaults to true, so the lock screen opens unless that preference was turned
            // off.
            val value = PreferenceUtils.getBoolean(context, "show", true)
            val lastTimeSinceBoot = SystemClock.elapsedRealtime()
            val lastTime = activity.lastTime
            // Ignore connect events that arrive within two seconds of the last handled one
            if (lastTimeSinceBoot - lastTime >= 2000L) {
                if (value) {
                    // Storing the new time here is what lets the two-second check reject a quick
                    // repeat connect.
                    activity.lastTime = SystemClock.elapsedRealtime()
                    activity.lockScreen = PreferenceUtils.getBoolean(context, "lock", false)

                    Services.onPowerStateChanged()

                    // With "lock" off, the screen always opens; with it on, it opens only while
                    // the keyguard restricts input.
                    if (!activity.lockScreen) {
                        val intent = Intent(activity.applicationContext, LockScreenActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    } else {
                        val keyguardManager = context.getSystemService("keyguard") as KeyguardManager
                        if (keyguardManager.inKeyguardRestrictedInputMode()) {
                            val intent = Intent(activity.applicationContext, LockScreenActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        } else if (intent.action == "android.intent.action.ACTION_POWER_DISCONNECTED") {
            // Disconnects skip the two-second check and the preferences and only notify Services.
            Services.onPowerStateChanged()
        } else if (string == "android.intent.action.BATTERY_CHANGED") {
            val level = intent.getIntExtra("level", -1)
            // For example, level 57 and scale 100 give 57.0; toInt() later truncates, so 57.9
            // shows as 57.
            val percentage = (level * 100).toFloat() / intent.getIntExtra("scale", -1)
            val batteryPercentage: TextView? = LockScreenActivity.batteryPercentage

            // The label is only set while LockScreenActivity's static view is non-null.
            if (batteryPercentage != null) {
                batteryPercentage.setText("Charging ${percentage.toInt()}%")
            }
        }
        // This runs for every action and requires appHelper to be non-null, or !! throws.
        ReceiverHolder.receiver = activity.appHelper!!
    }
}
