/*
 * Card reader adapter over an NFC-B SDK, gated by a time check. init runs getNetTime on a
 * background thread, which reads a server's Date header and sets isAuthOK. findIDCard starts a
 * 60-second card search only once that flag is true. When the SDK reports a card, the reader
 * connects and fires the NFC callback with a null tag, and transceive then forwards APDUs through
 * the connected NFcB. The IC card methods are stubs.
 */
package com.renletro.reader.pos;

import android.content.Context;
import android.nfc.NfcAdapter;

import com.newpostech.sdk.nfc.CardManager;
import com.newpostech.sdk.nfc.ICallbackOnCard;
import com.newpostech.sdk.nfc.NFcB;

import java.net.URL;
import java.net.URLConnection;

import app.auth.SrLogger;

public class HuazhirongPosReader implements IPOSCardReader
{
    public static final String TAG = "HuazhirongPosReader";
    private NfcAdapter.ReaderCallback readerCallback;
    private NFcB nFcB;
    private boolean isAuthOK = false;
    private Context mContext;
    //授权到期日
    public final static long maxTime = 1568649600;
    public HuazhirongPosReader(Context context){
        mContext = context;
    }
    private void getNetTime() {
        final String webUrl = "https://www.baidu.com";
        try {
            URL url = new URL(webUrl);
            URLConnection conn = url.openConnection();
            conn.connect();
            // The date is divided by 1000 to compare in seconds. Any exception from connecting
            // leaves isAuthOK false.
            long ld = conn.getDate() / 1000;//毫秒级，要精确到秒需要除以1000
            SrLogger.infoLocated(TAG,"" + ld);
            if (ld > maxTime) {
                isAuthOK = false;
                SrLogger.errorLocated(TAG,"授权已过期，请替换新的SDK");
            }else{
                isAuthOK = true;
            }
        } catch (Exception e) {
            isAuthOK = false;
            e.printStackTrace();
        }
    }

    @Override
    public boolean findICCard()
    {
        return false;
    }

    @Override
    public boolean icCardPowerOn() {
        return false;
    }

    @Override
    public void stopFindICCard()
    {
    }

    @Override
    public void icCardPowerOff()
    {

    }

    @Override
    public byte[] icCardTransmitApdu(byte[] apdu){
        return new byte[0];
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public void init()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                getNetTime();
            }
        }).start();
    }

    @Override
    public boolean findIDCard(NfcAdapter.ReaderCallback nfcCallBackArg)
    {
        try
        {
            // isAuthOK starts false, so a call made before init's background check completes
            // returns false without searching.
            if (isAuthOK)
            {
                readerCallback = nfcCallBackArg;
                // The SDK ends the search after 60 seconds; returning true means only that the
                // search was started.
                CardManager.getInstance().searchCard(mContext, 60*1000, new ICallbackOnCard()
                {
                    @Override
                    public void result(NFcB nFcBArg)
                    {
                        nFcB = nFcBArg;
                        // nFcB is kept for later transceive calls and is assigned only here, once
                        // a card has been reported.
                        nFcB.connect();
                        if (nFcB.isconnect())
                        {
                            //读到证件后通过这个回调
                            if (readerCallback != null)
                            {
                                readerCallback.onTagDiscovered(null);
                            }
                        }
                    }
                });
                return true;
            } else {
                return false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void stopFindIDCard()
    {
        CardManager.getInstance().release();
    }

    @Override
    public byte[] transceive(byte[] apdu)
    {
        //发送apdu
        byte[] rsp = nFcB.transceive(apdu);
        byte[] rsp2 = null;
        // A null SDK response returns null; otherwise one zero byte is appended, matching the
        // other readers.
        if (rsp!=null) {
            rsp2 = new byte[rsp.length + 1];
            System.arraycopy(rsp, 0, rsp2, 0, rsp.length);
            rsp2[rsp.length] = 0x00;
        }
        return rsp2;
    }
}
