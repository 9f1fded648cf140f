/*
 * A one-shot broadcast receiver for barcode scan results. `onReceive` reads the "code" string
 * extra and logs it, then unregisters itself from the context stored at construction. It then
 * branches on whether the code is empty; each branch only logs.
 */
package com.renletro.device;

import barcode.BarcodeCallback;
import logging.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BarcodeResultReceiver extends BroadcastReceiver
{
    public Context context = null;

    public BarcodeResultReceiver nextReceiver = null;

    public BarcodeResultReceiver(BarcodeCallback api, Context context)
    {
        super();

        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(getClass(), "进入BarcodeBroadcastReceiver");
        Logger.log(getClass(), "接收广播BarcodeResultAction");

        String code = intent.getStringExtra("code");
        Logger.log(getClass(), code);

        // Unregistering uses the constructor's context, not the one passed in, so the receiver
        // must have been registered on that context. After this it handles one broadcast per
        // registration.
        this.context.unregisterReceiver(this);

        if(!code.equals("")) {
            Logger.log(getClass(), "回调扫描结果给上层");

        } else {
            Logger.log(getClass(), "onFinish");

        }
    }

}
