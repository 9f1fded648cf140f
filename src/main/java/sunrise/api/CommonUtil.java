package sunrise.api;

import android.content.Context;

import com.renletro.manager.ReaderManager;

import server.ServerType;

import org.json.JSONObject;

import app.auth.AuthServerClient;
import app.auth.ConsoleLog;
import app.auth.HttpClient;
import app.auth.ReaderRequest;
import app.auth.SrLogger;

/**
 * Singleton facade whose setters write into one shared ReaderRequest; instance and config are
 * static, so settings apply process-wide.
 */
public class CommonUtil {

	private static CommonUtil commonUtil = null;

	private static ReaderRequest managerInfo = null;

	private boolean isReturnJSON = false;


	public static CommonUtil getInstance() {

		// Lazy creation with no locking; concurrent first calls may create two instances.
		if (commonUtil == null) {
			commonUtil = new CommonUtil();
		}
		// Config is re-read from ReaderManager on every call, so settings made through an earlier
		// instance are replaced if the manager returns a different object.
		managerInfo = ReaderManager.getInstance().getConfig();
		// With no manager config, a fresh default is created in debug mode and handed to the
		// manager, so later calls and the readers share it.
		if(managerInfo == null){
			managerInfo = new ReaderRequest();
			managerInfo.setDebug(true);
			managerInfo.setName("tyrz-default");
			ReaderManager.getInstance().setConfig(managerInfo);
		}
		return commonUtil;
	}

	/**
	 * Configures the authentication server type; MANAGER_AHTH skips authentication.
	 * @param type server type
	 */
	public void configServerType(ServerType type){

		// Only MANAGER_AHTH skips authentication; every other type, including later additions,
		// turns it back on.
		switch (type){
			case MANAGER_AHTH:
				AuthServerClient.INSTANCE.setSkipAuth(true);
				break;
			default:
				AuthServerClient.INSTANCE.setSkipAuth(false);
				break;
		}
	}

	/**
	 * get SDK version
	 */
	public String getSDKVersion() {
		// Valid only after getInstance has run at least once, since managerInfo starts null.
		return managerInfo.getSdkVersion();
	}

	/**
	 * if SDK return JSONObject
	 */
	public boolean isReturnJSON() {
		return isReturnJSON;
	}

	/**
	 * Set the user name.
	 */
	public void setAccessAccount(String account) {
		managerInfo.setName(account);
	}

	/**
	 * Set the user's password.
	 */
	public void setAccessPassword(String pwd) {
		managerInfo.setCode(pwd);
	}

	/**
	 * Set the access secret
	 */
	public void setAccessSecret(String secret) {
		managerInfo.setHashValue(secret);
	}

	/**
	 * set app key
	 */
	public void setAppKey(String key) {
		managerInfo.setMerchantId(key);
	}

	/**
	 * set app secret
	 */
	public void setAppSecret(String secret) {
		managerInfo.setTerminalId(secret);
	}

	/**
	 * Set the communication timeout for the authentication
	 * service in milliseconds, and less than 500 milliseconds is invalid.
	 *
	 * @param millisecond timeout(ms)
	 */
	public void setAuthServerTimeout(int millisecond) {

		// Values below 500 are ignored without error, keeping the previous timeouts; 500 itself is
		// accepted.
		if (millisecond < 500) {
			return;
		}
		// One value sets both the connect and read timeout, so 3000 gives 3000 ms for each.
		HttpClient.authConnectTimeout = millisecond;
		HttpClient.authReadTimeout = millisecond;
	}

	/**
	 * the url of authenticating server
	 */
	public void setAuthServerUrl(String url) {
		managerInfo.setOrderNo(url);
	}

	/**
	 * Set the authorization mode, authorize the test, or authorize the formal.
	 */
	public void setAuthorise(boolean isTest) {
		managerInfo.setDebug(isTest);
	}

	/**
	 * Set business serial number
	 */
	public void setBusiSerial(String serial) {
		managerInfo.setAmount(serial);
	}


	/**
	 * set business data, JSONObject
	 */
	public void setBusinessData(JSONObject json) {
		managerInfo.setResponseJson(json);
	}

	/**
	 * Set the communication timeout for decoding the service,
	 * in milliseconds, less than 500 milliseconds is invalid.
	 *
	 * @param millisecond timeout(ms)
	 */
	public void setDecodeServerTimeout(int millisecond) {

		// Same 500 ms lower limit as the auth timeout; smaller values change nothing.
		if (millisecond < 500) {
			return;
		}
		HttpClient.decodeConnectTimeout = millisecond;
		HttpClient.decodeReadTimeout = millisecond;
	}

	/**
	 * whether set log to file or not
	 */
	public void setFileLog(boolean isOpen){
		SrLogger.setDebugEnabled(isOpen);
	}

	/**
	 * whether decrypt PHOTO picture from ID
	 */
	public void setIsDecryptPhoto(boolean isDecrypt) {
		managerInfo.setEnabled(isDecrypt);
	}

	/**
	 * whether save log file on device
	 *
	 * @param isopen whether the log file is open
	 * @param filelPath log file path
	 */
	public void setLogFileIsOpen(boolean isopen, String filelPath) {
		ConsoleLog.setLogFileOpen(isopen, filelPath);
	}

	/**
	 * Set password
	 */
	public void setPassword(String password) {
		managerInfo.setCategory(password);
	}

	/**
	 * whether return JSON ,Default false.
	 */
	public void setReturnJSON(boolean isReturnJSON) {
		// Stored per instance, not in managerInfo, so reloading the config keeps it.
		this.isReturnJSON = isReturnJSON;
	}

	/**
	 * set tamperproof push key
	 */
	public void setTamperproofPushKey(String key) {
		managerInfo.setNonce(key);
	}

	/**
	 * set tamperproof push url
	 */
	public void setTamperproofPushUrl(String url) {
		managerInfo.setSalt(url);
	}

	/**
	 * upload log file
	 */
	public int uploadLogFile(Context ctx) {
		return ConsoleLog.uploadLogFile(ctx);
	}

	/**
	 * clear log file
	 */
	public static void clear() {
		ConsoleLog.clearLog();
	}

}
