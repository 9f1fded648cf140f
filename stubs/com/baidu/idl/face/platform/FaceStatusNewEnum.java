// Stand-in for com.baidu.idl.face.platform.FaceStatusNewEnum of the Baidu face SDK, which Maven
// Central does not serve: how a liveness run ended.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
