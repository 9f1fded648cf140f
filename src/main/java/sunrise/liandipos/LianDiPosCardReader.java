/*
 * Serves a contact CPU card on a POS terminal as the CardPowerChannel through which CardReader
 * reaches the card. searchCard logs in to DeviceService and starts a card search. When the search
 * callback's r method runs, the "CPU" channel is cast to CpuDriver, configured and stored, and the
 * registered lister's ready is called. Each read or write method then powers the card on, builds a
 * CardReader over this object, runs one card operation and, in most methods, powers off again.
 * Power-on failure is reported as "-2", "-3" or RES_CARD_FAILED depending on the method, and
 * caught exceptions as "-1", 0 or "-3".
 */
package sunrise.liandipos;

import android.content.Context;

import app.card2.CardPowerChannel;
import app.card2.CardReader;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.device.k_2;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.renletro.icardreader.model.ICCardInfo;

import exceptions.AuthException;
import exceptions.CardOperationException;
import exceptions.CardTimeoutException;
import exceptions.CardDeviceException;

import sunrise.wangpos.IRegisterICCardLister;

import emv.apdu.CpuDriver;
import emv.apdu.CardChannel;

import app.auth.SrLogger;

public class LianDiPosCardReader implements CardPowerChannel {

	/**
	 * Set only by executeAsCpuCard; every power and APDU method dereferences it, so the search
	 * callback must have run first.
	 */
	private CpuDriver cpuDriver;
	/**
	 * Passed unchanged to each new driver; being static, they are shared by all instances.
	 */
	private static int powerupMode = 6;
	private static int powerupVol = 2;
	private IRegisterICCardLister iRegisterICCardLister;

	/**
	 * Keeps the channel as the driver and applies powerupMode and powerupVol to it; the channel
	 * must be a CpuDriver or the cast throws.
	 */
	private void executeAsCpuCard(CardChannel channel)
			throws CardOperationException {
		cpuDriver = new CpuDriver();
		cpuDriver = (CpuDriver) channel;
		cpuDriver.setPowerMode(powerupMode);
		cpuDriver.setVoltage(powerupVol);
	}

	/*
	 * @see CardPowerChannel#cardPowerOff()
	 */
	@Override
	public void cardPowerOff() {
		// Any error from halt is printed and swallowed, so callers can power off in finally blocks
		// unconditionally.
		try {
			cpuDriver.halt();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * @see CardPowerChannel#cardPowerOn()
	 */
	@Override
	public boolean cardPowerOn() {
		// Success means only that no CardOperationException was thrown; the ATR and result written
		// into the buffers are discarded.
		BytesBuffer atr = new BytesBuffer();
		IntegerBuffer result = new IntegerBuffer();
		try {
			cpuDriver.getCardInfo(atr, result);
		} catch (CardOperationException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public byte[] transmitCard(byte[] apdu) {
		byte[] resp = null;
		try {
			BytesBuffer respBuffer = new BytesBuffer();
			// On a card error the search is stopped and null is returned as the response.
			cpuDriver.transmitApdu(apdu, respBuffer);
			resp = respBuffer.c();
		} catch (CardOperationException e) {
			stopSearch();
		}
		return resp;
	}

	public void searchCard(Context ctx) {
		// Only r does work, obtaining the "CPU" channel through p().b, configuring it and
		// signalling the lister; s and g have empty bodies.
		k_2.a_2 pbocOptions = new k_2.a_2() {
			@Override
			public void s(int errorReason) {

			}

			@Override
			public void r() {
				try {
					executeAsCpuCard(p().b("CPU"));
					// iRegisterICCardLister must be set through setRegisterICCardLister before the
					// search, since this call dereferences it.
					iRegisterICCardLister.ready();
				} catch (CardOperationException e) {
					e.printStackTrace();
					stopSearch();
				}
			}

			@Override
			public void g() {

			}
		};
		try {
			// Login comes before the search. A CardOperationException also stops the search, while
			// the device, auth and timeout exceptions are only printed.
			DeviceService.login(ctx);
			k_2.c().searchCard(pbocOptions);
		} catch (CardOperationException e) {
			e.printStackTrace();
			stopSearch();
		} catch (CardDeviceException e) {
			e.printStackTrace();
		} catch (AuthException e) {
			e.printStackTrace();
		} catch (CardTimeoutException e) {
			e.printStackTrace();
		}
	}

	public void setRegisterICCardLister(IRegisterICCardLister lister) {
		this.iRegisterICCardLister = lister;
	}

	public void stopSearch() {
		try {
			k_2.c().k();
		} catch (CardOperationException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies the ICCID bytes, in the platform default charset, into _outPut, which must be at
	 * least that long; a 20-character ICCID needs 20 bytes, or the copy throws and -1 is returned.
	 * Returns 1 for CARDTYPE "1", 0 for "0", and -1 when retCode is not "0".
	 */
	public int readSimICCID(byte[] _outPut)
	{
		int ret = -1;
		try
		{
			ICCardInfo iccCardInfo = this.readCardInfo();
			if(iccCardInfo.retCode.equals("0"))
			{
				if(iccCardInfo.CARDTYPE.equals("1"))
				{
					ret =1;
					byte[] temp=(iccCardInfo.ICCID).getBytes();
					System.arraycopy(temp, 0, _outPut, 0,temp.length);
				}else if(iccCardInfo.CARDTYPE.equals("0"))
				{
					ret=0;
					byte[] temp=(iccCardInfo.ICCID).getBytes();
					System.arraycopy(temp, 0, _outPut, 0,temp.length);
				}
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return ret;
	}

	/**
	 * CARDTYPE is "1" when getCardNo returns "-1" and "0" otherwise, while an ICCID of "-1" marks
	 * the read failed with an empty ICCID. The finally block powers off even after the early
	 * return on power-on failure.
	 */
	public ICCardInfo readCardInfo() {
		ICCardInfo ci = new ICCardInfo();
		try {
			if (!cardPowerOn()) {
				ci.retCode = "-2"; // power on失败
				return ci;
			}
			CardReader cr = new CardReader(this);
			String ret = cr.getCardNo();
			String iccid = cr.getSwappedData();
			if ("-1".equalsIgnoreCase(ret)) {
				ci.CARDTYPE = "1";
			} else {
				ci.CARDTYPE = "0";
			}

			if ("-1".equalsIgnoreCase(iccid))
			{
				ci.ICCID = "";
				ci.retCode = ICCardInfo.RES_CARD_FAILED;
			} else {
				ci.retCode = ICCardInfo.RES_CARD_SUCCESS;
				ci.ICCID = iccid;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ci.retCode = ICCardInfo.RES_CARD_FAILED;
		} finally {
			cardPowerOff();
		}
		return ci;
	}

	public String readBankCardNum() {
		// Returns RES_CARD_FAILED when power-on fails, otherwise readDataMap's result.
		if (!cardPowerOn()) {
			return ICCardInfo.RES_CARD_FAILED;
		} else {
			CardReader cr = new CardReader(this);
			String ret = cr.readDataMap();
			cardPowerOff();
			return ret;
		}
	}

	public String readCardIMSI() {
		// Returns "-2" on power-on failure, "-1" on exception and otherwise readCardSerialNumber's
		// result, powering off in every case.
		try {
			boolean f = cardPowerOn();

			if (!f) {
				return "-2"; // power on失败
			} else {
				CardReader cr = new CardReader(this);
				return cr.readCardSerialNumber();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return "-1";
		} finally {
			this.cardPowerOff(); // 多次下电
		}
	}

	public String readCardMSGNumber() {
		// Follows the pattern of readCardIMSI but returns readCardNumber's result.
		try {
			boolean f = cardPowerOn();

			if (!f) {
				return "-2"; // power on失败
			} else {
				CardReader cr = new CardReader(this);
				return cr.readCardNumber();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return "-1";
		} finally {
			this.cardPowerOff(); // 多次下电
		}
	}

	public int writeMSGNumber(String msg_number, byte msg_status) {
		try {
			// Returns -2 when power-on fails, verifyCode's result otherwise and 0 on exception;
			// the card is always powered off.
			boolean f = this.cardPowerOn();
			if (!f) {
				return Integer.parseInt("-2"); // power on失败
			} else {
				CardReader cr = new CardReader(this);
				return cr.verifyCode(msg_number, msg_status);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			this.cardPowerOff();
		}
	}

	/**
	 * Unlike writeMSGNumber it has no finally block, so the card stays powered, and writeSimCard's
	 * next step powers on again and off at its end.
	 */
	private int writeIMSItoUnicom(String imsi) {
		try {
			boolean f = this.cardPowerOn();
			if (!f) {
				return Integer.parseInt("-2"); // power on失败
			} else {
				CardReader cr = new CardReader(this);
				return cr.authenticateDefault(imsi);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Succeeds only if both steps return 1; the message-number write is skipped when the IMSI
	 * write returns anything else, including -2 or 0.
	 */
	public boolean writeSimCard(String imsi, String smsNo) {
		SrLogger.info("写入IMSI:" + imsi + ",smsNo:" + smsNo);
		if (writeIMSItoUnicom(imsi) == 1) {
			if (writeMSGNumber(smsNo, (byte) 0) == 1) {
				return true;
			}
		}
		return false;
	}

	public String readMobileICCardSN() {
		boolean f = this.cardPowerOn();
		if (!f) {
			return "-2"; // power on失败
		} else {
			CardReader cr = new CardReader(this);
			String ret = cr.readCardId();
			cardPowerOff();
			return ret;
		}
	}

	public String readMobileCardInfo() {
		boolean f = this.cardPowerOn();
		if (!f) {
			return "-2"; // power on失败
		} else {
			CardReader cr = new CardReader(this);
			String ret = cr.readCardStatus();
			cardPowerOff();
			return ret;
		}
	}

	/**
	 * Falls back in order from owner info to transaction data to application data, each tried only
	 * while the previous result was "-1"; the last result is returned even if it is "-1".
	 */
	public String readMobileCardAllInfo() {
		boolean f = this.cardPowerOn();
		if (!f) {
			return "-2"; // power on失败
		} else {

			CardReader cr = new CardReader(this);
			String ret = cr.readOwnerInfo();
			if (ret.equals("-1"))
				ret = cr.readTransactionData();
			if (ret.equals("-1"))
				ret = cr.readAppData();
			cardPowerOff();
			return ret;
		}
	}

	/**
	 * Both this and writeMobileCardSicuan run readRecordSection with the given APDU string and
	 * return its result, or "-2" on power-on failure.
	 */
	public String writeMobileCard(String apdu) {
		boolean f = this.cardPowerOn();
		if (!f) {
			return "-2"; // power on失败
		} else {
			CardReader cr = new CardReader(this);
			String ret = cr.readRecordSection(apdu);
			cardPowerOff();
			return ret;
		}
	}

	public String writeMobileCardSicuan(String apdu) {
		boolean f = this.cardPowerOn();
		if (!f) {
			return "-2"; // power on失败
		} else {
			CardReader cr = new CardReader(this);
			String ret = cr.readRecordSection(apdu);
			cardPowerOff();
			return ret;
		}
	}

	/**
	 * Passes appId to readBalanceRecord and returns its result, or "-2" on power-on failure.
	 */
	public String writeMobileCardGuizhou(String appId) {
		boolean f = this.cardPowerOn();
		if (!f) {
			return "-2"; // power on失败
		} else {
			CardReader cr = new CardReader(this);
			String ret = cr.readBalanceRecord(appId);
			cardPowerOff();
			return ret;
		}
	}

	/**
	 * Returns "0" when checkAuth returns "0", otherwise the second "||"-separated field, so
	 * "ab||cd" gives "cd". A power-on failure, an exception or a reply with no "||" all give "-3".
	 */
	public String writeScaleCard(String inc, String mac,
			String rand, String appId) {
		try {
			boolean f = this.cardPowerOn();

			if (!f) {
				return "-3";
			} else {
				CardReader cr = new CardReader(this);
				String ret = cr.checkAuth(inc, mac,
						rand, appId);
				if ("0".equals(ret)) {
					return "0";
				} else {
					return ret.split("\\|\\|")[1];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "-3";
		} finally {
			this.cardPowerOff();
		}
	}

	
}
