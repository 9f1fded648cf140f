package pinpad;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.pos.sdk.accessory.PosAccessoryManager;

import bridge.BaseBridge;
import logging.Logger;
import crypto.TerminalConfig;

/**
 * Exposes the beeper to JavaScript. Constructing it also stores the SP version in the shared
 * TerminalConfig.
 */
public class BeeperBridge extends BaseBridge {
    public PosAccessoryManager accessoryManager;

    public BeeperBridge(Context context) {
        Logger.info(getClass(), "获取BeeperBinder");
        this.androidContext = context;
        accessoryManager = PosAccessoryManager.getDefault();
        // Overwrites the shared spVersion every time a bridge is built.
        TerminalConfig.getInstance().spVersion = PosAccessoryManager.getDefault().getSpVersion();
        Logger.info(getClass(), "spVersion = " + TerminalConfig.getInstance().spVersion);
    }

    /**
     * All three arguments are checked against 0 before the beeper is touched. setBeep takes
     * frequency before time.
     */
    @JavascriptInterface
    public void beep(int i, int j, int k) throws Exception {
        Logger.info(getClass(), "beep");
        validateMinNumber(i, "time", 0);
        validateMinNumber(j, "frequency", 0);
        validateMinNumber(k, "voice", 0);
        
        //蜂鸣器开启状态音调
        accessoryManager.setBeep(true, j, i);
    }

}
