/*
 * Static set-up shared by all sources. appContext stays null until initialize runs, and it stores
 * the application context rather than a screen.
 */
package app.adsignals;

import android.content.Context;

/** Shared set-up of the touch signal sources. */
public class SignalSourceBase {
    public static Context appContext;
    public static boolean debug;

    public static void initialize(Context context, boolean debugMode) {
        appContext = context.getApplicationContext();
        debug = debugMode;
    }
}
