/*
 * Runs a loop that reads cards over a serial-port reader. It finds a card, identifies non-ID cards
 * locally and reports their number, and for ID cards runs a chain of steps between the local
 * reader (ReadCardProtocol.exchangeUsb) and a server (CardSocket) until an IdCardData arrives.
 * Work runs on a single-thread executor through scheduleRead and readCardTask, and results and
 * status reach the listener only through the main-thread handler. The required order is
 * initDevice, then startLoopRead, then continueReadCard, restartRead, scheduleRead(false) and
 * readCardTask, which ends in CardSocket.connect(this). The server chain then goes onCancel,
 * decodeDnCode, decodeFromCache, decodeStage2, decodeStage3, decodeStages, decodeFingerprint and
 * onDecodeResult, which calls restartRead for the next card. Per-card state (cardNo, dnHex,
 * dnData, the dataStage buffers and decodingActive) is shared across these steps and cleared by
 * restartRead or onDecodeResult.
 */
package app.readcard

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import driver.CardReaderLifecycle
import app.card3.CardRequests
import app.card3.CardSocket
import app.core.BitmapUtils
import app.core.DeviceIdentifier
import app.codec2.HexUtils
import app.core.Logger
import app.core.ReadCardProtocol
import app.list.callback.ConnectListener
import app.list.callback.ReadCardListener
import app.list.callback.UpdateCallback
import app.reader3.ReaderType
import app.socket.IdCardData
import app.socket.RepSocketData
import app.socket.containsFirstStatus
import app.socket.containsSecondStatus
import app.socket.isTokenExpired
import app.common.CardNumberStore
import app.upgrade.UpgradeState
import apdu.AppConfig
import apdu.ProtocolCodes
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * 读卡
 */
class ReadCardManager : UpdateCallback, CardReaderLifecycle {

    /**
     * A single worker thread, so at most one readCardTask runs at a time. scheduleRead also
     * cancels an unfinished task before submitting a new one.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Starts true so that startLoopRead is the only entry that can begin a session; continueReadCard and
     * restartRead do nothing while this is set.
     */
    @Volatile
    var stopped = true

    // 1001 回调结果，1002/1003 超时关闭 socket，1004 回调卡号，1005 回调状态
    val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            // Reads the result field when the message is handled, not when it is sent, so it
            // delivers whatever onDecodeResult last stored. notifyResult drops a null.
            1001 -> notifyResult(result)
            // Posted with a 3000 ms delay around each blocking server read in decodeFingerprint
            // and removed once the read returns, so it only closes the socket when a read has not
            // finished in time.
            1002 -> {
                //关闭socket
                Logger.logInfo("readcard", "异常读卡关闭")
                CardSocket.close()
            }

            // Same guard for readDnInfo in decodeFromCache, with a 2000 ms delay instead of 3000
            // ms.
            1003 -> {
                //关闭socket
                CardSocket.close()
            }

            // cardNo and cardType travel in the message, taken when it is sent, so a later
            // restartRead cannot change what is delivered.
            1004 -> listener?.onCardRead(msg.obj as String, msg.arg1)
            // Built only by sendStatus, which puts the code under "code" and the text under "str".
            1005 -> {
                val code = msg.data.getInt("code")
                val status = msg.data.getString("str")
                // sendStatus always puts "str" into the bundle, but a null status would fail here on
                // the main thread.
                listener?.onStatus(code, status!!)
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        false
    })
    /**
     * Counts CardSocket.connect attempts for the current card and is reset to 0 by restartRead.
     * From 0, calls at counts 0 through 3 each connect and raise the count, so four connects
     * happen; the call that sees 4 fails with SOCKET_SYS_CODE and restarts the search.
     */
    @Volatile
    var socketRetryCount = 0
    /**
     * Counts resends of cmdSessionOn after readData returns null. Counts 0 through 5 each resend,
     * so the first read plus six resends happen; a seventh null reply at count 6 reports a serial
     * error and restarts.
     */
    @Volatile
    var serialRetryCount = 0
    /**
     * Set when an ID card is found, or by scheduleRead(false). onDecodeResult subtracts it from
     * elapsedRealtime to get the read duration.
     */
    @Volatile
    var lastReadTime = 0L
    /**
     * -1 means not yet classified. The non-ID checks in readCardTask each run only while it is
     * still -1.
     */
    var cardType = -1
    @Volatile
    var readTask: Future<*>? = null
    /**
     * For ID cards this holds hex characters 6 to 22 of the find-card reply, and it becomes the
     * result's uuid. For other cards it is the number sent in message 1004.
     */
    var cardNo = ""
    var result: IdCardData? = null
    var listener: ReadCardListener? = null
    /**
     * Set true only in decodeStage3, just before decodeStages. It is cleared by stopRead, onFinish
     * and any failure in decodeStage, and decodeStages checks it before each step, so a failure
     * stops the remaining steps.
     */
    @Volatile
    var decodingActive = false
    /**
     * Raw exchangeUsb replies of steps 3 to 6, kept until onDecodeResult clears them.
     */
    var dataStage3: ByteArray? = null
    var dataStage4: ByteArray? = null
    var dataStage5: ByteArray? = null
    var dataStage6: ByteArray? = null
    /**
     * Hex of the 32 DN bytes, copied into IdCardData.dn on success.
     */
    var dnHex = ""
    /**
     * When false, decodeFromCache returns without contacting the server and without scheduling
     * another read.
     */
    var socketEnabled = true
    /**
     * DN in the form sent to the server, produced by ReadCardProtocol.decodeResult.
     * decodeFromCache stops silently when it is empty.
     */
    var dnData = ""

    init {
        // Sets the shared AppConfig connection type on every construction, before any serial call.
        AppConfig.connectionType = ReaderType.SERIALPORT
    }

    /**
     * Resets the reader only if the port is connected, then clears every session flag. Setting
     * stopped makes continueReadCard, restartRead and readCardTask return at once until
     * startLoopRead runs again.
     */
    override fun stopRead() {
        // The status sent at the end is queued after listener is set to null, and the 1005 case
        // reads listener when handled.
        Logger.logInfo("readcard", "读卡关闭")
        if (AppConfig.connected) {
            SerialPortManager.writeData(ProtocolCodes.cmdReset)
            SerialPortManager.clearInvalidData()
        }
        AppConfig.reading = false
        decodingActive = false
        result = null
        listener = null
        stopped = true
        if (readTask != null) {
            if (readTask?.isDone == false) {
                readTask?.cancel(true)
            }
        }
        CardSocket.close()
        sendStatus(app.reader3.ResultCode.READCARD_READING.code, "读卡关闭成功")
    }

    /**
     * Reconnects only the socket: scheduleRead(true) makes readCardTask skip card search and reuse
     * the card state already gathered.
     */
    override fun onStart() {
        sendStatus(app.reader3.ResultCode.READCARD_READING.code, "socket读取异常")
        scheduleRead(true)
    }

    /**
     * Does nothing unless startLoopRead has set a listener and cleared stopped, or while the board
     * firmware is being upgraded.
     */
    override fun continueReadCard() {
        // These checks mean a call before startLoopRead, or after stopRead, does nothing.
        if (stopped) {
            return
        }
        if (listener == null) {
            return
        }
        if (UpgradeState.getInstance().upgrading) {
            sendStatus(app.reader3.ResultCode.READCARD_READING.code, "读卡板正在升级中，请稍后...")
            return
        }
        Logger.logInfo("readcard", "开启读卡")
        // Only a connected port gets the reset and a fresh search; otherwise only a serial-error
        // status is sent and the loop does not start.
        if (AppConfig.connected) {
            SerialPortManager.writeData(ProtocolCodes.cmdReset)
            SerialPortManager.clearInvalidData()
            sendStatus(app.reader3.ResultCode.READCARD_READING.code, "读卡开启中")
            restartRead()
            return
        }
        sendStatus(app.reader3.ResultCode.SERIALPORT_DATA_ERROR.code, "串口异常")
    }

    override fun startLoopRead(context: Context, readCardListener: ReadCardListener) {
        // A second call while running is ignored, so the first listener stays in place.
        if (!stopped) {
            return
        }
        listener = readCardListener
        stopped = false
        Logger.init(CardNumberStore.isDebug, context)
        continueReadCard()
    }

    override fun onFinish() {
        // Clearing decodingActive ends any decodeStages loop before the socket-only retry.
        decodingActive = false
        sendStatus(app.reader3.ResultCode.READCARD_READING.code, "socket写入异常,重试中")
        scheduleRead(true)
    }

    override fun onCancel() {
        // Logs in first when no token is stored. On success the server chain starts with
        // decodeDnCode; on failure the login message is shown and a full new search begins.
        val check = checkDevice()
        if (check.first) {
            decodeDnCode()
        } else {
            CardSocket.close()
            sendStatus(app.reader3.ResultCode.READCARD_FAILE.code, "读卡失败，" + check.second)
            restartRead()
        }
    }

    override fun initDevice(
        context: Context,
        appid: String,
        device: File,
        baudRate: Int,
        ip: String,
        port: Int,
        connectListener: ConnectListener?
    ) {
        // The server address is replaced only when both ip is non-empty and port is non-zero;
        // otherwise the earlier AppConfig values stay.
        if (ip.isNotEmpty() && port != 0) {
            AppConfig.serverHost = ip
            AppConfig.serverPort = port
            CardNumberStore.serverHost = ip
            CardNumberStore.serverPort = port
        }
        AppConfig.deviceName = appid
        val deviceId = DeviceIdentifier.getDeviceKey(context)
        CardNumberStore.deviceKey = deviceId
        // Clearing the token forces checkDevice to send a login request on the first server
        // exchange.
        CardNumberStore.token = ""
        CardNumberStore.appId = appid
        SerialPortManager.initSerialPort(context, device, baudRate, 0, connectListener)
    }

    /**
     * The code argument is not used; every call gets the same status and a socket-only retry.
     */
    override fun onProgress(code: Int) {
        sendStatus(app.reader3.ResultCode.READCARD_READING.code, "socket异常,重试中")
        scheduleRead(true)
    }

    override fun disconnect() {
        // Captured before stopRead sets listener to null, so the posted failure still reaches the
        // listener that was active.
        val statusListener = listener
        val status = "串口异常,读卡失败" + app.reader3.ResultCode.SERIALPORT_NOINTERFACE_CODE.code
        Logger.logInfo("readcard", "------------状态信息：$status")
        handler.post { statusListener?.onStatus(app.reader3.ResultCode.READCARD_FAILE.code, status) }
        stopRead()
    }

    @Throws(IOException::class)
    override fun release() {
        // stopRead resets the reader before the port is closed, since the reset is only sent while
        // connected.
        AppConfig.reading = false
        stopRead()
        SerialPortManager.closePort()
    }

    /**
     * When isOnlyReadCard is false, it clears the port, finds a card and identifies it; non-ID
     * cards are reported and the loop restarts. When true, or after an ID card is found, it clears
     * result and opens the socket, whose callbacks continue the chain.
     */
    fun readCardTask(isOnlyReadCard: Boolean) {
        if (stopped || UpgradeState.getInstance().upgrading) {
            return
        }
        try {
            if (!isOnlyReadCard) {
                //清除无效数据
                SerialPortManager.clearInvalidData()
                try {
                    //发送寻卡指令
                    sendStatus(app.reader3.ResultCode.FIND_CARD_START.code, app.reader3.ResultCode.FIND_CARD_START.msg)
                    SerialPortManager.writeData(ProtocolCodes.cmdSessionOn)

                    Logger.logInfo("readcard", "发送寻卡指令")
                    // A null reply means no answer; the loop below resends the session command,
                    // bounded by serialRetryCount.
                    var data: ByteArray? = SerialPortManager.readData(60)
                    while (data == null) {
                        if (serialRetryCount > 5) {
                            sendStatus(app.reader3.ResultCode.FIND_CARD_FAIL.code, app.reader3.ResultCode.FIND_CARD_FAIL.msg)
                            sendStatus(app.reader3.ResultCode.READCARD_FAILE.code, "串口异常，请检查设备" + app.reader3.ResultCode.SERIALPORT_NOINTERFACE_CODE.code)
                            restartRead()
                            return
                        } else {
                            ++serialRetryCount
                            SerialPortManager.writeData(ProtocolCodes.cmdSessionOn)
                            data = SerialPortManager.readData(60)
                        }
                    }
                    // "Device initialised" is reported only when more than three resends were
                    // needed.
                    if (serialRetryCount > 3) {
                        sendStatus(app.reader3.ResultCode.READCARD_READING.code, "设备初始化完成")
                    }
                    serialRetryCount = 0
                    // Any reply whose first two bytes differ from cmdOneParam restarts the search
                    // without a status.
                    if (data[0] == ProtocolCodes.cmdOneParam[0] && data[1] == ProtocolCodes.cmdOneParam[1]) {
                        Logger.logInfo("readcard", "寻卡中")
                        // Polls every 50 ms with no limit, leaving only when a card is found,
                        // stopRead sets stopped, or the port disconnects.
                        var result: ByteArray? = SerialPortManager.readFindCardData(60)
                        while (result == null) {
                            if (stopped) {
                                return
                            }
                            if (AppConfig.connected) {
                                SystemClock.sleep(50)
                                result = SerialPortManager.readFindCardData(60)
                            } else {
                                sendStatus(app.reader3.ResultCode.FIND_CARD_FAIL.code, app.reader3.ResultCode.FIND_CARD_FAIL.msg)
                                sendStatus(app.reader3.ResultCode.READCARD_FAILE.code, "读卡失败" + app.reader3.ResultCode.USB_NODEVICE_CODE.code)
                                restartRead()
                                return
                            }
                        }
                        // Cleared so that the checks below start from an unclassified card.
                        cardNo = ""
                        cardType = -1
                        val data1: ByteArray = result
                        // A second byte other than cmdConfigA[1] is handled as a non-ID card: each
                        // probe below runs only while cardType is still -1, and the first match
                        // wins.
                        if (data1[1] != ProtocolCodes.cmdConfigA[1]) {
                            // 非身份证，依次识别其他卡类型
                            sendStatus(app.reader3.ResultCode.FIND_CARD_SUCCESS.code, app.reader3.ResultCode.FIND_CARD_SUCCESS.msg)
                            if (stopped) {
                                return
                            }
                            if (cardType == -1) {
                                SerialPortManager.writeData(ProtocolCodes.cmdStatusExt)
                                data = SerialPortManager.readData(60)
                                // Needs more than 20 bytes starting 21,0. Hex characters 24 to 40
                                // become cardNo, and characters 4 to 8 of that choose the type;
                                // for example cardNo "1234660512345678" gives kind "6605". A kind
                                // not starting with "66" keeps cardType at -1, so later probes run
                                // and may overwrite cardNo.
                                if (data != null && data.size > 20 && data[0] == 21.toByte() && data[1] == 0.toByte()) {
                                    val hexUid: String = HexUtils.bytesToHexString(data)
                                    cardNo = hexUid.subSequence(24, 40).toString()
                                    val kind = cardNo.subSequence(4, 8).toString()
                                    if (kind == "6604") {
                                        //学生卡
                                        cardType = app.reader3.ResultCode.CARD_LCT_STUDENT.code
                                    } else if (kind == "6605") {
                                        //老人卡
                                        cardType = app.reader3.ResultCode.CARD_LCT_OLD.code
                                    } else if (kind.startsWith("66")) {
                                        //普通卡
                                        cardType = app.reader3.ResultCode.CARD_LCT_NORMAL.code

                                    }
                                }
                            }
                            if (cardType == -1) {
                                SerialPortManager.writeData(ProtocolCodes.cmdStatus)
                                data = SerialPortManager.readData(60)
                                // A reply starting 20,0 makes the card CARD_SB, numbered by hex
                                // characters 14 to 40 of the reply.
                                if (data != null && data[0] == 20.toByte() && data[1] == 0.toByte()) {
                                    cardType = app.reader3.ResultCode.CARD_SB.code
                                    //社保卡号
                                    val hexUid: String = HexUtils.bytesToHexString(data)
                                    cardNo = hexUid.subSequence(14, 40).toString()
                                }
                            }
                            // 检查是否为M1卡
                            if (cardType == -1) {
                                SerialPortManager.writeData(ProtocolCodes.cmdPing)
                                data = SerialPortManager.readData(60)
                                // Both leading bytes non-zero makes it CARD_M1. cardNo joins the
                                // first 16 hex characters of the find-card reply and of this reply
                                // with a comma.
                                if (data != null && data[0] != 0.toByte() && data[1] != 0.toByte()) {
                                    cardType = app.reader3.ResultCode.CARD_M1.code
                                    // M1卡号提取逻辑
                                    cardNo = HexUtils.bytesToHexString(result).subSequence(0, 16).toString()
                                    val m1Number = HexUtils.bytesToHexString(data)
                                    cardNo += "," + m1Number.subSequence(0, 16)
                                }
                            }
                            if (cardType == -1) {
                                // The fallback type. Byte 2 of the find-card reply (hex characters
                                // 4 to 6) gives the UID length in bytes; for example 04 gives 8
                                // hex characters, read from index 6 to 14.
                                cardType = app.reader3.ResultCode.CARD_IC.code
                                val uidHex = HexUtils.bytesToHexString(result)
                                val uidLen: Int = HexUtils.hexToInt(uidHex.subSequence(4, 6).toString()) * 2
                                cardNo = uidHex.subSequence(6, 6 + uidLen).toString()
                            }
                            if (cardType != -1 && cardNo.isNotEmpty()) {
                                sendStatus(app.reader3.ResultCode.READCARD_SUCCESS.code, "其他类型卡类型，解码完成")
                                // Type travels in arg1 and number in obj, so the values are fixed
                                // when sent.
                                handler.sendMessage(handler.obtainMessage(1004, cardType, 0, cardNo))
                            }
                            // Every non-ID card, reported or not, ends with a short pause and a
                            // fresh search.
                            SystemClock.sleep(50)
                            restartRead()
                            return
                        }

                        val hexString: String = HexUtils.bytesToHexString(data1)
                        // Bytes 3 to 10 of the find-card reply, as hex, identify the ID card.
                        val id = hexString.substring(6, 22)
                        cardNo = id
                        Logger.logInfo("readcard", "寻卡成功")
                        sendStatus(app.reader3.ResultCode.FIND_CARD_SUCCESS.code, app.reader3.ResultCode.FIND_CARD_SUCCESS.msg)
                        //记录寻卡成功时间
                        lastReadTime = SystemClock.elapsedRealtime()
                        val type: String = hexString.substring(22, 26)
                        // Only this type value carries a 32-byte DN in hex characters 28 to 92.
                        // decodeDnCode later overwrites dnHex and dnData with the DN read from the
                        // reader.
                        if (type == "4040") {
                            val dn: String = hexString.substring(28, 92)
                            dnHex = dn
                            val dnData = HexUtils.hexToBytes(dn)
                            // 上行服务器-dn码
                            this.dnData = ReadCardProtocol.decodeResult(-1, dnData)!!
                            Logger.logInfo("readcard", "dnData".plus(dnHex))
                            Logger.logInfo("readcard", "dnData".plus(this.dnData))
                        }
                    } else {
                        restartRead()
                        return
                    }
                } catch (e: Exception) {
                    sendStatus(app.reader3.ResultCode.READCARD_FAILE.code, "未识别卡类型，解码失败$e")
                    restartRead()
                    return
                }

                Logger.logInfo("readcard", "寻卡成功")
                sendStatus(app.reader3.ResultCode.READCARD_START.code, "读卡中...")
            }

            // Cleared so a 1001 message handled later cannot deliver the previous card.
            result = null
            if (socketRetryCount > 3) {
                Logger.logError("readcard", "任务失败")
                sendStatus(app.reader3.ResultCode.READCARD_FAILE.code, "读卡失败" + app.reader3.ResultCode.SOCKET_SYS_CODE.code)
                restartRead()
                return
            }
            ++socketRetryCount
            Logger.logError("readcard", "socket开启")
            // Passes this as the UpdateCallback, so the next step runs in onCancel, onStart,
            // onFinish or onProgress.
            CardSocket.connect(this)
        } catch (e: Exception) {
            sendStatus(app.reader3.ResultCode.READCARD_FAILE.code, "未知异常" + e.message)
            Logger.logError("readcard", "未知异常" + e.message)
            restartRead()
        }
    }

    /**
     * Runs on the main thread from message 1001.
     */
    fun notifyResult(result: IdCardData?) {
        if (result != null) {
            listener?.onCardInfo(result)
        }
    }

    /**
     * With no token, sends a login built from the device key and returns the socket's success flag
     * and message. With a token, it reports success with no message.
     */
    fun checkDevice(): Pair<Boolean, String?> {
        if (CardNumberStore.token.isEmpty()) {
            CardSocket.writeLine(CardRequests.buildLoginRequest(CardNumberStore.deviceKey))
            return CardSocket.readLoginToken()
        }
        return Pair(true, "")
    }


    /**
     * Step 0 reads the DN from the reader. Reply bytes 2 to 33 become dnHex, and the full reply
     * becomes dnData for the server.
     */
    fun decodeDnCode() {
        try {
            val dnCmd: ByteArray = ProtocolCodes.cmdTable[0]

            //下行设备
            val dataDN = ReadCardProtocol.exchangeUsb(0, 0, dnCmd)

            if (dataDN == null) {
                sendStatus(app.reader3.ResultCode.READCARD_READING.code, "dn码失败，重试中" + app.reader3.ResultCode.LOCAL_DATA_ERROR.code)
                scheduleRead(true)
                return
            }
            val socketDnHex = ByteArray(32)
            // A reply shorter than 34 bytes throws here, and the catch retries over the socket.
            System.arraycopy(dataDN, 2, socketDnHex, 0, 32)
            dnHex = HexUtils.bytesToHexString(socketDnHex)
            // 上行服务器-dn码
            dnData = ReadCardProtocol.decodeResult(0, dataDN)!!
            Logger.logInfo("readcard", "-------------------------socketDnCmd$dnData")
            decodeFromCache()
        } catch (e: Exception) {
            sendStatus(app.reader3.ResultCode.READCARD_READING.code, "服务器解码失败:1，重试中")
            scheduleRead(true)
        }
    }

    /**
     * Runs reader steps 3 to 6 in order, using cmdTable[step]. Each reply is stored and passed to
     * decodeStage at once, so each server exchange finishes before the next reader command.
     */
    fun decodeStages() {
        for (deviceStep in 3 until 7) {
            Logger.logInfo(
                "readcard",
                "当前解码进度=========================== readUsbData: " + deviceStep + " ======= readData: " + decodingActive + " ====================")
            if (!decodingActive) {
                break
            }
            // 清除无效数据
            if (deviceStep > 4) {
                SerialPortManager.clearInvalidData()
            }
            // 下行设备
            val cmd: ByteArray = ProtocolCodes.cmdTable[deviceStep]
            val localExchange = ReadCardProtocol.exchangeUsb(0, deviceStep, cmd)
            // A failed reader exchange abandons this card and restarts the search, not just the
            // socket.
            if (localExchange == null) {
                sendStatus(app.reader3.ResultCode.READCARD_FAILE.code, "本地通信异常" + app.reader3.ResultCode.LOCAL_DATA_ERROR.code)
                restartRead()
                return
            }

            when (deviceStep) {  // 暂存设备数据供后续使用
                3 -> {
                    dataStage3 = localExchange
                    decodeStage(3)
                }

                4 -> {
                    dataStage4 = localExchange
                    decodeStage(4)
                }

                5 -> {
                    dataStage5 = localExchange
                    decodeStage(5)
                }

                6 -> {
                    dataStage6 = localExchange
                    decodeStage(6)
                }
            }
        }
    }

    /**
     * Step 6 reply starting with 21 zero hex digits is treated as having no fingerprint. That
     * reply goes up as step 7 and the card info is read at once; otherwise step 6 goes up, the
     * server status is checked, and then the card info is read.
     */
    fun decodeFingerprint() {
        try {
            val hex: String = HexUtils.bytesToHexString(dataStage6)
            if (hex.startsWith("000000000000000000000")) {
                Logger.logInfo("readcard", "无指纹信息 -- ")
                // 无指纹
                val upWithoutFp = ReadCardProtocol.decodeResult(7, dataStage6!!)
                CardSocket.write(upWithoutFp!!)
                // Each blocking read sits between a delayed 1002 and its removal, so the socket is
                // closed if the read lasts over 3 s.
                handler.sendEmptyMessageDelayed(1002, 3000)
                val idCard = CardSocket.readCardInfo()
                handler.removeMessages(1002)
                onDecodeResult(idCard)
                return
            }
            val up6 = ReadCardProtocol.decodeResult(6, dataStage6!!)
            CardSocket.write(up6!!)
            handler.sendEmptyMessageDelayed(1002, 3000)
            val status = CardSocket.readStatus()
            handler.removeMessages(1002)

            if (status.first) {
                handler.sendEmptyMessageDelayed(1002, 3000)
                val idCard = CardSocket.readCardInfo()
                handler.removeMessages(1002)
                onDecodeResult(idCard)
            } else {
                Logger.logError(
                    "readcard",
                    "---------------------------服务器  解码异常:7 "
                )
                sendStatus(app.reader3.ResultCode.READCARD_READING.code, "服务器解码异常，重试中")
                scheduleRead(true)
            }
        } catch (e: Exception) {
            Logger.logError("readcard", "---------------------------服务器解码异常: 7")
            sendStatus(app.reader3.ResultCode.READCARD_READING.code, "服务器 解码异常，重试中")
            // Removes a pending 1002 so it cannot close the socket of the retry that follows.
            handler.removeMessages(1002)
            scheduleRead(true)
        }
    }

    /**
     * For steps 3 to 5, sends decodeResult(step, stored reply) and reads the server status. Step 6
     * with data goes to decodeFingerprint instead. A null or empty stored reply leaves localData
     * null, so the !! throws and the catch retries.
     */
    fun decodeStage(deviceStep: Int) {
        Logger.logInfo("readcard", "当前解码进度===========================" + (deviceStep + 1) + "===========================")
        try {
            if (decodingActive) {
                var localData: ByteArray? = null
                when (deviceStep) {
                    3 -> if (dataStage3?.isNotEmpty() == true) {
                        localData = dataStage3
                    }

                    4 -> if (dataStage4?.isNotEmpty() == true) {
                        localData = dataStage4
                    }

                    5 -> if (dataStage5?.isNotEmpty() == true) {
                        localData = dataStage5
                    }

                    6 -> {

                        if (dataStage6?.isNotEmpty() == true) {
                            decodeFingerprint()
                            return
                        }
                    }
                }

                // 通用步骤处理
                val resultData = ReadCardProtocol.decodeResult(deviceStep, localData!!)
                CardSocket.writeLine(resultData!!)
                val status = CardSocket.readStatus()

                // A failed status clears decodingActive, so decodeStages stops before the next
                // step, and then only the socket is retried.
                if (!status.first) {
                    decodingActive = false
                    var errorMsg = status.second
                    // An empty server message is replaced by a default text before display.
                    if (errorMsg!!.isEmpty()) errorMsg = "解码异常，重试中"
                    sendStatus(app.reader3.ResultCode.READCARD_READING.code, errorMsg)
                    scheduleRead(true)
                }
            }
        } catch (e: Exception) {
            Logger.logError("readcard", "---------------------------服务器解码异常:" + (deviceStep + 1))
            sendStatus(app.reader3.ResultCode.READCARD_READING.code, "服务器 解码异常，重试中")
            decodingActive = false
            scheduleRead(true)
        }
    }

    /**
     * Every status goes through message 1005, so the listener is always called on the main thread,
     * even from the worker.
     */
    fun sendStatus(code: Int, status: String?) {
        Logger.logInfo("readcard", "------------状态信息：$status")
        val message = handler.obtainMessage(1005)
        val bundle = Bundle()
        bundle.putInt("code", code)
        bundle.putString("str", status)
        message.data = bundle
        handler.sendMessage(message)
    }

    /**
     * Cancels an unfinished task with interruption and closes the socket before checking the port.
     * A disconnected port only reports an error, which ends the loop until continueReadCard runs
     * again.
     */
    fun scheduleRead(isOnlyReadCard: Boolean) {
        if (readTask != null) {
            if (readTask?.isDone == false) {
                readTask?.cancel(true)
            }
        }
        CardSocket.close()
        if (!AppConfig.connected) {
            sendStatus(
                app.reader3.ResultCode.READCARD_FAILE.code,
                "串口异常，读卡失败" + app.reader3.ResultCode.SERIALPORT_NOINTERFACE_CODE.code
            )
            return
        }
        // Only a full search resets the timer; socket-only retries keep timing from card
        // discovery.
        if (!isOnlyReadCard) {
            lastReadTime = SystemClock.elapsedRealtime()
        }
        readTask = executor.submit {
            readCardTask(isOnlyReadCard)
        }
    }

    /**
     * Clears the previous card's DN, number and both retry counters, then starts a full search. It
     * does nothing once stopRead has set stopped.
     */
    fun restartRead() {
        Logger.logInfo("readcard", "串口开启任务")
        try {
            if (stopped) {
                return
            }
            socketRetryCount = 0
            dnHex = ""
            dnData = ""
            cardNo = ""
            serialRetryCount = 0
            scheduleRead(false)
        } catch (e: Exception) {
            Logger.logError("readcard", "寻卡未知异常" + e.message)
            sendStatus(app.reader3.ResultCode.READCARD_FAILE.code, "未知异常" + app.reader3.ResultCode.UNKONW_ERROR.code)
            restartRead()
        }
    }

    /**
     * A null result retries only the socket. Otherwise it clears the stage buffers and stamps dn,
     * uuid and elapsed time; for example, a card found at 1000 ms and decoded at 3500 ms gives a
     * timestamp of 2500. It then decodes the photo, notifies and starts the next search.
     */
    fun onDecodeResult(idCard: IdCardData?) {
        if (idCard == null) {
            Logger.logInfo("readcard", "---------------------------服务器解码异常:")
            sendStatus(app.reader3.ResultCode.READCARD_READING.code, "服务器解码异常,重试中")
            scheduleRead(true)
            return
        }
        dataStage3 = null
        dataStage4 = null
        dataStage5 = null
        dataStage6 = null
        result = idCard
        idCard.dn = dnHex
        result?.timestamp = SystemClock.elapsedRealtime() - lastReadTime
        result?.uuid = cardNo
        // 有照片数据时解码为图片
        if (result?.image?.isNotEmpty() == true) {
            result?.let { it.portrait = BitmapUtils.decodeWltImage(it.image) }
        } else {
            result?.portrait = null
        }
        sendStatus(app.reader3.ResultCode.READCARD_SUCCESS.code, "解码完成")
        handler.sendEmptyMessage(1001)
        Logger.logInfo("readcard", "解码完成：")
        restartRead()
    }


    /**
     * Sends the DN and waits at most 2 s through message 1003. A reply carrying idCard finishes at
     * once and skips every later step. A failure whose message matches token expiry or either
     * status check retries the socket; any other failure shows the message and restarts the
     * search. Success continues to decodeStage2.
     */
    fun decodeFromCache() {
        try {
            Logger.logInfo("readcard", "当前解码进度===========================0===========================")

            if (TextUtils.isEmpty(dnData) || !socketEnabled) {
                return
            }

            Logger.logInfo("readcard", "当前解码进度===========================1===========================")

            // 上行服务器-dn码
            CardSocket.writeLine(dnData)
            handler.sendEmptyMessageDelayed(1003, 2000)
            val respBody = CardSocket.readDnInfo()
            handler.removeMessages(1003)

            if (respBody == null) {
                Logger.logInfo(
                    "readcard",
                    "---------------------------服务器  解码异常:1"
                )
                sendStatus(app.reader3.ResultCode.READCARD_READING.code, "服务器解码异常，重试中")
                scheduleRead(true)
                return
            }

            if (respBody.idCard != null) {
                Logger.logInfo("readcard", "缓存返回的信息")
                onDecodeResult(respBody.idCard)
                return
            }

            if (!respBody.success) {
                if (isTokenExpired(respBody.msg) || containsFirstStatus(respBody.msg) || containsSecondStatus(
                        respBody.msg
                    )
                ) {
                    scheduleRead(true)
                } else {
                    CardSocket.close()
                    sendStatus(
                        app.reader3.ResultCode.READCARD_FAILE.code,
                        "读卡失败，" + respBody.msg
                    )
                    restartRead()
                }
                return
            } else {
                decodeStage2(respBody)
                return
            }
        } catch (e: Exception) {
            Logger.logError("readcard", "---------------------------服务器解码异常:1")
            sendStatus(app.reader3.ResultCode.READCARD_READING.code, "服务器 解码异常，重试中")
            scheduleRead(true)
            return
        }
    }

    /**
     * Appends bytes 10 to 17 of the server reply to cmdTable[1], sends the result to the reader as
     * step 1, and uploads the reader's answer. The "BBB2" response then gets the same handling as
     * in decodeFromCache.
     */
    fun decodeStage2(socketDnHex: RepSocketData?) {
        Logger.logInfo("readcard", "当前解码进度===========================2===========================")
        try {
            val cmd2: ByteArray =
                ProtocolCodes.cmdTable[1]
            val data = socketDnHex?.data
            val socketDnHex = ByteArray(8)
            // A null reply or one shorter than 18 bytes throws here, and the catch retries the
            // socket.
            System.arraycopy(data, 10, socketDnHex, 0, 8)

            val replaced = cmd2 + socketDnHex
            // 下行设备
            val finalData = ReadCardProtocol.exchangeUsb(0, 1, replaced)
            if (finalData == null) {
                sendStatus(
                    app.reader3.ResultCode.READCARD_READING.code,
                    "本地通信内部检查失败,重试中" + app.reader3.ResultCode.LOCAL_DATA_ERROR.code
                )
                scheduleRead(true)
                return
            }
            // 上行服务器
            val up = ReadCardProtocol.decodeResult(1, finalData)
            CardSocket.writeLine(up!!)
            val response = CardSocket.readMessage("BBB2")

            if (response == null) {
                sendStatus(app.reader3.ResultCode.READCARD_READING.code, "服务器解码失败2，重试中")
                scheduleRead(true)
                return
            }

            if (!response.success) {
                if (isTokenExpired(response.msg) || containsFirstStatus(response.msg) || containsSecondStatus(
                        response.msg
                    )
                ) {
                    scheduleRead(true)
                } else {
                    CardSocket.close()
                    sendStatus(
                        app.reader3.ResultCode.READCARD_FAILE.code,
                        "读卡失败，" + response.msg
                    )
                    restartRead()
                }
                return
            } else {
                decodeStage3(response)
                return
            }
        } catch (e: Exception) {
            Logger.logError("readcard", "---------------------------服务器解码异常:2")
            sendStatus(app.reader3.ResultCode.READCARD_READING.code, "服务器 解码异常，重试中")
            scheduleRead(true)
            return
        }
    }

    /**
     * Builds the step-2 reader command from bytes 10 to 17 of the previous server reply, like
     * decodeStage2, but uploads nothing. A reader answer just arms decodingActive and starts steps
     * 3 to 6.
     */
    fun decodeStage3(response: RepSocketData?) {
        Logger.logInfo("readcard", "当前解码进度===========================3===========================")
        try {
            val cmd2: ByteArray =
                ProtocolCodes.cmdTable[2]
            val data = response?.data
            val socketDnHex = ByteArray(8)
            System.arraycopy(data, 10, socketDnHex, 0, 8)

            val replaced = cmd2 + socketDnHex
            // 下行设备
            val finalData = ReadCardProtocol.exchangeUsb(0, 2, replaced)
            if (finalData == null) {
                sendStatus(
                    app.reader3.ResultCode.READCARD_READING.code,
                    "本地通信外部检查失败，重试中" + app.reader3.ResultCode.LOCAL_DATA_ERROR.code
                )
                scheduleRead(true)
                return
            }

            decodingActive = true
            decodeStages()
        } catch (e: Exception) {
            Logger.logError("readcard", "---------------------------服务器解码异常:3")
            sendStatus(app.reader3.ResultCode.READCARD_READING.code, "服务器 解码异常，重试中")
            scheduleRead(true)
            return
        }
    }

}
