/*
 * Single-instance client that authenticates a card reader against a remote service in three ways:
 * a field-tagged AuthArgs packet over a socket (authenticate), a session-key-encrypted JSON packet
 * over the same socket (authenticateJson), and an encrypted JSON POST to a server list
 * (getIdentity). getIdentity chooses the sessionKey that getSessionKeyString, and with it every
 * encrypt and decrypt call, depends on, so it must run before authenticateJson. On success
 * getIdentity writes the token, decode id, sign key, decode servers and additional data back into
 * the ReaderRequest. Failures inside each exchange are reported as negative result codes rather
 * than exceptions.
 */
package app.auth;

import android.os.Build;

import com.garsavan.NfcReader;

import net.SocketConnection;
import apdu.Apdu;
import packet.AuthArgs;
import app.crypto.CryptoUtil2;
import idcard.reader.HexUtil2;
import logger.LogcatHelper;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public enum AuthServerClient {

	INSTANCE;

	/**
	 * Read once from NfcReader when the enum instance is built; getIdentity uses it as the session
	 * key when the request has no order URL.
	 */
	public final byte[] authServerKey;
	/**
	 * Assigned only in getIdentity and null before that; getSessionKeyString needs it set,
	 * otherwise authenticateJson ends in its catch and returns -10009.
	 */
	public byte[] sessionKey;
	/**
	 * Only the keys are read, as the host/path list passed to postWithFallback on the default
	 * https route.
	 */
	public static Map serverUrls = new HashMap();
	/**
	 * Lowercase nibble-to-character table used by toHex.
	 */
	public static final char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4',
			'5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	static {

		// With a HashMap, the order in which these keys reach postWithFallback is not guaranteed
		// to follow insertion order.
		serverUrls.put("auth.service.example/api/sdk/v2/auth", "");

		/** 备用 **/
		serverUrls.put("bak.auth.service.example/api/sdk/v2/auth", "");
	}

	/**
	 * Runs once, when INSTANCE is first touched, so the NfcReader key stays fixed for the life of
	 * the process.
	 */
	AuthServerClient() {
		NfcReader sdriver = new NfcReader();
		authServerKey = sdriver.getAuthServerKey();
	}

	/**
	 * authenticate to the auth server
	 * 
	 * @param socketConnection
	 *            the connection to the server
	 * @param request
	 *            the request
	 * @return the result code from the server; -10009 if there is no response
	 *         or an error occurs.
	 */
	public int authenticate(SocketConnection socketConnection,
			ReaderRequest request) {

		// The field-to-getter pairing is what the server receives, so keep it as is when editing;
		// SEQUENCE is a fresh GUID on each call, and DEVICE_SN and READER_SN both carry
		// getFilter().
		AuthArgs req = new AuthArgs();
		String sequence = GuidManager.getInstance().getGuid();

		req.put("ACCESS_ACCOUNT", request.getName())
				.put("ACCESS_PASSWORD", request.getCode())
				.put("DEVICE_SN", request.getFilter())
				.put("DEVICE_CONNECT_METHOD", request.getRetryCount())
				.put("BUSINESS_DATA", request.getAttributes())
				.put("SEQUENCE", sequence)
				.put("TERMINAL",
						Build.MANUFACTURER + " " + Build.MODEL)
				.put("TERMINAL_VERSION",
						Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE
								: "")
				.put("DRIVER_VERSION", request.getSdkVersion())
				.put("IDENTITY", request.getExtras())
				.put("DECRYPT_PHOTO", request.getEnabled())
				.put("TOKEN", request.getLanguage())
				.put("REDIS_SERVER", request.getToken())
				.put("APP_ID", request.getDeviceId())
				.put("API_VERSION", request.getProtocolVersion())
				.put("FACTORY_NAME", request.getSecret())
				.put("HARDWARE_VERSION", request.getUserId())
				.put("HARDWARE_MODEL", request.getTransactionId())
				.put("PRODUCTION_DATE", request.getTicketNo())
				.put("READER_SN", request.getFilter())
				.put("SIGN_RANDOM", request.getDescription())
				.put("SIGNATURE", request.getExtra())
				.put("PROCESS_FLAG", "safe").put("TEL_TAMPER_RESISTANT", "ENABLE")
				.put("", request.getPin())
				.put("AUTH_CODE", request.getSessionKey())
				.put("TERMINAL_SN", request.getDeviceModel())
				.put("CUST_SEQUENCE", request.getChannelName()).setType((byte) 0);

		SrLogger.debugLocated("AuthServerClient", req.toString());
		try {
			SrLogger.infoLocated("", "connected s..");
			socketConnection.send(req);
			SrLogger.infoLocated("", "star auth s..");
			// receive returning null means no reply, which is reported as -10009 just like a
			// thrown exception.
			Apdu rsp = socketConnection.receive();
			SrLogger.infoLocated("", "end auth s..");
			if (rsp == null)
				return -10009;

			// A fresh AuthArgs parses the reply body, and the server's result code is passed to
			// the caller unchanged.
			AuthArgs rprse = new AuthArgs();
			rprse.setBody(rsp.getBody());
			return rprse.getResultCode();
		} catch (Exception e) {
			e.printStackTrace();
			return -10009;
		}
	}

	public int authenticateJson(SocketConnection socketConnection,
			ReaderRequest request) throws JSONException {

		String now = new SimpleDateFormat("").format(new Date());

		JSONObject jsonObject = new JSONObject();

		// AUTH_TOKEN is sent only once a token exists, which getIdentity stores through setRemark
		// on success.
		if (request.getRemark() != null && !request.getRemark().equals(""))
			jsonObject.put("AUTH_TOKEN", request.getRemark());

		jsonObject.put("APP_ID", request.getDeviceId());
		jsonObject.put("READER_TYPE", request.getRetryCount());
		jsonObject.put("READER_SERIAL", request.getFilter());
		jsonObject.put("READER_MODEL", request.getCardNumber());
		jsonObject.put("READER_CODE", request.getMerchantName());
		jsonObject.put("TERMINAL_SERIAL", request.getDeviceModel());
		jsonObject.put("TERMINAL", Build.MANUFACTURER + " " + Build.MODEL);
		jsonObject.put(
				"TERMINAL_VERSION",
				Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "");
		jsonObject.put("BUSI_SERIAL", request.getAmount());
		jsonObject.put("BUSI_DATA", request.getResponseJson());
		jsonObject.put("SDK_VERSION", request.getSdkVersion());
		jsonObject.put("ACCESS_ID", request.getCategory());
		jsonObject.put("AUTH_CODE", request.getSessionKey());
		jsonObject.put("TERMINAL_SN", request.getDeviceModel());

		jsonObject.put("TIMESTAMP", now. toString());
		jsonObject.put("ADDITIONAL_DATA", request.getRequestJson());
		jsonObject.put("TAMPERPROOF_PUSH_URL", request.getSalt());
		jsonObject.put("TAMPERPROOF_PUSH_KEY", request.getNonce());

		String newStr = null;
		try {
			byte[] sendByte = null;
			// Encryption happens only for a non-empty category; otherwise sendByte stays null and
			// the 0xc1 packet is sent with that null body.
			if(request.getCategory()!=null && !request.getCategory().equals("")){
				newStr = CryptoUtil2.encrypt(jsonObject.toString(),getSessionKeyString());
			   sendByte = newStr.getBytes("UTF-8");
			}
				Apdu req = new Apdu();
				req.setType((byte) 0xc1);
				req.setBody(sendByte);
				SrLogger.debugLocated("AuthServerClient", HexUtil2.bytesToSpacedHex(req.toBytes(), 0, 0, req.toBytes().length));
		    	
				SrLogger.info("connected s..");
				socketConnection.send(req);
				SrLogger.info("star auth s..");
				Apdu rsp = socketConnection.receive();
				SrLogger.info("end auth s..");
				if (rsp == null)
					return -10009;
				
				SrLogger.debugLocated("AuthServerClient", HexUtil2.bytesToSpacedHex(rsp.toBytes(), 0, 0, rsp.toBytes().length));
				// The reply body is decrypted as text with the same session key, and its CODE
				// field is returned; a bad decrypt, bad JSON or missing CODE lands in the catch as
				// -10009.
				String returnstr = CryptoUtil2.decrypt(new String(rsp.getBody()), getSessionKeyString());
				JSONObject jsonObjectRsp = new JSONObject(returnstr);
				
				return jsonObjectRsp.getInt("CODE");
		} catch (Exception e) {
			e.printStackTrace();
			return -10009;
		}
	}
	/**
	 * Turns the session key into a hex string through HexUtil2.bytesToSpacedHex; CryptoUtil2
	 * receives this string as the key, not the raw bytes.
	 */
	public String getSessionKeyString(){
		return HexUtil2.bytesToSpacedHex(sessionKey, 0, 0, sessionKey.length);
	}
	/**
	 * Yields 32 characters from the first 16 digest bytes, high nibble first, e.g. byte 0x3A
	 * becomes '3','a'; the & 0x0F after >>> 4 drops the sign extension, so byte 0xF0 (-16) maps to
	 * 'f' instead of a negative index. Bytes past the sixteenth are ignored, and a shorter digest
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static char[] toHex(byte[] digest) {
		char[] buf = new char[32];
		for (int i = 0; i < buf.length; i += 2) {
			byte b = digest[i / 2];
			buf[i] = HEX_DIGITS[(b >>> 4) & 0x0F];
			buf[i + 1] = HEX_DIGITS[b & 0x0F];
		}
		return buf;
	}

	/**
	 * Result codes: 0 at once when skipAuth is set, -10401 for an empty app key or secret, -10007
	 * for an empty reply, -10011 when the decrypted reply is not JSON, -10012 when result or token
	 * is missing, -10010 when decode_servers is required but absent, otherwise the server's own
	 * result, and -10099 for anything else thrown.
	 */
	public int getIdentity(ReaderRequest request) {
		try {
			if (skipAuth)
				return 0;
			if (EmptyChecker.isEmpty2(request.getMerchantId())) {
				SrLogger.errorLocated("AuthServerClient",
						"appKey null");
				return -10401;
			}
			if (EmptyChecker.isEmpty2(request.getTerminalId())) {
				SrLogger.errorLocated("AuthServerClient",
						"appSecret null");
				return -10401;
			}
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("reader_serial", request.getFilter());
			jsonRequest.put("app_id", request.getDeviceId());
			jsonRequest.put("reader_code", request.getMerchantName());
			jsonRequest.put("reader_type", request.getRetryCount());
			jsonRequest.put("reader_model", request.getCardNumber());
			jsonRequest.put("terminal", Build.MANUFACTURER + " "
					+ Build.MODEL);
			jsonRequest.put("terminal_version", Build.VERSION.RELEASE);
			jsonRequest.put("sdk_version", request.getSdkVersion());
			jsonRequest.put("app_key", request.getMerchantId());
			jsonRequest.put("busi_serial", request.getAmount());
			jsonRequest.put("busi_data", request.getResponseJson());
			jsonRequest.put("terminal_serial", request.getDeviceModel());
			jsonRequest.put("tamper_resistant", request.isFinished());
			jsonRequest.put("factory_code", request.getResponseCode()); // 设备工厂码
			jsonRequest.put("auth_type", request.getFlags());
			// additional_data is sent only for MPOS readers; getCardNumber must be non-null here,
			// or the call falls through to -10099.
			if((request.getCardNumber().equals("MPOS") && request.getRequestJson()!=null)){
				jsonRequest.put("additional_data",request.getRequestJson());
			}

			jsonRequest.put("platform", 1);

			try {
				// getMessage is split on commas into the terminal_imei array, e.g. "a,b" gives
				// ["a","b"]; a null message is caught and an empty array is sent instead.
				String[] verise = request.getMessage().split(",");
				JSONArray jsonarray = new JSONArray();
				if (verise.length > 0) {
					for (int i = 0; i < verise.length; i++) {
						jsonarray.put(i, verise[i]);
					}
				}
				jsonRequest.put("terminal_imei", jsonarray);
			} catch (Exception e) {
				SrLogger.errorLocated("AuthServerClient",
						"", e);
				jsonRequest.put("terminal_imei", new JSONArray());
			}
			// Each optional terminal field is written in its own try, so a failure puts an empty
			// string in its place and the request goes on.
			try {
				jsonRequest.put("terminal_ip", request.getDeviceName());
			} catch (Exception e) {
				jsonRequest.put("terminal_ip", "");
			}

			try {
				jsonRequest.put("terminal_mac", request.getSignature());
			} catch (Exception e) {
				jsonRequest.put("terminal_mac", "");
			}

			try {
				jsonRequest.put("terminal_meid", request.getTicket());
			} catch (Exception e) {
				jsonRequest.put("terminal_meid", "");
			}
			try {
				jsonRequest.put("app_name", request.getSequenceNo());
			} catch (Exception e) {
				jsonRequest.put("app_name", "");
			}

			Date date = new Date();
			DateFormat sdf = new SimpleDateFormat("");
			// registKey joins reader serial, device model and retry count, and the formatted time
			// goes to sign as the timestamp.
			jsonRequest.put(
					"signature",
					sign(request.getMerchantId(), request.getTerminalId(),
							request.getFilter() + request.getDeviceModel()+request.getRetryCount(),
							sdf.format(date)));

			// An empty order URL selects the NfcReader key and the default server list; otherwise
			// the key comes from HexUtil2.hexStringToBytes and the destination from getOrderNo, so
			// key and destination change together. getOrderNo must be non-null.
			if(request.getOrderNo().isEmpty())
				sessionKey =authServerKey;
			else
				sessionKey = HexUtil2.hexStringToBytes("");
			String reqString = jsonRequest.toString();
			SrLogger.debugLocated("AuthServerClient", "reqString:"+reqString);
			String reqEncString = CryptoUtil2
					.encrypt(reqString, getSessionKeyString());
			SrLogger.debugLocated("AuthServerClient", "reqEncString:"+reqEncString);

			// The ciphertext is URL-encoded as UTF-8 before posting, so characters such as '+' or
			// '/' travel as percent escapes.
			reqEncString = URLEncoder.encode(reqEncString, "UTF-8");
			ResponseData result = null;

				if(request.getOrderNo().isEmpty()){

				result = DeviceInfo.INSTANCE.postWithFallback("https",
						"", reqEncString,serverUrls.keySet());

				}else{
					String[] vstr=request.getOrderNo().split("://");
					// This local map hides the static serverUrls, so the default list is left
					// unchanged.
					Map serverUrls = new HashMap();
					serverUrls.put(vstr[1], "");

					result = DeviceInfo.INSTANCE.postWithFallback(vstr[0],"", reqEncString,serverUrls.keySet());
				}

			SrLogger.info("req iden s...");
			String responseEncodeStr = result.getText();
			SrLogger.info("");
			if (EmptyChecker.isEmpty2(responseEncodeStr)) {
				SrLogger.error(
						"rsp iden null");
				return -10007;
			}

			SrLogger.debugLocated("AuthServerClient", "responEncodeStr:"+responseEncodeStr);
			// Decrypted with the same session key chosen above for the request.
			String responseStr = CryptoUtil2.decrypt(responseEncodeStr,
					getSessionKeyString());

			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(responseStr);
			} catch (Exception e) {
				SrLogger.errorLocated("AuthServerClient",
						"解密后报文转换json异常：" + reqEncString);
				return -10011;
			}

			int retCode;
			try {
				retCode = jsonObject.getInt("result");
			} catch (Exception e) {
				SrLogger.errorLocated("AuthServerClient", "No value for result");
				return -10012;
			}

			// Only result 0 writes values back into the request; any other code logs MESSAGE if
			// present and is returned as is.
			if (retCode == 0) { // Success
				String authToken;
				try {
					authToken = jsonObject.getString("token");
				} catch (JSONException e) {
					SrLogger.errorLocated("AuthServerClient", "No value for token");
					return -10012;
				}

				request.setRemark(authToken);
				String decodeId = "";
				try {
					decodeId = jsonObject.getString("DECODE_ID");
				} catch (JSONException e) {
					SrLogger.errorLocated("Auth",
							"No value for DECODEID");
				}
				// DECODE_ID is optional, and an empty string is stored when it is missing.
				request.setErrorMessage(decodeId);

				/** 服务设定区 **/
				if (request.isAutoClose()) {
					// When isAutoClose is set the reply must carry decode_servers; the queued
					// servers are cleared only for a non-empty array, and each entry is then
					// parsed by saveDecodeServers.
					JSONArray tmpServers = null;

					try {
						tmpServers = jsonObject.getJSONArray("decode_servers");
						if (tmpServers != null && tmpServers.length() > 0) {
							request.clearCardQueue();
							SrLogger
									.debugLocated("AuthServerClient", "clear servers temp");
						}
					} catch (JSONException e) {
						SrLogger.errorLocated("AuthServerClient",
								"No value for decode_servers");
						return -10010;
					}

					List servers = new ArrayList(tmpServers.length());
					for (int i = 0; i < tmpServers.length(); i++) {
						servers.add(tmpServers.get(i).toString());
					}

					saveDecodeServers(servers, request);

				}
				/** Log Control **/
				int readLog;
				try {
					readLog = jsonObject.getInt("READER_LOG");
				} catch (JSONException e) {
					SrLogger.infoLocated("AuthServerClient",
							"No value for READER_LOG");
					readLog = 0;
				}
				// READER_LOG 1 starts logcat capture; any other value, including a missing field
				// read as 0, stops it.
				if (readLog == 1) {
					LogcatHelper.INSTANCSE.isLog = true;
					LogcatHelper.INSTANCSE.start();
				} else {
					LogcatHelper.INSTANCSE.isLog = false;
					LogcatHelper.INSTANCSE.stop();
				}

				String signKey = "";
				try {
					signKey = jsonObject.getString("SIGN_KEY");

				} catch (JSONException e) {
					SrLogger.infoLocated("AuthServerClient",
							"No value for SIGNKEY");
				}
				// A missing SIGN_KEY stores an empty string in notes, so a key from an earlier
				// call is overwritten.
				if (signKey != null && !signKey.equals("")) {
					request.setNotes(signKey);
				} else {
					request.setNotes("");
				}
				String additionalJson;
				try{
					// additional_data arrives as a JSON string and is parsed into an object;
					// absent or unparseable text leaves the request's existing value in place.
					additionalJson = jsonObject.getString("additional_data");
					request.setRequestJson(new JSONObject(additionalJson));
				}catch(JSONException e){
					SrLogger.infoLocated("AuthServerClient",
							"No value for ADDITIONAL_DATA");
				}

				  return 0;
			}

			try {
				String messege = jsonObject.getString("MESSAGE");
				SrLogger.infoLocated("AuthServerClient", messege);
			} catch (JSONException e) {
				SrLogger.infoLocated("AuthServerClient", "No value for MESSAGE");
			}
			return retCode;
		} catch (Exception e) {
			e.printStackTrace();
			SrLogger.errorLocated("AuthServerClient", "getIdentityFromServerV2 err", e);
			return -10099;
		}
	}


	/**
	 * Hashes appKey's bytes in the platform default charset and hex-encodes the first 16 digest
	 * bytes through toHex; any exception, including a null appKey, returns null.
	 */
	public static String hashString(String appKey) {
		try {

			MessageDigest digest = MessageDigest
					.getInstance("");
			digest.update(appKey.getBytes());

			return String.valueOf(toHex(digest.digest()));

		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * Hashes appKey + appSecret + timeStamp + registKey in that order and appends the plain
	 * timestamp; if hashString returns null, the result begins with the text "null".
	 */
	public final String sign(String appKey, String appSecret, String registKey,
			String timeStamp) {

		try {
			String tmpStr = hashString(appKey + appSecret
					+ timeStamp + registKey)
					+ timeStamp;
			SrLogger.debugLocated("AuthServerClient", tmpStr);
			return tmpStr;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Each entry must be "host:port", e.g. "host:9000" queues address "host" and port 9000; an
	 * entry without a port, or with a non-numeric one, throws, and getIdentity turns that into
	 * -10099.
	 */
	public final void saveDecodeServers(List servers, ReaderRequest request) {
		if (servers != null && servers.size() > 0) {

			for (int i = 0; i < servers.size(); i++) {
				String server = servers.get(i).toString();
				String[] server_items = server.split(":");
				
				request.addQueuedCard(new ServerInfo()
						.setAddress(server_items[0]).setPort(Integer
								.valueOf(server_items[1])));

			}
		}
	}
	/**
	 * Static, so the instance setter and getter share one flag for the whole process; while it is
	 * true getIdentity returns 0 without contacting a server.
	 */
	public static boolean skipAuth = false;
	public void setSkipAuth(boolean skip) {
		this.skipAuth = skip;
	}
	public boolean isSkipAuth() {
		return skipAuth;
	}
}
