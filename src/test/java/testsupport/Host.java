/*
 * Plays the system's part around app start. startProviders builds the manifest's content
 * providers, which belongs before any activity is built. stickyBattery leaves a battery broadcast
 * that later registrations receive at once.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.BatteryManager;
import android.os.Looper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the device and system do for the app under Robolectric. */
public final class Host {
    /** Starts the manifest's content providers, as the system does before the app runs. */
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            // Each provider class is loaded by the name the manifest gives and attached under its
            // authority.
            Robolectric.setupContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class), info.authority);
        }
    }

    /** A battery state as the system broadcasts it. */
    public static Intent batteryIntent(int level, int status, int plugged) {
        // Scale is fixed at 100, so level reads as a percentage: 80 means 80%.
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    /** The battery state the system keeps as a sticky broadcast. */
    public static void stickyBattery(int level, int status, int plugged) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(batteryIntent(level, status, plugged));
        // Idling lets receivers already registered handle the broadcast before the caller goes on.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
