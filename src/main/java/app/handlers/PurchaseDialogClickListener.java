package app.handlers;

import android.text.TextUtils;
import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;

import ads.AdsState;
import ads.BillingCallback;

import java.util.ArrayList;

/**
 * Dismisses the dialog. If billing is enabled, it then queries the remove-ads product; otherwise
 * it sets billing up.
 */
public final class PurchaseDialogClickListener implements View.OnClickListener {
    

    @Override
    public void onClick(View view) {
        f.s_2 dialog = this.dialog;
        MainActivity activity = this.activity;
        int value = MainActivity.defaultValue;
        q9.f_2.f(dialog, "$alertDialog");
        q9.f_2.f(activity, "this$0");

        dialog.dismiss();
        AdsState state = new AdsState(activity);
        // billingEnabled is static, so it reflects shared state rather than the AdsState created
        // just above.
        if (AdsState.billingEnabled) {
            ArrayList skus = new ArrayList<>();
            skus.add("remove_ads_battery");

            ArrayList skuList = new ArrayList<>(skus);
            u2.c_2 billingClient = AdsState.billingClient;
            BillingCallback callback = new BillingCallback(state, activity);

            if (billingClient.n()) {
                String skuType = "inapp";

                if (!TextUtils.isEmpty(skuType)) {
                    ArrayList billingList = new ArrayList<>();
                    for (String skuVal : (ArrayList<String>) skuList) {
                        // An empty product id throws instead of being added to the query.
                        if (TextUtils.isEmpty(skuVal)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }

                        billingList.add(new u2.x_2(skuVal));
                    }

                    // The query timeout is 30000 ms, which is 30 seconds.
                    if (billingClient.q(new u2.b0_2(billingClient, skuType, billingList, callback), 30000L, new u2.c0_2(callback), billingClient.o()) == null) {
                        billingClient.p();
                    }
                    return;
                }

                j5.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            }

            u2.f_2 billingResult = u2.v_2.a;
        } else {
            // This call only sets billing up. No product query runs until the next click.
            state.initBilling(activity);
        }

    }


    public PurchaseDialogClickListener(androidx.appcompat.app.b_2 alertDialog, MainActivity activity) {
        dialog = alertDialog;
        this.activity = activity;
    }


    public final androidx.appcompat.app.b_2 dialog;
    public final MainActivity activity;

}
