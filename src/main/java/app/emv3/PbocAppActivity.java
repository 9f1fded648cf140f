/*
 * Runs a PBOC/EMV card transaction through a PosEmvCoreManager kernel as a chain of Handler
 * messages on the main looper. Each case calls one kernel step, records its return code with
 * ServiceManager's pboc object, and then either posts the next message number or reports through
 * ResultNotifier. The usual path is 1 (prepareEmvTrans), 102 (selectApp), 100, 3 and 51, which
 * reports card data as result 5. Messages 5, 6, 11 and 12 then authenticate, verify the cardholder
 * and decide offline, online or failure, and 9000 applies a host response. Failures write a
 * message into dataManager's terminal number and a code into its serial number, then jump to 9999,
 * which reads both back to build the final result. State is shared through the static emvCore,
 * posApp and instance, so getInstance must run before the handler is used.
 */
package app.emv3;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tormerix.services.ServiceManager;
import com.pos.sdk.emvcore.PosEmvAppList;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvParam;
import com.pos.sdk.emvcore.PosTermInfo;

import i18n.Messages;
import logging.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import transaction.AuthResultIntent;
import transaction.BalanceIntent;
import transaction.CardInfoIntent;
import transaction.IntentResult2;
import transaction.LogResponse;
import transaction.PbocReturn;
import transaction.PinResult;
import transaction.PosConstants;

import crypto.BcdUtil;
import crypto.BcdUtil2;
import crypto.ByteUtil;
import crypto.CardDataParser;
import crypto.FileStore;
import crypto.TagFormatter;
import crypto.TerminalConfig;

/**
 * Holds one transaction's EMV state: the CVM cursor, the application names, the selected index,
 * the read-log flag, the online type and the stored host response. Plain public fields and static
 * accessors expose this state to the handler and to callers.
 */
public class PbocAppActivity{
    /**
     * Kernel shared by every instance. It is created and initialised lazily in getInstance or
     * replaced through setEmvManager, and every handler case assumes it is non-null.
     */
    public static PosEmvCoreManager emvCore = null;
/**
 * Singleton created by getInstance. The static accessors below take the instance as an argument
 * instead of reading this field.
 */
public static PbocAppActivity instance = null;
/**
 * Display names for the selectable applications, filled by selectApp. getAppNameList stops at the
 * first null, so unused slots must stay null.
 */
public String[] appNames = new String[32];
/**
 * Cursor into cvmList. Case 5 resets it to 0, and case 6 advances it by one each time it takes an
 * entry, so posting 6 again tries the next CVM.
 */
public int cvmIndex = 0;
/**
 * CVM type bytes copied in by EmvGetCvmList in case 5. Case 6 treats a 0 entry as the end of the
 * list.
 */
public byte[] cvmList = new byte[32];
public byte[] bufferA = new byte[512];
public byte[] bufferB = new byte[512];
public byte[] bufferC = new byte[512];
public byte[] bufferD = new byte[100];
/**
 * Zero on the first PIN prompt of a CVM and non-zero afterwards. Case 6 resets it, and case 7 uses
 * it to choose between an empty prompt and a retry message.
 */
public int pinTryCount = 0;
/**
 * Online result passed to EmvOnlineTrans. It is 0 for response codes 01, 00, 10, 11, A2, A4, A5
 * and A6, and 3 for any other code, null included. A value of 3 also turns the final serial number
 * into -99.
 */
public int onlineType = 0;
/**
 * Reset to 0 when a card type 281 flow starts; case 3000 only logs it.
 */
public int logIndex = 0;
/**
 * Terminal info fetched from the kernel once, on the first prepareEmvTrans call. Each later
 * transaction mutates and pushes back this same object, and case 3 edits it again before the
 * amount is entered.
 */
public PosTermInfo termInfo = (PosTermInfo)null;
/**
 * Set to 7 when case 7 runs, and to 9000 when EmvTransProc returns 6, which is the state where the
 * flow waits for message 9000.
 */
public int transStatus = 0;
/**
 * 1 when the card type is 281, which makes list creation and selection use the log variants of the
 * kernel calls; 0 otherwise.
 */
public int readLog = 0;
/**
 * Host response stored by setIntent. Case 9000 and processOnlineResult read the response code,
 * ARPC and IC data from it.
 */
public Intent intent = null;
/**
 * Set when EmvCreateAppList succeeds and cleared when a chosen application fails to select.
 * selectApp picks a single application automatically only while this is true.
 */
public boolean appListReady = false;
/**
 * Terminal configuration whose dataManager carries the transaction's inputs and results from case
 * to case; getInstance sets it.
 */
public static TerminalConfig posApp = null;
/**
 * Index of the chosen application, clamped to at least 0 by setSelectedApp and read by case 2.
 */
public int selectedApp;
/**
 * Bound to the main looper of TerminalConfig's context, so cases run one at a time in posting
 * order on the main thread. A case continues the flow by posting the next message number to this
 * handler, so that step runs only after the current case returns.
 */
public Handler handler = new Handler(TerminalConfig.getInstance().context.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Logger.info(this.getClass(), "msg.what = " + msg.what);

        // Any exception thrown by a case ends here, including a failed number parse or
        // dereferenced missing tag data. It reports code 65297 instead of going through 9999.
        try {
            int ret;
            switch(msg.what) {
                // Starts a transaction. The amount override from PosConstants.basePath is applied
                // before prepareEmvTrans reads the amount. The 102, 9998 or 9999 message that
                // prepareEmvTrans posts is handled only after this case returns, so it already
                // sees setSkipPin(true).
                case 1:
                    Logger.debug(this.getClass(), "Begin Icc");
                    Logger.info(this.getClass(), " >>22mApp.mCurrTran.isCashCollection() : " + PbocAppActivity.getPosApp().dataManager.isCancel());
                    if (PbocAppActivity.getPosApp().dataManager.isCancel()) {
                        Logger.info(this.getClass(), "金额的为：" + PosConstants.basePath);
                        PbocAppActivity.getPosApp().dataManager.setAmountText(PosConstants.basePath);
                    }

                    Logger.info(this.getClass(), " >>22mApp.mCurrTran.setAmt: " + PbocAppActivity.getPosApp().dataManager.getAmountText());
                    PbocAppActivity.this.prepareEmvTrans();
                    PbocAppActivity.getPosApp().dataManager.setSkipPin(true);
                    break;
                // Selects the application chosen from the list that selectApp sent out. The log
                // variant is used when readLog is 1, which is the card type 281 flow that reads
                // transaction logs.
                case 2:
                    Logger.info(this.getClass(), "选择的应用为 = " + PbocAppActivity.getSelectedApp(PbocAppActivity.this));

                    try {
                        if (PbocAppActivity.getReadLog(PbocAppActivity.this) == 0) {
                            ret = PbocAppActivity.emvCore.EmvSelectApp(PbocAppActivity.getSelectedApp(PbocAppActivity.this), 0);
                        } else {
                            ret = PbocAppActivity.emvCore.EmvSelectAppForLog(PbocAppActivity.getSelectedApp(PbocAppActivity.this), 1, 0);
                        }
                    } catch (Exception e) {
                        PbocAppActivity.getPosApp().dataManager.setTerminalNo(Messages.getInstance().translate("IC卡交互异常", "IC card interaction exception"));
                        PbocAppActivity.getPosApp().dataManager.setSerialNo(-5);
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                        return;
                    }

                    try {
                        // A failure to record the return code is only printed and never stops the
                        // flow. The same pattern follows every kernel call below.
                        ServiceManager.getInstence().getPboc().setLastErrCode(ret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Clearing appListReady before posting 102 makes selectApp show the list
                    // again, even for a single application, instead of re-selecting index 0
                    // automatically.
                    if (ret != 0) {
                        PbocAppActivity.setAppListReady(PbocAppActivity.this, false);
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(102);
                        return;
                    }

                    PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(100);
                    return;
                // Prepares the terminal for the selected application, passes the amount and runs
                // EmvGetProcOpt. bTermEcSpt is first forced to 0, so only the two conditions below
                // can turn it back on.
                case 3:
                    PbocAppActivity.this.termInfo.bTermEcSpt = 0;
                    String aid = "";
                    byte[] bfParam;
                    // When isNeedSign is true, the AID is never read and aid stays empty. The
                    // EC-only rejection and the prefix labels below are then skipped.
                    if (PbocAppActivity.getPosApp().dataManager.isNeedSign()) {
                        Logger.info(this.getClass(), "设置支持电子现金为1");
                        PbocAppActivity.this.termInfo.bTermEcSpt = 1;
                    } else {
                        // 79 is tag 0x4F. Its bytes become the hex AID string that the checks
                        // below compare against.
                        bfParam = PbocAppActivity.emvCore.EmvGetTlvData(79);
                        if (bfParam != null) {
                            aid = ByteUtil.toHex(bfParam, 0, bfParam.length);
                            if (aid.startsWith("A000000333010106")) {
                                Logger.debug(this.getClass(), "Only Ec Business");
                                PbocAppActivity.this.termInfo.bTermEcSpt = 1;
                            }
                        }
                    }

                    Logger.info(this.getClass(), "设置到EMV内核的termInfo2:" + PbocAppActivity.this.termInfo.toString());
                    PbocAppActivity.emvCore.EmvSetTermInfo(PbocAppActivity.this.termInfo);
                    Logger.info(this.getClass(), "终端参数2:" + PbocAppActivity.emvCore.EmvGetTermInfo().toString());
                    // Rejects an AID that is exactly A000000333010106 unless the card type is 258,
                    // 279 or 278 or isPrinted is true. A longer AID that only starts with that
                    // value passes this check, although the startsWith test above still set
                    // bTermEcSpt to 1.
                    if ("A000000333010106".equals(aid) && PbocAppActivity.getPosApp().dataManager.getCardType() != 258 && PbocAppActivity.getPosApp().dataManager.getCardType() != 279 && PbocAppActivity.getPosApp().dataManager.getCardType() != 278 && !PbocAppActivity.getPosApp().dataManager.isPrinted()) {
                        PbocAppActivity.getPosApp().dataManager.setTerminalNo(Messages.getInstance().translate("不支持该应用", "The application is not supported"));
                        PbocAppActivity.getPosApp().dataManager.setSerialNo(-5);
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                        return;
                    }

                    // Labels are chosen by AID prefix and written through setMerchantNo. An AID
                    // that matches no prefix keeps whatever value was already stored.
                    if (aid.startsWith("A000000003")) {
                        PbocAppActivity.getPosApp().dataManager.setMerchantNo("VIS");
                    }

                    if (aid.startsWith("A000000004")) {
                        PbocAppActivity.getPosApp().dataManager.setMerchantNo("MCC");
                    }

                    if (aid.startsWith("A000000005")) {
                        PbocAppActivity.getPosApp().dataManager.setMerchantNo("MAE");
                    }

                    if (aid.startsWith("A000000065")) {
                        PbocAppActivity.getPosApp().dataManager.setMerchantNo("JCB");
                    }

                    if (aid.startsWith("A000000333")) {
                        PbocAppActivity.getPosApp().dataManager.setMerchantNo("CUP");
                    }

                    Logger.info(this.getClass(), "设置到EMV内核的金额为:" + BcdUtil.formatAmount(PbocAppActivity.getPosApp().dataManager.getAmountText()));
                    // The amount is formatted by BcdUtil.formatAmount before entry. Right after
                    // that, dataManager's amount is cleared, so it must be set again before the
                    // next transaction.
                    PbocAppActivity.emvCore.EmvInputAmt(BcdUtil.formatAmount(PbocAppActivity.getPosApp().dataManager.getAmountText()), "");
                    PbocAppActivity.getPosApp().dataManager.setAmountText(null);
                    Logger.info(this.getClass(), "终端参数3:" + PbocAppActivity.emvCore.EmvGetTermInfo().toString());
                    ret = PbocAppActivity.emvCore.EmvGetProcOpt();
                    Logger.info(this.getClass(), "EmvGetProcOpt() >>>>   ret : " + ret);

                    try {
                        ServiceManager.getInstence().getPboc().setLastErrCode(ret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // -5 and every other non-zero result end the same way: getErrorMessage's text,
                    // ret as the serial number, then 9999.
                    if (ret != 0) {
                        if (ret == -5) {
                            PbocAppActivity.getPosApp().dataManager.setTerminalNo(PbocAppActivity.this.getErrorMessage(ret));
                            PbocAppActivity.getPosApp().dataManager.setSerialNo(ret);
                            PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                            return;
                        }

                        PbocAppActivity.getPosApp().dataManager.setTerminalNo(PbocAppActivity.this.getErrorMessage(ret));
                        PbocAppActivity.getPosApp().dataManager.setSerialNo(ret);
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                        return;
                    }

                    Logger.info(this.getClass(), "终端参数4:" + PbocAppActivity.emvCore.EmvGetTermInfo().toString());
                    // On success the flow continues with record reading in case 51.
                    PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(51);
                    break;
                // Runs card authentication, then processing restrictions. EmvCardAuth fails on any
                // non-zero result, but EmvProcRestric fails only on a negative one, so a positive
                // restriction result continues.
                case 5:
                    Logger.debug(this.getClass(), "goto PbocIccCardAuth ");
                    ret = PbocAppActivity.emvCore.EmvCardAuth();
                    Logger.info(this.getClass(), " mPosEmv.EmvCardAuth()  >>>> ret : " + ret);

                    try {
                        ServiceManager.getInstence().getPboc().setLastErrCode(ret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (ret != 0) {
                        if (ret == -11) {
                            Logger.debug(this.getClass(), "交易拒绝:" + PbocAppActivity.this.getErrorMessage(ret));
                        }

                        PbocAppActivity.getPosApp().dataManager.setTerminalNo(PbocAppActivity.this.getErrorMessage(ret));
                        PbocAppActivity.getPosApp().dataManager.setSerialNo(ret);
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                        return;
                    }

                    ret = PbocAppActivity.emvCore.EmvProcRestric();

                    try {
                        ServiceManager.getInstence().getPboc().setLastErrCode(ret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (ret < 0) {
                        if (ret == -11) {
                            Logger.debug(this.getClass(), "交易拒绝:" + PbocAppActivity.this.getErrorMessage(ret));
                        }

                        PbocAppActivity.getPosApp().dataManager.setTerminalNo(PbocAppActivity.this.getErrorMessage(ret));
                        PbocAppActivity.getPosApp().dataManager.setSerialNo(ret);
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                        return;
                    }

                    // Resets the cursor before loading the list, so case 6 starts from the first
                    // CVM entry.
                    PbocAppActivity.setCvmIndex(PbocAppActivity.this, 0);
                    PbocAppActivity.emvCore.EmvGetCvmList(PbocAppActivity.getCvmList(PbocAppActivity.this));
                    PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(6);
                    break;
                // Takes the next CVM entry and acts on it. Card type 288 skips verification by
                // posting 8, which does nothing, so for that type the message chain stops here.
                case 6:
                    Logger.debug(this.getClass(), "bigin to PbocHolderVerifyInitial");
                    Logger.debug(this.getClass(), "NowType:" + PbocAppActivity.getCvmIndex(PbocAppActivity.this));
                    Logger.debug(this.getClass(), "pCvmType[NowType]:" + PbocAppActivity.getCvmList(PbocAppActivity.this)[PbocAppActivity.getCvmIndex(PbocAppActivity.this)]);
                    if (PbocAppActivity.getPosApp().dataManager.getCardType() == 288) {
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(8);
                        return;
                    }

                    PbocAppActivity.setPinTryCount(PbocAppActivity.this, 0);
                    byte btCvmType = PbocAppActivity.getCvmList(PbocAppActivity.this)[PbocAppActivity.getCvmIndex(PbocAppActivity.this)];
                    // The cursor moves before the type is examined. A default-case repost of 6
                    // therefore reads the following entry instead of looping on this one.
                    PbocAppActivity.setCvmIndex(PbocAppActivity.this, PbocAppActivity.getCvmIndex(PbocAppActivity.this) + 1);
                    // A 0 entry ends the list. Nothing is posted, so the flow waits here.
                    if (btCvmType == 0) {
                        return;
                    }

                    // Type 1 (the else branch) asks for a plain PIN and type 2 for an online PIN.
                    // Type 4 is only logged, 30 and 31 go straight to holder verification, 32 asks
                    // for an identity document check, and any other value skips to the next entry.
                    if (btCvmType != 1) {
                        if (btCvmType == 2) {
                            // Card types 287 and 290, and 289 when getStepIndex is 1, report the
                            // online PIN as done with result 0 and go to holder verification
                            // without a prompt.
                            if (PbocAppActivity.getPosApp().dataManager.getCardType() == 287) {
                                PbocAppActivity.emvCore.EmvSetOnlinePinResult(0);
                                PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(11);
                                return;
                            }

                            if (PbocAppActivity.getPosApp().dataManager.getCardType() == 290) {
                                PbocAppActivity.emvCore.EmvSetOnlinePinResult(0);
                                PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(11);
                                return;
                            }

                            if (PbocAppActivity.getPosApp().dataManager.getCardType() == 289 && PbocAppActivity.getPosApp().dataManager.getStepIndex() == 1) {
                                PbocAppActivity.emvCore.EmvSetOnlinePinResult(0);
                                PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(11);
                                return;
                            }

                            Logger.debug(this.getClass(), "need online pin verify!");
                            // Otherwise the PIN request goes to the listener, with TRUE marking an
                            // online PIN. Nothing is posted, so the flow resumes only when another
                            // message arrives.
                            ResultNotifier.getInstance().dispatchResult(6, Boolean.TRUE, 3);
                        } else if (btCvmType == 4) {
                            Logger.debug(this.getClass(), "需要脱机密文PIN!");
                        } else {
                            byte[] atcTag;
                            switch (btCvmType) {
                                case 30:
                                    PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(11);
                                    return;
                                case 31:
                                    PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(11);
                                    return;
                                case 32:
                                    // 40802 holds the document type. Its bytes are printed as hex
                                    // and parsed as a decimal integer, so byte 0x03 gives "03" and
                                    // then 3. A byte such as 0x1A gives "1A", which throws and
                                    // ends in the outer catch.
                                    atcTag = PbocAppActivity.emvCore.EmvGetTlvData(40802);
                                    if (atcTag == null) {
                                        // A missing document value is reported to the kernel as a
                                        // failed check (-1), and holder verification continues.
                                        PbocAppActivity.emvCore.EmvSetCertVerifyResult(-1);
                                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(11);
                                        return;
                                    }

                                    ret = Integer.parseInt(ByteUtil.toHex(atcTag, 0, atcTag.length));
                                    atcTag = PbocAppActivity.emvCore.EmvGetTlvData(40801);
                                    if (atcTag == null) {
                                        PbocAppActivity.emvCore.EmvSetCertVerifyResult(-1);
                                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(11);
                                        return;
                                    }

                                    // 40801 holds the document number, decoded with the platform
                                    // default charset.
                                    String sno = new String(atcTag, 0, atcTag.length);
                                    String sType = Messages.getInstance().translate("请核对证件,", "Please check the documents,");
                                    // Types 0 to 5 append a label. Any other value leaves only the
                                    // "check documents" prefix.
                                    switch(ret) {
                                        case 0:
                                            sType = sType + Messages.getInstance().translate("身份证:", "Id card:");
                                            break;
                                        case 1:
                                            sType = sType + Messages.getInstance().translate("军官证:", "Certificate of officers:");
                                            break;
                                        case 2:
                                            sType = sType + Messages.getInstance().translate("护照:", "Passport:");
                                            break;
                                        case 3:
                                            sType = sType + Messages.getInstance().translate("入境证:", "The entry card:");
                                            break;
                                        case 4:
                                            sType = sType + Messages.getInstance().translate("临时身份证:", "Temporary identity card:");
                                            break;
                                        case 5:
                                            sType = sType + Messages.getInstance().translate("其它证件:", "Other documents:");
                                    }

                                    // The listener gets the prompt and the number. No message is
                                    // posted, so the flow waits for the outcome.
                                    ResultNotifier.getInstance().dispatchResult(4, sType, sno);
                                    break;
                                default:
                                    // An unknown CVM type is skipped by posting 6 again, which
                                    // reads the next entry because the cursor has already moved.
                                    PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(6);
                                    return;
                            }
                        }
                    } else {
                        if (PbocAppActivity.getPosApp().dataManager.getCardType() == 287) {
                            PbocAppActivity.emvCore.EmvSetPlainVerifyResult(0);
                            PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(11);
                            return;
                        }

                        if (PbocAppActivity.getPosApp().dataManager.getCardType() == 290) {
                            PbocAppActivity.emvCore.EmvSetPlainVerifyResult(0);
                            PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(11);
                            return;
                        }

                        if (PbocAppActivity.getPosApp().dataManager.getCardType() == 289 && PbocAppActivity.getPosApp().dataManager.getStepIndex() == 1) {
                            PbocAppActivity.emvCore.EmvSetPlainVerifyResult(0);
                            PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(11);
                            return;
                        }

                        Logger.debug(this.getClass(), "need plainverify!");
                        ResultNotifier.getInstance().dispatchResult(6, Boolean.FALSE, 3);
                    }
                    break;
                // Builds the offline PIN prompt. When EmvCheckPinCnt returns 1, the kernel is
                // given -22 and holder verification continues without a prompt.
                case 7:
                    PbocAppActivity.this.transStatus = 7;
                    int err = PbocAppActivity.emvCore.EmvCheckPinCnt();
                    Logger.debug(this.getClass(), "pin cnt:" + err);
                    String pinPrompt;
                    if (err == 1) {
                        PbocAppActivity.emvCore.EmvSetPlainVerifyResult(-22);
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(11);
                        return;
                    } else if (PbocAppActivity.getPinTryCount(PbocAppActivity.this) != 0) {
                        if (err == 2) {
                            pinPrompt = Messages.getInstance().translate("密码错误,请重新输入,这是最后一次机会", "Password error, please re-enter, this is the last chance");
                        } else if (err == 4) {
                            pinPrompt = Messages.getInstance().translate("请输入脱机Pin", "Please enter the offline Pin");
                        } else {
                            pinPrompt = Messages.getInstance().translate("密码错误,请重新输入", "Password error, please re-enter");
                        }
                    } else {
                        PbocAppActivity.setPinTryCount(PbocAppActivity.this, PbocAppActivity.getPinTryCount(PbocAppActivity.this) + 1);
                        pinPrompt = "";
                    }

                    Logger.debug(this.getClass(), "go pboc.PbocVerifyPlainPin");
                    // The prompt is passed out through setBatchNo. This case only sets the prompt
                    // and posts no message.
                    PbocAppActivity.getPosApp().dataManager.setBatchNo(pinPrompt);
                    break;
                // 8 and 9 end the message chain without any kernel call.
                case 8:
                case 9:
                    return;
                // Asks the kernel to evaluate cardholder verification. -99 posts 6 to try the next
                // CVM, any other negative result fails, and 0 or a positive result moves on to
                // case 12.
                case 11:
                    Logger.debug(this.getClass(), "begin to PbocHolderVerify");
                    ret = PbocAppActivity.emvCore.EmvDoHolderVerify();

                    try {
                        ServiceManager.getInstence().getPboc().setLastErrCode(ret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (ret == -99) {
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(6);
                        return;
                    } else if (ret < 0) {
                        if (ret == -11) {
                            Logger.debug(this.getClass(), "交易拒绝:" + PbocAppActivity.this.getErrorMessage(ret));
                        }

                        PbocAppActivity.getPosApp().dataManager.setTerminalNo(PbocAppActivity.this.getErrorMessage(ret));
                        PbocAppActivity.getPosApp().dataManager.setSerialNo(ret);
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                        return;
                    } else {
                        Logger.debug(this.getClass(), " PbocHolderVerify ok");
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(12);
                        break;
                    }
                // Runs terminal risk management, then EmvTransProc, whose result picks the branch.
                // 6 parks the flow with transStatus 9000, 0 finishes offline, -31 prepares online
                // data, and -11 or any other value fails.
                case 12:
                    PbocAppActivity.emvCore.EmvRiskManagement();
                    Logger.debug(this.getClass(), "Emv Trans Proc");
                    ret = PbocAppActivity.emvCore.EmvTransProc();
                    Logger.debug(this.getClass(), "Emv Trans Proc:ret = " + ret);

                    try {
                        ServiceManager.getInstence().getPboc().setLastErrCode(ret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // With 6 nothing is posted; the online follow-up happens when 9000 is posted.
                    if (ret == 6) {
                        PbocAppActivity.this.transStatus = 9000;
                        return;
                    } else if (ret == 0) {
                        Logger.debug(this.getClass(), "交易结束:" + PbocAppActivity.this.getErrorMessage(ret));
                        // An offline completion passes the callback's verify data to
                        // ServiceManager, beeps and sets operator number "00". It then reaches
                        // 9999 with the approval text from getErrorMessage(0).
                        ServiceManager.getInstence().verifyData(TerminalConfig.getInstance().callback.getVerifyData());
                        ServiceManager.getInstence().getBeeper().beep(500, 1500, 1);
                        PbocAppActivity.getPosApp().dataManager.setOperatorNo("00");
                        PbocAppActivity.getPosApp().dataManager.setTerminalNo(PbocAppActivity.this.getErrorMessage(ret));
                        PbocAppActivity.getPosApp().dataManager.setSerialNo(ret);
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                        return;
                    } else if (ret == -31) {
                        PbocReturn tmpRet = new PbocReturn(new Intent());
                        Logger.debug(this.getClass(), "准备联机!");
                        byte[] aidBuf = PbocAppActivity.emvCore.EmvGetTlvData(79);
                        PbocAppActivity.this.buildField55();
                        byte[] tmpBuf = PbocAppActivity.emvCore.EmvGetTlvData(40742);
                        if (tmpBuf != null) {
                            tmpRet.setAppCryptogram(ByteUtil.toHex(tmpBuf, 0, tmpBuf.length));
                        }

                        tmpBuf = PbocAppActivity.emvCore.EmvGetTlvData(57137);
                        if (tmpBuf != null) {
                            Logger.debug(this.getClass(), "[0xDF31]: " + ByteUtil.toHex(tmpBuf, 0, tmpBuf.length));
                            tmpRet.setScriptResultFlag(tmpBuf[0]);
                        }

                        tmpBuf = PbocAppActivity.emvCore.EmvGetTlvData(24372);
                        if (tmpBuf != null) {
                            tmpRet.setCardSequence(ByteUtil.toHex(tmpBuf, 0, tmpBuf.length));
                        }

                        // The entry's status holds the byte length that buildField55 stored, and
                        // it is used as the count of bytes to hex-encode.
                        tmpRet.setField55(ByteUtil.toHex(PbocAppActivity.getPosApp().aidTerminalTable[55].payload, 0, PbocAppActivity.getPosApp().aidTerminalTable[55].status));
                        tmpBuf = PbocAppActivity.emvCore.EmvGetTlvData(95);
                        if (tmpBuf != null) {
                            tmpRet.setTag5F(ByteUtil.toHex(tmpBuf, 0, tmpBuf.length));
                        }

                        tmpBuf = PbocAppActivity.emvCore.EmvGetScriptResult();
                        if (tmpBuf != null) {
                            // Script data is the raw field 55 bytes decoded as a string, followed
                            // by the hex of the kernel's script result.
                            tmpRet.setScriptData((new StringBuilder(String.valueOf(new String(PbocAppActivity.getPosApp().aidTerminalTable[55].payload)))).append(ByteUtil.toHex(tmpBuf, 0, tmpBuf.length)).toString());
                        }

                        // The AID test needs more than 8 bytes and compares the first 8 (16 hex
                        // characters) with A000000333010106. Any other AID, or isPrinted true,
                        // sends the data out as result 7. Only that EC-only AID with isPrinted
                        // false is declined with serial -1.
                        if (aidBuf == null || aidBuf.length <= 8 || !"A000000333010106".equals(ByteUtil.toHex(aidBuf, 0, 8)) || PbocAppActivity.getPosApp().dataManager.isPrinted()) {
                            // An EC online flag set in case 51 is used up here: the card type
                            // returns to 258 and the flag is cleared before the data goes out.
                            if (PbocAppActivity.getPosApp().dataManager.isOnlineFlag()) {
                                PbocAppActivity.getPosApp().dataManager.setCardType(258);
                                PbocAppActivity.getPosApp().dataManager.setOnlineFlag(false);
                            }

                            ServiceManager.getInstence().verifyData(TerminalConfig.getInstance().callback.getVerifyData());
                            ResultNotifier.getInstance().notifyResultWithData(7, tmpRet.toIntent());
                        } else {
                            PbocAppActivity.getPosApp().dataManager.setTerminalNo(Messages.getInstance().translate("交易拒绝", "Transaction declined to"));
                            PbocAppActivity.getPosApp().dataManager.setSerialNo(-1);
                            PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                        }
                        break;
                    } else {
                        // -11 and every other failure reach 9999 the same way; only the log text
                        // differs.
                        if (ret == -11) {
                            Logger.debug(this.getClass(), "交易拒绝:" + PbocAppActivity.this.getErrorMessage(ret));
                            PbocAppActivity.getPosApp().dataManager.setTerminalNo(PbocAppActivity.this.getErrorMessage(ret));
                            PbocAppActivity.getPosApp().dataManager.setSerialNo(ret);
                            PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                            return;
                        }

                        Logger.debug(this.getClass(), "交易异常:" + PbocAppActivity.this.getErrorMessage(ret));
                        PbocAppActivity.getPosApp().dataManager.setTerminalNo(PbocAppActivity.this.getErrorMessage(ret));
                        PbocAppActivity.getPosApp().dataManager.setSerialNo(ret);
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                        return;
                    }
                // Reads the application records and reports card data as result 5. Tags 0x5A (90),
                // 0x5F24 (24356) and 0x57 (87) are read without null checks, so a card that lacks
                // one of them ends in the outer catch.
                case 51:
                    Logger.debug(this.getClass(), "goto PbocIccReadAppData ");
                    ret = PbocAppActivity.emvCore.EmvReadRecordData();
                    Logger.info(this.getClass(), " mPosEmv.EmvReadRecordData()  >>>> ret : " + ret);

                    try {
                        ServiceManager.getInstence().getPboc().setLastErrCode(ret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (ret < 0) {
                        Logger.debug(this.getClass(), "readRecordAppData error:" + ret);
                        PbocAppActivity.getPosApp().dataManager.setTerminalNo(PbocAppActivity.this.getErrorMessage(ret));
                        PbocAppActivity.getPosApp().dataManager.setSerialNo(ret);
                        Toast.makeText(TerminalConfig.getInstance().context, PbocAppActivity.getPosApp().dataManager.getTerminalNo(), 0);
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                        return;
                    }

                    CardInfoIntent cardInfo = new CardInfoIntent(new Intent());
                    byte[] tmpBuf = PbocAppActivity.emvCore.EmvGetTlvData(90);
                    // The PAN hex goes through BcdUtil.stripPadding and is then copied to
                    // dataManager, to the card info and to the callback's cardNumber.
                    // CardDataParser supplies the masked form.
                    String cardNo = BcdUtil.stripPadding(ByteUtil.toHex(tmpBuf, 0, tmpBuf.length));
                    PbocAppActivity.getPosApp().dataManager.setCardData(cardNo);
                    cardInfo.setPan(cardNo);
                    TerminalConfig.getInstance().callback.cardNumber = cardNo;
                    cardInfo.setMaskedPan(CardDataParser.maskCardNumber(cardNo, true));
                    // 40820 (0x9F74 in buildField55's logs) decides the EC online flag, and card
                    // types 258 and 279 swap to match. When the tag is present, 258 becomes 279;
                    // when it is absent, 279 goes back to 258.
                    tmpBuf = PbocAppActivity.emvCore.EmvGetTlvData(40820);
                    if (tmpBuf != null) {
                        Logger.info(this.getClass(), "有电子现金发卡行授权码");
                        PbocAppActivity.getPosApp().dataManager.setOnlineFlag(true);
                        if (PbocAppActivity.getPosApp().dataManager.getCardType() == 258) {
                            PbocAppActivity.getPosApp().dataManager.setCardType(279);
                        }
                    } else {
                        Logger.info(this.getClass(), "没有电子现金发卡行授权码");
                        PbocAppActivity.getPosApp().dataManager.setOnlineFlag(false);
                        if (PbocAppActivity.getPosApp().dataManager.getCardType() == 279) {
                            PbocAppActivity.getPosApp().dataManager.setCardType(258);
                        }
                    }

                    // With the flag set, exception-file checking is switched on in the kernel's
                    // term info, and EmvCheckException must return 0 for the flow to continue.
                    if (PbocAppActivity.getPosApp().dataManager.isOnlineFlag()) {
                        Logger.info(this.getClass(), "电子现金检查异常文件");
                        PosTermInfo tInfo = PbocAppActivity.emvCore.EmvGetTermInfo();
                        tInfo.bExceptionFile = 1;
                        Logger.info(this.getClass(), "设置到EMV内核的termInfo3:" + tInfo.toString());
                        PbocAppActivity.emvCore.EmvSetTermInfo(tInfo);
                        ret = PbocAppActivity.emvCore.EmvCheckException();
                        Logger.info(this.getClass(), "电子现金检查异常文件ret = " + ret);

                        try {
                            ServiceManager.getInstence().getPboc().setLastErrCode(ret);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (ret != 0) {
                            Logger.debug(this.getClass(), "readRecordAppData error:" + ret);
                            PbocAppActivity.getPosApp().dataManager.setTerminalNo(PbocAppActivity.this.getErrorMessage(ret));
                            PbocAppActivity.getPosApp().dataManager.setSerialNo(ret);
                            PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                            return;
                        }
                    }

                    tmpBuf = PbocAppActivity.emvCore.EmvGetTlvData(24356);
                    Logger.debug(this.getClass(), " " + ByteUtil.toHex(tmpBuf, 0, tmpBuf.length));
                    PbocAppActivity.getPosApp().dataManager.setPrintText(ByteUtil.toHex(tmpBuf, 0, tmpBuf.length));
                    // The expiry date is hex of the first two bytes swapped: bytes 25 12 31 give
                    // {0x12, 0x25} and then "1225".
                    if (tmpBuf.length >= 2) {
                        cardInfo.setExpiredDate(ByteUtil.toHex(new byte[]{tmpBuf[1], tmpBuf[0]}, 0, 2));
                    } else {
                        cardInfo.setExpiredDate(null);
                    }

                    tmpBuf = PbocAppActivity.emvCore.EmvGetTlvData(24372);
                    if (tmpBuf != null) {
                        Logger.debug(this.getClass(), "  " + ByteUtil.toHex(tmpBuf, 0, tmpBuf.length));
                        PbocAppActivity.getPosApp().dataManager.setAuthData(ByteUtil.toHex(tmpBuf, 0, tmpBuf.length));
                        cardInfo.setCardSequence(ByteUtil.toHex(tmpBuf, 0, tmpBuf.length));
                    } else {
                        PbocAppActivity.getPosApp().dataManager.setAuthData(null);
                        cardInfo.setCardSequence(null);
                    }

                    tmpBuf = PbocAppActivity.emvCore.EmvGetTlvData(87);
                    String track2 = ByteUtil.toHex(tmpBuf, 0, tmpBuf.length);
                    // Raw data keeps the hex text of track 2 with its padding; the trimmed copy
                    // goes to the card info.
                    PbocAppActivity.getPosApp().dataManager.setRawData(track2.getBytes());
                    int j = track2.length();

                    // drop the trailing 'F' padding of track 2
                    while(j > 0 && track2.charAt(j - 1) == 'F') {
                        --j;
                    }

                    // For "6222D2512F" the loop stops at j = 9 and keeps "6222D2512".
                    track2 = track2.substring(0, j);
                    Logger.debug(this.getClass(), "磁道数据长度为:" + track2.length());
                    cardInfo.setTrack2(track2);
                    cardInfo.setTrack2Ex(track2);
                    ResultNotifier.getInstance().notifyResultWithData(5, cardInfo.toIntent());
                    break;
                // Routes the flow after selection. Card type 281 goes to the log read (3000), 280
                // to the balance read (2000), a positive amount to processing (3), and anything
                // else reports result 9. Long.parseLong throws on a non-numeric amount, which ends
                // in the outer catch.
                case 100:
                    Logger.debug(this.getClass(), "mApp.mCurrTran.isbNeedAmt(): " + PbocAppActivity.getPosApp().dataManager.isPinSupported());
                    if (PbocAppActivity.getPosApp().dataManager.getCardType() == 281) {
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(3000);
                        return;
                    }

                    if (PbocAppActivity.getPosApp().dataManager.getCardType() == 280) {
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(2000);
                        return;
                    }

                    if (PbocAppActivity.getPosApp().dataManager.getAmountText() != null && Long.parseLong(PbocAppActivity.getPosApp().dataManager.getAmountText()) > 0L) {
                        PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(3);
                        return;
                    }

                    ResultNotifier.getInstance().notifyResult(9);
                    break;
                case 102:
                    // Either shows the list or selects a single application automatically; see
                    // selectApp.
                    PbocAppActivity.this.selectApp();
                    break;
                // Reads the EC balance, and a negative value reports code 65292. Otherwise the
                // balance goes to the hint text and out with the currency from tag 0x9F51, which
                // defaults to "0156" when the card returns none.
                case 2000:
                    int balance = PbocAppActivity.emvCore.EmvReadEcBalance();
                    Logger.info(this.getClass(), "balance:" + balance);
                    if (balance < 0) {
                        Intent cIntent = new Intent();
                        cIntent.putExtra("state", "PBOC");
                        cIntent.putExtra("code", 65292);
                        ResultNotifier.getInstance().notifyResultWithData(0, cIntent);
                        return;
                    }

                    Logger.info(this.getClass(), "获取电子现金货币代码及第二货币信息");
                    BalanceIntent balanceIntent = new BalanceIntent(new Intent());
                    PbocAppActivity.getPosApp().dataManager.setHintText((new StringBuilder(String.valueOf(balance))).toString());
                    byte[] tagbytes2 = ServiceManager.getInstence().getCard().b(40785);
                    String currencyStr = "0156";
                    if (tagbytes2 != null) {
                        Logger.info(this.getClass(), "9F51tagbytes:" + ByteUtil.toHexString(tagbytes2, tagbytes2.length));
                        currencyStr = ByteUtil.toHex(tagbytes2, 0, tagbytes2.length);
                    } else {
                        Logger.info(this.getClass(), "9F51获取为null");
                    }

                    balanceIntent.setCurrencyBalance(currencyStr, balance);
                    ResultNotifier.getInstance().notifyResultWithData(10, balanceIntent.toIntent());
                    break;
                case 3000:
                    // Reads up to ten card logs through readLastTenLogs and copies each string
                    // into the LogResponse at its index.
                    LogResponse logResponse = new LogResponse(new Intent());
                    Logger.info(this.getClass(), "开始读取交易明细数据");
                    Logger.info(this.getClass(), "iLogIndex :" + PbocAppActivity.getLogIndex(PbocAppActivity.this));
                    List list = PbocAppActivity.getTransDetailList(PbocAppActivity.this);

                    for(int i = 0; i < list.size(); ++i) {
                        logResponse.setLog(i, (String)list.get(i));
                    }

                    logResponse.setLogCount(list.size());
                    ResultNotifier.getInstance().notifyResultWithData(11, logResponse.toIntent());
                    break;
                // Finishes an online transaction with the host response held in the stored intent.
                // 00, 10, 11, A2, A4, A5 and A6 go to the kernel as "00" with onlineType 0. 01
                // keeps its value with onlineType 0, and any other code, null included, uses
                // onlineType 3.
                case 9000:
                    AuthResultIntent authResultIntent2 = new AuthResultIntent(PbocAppActivity.getIntent(PbocAppActivity.this));
                    Logger.info(this.getClass(), "mApp.mCurrTran.getF39RetCode(): " + PbocAppActivity.getPosApp().dataManager.getOperatorNo());
                    String rspCode = authResultIntent2.getRespCode();
                    Logger.debug(this.getClass(), "RspCode = " + rspCode);
                    Logger.debug(this.getClass(), "联机后处理---1");
                    if ("01".equals(rspCode)) {
                        byte[] panBuf = PbocAppActivity.emvCore.EmvGetTlvData(90);
                        new String(panBuf, 0, panBuf.length);
                        PbocAppActivity.setOnlineType(PbocAppActivity.this, 0);
                    } else if (!"00".equals(rspCode) && !"10".equals(rspCode) && !"11".equals(rspCode)) {
                        if (!"A2".equals(rspCode) && !"A4".equals(rspCode) && !"A5".equals(rspCode) && !"A6".equals(rspCode)) {
                            PbocAppActivity.setOnlineType(PbocAppActivity.this, 3);
                        } else {
                            PbocAppActivity.setOnlineType(PbocAppActivity.this, 0);
                            rspCode = "00";
                        }
                    } else {
                        PbocAppActivity.setOnlineType(PbocAppActivity.this, 0);
                        rspCode = "00";
                    }

                    Logger.debug(this.getClass(), "联机后处理---2");
                    byte[] authCode = null;
                    // The ARPC and the IC data arrive as hex text and are decoded only when
                    // present; a missing value stays null and its length stays 0.
                    if (authResultIntent2.getAuthCode() != null) {
                        Logger.debug(this.getClass(), "压缩ARPC " + authResultIntent2.getAuthCode());
                        authCode = ByteUtil.hexToBytes(authResultIntent2.getAuthCode(), authResultIntent2.getAuthCode().length());
                    }

                    byte[] script = null;
                    if (authResultIntent2.getIcData() != null) {
                        Logger.debug(this.getClass(), "压缩脚本数据  " + authResultIntent2.getIcData());
                        script = ByteUtil.hexToBytes(authResultIntent2.getIcData(), authResultIntent2.getIcData().length());
                    }

                    Logger.debug(this.getClass(), "联机后处理---3");
                    int authCodelen = 0;
                    if (authCode != null) {
                        Logger.debug(this.getClass(), "ARPC:" + ByteUtil.toHex(authCode, 0, authCode.length));
                        authCodelen = authCode.length;
                    }

                    int scriptlen = 0;
                    if (script != null) {
                        Logger.debug(this.getClass(), "Script:" + ByteUtil.toHexString(script, script.length));
                        scriptlen = script.length;
                        // Bytes 0x71 (113) or 0x72 (114) anywhere in the script data only choose
                        // which log line is written. The data goes to the kernel either way.
                        if (!ByteUtil.contains(script, (byte) 113) && !ByteUtil.contains(script, (byte) 114)) {
                            Logger.debug(this.getClass(), "Script数据不包含脚本数据，请核实！");
                        } else {
                            Logger.debug(this.getClass(), "Script包含脚本数据，onTransactionResult回调之后，请调用ServiceManager.getInstence().getPboc().getScriptResult()获取脚本执行结果！");
                        }
                    }

                    // If the response code is null, rspCode2 stays null, and the two log lines
                    // that read it print "null".
                    byte[] rspCode2 = null;
                    if (rspCode != null) {
                        rspCode2 = rspCode.getBytes();
                    }

                    Logger.debug(this.getClass(), "联机后处理---4");
                    Logger.debug(this.getClass(), "onlineResult = " + PbocAppActivity.getOnlineType(PbocAppActivity.this));
                    Logger.debug(this.getClass(), "rspCode = " + (rspCode2 != null ? ByteUtil.toHexString(rspCode2, rspCode2.length) : "null"));
                    if (authCode != null) {
                        Logger.debug(this.getClass(), "authCode = " + ByteUtil.toHex(authCode, 0, authCode.length));
                    } else {
                        Logger.debug(this.getClass(), "authCode = null");
                    }

                    Logger.debug(this.getClass(), "authCodelen = " + authCodelen);
                    if (script != null) {
                        Logger.debug(this.getClass(), "script = " + ByteUtil.toHex(script, 0, script.length));
                    } else {
                        Logger.debug(this.getClass(), "script = null");
                    }

                    Logger.debug(this.getClass(), "scriptlen = " + scriptlen);
                    Logger.debug(this.getClass(), "rspCode2 = " + (rspCode2 != null ? ByteUtil.toHexString(rspCode2, rspCode2.length) : "null"));
                    // The kernel gets the online type, the response code bytes, an empty buffer of
                    // length 0, the ARPC and the script, each with its length. A null ARPC or
                    // script is passed with length 0.
                    ret = PbocAppActivity.emvCore.EmvOnlineTrans(PbocAppActivity.getOnlineType(PbocAppActivity.this), rspCode2, "".getBytes(), 0, authCode, authCodelen, script, scriptlen);
                    Logger.info(this.getClass(), " mPosEmv.EmvOnlineTrans() >>>>> ret :" + ret);

                    try {
                        ServiceManager.getInstence().getPboc().setLastErrCode(ret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The TVR read after online processing is copied into the field 55 strings
                    // saved for the script-result and reversal messages.
                    byte[] tvr = PbocAppActivity.emvCore.EmvGetTlvData(149);
                    HashMap field54Data = new HashMap<>();
                    field54Data = FileStore.readMap("/data/data/com.android.cuppos_aidl/ScriptResultoffline.dat");
                    Logger.info(this.getClass(), ">>>>>script data >>>>" + field54Data);
                    if (field54Data != null) {
                        Logger.info(this.getClass(), ">>>>>script data f55>>>>");
                        String f55Data = (String) field54Data.get("field55");
                        if (f55Data != null) {
                            // The stored TVR is taken to be "9505" plus 10 hex digits, 14
                            // characters in all. Those are cut out and a new entry is appended at
                            // the end. For example, "9F2701809505008000000082027C00" becomes
                            // "9F27018082027C00", then "9505", then the first 10 hex digits of the
                            // new TVR.
                            int tempindex = f55Data.indexOf("9505");
                            if (tempindex >= 0) {
                                // replace the stored TVR (tag 95) with the current one
                                f55Data = f55Data.substring(0, tempindex) + f55Data.substring(tempindex + 14);
                                FileStore.writeEntry(0, "/data/data/com.android.cuppos_aidl/ScriptResultoffline.dat", "field55", new StringBuilder(String.valueOf(f55Data)).append("9505").append(ByteUtil.toHex(tvr, 0, tvr.length).substring(0, 10)).toString());
                            }
                        }
                    }

                    if (field54Data != null) {
                        field54Data.clear();
                    }

                    // The same TVR swap is applied to the field 55 stored in reverse.dat.
                    HashMap revData = FileStore.readMap("/data/data/com.android.cuppos_aidl/reverse.dat");
                    if (revData != null) {
                        String f55Data = (String) revData.get("field55");
                        if (f55Data != null) {
                            int idx = f55Data.indexOf("9505");
                            if (idx >= 0) {
                                f55Data = f55Data.substring(0, idx) + f55Data.substring(idx + 14);
                                FileStore.writeEntry(0, "/data/data/com.android.cuppos_aidl/reverse.dat", "field55", new StringBuilder(String.valueOf(f55Data)).append("9505").append(ByteUtil.toHex(tvr, 0, tvr.length).substring(0, 10)).toString());
                            }
                        }
                    }

                    // For isPrinted transactions, the EC balance after the online step is stored
                    // as hint text.
                    if (PbocAppActivity.getPosApp().dataManager.isPrinted()) {
                        int ecBalance = PbocAppActivity.emvCore.EmvReadEcBalance();
                        PbocAppActivity.getPosApp().dataManager.setHintText("" + ecBalance);
                    }

                    byte[] criptresult = PbocAppActivity.emvCore.EmvGetScriptResult();
                    if (criptresult != null) {
                        Logger.debug(this.getClass(), "scriptresult: " + ByteUtil.toHex(criptresult, 0, criptresult.length));
                    } else {
                        Logger.debug(this.getClass(), "criptresult  is null... ");
                    }

                    byte[] tmpbuf = new byte[256];
                    if (criptresult != null) {
                        // The script result is wrapped as a 0xDF31 TLV at the start of a 256-byte
                        // buffer; (short)-8399 is 57137 - 65536, that is 0xDF31. The whole buffer,
                        // trailing zero bytes included, is kept as track 3 for case 9999.
                        BcdUtil.appendTlv((short)-8399, criptresult, 0, tmpbuf, 0, criptresult.length);
                    }

                    if (criptresult != null) {
                        PbocAppActivity.getPosApp().dataManager.setTrack3(tmpbuf);
                    }

                    // For isPrinted transactions, bit 0x20 or 0x10 in the fifth TVR byte fails the
                    // transaction. With isReversal, the ATC is saved for the reversal as "9F3602"
                    // followed by its hex value.
                    if (PbocAppActivity.getPosApp().dataManager.isPrinted()) {
                        tvr = PbocAppActivity.emvCore.EmvGetTlvData(149);
                        if (tvr != null && ((tvr[4] & 32) == 32 || (tvr[4] & 16) == 16)) {
                            String voucherNo = new String(PbocAppActivity.getPosApp().capkTable[11].payload);
                            Logger.info(this.getClass(), "Voucher: " + voucherNo);
                            if (PbocAppActivity.getPosApp().dataManager.getCardType() == 290) {
                                PbocAppActivity.getPosApp().terminalManager.updateState("106");
                            }

                            tvr = PbocAppActivity.emvCore.EmvGetTlvData(40758);
                            if (PbocAppActivity.getPosApp().dataManager.isReversal()) {
                                FileStore.putReversalValue("atc", "9F3602" + ByteUtil.toHex(tvr, 0, tvr.length));
                            }

                            PbocAppActivity.getPosApp().dataManager.setTerminalNo(Messages.getInstance().translate("交易失败", "Transaction failure"));
                            PbocAppActivity.getPosApp().dataManager.setSerialNo(-1);
                            PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                            return;
                        }
                    }

                    Logger.info(this.getClass(), "  ret :" + ret);
                    if (ret == 0) {
                        tvr = PbocAppActivity.emvCore.EmvGetTlvData(40742);
                        if (tvr != null) {
                            ByteUtil.toHex(tvr, 0, tvr.length);
                        }

                        tvr = PbocAppActivity.emvCore.EmvGetTlvData(40743);
                        ByteUtil.toHex(tvr, 0, tvr.length);
                        tvr = PbocAppActivity.emvCore.EmvGetTlvData(149);
                        if (tvr != null) {
                            byte tvrByte = tvr[4];
                        }
                    } else if (ret == -11 && PbocAppActivity.getOnlineType(PbocAppActivity.this) == 0) {
                        if (PbocAppActivity.getPosApp().dataManager.isReversal()) {
                            PbocAppActivity.emvCore.EmvGetTlvData(40758);
                        }

                        if (authCode == null) {
                            PbocAppActivity.getPosApp().dataManager.setTerminalNo(Messages.getInstance().translate("交易失败,请联系发卡行", "If the transaction fails, please contact the issuing bank"));
                            PbocAppActivity.getPosApp().dataManager.setSerialNo(-1);
                            PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                            return;
                        }

                        tvr = PbocAppActivity.emvCore.EmvGetTlvData(149);
                        if (tvr != null && (tvr[4] & 64) == 64) {
                            PbocAppActivity.getPosApp().dataManager.setTerminalNo(Messages.getInstance().translate("交易失败,请联系发卡行", "If the transaction fails, please contact the issuing bank"));
                            PbocAppActivity.getPosApp().dataManager.setSerialNo(-1);
                            PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                            return;
                        }
                    }

                    // Every other outcome uses getErrorMessage(ret) as its text. The serial is -99
                    // whenever onlineType is 3, and ret otherwise.
                    PbocAppActivity.getPosApp().dataManager.setTerminalNo(PbocAppActivity.this.getErrorMessage(ret));
                    if (PbocAppActivity.getOnlineType(PbocAppActivity.this) == 3) {
                        PbocAppActivity.getPosApp().dataManager.setSerialNo(-99);
                    } else {
                        PbocAppActivity.getPosApp().dataManager.setSerialNo(ret);
                    }

                    PbocAppActivity.getHandler(PbocAppActivity.this).sendEmptyMessage(9999);
                    break;
                // Reports code 65281 and marks the transaction cancelled. prepareEmvTrans posts
                // this when list creation fails with -1, -2, -4 or -6.
                case 9998:
                    Intent magCardIntent = new Intent();
                    magCardIntent.putExtra("state", "PBOC");
                    magCardIntent.putExtra("code", 65281);
                    ResultNotifier.getInstance().notifyResultWithData(0, magCardIntent);
                    PbocAppActivity.getPosApp().dataManager.setCancelled(true);
                    break;
                // Every path ends here. It collects the TVR, TSI, cryptogram, AID, ATC and other
                // tags, each null when absent, stores TVR and TSI through setPinKey and setMacKey,
                // and reports 513 with the data or 516 without.
                case 9999:
                    tvr = PbocAppActivity.emvCore.EmvGetTlvData(149);
                    String tvrStr = null;
                    if (tvr != null) {
                        tvrStr = ByteUtil.toHex(tvr, 0, tvr.length);
                    }

                    byte[] bcd5 = PbocAppActivity.emvCore.EmvGetTlvData(155);
                    String tsiStr = null;
                    if (bcd5 != null) {
                        tsiStr = ByteUtil.toHex(bcd5, 0, bcd5.length);
                    }

                    byte[] tagbytes4 = PbocAppActivity.emvCore.EmvGetTlvData(40742);
                    String tcStr = null;
                    if (tagbytes4 != null) {
                        tcStr = ByteUtil.toHex(tagbytes4, 0, tagbytes4.length);
                    }

                    tagbytes4 = PbocAppActivity.emvCore.EmvGetTlvData(132);
                    String aidStr = null;
                    if (tagbytes4 != null) {
                        aidStr = ByteUtil.toHex(tagbytes4, 0, tagbytes4.length);
                    }

                    tagbytes4 = PbocAppActivity.emvCore.EmvGetTlvData(40758);
                    String atcStr = null;
                    if (tagbytes4 != null) {
                        atcStr = ByteUtil.toHex(tagbytes4, 0, tagbytes4.length);
                    }

                    tagbytes4 = PbocAppActivity.emvCore.EmvGetTlvData(80);
                    String appLabel = null;
                    if (tagbytes4 != null) {
                        // The application label and preferred name are decoded as GBK; a decoding
                        // failure leaves the value null.
                        try {
                            appLabel = new String(tagbytes4, "GBK");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    tagbytes4 = PbocAppActivity.emvCore.EmvGetTlvData(65313);
                    String appPreferredName = null;
                    if (tagbytes4 != null) {
                        try {
                            appPreferredName = new String(tagbytes4, "GBK");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    tagbytes4 = PbocAppActivity.emvCore.EmvGetTlvData(40720);
                    String iadStr = null;
                    if (tagbytes4 != null) {
                        iadStr = ByteUtil.toHex(tagbytes4, 0, tagbytes4.length);
                    }

                    tagbytes4 = PbocAppActivity.emvCore.EmvGetTlvData(130);
                    String aipStr = null;
                    if (tagbytes4 != null) {
                        aipStr = ByteUtil.toHex(tagbytes4, 0, tagbytes4.length);
                    }

                    tagbytes4 = PbocAppActivity.emvCore.EmvGetTlvData(24372);
                    String csnStr = null;
                    if (tagbytes4 != null) {
                        csnStr = ByteUtil.toHex(tagbytes4, 0, tagbytes4.length);
                    }

                    tagbytes4 = PbocAppActivity.emvCore.EmvGetTlvData(40759);
                    String unpredictableNum = null;
                    if (tagbytes4 != null) {
                        unpredictableNum = ByteUtil.toHex(tagbytes4, 0, tagbytes4.length);
                    }

                    tagbytes4 = PbocAppActivity.emvCore.EmvGetTlvData(40756);
                    String cvmrStr = null;
                    if (tagbytes4 != null) {
                        cvmrStr = ByteUtil.toHex(tagbytes4, 0, tagbytes4.length);
                    }

                    tagbytes4 = PbocAppActivity.emvCore.EmvGetTlvData(40755);
                    String termCapStr = null;
                    if (tagbytes4 != null) {
                        termCapStr = ByteUtil.toHex(tagbytes4, 0, tagbytes4.length);
                    }

                    PbocAppActivity.getPosApp().dataManager.setPinKey(tvrStr);
                    PbocAppActivity.getPosApp().dataManager.setMacKey(tsiStr);
                    Logger.info(this.getClass(), "  ### MARLO ###   mApp.mCurrTran.getIcResult() :" + PbocAppActivity.getPosApp().dataManager.getTerminalNo());
                    // Success is decided by comparing the stored text with the translated
                    // "approval" string, which getErrorMessage returns for 0 and 5. Both sides use
                    // the same translate call, and a null text throws into the outer catch.
                    if (PbocAppActivity.getPosApp().dataManager.getTerminalNo().equals(Messages.getInstance().translate("批准", "approval"))) {
                        Intent resultData = new Intent();
                        resultData.putExtra("TC", tcStr);
                        resultData.putExtra("TVR", tvrStr);
                        resultData.putExtra("AID", aidStr);
                        resultData.putExtra("ATC", atcStr);
                        resultData.putExtra("TSI", tsiStr);
                        Logger.info(this.getClass(), "APP_LABEL = " + appLabel);
                        resultData.putExtra("APP_LABEL", appLabel);
                        resultData.putExtra("APN", appPreferredName);
                        resultData.putExtra("IAD", iadStr);
                        resultData.putExtra("AIP", aipStr);
                        resultData.putExtra("CSN", csnStr);
                        resultData.putExtra("Unpr Num", unpredictableNum);
                        resultData.putExtra("CVMR", cvmrStr);
                        resultData.putExtra("Term Cap", termCapStr);
                        IntentResult2 resultIntent = new IntentResult2(resultData);
                        resultIntent.setResultCode(0);
                        tagbytes4 = PbocAppActivity.emvCore.EmvGetTlvData(40742);
                        if (tagbytes4 != null) {
                            Logger.info(this.getClass(), "0x9F26[outdata]:" + tagbytes4);
                            // Only the first 8 bytes of 0x9F26 are hex-encoded as the cryptogram.
                            resultIntent.setCryptogram(ByteUtil.toHex(tagbytes4, 0, 8));
                        }

                        Logger.info(this.getClass(), "[getIssuerScript]:" + PbocAppActivity.getPosApp().dataManager.getTrack3());
                        if (PbocAppActivity.getPosApp().dataManager.getTrack3() != null) {
                            resultIntent.setIssuerScript(ByteUtil.toHex(PbocAppActivity.getPosApp().dataManager.getTrack3(), 0, PbocAppActivity.getPosApp().dataManager.getTrack3().length));
                        }

                        Logger.info(this.getClass(), "onTransactionResult----11");
                        // The reverse field 55 (TVR, 0x9F1E and 0x9F10) is built fresh by
                        // buildReverseField55 at this point.
                        byte[] buf4 = PbocAppActivity.this.buildReverseField55();
                        resultIntent.setReverseField55(ByteUtil.toHex(buf4, 0, buf4.length));
                        ResultNotifier.getInstance().dispatchResult(8, 513, resultIntent.toIntent());
                    } else {
                        ResultNotifier.getInstance().dispatchResult(8, 516, new Intent());
                    }

                    return;
            }
        } catch (Exception e) {
            Logger.debug(this.getClass(), "PBOC流程出错" + e.getMessage());
            Intent errIntent = new Intent();
            errIntent.putExtra("state", "PBOC");
            errIntent.putExtra("code", 65297);
            ResultNotifier.getInstance().notifyResultWithData(0, errIntent);
        }

    }
};

/**
 * The static accessors take the instance explicitly. The handler's anonymous class uses them to
 * reach the enclosing object's fields.
 */
public static Handler getHandler(PbocAppActivity var0) {
    return var0.handler;
}

public static byte[] getCvmList(PbocAppActivity var0) {
    return var0.cvmList;
}

public static int getCvmIndex(PbocAppActivity var0) {
    return var0.cvmIndex;
}

public static int getPinTryCount(PbocAppActivity var0) {
    return var0.pinTryCount;
}

public static int getSelectedApp(PbocAppActivity var0) {
    return var0.selectedApp;
}

public static void setOnlineType(PbocAppActivity var0, int var1) {
    var0.onlineType = var1;
}

public static void setAppListReady(PbocAppActivity var0, boolean var1) {
    var0.appListReady = var1;
}

public static Intent getIntent(PbocAppActivity var0) {
    return var0.intent;
}

/**
 * Returns the static configuration, which stays null until getInstance has run.
 */
public static TerminalConfig getPosApp() {
    return posApp;
}

public static void setCvmIndex(PbocAppActivity var0, int var1) {
    var0.cvmIndex = var1;
}

public static int getOnlineType(PbocAppActivity var0) {
    return var0.onlineType;
}

public static void setPinTryCount(PbocAppActivity var0, int var1) {
    var0.pinTryCount = var1;
}

public static int getLogIndex(PbocAppActivity var0) {
    return var0.logIndex;
}

/**
 * Reads the card logs again on every call, replacing dataManager's result list.
 */
public static List getTransDetailList(PbocAppActivity var0) {
    return var0.readLastTenLogs();
}

public static int getReadLog(PbocAppActivity var0) {
    return var0.readLog;
}


/**
 * On first call, creates the configuration, the instance and the kernel, each checked on its own.
 * EmvEnvInit runs only when the kernel is created here, so a kernel already installed through
 * setEmvManager is kept as it is.
 */
public static PbocAppActivity getInstance() {
    if (posApp == null) {
        Logger.info(PbocAppActivity.class, "获取posapplication");
        posApp = TerminalConfig.getInstance();
    }

    if (instance == null) {
        Logger.info(PbocAppActivity.class, "实例化PbocAppActivity");
        instance = new PbocAppActivity();
    }

    if (emvCore == null) {
        Logger.info(PbocAppActivity.class, "初始化emv内核");
        emvCore = PosEmvCoreManager.getDefault();
        emvCore.EmvEnvInit();
    }

    return instance;
}

/**
 * Reads log records 1 to 10 through EmvReadCardLog and stops at the first null, so the list holds
 * 0 to 10 entries in record order. dataManager's result list is cleared at the start and set to
 * this list at the end.
 */
public final List readLastTenLogs() {
    Logger.info(this.getClass(), "getLastTenDetailInquiryInfo() >>>>>");
    String log = null;
    posApp.dataManager.setResultList(null);
    List list = new ArrayList();

    for(int i = 1; i < 11; ++i) {
        try {
            log = emvCore.EmvReadCardLog(i);
        } catch (Exception e) {
            Logger.info(this.getClass(), "读取日志出现异常 = " + e.getMessage());
        }

        System.out.println("%%%5pboc读取数据:" + log);
        if (log == null) {
            Logger.info(this.getClass(), "log is null ....");
            break;
        }

        list.add(log);
    }

    posApp.dataManager.setResultList(list);
    Logger.info(this.getClass(), "end getLastTenDetailInquiryInfo()");
    return list;
}

/**
 * Builds the field 55 TLV block for the listed card types and stores it in aidTerminalTable[55],
 * returning 0. The stored payload is trimmed to its length, with status set to the byte count and
 * success set to true. Other card types return -1 and leave the entry unchanged. Each appendTlv
 * result is used as the next write offset in a 256-byte buffer. Common tags use fixed lengths, and
 * optional ones use the card's length.
 */
public int buildField55() {
    Logger.info(this.getClass(), "setF55_BILL...");
    byte[] field55 = new byte[256];
    int funType = posApp.dataManager.getCardType();
    Logger.info(this.getClass(), "funType = " + funType);
    switch(posApp.dataManager.getCardType()) {
        case 258:
        case 259:
        case 260:
        case 261:
        case 270:
        case 274:
        case 275:
        case 276:
        case 278:
        case 279:
        case 283:
        case 287:
        case 288:
        case 289:
        case 290:
            byte[] tmpbuf;

            Logger.info(this.getClass(), " %%%%     mPosEmv : " + emvCore);
            tmpbuf = emvCore.EmvGetTlvData(40742);
            int offset = 0;
            if (tmpbuf != null) {
                Logger.info(this.getClass(), "0x9F26[appCryp]:" + ByteUtil.toHexString(tmpbuf, tmpbuf.length));
                // Short tag constants are two-byte tags wrapped to 16 bits: 0x9F26 is 40742, and
                // 40742 - 65536 gives -24794. The cryptogram opens the block at offset 0; if it is
                // missing, the next tag starts at 0 instead.
                offset = BcdUtil.appendTlv((short)-24794, tmpbuf, 0, field55, 0, 8);
            }

            byte[] iadBuf = emvCore.EmvGetTlvData(40720);
            if (iadBuf != null) {
                Logger.info(this.getClass(), "0x9F10[IAD]:" + ByteUtil.toHex(iadBuf, 0, iadBuf.length));
                offset = BcdUtil.appendTlv((short)-24816, iadBuf, 0, field55, offset, iadBuf.length);
            }

            tmpbuf = emvCore.EmvGetTlvData(40743);
            if (tmpbuf != null) {
                Logger.info(this.getClass(), "1>>>>0x9F27[CID]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                offset = BcdUtil.appendTlv((short)-24793, tmpbuf, 0, field55, offset, 1);
            } else if (iadBuf != null) {
                // derive the CID from the IAD when the card does not return it
                tmpbuf = new byte[]{this.mapCryptType(iadBuf[4])};
                Logger.info(this.getClass(), "2>>>>0x9F27[CID]:" + ByteUtil.toHex(tmpbuf, 0, 1));
                offset = BcdUtil.appendTlv((short)-24793, tmpbuf, 0, field55, offset, 1);
            }

            tmpbuf = emvCore.EmvGetTlvData(40759);
            if (tmpbuf != null) {
                Logger.info(this.getClass(), "0x9F37[unpredNum]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                offset = BcdUtil.appendTlv((short)-24777, tmpbuf, 0, field55, offset, 4);
            }

            tmpbuf = emvCore.EmvGetTlvData(40758);
            if (tmpbuf != null) {
                Logger.info(this.getClass(), "0x9F36[ATC]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                offset = BcdUtil.appendTlv((short)-24778, tmpbuf, 0, field55, offset, 2);
            }

            tmpbuf = emvCore.EmvGetTlvData(149);
            if (tmpbuf != null) {
                Logger.info(this.getClass(), "0x95[TVR]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                offset = BcdUtil.appendTlv((short)149, tmpbuf, 0, field55, offset, 5);
            }

            tmpbuf = emvCore.EmvGetTlvData(154);
            if (tmpbuf != null) {
                Logger.info(this.getClass(), "0x9A[transDate]: " + ByteUtil.toHexString(tmpbuf, tmpbuf.length));
                offset = BcdUtil.appendTlv((short)154, tmpbuf, 0, field55, offset, 3);
            }

            tmpbuf = emvCore.EmvGetTlvData(156);
            if (tmpbuf != null) {
                Logger.info(this.getClass(), "0x9C[transType]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                offset = BcdUtil.appendTlv((short)156, tmpbuf, 0, field55, offset, 1);
            }

            tmpbuf = emvCore.EmvGetTlvData(40706);
            // A missing amount (0x9F02) is left out of the block.
            if (tmpbuf == null) {
                Logger.info(this.getClass(), "0x9F02 is null");
                "000000".getBytes();
            } else {
                Logger.info(this.getClass(), "0x9F02[transAmount]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                offset = BcdUtil.appendTlv((short)-24830, tmpbuf, 0, field55, offset, 6);
            }

            tmpbuf = emvCore.EmvGetTlvData(24362);
            if (tmpbuf != null) {
                Logger.info(this.getClass(), "0x5F2A[currencyCode]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                offset = BcdUtil.appendTlv((short)24362, tmpbuf, 0, field55, offset, 2);
            }

            tmpbuf = emvCore.EmvGetTlvData(130);
            if (tmpbuf != null) {
                Logger.info(this.getClass(), "0x82[appInter]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                offset = BcdUtil.appendTlv((short)130, tmpbuf, 0, field55, offset, 2);
            }

            tmpbuf = emvCore.EmvGetTlvData(40730);
            if (tmpbuf != null) {
                Logger.info(this.getClass(), "0x9F1A[terCounCode]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                offset = BcdUtil.appendTlv((short)-24806, tmpbuf, 0, field55, offset, 2);
            }

            // 0x9F03 is always written: a missing value becomes six zero bytes.
            tmpbuf = emvCore.EmvGetTlvData(40707);
            if (tmpbuf == null) {
                tmpbuf = new byte[6];
            }

            Logger.info(this.getClass(), "0x9F03[amountOther]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
            offset = BcdUtil.appendTlv((short)-24829, tmpbuf, 0, field55, offset, 6);
            // 0x9F33 is read without a null check and always written as 3 bytes.
            tmpbuf = emvCore.EmvGetTlvData(40755);
            Logger.info(this.getClass(), "0x9F33[terCapab]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
            offset = BcdUtil.appendTlv((short)-24781, tmpbuf, 0, field55, offset, 3);
            // The EC online flag from case 51 selects one of two optional tag sets. With the flag
            // set, 0x8A is always added, written as "Y1" when the card has none. Without it,
            // 0x9F34 defaults to three zero bytes, and 0x91, 0x71, 0x72 and 0xDF31 are added when
            // present.
            if (posApp.dataManager.isOnlineFlag()) {
                tmpbuf = emvCore.EmvGetTlvData(40734);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F1E[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24802, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(132);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x84[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)132, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(40713);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F09[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24823, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(40769);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F41[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24767, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(40756);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F34[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24780, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(40757);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F35[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24779, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(40820);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F74[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24716, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(40803);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F63[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24733, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(138);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x8A[authResCode]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)138, tmpbuf, 0, field55, offset, 2);
                } else {
                    offset = BcdUtil.appendTlv((short)138, "Y1".getBytes(), 0, field55, offset, 2);
                }
            } else {
                tmpbuf = emvCore.EmvGetTlvData(40756);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F34[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24780, tmpbuf, 0, field55, offset, tmpbuf.length);
                } else {
                    offset = BcdUtil.appendTlv((short)-24780, new byte[3], 0, field55, offset, 3);
                }

                tmpbuf = emvCore.EmvGetTlvData(40757);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F35[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24779, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(40734);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F1E[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24802, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(132);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x84[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)132, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(40713);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F09[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24823, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(40769);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F41[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24767, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(145);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x91[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)145, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(113);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x71[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)113, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(114);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x72[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)114, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(57137);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0xDF31[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-8399, tmpbuf, 0, field55, offset, tmpbuf.length);
                }

                tmpbuf = emvCore.EmvGetTlvData(40803);
                if (tmpbuf != null) {
                    Logger.info(this.getClass(), "0x9F63[DataOut]:" + ByteUtil.toHex(tmpbuf, 0, tmpbuf.length));
                    offset = BcdUtil.appendTlv((short)-24733, tmpbuf, 0, field55, offset, tmpbuf.length);
                }
            }

            // The block is trimmed to the bytes written and logged tag by tag through
            // parseField55. It is then stored in the shared table, where case 12 reads it.
            byte[] revers55 = new byte[offset];
            System.arraycopy(field55, 0, revers55, 0, offset);
            Logger.info(this.getClass(), "Field55: " + ByteUtil.toHexString(revers55, offset));
            this.parseField55(revers55);
            PinResult f55 = posApp.aidTerminalTable[55];
            f55.success = true;
            f55.payload = revers55;
            f55.status = offset;
            return 0;
        default:
            return -1;
    }
}

/**
 * Builds a short TLV block and returns it trimmed to its length without storing it. The TVR is
 * always written with 5 bytes; 0x9F1E and 0x9F10 are added when present.
 */
public byte[] buildReverseField55() {
    Logger.info(this.getClass(), "setReverseF55 ....");
    byte[] revers55 = new byte[256];

    int offset = BcdUtil.appendTlv((short)149, emvCore.EmvGetTlvData(149), 0, revers55, 0, 5);
    byte[] tmpbuf = emvCore.EmvGetTlvData(40734);
    if (tmpbuf != null) {
        offset = BcdUtil.appendTlv((short)-24802, tmpbuf, 0, revers55, offset, tmpbuf.length);
    }

    tmpbuf = emvCore.EmvGetTlvData(40720);
    if (tmpbuf != null) {
        offset = BcdUtil.appendTlv((short)-24816, tmpbuf, 0, revers55, offset, tmpbuf.length);
    }

    byte[] reverstopass = new byte[offset];
    System.arraycopy(revers55, 0, reverstopass, 0, offset);
    Logger.info(this.getClass(), "revers55 = " + ByteUtil.toHexString(reverstopass, offset));
    return reverstopass;
}

/**
 * Maps bits 5 and 4 of an IAD byte to a cryptogram type: 0 gives 0x00, 1 gives 0x40, 2 gives 0x80
 * (the -128 literal) and 3 gives 0x20. For 0x25, (0x25 & 0x30) >> 4 is 2, so 0x80 is returned.
 */
public byte mapCryptType(byte macToken) {
    int cid = 0;
    switch((byte)((macToken & 48) >> 4)) {
        case 0:
            cid = 0;
            break;
        case 1:
            cid = 64;
            break;
        case 2:
            cid = -128;
            break;
        case 3:
            cid = 32;
    }

    return (byte)cid;
}

/**
 * Walks the TLV block for logging only and always returns 0. The code uses ts[1] as the value
 * offset and ts[2] as the value length.
 */
public int parseField55(byte[] field55) {
    Logger.info(this.getClass(), "parseF55 ..");
    Logger.info(this.getClass(), "F55 len = " + field55.length);

    int i = 0;
    while (i < field55.length) {
        short[] ts = BcdUtil.parseTlv(field55, i);
        // The loop stops on a malformed entry, on a value running past the end, or when the next
        // position would not move past i, so bad data cannot loop forever. A value that ends
        // exactly at the buffer end is still accepted.
        if (ts == null || ts.length != 3 || ts[1] < 0 || ts[2] < 0
                || field55.length < ts[1] + ts[2] || ts[1] + ts[2] <= i) {
            break;
        }

        byte[] tag55 = new byte[ts[2]];
        System.arraycopy(field55, ts[1], tag55, 0, ts[2]);
        Logger.info(this.getClass(), "TLVParse [" + TagFormatter.formatTag(BcdUtil.tagToBytes(ts[0]), false) + "][" + ts[2] + "][" + TagFormatter.formatValue(tag55) + "]");
        // For example, an entry whose value starts at offset 3 with length 8 moves i to 11.
        i = ts[1] + ts[2];
    }

    return 0;
}

/**
 * Turns a kernel return code into user text. 0 and 5 both give the approval text, which case 9999
 * and sendTransResult test for success. -29, -9 and -4 share one message, and any code not listed,
 * positive ones included, gives the generic termination text.
 */
public String getErrorMessage(int error) {
    Logger.debug(this.getClass(), "in ProcErr,ret=" + error);

    String message;
    switch(error) {
        case 0:
        case 5:
            message = Messages.getInstance().translate("批准", "approval");
            break;
        case -70022:
            message = Messages.getInstance().translate("余额不足，交易失败", "The balance was insufficient and the transaction failed");
            break;
        case -70004:
            message = Messages.getInstance().translate("该卡被列入黑名单", "The card was blacklisted");
            break;
        case -29:
        case -9:
        case -4:
            Logger.info(this.getClass(), " %%%% 发生错误，交易终止");
            message = Messages.getInstance().translate("发生错误,交易终止", "An error occurred and the transaction terminated");
            break;
        case -20:
            message = Messages.getInstance().translate("记录文件不存在", "The record file does not exist");
            break;
        case -19:
            message = Messages.getInstance().translate("无交易日志", "No transaction log");
            break;
        case -11:
            message = Messages.getInstance().translate("交易拒绝", "Trading is not acceptable");
            break;
        case -10:
            message = Messages.getInstance().translate("交易不被接受", "Trading is not acceptable");
            break;
        case -8:
            message = Messages.getInstance().translate("超时,交易终止", "Timeout, trade terminates");
            break;
        case -7:
            message = Messages.getInstance().translate("交易被取消,交易终止", "The transaction was cancelled and the transaction terminated");
            break;
        case -6:
            message = Messages.getInstance().translate("没有找到应用,请使用磁条卡进行操作", "No application is found, please use the magnetic stripe card for operation");
            break;
        case -5:
            message = Messages.getInstance().translate("应用被锁定", "Application locked");
            break;
        case -3:
            message = Messages.getInstance().translate("IC 卡已被锁,交易终止", "The IC card has been locked and the transaction terminated");
            break;
        case -2:
            message = Messages.getInstance().translate("IC 卡命令错误,交易终止", "IC card command error, transaction terminated");
            break;
        case -1:
            message = Messages.getInstance().translate("读卡错误,请使用磁条卡进行操作", "Read card error, please use the magnetic stripe card to operate");
            break;
        default:
            message = Messages.getInstance().translate("交易终止", "Trading terminates");
    }

    return message;
}

/**
 * Configures the kernel for a new transaction and builds the application list. It posts 102 on
 * success, 9998 for list errors -1, -2, -4 and -6, or 9999 for any other negative result. It must
 * run before the other cases, because it sets termInfo, readLog and appListReady.
 */
public void prepareEmvTrans() {
    emvCore.EmvSetTransChannel(1);
    if (this.termInfo == null) {
        this.termInfo = emvCore.EmvGetTermInfo();
    }

    // isNeedSign turns forced online off; otherwise forced online is on. autoMode is written here
    // and read back at once.
    if (posApp.dataManager.isNeedSign()) {
        Logger.info(this.getClass(), "设置不强制联机");
        posApp.dataManager.setAutoMode(false);
    } else {
        Logger.info(this.getClass(), "设置强制联机");
        posApp.dataManager.setAutoMode(true);
    }

    if (posApp.dataManager.isAutoMode()) {
        this.termInfo.bForcedOnline = 1;
    } else {
        this.termInfo.bForcedOnline = 0;
    }

    // EC support, PSE selection, PIN bypass and holder confirmation are switched on for every
    // transaction; case 3 sets bTermEcSpt again later.
    this.termInfo.bTermEcSpt = 1;
    this.termInfo.bSurportPSESel = 1;
    this.termInfo.bBypassPIN = 1;
    this.termInfo.bTransType = 2;
    // The transaction type is decided in layers: a designated-account load overrides an
    // undesignated one, and the card-type switch below overrides both.
    if (TerminalConfig.getInstance().designatedLoad) {
        this.termInfo.bTransType = -109;
    } else if (TerminalConfig.getInstance().undesignatedLoad) {
        this.termInfo.bTransType = -108;
    }

    this.termInfo.bHolderConfirm = 1;
    PosEmvParam param;
    String merchName;
    // Card types 261, 283, 287 or 290, 288 and 289 each set their own transaction type. Other
    // types keep the value chosen above.
    switch(posApp.dataManager.getCardType()) {
        case 261:
            this.termInfo.bTransType = -110;
            break;
        case 283:
            this.termInfo.bTransType = 16;
            break;
        case 287:
        case 290:
            this.termInfo.bTransType = -111;
            break;
        case 288:
            this.termInfo.bTransType = -109;
            break;
        case 289:
            this.termInfo.bTransType = -108;
    }

    Logger.info(this.getClass(), "设置到EMV内核的termInfo1:" + this.termInfo.toString());
    emvCore.EmvSetTermInfo(this.termInfo);
    Logger.info(this.getClass(), "终端参数1:" + emvCore.EmvGetTermInfo().toString());
    param = emvCore.EmvGetTermPara();
    // Sets bit 0x40 of the fourth extended capability byte, and sets the second capability byte to
    // 0xE9 (-23 as a byte).
    param.ExCapability[3] |= 64;
    param.Capability[1] = -23;
    param.Capability[1] = -23;
    merchName = posApp.keyManager.getMerchantName();

    byte[] stringbuf;
    try {
        stringbuf = merchName.getBytes("gb2312");
        // MerchName is padded with GB2312 spaces and the name is copied to its start. A longer
        // name throws ArrayIndexOutOfBoundsException, which this catch does not cover. If encoding
        // fails, EmvSetTermPara is skipped.
        Arrays.fill(param.MerchName, " ".getBytes("gb2312")[0]);
        System.arraycopy(stringbuf, 0, param.MerchName, 0, stringbuf.length);
        emvCore.EmvSetTermPara(param);
        Logger.info(this.getClass(), "emv内核参数:" + emvCore.EmvGetTermPara().toString());
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }

    Logger.info(this.getClass(), " >>11mApp.mCurrTran.isCashCollection() : " + posApp.dataManager.isCancel());
    if (posApp.dataManager.isCancel()) {
        Logger.info(this.getClass(), "金额的为 ：" + PosConstants.basePath);
        posApp.dataManager.setAmountText(PosConstants.basePath);
    }

    Logger.info(this.getClass(), " 111 交易金额  mApp.mCurrTran.getAmt()  : " + posApp.dataManager.getAmountText());
    String amtAfterProc = BcdUtil.formatAmount(posApp.dataManager.getAmountText());
    Logger.info(this.getClass(), "amtAfterProc : " + amtAfterProc);
    // EmvPreProc's result is recorded with ServiceManager but does not stop the flow.
    int iiret = emvCore.EmvPreProc(amtAfterProc);
    Logger.info(this.getClass(), "iiret  :" + iiret);

    try {
        ServiceManager.getInstence().getPboc().setLastErrCode(iiret);
    } catch (Exception e) {
        e.printStackTrace();
    }

    // readLog is recomputed on every call: it is 1 only for card type 281, which also resets
    // logIndex.
    this.readLog = 0;
    if (posApp.dataManager.getCardType() == 281) {
        this.readLog = 1;
        this.logIndex = 0;
    }

    Logger.info(this.getClass(), "readlog = " + this.readLog);
    Logger.info(this.getClass(), "EmvGetAppListNum() = " + emvCore.EmvGetAppListNum());
    iiret = emvCore.EmvCreateAppList(this.readLog);
    Logger.info(this.getClass(), "mPosEmv.EmvCreateAppList() >>>> ret :" + iiret);

    try {
        ServiceManager.getInstence().getPboc().setLastErrCode(iiret);
    } catch (Exception e) {
        e.printStackTrace();
    }

    if (iiret < 0) {
        // These four codes are treated as "use the magnetic stripe": the transaction is marked
        // cancelled and 9998 reports it.
        if (iiret == -1 || iiret == -2 || iiret == -6 || iiret == -4) {
            Logger.debug(this.getClass(), "pls use the magcard");
            posApp.dataManager.setCancelled(true);
            posApp.dataManager.setTerminalNo(this.getErrorMessage(iiret));
            this.handler.sendEmptyMessage(9998);
            return;
        }

        posApp.dataManager.setTerminalNo(this.getErrorMessage(iiret));
        posApp.dataManager.setSerialNo(iiret);
        this.handler.sendEmptyMessage(9999);
    } else {
        // appListReady lets selectApp pick a single application without asking.
        this.appListReady = true;
        this.handler.sendEmptyMessage(102);
    }
}

/**
 * Applies the host response to the kernel outside the handler, much like case 9000, and reports
 * through sendTransResult. The response fields come from the intent stored by setIntent; the
 * argument is only passed on to sendTransResult. When isPrinted is true and there is no IC data,
 * the transaction is declined with serial -1 without calling EmvOnlineTrans.
 */
public void processOnlineResult(Intent intent) {
    AuthResultIntent authResultIntent = new AuthResultIntent(this.intent);
    Logger.info(this.getClass(), "mApp.mCurrTran.getF39RetCode(): " + posApp.dataManager.getOperatorNo());
    String rspCode = authResultIntent.getRespCode();
    Logger.debug(this.getClass(), "RspCode = " + rspCode);
    byte[] tmpBuf;
    if ("01".equals(rspCode)) {
        tmpBuf = emvCore.EmvGetTlvData(90);
        new String(tmpBuf, 0, tmpBuf.length);
        this.onlineType = 0;
    } else if (!"00".equals(rspCode) && !"10".equals(rspCode) && !"11".equals(rspCode)) {
        if (!"A2".equals(rspCode) && !"A4".equals(rspCode) && !"A5".equals(rspCode) && !"A6".equals(rspCode)) {
            this.onlineType = 3;
        } else {
            this.onlineType = 0;
            rspCode = "00";
        }
    } else {
        this.onlineType = 0;
        rspCode = "00";
    }

    // getAuthCode and getIcData are hex-decoded when present. A missing value stays null.
    byte[] authCode = authResultIntent.getAuthCode() != null ? ByteUtil.hexToBytes(authResultIntent.getAuthCode(), authResultIntent.getAuthCode().length()) : null;
    byte[] script = authResultIntent.getIcData() != null ? ByteUtil.hexToBytes(authResultIntent.getIcData(), authResultIntent.getIcData().length()) : null;
    int authCodelen;
    if (script == null && posApp.dataManager.isPrinted()) {
        posApp.dataManager.setTerminalNo(Messages.getInstance().translate("交易拒绝", "Transaction declined to"));
        posApp.dataManager.setSerialNo(-1);
    } else {
        authCodelen = 0;
        if (authCode != null) {
            Logger.debug(this.getClass(), "ARPC:" + ByteUtil.toHex(authCode, 0, authCode.length));
            authCodelen = authCode.length;
        }

        int scriptlen = 0;
        if (script != null) {
            Logger.debug(this.getClass(), "Script:" + ByteUtil.toHex(script, 0, script.length));
            scriptlen = script.length;
        }

        tmpBuf = null;
        if (rspCode != null) {
            tmpBuf = rspCode.getBytes();
        }

        int ret = emvCore.EmvOnlineTrans(this.onlineType, tmpBuf, "".getBytes(), 0, authCode, authCodelen, script, scriptlen);
        Logger.info(this.getClass(), " mPosEmv.EmvOnlineTrans() >>>>> ret :" + ret);

        try {
            ServiceManager.getInstence().getPboc().setLastErrCode(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The ticket text is read first, so the EC balance line can be appended to it for
        // isPrinted transactions.
        String yuE = posApp.dataManager.getTicketNo();
        byte[] tvr = emvCore.EmvGetTlvData(149);
        HashMap field54Data = new HashMap<>();
        field54Data = FileStore.readMap("/data/data/com.android.cuppos_aidl/ScriptResultoffline.dat");
        Logger.info(this.getClass(), ">>>>>script data >>>>" + field54Data);
        if (field54Data != null) {
            Logger.info(this.getClass(), ">>>>>script data f55>>>>");
            String f55Data = (String) field54Data.get("field55");
            if (f55Data != null) {
                int tempindex = f55Data.indexOf("9505");
                if (tempindex >= 0) {
                    // replace the stored TVR (tag 95) with the current one
                    f55Data = f55Data.substring(0, tempindex) + f55Data.substring(tempindex + 14);
                    FileStore.writeEntry(0, "/data/data/com.android.cuppos_aidl/ScriptResultoffline.dat", "field55", new StringBuilder(String.valueOf(f55Data)).append("9505").append(ByteUtil.toHex(tvr, 0, tvr.length).substring(0, 10)).toString());
                }
            }
        }

        if (field54Data != null) {
            field54Data.clear();
        }

        HashMap revData = FileStore.readMap("/data/data/com.android.cuppos_aidl/reverse.dat");
        if (revData != null) {
            String f55Data = (String) revData.get("field55");
            if (f55Data != null) {
                int idx = f55Data.indexOf("9505");
                if (idx >= 0) {
                    f55Data = f55Data.substring(0, idx) + f55Data.substring(idx + 14);
                    FileStore.writeEntry(0, "/data/data/com.android.cuppos_aidl/reverse.dat", "field55", new StringBuilder(String.valueOf(f55Data)).append("9505").append(ByteUtil.toHex(tvr, 0, tvr.length).substring(0, 10)).toString());
                }
            }
        }

        if (posApp.dataManager.isPrinted()) {
            // authCodelen is reused here to hold the balance, and later the serial number.
            authCodelen = emvCore.EmvReadEcBalance();
            posApp.dataManager.setHintText("" + authCodelen);
            yuE = yuE + Messages.getInstance().translate("充值后卡片余额:" + BcdUtil.formatDisplayAmount(posApp.dataManager.getHintText()) + "\r\n", "Recharge the card balance:" + BcdUtil.formatDisplayAmount(posApp.dataManager.getHintText()) + "\r\n");
        }

        posApp.dataManager.setTicketNo(yuE);
        byte[] criptresult = emvCore.EmvGetScriptResult();
        if (criptresult != null) {
            Logger.debug(this.getClass(), "scriptresult: " + ByteUtil.toHex(criptresult, 0, criptresult.length));
        } else {
            Logger.debug(this.getClass(), "criptresult  is null... ");
        }

        // Only the tmplen bytes of the 0xDF31 TLV are hex-encoded and saved with
        // FileStore.putValue, and saved again as a reversal value when isReversal is true.
        byte[] tmpbuf = new byte[256];
        int tmplen = 0;
        if (criptresult != null) {
            tmplen = BcdUtil.appendTlv((short)-8399, criptresult, 0, tmpbuf, 0, criptresult.length);
        }

        if (criptresult != null) {
            FileStore.putValue("scriptresult", ByteUtil.toHex(tmpbuf, 0, tmplen));
            if (posApp.dataManager.isReversal()) {
                FileStore.putReversalValue("scriptresult", ByteUtil.toHex(tmpbuf, 0, tmplen));
            }
        }

        if (posApp.dataManager.isPrinted()) {
            tvr = emvCore.EmvGetTlvData(149);
            if (tvr != null && ((tvr[4] & 32) == 32 || (tvr[4] & 16) == 16)) {
                String voucherNo = new String(posApp.capkTable[11].payload);
                Logger.info(this.getClass(), "Voucher: " + voucherNo);
                if (posApp.dataManager.getCardType() == 290) {
                    posApp.terminalManager.updateState("106");
                }

                tvr = emvCore.EmvGetTlvData(40758);
                if (posApp.dataManager.isReversal()) {
                    FileStore.putReversalValue("atc", "9F3602" + ByteUtil.toHex(tvr, 0, tvr.length));
                }

                posApp.dataManager.setTerminalNo(Messages.getInstance().translate("交易失败", "Transaction failure"));
                posApp.dataManager.setSerialNo(-1);
                this.sendTransResult(intent);
                return;
            }
        }

        Logger.info(this.getClass(), "  ret :" + ret);
        String voucherNo;
        // With ret 0, bit 0x40 of the fifth TVR byte chooses between buildScript71 and
        // buildScript61. Both get the voucher from capkTable[11] when that entry has a payload.
        if (ret == 0) {
            voucherNo = null;
            if (posApp.capkTable[11].payload != null) {
                voucherNo = new String(posApp.capkTable[11].payload);
            }

            tvr = emvCore.EmvGetTlvData(40742);
            if (tvr != null) {
                ByteUtil.toHex(tvr, 0, tvr.length);
            }

            tvr = emvCore.EmvGetTlvData(40743);
            ByteUtil.toHex(tvr, 0, tvr.length);
            tvr = emvCore.EmvGetTlvData(149);
            if (tvr != null) {
                if ((tvr[4] & 64) == 64) {
                    this.buildScript71(voucherNo);
                    if (authCode != null) {
                        ByteUtil.toHex(authCode, 0, 8);
                    }
                } else {
                    this.buildScript61(voucherNo);
                }
            }
        } else if (ret == -11) {
            voucherNo = new String(posApp.aidTerminalTable[11].payload);
            if (this.onlineType == 0) {
                if (posApp.dataManager.isReversal()) {
                    tvr = emvCore.EmvGetTlvData(40758);
                    if (tvr != null) {
                        FileStore.putReversalValue("atc", "9F3602" + ByteUtil.toHex(tvr, 0, tvr.length));
                    }
                }

                Logger.debug(this.getClass(), "mApp.mCurrTran.getType():" + posApp.dataManager.getCardType());
                Logger.debug(this.getClass(), "mApp.mCurrTran.isRevoke():" + posApp.dataManager.isReversal());
                Logger.debug(this.getClass(), "mApp.mCurrTran.isbEcBusiness():" + posApp.dataManager.isOnlineFlag());
                Logger.debug(this.getClass(), "mApp.mCurrTran.isbTransfer():" + posApp.dataManager.isPrinted());
                if (posApp.dataManager.isReversal() && !posApp.dataManager.isOnlineFlag()) {
                    posApp.terminalManager.updateState("106");
                }

                boolean declined = true;
                if (authCode != null) {
                    tvr = emvCore.EmvGetTlvData(149);
                    declined = tvr != null && (tvr[4] & 64) == 64;
                }

                if (declined) {
                    posApp.dataManager.setTerminalNo(Messages.getInstance().translate("交易失败,请联系发卡行", "If the transaction fails, please contact the issuing bank"));
                    posApp.dataManager.setSerialNo(-1);
                    this.sendTransResult(intent);
                    return;
                }
            }
        }

        // Every other outcome uses getErrorMessage(ret), with -99 as the serial when onlineType is
        // 3.
        posApp.dataManager.setTerminalNo(this.getErrorMessage(ret));
        authCodelen = ret;
        if (this.onlineType == 3) {
            authCodelen = -99;
        }

        posApp.dataManager.setSerialNo(authCodelen);
        this.sendTransResult(intent);
        return;
    }

    // Reached only from the isPrinted decline above.
    this.sendTransResult(intent);
}

/**
 * Installs a kernel only when none is set yet. A null argument instead replaces the current kernel
 * with the default one and runs EmvEnvInit. A non-null argument given while a kernel exists
 * changes nothing.
 */
public void setEmvManager(PosEmvCoreManager _emvManager) {
    if (emvCore == null) {
        emvCore = _emvManager;
    }

    if (_emvManager == null) {
        emvCore = PosEmvCoreManager.getDefault();
        emvCore.EmvEnvInit();
    }

}

/**
 * Assembles "71", the extra info, "05", 12 hex digits of amount 0x9F02 (zeros when absent) and the
 * currency 0x5F2A without its first hex digit.
 */
public void buildScript71(String voucherNo) {
    String script = "";
    script = script + "71";
    script = script + posApp.dataManager.getExtraInfo();
    script = script + "05";
    String tx_amount = "000000000000";
    byte[] amountbuf = emvCore.EmvGetTlvData(40706);
    if (amountbuf != null) {
        tx_amount = ByteUtil.toHex(amountbuf, 0, 6);
    }

    script = script + tx_amount;
    tx_amount = "000";
    amountbuf = emvCore.EmvGetTlvData(24362);
    if (amountbuf != null) {
        // For example, currency bytes 01 56 give "0156", and substring(1) leaves "156".
        tx_amount = ByteUtil.toHex(amountbuf, 0, 2).substring(1);
    }

    script = script + tx_amount;
}

/**
 * A negative index becomes 0. Larger indexes are passed to the kernel by case 2 unchanged.
 */
public void setSelectedApp(int index) {
    if (index < 0) {
        index = 0;
    }

    this.selectedApp = index;
}

/**
 * Stores the first 5 TVR bytes and the first 2 TSI bytes as hex through setPinKey and setMacKey.
 * If the terminal text is the approval string, it also writes result code 0, the first 8 bytes of
 * 0x9F26, the track 3 issuer script and the reverse field 55 into an IntentResult2 wrapping the
 * given intent.
 */
public void sendTransResult(Intent intent) {
    byte[] tvr = emvCore.EmvGetTlvData(149);
    String pinKey = ByteUtil.toHex(tvr, 0, 5);
    tvr = emvCore.EmvGetTlvData(155);
    String macKey = ByteUtil.toHex(tvr, 0, 2);
    posApp.dataManager.setPinKey(pinKey);
    posApp.dataManager.setMacKey(macKey);
    Logger.info(this.getClass(), "  ### MARLO ###   mApp.mCurrTran.getIcResult() :" + posApp.dataManager.getTerminalNo());
    if (posApp.dataManager.getTerminalNo().equals(Messages.getInstance().translate("批准", "approval"))) {
        IntentResult2 getdata = new IntentResult2(intent);
        getdata.setResultCode(0);
        tvr = emvCore.EmvGetTlvData(40742);
        String arpc = ByteUtil.toHex(tvr, 0, 8);
        getdata.setCryptogram(arpc);
        // The issuer script is set only when getTrack3 holds a value.
        if (posApp.dataManager.getTrack3() != null) {
            getdata.setIssuerScript(ByteUtil.toHex(posApp.dataManager.getTrack3(), 0, posApp.dataManager.getTrack3().length));
        }
        FileStore.readMap("/data/data/com.android.cuppos_aidl/reverse.dat");
        byte[] buf = this.buildReverseField55();
        byte[] getField55 = new byte[buf.length * 2];
        // The reverse field 55 is written as ASCII hex, two characters per byte, so a 20-byte
        // block becomes a 40-character string.
        BcdUtil2.toAsciiHex(buf, 0, getField55, 0, buf.length * 2, true);
        String getField55Str = new String(getField55, 0, buf.length * 2);
        getdata.setReverseField55(getField55Str);
    }

}

/**
 * Starts a "61" script string with the extra info and "00", reading the amount and currency tags
 * the same way as buildScript71.
 */
public void buildScript61(String voucherNo) {
    String script = "";
    script = script + "61";
    script = script + posApp.dataManager.getExtraInfo();
    script = script + "00";
    byte[] amountbuf = emvCore.EmvGetTlvData(40706);
    if (amountbuf != null) {
        ByteUtil.toHex(amountbuf, 0, 6);
    }

    amountbuf = emvCore.EmvGetTlvData(24362);
    if (amountbuf != null) {
        ByteUtil.toHex(amountbuf, 0, 2).substring(1);
    }

}

/**
 * With no applications, reports code 771. With one application and appListReady set, it selects
 * index 0, using the log variant when readLog is 1, and posts 100 on success or reports 771 on any
 * other result. Otherwise it gathers the names and sends them as result 3; case 2 then selects the
 * index stored by setSelectedApp.
 */
public void selectApp() {
    try {
        int apptotalnum = emvCore.EmvGetAppListNum();
        Logger.info(this.getClass(), "appnum = " + apptotalnum);
        byte[] appnamebuf = new byte[100];
        int ret;
        if (apptotalnum == 0) {
            Logger.debug(this.getClass(), "no app in Applist");
            posApp.dataManager.setTerminalNo(Messages.getInstance().translate("应用列表不存在", "The application list does not exist"));
            Intent errorintent = new Intent();
            errorintent.putExtra("state", "PBOC");
            errorintent.putExtra("code", 771);
            ResultNotifier.getInstance().dispatchResult(0, errorintent, null);
            return;
        }

        if (apptotalnum == 1 && this.appListReady) {
            if (this.readLog == 0) {
                ret = emvCore.EmvSelectApp(0, 0);
            } else {
                ret = emvCore.EmvSelectAppForLog(0, 1, 0);
            }

            try {
                ServiceManager.getInstence().getPboc().setLastErrCode(ret);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (ret == -4) {
                Intent errorintent = new Intent();
                errorintent.putExtra("state", "PBOC");
                errorintent.putExtra("code", 771);
                ResultNotifier.getInstance().dispatchResult(0, errorintent, null);
            } else if (ret == 0) {
                this.handler.sendEmptyMessage(100);
            } else {
                Intent errorintent = new Intent();
                errorintent.putExtra("state", "PBOC");
                errorintent.putExtra("code", 771);
                ResultNotifier.getInstance().dispatchResult(0, errorintent, null);
            }
        } else {
            PosEmvAppList[] applist = emvCore.EmvGetReadyAppList();
            String aidStr;
            int i;
            if (applist != null) {
                Logger.info(this.getClass(), "EMV_APPLIST-------1");

                // This scan only logs the positions of entries whose first 5 AID bytes are
                // A000000333.
                for(i = 0; i < applist.length; ++i) {
                    aidStr = ByteUtil.toHex(applist[i].AID, 0, 5);
                    if ("A000000333".equals(aidStr)) {
                        Logger.info(this.getClass(), "EMV_APPLIST(i = " + i + ")");
                    }
                }
            }

            // All 32 slots are cleared, so no names from an earlier, longer list stay behind past
            // the first null, where getAppNameList stops.
            for(i = 0; i < 32; ++i) {
                this.appNames[i] = null;
            }

            for(i = 0; i < apptotalnum; ++i) {
                Arrays.fill(appnamebuf, (byte)0);
                aidStr = emvCore.EmvGetAppName(i);
                Logger.info(this.getClass(), "EmvGetAppName(i = " + i + ") name:" + aidStr);
                if (aidStr == null) {
                    // A missing name becomes the default label followed by the index, so index 2
                    // ends in "2" and the slot stays non-null.
                    this.appNames[i] = Messages.getInstance().translate("默认设置:应用", "Default Settings: application") + Integer.toString(i);
                } else {
                    this.appNames[i] = aidStr;
                }
            }

            ResultNotifier.getInstance().notifyResultWithData(3, this.getAppNameList());
        }
    } catch (Exception e) {
        Logger.debug(this.getClass(), "PBOC流程出错" + e.getMessage());
        Intent errorIntent = new Intent();
        errorIntent.putExtra("state", "PBOC");
        errorIntent.putExtra("code", 65297);
        ResultNotifier.getInstance().notifyResultWithData(0, errorIntent);
    }

}

/**
 * Must be called with the host response before message 9000 is posted or processOnlineResult runs.
 */
public void setIntent(Intent intent) {
    this.intent = intent;
}

/**
 * Returns the names up to the first null slot. Because selectApp fills every index below the
 * application count, three applications give a list of three.
 */
public List getAppNameList() {
    Logger.info(this.getClass(), "准备传递Applist---21");
    List prName = new ArrayList();

    int i;
    for(i = 0; i < this.appNames.length && this.appNames[i] != null; ++i) {
    }

    Logger.info(this.getClass(), "准备传递Applist---22  i = " + i);

    for(int j = 0; j < i; ++j) {
        Logger.info(this.getClass(), "provinces[i] = " + this.appNames[j]);
        prName.add(this.appNames[j]);
    }

    Logger.info(this.getClass(), "准备传递Applist---23");
    return prName;

}

public Handler getHandler() {
    return this.handler;
}
}
