/*
 * Runs a two-way click action on MainActivity: mode 0 asks for storage permission, and any other
 * mode opens the settings dialog.
 */
package app.handlers;

import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import util.NullCheckKt;

public final class MainButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainButtonClickListener(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity activity1 = activity;
                // checkParameterNotNull fails fast, reporting the name "this$0", if the activity
                // is null.
                NullCheckKt.checkParameterNotNull(activity1, "this$0");
                activity1.requestStoragePermission();
                break;
            default:
                MainActivity activity2 = activity;
                NullCheckKt.checkParameterNotNull(activity2, "this$0");
                activity2.showSettingsDialog();
                break;
        }
    }
}
