/*
 * Drives a Bluetooth card reader: it opens a classic or BLE link, sends single-byte command
 * packets for card power, APDU transfer, battery, name, firmware and serial queries, and runs an
 * identity-card read that relays packets between the card and remote servers. openReader has to
 * succeed first, since it picks the reader implementation and sets closed, lastAddress and
 * protocolType, which later calls read. readIdCard runs driverReaderId on a worker thread with a
 * timeout. driverReaderId sends the 0x90 command, authenticates, then walks a server list, and
 * each attempt runs a TransactionThread through transactWithServer until parseIdCard hands the
 * card to the listener. The worker threads and the caller share lastResponse, openIdData, closed
 * and cardInfo as plain unsynchronized fields.
 */
package app.auth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.manager.ReaderManager;
import com.renletro.reader.IDecodeIDServerListener;

import idcard.reader.CardInfoCodec;
import idcard.reader.CardInfoListener;
import idcard.reader.HexUtil2;
import idcard.reader.IdCardParser;

import qrcode.QrScanListener;
import slot.CardSlotType;
import reader.bluetooth.BluetoothReader;
import reader.bluetooth.ReaderService;
import apdu.Apdu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class BtReaderDriver {

    /**
     * protocolType takes the Bluetooth device type that openReader reports; getFirmwareVersion
     * decodes the reply differently when it is 2, which is BluetoothDevice.DEVICE_TYPE_LE.
     */
    public int maxAttempts = 3 , protocolType = 1;
    /**
     * slotType 0 sends power and APDU calls through the plain card commands; any value above 0
     * routes them to the slot commands (0xF1, 0xF2, 0xF3) with this byte as the slot.
     */
    public byte slotType = 0;
    public ReaderManager sdk;
    public Context context;
    /**
     * openIdData holds a copy of the raw 0x90 reply from driverReaderId; TransactionThread sends
     * it as the first payload to the server.
     */
    public byte[] openIdData;
    public ReaderService cardReader = null;
    public Thread readWorker;
    /**
     * lock is the monitor shared by transactWithServer, which waits on it, and TransactionThread,
     * which notifies it when it ends.
     */
    public Object lock = new Object();
    public String cardInfo = "", lastAddress = "";
    public byte[] keyBytes;
    /**
     * closed starts true and becomes false only when openReader connects; the retry loop and
     * TransactionThread stop with -10101 once it is true.
     */
    public boolean closed = true;
    public String lastInfo = "";
    public int lastResult = -7;
    public int maxConsecutiveFailures = 2;  //重试次数 超过此数尝试换下服务器
    public IdInfoListener idListener = null;
    public StateListener stateListener = null;
    public IDecodeIDServerListener serverListener;
    public RetryPolicy retryListener = null ;
    /**
     * lastResponse is reused across calls: driverReaderId stores the open reply in it, and
     * TransactionThread overwrites it with each server and card reply.
     */
    public Apdu lastResponse;
    public ReaderRequest readerSettings;
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * readerSettings must be assigned before initSdk runs, because initSdk passes it to
     * ReaderManager.setConfig; keyBytes is then decoded from the category hex string.
     */
    public BtReaderDriver(Context context, IdInfoListener idListener, StateListener stateListener, RetryPolicy retryListener,ReaderRequest readerRequest) {
        this.idListener = idListener;
        this.stateListener = stateListener;
        this.retryListener = retryListener;
        this.readerSettings = readerRequest;
        this.context = context;
        initSdk();
        this.keyBytes = HexUtil2.hexStringToBytes(readerRequest.getCategory());
    }



    /**
     * Calls close only on an existing reader that is still open, but marks the driver closed in
     * every case, so a failed close still counts as closed; exceptions are logged, not thrown.
     */
    public void closeReader() {
        try {
            if (cardReader != null && !closed) {
                cardReader.close();
            }
            closed = true;
        }catch (Exception e){
            SrLogger.errorWithThrowable("BTReaderDriver","closeReader err",e);
        }
    }

    /**此代码必须子线程运行 耗时操作
     * @return 0 为成功 其他为错误码
     */
    public final int driverReaderId(){
        // Each read gets a fresh guid as its description, a retry count of 1, an empty card number
        // and the device serial before any server sees the settings.
        GuidManager.getInstance().generateGuid();
        String guid = GuidManager.getInstance().getGuid();
        readerSettings.setDescription(guid);
        readerSettings.setRetryCount(1);
        readerSettings.setCardNumber("");
        readerSettings.setDeviceModel(
                DeviceInfo.INSTANCE.getDeviceSN(context)
        );
        try {
            // ensureConnected throws only when there is no reader, which maps to -10101 here.
            ensureConnected();
        } catch (Exception e) {
            SrLogger.errorWithThrowable("BTReaderDriver","driverReaderId err",e);
            return -10101;
        }
        lastResponse = null;
        openIdData = null;
        byte type = 0x00;

        // The 0x90 command is tried up to three times. failCode is reset to -10106 on each pass
        // and becomes -10104 when the reply is null or has no raw bytes, so the last failed pass
        // decides the code returned.
        for (int i = 0; i < 3; i++) {
            int failCode = -10106;
            lastResponse = cardReader.transCmd(new Apdu().setCommand((byte) 0x90).setP1(type));
            // A reply counts as success only with status 0 and data whose length is neither 0 nor
            // 2. A 2-byte data part is treated as a failure and retried.
            if (lastResponse != null && lastResponse.getStatus() == 0 &&lastResponse.getData() != null && lastResponse.getData().length  != 0 && lastResponse.getData().length  != 2){
                break;
            }
            else {
                if (lastResponse != null && lastResponse.getRaw().length > 0) {
                    SrLogger.errorLocated("BTReaderDriver",HexUtil2.bytesToSpacedHex(lastResponse.getRaw(),0,0,lastResponse.getRaw().length));
                }else {
                    SrLogger.errorLocated("BTReaderDriver","OPENID REUTN NULL");
                    SrLogger.errorLocated("BTReaderDriver","打开身份证: 失败null");
                    failCode = -10104;
                }
                if (i+1 == 3){
                    SrLogger.errorLocated("BTReaderDriver","打开身份证: 失败");
                    return failCode;
                }
            }
        }
        // After the loop lastResponse is always a successful reply, because every failing path
        // returns on the third pass.
        openIdData = new byte[lastResponse.getRaw().length];
        System.arraycopy(lastResponse.getRaw(), 0, openIdData, 0, openIdData.length);
        SrLogger.infoLocated("BTReaderDriver","打开身份证: 成功");


        // The connector is created before the try so the finally block disconnects it on every
        // return below, the early -10010 returns included.
        ServerConnector conn = new ServerConnector(stateListener);
        try {
            if (sdk == null)
                return -10010;

            // Any non-zero result from the authentication call ends the read with that code before
            // any server is contacted.
            int authRes = AuthServerClient.INSTANCE.getIdentity(this.readerSettings);
            if (authRes != 0){
                SrLogger.errorLocated("BTReaderDriver","reqAuth : "+authRes );
                return authRes;
            }

            // Servers from the card list come first, then those from the card queue, so a saved
            // index points into this merged order.
            List<ServerInfo> slist = new ArrayList<ServerInfo>();

            if (this.readerSettings.getCardList() != null && !this.readerSettings.getCardList().isEmpty()){
                Iterator iterator = this.readerSettings.getCardList().iterator();
                while (iterator.hasNext()) {
                    ServerInfo s = (ServerInfo)iterator.next();
                    slist.add(s);
                }
            }
            if (this.readerSettings.getCardQueue() != null && !this.readerSettings.getCardQueue().isEmpty()){
                Iterator iterator = this.readerSettings.getCardQueue().iterator();
                while (iterator.hasNext()) {
                    ServerInfo s = (ServerInfo)iterator.next();
                    slist.add(s);
                }
            }
            if (slist.size() ==0 )
                return -10010;

            int tryCountPServ = 0;
            int pCount = 0;
            // The saved index from the last success is used as the start; an index outside the
            // list falls back to 0.
            int idx = sdk.getServerIndex(context);
            if (idx < 0 || idx >= slist.size())
                idx = 0;
            // idxMax is the server just before the start in circular order, so the rotation visits
            // each server once. Example: 4 servers and saved index 2 give idxMax 1 and the order
            // 2, 3, 0, 1; one server gives idx and idxMax both 0.
            int idxMax = idx>0 ? idx-1 : slist.size()-1;
            int tryCount = 0;
            for (;;) {
                if (tryCount == 0) {
                    // The first attempt uses the server at the saved index.
                    // Later switches step on from idx.
                    conn.setServer(slist.get(idx));

                } else {

                    // A server is left only after maxConsecutiveFailures attempts on it. With 4
                    // servers and the limit 2, at most 8 attempts run before the break at idxMax,
                    // fewer if retryListener refuses.
                    if (pCount >= maxConsecutiveFailures) {

                        if (idx == idxMax)
                            break;
                        if (++idx >= slist.size())
                            idx = 0;
                        SrLogger.debugLocated("BTReaderDriver",
                                 "服务器 ["+conn.getServer()
                                        + "] 已经连续 2 次失败，切换到下一个服务器");
                        conn.setServer(slist.get(idx % slist.size()));
                        pCount = 0;
                    }
                }

                try {
                    // A 50 ms pause separates attempts; an interrupt during it is ignored and the
                    // loop goes on.
                    Thread.sleep(50);

                } catch (InterruptedException e) {

                }

                SrLogger.debug("使用服务器 ["+conn.getServer()+"]进行解析");
                ++tryCount;
                SrLogger.debug( "正在读取:"+(tryCount)+"次");
                // The listener gets the server address, port and the 1-based attempt count on that
                // server.
                if (serverListener != null)
                    serverListener.getThisServer(conn.getServer().getAddress(),conn.getServer().getPort(),pCount + 1);
                lastResult = transactWithServer(conn);
                ++pCount;
                SrLogger.debugLocated("BTReaderDriver","tryCountPServ:"+pCount);
                if (tryCountPServ == 0 && (lastResult == -10106 || lastResult == -10104)){
                    return lastResult;
                }
                // -10010 and any positive code are final and are never retried on another server.
                if (lastResult == -10010 || lastResult > 0) {
                    return lastResult;
                }
                if (lastResult == 0) {
                    // The index of the server that succeeded is saved so the next run starts from
                    // it. idx always names the server that was actually used.
                    sdk.saveServerIndex(context,idx);
                    return  lastResult;
                }
                // Without a retryListener the loop stops after the first failed attempt; tryAgain
                // receives the number of the attempt about to start, and a closed driver also
                // stops it.
                if (retryListener == null || !retryListener.tryAgain(tryCount + 1) || closed)
                    break;
                tryCountPServ = -1;
            }

            // When the rotation fails and the settings name differs from one fixed value, each
            // server from the SDK tag list is tried once in order, but only if a non-empty default
            // title is configured; the first result of 0 stops the loop.
            if ( !readerSettings.getName().equals("china_telecom") &&
                    sdk.getConfig().getDefaultTitle() != null && !sdk.getConfig().getDefaultTitle().equals("") ){
                List<ServerInfo> slistDefault = new ArrayList<ServerInfo>(
                        sdk.getConfig().getTagList());
                for (int i = 0 ; i < slistDefault.size(); i++){
                    conn.setServer(slistDefault.get(i));
                    lastResult = transactWithServer(conn);
                    if (lastResult == 0){
                        break;
                    }
                }
            }

            // lastResult is the result of the last server tried, from the fallback list if that
            // ran.
            return lastResult;
        } catch (Exception e) {
            SrLogger.errorWithThrowable("BTReaderDriver", "driverReaderId exception", e) ;
            // Any exception, including one thrown while building the server list, becomes -99.
            return -99;
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 返回读卡信息
     *
     */
    public String getCardInfo() {
        // Holds the text that parseIdCard stored; readIdCard resets it to an empty string before
        // each read.
        return cardInfo;
    }

    /**
     * 获取射频部分电量
     * @return 失败返回IOException
     */
    public double getBatteryVoltage() throws IOException {
        // Unlike the other queries, a failed reply here is thrown as IOException instead of being
        // returned as a value.
        ensureConnected();

        Apdu pkg = cardReader
                .transCmd(new Apdu().setCommand((byte) 0xF4).setP2((byte) 0xF4));
        if (pkg != null && pkg.getStatus() == 0 && pkg.getData().length >= 4) {
            // The first 4 data bytes are read as a float and mapped linearly: a reading of 4.05
            // gives (4.05 - 3.4) / 1.3 = 0.5.
            return (DeviceInfo.readFloat(pkg.getData(), 0) - 3.4) / 1.3000000000000003;
        } else {
            if (pkg != null)
                SrLogger.debugLocated("BTReaderDriver","电量返回: " + HexUtil2.bytesToSpacedHex(pkg.getRaw(), 0, 0, pkg.getRaw().length));
            else
                SrLogger.debugLocated("BTReaderDriver","电量返回为空 ");
            throw new IOException("获取电量失败");
        }
    }


    /**
     * 获取阅读器出厂名称
     * @return 失败返回空字符串
     */
    public String getReaderName() throws IOException {
        ensureConnected();
        StringBuffer sb = new StringBuffer("");
        try {
            // Command 0x2E is tried first; any non-empty data is taken as the name whatever its
            // status.
            Apdu pkg = cardReader.transCmd(new Apdu().setCommand((byte) 0x2E).setP1((byte) 0).setP2((byte) 0x2E));

            if (pkg != null && pkg.getData() != null && pkg.getData().length >= 1) {
                SrLogger.infoLocated("BTReaderDriver", "getReaderName success " + new String(pkg.getData()));
                return new String(pkg.getData());
            } else {
                // When 0x2E gives nothing, the 0x28 serial reply is turned into a name by parsing
                // hex fields of its text.
                Apdu pkgSerial = cardReader
                        .transCmd(new Apdu().setCommand((byte) 0x28).setP1((byte) 0).setP2((byte) 0x28));
                if (pkgSerial != null && pkgSerial.getData() != null && pkgSerial.getData().length >= 1) {
                    SrLogger.infoLocated("BTReaderDriver", "getReaderName success " + new String(pkgSerial.getData()));
                    byte[] data = pkgSerial.getData();
                    String code = new String(data);

                    // Example: "A01F3B2A" gives "A", then 0x01F as 31, then "3", then 0xB as 11,
                    // and the tail 0x2A as 42 padded to "00042", so the result is "SRA3131100042".
                    sb.append(code.charAt(0)).append(String.valueOf(Integer.parseInt(code.substring(1, 4), 16))).append(String.valueOf(code.charAt(4)))
                            .append(String.valueOf(Integer.parseInt(String.valueOf(code.charAt(5)), 16)));
                    String buinessNumber = String.valueOf(Integer.parseInt(code.substring(6, code.length()), 16));
                    while (buinessNumber.length() < 5) {
                        buinessNumber = "0" + buinessNumber;
                    }
                    return "SR"+sb.append(buinessNumber).toString();

                }else {
                    return "";
                }
            }
        }catch (Exception e){
            SrLogger.errorWithThrowable("BTReaderDriver","getReaderName err",e);
            return "";

        }
    }

    public final void initSdk() {
        // Runs from the constructor and reports state 0 and then state 4 to the state listener.
        sdk = ReaderManager.getInstance().setConfig(readerSettings);
        if (stateListener != null) {
            stateListener.stateChanged(0);
            stateListener.stateChanged(4);
        }
    }

    /**
     * Returns null when there is no reply and an empty string when the data is missing or too
     * short.
     */
    public String getFirmwareVersion() throws IOException {
        ensureConnected();
        Apdu pkg = cardReader.transCmd(new Apdu().setCommand((byte) 0x26).setP1((byte) 0).setP2((byte) 0x26));
        if (pkg != null) {
            byte[] data = pkg.getData();
            if (data != null) {
                if (protocolType != 2) {
                    return new String(data);
                } else {
                    // For BLE readers the version comes from bytes 16 and 17 in hex: 0x01 and 0x12
                    // give "V1.12". The reply must be at least 20 bytes long.
                    if (data.length > 19) {
                        return "V" + Integer.toHexString(data[16]) + "." + Integer.toHexString(data[17]);
                    }
                }
            }
            return "";
        }
        return null;
    }

    /**
     * 获取阅读器serial number
     * @return 无响应时返回null
     */
    public String getReaderSerial() throws IOException {
        ensureConnected();
        // The reply data needs at least 10 bytes or arraycopy throws. Those 10 bytes fill
        // positions 6 to 15 of a 16-byte array whose first 6 bytes stay zero, and the result is
        // spaced hex.
        Apdu pkg = cardReader
                .transCmd(new Apdu().setCommand((byte) 0x28).setP1((byte) 0).setP2((byte) 0x28));
        if (pkg != null) {
            byte[] data = pkg.getData();
            byte[] sn = new byte[16];
            System.arraycopy(data, 0, sn, 6, 10);
            SrLogger.infoLocated("BTReaderDriver",HexUtil2.bytesToSpacedHex(sn, 0, 0, 16));
            return HexUtil2.bytesToSpacedHex(sn, 0, 0, 16);
        }
        return null;
    }




    /**
     * 开始读身份证
     * @param timeout 读取超时时间 毫秒
     * @return 读取结果  0 为成功 其他为错误码
     */
    public int readIdCard(long timeout) {
        SrLogger.infoLocated("BTReaderDriver", "调用蓝牙方式读身份证");

        // A worker left running by an earlier timeout is waited for, and no second one starts
        // beside it.
        if (readWorker != null) {
            // The earlier worker gets up to timeout milliseconds to finish; if it is still alive,
            // this call returns -99 without reading.
            try {
                readWorker.join(timeout);
            } catch (InterruptedException e) {
                SrLogger.errorWithThrowable("BTReaderDriver",e);
            }
            if (readWorker.isAlive()) {
                return -99;
            }
        }
        cardInfo = "";
        ReaderManager.getInstance().setEnabled(true);
        final Object waiter = new Object();
        // A one-element array lets the anonymous worker write the result that this method returns.
        final int[] result = {-99};

        // The worker is started while this thread holds waiter, and its notify needs the same
        // monitor, so the notify cannot come before wait releases it and no wake-up is lost.
        synchronized (waiter) {
            readWorker = new Thread() {
                public void run() {
                    try {
                        result[0] = driverReaderId();
                        SrLogger.infoLocated("BTReaderDriver", "driverReaderId res:" + result[0]);
                    } catch (Exception e) {

                        SrLogger.errorWithThrowable("BTReaderDriver", e);
                    }
                    // After each read the worker sends closeRf when the driver is still open; any
                    // error from it is swallowed.
                    if (!closed) {
                        try{
                            closeRf();

                        }catch (Exception e){

                        }
                        SrLogger.debugLocated("BTReaderDriver", "关闭射频");
                    }
                    try {
                        synchronized (waiter) {
                            waiter.notify();
                        }
                    } catch (Exception e) {
                        SrLogger.errorWithThrowable("BTReaderDriver"  , e);
                    }
                }
            };
            readWorker.start();
            try {
                // If the timeout passes first, the result returned is whatever result[0] holds at
                // that moment, -99 if the worker has not finished. The worker keeps running in the
                // background, and the next call waits for it.
                waiter.wait(timeout);
            } catch (InterruptedException e) {
                SrLogger.errorWithThrowable("BTReaderDriver",e);
            }
        }
        ReaderManager.getInstance().setEnabled(false);

        return result[0];

    }

    /**
     * 打开设备的方法，参数为设备的mac地址 ,必须调用此方法
     * 地址与上次不同时会先关闭上次连接
     * @param address 蓝牙连接的mac地址 必须正确格式 例：11:22:33:AA:BB:CC
     * @return 返回0为连接成功 其余为异常
     */
    public int openReader(String address) {
        // A new address closes the old connection first; the same address reuses the reader
        // object.
        if (!address.equals(this.lastAddress)) {
            this.closeReader();
        }

        int res = -1;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // getRemoteDevice throws IllegalArgumentException on a malformed address, and nothing
            // here catches it.
            BluetoothDevice device = adapter.getRemoteDevice(address);
            if (device != null) {
                int type = 1;

                try {
                    // If the type query throws, type stays 1, which is DEVICE_TYPE_CLASSIC, so the
                    // classic path is taken.
                    type = device.getType();
                } catch (Exception e){
                    SrLogger.errorWithThrowable("BTReaderDriver", "openReader err",e);

                }

                SrLogger.infoLocated("BTReaderDriver", "bluetoothDevice:" + device.getName() + ",type" + type);
                this.readerSettings.setFilter(device.getName());
                // Classic and dual-mode devices use ClassicCardReader and LE devices use
                // BluetoothReader. Any other type returns -4 without connecting and leaves the
                // driver closed.
                if (type != BluetoothDevice.DEVICE_TYPE_DUAL && type != BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                    if (type != BluetoothDevice.DEVICE_TYPE_LE) {
                        SrLogger.infoLocated("BTReaderDriver", "蓝牙类型：未知");
                        res = -4;
                    } else {
                        SrLogger.infoLocated("BTReaderDriver", "蓝牙类型：BLE");
                        if (cardReader == null || !(cardReader instanceof BluetoothReader)) {
                            cardReader = new BluetoothReader(this.context, this.stateListener);
                        }

                        // After a BLE connect succeeds, getReaderName is called once; its result
                        // is dropped and any failure is only printed.
                        if ((res = this.cardReader.connect(address)) == 0) {
                           try {
                               getReaderName();
                           }catch (IOException  e){
                               e.printStackTrace();
                           }
                        }
                    }
                } else {
                    SrLogger.infoLocated("BTReaderDriver", "蓝牙类型：传统");
                    // An existing classic reader object is reused here.
                    if (cardReader == null || !(cardReader instanceof ClassicCardReader)) {
                        cardReader = new ClassicCardReader(stateListener);
                    }

                    res = cardReader.connect(address);
                }
                // protocolType is set even when the connect fails, and getFirmwareVersion reads it
                // later.
                this.protocolType = type;
                // lastAddress is kept only on success, so after a failed open the next call treats
                // any address as new.
                closed = res != 0;
                this.lastAddress = res == 0 ? address : "";
            } else {
                res = -1;
            }
        } else {
            res = -1;
        }
        SrLogger.infoLocated("BTReaderDriver", "openreader address res:" + res);
        return res;
    }

    /**
     * Runs one server exchange synchronously: returns -10101 when no reader exists, otherwise
     * blocks with no timeout until the TransactionThread finishes and returns its result.
     */
    public final int transactWithServer(ServerConnector conn) {
        if (cardReader == null)
            return -10101;
        TransactionThread transThread = new TransactionThread(cardReader, conn);
        try {
            try{
                // start and wait both happen under lock, and the thread notifies under lock in its
                // finally, so the wait cannot miss that notify.
                synchronized (lock){
                    transThread.start();

                    lock.wait();
                }

            }catch (InterruptedException e){
                e.printStackTrace();
            }

        }finally {
            // The thread is interrupted on the way out, whether the wait ended normally or by
            // interrupt.
            transThread.interrupt();
        }

        return transThread.getResult();

    }

    /**
     * A daemon thread for one server session: it sends the saved open reply to the server,
     * forwards server commands to the card and card replies back, until the server sends card data
     * or an error ends it. As an inner class it reads and writes the driver's closed,
     * lastResponse, openIdData, readerSettings and stateListener fields.
     */
    public class TransactionThread extends Thread {
        public ReaderService reader;
        public int result;
        public ServerConnector session;
        public TransactionThread(ReaderService reader,ServerConnector session) {
            this.setName("Reader-Trans");
            this.setDaemon(true);
            this.reader = reader;
            this.session = session;
        }

        public int getResult() {
            return result;
        }

        public void run() {

            try {
                if (closed) {
                    // When the driver is closed, result is reported as a not-connected error.
                    result = -10101;
                    return;
                }

                // lastResponse can be null here if it was cleared, so a blank packet is made to
                // carry the payload.
                if (lastResponse == null) {
                    SrLogger.debugLocated("BTReaderDriver","pkg null,create new");
                    lastResponse = new Apdu();
                }
                // Every session starts from the open reply, even when lastResponse still holds
                // packets from an earlier server.
                lastResponse.setPayload(openIdData);

                // State 10 is reported before the server connect and state 16 when card data
                // arrives.
                stateListener.stateChanged(10);
                result = session.connect(readerSettings);
                SrLogger.infoLocated("BTReaderDriver","connect sam result: "+result);
                if (result != 0)
                    return;

                // Each pass sends lastResponse to the server and acts on the command byte of the
                // reply; closed is checked at the top of each pass so closeReader ends the
                // session.
                for (;;) {
                    if (closed) {
                        result = -10101;
                        return;
                    }

                    SrLogger.infoLocated("BTReaderDriver", "STS:" + Integer.toHexString(lastResponse.getCommand() & 0xFF) + ",SAM resStatus:" + lastResponse.getStatus());
                    // The server reply replaces lastResponse, and it becomes the next packet for
                    // the card or the parser.
                    lastResponse = session.transmit(lastResponse);
                    SrLogger.infoLocated("BTReaderDriver", "RFS");
                    if (lastResponse == null)
                    {
                        result = -10012;
                        return;

                    }

                    SrLogger.infoLocated("BTReaderDriver", "CMD:" + Integer.toHexString(lastResponse.getCommand() & 0xFF) + ",SAM resStatus:" + lastResponse.getStatus());
                    // Any non-zero server status ends the session with -10317, before the command
                    // byte is looked at.
                    if (lastResponse != null && lastResponse.getStatus() != 0) {
                        result = -10317;
                        return;
                    }

                    // 0xF2 or 0xF5 from the server carries the card data: it is parsed and the
                    // session ends with 0.
                    if (lastResponse.getCommand() == (byte) 0xF2 || lastResponse.getCommand() == (byte) 0xF5) {
                        //处理身份证信息
                        stateListener.stateChanged(16);
                        if (lastResponse.getStatus() == 0) {
                            parseIdCard(lastResponse);
                            result = 0;
                        } else {
                            SrLogger.error("识别失败:SAM处理失败");
                            result = -10331;
                        }
                        return;
                    }
                    // 0xA4 and 0xA5 are passed to the card; the card reply is sent back to the
                    // server on the next pass.
                    if (lastResponse.getCommand() ==(byte) 0xA4 || lastResponse.getCommand() == (byte)0xA5){
                        //发送指令到卡片
                        lastResponse = reader.transCmd(lastResponse);
                        if (lastResponse != null && lastResponse.getStatus() != 0) {
                            SrLogger.error(HexUtil2.bytesToSpacedHex(lastResponse.getRaw(),0,0,lastResponse.getRaw().length));
                            if (lastResponse.getCommand() == (byte) 0xA4){
                                result = -10115;
                            }
                            if (lastResponse.getCommand() == (byte)0xA5){
                                result = -10121;
                            }
                            return;
                        }

                    }else {
                        // Any other command byte from the server ends the session with -10317 and
                        // logs the raw bytes.
                        result = -10317;
                        SrLogger.error(HexUtil2.bytesToSpacedHex(lastResponse.getRaw(),0,0,lastResponse.getRaw().length));
                        return;

                    }

                    // A null card reply ends the session with -10113.
                    if (lastResponse == null) {
                        result = -10113;
                        return;

                    }
                }

            } catch (Exception e) {
                // Any exception becomes -99.
                SrLogger.errorWithThrowable("idread err", e);
                result = -99;
            } finally{
                // The notify runs on every exit, including early returns, so transactWithServer
                // never waits on a finished thread.
                synchronized (lock) {
                    lock.notify();
                }
            }

        }
    }
    /**
     * 卡片上电接口，已设置卡槽时对指定卡槽上电
     * @return 上电返回内容 (byte[])
     * @throws IOException
     * 上电失败，或阅读器为空时抛出
     */
    public byte[] powerOnCard() throws IOException{

        // With a slot set, power-on goes to powerOnSlot and the plain 0x11 command is never sent.
        if(slotType > 0){

            return powerOnSlot();
        }

        ensureConnected();
        Apdu pkg = cardReader
                .transCmd(new Apdu().setCommand((byte) 0x11).setP1((byte) 0).setLe());
        // Only status 0 returns data, which may be null; a null reply or any other status throws
        // IOException.
        if (pkg != null && pkg.getStatus() == 0) {

            return pkg.getData();

        } else {
            if (pkg != null)
                SrLogger.debugLocated("BTReaderDriver","上电返回: " + HexUtil2.bytesToSpacedHex(pkg.getRaw(), 0, 0, pkg.getRaw().length));
            else
                SrLogger.debugLocated("BTReaderDriver","上电返回为空 ");
            throw new IOException("SIM卡上电失败");
        }
    }

    /**
     * 指定卡槽卡上电接口
     * @return 上电返回内容 (byte[])
     * @throws IOException
     * 上电失败，或阅读器为空时抛出
     */
    public byte[] powerOnSlot() throws IOException{
        ensureConnected();
        Apdu pkg = cardReader
                .transCmd(new Apdu().setCommand((byte) 0xF1).setP1((byte) 0).setDataByte(slotType).setP2((byte)0xf1));
        if (pkg != null && pkg.getStatus() == 0) {
            return pkg.getData();

        } else {
            if (pkg != null)
                SrLogger.debugLocated("BTReaderDriver","上电返回: " + HexUtil2.bytesToSpacedHex(pkg.getRaw(), 0, 0, pkg.getRaw().length));
            else
                SrLogger.debugLocated("BTReaderDriver","上电返回为空 ");
            throw new IOException("SIM卡上电失败");
        }

    }

    /**
     *卡片下电接口，已设置卡槽时对指定卡槽下电
     * @throws IOException
     * 阅读器为空时抛出
     */
    public void powerOff() throws IOException{
        // Power-off sends 0x13, or 0xF2 with the slot byte when a slot is set; the reply is never
        // checked.
        if(slotType >0){
            powerOffSlot();
            return;
        }
        ensureConnected();
        cardReader.transCmd(new Apdu().setCommand((byte) 0x13).setP1((byte) 0).setLe());
    }
    /**
     *卡槽下电接口
     * @throws IOException
     * 阅读器为空时抛出
     */
    public void powerOffSlot() throws IOException{
        ensureConnected();
        cardReader.transCmd(new Apdu().setCommand((byte) 0xF2).setP1((byte) 0).setDataByte(slotType).setP2((byte)0xf2));
    }
    /**
     * 向卡片传输apdu数据，已设置卡槽时传输到指定卡槽
     * @param apdu 传输到阅读器的apdu数据
     * @return 返回字节数组byte[]
     * @throws IOException 传输失败会投出异常
     */

    public byte[] transmitApdu(byte[] apdu)throws IOException{
        // With a slot set the APDU goes through transmitSlotApdu instead of command 0x12.
        if(slotType >0){
            return transmitSlotApdu(apdu);
        }

        ensureConnected();
        Apdu pkg = cardReader.transCmd(new Apdu().setCommand((byte) 0x12).setP1((byte) 0).setData(apdu));
        if ( pkg == null ) {
            throw new IOException("TransmitCard失败pkg null");
        } else {
            // The raw reply is logged only when it carries data; a non-zero status throws even if
            // data came back.
            if (pkg.getRaw() != null && pkg.getData() != null && pkg.getData().length > 0){
                SrLogger.debugLocated("BTReaderDriver","transmitCard receive:"+HexUtil2.bytesToSpacedHex(pkg.getRaw(),0,0,pkg.getRaw().length));
            }

            if (pkg.getStatus() != 0) {
                throw new IOException("TransmitCard失败status:" + pkg.getStatus());
            }
            // A successful reply with empty data is also an error, so callers always get at least
            // one byte.
            if (pkg.getData() != null && pkg.getData().length > 0)
                return pkg.getData();
            else
                throw new IOException("TransmitCard失败data null");
        }
    }

    /**
     * Sends the packet as given and returns the reader's reply; unlike the other methods it skips
     * ensureConnected.
     */
    public Apdu transmitRaw(Apdu apdu){
        return cardReader.transCmd(apdu);
    }

    /**
     * 向指定卡槽的卡片传输apdu数据
     * @param apdu 传输到阅读器的apdu数据
     * @return 返回字节数组byte[]，apdu为null时返回null
     * @throws IOException 传输失败会投出异常
     *
     */
    public byte[] transmitSlotApdu(byte[] apdu)throws IOException{
        ensureConnected();

        // A null APDU returns null instead of throwing, after the connection check has run.
        if (apdu == null){
            SrLogger.errorLocated("BTReaderDriver","APDU is null");
            return null;
        }
        // The slot byte goes in front of the APDU: slotType 2 and a 5-byte APDU give 6 bytes, 0x02
        // followed by the APDU.
        byte[] data = new byte[apdu.length+1];
        System.arraycopy(apdu, 0, data, 1, apdu.length);
        data[0] = slotType;
        Apdu pkg = cardReader.transCmd(new Apdu().setCommand((byte) 0xF3).setP1((byte) 0).setData(data));
        if ( pkg == null ) {
            throw new IOException("TransmitCard失败pkg null");
        } else {
            if (pkg.getRaw() != null && pkg.getData() != null && pkg.getData().length > 0){
                SrLogger.debugLocated("BTReaderDriver","transmitCard receive:"+HexUtil2.bytesToSpacedHex(pkg.getRaw(),0,0,pkg.getRaw().length));
            }
            if (pkg.getStatus() != 0) {
                throw new IOException("TransmitCard失败status:" + pkg.getStatus());
            }
            if (pkg.getData() != null && pkg.getData().length > 0)
                return pkg.getData();
            else
                throw new IOException("TransmitCard失败data null");
        }
    }


    /**
     * Hands the server's card-data packet and the settings to IdCardParser, whose callback stores
     * the card text in cardInfo and passes a card object to idListener.
     */
    public final void parseIdCard(final Apdu ap) {


        IdCardParser rh = new IdCardParser();
        rh.setListener(new CardInfoListener() {
            @Override
            public void onCardInfo(IdentityCardZ card,
                                   final String info) {

                // With no info text the card object is formatted into cardInfo and passed on as
                // is; with text, the text is stored and parsed back into a card for the listener,
                // so cardInfo holds text in both cases.
                if (EmptyChecker.isEmpty2(info)) {
                    setCardInfo(CardInfoCodec.format(card));
                    if (idListener != null) {
                        IdentityCardZ card2 = card;
                            idListener.idInfo(card2);

                    }
                }else {
                    setCardInfo(info);
                    if (idListener != null){
                        IdentityCardZ card2 = CardInfoCodec.parse(cardInfo);
                        idListener.idInfo(card2);

                    }
                }
            }
        });
        rh.handleResponse(ap,readerSettings);

    }

    public void setSlotType(CardSlotType cardSlotType){

        // ICC and SIM map to 0, the plain card commands; NFC maps to 2 and NFC_ID to 3.
        switch (cardSlotType){

            case ICC_SLOT:
            case SIM_SLOT:
                slotType = 0;
                break;
            case NFC_SLOT:
                slotType = 2;
                break;
            case NFC_ID_SLOT:
                slotType = 3;
                break;
            // Any other slot type leaves the current slotType unchanged.
            default:
                break;

        }

    }

    public void setServerListener(IDecodeIDServerListener serverListener){
        this.serverListener = serverListener;

    }

    /**
     * Installs the listener as the reader's event handler and sends the packet; replies reach the
     * listener instead of being returned, and no connection check runs first.
     */
    public void sendWithChannel(Apdu apdu,QrScanListener listener){

        cardReader.setEventHandler(listener);
        cardReader.handleCommand(apdu);


    }

    public void setCardInfo(String obj) {
        cardInfo = obj;
    }

    /**
     * Throws only when there is no reader; a reader whose state is not 3 is logged and the caller
     * carries on.
     */
    public final void ensureConnected() throws IOException {
        if (cardReader == null || cardReader.getState() != 3) {
            if (cardReader == null){
                SrLogger.info("reader null");
                throw new IOException("阅读器未连接，请先连接阅读器再执行cardPowerOn");
            }else {
                SrLogger.info("reader state: " + cardReader.getState());
            }
        }
    }

    /**
     * Sends command 0x91 without a connection check; readIdCard's worker calls it after each read
     * while the driver is open.
     */
    public final void closeRf(){
        cardReader.transCmd(new Apdu().setCommand((byte) 0x91).setP1((byte) 0));
    }
}
