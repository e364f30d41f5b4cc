/*
 * Audience Network listener that only writes the batch outcome to the log under the "NativeAds"
 * tag. Unlike the listener in NativeAdLoader, it shows or hides no view.
 */
package ads;

import android.util.Log;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

/** Logs the outcome of the splash's native ad batch. */
public final class NativeAdsListener implements NativeAdsManager.Listener {
    public final NativeAdsManager manager;

    public NativeAdsListener(NativeAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdsLoaded() {
        Log.i("NativeAds", "native ads loaded");
    }

    @Override
    public void onAdError(AdError error) {
        Log.i("NativeAds", "native ads failed: " + error.getErrorMessage());
    }
}
