/*
 * Binds Java calls to the native "nptsr" library, which is loaded when the class initializes,
 * through one lazily created shared instance. The native methods write their results into arrays
 * the caller allocates and return an int status code.
 */
package com.newland.sunrizetech.id.jni;

public class SRJni {
    static {
        System.loadLibrary("nptsr");
    }

    private SRJni() {
        // donothing
    }

    private static SRJni sSRJni;

    public static SRJni getInstance() {
        if (sSRJni == null) {
            synchronized (SRJni.class) {
                if (sSRJni == null) {
                    sSRJni = new SRJni();
                }
            }
        }
        return sSRJni;
    }

    private native int NDK_SysGetPosInfo_m(int hwinfo, int[] retlen, byte[] sOutput);

    public int NDK_SysGetPosInfo(SR_EM_SYS_HWINFO hwinfo, int[] retlen, byte[] sOutput) {
        // The native side receives the enum's position in its declaration, so reordering
        // SR_EM_SYS_HWINFO changes which value is requested.
        return NDK_SysGetPosInfo_m(hwinfo.ordinal(), retlen, sOutput);
    }

    public native int ICPowerOn(int port, int mode, int voltage, int secondvoltage,
                                byte[] apduout, int[] apduoutLen, int[] IFD);

    public native int ICPowerOff(int slot, int ctype);

    public native int ICTransmit(int slot, int ctype, byte[] apduin, byte[] apduout, int[] apduoutLen);
}
