/*
 * Runs a polling loop that reads identity cards through the shared serial port. All port I/O runs
 * on one background thread, and every listener callback is delivered on the main thread through a
 * Handler. startLoopRead stores the listener and calls scheduleRead, which submits readCard to the
 * executor. readCard posts MSG_DO_READ 200 ms later from its finally block, and the handler
 * answers that message by scheduling the next read, so the loop continues until release sets
 * stopped. Results pass from the worker to the main thread through the cardInfo field and through
 * Bundles attached to messages. initDevice must open SerialPort2's instance before any read can
 * return data.
 */
package app.card

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import apdu.AppConfig
import valvoza.UsbCommands
import app.core.BitmapUtils
import app.codec2.HexUtils
import app.core.Logger
import app.core.NationUtils
import driver.CardReaderLifecycle
import app.list.callback.ConnectListener
import app.list.callback.ReadCardListener
import app.reader3.ReaderType
import app.reader3.ResultCode
import app.socket.IdCardData
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.Future

class CardReader : CardReaderLifecycle {

    /**
     * A single-thread executor runs readCard tasks one after another, so the port and the shared
     * buffer are never used by two reads at once.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private var listener: ReadCardListener? = null

    /**
     * Scratch space reused by every read for command replies, touched only on the executor thread.
     * sendAndRead requests up to 1295 bytes into it.
     */
    private val buffer = ByteArray(1500)
    /**
     * Written by the worker thread before MSG_READ_CARD_SUCBCESS is sent, and read by the handler
     * on the main thread.
     */
    private var cardInfo: IdCardData? = null
    /**
     * Set each time a read is scheduled. parseCardInfo subtracts it to get the elapsed time it
     * stores in the timestamp.
     */
    private var lastStartTime = 0L

    /**
     * Volatile because scheduleRead checks and replaces this field from both the startLoopRead
     * caller and the main-thread handler.
     */
    @Volatile
    private var task: Future<*>? = null

    /**
     * Bound to the main looper, so listener methods always run on the main thread. Returning true
     * marks each message as handled.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            MSG_READ_CARD_SUCBCESS -> {
                if (cardInfo != null && listener != null) {
                    listener!!.onCardInfo(cardInfo!!)
                }
            }
            MSG_READ_SAM -> {
                val icNumber = msg.data.getString("icNumber")
                if (listener != null) {
                    listener!!.onCardRead(icNumber, ResultCode.CARD_IC.code)
                }
            }
            // This branch keeps the loop going: readCard's finally block posts MSG_DO_READ, and
            // the handler turns it into the next read.
            MSG_DO_READ -> scheduleRead()
            MSG_STATUS -> {
                // Both success and failure codes from notifyStatus arrive here, so the listener's
                // onError also receives progress codes such as FIND_CARD_SUCCESS.
                val code = msg.data.getInt("code")
                val str = msg.data.getString("str")
                if (listener != null) {
                    listener!!.onError(code, str)
                }
            }
            else -> {
            }
        }
        true
    })

    init {
        // Constructing any CardReader sets this global connection type.
        AppConfig.connectionType = ReaderType.SAM_SERIALPORT
    }

    override fun startLoopRead(context: Context, readCardListener: ReadCardListener) {
        super.startLoopRead(context, readCardListener)
        listener = readCardListener

        // Clearing stopped lets a reader that was released earlier start polling again.
        stopped = false
        scheduleRead()
    }

    override fun release() {
        // After stopped is set, scheduleRead refuses new tasks. Removing queued messages drops the
        // pending MSG_DO_READ and any undelivered callbacks. A read already running still posts
        // MSG_DO_READ, but scheduleRead then returns without submitting anything.
        stopped = true
        handler.removeCallbacksAndMessages(null)
        SerialPort2.instance.close()
    }

    override fun initDevice(
        context: Context,
        appid: String,
        device: File,
        baudrate: Int,
        ip: String,
        port: Int,
        connectListener: ConnectListener?
    ) {
        super.initDevice(context, appid, device, baudrate, ip, port, connectListener)
        SerialPort2.instance.open(context, device, baudrate, 0, connectListener)
    }

    private var stopped = false

    /**
     * Does nothing while stopped or while the previous task is still running, so extra MSG_DO_READ
     * messages or repeated startLoopRead calls never queue overlapping reads.
     */
    private fun scheduleRead() {
        if (stopped) return
        if (task != null && !task!!.isDone) return
        lastStartTime = System.currentTimeMillis()
        task = executor.submit(Runnable { readCard() })
    }

    /**
     * Logs the status, then packs the code and text into a Bundle for MSG_STATUS so they reach the
     * listener on the main thread.
     */
    private fun notifyStatus(code: Int, status: String) {
        Logger.logInfo("readcard", "------------状态信息：$status")
        val message: Message = handler!!.obtainMessage()
        message.what = MSG_STATUS
        val bundle = Bundle()
        bundle.putInt("code", code)
        bundle.putString("str", status)
        message.data = bundle
        handler.sendMessage(message)
    }

    /**
     * On each poll the method sends readCommandA, waits 100 ms and copies whatever has arrived
     * into buffer. The byte at index 9 then chooses the identity-card path or the SAM path. If
     * nothing arrived, it returns silently and the finally block still reschedules.
     */
    private fun readCard() {
        try {
            val port = SerialPort2.instance

            //9F寻卡
            port.write(UsbCommands.readCommandA)
            Thread.sleep(100)
            val available = port.available()
            if (available <= 0) return
            port.readInto(buffer, 0, available)

            if (buffer[9] == 0x9F.toByte()) { //身份证
                // Expects a 19-byte reply within 100 ms. A null result reports both FIND_CARD_FAIL
                // and READCARD_FAILE before ending this poll.
                val data = port.sendCommand(UsbCommands.readCommandB, 100, 19)
                if (data == null) {
                    notifyStatus(
                        ResultCode.FIND_CARD_FAIL.code, ResultCode.FIND_CARD_FAIL.msg
                    )

                    notifyStatus(
                        ResultCode.READCARD_FAILE.code, ResultCode.READCARD_FAILE.msg
                    )
                    return
                }
                notifyStatus(
                    ResultCode.FIND_CARD_SUCCESS.code, ResultCode.FIND_CARD_SUCCESS.msg
                )
                // Only a reply with 0x90 at index 9 leads to readCommandC. That reply can take up
                // to 2000 ms and is written into buffer, where its own index 9 is checked the same
                // way.
                if (data[9] == 0x90.toByte()) {
                    port.sendAndRead(buffer, UsbCommands.readCommandC, 2000, 1295)
                    if (buffer[9] == 0x90.toByte()) {
                        cardInfo = parseCardInfo(buffer)
                        if (cardInfo != null) {
                            handler.sendEmptyMessage(MSG_READ_CARD_SUCBCESS)
                        } else {
                            notifyStatus(
                                ResultCode.READCARD_FAILE.code, ResultCode.READCARD_FAILE.msg
                            )
                        }
                    } else {
                        notifyStatus(
                            ResultCode.READCARD_FAILE.code, ResultCode.READCARD_FAILE.msg
                        )
                    }
                } else {
                    notifyStatus(
                        ResultCode.READCARD_FAILE.code, ResultCode.READCARD_FAILE.msg
                    )
                }
            } else { //SAM寻卡
                // Stale bytes are dropped so that the readAvailable call after the 150 ms wait
                // sees only the reply to headerCommand.
                port.clearInput()
                port.write(UsbCommands.headerCommand)

                Thread.sleep(150)

                val rec = port.readAvailable()
                // An empty or too-short reply makes this index throw. The exception is caught
                // below and reported as READCARD_FAILE.
                if (rec[2].toInt() == 0x06) {
                    notifyStatus(
                        ResultCode.FIND_CARD_SUCCESS.code, ResultCode.FIND_CARD_SUCCESS.msg
                    )
                    val icNumber =
                        HexUtils.bytesToHexString(HexUtils.copyRange(rec, 5, 4))
                    // The hex card number travels in the Bundle and reaches onCardRead with the
                    // CARD_IC code, before the READCARD_SUCCESS status arrives.
                    val message: Message = handler.obtainMessage()
                    message.what = MSG_READ_SAM
                    val bundle = Bundle()
                    bundle.putString("icNumber", icNumber)
                    message.data = bundle
                    handler.sendMessage(message)

                    notifyStatus(
                        ResultCode.READCARD_SUCCESS.code, ResultCode.READCARD_SUCCESS.msg
                    )
                } else {
                    notifyStatus(
                        ResultCode.READCARD_FAILE.code, ResultCode.READCARD_FAILE.msg
                    )
                }
            }
        } catch (e: Exception) {
            notifyStatus(
                ResultCode.READCARD_FAILE.code, ResultCode.READCARD_FAILE.msg
            )
        } finally {
            // Runs on every outcome, including the early returns and exceptions above. Without it
            // the polling loop would stop after one read.
            handler.sendEmptyMessageDelayed(MSG_DO_READ, 200)
        }
    }

    /**
     * Decodes the text region of the reply as UTF-16LE and cuts it into fixed-width fields by
     * character index. A string shorter than 128 characters, or an ethnicity code that is not
     * numeric, throws, and the method then returns null. It also returns null when the type letter
     * is neither a space nor "J".
     */
    private fun parseCardInfo(dataBuff: ByteArray): IdCardData? {
        try {
            val list = ArrayList<String>()
            val infoBuff =
                HexUtils.copyRange(dataBuff, 14, 256)
            val messageInfo = String(infoBuff, Charsets.UTF_16LE)
            val msgInfo = String(messageInfo.toByteArray(), Charsets.UTF_8)
            list.add(0, msgInfo.substring(0, 15))
            list.add(1, msgInfo.substring(15, 16))
            list.add(2, msgInfo.substring(16, 18))
            list.add(3, msgInfo.substring(18, 26))
            list.add(4, msgInfo.substring(26, 61))
            list.add(5, msgInfo.substring(61, 79))
            list.add(6, msgInfo.substring(79, 94))
            list.add(7, msgInfo.substring(94, 102))
            list.add(8, msgInfo.substring(102, 110))
            list.add(9, msgInfo.substring(110, 119))
            list.add(10, msgInfo.substring(119, 121))
            list.add(11, msgInfo.substring(121, 124))
            list.add(12, msgInfo.substring(124, 125))
            list.add(13, msgInfo.substring(125, 128))

            // Only "1" maps to 男; any other value, including an unexpected one, becomes 女.
            if (list[1] == "1"){
                list[1] = "男"
            } else {
                list[1] = "女"
            }
            // The two-character code is parsed as an Int and replaced by the name from
            // NationUtils.
            list[2] = NationUtils.getNationName(list[2].toInt())
            //解析头像
            val photoBytes = HexUtils.copyRange(dataBuff, 270, 1024)
            val wltImg: Bitmap? = BitmapUtils.decodeWltImage(photoBytes)

            // 只有类型标识为空格或 "J" 时才生成结果
            val typeLetter = list[12]
            if (typeLetter == " " || typeLetter == "J") {
                val cardInfo = IdCardData(
                    list[4].trim(),  // 地址
                    list[3].trim(),  // 出生日期
                    "",
                    list[8].trim(),  // 有效期限结束
                    "",
                    list[5].trim(), // 号码
                    photoBytes,  //图片数据
                    list[6].trim(),  // 签发机关
                    "",
                    list[0].trim(),  // 姓名
                    list[2].trim(),  // 民族
                    list[1].trim(),  // 性别
                    list[7].trim(),     // 有效期限开始
                    "",
                    ""
                )
                cardInfo.portrait = wltImg
                // The elapsed time in milliseconds from scheduling to parsing. For example, a read
                // scheduled at 1000 and parsed at 1850 gives 850.
                cardInfo.timestamp =
                    System.currentTimeMillis() - lastStartTime
                return cardInfo
            }
        } catch (e: Exception) {

        }
        return null
    }



    companion object {
        /**
         * Message codes, which only need to be distinct within this handler's switch.
         */
        private val MSG_READ_CARD_SUCBCESS = 1002
        private val MSG_READ_SAM = 1003
        private val MSG_DO_READ = 1001
        private val MSG_STATUS = 1005
    }
}
