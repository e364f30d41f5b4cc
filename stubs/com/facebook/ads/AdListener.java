// Stand-in for Facebook Audience Network (ad service, not rebuilt): every load reports "no fill"; nothing is shown.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
}
