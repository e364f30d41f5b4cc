/*
 * Dialog button handler that opens the app's store listing with an ACTION_VIEW intent started from
 * the held SplashNew activity. It does this whichever button was pressed, because which is
 * ignored. If no app can handle the URL, startActivity throws ActivityNotFoundException.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SplashNew;

public final class SplashRateListener implements DialogInterface.OnClickListener {
    public final SplashNew splashActivity;

    public SplashRateListener(final SplashNew splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = splashActivity;
        context.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger")));
    }
}
