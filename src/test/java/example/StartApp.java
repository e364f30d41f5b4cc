/*
 * Plays the system's part of app start in a fixed order: config server, manifest providers, sticky
 * battery broadcast, then the launcher activity. It runs the main looper before each screen is
 * read. show walks the window's views through print, writing visible texts, button labels and
 * image descriptions to standard output. It then draws the window and any showing dialog into a
 * PNG.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;
import configserver.ConfigServer;
import java.io.FileOutputStream;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Host;

/**
 * The start: does the host's part (config server from stubs/, a battery state, the launch) and
 * shows what the app's first screens show, as text and as PNGs under target/.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Started before the try, so the finally runs only once there is a server to stop.
        HttpServer server = ConfigServer.start(8765, Path.of("stubs/config.json"));
        try {
            Host.startProviders();
            Host.stickyBattery(80, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
            Context context = RuntimeEnvironment.getApplication();
            // Taken from the manifest's launcher entry rather than a named class; with no such
            // entry the intent is null and getComponent throws.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
            settle();
            show("splash", splash, ShadowDialog.getLatestDialog());
            // The installer check keeps the splash behind its dialog; the start goes on behind it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            show("main", main, null);
        } finally {
            server.stop(0);
        }
    }

    /**
     * One idle runs only what is already queued. Twenty rounds with 50 ms pauses, about a second
     * in all, also catch tasks that other threads post to the main looper in between.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void show(String name, Activity activity, Dialog dialog) throws Exception {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        View root = activity.getWindow().getDecorView();
        print(root);
        // Sized from the laid-out decor view; createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // getLatestDialog may be null or a dialog already closed, so only a showing one is printed
        // and drawn.
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            System.out.println("-- dialog");
            print(dialogView);
            // Centres the dialog over the screen: a 1080-wide root and a 900-wide dialog shift it
            // right by 90 pixels.
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: target/" + name + ".png");
    }

    private static String last;

    private static void print(View view) {
        // A hidden or gone view ends the walk there, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = null;
        // Button is a TextView, so it is tested first to get the bracketed form.
        if (view instanceof Button) {
            line = "[" + ((Button) view).getText() + "]";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = ((TextView) view).getText().toString();
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            line = "[" + view.getContentDescription() + "]";
        }
        // Drops a line whose bracketed form was the last line printed, e.g. text "OK" just after
        // the button line "[OK]".
        if (line != null && !("[" + line + "]").equals(last)) {
            System.out.println("   " + line);
            last = line;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
