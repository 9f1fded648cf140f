/*
 * Lets web page script sound the terminal beeper through the JavascriptInterface method, using the
 * default PosAccessoryManager. Building the bridge also stores the accessory's SP version in the
 * shared TerminalConfig singleton, where other code can read it.
 */
package pinpad;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.pos.sdk.accessory.PosAccessoryManager;

import bridge.BaseBridge;
import logging.Logger;
import crypto.TerminalConfig;

public class BeeperBridge extends BaseBridge {
    public PosAccessoryManager accessoryManager;

    public BeeperBridge(Context context) {
        Logger.info(getClass(), "获取BeeperBinder");
        this.androidContext = context;
        accessoryManager = PosAccessoryManager.getDefault();
        // This is written in the constructor, so spVersion stays unset until a BeeperBridge has
        // been created.
        TerminalConfig.getInstance().spVersion = PosAccessoryManager.getDefault().getSpVersion();
        Logger.info(getClass(), "spVersion = " + TerminalConfig.getInstance().spVersion);
    }

    @JavascriptInterface
    public void beep(int time, int frequency, int voice) throws Exception {
        Logger.info(getClass(), "beep");
        validateMinNumber(time, "time", 0);
        validateMinNumber(frequency, "frequency", 0);
        validateMinNumber(voice, "voice", 0);
        
        //蜂鸣器开启状态音调
        accessoryManager.setBeep(true, frequency, time);
    }

}
