/*
 * Handles two clicks by kind, with target cast to match. Kind 0 turns a PreviewAnim screen into a
 * full preview: it hides seven of its views, makes previewContainer fill its parent with margins
 * and calls applyLayout. Any other kind ends the tutorial: it stores first as false, then opens
 * either OtherPermissionsActivity or MainActivity in a fresh task.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.OtherPermissionsActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.tutorial.TutorialOneActivity;

import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import prefs.PreferenceUtils;

public final class PreviewClickListener2 implements View.OnClickListener {
    public final AppCompatActivity target;
    /**
     * 0 requires a PreviewAnim target and any other value a TutorialOneActivity; a different
     * activity throws ClassCastException on click.
     */
    public final int kind;

    public PreviewClickListener2(AppCompatActivity target, int kind) {this.target = target;
        this.kind = kind;
        }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                PreviewAnim activity = (PreviewAnim)this.target;
                // Each view field is read without a null check, so all of them must be bound
                // before this click or it throws NullPointerException.
                View titleView = activity.titleView;
                titleView.setVisibility(View.GONE);
                View subtitleView = activity.subtitleView;
                subtitleView.setVisibility(View.GONE);
                View firstView = activity.firstView;
                firstView.setVisibility(View.GONE);
                View secondView = activity.secondView;
                secondView.setVisibility(View.GONE);
                ImageView previewImage = activity.previewImage;
                previewImage.setVisibility(View.GONE);
                View sampleLL = activity.sampleLL;
                sampleLL.setVisibility(View.GONE);
                View rl = activity.rl;
                rl.setVisibility(View.GONE);
                // -1 for width and height is MATCH_PARENT. The margins are in pixels: 20 on the
                // sides and bottom and 100 on top.
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(-1, -1);
                layoutParam.setMargins(20, 100, 20, 20);
                View previewContainer = activity.previewContainer;
                previewContainer.setLayoutParams(layoutParam);
                activity.applyLayout();
                return;
            default:
                TutorialOneActivity activity1 = (TutorialOneActivity)this.target;
                PreferenceUtils.putBoolean(activity1.getApplicationContext(), "first", false);
                String manufacturer = Build.MANUFACTURER;
                // Locale.ROOT keeps the lowercase match independent of the device language.
                String manufacturer1 = manufacturer.toLowerCase(Locale.ROOT);
                // Xiaomi devices up to Android 9 are sent to the extra permissions screen first
                if ("xiaomi".equals(manufacturer1) && Build.VERSION.SDK_INT <= 28) {
                    activity1.startActivity(new Intent(activity1, OtherPermissionsActivity.class));
                } else {
                    // NEW_TASK with CLEAR_TASK empties the current task, so Back from MainActivity
                    // cannot reach the tutorial.
                    activity1.startActivity(new Intent(activity1.getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    // isAd is written only on this path; the permissions path leaves it unchanged.
                    // Mode 0 is MODE_PRIVATE.
                    SharedPreferences.Editor editor = activity1.getSharedPreferences("MyPrefsFile", 0).edit();
                    editor.putBoolean("isAd", true);
                    editor.apply();
                }
                return;
        }
    }
}
