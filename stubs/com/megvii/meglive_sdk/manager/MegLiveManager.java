// Stand-in for the Megvii MegLive liveness SDK (com.megvii.meglive_sdk, not served). The liveness
// engine (camera capture, model, Megvii's server) is not here: preparation ends with an error code,
// so no detection runs.
package com.megvii.meglive_sdk.manager;

import android.content.Context;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    public static final int CODE_ENGINE_MISSING = 1001;
    private static final MegLiveManager INSTANCE = new MegLiveManager();
    private String token;
    private int verticalDetectionType;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void preDetect(Context context, String bizToken, String language, String host, String modelPath,
                          PreCallback callback) {
        token = bizToken;
        callback.onPreStart();
        callback.onPreFinish(bizToken, CODE_ENGINE_MISSING, "liveness engine not available");
    }

    public void setVerticalDetectionType(int type) {
        verticalDetectionType = type;
    }

    public void startDetect(DetectCallback callback) {
        callback.onDetectFinish(token, CODE_ENGINE_MISSING, "liveness engine not available", null);
    }
}
