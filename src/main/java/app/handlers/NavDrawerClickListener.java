/*
 * Routes two navigation clicks to MainActivity by kind. 0 closes the panel, resets the menu icon
 * and sets navState to 0, then calls shareApp. Any other kind calls requestStoragePermission and
 * leaves the panel as it is.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

public final class NavDrawerClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public NavDrawerClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                int tempId = R.id.nav_doalog;
                LibraryInfoParser.setViewVisibility(mainActivity, "this$0", tempId, View.GONE);
                mainActivity.navState = 0;
                ImageView navButton = mainActivity.navButton;
                if (navButton != null) {
                    navButton.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity.shareApp();
                return;
            // This branch touches neither nav_doalog nor navState, so an open panel stays open
            // while the permission request runs.
            default:
                MainActivity activity = this.activity;
                activity.requestStoragePermission();
                return;
        }
    }
}
