// Stand-in for com.pos.sdk.security.PedKeyInfo (POS SDK, not served): a key to write into the PIN
// pad, and the key that encrypts it.
package com.pos.sdk.security;

public class PedKeyInfo {
    public final int srcKeyType;
    public final int srcKeyIdx;
    public final int dstKeyType;
    public final int dstKeyIdx;
    public final int algorithm;
    public final int dstKeyLen;
    public final byte[] dstKeyValue;

    public PedKeyInfo(int srcKeyType, int srcKeyIdx, int dstKeyType, int dstKeyIdx, int algorithm,
                      int dstKeyLen, byte[] dstKeyValue) {
        this.srcKeyType = srcKeyType;
        this.srcKeyIdx = srcKeyIdx;
        this.dstKeyType = dstKeyType;
        this.dstKeyIdx = dstKeyIdx;
        this.algorithm = algorithm;
        this.dstKeyLen = dstKeyLen;
        this.dstKeyValue = dstKeyValue;
    }

    @Override
    public String toString() {
        return "PedKeyInfo{src=" + srcKeyType + "/" + srcKeyIdx + ", dst=" + dstKeyType + "/" + dstKeyIdx
                + ", algorithm=" + algorithm + ", length=" + dstKeyLen + "}";
    }
}
