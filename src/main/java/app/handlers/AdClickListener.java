/*
 * Runs one of three click actions, chosen by the mode fixed at construction. The held activity
 * must be the class that the chosen branch casts to, or the cast throws ClassCastException. Mode 0
 * opens MainActivity's remove-ads dialog and closes the nav_doalog view, and mode 1 closes that
 * view and shows a ConfirmDialogFragment. Any other mode shows SplashNew's interstitial ad, or
 * goes straight to MainActivity when no ad is loaded. Closing the view also sets the shared
 * navState to 0 and restores the nav button icon, so the three stay consistent.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SplashNew;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import base.ActivityHolder;
import dialogs.ConfirmDialogFragment;
import util.NullCheckKt;

public final class AdClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 expect a MainActivity, and every other value expects
     * a SplashNew.
     */
    public final int mode;
    public final ActivityHolder activity;

    public AdClickListener(ActivityHolder activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                NullCheckKt.checkParameterNotNull(mainActivity, "this$0");
                mainActivity.showRemoveAdsDialog();
                mainActivity.findViewById(R.id.nav_doalog).setVisibility(View.GONE);
                // navState 0 records the view as closed, matching the GONE visibility set just
                // above.
                mainActivity.navState = 0;
                ImageView imageView3 = mainActivity.navButton;
                // navButton may not be set yet, so the icon is reset only when it exists.
                if (imageView3 != null) {
                    imageView3.setImageResource(R.drawable.navigation_menu);
                }
                break;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.activity;
                LibraryInfoParser.setViewVisibility(mainActivity2, "this$0", R.id.nav_doalog, View.GONE);
                ImageView imageView4 = mainActivity2.navButton;
                if (imageView4 != null) {
                    imageView4.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity2.navState = 0;
                new ConfirmDialogFragment().show(mainActivity2.getSupportFragmentManager(), "");
                break;
            default:
                SplashNew splashNew = (SplashNew) this.activity;
                NullCheckKt.checkParameterNotNull(splashNew, "this$0");
                InterstitialAd interstitialAd = splashNew.interstitialAd;
                if (interstitialAd != null) {
                    // The callback is attached before show, so it is in place for the ad's
                    // full-screen events; SplashAdCallback is given the splash activity.
                    interstitialAd.setFullScreenContentCallback(new SplashAdCallback(splashNew));
                    // Reads the field again instead of reusing the local, and checkNotNull asserts
                    // it is still set before show.
                    InterstitialAd interstitialAd2 = splashNew.interstitialAd;
                    NullCheckKt.checkNotNull(interstitialAd2);
                    interstitialAd2.show(splashNew);
                } else {
                    // With no loaded ad the user moves on to MainActivity directly; the splash
                    // activity is not finished here.
                    splashNew.startActivity(new Intent(splashNew, MainActivity.class));
                }
                break;
        }
    }
}
