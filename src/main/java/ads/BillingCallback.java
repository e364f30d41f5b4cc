/*
 * Answers the store's product-details query. When the query succeeds with at least one product, it
 * starts the purchase flow on the given MainActivity through the shared client in AdsState. The
 * purchase result then arrives in AdsState.onPurchasesUpdated.
 */
package ads;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import java.util.List;

/** Receives the remove-ads product details and opens the store's purchase flow for it. */
public final class BillingCallback implements SkuDetailsResponseListener {
    public final AdsState state;
    public final MainActivity activity;

    public BillingCallback(AdsState state, MainActivity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
        // Only the first product is bought; a failed, null or empty answer returns without opening
        // any flow.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null && !details.isEmpty()) {
            AdsState.billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build());
        }
    }
}
