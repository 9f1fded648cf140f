/*
 * Reads the device serial number through the native hardware-info query and returns an empty
 * string when that call fails.
 */
package com.newland.sunrizetech.id.module;

import android.util.Log;

import com.newland.sunrizetech.id.jni.SRJni;
import com.newland.sunrizetech.id.jni.SR_EM_SYS_HWINFO;
import com.newland.sunrizetech.id.spi.SRDeviceBasicModule;

public class SRDeviceBasic implements SRDeviceBasicModule {
    private static final String TAG = "SR-ID";

    @Override
    public String getSn() {
        int[] retLen = new int[1];
        byte[] buffer = new byte[128];
        int code = SRJni.getInstance().NDK_SysGetPosInfo(SR_EM_SYS_HWINFO.SYS_HWINFO_GET_POS_USN, retLen, buffer);
        if (code == 0) {
            // Converts the whole 128-byte buffer, and trim strips the zero and whitespace
            // characters that unused bytes leave at either end.
            return new String(buffer).trim();
        }
        Log.e(TAG, "getSn result " + code);
        return "";
    }
}
