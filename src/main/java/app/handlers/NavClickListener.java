/*
 * Runs click actions for two activities, chosen by mode. Mode 0 closes the nav_doalog view on
 * MainActivity and shows a ConfirmDialogFragment, and mode 1 closes the view and calls shareApp.
 * Any other mode leaves ExitActivity by starting MainActivity and finishing itself. The
 * constructor accepts any ActivityHolder, but each branch casts to its own activity class, so a
 * mode that does not match the activity throws ClassCastException.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ExitActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import base.ActivityHolder;
import dialogs.ConfirmDialogFragment;
import util.NullCheckKt;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityHolder activity;

    public NavClickListener(ActivityHolder activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // Closes the navigation panel and restores the menu icon before
                // the confirmation dialog opens.
                LibraryInfoParser.setViewVisibility(mainActivity, "this$0", R.id.nav_doalog, View.GONE);
                ImageView imageView = mainActivity.navButton;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity.navState = 0;
                new ConfirmDialogFragment().show(mainActivity.getSupportFragmentManager(), "");
                break;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.activity;
                LibraryInfoParser.setViewVisibility(mainActivity2, "this$0", R.id.nav_doalog, View.GONE);
                // navState is set before the icon; both happen in the same click, so the final
                // state is the same either way.
                mainActivity2.navState = 0;
                ImageView imageView2 = mainActivity2.navButton;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity2.shareApp();
                break;
            default:
                ExitActivity exitActivity = (ExitActivity) this.activity;
                NullCheckKt.checkParameterNotNull(exitActivity, "this$0");
                // MainActivity is requested first, and then ExitActivity removes itself with
                // finish.
                exitActivity.startActivity(new Intent(exitActivity, MainActivity.class));
                exitActivity.finish();
                break;
        }
    }
}
