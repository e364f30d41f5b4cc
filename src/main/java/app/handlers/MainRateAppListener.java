/*
 * Dialog button handler that opens the app's store listing through a market URI. When no app can
 * take that intent, it falls back to the main activity's rateApp.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;

public final class MainRateAppListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The which argument is ignored, so every button wired to this listener behaves the same.
        MainActivity activity = this.activity;
        util.NullCheckKt.checkParameterNotNull(activity, "this$0");

        // Without an app for the market scheme the store page opens on the web instead.
        try {
            // The package id in the URI is fixed rather than read from the running context.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger")));
        } catch (ActivityNotFoundException e) {
            this.activity.rateApp();
        }
    }

    public final MainActivity activity;

    public MainRateAppListener(MainActivity activity) {

        this.activity = activity;
    }
}
