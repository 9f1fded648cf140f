// Stand-in for the XGD MPOS Bluetooth reader (names XGD/DQ/M2/MF) that sunrise/mpos drives through
// card.reader.CardReaderController, which can't be had. It reads the reader's packets with the
// project's own reader.protocol parser over the two streams of a Bluetooth socket, checks their CRC,
// and answers from its own state: its identity, its work key (the data it is asked to encrypt is
// encrypted with it), and the SIM in its contact slot, which answers every APDU with 6D00
// (instruction not supported) as a card without applications does.
package devices

import reader.protocol.Packet
import reader.protocol.ReaderSession
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class MposReader(
    fromApp: InputStream,
    private val toApp: OutputStream,
    val model: String = "XGD-M2",
    val serial: String = "M2000000000000000001",
) : Thread("mpos-reader") {
    private val input = DataInputStream(fromApp)
    private val output = DataOutputStream(toApp)
    private val workKey = ByteArray(24).also { SecureRandom().nextBytes(it) }
    var cardPowered = false

    init {
        isDaemon = true
    }

    override fun run() {
        try {
            while (true) {
                val request = ReaderSession.parsePacket(null, input, null) ?: return
                val cmd = request.payload
                val reply = if (!request.extra.contentEquals(request.computeCrc())) byteArrayOf(0x10) else handle(cmd, request.body)
                val answer = Packet().setPayload(*cmd).setBody(*reply)
                answer.setExtra(*answer.computeCrc())
                ReaderSession.writePacket(null, answer, output)
            }
        } catch (e: Throwable) {
            // the app closed the link
        }
    }

    private fun handle(cmd: ByteArray, body: ByteArray): ByteArray {
        val c = ((cmd[0].toInt() and 0xFF) shl 8) or (cmd[1].toInt() and 0xFF)
        return when (c) {
            0xF1D1 -> deviceInfo()
            0xF1D4 -> encrypt(body)
            0xE103 -> if (body[0].toInt() == 0x00) { cardPowered = true; byteArrayOf(0x00, 0x3B, 0x9F.toByte(), 0x95.toByte(), 0x80.toByte()) } else byteArrayOf(0x01)
            0xE104 -> { cardPowered = false; byteArrayOf(0x00) }
            0xE105 -> if (cardPowered) byteArrayOf(0x00, 0x00, 0x02, 0x6D, 0x00) else byteArrayOf(0x01)
            0xD1D1 -> byteArrayOf(0x00)
            0xD1D2, 0xA101, 0xA106, 0xA1D8 -> byteArrayOf(0x00)
            else -> byteArrayOf(0x21)
        }
    }

    /** The 184-byte info block: number, baud, model, consumable SN, device SN, SAM id, version, ... */
    private fun deviceInfo(): ByteArray {
        val info = ByteArray(184)
        info[0] = 1
        info[1] = 4
        model.toByteArray().copyInto(info, 2, 0, minOf(16, model.length))
        serial.toByteArray().copyInto(info, 38, 0, minOf(20, serial.length))
        "V1.0.0".toByteArray().copyInto(info, 78)
        return info
    }

    /** Data (index, type, algorithm, mode, 16 reserved, BCD length, data) 3DES-CBC encrypted with the work key. */
    private fun encrypt(body: ByteArray): ByteArray {
        val data = body.copyOfRange(22, body.size)
        if (data.size % 8 != 0) return byteArrayOf(0x11)
        val cipher = Cipher.getInstance("DESede/CBC/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(workKey, "DESede"), IvParameterSpec(ByteArray(8)))
        val out = cipher.doFinal(data)
        return byteArrayOf(0x00, (out.size shr 8).toByte(), out.size.toByte()) + out
    }
}
