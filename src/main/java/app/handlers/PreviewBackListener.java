/*
 * Click handler that forwards a click to the held PreviewAnim's onBackPressed, so a view can act
 * like the system back button.
 */
package app.handlers;

import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;

public final class PreviewBackListener implements View.OnClickListener {
    public final PreviewAnim previewAnim;

    public PreviewBackListener(final PreviewAnim previewAnim) {
        this.previewAnim = previewAnim;
    }

    @Override
    public final void onClick(View view) {
        PreviewAnim activity = previewAnim;
        activity.onBackPressed();
    }
}
