/*
 * Keeps one AdMob and one Facebook interstitial in static slots shared by the whole app.
 * loadInterstitial fills both slots asynchronously. showAd prefers a loaded AdMob ad, then a
 * loaded Facebook ad, and otherwise opens the intent at once and reloads. When a shown ad ends,
 * the attached callback or listener opens the intent and reloads. showInterstitial is a variant
 * that uses only the Facebook slot.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ToolActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import base.ActivityHolder;
import config.Constants;

public final class InterstitialAdManager {
    public static InterstitialAd interstitialAd;
    public static com.facebook.ads.InterstitialAd fbInterstitialAd;
    public static InterstitialAdManager instance;

    static {
        instance = new InterstitialAdManager();
    }

    public static void loadInterstitial(Activity activity) {
        // With ads removed nothing is requested, so later show calls fall through to opening the
        // intent directly.
        if (!AdsState.adsRemoved) {
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                // The slot is set only when the callback arrives, which is some time after this
                // method returns. A failed load clears the slot so showAd moves on to the Facebook
                // ad.
                InterstitialAd.load(activity, Constants.admobInterstitialId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });

                // The existing Facebook object is reused, and only a null slot gets a new one.
                if (fbInterstitialAd == null) {
                    fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity, Constants.fbInterstitialId);
                }
                fbInterstitialAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showInterstitial(ToolActivity toolActivity, Intent intent) {
        // With no loaded Facebook ad, the user moves on at once and a load starts for a later
        // call.
        if (fbInterstitialAd == null || !fbInterstitialAd.isAdLoaded()) {
            toolActivity.startActivity(intent);
            if (fbInterstitialAd == null) {
                fbInterstitialAd = new com.facebook.ads.InterstitialAd(toolActivity, Constants.fbInterstitialId);
            }
            fbInterstitialAd.loadAd();
            return;
        }
        // The attached listener opens the intent after dismissal or error, so the show below does
        // not navigate by itself.
        fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialFallbackListener(toolActivity, intent)).build());
        fbInterstitialAd.show();
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public final void showAd(ActivityHolder activity, Intent intent) {
        try {
            // AdMob comes first, and any non-null slot is treated as ready to show.
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, activity, intent));
                interstitialAd.show(activity);
            } else if (fbInterstitialAd == null || !fbInterstitialAd.isAdLoaded()) {
                // The intent opens before the reload, so a missing ad never holds up navigation.
                activity.startActivity(intent);
                loadInterstitial(activity);
            } else {
                fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this, activity, intent)).build());
                fbInterstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
