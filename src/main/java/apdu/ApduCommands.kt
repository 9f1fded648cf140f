package apdu

/**
 * APDUs that NfcReadCard sends to an ID card over NFC type B, and the frame parts of its "BBB2"
 * request to the decode server (laid out like ReadCardProtocol's USB request: prefix, card reply,
 * separator, card reply, trailer).
 */
object ApduCommands {

    /** SELECT by file id 3F00 (master file). */
    val SELECT_HEADER: ByteArray = byteArrayOf(0x00, 0xA4.toByte(), 0x00, 0x00, 0x02, 0x3F, 0x00)

    /** SELECT by file id 6002, the ID application. */
    val SELECT_FILE: ByteArray = byteArrayOf(0x00, 0xA4.toByte(), 0x00, 0x00, 0x02, 0x60, 0x02)

    /** GET UID, 8 bytes. */
    val OFFSET_P: ByteArray = byteArrayOf(0x00, 0x36, 0x00, 0x00, 0x08)

    /** SELECT by file id 0015, the DN file. */
    val LENGTH_Q: ByteArray = byteArrayOf(0x00, 0xA4.toByte(), 0x00, 0x00, 0x02, 0x00, 0x15)

    /** READ BINARY of the 32-byte DN. */
    val CMD_R: ByteArray = byteArrayOf(0x00, 0xB0.toByte(), 0x00, 0x00, 0x20)

    /** GET CHALLENGE, 8 bytes. */
    val CMD_S: ByteArray = byteArrayOf(0x00, 0x84.toByte(), 0x00, 0x00, 0x08)

    /**
     * Taken from ProtocolCodes as the same array, not a copy.
     */
    val AUTG_Q: ByteArray = ProtocolCodes.cmdPrefixO

    val READ_N: ByteArray = ProtocolCodes.cmdPrefixLong

    val READ_M: ByteArray = ProtocolCodes.cmdPrefixA

    /**
     * One row per card file 3 to 6: a SELECT of the file, then READ BINARY commands that cover
     * its length (the lengths of ProtocolCodes.limitValues 3 to 6). The reply to the SELECT is
     * not data.
     */
    val TABLE_J: Array<Array<ByteArray>> = Array(4) { row -> readFile(0x16 + row, ProtocolCodes.limitValues[row + 3]) }

    /** Header of a SELECT by name. */
    fun getTagE0(): ByteArray = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00)

    private fun readFile(fileId: Int, length: Int): Array<ByteArray> {
        // Only the low byte of fileId is sent; the high byte of the file id is always 00.
        val select = byteArrayOf(0x00, 0xA4.toByte(), 0x00, 0x00, 0x02, 0x00, fileId.toByte())
        // P1 and P2 carry the offset, high byte first. Example: length 0x1F0 (496) gives reads of
        // 0xE0 at 0 and 0xE0, then 0x30 at 0x1C0. A length of 0 gives the SELECT alone.
        val reads = (0 until length step CHUNK).map { offset ->
            val size = minOf(CHUNK, length - offset)
            byteArrayOf(0x00, 0xB0.toByte(), (offset shr 8).toByte(), offset.toByte(), size.toByte())
        }
        return arrayOf(select) + reads
    }

    /**
     * A const is inlined, so TABLE_J, built above, already sees 0xE0 (224 bytes per read).
     */
    private const val CHUNK = 0xE0
}
