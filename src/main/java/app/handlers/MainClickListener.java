package app.handlers;

import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

/**
 * Kind 0 hides the navigation dialog and shows remove-ads. Any other kind forwards to
 * showSettingsDialog.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity mainActivity;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity activity = this.mainActivity;
                View navDialog = activity.findViewById(R.id.nav_doalog);
                // nav_doalog must be in the current layout, because findViewById returns null
                // otherwise. The nav icon and navState follow the hidden panel.
                navDialog.setVisibility(View.GONE);
                if (activity.navButton != null) {
                    activity.navButton.setImageResource(R.drawable.navigation_menu);
                }
                activity.navState = 0;
                activity.showRemoveAdsDialog();
                break;
            }
            default: {
                MainActivity activity = this.mainActivity;
                activity.showSettingsDialog();
                break;
            }
        }
    }

    public MainClickListener(int kind, MainActivity mainActivity) {
        this.kind = kind;
        this.mainActivity = mainActivity;
    }
}
