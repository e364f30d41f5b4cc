/*
 * Click handler for the remove-ads dialog. It dismisses the dialog and then either queries product
 * details or sets billing up. A new AdsState is built on each click. When billing is enabled, it
 * asks the billing client for the in-app product remove_ads_battery and routes the result to a
 * BillingCallback; otherwise it calls initBilling.
 */
package app.handlers;

import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;

import ads.AdsState;
import ads.BillingCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import java.util.ArrayList;

public final class PurchaseDialogClickListener implements View.OnClickListener {
    

    @Override
    public void onClick(View view) {
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        MainActivity activity = this.activity;
        util.NullCheckKt.checkParameterNotNull(dialog, "$alertDialog");
        util.NullCheckKt.checkParameterNotNull(activity, "this$0");

        dialog.dismiss();
        AdsState state = new AdsState(activity);
        // billingEnabled and billingClient are static on AdsState, so they are read from the
        // class, not from the instance just built.
        if (AdsState.billingEnabled) {
            ArrayList skus = new ArrayList<>();
            skus.add("remove_ads_battery");

            ArrayList skuList = new ArrayList<>(skus);
            BillingClient billingClient = AdsState.billingClient;
            BillingCallback callback = new BillingCallback(state, activity);
            // If the client is not ready, the click only dismisses the dialog; no query is sent.
            if (billingClient.isReady()) {
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuList).setType("inapp").build(), callback);
            }
        } else {
            state.initBilling(activity);
        }

    }


    public PurchaseDialogClickListener(androidx.appcompat.app.AlertDialog alertDialog, MainActivity activity) {
        dialog = alertDialog;
        this.activity = activity;
    }


    public final androidx.appcompat.app.AlertDialog dialog;
    public final MainActivity activity;

}
