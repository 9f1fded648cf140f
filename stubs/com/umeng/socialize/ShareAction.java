// Stand-in for Umeng share (com.umeng.socialize, not served). A share is carried out by the
// platform's app; where that app is not installed nothing is sent and the user is told so.
package com.umeng.socialize;

import android.app.Activity;
import android.widget.Toast;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    /**
     * Installed or not, nothing is shared here, unlike Umeng.
     */
    public void share() {
        if (platform == null || media == null) return;
        if (!UMShareAPI.isInstalled(activity, platform)) {
            Toast.makeText(activity, "没有安装应用", Toast.LENGTH_SHORT).show();
        }
    }
}
