// Stand-in for com.baidu.idl.face.platform.model.ImageInfo of the Baidu face SDK, which Maven
// Central does not serve: one image a liveness run captured, as base64 JPEG.
package com.baidu.idl.face.platform.model;

public class ImageInfo {
    private final String base64;

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }
}
