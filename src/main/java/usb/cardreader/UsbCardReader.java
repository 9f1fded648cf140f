/*
 * USB transport for a card reader. openUsbDevice finds the device by vendor and product id, takes
 * interface 0 and its IN/OUT endpoints, claims it, and starts a ReadThread, plus an optional
 * detach receiver and maintenance thread. Command methods preset a result field, send a frame
 * through sendPacket, then call waitForResponse. ReadThread fills status, lastResult,
 * responseData, cardInfo, lastStatus or the packet fields before calling onFrameDone.
 * connectionState 2 gates every command. disconnect sets it back to 0 and tears down the thread
 * and connection. The static helpers let the package's thread classes reach BaseReader's protected
 * members.
 */
package usb.cardreader;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import app.reader.BaseReader;
import app.reader.ByteRingBuffer;
import app.reader.IdCardInfo;
import app.util.ErrorMessages;
import app.util.FileUtils;
import app.codec2.HexUtils;
import app.util.Logger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 * UsbCardReader：USB OTG 读卡器的传输层实现（连接 / 断开、收发命令、协议解析），通用的查卡读卡流程由 {@link BaseReader} 提供。
 */
public class UsbCardReader extends BaseReader {
    /**
     * Set by handleDmData on a 0x90 reply and copied out by readResponse, which nulls it before
     * each request.
     */
    public byte[] responseData;
    public byte[] cardInfo = null;//健康卡数据
    /**
     * Reassembly buffer for B-type packs; the first 7 bytes are skipped when an IdCardInfo is
     * built from it.
     */
    public byte[] packetBuffer;
    public int connectionState = 0;//连接状态：0断开,2已连接
    public int lastStatus;//补包请求的返回码
    /**
     * Result of DM exchanges: 0 on a 0x90 reply, otherwise the signed status byte; sendData
     * presets it to 2 and returns it.
     */
    public int lastResult;
    /**
     * Set by handleResponse or sendCommandByte; 2 means no reply was recorded.
     */
    public int status;
    /**
     * Lazily created by getInstance; connectToUrl hands this static instance, not this, to
     * BaseReader.connect.
     */
    public static UsbCardReader instance;

    /**
     * Static, so sendPacket on any instance writes through the thread of the most recently opened
     * device.
     */
    public static ReadThread readThread;

    public UsbDeviceConnection connection = null;
    public UsbDevice usbDevice = null;
    public UsbInterface usbInterface = null;
    public UsbManager usbManager;
    public boolean receiverRegistered = false;
    public BroadcastReceiver detachReceiver = new UsbDetachReceiver(this);
    public boolean receiverEnabled;  //是否开启设备拔出监听，参考：UsbDetachReceiver
    public boolean maintainEnabled;//是否开启维护线程，参考：MaintenanceThread

    public UsbEndpoint inEndpoint;
    public UsbEndpoint outEndpoint;

    // USB 设备的厂商编号与产品编号
    public int vendorId = 0x5000;
    public int productId = 0x0500;

    public String serverUrl;
    /**
     * True only while searchCard runs readIdCard; KeepAliveTask sends packets only while it is
     * set.
     */
    public boolean reading;
    /**
     * Count and index of the latest B or stop frame header; packCount 0 means no pack header has
     * arrived.
     */
    public int packCount;
    public int packIndex;
    /**
     * Pack indexes as they arrive, duplicates included; missedPacks is rebuilt by
     * checkPacketsComplete.
     */
    public ArrayList<Integer> receivedPacks;
    public ArrayList<Integer> missedPacks;
    public final byte[] cmdHeartbeat = {18, 0};
    public final byte[] cmdReadCard = {1, 0};
    /**
     * 3072 bytes holds 48 full 64-byte reads before a frame must be consumed.
     */
    public ByteRingBuffer ringBuffer = new ByteRingBuffer(3072);
    public byte[] headerBuffer = new byte[7];
    /**
     * Holds the first 5 header bytes, compared with the start and stop commands.
     */
    public byte[] cmdBuffer = new byte[5];
    public byte[] readBuffer = new byte[64];

    public static UsbCardReader getInstance() {
        if (instance == null) {
            instance = new UsbCardReader();
        }
        return instance;
    }

    // 供 ReadThread / MaintenanceThread 访问父类受保护成员
    public static boolean isReaderBusy(UsbCardReader reader) {
        return reader.isBusy;
    }

    public static byte[] getStartCmdA(UsbCardReader reader) {
        return reader.startCmdA;
    }

    public static byte[] getStartCmdB(UsbCardReader reader) {
        return reader.startCmdB;
    }

    public static byte[] getStopCmd(UsbCardReader reader) {
        return reader.stopCmd;
    }

    public static byte[] getRespHeader(UsbCardReader reader) {
        return reader.respHeader;
    }

    public static void notifyFrameDone(UsbCardReader reader) {
        reader.onFrameDone();
    }

    public static int writeCommandOf(UsbCardReader reader, byte[] header, byte[] data) {
        return reader.writeCommand(header, data);
    }

    @Override
    public String getDeviceName() {
        return deviceInfo != null ? deviceInfo.productName : "";
    }

    @Override
    public String getProductName() {
        return deviceInfo != null ? deviceInfo.productName : "";
    }

    @Override
    public String getSerialNumber() {
        return deviceInfo != null ? new String(deviceInfo.serialNumber) : "";
    }

    @Override
    public String getVersion() {
        return "android_5.8.9_202005290808";
    }

    /**
     * 检查设备是否已连接
     *
     * @return 0 已连接，217 未连接
     */
    @Override
    public int checkConnected() {
        if (connectionState != 2) {
            return 217;
        } else {
            return 0;
        }
    }


    /**
     * 打开并检测Usb设备
     *
     * @param context
     * @return 0 成功，217 无设备，218 无权限，219 未找到匹配设备，221 打开设备失败
     */
    public int openUsbDevice(Context context) {
        mContext = context;
        // Cleared so a device from an earlier call cannot be reused if none matches now.
        usbDevice = null;
        Logger.info("搜寻设备");
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap deviceList = usbManager.getDeviceList();

        // An empty device list returns 217 before the already-connected check.
        if (deviceList.size() <= 0) {
            return 217;
        }

        Logger.info("get device  list  = " + deviceList.size());

        // An existing connection is kept as is; nothing is reopened or restarted.
        if (connectionState == 2) {
            Logger.info("设备已连接，不用重新连接");
            return 0;
        }

        Iterator iterator = deviceList.values().iterator();
        for (; iterator.hasNext(); ) {
            // The loop breaks on the first id match; without one usbDevice is left as the last
            // device listed, which is why the ids are checked again below.
            usbDevice = (UsbDevice) iterator.next();
            if (usbDevice == null) {
                continue;
            }
            int vendorId = usbDevice.getVendorId();
            int pid = usbDevice.getProductId();
            Logger.info("get device  list  = " + vendorId + "，" + pid + ", " + usbDevice.getInterfaceCount());

            if (vendorId == this.vendorId && pid == this.productId) {
                break;
            }
        }

        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0,
                new Intent("com.android.example.USB_PERMISSION"), 0);
        if (usbDevice != null && (usbDevice.getVendorId() == this.vendorId && usbDevice.getProductId() == productId)) {
            int interfaceCount = usbDevice.getInterfaceCount();
            Logger.info("interfaceCount:" + interfaceCount);

            if (interfaceCount > 0) {
                try {
                    // Only interface 0 is used. Every non-IN endpoint is taken as OUT, so with
                    // several endpoints the last of each direction wins.
                    usbInterface = usbDevice.getInterface(0);
                    Logger.info("usbinterface[0].getEndpointCount() = " + usbInterface.getEndpointCount());
                    for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                        UsbEndpoint point = usbInterface.getEndpoint(i);
                        Logger.info("endpoint[0][" + i + "].getDirection() = " + point.getDirection() + ",point.getType =" + point.getType());
                        if (point.getDirection() == UsbConstants.USB_DIR_IN) {
                            inEndpoint = point;
                        } else {
                            outEndpoint = point;
                        }
                    }
                } catch (Exception e) {
                    // On failure usbInterface may remain null, which leads to the 221 return
                    // below.
                    Logger.error("getInterface " + e.getMessage());
                }
            }

            boolean permission = usbManager.hasPermission(usbDevice);
            if (!permission) {
                Logger.info("manager has not Permission,request2");
                // On Android the request is asynchronous, so the recheck below usually still fails
                // on the first call and 218 is returned; the caller must call again once
                // permission is granted.
                usbManager.requestPermission(usbDevice, mPermissionIntent);
            }

            permission = usbManager.hasPermission(usbDevice);
            if (permission) {
                connection = usbManager.openDevice(usbDevice);
                if (connection != null && usbInterface != null) {
                    // 声明独占此接口，成功后可与 USB 设备通信
                    boolean rc = connection.claimInterface(usbInterface, true);
                    if (rc) {
                        // Threads and the receiver start only on the change from disconnected to
                        // connected.
                        if (connectionState == 0) {
                            connectionState = 2;
                            readThread = new ReadThread(this);
                            readThread.start();
                            // receiverRegistered guards against registering twice; disconnect
                            // unregisters and clears it.
                            if (receiverEnabled && !receiverRegistered) {
                                receiverRegistered = true;
                                IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
                                context.registerReceiver(detachReceiver, filter);
                            }
                            if (maintainEnabled) {
                                Logger.info("需要开启维护线程");
                                // The thread is not kept; it ends on its own when disconnect
                                // clears the connection.
                                Thread thread = new MaintenanceThread(this);
                                thread.start();
                            }
                        }
                        return 0;
                    } else {
                        return 221;
                    }
                }
                return 221;
            } else {
                return 218;
            }
        }
        return 219;
    }


    /**
     * 连接并初始化
     *
     * @param context
     * @return
     */
    public int connectServer(Context context, String serverIp, int serverPort, String appKey, String appSecret, boolean useHttps) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        String protocol = useHttps ? "wss" : "ws";
        String url = protocol + "://" + serverIp + ":" + serverPort;
        return connectToUrl(context, url, appKey, appSecret);
    }

    public int connectToUrl(Context context, String serverUrl, String appKey, String appSecret) {
        // Null or empty URL returns 8 without touching the stored serverUrl.
        if (TextUtils.isEmpty(serverUrl)) {
            return 8;
        }
        this.serverUrl = serverUrl;
        return super.connect(instance, context, serverUrl, appKey, appSecret);
    }

    /**
     * 检查是否收齐所有分包，缺失的包序号记录到 missedPacks
     */
    public final boolean checkPacketsComplete() {
        // Recreated on every call, so a previous check's gaps never linger.
        missedPacks = new ArrayList<>();
        if (packCount == 0) {
            return false;
        }
        // Compares the number of entries, not distinct indexes. With packCount 5 and received [1,
        // 2, 4, 5], the loop below records missed pack 3.
        if (receivedPacks.size() == packCount) {
            Logger.info("checkPack success ");
            return true;
        }
        for (int i = 1; i <= packCount; i++) {
            if (!receivedPacks.contains(i)) {
                missedPacks.add(i);
                Logger.warn("checkPack missedPack " + i);
            }
        }
        return false;
    }


    /**
     * 断开与USB的连接
     */
    public synchronized boolean disconnect() {
        Logger.info("disconnectOtg");
        // Cleared first, so name and serial getters return empty strings from here on.
        deviceInfo = null;
        if (receiverRegistered) {
            receiverRegistered = false;
            // Uses mContext set by openUsbDevice; the receiver is unregistered even when the
            // reader is not connected.
            mContext.unregisterReceiver(detachReceiver);
        }
        if (connectionState == 2) {
            connectionState = 0;
            if (readThread != null) {
                // interrupt stops ReadThread's loop via isInterrupted. cancel releases the
                // interface, closes the connection and nulls it with the endpoints, which also
                // ends MaintenanceThread.
                readThread.interrupt();
                readThread.cancel();
                readThread = null;
            }
            return true;
        }
        return false;
    }

    public int getState() {
        return connectionState;
    }

    public UsbCardReader() {

    }

    public void setReceiverEnabled(boolean b) {
        this.receiverEnabled = b;
    }

    public void setMaintainThreadEnabled(boolean b) {
        this.maintainEnabled = b;
    }

    public void setServerInfo(String serverUrl, String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.serverUrl = serverUrl;
    }

    public void setUsbId(int vendorId, int productId) {
        this.vendorId = vendorId;
        this.productId = productId;
    }


    @Override
    public synchronized void sendPacket(byte[] buffer) {
        try {
            readThread.sendBytes(buffer);
        } catch (Exception e) {
            Logger.error("doInBackground " + e.getMessage());
        }
    }

    @Override
    public void onResult(IdCardInfo idCardInfo) {
        super.onResult(idCardInfo);
    }

    @Override
    public int getDeviceType() {
        return 31;
    }

    public void sendHeartbeat() {
        if (checkConnected() == 0) {
            byte[] buffer = buildFrame(cmdHeartbeat);
            // Byte 4 is the frame's type byte, the same position ReadThread reads as the response
            // type.
            buffer[4] = 'P';
            sendPacket(buffer);
            waitForResponse(5);
        }
    }

    public IdCardInfo readCard() {
        return readCardOnce();
    }

    public IdCardInfo readCardAndCheck() {
        // Runs up to three full read attempts (i = 0..2), each starting with cleared pack counters
        // and buffers.
        startSession(this);
        IdCardInfo ret = null;
        int reCheck = 2;
        for (int i = 0; i <= reCheck; i++) {
            packCount = 0;
            packIndex = 0;
            packetBuffer = null;
            receivedPacks = new ArrayList<>();
            missedPacks = null;
            ret = searchCard();
            // Codes 128 or 129 end the attempts without assembling packs.
            if (ret.retCode == 128 || ret.retCode == 129) {
                break;
            }
            if (checkPacketsComplete()) {
                // Drops the first 7 bytes of the reassembled data before decoding.
                ret = new IdCardInfo(Arrays.copyOfRange(packetBuffer, 7, packetBuffer.length));
                break;
            } else {
                if (ret.retCode == 1) {
                    // 不补包
                } else if (missedPacks.size() > 0) {
                    // More than 4 missing packs is treated as not worth patching; the next full
                    // attempt starts instead.
                    if (missedPacks.size() > 4) {
                        continue;
                    }

                    // Up to three rounds of re-requesting each missing pack. A round stops at the
                    // first non-zero status, and a stop-frame reply both stores the pack and sets
                    // lastStatus to 0.
                    for (int j = 0; j <= reCheck; j++) {
                        for (int k = 0; k < missedPacks.size(); k++) {
                            int lostRet = getLostPackets(missedPacks.get(k));
                            Logger.warn("lostPackets ret " + lostRet);
                            if (lostRet != 0) {
                                break;
                            }
                        }

                        if (checkPacketsComplete()) {
                            return new IdCardInfo(Arrays.copyOfRange(packetBuffer, 7, packetBuffer.length));

                        } else {
                            // If all rounds fail, the outer loop moves to its next attempt, and
                            // 220 is returned if none is left.
                            ret = new IdCardInfo(220);
                        }
                    }
                }
            }
        }

        return ret;
    }

    /**
     * OTG读身份证信息
     *
     * @return
     */
    public IdCardInfo readCardOnce() {
        // When connectCardReader succeeds, result holds whatever is left after its wait; it starts
        // as code 2.
        result = null;
        int ret = connectCardReader();
        if (ret != 0) {
            result = new IdCardInfo(ret);
        }
        deliverResult(result);
        return result;
    }

    /**
     * 不经服务端读卡，失败时最多重试三次
     */
    public IdCardInfo readCardWithRetry() {
        startSession(this);
        IdCardInfo ret = null;
        int i = 0;
        // At most three searches; only retCode 1 ends the loop early, and every other outcome is
        // written to the log file.
        while (i <= 2) {
            ret = searchCard();
            if (ret == null) {
                ret = new IdCardInfo(65);
            }
            if (ret.retCode == 1) {
                break;
            }
            i++;
            FileUtils.writeLog("readCertWithoutNet 第 " + i + "次 ret " + ret.retCode + ", 描述:" + ErrorMessages.getErrorMessage(ret.retCode));
            Logger.error("readCertWithoutNet 第 " + i + "次 ret " + ret.retCode);
        }
        return ret;
    }


    public final IdCardInfo searchCard() {
        result = null;
        int ret = checkConnected();
        if (ret != 0) {
            result = new IdCardInfo(ret);
        } else {
            // isBusy makes MaintenanceThread skip its writes while the card exchange runs; it is
            // cleared again at the end.
            isBusy = true;
            ret = searchIdCard();
            Logger.info("searchIDCardWithoutNet " + ret);
            // Search accepts 0, 128 or 2 and select accepts 0, 129 or 2; any other code skips the
            // later steps and becomes the result.
            if ((ret == 0) || (ret == 128) || (ret == 2)) {
                ret = selectIdCard();
                Logger.info("selectIDCardWithoutNet " + ret);
                if ((ret == 0) || (ret == 129) || (ret == 2)) {
                    // reading brackets readIdCard so KeepAliveTask sends only during the actual
                    // read.
                    reading = true;
                    ret = readIdCard();
                    reading = false;
                } else {
                    Logger.warn("selectIDCardWithoutNet " + ret + ", 描述:" + ErrorMessages.getErrorMessage(ret));
                }
            } else {
                Logger.warn("searchIDCardWithoutNet " + ret + ", 描述:" + ErrorMessages.getErrorMessage(ret));
            }
        }
        if (result == null) {
            // result is built from the last step's code unless something filled it during the
            // calls.
            result = new IdCardInfo(ret);
        }
        isBusy = false;
        return result;
    }


    /**
     * 检查设备与服务连接，成功后等待读卡结果
     *
     * @return
     */
    public final int connectCardReader() {
        if (connectionState != 2) {
            return 217;
        } else {
            Logger.info("连接设备成功");
        }

        int ret = checkServerState();
        // Code 7 from checkServerState triggers a reconnect with the URL and keys stored earlier.
        if (ret == 7) {
            ret = connectToUrl(mContext, serverUrl, appKey, appSecret);
        }
        if (ret == 0) {
            if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.deviceModel)) {
                loadDeviceInfo();
            }
            onConnected();
            // Code 2 is a placeholder until a result replaces it during the wait.
            result = new IdCardInfo(2);
            waitForResponse(15);
        }

        return ret;
    }


    public final void stopKeepAlive() {
        try {
            // Removes any pending runs of the keep-alive task; failures such as a missing handler
            // are only printed.
            getHandler().removeCallbacks(keepAliveTask);
            reading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Runnable keepAliveTask = new KeepAliveTask(this);

    @Override
    public void cleanup() {
        super.cleanup();

    }

    public byte[] readHealthCard() {
        if (checkConnected() == 0) {
            // Type byte 96 (0x60) makes ReadThread store the reply in cardInfo minus its last
            // byte; cardInfo is nulled first, so no reply returns null.
            byte[] command = buildTypedFrame(cmdReadCard, (byte) 96);
            cardInfo = null;
            sendPacket(command);
            waitForResponse(5);
        }
        return cardInfo;
    }


    /*
     * 发送启动指令
     * */
    public int sendInitCommand() {
        if (connectionState != 2) {
            return 217;
        }
        // Built by hand rather than with buildFrame, including a fixed check byte. 0 is returned
        // once the frame is handed to sendPacket; no reply is awaited.
        byte[] bytes = new byte[8];
        //报头
        bytes[0] = (byte) 0xa5;
        bytes[1] = (byte) 0xa5;
        bytes[2] = (byte) 0x0;
        bytes[3] = (byte) 0x5f;
        bytes[4] = (byte) 0x0;
        bytes[5] = (byte) 0x1;
        bytes[6] = (byte) 0x1;
        //校验
        bytes[7] = (byte) 0x2d;
        sendPacket(bytes);
        return 0;
    }


    @Override
    public boolean handleResponse(byte[] buffer, int bufferSize) {
        // Only replies starting with commandPrefix are taken here. 0x90 in byte 2 means success;
        // any other byte is stored signed, e.g. 0x91 becomes -111.
        if (Arrays.equals(Arrays.copyOf(buffer, 2), commandPrefix)) {
            if (buffer[2] == (byte) 0x90) {
                status = 0;
            } else {
                status = buffer[2];
            }
            return true;
        } else {
            return super.handleResponse(buffer, bufferSize);
        }
    }

    /*
     * 发送带指令码的命令，返回应答状态
     * */
    public int sendCommandByte(int commandCode) {
        status = checkConnected();
        if (status != 0) {
            return status;
        }

        // Preset to 2, so if no reply sets it before waitForResponse returns, 2 is returned.
        status = 2;
        // Three bytes leave room for a two-byte prefix plus the code; a longer prefix would throw
        // BufferOverflowException.
        ByteBuffer buffer = ByteBuffer.allocate(3);
        buffer.put(commandPrefix);
        buffer.put((byte) commandCode);
        byte[] command = buildFrame(buffer.array());
        sendPacket(command);

        waitForResponse(5);
        return status;
    }


    public void handleDmData(byte[] indata, int indatalength) {
        Logger.info(indatalength + " handleDataWithDM " + HexUtils.toHex(indata, 64));
        try {
            if (indata[2] == (byte) 0x90) {  //0x90 表示成功
                lastResult = 0;
                if (indatalength > 4) {
                    // Keeps bytes 3 up to the second to last, e.g. length 10 yields bytes 3..8 (6
                    // bytes). Replies of 4 bytes or fewer leave responseData untouched.
                    responseData = Arrays.copyOfRange(indata, 3, indatalength - 1);
                }
            } else {
                lastResult = indata[2];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public int readResponse(byte[] out, int index) {
        int ret = this.checkConnected();
        if (ret != 0) {
            return ret;
        } else {
            // Nulled so data from an earlier reply is never returned; type byte 64 (0x40) routes
            // the reply to handleDmData.
            this.responseData = null;
            ret = 2;
            ByteBuffer buffer = ByteBuffer.allocate(3);
            buffer.put(this.readPrefix);
            buffer.put((byte) index);
            byte[] frame = buildTypedFrame(buffer.array(), (byte) 64);
            this.sendPacket(frame);
            this.waitForResponse(5);
            if (this.responseData != null) {
                // out must hold responseData.length bytes, or arraycopy throws.
                System.arraycopy(this.responseData, 0, out, 0, this.responseData.length);
                return 0;
            } else {
                return ret;
            }
        }
    }

    public int sendData(byte[] data, int length) {
        int ret = this.checkConnected();
        if (ret != 0) {
            this.lastResult = ret;
        } else {
            // Preset to 2; a DM reply overwrites it with 0 or the status byte.
            this.lastResult = 2;
            ByteBuffer buffer = ByteBuffer.allocate(this.writePrefix.length + length);
            buffer.put(this.writePrefix);
            byte[] payload = Arrays.copyOf(data, length);
            buffer.put(payload);
            byte[] frame = buildTypedFrame(buffer.array(), (byte) 64);
            this.sendPacket(frame);
            this.waitForResponse(5);
        }
        return this.lastResult;
    }


    public final int getLostPackets(int packNumber) {
        if (this.checkConnected() != 0) {
            // When not connected, nothing is sent and the current lastStatus is returned
            // unchanged.
            return this.lastStatus;
        } else {
            this.lastStatus = 2;
            ByteBuffer buffer = ByteBuffer.allocate(3);
            buffer.put(this.lostPacketPrefix);
            buffer.put((byte) packNumber);
            byte[] frame = buildFrame(buffer.array());

            Logger.info("getLostPackets " + packNumber);
            this.sendPacket(frame);
            Logger.info("getLostPackets doInBackground ");

            // Waits with a shorter argument than other commands; the stop-frame reply sets
            // lastStatus to 0.
            this.waitForResponse(1);
            return this.lastStatus;
        }
    }
}
