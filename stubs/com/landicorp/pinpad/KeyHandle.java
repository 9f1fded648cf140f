// Stand-in for com.landicorp.pinpad.KeyHandle (Landi pinpad SDK, not served): one key slot of a key
// area.
package com.landicorp.pinpad;

public class KeyHandle {
    public final KapId mKapId;
    public final int mKeySystem;
    public final int mKeyId;

    public KeyHandle(KapId kapId, int keySystem, int keyId) {
        this.mKapId = kapId;
        this.mKeySystem = keySystem;
        this.mKeyId = keyId;
    }
}
