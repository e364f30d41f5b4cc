/*
 * Click handler that finishes SoundsActivity with RESULT_OK (-1). It adds the chosen index as the
 * "audio" extra unless selectedSound is -1; in that case the caller receives an intent without the
 * extra.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.SoundsActivity;

public final class SoundsDoneListener implements View.OnClickListener {
    public final SoundsActivity soundsActivity;

    public SoundsDoneListener(final SoundsActivity soundsActivity) {
        this.soundsActivity = soundsActivity;
    }

    @Override
    public final void onClick(final View v){
        Intent resultIntent = new Intent();
        int sel = soundsActivity.selectedSound;

        if (sel != -1) {
            resultIntent.putExtra("audio", sel);
        }

        soundsActivity.setResult(-1, resultIntent);

        soundsActivity.finish();
    }
}
