/*
 * Drives a contactless qPBOC card transaction on a POS EMV core and reports the outcome through
 * ResultNotifier. runQpbocFlow runs application selection (runTransaction, checkAppList), terminal
 * processing, QPbocTrans, CVM, record reading and fDDA in sequence on the calling thread. When a
 * step needs a follow-up, it stores the step's return code in app.dataManager's pinLength and a
 * message number in keyIndex, then posts that number to resultHandler. resultHandler runs on the
 * main looper, and its cases chain further messages, usually ending in case 1, which releases the
 * EMV device. State is shared through static fields (app, emvCore, instance, onlineResult,
 * trackRecord, logReadMode, gpoEnabled), so getInstance must run first to set app and initialise
 * emvCore; buildField55 leaves its TLV output in app.aidTerminalTable[55] for the result builders
 * that call it.
 */
package app.emv3;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tormerix.services.ServiceManager;
import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.emvcore.PosEmvAppList;
import com.pos.sdk.emvcore.PosEmvCoreManager;
import com.pos.sdk.emvcore.PosEmvParam;
import com.pos.sdk.emvcore.PosTermInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import crypto.BcdUtil;
import crypto.BcdUtil2;
import crypto.ByteUtil;
import crypto.CardDataParser;
import crypto.PosKeyManager;
import crypto.TagFormatter;
import crypto.TerminalConfig;
import i18n.Messages;
import logging.Logger;
import transaction.BalanceIntent;
import transaction.CardInfoIntent;
import transaction.HostResponse;
import transaction.LogResponse;
import transaction.OnlineResult;
import transaction.PosConstants;
import transaction.PbocReturn;
import transaction.PinResult;

/**
 * One QpbocFlow is kept in the static instance field by getInstance; its constructor needs
 * TerminalConfig.getInstance().context to be set because both handlers are built on that context's
 * main looper.
 */
public class QpbocFlow {
	public static String logTag = "AIDLQPBOC";
	/**
	 * Message codes for resultHandler are matched by value against its case labels, not by name:
	 * msgCvmResult and msgOnlineStart are both 10 and reach case 10, msgFddaDone is 9 and reaches
	 * case 9, and msgTransFail is 5 and reaches case 5.
	 */
	public final int msgCvmResult = 10;
	public final int msgSendReversal = 11;
	public final int msgFinalReq = 12;
	public final int msgTransFail = 5;
	public final int msgCardRetry = 7;
	public final int msgSelectAppFail = 2;
	public final int msgPinRetry = 3;
	public final int msgTransSuccess = 6;
	public final int msgRelease = 1;
	public final int msgTerminalProcess = 4;
	public final int msgMagstripeStart = 15;
	public final int msgOfflineStart = 14;
	public final int msgOnlineStart = 10;
	public final int msgQueryBalance = 20;
	public final int msgReadDetail = 23;
	public final int msgQueryDetail = 22;
	public final int msgCvmDone = 21;
	public final int msgDeclined = 8;
	public final int msgUnusedCode13 = 13;
	public final int msgFddaDone = 9;
	/**
	 * Reset to 0 whenever a type 281 flow starts; case 22 only logs it, since readLogEntries
	 * always starts from record 1.
	 */
	public int logIndex = 0;
	/**
	 * Set to 0 for normal flows and 1 for type 281; it is passed to EmvCreateAppList and, in
	 * runTransaction, makes selection use EmvSelectAppForLog instead of the GPO or no-GPO calls.
	 */
	public static int logReadMode;
	public PbocAppActivity channel = null;
	/**
	 * Cleared for card types 280 and 281 so that, with logReadMode 0, runTransaction selects
	 * through PiccSelectAppNoGPO; set to true for every other type, which selects with
	 * EmvSelectApp.
	 */
	public static boolean gpoEnabled = true;
	/**
	 * Switches off LED 112; it is posted through delayHandler 750 ms after a successful fDDA and
	 * after a balance result.
	 */
	public Runnable ledOffTask = new Runnable() {
		@Override
		public void run() {
			PosAccessoryManager mPosAccessoryManager = PosAccessoryManager.getDefault();
			mPosAccessoryManager.setLed(112, false);
		}
	};
	/**
	 * Main-looper handler used only to delay ledOffTask.
	 */
	public Handler delayHandler;
	/**
	 * Built in case 9 when pinLength is 2, filled with tag data, PAN, track 2, expiry and card
	 * sequence number, then dispatched with code 64257.
	 */
	public static OnlineResult onlineResult;
	/**
	 * Receives the message numbers listed above. Because it uses the main looper, every case runs
	 * on the UI thread even when runQpbocFlow is called from another thread, and queued messages
	 * are handled one at a time in posting order.
	 */
	public Handler resultHandler;
	/**
	 * Case 8 builds a HostResponse from this intent to read the host response code, so the intent
	 * must hold the host reply before message 8 is handled.
	 */
	public Intent cardIntent = null;
	public Intent extraIntent = null;
	/**
	 * Terminal configuration shared by all instances; it is set by getInstance or setApp and must
	 * be set before any flow method runs.
	 */
	public static TerminalConfig app;
	/**
	 * Card data collected by runSimpleFlow; each call replaces it with a fresh CardInfoIntent.
	 */
	public static CardInfoIntent trackRecord;
	/**
	 * EMV core handle. It is created with PosEmvCoreManager.getDefault and initialised with
	 * EmvEnvInit on first use, either by getInstance or, for query types, by runQpbocFlow and
	 * runSimpleFlow.
	 */
	public static PosEmvCoreManager emvCore;
	public static QpbocFlow instance;

	/**
	 * Runs one contactless transaction synchronously up to the point where a message or result is
	 * emitted. Selection failures are reported immediately with a "PBOC" state code, and card
	 * types 280 and 281 skip the payment steps and post message 9. A full offline approval
	 * (QPbocTrans returning 1, then a successful record read and fDDA) dispatches code 513 with
	 * the tag data; other outcomes are handed to resultHandler.
	 */
	public void runQpbocFlow() {
		Logger.info(this.getClass(), "DoQPbocFlowWithoutHandler");
		PosAccessoryManager pm = PosAccessoryManager.getDefault();

		// Cleared on each run so that a previous detail query does not make this transaction
		// select the application for log reading.
		logReadMode = 0;
		// Balance (280) and detail (281) queries load a zero amount through preProcess; for other
		// types this method does not call preProcess itself.
		if ((app.dataManager.getCardType() == 280) || (app.dataManager.getCardType() == 281) ) {
			Logger.info(this.getClass(), "查询余额或者明细");
			gpoEnabled = false;
			if (emvCore == null) {
				emvCore = PosEmvCoreManager.getDefault();
				emvCore.EmvEnvInit();
			}
			preProcess("0");
			if (app.dataManager.getCardType() == 281) {
				logReadMode = 1;
				logIndex = 0;
			}
		} else {
			gpoEnabled = true;
		}

		// Returns 0 after a successful selection, or a negative code that the block below turns
		// into a notification.
		int iret = this.runTransaction();
		Logger.info(this.getClass(), "DoQpbocTrans() >>>>>  iret : " + iret);
		Logger.info(this.getClass(),
				"DoQpbocTrans   QPbocGetTerminalTransAttr() "
						+ ByteUtil.bytesToHex(emvCore.QPbocGetTerminalTransAttr(),
						emvCore.QPbocGetTerminalTransAttr().length));
		if (iret != 0) {
			Intent intentQpboc = new Intent();
			// Maps selection failures to notification codes: -5 and -7 give 65292, -9 (no
			// application with an A000000333 AID prefix) gives 1001, and every other code,
			// including -2, -3, -4 and -6, gives 771. For example, EmvSelectApp returning -70022
			// becomes -5 in runTransaction and is reported here as 65292.
			if (iret == -5 || iret == -7) {
				intentQpboc.putExtra("state", "PBOC");
				intentQpboc.putExtra("code", 65292);
			} else if (iret == -9) {
				Logger.info(this.getClass(), "外卡，请刷卡支付");
				intentQpboc.putExtra("state", "PBOC");
				intentQpboc.putExtra("code", 1001);
			} else {
				intentQpboc.putExtra("state", "PBOC");
				intentQpboc.putExtra("code", 771);
			}
			// -10: the result was already sent by runTransaction.
			if (iret != -10) {
				ResultNotifier.getInstance().notifyResultWithData(0, intentQpboc);
			}
			// This failure exit resets and releases a PosKeyManager before returning, as the
			// blacklist and read-failure exits below also do.
			PosKeyManager posKeyManager = new PosKeyManager();
			posKeyManager.reset();
			posKeyManager.release();
			return;
		}

		// Only payment card types run the steps below; query types 280 and 281 fall through to the
		// tail that posts message 9.
		if ((app.dataManager.getCardType() != 280) && (app.dataManager.getCardType() != 281)) {
			// Only -70008 lets the flow continue inline; any other code goes to case 4.
			iret = emvCore.QPbocTerminalProcess();
			Logger.info(this.getClass(),
					"DoQpbocTrans   QPbocGetTerminalTransAttr() "
							+ ByteUtil.bytesToHex(emvCore.QPbocGetTerminalTransAttr(),
							emvCore.QPbocGetTerminalTransAttr().length));
			Logger.info(this.getClass(),
					"QPbocTerminalProcess() >>>>>  iret : " + iret);

			// Reporting the code to the PBOC service is best effort: an exception there is printed
			// and the flow goes on. The same wrapper follows each core call below.
			try {
				ServiceManager.getInstence().getPboc().setLastErrCode(iret);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The code travels to case 4 in pinLength, and the message number is read back out of
			// keyIndex. For example, -70009 is stored and message 4 is posted; case 4 then
			// forwards msgCvmResult (10), which hands the core to the channel activity with
			// message 51.
			if (iret != -70008) {
				app.dataManager.setKeyIndex(4);
				app.dataManager.setPinLength(iret);

				int c = app.dataManager.getKeyIndex();
				getResultHandler().sendEmptyMessage(c);
				return;
			}

			// Only a result of 1 continues inline. Other results go to case 9 with the code in
			// pinLength: 0 is declined, 2 builds the online request, 80 and 81 move to the offline
			// and magnetic-stripe channels, and anything else ends through msgSendReversal.
			iret = emvCore.QPbocTrans();
			Logger.info(
					this.getClass(),
					"QPbocTrans   QPbocGetTerminalTransAttr() "
							+ ByteUtil.bytesToHex(
							emvCore.QPbocGetTerminalTransAttr(),
							emvCore.QPbocGetTerminalTransAttr().length));
			Logger.info(this.getClass(), "QPbocTrans() >>>>>  iret : " + iret);

			try {
				ServiceManager.getInstence().getPboc().setLastErrCode(iret);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (iret != 1) {
				Logger.info(this.getClass(), "QPbocTrans() >>>>>  Msg.AC_TC");
				app.dataManager.setKeyIndex(9);
				app.dataManager.setPinLength(iret);

				int c = app.dataManager.getKeyIndex();
				getResultHandler().sendEmptyMessage(c);
				return;
			}

			Logger.info(this.getClass(), "准备终端认证QPbocDoCvm");
			// Only an exception from QPbocDoCvm changes the path here, because its return code is
			// replaced by the next call without being examined. The exception branch reports 65283
			// and sets serialNo to -9.
			try {
				iret = emvCore.QPbocDoCvm();
			} catch (Exception e) {
				Logger.info(this.getClass(), "QPbocDoCvm() >>>>>  出错");
				app.dataManager.setTerminalNo(Messages.getInstance()
						.localize("发生错误,交易终止", "An error occurred and the transaction terminated"));
				app.dataManager.setSerialNo(-9);
				Intent intentQpbocsss = new Intent();
				intentQpbocsss.putExtra("state", "PBOC");
				intentQpbocsss.putExtra("code", 65283);

				ResultNotifier.getInstance().notifyResultWithData(0, intentQpbocsss);
				return;
			}
			iret = emvCore.QPbocReadRecordData();
			Logger.info(this.getClass(), "QPbocReadRecordData() >>>>>  iret : "
					+ iret);
			try {
				ServiceManager.getInstence().getPboc().setLastErrCode(iret);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Read results 80 and 81 are turned into -2 and -3, then stored with key index 0 and
			// sent to case 0. Other nonzero results notify a failure and
			// return.
			if (iret != 0) {
				if (iret == 80) {
					iret = -2;
				} else if (iret == 81) {
					iret = -3;
				} else if (iret == -70004) {
					// For a blacklisted card: two beeps separated by a 200 ms sleep of the calling
					// thread, the blacklist text with serialNo -1, notification 65283, then the
					// key-manager release.
					pm.setBeep(true, 1500, 500);
					try {
						Thread.currentThread();
						Thread.sleep(200);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pm.setBeep(true, 1500, 500);
					app.dataManager.setTerminalNo(Messages.getInstance()
							.localize("该卡被列入黑名单", "The card was blacklisted"));
					app.dataManager.setSerialNo(-1);
					Intent intentQpbocmm = new Intent();
					intentQpbocmm.putExtra("state", "PBOC");
					intentQpbocmm.putExtra("code", 65283);
					ResultNotifier.getInstance().notifyResultWithData(0, intentQpbocmm);
					PosKeyManager posKeyManager = new PosKeyManager();
					posKeyManager.reset();
					posKeyManager.release();
					return;
				} else if (iret == -33) {
					// 闪卡：上报后仍按失败码收尾
					Logger.info(this.getClass(),
							"QPbocReadRecordData() >>>>>闪卡错误返回");
					Intent intentQpbocmm = new Intent();
					intentQpbocmm.putExtra("state", "PBOC");
					intentQpbocmm.putExtra("code", 65298);
					ResultNotifier.getInstance().notifyResultWithData(0, intentQpbocmm);
				} else {
					// Any other read failure sets the failure text with serialNo -1, double-beeps,
					// releases the key manager and notifies 65282.
					app.dataManager.setTerminalNo(Messages.getInstance()
							.localize("交易失败", "Transaction failure"));
					app.dataManager.setSerialNo(-1);
					pm.setBeep(true, 1500, 500);
					try {
						Thread.currentThread();
						Thread.sleep(200);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pm.setBeep(true, 1500, 500);
					PosKeyManager posKeyManager = new PosKeyManager();
					posKeyManager.reset();
					posKeyManager.release();
					Intent intentQpboconex = new Intent();
					intentQpboconex.putExtra("state", "PBOC");
					intentQpboconex.putExtra("code", 65282);
					ResultNotifier.getInstance().notifyResultWithData(0, intentQpboconex);
					return;
				}

				// Reached for -2, -3 and -33. Case 0 turns -2 into msgOfflineStart (14) and -3
				// into msgMagstripeStart (15). The -33 result has already been notified, so for it
				// the code is only stored.
				app.dataManager.setPinLength(iret);
				app.dataManager.setKeyIndex(0);
				if (iret == -2 || iret == -3) {
					getResultHandler().sendEmptyMessage(app.dataManager.getKeyIndex());
				}
				PosKeyManager posKeyManager = new PosKeyManager();
				posKeyManager.reset();
				posKeyManager.release();
				return;
			}
			// When tag -24716 (logged as 0x9F74 in buildField55) is present, the exception-file
			// check is switched on in the terminal info before EmvCheckException runs. Only -70004
			// stops the flow; any other result continues to fDDA.
			if (emvCore.EmvGetTlvData(-24716) != null) {
				PosTermInfo emvInfo = emvCore.EmvGetTermInfo();
				emvInfo.bExceptionFile = 1;
				emvCore.EmvSetTermInfo(emvInfo);
				int ret = emvCore.EmvCheckException();
				if (ret == -70004) {
					pm.setBeep(true, 1500, 500);
					try {
						Thread.currentThread();
						Thread.sleep(200);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pm.setBeep(true, 1500, 500);
					app.dataManager.setTerminalNo(Messages.getInstance().localize("该卡被列入黑名单", "The card was blacklisted"));
					app.dataManager.setSerialNo(-1);
					PosKeyManager posKeyManager = new PosKeyManager();
					posKeyManager.reset();
					posKeyManager.release();
					Intent intentQpboc = new Intent();
					intentQpboc.putExtra("state", "PBOC");
					intentQpboc.putExtra("code", 65283);

					ResultNotifier.getInstance().notifyResultWithData(0, intentQpboc);
					return;
				}
			}

			// A single beep marks the end of card reading before fDDA; the failure paths use two.
			pm.setBeep(true, 1500, 500);
			iret = emvCore.QPbocFdda();
			Logger.info(this.getClass(), "QPbocFdda() >>>>>  iret : "
					+ iret);
			try {
				ServiceManager.getInstence().getPboc().setLastErrCode(iret);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// An fDDA failure is reported with dispatchResult code 64261, and no further message
			// is posted.
			if (iret != 0) {
				ResultNotifier.getInstance().dispatchResult(8, 64261, null);
				return;
			}
			// The LED goes off 750 ms later on the main looper while this thread continues.
			this.delayHandler.postDelayed(this.ledOffTask, 750);

			// The available offline amount is stored as a decimal string in hintText; for example,
			// 5000 becomes "5000".
			long iAvaDosSpdAmt = emvCore
					.QPbocGetAvailableOffSpdAmt();
			Logger.info(this.getClass(),
					"QPbocGetAvailableOffSpdAmt() >>>>>  "
							+ iAvaDosSpdAmt);
			app.dataManager.setHintText(iAvaDosSpdAmt + "");
			// The online flag mirrors the presence of tag 0x9F74 and decides which optional tags
			// buildField55 adds.
			if (emvCore.EmvGetTlvData(-24716) != null) {
				app.dataManager.setOnlineFlag(true);
			} else {
				app.dataManager.setOnlineFlag(false);
			}

			// Tag 90 is hex-encoded and passed through BcdUtil.trimPadding before being stored as
			// card data; a missing tag clears the card data.
			byte[] bb = emvCore.EmvGetTlvData(90);
			if (bb != null) {
				String yy = BcdUtil.trimPadding(
						ByteUtil.toHexString(bb, 0, bb.length));
				app.dataManager.setCardData(yy);
			} else {
				app.dataManager.setCardData(null);
			}

			// Tag 24372, logged elsewhere as 0x5F34 (card sequence number), goes to authData.
			bb = emvCore.EmvGetTlvData(24372);

			if (bb != null) {
				Logger.debug(this.getClass(), " "
						+ ByteUtil.toHexString(
						bb, 0, bb.length));
				app.dataManager.setAuthData(ByteUtil.toHexString(
						bb, 0, bb.length));
			} else {
				app.dataManager.setAuthData(null);
			}
			// Tag 24356 goes to printText only when present; otherwise the value from an earlier
			// transaction stays.
			bb = emvCore.EmvGetTlvData(24356);
			if (bb != null) {
				Logger.debug(this.getClass(), " "
						+ ByteUtil.toHexString(
						bb, 0, bb.length));
				app.dataManager.setPrintText(ByteUtil
						.toHexString(bb, 0, bb.length));
			}
			// The merchant label defaults to "CUP" when nothing has set it; case 21 sets it from
			// the AID prefix.
			if (app.dataManager.getMerchantNo() == null) {
				app.dataManager.setMerchantNo("CUP");
			}
			// pinLength 0 and serialNo 0 record success; a serialNo below zero is what makes case
			// 1 double-beep.
			app.dataManager.setPinLength(0);
			app.dataManager.setTerminalNo(Messages.getInstance()
					.localize("交易成功", "A successful deal"));
			app.dataManager.setSerialNo(0);

			// Tags are collected for the result intent: binary tags as hex strings, and tags 80
			// and -223 as GBK text. Any tag the core lacks leaves its string null, and the intent
			// then carries a null extra.
			String strTvr = null;
			String strTsi = null;
			String strTC = null;
			String strAid = null;
			String strATC = null;
			String strAppLabel = null;
			String strApn = null;
			String strIad = null;
			String strAip = null;
			String strCSN = null;
			String strUnprNum = null;
			String strCvm = null;
			String strTCap = null;
			byte[] temp = null;

			temp = emvCore.EmvGetTlvData(149);
			if(temp!=null){
				strTvr = ByteUtil.toHexString(
						temp, 0, temp.length);
			}
			temp = emvCore.EmvGetTlvData(155);
			if(temp!=null){
				strTsi = ByteUtil.toHexString(
						temp, 0, temp.length);
			}
			temp = emvCore.EmvGetTlvData(-24794);
			if(temp!=null){
				strTC = ByteUtil.toHexString(
						temp, 0, temp.length);
			}
			temp = emvCore.EmvGetTlvData(132);
			if(temp!=null){
				strAid = ByteUtil.toHexString(
						temp, 0, temp.length);
			}
			temp = emvCore.EmvGetTlvData(-24778);
			if(temp!=null){
				strATC = ByteUtil.toHexString(
						temp, 0, temp.length);
			}
			// If GBK decoding is unsupported, the label stays null and the flow continues.
			temp = emvCore.EmvGetTlvData(80);
			if(temp!=null){
				try {
					strAppLabel = new String(temp,"GBK");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			temp = emvCore.EmvGetTlvData(-223);
			if(temp!=null){
				try {
					strApn = new String(temp,"GBK");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			temp = emvCore.EmvGetTlvData(-24816);
			if(temp!=null){
				strIad = ByteUtil.toHexString(
						temp, 0, temp.length);
			}
			temp = emvCore.EmvGetTlvData(130);
			if(temp!=null){
				strAip = ByteUtil.toHexString(
						temp, 0, temp.length);
			}
			temp = emvCore.EmvGetTlvData(24372);
			if(temp!=null){
				strCSN = ByteUtil.toHexString(
						temp, 0, temp.length);
			}
			temp = emvCore.EmvGetTlvData(-24777);
			if(temp!=null){
				strUnprNum = ByteUtil.toHexString(
						temp, 0, temp.length);
			}
			temp = emvCore.EmvGetTlvData(-24780);
			if(temp!=null){
				strCvm = ByteUtil.toHexString(
						temp, 0, temp.length);
			}
			temp = emvCore.EmvGetTlvData(-24781);
			if(temp!=null){
				strTCap = ByteUtil.toHexString(
						temp, 0, temp.length);
			}

			// The extra keys, including "Unpr Num" and "Term Cap" with their spaces, are the same
			// ones that cases 8 and 9 use, so result consumers see one layout.
			Intent intent = new Intent();
			intent.putExtra("TC", strTC);
			intent.putExtra("TVR", strTvr);
			intent.putExtra("AID", strAid);
			intent.putExtra("ATC", strATC);
			intent.putExtra("TSI", strTsi);
			intent.putExtra("APP_LABEL", strAppLabel);
			intent.putExtra("APN", strApn);
			intent.putExtra("IAD", strIad);
			intent.putExtra("AIP", strAip);
			intent.putExtra("CSN", strCSN);
			intent.putExtra("Unpr Num", strUnprNum);
			intent.putExtra("CVMR", strCvm);
			intent.putExtra("Term Cap", strTCap);

			Logger.debug(this.getClass(), "TC" + strTC);
			Logger.debug(this.getClass(), "TVR" + strTvr);
			Logger.debug(this.getClass(), "AID" + strAid);
			Logger.debug(this.getClass(), "ATC" + strATC);
			Logger.debug(this.getClass(), "TSI" + strTsi);
			Logger.debug(this.getClass(), "APP_LABEL" + strAppLabel);
			Logger.debug(this.getClass(), "APN" + strApn);
			Logger.debug(this.getClass(), "IAD" + strIad);
			Logger.debug(this.getClass(), "AIP" + strAip);
			Logger.debug(this.getClass(), "CSN" + strCSN);
			Logger.debug(this.getClass(), "Unpr Num" + strUnprNum);
			Logger.debug(this.getClass(), "CVMR" + strCvm);
			Logger.debug(this.getClass(), "Term Cap" + strTCap);

			// buildField55 has to run first, because it refreshes app.aidTerminalTable[55], whose
			// payload and status (the byte length) are read on the next line. For a card type
			// outside its list it returns -1 without writing, leaving whatever an earlier call
			// stored.
			buildField55();
			PinResult pinResult = new PinResult(intent);
			Logger.debug(this.getClass(), "电子现金交易成功");
			pinResult.setIcData(ByteUtil.toHexString(app.aidTerminalTable[55].payload, 0,
					app.aidTerminalTable[55].status));
			pinResult.setResult(0);
			Logger.debug(this.getClass(), "setResult(0)");
			// Only the first 8 bytes of tag -24794 (0x9F26) are hex-encoded as the cryptogram.
			pinResult.setCryptogram(ByteUtil.toHexString(emvCore.EmvGetTlvData(-24794), 0, 8));

			// The reversal TLV is expanded by BcdUtil2.bcdToAsciiInto into two characters per
			// byte, so a 19-byte field gives a 38-character string. Case 8 sends the same field
			// through ByteUtil.toHexString instead.
			byte[] reverse55 = buildReverseField55();
			int len55 = reverse55.length * 2;
			byte[] temp55 = new byte[len55];
			BcdUtil2.bcdToAsciiInto(reverse55, 0, temp55, 0, len55, true);
			pinResult.setReversalData(new String(temp55, 0, len55));
			Logger.debug(this.getClass(), "setReversalData");

			// An offline approval is dispatched with code 513.
			ResultNotifier.getInstance().dispatchResult(8, 513, pinResult.getIntent());
			return;
		}

		// Reached for query types 280 and 281 after a successful selection. iret is 0 here, and
		// case 9 checks the card type first, sending msgQueryBalance (20) or msgQueryDetail (22).
		app.dataManager.setKeyIndex(9);
		app.dataManager.setPinLength(iret);

		int c = app.dataManager.getKeyIndex();
		getResultHandler().sendEmptyMessage(c);
	}

	/**
	 * Set by case 0 on code -5, by case 12 when switching to online, and by case 9 when building
	 * the online request; while it is true, case 7 does not post msgCvmDone.
	 */
	public boolean finished = false;

	public Handler getResultHandler() {
		return resultHandler;
	}

	/**
	 * Both handlers bind to the main looper of TerminalConfig.getInstance().context, so that
	 * context must exist before the first getInstance call.
	 */
	public QpbocFlow() {
		this.delayHandler = new Handler(
				TerminalConfig.getInstance().context.getMainLooper());
		this.channel = null;
		this.resultHandler = new Handler(
				TerminalConfig.getInstance().context.getMainLooper()) {
			@Override
			public void handleMessage(Message message) {
				PosAccessoryManager pm = PosAccessoryManager.getDefault();
				try {
					switch (message.what) {
						// Case 0 routes on the code left in pinLength: -2 to msgOfflineStart (14),
						// -3 to msgMagstripeStart (15), -5 to a balance check, -6 to the blacklist
						// text, and other nonzero codes to a prompt to use another interface. A
						// code of 0 ends quietly.
						case 0: {
							int i = app.dataManager.getPinLength();

							if (i == -2) {
								QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessage(msgOfflineStart);
								return;
							}

							if (i == -3) {
								QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessage(msgMagstripeStart);
								return;
							}

							// For -5, the first 8 bytes of tag 79 are compared with the fixed AID
							// A000000333010106, and a match shows the insufficient-balance text
							// and releases. Otherwise msgFddaDone (9) is queued and pinLength is
							// set to 2 right after. The queued message is handled only after this
							// case returns on the same looper, so case 9 sees 2 and builds the
							// online request.
							if (i == -5) {
								byte[] tmp = emvCore
										.EmvGetTlvData(79);

								if ("A000000333010106".equals(ByteUtil
										.toHexString(
												tmp, 0, 8))) {
									app.dataManager
											.setTerminalNo(Messages.getInstance()
													.localize("余额不足", "Lack of balance"));
									app.dataManager.setSerialNo(-1);
									QpbocFlow
											.getResultHandlerOf(QpbocFlow.this)
											.sendEmptyMessage(msgRelease);
									return;
								}

								QpbocFlow.getResultHandlerOf(QpbocFlow.this)
										.sendEmptyMessage(msgFddaDone);

								app.dataManager.setPinLength(2);

								finished = true;
								return;
							}

							if (i == -6) {
								app.dataManager
										.setTerminalNo(Messages.getInstance().localize("该卡被列入黑名单", "The card was blacklisted"));
								app.dataManager.setSerialNo(-1);
								QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessage(msgRelease);
								return;
							}
							if (i != 0) {
								app.dataManager.setTerminalNo(Messages.getInstance()
										.localize("请选择其他界面", "Please select other interfaces"));
								app.dataManager.setSerialNo(-1);
								QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessage(msgRelease);
							}
							return;
						}

						// Case 1 is the common final step: it releases the EMV device, turns LED
						// 240 off, and double-beeps when serialNo is negative, that is, when a
						// failure text was set.
						case 1:
							emvCore.EmvDevRelease();

							pm.setLed(240, false);
							if (app.dataManager.getSerialNo() < 0) {
								pm.setBeep(true, 1500, 500);
								try {
									Thread.currentThread();
									Thread.sleep(200);
								} catch (Exception e1) {
									e1.printStackTrace();
								}
								pm.setBeep(true, 1500, 500);
							}
							return;

						// Case 12 asks the core whether to go online after offline processing.
						// -70010 converts the transaction to type 258 with the online flag
						// cleared, copies card data, sets finished and posts nothing further.
						// -70001 posts msgSendReversal (11). Any other code is a decline that
						// shows the available amount when known and then releases.
						case 12: {
							int iret = emvCore.QPbocIfOffToOnline();
							if (iret == -70010) {
								Logger.debug(this.getClass(), "脱机交易失败,转联机");
								app.dataManager
										.setCardType(258);
								app.dataManager.setOnlineFlag(false);

								byte[] bb = emvCore.EmvGetTlvData(90);
								if (bb != null) {
									String yy = BcdUtil.trimPadding(ByteUtil
											.toHexString(bb, 0, bb.length));
									app.dataManager.setCardData(yy);
								}
								bb = emvCore.EmvGetTlvData(87);
								if (bb != null) {
									String yy = ByteUtil.toHexString(bb, 0, bb.length);
									app.dataManager.setRawData(ByteUtil
											.toHexString(bb, 0, bb.length).getBytes());
									// Card data is the hex of tag 87 cut before its first "D"; for
									// example, "6212345678901234D2512201" gives
									// "6212345678901234". A value with no "D" makes substring(0,
									// -1) throw, and the outer catch then reports 65297.
									String ff = yy.substring(0, yy.indexOf("D"));
									app.dataManager.setCardData(ff);
								} else {
									app.dataManager.setCardData(null);
								}
								bb = emvCore.EmvGetTlvData(24372);

								if (bb != null) {
									Logger.debug(this.getClass(), " "
											+ ByteUtil.toHexString(bb, 0, bb.length));
									app.dataManager.setAuthData(ByteUtil.toHexString(bb,
											0, bb.length));
								} else {
									app.dataManager.setAuthData(null);
								}
								if (app.dataManager.getMerchantNo() == null) {
									app.dataManager.setMerchantNo("CUP");
								}
								bb = emvCore.EmvGetTlvData(24356);
								if (bb != null) {
									Logger.debug(this.getClass(), " "
											+ ByteUtil.toHexString(bb, 0, bb.length));
									app.dataManager.setPrintText(ByteUtil.toHexString(bb,
											0, bb.length));
								}
								app.dataManager.setRetryCount(0);
								finished = true;
								return;
							} else if(iret != -70001){
								Logger.debug(this.getClass(), "交易拒绝");
								Logger.debug(this.getClass(), "trans denil");

								emvCore.EmvDevRelease();

								long ava = emvCore.QPbocGetAvailableOffSpdAmt();

								if (ava != -1) {
									app.dataManager.setHintText(ava + "");
								}

								app.dataManager.setTerminalNo(Messages.getInstance()
										.localize("交易拒绝", "Transaction declined to"));
								app.dataManager.setSerialNo(-1);
								Handler h = QpbocFlow.getResultHandlerOf(QpbocFlow.this);
								h.sendEmptyMessageDelayed(msgRelease, 10);
								return;
							} else {
								Handler h = QpbocFlow.getResultHandlerOf(QpbocFlow.this);
								h.sendEmptyMessage(msgSendReversal);
								return;
							}
						}

						// Case 14 hands the transaction to the channel activity on channel 1. It
						// fetches PbocAppActivity.getInstance if no channel is set, gives the
						// activity emvCore, sets pay mode FLAG_2 and posts 1 to the channel's
						// handler.
						case 14:
							if (QpbocFlow.getChannel(QpbocFlow.this) == null) {
								QpbocFlow.setChannel(
										QpbocFlow.this,
										PbocAppActivity
												.getInstance());
							}
							emvCore.EmvSetTransChannel(1);

							QpbocFlow
									.getChannel(
											QpbocFlow.this)
									.setEmvManager(
											emvCore);
							app.dataManager.setPayMode(PosConstants.FLAG_2);
							QpbocFlow
									.getChannel(
											QpbocFlow.this)
									.getHandler()
									.sendEmptyMessage(1);
							return;

						// Case 15 shows the magnetic-stripe prompt and posts 9998 to the channel
						// handler, after the same channel lookup and core handoff as case 14.
						case 15:
							if (QpbocFlow.getChannel(QpbocFlow.this) == null) {
								QpbocFlow.setChannel(
										QpbocFlow.this,
										PbocAppActivity
												.getInstance());
							}
							app.dataManager
									.setTerminalNo(Messages.getInstance()
											.localize("被磁条打断，请使用磁条进行交易", "To be interrupted by a magnetic stripe, use a magnetic stripe for the transaction"));
							QpbocFlow
									.getChannel(QpbocFlow.this)
									.setEmvManager(
											emvCore);
							QpbocFlow
									.getChannel(
											QpbocFlow.this)
									.getHandler()
									.sendEmptyMessage(9998);
							return;

						// Case 4 copies the terminal-process code into serialNo, so case 1
						// double-beeps for negative codes. -70009 moves to msgCvmResult (10) and
						// -70008 to msgFddaDone (9); any other code shows failure, releases the
						// core and schedules case 1 after 10 ms.
						case 4: {
							Logger.debug(this.getClass(), "TODOTERMPROCES");
							int i = app.dataManager.getPinLength();

							app.dataManager
									.setSerialNo(i);

							if(i == -70009) {
								QpbocFlow.getResultHandlerOf(QpbocFlow.this)
										.sendEmptyMessage(msgCvmResult);
								return;
							} else if(i == -70008){
								QpbocFlow.getResultHandlerOf(QpbocFlow.this)
										.sendEmptyMessage(msgFddaDone);
								return;
							} else {
								app.dataManager
										.setTerminalNo(Messages.getInstance()
												.localize("交易失败", "Transaction failure"));
								emvCore.EmvDevRelease();

								QpbocFlow.getResultHandlerOf(QpbocFlow.this)
										.sendEmptyMessageDelayed(msgRelease, 10);
								return;
							}
						}

						// Case 5 finishes on pinLength 0 with the success text, the available
						// amount and the online flag; otherwise it posts msgFinalReq (12). Case 9
						// posts here with pinLength still 1 after a successful record read, so
						// that path goes on to case 12 and QPbocIfOffToOnline.
						case 5: {
							Logger.debug(this.getClass(), "TODOFDDA");
							int i = app.dataManager.getPinLength();

							Logger.debug(this.getClass(),
									"QPbocFdda return: " + i);
							if (i == 0) {
								long ava = emvCore.QPbocGetAvailableOffSpdAmt();

								app.dataManager.setHintText(ava + "");

								if (emvCore.EmvGetTlvData(-24716) != null) {
									app.dataManager.setOnlineFlag(true);
								} else {
									app.dataManager.setOnlineFlag(false);
								}
								app.dataManager.setTerminalNo(Messages.getInstance()
										.localize("交易成功", "A successful deal"));
								app.dataManager.setSerialNo(0);
								QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessageDelayed(msgRelease, 0);
								return;
							}
							QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessageDelayed(msgFinalReq, 0);
							return;
						}

						// Case 6 finishes a successful transaction: it releases the device, sets
						// the success text, stores the available offline amount when the core
						// returns something other than -1, then schedules case 1 after 10 ms.
						case 6: {
							emvCore.EmvDevRelease();
							app.dataManager.setTerminalNo(Messages.getInstance()
									.localize("交易成功", "A successful deal"));
							app.dataManager.setSerialNo(0);
							long ava = emvCore.QPbocGetAvailableOffSpdAmt();

							if (ava != -1) {
								app.dataManager.setHintText(ava + "");
							}

							Handler h = QpbocFlow.getResultHandlerOf(QpbocFlow.this);
							h.sendEmptyMessageDelayed(msgRelease, 10);
							return;
						}

						// Case 7 runs CVM again and moves to msgCvmDone (21) unless the result is
						// -70005 or finished is set. Otherwise, a non-negative result asks for a
						// PIN through dispatchResult(6, TRUE, 3) when the terminal requires one,
						// and a negative result reports code 770.
						case 7: {
							int ret = emvCore.QPbocDoCvm();
							Logger.debug(this.getClass(), "TODOCVM");
							Logger.debug(this.getClass(), "ret = " + ret);
							try {
								ServiceManager.getInstence().getPboc().setLastErrCode(ret);
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (ret != -70005 && !finished) {
								QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessage(msgCvmDone);
								return;
							}
							if (ret >= 0) {
								if (app.terminalManager.isPinRequired()) {
									ResultNotifier.getInstance().dispatchResult(6, Boolean.TRUE, 3);
								}
								return;
							}
							Logger.debug(this.getClass(), "输入联机pin失败");
							Intent intent = new Intent();
							intent.putExtra("state", "PBOC");
							intent.putExtra("code", 770);
							ResultNotifier.getInstance().notifyResultWithData(0, intent);
							return;
						}

						// Case 8 reads the host response code. "00", "10", "11", "A2", "A4", "A5"
						// and "A6" all count as approval and are replaced by "00", while "01" only
						// reads tag 90. The available offline amount is shown in yuan (12345
						// becomes 123.45); when the core returns -1, a failure text with serialNo
						// -1 is shown instead.
						case 8: {
							Logger.debug(this.getClass(), "TOSENDFINALREQ");
							String strPosRspCode = new HostResponse(
									QpbocFlow.getCardIntent(QpbocFlow.this)).getResponseCode();
							Logger.debug(this.getClass(), "PosRspCode = " + strPosRspCode);
							Logger.debug(this.getClass(), "联机后处理---1");
							if ("01".equals(strPosRspCode)) {
								byte[] bb = emvCore.EmvGetTlvData(90);
								new String(bb, 0, bb.length);
							} else if ("00".equals(strPosRspCode) || "10".equals(strPosRspCode)
									|| "11".equals(strPosRspCode) || "A2".equals(strPosRspCode)
									|| "A4".equals(strPosRspCode) || "A5".equals(strPosRspCode)
									|| "A6".equals(strPosRspCode)) {
								strPosRspCode = "00";
							}
							long ava = emvCore.QPbocGetAvailableOffSpdAmt();
							if (ava != -1) {
								double yuan = ava / 100.0;
								app.dataManager.setTerminalNo(Messages.getInstance()
										.localize("可用脱机消余额:" + yuan + "元",
												"The unbalance can be used offline:" + yuan + "yuan"));
								app.dataManager.setSerialNo(0);
							} else {
								app.dataManager.setTerminalNo(Messages.getInstance()
										.localize("获取可用脱机消余额失败",
												"Obtain the available offline cancellation balance failed"));
								app.dataManager.setSerialNo(-1);
							}
							// Every approved code was replaced by the literal "00" above, so each
							// takes this branch and gets the same tag set as runQpbocFlow with
							// code 513. Every other code, including "01", gets 516.
							if (strPosRspCode == "00") {
								byte[] c2 = emvCore.EmvGetTlvData(149);
								String TVR = c2 != null ? ByteUtil.toHexString(c2, 0, c2.length) : null;
								byte[] c5 = emvCore.EmvGetTlvData(155);
								String TSI = c5 != null ? ByteUtil.toHexString(c5, 0, c5.length) : null;
								byte[] c6 = emvCore.EmvGetTlvData(-24794);
								String TC = c6 != null ? ByteUtil.toHexString(c6, 0, c6.length) : null;
								byte[] c7 = emvCore.EmvGetTlvData(132);
								String AID = c7 != null ? ByteUtil.toHexString(c7, 0, c7.length) : null;
								byte[] c8 = emvCore.EmvGetTlvData(-24778);
								String ATC = c8 != null ? ByteUtil.toHexString(c8, 0, c8.length) : null;

								byte[] c9 = emvCore.EmvGetTlvData(80);
								String APPL = null;
								if (c9 != null) {
									try {
										APPL = new String(c9, "GBK");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
								}
								byte[] c10 = emvCore.EmvGetTlvData(-223);
								String APN = null;
								if (c10 != null) {
									try {
										APN = new String(c10, "GBK");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
								}

								c10 = emvCore.EmvGetTlvData(-24816);
								String IAD = c10 != null ? ByteUtil.toHexString(c10, 0, c10.length) : null;
								c10 = emvCore.EmvGetTlvData(130);
								String AIP = c10 != null ? ByteUtil.toHexString(c10, 0, c10.length) : null;
								c10 = emvCore.EmvGetTlvData(24372);
								String CSN = c10 != null ? ByteUtil.toHexString(c10, 0, c10.length) : null;
								c10 = emvCore.EmvGetTlvData(-24777);
								String CBL = c10 != null ? ByteUtil.toHexString(c10, 0, c10.length) : null;
								c10 = emvCore.EmvGetTlvData(-24780);
								String CVMR = c10 != null ? ByteUtil.toHexString(c10, 0, c10.length) : null;
								c10 = emvCore.EmvGetTlvData(-24781);
								String CTL = c10 != null ? ByteUtil.toHexString(c10, 0, c10.length) : null;

								Intent intent = new Intent();
								intent.putExtra("TC", TC);
								intent.putExtra("TVR", TVR);
								intent.putExtra("AID", AID);
								intent.putExtra("ATC", ATC);
								intent.putExtra("TSI", TSI);
								intent.putExtra("APP_LABEL", APPL);
								intent.putExtra("APN", APN);
								intent.putExtra("IAD", IAD);
								intent.putExtra("AIP", AIP);
								intent.putExtra("CSN", CSN);
								intent.putExtra("Unpr Num", CBL);
								intent.putExtra("CVMR", CVMR);
								intent.putExtra("Term Cap", CTL);

								PinResult pinResult = new PinResult(intent);
								pinResult.setResult(0);
								byte[] outData = emvCore.EmvGetTlvData(-24794);
								if (outData != null) {
									Logger.info(this.getClass(), "0x9F26[outdata]:" + outData);
									pinResult.setCryptogram(ByteUtil.toHexString(outData, 0, 8));
								}
								Logger.info(this.getClass(), "[getIssuerScript]:" + app.dataManager.getTrack3());
								// Track3 from dataManager is passed on as the IC data when
								// present.
								if (app.dataManager.getTrack3() != null) {
									pinResult.setIcData(ByteUtil.toHexString(app.dataManager.getTrack3(), 0,
											app.dataManager.getTrack3().length));
								}
								Logger.info(this.getClass(), "onTransactionResult----11");
								Logger.info(this.getClass(), "onTransactionResult----22");
								// The reversal field is hex-encoded here, whereas runQpbocFlow
								// expands it with BcdUtil2.
								byte[] pr37 = buildReverseField55();
								Logger.info(this.getClass(), "onTransactionResult----33");
								pinResult.setReversalData(ByteUtil.toHexString(pr37, 0, pr37.length));
								Logger.info(this.getClass(), "onTransactionResult----44");
								ResultNotifier.getInstance().dispatchResult(8, 513,
										pinResult.getIntent());
							} else {
								ResultNotifier.getInstance().dispatchResult(8, 516, null);
							}

							// Both outcomes finish through case 1 after 10 ms.
							Handler h = QpbocFlow.getResultHandlerOf(QpbocFlow.this);
							h.sendEmptyMessageDelayed(msgRelease, 10);
							return;
						}

						// Case 9 first diverts query types: 280 to msgQueryBalance (20) and 281 to
						// msgQueryDetail (22). For payments it routes on the QPbocTrans code in
						// pinLength: 0 declines, 1 runs CVM and record reading, 2 builds the
						// online request, 80 and 81 switch channel after releasing the device, and
						// anything else goes to msgSendReversal (11).
						case 9: {
							Logger.debug(this.getClass(), "TODOQPBOCTRANS");
							int i = app.dataManager.getPinLength();
							if (app.dataManager.getCardType() == 280) {
								QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessage(msgQueryBalance);
								return;
							}
							if (app.dataManager.getCardType() == 281) {
								QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessage(msgQueryDetail);
								return;
							}
							if (i == 0) {
								emvCore.EmvDevRelease();
								Logger.debug(this.getClass(), "trans denil");
								long ava = emvCore.QPbocGetAvailableOffSpdAmt();
								if (ava != -1) {
									Logger.info(QpbocFlow.class, "可用脱机消余额: " + ava);
								}
								app.dataManager.setTerminalNo(Messages.getInstance()
										.localize("交易拒绝", "Transaction declined to"));
								app.dataManager.setSerialNo(-1);
								QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessageDelayed(msgRelease, 10);
								return;
							}
							if (i == 1) {
								Logger.debug(this.getClass(), "AC_TC");
								emvCore.QPbocDoCvm();
								int ret = emvCore.QPbocReadRecordData();
								emvCore.EmvDevRelease();
								Logger.debug(this.getClass(), "QPbocReadRecordData return :" + ret);
								try {
									ServiceManager.getInstence().getPboc().setLastErrCode(ret);
								} catch (Exception e) {
									e.printStackTrace();
								}
								// After the record read, 80 and 81 switch channel and 0 beeps once
								// and posts msgTransFail (5), which continues to case 12 because
								// pinLength is still 1. Any other code shows failure and releases.
								if (ret == 80) {
									QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessageDelayed(msgOfflineStart, 10);
									return;
								}
								if (ret == 81) {
									QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessageDelayed(msgMagstripeStart, 10);
									return;
								}
								if (ret == 0) {
									pm.setBeep(true, 1500, 500);
									Logger.debug(this.getClass(), "请移卡 TC");
									QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessageDelayed(msgTransFail, 10);
									return;
								}
								app.dataManager.setTerminalNo(Messages.getInstance()
										.localize("交易失败", "Transaction failure"));
								app.dataManager.setSerialNo(-1);
								QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessageDelayed(msgRelease, 10);
								return;
							}
							if (i == 2) {
								Logger.debug(this.getClass(), "请移卡 ARQC");
								// buildField55 fills app.aidTerminalTable[55] before setField55
								// reads it below.
								buildField55();

								byte[] pr2 = emvCore.EmvGetTlvData(149);
								String strTvr = null;
								if (pr2 != null) {
									strTvr = ByteUtil.toHexString(pr2, 0, pr2.length);
								}
								byte[] pr5 = emvCore.EmvGetTlvData(155);
								String strTsi = null;
								if (pr5 != null) {
									strTsi = ByteUtil.toHexString(pr5, 0, pr5.length);
								}
								// The tags in this branch are passed as unsigned values; 40742,
								// for example, is -24794 plus 65536, and -24794 is the form the
								// other reads of this tag use.
								byte[] pr6 = emvCore.EmvGetTlvData(40742);
								String strTC = null;
								if (pr6 != null) {
									strTC = ByteUtil.toHexString(pr6, 0, pr6.length);
								}
								byte[] pr7 = emvCore.EmvGetTlvData(132);
								String strAid = null;
								if (pr7 != null) {
									strAid = ByteUtil.toHexString(pr7, 0, pr7.length);
								}
								byte[] pr8 = emvCore.EmvGetTlvData(40758);
								String strATC = null;
								if (pr8 != null) {
									strATC = ByteUtil.toHexString(pr8, 0, pr8.length);
								}
								byte[] pr9 = emvCore.EmvGetTlvData(80);
								String strAppLabel = null;
								if (pr9 != null) {
									try {
										strAppLabel = new String(pr9, "GBK");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
								}
								byte[] pr10 = emvCore.EmvGetTlvData(65313);
								String strApn = null;
								if (pr10 != null) {
									try {
										strApn = new String(pr10, "GBK");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
								}
								byte[] pr11 = emvCore.EmvGetTlvData(40720);
								String strIad = null;
								if (pr11 != null) {
									strIad = ByteUtil.toHexString(pr11, 0, pr11.length);
								}
								byte[] pr12 = emvCore.EmvGetTlvData(130);
								String strAip = null;
								if (pr12 != null) {
									strAip = ByteUtil.toHexString(pr12, 0, pr12.length);
								}
								byte[] pr13 = emvCore.EmvGetTlvData(24372);
								String strCSN = null;
								if (pr13 != null) {
									strCSN = ByteUtil.toHexString(pr13, 0, pr13.length);
								}
								byte[] pr14 = emvCore.EmvGetTlvData(40759);
								String strUnprNum = null;
								if (pr14 != null) {
									strUnprNum = ByteUtil.toHexString(pr14, 0, pr14.length);
								}
								byte[] pr15 = emvCore.EmvGetTlvData(40756);
								String strCvm = null;
								if (pr15 != null) {
									strCvm = ByteUtil.toHexString(pr15, 0, pr15.length);
								}
								byte[] pr16 = emvCore.EmvGetTlvData(40755);
								String strTCap = null;
								if (pr16 != null) {
									strTCap = ByteUtil.toHexString(pr16, 0, pr16.length);
								}
								// TVR and TSI overwrite the zero placeholders that runTransaction
								// put in pinKey and macKey.
								app.dataManager.setPinKey(strTvr);
								app.dataManager.setMacKey(strTsi);

								Intent intent = new Intent();
								intent.putExtra("TC", strTC);
								intent.putExtra("TVR", strTvr);
								intent.putExtra("AID", strAid);
								intent.putExtra("ATC", strATC);
								intent.putExtra("TSI", strTsi);
								Logger.info(this.getClass(), "APP_LABEL = " + strAppLabel);
								intent.putExtra("APP_LABEL", strAppLabel);
								intent.putExtra("APN", strApn);
								intent.putExtra("IAD", strIad);
								intent.putExtra("AIP", strAip);
								intent.putExtra("CSN", strCSN);
								intent.putExtra("Unpr Num", strUnprNum);
								intent.putExtra("CVMR", strCvm);
								intent.putExtra("Term Cap", strTCap);

								onlineResult = new OnlineResult(intent);
								onlineResult.setField55(ByteUtil.toHexString(app.aidTerminalTable[55].payload, 0,
										app.aidTerminalTable[55].status));

								app.dataManager.setOnlineFlag(false);
								app.dataManager.setRetryCount(0);

								finished = true;

								// Tag 87 is expanded to ASCII digits, two per byte, and parsed for
								// the PAN, masked PAN, formatted track 2 and expiry.
								byte[] temp = emvCore.EmvGetTlvData(87);

								byte[] data2 = BcdUtil2.bcdToAscii(temp, 0, temp.length*2, false);
								if(data2 != null){
									Logger.info(this.getClass(), "0x57[strac2] length = " +  data2.length);
									onlineResult.setPan(CardDataParser.extractPan(data2, data2.length));
									// The PAN is also stored on the shared TerminalConfig
									// callback, whose verify data is passed to ServiceManager
									// before the result goes out.
									TerminalConfig.getInstance().callback.pan = onlineResult.getPan();
									app.dataManager.setCardData(CardDataParser.extractPan(data2, data2.length));
									onlineResult.setMaskedPan(CardDataParser.maskPan(CardDataParser.extractPan(data2, data2.length), true));
									String str55 = TagFormatter.formatTrack2(new String(data2));
									onlineResult.setTrack2(str55);
									onlineResult.setExpiryDate(CardDataParser.extractExpiry(data2));
									String strMaskPan = onlineResult.getMaskedPan();
									Logger.info(QpbocFlow.class, "maskedpan = " + strMaskPan);
									String strExpireDate = onlineResult.getExpiryDate();
									Logger.info(QpbocFlow.class, "expireddate = " + strExpireDate);
								}else{
									app.dataManager.setCardData(null);
								}

								temp = emvCore.EmvGetTlvData(24372);
								if(temp != null){
									Logger.info(this.getClass(), "0x5F34[cardseqno]:" + ByteUtil.toHexString(temp, 0, temp.length));
									onlineResult.setCardSeqNo(ByteUtil.toHexString(temp, 0, temp.length));
								}

								ServiceManager.getInstence().verifyData(TerminalConfig.getInstance().callback.getVerifyData());

								// The online request is dispatched with code 64257, and no further
								// message is posted from here.
								ResultNotifier.getInstance().dispatchResult(8, 64257, onlineResult.getIntent());
								return;
							}
							if (i == 80) {
								emvCore.EmvDevRelease();
								QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessageDelayed(msgOfflineStart, 10);
								return;
							}
							if (i == 81) {
								emvCore.EmvDevRelease();
								QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessageDelayed(msgMagstripeStart, 10);
								return;
							}
							// Codes other than 0, 1, 2, 80 and 81 post msgSendReversal (11), which
							// shows failure and releases.
							QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessage(msgSendReversal);
							return;
						}

						// Case 10 gives the core to the channel activity and posts 51 to its
						// handler.
						case 10:
							if (QpbocFlow.getChannel(QpbocFlow.this) == null) {
								QpbocFlow.setChannel(
										QpbocFlow.this,
										PbocAppActivity
												.getInstance());
							}
							QpbocFlow
									.getChannel(QpbocFlow.this)
									.setEmvManager(
											emvCore);
							QpbocFlow
									.getChannel(QpbocFlow.this)
									.getHandler()
									.sendEmptyMessage(51);
							return;

						// Case 11 is the generic failure end: it sets the failure text and
						// serialNo -1, so case 1 double-beeps, then schedules case 1 after 10 ms.
						case 11:
							app.dataManager.setTerminalNo(Messages.getInstance()
									.localize("交易失败", "Transaction failure"));
							app.dataManager.setSerialNo(-1);
							QpbocFlow.getResultHandlerOf(QpbocFlow.this).sendEmptyMessageDelayed(msgRelease, 10);
							return;

						// Case 20 reads tag 9F79 from the card and parses its hex digits as a
						// decimal number; for example, bytes 00 00 00 01 23 45 give "000000012345"
						// and a balance of 12345. A value with a hex letter, or one past
						// Integer.MAX_VALUE, makes parseInt throw, and the outer catch reports
						// 65297.
						case 20: {
							byte[] aa2 = ServiceManager
									.getInstence()
									.getCard().b(40825);
							Logger.info(
									this.getClass(),
									"9F79为:"
											+ ByteUtil.bytesToHex(
											aa2,
											aa2.length));
							long balance = Integer.parseInt(ByteUtil.toHexString(aa2, 0, aa2.length));
							Logger.info(this.getClass(), "查询余额为:" + balance);
							if (balance < 0) {
								Intent intent = new Intent();
								intent.putExtra("state", "PBOC");
								intent.putExtra("code", 65292);
								ResultNotifier.getInstance().notifyResultWithData(0, intent);
							} else {
								QpbocFlow.this.delayHandler.postDelayed(QpbocFlow.this.ledOffTask, 750L);
								BalanceIntent br4 = new BalanceIntent(new Intent());
								app.dataManager.setHintText(balance + "");
								// The currency comes from tag 9F51 as hex, or is "0156" when the
								// card does not return that tag.
								byte[] tagBytes = ServiceManager.getInstence().getCard().b(40785);
								String currency = null;
								if (tagBytes != null) {
									Logger.info(this.getClass(), "9F51tagbytes:" + ByteUtil.bytesToHex(tagBytes, tagBytes.length));
									currency = ByteUtil.toHexString(tagBytes, 0, tagBytes.length);
								} else {
									Logger.info(this.getClass(), "9F51获取为null");
									currency = "0156";
								}
								br4.setCurrencyBalance(currency, (int) balance);
								ResultNotifier.getInstance().notifyResultWithData(10, br4.getIntent());

							}
							return;
						}

						// Case 21 builds the online data. The AID prefix picks a scheme label for
						// merchantNo (A000000003 VIS, A000000004 MCC, A000000005 MAE, A000000065
						// JCB, A000000333 CUP), the LED flashes and buildField55 runs. The
						// cryptogram, script result flag, card sequence number, tag 95, field 55
						// and script result then go into a PbocReturn, notified with code 7.
						case 21: {
							String aidType = "";
							PbocReturn errorCodeObj3 = new PbocReturn(new Intent());
							// If tag 79 is absent, aidType stays empty and no prefix matches, so
							// merchantNo keeps its earlier value.
							byte[] aid = emvCore.EmvGetTlvData(79);
							if (aid != null) {
								aidType = ByteUtil.toHexString(aid, 0, aid.length);
							}
							if (aidType.startsWith("A000000003")) {
								app.dataManager.setMerchantNo("VIS");
							}
							if (aidType.startsWith("A000000004")) {
								app.dataManager.setMerchantNo("MCC");
							}
							if (aidType.startsWith("A000000005")) {
								app.dataManager.setMerchantNo("MAE");
							}
							if (aidType.startsWith("A000000065")) {
								app.dataManager.setMerchantNo("JCB");
							}
							if (aidType.startsWith("A000000333")) {
								app.dataManager.setMerchantNo("CUP");
							}

							Logger.debug(this.getClass(), "准备联机!");
							pm.setLedFlash(32, 500, 500);
							buildField55();
							Logger.debug(this.getClass(), "准备数据1");
							byte[] pr5 = emvCore.EmvGetTlvData(-24794);
							if (pr5 != null) {
								errorCodeObj3.setCryptogram(ByteUtil.toHexString(pr5,0,pr5.length));
							}
							Logger.debug(this.getClass(), "准备数据2");
							pr5 = emvCore.EmvGetTlvData(-8399);
							if(pr5 != null){
								// Only the first byte of tag -8399 (0xDF31) is kept as the script
								// result flag.
								errorCodeObj3.setScriptResultFlag(pr5[0]);
							}
							Logger.debug(this.getClass(), "准备数据3");
							pr5 = emvCore.EmvGetTlvData(24372);
							if(pr5 != null){
								errorCodeObj3.setCardSeqNo(ByteUtil.toHexString(pr5, 0, pr5.length));
							}
							Logger.debug(this.getClass(), "准备数据4");
							pr5 = emvCore.EmvGetTlvData(95);
							if(pr5 != null){
								errorCodeObj3.setTag5F(ByteUtil.toHexString(pr5, 0, pr5.length));
							}
							Logger.debug(this.getClass(), "准备数据5");
							errorCodeObj3.setField55(ByteUtil.toHexString(app.aidTerminalTable[55].payload, 0, app.aidTerminalTable[55].status));
							Logger.debug(this.getClass(), "准备数据6");
							pr5 = emvCore.EmvGetScriptResult();
							if(pr5 != null){
								// The script result string is the field 55 bytes read as a String,
								// followed by the hex of the core's script result.
								String pr6 = new String(app.aidTerminalTable[55].payload);
								String f7_ff = pr6 + ByteUtil.toHexString(pr5, 0, pr5.length);
								errorCodeObj3.setScriptResult(f7_ff);
							}
							ResultNotifier.getInstance().notifyResultWithData(7, errorCodeObj3.getIntent());
							return;
						}

						// Case 22 reads the card log through readLogEntries, copies each entry by
						// index and notifies code 11 with the count.
						case 22: {
							LogResponse errorCodeObj4 = new LogResponse(new Intent());
							Logger.info(this.getClass(), "开始读取交易明细数据");
							Logger.info(this.getClass(), "iLogIndex :" + QpbocFlow.getLogIndex(QpbocFlow.this));
							List errorCodeObj6 = QpbocFlow.getLogEntries(QpbocFlow.this);
							for (int i1 = 0; i1 < errorCodeObj6.size(); i1++) {
								errorCodeObj4.setLogEntry(i1, (String) errorCodeObj6.get(i1));
							}

							errorCodeObj4.setLogCount(errorCodeObj6.size());
							ResultNotifier.getInstance().notifyResultWithData(11, errorCodeObj4.getIntent());
							return;
						}

						default:
							return;
					}
				} catch (Exception e) {
					// Any exception in a case ends the transaction with code 65297.
					Intent intent = new Intent();
					intent.putExtra("state", "PBOC");
					intent.putExtra("code", 65297);
					ResultNotifier.getInstance().notifyResultWithData(0, intent);
				}
			}
		};
		this.cardIntent = null;
		this.extraIntent = null;
	}

	/**
	 * These static accessors let the anonymous handler reach this instance's fields.
	 */
	public static Handler getResultHandlerOf(QpbocFlow flow) {
		return flow.resultHandler;
	}

	public static void setChannel(QpbocFlow flow, PbocAppActivity channel) {
		flow.channel = channel;
	}

	public static PbocAppActivity getChannel(QpbocFlow flow) {
		return flow.channel;
	}

	public static Intent getCardIntent(QpbocFlow flow) {
		return flow.cardIntent;
	}

	public static int getLogIndex(QpbocFlow flow) {
		return flow.logIndex;
	}

	public static TerminalConfig getApp() {
		return app;
	}

	/**
	 * Reads the card log at the moment of the call; nothing is cached.
	 */
	public static List getLogEntries(QpbocFlow flow) {
		return flow.readLogEntries();
	}

	/**
	 * Lazily creates the shared configuration, the single instance and the EMV core, in that
	 * order; the core is initialised with EmvEnvInit only the first time. The flow methods need
	 * this to have run, since they read app and emvCore.
	 */
	public static QpbocFlow getInstance() {
		if (QpbocFlow.app == null) {
			QpbocFlow.app = TerminalConfig.getInstance();
		}
		if (QpbocFlow.instance == null) {
			Logger.info(QpbocFlow.class, "实例化QPbocActivity");
			QpbocFlow.instance = new QpbocFlow();
		}

		if (emvCore == null) {
			Logger.info(QpbocFlow.class, "初始化emv内核");
			emvCore = PosEmvCoreManager.getDefault();
			emvCore.EmvEnvInit();
		}
		return instance;
	}

	/**
	 * 由 9F10 第 5 字节的 0x30 位推算 9F27 的值
	 */
	public byte mapAuthMethod(byte auth) {
		int r = 0;
		// Bits 0x30 of the byte are shifted down to a selector from 0 to 3: 1 gives 0x40, 2 gives
		// 0x80, 3 gives 0x20 and 0 gives 0. For example, 0x25 & 0x30 is 0x20, which shifts to 2,
		// so the result is 0x80.
		int i = (auth & 0x30) >> 4;
		switch (i) {
			case 1:
				r = 0x40;
				break;
			case 2:
				r = 0x80;
				break;
			case 3:
				r = 0x20;
				break;
			case 0:
			default:
				r = 0x0;
				break;
		}
		return (byte) r;
	}

	/**
	 * 预处理，输入金额
	 */
	public int preProcess(String strAmt) {
		Logger.info(this.getClass(), "DoPreProc>>>>>>  strAmt :" + strAmt);

		// Channel 4 is set for this contactless preprocessing; case 14 later switches to channel
		// 1.
		emvCore.EmvSetTransChannel(4);

		// With qpbocSupported only the QPBOC function is enabled; without it, PICC support is
		// added as well.
		if (TerminalConfig.getInstance().qpbocSupported) {
			emvCore.EmvSetTermFunc(PosEmvCoreManager.SUPPORT_QPBOC);
		} else {
			emvCore.EmvSetTermFunc(PosEmvCoreManager.SUPPORT_QPBOC | PosEmvCoreManager.SUPPORT_PICC);
		}
		// The PIN requirement is cleared at the start of each transaction; case 7 reads it.
		app.terminalManager.setPinRequired(false);

		Logger.info(this.getClass(),
				"mApp.mCurrTran.getType() = "
						+ app.dataManager.getCardType());

		// Only card type 258 changes the terminal transaction attributes. With isNeedSign, the
		// branch logged as not forcing online clears bit 0x80 of byte 1 and enables ICC alongside
		// QPBOC. Otherwise byte 0 gets bits 0x36 (0x10|0x20|0x04|0x02) and byte 1 gets 0x80. Both
		// branches write the array back through QPbocSetTerminalTransAttr.
		if (app.dataManager.getCardType() == 258) {
			if (app.dataManager
					.isNeedSign()) {
				Logger.info(getClass(), "不强制联机");
				byte[] sCurrTransAttr = emvCore
						.QPbocGetTerminalTransAttr();
				sCurrTransAttr[1] = (byte) (sCurrTransAttr[1] & 0x7F);
				emvCore.QPbocSetTerminalTransAttr(sCurrTransAttr);
				emvCore.EmvSetTermFunc(PosEmvCoreManager.SUPPORT_QPBOC | PosEmvCoreManager.SUPPORT_ICC);
			} else {
				Logger.info(getClass(), "强制联机");
				Logger.info(
						getClass(),
						"mPosEmv.QPbocGetTerminalTransAttr() "
								+ ByteUtil.bytesToHex(emvCore
								.QPbocGetTerminalTransAttr(), emvCore
								.QPbocGetTerminalTransAttr().length));
				app.dataManager.setCardType(258);

				byte[] sCurrTransAttr = emvCore
						.QPbocGetTerminalTransAttr();
				sCurrTransAttr[0] |= (0x10 | 0x20 | 0x04 | 0x02);

				sCurrTransAttr[1] |= (byte) 0x80;
				emvCore.QPbocSetTerminalTransAttr(sCurrTransAttr);
			}

		}

		PosTermInfo termInfo = emvCore.EmvGetTermInfo();
		// Transaction type 2 is written into the terminal info before the parameters are edited.
		termInfo.bTransType = 2;
		emvCore.EmvSetTermInfo(termInfo);
		PosEmvParam termParam = emvCore.EmvGetTermPara();
		// Without isNeedSign, bit 0x40 of ExCapability[3] is set and Capability[1] becomes 0xE9,
		// which is written twice with the same value.
		if (!app.dataManager.isNeedSign()) {
			termParam.ExCapability[3] |= 0x40;
			termParam.Capability[1] = (byte) 0xe9;
			termParam.Capability[1] = (byte) (0xe9&0xFF);
		}

		// 商户名称以空格补齐后写入内核参数
		String TerMer = app.keyManager.getMerchantName();
		// A name longer than MerchName makes arraycopy throw IndexOutOfBoundsException, which this
		// catch does not handle. EmvSetTermPara is inside the try, so the capability edits above
		// reach the core only together with the name.
		try {
			byte[] bTermerNO = TerMer.getBytes("gb2312");
			byte[] temp = " ".getBytes("gb2312");
			Arrays.fill(termParam.MerchName, temp[0]);
			System.arraycopy(bTermerNO, 0, termParam.MerchName, 0,
					bTermerNO.length);
			Logger.info(this.getClass(), "设置商户信息  name:"+TerMer);
			emvCore.EmvSetTermPara(termParam);
			Logger.info(this.getClass(), "emv内核参数:"+emvCore.EmvGetTermPara().toString());
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		// The amount is given to the core before EmvPreProc runs; a nonzero preprocessing result
		// makes this method return -1, and it returns 0 otherwise.
		emvCore.EmvInputAmt(strAmt, null);
		int iret = emvCore.EmvPreProc(strAmt);
		if (iret != 0) {
			Logger.info(this.getClass(), "mPosEmv.EmvPreProc(strAmt) 失败");
			return -1;
		}

		Logger.info(
				this.getClass(),
				"mPosEmv.QPbocGetTerminalTransAttr() "
						+ ByteUtil.bytesToHex(emvCore
						.QPbocGetTerminalTransAttr(), emvCore
						.QPbocGetTerminalTransAttr().length));
		return 0;
	}

	/**
	 * Walks the TLV bytes only to log each element, and always returns 0. BcdUtil.parseTlv yields
	 * {tag, value offset, value length}, and the next element starts at offset plus length, so an
	 * element whose value starts at offset 2 with length 5 moves start to 7.
	 */
	public int parseField55(byte[] field55) {
		Logger.info(this.getClass(), "parseF55 ..");
		int start = 0;
		Logger.info(this.getClass(), "F55 len = " + field55.length);

		while (start < field55.length) {
			short[] TLV = BcdUtil.parseTlv(field55, start);
			if(TLV != null && TLV.length == 3){
				if(field55.length >= TLV[1]+TLV[2]){
					byte[] value = new byte[TLV[2]];
					System.arraycopy(field55,TLV[1],value,0,TLV[2]);
					Logger.info(
							QpbocFlow.class,
							"TLVParse ["
									+ TagFormatter.formatTag(BcdUtil.tagToBytes(TLV[0]), false)
									+ "]" + "["
									+ TLV[2]
									+ "]["
									+ TagFormatter.formatValue(value) + "]");
					start = TLV[1]+TLV[2];
				}
			}
		}

		return 0;

	}

	/**
	 * 快速流程：只读取卡号等卡片信息
	 */
	public int runSimpleFlow() {
		// A fresh CardInfoIntent per call collects the PAN, masked PAN, track 2, card sequence
		// number and expiry.
		trackRecord = new CardInfoIntent(new Intent());
		logReadMode = 0;
		// preProcess("0") runs here for every card type, and a second time for 280 and 281.
		preProcess("0");
		if ((app.dataManager.getCardType() == 280) || (app.dataManager.getCardType() == 281)) {
			Logger.info(this.getClass(), "简易流程查询余额或者明细");
			gpoEnabled = false;
			if (emvCore == null) {
				emvCore = PosEmvCoreManager.getDefault();
				emvCore.EmvEnvInit();
			}
			preProcess("0");
			if (app.dataManager.getCardType() == 281) {
				logReadMode = 1;
				logIndex = 0;
			}
		} else {
			gpoEnabled = true;
		}

		// A nonzero selection code is returned unchanged, so callers see runTransaction's negative
		// codes.
		int iret = this.runTransaction();
		if (iret != 0) {
			return iret;
		}

		// Payment types need terminal processing to return -70008, and QPbocTrans returning -70001
		// or -9 also gives -1. Every other QPbocTrans result reads the PAN through
		// QPbocReadPanByReadRecord, whose own result is reported but does not change the return
		// value of 0.
		if ((app.dataManager.getCardType() != 280) && (app.dataManager.getCardType() != 281)) {
			int ret = emvCore.QPbocTerminalProcess();
			try {
				ServiceManager.getInstence().getPboc().setLastErrCode(ret);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (ret != -70008) {
				return -1;
			}
			ret = emvCore.QPbocTrans();
			try {
				ServiceManager.getInstence().getPboc().setLastErrCode(ret);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if ((ret != -70001) && (ret != -9)) {
				ret = emvCore.QPbocReadPanByReadRecord();

				try {
					ServiceManager.getInstence().getPboc().setLastErrCode(ret);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Tag 90 sets the card data, PAN and masked PAN first. Tag 87, when present, then
				// replaces the card data with the part before "D"; when it is absent, the card
				// data is cleared.
				byte[] bb = emvCore.EmvGetTlvData(90);
				if (bb != null) {
					String yy = BcdUtil.trimPadding(
							ByteUtil.toHexString(bb, 0, bb.length));
					app.dataManager.setCardData(yy);
					trackRecord.setPan(yy);
					trackRecord.setMaskedPan(CardDataParser.maskPan(yy, true));
				}

				bb = emvCore.EmvGetTlvData(87);
				if (bb != null) {
					String yy = ByteUtil.toHexString(bb, 0, bb.length);
					app.dataManager.setRawData(ByteUtil.toHexString(bb, 0, bb.length).getBytes());
					trackRecord.setTrack2(ByteUtil.toHexString(bb, 0, bb.length));
					String ff = yy.substring(0, yy.indexOf("D"));

					app.dataManager.setCardData(ff);
				} else {
					app.dataManager.setCardData(null);
				}

				bb = emvCore.EmvGetTlvData(24372);

				if (bb != null) {
					Logger.debug(this.getClass(), " "
							+ ByteUtil.toHexString(
							bb, 0, bb.length));
					app.dataManager.setAuthData(ByteUtil.toHexString(
							bb, 0, bb.length));
					trackRecord.setCardSeqNo(ByteUtil.toHexString(bb, 0, bb.length));
				} else {
					app.dataManager.setAuthData(null);
					trackRecord.setCardSeqNo(null);
				}
				if (app.dataManager.getMerchantNo() == null) {
					app.dataManager.setMerchantNo("CUP");
				}
				bb = emvCore.EmvGetTlvData(24356);
				if (bb != null) {
					Logger.debug(this.getClass(), " "
							+ ByteUtil.toHexString(
							bb, 0, bb.length));
					app.dataManager.setPrintText(ByteUtil
							.toHexString(bb, 0, bb.length));
					// Tag 24356 is stored both as printText and as trackRecord's expiry date.
					trackRecord.setExpiryDate(ByteUtil.toHexString(bb, 0, bb.length));
				}
				return 0;
			}
			return -1;
		}

		// Query types return 0 at once, and their result arrives later through message 9.
		app.dataManager.setKeyIndex(9);
		app.dataManager.setPinLength(iret);

		int c = app.dataManager.getKeyIndex();
		getResultHandler().sendEmptyMessage(c);
		return 0;
	}

	/**
	 * 交易流程
	 */
	public int runTransaction() {
		// Zero placeholders for pinKey and macKey; case 9 overwrites them with TVR and TSI on the
		// online path.
		app.dataManager.setPinKey("0000000000");
		app.dataManager.setMacKey("0000");
		Logger.debug(this.getClass(), "DoQpbocTrans>>>>>");

		// Builds the candidate list in the mode set by logReadMode; 80 maps to -2, 81 to -3, and
		// any other nonzero code to -4.
		int aa = emvCore.EmvCreateAppList(logReadMode);
		Logger.debug(this.getClass(), "EmvCreateAppList[ret]: " + aa);
		try {
			ServiceManager.getInstence().getPboc().setLastErrCode(aa);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (aa != 0) {
			if (aa == 80) {
				return -2;

			} else if (aa == 81) {
				return -3;
			}

			return -4;
		}
		// checkAppList gives -1 (empty list, mapped to -4), -9 (no A000000333 application) or 0.
		int bb = checkAppList();
		if (bb == -1) {
			Log.e(logTag, "选择应用出错");
			return -4;
		} else if (bb == -9) {
			Log.e(logTag, "外卡");
			return -9;
		} else {
			Logger.debug(this.getClass(), "goto EmvSelect App");
			Logger.info(this.getClass(),
					"EmvCreateAppList   QPbocGetTerminalTransAttr() "
							+ ByteUtil.bytesToHex(emvCore
							.QPbocGetTerminalTransAttr(), emvCore
							.QPbocGetTerminalTransAttr()
							.length));
			try {
				// Chooses the selection call: logReadMode 1 uses EmvSelectAppForLog; otherwise
				// gpoEnabled picks EmvSelectApp, or PiccSelectAppNoGPO for queries.
				if(logReadMode == 0) {
					if (!gpoEnabled) {
						Logger.info(this.getClass(), "无读取log无GPO选择应用");
						aa = emvCore.PiccSelectAppNoGPO(0);
					} else{
						Logger.info(this.getClass(), "无读取log有GPO选择应用");
						aa = emvCore.EmvSelectApp(0, 0);
					}
				}else{
					Logger.info(this.getClass(), "有读取log有GPO选择应用");
					aa = emvCore.EmvSelectAppForLog(0, 1, 0);
				}

			} catch (Exception e) {
				Intent intentPed = new Intent();
				intentPed.putExtra("state", "PBOC");
				intentPed.putExtra("code", 65282);
				ResultNotifier.getInstance().notifyResultWithData(0, intentPed);
				// A generic failure (code 65282) is reported at this point. Returning -10 tells
				// the caller that this result has already been sent.
				return -10;
			}
			try {
				ServiceManager.getInstence().getPboc().setLastErrCode(aa);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Logger.info(this.getClass(),
					"EmvSelectApp   QPbocGetTerminalTransAttr() "
							+ ByteUtil.bytesToHex(emvCore
							.QPbocGetTerminalTransAttr(), emvCore
							.QPbocGetTerminalTransAttr()
							.length));
			Logger.debug(this.getClass(), "EmvSelect App[ret]:" + aa);
			byte[] bbb = null;
			try {
				// Tag 9F68 is read from the card for logging only; failures are printed and
				// ignored.
				bbb = ServiceManager.getInstence().getCard().b(40808);

				if (bbb != null) {
					Logger.debug(this.getClass(),
							"[9f68]:" + ByteUtil.bytesToHex(bbb,
									bbb.length));
				} else {
					Logger.debug(this.getClass(), "[9f68]:" + "null");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Maps the selection result: 80 to -2, 81 to -3, -70022 to -5, -70004 to -6, -70001 to
			// -7, any other nonzero code to -4, and 0 to 0.
			if (aa == 80) {
				return -2;
			}

			if (aa == 81) {
				return -3;
			}

			if (aa == -70022) {
				return -5;
			}

			if (aa == -70004) {
				return -6;
			}
			if (aa == -70001) {
				return -7;
			}

			if (aa != 0) {
				return -4;
			}
			return 0;
		}
	}

	/**
	 * 检查候选应用列表，没有银联应用时按外卡处理
	 */
	public int checkAppList() {
		// An empty candidate list sets the "application list does not exist" text and returns -1.
		int appNum = emvCore.EmvGetAppListNum();
		Log.d(logTag, "appnum = " + appNum);
		if (appNum == 0) {
			Log.e(logTag, "no app in Applist");
			app.dataManager.setTerminalNo(Messages.getInstance()
					.localize("应用列表不存在", "The application list does not exist"));
			return -1;
		}
		// The first 5 bytes of each AID are compared as hex with A000000333; one match is enough
		// for 0, and none gives -9. A null ready list also returns 0. found keeps the last
		// matching index, but only whether it is still -1 is used.
		PosEmvAppList[] lists = emvCore.EmvGetReadyAppList();
		if (lists != null) {
			Log.d(logTag, "EMV_APPLIST-------1");
			int found = -1;
			for (int i = 0; i < lists.length; i++) {
				String strAid = ByteUtil.toHexString(lists[i].AID, 0, 5);
				Log.d(logTag, "strAid = " + strAid);
				if ("A000000333".equals(strAid)) {
					Log.d(logTag, "EMV_APPLIST(i = " + i + ")");
					found = i;
				}
			}
			if (found == -1) {
				Log.e(logTag, "外卡");
				return -9;
			}
			return 0;
		}
		return 0;
	}

	public void setApp(TerminalConfig config) {
		app = config;
	}

	public final List readLogEntries() {
		Logger.info(getClass(), "getLastTenDetailInquiryInfo() >>>>>");
		List list = new ArrayList<>();
		// Card log records are read from index 1 up to 99, and reading stops at the first null. An
		// exception leaves the entry null, so it ends the list too, and the result holds from 0 to
		// 99 strings in record order.
		for (int i = 1; i < 100; i++) {
			String detailLog = null;
			Logger.info(getClass(), "读取第" + i + "条记录");
			try {
				detailLog = emvCore.EmvReadCardLog(i);
			} catch (Exception e) {
				Logger.info(getClass(), "读取日志出现异常 = " + e.getMessage());
			}
			Logger.info(getClass(), "detailLog = " + detailLog);
			if (detailLog == null) {
				Logger.info(getClass(), "log is null ....");
				break;
			}
			list.add(detailLog);
		}
		Logger.info(getClass(), "end getLastTenDetailInquiryInfo()");
		return list;
	}

	/**
	 * Builds field 55 as TLV elements in a 256-byte buffer and stores an exact-length copy in
	 * app.aidTerminalTable[55] (payload, status as the length, success true). Only the card types
	 * listed below are handled; any other type returns -1 and leaves the table untouched.
	 * BcdUtil.appendTlv returns the new buffer length, so each call carries f55_len forward.
	 */
	public int buildField55() {
		Logger.info(this.getClass(), "setF55_BILL...");
		int f55_len = 0;
		byte[] field55 = new byte[256];
		int funType = app.dataManager.getCardType();
		Logger.info(this.getClass(), "funType = " + funType);

		switch (app.dataManager.getCardType()) {
			case 283:
			case 270:
			case 278:
			case 279:
			case 260:
			case 259:
			case 258:
			case 261:
			case 274:
			case 275:
			case 276:
			case 287:
			case 288:
			case 289:
			case 290:
				break;
			default:
				return -1;
		}

		Logger.info(this.getClass(), " %%%%     mPosEmv : " + emvCore);

		// Fixed-length tags are appended with the length given as the last argument (8 bytes for
		// 0x9F26, 4 for 0x9F37, 2 for 0x9F36, 5 for 0x95 and so on). Variable tags such as 0x9F10
		// use the length the core returns.
		byte[] bb = emvCore
				.EmvGetTlvData(-24794);
		if (bb != null) {
			Logger.info(this.getClass(),
					"0x9F26[appCryp]:" + ByteUtil.bytesToHex(bb, bb.length));
			f55_len = BcdUtil.appendTlv((short) -24794, bb, 0, field55, f55_len, 8);
		}

		bb = emvCore
				.EmvGetTlvData(-24816);
		if (bb != null) {
			Logger.info(this.getClass(),
					"0x9F10[IAD]:" + ByteUtil.toHexString(bb, 0, bb.length));
			f55_len = BcdUtil.appendTlv((short) -24816, bb, 0, field55, f55_len, bb.length);
		}
		byte[] tagCID = emvCore
				.EmvGetTlvData(-24793);

		if (tagCID != null) {
			Logger.info(this.getClass(),
					"1>>>>0x9F27[CID]:" + ByteUtil.toHexString(tagCID, 0, tagCID.length));
			f55_len = BcdUtil.appendTlv((short) -24793, tagCID, 0, field55, f55_len, 1);
		}else if(bb != null){
			// When the core has no CID, one is derived through mapAuthMethod from byte 4 of the
			// IAD still held in bb; for example, an IAD byte of 0x10 yields CID 0x40.
			byte i3 = mapAuthMethod(bb[4]);
			byte[] i4 = {i3};
			Logger.info(this.getClass(),
					"2>>>>0x9F27[CID]:" + ByteUtil.toHexString(i4, 0, 1));
			f55_len = BcdUtil.appendTlv((short) -24793, i4, 0, field55, f55_len, 1);
		}

		bb = emvCore
				.EmvGetTlvData(-24777);
		if (bb != null) {
			Logger.info(this.getClass(),
					"0x9F37[unpredNum]:" + ByteUtil.toHexString(bb, 0, bb.length));
			f55_len = BcdUtil.appendTlv((short) -24777, bb, 0, field55, f55_len, 4);
		}

		bb = emvCore
				.EmvGetTlvData(-24778);
		if (bb != null) {
			Logger.info(this.getClass(),
					"0x9F36[ATC]:" + ByteUtil.toHexString(bb, 0, bb.length));
			f55_len = BcdUtil.appendTlv((short) -24778, bb, 0, field55, f55_len, 2);
		}

		bb = emvCore.EmvGetTlvData(149);
		if (bb != null) {
			Logger.info(this.getClass(),
					"0x95[TVR]:" + ByteUtil.toHexString(bb, 0, bb.length));
			f55_len = BcdUtil.appendTlv((short) 149, bb, 0, field55, f55_len, 5);
		}
		bb = emvCore.EmvGetTlvData(154);
		if (bb != null) {
			Logger.info(this.getClass(),
					"0x9A[transDate]: " + ByteUtil.bytesToHex(bb, bb.length));
			f55_len = BcdUtil.appendTlv((short) 154, bb, 0, field55, f55_len, 3);
		}
		bb = emvCore.EmvGetTlvData(156);
		if (bb != null) {
			Logger.info(this.getClass(),
					"0x9C[transType]:" + ByteUtil.toHexString(bb, 0, bb.length));
			f55_len = BcdUtil.appendTlv((short) 156, bb, 0, field55, f55_len, 1);
		}

		bb = emvCore
				.EmvGetTlvData(-24830);
		// When 0x9F02 is missing, the placeholder goes only into bb, which the next read replaces,
		// so no amount element is written.
		if (bb == null) {
			Logger.info(this.getClass(),
					"0x9F02 is null");
			bb = "000000".getBytes();
		} else {
			Logger.info(this.getClass(),
					"0x9F02[transAmount]:" + ByteUtil.toHexString(bb, 0, bb.length));
			f55_len = BcdUtil.appendTlv((short) -24830, bb, 0, field55, f55_len, 6);
		}

		bb = emvCore
				.EmvGetTlvData(24362);
		if (bb != null) {
			Logger.info(this.getClass(),
					"0x5F2A[currencyCode]:" + ByteUtil.toHexString(bb, 0, bb.length));
			f55_len = BcdUtil.appendTlv((short) 24362, bb, 0, field55, f55_len, 2);
		}

		bb = emvCore
				.EmvGetTlvData(130);
		if (bb != null) {
			Logger.info(this.getClass(),
					"0x82[appInter]:" + ByteUtil.toHexString(bb, 0, bb.length));
			f55_len = BcdUtil.appendTlv((short) 130, bb, 0, field55, f55_len, 2);

		}

		bb = emvCore
				.EmvGetTlvData(-24806);
		if (bb != null) {
			Logger.info(this.getClass(),
					"0x9F1A[terCounCode]:" + ByteUtil.toHexString(bb, 0, bb.length));
			f55_len = BcdUtil.appendTlv((short) -24806, bb, 0, field55, f55_len, 2);
		}

		bb = emvCore
				.EmvGetTlvData(-24829);
		// A missing 0x9F03 is sent as six zero bytes.
		if (bb == null) {

			bb = new byte[6];
		}
		Logger.info(this.getClass(),
				"0x9F03[amountOther]:" + ByteUtil.toHexString(bb, 0, bb.length));
		f55_len = BcdUtil.appendTlv((short) -24829, bb, 0, field55, f55_len, 6);

		bb = emvCore
				.EmvGetTlvData(-24781);
		Logger.info(this.getClass(),
				"0x9F33[terCapab]:" + ByteUtil.toHexString(bb, 0, bb.length));
		f55_len = BcdUtil.appendTlv((short) -24781, bb, 0, field55, f55_len, 3);
		// With the online flag set (tag 0x9F74 present after fDDA), the online tag set is added
		// and 0x8A defaults to the two characters 'Y','1'. Otherwise 0x9F34 defaults to three zero
		// bytes, and tags 0x91, 0x71, 0x72 and 0xDF31 are added when present.
		if (app.dataManager.isOnlineFlag()) {
			Logger.info(
					this.getClass(),
					"获取电子现金快速支付TAG");

			bb = emvCore.EmvGetTlvData(-24802);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F1E[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24802, bb, 0, field55,
						f55_len, bb.length);
			}

			bb = emvCore.EmvGetTlvData(132);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x84[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) 132, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(-24823);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F09[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24823, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(-24767);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F41[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24767, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(-24780);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F34[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24780, bb, 0, field55, f55_len,
						bb.length);
			}
			bb = emvCore.EmvGetTlvData(-24779);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F35[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24779, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(-24716);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F74[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24716, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(-24733);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F63[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24733, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(138);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x8A[authResCode]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) 138, bb, 0, field55, f55_len,
						2);
			}else{
				byte[] defResp = {'Y','1'};
				f55_len = BcdUtil.appendTlv((short) 138, defResp, 0, field55, f55_len,
						2);
			}

		} else {

			bb = emvCore.EmvGetTlvData(-24780);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F34[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24780, bb, 0, field55, f55_len,
						bb.length);
			}else{
				byte[] defResp = new byte[3];
				f55_len = BcdUtil.appendTlv((short) -24780, defResp, 0, field55, f55_len,
						3);
			}

			bb = emvCore.EmvGetTlvData(-24779);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F35[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24779, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(-24802);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F1E[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24802, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(132);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x84[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) 132, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(-24823);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F09[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24823, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(-24767);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F41[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24767, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(145);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x91[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) 145, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(113);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x71[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) 113, bb, 0, field55, f55_len,
						bb.length);
			}
			bb = emvCore.EmvGetTlvData(114);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x72[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) 114, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(-8399);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0xDF31[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -8399, bb, 0, field55, f55_len,
						bb.length);
			}

			bb = emvCore.EmvGetTlvData(-24733);
			if (bb != null) {
				Logger.info(this.getClass(),
						"0x9F63[DataOut]:" + ByteUtil.toHexString(bb, 0, bb.length));
				f55_len = BcdUtil.appendTlv((short) -24733, bb, 0, field55, f55_len,
						bb.length);
			}
		}

		// The buffer is trimmed to the written length, logged element by element through
		// parseField55, and stored for the result builders.
		byte[] temp = new byte[f55_len];
		System.arraycopy(field55, 0, temp, 0, f55_len);
		Logger.info(this.getClass(), "Field55: " + ByteUtil.bytesToHex(temp, f55_len));
		parseField55(temp);
		app.aidTerminalTable[55].success = true;
		app.aidTerminalTable[55].payload = temp;
		app.aidTerminalTable[55].status = f55_len;
		return 0;
	}

	/**
	 * Builds the reversal TLV from TVR (0x95, 5 bytes), 0x9F1E and 0x9F10, in that order, and
	 * returns an exact-length copy; nothing is stored in shared state.
	 */
	public byte[] buildReverseField55() {
		Logger.info(this.getClass(), "setReverseF55 ....");
		int f55_len = 0;
		byte[] field55 = new byte[256];
		byte[] bb = emvCore.EmvGetTlvData(149);
		f55_len = BcdUtil.appendTlv((short) 149, bb, 0, field55, f55_len, 5);

		bb = emvCore.EmvGetTlvData(-24802);
		if (bb != null) {
			f55_len = BcdUtil.appendTlv((short) -24802, bb, 0, field55, f55_len, bb.length);
		}

		bb = emvCore.EmvGetTlvData(-24816);
		if (bb != null) {
			f55_len = BcdUtil.appendTlv((short) -24816, bb, 0, field55, f55_len, bb.length);
		}

		byte[] revers55 = new byte[f55_len];
		System.arraycopy(field55, 0, revers55, 0, f55_len);
		Logger.info(this.getClass(), "revers55 = " + ByteUtil.bytesToHex(revers55, f55_len));
		return revers55;
	}

}
