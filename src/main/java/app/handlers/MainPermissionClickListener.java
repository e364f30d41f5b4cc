/*
 * Click handler whose kind chooses between rating the app, checking overlay and
 * battery-optimization permissions, and closing the exit screen. Kind 0 closes the main activity's
 * navigation panel and calls rateApp. Kind 1 may send the user to the first tutorial screen, and
 * in every case it resets the panel. Any other kind casts the holder to the exit activity and
 * calls finishAffinity on it.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ExitActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.tutorial.TutorialOneActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

public final class MainPermissionClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) this.holder;

                LibraryInfoParser.setViewVisibility(activity, "this$0", R.id.nav_doalog, View.GONE);

                activity.navState = 0;
                ImageView imageView = activity.navButton;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.navigation_menu);
                }

                activity.rateApp();

                break;


            case 1:
                MainActivity activity1 = (MainActivity) this.holder;
                util.NullCheckKt.checkParameterNotNull(activity1, "this$0");

                // On API 23 and above, the tutorial is shown only when overlay permission is
                // missing and the app is not exempt from battery optimizations. For example, with
                // no overlay permission but an existing exemption, showTutorial stays false.
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean showTutorial = false;
                    if (!Settings.canDrawOverlays(activity1)) {
                        PowerManager powerManager = activity1.powerManager;
                        util.NullCheckKt.checkNotNull(powerManager);
                        // This line runs only when overlay permission is missing; the activity's
                        // power manager must already be set by then.
                        showTutorial = !powerManager.isIgnoringBatteryOptimizations(activity1.getPackageName());
                    }

                    if (showTutorial) {
                        Intent intent = new Intent(activity1.getApplicationContext(), TutorialOneActivity.class);
                        activity1.startActivity(intent);
                        // The main activity finishes after starting the tutorial, but control
                        // still continues to the panel reset below.
                        activity1.finish();
                    } else {

                        activity1.findViewById(R.id.nav_doalog).setVisibility(View.GONE);

                        // changing nav back to burger icon
                        ImageView navButton = activity1.navButton;
                        if (navButton != null) {
                            navButton.setImageResource(R.drawable.navigation_menu);
                        }

                        activity1.navState = 0;
                    }
                }

                // This reset runs on every kind 1 click, at any API level, whether or not the
                // tutorial was launched.
                activity1.findViewById(R.id.nav_doalog).setVisibility(View.GONE);

                // changing nav back to burger icon
                ImageView navButton = activity1.navButton;
                if (navButton != null) {
                    navButton.setImageResource(R.drawable.navigation_menu);
                }

                activity1.navState = 0;
                break;


            default:
                // The holder must be the exit activity here, or the cast throws
                // ClassCastException.
                Activity activity3 = (ExitActivity) this.holder;
                util.NullCheckKt.checkParameterNotNull(activity3, "this$0");

                activity3.finishAffinity();
                break;
        }
    }


    public MainPermissionClickListener(androidx.appcompat.app.AppCompatActivity holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // selects the action to run
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity holder;

}
