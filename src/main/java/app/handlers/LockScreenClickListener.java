/*
 * Runs click actions for two screens, chosen by mode. Modes 0 and 1 act on MainActivity: 0 only
 * closes the nav_doalog view, and 1 opens the remove-ads dialog and then closes the view. Any
 * other mode acts on LockScreenActivity: it releases the selected audio player and finishes the
 * lock screen. The held activity must be the class that the branch casts to.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.LockScreenActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import base.ActivityHolder;
import util.NullCheckKt;

public final class LockScreenClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityHolder activity;

    public LockScreenClickListener(ActivityHolder activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // Closing means the view is set to GONE, the menu icon is restored and navState
                // becomes 0, the same three steps the other listeners apply.
                LibraryInfoParser.setViewVisibility(mainActivity, "this$0", R.id.nav_doalog, View.GONE);
                ImageView imageView = mainActivity.navButton;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity.navState = 0;
                break;
            case 1:
                MainActivity activity1 = (MainActivity) this.activity;
                NullCheckKt.checkParameterNotNull(activity1, "this$0");
                activity1.showRemoveAdsDialog();
                activity1.findViewById(R.id.nav_doalog).setVisibility(View.GONE);
                activity1.navState = 0;
                ImageView imageView2 = activity1.navButton;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.navigation_menu);
                }
                break;
            default:
                LockScreenActivity lockScreenActivity = (LockScreenActivity) this.activity;
                TextView textView = LockScreenActivity.batteryPercentage;
                NullCheckKt.checkParameterNotNull(lockScreenActivity, "this$0");
                // Logged under the tag "clickAnim" for a single tap.
                Log.d("clickAnim", "single");
                MediaPlayer mediaPlayer = lockScreenActivity.audSelected;
                if (mediaPlayer != null) {
                    // Frees the player's native resources before the activity ends; the field is
                    // not cleared, so it still points to the released player.
                    mediaPlayer.release();
                }
                lockScreenActivity.finish();
                break;
        }
    }
}
