// Stand-in for com.landicorp.android.eptapi.utils.IQrCode (Landi EPT SDK, not served): the native
// QR code encoder. Its library is not on this build, so no image is written.
package com.landicorp.android.eptapi.utils;

public class IQrCode {
    public boolean bytes2Image(byte[] data, String path, int ecLevel, int size) {
        return false;
    }

    public boolean string2Image(String text, String path, int ecLevel, int size) {
        return false;
    }
}
