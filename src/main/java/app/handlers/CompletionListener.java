/*
 * Completion callback that restarts PreviewAnim's VideoView each time playback ends. The VideoView
 * is read from the activity when the callback fires, so it always uses the activity's current
 * field.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final PreviewAnim previewAnim;

    public CompletionListener(final PreviewAnim previewAnim) {
        this.previewAnim = previewAnim;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Restart the preview video so it keeps playing
        VideoView videoView = previewAnim.videoView;
        videoView.start();
    }
}
