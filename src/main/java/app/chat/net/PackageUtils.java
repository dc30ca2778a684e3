/*
 * Queries other installed apps through the PackageManager of the context from AppContext,
 * answering whether a package is installed and what version name it has. Both methods log failures
 * under TAG and return a fallback value instead of throwing.
 */
package app.chat.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PackageUtils {
    public static final String TAG = "gw1";

    /**
     * Scans the full installed-application list and compares package names exactly; a null
     * context, a null PackageManager, a null list or any thrown error all give false.
     */
    public static boolean isAppInstalled(String appPackage) {
        Context context = AppContext.get();
        if (context == null) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            try {
                List<ApplicationInfo> appInfoList = pm.getInstalledApplications(0);
                if (appInfoList != null) {
                    for (ApplicationInfo applicationInfo : appInfoList) {
                        if (applicationInfo.packageName.equals(appPackage)) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "exception");
            } catch (Throwable t) {
                Logger.e(TAG, "throwable");
            }
        }
        return false;
    }

    /**
     * Returns the package's versionName, or an empty string when there is no context or the lookup
     * throws, including when the package is not installed.
     */
    public static String getAppVersion(String packageName) {
        Context context = AppContext.get();
        if (context == null) {
            return "";
        }

        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "getVersion NameNotFoundException : " + e.getMessage());
        } catch (Exception e) {
            Logger.e(TAG, "getVersion: " + e.getMessage());
        } catch (Throwable t) {
            Logger.e(TAG, "throwable");
        }
        return version;
    }
}
