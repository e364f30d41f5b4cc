package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

import util.PreferenceUtils;

import receiver.ChargeReceiver;

/**
 * Keeps a ChargeReceiver registered for battery changes. The chosen sound id lives in a static
 * field.
 */
public class NewService extends Service {
    public static int soundId;
    public ChargeReceiver receiver;
    public MediaPlayer player;

    @Override
    public final IBinder onBind(Intent i) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.receiver);
        this.player.stop();
        this.player.pause();
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        // Falls back to R.raw.tune1 when no "audio_id" has been saved.
        soundId = PreferenceUtils.getInt(this, "audio_id", R.raw.tune1);
        this.receiver = new ChargeReceiver(this);
        registerReceiver(this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        // The system recreates the service after killing it.
        return START_STICKY;
    }
}
