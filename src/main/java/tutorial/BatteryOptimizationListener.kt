/*
 * Handles the battery-optimization switch on the first tutorial screen. Turning the switch on
 * while the app is still subject to battery optimization shows a non-cancelable permission dialog.
 * Its close, okay and cancel buttons are handled by separate listener classes that receive the
 * dialog and the activity. The Next button is shown only when both this switch and the overlay
 * switch are on.
 */
package tutorial

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.tutorial.TutorialOneActivity
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R
import com.rm.rmswitch.RMSwitch
import androidx.appcompat.app.AlertDialog

class BatteryOptimizationListener(val activity: TutorialOneActivity) : RMSwitch.RMSwitchObserver {
    override fun onCheckStateChange(rms: RMSwitch, enabled: Boolean) {
        if (enabled) {
            if (!activity.powerManager!!
                    .isIgnoringBatteryOptimizations(activity.packageName)
            ) {
                val dialogView: View = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_permission, null)
                val builder = AlertDialog.Builder(activity)
                builder.setView(dialogView)
                builder.setCancelable(false)
                val dialog = builder.create()
                // A transparent window background removes the default dialog background, so only
                // the inflated layout is drawn.
                dialog.window!!
                    .setBackgroundDrawableResource(android.R.color.transparent)
                dialog.show()

                val tvTitle: TextView = dialogView.findViewById(R.id.tvPermissionId)
                tvTitle.text = "Allow permission to optimize battery"

                dialogView.findViewById<ImageView>(R.id.ivCloseId)
                    .setOnClickListener(BatteryCloseListener(dialog, activity))

                dialogView.findViewById<Button>(R.id.btnOkayId)
                    .setOnClickListener(BatteryOkListener(dialog, activity))

                dialogView.findViewById<Button>(R.id.btnCancelId)
                    .setOnClickListener(BatteryCancelListener(dialog, activity))
            }
        }
        // This check runs even after the dialog opens, so Next follows the switch states rather
        // than whether the permission was granted.
        if (enabled) {
            if (activity.overlaySwitch!!.isChecked) {
                activity.nextButton!!.visibility = View.VISIBLE
            } else {
                activity.nextButton!!.visibility = View.GONE
            }
        } else {
            activity.nextButton!!.visibility = View.GONE
        }
    }
}
