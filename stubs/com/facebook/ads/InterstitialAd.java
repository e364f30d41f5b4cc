// Stand-in for Facebook Audience Network (ad service, not rebuilt): every load reports "no fill"; nothing is shown.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Unlike the config overload, never calls back.
     */
    public void loadAd() {
    }

    public void loadAd(LoadConfig config) {
        AdError.reportNoFill(this, config.listener);
    }

    public LoadConfig.Builder buildLoadAdConfig() {
        return new LoadConfig.Builder();
    }

    public boolean isAdLoaded() {
        // Always false, as no ad loads here.
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }

    public static final class LoadConfig {
        final AdListener listener;

        LoadConfig(AdListener listener) {
            this.listener = listener;
        }

        public static final class Builder {
            private AdListener listener;

            public Builder withAdListener(AdListener adListener) {
                listener = adListener;
                return this;
            }

            public LoadConfig build() {
                return new LoadConfig(listener);
            }
        }
    }
}
