/*
 * ServiceManager is a lazily created singleton that prepares the terminal support layers and hands
 * out one bridge object per device to callers. init sets up localization, logging, the data
 * verifier and terminal config, records app and device version details into the shared
 * TerminalConfig callback, and then builds any bridge that is still null. forceinit rebuilds every
 * bridge without that setup and reports through a callback. Every getter throws until one of the
 * two init methods has set bInitDevice, and then returns the cached bridge or creates it on
 * demand. The verify methods add a channel prefix to the data and pass it to DataVerify, and
 * VerifyFlag gates two of them.
 */
package com.tormerix.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.webkit.JavascriptInterface;

import bridge.BaseBridge;
import callback.InitCallback;
import com.tormerix.verify.DataVerify;
import com.pos.sdk.accessory.PosAccessoryManager;
import com.renletro.device.ConnectionThread;
import com.renletro.device.GpsLocationBridge;
import app.crash2.CrashLogException;
import crypto.BcdUtil;
import crypto.ByteUtil;
import crypto.TerminalConfig;
import i18n.Messages;
import logging.Logger;
import pinpad.BeeperBridge;
import pinpad.CardReaderBridge;
import pinpad.DeviceInfoBridge;
import pinpad.EmvBridge;
import pinpad.KeyLoader;
import pinpad.LedBridge;
import pinpad.ScanBridge;
import pinpad.SerialPortBridge;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * androidContext is not declared here, so it is inherited from BaseBridge; both init methods
 * overwrite it, and the getters' fallback constructors use whatever context was stored last.
 */
public class ServiceManager extends BaseBridge {
	private static final String TAG = "ServiceManager";
	public static final String VERSION = "2.0.19";
	/**
	 * Property key that init passes to BcdUtil.setProperty together with VERSION.
	 */
	private static final String PROPTAG = "sys.pos.main_sdk_version";

	/**
	 * Stays empty until init stores the value of getVersion(5) in it.
	 */
	public String SDK_VERSION = "";

	/**
	 * Created on the first getInstence call and never replaced, so every caller shares the same
	 * bridges and flags.
	 */
	private static ServiceManager instence = null;

	/**
	 * The bridge fields stay null until init or forceinit runs, or until a getter's fallback
	 * creates one.
	 */
	private BeeperBridge beep = null;
	private DeviceInfoBridge deviceinfo = null;
	private LedBridge led = null;
	private EmvBridge pboc = null;
	private KeyLoader pinpad = null;
	private ConnectionThread printer = null;
	private ScanBridge scan = null;
	private CardReaderBridge card = null;
	/**
	 * Can stay null after init, because a failing GpsLocationBridge constructor is caught and only
	 * logged there.
	 */
	private GpsLocationBridge gps = null;
	private SerialPortBridge serialPort = null;
	/**
	 * Set to true only as the last step of init or forceinit and never reset. If a bridge
	 * constructor other than GPS throws, it stays false and every getter keeps throwing.
	 */
	private boolean bInitDevice = false;
	/**
	 * Changed only through setIsLibExist; nothing else in this class reads it.
	 */
	private boolean isLibExist = false;
	//为0时执行verifyData/verifyPrint校验，只接受0或1
	private int VerifyFlag = 0;
	@JavascriptInterface
	public static ServiceManager getInstence() {
		if (instence == null) {
			instence = new ServiceManager();
		}
		return instence;
	}

	private ServiceManager() {
	}

	/**
	 * Splits on a literal dot and uses only the first three parts; any extra parts are only
	 * logged. For example, "2.0.19" gives {2, 0, 19}. Each part must parse as a byte from -128 to
	 * 127, or Byte.parseByte throws NumberFormatException. Fewer than three parts throws
	 * CrashLogException.
	 */
	private byte[] getVersionCodes(String version) throws Exception {
		byte[] versionCodes = {0x0,0x0,0x0};

		String versionString = version;

		Logger.info(ServiceManager.class, "getVersionCodes:" + version);
		int size = versionString.split("\\.").length;
		Logger.info(ServiceManager.class, "getVersionCodes:version.split().length" + size);
		String[] versionArrayStrings = versionString.split("\\.");
		int length = versionArrayStrings.length;
		Logger.info(ServiceManager.class, "getVersionCodes:versionArrayStrings" +
				".length" + length);
		if (versionArrayStrings.length >= 3){
			//打印获取的版本号
			for(int i = 0; i < versionArrayStrings.length; i++){
				Logger.info(ServiceManager.class, "获取版本号字符串数组" + i + ": " + versionArrayStrings[i]);
			}
			versionCodes[0] = Byte.parseByte(versionArrayStrings[0]);
			versionCodes[1] = Byte.parseByte(versionArrayStrings[1]);
			versionCodes[2] = Byte.parseByte(versionArrayStrings[2]);
			//打印获取的版本号
			for(int i = 0; i < versionCodes.length; i++){
				Logger.info(ServiceManager.class, "获取版本号byte数组" + i + ": " + versionCodes[i]);
			}

		}else{
			throw new CrashLogException( Messages.getInstance().get("版本号异常","Version number exception"));
		}

		return versionCodes;
	}

	/**
	 * Returns true unconditionally, so the version branch at the top of each getter is never
	 * taken.
	 */
	private boolean ifVersionPerfect() throws Exception {
		return true;
	}

	/**
	 * Needs deviceinfo, so it can run only after init or forceinit. It formats the current time as
	 * the 14-character pattern below before converting it to bytes.
	 */
	private void synchSpTime() throws Exception{
		Log.d(TAG,"获取SP时间");
		byte[] spTime = deviceinfo.getSpTime();
		Log.d(TAG,"获取SP时间:"+ ByteUtil.toHexString(spTime,spTime.length));
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String systemTime = simpleDateFormat.format(new Date());
		Log.d(TAG,"获取系统时间:"+ systemTime);
		byte[] systemTimeBytes = ByteUtil.toBytes(systemTime,systemTime.length());
		// Checks five bytes of spTime from offset 0 against systemTimeBytes from offset 1, the
		// same window that the copy below writes. Bytes outside that window are never compared or
		// changed.
		boolean isEquals = ByteUtil.rangeEquals(spTime,0,systemTimeBytes,1,5);
		if (!isEquals){
			Log.d(TAG,"sp时间与系统时间不匹配，同步！");
			// The first byte of the system time bytes is skipped, and spTime past index 4 keeps
			// the value that was read from the device.
			System.arraycopy(systemTimeBytes,1,spTime,0,5);
			deviceinfo.setSpTime(spTime);
		}

	}


	/**
	 * Messages, Logger, DataVerify and TerminalConfig are set up before anything else because the
	 * later log calls and the callback field writes depend on them.
	 */
	@Override
	@JavascriptInterface
	public void init(Context context) {
		androidContext = context;
		//先获取国际化资源文件
		Messages.getInstance().init(androidContext);
		Logger.init();
		DataVerify.getInstance().start();
		TerminalConfig.getInstance().init(context);
		Logger.info(getClass(), "准备获取verifyData数据");
		TerminalConfig.getInstance().callback.serviceVersion = VERSION;
		//获取应用程序版本（versionName）
		//获取应用程序名称
		try {
			PackageManager manager = context.getPackageManager();
			// If NameNotFoundException is thrown, the app version, name and package fields keep
			// their earlier values, and init goes on to the device versions.
			PackageInfo info = manager.getPackageInfo(androidContext.getPackageName(), 16384);
			TerminalConfig.getInstance().callback.appVersion = info.versionName;
			TerminalConfig.getInstance().callback.appName = info.applicationInfo.loadLabel(manager).toString();
			TerminalConfig.getInstance().callback.packageName = info.packageName;
			Logger.info(getClass(),"App版本：" +TerminalConfig.getInstance().callback.appVersion);
			Logger.info(getClass(),"App名称：" +TerminalConfig.getInstance().callback.appName);
			Logger.info(getClass(),"App包名：" +TerminalConfig.getInstance().callback.packageName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Logger.info(getClass(),"VERSION_TYPE_SP版本：" + PosAccessoryManager.getDefault().getVersion(1));
		Logger.info(getClass(),"VERSION_TYPE_AP版本：" + PosAccessoryManager.getDefault().getVersion(3));
		Logger.info(getClass(),"VERSION_TYPE_DSN版本：" + PosAccessoryManager.getDefault().getVersion(7));
		Logger.info(getClass(),"VERSION_TYPE_DSN2版本：" + PosAccessoryManager.getDefault().getVersion(8));
		Logger.info(getClass(),"VERSION_TYPE_HW版本：" + PosAccessoryManager.getDefault().getVersion(4));
		Logger.info(getClass(),"VERSION_TYPE_KERNEL版本：" + PosAccessoryManager.getDefault().getVersion(9));
		Logger.info(getClass(),"VERSION_TYPE_MP版本：" + PosAccessoryManager.getDefault().getVersion(2));
		Logger.info(getClass(),"VERSION_TYPE_PSN版本：" + PosAccessoryManager.getDefault().getVersion(6));
		SDK_VERSION = PosAccessoryManager.getDefault().getVersion(5);
		Logger.info(getClass(),"VERSION_TYPE_SDK版本：" + SDK_VERSION);
		// Joins the two version strings with no separator, so "A" and "B" become "AB".
		TerminalConfig.getInstance().callback.apSdkVersion = String.valueOf(PosAccessoryManager.getDefault().getVersion(3)) + String.valueOf(PosAccessoryManager.getDefault().getVersion(5));
		Logger.info(getClass(),"SDK版本：" + VERSION);
		BcdUtil.setProperty(PROPTAG,VERSION);

		Logger.info(getClass(),"verifyData数据：" + TerminalConfig.getInstance().callback.toString());
		//创建Java对象
		if (beep == null){
			beep = new BeeperBridge(androidContext);
		}
		if (deviceinfo == null){
			deviceinfo = new DeviceInfoBridge(androidContext);
		}
		if (led == null){
			led = new LedBridge(androidContext);
		}
		if (pinpad == null){
			pinpad = new KeyLoader(androidContext);
		}
		if (printer == null){
			printer = new ConnectionThread(androidContext);
		}
		if (pboc == null){
			pboc = new EmvBridge(androidContext);
		}
		if (scan == null){
			scan = new ScanBridge(androidContext);
		}
		if (card == null){
			card = new CardReaderBridge(androidContext);
		}
		if (gps == null){
			// A GPS failure is logged and swallowed here so the remaining bridges and the init
			// flag are still set up.
			try {
				gps = new GpsLocationBridge(androidContext);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.info(getClass(), e.getMessage());
			}
		}

		if (serialPort == null){
			serialPort = new SerialPortBridge(androidContext);
		}
		// Set only after all bridges exist, so a getter never sees the flag without the bridges it
		// guards.
		bInitDevice = true;
	}

	/**
	 * 强制初始化（带回调）
	 */
	@JavascriptInterface
	public void forceinit(Context context,InitCallback callback) {
		// Unlike init, this sets up no localization, logging, verifier or terminal config. It
		// replaces every bridge, even those that already exist.
		androidContext = context;
		beep = new BeeperBridge(androidContext);
		deviceinfo = new DeviceInfoBridge(androidContext);
		led = new LedBridge(androidContext);
		pinpad = new KeyLoader(androidContext);
		printer = new ConnectionThread(androidContext);
		pboc = new EmvBridge(androidContext);
		scan = new ScanBridge(androidContext);
		try {
			gps = new GpsLocationBridge(context);
		}catch (Exception e){
			e.printStackTrace();
			Logger.info(getClass(),e.getMessage());
		}
		serialPort = new SerialPortBridge(androidContext);
		card = new CardReaderBridge(androidContext);
		bInitDevice = true;
		// Called synchronously after the flag is set. A null callback throws NullPointerException
		// only after all the bridges have been rebuilt.
		callback.onInit();
	}

	/**
	 * 获取蜂鸣器对象
	 * @return BeeperBridge对象
	 */
	@JavascriptInterface
	public BeeperBridge getBeeper() throws Exception {
		// Every getter follows the same order: the version check, then the init check, then the
		// cached or lazily created bridge.
		if (!ifVersionPerfect()){
			Logger.error(ServiceManager.class, "getBeeper 版本异常");
			throw new CrashLogException(Messages.getInstance().get("service版本异常，请确认系统版本!","Service version exception, please confirm the system version! "));
		}
		if (!bInitDevice){
			Logger.error(ServiceManager.class, "ServiceManager未初始化!");
			throw new CrashLogException( Messages.getInstance().get("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}
		// After init this field is normally set, so the constructor runs only if the field is
		// somehow null.
		return beep != null ? beep : (beep = new BeeperBridge(androidContext));
	}

	/**
	 * 获取设备信息对象
	 * @return DeviceInfoBridge对象
	 */
	@JavascriptInterface
	public DeviceInfoBridge getDeviceinfo() throws Exception{
		if (!ifVersionPerfect()){
			Logger.info(ServiceManager.class, "getDeviceinfo 版本异常");
			throw new CrashLogException( Messages.getInstance().get("service版本异常，请确认系统版本!","Service version exception, please confirm the system version!"));
		}
		if (!bInitDevice){
			Logger.error(ServiceManager.class, "ServiceManager未初始化!");
			throw new CrashLogException( Messages.getInstance().get("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}
		// Returns the same instance that init or forceinit created, so callers share its state.
		return deviceinfo != null ? deviceinfo : (deviceinfo = new DeviceInfoBridge(androidContext));
	}

	/**
	 * 获取LED对象
	 * @return LedBridge对象
	 */
	@JavascriptInterface
	public LedBridge getLed() throws Exception{
		if (!ifVersionPerfect()){
			Logger.info(ServiceManager.class, "getLed 版本异常");
			throw new CrashLogException( Messages.getInstance().get("service版本异常，请确认系统版本!","Service version exception, please confirm the system version!"));
		}
		if (!bInitDevice){
			Logger.error(ServiceManager.class, "ServiceManager未初始化!");
			throw new CrashLogException( Messages.getInstance().get("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}
		// The fallback uses the context that the last init or forceinit stored.
		return led != null ? led : (led = new LedBridge(androidContext));
	}

	/**
	 * 获取读卡器对象
	 * @return CardReaderBridge对象
	 */
	@JavascriptInterface
	public CardReaderBridge getCard() throws Exception{
		if (!ifVersionPerfect()){
			Logger.info(ServiceManager.class, "getCard 版本异常");
			throw new CrashLogException( Messages.getInstance().get("service版本异常，请确认系统版本!","Service version exception, please confirm the system version!"));
		}
		if (!bInitDevice){
			Logger.error(ServiceManager.class, "ServiceManager未初始化!");
			throw new CrashLogException( Messages.getInstance().get("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}
		// The same init guard applies; calling it before init throws CrashLogException even though
		// the field could be built.
		return card != null ? card : (card = new CardReaderBridge(androidContext));
	}

	/**
	 * 获取EMV/PBOC接口对象
	 * @return EmvBridge对象
	 */
	@JavascriptInterface
	public EmvBridge getPboc() throws Exception{
		if (!ifVersionPerfect()){
			Logger.info(ServiceManager.class, "getPboc 版本异常");
			throw new CrashLogException( Messages.getInstance().get("service版本异常，请确认系统版本!","Service version exception, please confirm the system version!"));
		}
		if (!bInitDevice){
			Logger.error(ServiceManager.class, "ServiceManager未初始化!");
			throw new CrashLogException( Messages.getInstance().get("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}
		// The lazy fallback keeps the getter working even if the field is null.
		return pboc != null ? pboc : (pboc = new EmvBridge(androidContext));
	}

	/**
	 * 获取扫码模块接口对象
	 * @return ScanBridge对象
	 */
	@JavascriptInterface
	public ScanBridge getScan() throws Exception{
		if (!ifVersionPerfect()){
			Logger.info(ServiceManager.class, "getScan 版本异常");
			throw new CrashLogException( Messages.getInstance().get("service版本异常，请确认系统版本!","Service version exception, please confirm the system version!"));
		}
		if (!bInitDevice){
			Logger.error(ServiceManager.class, "ServiceManager未初始化!");
			throw new CrashLogException( Messages.getInstance().get("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}
		// The fallback constructs ScanBridge with the stored androidContext.
		return scan != null ? scan : (scan = new ScanBridge(androidContext));
	}

	/**
	 * 获取打印机对象
	 * @return ConnectionThread对象
	 */
	@JavascriptInterface
	public ConnectionThread getPrinter() throws Exception{
		if (!ifVersionPerfect()){
			Logger.info(ServiceManager.class, "getPrinter 版本异常");
			throw new CrashLogException( Messages.getInstance().get("service版本异常，请确认系统版本!","Service version exception, please confirm the system version!"));
		}
		if (!bInitDevice){
			Logger.error(ServiceManager.class, "ServiceManager未初始化!");
			throw new CrashLogException( Messages.getInstance().get("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}
		// Returns the ConnectionThread built during init; a new one is created only if the field
		// is null.
		return printer != null ? printer : (printer = new ConnectionThread(androidContext));
	}

	/**
	 * 获取密码键盘接口对象
	 * @return KeyLoader对象
	 */
	@JavascriptInterface
	public KeyLoader getPinpad() throws Exception{
		if (!ifVersionPerfect()){
			Logger.info(ServiceManager.class, "getPinpad 版本异常");
			throw new CrashLogException( Messages.getInstance().get("service版本异常，请确认系统版本!","Service version exception, please confirm the system version!"));
		}
		if (!bInitDevice){
			Logger.error(ServiceManager.class, "ServiceManager未初始化!");
			throw new CrashLogException( Messages.getInstance().get("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}
		// Returns the cached KeyLoader, or builds and caches one.
		return pinpad != null ? pinpad : (pinpad = new KeyLoader(androidContext));
	}


	@JavascriptInterface
	public GpsLocationBridge getGPS() throws Exception {
		if (!ifVersionPerfect()){
			Logger.info(ServiceManager.class, "getGPS 版本异常");
			throw new CrashLogException( Messages.getInstance().get("service版本异常，请确认系统版本!","Service version exception, please confirm the system version!"));
		}
		if (!bInitDevice){
			Logger.error(ServiceManager.class, "ServiceManager未初始化!");
			throw new CrashLogException( Messages.getInstance().get("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}
		// Main place where the fallback matters. If the constructor failed during init, this
		// retries it, and any exception now reaches the caller instead of being swallowed.
		return gps!=null?gps:(gps=new GpsLocationBridge(androidContext));
	}

	@JavascriptInterface
	 public SerialPortBridge getSerialPort() throws Exception{
		if (!ifVersionPerfect()){
			Logger.info(ServiceManager.class, "getSerialPort 版本异常");
			throw new CrashLogException( Messages.getInstance().get("service版本异常，请确认系统版本!","Service version exception, please confirm the system version!"));
		}
		if (!bInitDevice){
			Logger.error(ServiceManager.class, "ServiceManager未初始化!");
			throw new CrashLogException( Messages.getInstance().get("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}
		// Same guard-then-cache pattern as the other getters.
		return serialPort != null ? serialPort : (serialPort = new SerialPortBridge(androidContext));
	}

	/**
	 * Returns whatever was last set, or false by default.
	 */
	public boolean getIsLibExist(){
		return isLibExist;
	}
	public void setIsLibExist(boolean flag){
		isLibExist = flag;
	}

	/**
	 * With the flag at 0, verifyData("abc") sends "0##abc" to DataVerify. With the flag at 1 the
	 * call does nothing.
	 */
	public void verifyData(String data){
		if (VerifyFlag == 0 ){
			DataVerify.getInstance().verifyData("0##" + data);
		}
	}
	/**
	 * Uses the channel prefix "1##" and is gated by the same flag as verifyData.
	 */
	public void verifyPrint(String data){
		if (VerifyFlag == 0 ) {
			data = "1##" + data;
			DataVerify.getInstance().verifyPrint(data);
		}
	}
	/**
	 * Always forwards with the prefix "2##", whatever VerifyFlag holds.
	 */
	public void verifySelf(String data){
		data = "2##" + data;
		DataVerify.getInstance().verifySelf(data);
	}

	public int getVerifyFlag(){
		return VerifyFlag;
	}

	/**
	 * Any value other than 0 or 1 is ignored, and the previous flag is kept.
	 */
	public void setVerifyFlag(int flag){
		if (flag==0 || flag==1){
			VerifyFlag = flag;
		}
	}

}
