package reader.protocol

import org.junit.Assert.assertNull
import org.junit.Test
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.SocketTimeoutException

class ReaderSessionTest {
    @Test
    fun aReaderThatSendsNothingBeforeTheTimeoutGivesNoPacket() {
        val silent = object : InputStream() {
            override fun read(): Int = throw SocketTimeoutException("Read timed out")
        }
        val session = ReaderSession.open(DataInputStream(silent), DataOutputStream(OutputStream.nullOutputStream()))
        assertNull(session.readInto(null))
    }
}
