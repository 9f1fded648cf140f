// Stand-in for com.landicorp.android.eptapi.utils.IODCode (Landi EPT SDK, not served): the native
// 1D barcode encoder. Its library is not on this build, so each call answers ERR_NO_ENCODER.
package com.landicorp.android.eptapi.utils;

public class IODCode {
    public static final int ERR_NO_ENCODER = -1;

    public int create1DCode(String content, int ecType, BytesBuffer image) {
        return ERR_NO_ENCODER;
    }

    public int create1DCodeWithExpectedWHBuff(BytesBuffer image, int ecType, int dataMatrix, int width, int height,
                                              String content) {
        return ERR_NO_ENCODER;
    }

    public int create1DCodeWithExpectedWHFile(String path, int ecType, int imageType, int width, int height,
                                              String content) {
        return ERR_NO_ENCODER;
    }
}
