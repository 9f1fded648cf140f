/*
 * Declares what a device must support for a firmware upgrade: boot-mode control, writing and
 * verifying app code, and a listener.
 */
package app.firmware;

import java.io.File;

import app.upgrade.UpgradeListener;

public interface FirmwareDevice {
    void setListener(UpgradeListener listener);

    boolean isInBootMode();

    boolean enterBootMode();

    boolean writeAppCode(File file);

    boolean exitBootMode();

    boolean isBootReady();

    boolean verifyApp();
}
