/*
 * Runs the launch screen and the app's ad setup. onCreate subscribes to a messaging topic, writes
 * default ad unit ids into the static Constants fields, requests remote config and queues a Volley
 * status request. It also initializes both ad SDKs and wires the two controls. onStart reads
 * RemoteConfig.status: at 0 it checks the installer and either shows a blocking dialog or calls
 * loadAds, and at any other value it calls loadAds directly. loadAds reads Constants and
 * AdsState.adsRemoved and starts the ad loads that end the waiting state.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.ActivityHolder;

import ads.AdsState;
import ads.InterstitialAdManager;
import ads.NativeAdLoader;
import ads.NativeAdsListener;
import ads.RemoteConfig;
import ads.RemoteConfigListener;
import ads.RemoteConfigRequest;
import ads.RequestErrorListener;
import ads.RequestFinishedListener;

import app.handlers.AdClickListener;
import app.handlers.AdInitListener;
import app.handlers.DeveloperClickListener;
import app.handlers.SplashRateListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdsManager;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.messaging.FirebaseMessaging;

import config.Constants;

/**
 * Splash screen that starts messaging, both ad SDKs and the remote config requests. The continue
 * and privacy controls stay hidden behind a progress bar until an interstitial load reports back,
 * or until loadAds finds the ads removed.
 */
public final class SplashNew extends ActivityHolder {
    public ImageView continueButton;
    public TextView privacyText;
    public ProgressBar adProgress;
    /**
     * Stays null until onAdLoaded stores the loaded ad; a failed load leaves it null.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_new);

        continueButton = findViewById(R.id.contn);
        privacyText = findViewById(R.id.privacy);
        adProgress = findViewById(R.id.progress_ad);

        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.topic));

        // The new AdsState is not stored; only the work its constructor does with this activity is
        // used.
        new AdsState(this);

        // Local ad unit ids
        Log.i("RemoteAds", "setLocalIds: setting local real ads");
        // These ids are written on every onCreate, before any ad request. loadAds reads
        // admobInterstitialId and fbNativePlacementId from these fields, so they must be set
        // before it runs.
        Constants.admobInterstitialId = "ca-app-pub-0000000000000000/0000000001";
        Constants.admobUnitId = "ca-app-pub-0000000000000000/0000000002";
        Constants.admobAltUnitId = "ca-app-pub-0000000000000000/0000000003";
        Constants.fbAltPlacementId = "000000000000000_000000000000001";
        Constants.fbPlacementId = "000000000000000_000000000000002";
        Constants.fbNativePlacementId = "000000000000000_000000000000003";

        RemoteConfig.getInstance().requestConfig(this);

        // Queue the remote ads status request
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        Log.i("RemoteFirebaseConfig", "requestAdsStatus: sending remote ads request...");
        // A successful status response goes to RemoteConfigListener, which gets both the shared
        // RemoteConfig and this activity; failures go to RequestErrorListener.
        Request<?> statusRequest = new RemoteConfigRequest(new RemoteConfigListener(remoteConfig, this), new RequestErrorListener());
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // A fresh queue is made on each onCreate, and the finished listener receives the same
        // queue it is registered on.
        requestQueue.addRequestFinishedListener(new RequestFinishedListener(requestQueue));
        requestQueue.add(statusRequest);

        AudienceNetworkAds.initialize(this);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        MobileAds.initialize(this, new AdInitListener());
        // One Animation instance is attached to both controls rather than one each.
        Animation buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_animation);
        if (continueButton != null) {
            continueButton.setAnimation(buttonAnimation);
        }
        if (privacyText != null) {
            privacyText.setAnimation(buttonAnimation);
        }

        // Starting state: progress shown, continue and privacy hidden. loadAds reverses all three.
        View view = adProgress;
        // Each view is null-checked because findViewById returns null when the layout lacks that
        // id.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        ImageView continueImage = continueButton;
        if (continueImage != null) {
            continueImage.setVisibility(View.GONE);
        }
        View textView = privacyText;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }

        View continueButtonView = continueButton;
        if (continueButtonView != null) {
            // Both controls receive this activity and the code 2; they are hidden at this point,
            // so they cannot be tapped until loadAds or its callback shows them.
            continueButtonView.setOnClickListener(new AdClickListener(this, 2));
        }
        View privacyTextView = privacyText;
        if (privacyTextView != null) {
            privacyTextView.setOnClickListener(new DeveloperClickListener(this, 2));
        }
    }

    @Override
    public final void onStart() {
        Bundle bundle = new Bundle();
        // String concatenation turns a null installer into the text null, so an unrecorded
        // installer gives nulloutside.
        String packageInstaller = InstallerInfo.getInstallerPackage(this);
        bundle.putString("playstore", packageInstaller + "outside");

        super.onStart();

        // onStart runs on every return to the foreground, not just at launch, so this check and
        // loadAds repeat each time and start fresh ad loads.
        if(RemoteConfig.getInstance().status == 0) {
            String installer = InstallerInfo.getInstallerPackage(this);
            Log.i("SplashNew", "isInstalledVia: installer [" + installer + "]");
            // equals is called on the constant, so a null installer, the empty string from a
            // failed lookup, or any other package all lead to the dialog. This branch never calls
            // loadAds, so the controls stay hidden, and the non-cancelable dialog offers only the
            // SplashRateListener button.
            if (!"com.android.vending".equals(installer)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("Unknown Source");
                dialog.setCancelable(false);
                dialog.setMessage("Battery Animator was installed from unknown source that may not work properly, please install from Google Play to enjoy all the features");
                dialog.setPositiveButton("INSTALl NOW", new SplashRateListener(this));
                dialog.create().show();

            } else {
                loadAds();
            }

        }else {
            loadAds();
        }



    }

    /**
     * Starts the ad loads for the splash: an interstitial through InterstitialAdManager, a native
     * preload and a batch of five native ads on fbNativePlacementId. Unless AdsState.adsRemoved is
     * set, it also loads a second interstitial whose callback ends the waiting state.
     */
    public final void loadAds() {
        InterstitialAdManager.getInstance();
        InterstitialAdManager.getInstance();
        InterstitialAdManager.loadInterstitial(this);

        NativeAdLoader loader = new NativeAdLoader(this);
        loader.preload();

        String placementId2 = Constants.fbNativePlacementId; // Retrieve your FAN placement id
        int adsToLoad2 = 5; // Define the number of ads you want to load
        // The manager asks for up to five ads in one request, and NativeAdsListener is given the
        // same manager it listens to.
        NativeAdsManager nativeAdsManager2 = new NativeAdsManager(loader.context, placementId2, adsToLoad2);
        nativeAdsManager2.setListener(new NativeAdsListener(nativeAdsManager2));
        nativeAdsManager2.loadAds();



        // adsRemoved is a static flag, so its value at the moment loadAds runs decides which path
        // reveals the controls.
        if (!AdsState.adsRemoved) {
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

            // Both callbacks hide the progress bar and show the controls, so a failed load still
            // lets the user continue, only without a stored ad.
            InterstitialAd.load(SplashNew.this, Constants.admobInterstitialId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            View view = adProgress;
                            if (view != null) {
                                view.setVisibility(View.GONE);
                            }
                            ImageView imageView = continueButton;
                            if (imageView != null) {
                                imageView.setVisibility(View.VISIBLE);
                            }
                            View textView = privacyText;
                            if (textView != null) {
                                textView.setVisibility(View.VISIBLE);
                            }

                            Animation buttonAnimation = AnimationUtils.loadAnimation(SplashNew.this, R.anim.button_animation);
                            View view2 = continueButton;
                            if (view2 != null) {
                                view2.setAnimation(buttonAnimation);
                            }
                            View textView2 = privacyText;
                            if (textView2 != null) {
                                textView2.setAnimation(buttonAnimation);
                            }

                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Kept on the activity for later use; this is the only place in this
                            // class where the field is set.
                            SplashNew.this.interstitialAd = interstitialAd;

                            View view = adProgress;
                            if (view != null) {
                                view.setVisibility(View.GONE);
                            }
                            ImageView imageView = continueButton;
                            if (imageView != null) {
                                imageView.setVisibility(View.VISIBLE);
                            }
                            View textView = privacyText;
                            if (textView != null) {
                                textView.setVisibility(View.VISIBLE);
                            }

                            Animation buttonAnimation = AnimationUtils.loadAnimation(SplashNew.this, R.anim.button_animation);
                            View view2 = continueButton;
                            if (view2 != null) {
                                view2.setAnimation(buttonAnimation);
                            }
                            View textView2 = privacyText;
                            if (textView2 != null) {
                                textView2.setAnimation(buttonAnimation);
                            }
                        }
                    });
        } else {
            // No ad to wait for: the controls show at once.
            adProgress.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
            privacyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up which package installed this app, for the check in onStart.
     */
    public final static class InstallerInfo {

        public static String getInstallerPackage(Context mContext) {
            String packageName = mContext.getPackageName();
            try {
                PackageManager pm = mContext.getPackageManager();
                // API level 30 added getInstallSourceInfo, and older releases use
                // getInstallerPackageName. Either path can return null when no installer is
                // recorded.
                if (Build.VERSION.SDK_INT >= 30) {
                    InstallSourceInfo installSOurce = pm.getInstallSourceInfo(packageName);
                    String packageName2 = installSOurce.getInstallingPackageName();
                    return packageName2;
                } else {
                    String packageName3 = pm.getInstallerPackageName(packageName);
                    return packageName3;
                }
            } catch (PackageManager.NameNotFoundException unused) {
                // A missing package name falls back to the empty string, which onStart treats like
                // any installer other than the store package.
                return "";
            }
        }
    }

}
