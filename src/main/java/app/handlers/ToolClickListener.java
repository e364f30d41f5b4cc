/*
 * Click handler with two modes. Kind 0 hides MainActivity's nav_doalog panel and calls
 * showRemoveAdsDialog. Any other kind builds a TourchActivity launch intent from ToolActivity and
 * hands it to InterstitialAdManager.showInterstitial.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ToolActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.TourchActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

import java.util.Objects;

import ads.InterstitialAdManager;

public final class ToolClickListener implements View.OnClickListener {
    public ToolClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final AppCompatActivity target;

    @Override
    public void onClick(View view) {
        AppCompatActivity target = this.target;
        switch (kind) {
            default: {
                ToolActivity toolActivity = (ToolActivity) target;
                Intent launch = new Intent(toolActivity, TourchActivity.class);
                InterstitialAdManager manager = InterstitialAdManager.getInstance();
                // Throws NullPointerException here, before any ad call, when getInstance returns
                // null.
                Objects.requireNonNull(manager);
                InterstitialAdManager.showInterstitial(toolActivity, launch);
                break;
            }
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                View base = mainActivity.findViewById(R.id.nav_doalog);
                // findViewById returns null when nav_doalog is not in the current layout, and
                // setVisibility then throws.
                base.setVisibility(View.GONE);
                mainActivity.showRemoveAdsDialog();
                break;
            }
        }
    }
}
