/*
 * Sends one command to the card reader over either SerialPortManager or UsbHidDevice, waits for
 * the reply and accepts or rejects it with checkResponse, keyed by a stage index. Both exchange
 * methods share one retry scheme. A missing reply resends the same command up to three more times.
 * A reply that fails the check triggers a re-call with localTime + 1, which returns null.
 * decodeResult then turns an accepted reply for a given stage into a request string through
 * CardRequests, adding ProtocolCodes prefixes or slicing fixed byte ranges.
 */
package app.core

import app.card3.CardRequests
import app.readcard.SerialPortManager
import app.usb.hid.UsbHidDevice
import apdu.AppConfig
import apdu.ProtocolCodes

/**
 * 读卡协议通信层。
 *
 * 封装串口和 USB HID 两种通信方式的发送 / 接收 / 响应校验 / 解码逻辑。
 */
object ReadCardProtocol {
    /**
     * Lets Java callers reach the singleton as ReadCardProtocol.instance.
     */
    @JvmField val instance = this


    /**
     * 串口方式：发送指令并读取、校验返回值
     * @param localTime   本地重试次数
     * @param index       本地通讯阶段
     * @param cmdData     本地发送的指令
     * @param reCount     递归重试计数
     */
    fun exchangeUsb(
        localTime: Int,
        index: Int,
        cmdData: ByteArray,
        reCount: Int = 0
    ): ByteArray? {
        //出现无应答情况，二次通信
        if (index == 0 && localTime == 1) {//握手,直接清缓存，
            // Clears leftover data only on stage 0's first attempt; no-reply retries keep
            // localTime at 1, so they clear again each time.
            SerialPortManager.instance.clearInvalidData()
        }
        // localTime counts validation attempts, and only 1 proceeds.
        if (localTime > 1) {
            return null
        }
        // The write result is only null-checked; a failed write returns null without any retry.
        val usbAsynWriteMsg = SerialPortManager.instance.writeData(cmdData) ?: run {
            Logger.logInfo("readcard", "本地发送通信异常")
            return null
        }
        // Stages from 3 on read ProtocolCodes.limitValues at the stage index, so that table must
        // cover every stage passed in; earlier stages use 60.
        val overTime = if (index >= 3) {
            ProtocolCodes.limitValues[index]
        } else {
            60
        }
        var usbReadMsg = SerialPortManager.instance.readData(overTime)
        if (usbReadMsg == null) { //无应答
            Logger.logInfo("readcard", "本地接受通信异常")
            if (reCount < 3) {
                // Passes the same localTime, so at most four writes and reads happen before null.
                return exchangeUsb(localTime, index, cmdData, reCount + 1)
            }
            return null
        }
        val isPass = checkResponse(index, usbReadMsg)
        if (!isPass) {
            Logger.logError("readcard", "本地返回数据校正 失败")
            // Starts with a fresh reCount, but the localTime guard returns null at once, so a
            // failed check makes the whole call return null.
            usbReadMsg = exchangeUsb(localTime + 1, index, cmdData)
        } else {
            Logger.logError("readcard", "本地返回数据校正 成功")
            //通过
        }
        return usbReadMsg
    }

    /** HID 方式：发送指令并读取、校验返回值 */
    fun exchangeDevice(
        localTime: Int,
        index: Int,
        cmdData: ByteArray,
        reCount: Int = 0
    ): ByteArray? {
        //出现无应答情况，二次通信
        if (index == 0 && localTime == 1) {//握手,直接清缓存，
            UsbHidDevice.shared.resetLocalData()
        }
        if (localTime > 1) {
            return null
        }
        val usbAsynWriteMsg = UsbHidDevice.shared.write(cmdData) ?: run {
            Logger.logInfo("readcard", "本地发送通信异常")
            return null
        }
        var usbReadMsg: ByteArray?
        if (index >= 3) {
            val overTime = ProtocolCodes.limitValues[index]
            usbReadMsg = UsbHidDevice.shared.readChunked(overTime)
        } else {
            val overTime = 64
            usbReadMsg = UsbHidDevice.shared.readWithLog(overTime)
        }
        if (usbReadMsg == null) { //无应答
            Logger.logInfo("readcard", "本地接受通信异常")
            if (reCount < 3) {
                return exchangeDevice(localTime, index, cmdData, reCount + 1)
            }
            return null
        }
        val isPass = checkResponse(index, usbReadMsg)
        if (!isPass) {
            Logger.logError("readcard", "本地返回数据校正 失败")
            usbReadMsg = exchangeDevice(localTime + 1, index, cmdData)
        } else {
            Logger.logError("readcard", "本地返回数据校正 成功")
            //通过
        }
        return usbReadMsg
    }

    /**
     * 比较返回值是否正确
     */
    fun checkResponse(index: Int, readMsg: ByteArray): Boolean {
        try {
            when (index) {
                0 -> {
                    // Stages 0 to 2 pass when the first two reply bytes echo the first two bytes
                    // of the matching command.
                    return readMsg[0] == ProtocolCodes.cmdReadParam[0]
                            && readMsg[1] == ProtocolCodes.cmdReadParam[1]
                }
                1 -> {
                    return readMsg[0] == ProtocolCodes.cmdWriteParam[0]
                            && readMsg[1] == ProtocolCodes.cmdWriteParam[1]
                }
                2 -> {
                    return readMsg[0] == ProtocolCodes.cmdEraseParam[0]
                            && readMsg[1] == ProtocolCodes.cmdEraseParam[1]
                }
                3 -> {
                    // Stage 3 is inverted: it passes unless the reply starts with cmdResponseTag.
                    return !(readMsg[0] == ProtocolCodes.cmdResponseTag[0]
                            && readMsg[1] == ProtocolCodes.cmdResponseTag[1])
                }
                else -> {
                    // Other stages are not checked.
                    return true
                }
            }
        } catch (e: Exception) {
            // A reply shorter than two bytes throws on indexing and counts as a failure.
            return false
        }
    }

    /**
     * 将返回数据进行拼接并构建解码请求
     */
    fun decodeResult(index: Int, usbReadMsg: ByteArray): String? {//根据业务编号，解析
        return when (index) {
            -1 -> {
                // Stage -1 wraps the whole reply between cmdHeaderLong and cmdPrefixA.
                CardRequests.buildDnRequest(
                    (ProtocolCodes.cmdHeaderLong.plus(usbReadMsg)).plus(
                        ProtocolCodes.cmdPrefixA
                    ), AppConfig.decodeMode.codeTypeName
                )
            }
            0 -> {
                // Takes bytes 2 to 33, after the two echo bytes; a reply under 34 bytes makes
                // copyOfRange throw, and nothing here catches it.
                val reflectTail = usbReadMsg.copyOfRange(2, 2 + 32) //获取返回数据
                CardRequests.buildDnRequest(
                    (ProtocolCodes.cmdHeaderLong.plus(reflectTail))
                        .plus(ProtocolCodes.cmdPrefixA), AppConfig.decodeMode.codeTypeName
                )
            }
            1 -> {
                // Two 8-byte fields, bytes 2 to 9 and 10 to 17, so the reply needs at least 18
                // bytes.
                val reflectTail = usbReadMsg.copyOfRange(2, 2 + 8) //获取返回数据
                val reflectTail1 =
                    usbReadMsg.copyOfRange(10, 10 + 8) //获取返回数据
                val cardData = ProtocolCodes.cmdPrefixO.plus(reflectTail)
                    .plus(ProtocolCodes.cmdPrefixLong)
                    .plus(reflectTail1)
                    .plus(ProtocolCodes.cmdPrefixA)
                CardRequests.buildRequest(cardData, "BBB2")
            }

            // Stages 3 to 6 prefix the whole reply and differ only in prefix and code.
            3 -> CardRequests.buildRequest(ProtocolCodes.cmdPrefixQ.plus(usbReadMsg), "BB11")
            4 -> CardRequests.buildRequest(ProtocolCodes.cmdPrefixR.plus(usbReadMsg), "BB12")
            5 -> CardRequests.buildRequest(ProtocolCodes.cmdPrefixS.plus(usbReadMsg), "BB13")
            6 -> CardRequests.buildRequest(ProtocolCodes.cmdPrefixT.plus(usbReadMsg), "BB21")

            // Unlike the other stages, the reply goes to buildRequest unchanged.
            7 //取得动态口令
            -> CardRequests.buildRequest(usbReadMsg, "BB21_2")

            else -> ""
        }
    }
}
