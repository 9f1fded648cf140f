package com.lanrivik.channel

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import com.lanrivik.channel.Channel.open
import com.lanrivik.channel.Channel.rows
import com.lanrivik.channel.Channel.toast
import testing.Session.waitFor
import com.lanrivik.channel.ui.Identifycard.BluetoothDialog
import com.lanrivik.channel.ui.Identifycard.IdentifyCardActivity
import devices.BluetoothStandIns
import devices.ReaderAuthServer
import devices.ShadowNfcReader
import devices.ShadowStandInBluetoothDevice
import devices.SrIdReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.function.BiConsumer
import javax.net.ssl.HttpsURLConnection

/** Job 43: opening a card. The Bluetooth ID reader is refused by its licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.garsavan"], shadows = [ShadowNfcReader::class, ShadowStandInBluetoothDevice::class])
class OpenCardTest {
    private val defaultSsl = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun restore() { HttpsURLConnection.setDefaultSSLSocketFactory(defaultSsl); org.koin.core.context.stopKoin() }

    /** A paired Sunrise reader with an ID card on it. */
    private fun pairedReader(): BluetoothDevice {
        ReaderAuthServer.start()
        // HTTPS calls made through HttpsURLConnection now use ReaderAuthServer's client context,
        // which is how the reader's licence request reaches it.
        HttpsURLConnection.setDefaultSSLSocketFactory(ReaderAuthServer.clientContext().socketFactory)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        // A connection to this address runs SrIdReader on the socket's streams, with a card placed
        // on it.
        BluetoothStandIns.devices["00:11:22:33:44:77"] = BiConsumer { i, o -> SrIdReader(i, o, card = Pair(ByteArray(8) { 1 }, ByteArray(256))).start() }
        return adapter.getRemoteDevice("00:11:22:33:44:77").also {
            shadowOf(it).setName("SR-BT-0002")
            shadowOf(it).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
            // Registered as bonded, so it is among the adapter's paired devices.
            shadowOf(adapter).setBondedDevices(setOf(it))
        }
    }

    @Test
    fun theIdReaderIsRefusedByItsLicenceCheck() {
        Channel.signIn()
        pairedReader()
        val identify = open(IdentifyCardActivity::class.java)
        identify.binding.readCardButton.performClick()
        // Reading before a device is picked is refused on the screen.
        assertEquals("请先选择蓝牙", toast())

        // Pick the paired reader in the Bluetooth list; its address comes back to the screen.
        identify.binding.bluetoothPairingButton.performClick()
        val pick = shadowOf(identify).nextStartedActivityForResult
        val dialog = open(BluetoothDialog::class.java, pick.intent)
        rows(dialog.binding.blueRecycler)[0].performClick()
        // The picker's result intent is handed back by hand, because the two activities are built
        // separately.
        shadowOf(identify).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(dialog).resultIntent)

        // The request count is taken before the read, so the check below proves the read itself
        // reached the licence server.
        val requests = ReaderAuthServer.requests.size
        identify.binding.readCardButton.performClick()
        waitFor("refusal") { toast()?.startsWith("认证失败") == true }
        assertEquals("认证失败(2),请检查传入的接入信息", toast())
        assertTrue(ReaderAuthServer.requests.size > requests)
        // A refused read fills no ID fields, so commit still asks for the card to be read.
        assertEquals("", identify.binding.nameView.text.toString())
        identify.binding.commitButton.performClick()
        assertEquals("请先读取身份证信息", toast())
    }
}
