// Stand-in for com.newland.sunrizetech.id.spi.SRDeviceBasicModule (Newland SDK, not served): device
// data, implemented by module.SRDeviceBasic.
package com.newland.sunrizetech.id.spi;

public interface SRDeviceBasicModule {
    String getSn();
}
