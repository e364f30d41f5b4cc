/*
 * Handles the overlay switch on the same tutorial screen, mirroring the battery-optimization
 * listener. Turning the switch on without draw-over-apps permission opens the shared permission
 * dialog with overlay-specific close, okay and cancel handlers. Afterwards Next becomes visible
 * only if the ignore-battery switch is also checked, and turning this switch off hides it.
 */
package tutorial

import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.tutorial.TutorialOneActivity
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R
import com.rm.rmswitch.RMSwitch
import androidx.appcompat.app.AlertDialog

class OverlayPermissionListener(val activity: TutorialOneActivity) : RMSwitch.RMSwitchObserver {
    override fun onCheckStateChange(rms: RMSwitch, enabled: Boolean) {
        if (enabled) {
            // When overlay permission is already held, no dialog appears and only the Next button
            // logic runs.
            if (!Settings.canDrawOverlays(activity)) {
                val dialogView: View = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_permission, null)
                val builder = AlertDialog.Builder(activity)
                builder.setView(dialogView)
                // A non-cancelable dialog ignores back presses and outside taps, so one of its
                // three buttons must close it.
                builder.setCancelable(false)
                val dialog = builder.create()
                dialog.window!!
                    .setBackgroundDrawableResource(android.R.color.transparent)
                dialog.show()

                val tvTitle: TextView = dialogView.findViewById(R.id.tvPermissionId)
                tvTitle.text = "Overlay permission required to display animation"

                dialogView.findViewById<ImageView>(R.id.ivCloseId)
                    .setOnClickListener(OverlayCloseListener(dialog, activity))

                dialogView.findViewById<Button>(R.id.btnOkayId)
                    .setOnClickListener(OverlayOkListener(dialog, activity))

                dialogView.findViewById<Button>(R.id.btnCancelId)
                    .setOnClickListener(OverlayCancelListener(dialog, activity))
            }
        }
        // Visibility depends on the switch states, so overlay on with the battery switch off keeps
        // Next hidden.
        if (enabled) {
            if (activity.ignoreBatterySwitch!!.isChecked) {
                activity.nextButton!!.visibility = View.VISIBLE
            } else {
                activity.nextButton!!.visibility = View.GONE
            }
        } else {
            activity.nextButton!!.visibility = View.GONE
        }
    }
}
