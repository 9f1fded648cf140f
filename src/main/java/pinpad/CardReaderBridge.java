/*
 * Exposes the device's card reader to a WebView page through @JavascriptInterface methods that
 * wrap PosCardManager and PosAccessoryManager. The constructor reads the two RF register values
 * from the accessory manager. The synchronous detect methods other than isCardInster write those
 * values back with setRFRegister after detectCard returns, and eventListener writes them back when
 * a callback detection ends. Synchronous detect methods return detectCard's result directly, while
 * the timeout/callback overloads register the shared eventListener, store the caller's
 * CardDetectCallback in the callback field and let the listener report the outcome.
 * Open...AndDetect methods without NotCloseOtherCard in their name first call removeCard, and
 * select and open methods record the active card kind in cardType, which the transmit methods only
 * log. Memory-card 4442 operations build tag-length-value commands with BcdUtil.packTlv and send
 * them through MemoryCardTransmitCmd.
 */
package pinpad;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.card.PosCardInfo;
import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;

import crypto.BcdUtil;
import crypto.ByteUtil;
import bridge.BaseBridge;
import i18n.Messages;
import logging.Logger;
import transaction.TrackData;
import callback.ApduCallback;
import callback.CardDetectCallback;
import callback.Iso15693Callback;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class CardReaderBridge extends BaseBridge {
    /**
     * Card kind recorded by the latest successful select or detect call, such as "cpu", "psam1" or
     * "M1mag". In this class only the transmit methods read it, and only for their log lines, so
     * it does not decide where an APDU is sent.
     */
    public String cardType = "";

    // 默认 RF 寄存器 A
    public int rfRegisterA = 0xF8;
    // 默认 RF 寄存器 B
    public int rfRegisterB = 0xF8;

    // 存储卡存储区数据操作指令标签
    public final int memSelectTag = 0x10;
    /**
     * Tag for the one-byte operation code in every 4442 command built here: 0x04 in
     * VerifyMemory4442, 0x02 in readMemory4442, 0x05 in updateMemory4442, 0x03 in writeMemory4442
     * and 0x06 in pacMemory4442.
     */
    public final int memPsamTag = 0x11;
    /**
     * Tag for the one-byte card area, sent only by the read and write commands.
     */
    public final int memAreaTag = 0x12;

    /**
     * Tag for the start offset, sent by read and write as a single byte, so offsets above 255 are
     * truncated.
     */
    public final int memOffsetTag = 0x15;
    /**
     * Tag for the read length, used only by readMemory4442.
     */
    public final int memLengthTag = 0x16;
    /**
     * Tag for the payload: the password bytes in verify and update, and the data to store in
     * write.
     */
    public final int memDataTag = 0x17;

    /**
     * Reader type passed to open by both openM1_MagAndDetect overloads, together with
     * magcard-fetch-data-type 1.
     */
    public final int magFetchType = 0x06;

    /**
     * Reader type passed to open by openAllAndDetect. It holds the same value, 7, as iso15693Type.
     */
    public final int allCardType = 0x07;

    /**
     * Slot numbers handed to switchCard by the select methods and to the icccard-slot key of open.
     * magType and piccType are also passed to switchCard, and piccType is the open type that
     * isCardInster uses.
     */
    public final int cpuSlot = 0;
    public final int psam1Slot = 1;
    public final int psam2Slot = 2;
    public final int piccType = 3;
    public final int magType = 4;
    public final int memoryCardType = 5;
    public final int magOpenType = 6;
    /**
     * Open type for openVicc.
     */
    public final int iso15693Type = 7;
    /**
     * Open type for openMemoryAndDetect.
     */
    public final int memoryOpenType = 8;

    public final int m1KeyType = 9;

    /**
     * Obtained once per bridge from getDefault. Every card operation in this class goes through
     * this instance.
     */
    public PosCardManager cardManager = PosCardManager.getDefault();
    /**
     * Used only for the RF register read in the constructor and the two writes in setRFRegister.
     */
    public PosAccessoryManager accessoryManager = PosAccessoryManager.getDefault();
    /**
     * Target that eventListener reports to. Each callback-style detect method overwrites it before
     * calling detectCard, so a newer detection replaces the callback of an older one that is still
     * pending.
     */
    public CardDetectCallback callback = null;
    /**
     * Written only by isCardInster, from its detectCard result.
     */
    public boolean cardPresent = false;
    public CountDownLatch countDownLatch = null;
    //选择连接方式
    public int openType = 3;

    /**
     * Starts with 0xF8 for both registers and replaces them with the device's current values when
     * getRFRegister returns 0 with a buffer. Any exception during the read or the parse is caught
     * and logged, and the fields keep whatever values they held at that point.
     */
    public CardReaderBridge(Context context) {
        this.androidContext = context;

        try {
            PosByteArray posByteArray = new PosByteArray();
            int ret = accessoryManager.getRFRegister(null, posByteArray);
            Logger.debug(getClass(), "ret = " + ret);
            Logger.debug(getClass(), "genRsp = " + ByteUtil.toHexString(posByteArray.buffer, posByteArray.len));
            // The response is parsed as a list of TLV objects whose values are themselves TLV
            // lists. Only inner tags 0x3D and 0x3E are used, the same tags setRFRegister writes,
            // so values read here can be written back unchanged later.
            if (ret == 0 && posByteArray.buffer != null) {
                PosTlv post = new PosTlv(posByteArray.buffer);
                while (post.isValidObject()) {
                    PosTlv post1 = new PosTlv(post.getData());
                    while (post1.isValidObject()) {
                        int tag = post1.getTag();
                        if (tag == 0x3D || tag == 0x3E) {
                            byte[] val = post1.getData();
                            if (tag == 0x3D) {
                                // The value is scanned as two-byte pairs. A pair whose first byte
                                // is 0x27 sets the register from its second byte, so bytes 10 05
                                // 27 C0 give rfRegisterA 0xC0, and if several pairs start with
                                // 0x27 the last one wins. Tag 0x3E is scanned the same way for
                                // register B.
                                for (int i = 0; i < val.length; i += 2) {
                                    if ((val[i] & 0xFF) == 0x27) {
                                        rfRegisterA = val[i + 1] & 0xFF;
                                        Logger.debug(getClass(), "DefaultRfRegisterA " + rfRegisterA);
                                    }
                                }
                            } else if (tag == 0x3E) {
                                for (int i = 0; i < val.length; i += 2) {
                                    if ((val[i] & 0xFF) == 0x27) {
                                        rfRegisterB = val[i + 1] & 0xFF;
                                        Logger.debug(getClass(), "DefaultRfRegisterB " + rfRegisterB);
                                    }
                                }
                            }
                        }
                        // nextObject advances each parser, and each loop ends when isValidObject
                        // reports no further object.
                        post1.nextObject();
                    }
                    post.nextObject();
                }
            }
        } catch (Exception e) {
            Logger.debug(getClass(), "RF寄存器获取异常，使用默认值");
        }
    }

    /**
     * Shared by all callback-style detect methods. Its a and b overrides each restore the stored
     * RF registers, unregister the listener and then report to callback, while c only logs.
     * Because a and b read the callback field, the detect methods set it before calling
     * detectCard.
     */
    public PosCardManager.EventListener eventListener = new PosCardManager.EventListener() {
        @Override
        public void a(PosCardManager posCardManager, int i) {
            // Restoring here matters for openIDCardAndDetect(timeout, ...), which zeroes both
            // registers before detecting and leaves the restore to this listener.
            setRFRegister(rfRegisterA, rfRegisterB);   //修改寄存器
            Logger.info(getClass(), "onCardDetected =  " + i);
            cardManager.unregisterListener(eventListener);
            Logger.info(getClass(), "返回寻卡结果");
            callback.onSuccess(i);
        }

        @Override
        public void b(PosCardManager posCardManager, int i, int i1) {
            setRFRegister(rfRegisterA, rfRegisterB);   //修改寄存器
            Logger.info(getClass(), "onError =  " + i + " " + i1);
            cardManager.unregisterListener(eventListener);
            // A first int of 1 is reported with the timeout message, and any other value gets the
            // general error message. In both cases the raw value is passed on as the error code.
            if (i == 1) {
                callback.onError(i, Messages.getInstance().select("寻卡超时", "Find card timeout"));
            } else {
                callback.onError(i, Messages.getInstance().select("寻卡出错", "Find card error"));
            }
        }

        @Override
        public void c(PosCardManager posCardManager, int i, int i1) {
            Logger.info(getClass(), "onInfo =  " + i + " " + i1);
        }
    };

    /**
     * Sends a fixed command through SidCardTransmitCmd. Returns the response buffer when the
     * result is 0, and null for any other result.
     */
    @JavascriptInterface
    private PosByteArray setApduTime() {
        Logger.info(getClass(), "setApduTime:");

        PosByteArray posByteArray = new PosByteArray();
        byte[] cmdbuf = new byte[5];
        int i = 0;

        cmdbuf[i++] = 0x67;
        cmdbuf[i++] = 0x03;
        cmdbuf[i++] = 0x1F;
        cmdbuf[i++] = (byte) 0xFE;

        Logger.info(getClass(), ">>>>  cmd " + ByteUtil.toHexString(cmdbuf, 5));

        int ret = cardManager.SidCardTransmitCmd(cmdbuf, posByteArray);

        Logger.info(getClass(), "SidCardTransmitCmd = " + ret);

        if (ret == 0) {
            return posByteArray;
        } else {
            return null;
        }

    }


    // 读取指定tag的EMV数据（GET DATA）
    public byte[] readEmvData(int tlv) {
        // The tag is split into P1 and P2 of a GET DATA command, so tlv 0x9F36 gives the bytes 80
        // CA 9F 36. The command goes out through the synchronous transmitApduToCard, which returns
        // null on a nonzero result.
        byte[] cmdbuf = {(byte) 0x80, (byte) 0xCA, (byte) (tlv >> 8), (byte) tlv};
        Logger.debug(getClass(), "[EmvGetData]:cmdbuf " + ByteUtil.toHexString(cmdbuf, 4));


        //使用APDU指令获取EMV参数
        TrackData trackData = transmitApduToCard(cmdbuf);
        if (trackData != null) {

            Logger.debug(getClass(), "[EmvGetData]:apduResult " + ByteUtil.toHexString(trackData.getTrack1().buffer, trackData.getTrack1().len));

            // The response in getTrack1() is read with its length in byte 2 and its value from
            // byte 3 on. The check rejects a null buffer, fewer than 3 bytes, or a length byte
            // larger than what remains after those 3 bytes in both len and the array. Example: len
            // 5 with bytes 9F 36 02 00 1A passes (2 ≤ 5 − 3) and returns 00 1A, while the same
            // bytes with byte 2 set to 03 return null.
            if (trackData.getTrack1().buffer == null || trackData.getTrack1().len < 3
                    || (trackData.getTrack1().buffer[2] & 0xFF) > Math.min(trackData.getTrack1().len, trackData.getTrack1().buffer.length) - 3) {
                return null;
            }
            byte[] apduResult = new byte[trackData.getTrack1().buffer[2] & 0xFF];
            System.arraycopy(trackData.getTrack1().buffer, 3, apduResult, 0, apduResult.length);

            return apduResult;


        } else {
            return null;
        }
    }


    /**
     * Synchronous APDU exchange with the card the manager currently has active. Returns a
     * TrackData built from the response and status word buffers when the result is 0, and null
     * otherwise. cmd must not be null, because its length is read for the call.
     */
    @JavascriptInterface
    public TrackData transmitApduToCard(byte[] cmd) {
        PosByteArray rspData = new PosByteArray();
        PosByteArray sw = new PosByteArray();
        Logger.info(getClass(), ">>>>  apdu with " + cardType);
        int ret = cardManager.transmitApduToCard(cmd, cmd.length, rspData, sw);
        Logger.info(getClass(), "transmitApduToCard = " + ret);
        if (ret == 0) {
            TrackData trackData = new TrackData(rspData, sw);
            return trackData;
        } else {
            return null;
        }
    }


    /**
     * Same pattern over SidCardTransmitCmd: returns the single response buffer on 0 and null
     * otherwise. No separate status word is returned.
     */
    @JavascriptInterface
    public PosByteArray transmitApduToIdCard(byte[] cmd) {
        PosByteArray posByteArray = new PosByteArray();
        Logger.info(getClass(), ">>>>  apdu with " + cardType);
        int ret = cardManager.SidCardTransmitCmd(cmd, posByteArray);
        Logger.info(getClass(), "transmitApduToCard = " + ret);
        if (ret == 0) {
            return posByteArray;
        } else {
            return null;
        }
    }

    /**
     * Memory-card counterpart that takes a ready-made command. The 4442 methods below build their
     * own TLV commands for the same MemoryCardTransmitCmd call.
     */
    @JavascriptInterface
    public PosByteArray transmitApduToMemoryCard(byte[] cmd) {
        PosByteArray posByteArray = new PosByteArray();
        Logger.info(getClass(), ">>>>  apdu with " + cardType);
        int ret = cardManager.MemoryCardTransmitCmd(cmd, posByteArray);
        Logger.info(getClass(), "transmitApduToMemoryCard = " + ret);
        if (ret == 0) {
            return posByteArray;
        } else {
            return null;
        }
    }

    /**
     * Callback form of transmitApduToCard. The exchange runs on the calling thread, and before
     * returning the method calls either onResult with the response and status word bytes (result
     * 0) or onFailure.
     */
    @JavascriptInterface
    public void transmitApduToCard(byte[] cmd, ApduCallback apduCallback) {
        PosByteArray rspData = new PosByteArray();
        PosByteArray sw = new PosByteArray();
        Logger.info(getClass(), ">>>>  apdu with " + cardType);
        int ret = cardManager.transmitApduToCard(cmd, cmd.length, rspData, sw);
        Logger.info(getClass(), "transmitApduToCard = " + ret);
        if (ret == 0) {
            apduCallback.onResult(rspData, sw.buffer);
        } else {
            apduCallback.onFailure();
        }
    }

    /**
     * onResult receives null as the status word, because SidCardTransmitCmd fills only one buffer.
     */
    @JavascriptInterface
    public void transmitApduToIdCard(byte[] cmd, ApduCallback apduCallback) {
        PosByteArray rspData = new PosByteArray();
        Logger.info(getClass(), ">>>>  apdu with " + cardType);
        int ret = cardManager.SidCardTransmitCmd(cmd, rspData);
        Logger.info(getClass(), "transmitApduToCard = " + ret);
        if (ret == 0) {
            apduCallback.onResult(rspData, null);
        } else {
            apduCallback.onFailure();
        }
    }


    /**
     * As with the ID card form, onResult receives null as the status word.
     */
    @JavascriptInterface
    public void transmitApduToMemoryCard(byte[] cmd, ApduCallback apduCallback) {
        PosByteArray rspData = new PosByteArray();
        Logger.info(getClass(), ">>>>  apdu with " + cardType);
        int ret = cardManager.MemoryCardTransmitCmd(cmd, rspData);
        Logger.info(getClass(), "transmitApduToMemoryCard = " + ret);
        if (ret == 0) {
            apduCallback.onResult(rspData, null);
        } else {
            apduCallback.onFailure();
        }
    }


    /**
     * Unregisters eventListener, so a pending callback-style detection no longer reports anywhere,
     * then closes the manager and returns the result of close unchanged. Every open...AndDetect
     * method without NotCloseOtherCard in its name, and isCardInster, starts with this call.
     */
    @JavascriptInterface
    public int removeCard() {
        cardManager.unregisterListener(eventListener);
        return cardManager.close();
    }

    /**
     * Starts detection on whatever the manager already has open, with no removeCard and no open.
     * It uses picccard-mode 0 and timeout 0, then sets cardType to "cpu", reapplies the stored RF
     * registers and returns detectCard's result unchanged.
     */
    @JavascriptInterface
    public int openPiccAndDetectNotCloseOtherCard() {
        Logger.info(getClass(), "openPiccAndDetectNotCloseOtherCard");
        Bundle bundle = new Bundle();
        bundle.putInt("picccard-mode", 0);
        int ret = cardManager.detectCard(bundle, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + ret);
        cardType = "cpu";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return ret;
    }

    /**
     * Switches the active slot with an empty Bundle. cardType changes only when switchCard returns
     * 0, so a failed switch keeps the previous value and returns false.
     */
    @JavascriptInterface
    public boolean selectCpu() {
        Logger.info(getClass(), "selectCpu");
        Bundle bundle = new Bundle();
        int ret = cardManager.switchCard(cpuSlot, bundle);
        if (ret != 0) {
            return false;
        }
        cardType = "cpu";
        return true;
    }

    /**
     * Passes magType (4) as the switchCard slot and follows the same success rule as selectCpu.
     */
    @JavascriptInterface
    public boolean selectMag() {
        Logger.info(getClass(), "selectMag");
        Bundle bundle = new Bundle();
        int ret = cardManager.switchCard(magType, bundle);
        if (ret != 0) {
            return false;
        }
        cardType = "mag";
        return true;
    }

    /**
     * Fills out through SidCardGetSidInfo and returns its result unchanged.
     */
    @JavascriptInterface
    public int getIdCardInfo(PosByteArray out) {
        return cardManager.SidCardGetSidInfo(out);
    }

    /**
     * Records "cpupicc", a value that no other method in this class sets.
     */
    @JavascriptInterface
    public boolean selectPicc() {
        Logger.info(getClass(), "selectPicc");
        Bundle bundle = new Bundle();
        int ret = cardManager.switchCard(piccType, bundle);
        if (ret != 0) {
            return false;
        }
        cardType = "cpupicc";
        return true;
    }

    /**
     * Closes any session, opens piccType on cpuSlot and runs detectCard with timeout 0.
     * cardPresent becomes true only for a result of 1 or more, so both 0 and negative results
     * count as absent. This method neither registers the listener nor rewrites the RF registers.
     */
    @JavascriptInterface
    public boolean isCardInster() {
        Logger.info(getClass(), "isCardInster");
        removeCard();
        Bundle bundle = new Bundle();
        bundle.putInt("icccard-slot", cpuSlot);
        int open = cardManager.open(piccType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "cpu";
        if (detectCard >= 1) {
            cardPresent = true;
        } else {
            cardPresent = false;
        }
        return cardPresent;
    }

    /**
     * Switches to PSAM slot 1 and records "psam1" on success.
     */
    @JavascriptInterface
    public boolean selectPsam() {
        Logger.info(getClass(), "selectPsam");
        Bundle bundle = new Bundle();
        int ret = cardManager.switchCard(psam1Slot, bundle);
        if (ret != 0) {
            return false;
        }
        cardType = "psam1";
        return true;
    }

    /**
     * Switches to PSAM slot 2 and records "psam2" on success.
     */
    @JavascriptInterface
    public boolean selectPsam2() {
        Logger.info(getClass(), "selectPsam2");
        Bundle bundle = new Bundle();
        int ret = cardManager.switchCard(psam2Slot, bundle);
        if (ret != 0) {
            return false;
        }
        cardType = "psam2";
        return true;
    }

    /**
     * Same as selectPsam, but with icccard-baudrate 19 in the switch Bundle. The cardType string
     * "psam138400" differs only in the logs.
     */
    @JavascriptInterface
    public boolean selectPsamBy38400() {
        Logger.info(getClass(), "selectPsamBy38400");
        Bundle bundle = new Bundle();
        bundle.putInt("icccard-baudrate", 19);
        int ret = cardManager.switchCard(psam1Slot, bundle);
        if (ret != 0) {
            return false;
        }
        cardType = "psam138400";
        return true;
    }

    /**
     * PSAM slot 2 with icccard-baudrate 19, recorded as "psam238400".
     */
    @JavascriptInterface
    public boolean selectPsam2By38400() {
        Logger.info(getClass(), "selectPsam2By38400");
        Bundle bundle = new Bundle();
        bundle.putInt("icccard-baudrate", 19);
        int ret = cardManager.switchCard(psam2Slot, bundle);
        if (ret != 0) {
            return false;
        }
        cardType = "psam238400";
        return true;
    }


    /**
     * Like openPiccAndDetectNotCloseOtherCard, but with icccard-reset-after-detect 0 and no
     * picccard-mode key.
     */
    @JavascriptInterface
    public int openIccAndDetectNotCloseOtherCard() {
        Logger.info(getClass(), "openIccAndDetectNotCloseOtherCard");
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "cpu";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }


    /**
     * picccard-mode 109 is the value that every M1 detect path in this class passes. It is
     * combined here with the reset key, and cardType becomes "M1".
     */
    @JavascriptInterface
    public int openM1AndDetectNotCloseOtherCard() {
        Logger.info(getClass(), "openM1AndDetectNotCloseOtherCard");
        Bundle bundle2 = new Bundle();
        bundle2.putInt("picccard-mode", 109);
        bundle2.putInt("icccard-reset-after-detect", 0);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "M1";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;

    }

    /**
     * Same as openM1AndDetectNotCloseOtherCard without the reset key, and cardType becomes
     * "M1mag".
     */
    @JavascriptInterface
    public int openM1_MagAndDetectNotCloseOtherCard() {
        Logger.info(getClass(), "openM1_MagAndDetectNotCloseOtherCard");
        Bundle bundle2 = new Bundle();
        bundle2.putInt("picccard-mode", 109);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "M1mag";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }

    /**
     * Full restart: removeCard, open openType (3, the same value as piccType) on cpuSlot, then
     * detect with picccard-mode as the string "a,b,m" and timeout 0. Unlike the other synchronous
     * detect methods, it leaves cardType unchanged.
     */
    @JavascriptInterface
    public int openCPUAndDetect() {
        Logger.info(getClass(), "openCPUAndDetect2");
        removeCard();
        Bundle bundle = new Bundle();
        bundle.putInt("icccard-slot", cpuSlot);   //激活cpu卡
        int open = cardManager.open(openType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putString("picccard-mode", "a,b,m");
        int detectCard = cardManager.detectCard(bundle2, 0);
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器

        return detectCard;
    }

    /**
     * Zeroes both RF registers before open and detect, and restores the stored values only after
     * detectCard returns. Moving the restore earlier would make detection run with the stored
     * values instead of zero. It uses picccard-mode 1 and no slot key.
     */
    @JavascriptInterface
    public int openIDCardAndDetect() {
        Logger.info(getClass(), "openIDCardAndDetect");
        removeCard();
        setRFRegister(0x00, 0x00);            //修改寄存器
        Bundle bundle = new Bundle();
        int open = cardManager.open(openType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("picccard-mode", 1);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "cpu";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }


    /**
     * Opens PSAM slot 2 with openType, then detects with the reset key and picccard-mode 0. The
     * other synchronous PSAM methods have the same shape and differ only in slot, the
     * icccard-baudrate 19 key, whether removeCard and open run, and the cardType string.
     */
    @JavascriptInterface
    public int openPsam2AndDetect() {
        Logger.info(getClass(), "openPsam2AndDetect");
        removeCard();
        Bundle bundle = new Bundle();
        bundle.putInt("icccard-slot", psam2Slot);
        int open = cardManager.open(openType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam2";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }

    /**
     * The baudrate key goes into the open Bundle, not the detect Bundle.
     */
    @JavascriptInterface
    public int openPsam2AndDetectBy38400() {
        Logger.info(getClass(), "openPsam2AndDetectBy38400");
        removeCard();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("icccard-slot", psam2Slot);
        bundle1.putInt("icccard-baudrate", 19);
        int open = cardManager.open(openType, bundle1);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam238400";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }

    /**
     * NotCloseOtherCard form: there is no removeCard and no open, so no baudrate key is sent
     * either. Only the cardType string "psam238400" differs from
     * openPsam2AndDetectNotCloseOtherCard.
     */
    @JavascriptInterface
    public int openPsam2AndDetectBy38400NotCloseOtherCard() {
        Logger.info(getClass(), "openPsam2AndDetectBy38400NotCloseOtherCard");
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam238400";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }

    /**
     * Detects on the current session with the reset key and picccard-mode 0, and records "psam2".
     */
    @JavascriptInterface
    public int openPsam2AndDetectNotCloseOtherCard() {
        Logger.info(getClass(), "openPsam2AndDetectNotCloseOtherCard");
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam2";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }

    /**
     * Slot 1 version of openPsam2AndDetect, recorded as "psam1".
     */
    @JavascriptInterface
    public int openPsamAndDetect() {
        Logger.info(getClass(), "openPsamAndDetect");
        removeCard();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("icccard-slot", psam1Slot);
        int open = cardManager.open(openType, bundle1);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam1";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }

    /**
     * Slot 1 with icccard-baudrate 19 in the open Bundle, recorded as "psam138400".
     */
    @JavascriptInterface
    public int openPsamAndDetectBy38400() {
        Logger.info(getClass(), "openPsamAndDetectBy38400");
        removeCard();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("icccard-slot", psam1Slot);
        bundle1.putInt("icccard-baudrate", 19);
        int open = cardManager.open(openType, bundle1);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam138400";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }

    /**
     * No removeCard or open. It differs from openPsamAndDetectNotCloseOtherCard only in recording
     * "psam138400".
     */
    @JavascriptInterface
    public int openPsamAndDetectBy38400NotCloseOtherCard() {
        Logger.info(getClass(), "openPsamAndDetectBy38400NotCloseOtherCard");
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam138400";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }

    /**
     * Detects on the current session with the reset key and picccard-mode 0, and records "psam1".
     */
    @JavascriptInterface
    public int openPsamAndDetectNotCloseOtherCard() {
        Logger.info(getClass(), "openPsamAndDetectNotCloseOtherCard");
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam1";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }


    /**
     * open receives null instead of a Bundle here. The Bundle created above is used only for
     * detectCard, with picccard-mode 109.
     */
    @JavascriptInterface
    public int openM1AndDetect() {
        Logger.info(getClass(), "openM1AndDetect");
        removeCard();     //需要先移除cpu卡
        Bundle bundle = new Bundle();
        int open = cardManager.open(openType, null);
        Logger.info(getClass(), "open卡片监听 " + open);
        bundle.putInt("picccard-mode", 109);
        int detectCard = cardManager.detectCard(bundle, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "M1";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }

    /**
     * This method and the three M1 methods below it forward their arguments to the card manager
     * and return its result unchanged.
     */
    @JavascriptInterface
    public int M1CardOperateBlock(int operateType, int dadddr, int sadddr, int size) {
        return cardManager.M1CardOperateBlock(operateType, dadddr, sadddr, size);
    }

    @JavascriptInterface
    public int M1CardKeyAuth(int mode, int keyType, byte[] keyData, byte[] snr) {
        return cardManager.M1CardKeyAuth(mode, keyType, keyData, snr);
    }

    @JavascriptInterface
    public int M1CardReadBlock(int blockAddress, PosByteArray posByteArray) {
        return cardManager.M1CardReadBlock(blockAddress, posByteArray);
    }

    @JavascriptInterface
    public int M1CardWriteBlock(int blockAddress, byte[] blockData) {
        return cardManager.M1CardWriteBlock(blockAddress, blockData);
    }

    /**
     * Opens magFetchType (6) with magcard-fetch-data-type 1 instead of openType, then detects with
     * picccard-mode 109 and timeout 0.
     */
    @JavascriptInterface
    public int openM1_MagAndDetect() {
        Logger.info(getClass(), "openM1_MagAndDetect");
        removeCard();     //需要先移除cpu卡
        Bundle bundle = new Bundle();
        bundle.putInt("magcard-fetch-data-type", 1);
        int open = cardManager.open(magFetchType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("picccard-mode", 109);
        int detectCard = cardManager.detectCard(bundle2, 0);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "M1mag";
        setRFRegister(rfRegisterA, rfRegisterB);              //修改寄存器
        return detectCard;
    }

    // 存储卡密码校验
    @JavascriptInterface
    public boolean VerifyMemory4442(byte[] psw) throws Exception {

        // Builds three TLV elements in transBuf: select 0x07 under memSelectTag, operation 0x04
        // under memPsamTag, and the password under memDataTag. packTlv returns the offset just
        // past the element it wrote, and each call starts at the previous result, so the elements
        // sit back to back. Returns true only when MemoryCardTransmitCmd returns 0; the response
        // in apduData is not examined.
        Logger.info(getClass(), "VerifyMemory4442 :" + ByteUtil.toHexString(psw, psw.length));

        PosByteArray apduData = new PosByteArray();

        // Every 4442 command uses a 1024-byte scratch buffer, and only its first transOffset bytes
        // are sent.
        byte[] transBuf = new byte[1024];
        int transOffset = 0;


        byte[] select = {0x07};
        transOffset = BcdUtil.packTlv((short) memSelectTag, select, 0, transBuf, transOffset, select.length);

        byte[] psam = {0x04};
        transOffset = BcdUtil.packTlv((short) memPsamTag, psam, 0, transBuf, transOffset, psam.length);

        byte[] passwd = new byte[psw.length];
        System.arraycopy(psw, 0, passwd, 0, psw.length);
        transOffset = BcdUtil.packTlv((short) memDataTag, passwd, 0, transBuf, transOffset, passwd.length);

        Logger.info(getClass(), ">>>>  cmd " + ByteUtil.toHexString(transBuf, transOffset));

        // The command is cut to transOffset bytes, so the card manager receives only the encoded
        // elements and not the unused zero tail of transBuf.
        byte[] msgs = new byte[transOffset];
        System.arraycopy(transBuf, 0, msgs, 0, transOffset);
        int ret = cardManager.MemoryCardTransmitCmd(msgs, apduData);

        Logger.info(getClass(), "MemoryCardTransmitCmd = " + ret);

        if (ret == 0) {
            return true;
        }
        return false;

    }

    @JavascriptInterface
    public byte[] readMemory4442(int offset, int len, int cardarea) {
        // Sends select, operation 0x02, area, offset and length elements in that order. offset and
        // cardarea are cast to one byte each, so offset 300 is sent as 44 (300 & 0xFF). Returns
        // the raw response buffer when the send returns 0, and null otherwise.
        Logger.info(getClass(), "readMemory4442  readoffset:" + offset + " len:" + len + " area:" + cardarea);

        // Lengths of 256 and above are refused with null before anything is sent, which keeps len
        // within the single byte it is packed into.
        if (len >= 256) {
            Logger.info(getClass(), "readMemory4442出错，读取数据长度不能超过256字节");
            return null;

        }
        PosByteArray apduData = new PosByteArray();

        byte[] transBuf = new byte[1024];
        int transOffset = 0;

        byte[] select = {0x07};
        transOffset = BcdUtil.packTlv((short) memSelectTag, select, 0, transBuf, transOffset, select.length);
        // 读指令0x02
        byte[] oprTyope = {0x02};
        transOffset = BcdUtil.packTlv((short) memPsamTag, oprTyope, 0, transBuf, transOffset, oprTyope.length);

        byte[] area = new byte[]{(byte) (cardarea)};
        transOffset = BcdUtil.packTlv((short) memAreaTag, area, 0, transBuf, transOffset, area.length);

        byte[] offset2 = {(byte) offset};
        transOffset = BcdUtil.packTlv((short) memOffsetTag, offset2, 0, transBuf, transOffset, offset2.length);

        byte[] readlen = {(byte) len};
        transOffset = BcdUtil.packTlv((short) memLengthTag, readlen, 0, transBuf, transOffset, readlen.length);
        Logger.info(getClass(), ">>>>  cmd " + ByteUtil.toHexString(transBuf, transOffset));

        byte[] msgs = new byte[transOffset];
        System.arraycopy(transBuf, 0, msgs, 0, transOffset);
        int ret = cardManager.MemoryCardTransmitCmd(msgs, apduData);

        Logger.info(getClass(), "MemoryCardTransmitCmd = " + ret);

        return ret == 0 ? apduData.buffer : null;

    }

    @JavascriptInterface
    public boolean updateMemory4442(byte[] data) {
        // Same layout as VerifyMemory4442, but with operation 0x05 and data as the payload.
        // Returns whether MemoryCardTransmitCmd returned 0.
        Logger.info(getClass(), "updateMemory4442 :" + ByteUtil.toHexString(data, data.length));

        PosByteArray apduData = new PosByteArray();

        byte[] transBuf = new byte[1024];
        int transOffset = 0;

        byte[] select = {0x07};
        transOffset = BcdUtil.packTlv((short) memSelectTag, select, 0, transBuf, transOffset, select.length);
        //修改密码指令 0x05
        byte[] oprTyope = {0x05};
        transOffset = BcdUtil.packTlv((short) memPsamTag, oprTyope, 0, transBuf, transOffset, oprTyope.length);


        byte[] password = new byte[data.length];
        System.arraycopy(data, 0, password, 0, data.length);
        transOffset = BcdUtil.packTlv((short) memDataTag, password, 0, transBuf, transOffset, password.length);

        Logger.info(getClass(), ">>>>  cmd " + ByteUtil.toHexString(transBuf, transOffset));

        byte[] msgs = new byte[transOffset];
        System.arraycopy(transBuf, 0, msgs, 0, transOffset);
        int ret = cardManager.MemoryCardTransmitCmd(msgs, apduData);

        Logger.info(getClass(), "MemoryCardTransmitCmd = " + ret);

        return ret == 0;
    }


    @JavascriptInterface
    public boolean writeMemory4442(int offset, byte[] data, int cardarea) {
        // Elements go in the order select, operation 0x03, area, offset, data, and offset is
        // truncated to one byte as in readMemory4442.
        Logger.info(getClass(), "writeMemory4442  writeoffset:" + offset + " area:" + cardarea + " writedata:" + ByteUtil.toHexString(data, data.length));

        // Data of 256 bytes or more is refused with false before anything is sent.
        if (data.length >= 256) {
            Logger.info(getClass(), "readMemory4442出错，写数据长度不能超过256字节");
            return false;
        }
        PosByteArray apduData = new PosByteArray();

        byte[] transBuf = new byte[1024];
        int transOffset = 0;

        byte[] select = {0x07};
        transOffset = BcdUtil.packTlv((short) memSelectTag, select, 0, transBuf, transOffset, select.length);
        // 写指令 0x03
        byte[] oprTyope = new byte[]{(byte) 0x03};
        transOffset = BcdUtil.packTlv((short) memPsamTag, oprTyope, 0, transBuf, transOffset, oprTyope.length);

        // 存储卡区
        byte[] area = {(byte) cardarea};
        transOffset = BcdUtil.packTlv((short) memAreaTag, area, 0, transBuf, transOffset, area.length);

        byte[] offset2 = {(byte) offset};
        transOffset = BcdUtil.packTlv((short) memOffsetTag, offset2, 0, transBuf, transOffset, offset2.length);

        byte[] writeData = new byte[data.length];
        System.arraycopy(data, 0, writeData, 0, data.length);
        transOffset = BcdUtil.packTlv((short) memDataTag, writeData, 0, transBuf, transOffset, writeData.length);

        Logger.info(getClass(), ">>>>  cmd " + ByteUtil.toHexString(transBuf, transOffset));

        byte[] msgs = new byte[transOffset];
        System.arraycopy(transBuf, 0, msgs, 0, transOffset);
        int ret = cardManager.MemoryCardTransmitCmd(msgs, apduData);

        Logger.info(getClass(), "MemoryCardTransmitCmd = " + ret);

        return ret == 0;
    }

    @JavascriptInterface
    public int pacMemory4442() {
        // Sends only the select element and operation 0x06.
        Logger.info(getClass(), "pacMemory4442:");

        PosByteArray apduData = new PosByteArray();
        byte[] transBuf = new byte[1024];
        int transOffset = 0;


        byte[] select = {0x07};
        transOffset = BcdUtil.packTlv((short) memSelectTag, select, 0, transBuf, transOffset, select.length);

        byte[] oprType = {0x06};
        transOffset = BcdUtil.packTlv((short) memPsamTag, oprType, 0, transBuf, transOffset, oprType.length);

        Logger.info(getClass(), ">>>>  cmd " + ByteUtil.toHexString(transBuf, transOffset));

        byte[] msgs = new byte[transOffset];
        System.arraycopy(transBuf, 0, msgs, 0, transOffset);
        int ret = cardManager.MemoryCardTransmitCmd(msgs, apduData);

        Logger.info(getClass(), "MemoryCardTransmitCmd = " + ret);

        // When the send returns 0, the first response byte is widened to int with sign extension,
        // so 0x03 gives 3 and 0xFF gives -1. A nonzero send result also returns -1.
        return ret == 0 ? (int) apduData.buffer[0] : -1;
    }


    /**
     * Direct pass-through to the card manager. getCardInfoList, getParams, setParams and resetCard
     * below work the same way.
     */
    @JavascriptInterface
    public int getCardInfo(int type, PosCardInfo posCardInfo) {
        return cardManager.getCardInfo(type, posCardInfo);
    }

    @JavascriptInterface
    public int getCardInfoList(List<PosCardInfo> posCardInfoList) {
        return cardManager.getCardInfoList(posCardInfoList);
    }

    @JavascriptInterface
    public PosCardManager.Parameters getParams() {
        return cardManager.getParameters();
    }

    @JavascriptInterface
    public void setParams(PosCardManager.Parameters o) {
        cardManager.setParameters(o);
    }

    @JavascriptInterface
    public int resetCard() {
        return cardManager.resetCard();
    }

    /**
     * Sends cmd through ViccCardTransmitCmd with the caller's containerType, then calls onResult
     * with the response (result 0) or onFailure before returning. It performs no detection of its
     * own; openVicc is the method that opens iso15693Type and detects.
     */
    @JavascriptInterface
    public void DetectISO15963CardAndTransmit(int containerType, byte[] cmd, Iso15693Callback iso15693Callback) {
        PosByteArray posByteArray = new PosByteArray();
        int ret = cardManager.ViccCardTransmitCmd(containerType, cmd, posByteArray);
        Logger.info(getClass(), "DetectISO15963CardAndTransmit = " + ret);
        if (ret == 0) {
            iso15693Callback.onResult(posByteArray);
        } else {
            iso15693Callback.onFailure();
        }
    }


    /**
     * Sequence shared by the callback-style detect methods: removeCard, register eventListener,
     * store the callback, open, then detectCard with the caller's timeout. A zero result leaves
     * the listener registered so that a or b can report. Any other result unregisters it at once,
     * without calling the callback here.
     */
    @JavascriptInterface
    public void openAllAndDetect(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openCPUAndDetect");
        removeCard();
        // registerListener and the callback assignment come before detectCard. This way the
        // listener is in place, and has a callback to call, for any event raised once detection
        // starts.
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        // Opens allCardType (7) with an empty Bundle and detects with picccard-mode "a,b,m". The
        // first log line reads openCPUAndDetect.
        int open = cardManager.open(allCardType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putString("picccard-mode", "a,b,m");
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "cpu";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Same sequence with memoryOpenType (8) and no detect options, and cardType becomes "Memory".
     */
    @JavascriptInterface
    public void openMemoryAndDetect(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openMemoryAndDetect");
        removeCard();
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        int open = cardManager.open(memoryOpenType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "Memory";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Opens iso15693Type. cardType is set before detectCard here, while the other callback methods
     * set it afterwards.
     */
    @JavascriptInterface
    public void openVicc(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openVicc");
        removeCard();
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        int open = cardManager.open(iso15693Type, bundle);
        Logger.info(getClass(), "open VICC " + open);
        cardType = "Iso15693";
        Bundle bundle2 = new Bundle();
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Callback form of openCPUAndDetect. Unlike the synchronous form, it sets cardType to "cpu".
     * It does not write the RF registers itself; eventListener does so when the detection ends.
     */
    @JavascriptInterface
    public void openCPUAndDetect(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openCPUAndDetect");
        removeCard();
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        bundle.putInt("icccard-slot", cpuSlot);
        int open = cardManager.open(openType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putString("picccard-mode", "a,b,m");
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "cpu";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Keeps the current session, with no removeCard or open. The callback field is still replaced,
     * so an earlier detection that is still pending reports to this callback.
     */
    @JavascriptInterface
    public void openIccAndDetectNotCloseOtherCard(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openIccAndDetectNotCloseOtherCard");
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "cpu";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Zeroes both RF registers before open, and eventListener's a or b restores them. When
     * detectCard returns nonzero, the listener is unregistered here and the registers stay at 0
     * until another method writes them.
     */
    @JavascriptInterface
    public void openIDCardAndDetect(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openIDCardAndDetect");
        removeCard();
        setRFRegister(0x00, 0x00);            //修改寄存器
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        int open = cardManager.open(openType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("picccard-mode", 1);
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "cpu";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }

    }

    /**
     * The Bundle given to open is reused for detectCard after picccard-mode 109 is put into it.
     */
    @JavascriptInterface
    public void openM1AndDetect(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openM1AndDetect");
        removeCard();     //需要先移除cpu卡
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        int open = cardManager.open(openType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        bundle.putInt("picccard-mode", 109);
        int detectCard = cardManager.detectCard(bundle, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "M1";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Unlike the other NotCloseOtherCard forms, this one calls open with openType and an empty
     * Bundle, without removeCard first, and ignores open's result.
     */
    @JavascriptInterface
    public void openM1AndDetectNotCloseOtherCard(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openM1AndDetectNotCloseOtherCard");
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        cardManager.open(openType, bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("picccard-mode", 109);
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "M1";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Opens magFetchType with magcard-fetch-data-type 1, then detects with picccard-mode 109 and
     * the caller's timeout.
     */
    @JavascriptInterface
    public void openM1_MagAndDetect(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openM1_MagAndDetect");
        removeCard();     //需要先移除cpu卡
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        bundle.putInt("magcard-fetch-data-type", 1);
        int open = cardManager.open(magFetchType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("picccard-mode", 109);
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "M1mag";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Only detects, with picccard-mode 109, on the current session. There is no open call, so the
     * magFetchType setup of openM1_MagAndDetect is not repeated.
     */
    @JavascriptInterface
    public void openM1_MagAndDetectNotCloseOtherCard(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openM1_MagAndDetectNotCloseOtherCard");
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        bundle.putInt("picccard-mode", 109);
        int detectCard = cardManager.detectCard(bundle, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "M1mag";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Detects with picccard-mode 0 on the current session, and cardType becomes "cpu".
     */
    @JavascriptInterface
    public void openPiccAndDetectNotCloseOtherCard(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openPiccAndDetectNotCloseOtherCard");
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        bundle.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "cpu";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * PSAM slot 2 with the reset key and picccard-mode 0, following the openAllAndDetect sequence.
     * The other PSAM callback methods differ only in slot, the icccard-baudrate 19 key, whether
     * removeCard and open run, and the cardType string.
     */
    @JavascriptInterface
    public void openPsam2AndDetect(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openPsam2AndDetect");
        removeCard();
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        bundle.putInt("icccard-slot", psam2Slot);
        int open = cardManager.open(openType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam2";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * The baudrate key goes into the open Bundle, and cardType becomes "psam238400".
     */
    @JavascriptInterface
    public void openPsam2AndDetectBy38400(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openPsam2AndDetectBy38400");
        removeCard();
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        bundle.putInt("icccard-slot", psam2Slot);
        bundle.putInt("icccard-baudrate", 19);
        int open = cardManager.open(openType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam238400";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * No removeCard or open, so the baudrate is not sent. Only cardType "psam238400" differs from
     * openPsam2AndDetectNotCloseOtherCard.
     */
    @JavascriptInterface
    public void openPsam2AndDetectBy38400NotCloseOtherCard(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openPsam2AndDetectBy38400NotCloseOtherCard");
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam238400";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Detects on the current session with the reset key and picccard-mode 0, and records "psam2".
     */
    @JavascriptInterface
    public void openPsam2AndDetectNotCloseOtherCard(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openPsam2AndDetectNotCloseOtherCard");
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam2";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Slot 1 version of openPsam2AndDetect, recorded as "psam1".
     */
    @JavascriptInterface
    public void openPsamAndDetect(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openPsamAndDetect");
        removeCard();
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        bundle.putInt("icccard-slot", psam1Slot);
        int open = cardManager.open(openType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam1";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Slot 1 with icccard-baudrate 19 in the open Bundle, recorded as "psam138400".
     */
    @JavascriptInterface
    public void openPsamAndDetectBy38400(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openPsamAndDetectBy38400");
        removeCard();
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle = new Bundle();
        bundle.putInt("icccard-slot", psam1Slot);
        bundle.putInt("icccard-baudrate", 19);
        int open = cardManager.open(openType, bundle);
        Logger.info(getClass(), "open卡片监听 " + open);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam138400";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * No removeCard or open. It differs from openPsamAndDetectNotCloseOtherCard only in recording
     * "psam138400".
     */
    @JavascriptInterface
    public void openPsamAndDetectBy38400NotCloseOtherCard(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openPsamAndDetectBy38400NotCloseOtherCard");
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam138400";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Detects on the current session with the reset key and picccard-mode 0, and records "psam1".
     */
    @JavascriptInterface
    public void openPsamAndDetectNotCloseOtherCard(int timeout, CardDetectCallback cardDetectCallback) {
        Logger.info(getClass(), "openPsamAndDetectNotCloseOtherCard");
        cardManager.registerListener(eventListener);
        callback = cardDetectCallback;
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icccard-reset-after-detect", 0);
        bundle2.putInt("picccard-mode", 0);
        int detectCard = cardManager.detectCard(bundle2, timeout);
        Logger.info(getClass(), "detectCard卡片监听 " + detectCard);
        cardType = "psam1";
        if (detectCard != 0) {
            cardManager.unregisterListener(eventListener);
        }
    }

    /**
     * Writes regA under tag 0x3D and regB under tag 0x3E, each paired with 0x27, the same tag and
     * pair key the constructor parses. The results of both writes are ignored.
     */
    @JavascriptInterface
    public void setRFRegister(int regA, int regB) {
        accessoryManager.setRFRegister(0x3D, 0x27, regA);
        accessoryManager.setRFRegister(0x3E, 0x27, regB);
    }
}
