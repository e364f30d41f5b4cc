/*
 * Runs link actions from MainActivity: mode 0 closes the nav_doalog view and opens the developer
 * page with an ACTION_VIEW intent, and any other mode closes the view and calls rateApp. Each
 * branch resets navState and the menu icon, so the stored state matches the hidden view.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

public final class MainLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainLinkClickListener(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity activity1 = activity;
                // setViewVisibility null-checks the activity and sets nav_doalog to GONE in one
                // call.
                LibraryInfoParser.setViewVisibility(activity1, "this$0", R.id.nav_doalog, View.GONE);
                ImageView imageView = activity1.navButton;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.navigation_menu);
                }
                activity1.navState = 0;
                activity1.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                break;
            default:
                MainActivity mainActivity = activity;
                LibraryInfoParser.setViewVisibility(mainActivity, "this$0", R.id.nav_doalog, View.GONE);
                // navState is set before the icon here; both run in the same click, so the order
                // does not change the result.
                mainActivity.navState = 0;
                ImageView imageView2 = mainActivity.navButton;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity.rateApp();
                break;
        }
    }
}
