/*
 * Shows one banner at a time in the given FrameLayout, picking between a Facebook Audience Network
 * banner and an AdMob adaptive banner. The constructor builds both views, sizes the AdMob banner
 * to the screen width, and, unless ads are removed, starts with the Facebook banner. Each load
 * method puts its own view into the layout and attaches a listener. If that load fails, the
 * listener may call the other method with the first-attempt flag set to FALSE, so the chain falls
 * back at most once.
 */
package ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import config.Constants;

public final class BannerAdManager {
    /**
     * Both views are static, so each new manager replaces the views that every instance loads
     * into.
     */
    public static com.google.android.gms.ads.AdView adMobBannerView;
    public static com.facebook.ads.AdView fbBannerView;
    public Activity activity;
    public FrameLayout bannerLayout;

    public BannerAdManager(Activity activity2, FrameLayout frameLayout) {
        int i = 4;
        Log.d("BannerAds", "BannerAds() called with: context = [" + activity2 + "], bannerLayout = [" + frameLayout + "], condition = [" + 4 + "]");
        this.activity = activity2;
        this.bannerLayout = frameLayout;
        fbBannerView = new com.facebook.ads.AdView(activity2, Constants.fbBannerId, AdSize.BANNER_HEIGHT_50);
        adMobBannerView = new com.google.android.gms.ads.AdView(activity2);
        adMobBannerView.setAdUnitId(Constants.admobBannerId);
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float f = (float) displayMetrics.widthPixels;
        float f2 = displayMetrics.density;
        // The adaptive size API expects a width in dp, so the pixel width is divided by density
        // and truncated, for example 1080 px at density 2.75 gives 392.7, then 392.
        int i2 = (int) (f / f2);
        com.google.android.gms.ads.AdSize currentOrientationAnchoredAdaptiveBannerAdSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, i2);
        adMobBannerView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
        if (!AdsState.adsRemoved) {
            // Condition 4 with TRUE means a Facebook error falls back to AdMob once. Along this
            // path the condition-3 branch in the AdMob listener is not reached.
            loadFbBanner(Boolean.TRUE, Integer.valueOf(i));
        }
    }

    public final void loadAdMobBanner(Boolean bool, Integer num) {
        // The host is cleared first so only one banner shows. The view is then detached from any
        // earlier parent, because Android's addView throws if the child already has one.
        this.bannerLayout.removeAllViews();
        if (adMobBannerView.getParent() != null) {
            ((FrameLayout) adMobBannerView.getParent()).removeAllViews();
        }
        this.bannerLayout.addView(adMobBannerView);
        AdRequest build = new AdRequest.Builder().build();
        // The listener is set before loadAd so that the load result reaches it.
        adMobBannerView.setAdListener(new AdListener() {
            public final void onAdImpression() {
            }

            public final void onAdOpened() {
            }

            public final void onAdClosed() {
            }

            public final void onAdClicked() {
            }

            public final void onAdLoaded() {
                Log.d("BannerAds", "loadAdMobBanner - onAdLoaded() called");
            }

            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("BannerAds", "loadAdMobBanner - onAdFailedToLoad() called with: loadAdError = [" + loadAdError + "]");
                // Only a first attempt with condition 3 falls back to the Facebook banner
                if (bool.booleanValue() && num.intValue() == 3) {
                    loadFbBanner(Boolean.FALSE, Integer.valueOf(3));
                }
            }
        });
        adMobBannerView.loadAd(build);
    }

    public final void loadFbBanner(Boolean bool, Integer num) {
        this.bannerLayout.removeAllViews();
        if (fbBannerView.getParent() != null) {
            ((FrameLayout) fbBannerView.getParent()).removeAllViews();
        }
        this.bannerLayout.addView(fbBannerView);
        fbBannerView.loadAd(fbBannerView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            public final void onAdClicked(Ad ad) {
            }

            public final void onLoggingImpression(Ad ad) {
            }

            public final void onError(Ad ad, AdError adError) {
                Log.d("BannerAds", "loadFbBanner - onError() called with: ad = [" + ad + "], adError = [" + adError.getErrorMessage() + "]");
                // Only a first attempt with condition 4 falls back to the AdMob banner
                if (bool.booleanValue() && num.intValue() == 4) {
                    // Passing FALSE stops the chain, so a failed AdMob fallback does not bounce
                    // back to Facebook.
                    loadAdMobBanner(Boolean.FALSE, 4);
                }
            }

            public final void onAdLoaded(Ad ad) {
                Log.d("BannerAds", "loadFbBanner - onAdLoaded() called with: ad = [" + ad + "]");
            }
        }).build());
    }
}
