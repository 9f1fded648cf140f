/*
 * Drives a USB HID card reader. It searches for a card, classifies non-ID cards on the device
 * side, and decodes ID cards through a multi-step exchange that passes data between the device and
 * a remote server over CardSocket. startLoopRead or readCardOnce arm the reader, then startRead
 * and resetAndRead clear per-read state, and scheduleRead submits runReadCard to a single-thread
 * executor. runReadCard finds a card and calls CardSocket.connect(this). Of the callbacks,
 * onCancel runs the login check and then readDnCode, decodeSocketData, handleServerStage1,
 * handleServerStage2 and decodeBlocks in sequence, while onFinish and onProgress reschedule. Every
 * listener call goes through a main-looper Handler, and the shared flags stopped, decoding and
 * singleRead decide whether a failure retries, restarts the search or ends the read.
 */
package app.usb.hid

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import app.card3.CardRequests
import app.card3.CardSocket
import app.core.BitmapUtils
import app.core.DeviceIdentifier
import app.codec2.HexUtils
import app.core.Logger
import app.core.ReadCardProtocol
import driver.CardReaderLifecycle
import app.list.callback.ConnectListener
import app.list.callback.ReadCardListener
import app.list.callback.UpdateCallback
import app.reader3.ReaderType
import app.reader3.ResultCode.*
import apdu.AppConfig
import apdu.ProtocolCodes
import app.socket.IdCardData
import app.socket.RepSocketData
import app.socket.containsFirstStatus
import app.socket.containsSecondStatus
import app.socket.isTokenExpired
import app.common.CardNumberStore
import app.upgrade.UpgradeState
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Implements UpdateCallback so CardSocket can call back into it, and CardReaderLifecycle for the
 * outside start, stop, release, heartbeat and init calls. Device and socket work runs on the
 * executor thread, and listener calls run on the main looper.
 */
class CardReader : UpdateCallback, CardReaderLifecycle {

    /**
     * Constructing any instance writes the process-wide AppConfig.connectionType, so the setting
     * is shared by everything that reads AppConfig.
     */
    init {
        AppConfig.connectionType = ReaderType.USB
    }

    /**
     * Receives card numbers, decoded ID data and status updates through handleMessage. stopRead
     * and release set it to null, after which continueReadCard and startRead return without
     * starting anything.
     */
    var listener: ReadCardListener? = null
    /**
     * Holds the last successful decode for the MSG_CARD_DATA_READY handler. onDecodeResult sets it
     * before posting that message, and it is cleared before every server attempt and on stop or
     * release.
     */
    private var cardInfo: IdCardData? = null
    /**
     * Counts server attempts since the last resetAndRead, including retries scheduled with
     * isCompletion true. Starting from 0, the check in runReadCard allows four connects, and the
     * fifth attempt sees 4 > 3 and fails.
     */
    @Volatile private var retryCount = 0
    /**
     * Card type chosen by the local classification steps, where -1 means no query has matched yet.
     */
    private var cardType = 0

    /**
     * Start time in elapsedRealtime terms. onDecodeResult subtracts it to fill info.timestamp.
     * scheduleRead sets it only for a fresh search, so retries keep the original start.
     */
    @Volatile private var readStartTime: Long = 0

    /**
     * Counts consecutive null replies while a session is opened. It is reset to 0 after each step
     * succeeds, so every step gets its own budget.
     */
    @Volatile private var errorCount = 0
    /**
     * Task currently queued or running on the executor. scheduleRead, stopRead and release cancel
     * it with interruption when it is not done.
     */
    @Volatile private var readTask: Future<*>? = null
    /**
     * Set by readCardOnce. It makes runReadCard take the reset/ack branch, and it makes failures
     * and success set stopped instead of starting a new search.
     */
    private var singleRead = false

    /**
     * Raw device replies for blocks 3 to 6. decodeBlocks stores each one just before decodeBlock
     * sends it, and onDecodeResult clears all four after a successful decode.
     */
    private var block3Data: ByteArray? = null
    private var block4Data: ByteArray? = null
    private var block5Data: ByteArray? = null
    private var block6Data: ByteArray? = null

    /**
     * Gates the block loop. handleServerStage2 sets it, while scheduleRead, stopRead and a failed
     * block status clear it, and decodeBlocks and decodeBlock check it between steps.
     */
    @Volatile private var decoding = false
    /**
     * Hex of 32 bytes taken from the first device exchange in readDnCode, which is 64 characters.
     * It is copied into the result as info.dn.
     */
    private var dnCode: String = ""
    /**
     * Card number as hex text. For ID cards it comes from the search reply and ends up as
     * info.uuid, and for other cards it is sent with MSG_UPLOAD_COMPLETE.
     */
    private var cardNo: String = ""
    /**
     * Server command built from the first device reply. When it is empty, decodeSocketData returns
     * without writing anything.
     */
    private var socketCmd: String? = ""
    /**
     * A single worker means a newly submitted runReadCard only starts after the previous task has
     * returned or been cancelled.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Starts true, so nothing runs until startLoopRead or readCardOnce clears it. runReadCard,
     * resetAndRead and continueReadCard all check it.
     */
    @Volatile private var stopped = true

    /**
     * Delivers every listener call on the main thread, whichever thread posted the message.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg -> handleMessage(msg) }

    /**
     * Dispatches on msg.what and returns true so the Handler treats every message as consumed. The
     * two socket-closing cases act as timeouts: decode methods post them with a delay before a
     * blocking socket read and remove them afterwards, so the socket is closed from the main
     * thread only if that read is still pending when the delay runs out.
     */
    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_CLOSE_SOCKET -> CardSocket.close()
            MSG_STOP_ABNORMAL_READ -> {
                Logger.logInfo(TAG, "异常读卡关闭")
                CardSocket.close()
            }
            MSG_CARD_DATA_READY -> notifyResult(cardInfo)
            MSG_UPLOAD_COMPLETE -> {
                // arg1 carries the card type and obj carries the card number, as packed by
                // obtainMessage in runReadCard.
                val cardNo = msg.obj as String
                Logger.logInfo(TAG, "ic寻卡成功：$cardNo")
                listener?.onCardRead(cardNo, msg.arg1)
            }
            MSG_STATUS -> {
                // The keys "code" and "str" match those written by sendStatus.
                val code = msg.data.getInt("code")
                val status = msg.data.getString("str")
                listener?.onStatus(code, status)
            }
        }
        return true
    }

    /**
     * Returns (true, "") when a card number is already stored. Otherwise it writes a login request
     * built from the stored device key and returns readLoginToken's pair, whose second element
     * onCancel puts into the failure text. initUsb clears the stored card number, so the first
     * onCancel after it always takes the login path.
     */
    private fun checkDeviceReady(): Pair<Boolean, String> {
        if (CardNumberStore.cardNumber.isEmpty()) {
            CardSocket.write(CardRequests.buildLoginRequest(CardNumberStore.deviceKey))
            return CardSocket.readLoginToken()
        }
        return Pair(true, "")
    }

    /**
     * Nothing here changes this flag. While it is true, decodeSocketData is allowed to write to
     * the socket.
     */
    private var socketEnabled = true

    /**
     * Runs on the executor thread. With isCompletion false it first searches for and classifies a
     * card, and with true it goes straight to the retry check and a new connect, reusing cardNo
     * and readStartTime. Every path ends with a status message plus one of resetAndRead, stopped =
     * true or CardSocket.connect.
     */
    private fun runReadCard(isCompletion: Boolean) {
        if (stopped) return
        // Returns silently during an upgrade, with no status. startRead is the method that reports
        // the upgrade to the listener.
        if (UpgradeState.instance.upgrading) return

        val device = UsbHidDevice.shared

        try {
            // ── 读卡准备 ──
            if (!isCompletion) {
                // Clears data buffered on the device object before a new search starts.
                device.resetLocalData()
                if (!singleRead) {
                    Logger.logInfo("readcard", "发送寻卡指令")
                    sendStatus(FIND_CARD_START.code, FIND_CARD_START.msg)
                    // With errorCount starting at 0, the loop allows the first write plus four
                    // retries. The fifth null makes errorCount 4, which is above 3, so it reports
                    // failure, waits 400 ms and restarts through resetAndRead.
                    var openLong = device.write(ProtocolCodes.cmdSessionOn)
                    while (openLong == null) {
                        if (errorCount > 3) {
                            sendStatus(FIND_CARD_FAIL.code, FIND_CARD_FAIL.msg)
                            sendStatus(READCARD_FAILE.code, "读卡失败1，" + USB_SYSYTEMREEOE_CODE.code)
                            Thread.sleep(400)
                            resetAndRead()
                            return
                        }
                        errorCount++
                        openLong = device.write(ProtocolCodes.cmdSessionOn)
                    }
                    errorCount = 0

                    // Reading the session-open reply gets the same five-attempt budget, because
                    // errorCount was reset just above.
                    var openData = device.readRaw(64)
                    while (openData == null) {
                        if (errorCount > 3) {
                            sendStatus(FIND_CARD_FAIL.code, FIND_CARD_FAIL.msg)
                            sendStatus(READCARD_FAILE.code, "读卡失败2，" + USB_SYSYTEMREEOE_CODE.code)
                            Thread.sleep(400)
                            resetAndRead()
                            return
                        }
                        errorCount++
                        openData = device.readRaw(64)
                    }
                    errorCount = 0

                    // The reply's first two bytes must equal those of ProtocolCodes.cmdOneParam.
                    // Otherwise the search restarts without sending any status.
                    if (openData[0] != ProtocolCodes.cmdOneParam[0] || openData[1] != ProtocolCodes.cmdOneParam[1]) {
                        resetAndRead()
                        return
                    }
                    Logger.logInfo(TAG, "寻卡中")

                    // Polls every 50 ms until a card answers. The loop ends only on stop or when
                    // AppConfig.reading drops, so with no card present this task stays here.
                    var data: ByteArray? = device.readResponse(64)
                    while (data == null) {
                        if (stopped) return
                        // release clears this shared flag. This loop then reports a search
                        // failure, and resetAndRead reaches scheduleRead, which refuses to submit
                        // and reports the USB error.
                        if (!AppConfig.reading) {
                            sendStatus(FIND_CARD_FAIL.code, FIND_CARD_FAIL.msg)
                            resetAndRead()
                            return
                        }
                        SystemClock.sleep(50)
                        data = device.readResponse(64)
                    }

                    Logger.logInfo(TAG, "usb寻卡成功：" + HexUtils.bytesToHexString(data))
                    AppConfig.timestamp = 0
                    // A second byte different from cmdConfigA[1] sends the card to local
                    // classification, which always ends in a restarted search. An equal byte
                    // continues to the ID-card server flow below.
                    if (data[1] != ProtocolCodes.cmdConfigA[1]) {
                        sendStatus(FIND_CARD_SUCCESS.code, FIND_CARD_SUCCESS.msg)

                        if (stopped) return

                        // Classification tries three device queries in order and keeps the first
                        // match. When none matches, the card falls back to CARD_IC.
                        cardType = -1
                        cardNo = ""

                        device.write(ProtocolCodes.cmdStatusExt)
                        val idData = device.readWithLog(64)
                        // Accepts only replies longer than 20 bytes that start 0x15, 0x00. Hex
                        // characters 24 to 40 are reply bytes 12 to 19, giving a 16-character
                        // number. Characters 4 to 8 of that number are reply bytes 14 and 15 and
                        // pick the sub-type, while a value not starting with "66" leaves cardType
                        // at -1.
                        if (idData != null && idData.size > 20 && idData[0].toInt() == 0x15 && idData[1].toInt() == 0) {
                            cardNo = HexUtils.bytesToHexString(idData).subSequence(24, 40).toString()
                            val uuidSub = cardNo.subSequence(4, 8).toString()
                            when {
                                uuidSub == "6604" -> cardType = CARD_LCT_STUDENT.code
                                uuidSub == "6605" -> cardType = CARD_LCT_OLD.code
                                uuidSub.startsWith("66") -> cardType = CARD_LCT_NORMAL.code
                            }
                        }

                        if (cardType == -1) {
                            device.write(ProtocolCodes.cmdStatus)
                            val sbData = device.readWithLog(64)
                            // Requires a reply starting 0x14, 0x00. Hex characters 14 to 40 are
                            // bytes 7 to 19, a 26-character number, so a reply shorter than 20
                            // bytes throws into the outer catch.
                            if (sbData != null && sbData[0].toInt() == 0x14 && sbData[1].toInt() == 0) {
                                cardType = CARD_SB.code
                                cardNo = HexUtils.bytesToHexString(sbData).subSequence(14, 40).toString()
                            }
                        }

                        if (cardType == -1) {
                            device.write(ProtocolCodes.cmdPing)
                            val m1Data = device.readWithLog(64)
                            // Both leading bytes must be non-zero. The number joins the first 7
                            // bytes of the search reply (14 hex characters) and the first 8 bytes
                            // of this reply (16 characters) with a comma.
                            if (m1Data != null && m1Data[0].toInt() != 0 && m1Data[1].toInt() != 0) {
                                cardType = CARD_M1.code
                                cardNo = HexUtils.bytesToHexString(data).subSequence(0, 14).toString()
                                val hex = HexUtils.bytesToHexString(m1Data)
                                cardNo += "," + hex.subSequence(0, 16)
                            }
                        }

                        // Fallback: byte 2 of the search reply is a length, and that many bytes
                        // starting at byte 3 become the number. For example, byte 2 = 0x04 gives
                        // lenEnd 4*2+6 = 14, which is hex characters 6 to 14, four bytes.
                        if (cardType == -1) {
                            cardType = CARD_IC.code
                            val hex = HexUtils.bytesToHexString(data)
                            val s = hex.subSequence(4, 6).toString()
                            val lenStart = 6
                            val lenEnd = HexUtils.hex2Int(s) * 2 + 6
                            cardNo = hex.subSequence(lenStart, lenEnd).toString()
                        }

                        // Reports only when a number was found. Either way the search restarts 50
                        // ms later without contacting the server.
                        if (cardType != -1 && !cardNo.isEmpty()) {
                            sendStatus(READCARD_SUCCESS.code, "其他类型卡类型，解码完成")
                            handler.obtainMessage(MSG_UPLOAD_COMPLETE, cardType, 0, cardNo).sendToTarget()
                            // In debug mode a handshake command is written, with one more attempt
                            // if the first write returns null. The same step follows each success
                            // below.
                            if (AppConfig.debugMode) {
                                if (device.write(ProtocolCodes.cmdHandshake) == null) {
                                    device.write(ProtocolCodes.cmdHandshake)
                                }
                            }
                        }
                        SystemClock.sleep(50)
                        resetAndRead()
                        return
                    }

                    // ID-card path: 8 bytes starting at offset 3 of the search reply become cardNo
                    // (16 hex characters). The timer restarts here, so info.timestamp measures
                    // from the moment a card is found.
                    val lenBytes = ByteArray(8)
                    System.arraycopy(data, 3, lenBytes, 0, 8)
                    cardNo = HexUtils.bytesToHexString(lenBytes)
                    Logger.logInfo("readcard", "寻卡成功")
                    readStartTime = SystemClock.elapsedRealtime()
                    sendStatus(FIND_CARD_SUCCESS.code, FIND_CARD_SUCCESS.msg)
                } else {
                    // Single-read path: sends cmdReset and waits for an ack, trying twice. An ack
                    // means the ID-card flow continues below. If both tries fail, the card is
                    // classified locally like the continuous path, but with cmdAbort as the third
                    // query, and the read then ends with stopped = true.
                    sendStatus(FIND_CARD_START.code, FIND_CARD_START.msg)
                    device.write(ProtocolCodes.cmdReset)
                    var data: ByteArray? = device.readAck(64)
                    if (data == null) {
                        device.write(ProtocolCodes.cmdReset)
                        data = device.readAck(64)
                        if (data == null) {
                            cardType = -1
                            cardNo = ""

                            device.write(ProtocolCodes.cmdStatusExt)
                            val idData = device.readWithLog(64)
                            if (idData != null && idData.size > 20 && idData[0].toInt() == 0x15 && idData[1].toInt() == 0) {
                                cardNo = HexUtils.bytesToHexString(idData).subSequence(24, 40).toString()
                                val uuidSub = cardNo.subSequence(4, 8).toString()
                                when {
                                    uuidSub == "6604" -> cardType = CARD_LCT_STUDENT.code
                                    uuidSub == "6605" -> cardType = CARD_LCT_OLD.code
                                    uuidSub.startsWith("66") -> cardType = CARD_LCT_NORMAL.code
                                }
                            }

                            if (cardType == -1) {
                                device.write(ProtocolCodes.cmdStatus)
                                val sbData = device.readWithLog(64)
                                if (sbData != null && sbData[0].toInt() == 0x14 && sbData[1].toInt() == 0) {
                                    cardType = CARD_SB.code
                                    cardNo = HexUtils.bytesToHexString(sbData).subSequence(14, 40).toString()
                                }
                            }

                            if (cardType == -1) {
                                // A cmdAbort reply whose first two bytes match cmdSetMode is read
                                // as an IC card: byte 3 is a length, and that many bytes starting
                                // at byte 4 become the number. A reply with other leading bytes
                                // fails and stops, while a null reply falls through to the check
                                // below.
                                device.write(ProtocolCodes.cmdAbort)
                                val retAb = device.readWithLog(64)
                                retAb?.let { ab ->
                                    if (ab[0] == ProtocolCodes.cmdSetMode[0] && ab[1] == ProtocolCodes.cmdSetMode[1]) {
                                        sendStatus(FIND_CARD_SUCCESS.code, FIND_CARD_SUCCESS.msg)
                                        val hex = HexUtils.bytesToHexString(ab)
                                        val s = hex.subSequence(6, 8).toString()
                                        val lenStart = 8
                                        val lenEnd = HexUtils.hex2Int(s) * 2 + 8
                                        cardNo = hex.subSequence(lenStart, lenEnd).toString()
                                        cardType = CARD_IC.code
                                    } else {
                                        sendStatus(FIND_CARD_FAIL.code, FIND_CARD_FAIL.msg)
                                        sendStatus(READCARD_FAILE.code, "解码失败")
                                        stopped = true
                                        return
                                    }
                                }
                            }

                            if (cardType == -1 || cardNo.isEmpty()) {
                                sendStatus(FIND_CARD_FAIL.code, FIND_CARD_FAIL.msg)
                                sendStatus(READCARD_FAILE.code, "解码失败")
                            } else {
                                sendStatus(READCARD_SUCCESS.code, "其他类型卡类型，解码完成")
                                handler.obtainMessage(MSG_UPLOAD_COMPLETE, cardType, 0, cardNo).sendToTarget()
                                if (AppConfig.debugMode) {
                                    if (device.write(ProtocolCodes.cmdHandshake) == null) {
                                        device.write(ProtocolCodes.cmdHandshake)
                                    }
                                }
                            }
                            // The single-read local path ends here whatever the outcome, and it
                            // never contacts the server.
                            stopped = true
                            return
                        }
                    }

                    readStartTime = SystemClock.elapsedRealtime()
                    sendStatus(FIND_CARD_SUCCESS.code, FIND_CARD_SUCCESS.msg)
                    val lenBytes = ByteArray(8)
                    // The ack reply carries the 8 card-number bytes starting at offset 2, one byte
                    // earlier than in the continuous search reply.
                    System.arraycopy(data, 2, lenBytes, 0, 8)
                    cardNo = HexUtils.bytesToHexString(lenBytes)
                }

                // ── 读卡 ──
                sendStatus(READCARD_START.code, "读卡中...")
            }

            // Cleared before every server attempt, including retries that skip the search.
            cardInfo = null

            // Gives up after four attempts. Continuous mode restarts the search, and single mode
            // stops.
            if (retryCount > 3) {
                Logger.logInfo(TAG, "任务失败")
                sendStatus(READCARD_FAILE.code, "读卡失败" + SOCKET_SYS_CODE.code)
                if (!singleRead) resetAndRead() else stopped = true
                return
            }
            retryCount++

            Logger.logInfo(TAG, "socket开启")
            // Passes this reader as the UpdateCallback, so the decode continues in onCancel, and
            // onFinish and onProgress come back here with isCompletion true.
            CardSocket.connect(this)
        } catch (e: Exception) {
            sendStatus(READCARD_FAILE.code, "未知异常" + e.message)
            Logger.logError(TAG, "未知异常" + e.message)
            if (!singleRead) resetAndRead() else stopped = true
        }
    }

    /**
     * Synchronized with readCardOnce, so two concurrent start calls cannot both see stopped as
     * true and both start a read.
     */
    @Synchronized
    override fun startLoopRead(context: Context, readCardListener: ReadCardListener) {
        Logger.logInfo(TAG, "开启读卡11")
        // While a read is active, repeated open calls are ignored. stopRead must run first to
        // switch modes.
        if (!stopped) return
        stopped = false
        singleRead = false
        listener = readCardListener
        Logger.init(CardNumberStore.isDebug, context)
        startRead()
    }

    @Synchronized
    override fun readCardOnce(context: Context, readCardListener: ReadCardListener) {
        Logger.logInfo(TAG, "开启外部调用单次读卡")
        if (!stopped) return
        stopped = false
        // Selects the single-read behaviour for the whole read, including the reset/ack search
        // branch in runReadCard.
        singleRead = true
        listener = readCardListener
        Logger.init(CardNumberStore.isDebug, context)
        startRead()
    }

    /**
     * Not synchronized. It clears decoding and sets stopped first, so the running task's checks
     * see them, and then closes the device channel and the socket and cancels the task with
     * interruption.
     */
    override fun stopRead() {
        Logger.logInfo(TAG, "读卡关闭")
        decoding = false
        stopped = true
        cardInfo = null
        UsbHidDevice.shared.resetChannel()
        CardSocket.close()
        readTask?.let { if (!it.isDone) it.cancel(true) }
        sendStatus(READCARD_READING.code, "读卡关闭成功")
        listener = null
    }

    /**
     * Unlike stopRead, release leaves stopped unchanged. Clearing AppConfig.reading makes
     * scheduleRead refuse new tasks.
     */
    override fun release() {
        cardInfo = null
        listener = null
        // Because this flag is global, the polling loop in runReadCard also sees it and leaves
        // with a search-failure status.
        AppConfig.reading = false
        readTask?.let { if (!it.isDone) it.cancel(true) }
        UsbHidDevice.shared.closeConnection()
    }

    /**
     * Resumes only when a read has been started and a listener is still set. It reports a failure
     * status when stopped, and does nothing silently when the listener is null.
     */
    override fun continueReadCard() {
        if (stopped) {
            sendStatus(READCARD_FAILE.code, "读卡未开启")
            return
        }
        if (listener == null) return
        startRead()
    }

    /**
     * In continuous mode with reading enabled, it first writes cmdSessionOff and reads and
     * discards one reply. It then reports an upgrade if one is running, resets errorCount and
     * starts a fresh search.
     */
    private fun startRead() {
        if (AppConfig.reading && !singleRead) {
            val device = UsbHidDevice.shared
            device.write(ProtocolCodes.cmdSessionOff)
            device.readWithLog(64)
        }

        if (listener == null) return

        if (UpgradeState.instance.upgrading) {
            sendStatus(READCARD_READING.code, "读卡板正在升级中，请稍后...")
            return
        }

        sendStatus(READCARD_READING.code, "开启读卡")
        errorCount = 0
        resetAndRead()
    }

    // ==============================================
    // String 构建推送
    // ==============================================

    private fun sendStatus(code: Int, message: String) {
        Logger.logInfo("readcard", "------------状态信息：$message")
        val msg = handler.obtainMessage()
        msg.what = MSG_STATUS
        val bundle = Bundle()
        bundle.putInt("code", code)
        bundle.putString("str", message)
        msg.data = bundle
        handler.sendMessage(msg)
    }

    /**
     * Calls the interface's default heartbeat first. It skips the device while an upgrade runs,
     * otherwise writes cmdSessionOff and cmdDeviceQuery without reading any reply, and only logs
     * exceptions.
     */
    override fun heartbeat() {
        super.heartbeat()
        try {
            Logger.logError(TAG, "读卡板复位-------->")

            if (UpgradeState.instance.upgrading) {
                Logger.logError(TAG, "读卡板正在升级中-------->")
                return
            }

            val device = UsbHidDevice.shared
            device.write(ProtocolCodes.cmdSessionOff)
            device.write(ProtocolCodes.cmdDeviceQuery)
        } catch (e: Exception) {
            Logger.logError(TAG, "读卡板复位异常：" + e.message)
        }
    }

    /**
     * Runs the whole decode chain synchronously inside this callback once checkDeviceReady
     * succeeds. A failed login closes the socket, reports the returned text and then restarts or
     * stops according to singleRead.
     */
    override fun onCancel() {
        val (isReady, token) = checkDeviceReady()
        if (isReady) readDnCode()
        else {
            CardSocket.close()
            sendStatus(READCARD_FAILE.code, "读卡失败，$token")
            if (!singleRead) resetAndRead() else stopped = true
        }
    }

    /**
     * Only reports a status. Unlike onFinish and onProgress, it schedules no retry.
     */
    override fun onStart() = sendStatus(READCARD_READING.code, "socket读取失败")

    /**
     * Retries with isCompletion true, which skips the card search and counts against retryCount.
     */
    override fun onFinish() {
        sendStatus(READCARD_READING.code, "socket写入失败,重试中")
        scheduleRead(isCompletion = true)
    }

    /**
     * The code argument is not used. The method always retries the server step in the same way as
     * onFinish.
     */
    override fun onProgress(code: Int) {
        sendStatus(READCARD_READING.code, "服务连接失败,重试中")
        scheduleRead(isCompletion = true)
    }

    /**
     * Replaces host and port only when both are given. It always stores a fresh device key and
     * clears the stored card number, so the next onCancel sends a login request.
     */
    override fun initUsb(context: Context, appid: String, ip: String, port: Int, listener: ConnectListener?) {
        if (ip.isNotEmpty() && port != 0) {
            AppConfig.serverHost = ip
            AppConfig.serverPort = port
            CardNumberStore.serverHost = ip
            CardNumberStore.serverPort = port
        }

        val token = DeviceIdentifier.getDeviceKey(context)
        CardNumberStore.deviceKey = token
        CardNumberStore.cardNumber = ""
        CardNumberStore.appId = appid

        UsbHidDevice.shared.init(context, appid, listener)
    }


    /**
     * Clears per-read state and schedules a fresh search, doing nothing once stopped. retryCount
     * goes back to 0, so each new card gets its own four server attempts.
     */
    private fun resetAndRead() {
        Logger.logInfo(TAG, "开启任务")
        try {
            if (stopped) return

            socketCmd = ""
            retryCount = 0
            errorCount = 0
            dnCode = ""
            cardNo = ""
            scheduleRead(isCompletion = false)
        } catch (e: Exception) {
            sendStatus(READCARD_FAILE.code, "未知异常" + UNKONW_ERROR.code)
            Logger.logError(TAG, "寻卡未知异常" + e.message)
            resetAndRead()
        }
    }

    /**
     * Every restart and retry passes through here. It clears decoding, closes the socket and
     * cancels the previous task. When called from inside a running task on the executor thread,
     * cancel(true) interrupts that same thread, and the new task waits in the queue until the
     * current one returns. With AppConfig.reading false it reports a USB error and submits
     * nothing, which ends the loop.
     */
    private fun scheduleRead(isCompletion: Boolean) {
        decoding = false
        CardSocket.close()
        readTask?.let { if (!it.isDone) it.cancel(true) }
        if (!AppConfig.reading) {
            sendStatus(READCARD_FAILE.code, "USB异常，请检查设备" + USB_NOINTERFACE_CODE.code)
            return
        }
        if (!isCompletion) readStartTime = SystemClock.elapsedRealtime()
        readTask = executor.submit { runReadCard(isCompletion) }
    }

    /**
     * Exchanges cmdTable[0] with the device as step 0. Reply bytes 2 to 33 become dnCode, so a
     * reply shorter than 34 bytes throws and is retried. decodeResult(0, dn) builds the server
     * command that decodeSocketData sends.
     */
    private fun readDnCode() {
        try {
            val dnCmd = ProtocolCodes.cmdTable[0]
            val dn = ReadCardProtocol.exchangeDevice(0, 0, dnCmd)
            if (dn == null) {
                sendStatus(READCARD_READING.code, "dn码失败，重试中" + LOCAL_DATA_ERROR.code)
                scheduleRead(isCompletion = true)
                return
            }
            val dnBytes = ByteArray(32)
            System.arraycopy(dn, 2, dnBytes, 0, 32)
            dnCode = HexUtils.bytesToHexString(dnBytes)
            socketCmd = ReadCardProtocol.decodeResult(0, dn)
            Logger.logError(TAG, "-------------------------socketDnCmd")
            decodeSocketData()
        } catch (e: Exception) {
            sendStatus(READCARD_READING.code, "服务器解码失败:1，重试中")
            scheduleRead(isCompletion = true)
        }
    }

    private fun decodeSocketData() {
        try {
            Logger.logInfo(TAG, "当前解码进度===========================0===========================")

            val cmd = socketCmd
            if (TextUtils.isEmpty(cmd) || !socketEnabled) return

            Logger.logInfo(TAG, "当前解码进度===========================1===========================")
            CardSocket.write(cmd!!)

            // Posts a 2000 ms timer that closes the socket if readDnInfo is still waiting. The
            // timer is removed as soon as the read returns.
            handler.sendEmptyMessageDelayed(MSG_CLOSE_SOCKET, 2000)
            val idCard = CardSocket.readDnInfo()
            handler.removeMessages(MSG_CLOSE_SOCKET)

            idCard ?: run {
                Logger.logInfo(TAG, "---------------------------服务器  解码异常:1")
                sendStatus(READCARD_READING.code, "服务器解码异常，重试中")
                scheduleRead(isCompletion = true)
                return
            }

            // A server reply that already carries idCard skips every later stage and goes straight
            // to onDecodeResult.
            val cachedInfo = idCard.idCard
            if (cachedInfo != null) {
                Logger.logInfo(TAG, "缓存返回的信息")
                onDecodeResult(cachedInfo)
                return
            }

            if (!idCard.success) {
                // Messages recognised by these three checks are retried with isCompletion true.
                // Any other failure message closes the socket and ends the read, which then
                // restarts or stops.
                if (containsFirstStatus(idCard.msg) || containsSecondStatus(idCard.msg) || isTokenExpired(idCard.msg)) {
                    scheduleRead(isCompletion = true)
                } else {
                    CardSocket.close()
                    sendStatus(READCARD_FAILE.code, "读卡失败，" + idCard.msg)
                    if (!singleRead) resetAndRead() else stopped = true
                }
                return
            }

            handleServerStage1(idCard)
        } catch (e: Exception) {
            Logger.logError(TAG, "---------------------------服务器解码异常:1")
            sendStatus(READCARD_READING.code, "服务器 解码异常，重试中")
            handler.removeMessages(MSG_CLOSE_SOCKET)
            scheduleRead(isCompletion = true)
        }
    }

    /**
     * Takes bytes 10 to 17 of the server's data and appends them to cmdTable[1] for device step 1.
     * It turns the device reply into the next server command and waits for the reply tagged
     * "BBB2", using the same retry and fail rules as decodeSocketData.
     */
    private fun handleServerStage1(value: RepSocketData?) {
        Logger.logInfo(TAG, "当前解码进度===========================2===========================")
        try {
            val cmd = ProtocolCodes.cmdTable[1]
            val dnPart = value!!.data

            val xored = ByteArray(8).also { System.arraycopy(dnPart, 10, it, 0, 8) }

            val decodeCmd = cmd + xored
            val dnCard = ReadCardProtocol.exchangeDevice(0, 1, decodeCmd)
            if (dnCard == null) {
                sendStatus(READCARD_READING.code, "本地通信检查1失败,重试中" + LOCAL_DATA_ERROR.code)
                scheduleRead(isCompletion = true)
                return
            }

            val secondCmd = ReadCardProtocol.decodeResult(1, dnCard)
            CardSocket.write(secondCmd!!)

            val idCard2 = CardSocket.readMessage("BBB2")
            if (idCard2 == null) {
                sendStatus(READCARD_READING.code, "服务器解码失败2，重试中")
                scheduleRead(isCompletion = true)
                return
            }

            if (!idCard2.success) {
                if (containsFirstStatus(idCard2.msg) || containsSecondStatus(idCard2.msg) || isTokenExpired(idCard2.msg)) {
                    scheduleRead(isCompletion = true)
                } else {
                    CardSocket.close()
                    sendStatus(READCARD_FAILE.code, "读卡失败，" + idCard2.msg)
                    if (!singleRead) resetAndRead() else stopped = true
                }
                return
            }

            handleServerStage2(idCard2)
        } catch (e: Exception) {
            Logger.logError(TAG, "---------------------------服务器解码异常:2")
            sendStatus(READCARD_READING.code, "服务器 解码异常，重试中")
            scheduleRead(isCompletion = true)
        }
    }

    /**
     * Appends bytes 10 to 17 of the stage-1 server data to cmdTable[2] as device step 2. The
     * server is not contacted in this step, and only a non-null device reply is required before
     * the block loop.
     */
    private fun handleServerStage2(value: RepSocketData?) {
        Logger.logInfo(TAG, "当前解码进度===========================3===========================")
        try {
            val auth = ProtocolCodes.cmdTable[2]
            val dataPart = value!!.data

            val xored = ByteArray(8).also { System.arraycopy(dataPart, 10, it, 0, 8) }

            val uploadCmd = auth + xored
            val checkResult = ReadCardProtocol.exchangeDevice(0, 2, uploadCmd)
            if (checkResult == null) {
                sendStatus(READCARD_READING.code, "本地通信检查2失败，重试中" + LOCAL_DATA_ERROR.code)
                scheduleRead(isCompletion = true)
                return
            }

            // decoding must be true before decodeBlocks. stopRead or scheduleRead clears it,
            // which stops the block loop between steps.
            decoding = true
            decodeBlocks()
        } catch (e: Exception) {
            Logger.logError(TAG, "---------------------------服务器解码异常:3")
            sendStatus(READCARD_READING.code, "服务器 解码异常，重试中")
            scheduleRead(isCompletion = true)
        }
    }

    /**
     * Sends a block to the server and requires readStatus to report true. A block 6 with data is
     * routed to decodeFingerprintData. For block 3, 4 or 5 with no data, and for an empty block 6,
     * dataBytes is null, so the !! throws and the catch retries. A false status clears decoding,
     * which makes decodeBlocks leave its loop after this call returns.
     */
    private fun decodeBlock(blockIndex: Int) {
        if (!decoding) return
        val stepLabel = blockIndex + 1
        Logger.logInfo(TAG, "当前解码进度===========================$stepLabel===========================")

        try {
            if (!decoding) return

            val dataBytes: ByteArray? = when (blockIndex) {
                3 -> block3Data?.takeIf { it.isNotEmpty() }
                4 -> block4Data?.takeIf { it.isNotEmpty() }
                5 -> block5Data?.takeIf { it.isNotEmpty() }
                6 -> {
                    if (block6Data?.isNotEmpty() == true) {
                        decodeFingerprintData()
                        return
                    }
                    null
                }
                else -> null
            }

            val cmd = ReadCardProtocol.decodeResult(blockIndex, dataBytes!!)
            CardSocket.write(cmd!!)
            val result = CardSocket.readStatus()
            if (!result.first) {
                decoding = false
                val message = result.second.ifEmpty { "解码异常，重试中" }
                sendStatus(READCARD_READING.code, message)
                scheduleRead(isCompletion = true)
                return
            }
        } catch (e: Exception) {
            Logger.logError(TAG, "---------------------------服务器解码异常:$stepLabel")
            sendStatus(READCARD_READING.code, "服务器 解码异常，重试中")
            scheduleRead(isCompletion = true)
        }
    }

    /**
     * Both branches guard each blocking socket read with a 3000 ms MSG_STOP_ABNORMAL_READ timer
     * and remove it afterwards. The catch also removes the timer so a pending close cannot fire
     * during the retry.
     */
    private fun decodeFingerprintData() {
        try {
            val dataStr = HexUtils.bytesToHexString(block6Data)
            // 以全零开头表示卡内没有指纹信息
            val isEmpty = dataStr.startsWith("000000000000000000000")
            // Without fingerprint data, decodeResult(7) is sent and the card info is read
            // directly. Otherwise decodeResult(6) is sent, a true status is required, and only
            // then is the card info read.
            if (isEmpty) {
                Logger.logInfo(TAG, "无指纹信息 -- ")
                val cmd = ReadCardProtocol.decodeResult(7, block6Data!!)
                CardSocket.writeLine(cmd!!)
                handler.sendEmptyMessageDelayed(MSG_STOP_ABNORMAL_READ, 3000)
                val cardData = CardSocket.readCardInfo()
                handler.removeMessages(MSG_STOP_ABNORMAL_READ)
                onDecodeResult(cardData)
            } else {
                val cmd = ReadCardProtocol.decodeResult(6, block6Data!!)
                CardSocket.writeLine(cmd!!)
                handler.sendEmptyMessageDelayed(MSG_STOP_ABNORMAL_READ, 3000)
                val idCard3 = CardSocket.readStatus()
                handler.removeMessages(MSG_STOP_ABNORMAL_READ)
                if (idCard3.first) {
                    handler.sendEmptyMessageDelayed(MSG_STOP_ABNORMAL_READ, 3000)
                    val cardData = CardSocket.readCardInfo()
                    handler.removeMessages(MSG_STOP_ABNORMAL_READ)
                    onDecodeResult(cardData)
                } else {
                    Logger.logInfo(TAG, "---------------------------服务器  解码异常:7 ")
                    sendStatus(READCARD_READING.code, "服务器解码异常，重试中")
                    scheduleRead(isCompletion = true)
                }
            }
        } catch (e: Exception) {
            Logger.logError(TAG, "---------------------------服务器解码异常: 7")
            sendStatus(READCARD_READING.code, "服务器 解码异常，重试中")
            handler.removeMessages(MSG_STOP_ABNORMAL_READ)
            scheduleRead(isCompletion = true)
        }
    }

    /**
     * Interleaves device and server steps: device block 3, server block 3, then device block 4,
     * and so on up to 6. A null device reply ends the read with a failure instead of a retry, and
     * the loop also stops as soon as decoding is cleared.
     */
    private fun decodeBlocks() {
        for (i in 3..6) {
            Logger.logInfo(TAG, "当前解码进度=========================== readUsbData: $i ======= readData: $decoding ====================")
            if (!decoding) break
            val cmd = ProtocolCodes.cmdTable[i]
            val data = ReadCardProtocol.exchangeDevice(0, i, cmd)
            if (data == null) {
                sendStatus(READCARD_FAILE.code, "本地通信异常，读卡结束"+LOCAL_DATA_ERROR.code)
                if (!singleRead) resetAndRead() else stopped = true
                return
            }
            when (i) {
                3 -> { block3Data = data; decodeBlock(3) }
                4 -> { block4Data = data; decodeBlock(4) }
                5 -> { block5Data = data; decodeBlock(5) }
                6 -> { block6Data = data; decodeBlock(6) }
            }
        }
    }

    /**
     * A null result is retried. Otherwise the block buffers are cleared and the fields are filled
     * in: for example, readStartTime 10000 at 11250 ms gives a timestamp of 1250. The success
     * status is posted before MSG_CARD_DATA_READY from the same thread, so the listener gets
     * onStatus before onCardInfo.
     */
    private fun onDecodeResult(info: IdCardData?) {
        try {
            if (info == null) {
                Logger.logInfo(TAG, "---------------------------服务器解码异常:")
                sendStatus(READCARD_READING.code, "服务器解码异常,重试中")
                scheduleRead(isCompletion = true)
                return
            }

            block6Data = null
            block5Data = null
            block4Data = null
            block3Data = null

            cardInfo = info

            info.dn = dnCode
            info.timestamp = SystemClock.elapsedRealtime() - readStartTime
            info.uuid = cardNo
            val img = info.image
            if (img != null && img.isNotEmpty()) {
                // The portrait is decoded from image data only when there is some. An absent or
                // empty image leaves portrait null.
                info.portrait = BitmapUtils.decodeWltImage(img)
            } else {
                info.portrait = null
            }

            sendStatus(READCARD_SUCCESS.code, READCARD_SUCCESS.msg)
            handler.sendEmptyMessage(MSG_CARD_DATA_READY)
            if (AppConfig.debugMode) {
                if (UsbHidDevice.shared.write(ProtocolCodes.cmdHandshake) == null) {
                    UsbHidDevice.shared.write(ProtocolCodes.cmdHandshake)
                }
            }

            Logger.logInfo(TAG, "解码完成：")
            // In continuous mode the next card search starts right away. In single mode the reader
            // stops, and startLoopRead or readCardOnce is needed to read again.
            if (!singleRead) resetAndRead() else stopped = true
        } catch (e: Exception) {
            // Errors while filling in or posting the result are reported with the socket error
            // code, and the read then restarts or stops like any other failure.
            sendStatus(READCARD_FAILE.code, "读卡失败" + SOCKET_SYS_CODE.code)
            if (!singleRead) resetAndRead() else stopped = true
        }
    }

    /**
     * Does nothing when either the result or the listener is null at the time the main looper runs
     * it.
     */
    private fun notifyResult(info: IdCardData?) {
        info?.let { listener?.onCardInfo(it) }
    }

    /**
     * The message codes only need to be distinct from each other, because they are only posted to
     * and handled by this reader's own handler.
     */
    companion object {
        private const val TAG = "readcard"
        private const val MSG_CLOSE_SOCKET = 1003
        private const val MSG_STOP_ABNORMAL_READ = 1002
        private const val MSG_CARD_DATA_READY = 1001
        private const val MSG_UPLOAD_COMPLETE = 1004
        private const val MSG_STATUS = 1005
    }
}
