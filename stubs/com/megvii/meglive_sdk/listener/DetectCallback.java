// Stand-in for the Megvii MegLive liveness SDK (com.megvii.meglive_sdk, not served): the callback
// of the detection step.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
