/*
 * Handles clicks for three kinds of target, picked by mode; the target is typed as Object and cast
 * in each branch. Mode 0 runs on MainActivity: on API 23 and up, if overlay permission is missing
 * and the app is not exempt from battery optimizations, it opens TutorialOneActivity and finishes.
 * In every case mode 0 then hides the nav_doalog view and resets the icon and navState. Mode 1
 * resets a PreviewAnim and applies selection 0, and every other mode dismisses a
 * ConfirmDialogFragment's dialog.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.tutorial.TutorialOneActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import dialogs.ConfirmDialogFragment;
import util.NullCheckKt;

public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds a MainActivity, a PreviewAnim or a ConfirmDialogFragment, depending on mode.
     */
    public final Object target;

    public PermissionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                NullCheckKt.checkParameterNotNull(mainActivity, "this$0");
                // canDrawOverlays and isIgnoringBatteryOptimizations need API 23, hence this
                // guard.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(mainActivity)) {
                        PowerManager powerManager = mainActivity.powerManager;
                        // Asserts that powerManager was set on the activity before this click.
                        NullCheckKt.checkNotNull(powerManager);
                        // The tutorial opens only when both checks fail, with no overlay
                        // permission and no exemption; if either is granted the user stays.
                        if (!powerManager.isIgnoringBatteryOptimizations(mainActivity.getPackageName())) {
                            mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), TutorialOneActivity.class));
                            mainActivity.finish();
                        }
                    }

                    mainActivity.findViewById(R.id.nav_doalog).setVisibility(View.GONE);
                    ImageView imageView = mainActivity.navButton;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.navigation_menu);
                    }
                    mainActivity.navState = 0;
                }
                // Runs on every API level, including after the block above, so the view always
                // ends hidden with navState 0.
                mainActivity.findViewById(R.id.nav_doalog).setVisibility(View.GONE);
                ImageView imageView2 = mainActivity.navButton;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.navigation_menu);
                }
                mainActivity.navState = 0;
                break;
            case 1:
                PreviewAnim previewAnim = (PreviewAnim) target;
                NullCheckKt.checkParameterNotNull(previewAnim, "this$0");
                // resetState runs before applySelection(0), so the selection is applied to the
                // cleared state.
                previewAnim.resetState();
                previewAnim.applySelection(0);
                break;
            default:
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) target;
                NullCheckKt.checkParameterNotNull(confirmDialogFragment, "this$0");
                Dialog dialog = confirmDialogFragment.getDialog();
                // getDialog returns null before the dialog is created or after it is destroyed;
                // checkNotNull stops there instead of at dismiss.
                NullCheckKt.checkNotNull(dialog);
                dialog.dismiss();
                break;
        }
    }
}
