// Stand-in for Facebook Audience Network (ad service, not rebuilt): every load reports "no fill"; nothing is shown.
package com.facebook.ads;

public final class AdSize {
    /**
     * Has no width or height, unlike the library's sizes.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
