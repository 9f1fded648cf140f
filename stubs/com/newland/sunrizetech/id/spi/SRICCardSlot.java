// Stand-in for com.newland.sunrizetech.id.spi.SRICCardSlot (Newland SDK, not served): the card
// slots; the ordinal is the native slot number.
package com.newland.sunrizetech.id.spi;

public enum SRICCardSlot {
    IC1
}
