package com.renletro.device

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import barcode.BarcodeCallback
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeResultReceiverTest {
    @Test
    fun aScanResultIsTakenAndTheReceiverLetGo() {
        val app = RuntimeEnvironment.getApplication()
        val receiver = BarcodeResultReceiver(object : BarcodeCallback {}, app)
        app.registerReceiver(receiver, IntentFilter("BarcodeResultAction"))
        receiver.onReceive(app, Intent("BarcodeResultAction").putExtra("code", "6901234567892"))
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver === receiver })
    }
}
