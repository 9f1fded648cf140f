// Stand-in for the obfuscated com.landicorp.android.eptapi.utils.a_2 (Landi EPT SDK, not served):
// an object that travels to the device service as one byte array.
package com.landicorp.android.eptapi.utils;

public interface a_2 {
    byte[] toBinary();

    /**
     * false when data does not hold the whole object.
     */
    boolean fromBinary(byte[] data);
}
