/*
 * Handles full-screen events for the AdMob interstitial shown by InterstitialAdManager.showAd. It
 * holds the activity and the intent to open once the ad is over. On a show failure or a dismissal
 * it opens that intent and starts a new load through loadInterstitial.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import base.ActivityHolder;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Intent intent;
    public final InterstitialAdManager manager;

    public InterstitialFullScreenCallback(InterstitialAdManager manager, ActivityHolder activityHolder, Intent intent) {
        this.manager = manager;
        this.activity = activityHolder;
        this.intent = intent;
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        this.activity.startActivity(this.intent);
        // The slot is not cleared here, so until the new load answers, showAd may try the same ad
        // again.
        InterstitialAdManager.loadInterstitial(this.activity);
    }

    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        this.activity.startActivity(this.intent);
        // Clearing the slot makes showAd skip the ad that was just shown until the new load stores
        // a fresh one.
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.loadInterstitial(this.activity);
    }

    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
