/*
 * Bridges JavaScript calls into an EMV card transaction flow on a POS terminal. Most of its state
 * lives in shared singletons that the constructor fetches: a controller whose Handler takes
 * numbered messages that move the flow forward, a card detector, and a terminal configuration that
 * holds the card type, the amount and the merchant and terminal data. startTransfer comes first:
 * it loads the AID and CAPK tables if they are not yet loaded, records the request, resets the
 * callback data and starts card detection. The later confirm and input calls resume the flow by
 * posting messages, and stopTransfer closes the reader and releases the EMV core. Only cardType
 * values 259 and 260 pass the chip-step checks.
 */
package pinpad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvParam;
import com.pos.sdk.emvcore.PosTermInfo;

import app.emv3.CardDetector;
import app.emv3.PbocAppActivity;
import app.emv3.QpbocFlow;
import app.emv3.ResultNotifier;
import callback.TransactionListener;
import bridge.BaseBridge;
import i18n.Messages;
import logging.Logger;
import transaction.TransactionIntent;
import crypto.BcdUtil;
import crypto.BcdUtil2;
import crypto.EmvParamLoader;
import crypto.TerminalConfig;
import crypto.TimeUtil;

public class EmvBridge extends BaseBridge {
    /**
     * Shared controller; the confirm, select, input and amount calls post numbered messages to its
     * Handler.
     */
    public PbocAppActivity coreController;
    /**
     * Bound to transactionState again on each startTransfer.
     */
    public QpbocFlow cardReaderManager;
    /**
     * Starts card detection in startTransfer and releases the EMV core in stopTransfer.
     */
    public CardDetector pbocFlow;
    /**
     * Shared configuration read by every card-type check; it also carries dataManager and
     * keyManager.
     */
    public TerminalConfig transactionState;
    /**
     * Set by startTransfer when the stored amount is null, empty or not above zero; while it is
     * set, each setAmount call also posts message 3.
     */
    public boolean amountMissing;
    /**
     * Starts at -1 and is changed only through setLastErrCode; the transaction flow here never
     * writes it.
     */
    public int lastErrorCode;

    public EmvBridge(Context context) {
        this.coreController = PbocAppActivity.getInstance();
        this.cardReaderManager = QpbocFlow.getInstance();
        this.pbocFlow = CardDetector.getInstance();
        this.transactionState = TerminalConfig.getInstance();
        this.amountMissing = false;
        this.lastErrorCode = -1;
        Logger.debug(getClass(), "获取一次PBOC_SERVICE！！！");
        this.androidContext = context;
    }

    @JavascriptInterface
    private boolean writeAid(int index, String aid) {
        Logger.info(getClass(), "writeAid() >> ");
        EmvParamLoader emvParamLoader = EmvParamLoader.getInstance();
        // Packs the digit string two characters per byte and rounds up for an odd length: a
        // 7-character AID gives 3 + 1 = 4 bytes.
        int aidLength = (aid.length() / 2) + (aid.length() % 2);
        byte[] aidBytes = new byte[aidLength];
        BcdUtil2.ascToBcd(aid.getBytes(), 0, aid.length(), aidBytes, 0, false);
        Logger.info(getClass(), "AID[0]" + BcdUtil2.bcdToString(aidBytes, aidLength));
        // Reports success only when addAidParams returns 0.
        return emvParamLoader.addAidParams(aidBytes, aidLength) == 0;
    }

    @JavascriptInterface
    private boolean writeCapk(int index, String capk) {
        Logger.info(getClass(), "writeCapk() >> ");
        EmvParamLoader emvParamLoader = EmvParamLoader.getInstance();
        // Uses the same rounding as writeAid: a 10-character string gives 5 + 0 = 5 bytes.
        int capkLength = (capk.length() / 2) + (capk.length() % 2);
        byte[] capkBytes = new byte[capkLength];
        BcdUtil2.ascToBcd(capk.getBytes(), 0, capk.length(), capkBytes, 0, false);
        Logger.info(getClass(), "CAPK[0]" + BcdUtil2.bcdToString(capkBytes, capkLength));
        // Reports success only when addCapkParams returns 0.
        return emvParamLoader.addCapkParams(capkBytes, capkLength) == 0;
    }

    @JavascriptInterface
    public void DelAid() throws Exception {
        // Removes every terminal application entry from the EMV core at once; no single entry can
        // be picked.
        PosEmvCoreManager.getDefault().EmvDelAllTermSptApp();
    }

    @JavascriptInterface
    public void DelCapk() throws Exception {
        PosEmvCoreManager.getDefault().EmvDelAllCapk();
    }

    @JavascriptInterface
    public void cancelPinpad() throws Exception {
        // Always throws a localized exception that points the caller to the pinpad module.
        throw new Exception(Messages.getInstance().localize("此接口暂不支持,请使用pinpad模块方法", "This interface is not supported, please use the pinpad module method"));
    }

    @JavascriptInterface
    public void comfirmPinpad(byte[] pinData) throws Exception {
        Logger.info(getClass(), "进入comfirmPinpad");
        // For the accepted card types, reports online-PIN result 0 to the EMV core and then posts
        // message 11 after a 100 ms delay; any other type gets a localized exception.
        if (this.transactionState.cardType == 259 || this.transactionState.cardType == 260) {
            PbocAppActivity.emvCore.EmvSetOnlinePinResult(0);
            this.coreController.getHandler().sendEmptyMessageDelayed(11, 100);
            return;
        }
        throw new Exception(Messages.getInstance().localize("非芯片卡不能走comfirmPinpad接口", "Non-chip card can not go to comfirmPinpad interface"));
    }

    @JavascriptInterface
    public void confirmCardInfo() throws Exception {
        Logger.debug(getClass(), "confirmCardInfo");
        if (this.transactionState.cardType == 259 || this.transactionState.cardType == 260) {
            // Posts message 5 with no delay.
            this.coreController.getHandler().sendEmptyMessage(5);
            return;
        }
        throw new Exception(Messages.getInstance().localize("非芯片卡不能走confirmCardInfo接口", "The non-chip card cannot walk the confirmCardInfo interface"));
    }

    @JavascriptInterface
    public void confirmCerInfo() throws Exception {
        if (this.transactionState.cardType == 259 || this.transactionState.cardType == 260) {
            // Reports certificate-verify result 0, then posts message 11 at once, unlike
            // comfirmPinpad, which delays its post.
            PbocAppActivity.emvCore.EmvSetCertVerifyResult(0);
            this.coreController.getHandler().sendEmptyMessage(11);
            return;
        }
        throw new Exception(Messages.getInstance().localize("非芯片卡不能走confirmCerInfo接口", "Non-chip card cannot walk the confirmCerInfo interface"));
    }

    @JavascriptInterface
    public byte[] getEmvTlvData(int tag) throws Exception {
        return PosEmvCoreManager.getDefault().EmvGetTlvData(tag);
    }

    @JavascriptInterface
    public int getLastErrorCode() {
        return this.lastErrorCode;
    }

    @JavascriptInterface
    public PosTermInfo getPosTermInfo() throws Exception {
        return PosEmvCoreManager.getDefault().EmvGetTermInfo();
    }

    @JavascriptInterface
    public PosEmvParam getPosTermPara() throws Exception {
        return PosEmvCoreManager.getDefault().EmvGetTermPara();
    }

    @JavascriptInterface
    public byte[] getScriptResult() throws Exception {
        return PosEmvCoreManager.getDefault().EmvGetScriptResult();
    }

    @JavascriptInterface
    public void inputOnlineProcessResult(Intent intent) throws Exception {
        Logger.debug(getClass(), "inputOnlineProcessResult");
        if (this.transactionState.cardType == 259 || this.transactionState.cardType == 260) {
            // The intent is stored on the controller before message 9000 is posted, so it is
            // already in place when the message is sent.
            this.coreController.setIntent(intent);
            this.coreController.getHandler().sendEmptyMessage(9000);
            return;
        }
        throw new Exception(Messages.getInstance().localize("非芯片卡不能走inputOnlineProcessResult接口", "The non-chip card cannot go to the inputOnlineProcessResult interface"));
    }

    @JavascriptInterface
    public int inputOnlineProcessResultSyn(Intent intent, Intent resultIntent) throws Exception {
        // Synchronous variant: it calls onlineProcess on the calling thread instead of posting a
        // message, and returns 0 whenever the card type passes.
        if (this.transactionState.cardType == 259 || this.transactionState.cardType == 260) {
            this.coreController.setIntent(intent);
            this.coreController.onlineProcess(resultIntent);
            return 0;
        }
        throw new Exception(Messages.getInstance().localize("非芯片卡不能走inputOnlineProcessResultSyn接口", "The chip card cannot leave inputOnlineProcessResultSyn interface"));
    }

    @JavascriptInterface
    public int readEcBalance() throws Exception {
        // The EC balance comes straight from the EMV core; it is logged and returned unchanged.
        int balance = PosEmvCoreManager.getDefault().EmvReadEcBalance();
        Logger.info(getClass(), "读取电子现金余额:" + balance);
        return balance;
    }

    @JavascriptInterface
    public void refreshListener(TransactionListener transactionListener) {
        // Replaces the notifier's listener without restarting anything; startTransfer sets the
        // listener as well.
        ResultNotifier.getInstance().setListener(transactionListener);
    }

    @JavascriptInterface
    public void selectApplication(int appIndex) throws Exception {
        // Only type 258 is rejected here; every other card type goes on to selection.
        if (this.transactionState.cardType == 258) {
            throw new Exception(Messages.getInstance().localize("磁条卡流程直接不需要走selectApplication接口，请直接联机", "The magnetic stripe card process does not need to take the selectApplication interface directly,Please go online"));
        }
        Logger.info(getClass(), "selectApplication " + appIndex);
        // The caller passes a 1-based index and the controller stores it 0-based: an appIndex of 1
        // stores 0, and then message 2 is posted.
        this.coreController.setSelectedApp(appIndex - 1);
        this.coreController.getHandler().sendEmptyMessage(2);
    }

    @JavascriptInterface
    public void setAmount(int amount) throws Exception {
        // The amount is stored as a plain decimal string, so 1250 becomes "1250".
        String format = String.format("%d", Integer.valueOf(amount));
        Logger.info(getClass(), "设置进入的金额为 " + format);
        this.transactionState.dataManager.setAmount(format);
        // Posts message 3 only when startTransfer flagged the amount as missing; otherwise the
        // value is just stored.
        if (this.amountMissing) {
            this.coreController.getHandler().sendEmptyMessage(3);
        }
    }

    @JavascriptInterface
    public void setAmount(Long amount) throws Exception {
        // Same as the int overload, for amounts passed as a Long.
        String format = String.format("%d", amount);
        Logger.info(getClass(), "设置进入的金额为 " + format);
        this.transactionState.dataManager.setAmount(format);
        if (this.amountMissing) {
            this.coreController.getHandler().sendEmptyMessage(3);
        }
    }

    @JavascriptInterface
    public void setLastErrCode(int code) {
        this.lastErrorCode = code;
    }

    @JavascriptInterface
    public void setMerchantId(String merchantId) throws Exception {
        // The merchant and terminal setters only write into the shared keyManager; nothing else is
        // triggered.
        this.transactionState.keyManager.setMerchantId(merchantId);
    }

    @JavascriptInterface
    public void setMerchantName(String merchantName) throws Exception {
        this.transactionState.keyManager.setMerchantName(merchantName);
    }

    @JavascriptInterface
    public void setPosTermInfo(PosTermInfo posTermInfo) throws Exception {
        // The terminal info and parameter setters pass their objects straight through to the EMV
        // core.
        PosEmvCoreManager.getDefault().EmvSetTermInfo(posTermInfo);
    }

    @JavascriptInterface
    public void setPosTermPara(PosEmvParam posEmvParam) throws Exception {
        PosEmvCoreManager.getDefault().EmvSetTermPara(posEmvParam);
    }

    @JavascriptInterface
    public void setTerminalId(String terminalId) throws Exception {
        this.transactionState.keyManager.setTerminalId(terminalId);
    }

    @JavascriptInterface
    @SuppressLint("NewApi")
    public void startTransfer(int transType, Intent rawIntent, TransactionListener transactionListener) throws Exception {
        // Checks intent and listener before any shared state is changed.
        validateNull(rawIntent, "intent");
        validateNull(transactionListener, "listener");
        // The AID and CAPK tables are loaded only when the configuration reports them as not yet
        // loaded, so repeated transactions skip the reload.
        if (!TerminalConfig.getInstance().isAidInit()) {
            EmvParamLoader.getInstance().writeAid();
        }
        if (!TerminalConfig.getInstance().isCapkInit()) {
            EmvParamLoader.getInstance().writeCapk();
        }
        // Paired with BcdUtil.onTransferStop, which stopTransfer calls.
        BcdUtil.onTransferStart();
        TransactionIntent intent = new TransactionIntent(rawIntent);
        Logger.info(getClass(), ">>PBOC开始金额为 " + intent.getAmount());
        // The callback data is reset before the new amount and time are filled in, so values from
        // the previous transaction do not carry over.
        TerminalConfig.getInstance().callback.reset();
        TerminalConfig.getInstance().callback.amount = new StringBuilder(String.valueOf(intent.getAmount())).toString();
        TerminalConfig.getInstance().callback.time = TimeUtil.currentTime();

        // Copies the card-search timeout, the qPBOC flag and the two load flags from the intent
        // into the shared configuration.
        TerminalConfig.getInstance().timeoutMillisDefault = intent.getTimeout();
        Logger.info(getClass(), ">>寻卡超时时间为 " + TerminalConfig.getInstance().timeoutMillisDefault);
        TerminalConfig.getInstance().qpbocSupported = intent.isQpbocSupported();
        Logger.info(getClass(), ">>是否支持QPBOC为 " + TerminalConfig.getInstance().qpbocSupported);
        TerminalConfig.getInstance().designatedLoad = intent.isEmvLoadSpec();
        Logger.info(getClass(), ">>是否为指定账户圈存交易 " + TerminalConfig.getInstance().designatedLoad);
        TerminalConfig.getInstance().undesignatedLoad = intent.isEmvLoadUnspec();
        Logger.info(getClass(), ">>是否为非指定账户圈存交易 " + TerminalConfig.getInstance().undesignatedLoad);
        // The listener is installed before card detection starts.
        ResultNotifier.getInstance().setListener(transactionListener);
        this.cardReaderManager.bindApp(this.transactionState);
        this.transactionState.dataManager.setTransType(transType);
        this.transactionState.dataManager.setAmount(String.valueOf(intent.getAmount()));
        this.transactionState.dataManager.setIntentReader(intent);
        Logger.info(getClass(), ">>是否支持EC交易 " + intent.isSupportEC());
        this.transactionState.dataManager.setSupportEc(intent.isSupportEC());
        Logger.info(getClass(), "PBOC开始金额为 " + this.transactionState.dataManager.getAmount());
        // An amount of null, "" or "0" sets amountMissing, while "1500" clears it; a non-numeric
        // string makes parseLong throw before detection starts.
        if (this.transactionState.dataManager.getAmount() == null || this.transactionState.dataManager.getAmount().isEmpty() || Long.parseLong(this.transactionState.dataManager.getAmount()) <= 0) {
            this.amountMissing = true;
        } else {
            this.amountMissing = false;
        }
        // Clears the static detected flag and closes the card reader before detection starts
        // again.
        CardDetector.cardDetected = false;
        PosCardManager.getDefault().close();
        this.pbocFlow.startCardDetect();
    }

    @JavascriptInterface
    public void stopTransfer() throws Exception {
        Logger.info(getClass(), "stopTransfer");
        // Closes the reader, releases the EMV core, and only then calls onTransferStop.
        PosCardManager.getDefault().close();
        this.pbocFlow.releaseEmvCore();
        BcdUtil.onTransferStop();
    }

    @JavascriptInterface
    public boolean updateAID(int index, String aid) throws Exception {
        // Public wrappers around the private writers; each returns true only when the loader
        // reports 0.
        return writeAid(index, aid);
    }

    @JavascriptInterface
    public boolean updateRID(int index, String capk) throws Exception {
        return writeCapk(index, capk);
    }
}
