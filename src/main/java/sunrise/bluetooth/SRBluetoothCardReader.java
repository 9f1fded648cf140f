/*
 * Connects an Android app to Bluetooth card readers: it scans for nearby readers, connects to one
 * by address, and then sends identity-card reads and SIM or IC card commands to one of two
 * backends. The backend is either the generic BtReaderDriver or an SRXGDMposReaderHelper, chosen
 * from the device name at connect time and recorded in readerType. Identity-card results come back
 * through the IdInfoListener built in initReader, which posts them to the caller's Handler as a
 * Message whose what is 0 on success or the error code on failure. Most SIM methods share one
 * shape: check mIsReaderConnected, power the card on, build a CardReader over this object or the
 * helper, make one call, and usually power off. Until registerBlueCard succeeds, these methods
 * return the no-device code. The flags isReadingID and isChecking keep an identity read and a
 * contactless-type probe from running at the same time.
 */
package sunrise.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import app.card2.CardPowerChannel;
import app.card2.CardReader;

import idcard.reader.CardInfoCodec;
import idcard.reader.HexUtil2;
import idcard.reader.IdCardParser;

import com.renletro.icardreader.model.ICCardInfo;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.manager.ReaderManager;
import com.renletro.reader.IDecodeIDServerListener;

import idcard.ReaderConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import qrcode.QrScanListener;

import slot.CardSlotType;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.BtReaderDriver;
import app.auth.ConsoleLog;
import app.auth.DeviceInfo;
import app.auth.EmptyChecker;
import app.auth.IdInfoListener;
import app.auth.ReaderRequest;
import app.auth.RetryPolicy;
import app.auth.ServerInfo;
import app.auth.ServerSettings;
import app.auth.SrLogger;
import app.auth.StateListener;

import sunrise.api.CommonUtil;
import sunrise.mpos.SRXGDMposReaderHelper;

import apdu.Apdu;

/**
 * Implements CardPowerChannel so that this object can be handed to CardReader as its channel, with
 * power and APDU calls routed by readerType to the driver or to the mPOS helper.
 */
public class SRBluetoothCardReader implements CardPowerChannel {
    /**
     * Receives each parsed identity card, whether it comes from the driver or from
     * readIDByIntegrated, and turns it into a Handler message; it is created in initReader.
     */
    private IdInfoListener iidCardInfoAdapter;
    private BtReaderDriver mReaderDriver;
    private BluetoothStateBroadcastReceive mReceive;
    private IOnBluetoothDeviceScanListener iOnBluetoothDeviceScanListener;
    /**
     * Holds the unbonded devices found in the current scan whose names start with "SR". It stays
     * null until startScanBluetooth runs, and mReceiver ignores found events while it is null.
     */
    private HashSet<BluetoothDevice> foundDevices;
    private BluetoothReaderStatusListener bluetoothReaderStatusListener;
    private final String TAG = "SRBluetoothCardReader";
    /**
     * Holds the last code passed to handlerError; readCardSync reads it after a blocking read that
     * produced no photo.
     */
    private int mErrorCode;
    private Map<Integer, String> errorMap = null;
    /**
     * Holds the last state reported by the driver's StateListener, where 0 means disconnected for
     * both the listener and connectStatus.
     */
    private int nowState = 0;
    private IdentityCardZ mIdentityCardZ;
    private Context context;
    /**
     * Set to true only when registerBlueCard succeeds. It is cleared by closedReader, by
     * unRegisterBlueCard and by a driver state of 0, and every card method checks it first.
     */
    private boolean mIsReaderConnected = false;
    /**
     * Timeout in milliseconds used by the no-argument readCard; the default is 30 000.
     */
    private long mTimeOut = 30 * 1000l;
    private byte[] readerId = new byte[16];
    private String imei = "";
    /**
     * Static, so one identity read in progress blocks new reads on every instance, and it also
     * makes checkNotContactCardType return busy.
     */
    private static boolean isReadingID;
    /**
     * 0 selects mReaderDriver and 1 selects mposReaderHelper. Only registerBlueCard sets it, and
     * it resets the value to 0 before choosing.
     */
    private int readerType = 0;
    private Handler mHandler;
    private SRXGDMposReaderHelper mposReaderHelper;
    private final BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
    private ReaderRequest mManagerInfo;
    /**
     * Set only while checkNotContactCardType runs, so a second probe returns -3.
     */
    private boolean isChecking = false;
    /**
     * Name of the device last passed to registerBlueCard; BluetoothStateBroadcastReceive compares
     * broadcast devices against it.
     */
    private String btName = "";


    /**
     * 扫描蓝牙
     */
    public int startScanBluetooth(Context context) {
        // Returns -2 without registering anything when DeviceInfo reports location as disabled,
        // returns -1 if any later step throws, and returns 0 once discovery has started.
        if (!DeviceInfo.isLocationEnabled(context)) {
            return -2;
        }
        try {
            // 注册蓝牙广播
            IntentFilter foundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            // The same mReceiver handles both the found and the finished actions;
            // stopScanBluetooth is the matching unregister.
            context.registerReceiver(mReceiver, foundFilter);
            IntentFilter discoveryFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            context.registerReceiver(mReceiver, discoveryFilter);
            // 设置已配对的设备
            Set<BluetoothDevice> btDevices = mBtAdapter.getBondedDevices();
            if (iOnBluetoothDeviceScanListener != null) {
                iOnBluetoothDeviceScanListener.getPairedDevices(btDevices);
            }
            // 已发现的设备
            foundDevices = new HashSet<BluetoothDevice>();
            // 开始搜索设备
            if (mBtAdapter.isDiscovering()) mBtAdapter.cancelDiscovery();
            // Any discovery already running is cancelled first so that this call starts a fresh
            // round.
            mBtAdapter.startDiscovery();
            return 0;
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "startScanBluetooth err", e);
            return -1;
        }
    }

    /**
     * Filters discovery broadcasts: a found device is kept only if it is unbonded and has a
     * non-empty name starting with "SR", and the end of discovery is passed on as finish().
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Found events that arrive before startScanBluetooth has created the set are
                // dropped.
                if (foundDevices == null) {
                    return;
                }
                // 获取设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 只保留未配对且名称以SR开头的设备
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    if (device.getName() != null
                            && !device.getName().equals("")
                            && device.getName().startsWith("SR")) {
                        foundDevices.add(device);
                        // Sends the whole accumulated set, not only the new device. Because the
                        // set is a HashSet, a device found twice is stored once, but the callback
                        // still fires again.
                        iOnBluetoothDeviceScanListener.onFoundDevices(foundDevices);
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                iOnBluetoothDeviceScanListener.finish();
            }
        }
    };

    public SRBluetoothCardReader(Handler mHandler, Context context) {
        super();
        this.mHandler = mHandler;
        // Uses the shared config from the ReaderManager singleton when there is one; otherwise it
        // falls back to a fresh ReaderRequest so the setters below always have a target.
        mManagerInfo = ReaderManager.getInstance().getConfig();
        if (mManagerInfo == null) {
            mManagerInfo = new ReaderRequest();
        }
        // Context must be set before getAppId and initReader, because both read it.
        this.context = context;
        mManagerInfo.setDeviceId(getAppId());
        mManagerInfo.setSequenceNo(DeviceInfo.INSTANCE.getAppName(context));
        // initReader hands mManagerInfo to BtReaderDriver, so the device id and sequence number
        // are filled in first.
        initReader();
        ReaderManager.getInstance(context);
    }

    /**
     * Stores the code in mErrorCode and posts a Message whose what, arg1 and arg2 all equal the
     * code, with the text looked up in errorMap as obj. The finally block logs the failure even if
     * posting throws.
     */
    private void handlerError(int errCode) {
        try {
            mErrorCode = errCode;
            String retInfoString = errorMap.get(errCode);

            if (mHandler != null) {
                Message msg = mHandler.obtainMessage(errCode, errCode, errCode, retInfoString);
                msg.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            SrLogger.error("读身份证失败: " + errCode);
        }
    }

    /**
     * Posts a message whose what, arg1 and arg2 all equal what; identity-card success uses what 0.
     */
    private void handlerMessage(int what, Object obj) {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(what, what, what, obj);
            msg.sendToTarget();
        }
    }

    private void initErrorMap() {
        errorMap = DeviceInfo.buildErrorMessages();
    }

    private void initReader() {
        // On resCode 0, this posts either the JSON string the driver stored or the IdentityCardZ
        // object, depending on the global return-JSON flag in CommonUtil. Any other code goes to
        // handlerError, and an exception during handling becomes -99.
        iidCardInfoAdapter = new IdInfoListener() {
            @Override
            public void idInfo(IdentityCardZ card) {
                try {
                    mIdentityCardZ = card;
                    if (mIdentityCardZ.resCode == 0) {
                        if (CommonUtil.getInstance().isReturnJSON()) {
                            handlerMessage(0, getMsgIDInfo());
                        } else {
                            handlerMessage(0, mIdentityCardZ);
                        }
                    } else {
                        handlerError(mIdentityCardZ.resCode);
                    }
                } catch (Exception e) {
                    SrLogger.errorLocated(TAG, "initReader err", e);
                    handlerError(-99);
                }
            }
        };
        mReaderDriver = new BtReaderDriver(context, iidCardInfoAdapter, new StateListener() {
            @Override
            public void stateChanged(int newState) {
                // A state of 0 clears the connected flag, so later card calls return the no-device
                // code even if no broadcast arrives.
                nowState = newState;
                if (newState == 0) {
                    mIsReaderConnected = false;
                }
            }
        }, new RetryPolicy() {
            @Override
            public boolean tryAgain(int numberRetried) {
                // Allows a retry while numberRetried is at most 15; for example, 15 gives true and
                // 16 gives false.
                return (numberRetried <= 15);
            }
        }, mManagerInfo);
        // handlerError looks codes up in errorMap, so this must run before any read can report an
        // error.
        initErrorMap();
    }

    /**
     * 是否是集成式读卡器
     */
    private boolean isIntegrated() {
        // Decides from the filter string in mManagerInfo. The two characters at indexes 5–6 must
        // parse to at least 20, and the fifth character from the end must parse to at least 5. For
        // example, "ABCDE21xx5yyyy" has length 14: indexes 5–6 give 21, and index 9 gives 5, so
        // the result is true. A string of length 5 or 6 makes substring throw, and a non-digit
        // makes parsing throw; both end in false through the catch.
        try {
            String nativeVersion = mManagerInfo.getFilter();
            if (EmptyChecker.isEmpty2(nativeVersion)) return false;
            if (nativeVersion.length() < 5) return false;
            SrLogger.info(nativeVersion);
            String verStr = nativeVersion.substring(5, 7);
            if (EmptyChecker.isEmpty2(verStr)) return false;
            if (Integer.valueOf(verStr) < 20) return false;
            String verName = nativeVersion.toCharArray()[nativeVersion.length() - 5] + "";
            if (Integer.valueOf(verName) < 5) return false;
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "isIntegrated err ", e);
            return false;
        }
        return true;
    }

    /**
     * 不依赖sdk接口，自己发送指令
     */
    private IdentityCardZ readIDByIntegrated() {
        // Handles identity reads itself with raw driver commands. Command 0x93 returns the card
        // data, and command 0x95 returns the value stored as dn.
        CommonUtil.getInstance().setFileLog(false);
        Apdu idApdu = new Apdu().setCommand((byte) 0x93)
                .setFlag((byte) 0);
        Apdu idResponse = mReaderDriver.transmitRaw(idApdu);
        // A fresh object ensures that failure codes do not land on a previous card; on success the
        // parser's result replaces it.
        mIdentityCardZ = new IdentityCardZ();
        // The first response is checked in order: missing data gives -10131, a nonzero status
        // gives -10133, and an echoed command other than 0x93 gives -10132.
        try {
            // 指令,判空,状态,ins
            if (idResponse == null || idResponse.getData() == null)
                mIdentityCardZ.resCode = -10131;
            else if (idResponse.getStatus() != 0x0)
                mIdentityCardZ.resCode = -10133;
            else if (idResponse.getCommand() != (byte) 0x93)
                mIdentityCardZ.resCode = -10132;
            else {
                mIdentityCardZ = IdCardParser.parseIdCard(idResponse.getData());
                // 指令,判空,状态,ins
                Apdu dnApdu = new Apdu().setCommand((byte) 0x95)
                        .setFlag((byte) 0);

                // The second command is sent only after the first response has been parsed into
                // mIdentityCardZ, so dn is written onto the new card object.
                Apdu dnResponse = mReaderDriver.transmitRaw(dnApdu);
                // 指令,判空,状态,ins
                if (dnResponse == null || dnResponse.getData() == null)
                    mIdentityCardZ.resCode = -10134;
                else if (dnResponse.getStatus() != 0x0)
                    mIdentityCardZ.resCode = -10136;
                else if (dnResponse.getCommand() != (byte) 0x95)
                    mIdentityCardZ.resCode = -10135;
                else {
                    // Converts the whole data array to hex text with HexUtil2.
                    String dnUnFormat = HexUtil2.bytesToSpacedHex(dnResponse.getData(), 0, 0, dnResponse.getData().length);
                    if (!EmptyChecker.isEmpty2(dnUnFormat)) {//解析dn
                        // Drops the last four characters of the converted text before storing the
                        // rest as dn; text shorter than four characters makes substring throw,
                        // which the catch turns into -99.
                        String dn = dnUnFormat.substring(0, dnUnFormat.length() - 4);
                        mIdentityCardZ.dn = dn;
                    }
                }
                mIdentityCardZ.resCode = 0;
            }
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "readIDByIntegrated e", e);
            mIdentityCardZ.resCode = -99;
        } finally {
            // The finally block stores either the encoded card or a {"result": code} JSON string
            // in the driver, where getMsgIDInfo reads it. It then notifies the listener, which
            // posts to the Handler. A JSONException while building the failure object leaves the
            // stored info unchanged.
            if (mIdentityCardZ.resCode == 0) {
                setMsgIDInfo(CardInfoCodec.encode(mIdentityCardZ));
            } else {
                try {
                    JSONObject obj = new JSONObject().put("result", mIdentityCardZ.resCode);
                    setMsgIDInfo(obj.toString());
                } catch (JSONException E) {
                }
            }
            if (iidCardInfoAdapter != null) iidCardInfoAdapter.idInfo(mIdentityCardZ);
            // Because the return is inside finally, the caller always gets mIdentityCardZ,
            // including after the catch has set -99.
            return mIdentityCardZ;
        }
    }

    /**
     * 注册蓝牙广播
     */
    private void registerBluetoothReceiver() {
        // The receiver object is reused between registrations. onReceive acts only on the two ACL
        // actions; the two literal action strings are registered but not handled there.
        if (mReceive == null) mReceive = new BluetoothStateBroadcastReceive();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        context.registerReceiver(mReceive, intentFilter);
    }

    private void setMsgIDInfo(String info) {
        // Writes to the same driver store that getMsgIDInfo reads, so the JSON callback path posts
        // whatever was stored last.
        mReaderDriver.setCardInfo(info);
    }

    /**
     * 注销蓝牙广播
     */
    private void unregisterBluetoothReceiver() {
        // The null check plus the reset to null make a second unregister a no-op instead of an
        // exception from Context.
        if (mReceive != null) {
            context.unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    /**
     * 获取 SIM 卡 ATR
     */
    public String GetSIMATR() {
        // Returns the no-device code before touching the card. An IOException from power-on
        // returns "-2", and in that case powerOff is not reached.
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        String result = "";
        try {
            byte[] retAtr = mReaderDriver.powerOnCard();
            result = HexUtil2.bytesToSpacedHex(retAtr, 0, 0, retAtr.length);
            mReaderDriver.powerOff();
        } catch (IOException e) {
            result = "-2";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 卡下电
     */
    @Override
    public void cardPowerOff() {
        try {
            // Only exceptions are caught here; a failed power-off is logged and otherwise ignored.
            if (readerType == 1) mposReaderHelper.cardPowerOff();
            else mReaderDriver.powerOff();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 上电结果
     * @Description： 上电
     */
    @Override
    public boolean cardPowerOn() {
        // With the driver, the card counts as powered whenever an ATR array comes back, even an
        // empty one; any exception leaves false.
        boolean ret = false;
        try {
            if (readerType == 1) ret = mposReaderHelper.cardPowerOn();
            else {
                byte[] retAtr = mReaderDriver.powerOnCard();
                if (retAtr != null) ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 查询当前卡类型
     *
     * @return -1 失败， -2 其他  -3 忙碌中 0  没有发现卡 1  卡类型 2非接触式  M1卡
     */
    public synchronized int checkNotContactCardType() {
        // Returns -3 if a probe or an identity read is already running. Being synchronized keeps
        // probes on one instance in sequence, while isReadingID also covers reads on other
        // instances.
        if (isChecking || isReadingID) return -3;
        isChecking = true;
        int ret = 1;
        // An empty firmware version, which getHardwareVersion returns on any error, is treated as
        // an unusable reader: the method returns -2 and clears the busy flag.
        if (EmptyChecker.isEmpty2(getHardwareVersion())) {
            ret = -2;
            isChecking = false;
            return ret;
        }
        String atrStr = null;
        try {
            // Switches the driver to the NFC slot and leaves it there after returning; later
            // contact-card calls depend on whatever slot was set last.
            configICCardType(CardSlotType.NFC_SLOT);
            byte[] retAtr = mReaderDriver.powerOnSlot();
            atrStr = HexUtil2.bytesToSpacedHex(retAtr, 0, 0, retAtr.length);
            // Reached only if powerOnSlot and the hex conversion succeed. On an exception atrStr
            // stays null, which the check below turns into -1.
            mReaderDriver.powerOffSlot();
        } catch (Exception e) {
        }
        // Classifies the ATR text. Null or at most 4 characters gives -1. Text starting with "3B"
        // gives 2 if it is exactly 40 characters long and 1 otherwise. Any other prefix gives 0.
        if (atrStr == null || atrStr.length() <= 4) ret = -1;
        else ret = atrStr.startsWith("3B") ? (atrStr.length() == 40 ? 2 : ret) : 0;
        isChecking = false;
        return ret;
    }

    /**
     * 关闭阅读器，断开连接
     */
    public void closedReader() {
        SrLogger.info("关闭阅读器");
        try {
            // Only the driver backend is closed here; an mPOS connection stays open, but the flag
            // below is cleared either way.
            if (readerType != 1) mReaderDriver.closeReader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIsReaderConnected = false;
    }

    /**
     * 配置ICCard
     *
     * @param type ICCard的类型
     */
    public void configICCardType(CardSlotType type) {
        mReaderDriver.setSlotType(type);
    }

    /**
     * 检查连接状态
     *
     * @return false 未连接 true 已连接
     */
    public boolean connectStatus() {
        // Reports true only when registerBlueCard succeeded and the driver has not reported state
        // 0 since.
        boolean ret = mIsReaderConnected;
        if (mIsReaderConnected) {
            if (nowState == 0) ret = false;
            else ret = true;
        }
        return ret;
    }

    public void enableAutoServer(boolean autoDServer) {
        // False clears the decode server with a null address and port 0; true sets a fixed host
        // and port in the ServerSettings singleton.
        if (!autoDServer) ServerSettings.getInstance().setServer(null, 0);
        else ServerSettings.getInstance().setServer("decode-server.example", 6100);
    }

    /**
     * 获取API接口版本
     */
    public String getAPIVersion() {
        return mManagerInfo.getProtocolVersion();
    }

    /**
     * 获取应用ID
     */
    public String getAppId() {
        // Reads the package name back through PackageManager and returns "" if the package cannot
        // be found.
        String appId = "";
        String pk = context.getPackageName();
        try {
            appId = context.getPackageManager().getApplicationInfo(pk, 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appId;
    }

    /**
     * 读取配置信息
     */
    public ReaderConfig getDeviceInfo() {
        ReaderConfig config = new ReaderConfig();
        try {
            // If getReaderSerial throws, buffer keeps whatever readerId already held, which starts
            // as a 16-byte array; flag is set to 1 either way.
            readerId = mReaderDriver.getReaderSerial().getBytes();
            config.softwareVersion = mReaderDriver.getFirmwareVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        config.buffer = readerId;
        config.flag = 1;
        return config;
    }

    /**
     * 获取硬件版本
     */
    public String getHardwareVersion() {
        String result = "";
        try {
            // Returns "" on any error, and checkNotContactCardType reads that empty value as "no
            // usable reader".
            result = mReaderDriver.getFirmwareVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getIDSerialNumber() {
        return mManagerInfo.getAppName();
    }

    /**
     * 获得信息
     *
     * @return CardInfo 信息
     */
    public String getMsgIDInfo() {
        return mReaderDriver.getCardInfo();
    }

    /**
     * 获取设备电量
     */
    public double getPowerValue() {
        // -1 signals that the battery voltage could not be read.
        double result = -1;
        try {
            result = mReaderDriver.getBatteryVoltage();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取读卡器信息
     *
     * @return 读卡器硬件版本号, 固件版本号
     */
    public Map<String, String> getReaderInfo() {
        Map<String, String> map = new HashMap<String, String>();
        String sn = "";
        String verCode = "";
        try {
            // The five keys are filled with "" first, so the map always has them even when sn is
            // empty or parsing fails midway.
            map.put("sn", "");
            map.put("factoryName", "");
            map.put("type", "");
            map.put("verCode", "");
            map.put("creatTime", "");

            sn = mReaderDriver.getReaderName();
            verCode = mReaderDriver.getFirmwareVersion();
            if (sn != null && !sn.equals("")) {
                // 厂家代码
                String factoryName = "Sunrise";
                // 设备型号
                String type = sn.substring(2, 3);
                // 固件日期
                String creatTime = sn.substring(3, 7) + "" + Integer.parseInt(sn.substring(7, 8), 16);

                map.put("sn", sn);
                map.put("factoryName", factoryName);
                map.put("type", type);
                map.put("verCode", verCode);
                map.put("creatTime", creatTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after a failure, copying the map values, possibly "", into mManagerInfo
            // fields for later requests.
            mManagerInfo.setSecret(map.get("factoryName"));
            mManagerInfo.setTransactionId(map.get("type"));
            mManagerInfo.setTicketNo(map.get("creatTime"));
            mManagerInfo.setUserId(map.get("verCode"));
        }
        return map;
    }

    /**
     * @return SN
     */
    public String getSN() {
        String strSN = "";
        try {
            // Returns "" when the reader name cannot be read.
            strSN = mReaderDriver.getReaderName();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strSN;
    }

    /**
     * 获取DLL版本
     */
    public String getSoftVersion() {
        return mManagerInfo.getSdkVersion();
    }

    public void isAutoDServer(boolean autoDServer) {
        mManagerInfo.setAutoClose(autoDServer);
    }

    /**
     * 查询 IMSI
     */
    public String queryImsi() {
        // Unlike the read* helpers further down, this leaves the card powered on after the query;
        // an exception returns "-1".
        String imsi = "";
        try {
            if (mIsReaderConnected == false) {
                imsi = ICCardInfo.RES_CARD_NO_DERVICE;
            } else {
                if (cardPowerOn() == false) {
                    imsi = ICCardInfo.RES_CARD_FAILED; //上电失败
                } else {
                    // CardReader is built over the mPOS helper or over this object, so the same
                    // card logic runs on either backend.
                    CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                    imsi = cardReader.getCardNo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            imsi = "-1";
        }
        return imsi;
    }

    /**
     * 查询电话号码
     */
    public String queryPhoneNumber() {
        // Follows the queryImsi flow, but an exception returns "-4" and the card is left powered.
        String result = "";
        try {
            if (mIsReaderConnected == false) {
                result = ICCardInfo.RES_CARD_NO_DERVICE;
            } else {
                if (this.cardPowerOn() == false) {
                    result = ICCardInfo.RES_CARD_FAILED;
                } else {
                    CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                    result = cardReader.getSerialNumber();
                }
            }
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "queryPhoneNumber err", e);
            result = "-4";
        }
        return result;
    }

    /**
     * 读取 ICCID
     */
    public String queryUsimNo() {
        // Follows the queryImsi flow using getSwappedData; an exception returns "-1".
        String result = "";
        try {
            if (mIsReaderConnected == false) {
                result = ICCardInfo.RES_CARD_NO_DERVICE;
            } else {
                if (cardPowerOn() == false) {
                    result = ICCardInfo.RES_CARD_FAILED;
                } else {
                    CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                    result = cardReader.getSwappedData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "-1";
        }
        return result;
    }

    /**
     * 读 2F99 文件内容
     */
    public String read2F99() {
        // Has no try block, so an exception from CardReader propagates to the caller, and
        // cardPowerOff is then skipped.
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (cardPowerOn() == false) {
            return "-2";
        }
        CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
        String imsi = "";
        imsi = cardReader.readRawId();
        cardPowerOff();
        return imsi;
    }

    /**
     * 读银行卡号
     */
    public String readBankCardNum() {
        // Follows the read2F99 flow using readDataMap; exceptions also propagate.
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            return ICCardInfo.RES_CARD_NO_DERVICE;
        }
        if (cardPowerOn() == false) {
            return "-2";
        }
        CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
        String imsi = "";
        imsi = cardReader.readDataMap();
        cardPowerOff();
        return imsi;
    }

    /**
     * 读取 SIM 卡信息
     */
    public ICCardInfo readCardInfo() {
        // ICCardInfo.retCode carries the outcome: the no-device code, the failure code, or success
        // when an ICCID was read.
        ICCardInfo info = new ICCardInfo();
        try {
            if (mIsReaderConnected == false) {
                info.retCode = ICCardInfo.RES_CARD_NO_DERVICE;
            } else {
                if (cardPowerOn() == false) {
                    info.retCode = ICCardInfo.RES_CARD_FAILED;//上电失败
                } else {
                    CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                    String result = cardReader.getCardNo();
                    String iccid = cardReader.getSwappedData();
                    // CARDTYPE is "1" when getCardNo returned "-1" and "0" for any other result;
                    // readSimICCID relies on these two values.
                    info.CARDTYPE = "-1".equalsIgnoreCase(result) ? "1" : "0";
                    // An ICCID result of "-1" is a failure and leaves ICCID empty; the card is not
                    // powered off on either path.
                    if ("-1".equalsIgnoreCase(iccid)) {
                        info.retCode = ICCardInfo.RES_CARD_FAILED;
                        info.ICCID = "";
                    } else {
                        info.retCode = ICCardInfo.RES_CARD_SUCCESS;
                        info.ICCID = iccid;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            info.retCode = ICCardInfo.RES_CARD_FAILED;
        }
        return info;
    }

    /**
     * 阻塞读取身份证
     */
    public IdentityCardZ readCardSync() {
        IdentityCardZ idcard = null;
        // Chooses between three routes: the mPOS helper's own blocking read, the integrated
        // raw-command read, or the asynchronous readCard run on this thread.
        if (readerType == 1) idcard = mposReaderHelper.readCardSync();
        else {
            if (isIntegrated()) {
                idcard = readIDByIntegrated();
            } else {
                // A read already in progress on any instance gives an immediate -99 instead of
                // waiting.
                if (isReadingID) {
                    idcard = new IdentityCardZ();
                    idcard.resCode = -99;
                    return idcard;
                }
                readCard();
                // Success is judged by a non-null avatar, not by resCode, because readCard itself
                // does not return a result.
                if (mIdentityCardZ.avatar != null) return mIdentityCardZ;
                // No photo together with a stored code of 0 means the read failed without
                // reporting a code, so -99 is used.
                if (mErrorCode == 0) {
                    mErrorCode = -99;
                }
                mIdentityCardZ.resCode = mErrorCode;

                idcard = mIdentityCardZ;
            }
        }
        return idcard;
    }

    /**
     * 只阅读ICCID
     */
    public String readICCID() {
        // Follows the read2F99 flow using readReversedId, with "-2" for a failed power-on.
        String result = "";
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            result = ICCardInfo.RES_CARD_NO_DERVICE;
        } else {
            if (cardPowerOn() == false) {
                result = "-2"; //上电失败
            } else {
                CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                result = cardReader.readReversedId();
                cardPowerOff();
            }
        }
        return result;
    }

    /**
     * 直接通过JSON结果返回数据
     */
    public void readIDCardByJson() {
        // Sets the global return-JSON flag in CommonUtil and leaves it set, so this and later
        // successful reads post getMsgIDInfo's string instead of the object.
        CommonUtil.getInstance().setReturnJSON(true);
        if (readerType == 1) mposReaderHelper.readIDCardByJson();
        else {
            if (isIntegrated()) {
                readIDByIntegrated();
            } else {
                readCard();
            }
        }
    }

    /**
     * Follows the read2F99 flow using readCardSerialNumber.
     */
    public String readIMSI() {
        String result = "";
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            result = ICCardInfo.RES_CARD_NO_DERVICE;
        } else {
            if (cardPowerOn() == false) {
                result = "-2"; //上电失败
            } else {
                CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                result = cardReader.readCardSerialNumber();
                cardPowerOff();
            }
        }
        return result;
    }

    /**
     * 读卡信息
     */
    public String readMobileCardAllInfo() {
        String result = "";
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            result = ICCardInfo.RES_CARD_NO_DERVICE;
        } else {
            if (cardPowerOn() == false) {
                result = "-2"; //上电失败
            } else {
                CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                // Falls back in order: readOwnerInfo, then readTransactionData if that returned
                // "-1", then readAppData if that also returned "-1".
                result = cardReader.readOwnerInfo();
                if (result.equals("-1")) {
                    result = cardReader.readTransactionData();
                    if (result.equals("-1")) result = cardReader.readAppData();
                }
                cardPowerOff();
            }
        }
        return result;
    }

    /**
     * 读卡信息
     */
    public String readMobileCardInfo() {
        String result = "";
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            result = ICCardInfo.RES_CARD_NO_DERVICE;
        } else {
            if (cardPowerOn() == false) {
                result = "-2"; //上电失败
            } else {
                CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                // Follows the read2F99 flow using readCardStatus.
                result = cardReader.readCardStatus();
                cardPowerOff();
            }
        }
        return result;
    }

    /**
     * 读卡ICCID
     */
    public String readMobileICCardSN() {
        String result = "";
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            result = ICCardInfo.RES_CARD_NO_DERVICE;
        } else {
            if (cardPowerOn() == false) result = "-2"; //上电失败
            else {
                CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                // Follows the read2F99 flow using readCardId.
                result = cardReader.readCardId();
                cardPowerOff();
            }
        }
        return result;
    }

    /**
     * 读取SIM 卡ICCID
     */
    public int readSimICCID(byte[] iccid) {
        // Returns 1 or 0 to match CARDTYPE and copies the ICCID bytes into the caller's array,
        // which must be at least as long as the ICCID. A shorter array makes arraycopy throw,
        // which is caught and leaves -1. Any retCode other than "0" also leaves -1.
        int result = -1;
        try {
            if (readerType == 1) {
                result = mposReaderHelper.readSimICCID(iccid);
            } else {
                ICCardInfo info = this.readCardInfo();
                if (info.retCode.equals("0")) {
                    if (info.CARDTYPE.equals("1")) {
                        byte[] buffer = info.ICCID.getBytes();
                        System.arraycopy(buffer, 0, iccid, 0, buffer.length);
                        result = 1;
                    } else if (info.CARDTYPE.equals("0")) {
                        byte[] buffer = info.ICCID.getBytes();
                        System.arraycopy(buffer, 0, iccid, 0, buffer.length);
                        result = 0;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读IMSI和电话号码
     */
    public String readSimIMSIAndMSGNumber() {
        String result = "";
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            result = ICCardInfo.RES_CARD_NO_DERVICE;
        } else {
            if (cardPowerOn() == false) {
                result = "-2"; //上电失败
            } else {
                CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                result = cardReader.readCardSerialNumber();
                // Joins the two results with "&", for example "serial&number".
                result = result + "&" + cardReader.readCardNumber();
                cardPowerOff();
            }
        }
        return result;
    }

    public boolean registerBlueCard(String btAddress) {
        // An empty address is refused before discovery is touched.
        if (EmptyChecker.isEmpty2(btAddress))
        {
            return false;
        }
        int connectStatus = -1;
        // Resets to the driver backend so that a previous mPOS connection does not decide this
        // one.
        readerType = 0;
        final BluetoothAdapter deviceAdapter = BluetoothAdapter.getDefaultAdapter();
        // Discovery is cancelled before connecting, since an ongoing scan competes with the
        // connection.
        if (deviceAdapter.isDiscovering()) {
            deviceAdapter.cancelDiscovery();
        }
        // getRemoteDevice throws for a malformed address, and that exception is not caught here.
        BluetoothDevice resultDevice = deviceAdapter.getRemoteDevice(btAddress);
        if (resultDevice != null) {
            btName = resultDevice.getName();

            if (btName != null && !btName.isEmpty()) {
                // Names starting with "XGD", "DQ", "M2" or "MF" use the mPOS helper, which is
                // created once and reused; every other name uses the driver.
                if (btName.startsWith("XGD") || btName.startsWith("DQ") || btName.startsWith("M2") || btName.startsWith("MF")) {
                    if (mposReaderHelper == null) mposReaderHelper = new SRXGDMposReaderHelper(mHandler, context);
                    readerType = 1;
                    connectStatus = mposReaderHelper.connectReader(btAddress);
                } else {
                    connectStatus = mReaderDriver.openReader(btAddress);
                }
            } else {
                SrLogger.warnLocated(TAG, "蓝牙名称btname为空！！！");
                return false;
            }
        }
        // Any status other than 0, including -1 when no device object was returned, leaves the
        // reader disconnected.
        if (connectStatus != 0) mIsReaderConnected = false;
        else {
            mIsReaderConnected = true;
            ConsoleLog.setDeviceName(btName);
        }
        SrLogger.info("连接阅读器结果:" + connectStatus);
        return connectStatus == 0 ? true : false;
    }

    /**
     * setAppSecretKey
     */
    public void setAppSecretKey(String secret) {
        // Concatenates deviceId, description and the secret, hashes the result with
        // DeviceInfo.sha1, and stores the hash as extra.
        String extra = mManagerInfo.getDeviceId() + mManagerInfo.getDescription() + secret;
        mManagerInfo.setExtra(DeviceInfo.sha1(extra));
    }

    public void setBluetoothReaderStatusListener(BluetoothReaderStatusListener l) {
        // Setting the listener also registers the ACL broadcast receiver; unRegisterBlueCard
        // unregisters it only while a listener is set.
        bluetoothReaderStatusListener = l;
        registerBluetoothReceiver();
    }

    /**
     * 设置客户uuid
     */
    public void setCustSequence(String uuid) {
        mManagerInfo.setChannelName(uuid);
    }

    public void setDecodeServerListener(IDecodeIDServerListener listener) {
        mReaderDriver.setServerListener(listener);
    }

    /**
     * 设置读卡器寻卡尝试最大次数
     *
     * @param retryCount
     */
    public void setMaxTryCount(int retryCount) {
        // Writes the driver's maxAttempts field directly.
        mReaderDriver.maxAttempts = retryCount;
    }

    public void setOnBluetoothDeviceScanListener(
            IOnBluetoothDeviceScanListener listener) {
        iOnBluetoothDeviceScanListener = listener;
    }

    /**
     * 设置超时时间
     *
     * @param timeout 超时时间
     * @note 单位为毫秒，适用于readCard()和readCardSync()
     */
    public void setTimeOut(long timeout) {
        // Stored in milliseconds and used only by the no-argument readCard; readCard(int) takes
        // seconds instead.
        this.mTimeOut = timeout;
    }

    public void setTheServer(String ipAddress, int port) {
        // Clears both server lists first, so exactly one server remains configured afterwards.
        mManagerInfo.clearCardQueue();
        mManagerInfo.clearCardList();
        ServerInfo mServerInfo = new ServerInfo().setAddress(ipAddress).setPort(port);
        mManagerInfo.addCard(mServerInfo);
    }

    /**
     * Adds the two servers in the order given, after clearing both lists.
     */
    public void setTheServer(String ipAddress, int port, String ipAddress1, int port1) {
        mManagerInfo.clearCardQueue();
        mManagerInfo.clearCardList();
        ServerInfo mServerInfo = new ServerInfo().setAddress(ipAddress).setPort(port);
        mManagerInfo.addCard(mServerInfo);

        ServerInfo mServerInfo2 = new ServerInfo().setAddress(ipAddress1).setPort(port1);
        mManagerInfo.addCard(mServerInfo2);
    }

    /**
     * 停止扫描蓝牙
     */
    public void stopScanBluetooth(Context context) {
        // Any exception is swallowed, including the IllegalArgumentException that Context throws
        // when mReceiver was never registered.
        try {
            if (mBtAdapter.isDiscovering()) {
                mBtAdapter.cancelDiscovery();
            }
            context.unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    /**
     * 用于扩展
     */
    public byte[] transmitCard(byte[] apdu) {
        // Returns null when the transmission throws an IOException.
        byte[] ret = null;
        try {
            if (readerType == 1) ret = mposReaderHelper.transmitCard(apdu);
            else ret = mReaderDriver.transmitApdu(apdu);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 取消注册
     */
    public void unRegisterBlueCard() {
        try {
            // The flag is cleared before closing, so if close throws the object still reports
            // disconnected.
            if (mIsReaderConnected) {
                mIsReaderConnected = false;
                if (readerType == 1) mposReaderHelper.disconnectReader();//其实是关闭
                else mReaderDriver.closeReader();
            }
            // The listener is told -2 only when one is set, and the ACL receiver is unregistered
            // only in that case.
            if (bluetoothReaderStatusListener != null) {
                bluetoothReaderStatusListener.readerStatusCallback(-2);
                unregisterBluetoothReceiver();
            }
        } catch (Exception e) {
        }
    }

    public int writeIMSI(String imsi) {
        // Error codes come from parsing the ICCardInfo string constants; an exception leaves 0,
        // and the card is not powered off afterwards.
        int result = 0;
        try {
            if (mIsReaderConnected == false) {
                result = Integer.parseInt(ICCardInfo.RES_CARD_NO_DERVICE);
            } else {
                if (cardPowerOn() == false) {
                    result = Integer.parseInt(ICCardInfo.RES_CARD_FAILED); //上电失败
                } else {
                    CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                    result = cardReader.authenticate(imsi, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same as the one-argument writeIMSI, but passes macroNumber to authenticate instead of "".
     */
    public int writeIMSI(String imsi, String macroNumber) {
        int result = 0;
        try {
            if (mIsReaderConnected == false) {
                result = Integer.parseInt(ICCardInfo.RES_CARD_NO_DERVICE);
            } else {
                if (cardPowerOn() == false) {
                    result = Integer.parseInt(ICCardInfo.RES_CARD_FAILED); //上电失败
                } else {
                    CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                    result = cardReader.authenticate(imsi, macroNumber);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Follows the writeIMSI flow using verifyCode with the given type byte.
     */
    public int writeMSGNumber(String macroNumber, byte type) {
        int result = 0;
        try {
            if (mIsReaderConnected == false) {
                SrLogger.warnLocated(TAG, "未连接写卡器");
                result = Integer.parseInt(ICCardInfo.RES_CARD_NO_DERVICE);
            } else {
                if (cardPowerOn() == false) {
                    SrLogger.warnLocated(TAG, "上电失败");
                    result = Integer.parseInt(ICCardInfo.RES_CARD_FAILED); //上电失败
                } else {
                    CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                    result = cardReader.verifyCode(macroNumber, type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 写密钥
     *
     * @param puk
     */
    public String writeMobileCard(String puk) {
        // Follows the read2F99 flow using readRecordSection, but without a try block, so
        // exceptions propagate.
        String result = "";
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            result = ICCardInfo.RES_CARD_NO_DERVICE;
        } else {
            if (cardPowerOn() == false) {
                result = "-2"; //上电失败
            } else {
                CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                result = cardReader.readRecordSection(puk);
                cardPowerOff();
            }
        }
        return result;
    }

    /**
     * 贵州读写卡
     */
    public String writeMobileCardGuizhou(String data) {
        // Follows the same flow using readBalanceRecord.
        String result = "";
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            result = ICCardInfo.RES_CARD_NO_DERVICE;
        } else {
            if (cardPowerOn() == false) {
                result = "-2"; //上电失败
            } else {
                CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                result = cardReader.readBalanceRecord(data);
                cardPowerOff();
            }
        }
        return result;
    }

    /**
     * 写卡接口 集团电渠
     */
    public String writeMobileCardJSQG(String data) {
        // Follows the same flow using readVerifiedData.
        String result = "";
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            result = ICCardInfo.RES_CARD_NO_DERVICE;
        } else {
            if (cardPowerOn() == false) {
                result = "-2"; //上电失败
            } else {
                CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                result = cardReader.readVerifiedData(data);
                cardPowerOff();
            }
        }
        return result;
    }

    /**
     * 江苏读写卡
     */
    public String writeMobileCardJiangsu(String data) {
        // Follows the same flow using verifyMacAndGet.
        String result = "";
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            result = ICCardInfo.RES_CARD_NO_DERVICE;
        } else {
            if (cardPowerOn() == false) {
                result = "-2"; //上电失败
            } else {
                CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                result = cardReader.verifyMacAndGet(data);
                cardPowerOff();
            }
        }
        return result;
    }

    /**
     * 写卡接口 四川省地区
     */
    public String writeMobileCardSicuan(String data) {
        // Follows the same flow using readAmount.
        String result = "";
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            result = ICCardInfo.RES_CARD_NO_DERVICE;
        } else {
            if (cardPowerOn() == false) {
                result = "-2"; //上电失败
            } else {
                CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                result = cardReader.readAmount(data);
                cardPowerOff();
            }
        }
        return result;
    }

    /**
     * Follows the same flow using writeTcData.
     */
    public String writeTCCard(String data) {
        String result = "";
        if (mIsReaderConnected == false) {
            SrLogger.warnLocated(TAG, "未连接写卡器");
            result = ICCardInfo.RES_CARD_NO_DERVICE;
        } else {
            if (cardPowerOn() == false) {
                result = "-2"; //上电失败
            } else {
                CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                result = cardReader.writeTcData(data);
                cardPowerOff();
            }
        }
        return result;
    }

    public String writeScaleCard(String callNo, String ip, String key, String port) {
        String result = "";
        try {
            if (mIsReaderConnected == false) {
                result = ICCardInfo.RES_CARD_NO_DERVICE;
            } else {
                if (cardPowerOn() == false) {
                    result = ICCardInfo.RES_CARD_FAILED; //上电失败
                } else {
                    CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                    result = cardReader.checkAuth(callNo, ip, key, port);
                    SrLogger.infoLocated(TAG, result + "");
                    // "0" is returned as is. Any other result is split on "||" and its second
                    // field returned, so "x||-5||y" gives "-5". A result with no "||" throws an
                    // index error, which becomes "-3".
                    if (result.equals("0")) {
                        result = "0";
                    } else {
                        String[] res = result.split("\\|\\|");
                        result = res[1];
                    }
                }
            }
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "writeScaleCard err", e);
            result = "-3";
        }
        return result;
    }

    /**
     * Same as the four-argument overload, but calls authorize with the extra reserved value.
     */
    public String writeScaleCard(String callNo, String ip, String key, String port, String reserved) {
        String result = "";
        try {
            if (mIsReaderConnected == false) {
                result = ICCardInfo.RES_CARD_NO_DERVICE;
            } else {
                if (cardPowerOn() == false) {
                    result = ICCardInfo.RES_CARD_FAILED; //上电失败
                } else {
                    CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                    result = cardReader.authorize(callNo, ip, key, port, reserved);
                    SrLogger.infoLocated(TAG, result + "");
                    if (result.equals("0")) {
                        result = "0";
                    } else {
                        String[] res = result.split("\\|\\|");
                        result = res[1];
                    }
                }
            }
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "writeScaleCard err", e);
            result = "-3";
        }
        return result;
    }

    public boolean writeSimCard(String imsi, String smsNo) {
        // Delegates with an empty macro number.
        return writeSimCard(imsi, smsNo, "");
    }

    /**
     * 写SIM卡
     *
     * @param imsi       权限 imsi
     * @param smsNo      短信中心号码
     * @param macroNumer 宏号码
     * @return 是否成功
     */
    public boolean writeSimCard(String imsi, String smsNo, String macroNumer) {
        SrLogger.info("写入IMSI:" + imsi + ",smsNo:" + smsNo);
        // The mPOS backend writes the IMSI and SMS number itself, and macroNumer is not passed to
        // it.
        if (readerType == 1) return mposReaderHelper.writeSimCard(imsi, smsNo);
        else {
            int result = 0;
            // Both steps must return 1: the IMSI authenticate first, then the SMS-centre number
            // with type 0. If the first step fails, the second is not tried.
            result = writeIMSItoUnicom(imsi, macroNumer);
            if (result == 1) {
                return writeMSGNumber(smsNo, (byte) 0) == 1;
            }
            return false;
        }
    }

    public void readCard() {
        // Uses mTimeOut, which is already in milliseconds.
        readCard(mTimeOut);
    }

    public void readCard(int timeout) {
        // Converts seconds to milliseconds, so 20 becomes 20 000.
        readCard((long) (timeout * 1000));
    }

    /**
     * 异步读取身份证 所有的内容放到 回调函数中处理！
     */
    private void readCard(long timeout) {
        // Returns silently if a read is already running; callers then get no Handler message from
        // this call.
        if (isReadingID) return;
        isReadingID = true;
        CommonUtil.getInstance().setFileLog(false);
        try {
            // The mPOS helper takes seconds, so 30 000 ms becomes 30.
            if (readerType == 1) mposReaderHelper.readCard((int) (timeout / 1000));
            else {
                // Limits the request to a single retry; a fresh card object is then created so
                // readCardSync does not see a previous photo.
                mManagerInfo.setRetryCount(1);
                mIdentityCardZ = new IdentityCardZ();
                int errorCode = -99;
                if (isIntegrated()) {
                    errorCode = readIDByIntegrated().resCode;
                } else {
                    errorCode = mReaderDriver.readIdCard(timeout);
                }
                // A nonzero code is posted through handlerError and also stamped onto
                // mIdentityCardZ, which readCardSync reads. Success is reported through the
                // listener instead.
                if (errorCode != 0) {
                    handlerError(errorCode);
                    mIdentityCardZ.resCode = errorCode;
                }
            }
        } catch (Exception e) {
            SrLogger.errorLocated(TAG, "read id err", e);
            handlerError(-99);
            mIdentityCardZ.resCode = -99;
        } finally {
            // Cleared in finally so that a thrown error does not block every later read.
            isReadingID = false;
        }
    }

    /**
     * 验证密码
     */
    private int writeIMSItoUnicom(String imsi) {
        // Does the same as the one-argument writeIMSI; the card is left powered.
        int result = 0;
        try {
            if (mIsReaderConnected == false) {
                SrLogger.warnLocated(TAG, "未连接写卡器");
                result = Integer.parseInt(ICCardInfo.RES_CARD_NO_DERVICE);
            } else {
                if (cardPowerOn() == false) {
                    SrLogger.warnLocated(TAG, "上电失败");
                    result = Integer.parseInt(ICCardInfo.RES_CARD_FAILED); //上电失败
                } else {
                    CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                    result = cardReader.authenticate(imsi, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 验证密码的同时写号码
     *
     * @param imsi
     * @param macroNumer
     */
    private int writeIMSItoUnicom(String imsi, String macroNumer) {
        // writeSimCard uses this; a result of 1 lets it go on to write the SMS-centre number.
        int result = 0;
        try {
            if (mIsReaderConnected == false) {
                SrLogger.warnLocated(TAG, "未连接写卡器");
                result = Integer.parseInt(ICCardInfo.RES_CARD_NO_DERVICE);
            } else {
                if (cardPowerOn() == false) {
                    SrLogger.warnLocated(TAG, "上电失败");
                    result = Integer.parseInt(ICCardInfo.RES_CARD_FAILED); //上电失败
                } else {
                    CardReader cardReader = readerType == 1 ? new CardReader(mposReaderHelper) : new CardReader(this);
                    result = cardReader.authenticate(imsi, macroNumer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 蓝牙连接状态广播接收器
     */
    public class BluetoothStateBroadcastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Only broadcasts for a device whose name equals btName are handled, so other devices'
            // ACL events are ignored.
            if (device != null && device.getName() != null && device.getName().equals(btName)) {
                switch (action) {
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                        // Disconnection is reported as -1 and connection as 0, while
                        // unRegisterBlueCard reports -2.
                        bluetoothReaderStatusListener.readerStatusCallback(-1);
                        break;
                    case BluetoothDevice.ACTION_ACL_CONNECTED:
                        bluetoothReaderStatusListener.readerStatusCallback(0);
                        break;
                }
            }
        }
    }

    public void startScanQRCodeAndReadIDCard(int mode, QrScanListener listener) {
        // Builds command 0x62 with sub-command 0x62. Mode 0 sends 0x00 and any other mode sends
        // 0x01, and results arrive on the listener through sendWithChannel.
        Apdu idApdu = new Apdu().setCommand((byte) 0x62)
                .setFlag((byte) 0).setSubCommand((byte) 0x62);
        if (mode == 0) idApdu.setMode((byte) 0x00);
        else idApdu.setMode((byte) 0x01);
        mReaderDriver.sendWithChannel(idApdu, listener);
    }

    public void stopScanQRCodeAndReadIDCard() {
        // Sends the matching stop command 0x63 and ignores the response.
        Apdu idApdu = new Apdu().setCommand((byte) 0x63)
                .setFlag((byte) 0).setSubCommand((byte) 0x63);
        mReaderDriver.transmitRaw(idApdu);
    }
}
