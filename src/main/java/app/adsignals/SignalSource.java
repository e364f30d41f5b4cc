/*
 * Collects copies of the touch events on one ad, together with the context, ad address and debug
 * flag it was made with.
 */
package app.adsignals;

import android.content.Context;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;

/** Records the touches made on one ad, for the ad at adUrl. */
public final class SignalSource extends SignalSourceBase {
    public final Context context;
    public final String adUrl;
    public final boolean debugMode;
    public final List<MotionEvent> touches = new ArrayList<>();

    public SignalSource(Context context, String adUrl, boolean debugMode) {
        this.context = context;
        this.adUrl = adUrl;
        this.debugMode = debugMode;
    }

    public void recordTouch(MotionEvent event) {
        // A copy is stored because the platform may reuse the event it passes to a listener once
        // the listener returns.
        touches.add(MotionEvent.obtain(event));
    }
}
