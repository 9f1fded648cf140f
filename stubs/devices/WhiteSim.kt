// Stand-in for a blank SIM (white card) in one of the phone's SIM slots, which can't be had. It
// answers the APDUs that simcard.SimCardManager sends on a logical channel (reached through the
// Robolectric telephony shadow devices.ShadowStandInTelephonyManager, test sources): SELECT by path
// from the MF, READ BINARY, UPDATE BINARY and UPDATE RECORD on its files EF_ICCID (2FE2), and under
// DF 7F20 EF_IMSI (6F07) and EF_SMSP (6F42). A blank card holds FF in its IMSI; written files keep
// what was written.
package devices

import java.util.concurrent.ConcurrentHashMap

class WhiteSim(
    /** The card's ICCID, 19 or 20 digits. */
    val iccid: String = "89860121801234567891",
    /** The application that a logical channel may be opened to. */
    val aid: String = "A0000000871002FF86FFFF89FFFFFFFF",
) {
    private val files = HashMap<String, ByteArray>()
    private var selected: String? = null
    val openChannels = HashSet<Int>()

    init {
        files["2FE2"] = hex(swap(iccid.padEnd(20, 'F')))
        files["7F206F07"] = ByteArray(9) { 0xFF.toByte() }
        files["7F206F42"] = ByteArray(28) { 0xFF.toByte() }
    }

    /** IMSI digits as written, or null while blank. */
    val imsi: String?
        get() = files["7F206F07"]!!.let { if (it[0] == 0xFF.toByte()) null else swap(hex(it)).substring(3, 18) }

    /** SMS-centre number of SMSP record 1, or null while blank. */
    val smsCenter: String?
        get() = files["7F206F42"]!!.let { r ->
            val len = r[13].toInt() and 0xFF
            if (len == 0xFF) null else "+" + swap(hex(r.copyOfRange(15, 14 + len))).trimEnd('F')
        }

    @Synchronized
    fun openChannel(requested: String): Int {
        if (!requested.equals(aid, ignoreCase = true)) return -1
        val channel = (1..19).first { it !in openChannels }
        openChannels.add(channel)
        return channel
    }

    @Synchronized
    fun closeChannel(channel: Int) = openChannels.remove(channel)

    /** @return the response data and status word in hex */
    @Synchronized
    fun transmit(channel: Int, ins: Int, p1: Int, p2: Int, p3: Int, data: String): String {
        if (channel !in openChannels) return "6881"
        // READ and UPDATE BINARY here ignore P1 and P2 and always start at byte 0, where ISO
        // 7816-4 reads them as the offset.
        return when (ins) {
            0xA4 -> if (p1 == 0x08 && files.containsKey(data.uppercase())) { selected = data.uppercase(); "9000" } else "6A82"
            0xB0 -> selected?.let { hex(files[it]!!.copyOfRange(0, minOf(p3, files[it]!!.size))) + "9000" } ?: "6986"
            0xD6 -> update(p3, data) { f, bytes -> bytes.copyInto(f) }
            0xDC -> if (p1 != 1 || p2 != 4) "6A83" else update(p3, data) { f, bytes -> bytes.copyInto(f) }
            else -> "6D00"
        }
    }

    private fun update(p3: Int, data: String, write: (ByteArray, ByteArray) -> Unit): String {
        val file = selected?.let { files[it] } ?: return "6986"
        val bytes = hex(data)
        if (bytes.size != p3 || bytes.size > file.size) return "6700"
        write(file, bytes)
        return "9000"
    }

    companion object {
        /** The SIMs in the phone's slots, by subscription id. */
        val bySubscription = ConcurrentHashMap<Int, WhiteSim>()

        fun hex(bytes: ByteArray) = bytes.joinToString("") { String.format("%02X", it) }
        fun hex(text: String) = ByteArray(text.length / 2) { text.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
        fun swap(digits: String) = digits.chunked(2).joinToString("") { it.reversed() }
    }
}
