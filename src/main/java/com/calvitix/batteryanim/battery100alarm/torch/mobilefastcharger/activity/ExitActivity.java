/*
 * Builds the exit confirmation screen. onCreate inflates the layout and checks that each required
 * child view exists, in a fixed order, throwing if one is missing. If all are present, it stores
 * the root, the AdMob container and the yes and no images in an ActivityExitBinding. It then shows
 * the layout, passes three ad containers to NativeAdLoader.showNativeAd and gives each button its
 * own listener. The binding field stays null unless the whole chain succeeds.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import base.ActivityHolder;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.NativeAdLoader;

import app.handlers.MainPermissionClickListener;
import app.handlers.NavClickListener;

import com.facebook.ads.NativeAdLayout;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

import databinding.ActivityExitBinding;

public final class ExitActivity extends ActivityHolder {
    public ActivityExitBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Bind the layout's views; a missing view aborts with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_exit, null, false);
        // missingId starts at the first id checked, so if add_loading is absent the chain is
        // skipped and the message names it; each else branch below overwrites it with the id whose
        // lookup failed.
        int missingId = R.id.add_loading;
        if (ViewBindings.findChildViewById(view, R.id.add_loading) != null) {
            FrameLayout admobContainer = ViewBindings.findChildViewById(view, R.id.admob_native_container);
            if (admobContainer != null) {
                if (ViewBindings.findChildViewById(view, R.id.animationView) != null) {
                    if (ViewBindings.findChildViewById(view, R.id.appCompatImageView) != null) {
                        if (ViewBindings.findChildViewById(view, R.id.fb_native_container) != null) {
                            if (ViewBindings.findChildViewById(view, R.id.linearLayoutAdmobNativeID) != null) {
                                if (ViewBindings.findChildViewById(view, R.id.native_container) != null) {
                                    AppCompatImageView noButton = ViewBindings.findChildViewById(view, R.id.no);
                                    if (noButton != null) {
                                        AppCompatImageView yesButton = ViewBindings.findChildViewById(view, R.id.yes);
                                        if (yesButton != null) {
                                            // The cast needs the layout root to be a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here instead of the missing-view
                                            // error.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            this.binding = new ActivityExitBinding(root, admobContainer, noButton, yesButton);
                                            setContentView(root);
                                            // These lookups search the activity's content view, so
                                            // they only find the containers because setContentView
                                            // ran on the line before; called earlier they would
                                            // return null.
                                            ConstraintLayout toolAdNativeLayout = findViewById(R.id.native_container);
                                            NativeAdLayout toolFacebookAdLayout = findViewById(R.id.fb_native_container);
                                            FrameLayout toolAdmobAdLayout = findViewById(R.id.admob_native_container);
                                            // The loader is created for this screen only and no
                                            // reference to it is kept after showNativeAd returns.
                                            NativeAdLoader loader = new NativeAdLoader(this);
                                            loader.showNativeAd(toolAdNativeLayout, toolFacebookAdLayout, toolAdmobAdLayout);

                                            ActivityExitBinding exitBinding = this.binding;
                                            // Both listeners receive this activity and the code 2,
                                            // and they are set through the binding fields, so the
                                            // clicks go to the exact views validated above.
                                            exitBinding.yesButton.setOnClickListener(new MainPermissionClickListener(this, 2));
                                            ActivityExitBinding exitBinding2 = this.binding;
                                            exitBinding2.noButton.setOnClickListener(new NavClickListener(this, 2));
                                            return;
                                        }
                                        missingId = R.id.yes;
                                    } else {
                                        missingId = R.id.no;
                                    }
                                } else {
                                    missingId = R.id.native_container;
                                }
                            } else {
                                missingId = R.id.linearLayoutAdmobNativeID;
                            }
                        } else {
                            missingId = R.id.fb_native_container;
                        }
                    } else {
                        missingId = R.id.appCompatImageView;
                    }
                } else {
                    missingId = R.id.animationView;
                }
            } else {
                missingId = R.id.admob_native_container;
            }
        }
        // getResourceName returns the full package:type/entry form, so a missing no image gives a
        // message ending in id/no.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
