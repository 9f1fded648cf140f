/*
 * Builds raw command APDUs as byte arrays for a card reader: a select-style command carrying a
 * fixed application name, and a read command addressed by short file identifier.
 */
package app.core

object ApduCommands {
    
    /**
     * The length byte 0x0E equals the 14 characters that follow, and the trailing 0x00 is appended
     * after the name as the expected-length byte.
     */
    fun getPpseCommand(): ByteArray = apdu.ApduCommands.getTagE0() + 0x0E.toByte() + byteArrayOf(
        '1'.toByte(),
        'P'.toByte(),
        'A'.toByte(),
        'Y'.toByte(),
        '.'.toByte(),
        'S'.toByte(),
        'Y'.toByte(),
        'S'.toByte(),
        '.'.toByte(),
        'D'.toByte(),
        'D'.toByte(),
        'F'.toByte(),
        '0'.toByte(),
        '1'.toByte()
    ) + 0x00.toByte()

    fun readRecordCommand(sfi: Int): ByteArray {
        val command = ByteArray(5)
        command[0] = 0x00.toByte()
        command[1] = 0xB0.toByte()
        // Keeps the low five bits of sfi and sets the top bit, so sfi 3 gives P1 0x83 and sfi 0x25
        // is masked to 5, giving 0x85.
        command[2] = (sfi and 0x1F or 0x80).toByte()
        command[3] = 0x00.toByte()
        command[4] = 0x00.toByte()
        return command
    }
}
