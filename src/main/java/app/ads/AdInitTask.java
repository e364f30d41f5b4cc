/*
 * Callable that, when run, initializes the signal source base with the service's context and
 * returns a SignalCollector around a new SignalSource built from that context and a string read
 * from the service.
 */
package app.ads;

import android.content.Context;

import app.adsignals.SignalCollector;
import app.adsignals.SignalSource;
import app.adsignals.SignalSourceBase;

import com.google.android.gms.ads.internal.zzs;

import java.util.concurrent.Callable;

public final class AdInitTask implements Callable {
    public final zzs adsService;

    public AdInitTask(zzs adsService) {
        this.adsService = adsService;
    }

    public final Object call()
            throws Exception
    {
        String adUrl = adsService.s.s;
        Context ctx = adsService.v;
        // Base initialization runs before the source is built; both calls pass false.
        SignalSourceBase.initialize(ctx, false);
        SignalSource source = new SignalSource(ctx, adUrl, false);
        return new SignalCollector(source);
    }
}
