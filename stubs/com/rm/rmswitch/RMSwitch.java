// Stand-in for the RMSwitch library's switch view (not served by a registry): a plain Switch
// that tells every observer added with c() when its checked state changes.
package com.rm.rmswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;
import java.util.ArrayList;
import java.util.List;

public class RMSwitch extends Switch {
    public interface a_2 {
        void a(RMSwitch rmSwitch, boolean checked);
    }

    private final List<a_2> observers = new ArrayList<>();

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            for (a_2 observer : new ArrayList<>(observers)) {
                observer.a(this, checked);
            }
        });
    }

    public void c(a_2 observer) {
        observers.add(observer);
    }
}
