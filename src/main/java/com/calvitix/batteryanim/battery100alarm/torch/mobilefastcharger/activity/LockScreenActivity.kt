/*
 * Full-screen activity that can show over the lock screen and wake the display, with the battery
 * level, time and date beside an animation picked from saved preferences. onCreate does all the
 * setup in this order: window flags, view lookup, preference reads, a single battery reading, an
 * optional tune, and then a choice between a Lottie animation, a custom video and a custom image.
 * The screen closes itself on power disconnect or a double click, and HolderSwitchRunnable is
 * posted when a duration is set. The disconnect and double-click paths release audSelected before
 * finishing. onDestroy releases it again, unregisters the receiver and restores the
 * "showAppOpenAd" flag cleared at creation.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.media.MediaPlayer
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.DigitalClock
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import com.airbnb.lottie.LottieAnimationView
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R

import app.handlers.HolderSwitchRunnable
import app.handlers.HolderSwitchTask
import app.handlers.LockScreenClickListener
import app.handlers.LockScreenPreparedListener
import app.handlers.PreparedListenerSwitch

import prefs.PreferenceUtils
import androidx.core.content.res.ResourcesCompat
import base.ActivityHolder
import click.ClickListener
import click.SingleClickAction

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

class LockScreenActivity : ActivityHolder(), ClickListener {
    /**
     * Raw resource id of the Lottie animation to play. R.raw.anim23 is the one id that gets zero
     * padding and CENTER_CROP.
     */
    private var animId = 0
    private var batteryLayout: LinearLayout? = null
    private var videoLayout: RelativeLayout? = null
    @JvmField var finish: TextView? = null
    private var animationView: LottieAnimationView? = null
    private var animImage: ImageView? = null
    private var dateTime: TextView? = null
    private var date: TextView? = null
    private var dclock: DigitalClock? = null
    /**
     * Raw resource id of the tune. It plays only when sound is on and customMode is -1.
     */
    private var audioId = 0
    @JvmField var soundEnable = false
    private var permissionEnable = false
    /**
     * Counted in seconds before the delayed HolderSwitchRunnable runs. -1 means it is never
     * posted. onCreate overwrites it from preferences.
     */
    @JvmField var duration = 10000
    /**
     * 1 gives the animation view a LockScreenClickListener; any other value gives it a
     * SingleClickAction.
     */
    private var closingMode = 0
    /**
     * -1 plays the Lottie animation at animId, 0 plays a video from customUri, and any other value
     * shows an image decoded from customUri.
     */
    private var customMode = -1
    /**
     * Null when no custom media was saved. setupVideo and previewBitmap both check for that case.
     */
    private var customUri: String? = null

    /**
     * Stays null when no tune was started, so every release goes through a safe call.
     */
    @JvmField var audSelected: MediaPlayer? = null
    @JvmField var videoView: VideoView? = null
    private var simpleDateFormat: SimpleDateFormat? = null
    private var simpleDateFormat2: SimpleDateFormat? = null
    private var timeString: String? = null
    private var dateString: String? = null
    private var ca: Calendar? = null
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private var screenReceiver: BroadcastReceiver? = null

    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.statusBarColor = getColor(R.color.color_toolbar)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION


        // Lets the window show above the keyguard and turns the screen on when the activity
        // starts.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )

        setContentView(R.layout.activity_screen_lock)
        // Cleared here and set back to true in onDestroy, so the flag is false only while this
        // screen exists.
        PreferenceUtils.putBoolean(applicationContext, "showAppOpenAd", false)
        animImage = findViewById<View>(R.id.imgAnim) as ImageView
        animationView = findViewById<View>(R.id.animationView) as LottieAnimationView
        // Stored in the companion field rather than an instance field, so the view can be reached
        // without this instance.
        batteryPercentage = findViewById<View>(R.id.tvBatteryPercentageId) as TextView
        batteryLayout = findViewById<View>(R.id.llBatteryId) as LinearLayout
        finish = findViewById<View>(R.id.tvClickId) as TextView
        videoView = findViewById<View>(R.id.videoView) as VideoView
        videoLayout = findViewById<View>(R.id.layoutVideo) as RelativeLayout
        dateTime = findViewById<View>(R.id.text_date_display) as TextView
        date = findViewById<View>(R.id.text_date) as TextView
        dclock = findViewById<View>(R.id.d_clock) as DigitalClock

        animId = PreferenceUtils.getInt(this, "anim_id", R.raw.parrots)
        audioId = PreferenceUtils.getInt(this, "audio_id", R.raw.tune1)
        soundEnable = PreferenceUtils.getBoolean(this, "sound", true)
        PreferenceUtils.getBoolean(this, "lock", false)
        permissionEnable = PreferenceUtils.getBoolean(this, "per", true)
        duration = PreferenceUtils.getInt(this, "duration", 10000)
        closingMode = PreferenceUtils.getInt(this, "closing", 0)
        customMode = PreferenceUtils.getInt(this, "custom", -1)
        customUri = PreferenceUtils.getString(this, "custom_uri")
        if (animId == R.raw.anim23) {
            animationView!!.setPadding(0, 0, 0, 0)
            animationView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        if (permissionEnable) {
            batteryLayout!!.visibility = View.VISIBLE
        } else {
            batteryLayout!!.visibility = View.GONE
        }
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Registering a null receiver registers nothing. It only returns the last sticky
        // ACTION_BATTERY_CHANGED intent, so this is one reading, not live updates.
        val batterStatus = this.registerReceiver(null, ifilter)
        var batLevel = batterStatus!!.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        var batScale = batterStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Level over scale gives a fraction: level 45 with scale 100 gives 0.45, which the next
        // line shows as "Charging 45%". Float division keeps the fraction until toInt truncates
        // it.
        var batteryPct = batLevel / batScale.toFloat()
        batteryPercentage!!.text = "Charging " + (batteryPct * 100).toInt() + "%"

        // The tune is tied to Lottie mode, so video and image modes start no sound here.
        if (soundEnable && customMode == -1) {
            audSelected = MediaPlayer.create(this, audioId)
            audSelected?.isLooping = false
            audSelected?.start()
        }

        when {
            // This branch runs for a subscriber, or when animId equals the single stored
            // "Unlocked" id. It uses the same mode switch as the default branch and differs only
            // in the prepared listener handed to setupVideo.
            PreferenceUtils.getBoolean(this, "Subscription", false)
                    || PreferenceUtils.getInt(
                this,
                "Unlocked",
                0
            ) == animId -> // if user is subscribed
            {
                when (customMode) {
                    -1 -> hideAnimation()

                    0 -> {
                        setupVideo(LockScreenPreparedListener(this))
                    }

                    else -> {
                        showPreview(previewBitmap())
                    }
                }
            }

            // Premium without a subscription always plays anim3, whatever animId holds. It then
            // records anim3 under "selected" in the default shared preferences with a synchronous
            // commit.
            PreferenceUtils.getBoolean(this, "isPremium", false) -> { // check for premium
                animationView!!.setAnimation(R.raw.anim3)
                animationView!!.playAnimation()
                videoLayout!!.visibility = View.GONE
                animImage!!.visibility = View.GONE
                val prefs =
                    PreferenceManager.getDefaultSharedPreferences(this)
                if (prefs != null) {
                    val editor = prefs.edit()
                    editor.putInt("selected", R.raw.anim3)
                    editor.commit() // commit changes
                }
            }

            else -> {
                when (customMode) {
                    -1 -> {
                        hideAnimation()
                    }

                    0 -> {
                        setupVideo(PreparedListenerSwitch(this, 0))

                    }

                    else -> {
                        showPreview(previewBitmap())
                    }
                }
            }
        }

        // A stored 5 becomes 5 * 1000 = 5000 ms before HolderSwitchRunnable runs.
        if (duration != -1) {
            Handler().postDelayed(HolderSwitchRunnable(this, 0), duration.toLong() * 1000)
        }

        animationView!!.setOnClickListener(
            if (closingMode == 1) LockScreenClickListener(this, 2) else SingleClickAction(this)
        )

        // The time and date are formatted once. The DigitalClock keeps its own time, but dateTime
        // and date are not refreshed afterwards, and "h:mm" is a 12-hour format with no AM/PM
        // marker.
        ca = Calendar.getInstance()
        simpleDateFormat = SimpleDateFormat("h:mm")
        simpleDateFormat2 = SimpleDateFormat("MM-dd-yyyy")
        timeString = simpleDateFormat!!.format(ca!!.time)
        dateString = simpleDateFormat2!!.format(ca!!.time)
        if (dateTime != null) {
            dateTime!!.text = timeString
        }
        if (date != null) {
            date!!.text = dateString
        }


        // Unplugging the charger releases the tune and closes the screen. The receiver is
        // registered on this activity, so it only fires while the activity lives.
        screenReceiver = object :
            BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                audSelected?.release()
                finish()
            }
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        registerReceiver(screenReceiver, filter)

        // The gradient runs from the origin to (text width, text size), measured from the clock
        // text as it is now. Past that point, CLAMP extends the edge colors.
        val paint: Paint = dclock!!.paint

        val w: Float = paint.measureText(dclock!!.text.toString())

        val t: Float = dclock!!.textSize

        val shader: Shader = LinearGradient(
            0f,
            0f,
            w,
            t,
            intArrayOf(
                Color.parseColor("#00FF00"),
                Color.parseColor("#FF6600")
            ),
            null,
            Shader.TileMode.CLAMP
        )
        dclock?.run {
            this.paint?.shader = shader

            // isRestricted is the Context check. A restricted context gets a null typeface instead
            // of loading R.font.clock.
            typeface = if (isRestricted) null else ResourcesCompat.getFont(
                this@LockScreenActivity,
                R.font.clock
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        audSelected?.release()
        // Balances the registration that onCreate always makes.
        unregisterReceiver(screenReceiver)

        PreferenceUtils.putBoolean(applicationContext, "showAppOpenAd", true)

    }

    /**
     * A double click closes the screen directly, releasing the tune first so playback does not
     * outlive the activity.
     */
    override fun onDoubleClick(view: View) {
        audSelected?.release()
        finish()
        Log.d("clickAnim", "single")
    }

    /**
     * Shows the finish text first, then runs HolderSwitchTask one second later.
     */
    override fun onSingleClick(view: View) {
        finish!!.visibility = View.VISIBLE

        Handler().postDelayed(HolderSwitchTask(this, 0), 1000)
    }

    /**
     * Despite its name, this starts the Lottie animation at animId and hides the video and image
     * views.
     */
    private fun hideAnimation() {
        animationView!!.setAnimation(animId)
        animationView!!.playAnimation()
        videoLayout!!.visibility = View.GONE
        animImage!!.visibility = View.GONE
    }

    /**
     * Changes no visibility. animImage keeps whatever state the layout gave it.
     */
    private fun showPreview(bitmap: Bitmap?) {
        animImage!!.setImageBitmap(bitmap)
    }

    /**
     * Returns null when no custom image is stored or reading it fails; showPreview then clears
     * the image.
     */
    private fun previewBitmap() = try {
        // A null customUri throws the IOException here, so it ends in the same catch as a failed
        // read.
        val bitmap: Bitmap =
            PreviewAnim.getBitmap(this, Uri.parse(customUri ?: throw IOException("No custom image")))!!
        PreviewAnim.adjustBitmap(this, bitmap, Uri.parse(customUri))
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }

    private fun setupVideo(listener: MediaPlayer.OnPreparedListener) {
        // With no custom URI the animId Lottie animation is played instead.
        if (customUri == null) {
            animationView!!.setAnimation(animId)
            animationView!!.playAnimation()
            return
        }
        // Playback is left to the listener, which VideoView calls once the URI is prepared. The
        // two call sites pass different listeners.
        videoLayout!!.visibility = View.VISIBLE
        Log.d("uriCustom", "abc$customUri")
        videoView!!.setVideoURI(Uri.parse(customUri))
        videoView!!.setOnPreparedListener(listener)
    }

    companion object {
        /**
         * Held in the companion as a JvmField, so it outlives any one activity instance and is a
         * static field for Java callers. Each onCreate overwrites it.
         */
        @JvmField var batteryPercentage: TextView? = null
    }
}
