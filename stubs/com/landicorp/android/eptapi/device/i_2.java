// Stand-in for the obfuscated com.landicorp.android.eptapi.device.i_2 (Landi EPT SDK, not served):
// a device kept per client package; with no Landi device there is no instance to drop.
package com.landicorp.android.eptapi.device;

public class i_2 {
    private static void removeInstance(String packageName) {
    }
}
