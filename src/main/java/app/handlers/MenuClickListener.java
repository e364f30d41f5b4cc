/*
 * One click handler serves three buttons and picks its action from kind. 0 asks MainActivity for
 * storage permission, 1 opens its settings dialog, and any other value hands an intent for
 * ClockActivity to InterstitialAdManager.showInterstitial.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ClockActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ToolActivity;

import ads.InterstitialAdManager;
import androidx.appcompat.app.AppCompatActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final AppCompatActivity target;
    /**
     * Chooses the branch in onClick and fixes which type target must be: MainActivity for 0 and 1,
     * ToolActivity otherwise. A mismatch throws ClassCastException on click.
     */
    public final int kind;

    public MenuClickListener(AppCompatActivity target, int kind) {this.target = target;
        this.kind = kind;
        }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity)this.target;
                mainActivity.requestStoragePermission();
                return;
            case 1:
                MainActivity activity = (MainActivity)this.target;
                activity.showSettingsDialog();
                return;
            default:
                ToolActivity toolActivity = (ToolActivity)this.target;
                Intent clocki = new Intent(toolActivity, ClockActivity.class);
                InterstitialAdManager.showInterstitial(toolActivity, clocki);
                return;
        }
    }
}
