// Stand-in for com.newland.sunrizetech.id.spi.SRICCardModule (Newland SDK, not served): the IC card
// reader module that module.SRICCard implements.
package com.newland.sunrizetech.id.spi;

public interface SRICCardModule {
    void powerOff(SRICCardSlot slot, SRICCardType type);

    byte[] powerOn(SRICCardSlot slot, SRICCardType type);

    byte[] transmit(SRICCardSlot slot, SRICCardType type, byte[] apdu);
}
