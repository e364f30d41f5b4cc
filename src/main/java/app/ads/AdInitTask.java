package app.ads;

import android.content.Context;

import app.adsignals.SignalCollector;
import app.adsignals.SignalSource;
import app.adsignals.SignalSourceBase;

import com.google.android.gms.ads.internal.zzs;

import java.util.concurrent.Callable;

public final class AdInitTask implements Callable {
    public final zzs adsService;

    public AdInitTask(zzs adViewerActivity1) {
        adsService = adViewerActivity1;
    }

    public final Object call()
            throws Exception
    {
        zzs adViewerActivity = adsService;
        String adUrl = adViewerActivity.s.s;
        Context ctx = adViewerActivity.v;
        // Initialization runs before the source is created, using the same context and false flag.
        SignalSourceBase.initialize(ctx, false);
        SignalSource source = new SignalSource(ctx, adUrl, false);
        // The caller receives the collector wrapping a source built from the ad URL.
        return new SignalCollector(source);
    }
}
