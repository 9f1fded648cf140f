/*
 * Client wrapper for the OLED display service, kept as one shared instance created on the first
 * getManager call. onServiceStart stores the binder interface, after which clear and show forward
 * to it. They return the service's status code, or -1 when the binder call or the text encoding
 * fails.
 */
package com.dralero.dev.oled;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.DeviceName;

import java.io.UnsupportedEncodingException;

/**
 * OLED显示屏管理类
 */

@DeviceName(bName = "dralero_device_oled_service", sName = "DeviceOledService")
public class OledManager extends AbstractDeviceManager {

    /**
     * Stays null if construction fails, so getManager then returns null and tries again on the
     * next call.
     */
    private static OledManager mInstance = null;

    public static OledManager getManager(Context context) {
        if (mInstance == null) {
            try {
                mInstance = new OledManager(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mInstance;
    }

    private IOled mService;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private OledManager(Context context) throws Exception {
        super(context);

    }

    /**
     * 清空屏幕
     * @return 返回状态。不同的值代表不同的含义
     */
    public int clear()
    {
        try {
            return mService.clear();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onServiceStart(IBinder binder) {
        // Converts the binder to IOled, and clear and show depend on this having run first.
        mService = IOled.Stub.asInterface(binder);
    }


    /**
     * 将内容显示在屏幕上，第一行和第二行依次显示（GBK编码）。
     * @param line1 第一行需要显示的内容
     * @param line2 第二行需要显示的内容
     */
    public int show(String line1, String line2){

        try {
            // Null lines become empty strings, so both lines are still sent, as zero-length
            // arrays.
            if(line1 == null)
            {
                line1= "";
            }
            if(line2 == null)
            {
                line2= "";
            }


            // Text is encoded as GBK on this side, and the service receives only the raw bytes.
            return mService.show(line1.getBytes("GBK"), line2.getBytes("GBK"));
        } catch (RemoteException | UnsupportedEncodingException e){
            e.printStackTrace();
            return -1;
        }
    }


}
