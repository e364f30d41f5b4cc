/*
 * Wraps the package manager of a context. Callers pass the flags first and the package name
 * second, which is the reverse of the platform's order. A package that is not installed surfaces
 * as NameNotFoundException.
 */
package app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Looks up package information through the context's package manager. */
public final class PackageInfoHelper {
    private final PackageManager packageManager;

    private PackageInfoHelper(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public static PackageInfoHelper of(Context context) {
        return new PackageInfoHelper(context.getPackageManager());
    }

    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }
}
