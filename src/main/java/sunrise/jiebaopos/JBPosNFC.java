/*
 * Drives a POS terminal's contactless card reader through PosCardManager and, separately, its
 * printer through PosPrinter. findIDCard releases any earlier session, opens the reader, registers
 * the shared listener and starts a timed detection. When a card is detected, the listener notifies
 * the stored NfcAdapter.ReaderCallback and then clears it. After that, transceive and
 * icCardTransmitApdu exchange bytes with the card through the same mPosCardManager, which
 * findIDCard replaces with the default manager on each call. init writes an RF register and opens
 * the printer when one exists, and the private print helpers use the handle and parameters it
 * stores.
 */
package sunrise.jiebaopos;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.util.Log;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;
import com.renletro.reader.pos.IPOSCardReader;

import idcard.reader.HexUtil2;

import app.auth.ConsoleLog;
import app.auth.SrLogger;

public class JBPosNFC implements IPOSCardReader {
	private PosCardManager mPosCardManager;
	private String TAG = getClass().getName();
	/**
	 * Detection timeout in milliseconds for the next findIDCard call; 0 selects the 60000 ms
	 * default, and findIDCard resets it to 0 after each use.
	 */
	private int timeoutMs = 0;
	
	public JBPosNFC() {
		
	}
	
	/**
	 * The manager given here serves the reset and APDU calls until findIDCard overwrites it with
	 * PosCardManager.getDefault().
	 */
	public JBPosNFC(PosCardManager cardManager) {
		this.mPosCardManager = cardManager;
	}

	/**
	 * Returns true only when the reader opened and detection started; a null default manager, a
	 * non-zero open result or any caught error gives false.
	 */
	public boolean findIDCard(NfcAdapter.ReaderCallback callback) {
		
		boolean ret = false;
		try {

			if (null == (mPosCardManager = PosCardManager.getDefault()))
				return ret;
		
			// Unregisters the listener and closes any reader left from an earlier call, so the
			// open below starts from a closed device.
			this.stopFindIDCard();
			
			// Open PicCard: contactless card
			if (0 != mPosCardManager.open(7, null)) {

				return ret;
			} else {
				// A null argument keeps the stored callback, so findICCard, which passes that
				// field back in, does not erase it.
				if (callback != null) this.nfcCallBack = callback;
				// Register
				mPosCardManager.registerListener(mListener);
				int timeOut = this.timeoutMs;
				// With timeoutMs at 0 the wait is 60.0f * 1000 = 60000 ms; a value set beforehand,
				// such as 15000, is used for this call only.
				if (0 == timeOut) timeOut = (int) (60.0f * 1000);			
				Bundle bundle = new Bundle();
				bundle.putInt("picccard-mode", 0x01);
				mPosCardManager.detectCard(bundle, timeOut);
				this.timeoutMs = 0;//default 60s
				ret = true;
			}
			
		} catch (ExceptionInInitializerError e) {
			// These errors arise when the card SDK classes cannot be initialized or loaded, so the
			// method logs and returns false instead of failing.
			e.printStackTrace();
			SrLogger.debugLocated(TAG, "not shengben_pos");
		} catch (NoClassDefFoundError e) {
			SrLogger.debugLocated(TAG, "no shengben_pos");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public void stopFindIDCard() {
		if (null != mPosCardManager) {
			// 取消监听器注册
			mPosCardManager.unregisterListener(mListener);
			// Close
			mPosCardManager.close();
		}
	}
	
	/**
	 * Shared listener registered by findIDCard; onError and onInfo only log, and onCardDetected
	 * drives the reader callback.
	 */
	private PosCardManager.EventListener mListener = new PosCardManager.EventListener() {
		@Override
		public void onError(PosCardManager reader, int what, int extra) {
			SrLogger.debugLocated(TAG,
					"onError what= " + what + ", extra= " + extra);
		}

		@Override
		public void onInfo(PosCardManager reader, int what, int extra) {
			SrLogger.debugLocated(TAG,
					"onInfo what=" + what + ", extra= " + extra);
		}

		@Override
		public void onCardDetected(PosCardManager reader, int category) {
			SrLogger.debugLocated(TAG, "onCardDetected category=" + category);
			// The tag argument is null because the card is then reached through mPosCardManager.
			// Both callbacks are cleared afterwards, so a later detection notifies nothing until
			// findIDCard is given a new callback.
			if (nfcCallBack != null) {
				nfcCallBack.onTagDiscovered(null);
			}
			nfcCallBack = null;
			setBankCardCallback(null);
		}
	};
	
	private NfcAdapter.ReaderCallback nfcCallBack = null;
	
	private IJBPOSBankCardCallback ijbposBankCardCallback = null;
	
	
	@Override
	public boolean findICCard() {
		// Passes the stored callback, which is null once a detection has fired.
		return this.findIDCard(nfcCallBack);
	}

	@Override
	public void stopFindICCard() {
		this.stopFindIDCard();
	}

	@Override
	public boolean isConnected() {
		// Reports connected unconditionally, without checking any device state.
		return true;
	}

	@Override
	public boolean icCardPowerOn() {
		// resetCard returning 0 counts as success; mPosCardManager must already be set, by the
		// constructor or by findIDCard.
		return (0 == mPosCardManager.resetCard()) ? true : false;
	}

	@Override
	public byte[] transceive(byte[] bytes) {
		byte[] recvData = null;
		try {
			if (null != mPosCardManager) {
				
				PosByteArray pRecvData = new PosByteArray(); 
				// The reply arrives as TLV objects in pRecvData, and only the value part of each
				// object is kept.
				mPosCardManager.SidCardTransmitCmd(bytes, pRecvData);
				PosTlv tlv = new PosTlv(pRecvData.buffer, 0, pRecvData.buffer.length-(0));
				
				byte[] _recvData = new byte[3096];
				int _length = 0;
				
				// Concatenates the values of consecutive TLV objects into the 3096-byte scratch
				// buffer; for values of 3 and 2 bytes, _length ends at 5.
				while(tlv.isValidObject())
				{
				    byte [] temp = tlv.getData();
				    System.arraycopy(temp, 0, _recvData, _length, temp.length);
				    _length = _length + tlv.getData().length;
				   tlv.nextObject();
				}
				recvData = new byte[_length];
				System.arraycopy(_recvData, 0, recvData, 0,
						_length);
				// The result gets one extra trailing byte, left 0 by array initialization; in the
				// example above that gives 6 bytes, the last being 0.
				_recvData = new byte[_length + 1];
				System.arraycopy(recvData, 0, _recvData, 0,
						_recvData.length - 1);
				recvData = _recvData;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when no manager is set or any exception is thrown.
		return recvData;
	}

	@Override
	public void icCardPowerOff() {
		Bundle pBundle = new Bundle(); 
		pBundle.putString("picccard-mode", "h");
		mPosCardManager.removeCard(pBundle);
	}

	@Override
	public byte[] icCardTransmitApdu(byte[] bytes) {
		byte[] recvData = null;
		try {
			if (null != mPosCardManager) {
				
				PosByteArray pApdu = new PosByteArray();
				PosByteArray pRespBData = new PosByteArray();
				
				// The reply comes back in two buffers, and pApdu's data goes first when present; 4
				// bytes of pApdu and 2 of pRespBData give a 6-byte result.
				mPosCardManager.transmitApduToCard(bytes,
						bytes.length, pApdu, pRespBData);
				if (pApdu.buffer != null) {
					recvData = new byte[pApdu.buffer.length
							+ pRespBData.buffer.length];
					System.arraycopy(pApdu.buffer, 0, recvData, 0,
							pApdu.buffer.length);
					System.arraycopy(pRespBData.buffer, 0, recvData,
							pApdu.buffer.length, pRespBData.buffer.length);
				} else {
					recvData = pRespBData.buffer;
				}
				ConsoleLog.log(HexUtil2.bytesToSpacedHex(recvData, 0, 0, recvData.length));
			}

		} catch (Exception e) {
			ConsoleLog.log(e.getMessage());
			if (recvData != null) {
				ConsoleLog.log(HexUtil2.bytesToSpacedHex(recvData, 0, 0, recvData.length));
			}
			e.printStackTrace();
		}
		return recvData;
	}
	
	/**
	 * Printer handle and parameters, both set by init only when at least one printer is reported;
	 * otherwise they stay null.
	 */
	private PosPrinter mPrinter;
	private PosPrinter.Parameters param = null;
	
	@Override
	public void init() {
		try {
			PosAccessoryManager posAccessoryManager = PosAccessoryManager.getDefault();
			// Shares one try block with the printer setup, so an exception here also skips opening
			// the printer.
			posAccessoryManager.setRFRegister(0x3E,0x27,0x00);
			int number = PosPrinter.getNumberOfPrinters();
			if(number > 0)
			{
				mPrinter = PosPrinter.open();
				mPrinter.setOnEventListener(mPrintListener);
				param = mPrinter.getParameters();
			}
		} catch (Exception e) {
			SrLogger.debugLocated(TAG,"no shengben_pos" + e.toString());
		} catch (NoClassDefFoundError e) {
			SrLogger.debugLocated(TAG,"no shengben_pos" + e.getMessage());
		} 
		
	}
	
	private PosPrinter.EventListener mPrintListener = new PosPrinter.EventListener() {
		@Override
		public void onCursorChanged(PosPrinter posPrinter, int x, int y,
				int lastX, int lastY) {
			SrLogger.debugLocated(TAG,"onCursorChanged: x= " + x + ", y= "
					+ ", lastX= " + ", lastY=" + lastY);
		}

		@Override
		public void onError(PosPrinter posPrinter, int what, int extra) {
			// Codes 1 and 2 are both logged as out of paper, and any other code is logged by
			// number only.
			switch (what) {
			case 1:
			case 2:
				Log.e(TAG, "PRINTER_ERROR: PRINTER_ERROR_NO_PAPER");
				break;
			default:
				Log.e(TAG, "PRINTER_ERROR: " + what);
				break;
			}
		}

		@Override
		public void onInfo(PosPrinter posPrinter, int what, int extra) {
			Log.i(TAG, "onInfo: what= " + what + ", extra= " + extra);
		}
	};
	

	/**
	 * Applies the parameters read in init and empties the print cache. It then queues the text and
	 * the bitmap at strImagePath, each only when non-null and non-empty, and prints; any
	 * exception, including from a null printer, is only printed.
	 */
	private void deviceTurnOn(String strText, String strImagePath) {
		try {
				mPrinter.setParameters(param);

				// Clear the cache
				mPrinter.cleanCache();

				if (strText != null && !strText.equals("")) {
					mPrinter.addTextToCurCache(strText);
				}
				if (strImagePath != null && !strImagePath.equals("")) {
					mPrinter.addBmpToCurCache(strImagePath);
				}

				mPrinter.print();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Detaches the listener before release and nulls the handle, so a second call does nothing.
	 */
	private void deviceTurnOff() {
		if(mPrinter != null)
		{
			mPrinter.setOnEventListener(null);
			mPrinter.release();
			mPrinter = null;
		}
	}

	/**
	 * Stored here and cleared by onCardDetected after each detection.
	 */
	public void setBankCardCallback(IJBPOSBankCardCallback icb) {
		ijbposBankCardCallback = icb;
	}
}
