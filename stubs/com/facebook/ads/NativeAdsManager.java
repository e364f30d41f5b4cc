// Stand-in for Facebook Audience Network (ad service, not rebuilt): every load reports "no fill"; nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();
        void onAdError(AdError error);
    }

    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
    }

    public void setListener(Listener adsListener) {
        listener = adsListener;
    }

    public void loadAds() {
        if (listener != null) {
            // Always posts NO_FILL; the library may load ads and call onAdsLoaded.
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(AdError.NO_FILL));
        }
    }
}
