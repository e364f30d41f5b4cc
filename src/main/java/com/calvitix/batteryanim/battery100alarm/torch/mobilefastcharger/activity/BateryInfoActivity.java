/*
 * Shows the battery level, status, health, power source, voltage, temperature and technology as
 * one block of text. Registering for ACTION_BATTERY_CHANGED in onCreate makes the platform hand
 * over the last battery broadcast at once and every later change while the screen lives. Each
 * broadcast goes through showBattery. onDestroy unregisters the receiver. The three helpers map
 * the broadcast's int codes to labels, with a fallback for codes they do not name.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.TextView;
import app.handlers.InfoClickListener;
import base.ActivityHolder;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

/** Battery details from the (sticky) battery broadcast, kept current while the screen is open. */
public class BateryInfoActivity extends ActivityHolder {
    /**
     * Set in onCreate before the receiver is registered, so showBattery never finds it unset.
     */
    private TextView details;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBattery(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batery_info);
        details = findViewById(R.id.tvBatteryInfoId);
        findViewById(R.id.ivBackId).setOnClickListener(new InfoClickListener(this, 0));
        // Registered only after details is found, because the current battery state can be
        // delivered right away.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the single registration in onCreate, so the receiver stops getting broadcasts
        // once the screen is gone.
        unregisterReceiver(batteryReceiver);
    }

    private void showBattery(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The level is scaled to a percent with integer division, e.g. level 45 of scale 50 gives
        // 90. A missing level, or a scale of 0 or less, shows 0% instead of dividing by zero.
        int percent = level >= 0 && scale > 0 ? level * 100 / scale : 0;
        // The extra is in tenths of a degree Celsius, e.g. 315 prints as 31.5 °C; a missing extra
        // shows 0.0 °C.
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        details.setText("Level: " + percent + "%\n"
                + "Status: " + statusText(intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)) + "\n"
                + "Health: " + healthText(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) + "\n"
                + "Plugged: " + plugText(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) + "\n"
                + "Voltage: " + intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV\n"
                + "Temperature: " + temperature / 10 + "." + Math.abs(temperature % 10) + " °C\n"
                + "Technology: " + intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
    }

    /**
     * Codes not named here, including 0 from a missing extra, read as Unknown.
     */
    private static String statusText(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING: return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING: return "Discharging";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING: return "Not charging";
            case BatteryManager.BATTERY_STATUS_FULL: return "Full";
            default: return "Unknown";
        }
    }

    /**
     * Any health code not listed, such as 0 from a missing extra, reads as Unknown.
     */
    private static String healthText(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD: return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT: return "Overheat";
            case BatteryManager.BATTERY_HEALTH_DEAD: return "Dead";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: return "Over voltage";
            case BatteryManager.BATTERY_HEALTH_COLD: return "Cold";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: return "Failure";
            default: return "Unknown";
        }
    }

    /**
     * The plugged value is compared whole: 0 means not plugged, and any code not listed here reads
     * as Other.
     */
    private static String plugText(int plugged) {
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC: return "AC charger";
            case BatteryManager.BATTERY_PLUGGED_USB: return "USB";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS: return "Wireless";
            case 0: return "Unplugged";
            default: return "Other";
        }
    }
}
