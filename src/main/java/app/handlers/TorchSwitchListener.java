/*
 * Observer for the torch screen's switch that turns the camera flash on or off and then swaps two
 * icons to match. Both branches set the torch mode through the activity's camera manager and
 * camera id, then update the large torch image and the small light icon. The off state uses the
 * batry_se and light_se drawables, and the on state uses batry_li and light_li.
 */
package app.handlers;

import android.hardware.camera2.CameraManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.TourchActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import com.rm.rmswitch.RMSwitch;

import databinding.ActivityTourchBinding;

public final class TorchSwitchListener implements RMSwitch.RMSwitchObserver {
	@Override
	public void onCheckStateChange(RMSwitch rmSwitch, boolean isChecked) {
		TourchActivity activity = this.activity;
		util.NullCheckKt.checkParameterNotNull(activity, "this$0");
		AppCompatImageView imageView;
		int iconRes;
		if (!isChecked) {
			// When the camera call fails the icons keep showing the torch's real state.
			try {
				CameraManager manager = activity.cameraManager;
				util.NullCheckKt.checkNotNull(manager);
				String id = activity.cameraId;
				util.NullCheckKt.checkNotNull(id);
				// setTorchMode throws CameraAccessException when the camera is in use or
				// disconnected; the catch below logs it and returns early.
				manager.setTorchMode(id, false);
			} catch (Exception exception) {
				exception.printStackTrace();
				return;
			}

			ActivityTourchBinding binding = this.activity.binding;
			util.NullCheckKt.checkNotNull(binding);
			binding.tourchImg.setImageResource(R.drawable.batry_se);
			binding = this.activity.binding;
			util.NullCheckKt.checkNotNull(binding);
			// Each branch only picks the small icon view and its drawable; the drawable is applied
			// once, after both branches.
			imageView = binding.smallLight;
			iconRes = R.drawable.light_se;
		} else {
			try {
				CameraManager manager = activity.cameraManager;
				util.NullCheckKt.checkNotNull(manager);
				String id = activity.cameraId;
				util.NullCheckKt.checkNotNull(id);
				manager.setTorchMode(id, true);
			} catch (Exception exception) {
				exception.printStackTrace();
				return;
			}

			ActivityTourchBinding binding = this.activity.binding;
			util.NullCheckKt.checkNotNull(binding);
			binding.tourchImg.setImageResource(R.drawable.batry_li);
			binding = this.activity.binding;
			util.NullCheckKt.checkNotNull(binding);
			imageView = binding.smallLight;
			iconRes = R.drawable.light_li;
		}

		imageView.setImageResource(iconRes);
	}

	public TorchSwitchListener(TourchActivity activity) {
		this.activity = activity;
	}


	public final TourchActivity activity;

}
