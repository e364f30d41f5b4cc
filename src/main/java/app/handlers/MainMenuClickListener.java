/*
 * Click handler for three main-activity actions, chosen by kind. Kind 0 hides the navigation
 * panel, resets navState to 0, restores the menu icon and then shares the app. Kind 1 asks for
 * storage permission. Any other kind dismisses the settings dialog.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

public final class MainMenuClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MainActivity activity = this.activity;
                LibraryInfoParser.setViewVisibility(activity, "this$0", R.id.nav_doalog, View.GONE);
                // navState 0 goes together with the menu icon set below; together they mark the
                // panel as closed.
                activity.navState = 0;
                ImageView imageView = activity.navButton;
                // navButton may be null, so the icon is set only when the button exists.
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.navigation_menu);
                }

                activity.shareApp();
                break;

            case 1:
                MainActivity activity2 = this.activity;
                util.NullCheckKt.checkParameterNotNull(activity2, "this$0");
                activity2.requestStoragePermission();
                break;

            default:
                MainActivity activity3 = this.activity;
                util.NullCheckKt.checkParameterNotNull(activity3, "this$0");
                // settingsDialog must already have been created before this click, because dismiss
                // is called on it directly.
                Dialog settingsDialog = activity3.settingsDialog;
                util.NullCheckKt.checkNotNull(settingsDialog);
                settingsDialog.dismiss();
                break;
        }
    }


    public MainMenuClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects the menu action to run
    public final int kind;
    public final MainActivity activity;

}
