/*
 * Robolectric tests for the splash screen and the update check on the main screen. Each test sets
 * the app's installer, builds SplashNew or MainActivity and checks the views, dialogs and started
 * intents that result. Remote config is served as JSON from a local ConfigServer on port 8765;
 * tests that start no server expect the request to fail. RemoteConfig, AppConfig and AdsState are
 * process-wide state, so setUp and tearDown reset them around every test.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import ads.AdsState;
import ads.AppConfig;
import ads.RemoteConfig;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SplashNew;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import com.sun.net.httpserver.HttpServer;
import config.Constants;
import configserver.ConfigServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Set only by serveConfig and stopped in tearDown, so it stays null in tests that serve no
     * config.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // The singleton fields are cleared to 0 because their values outlive a test; a leftover
        // status of 3 or version of 16 would let a later await pass before any fetch.
        Host.startProviders();
        RemoteConfig.getInstance().status = 0;
        AppConfig.getInstance().latestVersionCode = 0;
    }

    @After
    public void tearDown() {
        // AdsState.adsRemoved is static, so it is put back to false for the next test.
        AdsState.adsRemoved = false;
        if (server != null) {
            // Stopping with a delay of 0 frees port 8765 at once, so the next serveConfig can bind
            // it again.
            server.stop(0);
        }
    }

    /**
     * Writes the JSON to a temp file and serves that file on port 8765; call it before building
     * SplashNew so the fetch finds the server.
     */
    private void serveConfig(String json) throws Exception {
        Path file = Files.createTempFile("config", ".json");
        Files.writeString(file, json);
        server = ConfigServer.start(8765, file);
    }

    /**
     * Polls because the config fetch completes asynchronously: up to 100 rounds of Host.idle plus
     * a 30 ms sleep, about 3 s, then the final assert fails the test if the condition never became
     * true.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Host.idle();
            Thread.sleep(30);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Records the given package as both the initiating and the installing package for the app
     * itself. The tests use the Play Store package for the normal path and any other name for the
     * unknown-source path.
     */
    private static void installedFrom(String installer) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setInstallSourceInfo(pkg, installer, installer);
    }

    @Test
    public void splashFromStoreShowsContinueAndPrivacyOnceTheAdReports() {
        installedFrom("com.android.vending");
        // setup() runs the activity through create, start and resume before the assertions.
        SplashNew splash = Robolectric.buildActivity(SplashNew.class).setup().get();
        // No config server runs in this test, so the ad unit keeps the value it has without a
        // remote fetch.
        assertEquals("ca-app-pub-0000000000000000/0000000002", Constants.admobUnitId);
        Host.idle();
        assertEquals(View.GONE, splash.adProgress.getVisibility());
        assertEquals(View.VISIBLE, splash.continueButton.getVisibility());
        assertEquals(View.VISIBLE, splash.privacyText.getVisibility());
        // The continue button has an animation attached once it appears.
        assertNotNull(splash.continueButton.getAnimation());

        splash.privacyText.performClick();
        Host.idle();
        // Assumes the privacy dialog is the only fragment, so it sits at index 0.
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().getFragments().get(0);
        assertTrue(privacy.getDialog().isShowing());
        privacy.getDialog().findViewById(R.id.btnCloseId).performClick();
        assertFalse(privacy.getDialog().isShowing());

        splash.continueButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashWithAdsRemovedShowsContinueAtOnce() {
        // commit() writes synchronously, so the flag is stored before the activity is created and
        // reads it. Continue and privacy are checked without Host.idle, which shows they appear at
        // once.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("adsRemoved", true).commit();
        installedFrom("com.android.vending");
        SplashNew splash = Robolectric.buildActivity(SplashNew.class).setup().get();
        assertEquals(View.GONE, splash.adProgress.getVisibility());
        assertEquals(View.VISIBLE, splash.continueButton.getVisibility());
        assertEquals(View.VISIBLE, splash.privacyText.getVisibility());
    }

    @Test
    public void unknownInstallerGetsTheDialogWhoseButtonOpensTheStore() {
        installedFrom("com.example.sideloader");
        SplashNew splash = Robolectric.buildActivity(SplashNew.class).setup().get();
        // The latest dialog is the one the splash raised for the non-store installer.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Unknown Source", shadowOf(dialog).getTitle().toString());
        // The progress view stays visible while the dialog blocks the flow.
        assertEquals(View.VISIBLE, splash.adProgress.getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        // The positive button opens the Play Store web page for this package.
        assertEquals("https://play.google.com/store/apps/details?id=" + splash.getPackageName(), store.getData().toString());
    }

    @Test
    public void remoteConfigIsFetchedAndStored() throws Exception {
        // All four keys are served so that each one can be checked as stored.
        serveConfig("{\"status\":3,\"latestVersionCode\":12,\"admobUnitId\":\"remote-unit\",\"fbBannerId\":\"remote-banner\"}");
        installedFrom("com.android.vending");
        Robolectric.buildActivity(SplashNew.class).setup();
        // Waits until the asynchronous fetch has written status 3, after which the other values
        // are expected to be stored as well.
        await(() -> RemoteConfig.getInstance().status == 3);
        assertEquals("remote-unit", Constants.admobUnitId);
        assertEquals("remote-banner", Constants.fbBannerId);
        assertEquals(12, AppConfig.getInstance().latestVersionCode);
    }

    @Test
    public void failedConfigRequestStillLetsTheUserContinue() throws Exception {
        installedFrom("com.android.vending");
        SplashNew splash = Robolectric.buildActivity(SplashNew.class).setup().get();
        // With no server on the port the request fails. The sleep plus idle gives that failure
        // time to be handled before the asserts.
        Thread.sleep(300);
        Host.idle();
        // status keeps the 0 from setUp, showing a failed fetch stores nothing.
        assertEquals(0, RemoteConfig.getInstance().status);
        assertEquals(View.VISIBLE, splash.continueButton.getVisibility());
        splash.continueButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionInConfigShowsTheUpdateAlert() throws Exception {
        // Only latestVersionCode is served; 16 shows the alert here, while 15 in
        // currentVersionShowsNoUpdateAlert does not.
        serveConfig("{\"latestVersionCode\":16}");
        installedFrom("com.android.vending");
        Robolectric.buildActivity(SplashNew.class).setup();
        await(() -> AppConfig.getInstance().latestVersionCode == 16);
        // MainActivity is built after the fetch, so it sees the stored version.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog update = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Update Alert !!", shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // With a store app resolvable, the positive button opens a market: URI.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getData().toString());
    }

    @Test
    public void updateWithoutAStoreAppOpensTheStorePageOnTheWeb() {
        // Set directly, without a server, so the main screen raises the update alert at setup.
        AppConfig.getInstance().latestVersionCode = 16;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String web = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        // Only the web store URL gets a resolver.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        // With activity checking on, starting an intent that nothing resolves throws. The market:
        // intent fails, and the web URL registered above is started instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void currentVersionShowsNoUpdateAlert() {
        AppConfig.getInstance().latestVersionCode = 15;
        Robolectric.buildActivity(MainActivity.class).setup();
        // No dialog is shown at all for version 15.
        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
