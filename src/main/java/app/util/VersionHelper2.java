package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version of this app.
 */
public final class VersionHelper2 {

    private VersionHelper2() {
    }

    /** The versionCode of this app; 0 if the package manager does not know it. */
    @SuppressWarnings("deprecation")
    public static int getLocalVersion(Context context) {
        try {
            // versionCode is the deprecated int form, hence the suppression. It holds only the low
            // 32 bits of the long version code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
