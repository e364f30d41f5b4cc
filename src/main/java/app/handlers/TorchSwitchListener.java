package app.handlers;

import android.hardware.camera2.CameraManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.TourchActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import com.rm.rmswitch.RMSwitch;

import databinding.ActivityTourchBinding;

/**
 * Switch listener that turns the torch on or off and swaps the battery and light icons to match.
 */
public final class TorchSwitchListener implements RMSwitch.a_2 {
	@Override
	public void a(RMSwitch rmSwitch, boolean isChecked) {
		TourchActivity activity = this.activity;
		int kind = TourchActivity.defaultCode;
		q9.f_2.f(activity, "this$0");
		AppCompatImageView imageView;
		int iconRes;
		// Unchecked selects the "_se" icons, and checked selects the "_li" icons.
		if (!isChecked) {
			// Failures here are only logged, so the icons below still change when the camera call
			// fails.
			try {
				CameraManager manager = activity.cameraManager;
				q9.f_2.c(manager);
				String id = activity.cameraId;
				q9.f_2.c(id);
				androidx.appcompat.widget.s_2.e(manager, id);
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			ActivityTourchBinding binding = this.activity.binding;
			q9.f_2.c(binding);
			binding.batteryIcon.setImageResource(R.drawable.batry_se);
			binding = this.activity.binding;
			q9.f_2.c(binding);
			imageView = binding.lightIcon;
			iconRes = R.drawable.light_se;
		} else {
			try {
				CameraManager manager = activity.cameraManager;
				q9.f_2.c(manager);
				String id = activity.cameraId;
				q9.f_2.c(id);
				androidx.appcompat.widget.r_2.c(manager, id);
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			ActivityTourchBinding binding = this.activity.binding;
			q9.f_2.c(binding);
			binding.batteryIcon.setImageResource(R.drawable.batry_li);
			binding = this.activity.binding;
			q9.f_2.c(binding);
			imageView = binding.lightIcon;
			iconRes = R.drawable.light_li;
		}

		// Each branch picks the light icon view and resource, and this line applies them.
		imageView.setImageResource(iconRes);
	}

	public TorchSwitchListener(TourchActivity activity) {
		this.activity = activity;
	}


	public final TourchActivity activity;

}
