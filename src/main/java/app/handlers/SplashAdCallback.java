/*
 * Full-screen ad callback for the splash screen. It opens the main activity when the ad is
 * dismissed and also when the ad fails to show, so the user reaches the main screen on both paths.
 */
package app.handlers;

import android.content.Intent;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SplashNew;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashAdCallback extends FullScreenContentCallback {
	public final SplashNew activity;

	@Override
	public void onAdClicked() {
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		super.onAdDismissedFullScreenContent();
		Intent intent = new Intent(this.activity, MainActivity.class);
		// The splash activity itself is not finished here.
		this.activity.startActivity(intent);
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		util.NullCheckKt.checkParameterNotNull(adError, "adError");
		super.onAdFailedToShowFullScreenContent(adError);
		Intent intent = new Intent(this.activity, MainActivity.class);
		this.activity.startActivity(intent);
	}

	public SplashAdCallback(SplashNew splashNew) {
		this.activity = splashNew;
	}


}
