/*
 * Handles a dialog button by dismissing the dialog and opening the system request that exempts
 * this app from battery optimizations, with the activity's package name as the intent data.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import util.NullCheckKt;

public final class BatteryOptimizationDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public BatteryOptimizationDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NullCheckKt.checkParameterNotNull(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        // NullCheckKt.join combines the package name with "package:" to form the data URI, so the
        // system screen targets this app.
        intent.setData(Uri.parse(NullCheckKt.join(activity.getPackageName(), "package:")));
        // Request code 2 identifies this request when its result returns to the activity.
        activity.startActivityForResult(intent, 2);
    }
}
