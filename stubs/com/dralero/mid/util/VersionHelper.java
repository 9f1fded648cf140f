// Stand-in for com.dralero.mid.util.VersionHelper (Dralero device SDK, not served): which device
// generation this terminal is (1 socket, 2 v8). This build runs on no Dralero terminal, so it
// answers 0 and DeviceFactory hands out no device.
package com.dralero.mid.util;

public class VersionHelper {
    private static final VersionHelper INSTANCE = new VersionHelper();

    public static VersionHelper getInstance() {
        return INSTANCE;
    }

    public int getVersion() {
        return 0;
    }
}
