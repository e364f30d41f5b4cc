/*
 * Runs a two-way click action on MainActivity: mode 0 opens the settings dialog, and any other
 * mode hides the nav_doalog view, resets the nav button icon when the button exists and sets
 * navState to 0 to record the closed state.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import util.NullCheckKt;

public final class MainViewClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Must be non-null: both branches check it under the name "this$0".
     */
    public final MainActivity activity;

    public MainViewClickListener(int mode, MainActivity activity) {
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
            default:
                MainActivity activity1 = activity;
                // Gone, so the closed panel takes no layout space.
                LibraryInfoParser.setViewVisibility(activity1, "this$0", R.id.nav_doalog, View.GONE);
                ImageView imageView = activity1.navButton;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.navigation_menu);
                }
                activity1.navState = 0;
                break;
        }
    }
}
