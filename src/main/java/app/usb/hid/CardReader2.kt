/*
 * Reads card numbers from a USB HID reader on one background thread and reports results to a
 * ReadCardListener through a Handler on the main looper. startLoopRead or readCardOnce stores the
 * listener and clears stopped. startReadCycle and startTask then reach submitRead, which cancels
 * any unfinished task and submits the private readCardOnce to the executor. That task writes four
 * commands to UsbHidDevice.shared, parses the last reply into cardNo and cardType, and posts
 * message 1004 or a status through sendStatus. stopRead and release clear the listener and cancel
 * the running task, and the UpdateCallback methods resubmit a read after socket or service
 * failures.
 */
package app.usb.hid

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.card3.CardSocket
import app.core.DeviceIdentifier
import app.codec2.HexUtils
import app.core.Logger
import app.list.callback.ConnectListener
import app.list.callback.ReadCardListener
import app.list.callback.UpdateCallback
import app.reader3.ReaderType
import app.reader3.ResultCode
import app.socket.IdCardData
import apdu.AppConfig
import apdu.ProtocolCodes
import app.common.CardNumberStore
import driver.CardReaderLifecycle
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * USB HID 读卡器模块
 * 负责通过 USB HID 设备读取卡号
 */
class CardReader2 : UpdateCallback, CardReaderLifecycle {

    /**
     * Every construction sets the shared AppConfig.connectionType to USB, so creating an instance
     * changes global configuration that other code reads.
     */
    init {
        AppConfig.connectionType = ReaderType.USB
    }

    // 读卡器回调接口
    private var readListener: ReadCardListener? = null
    // 当前读取到的卡信息
    private var cardInfo: IdCardData? = null
    // 卡类型
    private var cardType: Int = 0
    // 卡号
    private var cardNo: String = ""
    // 是否已停止读卡
    @Volatile
    private var stopped = true
    // 是否为外部调用模式
    private var externalCall = false
    // 当前读卡任务
    @Volatile
    private var readTask: Future<*>? = null
    // 单线程执行器
    private val executor = Executors.newSingleThreadExecutor()
    // 主线程消息处理
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            // The handler runs on the main looper, so the listener calls for 1004 and 1005 happen
            // on the main thread rather than on the executor thread that talks to the device.
            1001 -> notifyCard(cardInfo)
            1002 -> {
                Logger.logInfo("readcard", "异常读卡关闭")
                CardSocket.close()
            }
            1003 -> CardSocket.close()
            1004 -> {
                // arg1 carries the card type and obj the card number, as packed by
                // obtainMessage(1004, cardType, 0, cardNo) in readCardOnce.
                val cardNo = msg.obj as String
                Logger.logInfo("readcard", "ic寻卡成功：" + cardNo)
                (readListener)?.onCardRead(cardNo, msg.arg1)
            }
            1005 -> {
                // The keys code and str match the ones sendStatus writes into the Bundle.
                val code = msg.data.getInt("code")
                val status = msg.data.getString("str")
                (readListener)?.onError(code, status)
            }
        }
        // Returning true marks the message as handled, so Handler.handleMessage is not called as a
        // fallback.
        true
    }

    /** 初始化读卡器 */
    override fun initUsb(context: Context, appid: String, ip: String, port: Int, listener: ConnectListener?) {
        // The server address is overwritten only when both a non-empty ip and a non-zero port are
        // given; otherwise the earlier AppConfig and CardNumberStore values stay.
        if (ip.isNotEmpty() && port != 0) {
            AppConfig.serverHost = ip
            AppConfig.serverPort = port
            CardNumberStore.serverHost = ip
            CardNumberStore.serverPort = port
        }
        val deviceKey = DeviceIdentifier.getDeviceKey(context)
        CardNumberStore.deviceKey = deviceKey
        CardNumberStore.token = ""
        CardNumberStore.appId = appid
        UsbHidDevice.shared.init(context, appid, listener)
    }

    /** 开始读卡 */
    @Synchronized
    override fun startLoopRead(context: Context, readCardListener: ReadCardListener) {
        Logger.logInfo("readcard", "开启读卡11")
        // A call made while a loop is running is ignored, including its new listener;
        // @Synchronized stops two callers from both passing this check.
        if (!stopped) return
        stopped = false
        externalCall = false
        readListener = readCardListener
        Logger.init(CardNumberStore.debugEnabled, context)
        startReadCycle()
    }

    /** 外部调用单次读卡 */
    @Synchronized
    override fun readCardOnce(context: Context, readCardListener: ReadCardListener) {
        Logger.logInfo("readcard", "开启外部调用单次读卡")
        // Unlike startLoopRead there is no stopped check, so this can take over a running loop: it
        // replaces the listener and sets externalCall, which skips the session-off exchange in
        // startReadCycle.
        stopped = false
        externalCall = true
        readListener = readCardListener
        Logger.init(CardNumberStore.debugEnabled, context)
        startReadCycle()
    }

    /** 开始读卡循环 */
    fun startReadCycle() {
        Logger.logInfo("readcard", "开启读卡")
        // When the device is marked as reading and this is not an external single read, a
        // session-off command is written and its 64-byte reply is read and logged before a new
        // task starts.
        if (AppConfig.reading && !externalCall) {
            val usb = UsbHidDevice.shared
            usb.write(ProtocolCodes.cmdSessionOff)
            usb.readWithLog(64)
        }
        // Without a listener no task is started. stopRead clears the listener, so a later
        // continueReadCard would start nothing.
        if (readListener == null) return
        // ResultCode codes are nullable here, so a null code is sent as 0.
        sendStatus(ResultCode.READCARD_READING.code ?: 0, "开启读卡")
        startTask()
    }

    /** 停止读卡 */
    override fun stopRead() {
        Logger.logInfo("readcard", "读卡关闭")
        // With the listener cleared, card and status messages still queued on the handler reach no
        // listener when they are delivered.
        cardInfo = null
        readListener = null
        stopped = true
        UsbHidDevice.shared.resetChannel()
        CardSocket.close()
        // cancel(true) interrupts the executor thread, which can end a Thread.sleep in
        // readCardOnce with an exception that is caught there.
        if (readTask != null && readTask?.isDone == false)
            readTask?.cancel(true)
        sendStatus(ResultCode.READCARD_READING.code ?: 0, "读卡关闭成功")
    }

    /** 继续读卡，读卡未开启时只发送失败状态 */
    override fun continueReadCard() {
        // stopped is cleared only by startLoopRead or readCardOnce and set only by stopRead, so
        // reading resumes here only between those calls.
        if (stopped) {
            sendStatus(ResultCode.READCARD_FAILE.code ?: 0, "读卡未开启")
            return
        }
        startReadCycle()
    }

    /** socket 读取失败，重新读卡 */
    override fun onStart() {
        sendStatus(ResultCode.READCARD_READING.code ?: 0, "socket读取失败")
        // Retries go straight to submitRead without the stopped check that startTask does.
        submitRead(true)
    }

    /** socket 写入失败，重新读卡 */
    override fun onFinish() {
        sendStatus(ResultCode.READCARD_READING.code ?: 0, "socket写入失败,重试中")
        submitRead(true)
    }

    /** 服务连接失败，重新读卡 */
    override fun onProgress(code: Int) {
        sendStatus(ResultCode.READCARD_READING.code ?: 0, "服务连接失败,重试中")
        submitRead(true)
    }

    override fun onCancel() {
    }

    /** 释放资源 */
    override fun release() {
        // Unlike stopRead, this neither sets stopped, resets the channel nor sends a status; it
        // sets AppConfig.reading to false, so later submitRead calls report a USB error instead of
        // reading.
        cardInfo = null
        readListener = null
        AppConfig.reading = false
        if (readTask != null && readTask?.isDone == false)
            readTask?.cancel(true)
        UsbHidDevice.shared.closeConnection()
    }

    /** 启动读卡任务 */
    fun startTask() {
        Logger.logInfo("readcard", "开启任务")
        try {
            // stopped is checked again here, so a stop between startReadCycle and this point
            // submits nothing.
            if (stopped) return
            cardNo = ""
            submitRead(false)
        } catch (e: Exception) {
            sendStatus(
                ResultCode.READCARD_FAILE.code ?: 0,
                "未知异常" + ResultCode.UNKONW_ERROR.code
            )
            Logger.logError("readcard", "寻卡未知异常${e.message}")
            startTask()
        }
    }

    /** 提交读卡请求 */
    fun submitRead(initial: Boolean) {
        // At most one task is tracked: an unfinished one is cancelled with interrupt before a new
        // one is submitted, and the single-thread executor runs tasks in order.
        if (readTask != null && readTask?.isDone == false)
            readTask?.cancel(true)
        // AppConfig.reading gates device access; when it is false, no task is submitted and a
        // failure status carrying the USB no-interface code is sent.
        if (!AppConfig.reading) {
            sendStatus(
                ResultCode.READCARD_FAILE.code ?: 0,
                "USB异常，请检查设备" + ResultCode.USB_NOINTERFACE_CODE.code
            )
            return
        }
        if (!initial) SystemClock.elapsedRealtime()
        // The lambda calls the private readCardOnce overload with this instance, not the public
        // method of the same name.
        readTask = executor.submit { readCardOnce(this) }
    }

    /** 单次读卡逻辑 */
    private fun readCardOnce(reader: CardReader2) {
        // Each exchange is a write, a 20 ms sleep and then a 64-byte read; the first three replies
        // are only logged and only the fourth is parsed.
        try {
            // 发送读卡开始状态
            reader.sendStatus(
                ResultCode.FIND_CARD_START!!.code,
                ResultCode.FIND_CARD_START!!.msg,
            )
            // 命令+参数
            val lastlogintohidpara = byteArrayOf(0xF1.toByte(), 0x02, 0xE0.toByte(), 0x50)
            val setdeviceenv = byteArrayOf(0xF1.toByte(), 0x09, 0x0A, 0x00, 0x00, 0xA4.toByte(), 0x00, 0x00, 0x02, 0x3F, 0x00)
            val SetReadPath0 = byteArrayOf(0xF1.toByte(), 0x09, 0x0B, 0x00, 0x00, 0xA4.toByte(), 0x00, 0x00, 0x02, 0x00, 0x05)
            val selectidcard = byteArrayOf(0xF1.toByte(), 0x07, 0x0A, 0x00, 0x00, 0xB0.toByte(), 0x85.toByte(), 0x00, 0x00)
            val hidInterface = UsbHidDevice.shared
            hidInterface.write(lastlogintohidpara)
            Thread.sleep(20L)
            hidInterface.readWithLog(64)
            hidInterface.write(setdeviceenv)
            Thread.sleep(20L)
            hidInterface.readWithLog(64)
            hidInterface.write(SetReadPath0)
            Thread.sleep(20L)
            hidInterface.readWithLog(64)
            hidInterface.write(selectidcard)
            Thread.sleep(20L)
            // cardType -1 and an empty cardNo mean no card until a valid reply is parsed.
            reader.cardType = -1
            reader.cardNo = ""
            val date = hidInterface.readWithLog(64)
            // A reply is accepted only if it is longer than 20 bytes and its first two bytes are
            // 0xF1 and 0.
            if (date != null && date.size > 20 && date[0] == 0xF1.toByte() && date[1] == 0.toByte()) {
                val hexString = HexUtils.bytesToHexString(date)
                // Characters 26 to 41 of the hex string, 16 characters in all, become the card
                // number.
                reader.cardNo = hexString.subSequence(26, 42).toString()
                // The type comes from the card number: "6604" and "6605" at characters 4 to 7 are
                // checked before the broader "66" at characters 4 and 5. For example, "00006612…"
                // matches only "66" and becomes CARD_LCT_NORMAL; any other prefix leaves -1, and
                // the read fails.
                if (reader.cardNo.subSequence(4, 8).toString() == "6604") {
                    reader.cardType = ResultCode.CARD_LCT_STUDENT!!.code
                } else if (reader.cardNo.subSequence(4, 8).toString() == "6605") {
                    reader.cardType = ResultCode.CARD_LCT_OLD!!.code
                } else if (reader.cardNo.subSequence(4, 6).toString() == "66") {
                    reader.cardType = ResultCode.CARD_LCT_NORMAL!!.code
                }
            }
            // A number is reported only with a recognized type, and the card goes out as message
            // 1004 after the success status already queued.
            if (reader.cardType != -1 && reader.cardNo.isNotEmpty()) {
                reader.sendStatus(
                    ResultCode.READCARD_SUCCESS!!.code,
                    "其他类型卡类型，解码完成",
                )
                handler.obtainMessage(1004, reader.cardType, 0, reader.cardNo).sendToTarget()
                // In debug mode a handshake command is written, and written once more if the first
                // write returns null.
                if (AppConfig.debugMode) {
                    if (hidInterface.write(ProtocolCodes.cmdHandshake) == null) {
                        hidInterface.write(ProtocolCodes.cmdHandshake)
                    }
                }
            } else {
                reader.sendStatus(
                    ResultCode.READCARD_FAILE!!.code,
                    ResultCode.READCARD_FAILE!!.msg
                )
            }
        } catch (e: Exception) {
            // Any exception, including an interrupt from cancel(true), ends this attempt with a
            // failure status, and no retry is scheduled here.
            reader.sendStatus(
                ResultCode.READCARD_FAILE!!.code,
                "未知异常${e.message}"
            )
        }
    }

    /** 通知卡信息 */
    fun notifyCard(card: IdCardData?) {
        // A null card is ignored.
        if (card != null) {
            readListener?.onCardInfo(card)
        }
    }

    /** 发送状态信息 */
    fun sendStatus(code: Int, status: String) {
        Logger.logInfo("readcard", "------------状态信息：" + status)
        // Every status is posted to the main looper as message 1005, so callers on the executor
        // thread never call the listener directly.
        val msg = handler.obtainMessage()
        msg.what = 1005
        val data = Bundle()
        data.putInt("code", code)
        data.putString("str", status)
        msg.data = data
        handler.sendMessage(msg)
    }
}
