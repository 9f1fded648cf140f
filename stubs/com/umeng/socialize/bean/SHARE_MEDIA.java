// Stand-in for Umeng share (com.umeng.socialize, not served on Maven Central): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QZONE("com.tencent.mobileqq");

    /** The package of the app that carries out a share or authorization on this platform. */
    public final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }
}
