/*
 * Lets web page script turn terminal LEDs on, off or flashing through the default
 * PosAccessoryManager. Both overloads check the index against LED_INDEXES before they reach the
 * accessory, and they return true once the accessory call returns.
 */
package pinpad;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.pos.sdk.accessory.PosAccessoryManager;

import bridge.BaseBridge;
import logging.Logger;

public class LedBridge extends BaseBridge {

    /**
     * Only these four values pass validateInclude, so any other index is refused before the
     * accessory is touched.
     */
    public static final int[] LED_INDEXES = {0x10, 0x20, 0x80, 0x40};

    public PosAccessoryManager accessoryManager;

    @JavascriptInterface
    public boolean enableLedIndex(int index, int onMs, int offMs) throws Exception {
        Logger.info(getClass(), "led");
        validateInclude(index, "idx", LED_INDEXES);

        //控制LED闪烁
        accessoryManager.setLedFlash(index, onMs, offMs);
        return true;
    }

    @JavascriptInterface
    public boolean enableLedIndex(int index, boolean onoff) throws Exception {
        Logger.info(getClass(), "led");
        validateInclude(index, "idx", LED_INDEXES);

        //控制LED亮灭
        accessoryManager.setLed(index, onoff);
        return true;
    }

    public LedBridge(Context context) {
        this.androidContext = context;
        accessoryManager = PosAccessoryManager.getDefault();
    }
}
