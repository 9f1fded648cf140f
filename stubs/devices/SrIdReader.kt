// Stand-in for the Sunrise (SR) Bluetooth ID-card reader that sunrise/bluetooth drives through
// app.auth.BtReaderDriver, which can't be had. It reads the driver's frames with the project's own
// framing (apdu.Apdu through net.SocketConnection) from the two streams of a Bluetooth socket and
// answers from its own state: its name, firmware and serial, and the ID card lying on it. Opening
// the card (0x90) answers the card's chip serial; the card's text and photo only leave the reader
// for the decode server's read command (0xA5), as on a real reader, whose SAM-less radio relays
// the server's commands (0xA4 authenticate, 0xA5 read) to the card.
package devices

import apdu.Apdu
import net.SocketConnection
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream

class SrIdReader(
    fromApp: InputStream,
    toApp: OutputStream,
    val readerName: String = "SR-BT-0001",
    val firmware: String = "SR-BT V2.1",
    /** The card on the reader: its chip serial and its 256 bytes of text (photo left blank); null when none. */
    var card: Pair<ByteArray, ByteArray>? = null,
) : Thread("sr-id-reader") {
    private val link = SocketConnection.fromStreams(DataInputStream(fromApp), DataOutputStream(toApp))
    /** Commands received so far, in order. */
    val commands = java.util.Collections.synchronizedList(ArrayList<Int>())
    var radioOn = false

    init {
        isDaemon = true
    }

    override fun run() {
        try {
            while (true) {
                val request = link.receiveInto(Apdu())
                val cmd = request.command.toInt() and 0xFF
                commands.add(cmd)
                val (status, data) = handle(cmd)
                link.send(Apdu().setCommand(request.command).setP1(status.toByte()).setData(data))
            }
        } catch (e: Throwable) {
            // the app closed the link
        }
    }

    private fun handle(cmd: Int): Pair<Int, ByteArray> {
        val onReader = card
        return when (cmd) {
            0x90 -> if (onReader == null) Pair(0x80, ByteArray(0)) else { radioOn = true; Pair(0, onReader.first) }
            0x91 -> { radioOn = false; Pair(0, ByteArray(0)) }
            0xA4 -> if (radioOn && onReader != null) Pair(0, onReader.first) else Pair(0x31, ByteArray(0))
            0xA5 -> if (radioOn && onReader != null) Pair(0, onReader.second + ByteArray(1024)) else Pair(0x41, ByteArray(0))
            0x26 -> Pair(0, firmware.toByteArray())
            0x28 -> Pair(0, readerName.toByteArray().copyOf(10))
            0x2E -> Pair(0, readerName.toByteArray())
            else -> Pair(0x21, ByteArray(0))
        }
    }
}
