// Stand-in for com.pos.sdk.printer.PosPrintStateInfo (POS SDK, not served).
package com.pos.sdk.printer;

public class PosPrintStateInfo {
    public int mState;
}
