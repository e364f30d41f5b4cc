// Stand-in for the RMSwitch library's switch view (not served by a registry): a plain Switch
// that tells its observer, the one last attached with addSwitchObserver() (as setOnClickListener,
// since the screens attach it again at each lifecycle step), when its checked state changes.
package com.rm.rmswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class RMSwitch extends Switch {
    public interface RMSwitchObserver {
        void onCheckStateChange(RMSwitch rmSwitch, boolean checked);
    }

    private RMSwitchObserver observer;

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            if (observer != null) {
                observer.onCheckStateChange(this, checked);
            }
        });
    }

    public void addSwitchObserver(RMSwitchObserver observer) {
        this.observer = observer;
    }
}
