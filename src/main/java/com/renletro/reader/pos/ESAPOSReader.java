/*
 * Card reader adapter over a device API, switched between contactless mode 3 and contact IC mode 2
 * through the shared mode field. findIDCard starts a thread that reopens the reader every two
 * seconds until the ID listener sees card type 3; the listener then clears the flag and fires the
 * NFC callback with a null tag. icCardPowerOn starts a similar mode 2 thread and blocks on
 * iccardLock until the IC listener reports card type 2. APDUs are sent as spaced hex strings and
 * the replies are decoded back to bytes.
 */
package com.renletro.reader.pos;

import android.nfc.NfcAdapter;

import com.renletro.manager.ReaderManager;
import com.renletro.reader.pos.esapos.DeviceApi;
import com.renletro.reader.pos.esapos.IOpenCardReader;

import idcard.reader.HexUtil2;

import app.auth.SrLogger;

public class ESAPOSReader implements IPOSCardReader
{
    private static final String TAG = "ESAPOSReader";
    private int mode = 3;
    private NfcAdapter.ReaderCallback readerCallback;
    private boolean isCheckIDCard = false;
    private boolean isCheckICCard = false;
    private Thread readIDCardThread, readICCardThread;
    private static final long ICCARD_WAITTING_TIME = 2500;
    private Object iccardLock;
    private boolean findICCardResult = false;

    @Override
    public void init()
    {
        try
        {
            //初始化读器
            DeviceApi.initDevice();
            //获取SN
            String sn = DeviceApi.getDeviceSn();
            // Stores the device serial number as the configured device model. This relies on
            // ReaderManager.getInstance, which creates the manager if it is absent.
            ReaderManager.getInstance().getConfig().setDeviceModel(sn);
        }
        catch (DeviceApi.DeviceException e)
        {
            SrLogger.errorLocated(TAG,"init err");
        }
    }

    @Override
    public boolean findIDCard(NfcAdapter.ReaderCallback nfcCallBackArg)
    {
        // The callback and flag are set before the thread starts, so the listener sees them on the
        // first detection.
        readerCallback = nfcCallBackArg;
        isCheckIDCard = true;
        //非接触读卡模式
        mode = 3;
        readIDCardThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // The loop ends only when isCheckIDCard becomes false, either through
                // stopFindIDCard or when the listener finds card type 3. An interrupted sleep is
                // ignored and polling continues.
                while (isCheckIDCard)
                {
                    try
                    {
                        // The flag is checked only between attempts, so a stop request takes
                        // effect after the current openCardReader call and its two-second sleep.
                        DeviceApi.openCardReader(mode, iOpenIDCardReader);
                    }
                    catch (DeviceApi.OperationException e)
                    {
                        SrLogger.errorLocated(TAG,"DeviceApi.OperationException ", e);
                    }
                    catch (DeviceApi.DeviceException e)
                    {
                        SrLogger.errorLocated(TAG,"DeviceApi.DeviceException ", e);
                    }
                    try
                    {
                        Thread.sleep(2000);
                    }
                    catch (Exception e)
                    {

                    }
                }
            }
        });
        readIDCardThread.start();
        return true;
    }

    @Override
    public void stopFindIDCard()
    {
        //关闭寻找ID证
        isCheckIDCard = false;
    }

    @Override
    public boolean findICCard()
    {
        return false;
    }

    @Override
    public boolean icCardPowerOn()
    {
        // Each call clears the result and creates a fresh lock. The listener notifies whichever
        // object iccardLock refers to at that moment.
        findICCardResult = false;
        iccardLock = new Object();
        isCheckICCard = true;
        //接触式IC卡模式
        mode = 2;
        readICCardThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                while (isCheckICCard)
                {
                    try
                    {
                        DeviceApi.openCardReader(mode, iOpenICCardReader);
                    }
                    catch (DeviceApi.OperationException e)
                    {
                        SrLogger.errorLocated(TAG,"DeviceApi.OperationException ", e);
                    }
                    catch (DeviceApi.DeviceException e)
                    {
                        SrLogger.errorLocated(TAG,"DeviceApi.DeviceException ", e);
                    }
                    try
                    {
                        Thread.sleep(2000);
                    }
                    catch (Exception e)
                    {

                    }
                }
            }
        });
        readICCardThread.start();
        // Waits up to ICCARD_WAITTING_TIME (2500 ms) and returns true only if the listener set
        // findICCardResult. On timeout it returns false, while the polling thread keeps running
        // until a type 2 card clears isCheckICCard.
        synchronized (iccardLock)
        {
            try
            {
                iccardLock.wait(ICCARD_WAITTING_TIME);
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        return findICCardResult;
    }

    @Override
    public void stopFindICCard()
    {
    }

    @Override
    public void icCardPowerOff()
    {
        // Only clears the stored result; no device call is made.
        findICCardResult = false;
    }

    @Override
    public byte[] icCardTransmitApdu(byte[] apdu)
    {
        //发送apdu
        try
        {
            // Any failure while converting or sending is logged and returns null.
            String apduStr = DeviceApi.iCSendRecvApdu(HexUtil2.bytesToSpacedHex(apdu, 0, 0, apdu.length));
            return HexUtil2.hexStringToBytes(apduStr);
        }
        catch (Exception e)
        {
            SrLogger.errorLocated(TAG,"icCardTransmitApdu err", e);
            return null;
        }
    }

    @Override
    public byte[] transceive(byte[] apdu)
    {
        byte apdu2[] = null;
        // Null or empty input returns null without touching the device. A reply gets one zero byte
        // appended, so 90 00 becomes 90 00 00.
        if (apdu!=null && apdu.length>0) {
            try {
                //发送apdu
                apdu2 = HexUtil2.hexStringToBytes(DeviceApi.rfSendRecvApdu(HexUtil2.bytesToSpacedHex(apdu, 0, 0, apdu.length)));
                if (apdu2!=null){
                    byte[] apdu3 = new byte[apdu2.length + 1];
                    System.arraycopy(apdu2, 0, apdu3, 0, apdu2.length);
                    apdu3[apdu2.length] = 0x00;
                    apdu2 = apdu3;
                }
            } catch (Exception e) {
                SrLogger.errorLocated(TAG,"transceive err", e);
            }
        }
        return apdu2;
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    private IOpenCardReader iOpenIDCardReader = new IOpenCardReader()
    {
        @Override
        public void onOpenCardReader(int cardType)
        {
            // Only card type 3 stops the ID polling loop and fires the callback; any other type
            // leaves polling running.
            if (cardType == 3)
            {
                try
                {
                    //关闭寻找ID证
                    isCheckIDCard = false;
                    //读到证件后通过这个回调
                    readerCallback.onTagDiscovered(null);
                }
                catch (Exception e)
                {
                    SrLogger.errorLocated(TAG,"iOpenIDCardReader err", e);
                }
            }
        }

        @Override
        public int onCloseCardReader()
        {
            return 0;
        }
    };

    private IOpenCardReader iOpenICCardReader = new IOpenCardReader()
    {
        @Override
        public void onOpenCardReader(int cardType)
        {
            if (cardType == 2)
            {
                try
                {
                    isCheckICCard = false;
                    findICCardResult = true;
                    // The null check covers callbacks that arrive before any icCardPowerOn call
                    // has created a lock. notify ends the wait in icCardPowerOn early.
                    if (iccardLock!=null){
                        synchronized (iccardLock) {
                            iccardLock.notify();
                        }
                    }
                }
                catch (Exception e)
                {
                    // Notifies even on failure, so icCardPowerOn stops waiting instead of sitting
                    // out the full timeout.
                    SrLogger.errorLocated(TAG,"iOpenIDCardReader err", e);
                    if (iccardLock!=null){
                        synchronized (iccardLock) {
                            iccardLock.notify();
                        }
                    }
                }
            }
        }

        @Override
        public int onCloseCardReader()
        {
            return 0;
        }
    };


}
