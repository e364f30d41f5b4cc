/*
 * Selection listener for SoundAdapter that keeps a reference to its SoundsActivity in the
 * mainActivity field.
 */
package app.handlers;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SoundsActivity;

import app.sounds.SoundAdapter;

public final class SoundsSelectListener implements SoundAdapter.SoundSelectionListener {
    public final SoundsActivity mainActivity;

    public SoundsSelectListener(final SoundsActivity soundsActivity) {
        this.mainActivity = soundsActivity;
    }
}
