/*
 * Robolectric tests for the tool screens and the battery-full alarm service. Activities are driven
 * by clicks and switch changes and checked through started activities, services and default shared
 * preferences. BatterService is tested through its static player field and battery broadcasts
 * built by Host, covering full charge, unplugging, unreadable tunes, repeated starts and destroy.
 * Preferences written before the service starts set the alarm flag, the tune URI and the "show"
 * option.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.BateryInfoActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ClockActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.LockScreenActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SoundsActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ToolActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.TourchActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.BatterService;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import com.google.android.gms.ads.AdView;
import com.rm.rmswitch.RMSwitch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadow.api.Shadow;
import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * The test application; every prefs() call and the service tests use it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls check successive
     * launches in order. It fails with a NullPointerException if nothing was started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The same default preferences file the code under test reads, holding keys such as IsAlarmOn,
     * alarmUri and show.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void toolScreenOpensItsToolsAndEndsTheBannerChainAfterBothAdsFail() {
        ToolActivity tools = Robolectric.buildActivity(ToolActivity.class).setup().get();
        Host.idle();
        FrameLayout banner = tools.findViewById(R.id.ad_view_container);
        // After idling, the banner container holds exactly one child, an AdView.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // Each tile is clicked and checked in turn; next() consumes each launch before the
        // following click.
        tools.findViewById(R.id.battery_info).performClick();
        assertEquals(BateryInfoActivity.class.getName(), next(tools));
        tools.findViewById(R.id.torch).performClick();
        assertEquals(TourchActivity.class.getName(), next(tools));
        tools.findViewById(R.id.alarm_clock).performClick();
        assertEquals(ClockActivity.class.getName(), next(tools));
        tools.findViewById(R.id.back_press).performClick();
        assertTrue(tools.isFinishing());
    }

    @Test
    public void batteryInfoShowsTheBatteryBroadcast() {
        // The sticky intent reports 77%, but the text shows 76% from the later broadcast, so the
        // screen follows live broadcasts, not just the sticky value.
        Host.stickyBattery(77, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        BateryInfoActivity info = Robolectric.buildActivity(BateryInfoActivity.class).setup().get();
        info.sendBroadcast(Host.batteryIntent(76, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4012).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        Host.idle();
        String text = ((TextView) info.findViewById(R.id.tvBatteryInfoId)).getText().toString();
        // Raw extras become display text: voltage 4012 shows as "4012 mV", and temperature 312 in
        // tenths of a degree shows as "31.2 °C".
        assertEquals("Level: 76%\nStatus: Charging\nHealth: Good\nPlugged: USB\nVoltage: 4012 mV\n"
                + "Temperature: 31.2 °C\nTechnology: Li-ion", text);
        info.findViewById(R.id.ivBackId).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void torchSwitchTurnsTheTorchOnAndOff() throws Exception {
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // Registers camera "0" with empty characteristics, giving the torch a camera to use.
        shadowOf(cameras).addCamera("0", Shadow.newInstanceOf(CameraCharacteristics.class));
        TourchActivity torch = Robolectric.buildActivity(TourchActivity.class).setup().get();
        RMSwitch torchSwitch = torch.findViewById(R.id.tourch);
        ImageView light = torch.findViewById(R.id.smal_light);
        torchSwitch.setChecked(true);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // The drawable is checked by its source resource, light_li when the torch is on and
        // light_se when it is off.
        assertEquals(R.drawable.light_li, shadowOf(light.getDrawable()).getCreatedFromResId());
        torchSwitch.setChecked(false);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.light_se, shadowOf(light.getDrawable()).getCreatedFromResId());
        torch.findViewById(R.id.ivBackId).performClick();
        assertTrue(torch.isFinishing());
    }

    @Test
    public void clockScreenSwitchesTheAlarmAndStoresItsTune() {
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        // After create, alarmUri holds the literal string "null", not a missing value.
        assertEquals("null", prefs().getString("alarmUri", null));
        ((RMSwitch) clock.findViewById(R.id.rmsAlarmId)).setChecked(true);
        assertTrue(prefs().getBoolean("IsAlarmOn", false));
        // Turning the switch on stores IsAlarmOn and starts BatterService.
        assertEquals(BatterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        clock.findViewById(R.id.tvToneId).performClick();
        Intent pick = shadowOf(clock).getNextStartedActivity();
        assertEquals(SoundsActivity.class.getName(), pick.getComponent().getClassName());
        // A result carrying an "audio" resource id is stored as an android.resource URI, here for
        // tune4.
        shadowOf(clock).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("audio", R.raw.tune4));
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.tune4, prefs().getString("alarmUri", null));
        clock.findViewById(R.id.tvToneId).performClick();
        // A result with no "audio" extra leaves the stored tune unchanged.
        shadowOf(clock).receiveResult(shadowOf(clock).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.tune4, prefs().getString("alarmUri", null));

        ((RMSwitch) clock.findViewById(R.id.rmsAlarmId)).setChecked(false);
        assertFalse(prefs().getBoolean("IsAlarmOn", true));
        // Turning the switch off clears the flag and stops the service.
        assertEquals(BatterService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void fullBatteryRingsInALoopOpensTheLockScreenAndUnplugStopsItUntilTheNextFullCharge() {
        // Every data source reports a 1000 ms duration and zero preparation delay, so the player
        // can prepare any tune.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        prefs().edit().putBoolean("IsAlarmOn", true).putString("alarmUri", "null").commit();
        // Flags 0, start id 1.
        Robolectric.buildService(BatterService.class).create().startCommand(0, 1);
        shadowOf(BatterService.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Level 99 while charging must not ring.
        app.sendBroadcast(Host.batteryIntent(99, BatteryManager.BATTERY_STATUS_CHARGING, 1));
        Host.idle();
        assertFalse(BatterService.player.isPlaying());

        // Level 100 with status full rings in a loop and opens the lock screen.
        app.sendBroadcast(Host.batteryIntent(100, BatteryManager.BATTERY_STATUS_FULL, 1));
        Host.idle();
        assertTrue(BatterService.player.isPlaying());
        assertTrue(BatterService.player.isLooping());
        assertEquals(LockScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Unplugging stops playback, and the next full-charge broadcast rings again.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        Host.idle();
        assertFalse(BatterService.player.isPlaying());

        app.sendBroadcast(Host.batteryIntent(100, BatteryManager.BATTERY_STATUS_FULL, 1));
        Host.idle();
        assertTrue(BatterService.player.isPlaying());
    }

    @Test
    public void alarmTuneThatCannotBeOpenedStaysQuietUntilAWorkingTuneIsChosen() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Uri gone = Uri.parse("content://media/external/audio/media/9");
        // setDataSource on this content URI throws an IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, gone), new java.io.IOException("gone"));
        prefs().edit().putBoolean("IsAlarmOn", true).putString("alarmUri", gone.toString()).commit();
        Robolectric.buildService(BatterService.class).create().startCommand(0, 1);
        // ASSERT makes any player call in a wrong state fail the test, so the failed tune must
        // leave the player untouched rather than started.
        shadowOf(BatterService.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        app.sendBroadcast(Host.batteryIntent(100, BatteryManager.BATTERY_STATUS_FULL, 1));
        Host.idle();
        assertFalse(BatterService.player.isPlaying());

        // The tune is changed after the service started, and the next full broadcast uses it, so
        // the URI is read again on each full charge.
        prefs().edit().putString("alarmUri", "android.resource://" + app.getPackageName() + "/" + R.raw.tune2).commit();
        app.sendBroadcast(Host.batteryIntent(100, BatteryManager.BATTERY_STATUS_FULL, 1));
        Host.idle();
        assertTrue(BatterService.player.isPlaying());
    }

    @Test
    public void repeatedAlarmStartKeepsOnePlayerAndOneReceiver() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        prefs().edit().putBoolean("IsAlarmOn", true).putString("alarmUri", "null").commit();
        ServiceController<BatterService> alarm = Robolectric.buildService(BatterService.class).create().startCommand(0, 1);
        app.sendBroadcast(Host.batteryIntent(100, BatteryManager.BATTERY_STATUS_FULL, 1));
        Host.idle();
        MediaPlayer first = BatterService.player;
        assertTrue(first.isPlaying());
        // A second start with id 2 releases the first player, leaving it in END.
        alarm.startCommand(0, 2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        int receivers = 0;
        // Counts BatteryReceiver registrations; exactly one must remain after the second start.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            receivers += wrapper.broadcastReceiver instanceof BatterService.BatteryReceiver ? 1 : 0;
        }
        assertEquals(1, receivers);
    }

    @Test
    public void alarmServiceStopsBeforeAnyFullCharge() {
        prefs().edit().putBoolean("IsAlarmOn", true).commit();
        ServiceController<BatterService> alarm = Robolectric.buildService(BatterService.class).create().startCommand(0, 1);
        MediaPlayer player = BatterService.player;
        // Under ASSERT, destroying the service before any full charge must release the player
        // without a call in a wrong state.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        alarm.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void fullBatteryWithShowOffRingsWithoutLockScreen() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // With "show" false the alarm still rings but no lock screen starts.
        prefs().edit().putBoolean("IsAlarmOn", true).putBoolean("show", false)
                .putString("alarmUri", "android.resource://" + app.getPackageName() + "/" + R.raw.tune2).commit();
        Robolectric.buildService(BatterService.class).create().startCommand(0, 1);
        // Level 100 rings even though the status is charging, not full.
        app.sendBroadcast(Host.batteryIntent(100, BatteryManager.BATTERY_STATUS_CHARGING, 1));
        Host.idle();
        assertTrue(BatterService.player.isPlaying());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
