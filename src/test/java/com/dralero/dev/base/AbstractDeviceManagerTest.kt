package com.dralero.dev.base

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import com.dralero.dev.printer.PrinterManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** How a Dralero device manager (here PrinterManager) starts its device service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbstractDeviceManagerTest {
    @Test
    fun aServiceThatNeverRegistersGivesNoManager() {
        val app = RuntimeEnvironment.getApplication()
        val service = ComponentName(app, "DevicePrinterService")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter("DevicePrinterService"))
        var manager: PrinterManager? = null
        val caller = thread { manager = PrinterManager.getManager(app) }
        caller.join(60_000)
        val stillWaiting = caller.isAlive
        caller.interrupt()
        assertFalse(stillWaiting)
        assertNull(manager)
    }
}
