/*
 * Click handler with an untyped target whose real type depends on kind. The target is either an
 * alert dialog to dismiss, or the tool activity from which the battery info screen is opened
 * through the interstitial ad manager.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.BateryInfoActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ToolActivity;

import ads.InterstitialAdManager;

public final class ToolClickListener2 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.target;
                util.NullCheckKt.checkParameterNotNull(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            default:
                // A target that is not a ToolActivity here makes this cast throw
                // ClassCastException.
                ToolActivity activity = (ToolActivity) this.target;
                util.NullCheckKt.checkParameterNotNull(activity, "this$0");
                Intent intent = new Intent(activity, BateryInfoActivity.class);
                // getClass on the instance throws if getInstance returns null; showInterstitial
                // itself is a static call that is given the activity and the intent to start.
                InterstitialAdManager.getInstance().getClass();
                InterstitialAdManager.showInterstitial(activity, intent);
                break;
        }


    }


    public ToolClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // 0: dismiss the alert dialog, otherwise: open battery info from the tool activity
    public final int kind;
    public final Object target;

}
