/*
 * Wraps the native "SRIdReader" library, whose methods send NFC-B and ID-reader commands through a
 * Context, tag or port object and return raw byte replies.
 */
package com.garsavan;

import android.content.Context;
import android.nfc.tech.NfcB;

import app.auth.SrLogger;

public class NfcReader {
    static {
        try {
            // A load failure is only logged, so the class still loads and each native method
            // throws UnsatisfiedLinkError when it is called.
            System.loadLibrary("SRIdReader");
        } catch (Exception e) {
            SrLogger.errorWithThrowable("err idreader so", e);
        } catch (UnsatisfiedLinkError e) {
            SrLogger.error("no idreader so");
        }
    }

    public native byte[] nfcSend(Context context, NfcB nfcB);

    public native byte[] authId(Object port, byte[] data);

    public native byte[] readInfo(Object port, byte[] data);

    public native byte[] getAuthServerKey();

    public native int getFailCode();

    public native int getRegisterNo(Context context);

    public native void setServer(byte[] data, int port);

    public native byte[] openId(Object port);
}
