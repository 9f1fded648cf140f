// Stand-in for Umeng share (com.umeng.socialize, not served): the options of UMShareAPI.
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
