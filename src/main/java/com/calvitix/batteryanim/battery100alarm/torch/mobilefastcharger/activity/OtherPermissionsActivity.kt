/*
 * Settings screen with two buttons that hand their clicks to PermissionClickListener2 and
 * SwitchClickListener, and a toolbar whose navigation click goes to MainNavClickListener. It also
 * shows a toast with the outcome of a runtime permission request. A grant is reported only for
 * answers tagged with request code NO_REQUEST.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R

import app.handlers.MainNavClickListener
import app.handlers.PermissionClickListener2
import app.handlers.SwitchClickListener

import androidx.appcompat.app.AppCompatActivity

class OtherPermissionsActivity : AppCompatActivity() {
    private var settingButton: TextView? = null
    private var settingButton2: TextView? = null
    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_other_permissions)


        settingButton = findViewById<View>(R.id.txtSet) as TextView
        settingButton2 = findViewById<View>(R.id.txtSet2) as TextView
        val txtNext: TextView = findViewById<View>(R.id.txtNext) as TextView
        toolbar = findViewById<View>(R.id.layoutActionBar) as Toolbar

        // The toolbar must be installed before the supportActionBar calls read it back.
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        toolbar!!.setNavigationOnClickListener(
            MainNavClickListener(
                this,
                3
            )
        )

        settingButton!!.setOnClickListener(PermissionClickListener2(this, 0))
        settingButton2!!.setOnClickListener(SwitchClickListener(this, 2))
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String?>,
            grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var msg: String? = "Permission Denied"
        // "Permission granted" needs both the NO_REQUEST code and a granted first result. An empty
        // result array, as on a cancelled request, or any other request code leaves the message at
        // "Permission Denied".
        if (requestCode == NO_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            msg = "Permission granted"
        }
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Request code a permission request must carry for its grant to be reported as granted.
         */
        const val NO_REQUEST = 1000
    }
}
