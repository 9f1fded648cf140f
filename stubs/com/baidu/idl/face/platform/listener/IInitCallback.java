// Stand-in for com.baidu.idl.face.platform.listener.IInitCallback of the Baidu face SDK, which
// Maven Central does not serve: the answer to FaceSDKManager.initialize.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
