/*
 * Copies a config answer into shared state: RemoteConfig.status, AppConfig.latestVersionCode and
 * the ad ids held in Constants. Each key is read with its current value as the fallback, so a
 * partial answer updates only what it carries. Readers such as NativeAdLoader see new ids only on
 * calls made after this runs.
 */
package ads;

import android.app.Activity;
import com.android.volley.Response;
import config.Constants;
import org.json.JSONObject;

/** Stores the config answer: status, the ad ids and the latest version code. Absent keys keep their value. */
public final class RemoteConfigListener implements Response.Listener<JSONObject> {
    public final RemoteConfig remoteConfig;
    /**
     * RemoteConfigRequest reads the config URL from this activity's resources; onResponse itself
     * does not use it.
     */
    public final Activity activity;

    public RemoteConfigListener(RemoteConfig remoteConfig, Activity activity) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject config) {
        // E.g. {"status":1} sets status to 1, while {"status":"x"} is not a number and keeps the
        // old status.
        remoteConfig.status = config.optInt("status", remoteConfig.status);
        AppConfig appConfig = AppConfig.getInstance();
        appConfig.latestVersionCode = config.optInt("latestVersionCode", appConfig.latestVersionCode);
        // optString gives the text of any non-null value, so a number sent for an id becomes its
        // digits.
        Constants.admobInterstitialId = config.optString("admobInterstitialId", Constants.admobInterstitialId);
        Constants.admobUnitId = config.optString("admobUnitId", Constants.admobUnitId);
        Constants.admobAltUnitId = config.optString("admobAltUnitId", Constants.admobAltUnitId);
        Constants.admobBannerId = config.optString("admobBannerId", Constants.admobBannerId);
        Constants.adUnitId = config.optString("adUnitId", Constants.adUnitId);
        Constants.fbPlacementId = config.optString("fbPlacementId", Constants.fbPlacementId);
        Constants.fbAltPlacementId = config.optString("fbAltPlacementId", Constants.fbAltPlacementId);
        Constants.fbNativePlacementId = config.optString("fbNativePlacementId", Constants.fbNativePlacementId);
        Constants.fbInterstitialId = config.optString("fbInterstitialId", Constants.fbInterstitialId);
        Constants.fbBannerId = config.optString("fbBannerId", Constants.fbBannerId);
    }
}
