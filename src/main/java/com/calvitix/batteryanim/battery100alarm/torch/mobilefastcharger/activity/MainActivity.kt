/*
 * Main screen activity of a charging-animation app. It shows battery state, a switch that starts
 * or stops the Services class, and cards that open animations, gallery import, settings and tools.
 * onCreate, onStart, onResume and onPause each rerun one setup pass. That pass looks the views up
 * again, hides the drawer and loading overlay, and syncs the switch with the "startService"
 * preference. It attaches click listeners and registers battery receivers. Once overlay permission
 * and the battery-optimization exemption are both granted, or below API 23, the pass posts a
 * status message and calls updateChargingService. Fields filled by bindViews must be set before
 * any of the !! dereferences, and navState must follow the drawer's shown or hidden state.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.preference.PreferenceManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.tutorial.TutorialOneActivity
import com.nabinbhandari.android.permissions.Permissions
import com.rm.rmswitch.RMSwitch

import ads.AdsState
import ads.AppConfig
import ads.InterstitialAdManager

import app.handlers.AdClickListener
import app.handlers.BatteryOptimizationDialogListener
import app.handlers.DeveloperClickListener
import app.handlers.FinishDialogListener
import app.handlers.LockScreenClickListener
import app.handlers.MainActionClickListener
import app.handlers.MainButtonClickListener
import app.handlers.MainClickListener
import app.handlers.MainClickListener2
import app.handlers.MainLinkClickListener
import app.handlers.MainMenuClickListener
import app.handlers.MainNavClickListener
import app.handlers.MainPermissionClickListener
import app.handlers.MainRateAppListener
import app.handlers.MainServiceSwitchListener
import app.handlers.MainViewClickListener
import app.handlers.MenuClickListener
import app.handlers.NavClickListener
import app.handlers.NavCloseClickListener
import app.handlers.NavDialogClickListener
import app.handlers.NavDrawerClickListener
import app.handlers.NavResetClickListener
import app.handlers.PermissionClickListener
import app.handlers.PowerEventReceiver
import app.handlers.PurchaseDialogClickListener
import app.handlers.ServiceSwitchListener
import app.handlers.ServiceSwitchListener2
import handlers.StoragePermissionHandler
import app.handlers.SwitchClickListener
import app.handlers.MainSwitchListener
import app.handlers.ToolClickListener2
import app.handlers.ToolClickListener
import app.handlers.ToolClickListener3

import base.ActivityHolder
import core.AppGlobals
import prefs.PreferenceUtils

/**
 * Implements View.OnClickListener itself so that navButton can use "this" as its listener to open
 * and close the drawer. The settings fields below are filled from preferences each time
 * showSettingsDialog runs.
 */
class MainActivity : ActivityHolder(), View.OnClickListener {
    /**
     * Index of the closing-method spinner entry. It is loaded from the "closing" preference,
     * default 0.
     */
    private var closingMethod = 0
    private var showPercentage = false
    /**
     * Registered for ACTION_BATTERY_CHANGED by every bindViews call and unregistered once in
     * onDestroy.
     */
    private val levelReceiver = BatteryLevelReceiver()
    private var selectAnimationCard: ImageView? = null
    /**
     * Stored as seconds (2, 5, 7 or 10), or 10000 for the loop choice. The default 10000 therefore
     * shows as "loop".
     */
    private var playDuration = 0
    @JvmField var lockScreen = false
    @JvmField var lastTime: Long = 0
    private var playSound = false
    @JvmField var settingsDialog: Dialog? = null
    private var batteryText: TextView? = null
    private var serviceSwitch: RMSwitch? = null
    @JvmField var powerManager: PowerManager? = null
    private var showAnimation = false
    private var mineCard: ImageView? = null
    private var settingsCard: ImageView? = null
    private var galleryCard: ImageView? = null
    @JvmField var navButton: ImageView? = null
    private var navDrawer: RelativeLayout? = null
    /**
     * 0 while the drawer is treated as closed, 1 while open. Only onClick flips it.
     */
    @JvmField var navState = 0
    /**
     * Replaced by a new instance on every setup pass, which is then published through
     * AppGlobals.powerEventReceiver.
     */
    var appHelper: PowerEventReceiver? = null
    /**
     * Runs the first setup pass. It may return before the status message and service update if a
     * permission check fails.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the first layout already runs without the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_main)
        Log.e("12","onCreate: " )
        navButton = findViewById(R.id.navigatiob_btn)
        if(navButton!=null){
            navButton!!.setOnClickListener(this)
        }
        navDrawer= findViewById(R.id.nav_doalog)
        val nav=findViewById<View>(R.id.nav_doalog)
        // Because navDrawer is this same view, now GONE, the check below picks the menu icon here.
        nav.visibility= View.GONE
        // Show the back arrow while the drawer is visible, the menu icon otherwise
        if (navDrawer != null && navDrawer!!.visibility == View.VISIBLE) {
            navButton?.setImageResource(R.drawable.back_arrow)  }
        else {
            navButton?.setImageResource(R.drawable.navigation_menu)
        }
        val parentLayout = findViewById<View>(R.id.parentLl)
        parentLayout.setOnClickListener(MainViewClickListener(1,this))
        val animationView=findViewById<RelativeLayout>(R.id.loading_animation)
        if (animationView!=null){
            animationView.visibility=View.GONE
        }
        // Must run before the battery receiver registers (a sticky battery state is handed over at
        // once) and before the serviceSwitch, galleryCard, mineCard and settingsCard dereferences
        // below. Those fields are assigned only in bindViews, and the !! would throw on null.
        bindViews()
        registerBatteryReceiver()
        // Restores the switch from the stored flag, default false, so the UI matches what
        // updateChargingService will act on.
        serviceSwitch!!.isChecked = PreferenceUtils.getBoolean(this,"startService",false)
        // Must be assigned before the isIgnoringBatteryOptimizations calls further down, which
        // dereference it with !!.
        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        serviceSwitch!!.addSwitchObserver(MainServiceSwitchListener(this))
        val packageName = this.packageName
        galleryCard!!.setOnClickListener(NavDrawerClickListener(1,this))
        val navButon = findViewById<View>(R.id.nav_doalog)
        navButon.setOnClickListener(NavResetClickListener(1,this))
        val shareButton = findViewById<View>(R.id.share)
        shareButton.setOnClickListener(NavDialogClickListener(1,this))
        val rateButton = findViewById<View>(R.id.rate)
        rateButton.setOnClickListener(SwitchClickListener(this,1))
        findViewById<View>(R.id.privacy).setOnClickListener(MainNavClickListener(this,2))
        findViewById<View>(R.id.more_apps).setOnClickListener(MainClickListener2(2,this))

        // With ads removed, both the "active" button and its container are hidden, but a listener
        // is still attached on the next line.
        if (AdsState.adsRemoved) {
            findViewById<View>(R.id.active).visibility = View.GONE
            findViewById<View>(R.id.llFreeAdsId).visibility = View.GONE
        }
        findViewById<View>(R.id.active).setOnClickListener(MainActionClickListener(2,this))
        mineCard!!.setOnClickListener(MainClickListener(1,this))
        findViewById<View>(R.id.gift).setOnClickListener(ToolClickListener(this,0))
        settingsCard!!.setOnClickListener(MenuClickListener(this,1))
        appHelper = PowerEventReceiver(this)
        // Publishes the receiver instance globally so code outside the activity can reach the
        // current one.
        AppGlobals.powerEventReceiver = appHelper
        buildBatteryFilter()
// Check whether the app has the SYSTEM_ALERT_WINDOW permission and battery optimization is disabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                return
            } else {
                if (!powerManager!!.isIgnoringBatteryOptimizations(packageName)) {
                    return
                }
            }
        }
        // Assumes AppGlobals.statusNotifier was set before this activity starts. A null value
        // throws at the !!.
        val charringAnimation = AppGlobals.statusNotifier
        charringAnimation!!.notifyStatus("Charging Animation is running")
        updateChargingService()
    }

    /**
     * Second setup pass. It uses the same steps as onCreate but attaches a different set of
     * listener objects to the same views.
     */
    override fun onStart() {
        super.onStart()

        navButton = findViewById(R.id.navigatiob_btn)
        if(navButton!=null){
            navButton!!.setOnClickListener(this)
        }
        navDrawer= findViewById(R.id.nav_doalog)
        val nav=findViewById<View>(R.id.nav_doalog)
        nav.visibility= View.GONE
        registerBatteryReceiver()
        // Show the back arrow while the drawer is visible, the menu icon otherwise
        if (navDrawer != null && navDrawer!!.visibility == View.VISIBLE) {
            navButton?.setImageResource(R.drawable.back_arrow)
        } else {
            navButton?.setImageResource(R.drawable.navigation_menu)
        }
        val parentLayout = findViewById<View>(R.id.parentLl)
        parentLayout.setOnClickListener(MainNavClickListener(this,0))
        val animationView=findViewById<RelativeLayout>(R.id.loading_animation)
        if (animationView!=null){
            animationView.visibility=View.GONE
        }
        bindViews()
        serviceSwitch!!.isChecked = PreferenceUtils.getBoolean(this,"startService",false)
        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        serviceSwitch!!.addSwitchObserver(ServiceSwitchListener(this))
        val packageName = this.packageName
        galleryCard!!.setOnClickListener(MainButtonClickListener(0,this))
        val navButon = findViewById<View>(R.id.nav_doalog)
        navButon.setOnClickListener(PermissionClickListener(0,this))
        val shareButton = findViewById<View>(R.id.share)
        shareButton.setOnClickListener(MainMenuClickListener(0,this))
        val rateButton = findViewById<View>(R.id.rate)
        rateButton.setOnClickListener(MainPermissionClickListener(this,0))
        findViewById<View>(R.id.privacy).setOnClickListener(NavClickListener(this,0))
        findViewById<View>(R.id.more_apps).setOnClickListener(MainLinkClickListener(0,this))

        if (AdsState.adsRemoved) {
            findViewById<View>(R.id.active).visibility = View.GONE
            findViewById<View>(R.id.llFreeAdsId).visibility = View.GONE
        }
        findViewById<View>(R.id.active).setOnClickListener(AdClickListener(this,0))
        mineCard!!.setOnClickListener(DeveloperClickListener(this,0))
        findViewById<View>(R.id.gift).setOnClickListener(MainClickListener2(0,this))
        settingsCard!!.setOnClickListener(MainActionClickListener(0,this))
        appHelper = PowerEventReceiver(this)
        AppGlobals.powerEventReceiver = appHelper
        buildBatteryFilter()
        // The same gate as the early returns in onCreate, written as one condition. On API 23 and
        // above both the overlay permission and the exemption are needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            (Settings.canDrawOverlays(this) && powerManager!!.isIgnoringBatteryOptimizations(packageName))) {
            val charringAnimation = AppGlobals.statusNotifier
            charringAnimation!!.notifyStatus("Charging Animation is running")
            updateChargingService()
        }

        // Reads latestVersionCode from the AppConfig singleton. Any value above 15 shows a dialog
        // that cannot be cancelled and has only an "Update" button.
        if (AppConfig.getInstance().latestVersionCode > 15) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Update Alert !!")
            builder.setMessage("New version of application is available. Please Update to enjoy the new features")
            builder.setCancelable(false)
            builder.setPositiveButton("Update", MainRateAppListener(this))
            val dialog = builder.create()
            dialog.show() }

        Log.e("12start","onCreate: " )
    }

    /**
     * Third setup pass. After the shared steps it replaces the listeners of the four cards with
     * the inline ones at the end.
     */
    override fun onResume() {
        super.onResume()
        Log.e("12resume","onCreate: " )
        navButton = findViewById(R.id.navigatiob_btn)
        if(navButton!=null){
            navButton!!.setOnClickListener(this)
        }
        navDrawer= findViewById(R.id.nav_doalog)
        val nav=findViewById<View>(R.id.nav_doalog)
        nav.visibility= View.GONE
        registerBatteryReceiver()
        // Show the back arrow while the drawer is visible, the menu icon otherwise
        if (navDrawer != null && navDrawer!!.visibility == View.VISIBLE) {
            navButton?.setImageResource(R.drawable.back_arrow)
        } else {
            navButton?.setImageResource(R.drawable.navigation_menu)
        }
        val parentLayout = findViewById<View>(R.id.parentLl)
        parentLayout.setOnClickListener(LockScreenClickListener(this,0))
        val animationView=findViewById<RelativeLayout>(R.id.loading_animation)
        if (animationView!=null){
            animationView.visibility=View.GONE
        }
        bindViews()
        serviceSwitch!!.isChecked = PreferenceUtils.getBoolean(this,"startService",false)
        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        serviceSwitch!!.addSwitchObserver(ServiceSwitchListener2(this))
        val packageName = this.packageName
        galleryCard!!.setOnClickListener(MenuClickListener(this,0))
        val navButon = findViewById<View>(R.id.nav_doalog)
        navButon.setOnClickListener(NavCloseClickListener(this))
        val shareButton = findViewById<View>(R.id.share)
        shareButton.setOnClickListener(NavDrawerClickListener(0,this))
        val rateButton = findViewById<View>(R.id.rate)
        rateButton.setOnClickListener(NavResetClickListener(0,this))
        findViewById<View>(R.id.privacy).setOnClickListener(NavDialogClickListener(0,this))
        findViewById<View>(R.id.more_apps).setOnClickListener(SwitchClickListener(this,0))

        if (AdsState.adsRemoved) {
            findViewById<View>(R.id.active).visibility = View.GONE
            findViewById<View>(R.id.llFreeAdsId).visibility = View.GONE
        }
        findViewById<View>(R.id.active).setOnClickListener(MainNavClickListener(this,1))
        mineCard!!.setOnClickListener(MainClickListener2(1,this))
        findViewById<View>(R.id.gift).setOnClickListener(ToolClickListener3(this,0))
        settingsCard!!.setOnClickListener(MainViewClickListener(0,this))
        appHelper = PowerEventReceiver(this)
        AppGlobals.powerEventReceiver = appHelper
        buildBatteryFilter()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            (Settings.canDrawOverlays(this) && powerManager!!.isIgnoringBatteryOptimizations(packageName))) {
            val charringAnimation = AppGlobals.statusNotifier
            charringAnimation!!.notifyStatus("Charging Animation is running")
            updateChargingService()
        }

        // Reads the flag again after the listeners and possible service update above, so the
        // switch shows the stored value.
        serviceSwitch!!.isChecked = PreferenceUtils.getBoolean(this, "startService", false)

// Set the click listener for the selectAnimationCard ImageView
        selectAnimationCard!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Check if the app has the permission to draw over other apps
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this@MainActivity)) {
                        // Check if the app is ignoring battery optimizations
                        if (!powerManager!!.isIgnoringBatteryOptimizations(packageName)) {
                            // Start the TutorialOneActivity if the permissions are not granted
                            startActivity(Intent(applicationContext, TutorialOneActivity::class.java))
                            finish()
                            return
                        }
                    }
                }
// Show the InterstitialAd
                InterstitialAdManager.getInstance().showAd(this@MainActivity, Intent(this@MainActivity, AnimationsActivity::class.java))
                findViewById<View>(R.id.nav_doalog).visibility = View.GONE
            }
        })

        // Because a View keeps one click listener, this replaces the MenuClickListener set on
        // galleryCard earlier in onResume.
        galleryCard!!.setOnClickListener(View.OnClickListener {
            // Check if the app has the permission to draw over other apps
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this@MainActivity)) {
                    // Check if the app is ignoring battery optimizations
                    if (!powerManager!!.isIgnoringBatteryOptimizations(packageName)) {
                        // Start the TutorialOneActivity if the permissions are not granted
                        startActivity(Intent(applicationContext, TutorialOneActivity::class.java))
                        finish()
                        return@OnClickListener
                    }
                }
            }
            // The permission result is delivered to StoragePermissionHandler, not to this
            // listener.
            requestStoragePermission()
            findViewById<View>(R.id.nav_doalog).visibility = View.GONE
        })
        // Opens the full-screen settings dialog and hides the drawer.
        mineCard!!.setOnClickListener(View.OnClickListener { view: View? ->
            showSettingsDialog()
            findViewById<View>(R.id.nav_doalog).visibility = View.GONE
        })
        // Sends the ToolActivity intent through the same ad manager call used by the animation
        // card.
        settingsCard!!.setOnClickListener(View.OnClickListener {
            // Create the Intent for the ToolActivity
            val intent = Intent(this@MainActivity, ToolActivity::class.java)

            // Show the InterstitialAd
            InterstitialAdManager.getInstance().showAd(this@MainActivity, intent)
            findViewById<View>(R.id.nav_doalog).visibility = View.GONE
        })
    }
    /**
     * Asks for both external storage permissions at once. The rationale text is shown through the
     * permissions library, and the outcome goes to StoragePermissionHandler.
     */
    fun requestStoragePermission() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

        )
        val rationale = "Please provide Storage Permission for accessing videos."
        val options = Permissions.Options()
        options.t = "Info"
        options.u = "Warning"
        Permissions.check(this, permissions, rationale, options,
            StoragePermissionHandler(this)
        )
    }
    /**
     * Builds a new settings dialog on each call. It first loads the stored preferences into the
     * fields above, then sets each control to match. Each switch or spinner change is written back
     * to preferences at once. The back arrow only dismisses the dialog.
     */
    @SuppressLint("ResourceType")
    fun showSettingsDialog() {
        val animId = PreferenceUtils.getInt(this,"anim_id",R.raw.parrots)
        val audioId = PreferenceUtils.getInt(this,"audio_id",R.raw.tune1)
        playSound = PreferenceUtils.getBoolean(this,"sound",true)
        lockScreen = PreferenceUtils.getBoolean(this,"lock",false)
        showPercentage = PreferenceUtils.getBoolean(this,"per",true)
        showAnimation = PreferenceUtils.getBoolean(this,"show",true)
        playDuration = PreferenceUtils.getInt(this,"duration",10000)
        closingMethod = PreferenceUtils.getInt(this,"closing",0)
        // Read but not applied to any control in this method.
        val customAnimationId = PreferenceUtils.getInt(this,"custom",-1)
        val settingsDialogContent = layoutInflater.inflate(R.layout.screen_settings, null)
        val showOnLockScreen = settingsDialogContent.findViewById<RMSwitch>(R.id.rmsShowOnLockScreensId)
        val animationView = settingsDialogContent.findViewById<LottieAnimationView>(R.id.animationView)
        animationView.setAnimation(R.raw.main_ui_loading)
        animationView.playAnimation()
        val saveButton = settingsDialogContent.findViewById<Button>(R.id.btnSaveId)
        saveButton.setOnClickListener(MainMenuClickListener(2,this))
        val alarmSetSwitch = settingsDialogContent.findViewById<RMSwitch>(R.id.alaram_set)
        val batteryPercentageSwitch = settingsDialogContent.findViewById<RMSwitch>(R.id.rmsBatteryPercentageId)
        val playDurationSpinner = settingsDialogContent.findViewById<Spinner>(R.id.spnPlayDurationId)
        val closingMethodSpinner = settingsDialogContent.findViewById<Spinner>(R.id.spnClosingMethodId)
        val showAnimationSwitch = settingsDialogContent.findViewById<RMSwitch>(R.id.rmsShowAnimationId)
        settingsDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val playDurations: MutableList<String> = ArrayList()
        playDurations.add("2 secs")
        playDurations.add("5 secs")
        playDurations.add("7 secs")
        playDurations.add("10 secs")
        playDurations.add("loop")
        // The spinner positions 0 to 4 line up with the stored values 2, 5, 7, 10 and 10000
        // handled below.
        val playDurationSpinnerAdapter = ArrayAdapter<Any?>(this, R.layout.item_spinner, playDurations as List<Any?>)
        val transitionEffects: MutableList<String> = ArrayList()
        transitionEffects.add("Double click")
        transitionEffects.add("Single click")
        val transitionEffectsSpinnerAdapter = ArrayAdapter<Any?>(this, R.layout.item_spinner, transitionEffects as List<Any?>)
        playDurationSpinner.adapter = playDurationSpinnerAdapter
        closingMethodSpinner.adapter = transitionEffectsSpinnerAdapter
        alarmSetSwitch.isChecked = playSound
        showOnLockScreen.isChecked = lockScreen
        batteryPercentageSwitch.isChecked = showPercentage
        showAnimationSwitch.isChecked = showAnimation
        closingMethodSpinner.setSelection(closingMethod)
        // Maps the stored seconds back to a spinner position. For example, 7 selects position 2.
        // Any other value, including the loop value 10000 and the default, selects position 4,
        // "loop".
        when (playDuration) {
            2 -> playDurationSpinner.setSelection(0)
            5 -> playDurationSpinner.setSelection(1)
            7 -> playDurationSpinner.setSelection(2)
            10 -> playDurationSpinner.setSelection(3)
            else -> playDurationSpinner.setSelection(4)
        }
        // Each switch writes its own key as soon as it changes, so the save button is not needed
        // for these values to persist.
        alarmSetSwitch.addSwitchObserver(object : RMSwitch.RMSwitchObserver {
            override fun onCheckStateChange(switchView: RMSwitch, isChecked: Boolean) {
                PreferenceUtils.putBoolean(this@MainActivity, "sound", isChecked)
            }
        })
        showOnLockScreen.addSwitchObserver(object : RMSwitch.RMSwitchObserver {
            override fun onCheckStateChange(switchView: RMSwitch, isChecked: Boolean) {
                PreferenceUtils.putBoolean(this@MainActivity, "lock", isChecked)
            }
        })
        batteryPercentageSwitch.addSwitchObserver(object : RMSwitch.RMSwitchObserver {
            override fun onCheckStateChange(switchView: RMSwitch, isChecked: Boolean) {
                PreferenceUtils.putBoolean(this@MainActivity, "per", isChecked)
            }
        })
        showAnimationSwitch.addSwitchObserver(object : RMSwitch.RMSwitchObserver {
            override fun onCheckStateChange(switchView: RMSwitch, isChecked: Boolean) {
                PreferenceUtils.putBoolean(this@MainActivity, "show", isChecked)
            }
        })
        // Converts the selected position to the stored value. For example, position 1 saves 5 and
        // position 4 saves 10000 for loop. Positions outside 0 to 4 return without writing.
        playDurationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, j: Long) {
                val selectedItemPosition = adapterView.selectedItemPosition
                var duration = 2
                if (selectedItemPosition == 0) {
                    duration = 2
                } else if (selectedItemPosition == 1) {
                    duration = 5
                } else if (selectedItemPosition == 2) {
                    duration = 7
                } else if (selectedItemPosition == 3) {
                    duration = 10
                } else if (selectedItemPosition == 4) {
                    duration = 10000
                } else {
                    return
                }
                // Writes through the default SharedPreferences directly. commit() saves
                // synchronously on the calling thread.
                val defaultSharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)
                if (defaultSharedPreferences == null) return
                val edit = defaultSharedPreferences.edit()
                edit.putInt("duration", duration)
                edit.commit()
            }

   override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }
        // Stores the raw position as "closing": 0 for "Double click", 1 for "Single click". This
        // is the same index restored by setSelection above.
        closingMethodSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, j: Long) {
                val defaultSharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
                if (defaultSharedPreferences == null) return
                val edit = defaultSharedPreferences.edit()
                edit.putInt("closing", i)
                edit.commit()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Requesting the window feature has to happen before setContentView on the dialog, or
        // Android throws.
        settingsDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val backButton = settingsDialogContent.findViewById<ImageView>(R.id.ivBackId)
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                settingsDialog!!.dismiss()
            }
        })
        settingsDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Sizes the content to the full display width and height in pixels, so it covers the whole
        // screen.
        settingsDialog!!.setContentView(
            settingsDialogContent,
            LinearLayout.LayoutParams(
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels
            )
        )
        settingsDialog!!.show()
    }
    /**
     * Handles results for request codes 1 and 2 on API 23 and above. Below that nothing here runs.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Code 1 with overlay granted but no exemption asks again through a dialog. Cancel
            // finishes the activity through FinishDialogListener.
            if (requestCode == 1 && Settings.canDrawOverlays(this)) {
                if (!powerManager!!.isIgnoringBatteryOptimizations(packageName)) {
                    val backgroundPermissionDialog = AppCompatAlertDialog.Builder(this)
                    val bgpermissionParams = backgroundPermissionDialog
                    bgpermissionParams.setTitle("Background Running Permission")
                    bgpermissionParams.setMessage("Allow permission to run app in background")
                    bgpermissionParams.setCancelable(false)
                    val backgroundPermissionDialogListener = BatteryOptimizationDialogListener(this)
                    bgpermissionParams.setPositiveButton("OK", backgroundPermissionDialogListener)
                    val finishActivityListener = FinishDialogListener(this)
                    bgpermissionParams.setNegativeButton("Cancel", finishActivityListener)
                    val dialog = backgroundPermissionDialog.create()
                    dialog.show()
                }
            } else if (requestCode == 2 && Settings.canDrawOverlays(this)) {
                if (powerManager!!.isIgnoringBatteryOptimizations(packageName)) {
                    val charringAnimation = AppGlobals.statusNotifier
                    charringAnimation!!.notifyStatus("Charging Animation is running")
                    updateChargingService()
                }
            } else {
                finish()
            }
            // Code 1 is also treated as a file pick. With RESULT_OK this block runs after the
            // branch above has already acted, so one call can both show the dialog and open the
            // preview.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                // With RESULT_OK but no data or no URI, the !! throws a NullPointerException.
                val selectedFileUri = data!!.data!!
                try {
                    // Keeps only the read and write grant bits from the result flags. A
                    // SecurityException is logged, and the preview still opens with the URI.
                    contentResolver.takePersistableUriPermission(
                        data.data!!, data.flags and
                                (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    )
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
                val previewActivity = Intent(this, PreviewAnim::class.java)
                previewActivity.putExtra("uri", selectedFileUri.toString())
                startActivity(previewActivity)
            }
        }
    }

    /**
     * Shows the remove-ads dialog first and then looks up its buttons in the inflated view. The
     * exit button closes the dialog, and the active button hands it to
     * PurchaseDialogClickListener.
     */
    fun showRemoveAdsDialog() {
        val removeAdsBuilder = AppCompatAlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.remove_ads, null)
        removeAdsBuilder.setView(dialogView)
        val removeAdsDialog = removeAdsBuilder.create()
        removeAdsDialog.show()
        val exitButton = dialogView.findViewById<ImageView>(R.id.exit)
        val activeButton = dialogView.findViewById<ImageView>(R.id.active)
        exitButton.setOnClickListener(ToolClickListener2(0, removeAdsDialog))
        activeButton.setOnClickListener(PurchaseDialogClickListener(removeAdsDialog, this))
        // Color value 0 is fully transparent ARGB, so only the inflated layout is visible.
        removeAdsDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Registered for ACTION_BATTERY_CHANGED in bindViews and unregistered in onDestroy.
     */
    class BatteryLevelReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        }
    }

    /**
     * Inner class so it can write to batteryText. It updates the label only when the battery is
     * reported present.
     */
    private inner class BatteryStatusReceiver : BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context, intent: Intent) {
            val isPresent = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
            val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
            val rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
            val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
            val extras = intent.extras
            val info = StringBuilder()
            Log.i("BatteryLevel", extras.toString())
            if (isPresent) {
                var level = 0
                // Integer percent, truncated. A raw level of 7 on scale 9 gives 700 / 9 = 77. A
                // missing level or a scale of 0 leaves 0, which avoids division by zero.
                if (rawLevel >= 0 && scale > 0) {
                    level = rawLevel * 100 / scale
                }
                info.append("Battery Level: ").append(level).append("%\n")
                info.append("Technology: ").append(technology).append("\n")
                info.append("Status: ").append(getStatusText(status,)).append('\n')
                // Produces text such as "Charging 77%". batteryText is set by bindViews, which
                // runs before the first registration in onCreate.
                batteryText!!.text = getStatusText(status,)+ " " + level + "%"
            }
        }
    }

    /**
     * Maps a BatteryManager status code to a label. NOT_CHARGING shows as "Battery", and any
     * unlisted code stays "Unknown".
     */
    fun getStatusText(status: Int): String {
        var statusString = "Unknown"
        when (status) {
            BatteryManager.BATTERY_STATUS_UNKNOWN -> statusString = "Unknown"
            BatteryManager.BATTERY_STATUS_CHARGING -> statusString = "Charging"
            BatteryManager.BATTERY_STATUS_DISCHARGING -> statusString = "Discharging"
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> statusString = "Battery"
            BatteryManager.BATTERY_STATUS_FULL -> statusString = "Full"
            else -> {}
        }
        return statusString
    }

    /**
     * One instance is reused for every registration, so the unregister in onDestroy refers to the
     * same receiver object.
     */
    private val statusReceiver = BatteryStatusReceiver()
    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery state reaches onReceive
     * soon after registering, without waiting for a change.
     */
    fun registerBatteryReceiver() {
        val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(statusReceiver, batteryFilter)
    }

    /**
     * Fourth setup pass, the same as onCreate's, with another set of listener objects. The
     * permission checks return early before the service update.
     */
    override fun onPause() {
        super.onPause()
        navButton = findViewById(R.id.navigatiob_btn)
        if(navButton!=null){
            navButton!!.setOnClickListener(this)
        }
        navDrawer= findViewById(R.id.nav_doalog)
        val nav=findViewById<View>(R.id.nav_doalog)
        nav.visibility= View.GONE
        registerBatteryReceiver()
        // Show the back arrow while the drawer is visible, the menu icon otherwise
        if (navDrawer != null && navDrawer!!.visibility == View.VISIBLE) {
            navButton?.setImageResource(R.drawable.back_arrow)
        } else {
            navButton?.setImageResource(R.drawable.navigation_menu)
        }
        val parentLayout = findViewById<View>(R.id.parentLl)
        parentLayout.setOnClickListener(MainActionClickListener(1,this))
        val animationView=findViewById<RelativeLayout>(R.id.loading_animation)
        if (animationView!=null){
            animationView.visibility=View.GONE
        }
        bindViews()
        serviceSwitch!!.isChecked = PreferenceUtils.getBoolean(this,"startService",false)
        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        serviceSwitch!!.addSwitchObserver(MainSwitchListener(this))
        val packageName = this.packageName
        galleryCard!!.setOnClickListener(MainMenuClickListener(1,this))
        val navButon = findViewById<View>(R.id.nav_doalog)
        navButon.setOnClickListener(MainPermissionClickListener(this,1))
        val shareButton = findViewById<View>(R.id.share)
        shareButton.setOnClickListener(NavClickListener(this,1))
        val rateButton = findViewById<View>(R.id.rate)
        rateButton.setOnClickListener(MainLinkClickListener(1,this))
        findViewById<View>(R.id.privacy).setOnClickListener(AdClickListener(this,1))
        findViewById<View>(R.id.more_apps).setOnClickListener(DeveloperClickListener(this,1))

        if (AdsState.adsRemoved) {
            findViewById<View>(R.id.active).visibility = View.GONE
            findViewById<View>(R.id.llFreeAdsId).visibility = View.GONE
        }
        findViewById<View>(R.id.active).setOnClickListener(LockScreenClickListener(this,1))
        mineCard!!.setOnClickListener(ToolClickListener3(this,1))
        findViewById<View>(R.id.gift).setOnClickListener(MainClickListener(0,this))
        settingsCard!!.setOnClickListener(MainButtonClickListener(1,this))
        appHelper = PowerEventReceiver(this)
        AppGlobals.powerEventReceiver = appHelper
        buildBatteryFilter()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Log.e("12pause","onCreate: " )
                return
            } else {
                if (!powerManager!!.isIgnoringBatteryOptimizations(packageName)) {
                    Log.e("12pause","onCreate: " )
                    return
                }
            }
        }

        val charringAnimation = AppGlobals.statusNotifier
        charringAnimation!!.notifyStatus("Charging Animation is running")
        updateChargingService()
        Log.e("12pause","onCreate: " )
    }

    override fun onRestart() {
        super.onRestart()
    }

    // Each lifecycle pass registers both battery receivers again; one unregister removes each.
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(statusReceiver)
        unregisterReceiver(levelReceiver)
    }

    /**
     * Lists running services and matches Services by its fully qualified class name. Since API 26,
     * getRunningServices reports only the caller's own services, which is enough here.
     */
    val isServiceRunning: Boolean
        get() {
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (Services::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }

    /**
     * Follows the "startService" flag. If false, Services is stopped. If true and not already
     * running, it is started. If true and running, nothing happens.
     */
    fun updateChargingService() {
        if (!PreferenceUtils.getBoolean(this,"startService",false)) stopService(
            Intent(
                this,
                Services::class.java
            )
        ) else {
            if (!isServiceRunning) {

                val intent = Intent(this, Services::class.java)
                // From API 26 the start goes through ContextCompat.startForegroundService instead of
                // startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, intent)
                } else {
                    startService(intent)
                }
            }
        }
    }

    // Builds a filter for battery and phone events; it is not registered anywhere
    fun buildBatteryFilter() {
        val info = IntentFilter()
        info.addAction(Intent.ACTION_BATTERY_CHANGED)
        info.addAction(Intent.ACTION_BATTERY_LOW)
        info.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        info.addAction(Intent.ACTION_BOOT_COMPLETED)
    }

    /**
     * Does not call super, so Back opens ExitActivity and leaves this activity in place.
     */
    override fun onBackPressed() {
            val Second_Activity = Intent(this, ExitActivity::class.java)
            startActivity(Second_Activity)
    }

    /**
     * Refreshes the card, text and switch fields from the current layout. It starts the parrots
     * animation and registers levelReceiver again, which happens on every call.
     */
    fun bindViews() {
        selectAnimationCard = findViewById(R.id.cvSelectAnimationId)
        galleryCard = findViewById(R.id.cvFromGalleryId)
        settingsCard = findViewById(R.id.cvSettingsId)
        mineCard = findViewById(R.id.mine)

        val animationView = findViewById<LottieAnimationView>(R.id.animationView)
        batteryText = findViewById(R.id.tvBatteryPercentageId)
        animationView.setAnimation(R.raw.parrots)
        animationView.playAnimation()

        val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        this.registerReceiver(levelReceiver, batteryFilter)
        serviceSwitch = findViewById(R.id.rmsSwitchServiceId)
    }

    /**
     * The icon comes from the drawer's visibility before the toggle: visible gives the menu icon,
     * hidden gives the back arrow. navState, not the view's visibility, decides whether to show or
     * hide. For example, state 0 shows the drawer and moves to 1.
     */
    override fun onClick(v: View) {
        val isVisible = navDrawer!!.visibility == View.VISIBLE
        val iconResource = if (isVisible) R.drawable.navigation_menu else R.drawable.back_arrow
        navButton!!.setImageResource(iconResource)
        if (navState == 0) {
            val nav = findViewById<View>(R.id.nav_doalog)
            nav.visibility = View.VISIBLE
            navState = 1
        } else if (navState == 1) {
            val nav = findViewById<View>(R.id.nav_doalog)

            nav.visibility = View.GONE
            navState = 0
        }
    }
    /**
     * Opens the store details page for this app's package id with a plain VIEW intent. If no app
     * can handle the intent, startActivity throws.
     */
    fun rateApp() {
        startActivity(
            Intent(
                "android.intent.action.VIEW",
                Uri.parse(
                    "https://play.google.com/store/apps/details?id=" +
                            packageName
                )
            )
        )
    }

    /**
     * Sends the app name as the subject and the description plus package name as the text. For a
     * one-line description, trimIndent drops the blank first line and removes the common
     * four-space indent, giving twelve spaces, the description and then the package on the next
     * line. Any exception, such as no matching app, is logged instead of crashing.
     */
    fun shareApp() {
        try {
            val shareIntent = Intent("android.intent.action.SEND")
            shareIntent.setType("text/plain")
            shareIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name))
            var my_desc: String = getString(R.string.share_desc)
            var my_app_url_text = packageName
            shareIntent.putExtra(
                "android.intent.extra.TEXT",
                "\n                $my_desc      \n    $my_app_url_text".trimIndent()
            )
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (name: Exception) {
            Log.i(
                MainActivity::class.java.simpleName,
                name.message + "share: "
            )
        }
    }
}
