/*
 * Holds reporting data for the app: its application context, a given package name, an empty sorted
 * options map, settable title and subtitle, and a report name joining the app's package name and
 * version name.
 */
package app.ads;

import android.content.Context;

import app.adsignals.AdLogger;
import app.utils.PackageInfoHelper;

import java.util.TreeMap;

public final class AppInfo {
    public final Context appContext;
    public final String packageName;
    public final String reportName;
    public String subtitle;
    public String title;
    public final TreeMap options;

    public AppInfo(Context context, String str) {
        // Keeps the application context rather than the passed one, so a short-lived context such
        // as an activity is not held.
        appContext = context.getApplicationContext();
        packageName = str;
        options = new TreeMap();
        String s1 = context.getPackageName();
        try {
            // With package name pkg and version 1.2 the report name becomes pkg-1.2.
            s1 = s1 + "-" + PackageInfoHelper.of(context).getPackageInfo(0, context.getPackageName()).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException namenotfoundexception) {
            AdLogger.log("Unable to get package version name for reporting", namenotfoundexception);
            // If the lookup fails the version part is replaced, giving pkg-missing.
            s1 = String.valueOf(s1).concat("-missing");
        }
        reportName = s1;
    }
}
