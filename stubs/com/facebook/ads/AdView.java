// Stand-in for Facebook Audience Network (ad service, not rebuilt): every load reports "no fill"; nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout implements Ad {
    /**
     * Ignores placement and size; the view stays empty.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd(InterstitialAd.LoadConfig config) {
        AdError.reportNoFill(this, config.listener);
    }

    public InterstitialAd.LoadConfig.Builder buildLoadAdConfig() {
        return new InterstitialAd.LoadConfig.Builder();
    }
}
