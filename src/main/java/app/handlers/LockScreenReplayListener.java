/*
 * Completion callback for the lock screen video that starts its video view again each time
 * playback ends; the kind 0 branch of PreparedListenerSwitch installs it.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.widget.TextView;
import android.widget.VideoView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.LockScreenActivity;

public final class LockScreenReplayListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {

        LockScreenActivity activity = this.activity;
        TextView e = LockScreenActivity.batteryPercentage;
        util.NullCheckKt.checkParameterNotNull(activity, "this$0");
        // The view is fetched from the activity on every completion rather than cached in this
        // listener.
        VideoView videoView = activity.videoView;
        util.NullCheckKt.checkNotNull(videoView);
        videoView.start();
    }

    public final LockScreenActivity activity;

    public LockScreenReplayListener(LockScreenActivity activity) {

        this.activity = activity;
    }
}
