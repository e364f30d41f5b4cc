/*
 * Runs click actions on MainActivity, chosen by mode. Mode 0 opens the settings dialog, 1 closes
 * the nav_doalog view, and any other value opens the remove-ads dialog and then closes the view.
 * Closing means hiding nav_doalog, restoring the menu icon when navButton exists, and setting
 * navState to 0.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import util.NullCheckKt;

public final class MainActionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; only 0 and 1 are matched explicitly, so every other value takes the
     * remove-ads branch.
     */
    public final int mode;
    public final MainActivity activity;

    public MainActionClickListener(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity context = activity;
                NullCheckKt.checkParameterNotNull(context, "this$0");
                context.showSettingsDialog();
                break;
            case 1:
                MainActivity activity1 = activity;
                LibraryInfoParser.setViewVisibility(activity1, "this$0", R.id.nav_doalog, View.GONE);
                ImageView imageView = activity1.navButton;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.navigation_menu);
                }
                activity1.navState = 0;
                break;
            default:
                MainActivity context2 = activity;
                NullCheckKt.checkParameterNotNull(context2, "this$0");
                // The dialog is requested before the view is hidden, and the state reset that
                // follows does not depend on what the user picks in the dialog.
                context2.showRemoveAdsDialog();
                context2.findViewById(R.id.nav_doalog).setVisibility(View.GONE);
                context2.navState = 0;
                ImageView imageView2 = context2.navButton;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.navigation_menu);
                }
                break;
        }
    }
}
