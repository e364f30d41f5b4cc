/*
 * Handles events for the shared Facebook interstitial shown by
 * InterstitialAdManager.showInterstitial. It holds the activity and the intent that should open
 * once the ad is over. On an error or a dismissal it opens that intent, so navigation goes ahead
 * whether or not the ad was seen. It then requests the next Facebook interstitial into the static
 * slot.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ToolActivity;

import config.Constants;

public final class FacebookInterstitialFallbackListener implements InterstitialAdListener {
    public final Activity activity;
    public final Intent intent;

    public FacebookInterstitialFallbackListener(ToolActivity toolActivity, Intent intent2) {
        this.activity = toolActivity;
        this.intent = intent2;
    }

    public final void onInterstitialDisplayed(Ad ad) {
    }

    public final void onAdClicked(Ad ad) {
    }

    public final void onLoggingImpression(Ad ad) {
    }

    public final void onError(Ad ad, AdError adError) {
        Log.i("TAG", "showFbInterstitial:adError [" + adError + "]");
        InterstitialAdManager.fbInterstitialAd.destroy();
        // The intent opens before the next request, so the next request does not delay navigation.
        this.activity.startActivity(this.intent);
        // The slot is static and shared, so it is recreated here if it is null before loadAd.
        if (InterstitialAdManager.fbInterstitialAd == null) {
            InterstitialAdManager.fbInterstitialAd = new com.facebook.ads.InterstitialAd(this.activity, Constants.fbInterstitialId);
        }
        InterstitialAdManager.fbInterstitialAd.loadAd();
    }

    public final void onInterstitialDismissed(Ad ad) {
        this.activity.startActivity(this.intent);
        if (InterstitialAdManager.fbInterstitialAd == null) {
            InterstitialAdManager.fbInterstitialAd = new InterstitialAd(this.activity, Constants.fbInterstitialId);
        }
        InterstitialAdManager.fbInterstitialAd.loadAd();
    }

    public final void onAdLoaded(Ad ad) {
        Log.i("TAG", "showFbInterstitial:onAdLoaded ");
    }
}
