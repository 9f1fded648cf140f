/*
 * Detects a presented card through the EMV core and routes it by card type. startCardDetect
 * releases any previous core, registers the shared static listener, builds a reader bit mask from
 * the transaction's reader settings, initialises the EMV environment and starts detection. The
 * listener acts only on its first callback, records card type and entry mode on TerminalConfig,
 * unregisters itself and reports through ResultNotifier; contactless cards go on to
 * dealWithPiccCard, which drives QpbocFlow. terminalService is assigned only in getInstance, and
 * startCardDetect and the listener both read it, so getInstance must run before detection.
 */
package app.emv3;

import android.content.Intent;

import com.tormerix.services.ServiceManager;
import com.pos.sdk.emvcore.PosEmvCoreManager;

import logging.Logger;

import transaction.CardInfoIntent;
import transaction.CardPanIntent;
import transaction.IntentResult;
import transaction.PiccIntent;
import transaction.PosConstants;

import crypto.ByteUtil;
import crypto.CardDataParser;
import crypto.PosKeyManager;
import crypto.TerminalConfig;

public class CardDetector {
    public String statusMessage = "";
    public PosKeyManager lastError = null;
    //成员变量
    public static PosEmvCoreManager emvCoreManager;

    public static CardDetector instance;

    public static TerminalConfig terminalService;

    /**
     * This and comService below are resolved once when the class initialises, before getInstance
     * ever runs.
     */
    public static PbocAppActivity settings = PbocAppActivity.getInstance();

    public static QpbocFlow comService = QpbocFlow.getInstance();

    
    public static TerminalConfig getTerminalService() {
        return terminalService;
    }

    public CardDetector() {
    }

    /**
     * 获取CardDetector实例，单例模式
     * @return CardDetector实例
     */
    public static CardDetector getInstance() {
        // Only the first call fetches TerminalConfig, creates the instance and binds the config
        // into comService; later calls just return the stored instance.
        if (instance == null) {
            Logger.debug(CardDetector.class, "实例化comService");
            terminalService = TerminalConfig.getInstance();
            instance = new CardDetector();
            comService.bindApp(terminalService);

            Logger.debug(CardDetector.class, "获取comService");
        }
        Logger.debug(CardDetector.class,"初始化comService完成");
        return instance;
    }

    /**
     * 用于检测卡片的listener
     */
    public static PosEmvCoreManager.EventListener getListener() {
        return cardListener;
    }

    public static PbocAppActivity getSettings() {
        return settings;
    }

    //成员变量
    public static boolean cardDetected = false;
    /**
     * 对SDK的寻卡listener,是一个 全局变量
     */
    public static PosEmvCoreManager.EventListener cardListener = new PosEmvCoreManager.EventListener()  {

        @Override
        public void onCardDetected(PosEmvCoreManager emvCore, int cardType) {

            //只处理第一次检测到的卡片
            Logger.info(this.getClass(),"onCardDetected = " + cardType);
            // The first callback sets the flag; any callback that finds it already true logs and
            // returns without acting.
            if (!cardDetected) {
                cardDetected = true;
            }else {
                Logger.debug(this.getClass(),"unregisterListener");
                return;
            }
            // cardType 1 is recorded as icc; after unregistering, type 1 reaches the listener's
            // onProgress(259, null) and type 2 reaches onCancel, and message 1 is sent to the
            // settings handler.
            if (cardType == 1) {
                getTerminalService().pinpadMode = 259;
                TerminalConfig.getInstance().callback.cardType = "icc";
                getTerminalService().dataManager.setEntryMode(PosConstants.ENTRY_ICC);

                Logger.info(this.getClass(),"icc");
                PosEmvCoreManager.getDefault().unregisterListener(CardDetector.getListener());
                ResultNotifier.getInstance().dispatchResult(1, 259, null);
                ResultNotifier.getInstance().notifyResult(2);
                getSettings().getHandler().sendEmptyMessage(1);
                return;
            } else if (cardType == 2) {
                //非接卡片
                getTerminalService().pinpadMode = 260;
                TerminalConfig.getInstance().callback.cardType = "picc";
                getTerminalService().dataManager.setEntryMode(PosConstants.ENTRY_PICC);
                Logger.debug(this.getClass(), "已检测到 PICC " );
                // The intent carries state 260 and is sent as onProgress(260, intent) before the
                // contactless flow starts.
                PiccIntent intent = new PiccIntent(new Intent());
                intent.setState(260);
                PosEmvCoreManager.getDefault().unregisterListener(CardDetector.getListener());
                ResultNotifier.getInstance().dispatchResult(1, 260, intent.getIntent());

                // Any exception from the contactless flow becomes a type 0 result, which
                // ResultNotifier delivers to onSuccess, with state PBOC and code 65297.
                try {
                    dealWithPiccCard();
                }catch (Exception e) {
                    Logger.debug(this.getClass(), "dealWithPiccEvent检测到异常 ");
                    Intent result = new Intent();
                    result.putExtra("state", "PBOC");
                    result.putExtra("code", 65297);
                    ResultNotifier.getInstance().dispatchResult(0, result, null);
                }

            } else if (cardType == 4) {
                Logger.info(this.getClass(),"检测到磁条卡");
                getTerminalService().pinpadMode = 258;
                TerminalConfig.getInstance().callback.cardType = "mag";
                byte[] data;


                // loaded keeps one flag per track at index 0 to 2 and tracks keeps the raw
                // strings; both are stored in the CardPanIntent.
                boolean[] loaded = new boolean[]{false, false, false};
                final Intent intent = new Intent();
                CardPanIntent info = new CardPanIntent(intent);
                String[] tracks = new String[3];
                Logger.info(this.getClass(), "处理一磁道数据");
                data = getEmvCore().EmvReadMagData(1);
                if (data != null)
                {
                    tracks[0] = new String(data);
                    loaded[0] = true;
                    Logger.info(this.getClass(),"一磁道数据长度为：" + data.length);
                }

                Logger.info(this.getClass(), "处理二磁道数据");
                byte[] track2 = getEmvCore().EmvReadMagData(2);
                // Track 2 is required: without it the device is released, every loaded flag is
                // cleared, including track 1's, and the listener is removed, yet the type 1 result
                // below is still sent, with no card number set here.
                if (track2 == null) {
                    getEmvCore().EmvDevRelease();
                    loaded[0] = false;
                    loaded[1] = false;
                    loaded[2] = false;
                    info.setTrackLoaded(loaded);
                    PosEmvCoreManager.getDefault().unregisterListener(CardDetector.getListener());
                }else {
                    tracks[1] = new String(track2);
                    Logger.info(this.getClass(),"获取二磁道数据, 磁道数据长度为:"+track2.length);
                    info.setTrack2(new String(track2));
                    info.setExpireDate(CardDataParser.parseExpireDate(track2));
                    info.setServiceCode(CardDataParser.parseServiceCode(track2));
                    loaded[1] = true;
                    Logger.debug(this.getClass(), "Comservice::track2 length = " + track2.length);
                    data = getEmvCore().EmvReadMagData(3);
                    if (data != null)
                    {
                        info.setTrack3(new String(data));
                        loaded[2] = true;
                        tracks[2] = new String(data);
                    }else {
                        loaded[2] = false;
                    }
                    info.setTrackLoaded(loaded);
                    // Expiry, service code and card number are all parsed from the track 2 bytes;
                    // dataManager gets the full number while the logs get only the masked form.
                    Logger.debug(this.getClass(), "磁条卡cardno = " + CardDataParser.maskCardNo(CardDataParser.parseCardNo(track2, track2.length),true));
                    info.setCardNo(CardDataParser.parseCardNo(track2, track2.length));
                    Logger.debug(this.getClass(), "磁条卡maskcardno = " + CardDataParser.maskCardNo(CardDataParser.parseCardNo(track2,track2.length),true));
                    info.setMaskedCardNo(CardDataParser.maskCardNo(CardDataParser.parseCardNo(track2,track2.length),true));
                    getTerminalService().dataManager.setCardData(CardDataParser.parseCardNo(track2,track2.length));

                    info.setTrackLoaded(loaded);
                    info.setTracks(tracks);

                    PosEmvCoreManager.getDefault().unregisterListener(CardDetector.getListener());

                    // panInfo is set on the shared callback first, then buildVerifyData is called
                    // on that same callback and its result passed to ServiceManager.
                    TerminalConfig.getInstance().callback.panInfo = info.getPanInfo();


                    ServiceManager.getInstence().verifyData(TerminalConfig.getInstance().callback.buildVerifyData());

                }
                // Sent for both magnetic outcomes as onProgress(258, intent).
                ResultNotifier.getInstance().dispatchResult(1, 258, info.getIntent());
            }
            Logger.debug(this.getClass(), "unregisterListener");
        }

        @Override
        public void onError(PosEmvCoreManager emvCore, int error, int value) {
            Logger.info(this.getClass(),"onError = " + error);

            Intent emvResult = new Intent();
            int errorCode;
            // Both branches unregister, set pinpadMode 257 and mark state PBOC; they differ only
            // in code: error 1 gives -8, any other error gives 170.
            switch (error) {
                case 1:
                    PosEmvCoreManager.getDefault().unregisterListener(CardDetector.getListener());
                    getTerminalService().pinpadMode = 257;
                    emvResult.putExtra("state", "PBOC");
                    errorCode = -8;
                    break;
                default:
                    PosEmvCoreManager.getDefault().unregisterListener(CardDetector.getListener());
                    getTerminalService().pinpadMode = 257;
                    emvResult.putExtra("state", "PBOC");
                    errorCode = 170;
                    break;
            }

            emvResult.putExtra("code", errorCode);
            Logger.info(this.getClass(), "PosEmvErrCode.EXCEPTION_ERR");

            // Type 0 reaches the listener's onSuccess with this intent.
            ResultNotifier.getInstance().notifyResultWithData(0, emvResult);
            Logger.debug(this.getClass(), "unregisterListener");
        }

        @Override
        public void onInfo(PosEmvCoreManager emvCore, int info1, int info2) {
            Logger.debug(this.getClass(), "onInfo");
        }
    };

    /**
     * 检测到非接卡片后的处理,在onCardDetected中cardType = 2时调用
     */
    public static void dealWithPiccCard()
    {
        Logger.debug(CardDetector.class, "dealWithPiccEvent");
        // Transaction types 259, 260, 282 and 272 take the simple flow; every other type takes the
        // full qPBOC flow.
        if (getTerminalService().dataManager.getTransType() == 259
                || getTerminalService().dataManager.getTransType() == 260
                || getTerminalService().dataManager.getTransType() == 282
                || getTerminalService().dataManager.getTransType() == 272)
        {
            Logger.debug(CardDetector.class, "走简易流程");
            int ret = comService.runSimpleFlow();
            // A simple-flow result of 0 is sent as type 5, which ResultNotifier delivers to
            // onError, with a new IntentResult; any other value becomes a type 0 result with state
            // activate_rf_card, code 143 and the flow's return value in err_code.
            if (ret == 0)
            {
                CardInfoIntent info = new IntentResult(new Intent());
                ResultNotifier.getInstance().notifyResultWithData(5,
                        info.getIntent());
            } else {
                Intent emvResult = new Intent();
                emvResult.putExtra("state", "activate_rf_card");
                emvResult.putExtra("code",
                        143);
                emvResult.putExtra("err_code", ret);
                ResultNotifier.getInstance().notifyResultWithData(0, emvResult);
            }
        } else {
            Logger.debug(CardDetector.class, "不走简易流程");
            // A null amount is replaced with "0" so preProcess always gets a value; preProcess
            // must run before runQpbocFlow.
            if (getTerminalService().dataManager.getAmount() == null) {
                getTerminalService().dataManager.setAmount("0");
            }
            comService.preProcess(getTerminalService().dataManager.getAmount());
            comService.runQpbocFlow();
        }

    }

    public static PosEmvCoreManager getEmvCore() {
        return emvCoreManager;
    }

    
    /** 
     * 启动寻卡检测
     */
    public int startCardDetect() {
        Logger.debug(getClass(), "SendMagCardInitCmd>>>");
        
        // Releasing first drops any core left from an earlier detection; the core is then fetched
        // again from getDefault.
        releaseEmvCore();
        if (emvCoreManager == null) {
            emvCoreManager = PosEmvCoreManager.getDefault();
        }

        Logger.debug(getClass(), "registerListener");
        // Registered before EmvDevDetect is called; the handled card types in the listener and a
        // failed start below unregister it again.
        PosEmvCoreManager.getDefault().registerListener(cardListener);

        Logger.debug(getClass(), "进入设备检测----寻卡");

        // DevMode: 2 磁条卡, 1 接触式IC卡, 4 非接卡
        int devMode = 0;
        // Bits are ORed from the intent reader, e.g. mag and IC readers give 2 | 1 = 3, and
        // usesPinPad adds 4.
        if (getTerminalService().dataManager.getIntentReader().usesMagReader())
        {
            Logger.debug(getClass(), "isMagCardUsed");
            devMode |= 2;
            Logger.debug(getClass(), "DevMode = " + devMode);
        }

        if (getTerminalService().dataManager.getIntentReader().usesIcReader())
        {
            Logger.debug(getClass(), "isICCardUsed");
            devMode |= 1;
            Logger.debug(getClass(), "DevMode = " + devMode);
        }

        if (getTerminalService().dataManager.getIntentReader().usesPinPad())
        {
            Logger.debug(getClass(), "isRFCardUsed");
            devMode |= 4;
            Logger.debug(getClass(), "DevMode = " + devMode);
        }
        Logger.debug(getClass(), "DevMode = " + devMode);
        // With no reader selected, all three bits are used: 7.
        if (devMode == 0) {
            devMode = 7;
        }

        // Unless the transaction type is 258, 259, 260, 278, 280, 281 or 282, bit 4 is cleared,
        // e.g. 7 becomes 3.
        if (TerminalConfig.getInstance().dataManager.getTransType() != 258 && TerminalConfig.getInstance().dataManager.getTransType() != 259
                && TerminalConfig.getInstance().dataManager.getTransType() != 260 && TerminalConfig.getInstance().dataManager.getTransType() != 278
                && TerminalConfig.getInstance().dataManager.getTransType() != 280 && TerminalConfig.getInstance().dataManager.getTransType() != 281
                && TerminalConfig.getInstance().dataManager.getTransType() != 282) {
            devMode = devMode & (~4);
        }

        emvCoreManager.EmvEnvInit();

        //设置终端交易属性
        if (!getTerminalService().dataManager.isTransAttrSet()) {
            // Only when dataManager reports the attributes as unset: the current attribute bytes
            // are read, the first two overwritten and written back, so the array must hold at
            // least two bytes.
            byte[] data = emvCoreManager.QPbocGetTerminalTransAttr();
            data[0] = (byte)0x36;
            data[1] = (byte)0x80;
            emvCoreManager.QPbocSetTerminalTransAttr(data);//TerminalTransAttributes
        }
        Logger.debug(this.getClass(), "EmvGetTermInfo = " + emvCoreManager.EmvGetTermInfo().toString());
        Logger.debug(
                this.getClass(),
                "QPbocGetTerminalTransAttr = "
                        + ByteUtil.toHexString(emvCoreManager.QPbocGetTerminalTransAttr(),
                        emvCoreManager.QPbocGetTerminalTransAttr().length));

        // The configured value is multiplied by 1000 before EmvDevDetect, so 60 is passed as
        // 60000.
        int expectState = TerminalConfig.getInstance().timeoutMillisDefault;
        
        int ret = emvCoreManager.EmvDevDetect(
                devMode,expectState*1000);

        Logger.debug(this.getClass(), "EmvDevDetect() >>>> ret :" + ret);
        // Any nonzero start code unregisters the listener and is returned unchanged; 0 leaves it
        // registered for the card callbacks.
        if(ret!=0) {
            PosEmvCoreManager.getDefault().unregisterListener(cardListener);
        }

        return ret;
    }

    //回收设备
    public void releaseEmvCore()
    {
        // The null check makes repeated calls a no-op; clearing the field makes the next
        // startCardDetect fetch the core again.
        if (emvCoreManager != null)
        {
            emvCoreManager.EmvDevRelease();
            emvCoreManager = null;
        }
    }

}
