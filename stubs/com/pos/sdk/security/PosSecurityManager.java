// Stand-in for com.pos.sdk.security.PosSecurityManager (POS SDK, not served): the PIN pad and its
// key store. This build runs on no such terminal: no key can be written or used, every call gives
// ERR_NO_DEVICE and no key entry is listed.
package com.pos.sdk.security;

import com.pos.sdk.utils.PosByteArray;

public class PosSecurityManager {
    public static final int ERR_NO_DEVICE = -1;
    private static final PosSecurityManager DEFAULT = new PosSecurityManager();

    public static PosSecurityManager getDefault() {
        return DEFAULT;
    }

    /**
     * Receives the PIN pad's events.
     */
    public interface EventListener {
    }

    public void registerListener(EventListener listener) {
    }

    public void unregisterListener(EventListener listener) {
    }

    public int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) {
        return ERR_NO_DEVICE;
    }

    public int PedErase() {
        return ERR_NO_DEVICE;
    }

    public int PedSetIntervalTime(int firstTimeoutMs, int nextTimeoutMs) {
        return ERR_NO_DEVICE;
    }

    public int PedCalDes(int keyIndex, int mode, byte[] data, PosByteArray out) {
        return ERR_NO_DEVICE;
    }

    public int PedGetMac(int keyIndex, int mode, byte[] data, PosByteArray out) {
        return ERR_NO_DEVICE;
    }

    public int PedGetRandom(int length, PosByteArray out) {
        return ERR_NO_DEVICE;
    }

    public int PedGetPinBlock(int mode, int keyIndex, int format, int timeoutMs, byte[] pan,
                              String pinLengths) {
        return ERR_NO_DEVICE;
    }

    public void SysSetWriteKeyResult(int result) {
    }

    public int PedGetKeyEntry(String name, PosByteArray out) {
        return ERR_NO_DEVICE;
    }

    public int PedSetKeyEntry(String name, byte[] value) {
        return ERR_NO_DEVICE;
    }

    public String[] PedListKeyEntry(String prefix) {
        return new String[0];
    }

    public int PedDeleteKeyEntry(String name) {
        return ERR_NO_DEVICE;
    }
}
