/*
 * Runs a three-way click action: mode 0 hides the nav_doalog view on MainActivity and opens the
 * remove-ads dialog, mode 1 opens MainActivity's settings dialog, and any other mode sends
 * ToolActivity back through onBackPressed. Each branch casts the held ActivityHolder to its
 * activity class, so mode and activity must match.
 */
package app.handlers;

import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ToolActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import base.ActivityHolder;
import util.NullCheckKt;

public final class ToolClickListener3 implements View.OnClickListener {
    public final int mode;
    public final ActivityHolder activity;

    public ToolClickListener3(ActivityHolder activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                NullCheckKt.checkParameterNotNull(mainActivity, "this$0");
                // Only the view is hidden here; navState and the navButton icon are left as they
                // were, unlike the other close paths.
                mainActivity.findViewById(R.id.nav_doalog).setVisibility(View.GONE);
                mainActivity.showRemoveAdsDialog();
                break;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.activity;
                NullCheckKt.checkParameterNotNull(mainActivity2, "this$0");
                mainActivity2.showSettingsDialog();
                break;
            default:
                ToolActivity toolActivity = (ToolActivity) this.activity;
                NullCheckKt.checkParameterNotNull(toolActivity, "this$0");
                // onBackPressed runs the activity's normal back handling, including any override
                // in ToolActivity.
                toolActivity.onBackPressed();
                break;
        }
    }
}
