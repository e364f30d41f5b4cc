/*
 * Click handler that forwards a click to the held SoundsActivity's onBackPressed, so a button in
 * the layout behaves like the system back key.
 */
package app.handlers;

import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SoundsActivity;

public final class SoundsBackListener implements View.OnClickListener {
    public final SoundsActivity soundsActivity;

    public SoundsBackListener(final SoundsActivity soundsActivity) {
        this.soundsActivity = soundsActivity;
    }

    @Override
    public final void onClick(final View view) {
        SoundsActivity activity = soundsActivity;
        activity.onBackPressed();
    }
}
