/*
 * Callback pair; SingleClickAction calls exactly one of these per tap or tap pair, on the main
 * thread.
 */
package click;

import android.view.View;

/** Told apart by SingleClickAction: one tap, or two taps close together. */
public interface ClickListener {
    void onSingleClick(View view);

    void onDoubleClick(View view);
}
