// Stand-in for Facebook Audience Network (ad service, not rebuilt): every load reports "no fill"; nothing is shown.
package com.facebook.ads;

public final class AdSettings {
    public enum IntegrationErrorMode { INTEGRATION_ERROR_CRASH_DEBUG_MODE }

    /**
     * Ignores the mode, which the library applies.
     */
    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
