// Stand-in for com.landicorp.pinpad.KapId (Landi pinpad SDK, not served): names a key area by group
// and number.
package com.landicorp.pinpad;

public class KapId {
    /**
     * The shared system key area.
     */
    public static final KapId GSK_ID = new KapId(0, 0);

    public final int mGroup;
    public final int mNumber;

    public KapId(int group, int number) {
        this.mGroup = group;
        this.mNumber = number;
    }
}
