// Stand-in for the obfuscated com.landicorp.android.eptapi.utils.p_2 (Landi EPT SDK, not served):
// text to and from the GBK bytes the device service uses.
package com.landicorp.android.eptapi.utils;

import java.nio.charset.Charset;

public class p_2 {
    private static final Charset GBK = Charset.forName("GBK");

    public static byte[] d(String text) {
        return text == null ? null : text.getBytes(GBK);
    }

    public static String a(byte[] bytes) {
        return bytes == null ? null : new String(bytes, GBK);
    }
}
