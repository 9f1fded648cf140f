package sunrise.bluetooth

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import android.os.Message
import apdu.Apdu
import app.auth.BtReaderDriver
import app.auth.StateListener
import card.reader.CardCommandSender
import app.auth.ReaderRequest
import card.reader.CardReaderController
import com.renletro.icardreader.model.IdentityCardZ
import devices.BluetoothStandIns
import devices.MposReader
import devices.SrIdReader
import devices.ReaderAuthServer
import devices.ShadowNfcReader
import devices.ShadowStandInBluetoothDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import net.SocketConnection
import qrcode.QrScanListener
import reader.bluetooth.ReaderService
import reader.protocol.Packet
import sunrise.api.CommonUtil
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.function.BiConsumer
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import kotlin.concurrent.thread

/** Job 43: the Bluetooth ID-card reader of IdentifyCardActivity, its frames and its licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.garsavan"], shadows = [ShadowNfcReader::class, ShadowStandInBluetoothDevice::class])
class SRBluetoothCardReaderTest {
    private val messages = mutableListOf<Message>()
    private val handler = Handler(Looper.getMainLooper()) { messages.add(Message.obtain(it)); true }
    private val defaultSsl: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    @Before
    fun licenceServer() {
        ReaderAuthServer.start()
        HttpsURLConnection.setDefaultSSLSocketFactory(ReaderAuthServer.clientContext().socketFactory)
        // What IdentifyCardActivity sets before it reads.
        CommonUtil.getInstance().setAppKey("YOUR_APP_KEY")
        CommonUtil.getInstance().setAppSecret("YOUR_APP_SECRET")
        CommonUtil.getInstance().setPassword("YOUR_PASSWORD")
    }

    @After
    fun restore() = HttpsURLConnection.setDefaultSSLSocketFactory(defaultSsl)

    /** The reader named name, whose device side standIn plays. */
    private fun device(name: String, standIn: (InputStream, OutputStream) -> Unit): BluetoothDevice {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        BluetoothStandIns.devices["00:11:22:33:44:66"] = BiConsumer(standIn)
        return adapter.getRemoteDevice("00:11:22:33:44:66").also {
            shadowOf(it).setName(name)
            shadowOf(it).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
        }
    }

    @Test
    fun readingTheIdCardIsRefusedByTheLicenceCheck() {
        lateinit var sr: SrIdReader
        val reader = SRBluetoothCardReader(handler, RuntimeEnvironment.getApplication())
        // As IdentifyCardActivity: register the chosen reader, then read off the UI thread.
        assertTrue(reader.registerBlueCard(device("SR-BT-0001") { i, o ->
            sr = SrIdReader(i, o, card = Pair(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8), ByteArray(256))).apply { start() }
        }.address))
        val requestsBefore = ReaderAuthServer.requests.size
        thread { reader.readIDCardByJson() }.join()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(0x90, 0x91), sr.commands.toList())
        assertEquals("SR-BT-0001", ReaderAuthServer.requests.drop(requestsBefore).single()!!.getString("reader_serial"))
        val refusal = messages.single()
        assertEquals(ReaderAuthServer.NOT_LICENSED, refusal.what)
        assertEquals("认证失败(2)", refusal.obj)
        reader.unRegisterBlueCard()
    }

    @Test
    fun aBatteryReplyWithoutTheVoltageReadsAsFailed() {
        val reader = SRBluetoothCardReader(handler, RuntimeEnvironment.getApplication())
        // A reader that takes every command and answers it with no data.
        assertTrue(reader.registerBlueCard(device("SR-BT-0002") { i, o ->
            val link = SocketConnection.fromStreams(DataInputStream(i), DataOutputStream(o))
            thread(isDaemon = true) { runCatching { while (true) link.send(Apdu().setCommand(link.receiveInto(Apdu()).command)) } }
        }.address))
        assertEquals(-1.0, reader.getPowerValue(), 0.0)
        reader.unRegisterBlueCard()
    }

    @Test
    fun aReadRetriedAfterATimeoutDoesNotOpenTheCardBesideTheFirst() {
        val answer = CountDownLatch(1)
        val opens = CountDownLatch(2)
        val driver = BtReaderDriver(RuntimeEnvironment.getApplication(), null, StateListener { }, null, ReaderRequest())
        driver.cardReader = object : ReaderService {
            override fun connect(address: String?) = 0
            override fun close() {}
            override fun getState() = ReaderService.STATE_CONNECTED
            override fun transCmd(command: Apdu): Apdu? {
                if (command.command == 0x90.toByte()) { opens.countDown(); answer.await() }
                return null
            }
            override fun handleCommand(command: Apdu?) {}
            override fun setEventHandler(listener: QrScanListener?) {}
        }
        try {
            assertEquals(-99, driver.readIdCard(100))
            assertEquals(-99, driver.readIdCard(100))
            assertFalse(opens.await(1, TimeUnit.SECONDS))
        } finally {
            answer.countDown()
        }
    }

    @Test
    fun mposFunctionsAreRefusedByTheLicenceCheck() {
        lateinit var mpos: MposReader
        val reader = SRBluetoothCardReader(handler, RuntimeEnvironment.getApplication())
        assertTrue(reader.registerBlueCard(device("XGD-M2-0001") { i, o -> mpos = MposReader(i, o).apply { start() } }.address))
        val requestsBefore = ReaderAuthServer.requests.size

        assertEquals(-31, reader.readSimICCID(ByteArray(20)))
        val request = ReaderAuthServer.requests.drop(requestsBefore).single()!!
        assertEquals("YOUR_APP_KEY", request.getString("app_key"))
        assertEquals(mpos.model, request.getString("reader_code"))
        reader.unRegisterBlueCard()
    }

    @Test
    fun aFailedIdReadDoesNotReturnTheCardOfTheReadBefore() {
        val controller = CardReaderController(handler, RuntimeEnvironment.getApplication(), ReaderRequest())
        // The read before was a success; then the reader's link dropped.
        controller.readIDSuccess(IdentityCardZ().apply { name = "张三" })
        val card = controller.readIdentityCard()
        assertEquals(null, card.name)
        assertEquals(-10130, card.resCode)
    }

    @Test
    fun mposRepliesAreFramedAndChecked() {
        val info = ByteArray(184).also { "XGD-M2".toByteArray().copyInto(it, 2) }
        fun reply(body: ByteArray, corrupt: (ByteArray) -> ByteArray = { it }) = Packet().setPayload(0xF1.toByte(), 0xD1.toByte()).setBody(*body)
            .let { it.setExtra(*it.computeCrc()); corrupt(it.buildFrame()) }
        // Each request is answered by the next reply: good, wrong CRC, a length too short for its mode, none.
        val replies = ArrayDeque(listOf(reply(info), reply(info) { it.also { f -> f[f.size - 1] = (f.last() + 1).toByte() } },
            reply(info) { it.copyOf(12).also { f -> f[6] = 0; f[7] = 1 } }))
        val controller = CardReaderController(handler, RuntimeEnvironment.getApplication(), ReaderRequest())
        assertEquals(0, controller.queryByString(device("XGD-M2-0002") { i, o ->
            thread(isDaemon = true) {
                val request = ByteArray(512)
                // The app drops the link after the unanswered request, so that last write may fail.
                runCatching { while (i.read(request) > 0) replies.removeFirstOrNull()?.let { o.write(it) } }
            }
        }.address))
        CardCommandSender.replyTimeout = 3000
        val rows = Array(14) { ByteArray(64) }
        assertEquals(0, controller.readDeviceInfo(rows))
        assertEquals("XGD-M2", String(rows[2]).trim { it <= ' ' })
        assertEquals(-1, controller.readDeviceInfo(rows))
        assertEquals(-1, controller.readDeviceInfo(rows))
        assertEquals(-1, controller.readDeviceInfo(rows))
    }
}
