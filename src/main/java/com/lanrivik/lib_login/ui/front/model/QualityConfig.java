package com.lanrivik.lib_login.ui.front.model;

import org.json.JSONObject;

/**
 * The image-quality thresholds of one liveness quality level: blur, light, how much of each part
 * of the face may be covered, and how far the head may turn.
 */
public class QualityConfig {
    private final JSONObject json;

    public QualityConfig(JSONObject json) {
        // json must not be null; every getter reads from it.
        this.json = json;
    }

    private float value(String name) {
        // A missing or non-numeric key gives NaN, and any comparison with NaN is false.
        return (float) json.optDouble(name);
    }

    public float getBlur() { return value("blur"); }
    public float getMinIllum() { return value("minIllum"); }
    public float getMaxIllum() { return value("maxIllum"); }
    public float getLeftEyeOcclusion() { return value("leftEyeOcclusion"); }
    public float getRightEyeOcclusion() { return value("rightEyeOcclusion"); }
    public float getNoseOcclusion() { return value("noseOcclusion"); }
    public float getLeftContourOcclusion() { return value("leftContourOcclusion"); }
    public float getRightContourOcclusion() { return value("rightContourOcclusion"); }
    /**
     * The angle getters return 0 when the key is missing.
     */
    public int getPitch() { return json.optInt("pitch"); }
    public int getYaw() { return json.optInt("yaw"); }
    public int getRoll() { return json.optInt("roll"); }
}
