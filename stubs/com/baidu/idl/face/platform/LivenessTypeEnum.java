// Stand-in for com.baidu.idl.face.platform.LivenessTypeEnum of the Baidu face SDK, which Maven
// Central does not serve: the liveness actions the user is asked to perform.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Mouth,
    HeadRight,
    HeadLeft,
    HeadUp,
    HeadDown
}
