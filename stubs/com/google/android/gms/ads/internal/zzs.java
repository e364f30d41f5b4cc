// Stand-in for the ad service's internal ad-view holder (machine-named, not served): holds the ad
// URL (s.s), the context (v) and the signal collector once one exists (z).
package com.google.android.gms.ads.internal;

import android.content.Context;
import app.adsignals.SignalCollector;

public final class zzs {
    public static final class AdSettings {
        public String s;
    }

    public final AdSettings s = new AdSettings();
    public Context v;
    public SignalCollector z;
}
