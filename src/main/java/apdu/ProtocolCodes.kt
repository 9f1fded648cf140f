package apdu

/**
 * 协议指令字节常量
 */
object ProtocolCodes {

    /**
     * Each ByteArray is a shared val whose contents stay mutable. A caller that writes into one
     * changes it for every other user.
     */
    val CMD_DEVICE_QUERY: ByteArray = byteArrayOf(0x66)

    val CMD_MODE_TRI: ByteArray = byteArrayOf(0x01, 0x02, 0x03)

    val CMD_SELECT_FRAME: ByteArray = byteArrayOf(0x00, 0x00, 0x01, 0x02)

    val CMD_HANDSHAKE: ByteArray = byteArrayOf(0x65, 0x32)

    val CMD_ABORT: ByteArray = byteArrayOf(0x0D)

    val CMD_RESET: ByteArray = byteArrayOf(0x0C)

    val CMD_STATUS: ByteArray = byteArrayOf(0x14)

    val CMD_STATUS_EXT: ByteArray = byteArrayOf(0x15)

    val CMD_PING: ByteArray = byteArrayOf(0x02)


    val CMD_SESSION_ON: ByteArray = byteArrayOf(0x01, 0x01)

    val CMD_SESSION_OFF: ByteArray = byteArrayOf(0x01, 0x00)

    val CMD_EMPTY_ACK: ByteArray = byteArrayOf(0x00, 0x00)

    val CMD_READ_BLOCK: ByteArray = byteArrayOf(0x06)

    val CMD_WRITE_BLOCK: ByteArray = byteArrayOf(0x07)

    val CMD_ERASE: ByteArray = byteArrayOf(0x08)

    val CMD_SET_TIMEOUT: ByteArray = byteArrayOf(0x0B, 0x11, 0x00, 0xD6.toByte())

    val CMD_SET_RETRY: ByteArray = byteArrayOf(0x0B, 0x12, 0x01, 0x00)

    val CMD_SET_BAUD: ByteArray = byteArrayOf(0x0B, 0x13, 0x04, 0x00)

    val CMD_SET_CHANNEL: ByteArray = byteArrayOf(0x0B, 0x21, 0x04, 0x00)

    val CMD_SET_MODE: ByteArray = byteArrayOf(0x0D, 0x00)

    val CMD_GET_MODE: ByteArray = byteArrayOf(0x0C, 0x00)

    val CMD_FAIL_CODE: ByteArray = byteArrayOf(0xFE.toByte(), 0x00)

    val CMD_ZERO_PARAM: ByteArray = byteArrayOf(0x00, 0x00)

    val CMD_ONE_PARAM: ByteArray = byteArrayOf(0x01, 0x00)

    /**
     * Same bytes as CMD_ZERO_PARAM, but a separate array. Comparing them with === or equals gives
     * false; use contentEquals.
     */
    val CMD_ZERO_PARAM_B: ByteArray = byteArrayOf(0x00, 0x00)

    val CMD_CONFIG_A: ByteArray = byteArrayOf(0x01, 0x10)

    val CMD_CONFIG_B: ByteArray = byteArrayOf(0x01, 0x01)


    val CMD_READ_PARAM: ByteArray = byteArrayOf(0x06, 0x00)

    val CMD_WRITE_PARAM: ByteArray = byteArrayOf(0x07, 0x00)

    val CMD_ERASE_PARAM: ByteArray = byteArrayOf(0x08, 0x00)

    val CMD_RESPONSE_TAG: ByteArray = byteArrayOf(0x45, 0x52)

    /**
     * Same single byte as CMD_STATUS.
     */
    val CMD_STATUS_LONG: ByteArray = byteArrayOf(0x14)

    val CMD_DATA_100: ByteArray = byteArrayOf(0x64)

    val CMD_FLAG_48: ByteArray = byteArrayOf(0x30)

    val CMD_FLAG_48_PAD: ByteArray = byteArrayOf(0x30, 0x00)

    val CMD_SIGNAL: ByteArray = byteArrayOf(-103)

    val CMD_HEADER_LONG: ByteArray = byteArrayOf(-69, -86, 1, -86, -69, -1, -1)


    val CMD_PREFIX_A: ByteArray = byteArrayOf(-112, 0, 0)

    val CMD_PREFIX_N: ByteArray = byteArrayOf(-69, -94)

    val CMD_PREFIX_O: ByteArray = byteArrayOf(-69, -78)

    val CMD_PREFIX_P: ByteArray = byteArrayOf(-69, -93)

    val CMD_PREFIX_Q: ByteArray = byteArrayOf(-69, 17)

    val CMD_PREFIX_R: ByteArray = byteArrayOf(-69, 18)

    val CMD_PREFIX_S: ByteArray = byteArrayOf(-69, 19)

    val CMD_PREFIX_T: ByteArray = byteArrayOf(-69, 33)

    /**
     * Same contents as CMD_PREFIX_A, but a distinct instance.
     */
    val CMD_PREFIX_U: ByteArray = byteArrayOf(-112, 0, 0)

    val CMD_PREFIX_LONG: ByteArray = byteArrayOf(-112, 0, 0, -1, -1)


    /**
     * Parallel to LIMIT_VALUES by index. Both hold seven entries, so reordering, adding or
     * removing one here needs the same change there. For example, index 3 pairs CMD_SET_TIMEOUT
     * with 0xD6.
     */
    val CMD_TABLE_SET: Array<ByteArray> = arrayOf(
        CMD_READ_BLOCK, CMD_WRITE_BLOCK, CMD_ERASE, CMD_SET_TIMEOUT, CMD_SET_RETRY, CMD_SET_BAUD, CMD_SET_CHANNEL
    )

    /**
     * Boxed Int values read by position against CMD_TABLE_SET. Index 0 belongs to CMD_READ_BLOCK
     * and index 6 to CMD_SET_CHANNEL.
     */
    val LIMIT_VALUES: Array<Int> = arrayOf(0x22, 0x12, 0x02, 0xD6, 0x100, 0x400, 0x400)


    /** [CMD_SESSION_ON, CMD_SESSION_OFF] */
    val PROBES_LOW: Array<() -> Int> = arrayOf({ CMD_SESSION_ON.size }, { CMD_SESSION_OFF.size })

    /**
     * Each lambda returns an Int. Entries that name an array and then a literal ignore that array
     * and return the literal: CMD_RESET gives 10, CMD_ABORT gives 2. Only the session entries
     * return a real array length, which is 2.
     */
    val PROBES_ALL: Array<() -> Int> = arrayOf(
        { CMD_ABORT; 2 }, { CMD_RESET; 10 },
        { CMD_SESSION_ON.size }, { CMD_SESSION_OFF.size },
        { CMD_DATA_100; 2 }, { CMD_FLAG_48; 2 }, { CMD_SIGNAL; 2 }
    )

}
