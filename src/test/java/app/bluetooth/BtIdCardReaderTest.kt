package app.bluetooth

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import app.util.ErrorMessages
import devices.BluetoothStandIns
import devices.ShadowStandInBluetoothDevice
import devices.WhiteCardWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.InputStream
import java.io.OutputStream
import java.util.function.BiConsumer
import kotlin.concurrent.thread

/** Jobs 30/31: the white-card writer reached over Bluetooth, as VelriDorActivity drives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowStandInBluetoothDevice::class])
class BtIdCardReaderTest {
    /**
     * Both IMSI arguments take the same 15 digits.
     */
    private val imsi = "460011234567890".toByteArray()

    /** Connects the app's reader to the writer whose device side [device] plays. */
    private fun connect(device: (InputStream, OutputStream) -> Unit): BtIdCardReader {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val dev = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(dev).setName("KT8000_0001")
        shadowOf(dev).setBondState(BluetoothDevice.BOND_BONDED)
        // The Bluetooth shadow hands the connected socket's streams for this address to the given
        // device side.
        BluetoothStandIns.devices[dev.address] = BiConsumer(device)
        // Clears the singleton so each test connects afresh instead of reusing a previous
        // connection.
        BtIdCardReader.instance = null
        val reader = BtIdCardReader.getInstance()
        assertTrue(reader.connectByMac(dev.address))
        return reader
    }

    @After
    fun disconnect() {
        BtIdCardReader.getInstance().disconnect()
    }

    @Test
    fun writesTheBlankCardAndMapsTheWritersRefusal() {
        lateinit var writer: WhiteCardWriter
        // The writer is kept so the test can read back what the reader stored on it.
        val reader = connect { i, o -> writer = WhiteCardWriter(i, o).apply { start() } }
        val written = ByteArray(1)
        // A 0 in written marks a card not yet written, which the first writeImsi below depends on.
        assertEquals(1, reader.readCardStatus(3, written, ByteArray(20), ByteArray(1), ByteArray(15), ByteArray(1)))
        assertEquals(0, written[0].toInt())
        assertEquals(writer.iccid, reader.readIccid())
        assertEquals(1, reader.writeImsi(imsi, imsi))
        // The centre number is stored on the card with a +86 prefix, as checked below.
        assertEquals(1, reader.writeSmsCenter("13800100500", 1))
        assertEquals("460011234567890", writer.imsi)
        assertEquals("+8613800100500", writer.smsCenter)
        // The card is no longer blank: the writer refuses, and the screen shows the code's message.
        val code = reader.writeImsi(imsi, imsi)
        assertEquals(ErrorMessages.WRONG_CARD, code)
        assertEquals("错误的卡", ErrorMessages.getErrorMessage(code))
    }

    @Test
    fun repliesWithABadChecksumOrLengthOrNoneAreErrors() {
        // The device answers the version query, then each request with the next scripted reply.
        val replies = ArrayDeque(listOf(frame(0x12, 0xFF, 0x90, *"KT8000 V1.49".toByteArray().map { it.toInt() }.toIntArray()),
            frame(0xA0, 0x03, 0x90).also { it[it.size - 1] = (it.last() + 1).toByte() },
            frame(0xA0, 0x03)))
        val reader = connect { i, o ->
            thread(isDaemon = true) {
                val request = ByteArray(256)
                // Each request read takes the next reply; once the queue is empty the device stays
                // silent, which gives the timeout.
                while (i.read(request) > 0) replies.removeFirstOrNull()?.let { o.write(it); o.flush() }
            }
        }
        // The three calls consume the scripted replies in sequence, so their order must match the
        // queue.
        assertEquals(ErrorMessages.CHECKSUM_ERROR, reader.writeImsi(imsi, imsi))
        assertEquals(ErrorMessages.LENGTH_ERROR, reader.writeImsi(imsi, imsi))
        val timeout = reader.writeImsi(imsi, imsi)
        assertEquals(ErrorMessages.RECEIVE_TIMEOUT, timeout)
        assertEquals("接收超时，在规定时间内未收到数据", ErrorMessages.getErrorMessage(timeout))
    }

    /** A reply frame of the writer protocol: header, length, body, XOR checksum. */
    private fun frame(vararg body: Int): ByteArray {
        // The length counts the body plus the trailing checksum byte.
        val len = body.size + 1
        val bytes = byteArrayOf(0xAA.toByte(), 0xAA.toByte(), 0xAA.toByte(), 0x96.toByte(), 0x69, (len shr 8).toByte(), len.toByte()) +
            body.map { it.toByte() }.toByteArray()
        // The checksum XORs the two length bytes and the body, skipping the five header bytes:
        // frame(0xA0, 0x03) has length 3 and checksum 0x00^0x03^0xA0^0x03 = 0xA0.
        return bytes + bytes.drop(5).fold(0) { acc, b -> acc xor b.toInt() }.toByte()
    }
}
