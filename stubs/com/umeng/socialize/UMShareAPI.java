// Stand-in for Umeng share (com.umeng.socialize, not served). Authorization is carried out by the
// platform's app (WeChat); where that app is not installed, as on a test device, it ends with the
// listener's onError, as the app's listeners expect.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code passed to the listener for a user-info request. */
    public static final int ACTION_GET_PROFILE = 2;
    // Umeng's common library (UMConfigure.checkShareSdk) only asks by getDeclaredField whether this exists (share SDK 7.1.0+).
    private static boolean isZyb;
    private static UMShareAPI instance;
    private final Context context;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (!isInstalled(activity, platform)) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("没有安装应用: " + platform.appPackage));
        } else {
            // The platform's app would answer through WXEntryActivity; without the SDK the request is given up.
            listener.onCancel(platform, ACTION_GET_PROFILE);
        }
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
