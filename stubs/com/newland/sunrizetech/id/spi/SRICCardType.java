// Stand-in for com.newland.sunrizetech.id.spi.SRICCardType (Newland SDK, not served): the card
// types with their native codes.
package com.newland.sunrizetech.id.spi;

public enum SRICCardType {
    CPUCARD(0);

    private final int code;

    SRICCardType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
