/*
 * Exposes terminal details to JavaScript running in an Android WebView, through methods marked
 * with JavascriptInterface. Identifiers, firmware versions and the device date-time come from the
 * default PosAccessoryManager instance, chosen by numeric version selectors. The app version is
 * read from the package manager, using the context that the constructor stores. Each capability
 * query returns a fixed true rather than probing the hardware.
 */
package pinpad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.pos.sdk.accessory.PosAccessoryManager;

import bridge.BaseBridge;
import logging.Logger;

public class DeviceInfoBridge extends BaseBridge {

    /**
     * Stores the context in the inherited androidContext field; getVersion depends on it being
     * set.
     */
    public DeviceInfoBridge(Context context) {
        this.androidContext = context;
    }

    @JavascriptInterface
    public String getKSN() throws Exception {
        return PosAccessoryManager.getDefault().getVersion(8);
    }

    @JavascriptInterface
    public String getSDKVersion() throws Exception {
        return "2.0.19";
    }

    @JavascriptInterface
    @SuppressLint("NewApi")
    public String getSN() throws Exception {
        // The accessory manager is queried twice, once for the log line and once for the return
        // value, so the two come from separate calls.
        Logger.info(getClass(), "getSN :" + PosAccessoryManager.getDefault().getVersion(7));
        return PosAccessoryManager.getDefault().getVersion(7);
    }

    @JavascriptInterface
    public byte[] getSpTime() throws Exception {
        return PosAccessoryManager.getDefault().getDateTime();
    }

    @JavascriptInterface
    public String getSystemSpVersion() {
        return PosAccessoryManager.getDefault().getVersion(1);
    }

    @JavascriptInterface
    public String getSystemVersion() {
        return PosAccessoryManager.getDefault().getVersion(3);
    }

    @JavascriptInterface
    public String getVID() throws Exception {
        // Always returns null.
        return null;
    }

    @JavascriptInterface
    public String getVName() throws Exception {
        return Build.MANUFACTURER;
    }

    @JavascriptInterface
    public String getVersion() throws Exception {
        try {
            // Reads only versionName for this app's own package; if the package lookup fails, the
            // stack trace is printed and null is returned instead of an exception.
            return androidContext.getPackageManager().getPackageInfo(androidContext.getPackageName(), 1).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @JavascriptInterface
    public boolean isSupportBeep() throws Exception {
        return true;
    }

    @JavascriptInterface
    public boolean isSupportIcCard() throws Exception {
        return true;
    }

    @JavascriptInterface
    public boolean isSupportLed() throws Exception {
        return true;
    }

    @JavascriptInterface
    public boolean isSupportMagCard() throws Exception {
        return true;
    }

    @JavascriptInterface
    public boolean isSupportOffLine() throws Exception {
        return true;
    }

    @JavascriptInterface
    public boolean isSupportPrint() throws Exception {
        return true;
    }

    @JavascriptInterface
    public boolean isSupportRFCard() throws Exception {
        return true;
    }

    @JavascriptInterface
    public void setSpTime(byte[] dateTime) throws Exception {
        // Passes the caller's byte array straight to the accessory manager, without checking it
        // here.
        PosAccessoryManager.getDefault().setDateTime(dateTime);
    }
}
