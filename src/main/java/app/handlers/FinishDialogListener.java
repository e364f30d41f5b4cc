/*
 * Dismisses the dialog and then finishes the MainActivity it was built with; the button index is
 * ignored, so any button it is attached to closes the screen.
 */
package app.handlers;

import android.content.DialogInterface;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import util.NullCheckKt;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FinishDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NullCheckKt.checkParameterNotNull(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        activity.finish();
    }
}
