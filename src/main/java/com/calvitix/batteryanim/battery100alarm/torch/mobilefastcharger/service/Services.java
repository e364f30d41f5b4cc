/*
 * Runs as a sticky foreground service and publishes its started instance in the static field
 * current. Each start posts the running notification, loads the saved sound id, refreshes soundOn
 * and repeatCount through onPowerStateChanged, and swaps in a fresh ChargingReceiver. onDestroy
 * clears current and unregisters the receiver, after which onPowerStateChanged changes nothing.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.widget.VideoView;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import prefs.PreferenceUtils;
import notification.ChargingNotification;
import receiver.ChargingReceiver;

/**
 * Keeps a ChargingReceiver registered for plug changes and battery changes, in the foreground
 * with the status notification. The chosen sound id lives in a static field.
 */
public class Services extends Service {
    public static int soundId;
    public static boolean soundOn = true;
    /**
     * Holds 10000 until onPowerStateChanged reads "duration", which falls back to the same 10000.
     */
    public static int repeatCount = 10000;
    public static boolean lockModeEnabled;
    /**
     * Non-null only between onStartCommand and onDestroy; onPowerStateChanged uses it as its
     * Context.
     */
    static Services current;
    public ChargingReceiver receiver;
    public MediaPlayer player;
    public VideoView videoView;
    public long lastChargingTime;

    @Override
    public final IBinder onBind(Intent i) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        current = null;
        unregisterReceiver(this.receiver);
        if (this.player != null) {
            this.player.stop();
            this.player.pause();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        ChargingNotification notification = new ChargingNotification(this);
        notification.notifyStatus(getString(R.string.running));
        startForeground(1, notification.builder.build());
        current = this;
        // Falls back to R.raw.tune1 when no "audio_id" has been saved.
        soundId = PreferenceUtils.getInt(this, "audio_id", R.raw.tune1);
        // Must come after current is set, otherwise onPowerStateChanged sees null and leaves
        // soundOn and repeatCount unchanged.
        onPowerStateChanged();
        // A repeated start replaces the receiver, so the earlier one is unregistered.
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
        }
        this.receiver = new ChargingReceiver(this);
        // Battery-changed is a sticky broadcast, so on registration the receiver is also handed
        // the most recent one.
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(this.receiver, filter);
        // The system recreates the service after killing it.
        return START_STICKY;
    }

    /** On a plug change the running service re-reads the sound and duration settings. */
    public static void onPowerStateChanged() {
        Services service = current;
        if (service != null) {
            soundOn = PreferenceUtils.getBoolean(service, "sound", true);
            repeatCount = PreferenceUtils.getInt(service, "duration", 10000);
        }
    }
}
