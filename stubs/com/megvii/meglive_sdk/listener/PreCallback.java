// Stand-in for the Megvii MegLive liveness SDK (com.megvii.meglive_sdk, not served): the callback
// of the preparation step.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
