/*
 * A started foreground service plays a looping alarm tone when the battery reaches full while
 * charging, if the alarm preference is on and the alarm has not been dismissed. onStartCommand
 * posts a notification, replaces the static player and the receiver, and clears the dismissed
 * flag. The inner receiver then drives the shared player: it starts on a full-charge broadcast and
 * stops and resets on unplug. onDestroy releases the player and unregisters the receiver.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.IBinder;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.LockScreenActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

import prefs.PreferenceUtils;

import notification.ChargingNotification;

import java.io.IOException;

public class BatterService extends Service {
    /**
     * Kept so that a repeated start or onDestroy can unregister the same receiver.
     */
    public BatteryReceiver receiver;
    /**
     * Set from the "lock" preference on each full-charge broadcast; when true, the lock screen
     * activity opens only while the keyguard is showing.
     */
    public boolean locked;
    /**
     * Static and shared with the inner receiver; each onStartCommand replaces it with a fresh,
     * idle instance.
     */
    public static MediaPlayer player;

    @Override
    public final IBinder onBind(Intent arg0) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stop() is only valid on a prepared player; before any full charge it is still idle.
        if (player.isPlaying()) {
            player.stop();
        }
        player.reset();
        player.release();
        if (this.receiver != null) {
            this.unregisterReceiver(this.receiver);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        new ChargingNotification(this).notifyStatus(getString(R.string.running));
        // Foreground id 1 uses the builder of a second ChargingNotification, not the one that
        // posted the status text.
        this.startForeground(1, (new ChargingNotification(this)).builder.build());
        // A repeated start replaces the player and receiver, so the earlier ones are let go.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        // Each start clears the dismissed flag, so the next full charge can sound the alarm.
        PreferenceUtils.putBoolean(getApplicationContext(), "isDismissed", false);
        if (this.receiver != null) {
            this.unregisterReceiver(this.receiver);
        }
        this.receiver = new BatteryReceiver();
        final IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        this.registerReceiver(this.receiver, intentFilter);
        // START_STICKY lets the system recreate the service after it is killed, so onStartCommand
        // runs again and rebuilds the player and receiver.
        return START_STICKY;
    }

    public final class BatteryReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The missing-extra defaults (level 0, status -1) never meet the full-charge test. The
            // level is raw and is not divided by the scale extra: level 100 with status FULL
            // passes, but 99 does not.
            int level = intent.getIntExtra("level", 0);
            int status = intent.getIntExtra("status", -1);
            if (level > 99 && (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) && PreferenceUtils.getBoolean(BatterService.this.getApplicationContext(), "IsAlarmOn", false) && !PreferenceUtils.getBoolean(BatterService.this.getApplicationContext(), "isDismissed", false)) {
                // BATTERY_CHANGED keeps arriving while the battery is full, and setDataSource on a
                // player that is not idle would throw, so a tone that is already playing is left
                // alone.
                if (!player.isPlaying()) {
                    // A stored alarmUri of the text "null" selects the system default alarm tone;
                    // any other value is parsed as the tone Uri.
                    if (!"null".equals(PreferenceUtils.getString(BatterService.this.getApplicationContext(), "alarmUri"))) {
                        try {
                            player.setDataSource(BatterService.this.getApplicationContext(), Uri.parse(PreferenceUtils.getString(BatterService.this.getApplicationContext(), "alarmUri")));
                            // The alarm stream is set before prepare, so playback follows the
                            // alarm volume rather than the media volume.
                            player.setAudioStreamType(AudioManager.STREAM_ALARM);
                            player.setLooping(true);
                            player.prepare();
                            player.start();
                        } catch (Exception ignored) {
                            // Not prepared: back to idle, so the next battery change tries again.
                            player.reset();
                        }
                    } else {
                        try {
                            player.setDataSource(BatterService.this.getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
                            player.setAudioStreamType(AudioManager.STREAM_ALARM);
                            player.setLooping(true);
                            player.prepare();
                            player.start();
                        } catch (IOException iOException) {
                            iOException.printStackTrace();
                            player.reset();
                        }
                    }
                }
                locked = PreferenceUtils.getBoolean(context, "lock", false);
                final Intent intent1 = new Intent(BatterService.this.getApplicationContext(), LockScreenActivity.class);
                intent1.putExtra("chargingFull", true);
                // "show" defaults to true. When lock is off, the activity always opens; when lock
                // is on, it opens only on the keyguard.
                if (PreferenceUtils.getBoolean(context, "show", true)) {
                    if (!locked) {
                        // NEW_TASK is needed because the activity is started from a service
                        // context, not from an activity.
                        BatterService.this.startActivity(intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                        if (myKM.inKeyguardRestrictedInputMode()) {
                            BatterService.this.startActivity(intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                }
            } else if (intent.getAction().equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                // Reached only when the full-charge branch did not run. After unplugging, the
                // status is no longer charging or full, so the alarm stops; reset() makes the
                // player idle again, ready for the next full charge's data source.
                player.stop();
                player.reset();
            }
            // A power-state change clears the dismissed flag, so a dismissed alarm can sound again
            // on the next charge.
            if (intent.getAction().equals("android.intent.action.ACTION_POWER_CONNECTED") || intent.getAction().equals("android.intent.action.ACTION_POWER_DISCONNECTED"))
                PreferenceUtils.putBoolean(BatterService.this.getApplicationContext(), "isDismissed", false);
        }
    }
}
