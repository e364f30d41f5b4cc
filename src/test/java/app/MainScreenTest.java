/*
 * Exercises the main screen under Robolectric: the battery text fed by broadcasts, the service
 * switch, the menu panel and its entries, the settings and remove-ads dialogs, the navigation
 * cards and the exit screen. The open helper builds the activity either bare or after granting
 * overlay drawing and the battery-optimization exemption. The tests show that those two grants
 * decide whether the service switch starts Services or sends the user to the tutorial. Results are
 * read from the shadows' queues of started activities and services, from the latest shown dialog
 * and from the default shared preferences.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import ads.AdsState;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.AnimationsActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ExitActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ToolActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.tutorial.TutorialOneActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import com.rm.rmswitch.RMSwitch;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * With grants set, canDrawOverlays is true and this package counts as ignoring battery
     * optimizations; both are in place before the activity is built, so every later step sees
     * them.
     */
    private MainActivity open(boolean grants) {
        if (grants) {
            ShadowSettings.setCanDrawOverlays(true);
            PowerManager pm = RuntimeEnvironment.getApplication().getSystemService(PowerManager.class);
            shadowOf(pm).setIgnoringBatteryOptimizations(RuntimeEnvironment.getApplication().getPackageName(), true);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * A missing key reads as false, so a true result proves the key was written true.
     */
    private static boolean pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean(key, false);
    }

    /**
     * Each call removes the intent it returns from the shadow's queue, so consecutive calls walk
     * through launches in order, and null means none remain.
     */
    private static Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsBatteryStatusOfBroadcast() {
        // A sticky intent with level 45 and charging status exists before creation, so the text
        // reads Charging 45% at startup; a later full-status intent at level 100 must reach the
        // registered receiver and change it to Full 100%.
        Host.stickyBattery(45, BatteryManager.BATTERY_STATUS_CHARGING, 1);
        MainActivity activity = open(false);
        TextView text = activity.findViewById(R.id.tvBatteryPercentageId);
        assertEquals("Charging 45%", text.getText().toString());
        activity.sendBroadcast(Host.batteryIntent(100, BatteryManager.BATTERY_STATUS_FULL, 1));
        Host.idle();
        assertEquals("Full 100%", text.getText().toString());
    }

    @Test
    public void closingTheScreenReleasesItsBatteryReceivers() {
        // After the lifecycle runs through destroy, no registered receiver may have a class name
        // starting with MainActivity's name, which also covers inner and anonymous receivers such
        // as MainActivity$1.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(wrapper.broadcastReceiver.getClass().getName().startsWith(MainActivity.class.getName()));
        }
    }

    @Test
    public void serviceSwitchStartsAndStopsTheService() {
        MainActivity activity = open(true);
        RMSwitch serviceSwitch = activity.findViewById(R.id.rmsSwitchServiceId);
        // Switching on stores startService true and starts Services exactly once; the null on the
        // second poll rules out a duplicate start.
        serviceSwitch.setChecked(true);
        Host.idle();
        assertTrue(pref("startService"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(Services.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // Switching off stores false and stops Services.
        serviceSwitch.setChecked(false);
        Host.idle();
        assertFalse(pref("startService"));
        assertEquals(Services.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void runningServiceIsNotStartedAgain() {
        MainActivity activity = open(true);
        // Services is reported as running through the ActivityManager shadow and earlier starts
        // are cleared, so switching on must queue no new start.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, Services.class);
        shadowOf(activity.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        ((RMSwitch) activity.findViewById(R.id.rmsSwitchServiceId)).setChecked(true);
        Host.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void serviceSwitchWithoutGrantsOpensTutorial() {
        // Without the two grants, switching on starts only TutorialOneActivity, finishes the main
        // screen and leaves startService unwritten.
        MainActivity activity = open(false);
        ((RMSwitch) activity.findViewById(R.id.rmsSwitchServiceId)).setChecked(true);
        assertEquals(TutorialOneActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertNull(nextStarted(activity));
        assertTrue(activity.isFinishing());
        assertFalse(pref("startService"));
    }

    @Test
    public void menuButtonShowsAndHidesThePanel() {
        MainActivity activity = open(false);
        ImageView menu = activity.findViewById(R.id.navigatiob_btn);
        View panel = activity.findViewById(R.id.nav_doalog);
        // The menu button toggles the panel and swaps its own icon, back_arrow while open and
        // navigation_menu while closed; getCreatedFromResId tells which drawable is shown.
        menu.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(R.drawable.back_arrow, shadowOf(menu.getDrawable()).getCreatedFromResId());
        menu.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(R.drawable.navigation_menu, shadowOf(menu.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void panelEntriesShareRatePrivacyAndMoreApps() {
        MainActivity activity = open(false);
        View panel = activity.findViewById(R.id.nav_doalog);
        String pkg = activity.getPackageName();

        // The panel is reopened before each entry because every entry closes it.
        activity.findViewById(R.id.navigatiob_btn).performClick();
        activity.findViewById(R.id.share).performClick();
        // Share starts a chooser wrapping an intent whose subject is app_name and whose text holds
        // both the package name and share_desc.
        Intent chooser = nextStarted(activity);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(pkg));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.share_desc)));
        assertEquals(View.GONE, panel.getVisibility());

        activity.findViewById(R.id.navigatiob_btn).performClick();
        activity.findViewById(R.id.rate).performClick();
        // Rate opens the store details address built from this package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, nextStarted(activity).getData().toString());
        assertEquals(View.GONE, panel.getVisibility());

        activity.findViewById(R.id.navigatiob_btn).performClick();
        activity.findViewById(R.id.more_apps).performClick();
        assertTrue(nextStarted(activity).getData().toString().startsWith("https://play.google.com/store/apps/developer"));

        activity.findViewById(R.id.navigatiob_btn).performClick();
        activity.findViewById(R.id.privacy).performClick();
        // Host.idle runs before the lookup, and the privacy dialog is taken as the first fragment
        // of the support manager, so any fragment added earlier would break the cast or the index.
        Host.idle();
        DialogFragment privacy = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(privacy.getDialog().isShowing());
        assertEquals(View.GONE, panel.getVisibility());
        privacy.getDialog().findViewById(R.id.btnCloseId).performClick();
        assertFalse(privacy.getDialog().isShowing());
    }

    @Test
    public void settingsDialogStoresEachSetting() {
        MainActivity activity = open(false);
        // mine opens the settings dialog; each control writes its key at once, without a save
        // step: alaram_set to sound, rmsShowOnLockScreensId to lock, rmsBatteryPercentageId to
        // per, rmsShowAnimationId to show and the two spinners to duration and closing.
        activity.findViewById(R.id.mine).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        ((RMSwitch) settings.findViewById(R.id.alaram_set)).setChecked(false);
        ((RMSwitch) settings.findViewById(R.id.rmsShowOnLockScreensId)).setChecked(true);
        ((RMSwitch) settings.findViewById(R.id.rmsBatteryPercentageId)).setChecked(false);
        ((RMSwitch) settings.findViewById(R.id.rmsShowAnimationId)).setChecked(false);
        ((Spinner) settings.findViewById(R.id.spnPlayDurationId)).setSelection(3);
        ((Spinner) settings.findViewById(R.id.spnClosingMethodId)).setSelection(1);
        Host.idle();
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertFalse(prefs.getBoolean("sound", true));
        assertTrue(prefs.getBoolean("lock", false));
        assertFalse(prefs.getBoolean("per", true));
        assertFalse(prefs.getBoolean("show", true));
        // Duration position 3 is stored as 10, matching the 10 secs label read back below, while
        // closing position 1 is stored as the position itself.
        assertEquals(10, prefs.getInt("duration", 0));
        assertEquals(1, prefs.getInt("closing", 0));
        settings.findViewById(R.id.ivBackId).performClick();
        assertFalse(settings.isShowing());

        // Reopening the dialog must preselect the stored duration, and opening alone must not
        // rewrite the key.
        activity.findViewById(R.id.mine).performClick();
        Host.idle();
        Spinner duration = ShadowDialog.getLatestDialog().findViewById(R.id.spnPlayDurationId);
        assertEquals("10 secs", duration.getSelectedItem());
        assertEquals(10, prefs.getInt("duration", 0));
    }

    @Test
    public void removeAdsDialogClosesAndGoesToBillingUnpaid() {
        MainActivity activity = open(false);
        // active on the main screen opens the remove-ads dialog, whose exit view only dismisses
        // it.
        activity.findViewById(R.id.active).performClick();
        Dialog removeAds = ShadowDialog.getLatestDialog();
        assertTrue(removeAds.isShowing());
        removeAds.findViewById(R.id.exit).performClick();
        assertFalse(removeAds.isShowing());

        activity.findViewById(R.id.active).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // The dialog's own active view dismisses it and creates AdsState.billingClient; with no
        // purchase made in the test, adsRemoved stays false.
        again.findViewById(R.id.active).performClick();
        Host.idle();
        assertFalse(again.isShowing());
        assertNotNull(AdsState.billingClient);
        assertFalse(AdsState.adsRemoved);
    }

    @Test
    public void cardsOpenAnimationsAndTools() {
        MainActivity activity = open(true);
        // With grants set, cvSelectAnimationId starts AnimationsActivity and cvSettingsId starts
        // ToolActivity.
        activity.findViewById(R.id.cvSelectAnimationId).performClick();
        assertEquals(AnimationsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.cvSettingsId).performClick();
        assertEquals(ToolActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void backOpensExitScreenWhoseButtonsReturnOrClose() {
        MainActivity activity = open(false);
        // Back starts ExitActivity.
        activity.onBackPressed();
        Intent exit = nextStarted(activity);
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());

        // The same exit intent builds two separate screens so each button runs on a fresh
        // instance: no starts MainActivity and finishes, yes finishes.
        ExitActivity exitScreen = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        exitScreen.findViewById(R.id.no).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(exitScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exitScreen.isFinishing());

        ExitActivity second = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        second.findViewById(R.id.yes).performClick();
        assertTrue(second.isFinishing());
    }
}
