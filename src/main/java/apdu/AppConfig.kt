/*
 * Holds process-wide settings in one singleton object. The const vals are inlined where they are
 * used, so changing one means rebuilding every caller. The vars can be read and overwritten at run
 * time by any code. Only timestamp is @Volatile.
 */
package apdu

import app.reader3.CodeType
import app.reader3.ReaderType

/**
 * 应用全局配置类
 * 管理所有应用级别的静态配置
 */
object AppConfig {

    // ==================== 应用信息 ====================

    const val BASE_PATH = "csht/readcard/autograde/"

    /** 当前终端应用版本号 */
    const val VERSION = "3.3.2"

    // ==================== 环境与设备标识 ====================

    var debugMode = false

    var environment = "test"

    var deviceName: String = ""

    var serverHost: String = "reader-server.example"

    var serverPort: Int = 9999

    var authToken: String = ""

    var deviceId: String = ""


    // ==================== 常量 ====================

    const val PACKET_LIMIT = 1024

    const val PROTOCOL_MODE = 1

    const val PRIMARY_PORT = 49686

    const val STRICT_MODE = false

    // ==================== 状态管理 ====================

    @Volatile
    var timestamp: Long = 0L

    const val HEADER_SIZE = 0x0102

    const val SECONDARY_PORT = 50010

    const val MODEL_CODE = 0x0697

    const val PRODUCT_CODE = 0x0A4D


    // ==================== 枚举主键 ====================

    /** 解码方式 */
    var decodeMode: CodeType = CodeType.LOCAL_DECODE

    /** 通讯方式 */
    var connectionType: ReaderType = ReaderType.USB

    // ==================== 通讯 ====================

    /**
     * 波特率
     */
    var baudRate: Int = 115200

    var serialNumber: String = ""

    /**
     * connected and reading are plain vars with no synchronization, so a write on one thread is
     * not guaranteed to be seen by another.
     */
    var connected: Boolean = false

    var reading: Boolean = false

    const val RETRY_COUNT = 3

    const val TRACE_ENABLED = false

}
