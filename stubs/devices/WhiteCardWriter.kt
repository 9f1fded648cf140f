// Stand-in for the Bluetooth white-card writer (a KT8000-type reader with a SIM slot), which can't
// be had. It speaks the device side of the frame protocol of app.reader.BaseReader over the two
// streams of a Bluetooth socket: it checks each request frame (checksum 0x10, length 0x11, unknown
// command 0x21), and keeps the card in its slot: a blank SIM with an ICCID, which the IMSI and the
// SMS-centre writes fill in. Answers come from that state only.
package devices

import java.io.InputStream
import java.io.OutputStream

class WhiteCardWriter(
    private val fromApp: InputStream,
    private val toApp: OutputStream,
    /** ICCID of the blank card in the slot; null when the slot is empty. */
    var iccid: String? = "89860121801234567890",
    val version: String = "KT8000 V1.49",
) : Thread("white-card-writer") {
    var imsi: String? = null
    var smsCenter: String? = null

    init {
        isDaemon = true
    }

    override fun run() {
        try {
            while (true) {
                if (!skipToHeader()) return
                val len = (read() shl 8) or read()
                val body = ByteArray(len) { read().toByte() }
                val sum = body.dropLast(1).fold((len shr 8 xor len).toByte().toInt()) { acc, b -> acc xor b.toInt() }.toByte()
                val cmd = if (len >= 2) byteArrayOf(body[0], body[1]) else byteArrayOf(0, 0)
                when {
                    len < 3 -> answer(cmd, 0x11)
                    sum != body[len - 1] -> answer(cmd, 0x10)
                    else -> handle(cmd, body.copyOfRange(2, len - 1))
                }
            }
        } catch (e: java.io.IOException) {
            // the app closed the link
        }
    }

    private fun handle(cmd: ByteArray, args: ByteArray) {
        val c = ((cmd[0].toInt() and 0xFF) shl 8) or (cmd[1].toInt() and 0xFF)
        val card = iccid
        when (c) {
            0x12FF -> answer(cmd, 0x90, version.toByteArray())
            0xA001 -> if (card == null) answer(cmd, 0x71) else {
                val i = card.toByteArray()
                val m = (imsi ?: "").toByteArray()
                answer(cmd, 0x90, byteArrayOf(if (imsi == null) 0 else 1, i.size.toByte()) + i + byteArrayOf(m.size.toByte()) + m + byteArrayOf(1))
            }
            0xA002 -> if (card == null) answer(cmd, 0x71) else answer(cmd, 0x90, card.toByteArray())
            0xA003 -> {
                val name = String(args, 1, args[0].toInt())
                val pwd = String(args, 2 + args[0], args[1 + args[0]].toInt())
                when {
                    card == null -> answer(cmd, 0x41)
                    imsi != null -> answer(cmd, 0x40)
                    name != pwd || !name.matches(Regex("\\d{15}")) -> answer(cmd, 0x11)
                    else -> { imsi = name; answer(cmd, 0x90) }
                }
            }
            0xA004 -> {
                val number = String(args, 1, args.size - 1)
                when {
                    card == null -> answer(cmd, 0x41)
                    !number.matches(Regex("\\+?\\d{5,20}")) -> answer(cmd, 0x11)
                    else -> { smsCenter = if (args[0].toInt() == 1 && !number.startsWith("+")) "+86$number" else number; answer(cmd, 0x90) }
                }
            }
            else -> answer(cmd, 0x21)
        }
    }

    private fun answer(cmd: ByteArray, status: Int, data: ByteArray = ByteArray(0)) {
        val body = cmd + byteArrayOf(status.toByte()) + data
        val len = body.size + 1
        val sum = body.fold((len shr 8 xor len).toByte().toInt()) { acc, b -> acc xor b.toInt() }.toByte()
        toApp.write(HEADER + byteArrayOf((len shr 8).toByte(), len.toByte()) + body + byteArrayOf(sum))
        toApp.flush()
    }

    /** Reads up to the frame header AA AA AA 96 69; false at the end of the stream. */
    private fun skipToHeader(): Boolean {
        var matched = 0
        while (matched < HEADER.size) {
            val b = fromApp.read()
            if (b < 0) return false
            matched = if (b.toByte() == HEADER[matched]) matched + 1 else if (b.toByte() == HEADER[0]) 1 else 0
        }
        return true
    }

    private fun read(): Int {
        val b = fromApp.read()
        if (b < 0) throw java.io.EOFException()
        return b
    }

    companion object {
        val HEADER = byteArrayOf(0xAA.toByte(), 0xAA.toByte(), 0xAA.toByte(), 0x96.toByte(), 0x69)
    }
}
