/*
 * Card reader adapter over a contactless card SDK. init obtains the PICC manager, and findIDCard
 * opens the field and starts a background polling task. That task reports a found card to the NFC
 * reader callback with a null tag, after which callers exchange APDUs through transceive and close
 * the field with stopFindIDCard. The contact IC card methods return false or an empty array, or do
 * nothing.
 */
package com.renletro.reader.pos;

import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.pax.api.PiccException;
import com.pax.api.PiccManager;
import com.pax.idcard.IdCardReader;

import app.auth.SrLogger;

public class BaifuPosReader implements IPOSCardReader
{
    private String TAG = getClass().getName();
    private PiccManager piccManager;
    private IdCardReader idCardReader;
    private boolean foundCard = false;

    /**
     * Static check that uses the SDK's own device test, so callers can choose this reader before
     * calling init.
     */
    public static boolean isBaifuPos(){
        IdCardReader idCardReader = IdCardReader.getInstance();
        return idCardReader.isPaxDevice();
    }

    class FindCardTask extends AsyncTask<Object, Object, Boolean>
    {
        private NfcAdapter.ReaderCallback nfcCallBack;

        public FindCardTask(NfcAdapter.ReaderCallback callBack){
            nfcCallBack = callBack;
        }
        @Override
        public Boolean doInBackground(Object... params)
        {
            try {
                // Polls piccDetect every 30 ms for up to 60 seconds. A non-null result ends the
                // task with true; a timeout or any exception gives false.
                long st = System.currentTimeMillis();
                while (true){
                    if (System.currentTimeMillis()-st>=60*1000) break;
                    SrLogger.debugLocated(TAG,"searching card...");
                    // idCardReader is set by findIDCard before this task is started, so the detect
                    // mode comes from that instance.
                    PiccManager.PiccCardInfo cardInfo = piccManager.piccDetect(idCardReader.getDetectMode());
                    if(cardInfo != null) {
                        SrLogger.debugLocated(TAG,"CardType=" + cardInfo.CardType);
                        return true;
                    }
                    SystemClock.sleep(30);
                }

            } catch (PiccException e) {
                SrLogger.debugLocated(TAG,"Picc errCode=" + e.exceptionCode);
                e.printStackTrace();
            } catch (Throwable e) {
                return false;
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean result)
        {
            // The callback fires, with a null tag, only when a card was found.
            if (nfcCallBack!=null && result)
                nfcCallBack.onTagDiscovered(null);
            super.onPostExecute(result);
        }
    }
    public void findCardInAsyncTask(NfcAdapter.ReaderCallback nfcCallBackArg){
        new FindCardTask(nfcCallBackArg).execute();
    }


    @Override
    public void init()
    {
        try {
            // init must run before findIDCard or stopFindIDCard, because both use piccManager.
            piccManager = PiccManager.getInstance();
        } catch (PiccException e) {
            SrLogger.errorLocated(TAG,"Picc errCode=" + e.exceptionCode);
            e.printStackTrace();
        }
    }

    @Override
    public boolean findIDCard(NfcAdapter.ReaderCallback nfcCallBackArg)
    {
        try {
            // The field opens synchronously, but the search itself runs asynchronously, so true
            // means only that the search started, not that a card was found.
            piccManager.piccOpen();
            if (idCardReader==null)
                idCardReader = IdCardReader.getInstance();
            findCardInAsyncTask(nfcCallBackArg);
            return true;
        } catch (PiccException e) {
            SrLogger.errorLocated(TAG,"Picc errCode=" + e.exceptionCode);
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void stopFindIDCard()
    {
        try {
            piccManager.piccClose();
        } catch (PiccException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean findICCard()
    {
        return false;
    }

    @Override
    public boolean icCardPowerOn()
    {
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
    public byte[] icCardTransmitApdu(byte[] apdu)
    {
        return new byte[0];
    }

    @Override
    public byte[] transceive(byte[] apdu)
    {
        // Appends one zero byte after the SDK response, so a 2-byte reply 90 00 becomes 90 00 00.
        // The other readers in this package append the same trailing byte.
        byte[] rsp = idCardReader.exePiccCommand(apdu);
        byte[] rsp2 = new byte[rsp.length+1];
        System.arraycopy(rsp,0,rsp2,0,rsp.length);
        rsp2[rsp.length] = 0x00;
        return rsp2;
    }

    @Override
    public boolean isConnected() {
        return true;
    }
}
