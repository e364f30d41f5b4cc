/*
 * Builds and posts a non-clearable status notification that opens the splash screen with an
 * "optimize" extra when tapped. The constructor prepares the builder, the pending intent and the
 * notification manager, and on Android O and later it registers the high-importance channel that
 * the builder targets. notifyStatus then reuses that same builder to post an updated title under
 * ID 1, but only while the startService preference is true.
 */
package notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SplashNew
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R
import prefs.PreferenceUtils

class ChargingNotification @SuppressLint("WrongConstant") constructor(context: Context) : Notification() {
    val context: Context = context
    @JvmField var builder: NotificationCompat.Builder? = null
    lateinit var notificationManager: NotificationManager

    fun notifyStatus(status: String?) {
        // When the preference is false or missing, the call does nothing, so status updates stop
        // once that flag is cleared.
        if (PreferenceUtils.getBoolean(
                context.applicationContext,
                "startService", false
            )
        ) {
            builder!!.setContentTitle(status)
            builder!!.setContentText("Touch for more information or stop the service")
            builder!!.setSmallIcon(R.drawable.enable_alramm)
            val notification: android.app.Notification = builder!!.build()
            // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all
            // action; it is added to the built object, so each call sets it again.
            notification.flags = notification.flags or android.app.Notification.FLAG_NO_CLEAR
            // Posting under the fixed ID 1 replaces the previous status notification instead of
            // adding another.
            notificationManager.notify(1, notification)
        }
    }

    init {
        val intent = Intent(context, SplashNew::class.java)
            .putExtra("optimize", "yes")
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )


        // Android 12 and later require a mutability flag on pending intents; FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing matching pending intent.
        val pendingIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, 0, intent, 0)
        }

        // Build the notification
        builder = NotificationCompat.Builder(context, "channel_name_battery_new")
        builder!!.setSmallIcon(R.drawable.enable_alramm)
        builder!!.setContentTitle("Charging Animation")
        builder!!.setContentText("App is running")
        builder!!.setStyle(NotificationCompat.BigTextStyle())
        builder!!.setContentIntent(pendingIntent)
        builder!!.setAutoCancel(true)
        builder!!.priority = NotificationCompat.PRIORITY_HIGH

        // Get the notification manager
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Build the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel ID must match the one passed to the builder, or the notification is not
            // shown on Android O and later.
            val notificationChannel = NotificationChannel(
                "channel_name_battery_new",
                "Channel Name",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
