/*
 * Drives the charging flow under Robolectric through the same default SharedPreferences the app
 * reads. It covers starting Services, the plug-in broadcast that should open LockScreenActivity,
 * and the lock screen's content, playback, taps and closing. Broadcasts are sent through the
 * application and delivered by Host.idle(). nextStartedActivity is the probe for whether the lock
 * screen was launched, and lockScreen seeds a charging battery at 45% before building it. Each
 * test sets only the preference keys it cares about, before the code reads them.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.LockScreenActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import core.AppGlobals;
import java.io.ByteArrayInputStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import receiver.ChargingReceiver;
import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class ChargingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every media source reports a 1000 ms duration and no preparation delay, so the lock
        // screen's player can prepare and start without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Moves the clock a minute forward so time readings taken during a test start well above
        // zero.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private Services startService() {
        // Calls create() and then onStartCommand with flags 0 and start id 1, the same path a real
        // start takes.
        return Robolectric.buildService(Services.class).create().startCommand(0, 1).get();
    }

    private LockScreenActivity lockScreen() {
        // The lock screen reads this sticky battery intent on creation; its 45 is the level the
        // percentage check expects.
        Host.stickyBattery(45, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        return Robolectric.buildActivity(LockScreenActivity.class).setup().get();
    }

    private String nextStartedActivity() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity removes what it returns, so each call sees only activities
        // started since the previous call.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void serviceRunsInForegroundAndListensToPlugAndBattery() {
        prefs().edit().putBoolean("startService", true).commit();
        Services service = startService();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Charging Animation is running", shadowOf(notification).getContentTitle().toString());
        int found = 0;
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof ChargingReceiver) {
                assertTrue(wrapper.intentFilter.hasAction(Intent.ACTION_POWER_CONNECTED));
                assertTrue(wrapper.intentFilter.hasAction(Intent.ACTION_POWER_DISCONNECTED));
                assertTrue(wrapper.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED));
                found++;
            }
        }
        // Exactly one ChargingReceiver must be registered, and it must carry all three actions.
        assertEquals(1, found);
    }

    @Test
    public void plugInOpensTheLockScreenOncePerPlug() {
        startService();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Host.idle();
        assertEquals(LockScreenActivity.class.getName(), nextStartedActivity());
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Host.idle();
        // A second plug-in right after the first starts nothing.
        assertNull(nextStartedActivity());
        // Three seconds later a plug-in counts as new and opens the lock screen again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Host.idle();
        assertEquals(LockScreenActivity.class.getName(), nextStartedActivity());
    }

    @Test
    public void plugInRespectsShowAndLockSettings() {
        startService();
        prefs().edit().putBoolean("show", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Host.idle();
        // With "show" false, a plug-in opens nothing.
        assertNull(nextStartedActivity());

        prefs().edit().putBoolean("show", true).putBoolean("lock", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Host.idle();
        // With "lock" on, nothing opens while the keyguard is not in restricted input mode.
        assertNull(nextStartedActivity());

        // Once the keyguard reports restricted input mode the lock screen opens; the clock moves
        // on 3 s so the once-per-plug window does not hide it.
        shadowOf(app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Host.idle();
        assertEquals(LockScreenActivity.class.getName(), nextStartedActivity());
    }

    @Test
    public void lockScreenShowsAnimationBatteryDateAndPlaysTheTune() {
        // Chooses an animation and a tune; without a "custom" value the video layout stays hidden.
        prefs().edit().putInt("anim_id", R.raw.rocket_07).putInt("audio_id", R.raw.tune3).commit();
        startService();
        LockScreenActivity lock = lockScreen();
        TextView percentage = lock.findViewById(R.id.tvBatteryPercentageId);
        assertEquals("Charging 45%", percentage.getText().toString());
        assertEquals(View.GONE, lock.findViewById(R.id.layoutVideo).getVisibility());
        // The date text must be two digits, two digits and four digits, separated by dashes.
        assertTrue(((TextView) lock.findViewById(R.id.text_date)).getText().toString().matches("\\d\\d-\\d\\d-\\d{4}"));
        assertTrue(lock.audSelected.isPlaying());

        // A later battery-changed broadcast updates the same TextView from 45% to 46%.
        app.sendBroadcast(Host.batteryIntent(46, BatteryManager.BATTERY_STATUS_CHARGING, 1));
        Host.idle();
        assertEquals("Charging 46%", percentage.getText().toString());
    }

    @Test
    public void lockScreenPlaysThePickedVideoSilentlyWithoutTune() {
        // "custom" 0 with a stored URI puts the lock screen into video mode: the layout is shown,
        // that URI is loaded, and no tune plays.
        prefs().edit().putInt("custom", 0).putString("custom_uri", "content://media/video/3").commit();
        LockScreenActivity lock = lockScreen();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.layoutVideo).getVisibility());
        assertEquals("content://media/video/3", shadowOf(lock.videoView).getVideoURIString());
        assertNull(lock.audSelected);
    }

    @Test
    public void lockScreenInVideoModeWithoutAVideoOpensWithoutIt() {
        // "custom" 0 with no "custom_uri" still opens, with the video layout hidden and no URI
        // loaded.
        prefs().edit().putInt("custom", 0).commit();
        LockScreenActivity lock = lockScreen();
        assertEquals(View.GONE, lock.findViewById(R.id.layoutVideo).getVisibility());
        assertNull(shadowOf(lock.videoView).getVideoURIString());
    }

    @Test
    public void lockScreenShowsThePickedImageAppliedInThePreview() {
        Uri image = Uri.parse("content://media/images/4");
        // Three registered bytes give any reader of this URI content to decode.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        PreviewAnim preview = Robolectric.buildActivity(PreviewAnim.class,
                new Intent(app, PreviewAnim.class).putExtra("uri", image.toString())).setup().get();
        // Apply in PreviewAnim stores the image choice, which the lock screen then shows with no
        // video.
        preview.findViewById(R.id.btnApplyId).performClick();
        LockScreenActivity lock = lockScreen();
        assertNotNull(((android.widget.ImageView) lock.findViewById(R.id.imgAnim)).getDrawable());
        assertNull(shadowOf(lock.videoView).getVideoURIString());
    }

    @Test
    public void singleTapShowsTheHintAndDoubleTapCloses() {
        prefs().edit().putBoolean("sound", false).commit();
        LockScreenActivity lock = lockScreen();
        View animation = lock.findViewById(R.id.animationView);
        View hint = lock.findViewById(R.id.tvClickId);
        animation.performClick();
        // A single tap shows the hint only after a short wait, within 400 ms, and the activity
        // stays open.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertFalse(lock.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The hint is hidden again within the next second.
        assertEquals(View.GONE, hint.getVisibility());

        animation.performClick();
        // Two taps with no wait between them close the screen.
        animation.performClick();
        assertTrue(lock.isFinishing());
    }

    @Test
    public void singleTapClosesWhenClosingIsOne() {
        // "closing" 1 makes a single tap close the screen, and the tune is left not playing.
        prefs().edit().putInt("closing", 1).commit();
        LockScreenActivity lock = lockScreen();
        lock.findViewById(R.id.animationView).performClick();
        assertTrue(lock.isFinishing());
        assertFalse(shadowOf(lock.audSelected).getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void lockScreenClosesAfterItsDurationAndOnUnplug() {
        // "duration" counts seconds here: 2 closes the screen between 1900 and 2100 ms.
        prefs().edit().putInt("duration", 2).commit();
        LockScreenActivity lock = lockScreen();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(lock.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(lock.isFinishing());

        // A second lock screen shows that unplugging closes it without waiting.
        LockScreenActivity second = lockScreen();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        Host.idle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void applicationNotificationIsWhatMainActivityPosts() {
        // Cleared so the next assertion proves that the application's onCreate creates the
        // notifier.
        AppGlobals.statusNotifier = null;
        app.onCreate();
        assertNotNull(AppGlobals.statusNotifier);
        prefs().edit().putBoolean("startService", true).commit();
        // Both grants that TutorialOneActivity asks for are given before MainActivity starts.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity's running notification, id 1, must be posted through the notifier the
        // application created.
        Notification posted = shadowOf(AppGlobals.statusNotifier.notificationManager).getNotification(1);
        assertEquals("Charging Animation is running", shadowOf(posted).getContentTitle().toString());
    }
}
