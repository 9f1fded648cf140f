/*
 * Drives a Bluetooth ID-card reader over an RFCOMM socket as a process-wide singleton built on
 * BaseReader. connectDevice bonds the device, opens the socket, starts a BluetoothReader thread
 * and sets the static connState to 2. Each query then checks the connection, sends a built command
 * packet, blocks in waitResponse and returns whatever field the reply handlers filled. Replies
 * come back through handleCaResponse, handleDataWithUnicom and the static accessors at the end,
 * which store results on the owner and call wake. Card reads pick a path by device model and
 * firmware version: a server-relayed read, an offline search/select/read sequence, or the native
 * KTIDCard calls.
 */
package app.bluetooth;

import util.ByteUtils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.kaer.sdk.nativepackage.KTIDCard;

import app.reader.BaseReader;
import app.reader.DeviceInfo;
import app.reader.HealthCard;
import app.reader.IdCardInfo;
import app.util.ErrorMessages;
import app.util.FileUtils;
import app.util.HttpUtils;
import app.util.Logger;
import app.util.Signer;
import app.util.ValueUtils;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BtIdCardReader extends BaseReader implements SocketCallback {

    /**
     * Chooses "wss" over "ws" when setServer or connectServer builds the url; initServer sets it
     * for ports 443 and 7443.
     */
    public boolean secure;
    public String host;
    /**
     * Default port, used until setServer, initServer or connectServer stores another one.
     */
    public int port = 6888;
    /**
     * Server address that startConnect records. The read methods pass it back to startConnect when
     * checkServerState reports 7.
     */
    public String url;

    /**
     * Static, so BluetoothReader can read and change it through getConnState and setConnState
     * without an owner. The code uses 0 for not connected and 2 for connected.
     */
    public static int connState;
    public BluetoothSocket socket;
    public BluetoothDevice device;
    public BluetoothReader readThread;
    public ConnectionListener listener;
    public DeviceType cardModel;

    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
    /**
     * Timing text for measureLatency: the send time is appended there, and setLastCode appends the
     * wait until the reply.
     */
    public StringBuilder stringBuilder;
    public long lastTimeMillis;
    /**
     * Code stored by setLastCode. measureLatency presets it to 100, so 100 comes back when no
     * reply sets it.
     */
    public int lastCode;
    /**
     * Status byte of the last PIN reply. verifyPin resets it to -1 so it can tell "no reply" apart
     * from a real status.
     */
    public int cmdStatus;
    /**
     * Set through setAborted. A server read that times out while this is true returns 188 instead
     * of 2.
     */
    public boolean aborted;
    /**
     * handleCaResponse sets this and the four arrays below in one of two ways: the reply payload
     * when the status is -112, or a one-byte array holding the status otherwise.
     */
    public byte[] photoData;
    public byte[] statusData;
    public byte[] certData;
    public byte[] infoData;
    public byte[] extraData;
    /**
     * Status byte of the random-flag reply. readRandomFlag presets it to -1 before sending.
     */
    public int readStatus;
    /**
     * Status byte of the card-type reply. readCardTypeByte presets it to -1.
     */
    public int cardTypeByte;
    public HealthCard keyData;

    /**
     * Lazily created shared instance. startConnect hands it, not this, to BaseReader.connect.
     */
    public static BtIdCardReader instance;

    public BtIdCardReader() {
        // Resets the static state, so building any instance marks the link as down for every
        // holder.
        connState = 0;
    }

    /**
     * Creates the instance on first call and returns the same object after that.
     */
    public static BtIdCardReader getInstance() {
        if (instance == null) {
            instance = new BtIdCardReader();
        }
        return instance;
    }

    /**
     * Returns an empty string while no device is attached, for example after disconnect or a
     * finished readCardBt.
     */
    @Override
    public String getDeviceName() {
        if (device != null) {
            return device.getName();
        }
        return "";
    }

    /**
     * Returns 8 unless the PIN is exactly four digits, so "12a4" or "123" never reach the device.
     * After that it returns 186 or 187 from checkConnectionState, 2 when no reply status arrived,
     * 0 when the status is -112, and any other status byte as it is.
     */
    public int verifyPin(String pin) {
        if (TextUtils.isEmpty(pin) || pin.length() != 4 || !isNumeric(pin)) {
            return 8;
        }

        // For digits, getBytes gives one byte per character, so pinBytes has four bytes and the
        // command has six.
        byte[] pinBytes = pin.getBytes();

        int ret;
        cmdStatus = -1;
        ret = this.checkConnectionState();
        if (ret == 0) {
            int length = pinBytes.length + 2;
            byte[] cmdBytes = new byte[length];
            // The command layout is the 2-byte verifyPinCmd prefix followed by the PIN bytes;
            // handleCaResponse matches replies on that same prefix.
            System.arraycopy(verifyPinCmd, 0, cmdBytes, 0, 2);
            System.arraycopy(pinBytes, 0, cmdBytes, 2, pinBytes.length);
            sendBytes(buildPacket(cmdBytes));
            waitResponse(5);
            // Still -1 means handleCaResponse saw no PIN reply during the wait, which is reported
            // as 2.
            if (cmdStatus != -1) {
                int result = cmdStatus;
                if (result == -112) {
                    ret = 0;
                } else {
                    ret = result;
                }
            } else {
                ret = 2;
            }

        }
        return ret;
    }

    /**
     * Always calls the superclass handler first and only logs its result. It then routes the reply
     * by its first two bytes, which echo the command, and takes the status from byte 2.
     */
    @Override
    public boolean handleCaResponse(byte[] bytes, int len) {
        Logger.info("handleDataWithCA match " + super.handleCaResponse(bytes, len));
        // A reply shorter than three bytes has no status byte. It changes no field but is still
        // reported as handled.
        if (bytes == null || bytes.length < 3) {
            return true;
        }
        int status;
        byte[] cmdBytes = Arrays.copyOf(bytes, 2);
        if (Arrays.equals(verifyPinCmd, cmdBytes)) {
            // Java bytes are signed, so a device status of 0x90 arrives here as -112, the value
            // the code treats as success.
            status = bytes[2];
            cmdStatus = status;
        } else if (Arrays.equals(photoCmd, cmdBytes)) {
            status = bytes[2];
            if (status == -112) {
                // The payload array is always longer than one byte or empty, so callers can treat
                // a one-byte array as a status.
                photoData = copyPayload(bytes, len);
            } else {
                photoData = new byte[]{(byte) status};
            }
        } else if (Arrays.equals(statusCmd, cmdBytes)) {
            status = bytes[2];
            if (status == -112) {
                statusData = copyPayload(bytes, len);
            } else {
                statusData = new byte[]{(byte) status};
            }
        } else if (Arrays.equals(certCmd, cmdBytes)) {
            status = bytes[2];
            if (status == -112) {
                certData = copyPayload(bytes, len);
            } else {
                certData = new byte[]{(byte) status};
            }
        } else if (Arrays.equals(infoCmd, cmdBytes)) {
            status = bytes[2];
            if (status == -112) {
                infoData = copyPayload(bytes, len);
            } else {
                infoData = new byte[]{(byte) status};
            }
        } else if (Arrays.equals(extraCmd, cmdBytes)) {
            status = bytes[2];
            if (status == -112) {
                extraData = copyPayload(bytes, len);
            } else {
                extraData = new byte[]{(byte) status};
            }
        } else if (Arrays.equals(randomFlagCmd, cmdBytes)) {
            status = bytes[2];
            readStatus = status;
        } else if (Arrays.equals(cardTypeCmd, cmdBytes)) {
            status = bytes[2];
            cardTypeByte = status;
        } else if (Arrays.equals(keyDataCmd, cmdBytes)) {
            status = bytes[2];
            if (status == -112) {
                byte[] bytes2 = copyPayload(bytes, len);
                // HealthCard parses the payload; on a non-success status it is built from the bare
                // status byte instead.
                keyData = new HealthCard(bytes2);
            } else {
                keyData = new HealthCard(bytes[2]);
            }
        }
        return true;
    }

    /**
     * Takes the bytes after the 2-byte command and the status byte, stopping one byte short of len
     * and never past the array. Example: len 10 and a 12-byte array give min(6, 9) = 6, so bytes 3
     * to 8 are copied. A len under 4 gives an empty array.
     */
    private static byte[] copyPayload(byte[] bytes, int len) {
        int size = Math.min(len - 4, bytes.length - 3);
        if (size < 0) {
            size = 0;
        }
        return Arrays.copyOfRange(bytes, 3, 3 + size);
    }


    @Override
    public int getMaxPayloadSize() {
        return 32;
    }

    /**
     * Returns 2 when statusData is null after the wait, the device status for a one-byte reply,
     * and 0 when a payload came back. readCertData only sends its command on 0.
     */
    public final int readStatusByte() {
        int ret = checkConnectionState();
        if (ret == 0) {
            statusData = null;
            sendBytes(buildPacket(statusCmd));
            waitResponse(3);
        }
        if (statusData == null) {
            return 2;
        } else if (statusData.length == 1) {
            return statusData[0];
        } else {
            return 0;
        }
    }

    /**
     * Returns 8 for an empty address. Otherwise it records the address in url for later reconnects
     * and returns BaseReader.connect's code for the singleton.
     */
    public int startConnect(Context context, String byteGroup, String userKey, String secretKey) {

        if (TextUtils.isEmpty(byteGroup)) {
            return 8;
        }

        url = byteGroup;

        // 调用父类的 connect 方法
        return super.connect(instance, context, byteGroup, userKey, secretKey);
    }


    /**
     * Always clears deviceInfo, so it is reloaded on the next connect. Tears down only when
     * connected with a running reader thread: the listener hears false before the thread is
     * cancelled and the device cleared. Returns false otherwise.
     */
    public boolean disconnect() {
        Logger.info("BtReadClient disconnectBt");

        deviceInfo = null;
        if (connState == 2 && readThread != null) {
            connState = 0;
            if (listener != null) {
                listener.onConnectStateChanged(false);
            }
            readThread.cancel();
            readThread = null;
            device = null;
            return true;
        }
        return false;
    }

    public int getConnectionState() {
        return connState;
    }

    /**
     * Sends a fixed 8-byte frame as it is, without buildPacket. Returns 0 once it is queued and -1
     * when there is no connected socket. No reply is awaited.
     */
    public int sendHandshake() {

        byte[] cmd = new byte[8];
        cmd[0] = (byte) 0xA5;
        cmd[1] = (byte) 0xA5;
        cmd[2] = (byte) 0x00;
        cmd[3] = (byte) 0x5F;
        cmd[4] = (byte) 0x00;
        cmd[5] = (byte) 0x01;
        cmd[6] = (byte) 0x01;
        cmd[7] = (byte) 0x2D;

        if (socket != null && connState == 2) {
            sendBytes(cmd);
            return 0;
        }
        return -1;
    }

    /**
     * Returns 102 while a read is busy and 101 without a connected socket. Otherwise it returns
     * the code setLastCode stored, or the preset 100 if none arrived.
     */
    public int measureLatency() {
        if (busy) {
            return 102;
        }
        if (stringBuilder == null) {
            stringBuilder = new StringBuilder();
        } else {
            stringBuilder.setLength(0);
        }
        lastCode = 100;
        byte[] cmd = new byte[]{(byte) 0xA5, (byte) 0xA5, (byte) 0x7F, (byte) 0x10, (byte) 0x00, (byte) 0x0E, (byte) 0x32, (byte) 0x30, (byte) 0x31,
                (byte) 0x35, (byte) 0x31,
                (byte) 0x30, (byte) 0x32, (byte) 0x37, (byte) 0x30, (byte) 0x39, (byte) 0x34, (byte) 0x38, (byte) 0x30, (byte) 0x30, (byte) 0x66};
        // 确保 socket 已连接并处于连接状态
        if (socket != null && connState == 2) {
            // Marks the time just before the send, so the first entry in stringBuilder is the send
            // time in milliseconds.
            lastTimeMillis = System.currentTimeMillis();
            // 发送数据
            sendBytes(cmd);
            // 获取当前时间
            long nowTimeMillis = System.currentTimeMillis();
            // 记录发送耗时
            stringBuilder.append(nowTimeMillis - lastTimeMillis + "毫秒,");
            // Moves the mark to after the send, so the figure that setLastCode appends counts only
            // the wait for the reply.
            lastTimeMillis = nowTimeMillis;
            waitForReply();
            return lastCode;
        }
        return 101; // 返回未连接的响应
    }


    /**
     * Sends randomFlagCmd followed by the byte 2. Returns the reply status, or -1 when no reply
     * arrived during the wait.
     */
    public int readRandomFlag() {
        int ret = checkConnectionState();
        if (ret == 0) {
            readStatus = -1;
            byte[] cmdBytes = new byte[3];
            // Copies randomFlagCmd's full length into a 3-byte array, so it must be at most two
            // bytes long or arraycopy throws.
            System.arraycopy(randomFlagCmd, 0, cmdBytes, 0, randomFlagCmd.length);
            cmdBytes[2] = (byte) 2;
            sendBytes(buildPacket(cmdBytes));
            waitResponse(5);
        }
        return readStatus;
    }


    /**
     * Checks state before the socket: a link marked down gives 186 even when a socket is still
     * held, a connected state with no socket gives 187, and 0 means ready.
     */
    public @Override
    int checkConnectionState() {
        if (connState != 2) {
            return 186;
        }
        if (socket == null) {
            return 187;
        }
        return 0;
    }

    /**
     * Parses the model from the device name before anything else, so readCard can pick its path
     * even if the connection fails. Returns false for a null or unbonded device, or when the
     * socket fails. Returns true once connected, or when a link is already up.
     */
    public boolean connectDevice(BluetoothDevice dev) {
        if (dev == null) {
            Logger.warn("BluetoothDevice is null");
            return false;
        }
        cardModel = DeviceTypes.parseType(dev.getName());
        if (dev.getBondState() != BluetoothDevice.BOND_BONDED) {
            Method createBondMethod;
            try {
                Logger.infoAtLevel("设备未绑定", 100);
                // createBond is called by reflection. Any failure returns false, and the bond
                // state is checked again straight after the call.
                createBondMethod = BluetoothDevice.class.getMethod("createBond");
                Method method = createBondMethod;
                method.invoke(dev);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("createBond " + e.getMessage());
                return false;
            }
        }
        if (dev.getBondState() != BluetoothDevice.BOND_BONDED) {
            return false;
        }
        // A live link to a different address is dropped first, so the connState check below can
        // open the new one.
        if (connState == 2 && device != null && !device.getAddress().equals(dev.getAddress())) {
            disconnect();
        }
        if (connState == 0) {
            device = dev;

            // Build.VERSION.SDK is the API level as a string. Level 10 or below gets a secure
            // socket and later levels an insecure one, both on the standard Serial Port Profile
            // UUID.
            int osVersion = Integer.valueOf(Build.VERSION.SDK);
            try {
                BluetoothSocket tmp;
                if (osVersion <= 10) {
                    Logger.info("osVersion<=10  " + osVersion);
                    tmp = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
                } else {
                    Logger.info("osVersion>10 " + osVersion);
                    tmp = device.createInsecureRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
                }
                socket = tmp;
                socket.connect();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.infoAtLevel("exception " + e.getMessage(), 100);
                // A failed connect leaves socket null and connState unchanged, so the next attempt
                // starts from scratch.
                socket = null;
                Logger.errorAtLevel("bt socket 连接失败!", 100);
                return false;
            }
            // The state becomes 2 only after connect succeeds. Any old reader thread is cancelled
            // before a new one reads this socket.
            connState = 2;
            if (readThread != null) {
                readThread.cancel();
                readThread = null;
            }
            readThread = new BluetoothReader(this, socket);
            readThread.start();

            try {
                // Pauses 200 ms after the reader thread starts and before loadDeviceInfo sends its
                // first query; an interrupt only cuts the pause short.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (deviceInfo == null) {
                loadDeviceInfo();
            }
            if (listener != null) {
                listener.onConnectStateChanged(true);
            }
            return true;
        }
        Logger.info("蓝牙已连接，不需要再次操作");
        return true;
    }

    public int connectServer(Context context, String host, int port, String username, String password, boolean _secure) {
        this.host = host;
        this.port = port;
        this.userName = username;
        this.password = password;
        secure = _secure;

        String byteGroup = (secure ? "wss" : "ws") + "://" + host + ":" + port;

        return this.startConnect(context, byteGroup, this.userName, this.password);
    }


    /**
     * Returns false for an empty address or a missing or disabled adapter. getRemoteDevice throws
     * IllegalArgumentException for a malformed address.
     */
    public boolean connectByMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            Logger.warn("mac is null");
            return false;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            Logger.info("adapter ＝ null ");
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac);

        return connectDevice(device);
    }


    /**
     * Synchronized so frames from different callers are written to the reader thread one at a
     * time. Data is dropped when no thread exists.
     */
    @Override
    public synchronized void sendBytes(byte[] data) {
        if (readThread != null) {
            readThread.write(data);
        }
    }

    /**
     * KT8003 readers always use the server read. Other readers use the offline read when the
     * firmware version after the first "V" is above 1.48, and the older read otherwise.
     */
    public IdCardInfo readCard() {
        if (cardModel == DeviceType.KT8003) {
            Logger.info("readCard KT8003");
            return readCardNet();
        }

        // deviceInfo is assumed to be filled in by loadDeviceInfo. If it is still null, the older
        // read (type 1) is used.
        if (deviceInfo == null) {
            // Loads deviceInfo when it is missing so the version check below can run.
            loadDeviceInfo();
        }

        if (deviceInfo != null && deviceInfo.softwareVersion.contains("V")) {
            String version = deviceInfo.softwareVersion;
            String substring = version.substring(version.indexOf("V") + 1);
            if (substring.contains(".")) {
                String[] versionArray = substring.split("\\.");
                int versionCode = 0;
                if (versionArray.length > 1) {
                    // Major times 100 plus minor: "V1.49" gives 149, which selects type 0, while
                    // "V1.48" gives 148, which selects type 1. A version without a minor part
                    // gives 0, and a non-numeric part makes parseInt throw NumberFormatException.
                    versionCode = Integer.parseInt(versionArray[0]) * 100 + Integer.parseInt(versionArray[1]);
                }
                Logger.info("readCert KT8000 " + versionCode);

                if (versionCode > 148) {
                    return readCardByType(0);
                } else {
                    return readCardByType(1);
                }
            }
        }

        return readCardByType(1);
    }

    /**
     * Every branch leaves its result in readResult, which is returned. Type 0 selects the offline
     * sequence for KT8000. Models other than KT8000 and KT8003 get 163.
     */
    public IdCardInfo readCardByType(int type) {
        if (cardModel == DeviceType.KT8003) {
            Logger.info("readCard KT8003");
            readCardNet();
        } else if (cardModel == DeviceType.KT8000) {
            Logger.info("readCard KT8000");
            if (type == 0) {
                readCardOffline();
            } else {
                readCardKt8000();
            }
        } else {
            readResult = new IdCardInfo(163);
        }
        return readResult;
    }

    public IdCardInfo readCardDefault() {
        return readCard();
    }

    /**
     * Returns 8 for an empty address or a missing or disabled adapter. Otherwise it reads through
     * readCardBt without a socket connection.
     */
    public IdCardInfo readCardByMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            Logger.error("mac is null");
            return new IdCardInfo(8);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            Logger.error("adapter ＝ null ");
            return new IdCardInfo(8);
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac);

        return readCardBt(device);
    }

    /**
     * Reconnects to the server when it reports 7, then needs the Bluetooth link. A check that
     * fails leaves readResult null, so its code becomes the result. finishRead always gets the
     * final result.
     */
    public IdCardInfo readCardNet() {
        int ret = 0;
        lastData = null;

        readResult = null;
        //连接服务器
        ret = this.checkServerState();
        if (ret == 7) {
            ret = startConnect(context, url, userName, password);
        }

        if (ret == 0) {
            ret = this.checkConnectionState();

            if (ret == 0) {
                if (null == this.deviceInfo) {
                    loadDeviceInfo();
                }

                aborted = false;
                requestRead();
                // Preset to 2 so a result that the handlers do not replace during the wait shows
                // as a timeout.
                readResult = new IdCardInfo(2);
                //设置请求超时时间
                waitResponse(15);
                if (readResult.retCode == 2) {
                    if (connState == 2) {
                        // On timeout, the reader thread is told only while the link is still up;
                        // readThread is null after a disconnect.
                        readThread.onReadTimeout();
                    }
                    if (aborted) {
                        readResult = new IdCardInfo(188);
                    }
                }
            }
        }

        if (null == readResult) {
            readResult = new IdCardInfo(ret);
        }

        finishRead(readResult);

        return readResult;
    }

    /**
     * Returns 8 for a null device and 163 for models other than KT8000 and KT8003. KT8000 reads
     * through the native KTIDCard calls instead of the socket, so the socket link is dropped
     * first. Every exit after openIDCard succeeds calls closeIDCard.
     */
    public IdCardInfo readCardBt(BluetoothDevice device) {
        if (device == null) {
            Logger.warn("BluetoothDevice is null");
            return new IdCardInfo(8);
        }
        readResult = null;
        cardModel = DeviceTypes.parseType(device.getName());
        if (cardModel == DeviceType.KT8003) {
            return readCardNet();
        }
        if (cardModel == DeviceType.KT8000) {
            byte[] manufactoryBuffer = new byte[64];
            int ret = 0;
            disconnect();
            //打开服务
            if ((ret = KTIDCard.openIDCard(2, device.getAddress(), "")) != 0) {
                return new IdCardInfo(ret);
            }

            KTIDCard.getIDCardVersion(manufactoryBuffer);
            // The version text ends at the first zero byte. If all 64 bytes are non-zero,
            // deviceInfo is not replaced.
            for (int i = 0; i < 64; i++) {
                if (manufactoryBuffer[i] == 0) {
                    deviceInfo = new DeviceInfo((byte) 0x01);
                    parseVersion(Arrays.copyOf(manufactoryBuffer, i));
                    break;
                }
            }
            //连接服务器
            this.device = device;

            ret =  checkServerState();
            if (ret == 7) {
                ret = this.startConnect(context, url, userName, password);
            }

            if (ret != 0) {
                KTIDCard.closeIDCard();
                return new IdCardInfo(ret);
            }

            // The native read needs the random key that BaseReader holds; without it the result is
            // 181.
            if (TextUtils.isEmpty(randomKey)) {
                KTIDCard.closeIDCard();
                return new IdCardInfo(181);
            }

            KTIDCard.setRandomKey(randomKey);

            byte[] bitmap = new byte[256];
            byte[] idData = new byte[1024];
            byte[] randomData = new byte[16];

            ret = KTIDCard.getIdCardInfo(bitmap, idData, randomData);

            KTIDCard.closeIDCard();

            if (ret != 0) {
                return new IdCardInfo(ret);
            }

            // Builds one buffer: a 9-byte header, the 256-byte bitmap, then the 1024-byte ID data,
            // for 1289 bytes. The last of the 1290 bytes stays zero.
            byte[] basePacket = new byte[]{0x00, 0x00, (byte) 0x90, 0x01, 0x00, 0x04, 0x00, 0x00, 0x00};
            int basePacketLen = basePacket.length;
            byte[] resultData = new byte[1290];
            System.arraycopy(basePacket, 0, resultData, 0, basePacketLen);
            System.arraycopy(bitmap, 0, resultData, basePacketLen, 256);
            System.arraycopy(idData, 0, resultData, basePacketLen + 256, 1024);

            readResult = new IdCardInfo(resultData);

            // Sends randomData and bitmap to reportResult as Base64 text, along with the parsed
            // result.
            String photoData = Base64.encodeToString(randomData, Base64.DEFAULT);
            String personInfo = Base64.encodeToString(bitmap, Base64.DEFAULT);
            reportResult(readResult, photoData, personInfo);

            this.device = null;
            return readResult;
        }
        return new IdCardInfo(163);
    }

    /**
     * Sends the command with bytes 10 and 4, which handleDataWithUnicom recognises in the reply
     * body. Returns 2 when no result arrives, or the connection code when not connected.
     */
    public IdCardInfo readCardKt8000() {
        int ret;
        readResult = null;
        ret = checkConnectionState();
        if (ret == 0) {
            ret = 2;
            byte[] cmdBytes = ByteUtils.buildCommand((byte) 10, (byte) 4, null);
            // The reply to this command has an 11-byte header. The reader thread's header length
            // is set to 11 for the wait and put back to 7 afterwards, whatever the outcome.
            BluetoothReader.setHeaderLength(readThread, 11);
            sendBytes(cmdBytes);
            waitResponse(5);
            BluetoothReader.setHeaderLength(readThread, 7);
        }

        if (readResult == null) {
            readResult = new IdCardInfo(ret);
        }

        return readResult;
    }

    /**
     * Runs search, select and readCardData in order, stopping at the first non-zero code, which
     * becomes the result unless readCardData set readResult. busy is set for the duration and
     * cleared at the end.
     */
    public IdCardInfo readCardOffline() {
        int ret = 0;
        lastData = null;
        readResult = null;
        ret = checkConnectionState();
        if (ret != 0) {
            readResult = new IdCardInfo(ret);
        } else {
            busy = true;
            ret = searchCard();
            Logger.info("searchIDCardWithoutNet " + ret);
            if (ret == 2) {//超时则重试一次
                Logger.warn("searchIDCardWithoutNet Timeout ");
                FileUtils.appendLog("searchIDCardWithoutNet first Timeout " + ret + ", 描述:" + ErrorMessages.getErrorMessage(ret));
                // The link is checked again before the single retry; if it has dropped, that code
                // replaces the timeout.
                ret = this.checkConnectionState();
                if (ret == 0) {
                    ret = searchCard();
                    if (ret != 0) {
                        Logger.error("searchIDCardWithoutNet " + ret);
                        FileUtils.appendLog("searchIDCardWithoutNet second ret " + ret + ", 描述:" + ErrorMessages.getErrorMessage(ret));
                    }
                }
            }
            if (ret == 0) {
                ret = selectCard();
                Logger.info("selectIDCardWithoutNet " + ret);
                if (ret == 0) {
                    ret = this.readCardData();
                } else {
                    Logger.warn("selectIDCardWithoutNet " + ret);
                    FileUtils.appendLog("selectIDCardWithoutNet ret " + ret + ",    描述:" + ErrorMessages.getErrorMessage(ret));
                }
            }
        }

        if (readResult == null) {
            readResult = new IdCardInfo(ret);
        }
        busy = false;
        return readResult;
    }


    /**
     * Same flow as readCardNet but with syncRead set and a wait of 10 instead of 15. busy and
     * syncRead are cleared after finishRead.
     */
    public IdCardInfo readCardAndSync() {
        int ret = 0;
        readResult = null;
        //连接服务器
        ret = this.checkServerState();
        if (ret == 7) {
            ret = this.startConnect(context, url, userName, password);
        }

        if (ret == 0) {
            ret = this.checkConnectionState();

            if (ret == 0) {
                if (null == deviceInfo) {
                    loadDeviceInfo();
                }

                aborted = false;
                syncRead = true;
                requestRead();
                readResult = new IdCardInfo(2);
                //设置请求超时时间
                waitResponse(10);
                if (readResult.retCode == 2) {
                    if (connState == 2) {
                        readThread.onReadTimeout();
                    }
                    if (aborted) {
                        readResult = new IdCardInfo(188);
                    }
                }
            }
        }

        if (null == readResult) {
            readResult = new IdCardInfo(ret);
        }

        finishRead(readResult);
        busy = false;
        syncRead = false;
        return readResult;
    }

    public HealthCard readKeyData() {
        if (checkConnectionState() == 0) {
            // Preset to HealthCard(2) so a missing reply reads as 2.
            keyData = new HealthCard(2);
            sendBytes(buildPacket(keyDataCmd));
            waitResponse(5);
        }
        return keyData;
    }

    public byte[] readExtraData() {
        if (checkConnectionState() == 0) {
            // Reset before sending so null means no reply arrived during the wait; readInfoData,
            // readPhotoData and readCertData do the same.
            extraData = null;
            sendBytes(buildPacket(extraCmd));
            waitResponse(3);
        }
        return extraData;
    }

    public byte[] readInfoData() {
        if (checkConnectionState() == 0) {
            infoData = null;
            sendBytes(buildPacket(infoCmd));
            waitResponse(3);
        }
        return infoData;
    }


    public byte[] readCertData() {
        if (checkConnectionState() == 0) {
            certData = null;
            // The certificate is requested only when the status query returns 0; otherwise
            // certData stays null.
            if (readStatusByte() == 0) {
                sendBytes(buildPacket(certCmd));
                waitResponse(3);
            }
        }
        return certData;
    }

    public byte[] readPhotoData() {
        int nRet = checkConnectionState();
        if (nRet == 0) {
            photoData = null;
            sendBytes(buildPacket(photoCmd));
            waitResponse(5);
        }
        return photoData;
    }


    public int readCardTypeByte() {
        int ret = checkConnectionState();
        if (ret == 0) {
            // Preset so -1 means no reply arrived.
            cardTypeByte = -1;
            sendBytes(buildPacket(cardTypeCmd));
            waitResponse(5);
        }
        return cardTypeByte;
    }


    /**
     * Matches digits only, and also the empty string; verifyPin rejects empty input before calling
     * this.
     */
    public boolean isNumeric(String str) {
        String regEx = "[0-9]*";
        Pattern pattern = Pattern.compile(regEx);
        Matcher match = pattern.matcher(str);
        return match.matches();
    }

    /**
     * 设置上下文
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void initServer(String host, int port, String name, String password) {
        boolean _secure = port == 7443 || port == 443;
        setServer(host, port, name, password, _secure);
    }

    public void setServer(String host, int port, String name, String password, boolean _secure) {
        this.host = host;
        this.port = port;
        this.userName = name;
        this.password = password;
        secure = _secure;

        // Only records the address. The connection is opened later by startConnect, when a read
        // finds the server state is 7.
        this.url = (secure ? "wss" : "ws") + "://" + host + ":" + port;
    }

    public void setAuth(String url, String name, String password) {
        this.userName = name;
        this.password = password;

        // Uses the given address as it is; host, port and secure are left unchanged.
        this.url = url;
    }

    public void setBluetoothListener(ConnectionListener listener) {
        this.listener = listener;
    }

    // 实现 SocketCallback 的接口方法
    @Override
    public void onSocketReady(BluetoothSocket bluetoothSocket) {
        // A null socket marks the link down and tells the listener. Otherwise the socket is
        // adopted, any old reader thread is replaced, and the listener hears true; device is not
        // changed.
        if (bluetoothSocket == null) {
            connState = 0;
            if (listener != null) {
                listener.onConnectStateChanged(false);
            }
        } else {
            connState = 2;
            socket = bluetoothSocket;
            if (readThread != null) {
                readThread.cancel();
                readThread = null;
            }
            readThread = new BluetoothReader(this, socket);
            readThread.start();

            if (listener != null) {
                listener.onConnectStateChanged(true);
            }
        }
    }

    /**
     * Strips the colons, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". Returns an empty string
     * without a device.
     */
    @Override
    public String getAddressNoColon() {
        if (device != null) {
            return device.getAddress().replaceAll(":", "");
        }
        return "";
    }


    public final void handleDataWithUnicom(byte[] header, byte[] body, int length) {
        // The checksum covers header and body together, so both are joined first.
        byte[] packet = new byte[header.length + body.length];
        System.arraycopy(header, 0, packet, 0, header.length);
        System.arraycopy(body, 0, packet, header.length, body.length);
        boolean checksumOk = ByteUtils.verifyChecksum(packet);
        Logger.info("handleDataWithUnicom is_checksum_ok " + checksumOk);
        if (!checksumOk) {
            // Bodies of 13 bytes or fewer are too short to hold the status byte at index 13, so
            // they give 65.
            readResult = new IdCardInfo(16);
        } else if (body.length <= 13) {
            readResult = new IdCardInfo(65);
        } else {
            // For the card-read reply (body bytes 1 and 2 equal 10 and 4) with byte 3 zero, a
            // status of -112 builds the card from byte 11 on, and any other status becomes the
            // code. A non-zero byte 3 gives 65. Other replies give the status at byte 13.
            readResult = Arrays.equals(Arrays.copyOfRange(body, 1, 3), new byte[]{10, 4}) ? (body[3] == 0 ? (body[13] == -112 ? new IdCardInfo(Arrays.copyOfRange(body, 11, body.length)) : new IdCardInfo(body[13])) : new IdCardInfo(65)) : (body.length > 13 ? new IdCardInfo(body[13]) : new IdCardInfo(65));
        }
    }

    @Override
    public String getSessionId() {
        // Empty until deviceInfo has been loaded.
        return deviceInfo != null ? deviceInfo.productName : "";
    }

    @Override
    public String getSdkVersion() {
        return "android_5.8.9_202005290808";
    }

    public IdCardInfo readCardWithConfig(String config) {
        // 解析配置信息
        String appId = null;
        // Malformed JSON is only printed and leaves these null, so it returns 8 like a missing
        // key.
        String baseUrl = null;
        String restfulPath = null;
        try {
            JSONObject jsonObject = new JSONObject(config);
            appId = ValueUtils.getStringOrNull(jsonObject, "appId");
            baseUrl = ValueUtils.getStringOrNull(jsonObject, "baseUrl");
            restfulPath = ValueUtils.getStringOrNull(jsonObject, "restPath");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(restfulPath)) {
            return new IdCardInfo(8);
        }
        // The two parts are joined with no separator, so any slash between them must be in one of
        // the values.
        String url = baseUrl + restfulPath;
        // 构建请求参数
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("secretKey", appId);

        // 发送请求
        String result = HttpUtils.httpPost(url, params);
        // An empty response, or one without a secretKey field, gives 51 and no card is read.
        if (TextUtils.isEmpty(result)) {
            return new IdCardInfo(51);
        }
        String secretKey = null;
        // 解析结果
        try {
            JSONObject jsonObject = new JSONObject(result);
            secretKey = ValueUtils.getStringOrNull(jsonObject, "secretKey");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(secretKey)) {
            return new IdCardInfo(51);
        }
        Logger.info("result received");


        IdCardInfo _retInfo = readCard();

        // Only a result with code 1 gets the MD5 of gender code, birth day, certificate number,
        // effective date and secretKey, joined in that order.
        if (_retInfo.retCode == 1) {
            String extraTextD = _retInfo.genderCode2 + _retInfo.bornDay + _retInfo.certNumber + _retInfo.effDate + secretKey;
            String md5 = Signer.md5(extraTextD);
            _retInfo.extraTextD = md5;
        }

        return _retInfo;

    }


    // Accessors the reader thread uses on its owner.

    public static byte[] getCmdBuffer(BtIdCardReader owner) {
        // Static accessors for BluetoothReader. Each pair of getters returns the same header
        // array, not a copy.
        return owner.relayHeader;
    }

    public static byte[] getA0Copy(BtIdCardReader owner) {
        return owner.relayHeader;
    }

    public static byte[] getZBuffer(BtIdCardReader owner) {
        return owner.samHeader;
    }

    public static byte[] getZCopy(BtIdCardReader owner) {
        return owner.samHeader;
    }

    public static byte[] getE0Buffer(BtIdCardReader owner) {
        return owner.cardHeader;
    }

    public static byte[] getE0Data(BtIdCardReader owner) {
        return owner.cardHeader;
    }

    public static void setAborted(BtIdCardReader owner, boolean aborted) {
        // Read by the server reads after their wait to turn a timeout into 188.
        owner.aborted = aborted;
    }

    public static void setLastCode(BtIdCardReader owner, byte code) {
        // Stores the code that measureLatency returns. When the timing buffer exists, it also
        // appends the milliseconds since the send.
        owner.lastCode = code;
        if (owner.stringBuilder != null) {
            owner.stringBuilder.append(System.currentTimeMillis() - owner.lastTimeMillis).append("毫秒");
        }
    }

    /** A frame with an unknown header: kept as the last data (null), waking the waiting command. */
    public static void dispatchFrame(BtIdCardReader owner, byte[] frame, byte[] body) {
        // Stores the body before waking, so the woken caller sees it.
        owner.lastData = body;
        owner.wake();
    }

    /** A frame the device relays during a cloud read: checked and passed on to the cloud as hex. */
    public static void sendCheckedFrame(BtIdCardReader owner, byte[] frame, byte[] body) {
        // Joins frame and body into one array; the checksum is taken from index 5 up to the last
        // byte and compared with the last byte.
        byte[] whole = Arrays.copyOf(frame, frame.length + body.length);
        System.arraycopy(body, 0, whole, frame.length, body.length);
        if (checksum(whole, 5, whole.length - 1) != whole[whole.length - 1]) {
            // A checksum mismatch reports 16 and sends nothing to the server.
            owner.notifyResult(16, null);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", "trans");
            json.put("sessionToken", owner.sessionToken);
            json.put("data", app.codec2.HexUtils.toHex(whole));
        } catch (JSONException e) {
            // A JSON failure is only printed, and the possibly incomplete message is still sent.
            e.printStackTrace();
        }
        sendCommand(owner, json.toString());
    }

    /** The KT8000 card frame: body is the card data after the header. */
    public static void handleFrame(BtIdCardReader owner, byte[] frame, byte[] body, int len) {
        // Cuts the body to len bytes before checking it, so bytes beyond len are ignored.
        owner.handleDataWithUnicom(frame, Arrays.copyOf(body, len), len);
    }

    public static void releaseState(BtIdCardReader owner) {
        // This and the two methods below only wake the waiting command.
        owner.wake();
    }

    public static void releaseStateAlt(BtIdCardReader owner) {
        owner.wake();
    }

    public static void releaseLink(BtIdCardReader owner) {
        owner.wake();
    }

    public static ConnectionListener getListener(BtIdCardReader owner) {
        return owner.listener;
    }

    public static BluetoothReader getReadThreadOf(BtIdCardReader owner) {
        return owner.readThread;
    }

    public static int getConnState() {
        return connState;
    }

    public static void setConnState(int state) {
        connState = state;
    }

    public static void setResult(BtIdCardReader owner, IdCardInfo result) {
        // The result is stored before wake so the woken waiter reads the new value.
        owner.readResult = result;
        owner.wake();
    }

    public static void setReadThread(BtIdCardReader owner, BluetoothReader thread) {
        owner.readThread = thread;
    }

    public static void setDevice(BtIdCardReader owner, BluetoothDevice device) {
        owner.device = device;
    }
}
