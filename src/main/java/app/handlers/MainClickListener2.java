/*
 * Runs click actions on MainActivity, chosen by mode. Mode 0 closes the nav_doalog view and then
 * opens the remove-ads dialog, and 1 opens the settings dialog. Any other mode closes the view and
 * opens the developer page through an ACTION_VIEW intent. Each close keeps the nav_doalog
 * visibility, the navButton icon and navState in step.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import util.NullCheckKt;

public final class MainClickListener2 implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainClickListener2(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = activity;
                NullCheckKt.checkParameterNotNull(mainActivity, "this$0");
                // The nav icon and navState follow the hidden panel.
                mainActivity.findViewById(R.id.nav_doalog).setVisibility(View.GONE);
                // The icon is reset only when navButton has been set.
                if (mainActivity.navButton != null) {
                    mainActivity.navButton.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity.navState = 0;
                // The view is closed before the dialog opens here, the reverse of the order used
                // in AdClickListener mode 0.
                mainActivity.showRemoveAdsDialog();
                break;
            case 1:
                MainActivity mainActivity2 = activity;
                NullCheckKt.checkParameterNotNull(mainActivity2, "this$0");
                mainActivity2.showSettingsDialog();
                break;
            default:
                MainActivity mainActivity3 = activity;
                LibraryInfoParser.setViewVisibility(mainActivity3, "this$0", R.id.nav_doalog, View.GONE);
                ImageView imageView = mainActivity3.navButton;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity3.navState = 0;
                // startActivity throws ActivityNotFoundException if nothing can handle the VIEW
                // intent.
                mainActivity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                break;
        }
    }
}
