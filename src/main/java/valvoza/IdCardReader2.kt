/*
 * Reads identity cards over USB in a repeating loop and delivers the results on the main thread.
 * startLoopRead stores the listener and calls readCard, which submits runReadCycle to a single
 * background thread. That cycle sends a fixed command sequence, parses the final reply with
 * parseCardInfo, and in its finally block always posts MSG_READ_AGAIN to the main-looper handler
 * 200 ms later, which calls readCard again. Results and errors cross back as handler messages, and
 * the parsed card waits in cardInfo between the worker and the handler. release sets stopped and
 * drops pending messages, which ends the loop.
 */
package valvoza

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.core.BitmapUtils
import app.codec2.HexUtils
import app.core.Logger
import app.core.NationUtils
import app.list.callback.ConnectListener
import app.list.callback.ReadCardListener
import app.readcard2.CardReaderManager
import app.reader3.ReaderType
import app.reader3.ResultCode
import app.socket.IdCardData
import apdu.AppConfig
import driver.CardReaderLifecycle
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class IdCardReader2 : CardReaderLifecycle {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * readCard checks this task so that at most one read cycle is queued or running at a time.
     */
    @Volatile private var readTask: Future<*>? = null
    private var stopped = false
    private var startTime: Long = 0
    private var listener: ReadCardListener? = null
    /**
     * Written by the worker in runReadCycle and read by handleMessage on the main thread;
     * MSG_READ_OK carries no payload, so the handler uses whatever this field holds when the
     * message is dispatched.
     */
    private var cardInfo: IdCardData? = null

    private val handler = Handler(Looper.getMainLooper()) { msg ->
        handleMessage(msg)
    }

    init {
        // Every instance sets the global connection type to SAM_USB when it is constructed.
        AppConfig.connectionType = ReaderType.SAM_USB
    }

    override fun startLoopRead(context: Context, listener: ReadCardListener) {
        super.startLoopRead(context, listener)
        this.listener = listener
        // Clearing stopped lets a loop that release ended start again on the same instance.
        stopped = false
        readCard()
    }

    override fun release() {
        stopped = true
        // Removing pending messages cancels a scheduled MSG_READ_AGAIN; a cycle still running can
        // post one more, but readCard then returns at once because stopped is true.
        handler.removeCallbacksAndMessages(null)
        CardReaderManager.contextRef.get()?.let { ctx ->
            UsbCardReader.getInstance().close(ctx)
        }
    }

    /**
     * Only context and listener are passed on; appid, ip and port are not used here.
     */
    override fun initUsb(context: Context, appid: String, ip: String, port: Int, listener: ConnectListener?) {
        UsbCardReader.getInstance().init(context, listener)
    }

    private fun readCard() {
        // Returns early when stopped, or when a submitted cycle has not yet finished, so repeated
        // calls never queue a second cycle.
        if (stopped || (readTask != null && !readTask!!.isDone)) return

        // startTime is the base for the elapsed time that parseCardInfo stores in the card's
        // timestamp.
        startTime = System.currentTimeMillis()
        readTask = executor.submit {
            runReadCycle()
        }
    }

    private fun runReadCycle() {
        try {
            val cardReader = UsbCardReader.getInstance()

            // 发送打开指令
            cardReader.sendData(UsbCommands.openCommand)
            val openRes = cardReader.bulkRead(64, 30)
            // Each reply is checked only at index 9 against an expected byte; on a mismatch the
            // cycle reports READCARD_FAILE and returns, and the finally block still schedules the
            // next attempt.
            if (openRes[9] != 0x90.toByte()) {
                notifyError(ResultCode.READCARD_FAILE.code, ResultCode.READCARD_FAILE.msg)
                return
            }

            // 读取卡片
            cardReader.sendData(UsbCommands.readCommandA)
            val readRes = cardReader.bulkRead(64, 5000)
            // Unlike the other steps, a mismatch here returns without calling notifyError, so the
            // listener hears nothing and the loop simply retries.
            if (readRes[9] != 0x9F.toByte()) return

            cardReader.sendData(UsbCommands.readCommandB)
            val readResB = cardReader.bulkRead(64, 200)
            if (readResB[9] != 0x90.toByte()) {
                notifyError(ResultCode.READCARD_FAILE.code, ResultCode.READCARD_FAILE.msg)
                return
            }

            cardReader.sendData(UsbCommands.readCommandC)
            // The last reply goes into a 1305-byte buffer; parseCardInfo takes the text from
            // offset 14 and the photo bytes from offset 270.
            val cardData = cardReader.bulkRead(1305, 2000)

            if (cardData[9] != 0x90.toByte()) {
                notifyError(ResultCode.READCARD_FAILE.code, ResultCode.READCARD_FAILE.msg)
                return
            }

            cardInfo = parseCardInfo(cardData)
            if (cardInfo != null) {
                handler.sendEmptyMessage(MSG_READ_OK)
            } else {
                notifyError(ResultCode.READCARD_FAILE.code, ResultCode.READCARD_FAILE.msg)
            }

        } catch (e: Exception) {
            notifyError(ResultCode.READCARD_FAILE.code, ResultCode.READCARD_FAILE.msg)
        } finally {
            // Runs after success, failure and exception alike, which keeps the loop going until
            // release sets stopped.
            handler.sendEmptyMessageDelayed(MSG_READ_AGAIN, 200) // 200ms 后重试
        }
    }
    /**
     * Runs on the main looper, so every listener callback arrives on the main thread; returning
     * true marks each message as handled.
     */
    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_READ_OK -> {
                val info = cardInfo
                val l = listener
                if (info != null && l != null) l.onCardInfo(info)
            }
            MSG_READ_IC -> {
                // This branch expects the number in the message bundle under the key icNumber.
                val icNumber = msg.data.getString("icNumber")
                listener?.onCardRead(icNumber, ResultCode.CARD_IC.code)
            }
            MSG_SHOW_STATE -> {
                val code = msg.data.getInt("code")
                val text = msg.data.getString("str")
                listener?.onError(code, text)
            }

            MSG_READ_AGAIN -> readCard()
        }
        return true
    }
    /**
     * Can be called from the worker thread: the code and text go into a bundle under code and str,
     * which the MSG_SHOW_STATE branch reads back on the main thread for onError.
     */
    fun notifyError(code: Int, msg: String) {
        val logger = Logger.instance
        logger.logInfo("readcard", "------------状态信息：$msg")

        val message = handler.obtainMessage()
        message.what = MSG_SHOW_STATE
        val bundle = Bundle()
        bundle.putInt("code", code)
        bundle.putString("str", msg)
        message.data = bundle
        handler.sendMessage(message)
    }
    fun parseCardInfo(buffer: ByteArray): IdCardData? {
        try {
            // 1. 提取核心数据区
            val textData = String(HexUtils.subBytes(buffer, 14, 256), Charsets.UTF_16LE)

            // 2. 按统一分段规则解析
            val fields = mutableListOf<String>().apply {
                add(textData.substring(0, 15))          // [0] 姓名
                add(textData.substring(15, 16))         // [1] 性别
                add(textData.substring(16, 18))         // [2] 民族
                add(textData.substring(18, 26))         // [3] 出生日期
                add(textData.substring(26, 61))         // [4] 地址
                add(textData.substring(61, 79))         // [5] 身份证号
                add(textData.substring(79, 94))         // [6] 签发机关
                add(textData.substring(94, 102))        // [7] 有效起始日期
                add(textData.substring(102, 110))       // [8] 有效截止日期
                add(textData.substring(110, 119))       // [9] 证件类型
                add(textData.substring(119, 121))       // [10] 证件版次
                add(textData.substring(121, 124))       // [11] 国家代码
                add(textData.substring(124, 125))       // [12] 居住证标识
                add(textData.substring(125, 128))       // [13] 预留字段
            }

            // 3. 处理特殊字段转换
            when (fields[1]) { // 性别字段转换
                "1" -> fields[1] = "男"
                else -> fields[1] = "女"
            }
            // Gender 1 became 男 above and any other value 女. The nation field must be numeric, so
            // 01 gives getNationName(1), while a non-number throws and the whole parse returns
            // null.
            fields[2] = NationUtils.getNationName(fields[2].toInt())

            // 4. 提取头像数据
            val photoData = HexUtils.subBytes(buffer, 270, 1024)
            // The photo bytes are decoded into a bitmap here and are also passed raw into
            // IdCardData.
            val avatar = BitmapUtils.decodeWltImage(photoData)

            // 5. 校验居住证标识（index 12）
            if ((fields[12] != " ") && (fields[12] != "J")) {
                // Only a space or J at index 12 is accepted; any other value discards the whole
                // record, even though the photo is already decoded.
                return null
            }
            val name = fields[0].trim()
            val sex = fields[1].trim()
            val nation = fields[2].trim()
            val birthday = fields[3].trim()
            val address = fields[4].trim()
            val idNo = fields[5].trim()
            val issue = fields[6].trim()
            val signDate = fields[7].trim()
            val validDate = fields[8].trim()
            val appType = fields[9].trim()
            val certVersion = fields[10].trim()

            // 6. 构建身份证数据对象
            return IdCardData(
                address,
                birthday,
                "",
                validDate,
                "",
                idNo,
                photoData,
                issue,
                "",
                name,
                nation,
                sex,
                signDate,
                "",
                ""
            ).apply {
                portrait = avatar
                // Milliseconds since readCard started this cycle; a start at 1000 and a parse at
                // 1850 give 850.
                timestamp = System.currentTimeMillis() - startTime
            }
        } catch (e: Exception) {
            // Any exception while parsing yields null, which runReadCycle reports as
            // READCARD_FAILE.
            return null
        }
    }

    // ------------------ 常量 ------------------
    companion object {
        /**
         * Codes for the what field of handler messages; they only need to differ from one another.
         */
        const val MSG_READ_OK = 1002
        const val MSG_READ_IC = 1003
        const val MSG_SHOW_STATE = 1005
        const val MSG_READ_AGAIN = 1001
    }

}
