/*
 * Torch screen that inflates its layout, binds the views it needs by hand, and starts a native ad
 * load unless AdsState reports ads already loaded. It takes the first camera id for the torch.
 * cameraManager and cameraId are public fields filled in onCreate, and TorchSwitchListener
 * receives this activity, as does the back button's PermissionClickListener2. Building the binding
 * throws with the name of the first missing view instead of returning a partial binding.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.rm.rmswitch.RMSwitch

import ads.AdsState
import app.handlers.PermissionClickListener2
import app.handlers.TemplateAdLoader
import app.handlers.TorchSwitchListener
import config.Constants
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityTourchBinding

class TourchActivity : AppCompatActivity() {
    lateinit var binding: ActivityTourchBinding
    /**
     * Null until onCreate fetches the camera service.
     */
    @JvmField var cameraManager: CameraManager? = null

    /**
     * Stays null when the device lists no camera or the lookup throws.
     */
    @JvmField var cameraId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)


        val rootView = layoutInflater.inflate(R.layout.activity_tourch, null, false)
        // The binding is built before setContentView, so a missing view fails with a named id
        // before anything is shown.
        binding = bindViews(rootView)
        setContentView(rootView)
        binding.tourchImg.setImageResource(R.drawable.batry_se)
        binding.smallLight.setImageResource(R.drawable.light_se)

        // Looked up through the activity after setContentView. The safe call skips the change when
        // the view is absent.
        findViewById<RelativeLayout>(R.id.loading_animation)?.visibility = View.GONE

        //admob
        MobileAds.initialize(this)
        val videoKl = Constants.adUnitId
        val adLoader: AdLoader = AdLoader.Builder(this, videoKl)
            .forNativeAd(TemplateAdLoader(this))
            .build()
        if (!AdsState.adsLoaded) {
            adLoader.loadAd(AdRequest.Builder().build())
        }



        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Index 0 of an empty list throws, and the catch absorbs it, leaving cameraId null.
            cameraId = cameraManager!!.cameraIdList[0]
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.tourchSwitch.addSwitchObserver(TorchSwitchListener(this))
        binding.ivBack.setOnClickListener(PermissionClickListener2(this, 1))


    }

    // Looks up the views of activity_tourch; fails with the id of the first required view that is missing
    private fun bindViews(rootView: View): ActivityTourchBinding {
        // missingId is moved forward before each lookup, so leaving run through return@run leaves
        // it on the view that was not found. For example, when llSoundId is absent, the message
        // names llSoundId.
        var missingId = R.id.frameLayoutBanner
        run {
            ViewBindings.findChildViewById<TemplateView>(rootView, R.id.frameLayoutBanner) ?: return@run
            missingId = R.id.ivBackId
            val ivBack = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivBackId) ?: return@run
            missingId = R.id.llSoundId
            // Views not kept in a val are only checked for presence. The binding takes just the
            // root, ivBack, smallLight, tourchSwitch and tourchImg.
            ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llSoundId) ?: return@run
            missingId = R.id.loading_animation
            ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.loading_animation) ?: return@run
            missingId = R.id.lottie_main
            ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.lottie_main) ?: return@run
            missingId = R.id.smal_light
            val smallLight = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.smal_light) ?: return@run
            missingId = R.id.tbSettingsId
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.tbSettingsId) ?: return@run
            missingId = R.id.tourch
            val tourchSwitch = ViewBindings.findChildViewById<RMSwitch>(rootView, R.id.tourch) ?: return@run
            missingId = R.id.tourch_img
            val tourchImg = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.tourch_img) ?: return@run
            // The root must itself be a ConstraintLayout, or this cast throws.
            return ActivityTourchBinding(rootView as ConstraintLayout, ivBack, smallLight, tourchSwitch, tourchImg)
        }
        // Reached only when a lookup returned null and ended the run block early.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
