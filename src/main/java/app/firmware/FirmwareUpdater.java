/*
 * Runs a firmware upgrade on a FirmwareDevice in a fixed order: enter boot mode if needed, write
 * the app code, verify it, then exit boot mode. A failing step stops the sequence and returns its
 * own negative code; 0 means success.
 */
package app.firmware;

import java.io.File;

import app.auth.SrLogger;
import app.upgrade.UpgradeListener;

public class FirmwareUpdater {

    public final FirmwareDevice device;

    /**
     * The listener is handed to the device once here and is not kept by the updater.
     */
    public FirmwareUpdater(FirmwareDevice firmwareDevice, UpgradeListener listener) {
        device = firmwareDevice;
        firmwareDevice.setListener(listener);
    }

    /**
     * 参数：file 文件绝对路径
     * 返回: 0 ,表示成功；负数，表示错误
     */
    public int upgradeFirmware(String filepath) {
        if (!device.isInBootMode()) {
            if (!device.enterBootMode()) {
                SrLogger.errorLocated("UpdateReader", "upgradeFirmware: enter boot mode failed");
                return -2;
            }
            try {
                // Waits 4 seconds after entering boot mode before readiness and mode are checked;
                // an interrupt aborts with -4.
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return -4;
            }
            if (!device.isBootReady()) {
                return -10;
            }
            if (!device.isInBootMode()) {
                SrLogger.errorLocated("UpdateReader", "upgradeFirmware: is not boot mode");
                return -5;
            }
        }
        // A device already in boot mode comes straight here, skipping the wait and the readiness
        // check.
        File file = new File(filepath);
        if (!file.exists()) {
            return -6;
        }
        if (!device.writeAppCode(file)) {
            SrLogger.errorLocated("UpdateReader", "upgradeFirmware: write app code failed");
            return -7;
        }
        if (!device.verifyApp()) {
            SrLogger.errorLocated("UpdateReader", "upgradeFirmware: verify app failed.");
            return -8;
        }
        if (!device.exitBootMode()) {
            SrLogger.errorLocated("UpdateReader", "upgradeFirmware: exitBootMode failed.");
            return -9;
        }
        SrLogger.infoLocated("UpdateReader", "upgradeFirmware: success");
        return 0;
    }

}
