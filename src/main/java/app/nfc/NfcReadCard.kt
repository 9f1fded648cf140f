/*
 * Drives an NFC identity-card read that alternates between APDU exchanges with the tag and
 * request/response rounds with a server over CardSocket. readCardByIntent sorts the tag by
 * technology, and for the full read, start queues runReadTask on a single-thread executor;
 * runReadTask selects the card, reads its UID and connects the socket with this object as its
 * UpdateCallback. The onCancel callback continues through a login check, readDn, decodeCard,
 * decodeStep2, decodeStep3 and readNfcMessages. readNfcMessages sends files 3 to 6 to the server
 * in order until decodeGroup6, or an earlier cached reply, yields IdCardData. Most failures call
 * scheduleTask(true), bounded by retryCount, and every listener status and result passes through
 * messages posted to the main looper.
 */
package app.nfc

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import app.core.ApduCommands as ApduBuilder
import app.core.BitmapUtils
import app.core.DeviceIdentifier
import app.codec2.HexUtils
import app.core.JsonUtils
import app.core.Logger
import app.core.ReadCardProtocol
import app.list.callback.ConnectListener
import app.list.callback.ReadCardListener
import app.list.callback.UpdateCallback
import app.reader3.ReaderType
import app.reader3.ResultCode
import app.socket.IdCardData
import app.socket.RepSocketData
import app.socket.containsFirstStatus
import app.socket.containsSecondStatus
import app.socket.isTokenExpired
import app.card3.CardRequests
import app.card3.CardSocket
import apdu.AppConfig
import apdu.ApduCommands
import app.nfc.NfcReader as AgentApi
import app.common.CardNumberStore
import driver.CardReaderLifecycle
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Implements UpdateCallback, whose four overrides decide whether a socket attempt continues or
 * retries, and CardReaderLifecycle, whose initUsb and readCardByIntent are the entry points.
 */
class NfcReadCard   : UpdateCallback, CardReaderLifecycle {
    /**
     * Every construction writes the process-wide AppConfig.connectionType before any read starts.
     */
    init {
        AppConfig.connectionType = ReaderType.NFC
    }

    /**
     * Set only on the path that starts a full read; the handler invokes it on the main thread for
     * status messages and for the final card data.
     */
    var listener: ReadCardListener?=null
    /**
     * Last decoded result; runReadTask clears it at the start of every attempt, and the handler
     * reads it when message 1001 arrives.
     */
    private var idCard: IdCardData? = null
    /**
     * Counts socket attempts since start(). runReadTask refuses to connect once the count exceeds
     * 3, so one start() yields at most four connects.
     */
    @Volatile private var retryCount = 0
    /**
     * Taken from elapsedRealtime on the first attempt only. Retries keep it, so the timestamp set
     * in onIdCard covers all retries.
     */
    @Volatile private var startTime: Long = 0
    /**
     * Pending executor task. scheduleTask cancels it with interruption if it has not finished,
     * then submits the next one.
     */
    @Volatile
    private var readTask: Future<*>? = null

    /**
     * Bytes collected for files 3 to 6 by readNfcMessages, read back by decodeGroup and
     * decodeGroup6, and cleared once a card result arrives.
     */
    private var group3Data: ByteArray? = null
    private var group4Data: ByteArray? = null
    private var group5Data: ByteArray? = null
    private var group6Data: ByteArray? = null

    /**
     * Set true just before readNfcMessages and cleared on a group failure or in onFinish.
     * readNfcMessages and decodeGroup check it, so a failed group stops the remaining groups.
     */
    @Volatile
    private var reading = false
    /**
     * Intent from readCardByIntent; runReadTask passes it to transceiveIntent for the first select
     * and the UID read.
     */
    var intent: Intent? = null
    /**
     * Hex of the CMD_R response and of the UID. start() resets both, and onIdCard copies them into
     * the IdCardData.
     */
    private var dnHex: String = ""
    private var uuidHex: String = ""
    /**
     * Server request built from the DN response by ReadCardProtocol; decodeCard sends nothing
     * while it is null or empty.
     */
    private var decodeData: String? = ""

    /**
     * Runs read tasks one at a time in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // NFC相关字段
    @Volatile
    private var ready = true
    /**
     * decodeCard returns silently, with no status and no retry, while this is false.
     */
    private var decodeEnabled = true

    /**
     * Main-looper handler. 1005 forwards a status to the listener, 1001 delivers idCard, and 1002
     * or 1003 close the socket. The decode steps post 1002 or 1003 with a 3000 ms delay before a
     * blocking read and remove it afterwards, so the close only happens if the read takes longer
     * than that.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->

        when (msg.what) {
            1001 -> {
                notifyCardRead(idCard)
            }

            1002, 1003  -> {
                Logger.instance.logInfo("readcard", "读卡关闭")
                CardSocket.instance.close()
            }

            1005 -> {
                val code = msg.data.getInt("code")
                val statusName = msg.data.getString("str")
                // statusName cannot be null here, because sendStatus always stores a non-null
                // String under the str key.
                listener?.onStatus(code, statusName!!)
            }
        }
        // Returning false lets Handler.handleMessage run too; this Handler is built with a
        // callback and is not subclassed, so that adds nothing.
        false
    })

    override fun onConnected() {}

    /**
     * Needs a non-empty device key; otherwise it reports ININ_FAILE and changes nothing. The
     * server address is replaced only when ip is non-empty and port is non-zero, so passing an
     * empty ip or port 0 keeps the previous host. environment joins appId, nfc and the key with &
     * separators; for example, app1 and key K give app1&nfc&K.
     */
    override fun initUsb(context: Context, appId: String, ip: String, port: Int, connectListener: ConnectListener?) {
        val deviceKey = DeviceIdentifier.instance.getDeviceKey(context)
        if (TextUtils.isEmpty(deviceKey)) {
            connectListener?.onResult(ResultCode.ININ_FAILE.code)
            return
        }
        if (ip.length > 0 && port != 0) {
            AppConfig.serverHost = ip
            AppConfig.serverPort = port
            CardNumberStore.serverHost = ip
            CardNumberStore.serverPort = port
        }
        // Clearing the card number makes checkLocalState send a login request on the next read.
        CardNumberStore.cardNumber = ""
        AppConfig.environment = "$appId&nfc&${deviceKey}"
        CardNumberStore.environment =  AppConfig.environment
        CardNumberStore.appId = appId
        CardNumberStore.deviceKey = deviceKey!!
        connectListener?.onResult(ResultCode.ININ_OK.code)
    }


    /**
     * Chooses a path from the tag's technology list. IsoDep reads one record through readIsoDep
     * and reports only failure itself. A tag that lists no NfcB reports its ID as an IC card
     * straight to readCardListener. Only NfcB tags, or an intent without a tag or technology list,
     * go on to the full server-assisted read.
     */
    override fun readCardByIntent(context: Context, mIntent:Intent, readCardListener: ReadCardListener) {
        val tag = mIntent.getParcelableExtra<Tag?>(NfcAdapter.EXTRA_TAG)
        val techList = tag?.getTechList()
        if (techList != null && techList?.contains("android.nfc.tech.IsoDep")!!) {
            val metaCommand = ApduBuilder.readRecordCommand(5)
            val readResult: ByteArray? = AgentApi.readIsoDep(mIntent, metaCommand, readCardListener)
            if (readResult == null) {
                readCardListener?.onStatus(ResultCode.READCARD_FAILE.code, ResultCode.READCARD_FAILE.msg)
            }
            return
        }
        if (techList != null && !techList?.contains("android.nfc.tech.NfcB")!!) {
            // The tag id goes to the listener as hex with code CARD_IC; this path never touches
            // the socket or the executor.
            val bytes = tag!!.id
            sendStatus(ResultCode.READCARD_SUCCESS.code, ResultCode.READCARD_SUCCESS.msg)
            readCardListener?.onCardRead(HexUtils.bytesToHexString(bytes), ResultCode.CARD_IC.code)
            return
        }
        this.listener = readCardListener
        this.intent = mIntent
        // 初始化日志
        Logger.instance.init(CardNumberStore.isDebug, context)
        this.start()
    }

    /**
     * 开启读卡👌🏻
     */
    fun start() {
        // Everything after scheduleTask runs asynchronously, so this catch sees only exceptions
        // from the reset and the submission, not from the read itself.
        try {
            ready =false
            Logger.instance.logInfo("readcard", "开启任务")
            if (ready) {
                return
            }
            decodeData = ""
            retryCount = 0
            dnHex = ""
            uuidHex = ""
            scheduleTask(false)
        } catch (e: Exception) {
            CardSocket.instance.close()
            sendStatus(ResultCode.READCARD_FAILE.code, ResultCode.UNKONW_ERROR.msg + ResultCode.UNKONW_ERROR.code)
        }
    }

    /**
     * 解析数据
     */
    private fun readNfcMessages() {
        // Reads files 3 to 6 in order, each with the APDU list TABLE_J[fileId - 3], and decodes
        // each file before reading the next. Every APDU gets one retry; a second null restarts the
        // whole attempt through scheduleTask(true).
        Logger.instance.logInfo("readcard", "nfcReadMsg")
        for (fileId in 3..6) {
            if (!reading) return
            val apdus = ApduCommands.TABLE_J[fileId - 3]
            var combined: ByteArray? = null
            for (i in apdus.indices) {
                if (!reading) break
                var result = AgentApi.exchangeLocal(apdus[i])
                if (result == null) {
                    result = AgentApi.exchangeLocal(apdus[i])
                    if (result == null) {
                        sendStatus(ResultCode.READCARD_READING.code,  "本地通讯失败,重试中" + ResultCode.LOCAL_DATA_ERROR.code)
                        scheduleTask(true)
                        return
                    }
                }
                // The response to APDU 0 is dropped, APDU 1 starts the buffer and later ones
                // append. With three APDUs returning A, B and C, the file data is B+C. A list with
                // fewer than two entries leaves combined null, which decodeGroup turns into a
                // retry.
                when (i) {
                    0 -> {
                        // 第一条指令的返回不计入数据
                    }
                    1 -> {
                        combined = result
                    }
                    else -> {
                        if (combined != null) {
                            combined = combined!! + result
                        }
                    }
                }
            }

            // Storing and then decoding here keeps server calls in file order. decodeGroup clears
            // reading on failure, and the check at the top of the loop then sees it.
            when (fileId) {
                3 -> {
                    group3Data = combined
                    decodeGroup(3)
                }
                4 -> {
                    group4Data = combined
                    decodeGroup(4)
                }
                5 -> {
                    group5Data = combined
                    decodeGroup(5)
                }
                6 -> {
                    group6Data = combined
                    decodeGroup(6)
                }
            }
        }
    }

    /**
     * Posts the code and text as message 1005, so the listener runs on the main thread whatever
     * thread the read is on. Messages keep their order, so a status sent before message 1001 is
     * delivered first.
     */
    fun sendStatus(code: Int, status: String) {
        Logger.instance.logInfo("readcard", "------------状态信息：$status")
        val message = Message.obtain()
        message?.what = 1005
        val bundle = Bundle()
        bundle.putInt("code", code)
        bundle.putString("str", status)
        message.data = bundle
        handler.sendMessage(message)
    }

    /**
     * onStart, onFinish and onProgress report a status and retry; onCancel is the only callback
     * that continues the read.
     */
    override fun onStart() {
        sendStatus(ResultCode.READCARD_READING.code, "socket读取异常")
        scheduleTask(true)
    }

    /**
     * Unlike the other retrying callbacks, this one also clears reading, which stops any
     * readNfcMessages loop still running.
     */
    override fun onFinish() {
        reading = false
        sendStatus(ResultCode.READCARD_READING.code, "socket写入异常,重试中")
        scheduleTask(true)
    }

    /**
     * Continues only when checkLocalState reports success. Otherwise it closes the socket and ends
     * with READCARD_FAILE and the returned reason, without retrying.
     */
    override fun onCancel() {
        val pair: Pair<Boolean, String>  = checkLocalState()
        if (pair.first) {
            readDn()
        } else {
            CardSocket.instance.close()
            sendStatus(ResultCode.READCARD_FAILE.code, "读卡失败，" + pair.second)
        }
    }

    /**
     * code is ignored; any value leads to the same retry.
     */
    override fun onProgress(code: Int) {
        sendStatus(ResultCode.READCARD_READING.code, "socket异常,重试中")
        scheduleTask(true)
    }

    /**
     * Shared by start and every retry. It cancels an unfinished task, closes the socket so the
     * next attempt connects fresh, and restarts the timer only on a first attempt. retryCount is
     * not touched here; runReadTask checks and increments it.
     */
    private fun scheduleTask(isRetry: Boolean) {
        readTask?.let {
            if (!it.isDone) {
                it.cancel(true)
            }
        }
        CardSocket.instance.close()
        if (!isRetry) {
            startTime = SystemClock.elapsedRealtime()
        }
        readTask = executor.submit { runReadTask(isRetry, this) }
    }

    /**
     * A first attempt finds the card before connecting. It selects through the intent, falling
     * back to selectCommand, then tries SELECT_FILE twice, then reads the UID with OFFSET_P
     * through the intent or exchangeLocal. Any null there ends the read with FIND_CARD_FAIL then
     * READCARD_FAILE, with no retry. Retries go straight to the limit check and the connect.
     */
    private fun runReadTask(isRetry: Boolean, reader: NfcReadCard) {
            try {
                if (!isRetry) {
                    reader.sendStatus(ResultCode.FIND_CARD_START.code, ResultCode.FIND_CARD_START.msg)
                    val select1 =
                        AgentApi.transceiveIntent(reader.intent, ApduCommands.SELECT_HEADER)
                            ?: AgentApi.selectCommand(ApduCommands.SELECT_HEADER)
                    if (select1 == null) {
                        reader.sendStatus(
                            ResultCode.FIND_CARD_FAIL.code,
                            ResultCode.FIND_CARD_FAIL.msg
                        )
                        CardSocket.instance.close()
                        reader.sendStatus(ResultCode.READCARD_FAILE.code, ResultCode.READ_UID_FAILE.msg + ResultCode.READ_UID_FAILE.code)
                        return
                    }
                    val select1up = AgentApi.selectCommand(ApduCommands.SELECT_FILE)
                        ?: AgentApi.selectCommand(ApduCommands.SELECT_FILE)
                    if (select1up == null) {
                        reader.sendStatus(
                            ResultCode.FIND_CARD_FAIL.code,
                            ResultCode.FIND_CARD_FAIL.msg
                        )
                        CardSocket.instance.close()
                        reader.sendStatus(ResultCode.READCARD_FAILE.code, ResultCode.READ_UID_FAILE.msg + ResultCode.READ_UID_FAILE.code)
                        return
                    }
                    val uid = AgentApi.transceiveIntent(reader.intent, ApduCommands.OFFSET_P)
                        ?: AgentApi.exchangeLocal(ApduCommands.OFFSET_P)
                    if (uid == null) {
                        reader.sendStatus(
                            ResultCode.FIND_CARD_FAIL.code,
                            ResultCode.FIND_CARD_FAIL.msg
                        )
                        CardSocket.instance.close()
                        reader.sendStatus(
                            ResultCode.READCARD_FAILE.code,
                            ResultCode.READ_UID_FAILE.msg + ResultCode.READ_UID_FAILE.code
                        )
                        return
                    }
                    reader.sendStatus(
                        ResultCode.FIND_CARD_SUCCESS.code,
                        ResultCode.FIND_CARD_SUCCESS.msg
                    )
                    reader.uuidHex = HexUtils.bytesToHexString(uid)
                    reader.sendStatus(
                        ResultCode.READCARD_START.code,
                        "读卡中..."
                    )
                }
                // Cleared on every attempt; a 1001 message handled afterwards delivers nothing,
                // because notifyCardRead ignores null.
                reader.idCard = null
                // Values 0 to 3 pass and are incremented, so the fifth call after start() finds 4
                // and ends the read with SOCKET_SYS_CODE.
                if (reader.retryCount > 3) {
                    Logger.instance.logError("readcard", "任务失败")
                    CardSocket.instance.close()
                    reader.sendStatus(
                        ResultCode.READCARD_FAILE.code,
                        ResultCode.SOCKET_SYS_CODE.msg + ResultCode.SOCKET_SYS_CODE.code
                    )
                    return
                }
                reader.retryCount++
                Logger.instance.logInfo("readcard", "socket开启")
                val socket: CardSocket =  CardSocket.instance
                socket.connect(reader)
            } catch (e: Exception) {
                reader.sendStatus(
                    ResultCode.READCARD_FAILE.code,
                    "未知异常" + e.message
                )
                Logger.instance.logError("readcard", "未知异常" + e.message)
            }
    }



    /**
     * 读取DN
     */
    private fun readDn() {
        // LENGTH_Q and CMD_R each get two tries, and a double failure retries the whole attempt.
        // The CMD_R response is kept as dnHex for the result and turned into the first server
        // request with protocol index -1.
        try {
            val select1up =  AgentApi.exchangeLocal(ApduCommands.LENGTH_Q) ?: AgentApi.exchangeLocal(ApduCommands.LENGTH_Q)

            if (select1up == null ) {
                scheduleTask(true)
                return
            }

            var data: ByteArray? = AgentApi.exchangeLocal(ApduCommands.CMD_R)
            if (data == null) {
                data = AgentApi.exchangeLocal(ApduCommands.CMD_R)
                if (data == null) {
                    sendStatus(ResultCode.READCARD_READING.code, "dn码失败，重试中")
                    scheduleTask(true)
                    return
                }
            }
            dnHex = HexUtils.bytesToHexString(data)
            decodeData = ReadCardProtocol.instance.decodeResult(-1,data)
            decodeCard()
        } catch (e: Exception) {
            Logger.instance.logError("readcard", "服务器解码异常:1 ---> " + e.message)
            sendStatus(ResultCode.READCARD_READING.code, "服务器 解码异常，重试中")
            scheduleTask(true)
        }
    }

    /**
     * Sends the DN request and reads the server's reply. A reply carrying idCard ends the read at
     * once through onIdCard and skips all later steps. An unsuccessful reply retries when its msg
     * matches token expiry or either status check; otherwise the read fails for good.
     */
    fun decodeCard() {
        try {
            Logger.instance.logInfo("readcard", "当前解码进度===========================1===========================")
            if (TextUtils.isEmpty(decodeData) ) {
                return
            }
            if (!decodeEnabled) {
                return
            }
            val socket: CardSocket = CardSocket.instance
            socket.write(decodeData!!)
            // If readDnInfo has not returned within 3000 ms, message 1003 closes the socket on the
            // main thread; removing it afterwards cancels that close.
            handler.sendEmptyMessageDelayed(1003, 3000)
            val resp: RepSocketData? = socket.readDnInfo()
            handler.removeMessages(1003)
            if (resp == null) {
                Logger.instance.logInfo(
                    "readcard",
                    "---------------------------服务器  解码异常:1"
                )
                sendStatus(
                    ResultCode.READCARD_READING.code,
                    "服务器解码异常，重试中"
                )
                scheduleTask(true)
                return
            }
            if (resp?.idCard != null) {
                Logger.instance.logInfo("readcard", "缓存返回的信息")
                onIdCard(resp?.idCard)
                return
            }
            if (!resp.success) {
                if ((isTokenExpired(resp.msg)
                            || containsFirstStatus(resp.msg)
                            || containsSecondStatus(resp.msg))
                ) {
                    scheduleTask(true)
                } else {
                    socket.close()
                    sendStatus(ResultCode.READCARD_FAILE.code, "读卡失败，" + resp.msg)
                }
                return
            }
            decodeStep2(resp)
        } catch (e: Exception) {
            Logger.instance.logError(
                "readcard",
                "---------------------------服务器解码异常:1 ，" + e.message
            )
            sendStatus(ResultCode.READCARD_READING.code, "服务器 解码异常，重试中")
            scheduleTask(true)
        }
    }

    /**
     * Sends one file's bytes to the server and hands file 6 to decodeGroup6. On a failed
     * readStatus it clears reading and retries, using the server's text as the status when it is
     * non-empty. Success returns quietly, and readNfcMessages moves to the next file.
     */
    private fun decodeGroup(i: Int) {
        if (!reading) return
        // The logged progress is the file number plus one, so file 3 logs 4, after step 3.
        Logger.instance.logInfo("readcard", "当前解码进度===========================" + (i + 1) + "===========================")
        try {
            if (!reading) return
            var data: ByteArray? = null
            if (i == 3) {
                // Null or empty data leaves data null, and data!! below then throws into the
                // catch, which retries.
                if (group3Data != null && group3Data?.size!! > 0) {
                    data = group3Data
                }
            } else if (i == 4) {
                if (group4Data != null && group4Data?.size!! > 0) {
                    data = group4Data
                }
            } else if (i == 5) {
                if (group5Data != null && group5Data?.size!! > 0) {
                    data = group5Data
                }
            } else if (i == 6) {
                if (group6Data != null && group6Data?.size!! > 0) {
                    decodeGroup6()
                    return
                }
            }
            val s: ReadCardProtocol = ReadCardProtocol.instance
            val request: String? = s.decodeResult(i, data!!)
            val socket: CardSocket = CardSocket.instance
            socket.write(request!!)
            val result: Pair<Boolean, String> = socket.readStatus()

            if (!result.first) {
                reading = false
                 sendStatus(
                    ResultCode.READCARD_READING.code, if (result.second.isEmpty()) "解码异常，重试中" else result.second
                )
                scheduleTask(true)
            }
        } catch (e: Exception) {
            Logger.instance.logError(
                "readcard",
                "---------------------------服务器解码异常:" + (i + 1)
            )
            sendStatus(ResultCode.READCARD_READING.code, "服务器 解码异常，重试中")
            reading = false
            scheduleTask(true)
        }
    }

    /**
     * Runs the server's trimmed reply bytes on the card, then builds the second request: AUTG_Q,
     * the card reply, READ_N, the CMD_S response and READ_M. buildRequest wraps it with the BBB2
     * tag, and readMessage reads the answer with the same tag. Failure handling matches
     * decodeCard.
     */
    private fun decodeStep2(resp : RepSocketData?) {
        Logger.instance.logInfo(
            "readcard",
            "当前解码进度===========================2==========================="
        )
        try {
            val bytes = resp?.data
            val length = bytes?.size
            // 去掉前 3 字节和末尾 1 字节
            val payload = ByteArray(length!! - 4)
            System.arraycopy(bytes, 3, payload, 0, length - 4)
            val io = AgentApi.exchangeLocal(payload)
            if (io == null) {
                sendStatus(ResultCode.READCARD_READING.code,  "本地通信失败1,重试中" + ResultCode.LOCAL_DATA_ERROR.code)
                scheduleTask(true)
                return
            }
            val cmdResponse = AgentApi.exchangeLocal(ApduCommands.CMD_S)
            if (cmdResponse == null) {
                sendStatus(ResultCode.READCARD_READING.code,  "本地通信失败2,重试中" + ResultCode.LOCAL_DATA_ERROR.code)
                scheduleTask(true)
                return
            }
            var request = ApduCommands.AUTG_Q + io
            request = request + ApduCommands.READ_N
            request = request + cmdResponse
            request = request + ApduCommands.READ_M
            val socket: CardSocket = CardSocket.instance
            val requestHex = CardRequests.instance.buildRequest(request, "BBB2")
            socket.write(requestHex!!)
            val reply: RepSocketData? = socket.readMessage("BBB2")
            var body:String=""
            // The JSON form is only for the log; a serialization error leaves it empty and does
            // not affect the read.
            try {
                // 转换为 JSON 字符串用于日志
                body = JsonUtils.instance.gson.toJson(reply)
            } catch (e: Exception) {
                // 处理可能出现的异常
                Logger.instance.logError("JsonUtils", "数据解析错误： " + e.message)
                body =""
            }
            Logger.instance.logInfo("BBB2 --> ", body)
            if (reply == null) {
                sendStatus(
                    ResultCode.READCARD_READING.code,
                    "服务器解码失败2，重试中"
                )
                scheduleTask(true)
                return
            }
            if (!reply.success) {
                if ((isTokenExpired(reply.msg)
                            || containsFirstStatus(reply.msg)
                            || containsSecondStatus(reply.msg))
                ) {
                    scheduleTask(true)
                } else {
                    socket.close()
                    sendStatus(ResultCode.READCARD_FAILE.code,  "读卡失败，" + reply.msg)
                }
                return
            }
            decodeStep3(reply)
        } catch (e: Exception) {
            Logger.instance.logError(
                "readcard",
                "---------------------------服务器解码异常:2" + e.message
            )
            sendStatus(ResultCode.READCARD_READING.code,  "服务器 解码异常，重试中")
            scheduleTask(true)
        }
    }

    /**
     * Runs the second reply's payload on the card, trimmed the same way, then sets reading and
     * starts the file reads. reading must be true first, because readNfcMessages returns
     * immediately otherwise.
     */
    private fun decodeStep3(reSocketData: RepSocketData?) {
        Logger.instance.logInfo(
            "readcard",
            "当前解码进度===========================3==========================="
        )
        try {
            val bytes = reSocketData?.data
            val length = bytes?.size
            // 去掉前 3 字节和末尾 1 字节
            val payload = ByteArray(length!! - 4)
            System.arraycopy(bytes, 3, payload, 0, length - 4)
            val select1up = AgentApi.exchangeLocal(payload)
            if (select1up == null) {
                sendStatus(ResultCode.READCARD_READING.code,"本地通信失败3,重试中" + ResultCode.LOCAL_DATA_ERROR.code)
                scheduleTask(true)
                return
            }
            reading = true
            readNfcMessages()
        } catch (e: Exception) {
            Logger.instance.logError(
                "readcard",
                "---------------------------服务器解码异常:3" + e.message
            )
            sendStatus(ResultCode.READCARD_READING.code, "服务器 解码异常，重试中")
            scheduleTask(true)
        }
    }

    /**
     * Both paths end the read. If the hex of file 6 contains the long run of zero digits checked
     * below, logged as no fingerprint data, it is sent with protocol index 7 and the card info is
     * read directly. Otherwise it is sent with index 6, readStatus must succeed, and then the card
     * info is read. Each blocking read is guarded by message 1002 with the same 3000 ms close as
     * decodeCard.
     */
    private fun decodeGroup6() {
        try {
            val group6 = HexUtils.bytesToHexString(group6Data)
            if (group6.contains("000000000000000000000")) {
                Logger.instance.logInfo("readcard", "无指纹信息 -- ")
                val request: String? = ReadCardProtocol.instance.decodeResult(7,group6Data!!)
                val socket: CardSocket = CardSocket.instance
                socket?.writeLine(request!!)
                handler.sendEmptyMessageDelayed(1002, 3000)
                //读取身份信息
                val result: IdCardData? = socket.readCardInfo()
                handler.removeMessages(1002)
                onIdCard(result)
                return
            }
            val request: String? = ReadCardProtocol.instance.decodeResult(6,group6Data!!)
            val socket: CardSocket = CardSocket.instance
            socket.writeLine(request!!)
            handler.sendEmptyMessageDelayed(1002, 3000)
            //确认解码状态
            val result: Pair<Boolean, String>? = socket.readStatus()
            handler.removeMessages(1002)
            if (result!!.first) {
                //读取身份信息
                handler.sendEmptyMessageDelayed(1002, 3000)
                val data: IdCardData? = socket.readCardInfo()
                handler.removeMessages(1002)
                onIdCard(data)
            } else {
                Logger.instance.logInfo(
                    "readcard",
                    "---------------------------服务器  解码异常:7 "
                )
                sendStatus(
                    ResultCode.READCARD_READING.code,
                    if (result.second.isEmpty()) "解码异常，重试中" else result.second
                )
                scheduleTask(true)
            }
        } catch (e: Exception) {
            Logger.instance.logError(
                "readcard",
                "---------------------------服务器解码异常: 7"
            )
            sendStatus(ResultCode.READCARD_READING.code, "服务器 解码异常，重试中")
            // Removing 1002 here cancels a pending close when an exception interrupts one of the
            // guarded reads.
            handler.removeMessages(1002)
            scheduleTask(true)
        }
    }


    /**
     * A null result retries. Otherwise it clears the file buffers, fills dn, uuid and timestamp,
     * closes the socket, and posts the success status followed by message 1001. timestamp runs
     * from the first attempt: started at 10000 ms and finished at 12500 ms gives 2500, even across
     * retries.
     */
    private fun onIdCard(result: IdCardData?) {
        if (result == null) {
            Logger.instance.logInfo(
                "readcard",
                "---------------------------服务器解码异常:"
            )
            sendStatus(ResultCode.READCARD_READING.code, "服务器解码异常,重试中")
            scheduleTask(true)
            return
        }
        group3Data = null
        group4Data = null
        group5Data = null
        group6Data = null
        idCard = result
        result.dn = dnHex
        result.timestamp = SystemClock.elapsedRealtime() - startTime
        result.uuid = (uuidHex)
        // Empty or missing image bytes leave portrait null rather than calling the decoder.
        if (result.image != null && result.image!!.size > 0) {
            result.portrait = BitmapUtils.decodeWltImage(result.image)
        } else {
            result.portrait = null
        }
        CardSocket.instance.close()
        sendStatus(ResultCode.READCARD_SUCCESS.code, ResultCode.READCARD_SUCCESS.msg)
        // Message 1001 reads idCard when handled, after the success status posted just before it.
        handler.sendEmptyMessage(1001)
    }

    /**
     * With no stored card number, it logs in with the device key and returns the socket's pair of
     * success flag and reason. With a stored number, it reports success without contacting the
     * server. initUsb clears the number, so a read right after it takes the login path.
     */
    private fun checkLocalState(): Pair<Boolean, String>{
        if (CardNumberStore.cardNumber.isEmpty()) {
            val socket: CardSocket = CardSocket.instance
            val reqLogin = CardRequests.instance.buildLoginRequest(CardNumberStore.deviceKey)
            socket.write(reqLogin)
            return socket.readLoginToken()

        }
        return Pair(true, "")
    }

    /**
     * Null results are dropped, so a 1001 handled after idCard was cleared calls nothing.
     */
    private fun notifyCardRead(result: IdCardData?) {
        if (result != null ) {
            listener?.onCardInfo(result)
        }
    }
}
