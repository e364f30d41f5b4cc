/*
 * Handles two items inside the navigation panel of MainActivity. Both first close the panel: they
 * pass nav_doalog and GONE to LibraryInfoParser.setViewVisibility, restore the menu icon and set
 * navState to 0. Kind 0 then shows a ConfirmDialogFragment, and any other kind calls shareApp.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

import dialogs.ConfirmDialogFragment;

public final class NavDialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the confirm dialog; every other value selects sharing.
     */
    public final int kind;
    public final MainActivity activity;

    public NavDialogClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity activity = this.activity;
                int intent = R.id.nav_doalog;
                LibraryInfoParser.setViewVisibility(activity, "this$0", intent, View.GONE);
                ImageView navButton1 = activity.navButton;
                if (navButton1 != null) {
                    navButton1.setImageResource(R.drawable.navigation_menu);
                }
                // This branch sets navState after the icon and the other sets it before. The order
                // has no effect, since nothing reads navState in between.
                activity.navState = 0;
                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                confirmDialogFragment.show(activity.getSupportFragmentManager(), "");
                return;
            default:
                MainActivity activity2 = this.activity;
                int intent2 = R.id.nav_doalog;
                LibraryInfoParser.setViewVisibility(activity2, "this$0", intent2, View.GONE);
                activity2.navState = 0;
                ImageView navButton2 = activity2.navButton;
                if (navButton2 != null) {
                    navButton2.setImageResource(R.drawable.navigation_menu);
                }
                // Sharing runs after the panel state is reset, the same steps as kind 0 of
                // NavDrawerClickListener.
                activity2.shareApp();
                return;
        }
    }
}
