/*
 * Feeds data messages to FcmFireBaseMessagingService and inspects the one notification it posts,
 * or checks that it posts none. The message helper builds a full payload whose icon and feature
 * point to a local drawable file. The deliver helper passes that payload to onMessageReceived,
 * lets real time and main-looper time pass, then returns the first posted notification or null.
 * The content helper inflates the notification's custom view so its text, visibility and image can
 * be read.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.FcmFireBaseMessagingService;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SplashNew;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private final Application app = RuntimeEnvironment.getApplication();
    private FcmFireBaseMessagingService service;
    private String image;

    @Before
    public void setUp() throws Exception {
        Host.startProviders();
        service = Robolectric.buildService(FcmFireBaseMessagingService.class).create().get();
        // The drawable is addressed by a file URI resolved against the working directory, so the
        // tests must run from the module root.
        image = new File("src/main/res/drawable/light_li.png").getAbsoluteFile().toURI().toString();
    }

    /**
     * long_desc is added only when given; app_url is always the store details address for
     * appPackage unless a test overwrites it.
     */
    private Map<String, String> message(String longDesc, String appPackage) {
        Map<String, String> data = new HashMap<>();
        data.put("icon", image);
        data.put("title", "Battery tips");
        data.put("short_desc", "Charge smarter");
        data.put("feature", image);
        data.put("app_url", STORE + appPackage);
        if (longDesc != null) {
            data.put("long_desc", longDesc);
        }
        return data;
    }

    private Notification deliver(Map<String, String> data) throws InterruptedException {
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
        Host.idle();
        // 40 rounds of a 25 ms real sleep plus 50 ms of main-looper time, about 1 s and 2 s in
        // all, let work off the main thread finish and post back before the notification list is
        // read.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Only the first notification is returned; null means nothing was posted.
        return shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0);
    }

    private View content(Notification notification) {
        // Applying the RemoteViews into a fresh FrameLayout yields real views whose text and
        // visibility can be read.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void linkMessagePostsItsCustomViewOnTheTitlesChannel() throws Exception {
        Notification notification = deliver(message(null, "com.example.other"));
        // The channel id is the title; without long_desc the long text view is gone, and the tap
        // intent opens app_url.
        assertEquals("Battery tips", notification.getChannelId());
        View view = content(notification);
        assertEquals("Battery tips", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Charge smarter", ((TextView) view.findViewById(R.id.tv_short_desc)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.tv_long_desc).getVisibility());
        assertNotNull(((ImageView) view.findViewById(R.id.iv_icon)).getDrawable());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(STORE + "com.example.other", open.getDataString());
    }

    @Test
    public void linkMessageWithAShortAddressIsStillPosted() throws Exception {
        Map<String, String> data = message(null, "x");
        // An app_url that does not follow the store pattern is still posted and opened exactly as
        // given.
        data.put("app_url", "https://example.com/app");
        Notification notification = deliver(data);
        assertEquals("https://example.com/app", shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void innerMessageShowsItsLongTextAndOpensTheSplash() throws Exception {
        // With this long_desc the long text is shown, and the tap target is SplashNew instead of
        // app_url.
        Notification notification = deliver(message("inner: new animations", "com.example.other"));
        View view = content(notification);
        TextView longDesc = view.findViewById(R.id.tv_long_desc);
        assertEquals(View.VISIBLE, longDesc.getVisibility());
        assertEquals("inner: new animations", longDesc.getText().toString());
        assertEquals(SplashNew.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void linkToAnInstalledAppPostsNothing() throws Exception {
        // A package matching the name at the end of app_url is installed, and the service must
        // then post nothing.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(installed);
        assertEquals(null, deliver(message(null, "com.example.installed")));
    }

    @Test
    public void messageWithoutDataOrARequiredFieldPostsNothing() throws Exception {
        // Both an empty data map and a map missing feature post nothing; the final check confirms
        // that neither call left a notification.
        assertEquals(null, deliver(new HashMap<>()));
        Map<String, String> noFeature = message(null, "com.example.other");
        noFeature.remove("feature");
        assertEquals(null, deliver(noFeature));
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
