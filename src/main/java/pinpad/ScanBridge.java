/*
 * Exposes barcode scanning to WebView JavaScript. Both start methods validate their inputs and
 * store the timeout in the shared TerminalConfig singleton. They then register a new
 * BarcodeResultReceiver for the "BarcodeResultAction" broadcast, so the scan result reaches the
 * caller's callback, and start the scan. Read-only system properties decide whether a system scan
 * service is asked by broadcast or a local activity is launched. startScan can also request a
 * special scan type; startScanZbar cannot, and its fallback opens a different activity.
 */
package pinpad;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.JavascriptInterface;

import barcode.BarcodeCallback;
import bridge.BaseBridge;
import com.renletro.device.BarcodeResultReceiver;
import com.renletro.preview.BasePreviewActivity;
import com.renletro.ui.BaseUiActivity;
import crypto.BcdUtil;
import crypto.TerminalConfig;
import logging.Logger;

/**
 * 扫码句柄
 */
public class ScanBridge extends BaseBridge{

    /**
     * Holds the receiver registered by the latest start call; each call replaces it with a new
     * instance.
     */
    public BarcodeResultReceiver scanReceiver = null;

    public ScanBridge(Context androidContext){
        Logger.debug(getClass(), "\u521b\u5efa\u626b\u7801\u53e5\u67c4");
        // Every register, broadcast and startActivity call goes through this context, so it must
        // not be null.
        this.androidContext = androidContext;
    }

    /**
     * 召唤扫码界面
     *
     * @param barcodeCallBack 扫码结果回调
     */
    @JavascriptInterface
    public void startScan(long timeout, BarcodeCallback barcodeCallBack) throws Exception {
        Logger.debug(getClass(), "\u8df3\u8f6c\u5230\u626b\u7801\u754c\u9762");

        // 参数校验
        validateMinNumber(timeout, "timeout", 0L);
        validateNull(barcodeCallBack, "barcodeCallBack");

        // The limit travels through the TerminalConfig singleton, not the intent, so whatever
        // reads scanTimeout there sees only the most recent call's value.
        TerminalConfig.getInstance().scanTimeout = timeout;

        scanReceiver = new BarcodeResultReceiver(barcodeCallBack, androidContext);
        IntentFilter intentFilter = new IntentFilter("BarcodeResultAction");
        if (scanReceiver == null)
            Logger.debug(getClass(), "receiver\u4e3a\u7a7a");
        if (androidContext == null)
            Logger.debug(getClass(), "mContext\u4e3a\u7a7a");

        // 注册广播，处理扫码回调
        androidContext.registerReceiver(scanReceiver, intentFilter);
        // The receiver is registered before any scan starts, so an early result broadcast is not
        // lost. The property lookup yields null when unset, hence the null check before equals.
        String isBarcodeExist = BcdUtil.getSystemProperty("ro.scan.ifscanservicesupport", null);
        if (isBarcodeExist != null && isBarcodeExist.equals("true")) {
            Logger.debug(getClass(), "\u5b58\u5728\u626b\u7801\u670d\u52a1\uff0c\u4e0d\u4f7f\u7528\u672c\u5730\u8d44\u6e90");
            // Within the service path, a second property chooses between a special scan broadcast
            // and the plain ZXing broadcast.
            String isBarcodeSpecial = BcdUtil.getSystemProperty("ro.scan.ifusespecialscan", null);
            if (isBarcodeSpecial != null && isBarcodeSpecial.equals("true")) {
                Logger.debug(getClass(), "\u7cfb\u7edf\u914d\u7f6e\u4f7f\u7528\u7279\u6b8a\u626b\u7801\uff01");
                // The scan type defaults to "1" when the property is unset and is forwarded
                // unchanged as an extra under the same property name.
                String barcodeId = BcdUtil.getSystemProperty("ro.scan.specialscantype", "1");
                Logger.debug(getClass(), "\u626b\u7801\u7f16\u7801" + barcodeId);

                Intent intent = new Intent("android.intent.action.SPECIAL_SCAN");
                intent.putExtra("ro.scan.specialscantype", barcodeId);
                androidContext.sendBroadcast(intent);
            } else {
                // Unless the special-scan property is exactly "true", the generic ZXing action is
                // broadcast with no extras.
                Intent intent = new Intent("android.intent.action.ZXING_SCAN");
                androidContext.sendBroadcast(intent);
            }
        } else {
            //该功能不可用，跳转到界面
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when androidContext is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //需要开启的activity
            intent.setClass(androidContext, BasePreviewActivity.class);
            //开启activity
            androidContext.startActivity(intent);
        }
    }

    /**
     * 召唤扫码界面
     *
     * @param barcodeCallBack 扫码结果回调
     */
    @JavascriptInterface
    public void startScanZbar(long timeout, BarcodeCallback barcodeCallBack) throws Exception {
        Logger.debug(getClass(), "\u8df3\u8f6c\u5230\u626b\u7801\u754c\u9762");

        // 参数校验
        validateMinNumber(timeout, "timeout", 0L);
        validateNull(barcodeCallBack, "barcodeCallBack");

        TerminalConfig.getInstance().scanTimeout = timeout;

        // Same registration as in startScan; a fresh receiver replaces scanReceiver on every call.
        scanReceiver = new BarcodeResultReceiver(barcodeCallBack, androidContext);
        IntentFilter intentFilter = new IntentFilter("BarcodeResultAction");

        // 注册广播，处理扫码回调
        androidContext.registerReceiver(scanReceiver, intentFilter);
        // Unlike startScan, the special-scan property is never checked: a supported service always
        // gets the ZXing broadcast, and otherwise BaseUiActivity is opened instead of
        // BasePreviewActivity.
        String isBarcodeExist = BcdUtil.getSystemProperty("ro.scan.ifscanservicesupport", null);
        if (isBarcodeExist != null && isBarcodeExist.equals("true")) {
            Logger.debug(getClass(), "\u5b58\u5728\u626b\u7801\u670d\u52a1\uff0c\u4e0d\u4f7f\u7528\u672c\u5730\u8d44\u6e90");
            Intent intent = new Intent("android.intent.action.ZXING_SCAN");
            androidContext.sendBroadcast(intent);
        } else {
            //该功能不可用，跳转到界面
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //需要开启的activity
            intent.setClass(androidContext, BaseUiActivity.class);
            //开启activity
            androidContext.startActivity(intent);
        }
    }

}
