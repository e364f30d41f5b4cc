/*
 * Keeps one SignalSource, fixed at construction, for code that reads it through the public field.
 */
package app.adsignals;

/** Holds the signal source that an ad view reports its touches to. */
public final class SignalCollector {
    public final SignalSource source;

    public SignalCollector(SignalSource source) {
        this.source = source;
    }
}
