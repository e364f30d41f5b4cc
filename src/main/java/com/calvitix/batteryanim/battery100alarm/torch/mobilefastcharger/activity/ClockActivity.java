/*
 * Screen for the full-battery alarm. The switch shows the saved IsAlarmOn flag, and
 * ClockSwitchListener reacts to its changes. The tune row gets PreviewClickListener with this
 * activity, and a tune returned under requestCode lands in onActivityResult. The tune is kept as a
 * uri string in the "alarmUri" preference, which onCreate seeds on first run and onActivityResult
 * overwrites.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity;

import android.content.Intent;
import android.os.Bundle;
import app.handlers.ClockClickListener;
import app.handlers.ClockSwitchListener;
import app.handlers.PreviewClickListener;
import base.ActivityHolder;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import com.rm.rmswitch.RMSwitch;
import prefs.PreferenceUtils;

/** Full-battery alarm: the switch turns it on or off, the tune comes from SoundsActivity. */
public class ClockActivity extends ActivityHolder {
    /**
     * The same value, 1, as PreviewAnim.requestCode, so each activity matches only the results
     * delivered to it.
     */
    public static final int requestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        findViewById(R.id.ivBackId).setOnClickListener(new ClockClickListener(this, 0));
        // Seeds only when the key is absent, so a tune already saved survives reopening the
        // screen.
        if (PreferenceUtils.getString(this, "alarmUri") == null) {
            // Until a tune is chosen the alarm rings the default alarm sound.
            PreferenceUtils.putString(this, "alarmUri", "null");
        }
        RMSwitch alarmSwitch = findViewById(R.id.rmsAlarmId);
        alarmSwitch.setChecked(PreferenceUtils.getBoolean(this, "IsAlarmOn", false));
        alarmSwitch.addSwitchObserver(new ClockSwitchListener());
        findViewById(R.id.tvToneId).setOnClickListener(new PreviewClickListener(this, 0));
    }

    /**
     * Stores the chosen tune as the alarm's uri; "null" ("No sound") rings the default alarm. With no
     * "audio" (nothing chosen) the alarm keeps its tune.
     */
    @Override
    protected void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        if (request == requestCode && resultCode == RESULT_OK && data != null && data.hasExtra("audio")) {
            int tune = data.getIntExtra("audio", 0);
            String uri = tune == 0 ? "null" : "android.resource://" + getPackageName() + "/" + tune;
            PreferenceUtils.putString(this, "alarmUri", uri);
        }
    }
}
