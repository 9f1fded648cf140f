package app.binder

import android.app.Application
import android.os.Parcel
import app.ipc.ClientInstance
import device.events.EventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListenerBinderTest {

    /** The service's event transaction goes to the listener of its type, with the event id set while it runs. */
    @Test
    fun eventTransactionReachesListenerOfItsType() {
        val client = ClientInstance("pkg", ListenerBinder())
        var value = 0
        var hadEventId = false
        val listener = object : EventDispatcher() {
            override fun execute() {}
            override fun getType() = 0x301
            override fun handleParcel(parcel: Parcel) {
                value = parcel.readInt()
                hadEventId = client.hasEventId()
            }
        }
        // Direct run makes value and hadEventId set by the time transact returns, which the
        // asserts below rely on.
        listener.enableDirectRun()
        client.binder.installListener(listener)
        val data = Parcel.obtain()
        data.writeInt(7)
        // No listener has type 0x302, so the binder declines it and the listener is not called.
        assertFalse(client.binder.transact(0x302, data, null, 0))
        assertTrue(client.binder.transact(0x301, data, null, 0))
        data.recycle()
        assertEquals(7, value)
        assertTrue(hadEventId)
        // The event id holds only while the listener runs and is cleared afterwards.
        assertFalse(client.hasEventId())
    }
}
