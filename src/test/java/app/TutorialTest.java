/*
 * Robolectric tests for the permission tutorial, the other-permissions screen and how MainActivity
 * handles permission results. Switches on TutorialOneActivity raise dialogs whose buttons open
 * system settings or turn the switch back off; Next appears only once overlay permission and the
 * battery-optimisation exemption are both granted. Grants are faked through ShadowSettings,
 * ShadowPowerManager and the application's permissions. MainActivity's onActivityResult is called
 * directly with request codes 1 and 2 to reach the background-running prompt, the charging service
 * start, or finishing.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.OtherPermissionsActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.tutorial.TutorialOneActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    /**
     * Marks the app's own package as ignoring battery optimisations on the shadowed PowerManager.
     */
    private static void exemptFromBatteryOptimisation() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(pkg, true);
    }

    @Test
    public void overlaySwitchAsksAndOkOpensTheOverlaySettings() {
        TutorialOneActivity tutorial = Robolectric.buildActivity(TutorialOneActivity.class).setup().get();
        tutorial.getOverlaySwitch().setChecked(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Okay closes the dialog and opens the overlay settings for this package.
        dialog.findViewById(R.id.btnOkayId).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + tutorial.getPackageName(), settings.getDataString());
    }

    @Test
    public void batterySwitchCancelAndCloseTurnTheSwitchBackOff() {
        TutorialOneActivity tutorial = Robolectric.buildActivity(TutorialOneActivity.class).setup().get();
        tutorial.getIgnoreBatterySwitch().setChecked(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and turns the switch back off.
        dialog.findViewById(R.id.btnCancelId).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(tutorial.getIgnoreBatterySwitch().isChecked());

        tutorial.getIgnoreBatterySwitch().setChecked(true);
        Dialog again = ShadowDialog.getLatestDialog();
        // Okay on the battery switch's dialog opens the request to ignore battery optimisations.
        again.findViewById(R.id.btnOkayId).performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(tutorial).getNextStartedActivity().getAction());

        tutorial.getOverlaySwitch().setChecked(true);
        // The close icon on the overlay dialog also turns its switch back off.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivCloseId).performClick();
        assertFalse(tutorial.getOverlaySwitch().isChecked());
    }

    @Test
    public void nextShowsWithBothSwitchesOnAndOpensMain() {
        // Overlay permission is granted before the activity is built.
        ShadowSettings.setCanDrawOverlays(true);
        TutorialOneActivity tutorial = Robolectric.buildActivity(TutorialOneActivity.class).setup().get();
        // Next stays hidden while the exemption is missing, even with overlays allowed.
        assertEquals(View.GONE, tutorial.getNextButton().getVisibility());
        // The exemption is granted before the switch changes, so the switch's check sees it.
        exemptFromBatteryOptimisation();
        tutorial.getIgnoreBatterySwitch().setChecked(true);
        assertEquals(View.VISIBLE, tutorial.getNextButton().getVisibility());
        tutorial.getOverlaySwitch().setChecked(false);
        // Turning either switch off hides Next again.
        assertEquals(View.GONE, tutorial.getNextButton().getVisibility());
        tutorial.getOverlaySwitch().setChecked(true);
        tutorial.getNextButton().performClick();
        // Next stores first as false before opening MainActivity.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(tutorial).getBoolean("first", true));
        assertEquals(MainActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherPermissionsAsksForOverlayOrOpensAppSettingsAndToastsTheResult() {
        OtherPermissionsActivity other = Robolectric.buildActivity(OtherPermissionsActivity.class).setup().get();
        // Without overlay permission this opens the overlay settings for the package.
        other.findViewById(R.id.txtSet).performClick();
        Intent overlay = shadowOf(other).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + other.getPackageName(), overlay.getDataString());
        // Request code 1000 toasts according to the first grant result: granted gives "Permission
        // granted", denied gives "Permission Denied".
        other.onRequestPermissionsResult(1000, new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
        other.onRequestPermissionsResult(1000, new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());

        // Once SYSTEM_ALERT_WINDOW is granted, both txtSet2 and txtSet open the app details
        // settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
        other.findViewById(R.id.txtSet2).performClick();
        Intent settings = shadowOf(other).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        other.findViewById(R.id.txtSet).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(other).getNextStartedActivity().getAction());
    }

    @Test
    public void otherPermissionsToolbarBackLeaves() {
        OtherPermissionsActivity other = Robolectric.buildActivity(OtherPermissionsActivity.class).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = other.findViewById(R.id.layoutActionBar);
        // Assumes the toolbar's first child is its navigation button.
        toolbar.getChildAt(0).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void backFromOverlayWithoutExemptionAsksForBackgroundRunning() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Overlays are allowed only after setup, and no exemption is granted.
        ShadowSettings.setCanDrawOverlays(true);
        // Request code 1 with the exemption missing raises the background-running dialog.
        shadowOf(main).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        Intent ask = shadowOf(main).getNextStartedActivity();
        // The positive button requests the exemption for this package.
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", ask.getAction());
        assertEquals("package:" + main.getPackageName(), ask.getDataString());

        // The same result raises the dialog again; its negative button finishes MainActivity.
        shadowOf(main).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backFromExemptionWithBothGrantsStartsTheChargingFlow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(true);
        exemptFromBatteryOptimisation();
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("startService", true).commit();
        // Services started during setup are cleared, so the next started service comes from this
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // With both grants and startService stored as true, request code 2 starts the charging
        // service and keeps MainActivity open.
        shadowOf(main).callOnActivityResult(2, Activity.RESULT_OK, null);
        assertFalse(main.isFinishing());
        assertEquals("com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void otherResultsCloseMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Request code 2 without the overlay and exemption grants finishes MainActivity.
        shadowOf(main).callOnActivityResult(2, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }
}
