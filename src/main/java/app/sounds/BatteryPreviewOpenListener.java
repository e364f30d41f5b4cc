/*
 * Click handler bound to one row. Each tap reads that row's item from adapter.anims again and
 * starts PreviewAnim from the adapter's activity. PreviewAnim plays the animation and loops the
 * tune when sound is on.
 */
package app.sounds;

import android.content.Intent;
import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;

/**
 * Opens PreviewAnim for one BatteryAdapter row, sending that row's animation and audio under the
 * "raw" and "audio" extras.
 */
public final class BatteryPreviewOpenListener implements View.OnClickListener {
    public final int position;
    public final BatteryAdapter adapter;

    public BatteryPreviewOpenListener(BatteryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BatteryAdapter adapter = this.adapter;
        int position = this.position;
        Intent intent = new Intent(adapter.activity, PreviewAnim.class);
        // The index was fixed at bind time but is read only now, so anims must still hold that
        // position.
        intent.putExtra("raw", adapter.anims.get(position).animation);
        intent.putExtra("audio", adapter.anims.get(position).audio);
        // Started as a plain activity rather than for a result, so nothing comes back to the
        // adapter when the preview closes.
        adapter.activity.startActivity(intent);
    }
}
