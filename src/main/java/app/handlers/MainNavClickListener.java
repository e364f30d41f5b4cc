/*
 * Click handler whose kind chooses between closing the main activity's navigation panel, offering
 * ad removal, showing a confirm dialog, or going back from the other-permissions screen. Kinds 0
 * to 2 cast the holder to the main activity, and each leaves the panel hidden, navState at 0 and
 * the menu icon shown. Any other kind casts the holder to the other-permissions activity and calls
 * onBackPressed. The holder's type must match kind, or the cast throws ClassCastException.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.OtherPermissionsActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

import dialogs.ConfirmDialogFragment;

public final class MainNavClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) this.holder;
                LibraryInfoParser.setViewVisibility(activity, "this$0", R.id.nav_doalog, View.GONE);
                ImageView imageView = activity.navButton;
                if (imageView != null) {
                    // Reset to the menu drawable so the button shows the panel as closed, matching
                    // navState 0.
                    imageView.setImageResource(R.drawable.navigation_menu);
                }

                activity.navState = 0;
                break;

            case 1:
                MainActivity activity1 = (MainActivity) this.holder;
                util.NullCheckKt.checkParameterNotNull(activity1, "this$0");
                // The remove-ads dialog is requested before the panel is hidden, so the panel is
                // still visible when showRemoveAdsDialog runs.
                activity1.showRemoveAdsDialog();
                activity1.findViewById(R.id.nav_doalog).setVisibility(View.GONE);
                activity1.navState = 0;
                ImageView imageView1 = activity1.navButton;
                if (imageView1 != null) {
                    imageView1.setImageResource(R.drawable.navigation_menu);
                }
                break;

            case 2:
                MainActivity activity2 = (MainActivity) this.holder;
                LibraryInfoParser.setViewVisibility(activity2, "this$0", R.id.nav_doalog, View.GONE);
                ImageView imageView2 = activity2.navButton;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.navigation_menu);
                }

                activity2.navState = 0;
                // A new fragment is created on each click and shown with an empty tag.
                ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
                dialogFragment.show(activity2.getSupportFragmentManager(), "");
                break;
            default:
                ComponentActivity permissionsActivity = (OtherPermissionsActivity) this.holder;
                util.NullCheckKt.checkParameterNotNull(permissionsActivity, "this$0");


                permissionsActivity.onBackPressed();
                break;
        }
    }


    public MainNavClickListener(androidx.appcompat.app.AppCompatActivity holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // selects the navigation action to run
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity holder;

}
