/*
 * Mutable static strings shared app-wide; each is null until assigned, so any reader that runs
 * before they are set sees null.
 */
package config;

/** Ad unit and placement ids: local values set by the splash, replaced by the remote config. */
public final class Constants {
    public static String admobInterstitialId;
    public static String admobUnitId;
    public static String admobAltUnitId;
    public static String admobBannerId;
    public static String adUnitId;
    public static String fbAltPlacementId;
    public static String fbPlacementId;
    public static String fbNativePlacementId;
    public static String fbInterstitialId;
    public static String fbBannerId;
}
