/*
 * Drives a card reader over a framed command protocol. Each operation builds a Packet from a
 * two-byte command pair and a body, appends its CRC, sends it through the CardCommandSender and
 * usually judges the reply by its first body byte. Bank cards go through search, power-on and an
 * APDU exchange, and magnetic stripes through a single read command. Identity cards use an
 * asynchronous flow that sendMposAuth starts and the readIDSuccess or handlerError callbacks
 * finish; readIdentityCard blocks on the shared lock until one of them notifies it, and both also
 * post the outcome to the optional Handler. Other commands encrypt or decrypt with keys held in
 * the reader, load a work key, and read or write 512-byte records.
 */
package card.reader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.auth.AuthServerClient;
import app.auth.DeviceInfo;
import app.auth.ReaderRequest;
import app.auth.SrLogger;
import app.card2.CardCallback;
import app.card2.IdCardReader2;
import app.card2.CardReader;

import util.BitUtil;
import app.codec2.HexUtils;

import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.manager.ReaderManager;
import com.renletro.reader.IDecodeIDServerListener;
import com.renletro.reader.xgdmpos.data.IDReaderTrans;
import com.garsavan.NfcReader;

import idcard.reader.HexUtil2;
import reader.protocol.DesCipher;
import reader.protocol.Packet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CardReaderController implements CardCallback {

	public  Handler handler;
	/**
	 * Outcome of the last identity read: -99 while pending, 0 after readIDSuccess, or the code
	 * passed to handlerError.
	 */
	public  int resultCode;
	/**
	 * When true, readIDSuccess posts the card number text from bridge instead of the IdentityCardZ
	 * object.
	 */
	public boolean returnFormatted = false;
	public CardCommandSender transport;
	public IdCardReader2 bridge;
	public NfcReader nfcReader;
	public IDReaderTrans idReader;
	public Map errorMessages;
	/**
	 * Monitor that readIdentityCard waits on and that readIDSuccess and handlerError notify.
	 */
	public Object lock = new Object();
	/**
	 * Highest progress value reached. Only updateProgress raises it, and sendMposAuth resets it to
	 * 0.
	 */
	public int progress;
	public Context context;
	public ReaderRequest managerInfo;

	/**
	 * Last identity card delivered by readIDSuccess; cleared at the start of each
	 * readIdentityCard.
	 */
	public IdentityCardZ cardInfo;



	/**
	 * A null handler leaves the field unset, so no messages are posted. managerInfo must be stored
	 * before initComponents, which hands it to the transport.
	 */
	public CardReaderController(Handler handler, Context context, ReaderRequest managerInfo) {
		if (handler != null)
			this.handler = handler;
		if (context != null)
			this.context = context;
		this.managerInfo = managerInfo;
		initComponents();

	}

	public final void loadErrorMessages() {
		errorMessages = DeviceInfo.buildErrorMessages();
	}

	/**
	 * Returns "-99" on no reply, an empty body or an exception, including a body shorter than 49
	 * bytes. Returns "-2" when the first reply byte is neither 0x01 nor 0x21. Otherwise returns
	 * the 19-byte number and the 4-byte date from offset 45, joined by "=".
	 */
	public String readMagneticCard() {
		String cardNum = "-99";
		Packet packet = new Packet();

		packet.setPayload((byte) 0xd1, (byte) 0xd1);

		byte[] cbody = new byte[5];
		cbody[0] = 0x01;
		cbody[1] = 0x00;
		cbody[2] = 0x1e;
		cbody[3] = 0x00;
		cbody[4] = 0x01;

		packet.setBody(cbody);

		packet.setExtra(packet.computeCrc());
		try {
			Packet recvpackage = sendCommand(packet);
			if (recvpackage != null) {

				byte[] response = new byte[recvpackage.getBody().length];
				int count = response.length;
				if (count > 0) {
					System.arraycopy(recvpackage.getBody(), 0, response, 0,
							count);
					if (response[0] == 0x01 || response[0] == 0x21) {
						byte[] cardNo = new byte[19];
						byte[] cardDate = new byte[4];
						System.arraycopy(response, 1, cardNo, 0, 19);
						System.arraycopy(response, 45, cardDate, 0, 4);
						cardNum = new String(cardNo) + "=" + new String(cardDate);

					} else {
						cardNum = "-2";
					}

				}
			}
		} catch (Exception ex) {
			SrLogger.errorLocated("","readBankMagneticCard err", ex);
		}
		return cardNum;
	}

	/**
	 * Returns "-2" if no card answers the search, "-3" if power-on fails, and otherwise the result
	 * of readCardNumber.
	 */
	public String readBankCard() {
		String cardNum;

		if (!detectCard())
			return "-2";
		if (!powerOnCard())
			return "-3";
		cardNum = readCardNumber();

		return cardNum;
	}

	public void refreshStatus(){
		 getStatusCode();
	}
	public final int getStatusCode() {
		 return transport.queryStatus();
	}

	/***
	 *
	 * @return 银行卡号及有效期
	 */
	public final String readCardNumber() {


		SrLogger.debug("readBankCardNum");

		String[] ss = new String[4];
		ss[0] = "";
		ss[1] = "";
		ss[2] = "";
		ss[3] = "";

		String transmitResponse = "";
		// Sends the commands in order. Each reply must end in the status 9000; otherwise the
		// response is cleared and the loop stops, so a failed step makes the method return an
		// empty string.
		for (int i = 0; i < ss.length; i++) {

			transmitResponse = cardTransmitHex(ss[i]);
			if (transmitResponse == null) {
				transmitResponse = "";
			}

			if (transmitResponse == null
					|| transmitResponse.equals("")
					|| !transmitResponse.substring(
							transmitResponse.length() - 4,
							transmitResponse.length()).equals("9000")) {
				transmitResponse = "";
				break;
			} else {
				// The second reply feeds the third command. BitUtil.extractBits takes bits from
				// reply byte 5 to give k, and hex characters 10 up to 12+2k are appended to ss[2];
				// with k = 3 that is characters 10 to 17, eight hex digits.
				if (i == 1) {
					byte[] temp = HexUtil2.hexStringToBytes(transmitResponse);
					int k = temp[5];
					k = BitUtil.extractBits(true, 0, 1, k);
					ss[i + 1] += transmitResponse.substring(10, 12 + 2 * k);
				}
			}
		}

		// Replies of 20 characters or fewer, including the empty failure result, are returned
		// unparsed. Longer ones lose their trailing four-character status word before TLV parsing.
		if (transmitResponse.length() <= 20) {
			return transmitResponse;

		} else {

			transmitResponse = transmitResponse.substring(0,
					transmitResponse.length() - 4);// 删除返回码
		}
			// 提取银行卡号
			List<String[]> tmpList = CardReader.parseTlvList(transmitResponse);
			// The value of the first TLV entry is itself parsed as a nested TLV map, and two of
			// its entries are joined with "=".
			String n = tmpList.get(0)[2];
			Map<String, String> n1 = CardReader.parseTlvMap(n);

			transmitResponse = n1.get("") + "=" + n1.get("");
			transmitResponse = transmitResponse.replace("", "");

			return transmitResponse;
	}

	/***
	 * @return 身份证信息
	 */
	public IdentityCardZ readIdentityCard() {
		// Resets the shared result before starting, so a card or code from a previous read is not
		// returned.
		cardInfo = null;
		resultCode = -99;
		sendMposAuth();
		synchronized (lock) {
			try {
				// Waits at most 15 seconds for readIDSuccess or handlerError to notify. On timeout
				// cardInfo is still null and resultCode is still -99.
				lock.wait(15000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}


			// A card with a photo is returned as is. Otherwise the caller gets a non-null card
			// whose resCode carries the outcome: a fresh empty card when nothing arrived, or the
			// received card with code -8 when the read reported success without a photo.
			if (cardInfo!=null&&cardInfo.avatar!=null) {
				return cardInfo;
			} else {
				IdentityCardZ id=cardInfo;
				if (id == null) {
					id=new IdentityCardZ();
					cardInfo=id;
				} else {
					if (resultCode==0){//读取成功但图片为空
						resultCode = -8;
					}
				}
				id.resCode=resultCode;

				return cardInfo;
			}

	}


	/**
	 * Prepares the identity request and starts it. The reader encrypts the configured salt plus
	 * the formatted current time; the cipher in hex, followed by AuthServerClient.hashString of
	 * the time string, goes into the request JSON under mpos_cypher. Any failure reports -10130
	 * through handlerError, which also wakes a waiting readIdentityCard. On success, progress
	 * rises to 10 and bridge.startReading begins the asynchronous read.
	 */
	public void sendMposAuth() {
		progress = 0;
		managerInfo.setCardNumber("MPOS");
		managerInfo.setRetryCount(1);
		managerInfo.setDeviceModel(DeviceInfo.INSTANCE.getDeviceSN(context));
		JSONObject mposJson = new JSONObject();
		DateFormat df = null;
		Date now = new Date();
		df = new SimpleDateFormat("");
		String dt = df.format(now);

		String str = ReaderManager.getInstance().getConfig().getSalt() + dt;

		byte[] mfsiCypher;
		try {
			mfsiCypher = generateEncryptData(str.getBytes());
			if (mfsiCypher==null){
				SrLogger.error("","mposCypher null");
				handlerError(-10130);
				return;
			}
			byte[] key = mfsiCypher;
			String sMposCypher = HexUtils
					.bytesToHexString(key) + AuthServerClient.hashString(dt);
			mposJson.put("mpos_cypher", sMposCypher);
		} catch (Exception e) {
			SrLogger.errorWithThrowable("",e);
			handlerError(-10130);
			return;
		}
		managerInfo.setRequestJson(mposJson);
		updateProgress(10);
		bridge.startReading();
	}


	/**
	 * Powers off card type 0x04, the same type that detectCard searches for and powerOnCard powers
	 * on.
	 */
	public void releaseCard() {
		cardPowerOff(( byte) 0x04);
	}

	/**
	 * Sends d1 d2 with body 0x07. The reply is ignored and failures are only logged.
	 */
	public void stopSearchCard() {
		Packet packet = new Packet();
		packet.setPayload((byte) 0xd1, (byte) 0xd2);
		packet.setBody((byte) 0x07);
		packet.setExtra(packet.computeCrc());
		try {
			sendCommand(packet);
		} catch (Exception e) {
			SrLogger.errorLocated("","stopSearchCard err", e);
		}
	}

	public int queryByString(String value) {
		return transport.queryByString(value);
	}

	/**
	 * Fills the caller's info arrays from fixed offsets of the reply body, so each info[i] must
	 * already be at least as long as its field (1, 1, 16, 20, 20, 20, 64, 2, 20, 16, then four
	 * single bytes). Returns -1 with no reply or a body under 18 bytes. Otherwise returns 0, even
	 * when a copy past the body's end throws and is only logged, which leaves the later fields
	 * unfilled.
	 */
	public int readDeviceInfo(byte[][] info) {
		int code = -1;
		Packet packet = new Packet();
		packet.setPayload((byte) 0xf1, (byte) 0xd1);

		packet.setExtra(packet.computeCrc());

		Packet recvpackage = sendCommand(packet);
		if (recvpackage == null || recvpackage.getBody().length < 18) {
			return code;// 失败
		}
		try {
			byte[] body = recvpackage.getBody();
			System.arraycopy(body, 0, info[0], 0, 1);// 设备序号
			System.arraycopy(body, 1, info[1], 0, 1);// 设备波特率
			System.arraycopy(body, 2, info[2], 0, 16);// 设备型号
			System.arraycopy(body, 18, info[3], 0, 20);// 耗材SN
			System.arraycopy(body, 38, info[4], 0, 20);// 设备SN
			System.arraycopy(body, 58, info[5], 0, 20);// SamID
			System.arraycopy(body, 78, info[6], 0, 64);// 设备版本
			System.arraycopy(body, 142, info[7], 0, 2);// TAC状态
			System.arraycopy(body, 144, info[8], 0, 20);// TAC SN
			System.arraycopy(body, 164, info[9], 0, 16);// TAC型号
			System.arraycopy(body, 180, info[10], 0, 1);// PCB版本
			System.arraycopy(body, 181, info[11], 0, 1);// 摄像头
			System.arraycopy(body, 182, info[12], 0, 1);// TAC安全
			System.arraycopy(body, 183, info[13], 0, 1);// 读卡器帧率
		} catch (Exception e) {
			SrLogger.errorLocated("","已捕抓的异常", e);
		}

		SrLogger.infoLocated("","readDeviceInfo data:"
				+ HexUtil2.bytesToSpacedHex(recvpackage.getBody(), 0, 0,
						recvpackage.getBody().length));

		return 0;
	}

	public Packet sendCommand(Packet pkg) {
		return transport.send(pkg);
	}

	/**
	 * Sends e1 03 with a six-byte body: the card type, zeros, and 0x01 in the last byte. Returns
	 * true only when a reply arrives whose first body byte is 0x00; exceptions give false.
	 */
	public final boolean cardPowerOn(byte cardType){
		try {
			Packet packet = new Packet();
			packet.setPayload((byte)0xe1, (byte)0x03);
			byte [] body = new byte[6];
			body[0] = cardType;
			body[1] = 0x00;
			body[5] = 0x01;
			packet.setBody(body);

			packet.setExtra(packet.computeCrc());

			Packet recvPacket = sendCommand(packet);
			if(recvPacket != null && recvPacket.getBody()[0] == 0x00) {
				SrLogger.infoLocated("","cardPowerOn success");
				return true;
			}
			else {
				SrLogger.error("","cardPowerOn fail");
				return false;
			}
		} catch (Exception ex) {
			SrLogger.errorLocated("","cardPowerOn err", ex);
			return false;
		}
	}

	/**
	 * Sends e1 04 with the card type. The reply is not examined.
	 */
	public final void cardPowerOff(byte cardType) {
		Packet packet = new Packet();
		packet.setPayload((byte)0xe1, (byte)0x04);
		packet.setBody(cardType);
		packet.setExtra(packet.computeCrc());

		try {
			sendCommand(packet);
		} catch(Exception ex) {
			SrLogger.error("","cardPowerOff err");
		}
	}


	public boolean powerOnCard() {
		return cardPowerOn((byte) 0x04);
	}

	public void startSearch() {
		startSearchCard((byte)0x02);
	}

	/**
	 * Searches with type 0x04 and treats a card as present only when the reply's first byte echoes
	 * 0x04.
	 */
	public boolean detectCard() {
		byte[] body=startSearchCard((byte) 0x04);
		return body!=null&&body[0]==(byte)0x04;
	}

	/**
	 * Needs a detected and powered card before it passes idReader to the NFC reader. If either
	 * step fails, the result is null.
	 */
	@Override
	public byte[] openId() {
		if (!detectCard()) {
			return null;
		}
		if (!powerOnCard()) {
			return null;
		}
		return nfcReader.openId(idReader);
	}

	/**
	 * Uses the same d1 d1 command as readMagneticCard with a different body. Returns a copy of the
	 * whole reply body, or null on no reply or an exception.
	 */
	public final byte[] startSearchCard(byte cardnum) {
		byte[] response = null;
		try {
			Packet packet = new Packet();
			packet.setPayload((byte) 0xd1, (byte) 0xd1);
			packet.setBody(cardnum, (byte) 0x00, (byte) 0x0e,
					(byte) 0x00, (byte) 0x06);
			packet.setExtra(packet.computeCrc());

			Packet recvpackage = sendCommand(packet);
			if (recvpackage != null) {
				int count = recvpackage.getBody().length;
				response = new byte[count];
				System.arraycopy(recvpackage.getBody(), 0, response, 0, count);
			}
		} catch (Exception ex) {
			SrLogger.errorLocated("","startSearchCard err", ex);
		}
		return response;

	}

	public byte[] cardTransmitEncrypted(byte[] body) {
		return cardTransmit(body, ((byte) 0x06));
	}

	public byte[] cardTransmitPlain(byte[] body) {
		return cardTransmit(body, ((byte) 0x00));
	}

	/**
	 * The body holds the connection type, a two-byte BCD length, then the data, so a 5-byte
	 * command becomes an 8-byte body. On status 0x00 the reply's first three bytes are dropped and
	 * the rest is returned. Any other status returns null after logging both frames, and a null
	 * reply ends in the caught exception, which also returns null.
	 */
	public byte[] cardTransmit(byte[] body,byte connType){
		Packet packet = new Packet();
		packet.setPayload((byte) 0xe1, (byte) 0x05);

		byte[] body1 = new byte[3 + body.length];
		int index = 0;

		body1[0] = connType;
		index++;
		byte[] bodyStr = HexUtil2.intToBcdBytes(body.length, 2);

		// The post-increment copies the length into bytes 1 and 2, and the next line moves index
		// past them to 3.
		System.arraycopy(bodyStr, 0, body1, index++, 2);
		index = index + 1;

		System.arraycopy(body, 0, body1, index, body.length);

		packet.setBody(body1);
		packet.setExtra(packet.computeCrc());
		String strConnect = "";
		byte[] response = null;
		try {

			Packet recvpackage = null;
			strConnect = HexUtil2.bytesToSpacedHex(packet.buildFrame(), 0, 0,
					packet.buildFrame().length);

			recvpackage = sendCommand(packet);

			if (recvpackage.getBody()[0] == 0x00) {
				SrLogger.infoLocated("","CardTransmit success");
				int count = (recvpackage.getBody().length) - 1 - 2;
				response = new byte[count];
				System.arraycopy(recvpackage.getBody(), 3, response, 0, count);

			} else {
				if (recvpackage.buildFrame() != null) {
					SrLogger.error("", "CardTransmit fail" + " send: "
							+ strConnect + "\n" + " recive: "
							+ HexUtil2.bytesToSpacedHex(recvpackage.buildFrame(),
							0, 0, recvpackage.buildFrame().length));
				} else {
					SrLogger.error("","CardTransmit fail" + " send: "
							+ strConnect + "\n" + " recive: " + "null");
				}
			}

		} catch (Exception ex) {

			SrLogger.errorLocated("","cardTransmit err", ex);
		}

		return response;
	}

	// 以十六进制字符串发送指令，返回十六进制响应
	public final String cardTransmitHex(String command) {
		String upperCommand = command.toUpperCase();
		SrLogger.debug("" + upperCommand);
		byte[] request = HexUtil2.hexStringToBytes(upperCommand);
		byte[] response;
		try {
			response = cardTransmitEncrypted(request);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Null covers both a failed status and a transport error; readCardNumber treats either as
		// a failed step.
		if (response == null) {
			return null;
		}
		String result = HexUtil2.bytesToSpacedHex(response, 0, 0, response.length);
		SrLogger.info("result:" + result);
		return result;
	}

    //非接卡鉴权
	public byte[] rfCardTransmit(byte[] body){
		Packet packet=new Packet();
		packet.setPayload((byte)0xe1, (byte)0x05);

		// The body is 0x06, a two-byte BCD length, the data, then 0x00 0x05 and five more bytes.
		// For 4 data bytes that is 3 + 4 + 2 + 5 = 14 bytes.
		byte[] body1=new byte[3+body.length+2+5];
		int index=0;

		body1[0] = 0x06;
		index++;
		byte[] tmp = HexUtil2.intToBcdBytes(body.length,2);

		System.arraycopy(tmp, 0, body1, index++, 2);
		index = index+1;

		System.arraycopy(body, 0, body1, index, body.length);

		index = index + body.length;
	body1[index++]=0x00;
	body1[index++]=0x05;//读取nfc
		tmp = HexUtil2.hexStringToBytes("");
		System.arraycopy(tmp, 0, body1, index, 5);


		packet.setBody(body1);
		packet.setExtra(packet.computeCrc());
		String strConnect="";
		byte[] response=null;
		try
		{

			Packet recvpackage=null;
			strConnect=HexUtil2.bytesToSpacedHex(packet.buildFrame(), 0, 0, packet.buildFrame().length);

			recvpackage=sendCommand(packet);

			// Unlike cardTransmit, only the status byte is removed from a successful reply.
			if(recvpackage.getBody()[0] == 0x00){
			SrLogger.infoLocated("","CardTransmit success");
			int count=(recvpackage.getBody().length)-1;
			response=new byte[count];
			System.arraycopy(recvpackage.getBody(), 1, response, 0, count);
			SrLogger.debugLocated("", HexUtil2.bytesToSpacedHex(response, 0, 0, count));
		}
	else{
		if(recvpackage.buildFrame()!=null){
			SrLogger.error("","CardTransmit fail"+" send: "+strConnect+"\n"+" recive: "+HexUtil2.bytesToSpacedHex(recvpackage.buildFrame(), 0, 0, recvpackage.buildFrame().length));
		}else{
			SrLogger.error("","CardTransmit fail"+" send: "+strConnect+"\n"+" recive: "+"null");
		}
		}
		}catch(Exception e)
		{

			SrLogger.errorLocated("","rfCardTransmitAuthid err", e);
		}

		return response;
	}

	public void powerOffContact(){
		cardPowerOff((byte) 0x00);
	}

	public boolean powerOnContact(){
		return cardPowerOn((byte) 0x00);
	}

	 /**
	  * Builds a 531-byte body: 0x01, the record index, 15 zero bytes, the BCD length of 512 at
	  * offsets 17 and 18, then the data from offset 19. The length field says 512 whatever data
	  * holds, so shorter data is padded with zeros. Longer data makes the copy throw and returns
	  * false, as does a non-zero status.
	  */
	 public boolean writeRecord(byte[] data,int index) {
	        boolean result=true;
	        try{
				Packet packet=new Packet();
				packet.setPayload((byte)0xc1,(byte) 0xd4);

				byte[] body=new byte[1+1+15+2+512];
				byte[] temp=null;
				temp=HexUtil2.intToBcdBytes(512, 2);
				int offSet=0;
				body[offSet++]=0x01;
				body[offSet++]=(byte)index;
				//数据长度
				System.arraycopy(temp, 0, body, 17, 2);
				offSet+=15+2;
	            //写入数据
				System.arraycopy(data, 0, body, offSet, data.length);
				packet.setBody(body);
				packet.setExtra(packet.computeCrc());


				Packet recvpackage=sendCommand(packet);
				if(recvpackage.getBody()==null||recvpackage.getBody()[0]!=0x00){
	            	result=false;
	            }
	      }catch(Exception e){
	    	  result=false;
				SrLogger.errorLocated("","writeRecordData err", e);
	      }

	      return result;
	}

	/***
	 * 获取索引区块内容
	 *
	 * @param index
	 *            索引
	 */
	public byte[] readRecord(int index) {
		byte[] result;
		byte[] buffer=new byte[512];
		try{
			Packet packet=new Packet();
			packet.setPayload((byte)0xc1,(byte) 0xd3);

			// The request body is 0x02, the record index and 15 zero bytes.
			byte[] body=new byte[1+1+15];
			body[0]=0x02;
			body[1]=(byte)index;
			packet.setBody(body);
			packet.setExtra(packet.computeCrc());

			Packet recvpackage=sendCommand(packet);
			// The record is the 512 bytes from reply offset 4. With no reply, a zero-filled buffer
			// is returned; a short reply or other exception returns null.
			if(recvpackage!=null){
			System.arraycopy(recvpackage.getBody(), 4, buffer, 0, 512);
			}
		}catch(Exception ex){
			SrLogger.errorLocated("", "readRecordData err", ex);
			return null;
		}
		result = buffer;
		return result;
	}

	/**
	 * 存储加密过的key
	 */
	public boolean updateWorkKey(byte[]indata,byte[] extData){
		boolean ret = false;
		// A null or empty key is refused before anything is sent.
		if (indata == null || indata.length < 1){
			return ret;
		}
		try{
			Packet packet=new Packet();
			packet.setPayload((byte)0xf1,(byte) 0xd7);
			// Six fixed bytes surround the key and extra data: four header bytes and the key
			// length before the key, and one 0x04 after it.
			int len=indata.length+extData.length+6;
			byte[] body=new byte[len];
			int offSet=0;
			body[offSet++] = (byte) 0x03;// 密钥索引
			body[offSet++] = (byte) 0x01;// app索引
			body[offSet++] = (byte) 0x02;// 密钥类型－工作密钥
			body[offSet++] = (byte) 0x00;// 上传方式
			// The decimal digits of the key length are read as hex and only the first byte is
			// kept, so a 16-byte key is sent as 0x16.
			String keyLen=indata.length+"";
			body[offSet++] = HexUtil2.hexStringToBytes(keyLen)[0];
			
			System.arraycopy(indata, 0, body, offSet, indata.length);			
			offSet+=indata.length;
			
			body[offSet++] = (byte) 0x04; // 密钥长度标识（存放于密钥长度域）

			System.arraycopy(extData, 0, body, offSet, extData.length);
			
			
			packet.setBody(body);
			packet.setExtra(packet.computeCrc());

			Packet recvpackage=sendCommand(packet);

			// Returns true only on a reply with status 0x00. A null extData or a missing reply
			// ends in the caught exception and false.
			if(recvpackage.getBody()!=null&&recvpackage.getBody()[0]==0x00){
				ret = true;
			}
		}catch(Exception e){
			SrLogger.errorLocated("","updateWorkKey err", e);
		}
		
		return ret;
	}


	/**
	 * Needs at least 16 bytes. The data is DES-encrypted locally and sent as f1 f1 in a 20-byte
	 * body: index 3, type 1, the two-byte BCD cipher length, then the cipher, which leaves room
	 * for 16 cipher bytes. A longer cipher makes the copy throw and gives false. Returns true only
	 * on a status 0x00 reply.
	 */
	public boolean verifyData(byte[] plainData) {
		boolean outBool=false;
		if(plainData==null||plainData.length<16){
			return outBool;
		}
		try {
			final byte[] DEFAULT_MFSI_CYPHER= HexUtil2.hexStringToBytes("");
			//生成密文
			byte[] cyberData=DesCipher.encryptDes(DEFAULT_MFSI_CYPHER,plainData,0,plainData.length);
			// 准备报文数据
			Packet packet= new Packet();
			packet.setPayload((byte) 0xf1,(byte) 0xf1);
			// 准备报文体
			byte[] body = new byte[20];
			int offSet = 0;
			//密钥索引
			final byte INDEX=3;
			body[offSet++]=INDEX;
			//密钥类型－主密钥
			final byte TYPE=1;
			body[offSet++] = TYPE;
			//密钥长度
			byte[] temp=HexUtil2.intToBcdBytes(cyberData.length, 2);
			System.arraycopy(temp, 0, body, offSet, 2);
			offSet+=2;
			System.arraycopy(cyberData, 0, body, offSet, cyberData.length);
			packet.setBody(body);
			packet.setExtra(packet.computeCrc());
			// 发送报文
			Packet recvPacket = sendCommand(packet);
			// 处理接收到的报文
			if (recvPacket.getBody() == null || recvPacket.getBody()[0] != 0) {
				return outBool;
			}else{
				outBool=true;
			}

		} catch (Exception ex) {
            ex.printStackTrace();
		}
		return outBool;
	}

	/**
	 * The body's first four bytes are fixed header values, followed by 16 zero bytes, the BCD
	 * length at offsets 20 and 21, and the data from 22. The reply's first three bytes are
	 * dropped. A missing reply or a short body ends in the caught exception and null.
	 */
	public byte[] generateDecryptData(byte[] plainData){
		byte[] bTemp=null;
		try{
			Packet packet=new Packet();
			packet.setPayload((byte)0xf1,(byte) 0xd4);

			byte[] body=new byte[1+1+1+1+16+2+plainData.length];

			body[0]=0x01;//密钥索引（自定义）
			body[1]=0x00;//密钥类型（工作密钥）
			body[2]=0x02;//算法类型（3des）
			body[3]=0x03;//算法模式（cbc）
			byte[] temp=null;
			temp=HexUtil2.intToBcdBytes(plainData.length, 2);
			System.arraycopy(temp, 0, body, 20, 2);
			//加密数据
			System.arraycopy(plainData, 0, body, 22, plainData.length);
			packet.setBody(body);
			packet.setExtra(packet.computeCrc());

			Packet recvpackage=sendCommand(packet);
			int dataLen=recvpackage.getBody().length-3;
			bTemp=new byte[dataLen];
			System.arraycopy(recvpackage.getBody(), 3, bTemp, 0, dataLen);
		}catch(Exception ex){
			SrLogger.errorLocated("","generateDecryptData err", ex);
		}

		return bTemp;
	}

	/***
	 * 将明文发送到读卡器，由读卡器加密后返回密文
	 * 
	 * @param clearData
	 *            明文（不足16字节倍数时补0）
	 * @return 加密前数据长度（4字节）加密文，失败返回null
	 */
	public byte[] generateEncryptData(byte[] clearData){
		byte[] result = null;
		try {
			//填充数组
			byte[] lStr = BitUtil.intToBytes(clearData.length,true);
			// Pads with zeros to the next multiple of 16: 20 bytes become (20 - 4) + 16 = 32.
			if(clearData.length % 16 != 0){
				//16的倍数补齐
				byte[] data = new byte[(clearData.length - clearData.length % 16) + 16];
				Arrays.fill(data, (byte)0);
				System.arraycopy(clearData, 0, data, 0, clearData.length);
				clearData = data;
			}

			Packet packet = new Packet();
			// 准备报文数据
			packet.setPayload((byte) 0xf1, (byte) 0xd4);
			// 准备报文体
			byte body[] = new byte[1 + 1 + 1 + 1 + 16 + 2 + clearData.length];
			// Same layout as generateDecryptData but with key index 0x00. Offsets 4 to 19 stay
			// zero.
			int offSet = 0;
			// 密钥索引（自定义）
			body[offSet++] = (byte) 0x00;
			// 密钥类型（工作密钥）
			body[offSet++] = (byte) 0x00;
			// 算法类型
			body[offSet++] = (byte) 0x02; // 3Des
			// 算法模式（CBC）
			body[offSet++] = (byte) 0x03;
			offSet += 16;
			// 加密数据长度（2字节）
			byte[] temp = HexUtil2.intToBcdBytes(clearData.length, 2);
			System.arraycopy(temp, 0, body, offSet, 2);
			offSet += 2;
			// 填写加密数据
			System.arraycopy(clearData, 0, body, offSet, clearData.length);

			packet.setBody(body);
			packet.setExtra(packet.computeCrc());

			Packet recvPacket = sendCommand(packet);
			// The result is the four length bytes followed by the reply body minus its first three
			// bytes. No reply gives null, and the reply status byte is not checked.
			if(recvPacket != null && recvPacket.getBody() !=null) {
				result = new byte[recvPacket.getBody().length - 3 + 4];
				//保存加密前数据长度
				System.arraycopy(lStr, 0, result, 0, 4);
				//保存加密数据
				System.arraycopy(recvPacket.getBody(), 3, result, 4,result.length-4);
			}
		} catch (Exception ex) {
			SrLogger.errorLocated("","generateEncryptData err", ex);
		}
		return result;
	}

	/**
	 * Delegates to the NFC reader and passes idReader, which was built around this controller.
	 */
	@Override
	public byte[] readInfo(byte[] paras) {
		byte[] arrby=this.nfcReader.readInfo(idReader,paras);

		return arrby;
	}

	/**
	 * The auth flag on idReader is set only around the authId call.
	 */
	@Override
	public byte[] authId(byte[] zkz) {
		idReader.setAuth(true);
		byte[]result= this.nfcReader.authId(idReader,zkz);
		idReader.setAuth(false);
		return result;
	}

	public void setReturnFormatted(boolean returnFormatted) {
		this.returnFormatted = returnFormatted;
	}

	/**
	 * bridge and idReader are given this controller, whose CardCallback methods they can call.
	 * loadErrorMessages must run before handlerError looks up codes.
	 */
	public final void initComponents() {
		this.transport = new CardCommandSender(this.managerInfo);
		this.bridge = new IdCardReader2(this);
		this.nfcReader = new NfcReader();
		this.idReader = new IDReaderTrans(this);
		this.loadErrorMessages();

	}

	/**
	 * Powers off and stops the search, then records success. It posts message what 0 carrying
	 * either the card or the card number text, raises progress to 100, and finally wakes
	 * readIdentityCard. cardInfo is set before the notify, so the woken thread sees the card.
	 */
	@Override
	public void readIDSuccess(IdentityCardZ card) {

		releaseCard();
		stopSearchCard();
		resultCode = 0;
		cardInfo = card;
		IdentityCardZ bk = cardInfo;
		
		if (handler != null) {
			Message msg = handler.obtainMessage(0, 0,
					0, (returnFormatted) ? getCardNumber() : bk);
			msg.sendToTarget();
		}
		updateProgress(100);
		synchronized (lock) {
			lock.notify();
		}

	}

	/**
	 * Does the same cleanup as readIDSuccess, then stores the code and posts it as what, arg1 and
	 * arg2 with the text from errorMessages (null if unmapped). Last, it wakes readIdentityCard.
	 * Exceptions are only logged, so one thrown before the notify leaves the waiter to time out.
	 */
	@Override
	public void handlerError(int code) {

		try{
			releaseCard();
			stopSearchCard();
			resultCode = code;
			String errMsg = (String) errorMessages.get(code);
			if (errMsg == null) {
				errMsg = (String) errorMessages.get(code);
			}

			if (handler != null) {
				Message msg = handler.obtainMessage(code, code, code, errMsg);
				msg.sendToTarget();
			}
			synchronized (lock) {
				lock.notify();
			}
		}catch(Exception e){
			SrLogger.errorLocated("","handlerError exce", e);
		}
	}

	@Override
	public Context getmContext() {

		return context;
	}

	@Override
	public ReaderRequest getManagerInfo() {

		return managerInfo;
	}

	public void setIdListener(IDecodeIDServerListener idDecodeServerListener) {

		bridge.setListener(idDecodeServerListener);
	}

	public String getCardNumber() {
		return bridge.getMessage();
	}


	/**
	 * Progress only moves forward: with progress at 10, a call with 5 leaves 10 and a call with
	 * 100 sets 100.
	 */
	public final void updateProgress(int code){
		if(code>progress){
			progress=code;
		}
	}
}
