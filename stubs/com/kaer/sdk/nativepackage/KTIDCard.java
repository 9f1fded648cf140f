// Stand-in for Kaer's KTIDCard (native libkaer_idcard): opens its own Bluetooth link to a KT8000 reader
// and reads an ID card through it. The native library can't be had, so the link never opens:
// openIDCard answers 1 (port open failed) and the other calls do nothing.
package com.kaer.sdk.nativepackage;

public class KTIDCard {
    public static final int PORT_OPEN_FAILED = 1;

    public static int openIDCard(int type, String address, String extra) {
        return PORT_OPEN_FAILED;
    }

    public static int getIDCardVersion(byte[] version) {
        return PORT_OPEN_FAILED;
    }

    public static void setRandomKey(String key) {
    }

    public static int getIdCardInfo(byte[] bitmap, byte[] idData, byte[] random) {
        return PORT_OPEN_FAILED;
    }

    public static void closeIDCard() {
    }
}
