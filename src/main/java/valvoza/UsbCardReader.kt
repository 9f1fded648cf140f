/*
 * Wraps one USB card-reader device behind a single lazily created instance. init registers the
 * permission receiver and runs findDevice, which picks the device by vendor and product id and
 * carries on through connectDevice to openChannel; each outcome is reported as a ResultCode
 * through the ConnectListener. Once openChannel has claimed an interface with an IN and an OUT
 * endpoint, sendData and bulkRead exchange raw bulk packets with the device, as the read cycle in
 * IdCardReader2 does. close ends the connection and unregisters the receiver.
 */
package valvoza

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import app.core.DeviceIdentifier
import app.core.Logger
import app.core.UsbPermissionManager
import app.list.callback.ConnectListener
import app.reader3.ResultCode
import apdu.AppConfig
import java.util.Arrays

class UsbCardReader {

    private var device: UsbDevice? = null
    private var usbManager: UsbManager? = null
    private var usbInterface: UsbInterface? = null
    private var inEndpoint: UsbEndpoint? = null
    private var outEndpoint: UsbEndpoint? = null
    /**
     * Set by init and used for every result report; while it is null, results are dropped.
     */
    private var listener: ConnectListener? = null

    /**
     * Null until openChannel opens the device; bulkRead and bulkWrite do not reach the device
     * while it is null.
     */
    var connection: UsbDeviceConnection? = null
    /**
     * Action of the broadcast PendingIntent that goes with the USB permission request.
     */
    private val permissionAction = "com.android.example.USB_PERMISSION"

    companion object {
        // 懒加载的方式来实现单例模式
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UsbCardReader()
        }

        fun getInstance(): UsbCardReader {
            return sharedInstance
        }
    }

    /**
     * Results reach the caller only through listener.onResult, never through a return
     * value.
     */
    fun init(context: Context, listener: ConnectListener?) {
        this.listener = listener

        // 注册广播接收器
        UsbPermissionManager.register(context)

        // 查找设备
        findDevice(context)
    }

    fun findDevice(context: Context) {
        try {
            Logger.instance.logInfo("readcard", "findDevice 1")
            usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
            val devices = usbManager?.deviceList

            // A null list reports USB_NODEVICE_CODE; an empty list falls through to
            // USB_NOREADCARD_CODE below.
            if (devices == null) {
                listener?.onResult(ResultCode.USB_NODEVICE_CODE.code)
                Logger.instance.logError("readcard", "devices == null")
                return
            }

            for (candidate in devices.values) {
                // Only the first device matching both ids is used, and the method returns after
                // connectDevice whatever its outcome.
                if (candidate.vendorId == 1024 && candidate.productId == 50010) {
                    this.device = candidate
                    connectDevice(context)
                    return
                }
            }

            listener?.onResult(ResultCode.USB_NOREADCARD_CODE.code)
            Logger.instance.logInfo("readcard", "没有读卡设备")
        } catch (e: Exception) {
            listener?.onResult(ResultCode.USB_SYSYTEMREEOE_CODE.code)
            Logger.instance.logError("readcard", "获取设备异常${e.message}")
        }
    }

    fun connectDevice(context: Context) {
        // Without permission, a request is sent and the channel is not opened in this call.
        if (!ensurePermission(context)) return
        openChannel(context)
    }

    private fun openChannel(context: Context) {
        try {
            device?.let { device ->
                for (i in 0 until device.interfaceCount) {
                    usbInterface = device.getInterface(i)
                    if (usbInterface != null) {
                        connection = usbManager?.openDevice(this.device)
                        connection?.let { conn ->
                            conn.setInterface(usbInterface)
                            if (conn.claimInterface(usbInterface, true)) {
                                val intf = usbInterface!!
                                for (j in 0 until intf.endpointCount) {
                                    val endpoint = intf.getEndpoint(j)
                                    val direction = endpoint.direction
                                    // An endpoint is stored only while its field is still null, so
                                    // the first IN and the first OUT endpoint win, and values from
                                    // an earlier call are kept.
                                    if (inEndpoint == null && direction == UsbConstants.USB_DIR_IN) {
                                        inEndpoint = endpoint
                                    }
                                    if (outEndpoint == null && direction == UsbConstants.USB_DIR_OUT) {
                                        outEndpoint = endpoint
                                    }
                                }
                                if (inEndpoint != null && outEndpoint != null) {
                                    Logger.instance.logInfo("readcard", "设备初始化成功")
                                    // On success the device key is stored in AppConfig.environment
                                    // before ININ_OK is reported.
                                    val key = DeviceIdentifier.getDeviceKey(context)
                                    AppConfig.environment = key
                                    listener?.onResult(ResultCode.ININ_OK.code)
                                    return
                                } else {
                                    // USB通道打开失败
                                    listener?.onResult(ResultCode.USB_NOCHANNLE_CODE.code)
                                    Logger.instance.logError("readcard", "usb通道打开失败")
                                }
                            } else {
                                listener?.onResult(ResultCode.USB_NOINTERFACE_CODE.code)
                                Logger.instance.logError("readcard", "没有找到 USB 设备接口")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            listener?.onResult(ResultCode.USB_SYSYTEMREEOE_CODE.code)
            Logger.instance.logError("readcard", "获取数据流异常${e.message}")
        }
    }

    fun sendData(data: ByteArray) {
        val buffer = ByteArray(64)
        // Commands are zero-padded to one 64-byte packet; data longer than 64 bytes makes
        // arraycopy throw.
        System.arraycopy(data, 0, buffer, 0, data.size)
        bulkWrite(buffer, 0, buffer.size)
    }

    fun bulkWrite(data: ByteArray?, offset: Int, length: Int) {
        val buffer = if (offset != 0) {
            Arrays.copyOfRange(data, offset, length)
        } else {
            data
        }
        // Nothing is sent if no OUT endpoint was found; the write uses a 1000 ms timeout and the
        // count returned by bulkTransfer is not checked.
        outEndpoint?.let { ep ->
            connection?.bulkTransfer(ep, buffer, length, 1000)
        }
    }

    fun readBytes(length: Int): ByteArray = bulkRead(length, -1)

    fun writeBytes(data: ByteArray?, length: Int) = bulkWrite(data, 0, length)

    fun bulkRead(length: Int, timeout: Int): ByteArray {
        // The returned array always has length bytes. The transfer count is not checked, so after
        // a timeout, an error or a null connection the bytes that were not filled stay zero, and
        // callers judge the reply by its contents alone.
        val buffer = ByteArray(length)
        connection?.bulkTransfer(inEndpoint, buffer, length, timeout)
        return buffer
    }

    fun close(context: Context) {
        try {
            // An exception while closing or unregistering is printed and not rethrown.
            connection?.close()
            // 取消注册广播接收器
            UsbPermissionManager.unregister(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun ensurePermission(context: Context): Boolean {
        // Only an explicit false from hasPermission sends the request, which carries a broadcast
        // PendingIntent with permissionAction.
        if (usbManager?.hasPermission(device) == false) {
            val permissionIntent = PendingIntent.getBroadcast(context, 0, Intent(permissionAction), 0)
            usbManager?.requestPermission(device, permissionIntent)
            return false
        }
        return true
    }
}
