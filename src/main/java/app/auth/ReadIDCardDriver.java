/*
 * Reads an identity card through a card reader, with remote servers answering each step.
 * readWithTimeout runs readIdCardInternal on a worker thread. readIdCardInternal opens the card,
 * asks AuthServerClient for identity, then tries each listed server through readViaServer, which
 * starts a ReaderTransThread and waits on the shared lock. That thread relays packets between
 * server and reader through the shared lastPackage field until a final command, then parses the
 * card into idText and the IdInfoListener. The other methods send single reader commands, and most
 * of them first require reader state 3.
 */
package app.auth;

import android.content.Context;

import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.manager.ReaderManager;
import com.renletro.reader.IDecodeIDServerListener;

import idcard.reader.CardInfoCodec;
import idcard.reader.CardInfoListener;
import idcard.reader.HexUtil2;
import idcard.reader.IdCardParser;
import apdu.Apdu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Drives one complete ID-card read on a worker thread and waits at most timeoutMillis for it.
 * Returns -10007 if the worker has not finished in time or the worker of an earlier call is still
 * running, -7 if the waiting thread is interrupted, and otherwise the worker's result code. Reader
 * access is enabled only for the duration of the call.
 */
public class ReadIDCardDriver {
    public int readWithTimeout(long timeoutMillis) {
        // A worker left running by an earlier timeout is waited for, and no second one starts
        // beside it.
        if (this.readWorker != null) {
            try {
                this.readWorker.join(timeoutMillis);
            } catch (InterruptedException e) {
                return -7;
            }
            if (this.readWorker.isAlive()) {
                return -10007;
            }
        }
        // Each timed read starts with no error text, no closed flag and no ID text, so a failed
        // read does not show the previous card's text.
        this.errorMessage = "";
        this.closed = false;
        idText = "";
        ReaderManager.getInstance().setEnabled(true);
        final Object waiter = new Object();
        // A one-element array lets the anonymous worker store its code; it starts at -10007, so a
        // timeout returns that value.
        final int[] result = new int[]{-10007};
        // The lock is held before the worker starts, and the worker must take it to notify, so
        // notify can only run once this thread is inside wait. A very fast read therefore cannot
        // notify early and leave wait running out the full timeout.
        synchronized (waiter) {
            this.readWorker = new Thread() {
                @Override
                public void run() {
                    try {
                        result[0] = readIdCardInternal();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        synchronized (waiter) {
                            waiter.notify();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            this.readWorker.start();
            try {
                // On timeout the worker is not stopped. It keeps running and may still change
                // fields after this method has returned; the next call waits for it.
                waiter.wait(timeoutMillis);
            } catch (InterruptedException e) {
                result[0] = -7;
                e.printStackTrace();
            }
        }
        // Reader access is switched off and lastResult cleared after success, failure, timeout or
        // interrupt alike.
        ReaderManager.getInstance().setEnabled(false);
        this.lastResult = null;
        return result[0];
    }

    /**
     * Well-known Bluetooth Serial Port Profile service UUID.
     */
    public static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    
    public int retryCount = 3;
    public RetryPolicy retryPolicy;
    public ReaderManager samReader;
    public byte[] authKey;
    public ReaderRequest authParams;
    public String errorMessage = "";
    public Context context;
    public CardReader reader = null;
    public boolean closed;
    /**
     * Failed reads in a row on one server before readIdCardInternal moves on; the constructor sets
     * it to 2.
     */
    public int failThreshold;
    /**
     * Monitor that readViaServer waits on and that ReaderTransThread notifies from its finally
     * block.
     */
    public Object lock = new Object();
    /**
     * Packet passed between server and reader; both readIdCardInternal and ReaderTransThread
     * overwrite it.
     */
    public Apdu lastPackage;
    /**
     * Copy of the raw card-open reply, sent as the first packet in every server session.
     */
    public byte[] responseData;
    public StateListener stateListener;
    public String statusText = "";
    public IDecodeIDServerListener serverListener;
    public Apdu lastResult;
    public String idText = "";
    public IdInfoListener idInfoListener;
    public Thread readWorker;

    /**
     * stateListener is assigned before initSamReader so that states 0 and 4 reach it. authKey is
     * decoded from the category hex string. reader must be non-null, because setStateAdapter is
     * called on it.
     */
    public ReadIDCardDriver(Context context, IdInfoListener listener, StateListener stateListener, RetryPolicy retryPolicy, ReaderRequest authArgs, CardReader reader) {
        this.failThreshold = 2;
        this.idInfoListener = listener;
        this.stateListener = stateListener;
        this.retryPolicy = retryPolicy;
        this.authParams = authArgs;
        this.context = context;
        this.initSamReader();
        this.authKey = HexUtil2.hexStringToBytes(authArgs.getCategory());
        this.reader = reader;
        this.reader.setStateAdapter(this.stateListener);
    }

    /**
     * Without a reader this returns -2. Otherwise the ID session and the connection are closed
     * first, with failures only logged, and the reader's own open result is returned.
     */
    public int openReader(String mac, int channel) {
        if (this.reader == null) {
            return -2;
        } else {
            try {
                this.reader.closeId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.reader.setStateAdapter(this.stateListener);
            return this.reader.open(mac, channel);
        }
    }

    public void setServerListener(IDecodeIDServerListener listener) {
        this.serverListener = listener;
    }

    public void setIdText(String text) {
        this.idText = text;
    }

    /**
     * If the htCardId given to the listener counts as empty, the parsed card is encoded into
     * idText and passed on as it is. Otherwise that text becomes idText and is decoded back into a
     * card, so the IdInfoListener gets a card object either way.
     */
    public final void parseIdCard(Apdu response) {
        IdCardParser parser = new IdCardParser();
        parser.setListener(new CardInfoListener() {
            @Override
            public void onCardInfo(IdentityCardZ identityCard, String htCardId) {
                if (EmptyChecker.isEmpty2(htCardId)) {
                    setIdText(CardInfoCodec.encode(identityCard));
                    if (idInfoListener != null) {
                        idInfoListener.idInfo(identityCard);
                    }
                } else {
                    setIdText(htCardId);
                    if (idInfoListener != null) {
                        idInfoListener.idInfo(CardInfoCodec.decode(getIdText()));
                    }
                }
            }
        });
        parser.handleResponse(response, authParams);
    }

    /**
     * Sends the data with command 18. It throws on a missing reply, a non-zero status or empty
     * reply data, and logs the raw bytes only when the reply carries data.
     */
    public byte[] transmitCard(byte[] apduData) throws IOException {
        checkReaderReady();
        Apdu requestPkg = new Apdu().setCommand((byte) 18).setParam((byte) 0).setData(apduData);
        Apdu responsePkg = this.reader.transmitAPDU(requestPkg);
        if (responsePkg == null) {
            throw new IOException("TransmitCard失败pkg null");
        } else {
            if (responsePkg.getRawBytes() != null && responsePkg.getData() != null && responsePkg.getData().length > 0) {
                SrLogger.debugLocated("ReadIDCardDriver", "transmitCard receive:" + HexUtil2.bytesToSpacedHex(responsePkg.getRawBytes(), 0, 0, responsePkg.getRawBytes().length));
            }

            if (responsePkg.getStatus() != 0) {
                throw new IOException("TransmitCard失败status:" + responsePkg.getStatus());
            } else if (responsePkg.getData() != null && responsePkg.getData().length > 0) {
                return responsePkg.getData();
            } else {
                throw new IOException("TransmitCard失败data null");
            }
        }
    }

    /**
     * Returns the reply data on status 0; that data is passed on unchecked, so it may be null.
     */
    public byte[] powerOnSim() throws IOException {
        checkReaderReady();
        Apdu response = this.reader.cardPowerOn();
        if (response != null && response.getStatus() == 0) {
            return response.getData();
        } else {
            throw new IOException("SIM卡上电失败");
        }
    }

    /**
     * Only reader state 3 passes; any other state, or no reader, is logged and raises IOException.
     */
    public final void checkReaderReady() throws IOException {
        if (this.reader == null || this.reader.state() != 3) {
            ConsoleLog.print(this.reader != null ? "reader state: " + this.reader.state() : "reader null");
            throw new IOException("阅读器未连接，请先连接阅读器再执行cardPowerOn");
        }
    }

    /**
     * closed is set even when there is no reader.
     */
    public void close() {
        if (this.reader != null) {
            this.reader.close();
        }

        this.closed = true;
    }

    /**
     * One server session on a daemon thread. It connects with authParams and sends the card-open
     * reply, then loops: send the packet to the server, check the command in its reply, forward
     * that request to the reader, and send the reader's answer back next round.
     */
    public class ReaderTransThread extends Thread {
        public ServerConnector connection;
        public CardReader reader;
        /**
         * Stays -10007 if no branch below sets a code.
         */
        public int result = -10007;

        public ReaderTransThread(CardReader reader, ServerConnector connection) {
            this.setName("Reader-Trans");
            this.setDaemon(true);
            this.reader = reader;
            this.connection = connection;
        }

        public int getResult() {
            return this.result;
        }

        @Override
        public void run() {
            try {
                int nRet = this.connection.connect(ReadIDCardDriver.this.authParams);
                SrLogger.info("connect sam result: " + nRet);
                // A non-zero connect result becomes the session result unchanged.
                if (nRet == 0) {
                    if (ReadIDCardDriver.this.lastPackage == null) {
                        SrLogger.debugLocated("ReadIDCardDriver", "pkg null,create new");
                        ReadIDCardDriver.this.lastPackage = new Apdu();
                    }

                    // Every session, including one on a later server, starts from the same stored
                    // card-open reply.
                    ReadIDCardDriver.this.lastPackage.setRawBytes(ReadIDCardDriver.this.responseData);
                    ReadIDCardDriver.this.stateListener.stateChanged(11);
                    // At most 21 exchanges (attemptCount 0 to 20); if none brings a final command,
                    // the result stays -10007.
                    for (int attemptCount = 0; attemptCount <= 20; ++attemptCount) {
                        SrLogger.infoLocated("ReadIDCardDriver", "STS:" + Integer.toHexString(ReadIDCardDriver.this.lastPackage.getCommand() & 255) + ",SAM resStatus:" + ReadIDCardDriver.this.lastPackage.getStatus());
                        ReadIDCardDriver.this.lastPackage = this.connection.transmit(ReadIDCardDriver.this.lastPackage);
                        SrLogger.infoLocated("ReadIDCardDriver", "RFS");
                        if (ReadIDCardDriver.this.lastPackage == null) {
                            this.result = -10012;
                            break;
                        }

                        SrLogger.infoLocated("ReadIDCardDriver", "CMD:" + Integer.toHexString(ReadIDCardDriver.this.lastPackage.getCommand() & 255) + ",SAM resStatus:" + ReadIDCardDriver.this.lastPackage.getStatus() + ",pkgLen:" + ReadIDCardDriver.this.lastPackage.getLength());
                        // A non-zero status in the server's reply ends the session with -10317.
                        if (ReadIDCardDriver.this.lastPackage != null && ReadIDCardDriver.this.lastPackage.getStatus() != 0) {
                            this.result = -10317;
                            break;
                        }

                        if (ReadIDCardDriver.this.lastPackage.getCommand() == -1) {
                            this.result = -10316;
                            break;
                        }

                        // -92 and -91 are the only commands forwarded to the reader; they also
                        // report states 12 and 14.
                        if (ReadIDCardDriver.this.lastPackage.getCommand() == -92) {
                            ReadIDCardDriver.this.stateListener.stateChanged(12);
                            ConsoleLog.print("服务器处理：STATE_AUTH_ID");
                        }

                        if (ReadIDCardDriver.this.lastPackage.getCommand() == -91) {
                            ReadIDCardDriver.this.stateListener.stateChanged(14);
                            ConsoleLog.print("服务器处理：STATE_READ_INFO");
                        }

                        // -14 and -11 both end the session: status 0 parses the card and gives 0,
                        // any other status gives -10331.
                        if (ReadIDCardDriver.this.lastPackage.getCommand() == -14) {
                            ConsoleLog.print("身份证识别成功");
                            ReadIDCardDriver.this.stateListener.stateChanged(16);
                            if (ReadIDCardDriver.this.lastPackage.getStatus() == 0) {
                                ReadIDCardDriver.this.parseIdCard(ReadIDCardDriver.this.lastPackage);
                                this.result = 0;
                                break;
                            }

                            this.result = -10331;
                            break;
                        }

                        if (ReadIDCardDriver.this.lastPackage.getCommand() == -11) {
                            ReadIDCardDriver.this.stateListener.stateChanged(16);
                            if (ReadIDCardDriver.this.lastPackage.getStatus() == 0) {
                                ConsoleLog.print("识别成功");
                                ReadIDCardDriver.this.parseIdCard(ReadIDCardDriver.this.lastPackage);
                                this.result = 0;
                                break;
                            }

                            ConsoleLog.print("识别失败:SAM处理失败");
                            this.result = -10331;
                            break;
                        }

                        // Any other command is logged and gives -10317.
                        if (ReadIDCardDriver.this.lastPackage.getCommand() != -92 && ReadIDCardDriver.this.lastPackage.getCommand() != -91) {
                            this.result = -10317;
                            SrLogger.error(HexUtil2.bytesToSpacedHex(ReadIDCardDriver.this.lastPackage.getRawBytes(), 0, 0, ReadIDCardDriver.this.lastPackage.getRawBytes().length));
                            break;
                        }

                        // forward the server's request to the card reader
                        ReadIDCardDriver.this.lastPackage = this.reader.transCmd(ReadIDCardDriver.this.lastPackage);
                        // A reader error gives -10115 for command -92 and -10121 for -91; for any
                        // other command the result keeps its earlier value.
                        if (ReadIDCardDriver.this.lastPackage != null && ReadIDCardDriver.this.lastPackage.getStatus() != 0) {
                            SrLogger.error(HexUtil2.bytesToSpacedHex(ReadIDCardDriver.this.lastPackage.getRawBytes(), 0, 0, ReadIDCardDriver.this.lastPackage.getRawBytes().length));
                            if (ReadIDCardDriver.this.lastPackage.getCommand() == -92) {
                                this.result = -10115;
                            }

                            if (ReadIDCardDriver.this.lastPackage.getCommand() == -91) {
                                this.result = -10121;
                            }
                            break;
                        }

                        // No reply from the reader gives -10113.
                        if (ReadIDCardDriver.this.lastPackage == null) {
                            this.result = -10113;
                            break;
                        }
                    }
                } else {
                    this.result = nRet;
                }
            } catch (Exception ex) {
                SrLogger.errorLocated("ReadIDCardDriver", "readerId exception", ex);
                // Any exception in the session gives -99.
                this.result = -99;
            } finally {
                // Notifying in finally wakes readViaServer on every way out of run, including
                // exceptions.
                synchronized (ReadIDCardDriver.this.lock) {
                    ReadIDCardDriver.this.lock.notifyAll();
                }
            }

        }
    }

    /**
     * Each read gets a fresh guid in the request description, retry count 2, an empty card number
     * and the device serial. It opens the card, requests identity, and then tries the listed
     * servers.
     */
    public final int readIdCardInternal() {
        GuidManager.getInstance().generateGuid();
        String guid = GuidManager.getInstance().getGuid();
        SrLogger.debug("正在读取,流水号:" + guid);
        this.authParams.setDescription(guid);
        this.authParams.setRetryCount(2);
        this.authParams.setCardNumber("");
        this.authParams.setDeviceModel(DeviceInfo.INSTANCE.getDeviceSN(this.context));
        try {
            this.checkReaderReady();
        } catch (Exception ex) {
            SrLogger.errorLocated("ReadIDCardDriver", "checkReader", ex);
            // A reader that is not ready gives -10102 before any command is sent.
            return -10102;
        }

        int nResult = -10007;
        this.lastPackage = null;
        this.responseData = null;
        this.stateListener.stateChanged(10);
        // Command -112 opens the card. Only status 0 with reply data that is neither empty nor
        // exactly 2 bytes counts as success.
        this.lastPackage = this.reader.transCmd(new Apdu().setCommand((byte) -112).setParam((byte) 0));
        if (this.lastPackage != null && this.lastPackage.getStatus() == 0 && this.lastPackage.getData() != null && this.lastPackage.getData().length != 0 && this.lastPackage.getData().length != 2) {
            // The raw bytes are copied because the sessions overwrite lastPackage.
            this.responseData = new byte[this.lastPackage.getRawBytes().length];
            System.arraycopy(this.lastPackage.getRawBytes(), 0, this.responseData, 0, this.responseData.length);
            SrLogger.info("打开身份证: 成功");
            ServerConnector connection = new ServerConnector(this.stateListener);

            try {
                // No config manager gives -10010.
                if (samReader == null) {
                    return -10010;
                }
                // The identity request fills authParams with the server lists; a non-zero code is
                // returned at once.
                int nError = AuthServerClient.INSTANCE.getIdentity(this.authParams);
                if (nError != 0) {
                    SrLogger.errorLocated("ReadIDCardDriver", "reqAuth : " + nError);
                    return nError;
                }

                // Card-list servers come first, then queue servers, and duplicates are kept.
                List<ServerInfo> serverList = new ArrayList<>();
                ServerInfo server;
                if (this.authParams.getCardList() != null && !this.authParams.getCardList().isEmpty()) {
                    for (Iterator<ServerInfo> iterator = this.authParams.getCardList().iterator(); iterator.hasNext(); ) {
                        server = iterator.next();
                        serverList.add(server);
                    }
                }
                if (this.authParams.getCardQueue() != null && !this.authParams.getCardQueue().isEmpty()) {
                    for (Iterator<ServerInfo> iterator = this.authParams.getCardQueue().iterator(); iterator.hasNext(); ) {
                        server = iterator.next();
                        serverList.add(server);
                    }
                }

                if (serverList.size() == 0) {
                    return -10010;
                }

                // Index of the last server; reaching it ends switching instead of wrapping round.
                int serverIndex = serverList.size() - 1;
                int attempt = 0;
                boolean first = true;
                int lastError = 0;
                int serverCurrentIndex = 0;
                // With failThreshold 2 and servers A and B, attempts 1 and 2 use A. Attempt 3
                // moves to B and resets the count, and the switch after B's second failure finds
                // the last index and stops. That holds only while retryPolicy allows; a null
                // policy gives a single attempt.
                do {
                    // switch to the next server after failThreshold consecutive failures
                    if (attempt == 0) {
                        connection.setServer(serverList.get(serverCurrentIndex));
                    } else if (lastError >= this.failThreshold) {
                        if (serverCurrentIndex == serverIndex) {
                            break;
                        }
                        serverCurrentIndex++;
                        if (serverCurrentIndex >= serverList.size())
                            serverCurrentIndex = 0;
                        SrLogger.debugLocated("ReadIDCardDriver", "服务器 [" + connection.getServer() + "] 已经连续 " + 2 + " 次失败，切换到下一个服务器");
                        connection.setServer(serverList.get(serverCurrentIndex % serverList.size()));
                        lastError = 0;
                    }

                    try {
                        // A 50 ms pause before each attempt; an interrupt here only shortens the
                        // pause.
                        Thread.sleep(50L);
                    } catch (InterruptedException ignored) {
                    }

                    SrLogger.debug("使用服务器 [" + connection.getServer() + "]进行解析");
                    ++attempt;
                    SrLogger.debug("正在读取:" + attempt + "次");
                    if (this.serverListener != null) {
                        // The listener gets the address, the port and the 1-based try number on
                        // this server.
                        this.serverListener.getThisServer(connection.getServer().getAddress(), connection.getServer().getPort(), lastError + 1);
                    }

                    nError = this.readViaServer(connection);
                    connection.disconnect();
                    ++lastError;
                    // Only on the first attempt do -10106 and -10104 end the read at once; later
                    // attempts retry them.
                    if (first && (nError == -10106 || nError == -10104)) {
                        return nError;
                    }
                    first = false;

                    // -10010 or any positive code ends the read without retry, 0 returns success,
                    // and other negative codes retry.
                    if (nError == -10010 || nError > 0) {
                        return nError;
                    }
                    nResult = nError;

                    if (nError == 0) {
                        return nError;
                    }
                } while (this.retryPolicy != null && this.retryPolicy.tryAgain(attempt + 1));

                // Unless authParams' name equals the fixed name checked here, and only when the
                // config's default title is non-empty, each tag-list server is tried once in order
                // until one returns 0.
                if (!this.authParams.getName().equals("china_telecom") &&
                        !(samReader.getConfig().getDefaultTitle() == null || samReader.getConfig().getDefaultTitle().equals(""))) {
                    List<ServerInfo> sersers = new ArrayList<>(samReader.getConfig().getTagList());
                    for (int i = 0; i < sersers.size(); i++) {
                        connection.setServer(sersers.get(i));
                        nResult = this.readViaServer(connection);
                        if (nResult == 0) {
                            break;
                        }
                    }
                }
                // This is the code from the last server tried.
                return nResult;
            } catch (Exception ex) {
                // After an exception, the finally block disconnects and -99 is returned.
                SrLogger.errorLocated("ReadIDCardDriver", "", ex);
            } finally {
                connection.disconnect();
            }

            return -99;
        } else {
            // A reply that was rejected gives -10106; no reply, or one with no raw bytes, gives
            // -10104.
            nResult = -10106;
            SrLogger.errorLocated("ReadIDCardDriver", "打开身份证: 失败");
            if (this.lastPackage != null && this.lastPackage.getRawBytes().length > 0) {
                SrLogger.errorLocated("ReadIDCardDriver", HexUtil2.bytesToSpacedHex(this.lastPackage.getRawBytes(), 0, 0, this.lastPackage.getRawBytes().length));
            } else {
                SrLogger.errorLocated("ReadIDCardDriver", "OPENID REUTN NULL");
                nResult = -10104;
            }

            return nResult;
        }
    }

    /**
     * The thread starts while the lock is held, so its notify cannot come before wait. wait has no
     * timeout and ends when the session's finally block notifies or this thread is interrupted.
     * The session is then interrupted and the ID session closed, and the result reflects whatever
     * the session had set.
     */
    public final int readViaServer(ServerConnector connection) {
        if (this.reader == null) {
            return -10102;
        }
        final ReaderTransThread transThread = new ReaderTransThread(this.reader, connection);

        try {
            synchronized (this.lock) {
                transThread.start();
                this.lock.wait();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            transThread.interrupt();
            this.reader.closeId();
        }

        return transThread.getResult();
    }

    public String getIdText() {
        return this.idText;
    }

    /**
     * The config from authParams is handed to ReaderManager, whose return value becomes samReader;
     * states 0 and 4 are then reported.
     */
    public final void initSamReader() {
        this.samReader = ReaderManager.getInstance().setConfig(this.authParams);
        if (this.stateListener != null) {
            this.stateListener.stateChanged(0);
            this.stateListener.stateChanged(4);
        }

    }

    /**
     * Returns null when there is no reply and "" when the text cannot be parsed.
     */
    public String readCardNumber() throws IOException {
        this.checkReaderReady();
        Apdu respPkg = this.reader.transCmd(new Apdu().setCommand((byte) 40).setParam((byte) 0).setSubParam((byte) 40));
        String deviceSN = null;
        if (respPkg != null) {
            String idStr = new String(respPkg.getData());
            StringBuffer sb = new StringBuffer("");

            try {
                // For the data text "A00AB7001F": 'A', hex "00A" gives 10, 'B', hex '7' gives 7,
                // and the rest, "001F", gives 31, padded to "00031". The result is "SRA10B700031".
                sb.append(idStr.charAt(0)).append(String.valueOf(Integer.parseInt(idStr.substring(1, 4), 16))).append(String.valueOf(idStr.charAt(4))).append(String.valueOf(Integer.parseInt(String.valueOf(idStr.charAt(5)), 16)));

                // trailing hex part as decimal, left-padded to 5 digits
                for (deviceSN = String.valueOf(Integer.parseInt(idStr.substring(6, idStr.length()), 16)); deviceSN.length() < 5; deviceSN = "0" + deviceSN) {
                    ;
                }

                sb.append(deviceSN);
                deviceSN = "SR" + sb.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
                deviceSN = "";
            }
        }

        return deviceSN;
    }

    public void resetCard() throws IOException {
        this.checkReaderReady();
        // Sends command 19 with sub-parameter 19 once the state check passes.
        this.reader.transCmd(new Apdu().setCommand((byte) 19).setParam((byte) 0).setSubParam((byte) 19));
    }

    /**
     * Returns null when there is no reply and throws when it has fewer than 10 data bytes. The
     * first 10 data bytes go to positions 6 to 15 of a 16-byte buffer, and positions 0 to 5 stay
     * zero.
     */
    public String readChipId() throws IOException {
        this.checkReaderReady();
        // This is the same command 40 request as readCardNumber, read here as raw bytes rather
        // than text.
        Apdu pkg = this.reader.transCmd(new Apdu().setCommand((byte) 40).setParam((byte) 0).setSubParam((byte) 40));
        if (pkg == null) {
            return null;
        } else {
            byte[] buffer = pkg.getData();
            if (buffer == null || buffer.length < 10) {
                throw new IOException("读取阅读器ID失败");
            }
            byte[] result = new byte[16];
            System.arraycopy(buffer, 0, result, 6, 10);
            return HexUtil2.bytesToSpacedHex(result, 0, 0, 16);
        }
    }


}
