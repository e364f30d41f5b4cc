/*
 * Handles events for the Facebook interstitial shown by InterstitialAdManager.showAd. On an error
 * or a dismissal it opens the held intent, then calls loadInterstitial. That call requests both an
 * AdMob and a Facebook interstitial again, unless ads are removed.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import base.ActivityHolder;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final Activity activity;
    public final Intent intent;
    public final InterstitialAdManager manager;

    public FacebookInterstitialListener(InterstitialAdManager manager, ActivityHolder activityHolder, Intent intent) {
        this.manager = manager;
        this.activity = activityHolder;
        this.intent = intent;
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
        this.activity.startActivity(this.intent);
        // Reloading goes through loadInterstitial, so the AdMob slot is refilled too, not only the
        // Facebook one.
        InterstitialAdManager.loadInterstitial(this.activity);
    }

    public final void onInterstitialDismissed(Ad ad) {
        this.activity.startActivity(this.intent);
        InterstitialAdManager.loadInterstitial(this.activity);
    }

    public final void onAdLoaded(Ad ad) {
        Log.i("TAG", "showFbInterstitial:onAdLoaded ");
    }
}
