/*
 * Reads facts about the installed app through the context held in AppContext.
 */
package app.chat.net;

import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class AppInfo {

    public static String getVersionName() {
        try {
            return AppContext.get().getPackageManager().getPackageInfo(AppContext.get().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The version name is null when the package manager cannot find this package.
            return null;
        }
    }
}
