/*
 * Keeps the app-wide ad and purchase flags in static fields, so every screen reads the same values
 * through the class rather than through an instance. The constructor loads adsRemoved from
 * preferences. initBilling then builds the store client and connects. The store calls back
 * onPurchasesUpdated, which sets adsRemoved and writes it to the same "adsRemoved" preference, so
 * the next launch starts with it. No callback here sets adsRemoved back to false.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import java.util.List;
import prefs.PreferenceUtils;

/**
 * Ad and purchase state shared by the screens. Ads count as removed only after the store reports
 * the remove-ads product as purchased.
 */
public final class AdsState implements PurchasesUpdatedListener {
    public static final String REMOVE_ADS_SKU = "remove_ads_battery";
    /**
     * Static, so each new AdsState rewrites it from preferences; once a purchase sets it, the
     * preference keeps it true on later launches too.
     */
    public static boolean adsRemoved;
    public static boolean adsLoaded;
    public static boolean billingEnabled;
    public static BillingClient billingClient;
    private final Context context;

    public AdsState(Context context) {
        // The store callback keeps this object, and holding the application context means it does
        // not hold on to the screen that created it.
        this.context = context.getApplicationContext();
        adsRemoved = PreferenceUtils.getBoolean(this.context, "adsRemoved", false);
    }

    /** Connects to the store; billingEnabled follows the connection. */
    public void initBilling(Activity activity) {
        // Replaces any earlier client in the shared field; BillingCallback launches its purchase
        // flow through whichever client is stored here, so initBilling must run before that.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Any response code other than OK leaves billing off until a new connection
                // succeeds.
                billingEnabled = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
            }

            @Override
            public void onBillingServiceDisconnected() {
                billingEnabled = false;
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed update, or an OK with no list, changes nothing.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped: only a PURCHASED entry whose product list holds the
            // remove-ads id counts, e.g. one purchase with products [other, remove_ads_battery] in
            // PURCHASED state sets the flag.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains(REMOVE_ADS_SKU)) {
                adsRemoved = true;
                PreferenceUtils.putBoolean(context, "adsRemoved", true);
            }
        }
    }
}
