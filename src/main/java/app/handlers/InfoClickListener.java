/*
 * Click handler selected by kind: kind 0 sends a back press to the held BateryInfoActivity, and
 * any other kind calls PreviewAnim.toggleControls on the held preview. The default label is
 * written first, but the switch still dispatches by value, so only 0 reaches the back-press
 * branch.
 */
package app.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.BateryInfoActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;

public final class InfoClickListener implements View.OnClickListener {
    public final AppCompatActivity actionRunner;
    public final int kind;

    public InfoClickListener(AppCompatActivity actionRunner, int kind) {
        this.kind = kind;
        this.actionRunner = actionRunner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default: {
                PreviewAnim previewAnim = (PreviewAnim) actionRunner;
                PreviewAnim.toggleControls(previewAnim);
                break;
            }
            case 0: {
                ComponentActivity info = (BateryInfoActivity) actionRunner;
                info.onBackPressed();
                break;
            }
        }
    }
}
