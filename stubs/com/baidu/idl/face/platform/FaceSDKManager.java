// Stand-in for com.baidu.idl.face.platform.FaceSDKManager of the Baidu face SDK, which Maven
// Central does not serve. It holds the face configuration. initialize checks the licence the app
// names: the licence file must be among the app's assets and be issued for the licence id; no
// licence ships with the app, so initialize answers initFailure.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ends in initFailure whatever the licence; the SDK calls initSuccess once a valid licence
     * checks out.
     */
    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        String licence;
        try (InputStream in = context.getAssets().open(licenseFileName)) {
            byte[] bytes = new byte[in.available()];
            int n = in.read(bytes);
            licence = new String(bytes, 0, Math.max(n, 0), StandardCharsets.UTF_8);
        } catch (Exception e) {
            callback.initFailure(-1, "licence file " + licenseFileName + " not found");
            return;
        }
        if (!licence.contains(licenseId)) {
            callback.initFailure(-2, "licence not issued for " + licenseId);
            return;
        }
        // A licence issued by the vendor carries its signature, which no stand-in can verify.
        callback.initFailure(-3, "licence signature cannot be verified");
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }
}
