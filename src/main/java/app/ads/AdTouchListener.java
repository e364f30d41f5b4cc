/*
 * Touch listener that hands each motion event to the source of the service's signal collector,
 * skipping it while no collector is set.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import app.adsignals.SignalCollector;

import com.google.android.gms.ads.internal.zzs;

public final class AdTouchListener implements android.view.View.OnTouchListener {
    public final zzs adsService;

    public AdTouchListener(zzs adsService) {
        this.adsService = adsService;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SignalCollector collector = adsService.z;
        if(collector != null)
            collector.source.recordTouch(motionEvent);
        // Returning false lets the view keep handling the touch.
        return false;
    }
}
