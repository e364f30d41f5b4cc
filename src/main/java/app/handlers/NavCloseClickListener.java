/*
 * Closes the navigation panel of MainActivity by setting the nav_doalog view to GONE, resetting
 * navButton to the menu icon and setting navState to 0. On API 23 and above, when the app can
 * neither draw overlays nor skip battery optimization, it first starts TutorialOneActivity and
 * finishes MainActivity, then does the same reset.
 */
package app.handlers;

import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.tutorial.TutorialOneActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

public final class NavCloseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public NavCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        if (Build.VERSION.SDK_INT >= 23) {
            // Without overlay permission and battery optimization exemption, go back to the tutorial
            if (!Settings.canDrawOverlays(activity)) {
                PowerManager pm = activity.powerManager;
                if (!pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), TutorialOneActivity.class));
                    activity.finish();
                    activity.findViewById(R.id.nav_doalog).setVisibility(View.GONE);
                    ImageView view1 = activity.navButton;
                    if (view1 != null) {
                        view1.setImageResource(R.drawable.navigation_menu);
                    }
                    // navState 0 goes with the hidden panel and the menu icon, and each path here
                    // leaves all three in step.
                    activity.navState = 0;
                    return;
                }
            }
        }
        // Gone, so the panel takes no layout space.
        activity.findViewById(R.id.nav_doalog).setVisibility(View.GONE);
        ImageView view2 = activity.navButton;
        if (view2 != null) {
            view2.setImageResource(R.drawable.navigation_menu);
        }
        activity.navState = 0;
    }
}
