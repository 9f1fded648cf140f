// Stand-in for com.pos.sdk.emvcore.PosEmvParam (POS SDK, not served): terminal data of the EMV
// kernel (capabilities 9F33 and 9F40, merchant name).
package com.pos.sdk.emvcore;

import java.util.Arrays;

public class PosEmvParam {
    public byte[] Capability = new byte[3];
    public byte[] ExCapability = new byte[5];
    public byte[] MerchName = new byte[40];

    @Override
    public String toString() {
        return "PosEmvParam{capability=" + Arrays.toString(Capability) + ", exCapability="
                + Arrays.toString(ExCapability) + "}";
    }
}
