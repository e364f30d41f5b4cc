package app.handlers;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.ClockActivity;
import com.rm.rmswitch.RMSwitch;

public final class ClockSwitchListener implements RMSwitch.a_2 {
    @Override
    public final void a(RMSwitch rmSwitch, boolean checked) {
        int requestCode = ClockActivity.requestCode;
    }
}
