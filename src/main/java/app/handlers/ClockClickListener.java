/*
 * Click handler with two modes chosen by kind: kind 0 sends a back press to the held
 * ClockActivity, and any other kind restores PreviewAnim's full control layout. Each branch casts
 * the activity, so it must be of the type its kind expects.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ClockActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;

// Click listener that handles various interactions for different activities
public final class ClockClickListener implements View.OnClickListener {
    public final int kind; // selects which action this listener runs
    public final AppCompatActivity activityHolder;

    public ClockClickListener(AppCompatActivity container, int mode) {
        this.kind = mode;
        this.activityHolder = container;
    }

    @Override
    public void onClick(View view) {
        AppCompatActivity owner = activityHolder;
        switch (kind) {
            case 0:
                ComponentActivity clockHost = (ClockActivity) owner;
                clockHost.onBackPressed();
                break;
            default:
                // Each view field is read from PreviewAnim at click time, so all of them must be
                // set before the first click or setVisibility throws NullPointerException.
                PreviewAnim anim = (PreviewAnim) owner;
                View header = anim.headerView;
                // The header, footer, both overlays, play icon and info view
                // all become visible together.
                header.setVisibility(View.VISIBLE);
                View footer = anim.footerView;
                footer.setVisibility(View.VISIBLE);
                View topOverlay = anim.topOverlay;
                topOverlay.setVisibility(View.VISIBLE);
                View bottomOverlay = anim.bottomOverlay;
                bottomOverlay.setVisibility(View.VISIBLE);
                ImageView playIcon = anim.playIcon;
                playIcon.setVisibility(View.VISIBLE);
                View infoBtn = anim.infoView;
                infoBtn.setVisibility(View.VISIBLE);
                // Reapplies the LayoutParams that PreviewAnim keeps in frameParams to the video
                // frame, so the frame's size follows those stored params once the controls are
                // shown again.
                View videoFrameView = anim.videoFrame;
                videoFrameView.setLayoutParams(anim.frameParams);
                break;
        }
    }
}
