package app.ipc

import android.app.Application
import android.net.LocalSocket
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalSocketServerTest {
    @Test
    fun handlingEndsWhenTheClientHasClosed() {
        val served = mutableListOf<Int>()
        val server = object : LocalSocketServer("ipc-test", false) {
            override fun onRequest(input: InputStream, out: OutputStream) = served.add(input.read())
        }
        // The client sent one request, then closed: its stream ends after that byte.
        val client = object : LocalSocket() {
            override fun getInputStream(): InputStream = ByteArrayInputStream(byteArrayOf(7))
            override fun getOutputStream(): OutputStream = ByteArrayOutputStream()
        }
        val handler = thread(isDaemon = true) { server.handleSocket(client) }
        handler.join(5000)
        val stillHandling = handler.isAlive
        server.stopped = true
        assertEquals(listOf(7), served)
        assertEquals(false, stillHandling)
    }
}
