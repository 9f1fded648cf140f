package apdu

/**
 * 协议指令字节常量
 */
object ProtocolCodes {

    /**
     * Each ByteArray is a shared val whose contents stay mutable. A caller that writes into one
     * changes it for every other user.
     */
    val cmdDeviceQuery: ByteArray = byteArrayOf(0x66)

    val CMD_MODE_TRI: ByteArray = byteArrayOf(0x01, 0x02, 0x03)

    val CMD_SELECT_FRAME: ByteArray = byteArrayOf(0x00, 0x00, 0x01, 0x02)

    val cmdHandshake: ByteArray = byteArrayOf(0x65, 0x32)

    val cmdAbort: ByteArray = byteArrayOf(0x0D)

    val cmdReset: ByteArray = byteArrayOf(0x0C)

    val cmdStatus: ByteArray = byteArrayOf(0x14)

    val cmdStatusExt: ByteArray = byteArrayOf(0x15)

    val cmdPing: ByteArray = byteArrayOf(0x02)


    val cmdSessionOn: ByteArray = byteArrayOf(0x01, 0x01)

    val cmdSessionOff: ByteArray = byteArrayOf(0x01, 0x00)

    val CMD_EMPTY_ACK: ByteArray = byteArrayOf(0x00, 0x00)

    val CMD_READ_BLOCK: ByteArray = byteArrayOf(0x06)

    val CMD_WRITE_BLOCK: ByteArray = byteArrayOf(0x07)

    val CMD_ERASE: ByteArray = byteArrayOf(0x08)

    val CMD_SET_TIMEOUT: ByteArray = byteArrayOf(0x0B, 0x11, 0x00, 0xD6.toByte())

    val CMD_SET_RETRY: ByteArray = byteArrayOf(0x0B, 0x12, 0x01, 0x00)

    val CMD_SET_BAUD: ByteArray = byteArrayOf(0x0B, 0x13, 0x04, 0x00)

    val CMD_SET_CHANNEL: ByteArray = byteArrayOf(0x0B, 0x21, 0x04, 0x00)

    val cmdSetMode: ByteArray = byteArrayOf(0x0D, 0x00)

    val cmdAlt: ByteArray = byteArrayOf(0x0C, 0x00)

    val cmdFailCode: ByteArray = byteArrayOf(0xFE.toByte(), 0x00)

    val CMD_ZERO_PARAM: ByteArray = byteArrayOf(0x00, 0x00)

    val cmdOneParam: ByteArray = byteArrayOf(0x01, 0x00)

    /**
     * Same bytes as CMD_ZERO_PARAM, but a separate array. Comparing them with === or equals gives
     * false; use contentEquals.
     */
    val CMD_ZERO_PARAM_B: ByteArray = byteArrayOf(0x00, 0x00)

    val cmdConfigA: ByteArray = byteArrayOf(0x01, 0x10)

    val CMD_CONFIG_B: ByteArray = byteArrayOf(0x01, 0x01)


    val cmdReadParam: ByteArray = byteArrayOf(0x06, 0x00)

    val cmdWriteParam: ByteArray = byteArrayOf(0x07, 0x00)

    val cmdEraseParam: ByteArray = byteArrayOf(0x08, 0x00)

    val cmdResponseTag: ByteArray = byteArrayOf(0x45, 0x52)

    /**
     * Same single byte as cmdStatus.
     */
    val CMD_STATUS_LONG: ByteArray = byteArrayOf(0x14)

    val cmdData100: ByteArray = byteArrayOf(0x64)

    val cmdFlag48: ByteArray = byteArrayOf(0x30)

    val cmdFlag48Pad: ByteArray = byteArrayOf(0x30, 0x00)

    val CMD_SIGNAL: ByteArray = byteArrayOf(-103)

    val cmdHeaderLong: ByteArray = byteArrayOf(-69, -86, 1, -86, -69, -1, -1)


    val cmdPrefixA: ByteArray = byteArrayOf(-112, 0, 0)

    val CMD_PREFIX_N: ByteArray = byteArrayOf(-69, -94)

    val cmdPrefixO: ByteArray = byteArrayOf(-69, -78)

    val CMD_PREFIX_P: ByteArray = byteArrayOf(-69, -93)

    val cmdPrefixQ: ByteArray = byteArrayOf(-69, 17)

    val cmdPrefixR: ByteArray = byteArrayOf(-69, 18)

    val cmdPrefixS: ByteArray = byteArrayOf(-69, 19)

    val cmdPrefixT: ByteArray = byteArrayOf(-69, 33)

    /**
     * Same contents as cmdPrefixA, but a distinct instance.
     */
    val cmdPrefixU: ByteArray = byteArrayOf(-112, 0, 0)

    val cmdPrefixLong: ByteArray = byteArrayOf(-112, 0, 0, -1, -1)


    /**
     * Parallel to limitValues by index. Both hold seven entries, so reordering, adding or
     * removing one here needs the same change there. For example, index 3 pairs CMD_SET_TIMEOUT
     * with 0xD6.
     */
    val cmdTable: Array<ByteArray> = arrayOf(
        CMD_READ_BLOCK, CMD_WRITE_BLOCK, CMD_ERASE, CMD_SET_TIMEOUT, CMD_SET_RETRY, CMD_SET_BAUD, CMD_SET_CHANNEL
    )

    /**
     * Boxed Int values read by position against cmdTable. Index 0 belongs to CMD_READ_BLOCK
     * and index 6 to CMD_SET_CHANNEL.
     */
    val limitValues: Array<Int> = arrayOf(0x22, 0x12, 0x02, 0xD6, 0x100, 0x400, 0x400)


    /** [cmdSessionOn, cmdSessionOff] */
    val PROBES_LOW: Array<() -> Int> = arrayOf({ cmdSessionOn.size }, { cmdSessionOff.size })

    /**
     * Each lambda returns an Int. Entries that name an array and then a literal ignore that array
     * and return the literal: cmdReset gives 10, cmdAbort gives 2. Only the session entries
     * return a real array length, which is 2.
     */
    val PROBES_ALL: Array<() -> Int> = arrayOf(
        { cmdAbort; 2 }, { cmdReset; 10 },
        { cmdSessionOn.size }, { cmdSessionOff.size },
        { cmdData100; 2 }, { cmdFlag48; 2 }, { CMD_SIGNAL; 2 }
    )

}
