/*
 * Shows two switches for two system grants: drawing over other apps and exemption from battery
 * optimisation. Both are read from the system on creation, and Next shows only when both are
 * already on. Switch taps go to OverlayPermissionListener and BatteryOptimizationListener, and
 * OverlayCancelListener and BatteryCancelListener reach back into the public switch fields to turn
 * a switch off again.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.tutorial

import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.handlers.PreviewClickListener2
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R
import com.rm.rmswitch.RMSwitch
import tutorial.BatteryOptimizationListener
import tutorial.OverlayPermissionListener

/**
 * Asks for the two grants the charging animation needs: drawing over other apps and running
 * without battery optimisation. Next shows once both switches are on.
 */
class TutorialOneActivity : base.ActivityHolder() {
    var powerManager: PowerManager? = null
    var overlaySwitch: RMSwitch? = null
    var ignoreBatterySwitch: RMSwitch? = null
    var nextButton: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial_one)
        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        overlaySwitch = findViewById(R.id.rmsOverlayId)
        ignoreBatterySwitch = findViewById(R.id.rmsBatteryId)
        nextButton = findViewById(R.id.btnNextId)
        overlaySwitch!!.isChecked = Settings.canDrawOverlays(this)
        // isIgnoringBatteryOptimizations is asked about this app's own package, so the switch
        // reflects only this app's exemption.
        ignoreBatterySwitch!!.isChecked = powerManager!!.isIgnoringBatteryOptimizations(packageName)
        // Example: overlay granted but optimisation not exempt gives GONE, hiding Next.
        nextButton!!.visibility =
            if (overlaySwitch!!.isChecked && ignoreBatterySwitch!!.isChecked) View.VISIBLE else View.GONE
        overlaySwitch!!.addSwitchObserver(OverlayPermissionListener(this))
        ignoreBatterySwitch!!.addSwitchObserver(BatteryOptimizationListener(this))
        nextButton!!.setOnClickListener(PreviewClickListener2(this, 1))
    }
}
