/*
 * Runs one of three click actions chosen by mode. Mode 0 opens MainActivity's settings dialog, and
 * mode 1 closes the nav_doalog view and opens the developer page through an ACTION_VIEW intent.
 * Any other mode shows a ConfirmDialogFragment over SplashNew. The held activity must match the
 * class cast in the chosen branch.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SplashNew;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import base.ActivityHolder;
import dialogs.ConfirmDialogFragment;
import util.NullCheckKt;

public final class DeveloperClickListener implements View.OnClickListener {
    /**
     * 0 and 1 require a MainActivity; every other value requires a SplashNew.
     */
    public final int mode;
    public final ActivityHolder activity;

    public DeveloperClickListener(ActivityHolder activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                NullCheckKt.checkParameterNotNull(mainActivity, "this$0");
                mainActivity.showSettingsDialog();
                break;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.activity;
                // Hides the view, then restores the menu icon and sets navState to 0, so all three
                // parts of the panel state agree before the page opens.
                LibraryInfoParser.setViewVisibility(mainActivity2, "this$0", R.id.nav_doalog, View.GONE);
                ImageView imageView = mainActivity2.navButton;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity2.navState = 0;
                // If no app handles the VIEW intent, startActivity throws
                // ActivityNotFoundException; nothing here catches it.
                mainActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                break;
            default:
                SplashNew splashNew = (SplashNew) this.activity;
                NullCheckKt.checkParameterNotNull(splashNew, "this$0");
                new ConfirmDialogFragment().show(splashNew.getSupportFragmentManager(), "");
                break;
        }
    }
}
