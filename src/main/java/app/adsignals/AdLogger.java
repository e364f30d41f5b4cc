/*
 * Writes a warning with the message and the throwable's stack trace under the "Ads" tag.
 */
package app.adsignals;

import android.util.Log;

/** Logs ad reporting problems under one tag. */
public final class AdLogger {
    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
