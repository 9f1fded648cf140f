/*
 * Drives a POS terminal's card reader, identity-card reading, a PBOC bank-card transaction and the
 * built-in printer, and reports results back to the caller. Each card operation calls openReader,
 * which opens the card manager, registers mListener and starts card detection. When a card is
 * detected, mListener runs the stored one-shot NfcAdapter.ReaderCallback once. That callback
 * powers the card on and runs a CardReader, which uses this object as its CardPowerChannel for
 * power and APDU exchange. Results go out through the Handler (identity data and errors),
 * IJBPOSCallback (SIM and ICCID operations) or IJBPOSBankCardCallback (bank card). The printer
 * setters all change one shared parameter object, which each print pushes to the device.
 */
package sunrise.jiebaopos;

import pboc.TransactionListener;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.card2.CardCallback;
import app.card2.CardPowerChannel;
import app.card2.CardReader;
import app.card2.IdCardReader2;

import com.tormerix.services.ServiceManager;
import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.utils.PosByteArray;
import com.renletro.icardreader.model.ICCardInfo;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.manager.ReaderManager;
import com.garsavan.NfcReader;

import idcard.reader.HexUtil2;

import java.util.List;
import java.util.Map;

import transaction.CardInfoIntent;
import transaction.CardPanIntent;
import transaction.TrackPanIntent;

import app.auth.ConsoleLog;
import app.auth.DeviceInfo;
import app.auth.ReaderRequest;
import app.auth.ServerInfo;
import app.auth.SrLogger;

public class JBPOSCardReader implements CardPowerChannel, CardCallback {
    private String TAG = getClass().getName();
    private IJBPOSCallback ijbposCallback = null;
    private IJBPOSBankCardCallback ijbposBankCardCallback;
    /**
     * Shared with CardReader and IdCardReader2 through getManagerInfo; setTheServer fills its
     * server list, and the version getters read from it.
     */
    public ReaderRequest mManagerInfo;
    private Context _context;
    /**
     * Monitor for readCardSync: it waits here, and readIDSuccess calls notifyAll after storing the
     * result.
     */
    private Object mKey = new Object();
    /**
     * Last code passed to handlerError; readCardSync treats 0 as no recorded error and puts -8 in
     * its place.
     */
    private int mErrorCode;
    private PosCardManager mPosCardManager;
    public IdentityCardZ info;
    private NfcReader nfcReader;
    /**
     * One-shot callback: openReader stores it, and onCardDetected runs it once and then sets it to
     * null.
     */
    private NfcAdapter.ReaderCallback nfcCallBack = null;
    private Handler _handle;
    /**
     * Built from the card manager that reported the latest detection; authId, readInfo and openId
     * pass it to nfcReader, so it is null until a card has been detected.
     */
    private JBPosNFC jbPosNFC;
    /**
     * Maps error codes to messages for handlerError; codes not in the map give a null message.
     */
    private Map<Integer,String> errorMap;
    public String server_ip;
    public int server_port;
    /**
     * Set to false only when loading the terminal SDK fails with an Error; from then on openReader
     * returns false without touching the hardware.
     */
    private boolean isJBPOS = true; //获取是否为捷宝POS机
    /**
     * One-shot detection timeout in ms; 0 selects the 60000 ms default, and openReader resets it
     * after use.
     */
    private int timeoutMs = 0;

    /**
     * Clears both the queue and the list first, so the server given here becomes the only entry.
     */
    public void setTheServer(String server_ip, int server_port) {
        mManagerInfo.clearCardQueue();
        mManagerInfo.clearCardList();
        mManagerInfo.addCard(new ServerInfo()
                .setAddress(server_ip)
                .setPort(server_port));
    }

    /**
     * Same as the single-server form, but adds two entries in argument order, the first server
     * before the second.
     */
    public void setTheServer (String server_ip, int server_port,String server_ip2,int server_port2){
        mManagerInfo.clearCardQueue();
        mManagerInfo.clearCardList();
        mManagerInfo.addCard(new ServerInfo()
                .setAddress(server_ip)
                .setPort(server_port));
        mManagerInfo.addCard(new ServerInfo()
                .setAddress(server_ip2)
                .setPort(server_port2));
    }


    /**
     * 设置句柄
     *
     * @param _handle
     */
    public JBPOSCardReader(Handler _handle, Context _content) {
        this._handle = _handle;
        this._context = _content;

        // Falls back to a new ReaderRequest when the manager has no config, so mManagerInfo is
        // non-null after construction.
        mManagerInfo = ReaderManager.getInstance().getConfig();
        if (mManagerInfo == null) {
            mManagerInfo = new ReaderRequest();
        }

        // Runs after _handle and _context are set; it probes the hardware and sets isJBPOS and the
        // printer fields.
        initReader();
    }

    private void initErrorMap() {
        errorMap = DeviceInfo.buildErrorMessages();
    }

    private void initReader() {
        // Created before any hardware call, so getFailCode and the nfcReader check in openReader
        // work even when probing fails.
        nfcReader = new NfcReader();
        initErrorMap();

        try {
            // An Exception from these SDK calls is ignored and leaves isJBPOS true; only an Error,
            // such as a class that cannot load, reaches the Throwable branch and marks the device
            // unsupported.
            PosAccessoryManager.getDefault().setRFRegister(0x3e, 0x27, 0);
            int count = PosPrinter.getNumberOfPrinters();
            // The printer methods depend on mPrinter, which is set only here and only when at
            // least one printer is reported.
            if (count > 0) {
                mPrinter = PosPrinter.open();
                mPrinter.setOnEventListener(mPrintListener);
                param = mPrinter.getParameters();
            }
        } catch (Exception e) {
        } catch (Throwable ex) {
            SrLogger.debugLocated(TAG, "no shengben_pos");
            isJBPOS =false;
        }
    }

    //--------------------- API start ---------------------------------

    /**
     * (0/1)打开设备
     *
     * @param cardCallback
     * @return
     */
    public boolean openReader(NfcAdapter.ReaderCallback cardCallback) {
        try {
            // Returns at once when the probe in initReader has already marked the device
            // unsupported.
            if (!isJBPOS){
                return false;
            }
            mPosCardManager = PosCardManager.getDefault();
            if (mPosCardManager == null) {
                return false;
            }
            // Closes any earlier session and unregisters mListener, so repeated openReader calls
            // do not register the listener twice.
            closeReader();
            int res = mPosCardManager.open(7, null);
            // A non-zero result from open is a failure; no callback is stored and no detection
            // starts.
            if (res != 0) {
                return false;
            }
            if (this.nfcReader != null) {
                nfcCallBack = cardCallback;
            }

            //注册卡域监听
            mPosCardManager.registerListener(mListener);
            //寻卡
            int timeoutMsLocal = timeoutMs == 0 ? 60000 : timeoutMs;
            // For example, openReaderWithTime(5000, cb) detects for 5000 ms, while a plain
            // openReader call detects for 60000 ms.
            Bundle mBundle = new Bundle();
            mBundle.putInt("picccard-mode", 1);
            // default to 60s when no timeout was set
            mPosCardManager.detectCard(mBundle, timeoutMsLocal);
            // Resetting here makes a custom timeout apply to this one detection only.
            timeoutMs = 0;
        }catch (ExceptionInInitializerError e){
            // A failed static initialiser in the SDK marks the device unsupported, so later calls
            // return false early.
            SrLogger.debugLocated(TAG,"not shengben_pos");
            isJBPOS = false;
            return false;
        } catch (NoClassDefFoundError ex) {
            SrLogger.debugLocated(TAG, "no shengben_pos");
            isJBPOS = false;
            return false;
        } catch (Exception e) {
            // Other exceptions return false but leave isJBPOS set, so a later call tries again.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * (0/1)带寻卡时间打开设备
     *
     * @param timeoutMs
     * @param cardCallback
     * @return
     */
    public boolean openReaderWithTime(int timeoutMs, NfcAdapter.ReaderCallback cardCallback) {
        // Stored only for the coming openReader call, which reads it and resets it to 0.
        this.timeoutMs = timeoutMs;
        return openReader(cardCallback);
    }

    /**
     * (0/1)关闭设备句柄
     */
    public void closeReader() {
        // Unlike closedReader, this also unregisters mListener; it does nothing if openReader
        // never obtained a manager.
        if (mPosCardManager != null) {
            mPosCardManager.unregisterListener(mListener);
            mPosCardManager.close();
        }
    }

    /**
     * (0/1)关闭设备
     */
    public void closedReader() {
        try {
            // Closes the session but leaves mListener registered. Any exception is swallowed,
            // including the one raised when no manager exists; the card helpers call this in
            // finally blocks.
            mPosCardManager.close();
        } catch (Exception e) {
        }
    }

    /**
     * (0/1)获取错误码
     *
     * @return
     */
    public int getFailCode() {
        // Comes from nfcReader, not from mErrorCode as set by handlerError.
        return nfcReader.getFailCode();
    }

    /**
     * 处理错误的返回
     *
     * @param errorCode
     */
    @Override
    public void handlerError(int errorCode) {
        try {
            // Stored first so a waiting readCardSync can report it as resCode.
            mErrorCode = errorCode;
            String msg = errorMap.get(errorCode);
            if (msg == null) {
                msg = errorMap.get(errorCode);
            }

            // The code goes into what, arg1 and arg2, and the mapped text goes into obj; the
            // finally block closes the reader even if sending fails.
            _handle.obtainMessage(errorCode, errorCode, errorCode, msg).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭设备
            closeReader();
        }
    }

    public void handlerMessage(int requestCode, Object msg) {
        // Same message layout as handlerError, but it neither records the code nor closes the
        // reader.
        _handle.obtainMessage(requestCode, requestCode, requestCode, msg).sendToTarget();
    }

    @Override
    public void readIDSuccess(IdentityCardZ info) {

        // Stored before notifyAll, so readCardSync sees the data when it wakes; the Handler gets
        // it with what 0.
        this.info = info;
        _handle.obtainMessage(0, 0, 0, info).sendToTarget();
        synchronized (mKey) {
            mKey.notifyAll();
        }

        closeReader();
    }

    //读取身份证信息
    public void readCardWithIntent() {

        // IdCardReader2 gets this object as both channel and callback, so its outcome comes back
        // through readIDSuccess or handlerError.
        final IdCardReader2 idCardReader = new IdCardReader2(this);
        idCardReader.startReading();
    }

    @Override
    public Context getmContext() {
        return _context;
    }


    @Override
    public ReaderRequest getManagerInfo() {
        return mManagerInfo;
    }

    @Override
    public void cardPowerOff() {
        // Needs mPosCardManager from openReader; without it this throws NullPointerException.
        Bundle mBundle = new Bundle();
        mBundle.putString("picccard-mode", "h");
        mPosCardManager.removeCard(mBundle);
    }

    @Override
    public boolean cardPowerOn() {
        // Called before each card command; 0 from resetCard means success. Callers wrap it in try,
        // so a missing manager becomes their failure code.
        int res = mPosCardManager.resetCard();
        return res == 0;
    }

    @Override
    public byte[] transmitCard(byte[] sendAPDU) {
        // Joins the two receive buffers, recv0 first. For example, 10 bytes in recv0 and 2 in
        // recv1 give a 12-byte array with recv1 starting at index 10. With no manager the result
        // is null.
        byte[] result = null;
        try {
            if (mPosCardManager != null) {
                PosByteArray recv0 = new PosByteArray();
                PosByteArray recv1 = new PosByteArray();
                mPosCardManager.transmitApduToCard(sendAPDU, sendAPDU.length, recv0, recv1);
                if (null != recv0.buffer) {
                    result = new byte[recv0.buffer.length + recv1.buffer.length];
                    System.arraycopy(recv0.buffer, 0, result, 0, recv0.buffer.length);
                    System.arraycopy(recv1.buffer, 0, result, recv0.buffer.length, recv1.buffer.length);
                } else {
                    // With no data part, only recv1 is returned, which may itself be null; the log
                    // call below is then skipped.
                    result = recv1.buffer;
                }
                if (result != null)
                    ConsoleLog.log(HexUtil2.bytesToSpacedHex(result, 0, 0, result.length));
            }

            return result;
        } catch (Exception e) {
            // Logs the failure and returns whatever result held when the exception happened.
            ConsoleLog.log(e.getMessage());
            if (result != null)
                ConsoleLog.log(HexUtil2.bytesToSpacedHex(result, 0, 0, result.length));
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Removes spaces before hex conversion, so "00 A4 04 00" is sent as the bytes of "00A40400".
     * The reply comes back as spaced hex, or "" when there is no reply.
     */
    public String transmitAPDUtoString(String apdu){
        SrLogger.debugLocated("transmitAPDU", "apdu:" + apdu);
        ConsoleLog.log("transmitAPDU apdu:" + apdu);
        byte[] rbytes = transmitCard(HexUtil2.hexStringToBytes(apdu.replaceAll(" ", "")));
        if (rbytes != null) {
            SrLogger.debugLocated("transmitAPDU", "result:" + HexUtil2.bytesToSpacedHex(rbytes, 0, 0, rbytes.length));
            ConsoleLog.log("transmitAPDU result:" + HexUtil2.bytesToSpacedHex(rbytes, 0, 0, rbytes.length));
            return HexUtil2.bytesToSpacedHex(rbytes, 0, 0, rbytes.length);
        } else {
            SrLogger.debugLocated("transmitAPDU", "result:" + "null");
            ConsoleLog.log("transmitAPDU result:" + "null");
            return "";
        }
    }

    public String transmitCardError(String param1,String param2, String param3){
        // Uses the same "||" separator that writeScaleCard splits on; for example ("a","12","b")
        // gives "a||12||b".
        String result = param1+"||"+param2 +"||"+param3 ;
        return result;
    }

    @Override
    public byte[] authId(byte[] sendAPDU) {
        byte[] result = null;
        try {
            // Uses the wrapper from the latest detection; any exception is reported as null.
            result = nfcReader.authId(jbPosNFC, sendAPDU);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (result == null)
            return null;
        return result;
    }

    @Override
    public byte[] readInfo(byte[] sendAPDU) {
        byte[] result = null;
        try {
            // Same pattern as authId: the latest detection wrapper, with null on exception.
            result = nfcReader.readInfo(jbPosNFC, sendAPDU);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (result == null)
            return null;
        return result;
    }

    @Override
    public byte[] openId() {
        byte[] result;
        try {
            // Same pattern as authId: the latest detection wrapper, with null on exception.
            result = nfcReader.openId(jbPosNFC);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (result == null)
            return null;
        return result;
    }

    //--------------------- API end ---------------------------------

    private PosCardManager.EventListener mListener = new PosCardManager.EventListener() {
        @Override
        public void onCardDetected(PosCardManager posCardManager, int i) {
            // Runs synchronously on the SDK's event call; the stored callback gets a null Tag, and
            // the callbacks in this class do not read it.
            SrLogger.debugLocated(TAG, "onCardDetected category=" + i);
            if (nfcCallBack != null) {
                // Rebuilt at each detection, so authId, readInfo and openId address the card just
                // found.
                jbPosNFC = new JBPosNFC(posCardManager);
                nfcCallBack.onTagDiscovered(null);
            }
            // The callback is cleared even when no callback was set. A
            // later detection without a new openReader call then does nothing.
            nfcCallBack = null;
        }

        @Override
        public void onError(PosCardManager posCardManager, int i, int i1) {
            // Detection errors are only logged; the caller's callback is not run and nfcCallBack
            // stays set.
            SrLogger.debugLocated(TAG, "onError what= " + i + ", extra= " + i1);
        }

        @Override
        public void onInfo(PosCardManager posCardManager, int what, int extra) {
            SrLogger.debugLocated(TAG, "onInfo what=" + what + ", extra= " + extra);
        }
    };

    /**
     * (07/08)写SIM卡
     *
     * @param imsi  input param:IMSI
     * @param phone input param:SMS server number
     */
    public void writeSimCard(final String imsi, final String phone) {
        // Opens the reader; once a card is detected, the IMSI is written first and then the SMS
        // server number.
        SrLogger.info("写入IMSI:" + imsi + ",smsNo:" + phone);
        openReader(new NfcAdapter.ReaderCallback() {
            @Override
            public void onTagDiscovered(Tag tag) {
                int result = writeIMSItoUnicom(imsi);
                // A failed IMSI write reports "-1" and stops, so the SMS write is skipped and the
                // listener gets exactly one callback.
                if (result != 1) {
                    ijbposCallback.callback("-1");
                    return;
                }
                // writeMSG returns an integer as text, so this parse succeeds. writeIMSItoUnicom
                // leaves the session open, and the writeMSG call closes it in its finally block.
                result = Integer.parseInt(writeMSG(phone));
                if (result != 1) {
                    ijbposCallback.callback("-1");
                    return;
                }
                ijbposCallback.callback("0");
            }
        });
    }

    public void readCardInfo() {
        final CardReader cardReader = new CardReader(this);
        openReader(new NfcAdapter.ReaderCallback() {
            @Override
            public void onTagDiscovered(Tag tag) {
                // This power-on result is not checked; readCardInfoTem powers on again, checks the
                // result and closes the session.
                cardPowerOn();

                ICCardInfo info = readCardInfoTem();
                ijbposCallback.callback(info.ICCID);
            }
        });
    }

    public void readCardAllInfo() {
        final CardReader cardReader = new CardReader(this);
        openReader(new NfcAdapter.ReaderCallback() {
            @Override
            public void onTagDiscovered(Tag tag) {
                cardPowerOn();

                ICCardInfo info = readCardInfoTem();
                // Sends "ICCID:CARDTYPE". For example, if both card reads return "-1", ICCID
                // becomes "" and CARDTYPE "1", giving ":1".
                ijbposCallback.callback(info.ICCID + ":" + info.CARDTYPE);
            }
        });
    }

    /**
     * (08/08)读卡
     *
     * @return IdentityCardZ
     */
    public IdentityCardZ readCardSync() {
        // Cleared first so a result left from an earlier read is not returned.
        info = null;
        readCardWithIntent();
        // This waits up to 30 s on mKey, or until readIDSuccess notifies it, or on interrupt.
        synchronized (mKey) {
            try {
                long wait = 30000;
                mKey.wait(wait);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // A missing avatar counts as a failed read. If no error code was recorded, the timeout
        // code -8 is used. A fresh empty object gets the same code.
        if (info == null || info.avatar == null) {
            if (info == null) {
                info = new IdentityCardZ();
            }
            if (mErrorCode == 0) {
                mErrorCode = -8; //超时没有读出二代证数据
            }
            // For example, with no callback within 30 s and no earlier error, the returned object
            // has resCode -8.
            info.resCode = mErrorCode;
            return info;
        }
        return info;
    }

    /**
     * (09)写卡
     *
     * @param imsi    input param:IMSI
     * @param phone   input param:SMS server number
     * @param Address
     * @param Status
     * @return 0 成功, -3 上电或执行失败, 否则返回错误码
     */
    private String writeScaleCard(String imsi, String phone, String Address, String Status) {
        try {
            boolean poweron = cardPowerOn();
            if (!poweron) {
                return "-3";
            }
            // A result of "0" is success. Any other text is split on "||" and its second part
            // returned, so "x||12||y" gives "12"; text without "||" throws inside the try and ends
            // as "-3".
            String rel = new CardReader(this).checkAuth(imsi, phone, Address, Status);
            SrLogger.debugLocated("DEBUG", "" + rel);
            if ("0".equals(rel)) {
                return "0";
            }
            String errcode = rel.split("\\|\\|")[1];
            return errcode;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every outcome, including the early "-3" return, so the session is always
            // closed after this helper.
            closedReader();
        }
        return "-3";
    }

    public void wtiteCard(final String imsi, final String phone, final String Address, final String Status) {
        openReader(new NfcAdapter.ReaderCallback() {
            @Override
            public void onTagDiscovered(Tag tag) {
                // The result of writeScaleCard goes to the callback unchanged.
                ijbposCallback.callback(writeScaleCard(imsi, phone, Address, Status));
            }
        });
    }


    /**
     * (10)写入MSG短消息
     *
     * @param phone   input param:SMS server number
     * @return -3 未走到接口中
     * 否则返回结果
     */
    private String writeMSG(String phone) {
        try {
            boolean poweron = cardPowerOn();
            if (!poweron) {
                return "-3";
            }
            // The integer from verifyChecksum is returned as decimal text, for example 1 becomes
            // "1".
            int rel = new CardReader(this).verifyChecksum(phone, null);
            return rel + "";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closedReader();
        }
        return "-3";
    }

    public void writeMsg(final String phone) {
        openReader(new NfcAdapter.ReaderCallback() {
            @Override
            public void onTagDiscovered(Tag tag) {
                // Sends writeMSG's text unchanged, so "-3" reaches the listener on power-on
                // failure or an exception.
                String result = writeMSG(phone);
                ijbposCallback.callback(result);
            }
        });
    }

    /**
     * (11)写入IMSI到联通卡里面
     *
     * @param imsi input param:IMSI
     * @return 上电失败时返回 ICCardInfo.RES_CARD_FAILED, 异常时返回 0, 否则返回写入结果
     */
    private int writeIMSItoUnicom(String imsi) {
        try {
            boolean poweron = cardPowerOn();
            if (!poweron) {
                // ICCardInfo.RES_CARD_FAILED must hold numeric text for this parse. This helper
                // does not close the session.
                return Integer.parseInt(ICCardInfo.RES_CARD_FAILED);
            }
            int rel = new CardReader(this).authenticateDefault(imsi);
            if (rel == 1) {
                return 1;
            }
            return rel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; 0 differs from 1, so writeSimCard reports it as "-1".
        return 0;
    }

    /**
     * (12)获取手机卡IMSI串号
     *
     * @return 上电失败时返回 ICCardInfo.RES_CARD_FAILED, 异常时返回 `-1`, 否则返回读取结果
     */
    private String queryImsi() {
        try {
            boolean poweron = cardPowerOn();
            if (!poweron) {
                return ICCardInfo.RES_CARD_FAILED;
            }
            // Returns getCardNo's text as it is; the finally block closes the session.
            String rel = new CardReader(this).getCardNo();
            return rel;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closedReader();
        }
        return "-1";
    }

    /**
     * (13)获取USIM卡IMSI串号
     *
     * @return 上电失败时返回 ICCardInfo.RES_CARD_FAILED, 异常时返回 `-1`, 否则返回读取结果
     */
    private String queryUsimNo() {
        try {
            boolean poweron = cardPowerOn();
            if (!poweron) {
                return ICCardInfo.RES_CARD_FAILED;
            }
            // Uses the same getSwappedData read as readICCID and readCardInfoTem.
            String rel = new CardReader(this).getSwappedData();
            return rel;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closedReader();
        }
        return "-1";
    }

    /**
     * (14/15)读取银行卡信息, 结果通过 IJBPOSBankCardCallback 返回
     */
    public void getICBankCardInfo() {
        // The outcome arrives only through pboc_callback, which forwards it to
        // ijbposBankCardCallback.
        Intent intent = new Intent();
        intent.putExtra("amount", 123);// 金额
        intent.putExtra("use_device", 0x07);
        try {
            // The start call is wrapped so a failing service only logs, and the caller gets no
            // callback.
            ServiceManager.getInstence().getPboc().startTransfer(258, intent, pboc_callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBankCardCallback(IJBPOSBankCardCallback bankCardCallback){
        // Must be set before getICBankCardInfo, because the PBOC listener calls it without a null
        // check.
        ijbposBankCardCallback = bankCardCallback;
    }

    /**
     * Three events report a PAN: card category 0x102, track data and card confirmation. Each of
     * these reports once and then stops the transfer; onError stops it without reporting, and the
     * other events do nothing.
     */
    private TransactionListener pboc_callback = new TransactionListener() {
        @Override
        public void onTransferSuccess(Intent intent) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onFindingCard(int i, Intent intent) {
            SrLogger.debugLocated(TAG, "onFindingCard:cardType = " + i);
            // Only category 0x102 reports data; 0x104 is logged, and any other category is
            // ignored.
            switch (i){
                case 0x102:
                    CardPanIntent cardPanIntent = new CardPanIntent(intent);
                    // ijbposBankCardCallback must be set before getICBankCardInfo. A null
                    // callback would make this throw.
                    ijbposBankCardCallback.getInfo("PAN:" + cardPanIntent.getPan() + ",TRACK:" + cardPanIntent.getExpiredDate());
                    SrLogger.debugLocated(TAG,"card info read");
                    try {
                        ServiceManager.getInstence().getPboc().stopTransfer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0x104:
                    SrLogger.debugLocated(TAG,"非接方式读卡");
                    break;
            }
        }

        @Override
        public void onPromptMessage(String s, String s1) {
        }

        @Override
        public void onRequestOnline(Intent intent) {

        }

        @Override
        public void onTrackDataRead(int i, Intent intent) {
            TrackPanIntent trackPanIntent = new TrackPanIntent(intent);
            // Here the TRACK label carries track 2, while the 0x102 and onConfirmCardInfo paths
            // put the expiry date under it.
            ijbposBankCardCallback.getInfo("PAN:" + trackPanIntent.getPan() + ",TRACK:" + trackPanIntent.getTrack2());
            SrLogger.debugLocated(TAG,"track data read");
            try {
                ServiceManager.getInstence().getPboc().stopTransfer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTransferFailed(Intent intent) {

        }

        @Override
        public void onSelectApplication(List list) {
            try {
                // Chooses index 1 without looking at the offered list.
                ServiceManager.getInstence().getPboc().selectApplication(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConfirmCardInfo(Intent intent) {
            CardInfoIntent cardInfoIntent = new CardInfoIntent(intent);
            // After reporting, the transfer is stopped so no further card events arrive.
            ijbposBankCardCallback.getInfo("PAN:" + cardInfoIntent.getPan() + ",TRACK:" + cardInfoIntent.getExpiredDate());
            SrLogger.debugLocated(TAG,"card info read");
            try {
                ServiceManager.getInstence().getPboc().stopTransfer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Intent intent) {
            try {
                // Errors end the transfer without calling the bank-card callback.
                ServiceManager.getInstence().getPboc().stopTransfer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRequestInputPin(boolean flag, int i) {
        }

    };

    public void readICCID() {
        // Sends "-2" when power-on fails, otherwise the getSwappedData text. This path does not
        // close the session.
        final CardReader cardReader = new CardReader(this);
        openReader(new NfcAdapter.ReaderCallback() {
            @Override
            public void onTagDiscovered(Tag tag) {
                String result;
                if (cardPowerOn()) {
                    result = cardReader.getSwappedData();
                } else {
                    result = "-2";
                }
                ijbposCallback.callback(result);
            }
        });
    }

    /**
     * (16)获取SDK版本
     *
     * @return
     */
    public String getSoftVersion() {
        // Read from the shared config, so the value follows whatever ReaderManager provided.
        String bankVerion = mManagerInfo.getSdkVersion();
        return bankVerion;
    }
    /**
     * 获取API版本
     *
     */
    public String getAPIVersion(){
        String APIVersion = mManagerInfo.getProtocolVersion();
        return APIVersion;
    }

    /**
     * (17)获取Android的设备DeivceID
     *
     * @return
     */
    public String getDeviceId() {
        // Comes from DeviceInfo using the context given at construction.
        return DeviceInfo.getDeviceId(_context);
    }

    /**
     * Power-on failure returns RES_CARD_FAILED with the other fields untouched; the finally block
     * closes the session on every path.
     */
    private ICCardInfo readCardInfoTem() {
        final ICCardInfo iccardInfo = new ICCardInfo();
        try {
            boolean poweron = cardPowerOn();
            if (!poweron) {
                iccardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
                return iccardInfo;
            }
            CardReader cardReader = new CardReader(this);
            String cardNo = cardReader.getCardNo();
            String iccid = cardReader.getSwappedData();
            // CARDTYPE is "1" when getCardNo returns "-1", and "0" otherwise.
            iccardInfo.CARDTYPE = "-1".equalsIgnoreCase(cardNo) ? "1" : "0";
            // A "-1" ICCID becomes "" with a failure code, so callers never receive "-1" as an
            // ICCID.
            if ("-1".equalsIgnoreCase(iccid)) {
                iccardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
                iccardInfo.ICCID = "";
            } else {
                iccardInfo.retCode = ICCardInfo.RES_CARD_SUCCESS;
                iccardInfo.ICCID = iccid;
            }
        } catch (Exception e) {
            e.printStackTrace();
            iccardInfo.retCode = ICCardInfo.RES_CARD_FAILED;
        } finally {
            closedReader();
        }
        return iccardInfo;
    }

//--------------------------------------打印机-----------------------------------------------
    private PosPrinter mPrinter;
    /**
     * Printer settings shared by every setter; initReader fetches them, or the first setter
     * fetches them if they are still null.
     */
    private PosPrinter.Parameters param = null;
    /**
     * Printer events are only logged; codes 1 and 2 are both logged as no paper.
     */
    private PosPrinter.EventListener mPrintListener = new PosPrinter.EventListener() {
        @Override
        public void onError(PosPrinter posPrinter, int what, int extra) {
            if (what == 1 || what == 2) {
                Log.e(TAG, "PRINTER_ERROR: PRINTER_ERROR_NO_PAPER");
            } else {
                Log.e(TAG, "PRINTER_ERROR: " + what);
            }
        }

        @Override
        public void onCursorChanged(PosPrinter posPrinter, int posx, int posy, int lastposx, int lastposy) {
            SrLogger.debugLocated(TAG, "onCursorChanged: x= " + posx + ", y= , lastX= , lastY=" + lastposy);
        }

        @Override
        public void onInfo(PosPrinter posPrinter, int what, int extra) {
            Log.i(TAG, "onInfo: what= " + what + ", extra= " + extra);
        }
    };

    /**
     * 定义居左
     */
    public static final int ALIGH_LEFT = 0x0000;
    /**
     * 定义居中
     */
    public static final int ALIGH_CENTER = 0x0001;
    /**
     * 定义居右
     */
    public static final int ALIGH_RIGHT = 0x0002;

    /**
     * (18)设置对齐方式
     *
     * @param align
     */
    public void printAlign(int align) {
        // Each setter changes the shared param, which deviceTurnOn pushes to the printer on the
        // next print, so settings made before that print are all kept.
        if (param == null)
            param = mPrinter.getParameters();
        param.setPrintAlign(align);
    }

    /**
     * 无效果
     */
    public static final int EFFECT_NONE = 0x0000;
    /**
     * 整行加粗
     */
    public static final int EFFECT_BOLD = 0x0001;
    /**
     * 整行斜体
     */
    public static final int EFFECT_LEAN = 0x0002;
    /**
     * 整行加粗并斜体
     */
    public static final int EFFECT_BOLD_LEAN = 0x0003;

    /**
     * (19)设置字体效果
     *
     * @param fontFlags
     */
    public void fontEffet(int fontFlags) {
        if (param == null)
            param = mPrinter.getParameters();
        param.setFontEffet(fontFlags);
    }

    /**
     * (20)设置字间距
     *
     * @param charSpac
     */
    public void charSpace(int charSpac) {
        if (param == null)
            param = mPrinter.getParameters();
        param.setCharSpace(charSpac);
    }

    /**
     * (21)设置行间距
     *
     * @param lineSpac 行间距大小
     */
    public void printLineSpac(int lineSpac) {
        if (param == null)
            param = mPrinter.getParameters();
        param.setLineSpace(lineSpac);
    }

    /**
     * (22)设置字体标志
     *
     * @param fontFlags
     */
    public void fontFlags(int fontFlags) {
        if (param == null)
            param = mPrinter.getParameters();
        param.setFontFlags(fontFlags);
    }

    /**
     * (23)打印机走纸
     *
     * @param start
     */
    public void printStep(int start) {
        if (param == null)
            param = mPrinter.getParameters();
        // Each newline is a separate print job through printText; for example, 3 sends three jobs,
        // and 0 or less prints nothing.
        for (int i = 0; i < start; i++)
            printText("\n", null);
    }

    /**
     * (24)设置字体大小
     *
     * @param size
     */
    public void fontSize(int size) {
        if (param == null)
            param = mPrinter.getParameters();
        param.setFontSize(size);
    }

    /**
     * (25)设置打印温度
     */
    public void printHeatPoint(int Heat) {
        if (param == null)
            param = mPrinter.getParameters();
        param.setPrintHeatPoint(Heat);
    }

    /**
     * (26)设置打印灰度
     */
    public void printGray(int grayplv) {
        if (param == null)
            param = mPrinter.getParameters();
        param.setPrintGray(grayplv);
    }

    /**
     * (27)设置字体
     *
     * @param name
     */
    public void fontName(String name) {
        if (param == null)
            param = mPrinter.getParameters();
        param.setFontName(name);
    }

    /**
     * (28)设置黑标检测
     */
    public void detectBlackMark(int limit, int offset) {
        if (param == null)
            param = mPrinter.getParameters();
        param.setDetectBlackMark(limit, offset);
    }

    /**
     * (29)设置按键字间隙时间间隔
     */
    public void printStepByKeyStroke(int offset) {
        if (param == null)
            param = mPrinter.getParameters();
        param.setPrintStepByKeyStroke(offset);
    }

    /**
     * (30)打印文字或图片
     * @param strInfo
     * @param isbmp
     */
    public void printText(String strInfo, String isbmp) {
        try {
            // Exceptions stop here, so a failed print does not reach the caller.
            deviceTurnOn(strInfo,isbmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    private void deviceTurnOff() {
        // After release, mPrinter is null, so later print or setter calls would fail with the
        // exception caught or thrown by those methods.
        if (mPrinter != null) {
            mPrinter.setOnEventListener(null);
            mPrinter.release();
            mPrinter = null;
        }
    }

    private void deviceTurnOn(String strInfo, String bmPdata) {
        try {
            //设置打印参数
            mPrinter.setParameters(param);
            // Cleared first so content from the previous job is not printed again; text is then
            // added before the image.
            mPrinter.cleanCache();
            // Null or empty text is skipped; if both inputs are empty, print runs on an empty
            // cache.
            if (strInfo != null && !strInfo.equals("")) {
                mPrinter.addTextToCurCache(strInfo);
            }

            if (bmPdata != null && !bmPdata.equals("")) {
                mPrinter.addBmpToCurCache(bmPdata);
            }
            // 开始打印
            mPrinter.print();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setJBPOScallbackListener(IJBPOSCallback listener){
        // The SIM and ICCID callbacks call this without a null check, so it must be set before a
        // card is detected.
        ijbposCallback = listener;
    }
}
