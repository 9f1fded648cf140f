// Stand-in for com.baidu.idl.face.platform.FaceConfig of the Baidu face SDK, which Maven Central
// does not serve: the thresholds and actions of a liveness run, as the app sets them.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {
    private float blurness, brightness, brightnessMax, leftEye, rightEye, nose, mouth, leftContour, rightContour, chin;
    private int pitch, yaw, roll, minFaceSize, cacheImageNum, livenessRandomCount, cropHeight, cropWidth, secType;
    private float notFace, eyeClosed, scale, enlargeRatio, faceFarRatio, faceClosedRatio;
    private boolean livenessRandom, sound;
    private long timeDetectModule;
    private List<LivenessTypeEnum> livenessTypes = new ArrayList<>();

    public void setBlurnessValue(float v) { blurness = v; }
    public void setBrightnessValue(float v) { brightness = v; }
    public void setBrightnessMaxValue(float v) { brightnessMax = v; }
    public void setOcclusionLeftEyeValue(float v) { leftEye = v; }
    public void setOcclusionRightEyeValue(float v) { rightEye = v; }
    public void setOcclusionNoseValue(float v) { nose = v; }
    public void setOcclusionMouthValue(float v) { mouth = v; }
    public void setOcclusionLeftContourValue(float v) { leftContour = v; }
    public void setOcclusionRightContourValue(float v) { rightContour = v; }
    public void setOcclusionChinValue(float v) { chin = v; }
    public void setHeadPitchValue(int v) { pitch = v; }
    public void setHeadYawValue(int v) { yaw = v; }
    public void setHeadRollValue(int v) { roll = v; }
    public void setMinFaceSize(int v) { minFaceSize = v; }
    public void setNotFaceValue(float v) { notFace = v; }
    public void setEyeClosedValue(float v) { eyeClosed = v; }
    public void setCacheImageNum(int v) { cacheImageNum = v; }
    public void setLivenessTypeList(List<LivenessTypeEnum> v) { livenessTypes = new ArrayList<>(v); }
    public void setLivenessRandom(boolean v) { livenessRandom = v; }
    public void setLivenessRandomCount(int v) { livenessRandomCount = v; }
    public void setSound(boolean v) { sound = v; }
    public void setScale(float v) { scale = v; }
    public void setCropHeight(int v) { cropHeight = v; }
    public void setCropWidth(int v) { cropWidth = v; }
    public void setEnlargeRatio(float v) { enlargeRatio = v; }
    public void setSecType(int v) { secType = v; }
    public void setTimeDetectModule(long v) { timeDetectModule = v; }
    public void setFaceFarRatio(float v) { faceFarRatio = v; }
    public void setFaceClosedRatio(float v) { faceClosedRatio = v; }

    public List<LivenessTypeEnum> getLivenessTypeList() { return livenessTypes; }
}
