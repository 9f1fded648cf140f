/*
 * Reads an identity card by relaying messages between the card and remote servers. startReading
 * runs a background task that asks the callback to open the card and fetches server settings
 * through AuthServerClient. It then tries servers in turn. For each server, readIdCard connects,
 * sends the card's opening bytes and loops: each server reply goes to the callback's authId or
 * readInfo, and the card's answer goes back, until the server returns final data for
 * decodeCardData. Failures leave a numeric code in errorCode, state only rises, and the static
 * running flag makes startReading ignore calls while a read is in progress.
 */
package app.card2;

import android.content.Context;
import android.content.pm.PackageManager;

import app.auth.AuthServerClient;
import app.auth.DeviceInfo;
import app.auth.EmptyChecker;
import app.auth.GuidManager;
import app.auth.ReaderRequest;
import app.auth.ServerConnector;
import app.auth.ServerInfo;
import app.auth.SrLogger;
import app.auth.StateListener;
import apdu.Apdu;
import carddata.CardDataHolder;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.manager.ReaderManager;
import com.renletro.reader.IDecodeIDServerListener;
import idcard.reader.CardInfoCodec;
import idcard.reader.CardInfoListener;
import idcard.reader.HexUtil2;
import idcard.reader.IdCardParser;
import logger.LogcatHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IdCardReader2 implements StateListener {

    public String tag = "NfcIDCardReader";
    /**
     * Progress value. It is set to 10 when a read starts, 11 when the server exchange begins, 13
     * or 15 on auth or read-info replies, and 16 on final data; stateChanged never lowers it.
     */
    public int state;
    public IDecodeIDServerListener listener;
    /**
     * Last failure code, or 0 after a successful decode; the final value is passed to
     * callback.handlerError and DeviceInfo.registerCallback.
     */
    public int errorCode = -7;
    public CardCallback callback;
    public ReaderRequest managerInfo;
    public Context context;
    /**
     * Parsed in the constructor from the request's category hex string; it stays null when
     * getManagerInfo returns null.
     */
    public byte[] sessionId;
    public ReaderManager reader;
    /**
     * Static, so it is shared by all instances; it is set when a read is submitted and cleared in
     * the task's finally block.
     */
    public static boolean running;
    /**
     * The task calls notifyAll on this object when it finishes, so threads waiting on it can wake.
     */
    public Object lock = new Object();
    /**
     * Card reply from requestOpenId; readIdCard sends a copy of its bytes as the first message to
     * each server.
     */
    public Apdu response;
    public List<ServerInfo> cardList = new ArrayList<>();
    /**
     * Number of readIdCard attempts on the same server in each pass of the server loop.
     */
    public int retryCount = 2;

    public String message = "";
    public boolean busy = false;
    /**
     * With the default of 14, the server loop may run for 14000 ms measured from just before its
     * first pass.
     */
    public int timeoutSeconds = 14;

    /**
     * A single worker thread, so submitted read tasks never run in parallel on one instance.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public Runnable readTask;

    /**
     * Takes the request settings and context from the callback. When settings exist, it fills them
     * with app and device details from DeviceInfo, configures the ReaderManager singleton and
     * initialises logging. With null settings, sessionId and reader stay null.
     */
    public IdCardReader2(CardCallback callback) {
        this.callback = callback;
        this.managerInfo = callback.getManagerInfo();
        this.context = callback.getmContext();
        if (this.managerInfo != null) {
            sessionId = HexUtil2.hexStringToBytes(this.managerInfo.getCategory());
            this.managerInfo.setDeviceId(this.getAppPackageName());
            this.managerInfo.setMessage(DeviceInfo.INSTANCE.getExtraDeviceId(context));
            this.managerInfo.setDeviceName(DeviceInfo.INSTANCE.getPhoneIp(context));
            this.managerInfo.setTicket(DeviceInfo.INSTANCE.getMEID(context));
            this.managerInfo.setSignature(DeviceInfo.getWlanMac());
            this.managerInfo.setSequenceNo(DeviceInfo.INSTANCE.getAppName(context));
            reader = ReaderManager.getInstance().setConfig(managerInfo);
            LogcatHelper.INSTANCSE.init(context, this.managerInfo);
        }
    }

    /**
     * Connects using the shared request settings and returns the connector's code; readIdCard
     * treats any nonzero value as failure and stores it in errorCode.
     */
    public final int connectSam(ServerConnector c) {
        int ret = c.connect(managerInfo);
        SrLogger.debugLocated(tag, "connect sam:" + c.getServer().getAddress() + ",result: " + ret);
        SrLogger.infoLocated(tag, "connect sam result: " + ret);
        return ret;
    }

    /**
     * app包名
     *
     * @return 返回app包名
     */
    public String getAppPackageName() {
        String pkName = context.getPackageName();
        String versionName = null;
        try {
            // Looks up ApplicationInfo for the app's own package and returns its packageName; if
            // NameNotFoundException is thrown, null is returned.
            versionName = this.context.getPackageManager().getApplicationInfo(pkName, 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Runs one session with serverInfo and returns the server's final card data, or null on
     * failure with the reason in errorCode. The connector is disconnected in finally on every
     * exit, and any exception becomes -99.
     */
    public final Apdu readIdCard(ServerInfo serverInfo) {
        SrLogger.infoLocated(this.tag, "readid");
        // This local is never assigned, so every error exit that returns it yields null.
        Apdu response = null;
        Apdu apdu = null;
        ServerConnector c = new ServerConnector(null);
        try {
            c.setServer(serverInfo);
            int code = this.connectSam(c);
            if (code != 0) {
                errorCode = code;
                return null;
            }

            Apdu cmd1 = new Apdu();
            // requestOpenId must have filled this.response first; otherwise getBytes throws and
            // the call ends with -99.
            cmd1.setBytes(this.response.getBytes());
            stateChanged(11);
            while (true) {
                apdu = cmd1;
                SrLogger.debug("Sent to Server:" + HexUtil2.bytesToSpacedHex(apdu.getBytes(), 0, 0, apdu.getBytes().length));
                SrLogger.infoLocated(tag, "Sent to Server");
                Apdu apdu1 = c.transmit(apdu);

                SrLogger.infoLocated(tag, "Recive from Server");
                // A missing reply gives -10012, and a reply with nonzero status gives -10317.
                if (apdu1 == null) {
                    SrLogger.errorLocated(this.tag, "SAM ERROR:" + (apdu1 != null ? Integer.toHexString(apdu1.getStatus()) : ""));
                    this.errorCode = -10012;
                    return response;
                }

                if (apdu1.getStatus() != 0) {
                    SrLogger.errorLocated(this.tag, "SAM ERROR:" + Integer.toHexString(apdu1.getStatus()));
                    this.errorCode = -10317;
                    SrLogger.debug("Recive from Server:" + HexUtil2.bytesToSpacedHex(apdu1.getBytes(), 0, 0, apdu1.getBytes().length));
                    return response;
                }

                SrLogger.debug("Recive from Server:" + HexUtil2.bytesToSpacedHex(apdu1.getBytes(), 0, 0, apdu1.getBytes().length));
                // The reply's command byte picks the next step. -14 or -11 ends the session with
                // this reply as card data, -92 sends it to the card's authId, and -91 sends it to
                // readInfo; any other value fails with -10317.
                byte cardState = apdu1.getCommand();
                if (cardState == -14 || cardState == -11) {
                    stateChanged(16);
                    return apdu1;
                }

                if (cardState == -92) {
                    stateChanged(13);
                    SrLogger.debug("Reader AuthID");
                    // The card's answer becomes the next message to the server. A null answer
                    // fails with -10113, and an answer with nonzero status fails with -10115.
                    cmd1 = this.buildAuthRequest(apdu1.getBytes());
                    if (cmd1 != null && cmd1.getStatus() == 0) {
                        continue;
                    }

                    SrLogger.error("Reader A4 ERROR");
                    if (cmd1 != null) {
                        this.errorCode = -10115;
                        return response;
                    }

                    this.errorCode = -10113;
                    return response;
                }

                if (cardState == -91) {
                    stateChanged(15);
                    SrLogger.debug("Reader ReadInfo");
                    // A null answer fails with -10119, and an answer with nonzero status fails
                    // with -10121; a good one is sent on the next loop pass.
                    cmd1 = this.buildReadInfoRequest(apdu1.getBytes());
                    if (cmd1 != null && cmd1.getStatus() == 0) {
                        continue;
                    }

                    SrLogger.error("Reader A5 ERROR:" + (cmd1 != null ? Integer.toHexString(cmd1.getStatus()) : ""));
                    if (cmd1 != null) {
                        this.errorCode = -10121;
                        return response;
                    }

                    this.errorCode = -10119;
                    return response;
                }

                SrLogger.errorLocated(this.tag, "SAM ERROR:" + Integer.toHexString(cardState));
                this.errorCode = -10317;
                return response;
            }
        } catch (Exception e) {
            this.errorCode = -99;
            SrLogger.errorWithThrowable("readid exception", e);
        } finally {
            c.disconnect();
        }

        return null;
    }

    /**
     * Passes the server's request to the callback's authId and wraps the card's reply bytes in an
     * Apdu; null from the callback gives null, which readIdCard maps to -10113.
     */
    public final Apdu buildAuthRequest(byte[] request) throws IOException {
        SrLogger.infoLocated(this.tag, "authid");
        byte[] result = this.callback.authId(request);
        SrLogger.infoLocated(this.tag, "authid end");
        if (result == null) {
            return null;
        } else {
            SrLogger.debug(HexUtil2.bytesToSpacedHex(result, 0, 0, result.length));
            // Block length from offset 6 is the reply length minus 7, rounded down to a multiple
            // of 16; e.g. a 40-byte reply gives 33/16*16 = 32, covering offsets 6 to 37. A reply
            // shorter than 6 bytes makes arraycopy throw IndexOutOfBoundsException.
            int length = (result.length - 7) / 16 * 16;
            byte[] body = new byte[length];
            System.arraycopy(result, 6, body, 0, length);
            System.arraycopy(body, 0, result, 6, length);
            Apdu apdu = new Apdu();
            apdu.setBytes(result);
            return apdu;
        }
    }

    /**
     * 设置超时时间
     */
    public void setTimeoutSeconds(int time) {
        // The server loop multiplies this by 1000 and compares it with elapsed milliseconds on
        // every pass.
        this.timeoutSeconds = time;
    }

    /**
     * Optional; when set, it receives the server address, port and 1-based attempt number before
     * each readIdCard.
     */
    public void setListener(IDecodeIDServerListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the final reply and the request settings to IdCardParser; its listener stores a text
     * form in message and passes a card to readIDSuccess.
     */
    public void decodeCardData(Apdu apdu) {
        IdCardParser parser = new IdCardParser();
        parser.setListener(new CardInfoListener() {
            @Override
            public void onCardInfo(IdentityCardZ idcard, String errmsg) {
                IdentityCardZ id;
                // Empty error text means the parsed card is used and encoded into message.
                // Otherwise the error text is kept as message and decoded back into a card, so
                // readIDSuccess is called on both paths.
                if (EmptyChecker.isEmpty2(errmsg)) {
                    message = CardInfoCodec.toMessage(idcard);
                    callback.readIDSuccess(idcard);
                } else {
                    message = errmsg;
                    id = CardInfoCodec.fromMessage(message);
                    callback.readIDSuccess(id);
                }
            }
        });
        parser.handleResponse(apdu, managerInfo);
    }

    /**
     * Returns the text from the last decode, or an empty string before any decode.
     */
    public String getMessage(){
        return message;
    }

    /**
     * Shapes the bytes the same way as buildAuthRequest, but the card bytes come from the
     * callback's readInfo; null maps to -10119 in readIdCard.
     */
    public final Apdu buildReadInfoRequest(byte[] request) throws IOException {
        SrLogger.infoLocated(this.tag, "readinfo");
        byte[] result = this.callback.readInfo(request);
        SrLogger.infoLocated(this.tag, "readinfo end");
        if (result == null) {
            return null;
        } else {
            SrLogger.debug(HexUtil2.bytesToSpacedHex(result, 0, 0, result.length));
            int length = (result.length - 7) / 16 * 16;
            byte[] body = new byte[length];
            System.arraycopy(result, 6, body, 0, length);
            System.arraycopy(body, 0, result, 6, length);
            Apdu apdu = new Apdu();
            apdu.setBytes(result);
            return apdu;
        }
    }

    /**
     * Asks the callback to open the card and wraps the reply as buildAuthRequest does; null from
     * the callback gives null. A reply shorter than 6 bytes throws and ends the task with -99.
     */
    public final Apdu requestOpenId() throws IOException {
        SrLogger.infoLocated(this.tag, "openid");
        byte[] result = this.callback.openId();
        if (result == null) {
            return null;
        } else {
            SrLogger.debugLocated(this.tag, "openid res:" + HexUtil2.bytesToSpacedHex(result, 1, 0, result.length));
            SrLogger.debug(HexUtil2.bytesToSpacedHex(result, 0, 0, result.length));
            new CardDataHolder();
            int length = (result.length - 7) / 16 * 16;
            byte[] body = new byte[length];
            System.arraycopy(result, 6, body, 0, length);
            System.arraycopy(body, 0, result, 6, length);
            Apdu apdu = new Apdu();
            apdu.setBytes(result);
            return apdu;
        }
    }

    @Override
    public void stateChanged(int state) {
        if (state <= this.state) {
            return;
        }
        this.state = state;
    }

    /**
     * Returns at once; the read runs on the executor thread and reports through the callback, and
     * calls made while running is true do nothing.
     */
    public void startReading() {
        SrLogger.infoLocated(tag, "调用非接方式读身份证");
        if (!running) {
            running = true;

            // The task is built on the first call and reused, so later reads share these fields
            // and the same callback.
            if (readTask == null) {
                readTask = new Runnable() {
                    @Override
                    public void run() {
                        GuidManager.getInstance().clearGuid();
                        try {
                            // Reset before stateChanged(10); because stateChanged only raises the
                            // value, a higher value left from the previous read would otherwise
                            // block the new progress values.
                            state = 0;
                            stateChanged(10);
                            // Up to three openId attempts; i only advances on failure, and the
                            // first usable reply breaks out.
                            for (int i = 0; i < 3; ) {
                                response = requestOpenId();
                                // A reply is unusable when it is null, has nonzero status, or
                                // carries no data or exactly 2 data bytes.
                                if (response == null
                                        || response.getStatus() != 0
                                        || response.getData() == null
                                        || response.getData().length == 0
                                        || response.getData().length == 2) {//读取异常
                                    // Non-empty raw bytes give -10106 and no bytes give -10104;
                                    // the third failure reports that code and returns, and finally
                                    // still runs.
                                    if (response != null && response.getBytes().length > 0) {
                                        errorCode = -10106;
                                        SrLogger.errorLocated(tag, HexUtil2.bytesToSpacedHex(response.getBytes(), 0, 0, response.getBytes().length));
                                    } else {
                                        SrLogger.errorLocated(tag, "OPENID REUTN NULL");
                                        errorCode = -10104;
                                        SrLogger.errorLocated(tag, "打开身份证: 失败null");
                                    }
                                    if (++i == 3) {
                                        SrLogger.errorLocated(tag, "打开身份证: 失败");
                                        callback.handlerError(errorCode);
                                        return;
                                    }
                                    continue;
                                }
                                break;
                            }
                            // Fetches server settings into managerInfo; a nonzero result becomes
                            // errorCode and is reported at once.
                            int ret = AuthServerClient.INSTANCE.getIdentity(managerInfo);
                            if (ret != 0) {
                                SrLogger.infoLocated(tag, "reqAuth : " + ret);
                                errorCode = ret;
                                callback.handlerError(errorCode);
                                return;
                            }

                            // Candidates are the card list followed by the card queue, so every
                            // index below covers both in that order.
                            List<ServerInfo> serverList = new ArrayList<>();
                            if (managerInfo.getCardList() != null && !managerInfo.getCardList().isEmpty()) {
                                for (ServerInfo serverInfo : managerInfo.getCardList()) {
                                    serverList.add(serverInfo);
                                }
                            }
                            if (managerInfo.getCardQueue() != null && !managerInfo.getCardQueue().isEmpty()) {
                                for (ServerInfo serverInfo : managerInfo.getCardQueue()) {
                                    serverList.add(serverInfo);
                                }
                            }
                            // chosen is the index read from reader.getServerIndex, which this task
                            // saves on success. last is the entry just before it, or the final
                            // entry when chosen is 0, and rotation stops on reaching it. E.g. with
                            // 4 servers and chosen 2, last is 1.
                            int chosen = reader.getServerIndex(context);
                            //切换到此下标时不再继续切换
                            int last;
                            if (chosen > 0) {
                                last = chosen - 1;
                            } else {
                                last = serverList.size() - 1;
                            }

                            ServerInfo serverInfo = new ServerInfo();
                            // Stays true only when the loop below ends because time ran out, and
                            // in that case the default-server fallback is skipped.
                            boolean connect = true;
                            long startTime = System.currentTimeMillis();
                            boolean read_success = false;
                            // Checked after last is computed; an empty list is reported as -10010
                            // before any server is contacted.
                            if (serverList.size() == 0) {
                                errorCode = -10010;
                                callback.handlerError(errorCode);
                                return;
                            }

                            // Each pass picks a server, sleeps 50 ms and makes up to retryCount
                            // attempts. E.g. with 4 servers and chosen 2, the passes use index 0,
                            // then 3, then 0 again after wrapping, and i reaching 3 stops the
                            // loop.
                            for (int i = 0, read_times = 0; System.currentTimeMillis() - startTime <= timeoutSeconds * 1000; ) {
                                if (i == 0) {
                                    // The first pass always uses index 0, not chosen.
                                    serverInfo = serverList.get(0);
                                } else if (read_times >= 1) {
                                    // read_times is 1 after every pass, so each pass after the
                                    // first moves on, unless chosen has already reached last.
                                    if (chosen == last) {
                                        connect = false;
                                        break;
                                    }
                                    chosen++;
                                    if (chosen >= serverList.size()) {
                                        chosen = 0;
                                    }
                                    SrLogger.debugLocated(tag, "服务器 [" + serverInfo.getAddress() + "] 已经失败，切换到下一个服务器");
                                    serverInfo = serverList.get(chosen % serverList.size());
                                    read_times = 0;
                                }
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    SrLogger.errorLocated(tag, "重试间隔等待睡眠失败:" + e.getMessage());
                                }
                                i++;
                                SrLogger.debug("当前使用的服务地址 [" + serverInfo.getAddress() + ":" + serverInfo.getPort() + "]");

                                SrLogger.debug("正在读取:" + i + "次");
                                for (int j = 0; j < retryCount; j++) {
                                    if (listener != null) {
                                        listener.getThisServer(serverInfo.getAddress(), serverInfo.getPort(), j + 1);
                                    }
                                    Apdu card_data = readIdCard(serverInfo);
                                    if (card_data != null && card_data.getStatus() == 0) {//解析
                                        decodeCardData(card_data);
                                        errorCode = 0;
                                        // Saves the rotation index so the next read starts its
                                        // wrap-around from this server.
                                        reader.saveServerIndex(context, chosen);

                                        read_success = true;
                                        break;
                                    } else {
                                        // -10104 ends attempts on this server early; other
                                        // failures use up the remaining retries.
                                        if (-10104 == errorCode) {
                                            break;
                                        }
                                    }
                                }

                                read_times++;
                                // The loop stops on -10106, -10104 or -10010, on any positive
                                // code, on success (0), or after three passes; other negative
                                // codes from readIdCard let it try the next server.
                                if (errorCode == -10106 ||
                                        errorCode == -10104 ||
                                        errorCode == -10010 ||
                                        errorCode > 0 ||
                                        errorCode == 0 ||
                                        i >= 3) {
                                    connect = false;
                                    break;
                                }
                            }

                            // Runs when no rotation server succeeded. If a default title is
                            // configured, each default server gets one readIdCard attempt in
                            // order, unless time ran out.
                            if (!read_success) {
                                //走默认服务器
                                String reader_default_ip = reader.getConfig().getDefaultTitle();
                                if (reader_default_ip != null && !reader_default_ip.equals("")) {
                                    List<ServerInfo> default_server_list = new ArrayList<>(reader.getConfig().getTagList());
                                    for (int i = 0; i < default_server_list.size(); i++) {
                                        SrLogger.debug("预设地址");
                                        //超时结束时不再尝试预设地址
                                        if (connect) {
                                            break;
                                        }
                                        Apdu card_data = readIdCard(default_server_list.get(i));
                                        if (card_data != null && card_data.getStatus() == 0) {//解析
                                            decodeCardData(card_data);
                                            errorCode = 0;
                                            // The saved index is still chosen from the rotation,
                                            // not the position in the default list.
                                            reader.saveServerIndex(context, chosen);

                                            read_success = true;
                                            break;
                                        }
                                    }
                                }

                                //失败
                                if (!read_success) {
                                    // Reports the last code, whether it came from the rotation or
                                    // the default servers.
                                    callback.handlerError(errorCode);
                                }
                            }

                        } catch (Exception e) {
                            // Any exception in the task, including one from a callback, ends the
                            // read with -99.
                            SrLogger.errorWithThrowable("idread excepion", e);
                            errorCode = -99;//读取错误,退出
                            callback.handlerError(errorCode);
                        } finally {
                            // Runs on every exit, including the early returns. It reports the code
                            // through DeviceInfo.registerCallback unless the code is -10007, wakes
                            // waiters on lock, and clears running so startReading accepts the next
                            // call.
                            if (errorCode != -10007)
                                DeviceInfo.registerCallback(errorCode, managerInfo);
                            try {
                                synchronized (lock) {
                                    lock.notifyAll();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            running = false;
                        }
                    }
                };
            }
            executor.execute(readTask);
        }
    }

}
