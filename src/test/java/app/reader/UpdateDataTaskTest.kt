package app.reader

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.util.ErrorMessages
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException
import java.io.UncheckedIOException

/** The reader's firmware upgrade that ReaderMessageHandler starts once the file is downloaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateDataTaskTest {
    /** A reader that enters upgrade mode, then loses its link when the first packet goes out. */
    private class DroppingReader : BaseReader() {
        override fun getDeviceName() = "KT8000"
        override fun checkConnectionState() = 0
        override fun getAddressNoColon() = "001122334455"
        override fun getSessionId() = ""
        override fun getSdkVersion() = "5.8.9"
        override fun sendBytes(data: ByteArray) {
            if (data[7] == upgradeDataCmd[0] && data[8] == upgradeDataCmd[1]) throw UncheckedIOException(IOException("Broken pipe"))
            reply(STATUS_OK.toInt() and 0xFF, null)
        }
    }

    @Test
    fun aPacketThatCannotBeSentFailsTheUpgrade() {
        val messages = mutableListOf<Message>()
        val reader = DroppingReader()
        reader.upgradeHandler = Handler(Looper.getMainLooper()) { messages.add(Message.obtain(it)); true }
        val file = File.createTempFile("firmware", ".bin").apply { writeBytes(ByteArray(2048)); deleteOnExit() }
        UpdateDataTask(reader).execute(file.path, "1024").get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4100, messages.single().what)
        assertEquals(ErrorMessages.UNKNOWN_ERROR, messages.single().arg1)
    }
}
