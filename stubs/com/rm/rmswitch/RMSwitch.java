// Stand-in for the RMSwitch library's switch view (not served by a registry): a plain Switch
// that tells its observer, the one last attached with c() (as setOnClickListener), when its
// checked state changes.
package com.rm.rmswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class RMSwitch extends Switch {
    public interface a_2 {
        void a(RMSwitch rmSwitch, boolean checked);
    }

    private a_2 observer;

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            if (observer != null) {
                observer.a(this, checked);
            }
        });
    }

    public void c(a_2 observer) {
        this.observer = observer;
    }
}
