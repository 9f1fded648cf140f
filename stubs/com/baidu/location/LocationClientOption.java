// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption), not served by
// Maven Central: whether the fix should carry an address.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /**
     * Ignored here, unlike the Baidu SDK.
     */
    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
    }
}
