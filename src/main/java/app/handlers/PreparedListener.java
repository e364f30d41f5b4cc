/*
 * Prepared callback for PreviewAnim's video. It starts playback, attaches a CompletionListener and
 * calls refreshPreview. It then mutes the player when soundOn is false and turns looping on.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final PreviewAnim previewAnim;

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoView videoView = previewAnim.videoView;
        videoView.start();
        videoView = previewAnim.videoView;
        CompletionListener listener = new CompletionListener(previewAnim);
        videoView.setOnCompletionListener(listener);
        previewAnim.refreshPreview();
        boolean soundOn = previewAnim.soundOn;
        if (!soundOn) {
            // Volume 0 on both channels mutes the player; when soundOn is true the volume is left
            // unchanged rather than set to 1.
            mediaPlayer.setVolume(0.0f, 0.0f);
        }
        mediaPlayer.setLooping(true);
    }

    public PreparedListener(PreviewAnim previewAnim) {
        this.previewAnim = previewAnim;
    }
}
