/*
 * Builds the tools menu screen. onCreate inflates the layout and checks ten required child views
 * in a fixed order, throwing if one is missing. If all are present, it stores the root and five
 * views in an ActivityToolBinding and shows the layout. It then hides the loading overlay,
 * attaches a banner ad to its container and wires the back, battery info, torch and alarm clock
 * images to listeners. The binding field stays null unless the whole chain succeeds.
 */
package com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import base.ActivityHolder;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.BannerAdManager;

import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

import app.handlers.MenuClickListener;
import app.handlers.ToolClickListener;
import app.handlers.ToolClickListener2;
import app.handlers.ToolClickListener3;

import databinding.ActivityToolBinding;

public final class ToolActivity extends ActivityHolder {
    public ActivityToolBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Bind the layout's views; a missing view aborts with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_tool, null, false);
        // missingId starts at the first id checked, so a missing ad container skips the chain and
        // names ad_view_container. Each else branch below replaces it with the id that failed, for
        // example top_title when every earlier view exists but that one is absent.
        int missingId = R.id.ad_view_container;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(view, R.id.ad_view_container);
        if (adViewContainer != null) {
            AppCompatImageView alarmClock = ViewBindings.findChildViewById(view, R.id.alarm_clock);
            if (alarmClock != null) {
                if (ViewBindings.findChildViewById(view, R.id.animationView) != null) {
                    AppCompatImageView backPress = ViewBindings.findChildViewById(view, R.id.back_press);
                    if (backPress != null) {
                        AppCompatImageView batteryInfo = ViewBindings.findChildViewById(view, R.id.battery_info);
                        if (batteryInfo != null) {
                            if (ViewBindings.findChildViewById(view, R.id.constraintLayout) != null) {
                                if (ViewBindings.findChildViewById(view, R.id.loading_animation) != null) {
                                    if (ViewBindings.findChildViewById(view, R.id.lottie_main) != null) {
                                        if (ViewBindings.findChildViewById(view, R.id.top_title) != null) {
                                            AppCompatImageView torch = ViewBindings.findChildViewById(view, R.id.torch);
                                            if (torch != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws ClassCastException instead of the
                                                // missing-view error.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                this.binding = new ActivityToolBinding(root, adViewContainer, alarmClock, backPress, batteryInfo, torch);
                                                setContentView(root);

                                                ActivityToolBinding binding = this.binding;
                                                binding.backPress.setOnClickListener(new ToolClickListener3(this, 2));

                                                // loading_animation was only checked for presence
                                                // above; here it is fetched again and must be a
                                                // RelativeLayout, or the assignment throws
                                                // ClassCastException.
                                                RelativeLayout loadingLayout = findViewById(R.id.loading_animation);
                                                if (loadingLayout != null) {
                                                    loadingLayout.setVisibility(View.GONE);
                                                }

                                                FrameLayout bannerContainer = findViewById(R.id.ad_view_container);
                                                // The BannerAdManager is not stored: its constructor
                                                // receives the container, and no reference to the
                                                // manager remains in this activity.
                                                new BannerAdManager(this, bannerContainer);

                                                ActivityToolBinding binding2 = this.binding;
                                                // ToolClickListener2 takes the code first and the
                                                // activity second, the reverse of the other
                                                // listeners here. Battery info and torch get code 1,
                                                // while back and alarm clock get code 2.
                                                binding2.batteryInfo.setOnClickListener(new ToolClickListener2(1, this));
                                                ActivityToolBinding binding3 = this.binding;
                                                binding3.torch.setOnClickListener(new ToolClickListener(this, 1));

                                                ActivityToolBinding binding4 = this.binding;
                                                binding4.alarmClock.setOnClickListener(new MenuClickListener(this, 2));
                                                return;
                                            }
                                            missingId = R.id.torch;
                                        } else {
                                            missingId = R.id.top_title;
                                        }
                                    } else {
                                        missingId = R.id.lottie_main;
                                    }
                                } else {
                                    missingId = R.id.loading_animation;
                                }
                            } else {
                                missingId = R.id.constraintLayout;
                            }
                        } else {
                            missingId = R.id.battery_info;
                        }
                    } else {
                        missingId = R.id.back_press;
                    }
                } else {
                    missingId = R.id.animationView;
                }
            } else {
                missingId = R.id.alarm_clock;
            }
        }
        // getResourceName gives the package:type/entry form, so a missing torch ends the message
        // with id/torch; every missing view raises a NullPointerException.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
