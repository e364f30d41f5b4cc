/*
 * When the lock screen's video is prepared, starts playback, installs a completion listener that
 * starts the video again, and applies the activity's sound and duration settings to the player.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.widget.TextView;
import android.widget.VideoView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.LockScreenActivity;

public final class LockScreenPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {

        LockScreenActivity activity = this.activity;
        TextView e = LockScreenActivity.batteryPercentage;
        util.NullCheckKt.checkParameterNotNull(activity, "this$0");

        VideoView videoView = this.activity.videoView;
        util.NullCheckKt.checkNotNull(videoView);
        videoView.start();

        VideoView videoView1 = this.activity.videoView;
        util.NullCheckKt.checkNotNull(videoView1);
        videoView1.setOnCompletionListener(new LockScreenCompletionListener(this.activity));

        // With sound disabled, both channels are set to zero volume rather than the player being
        // stopped, so the video still plays silently.
        if (!this.activity.soundEnable) {
            mediaPlayer.setVolume(0f, 0f);
        }
        // A duration of -1 makes the player loop on its own; any other value leaves the player's
        // looping setting as it is.
        if (this.activity.duration == -1) {
            mediaPlayer.setLooping(true);
        }

    }

    public final LockScreenActivity activity;

    public LockScreenPreparedListener(LockScreenActivity activity) {

        this.activity = activity;
    }

}
