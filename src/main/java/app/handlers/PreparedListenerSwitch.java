/*
 * Prepared-video callback for two owners, chosen by kind: 0 means the wrapper is the lock screen
 * activity, anything else means it is the service. Both paths start their video view and mute the
 * player when sound is off. The lock screen path reads the activity's own soundEnable and duration
 * and also installs a replay listener. The service path reads the static soundOn and repeatCount
 * fields instead.
 */
package app.handlers;

import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.widget.TextView;
import android.widget.VideoView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.LockScreenActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services;

public final class PreparedListenerSwitch implements MediaPlayer.OnPreparedListener {
	// 0: lock screen activity, otherwise: the service
	public final int kind;
	public final ContextWrapper wrapper;

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		switch (this.kind) {
			case 0: {
				LockScreenActivity activity = (LockScreenActivity) this.wrapper;
				TextView e = LockScreenActivity.batteryPercentage;
				util.NullCheckKt.checkParameterNotNull(activity, "this$0");
				VideoView videoView = activity.videoView;
				util.NullCheckKt.checkNotNull(videoView);
				videoView.start();
				VideoView videoView1 = activity.videoView;
				util.NullCheckKt.checkNotNull(videoView1);
				videoView1.setOnCompletionListener(new LockScreenReplayListener(activity));
				if (!activity.soundEnable) {
					mediaPlayer.setVolume(0.0F, 0.0F);
				}
				// A duration of -1 turns looping on; any other value leaves the player's looping
				// setting as it is.
				if (activity.duration == -1) {
					mediaPlayer.setLooping(true);
				}
				break;
			}
			default: {
				// Pairing a wrapper that is not the service with a nonzero kind makes this cast
				// throw ClassCastException.
				Services service = (Services) this.wrapper;
				util.NullCheckKt.checkParameterNotNull(service, "this$0");
				VideoView videoView = service.videoView;
				util.NullCheckKt.checkNotNull(videoView);
				videoView.start();
				if (!Services.soundOn) {
					mediaPlayer.setVolume(0.0F, 0.0F);
				}

				if (Services.repeatCount == -1) {
					mediaPlayer.setLooping(true);
				}
				break;
			}
		}

	}

	public PreparedListenerSwitch(ContextWrapper activity, int kind) {
		this.kind = kind;
		this.wrapper = activity;
	}
}
