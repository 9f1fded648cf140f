/*
 * Wraps one serial device as a lazily created, process-wide singleton, using plain file streams
 * over a file descriptor obtained from NativeUtils. open must succeed before any reading. Until
 * then input and output are null, and most methods do nothing or return null, empty or zero.
 * Reading works by polling: a caller writes a command, then sleeps or checks available() until
 * enough bytes are pending, then reads them. Almost every method swallows exceptions, so a failure
 * shows up as null, an empty array, false or an unchanged buffer, and the caller treats that as a
 * failed read.
 */
package app.card

import android.content.Context
import apdu.AppConfig
import valvoza.UsbCommands
import app.core.DeviceIdentifier
import app.core.Logger
import app.list.callback.ConnectListener
import app.reader3.ResultCode
import com.csht.jni.NativeUtils
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

internal class SerialPort2 {
    var input: FileInputStream? = null
    var output: FileOutputStream? = null
    var fileDescriptor: FileDescriptor? = null


    /**
     * The steps run in this order: get read/write access (through su and chmod 666 if needed),
     * open the native descriptor, wrap it in streams, then do a handshake with openCommand. The
     * handshake must return exactly 11 bytes with 0x90 at index 9; only then is the device key
     * stored and ININ_OK reported. Any failure reports ININ_FAILE, and the listener may be null.
     */
    fun open(context: Context, device: File, baudrate: Int, flags: Int, connectLinstener: ConnectListener?) {
        context.applicationContext
        try {
            Logger.logError("串口初始化：====== 1 =======")
            if (!device.canRead() || !device.canWrite()) {
                try {
                    // 无读写权限时通过 su 修改设备文件权限
                    val su = Runtime.getRuntime().exec("/system/bin/su")
                    val command = """
                        chmod 666 ${device.absolutePath}
                        exit
                        
                        """.trimIndent()
                    su.outputStream.write(command.toByteArray())
                    su.outputStream.close()
                    // Success needs a zero exit code and real access afterwards; checking only the
                    // exit code would not prove the chmod worked.
                    if (su.waitFor() != 0 || !device.canRead() || !device.canWrite()) {
                        // 设置权限出错
                        connectLinstener?.onResult(ResultCode.ININ_FAILE.code)
                        return
                    }
                } catch (e: Exception) {
                    // The rethrown exception is caught by the outer catch, which reports
                    // ININ_FAILE.
                    throw Exception(e)
                }
            }
            /**打开串口*/
            fileDescriptor =
                NativeUtils.openSerialport(context, device.absolutePath, baudrate, flags)

            if (fileDescriptor == null) {
                connectLinstener?.onResult(ResultCode.ININ_FAILE.code)
                return
            }
            this.input = FileInputStream(fileDescriptor)
            this.output = FileOutputStream(fileDescriptor)
            Logger.logError("串口初始化：====== 2 =======")
            try{
                if(isClosed()){
                    connectLinstener?.onResult(ResultCode.ININ_FAILE.code)
                    return
                }
                // Old bytes are dropped so that the read 30 ms later sees only the handshake
                // reply.
                clearInput()
                write(UsbCommands.openCommand)
                Thread.sleep(30)
                val buffer = readAvailable()
                if(buffer.size != 11 || buffer[9] != 0x90.toByte()){
                    connectLinstener?.onResult(ResultCode.ININ_FAILE.code)
                    return
                }
                AppConfig.environment = DeviceIdentifier.getDeviceKey(context)
                connectLinstener?.onResult(ResultCode.ININ_OK.code)
            }catch (e:Exception){
                Logger.logError("串口初始化失败：${e.message}")
                connectLinstener?.onResult(ResultCode.ININ_FAILE.code)
            }
        } catch (e: Exception) {
            Logger.logError("串口初始化失败：${e.message}")
            connectLinstener?.onResult(ResultCode.ININ_FAILE.code)
        }
    }


    fun close() {
        try {
            if (this.input != null) {
                this.input!!.close()
            }
            if (this.output != null) {
                this.output!!.flush()
            }
            if (this.output != null) {
                this.output!!.close()
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Synchronized lazy creation gives exactly one instance, built on first access and shared
         * by every CardReader.
         */
        val instance: SerialPort2 by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SerialPort2() }
    }

    // 发送命令，并在超时内读取指定长度的响应
    fun sendCommand(cmd: ByteArray, timeout: Long, dataLen: Int): ByteArray? {
        try {
            var buffer: ByteArray? = null
            output?.write(cmd)
            if (timeout > 100) {
                Thread.sleep(350)
            }
            if (input != null) {
                var currentTime = System.currentTimeMillis();
                while (System.currentTimeMillis() - currentTime <= timeout) {
                    if (input!!.available() >= dataLen) {
                        buffer = ByteArray(dataLen)
                        input?.read(buffer)
                        break
                    } else {
                        Thread.sleep(15)
                    }
                }
                if (buffer == null) {
                    input?.read(ByteArray(input!!.available()))
                }
            }
            return buffer
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * Fills recData in place. It reads at once if exactly 12 bytes are pending; otherwise it waits
     * for dataLen bytes or the timeout, then reads whatever is there. Bytes beyond those read keep
     * their old values, so callers must check status bytes.
     */
    fun sendAndRead(recData: ByteArray, cmd: ByteArray, timeout: Long, dataLen: Int) {
        try {
            output?.write(cmd)
            if (timeout > 100) {
                Thread.sleep(200)
            }
            var currentTime = System.currentTimeMillis()
            if (input != null) {
                if (input?.available() == 12) {
                    input?.read(recData)
                    return
                }
                while (System.currentTimeMillis() - currentTime <= timeout) {
                    if (input!!.available() >= dataLen) {
                        input?.read(recData)
                        return
                    } else {
                        Thread.sleep(15)
                    }
                }
                input?.read(recData)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Returns 0 before open. Unlike most methods here, it lets IOException reach the caller.
     */
    @Throws(IOException::class)
    fun available(): Int {
        if (input == null) return 0
        return input!!.available()
    }

    /**
     * Returns the bytes pending at this moment, or an empty array when none are pending, the port
     * is not open or the read throws.
     */
    fun readAvailable(): ByteArray {
        try {
            var buffer: ByteArray? = null
            if (input != null && input!!.available() > 0) {
                buffer = ByteArray(input!!.available())
                input?.read(buffer)
            }
            return buffer ?: ByteArray(0)
        } catch (e: Exception) {

        }
        return ByteArray(0)
    }

    fun clearInput(){
        try {
            if (input != null && input!!.available() > 0) {
                val buf = ByteArray(input!!.available())
                input!!.read(buf)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Only checks for null streams, so it is true just when open has not yet wrapped the
     * descriptor.
     */
    fun isClosed(): Boolean {
        return (input == null || output == null)
    }

    fun readInto(
        buffer: ByteArray,
        offset: Int,
        maxLength: Int,
    ) {
        try {
            input?.read(buffer, offset, maxLength)
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Returns false only when the write throws. With no output stream, the safe call skips the
     * write and true is still returned.
     */
    fun write(cmd: ByteArray): Boolean {
        try {
            output?.write(cmd)
            return true
        } catch (e: Exception) {

        }
        return false
    }
}
