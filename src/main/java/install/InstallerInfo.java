/*
 * Asks PackageManager which store installed this app, choosing the API by platform level.
 */
package install;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** The package of the store that installed the app, or null (sideloaded, unknown). */
public final class InstallerInfo {
    private InstallerInfo() {
    }

    @SuppressWarnings("deprecation")
    public static String getInstallerPackageName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // From Android 11 on, getInstallSourceInfo is used; older releases fall back to the
            // deprecated call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            }
            return packageManager.getInstallerPackageName(context.getPackageName());
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
