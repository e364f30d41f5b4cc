/*
 * Loads native ads from two networks. preload asks AdMob for an ad and keeps it in nativeAd for
 * later screens. showNativeAd asks Audience Network for one ad and sets the given container's
 * visibility from the outcome. Both read their ids from Constants at call time, so ids already
 * updated by RemoteConfigListener are used.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import config.Constants;

/** Loads native ads and shows their container only while an ad is there. */
public final class NativeAdLoader {
    public final Context context;
    /**
     * Null until the AdMob loader delivers an ad; a later load overwrites it.
     */
    public NativeAd nativeAd;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    /** Requests an AdMob native ad for later screens. */
    public void preload() {
        new AdLoader.Builder(context, Constants.adUnitId)
                .forNativeAd(ad -> nativeAd = ad)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Asks Audience Network for a native ad; the container is hidden when none comes. */
    public void showNativeAd(ConstraintLayout container, NativeAdLayout facebookLayout, FrameLayout admobLayout) {
        // Checked on every call, so a purchase made since the last call takes effect on the next
        // one.
        if (AdsState.adsRemoved) {
            container.setVisibility(View.GONE);
            return;
        }
        // Asks for a batch of one ad, using the placement id current at this moment.
        NativeAdsManager manager = new NativeAdsManager(context, Constants.fbNativePlacementId, 1);
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // The container keeps whatever visibility the layout gave it until one of these
                // two callbacks runs.
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdError(AdError error) {
                container.setVisibility(View.GONE);
            }
        });
        manager.loadAds();
    }
}
