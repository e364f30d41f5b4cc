/*
 * Click handlers for TutorialOneActivity's two permission dialogs. Each holds the dialog and the
 * activity, always dismisses the dialog first, and then either opens a system settings screen for
 * this app or turns the matching switch off through the activity's public field. The close
 * listeners subclass the cancel listeners, which is why those are open.
 */
package tutorial

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.tutorial.TutorialOneActivity

/** OK of the overlay dialog: opens the system screen that grants drawing over other apps. */
class OverlayOkListener(val dialog: AlertDialog, val activity: TutorialOneActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }
}

/** Cancel of the overlay dialog: closes it and turns the overlay switch back off. */
open class OverlayCancelListener(val dialog: AlertDialog, val activity: TutorialOneActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        // !! throws if the switch field was never set, that is if the activity's onCreate has not
        // run.
        activity.overlaySwitch!!.isChecked = false
    }
}

/** The close icon of the overlay dialog does what Cancel does. */
class OverlayCloseListener(dialog: AlertDialog, activity: TutorialOneActivity) : OverlayCancelListener(dialog, activity)

/** OK of the battery dialog: asks the system to exempt the app from battery optimisation. */
class BatteryOkListener(val dialog: AlertDialog, val activity: TutorialOneActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.packageName))
        )
    }
}

/** Cancel of the battery dialog: closes it and turns the battery switch back off. */
open class BatteryCancelListener(val dialog: AlertDialog, val activity: TutorialOneActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.ignoreBatterySwitch!!.isChecked = false
    }
}

/** The close icon of the battery dialog does what Cancel does. */
class BatteryCloseListener(dialog: AlertDialog, activity: TutorialOneActivity) : BatteryCancelListener(dialog, activity)
