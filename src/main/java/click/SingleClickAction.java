/*
 * A tap schedules a delayed single-click report on the main looper. A second tap before that
 * report fires cancels it and reports a double click instead. Each tap pair therefore yields one
 * callback, never both.
 */
package click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Click listener that waits a short time after a tap: a second tap within it is a double click,
 * otherwise the tap is reported as a single click.
 */
public final class SingleClickAction implements View.OnClickListener {
    public static final long DOUBLE_TAP_MS = 300;
    private final ClickListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingSingle;

    public SingleClickAction(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // E.g. taps at 0 ms and 200 ms give one onDoubleClick; taps at 0 ms and 400 ms give
        // onSingleClick at 300 ms, and the second tap then starts a new wait.
        if (pendingSingle != null) {
            handler.removeCallbacks(pendingSingle);
            pendingSingle = null;
            listener.onDoubleClick(view);
            return;
        }
        pendingSingle = () -> {
            pendingSingle = null;
            listener.onSingleClick(view);
        };
        handler.postDelayed(pendingSingle, DOUBLE_TAP_MS);
    }
}
