/*
 * Runnable that branches on kind like HolderSwitchRunnable, but for the lock screen it hides the
 * activity's finish view instead of closing the activity. Kind 0 casts the holder to the lock
 * screen activity and sets that view to GONE. Any other kind casts the holder to the main
 * activity, stores startService as true and starts the foreground service.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.LockScreenActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.MainActivity;
import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.service.Services;

import prefs.PreferenceUtils;

public final class HolderSwitchTask implements Runnable {
	// 0: lock screen activity, otherwise: main activity
	public final int kind;
	public final androidx.appcompat.app.AppCompatActivity holder;

	@Override
	public void run() {
		switch (this.kind) {
			case 0:
				// The holder must be a lock screen activity when kind is 0, or this cast throws
				// ClassCastException; a main activity is needed for every other kind.
				LockScreenActivity activity = (LockScreenActivity) this.holder;
				TextView e = LockScreenActivity.batteryPercentage;
				util.NullCheckKt.checkParameterNotNull(activity, "this$0");

				View view = activity.finish;
				util.NullCheckKt.checkNotNull(view);
				// Gone, so the overlay is removed from layout, not just made invisible.
				view.setVisibility(View.GONE);
				break;
			default:
				MainActivity activity1 = (MainActivity) this.holder;
				util.NullCheckKt.checkParameterNotNull(activity1, "this$0");

				PreferenceUtils.putBoolean(activity1, "startService", true);

				Intent intent = new Intent(activity1, Services.class);
				androidx.core.content.ContextCompat.startForegroundService(activity1, intent);
				break;
		}

	}


	public HolderSwitchTask(androidx.appcompat.app.AppCompatActivity holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}

}
