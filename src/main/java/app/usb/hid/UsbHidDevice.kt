/*
 * Talks to one USB HID card reader over interrupt endpoints through a shared singleton. The call
 * order is init, then findDevice, then connectDevice, then openChannel. Along the way the code
 * picks the device by vendor and product id, asks for permission, claims the HID interface and
 * picks the IN and OUT endpoints. openChannel then runs a handshake in a coroutine that fills
 * AppConfig and CardNumberStore. After that, callers use write and writeQuiet with the read
 * helpers on the shared connection and endpoint fields. Each helper differs only in its timeout,
 * its reply check and what it returns on failure.
 */
package app.usb.hid

import android.annotation.TargetApi
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import util.ByteUtils
import app.core.DeviceIdentifier
import app.codec2.HexUtils
import app.core.Logger
import app.core.UsbPermissionManager
import app.list.callback.ConnectListener
import app.readcard2.CardReaderManager
import app.reader3.ResultCode
import apdu.AppConfig
import apdu.ProtocolCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.CardNumberStore
import app.common.ContextHolder

class UsbHidDevice {
    companion object {
        /**
         * Built once, on first use, under a lock, so every caller of shared gets the same object
         * and the same connection state.
         */
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UsbHidDevice()
        }
        val shared: UsbHidDevice
            get() = instance
    }

    private var device: UsbDevice? = null
    private var usbManager: UsbManager? = null
    private var usbInterface: UsbInterface? = null
    private var readEndpoint: UsbEndpoint? = null
    private var writeEndpoint: UsbEndpoint? = null
    private val permissionAction = "com.android.example.USB_PERMISSION"
    private var callback: app.list.callback.ConnectListener? = null
    var connection: UsbDeviceConnection? = null
    private var appId:String = ""
    /**
     * Stores appid and callback before the device search, because findDevice and the handshake
     * later report through callback and use appId.
     */
    fun init(context: Context, appid: String, callback: ConnectListener?) {
        val applicationContext = context.applicationContext
        this.appId = appid
        this.callback = callback
        UsbPermissionManager.register(context)
        findDevice(context)
    }

    /**
     * Returns false right after asking for permission, so openChannel is not run on this pass; the
     * grant arrives later as a broadcast with permissionAction. If usbManager is null it returns
     * true.
     */
    private fun checkPermission(context: Context): Boolean {
        if (usbManager != null && !usbManager!!.hasPermission(device)) {
            val mPermissionIntent =
                PendingIntent.getBroadcast(context, 0, Intent(permissionAction), 0)
            usbManager?.requestPermission(device, mPermissionIntent)
            return false
        }
        return true
    }

    /**
     * The interface is released before the connection is closed. The device, interface and
     * endpoint fields are left set.
     */
    fun closeConnection() {
        // 1. 释放接口
        connection?.releaseInterface(usbInterface)
        // 2. 关闭连接
        connection?.close()
        connection = null
    }

    /**
     * Only the first device with the matching ids is taken. Each outcome is reported through
     * callback: no device list, no reader, or an exception.
     */
    fun findDevice(context: Context) {
        try {
            Logger.logInfo("readcard","findDevice 1")
            usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
            val devices = usbManager!!.deviceList
            if (devices == null) {
                callback?.onResult(ResultCode.USB_NODEVICE_CODE.code)
                Logger.logError("readcard","devices == null")
                return
            }
            for (device in devices.values) {
                // 按 VID/PID 匹配读卡器
                if (device.vendorId == 49686 && device.productId == 258) {
                    this.device = device
                    connectDevice(context)
                    return
                }
            }
            callback?.onResult(ResultCode.USB_NOREADCARD_CODE.code)
            Logger.logInfo("readcard","没有读卡设备")
        } catch (e: Exception) {
            callback?.onResult(ResultCode.USB_SYSYTEMREEOE_CODE.code)
            Logger.logError("readcard","获取设备异常" + e.message)
        }
    }

    /**
     * Walks the device's interfaces and uses the first HID-class interface (class 3) that opens,
     * is claimed, and has both endpoints. If the claim fails, it reports USB_NOINTERFACE_CODE and
     * moves on to the next interface, so callback can fire more than once.
     */
    fun openChannel(context: Context) {
        try {
            var usbInterface: UsbInterface?
            device?.let {
                for (i in 0 until it.interfaceCount) {
                    usbInterface = it.getInterface(i)
                    // The field is overwritten for every interface examined, not only the HID
                    // ones.
                    this.usbInterface = usbInterface
                    if (this.usbInterface?.interfaceClass == 3) {
                        val usbInterface1 = this.usbInterface
                        if (usbInterface1 == null) {
                            continue
                        }
                        connection = usbManager?.openDevice(device)
                        if (connection == null) continue
                        connection!!.setInterface(this.usbInterface)
                        if (connection!!.claimInterface(this.usbInterface, true)) {
                            // 查找中断传输的输入/输出端点
                            for (j in 0 until usbInterface1.endpointCount) {
                                val endpoint = usbInterface1.getEndpoint(j)
                                val endpointDirection = endpoint.direction
                                val endpointType = endpoint.type
                                // 128 and 0 are the IN and OUT directions and 3 is the interrupt
                                // type in the Android USB constants. Only the first match is kept,
                                // and endpoints already set by an earlier call stay.
                                if (readEndpoint == null && endpointDirection == 128 && endpointType == 3) {
                                    readEndpoint = endpoint
                                }
                                if (writeEndpoint == null && endpointDirection == 0 && endpointType == 3) {
                                    writeEndpoint = endpoint
                                }
                            }
                            if (readEndpoint != null && writeEndpoint != null) {
                                Logger.logInfo("readcard","设备初始化成功")
                                // The handshake runs in a background coroutine, so openChannel
                                // returns at once. The IO block finishes before ININ_OK is
                                // reported and the driver is told it is connected.
                                GlobalScope.launch {
                                    withContext(Dispatchers.IO){
                                        // 读写核心数据
                                        write(ProtocolCodes.cmdData100)
                                        val readWithLog1 = readWithLog(64)
                                        readWithLog1?.let {
                                            val data = ByteUtils.bytesToHexString(it)
                                            // Hex characters 4 to 7 are reply bytes 2 and 3. For
                                            // example, a reply starting 01 02 1A 2B gives "1A2B".
                                            AppConfig.authToken = data.substring(4,8)
                                        }
                                        Logger.logError("readcard","固件版本: ${AppConfig.authToken}")

                                        write(ProtocolCodes.cmdFlag48)
                                        // A 10 ms pause comes between the command and the reply
                                        // read.
                                        delay(10)
                                        val cardNumber = readCardNumber(64)
                                        val device = DeviceIdentifier.getDeviceKey(context)

                                        AppConfig.deviceId = cardNumber
                                        // A 12-character card number gives "appId&<12 hex>&<key>".
                                        // If the read fails, cardNumber is "" and the middle part
                                        // is empty.
                                        AppConfig.environment = "$appId&$cardNumber&$device"
                                        CardNumberStore.saveEnvironment(AppConfig.environment)
                                        CardNumberStore.saveCardNumber(cardNumber)
                                        AppConfig.reading = true
                                    }

                                    callback?.onResult(ResultCode.ININ_OK.code)
                                    ContextHolder.contextRef.get()?.let {
                                        CardReaderManager.getInstance(it).getReader().getDriver()?.onConnected()
                                    }
                                }
                                return
                            }
                            callback?.onResult(ResultCode.USB_NOCHANNLE_CODE.code)
                            Logger.logError("readcard","usb通道打开失败")
                        } else {
                            callback?.onResult(ResultCode.USB_NOINTERFACE_CODE.code)
                            Logger.logError("readcard","没有找到 USB 设备接口")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            callback?.onResult(ResultCode.USB_SYSYTEMREEOE_CODE.code)
            Logger.logError("readcard","获取数据流异常" + e.message)
        }

    }

    fun connectDevice(context: Context) {
        if (checkPermission(context)) {
            openChannel(context)
        }
    }

    @TargetApi(21)
    fun resetChannel(){
        try {
            if (usbInterface != null) {
                connection?.releaseInterface(usbInterface)
                connection?.let {
                    it.setInterface(usbInterface)
                    if (it.claimInterface(usbInterface, true)) {
                        for (j in 0 until usbInterface!!.endpointCount) {
                            val endpoint = usbInterface!!.getEndpoint(j)
                            val endpointDirection = endpoint.direction
                            val endpointType = endpoint.type
                            if (readEndpoint == null && endpointDirection == 128 && endpointType == 3) {
                                readEndpoint = endpoint
                            }
                            if (writeEndpoint == null && endpointDirection == 0 && endpointType == 3) {
                                writeEndpoint = endpoint
                            }
                        }
                    }

                }

            }
        }catch (e: Exception){
            Logger.logInfo("readcard","关闭读卡异常")
        }
    }

    /**
     * Returns the buffer only when its first byte matches cmdConfigA's first byte. A failed
     * transfer leaves the buffer zeroed, and size 0 throws on bytes[0].
     */
    fun readResponse(size: Int): ByteArray? {
        val bytes = ByteArray(size)
        connection?.bulkTransfer(readEndpoint, bytes, size, 500)
        if (bytes[0] == ProtocolCodes.cmdConfigA[0]) {
            Logger.logInfo("readcard","usb寻卡成功：")
            return bytes
        }
        return null
    }



    /**
     * Returns null only when the transfer returns -1. With no connection the result is null, so a
     * zeroed buffer of the requested size is returned instead.
     */
    fun readRaw(size: Int): ByteArray? {
        val bytes = ByteArray(size)
       val bytesRead: Int? =  connection?.bulkTransfer(readEndpoint, bytes, size, 1000)
        bytesRead?.takeIf { it == -1 }?.let {
            Logger.logInfo("readcard","usb返回数据异常5：")
            return null
        }
        return bytes
    }
    /**
     * Like readRaw but with a 500 ms timeout, and the buffer is logged before the failure check.
     */
    fun readWithLog(size: Int): ByteArray? {
        val bytes = ByteArray(size)
        val bytesRead: Int? =  connection?.bulkTransfer(readEndpoint, bytes, size, 500)
        Logger.logInfo("readcard","usb返回数据：" + HexUtils.bytesToHexString(bytes))
        bytesRead?.takeIf { it == -1 }?.let {
            Logger.logInfo("readcard","usb返回数据异常1：")
            return null
        }
        return bytes
    }

    /**
     * Every transfer reads a full 64-byte packet but keeps at most its first 60 bytes. For size
     * 150 that means three reads copying 60 bytes at 0, 60 at 60 and 30 at 120, while offset goes
     * 60, 120, 180. It throws if connection is null.
     */
    fun readChunked(size: Int): ByteArray? {
        val result = ByteArray(size)  // 存储最终的数据
        var offset = 0                          // 当前偏移量（已接收的字节数）
        var chunkIndex = 0                      // 当前接收的包序号

        while (offset < size) {
            // 每次接收一个64字节的包（即使实际数据<64字节）
            val buffer = ByteArray(64)
            val bytesRead = connection!!.bulkTransfer(
                readEndpoint,
                buffer,
                buffer.size,
                500
            )

            // 检查接收有效性
            if (bytesRead < 0) {
                Logger.logInfo("readcard","usb返回数据异常：$chunkIndex")
                return null
            }

            // 截取实际数据（每包最多取60字节，最后一个包可能更少）
            val actualData = if (size - offset > 60) 60 else size - offset

            // 拼接数据到结果缓冲区
            System.arraycopy(buffer, 0, result, chunkIndex * 60, actualData)

            offset += 60
            chunkIndex++
        }
        Logger.logInfo("readcard","usb返回数据：" + HexUtils.bytesToHexString(result))

        return result
    }


    /**
     * The card number is reply bytes 2 to 7 as 12 hex characters, taken only when the first two
     * bytes match cmdFlag48Pad. Otherwise, or when the transfer returns -1, the result is "".
     */
    fun readCardNumber(size: Int): String {
        val bytes = ByteArray(size)
        val bytesRead: Int? =  connection?.bulkTransfer(readEndpoint, bytes, size, 1000)
        bytesRead?.takeIf { it == -1 }?.let {
            Logger.logInfo("readcard","usb返回数据异常4：")
            return ""
        }
        if (bytes[0] == ProtocolCodes.cmdFlag48Pad[0] &&
            bytes[1] == ProtocolCodes.cmdFlag48Pad[1]) {
            val dnCode = ByteArray(6)
            System.arraycopy(bytes, 2, dnCode, 0, 6)
            return HexUtils.bytesToHexString(dnCode)
        }
        return ""
    }

    /**
     * Reads and throws away one 64-byte packet with a short 150 ms timeout, which clears any reply
     * still waiting.
     */
    fun resetLocalData() {
        Logger.logInfo("readcard","本地数据重置")
        val bytes = ByteArray(64)
        connection?.bulkTransfer(readEndpoint, bytes, bytes.size, 150)
    }

    /**
     * Returns the buffer when its first two bytes match either cmdFailCode or cmdAlt, and null for
     * a failed transfer or any other prefix. Callers must compare the prefix themselves to tell
     * the two accepted replies apart.
     */
    fun readAck(size: Int): ByteArray? {
        val bytes = ByteArray(size)
        val bytesRead: Int? = connection?.bulkTransfer(readEndpoint, bytes, size, 1000)
        bytesRead?.takeIf { it == -1 }?.let {
            Logger.logInfo("readcard","usb返回数据异常5：")
            return null
        }
        if (bytes[0] == ProtocolCodes.cmdFailCode[0] &&
            bytes[1] == ProtocolCodes.cmdFailCode[1] ) {
            return bytes
        }
        if (bytes[0] == ProtocolCodes.cmdAlt[0] &&
            bytes[1] == ProtocolCodes.cmdAlt[1] ) {
            return bytes
        }
        return null
    }

    @Throws(InterruptedException::class)
    fun readRetry(size: Int, retryCount: Int = 0): ByteArray? {
        val bytes = ByteArray(size)
        val bytesRead: Int? =  connection?.bulkTransfer(readEndpoint, bytes, size, 90)
        // 设备应答 "ok"
        if (bytes[0].toInt() == 111 && bytes[1].toInt() == 107) {
            return bytes
        }
        // 设备应答 "no"
        if (bytes[0].toInt() == 110 && bytes[1].toInt() == 111) {
            return null
        }

        // 自动重试机制
        if (bytesRead == -1 && retryCount < 10) {
            Thread.sleep(10)
            return readRetry(size, retryCount + 1)
        }
        return null
    }

    /**
     * Copies bytes into a zero-padded 64-byte report. Input longer than 64 bytes makes arraycopy
     * throw. The padded buffer is returned, not any device reply, and null is returned only when
     * the transfer returns -1.
     */
    fun write(bytes: ByteArray): ByteArray? {
        val buffer = ByteArray(64)
        System.arraycopy(bytes, 0, buffer, 0, bytes.size)

        val cnt: Int? = connection?.bulkTransfer(writeEndpoint, buffer, buffer.size, 400)
        cnt?.takeIf { it == -1 }?.let {
            Logger.logInfo("readcard","usb写入数据异常")
            return null
        }
        return buffer
    }

    /**
     * Same as write but logs nothing on failure.
     */
    fun writeQuiet(bytes: ByteArray): ByteArray? {
        val buffer = ByteArray(64)
        System.arraycopy(bytes, 0, buffer, 0, bytes.size)

        val cnt: Int? = connection?.bulkTransfer(writeEndpoint, buffer, buffer.size, 400)
        cnt?.takeIf { it == -1 }?.let {
            return null
        }
        return buffer
    }





}
