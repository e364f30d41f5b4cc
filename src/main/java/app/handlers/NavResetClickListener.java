/*
 * Every path leaves the navigation panel of MainActivity closed, with nav_doalog hidden, navButton
 * showing the menu icon and navState at 0. The rate branch hides the panel through
 * LibraryInfoParser.setViewVisibility. The close branch calls findViewById directly and, on API 23
 * and above, may leave MainActivity for TutorialOneActivity.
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

/**
 * kind 0 closes the panel and opens the store page to rate the app. Any other kind only closes the panel, with
 * the same tutorial redirect as NavCloseClickListener.
 */
public final class NavResetClickListener implements View.OnClickListener {
    /**
     * 0 selects rating; every other value selects the plain close.
     */
    public final int kind;
    public final MainActivity activity;

    public NavResetClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                int tempId = R.id.nav_doalog;
                // The panel is hidden and its state reset before rateApp runs.
                LibraryInfoParser.setViewVisibility(mainActivity, "this$0", tempId, View.GONE);
                mainActivity.navState = 0;
                ImageView navButton = mainActivity.navButton;
                if (navButton != null) {
                    navButton.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity.rateApp();
                return;
            default:
                MainActivity activity = this.activity;
                // Below API 23 these overlay and battery checks do not exist, so the branch goes
                // straight to the plain close.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Without overlay permission and battery optimization exemption, go back to the tutorial
                    if (!Settings.canDrawOverlays(activity)) {
                        PowerManager pm = activity.powerManager;
                        // The redirect needs both checks to fail; with either the overlay
                        // permission or the exemption granted, the code falls through to the close
                        // below.
                        if (!pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                            activity.startActivity(new Intent(activity.getApplicationContext(), TutorialOneActivity.class));
                            // MainActivity is finished before its panel is reset, so the view and
                            // navState changes apply to an activity already on its way out.
                            activity.finish();
                            activity.findViewById(R.id.nav_doalog).setVisibility(View.GONE);
                            ImageView view1 = activity.navButton;
                            if (view1 != null) {
                                view1.setImageResource(R.drawable.navigation_menu);
                            }
                            activity.navState = 0;
                            return;
                        }
                    }
                }
                activity.findViewById(R.id.nav_doalog).setVisibility(View.GONE);
                ImageView view2 = activity.navButton;
                if (view2 != null) {
                    view2.setImageResource(R.drawable.navigation_menu);
                }
                activity.navState = 0;
                return;
        }
    }
}
