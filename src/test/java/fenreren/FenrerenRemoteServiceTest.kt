package fenreren

import android.app.Application
import android.os.Binder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FenrerenRemoteServiceTest {

    /** The device service side: answers the proxy's calls by their codes and interface token. */
    private val service = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // This throws if the proxy writes a different interface token, so each call also
            // checks the descriptor.
            data.enforceInterface("cn.weipass.service.IFenrerenService")
            when (code) {
                // Code 1 is FIRST_CALL_TRANSACTION, the proxy's getService; 2, the next one, is
                // version.
                1 -> {
                    val key = data.readString()
                    if (key == "locked") {
                        // The proxy's readException rethrows this in the caller, message included.
                        reply!!.writeException(SecurityException("no permission"))
                        return true
                    }
                    reply!!.writeNoException()
                    reply.writeStrongBinder(if (key == "service_biz") this else null)
                }
                2 -> {
                    reply!!.writeNoException()
                    reply.writeString("2.1.0")
                }
                else -> return false
            }
            return true
        }
    }

    @Test
    fun proxyEncodesCallsAndDecodesReplies() {
        // The Binder has no attached interface, so asInterface returns a proxy and each call goes
        // through onTransact as parcels.
        val remote = FenrerenRemoteService.FenrerenServiceStub.asInterface(service)

        assertEquals("2.1.0", remote.version)
        assertSame(service, remote.getService("service_biz"))
        assertNull(remote.getService("service_print"))
        val error = runCatching { remote.getService("locked") }.exceptionOrNull()
        assertEquals("no permission", (error as SecurityException).message)
    }
}
