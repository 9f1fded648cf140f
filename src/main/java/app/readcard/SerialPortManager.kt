/*
 * Drives a card-reader module over a serial device through native calls: initSerialPort opens the
 * port, then a background coroutine runs a fixed handshake (wake-up bytes, version query, session
 * command, card-number query) and reports one result code to the listener. The read helpers wrap
 * NativeUtils.readData, whose return value is 0 for data, -1 for a port error that disconnects the
 * reader driver, and -2 for a plain read failure. Shared results go into AppConfig: connected,
 * authToken, deviceId and environment. Writes must come before the matching read, with a short
 * delay in between.
 */
package app.readcard

import android.content.Context
import android.text.TextUtils
import apdu.AppConfig
import apdu.ProtocolCodes
import app.common.CardNumberStore
import app.common.ContextHolder
import util.ByteUtils
import app.core.DeviceIdentifier
import app.codec2.HexUtils
import app.core.Logger
import app.list.callback.ConnectListener
import app.readcard2.CardReaderManager
import app.reader3.ResultCode
import com.csht.jni.NativeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream

object SerialPortManager {
    /**
     * Exposes the singleton as a static field so Java callers can reach it as
     * SerialPortManager.instance.
     */
    @JvmField val instance = this


    /**
     * Counts the wake-up bytes sent during the handshake; it is volatile because the IO coroutine
     * updates it while initSerialPort resets it from the caller's thread.
     */
    @Volatile
    private var initStep: Int = 0

    /**
     * The descriptor from the last successful open; it is set to null on a failed open or by
     * closePort.
     */
    var serialFd: FileDescriptor? = null
    var inputStream: FileInputStream? = null
    var outputStream: FileOutputStream? = null
    /**
     * 读取卡号
     */
    private fun readCardNumber(readLong: Int): String {
        // The buffer is filled in place by the native read; readLong must be at least 8 because
        // bytes 2 to 7 are copied out below.
        val data = ByteArray(readLong)
        val result = NativeUtils.readData(1, data)
        when (result) {
            0 -> {
                Logger.logInfo("readcard", "串口读取卡号返回数据：${HexUtils.bytesToHexString(data)}")
                // 校验前两字节
                if (data[0] == ProtocolCodes.cmdFlag48Pad[0] && data[1] == ProtocolCodes.cmdFlag48Pad[1]) {
                    // A matching header yields six bytes as 12 hex characters, for example bytes
                    // 01 02 03 04 05 06 become "010203040506".
                    return HexUtils.bytesToHexString(data.copyOfRange(2, 8))
                }
                return ""
            }

            -1 -> {
                // Unlike -2, this case does not return here; it disconnects the driver and then
                // falls through to the final log and the empty result.
                Logger.logInfo("readcard", "串口读取卡号返回失败2：")
                // 串口异常：断开读卡驱动
                val context = ContextHolder.contextRef.get()
                context?.let {
                    val driver = CardReaderManager.getInstance(context).getReader().getDriver()
                    driver?.disconnect()
                }
            }

            -2 -> {
                Logger.logInfo("readcard", "串口读取卡号返回失败3：")
                // 读取失败
                return ""
            }
        }
        // Also reached for any return code other than 0, -1 or -2, so every failure gives an empty
        // string.
        Logger.logInfo("readcard", "串口读取卡号返回失败4：")
        return ""
    }
    /**
     * 初始化串口
     */
    fun initSerialPort(
        context: Context,
        device: File,
        baudRate: Int,
        flags: Int,
        listener: ConnectListener?
    ) {
        // 重置发送计数
        initStep = 0

        // The outer try only covers opening the port; the handshake runs later in the coroutine
        // and reports through its own catch.
        try {
            Logger.logError("串口初始化：====== 1 =======")
            // Check access permission
            if (!device.canRead() || !device.canWrite()) {
                // Tries to make the device node readable and writable for everyone through su;
                // success needs a zero exit code and working access afterwards.
                try {
                    val su = Runtime.getRuntime().exec("/system/bin/su")
                    val cmd = "chmod 666 ${device.absolutePath}\nexit\n"
                    su.outputStream.write(cmd.toByteArray())
                    su.outputStream.close()
                    if (su.waitFor() != 0 || !device.canRead() || !device.canWrite()) {
                        AppConfig.connected = false
                        listener?.onResult(ResultCode.ININ_FAILE.code)

                        return
                    }
                } catch (e: Exception) {
                    // The exception is rethrown wrapped, so the outer catch reports ININ_FAILE.
                    throw Exception(e)
                }
            }

            // 调用本地方法打开串口
            val fd = NativeUtils.openSerialport(context, device.absolutePath, baudRate, flags)
            // The field is assigned before the null check, so a failed open clears any earlier
            // descriptor.
            serialFd = fd
            if (fd == null) {
                AppConfig.connected = false
                listener?.onResult(ResultCode.ININ_FAILE.code)

                return
            }

            // Both streams share the same descriptor, so closing one affects the other.
            inputStream = FileInputStream(fd)
            outputStream = FileOutputStream(fd)

            Logger.logError("串口初始化：====== 2 =======")
            // 在协程中执行耗时操作
            GlobalScope.launch(Dispatchers.IO) {
                // Each failure inside the handshake ends here, so the listener gets exactly one
                // result from the coroutine.
                try {
                    Logger.logError("串口初始化：====== 3 =======")
                    var data = byteArrayOf(0xAB.toByte())

                    // 重复发送10次
                    while (initStep < 10) {
                        // Ten passes with 200 ms apart take about two seconds before the first
                        // command.
                        writeData(data)
                        delay(200)
                        initStep += 1
                    }

                    writeData(ProtocolCodes.cmdData100)
                    delay(20)

                    // 2 is passed as the native wait value, where the later reads use 1.
                    val versionData = readDataWithTimeout(60, 2)
                    if (versionData != null) {
                        Logger.logError(
                            "readcard",
                            "读取固件版本: ${ByteUtils.bytesToHexString(versionData)}"
                        )
                        val hexString = ByteUtils.bytesToHexString(versionData)
                        // Keeps hex characters 4 to 7, which are bytes 2 and 3 of the reply; a
                        // 60-byte reply gives 120 characters, so the range always exists.
                        AppConfig.authToken = hexString.substring(4, 8)
                    }
                    Logger.logError("readcard", "固件版本: ${AppConfig.authToken}")

                    writeData(ProtocolCodes.cmdSessionOff)
                    delay(20)
                    // The reply content is not checked; only a successful read is needed to
                    // continue.
                    val resp = readDataWithTimeout(60)
                    if (resp == null) {
                        listener?.onResult(ResultCode.SERIALPORT_DATA_ERROR.code)

                        return@launch
                    }

                    writeData(ProtocolCodes.cmdFlag48)
                    delay(20)
                    // An empty number means either a failed read or a wrong header, and both give
                    // SERIALPORT_DATA_ERROR.
                    val cardNum = readCardNumber(60)
                    if (TextUtils.isEmpty(cardNum)) {
                        listener?.onResult(ResultCode.SERIALPORT_DATA_ERROR.code)

                        return@launch
                    }
                    AppConfig.deviceId = cardNum

                    // -----------------读取固件版本----------------------------
                    writeData(ProtocolCodes.cmdData100)
                    delay(20)

                    // Repeats the version query after the card number, overwriting authToken again
                    // if this read succeeds.
                    val versionData2 = readDataWithTimeout(60, 2)
                    if (versionData2 != null) {
                        Logger.logError(
                            "readcard",
                            "读取固件版本: ${ByteUtils.bytesToHexString(versionData2)}"
                        )
                        val hexString = ByteUtils.bytesToHexString(versionData2)
                        AppConfig.authToken = hexString.substring(4, 8)
                    }
                    Logger.logError("readcard", "固件版本: ${AppConfig.authToken}")
                    // ------------------------------------------
                    val deviceKey = DeviceIdentifier.getDeviceKey(context)
                    // Appends to the current value, so an environment of "env" becomes
                    // "env&<card>&<key>"; each successful handshake appends another pair.
                    AppConfig.environment = AppConfig.environment + "&" + cardNum + "&" + deviceKey
                    AppConfig.connected = true
                    CardNumberStore.save(cardNum)
                    // The listener is told about success before the driver is notified, and both
                    // run on the IO thread.
                    listener?.onResult(ResultCode.ININ_OK.code)

                    // 通知读卡驱动已连接
                    val context = ContextHolder.contextRef.get()
                    context?.let {
                        val driver = CardReaderManager.getInstance(context).getReader().getDriver()
                        driver?.onConnected()
                    }
                } catch (e: Exception) {
                    // The connected flag is cleared only in this path; SERIALPORT_DATA_ERROR
                    // returns above leave it unchanged.
                    Logger.logError("串口初始化失败：${e.message}")
                    AppConfig.connected = false
                    listener?.onResult(ResultCode.ININ_FAILE.code)
                }
            }
        } catch (e: Exception) {
            // Catches failures while opening the port, including the wrapped su error.
            Logger.logError("串口初始化失败：${e.message}")
            AppConfig.connected = false
            listener?.onResult(ResultCode.ININ_FAILE.code)
        }
    }
    /**
     * 读取寻卡数据
     */
    fun readFindCardData(size: Int): ByteArray? {
        // 读取返回数据
        var response = ByteArray(size)
        // Uses a native wait value of 5, which is longer than the other reads.
        val result = NativeUtils.readData(5, response)
        when (result) {
            0 -> {
                // Only the first byte is compared; a successful read with a different first byte
                // falls through to null.
                if (response[0] == ProtocolCodes.cmdConfigA[0]) {
                    Logger.logInfo("readcard", "串口寻卡返回正常数据：")
                    return response
                }
            }

            -1 -> {
                // A port error here disconnects the reader driver, as in the other reads.
                Logger.logInfo("readcard", "2")
                val context = ContextHolder.contextRef.get()
                context?.let {
                    val driver = CardReaderManager.getInstance(context).getReader().getDriver()
                    driver?.disconnect()
                }
            }

            -2 -> {
                Logger.logInfo("readcard", "3")
                // 读取失败
            }
        }
        return null
    }
    /**
     * 读取数据
     */
    fun readData(size: Int): ByteArray? {
        // 读取返回数据
        var response = ByteArray(size)
        // Successful data is logged in full as hex before it is returned.
        val result = NativeUtils.readData(1, response)
        when (result) {
            0 -> {
                Logger.logInfo("readcard", "串口返回数据：${HexUtils.bytesToHexString(response)}")
                return response
            }

            -1 -> {
                Logger.logInfo("readcard", "1")
                val context = ContextHolder.contextRef.get()
                context?.let {
                    val driver = CardReaderManager.getInstance(context).getReader().getDriver()
                    driver?.disconnect()
                }
            }

            -2 -> {
                // 读取失败
            }
        }
        // Both -1 and -2 end here, so callers only see null and cannot tell them apart.
        return null
    }
    /**
     * 读取数据
     */
    fun readDataWithTimeout(size: Int, time: Long = 1): ByteArray? {
        // 读取返回数据
        var response = ByteArray(size)
        // Any nonzero result gives null without disconnecting the driver.
        val result = NativeUtils.readData(time, response)
        if (result == 0) {
            Logger.logInfo("readcard", "串口返回数据：${HexUtils.bytesToHexString(response)}")
            return response
        }
        return null
    }

    /**
     * 清除无效数据
     */
    fun clearInvalidData() {
        Logger.logInfo("readcard", "清除无效数据")
        // Reads up to 120 bytes and discards them, clearing leftover data before the next command.
        val response = ByteArray(120)
        // 清除无效数据,响应时间为0
        NativeUtils.readData(0, response)
    }

    /**
     * 读写失败重试
     */
    fun readDataRetry(size: Int, count: Int = 0): ByteArray? {
        // Returns the buffer only for a successful read whose first two bytes are 111 and 107; a
        // leading 110, 111 pair stops at once with null.
        var response = ByteArray(size)

        val result = NativeUtils.readData(1, response)
        if (result == 0 && response[0] == 111.toByte() && response[1] == 107.toByte()) {
            return response
        } else if (response[0] == 110.toByte() && response[1] == 111.toByte()) {
            return null
        } else if (count < 10) {
            // Otherwise it waits 100 ms and tries again, up to ten retries after the first read,
            // so about one second of extra waiting.
            Thread.sleep(100)
            return readDataRetry(size, count + 1)
        }
        return null
    }

    /**
     * The streams are closed before the native close; the stream fields are not cleared.
     */
    fun closePort() {
        inputStream?.close()
        outputStream?.close()
        serialFd = null
        // 调用本地方法关闭串口
        NativeUtils.closeSerialport()
    }
    /**
     * 写入数据
     */
    fun writeData(bytes: ByteArray): ByteArray {
        // Returns the same array it sent, so callers can log or reuse the command.
        NativeUtils.writeData(bytes)
        return bytes
    }
}
