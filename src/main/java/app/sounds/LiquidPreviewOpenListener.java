/*
 * Click handler for one liquid row. On each tap it fetches the row's item from tmp.anims by the
 * stored position and opens PreviewAnim from the adapter's activity. PreviewAnim uses its own
 * defaults for either value if it is missing.
 */
package app.sounds;

import android.content.Intent;
import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.PreviewAnim;

/**
 * Opens PreviewAnim for one LiquidAdapter row, sending that row's animation and audio under the
 * "raw" and "audio" extras.
 */
public final class LiquidPreviewOpenListener implements View.OnClickListener {
    public final int position;
    public final LiquidAdapter adapter;

    public LiquidPreviewOpenListener(LiquidAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LiquidAdapter tmp = this.adapter;
        int position = this.position;
        Intent intent = new Intent(tmp.activity, PreviewAnim.class);
        // The index was fixed at bind time but is read only now, so anims must still hold that
        // position.
        intent.putExtra("raw", tmp.anims.get(position).animation);
        intent.putExtra("audio", tmp.anims.get(position).audio);
        // Started without a request code, so this list gets no result when the preview closes.
        tmp.activity.startActivity(intent);
    }
}
