package app.auth

import android.app.Application
import apdu.Apdu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The serial-port ID reader's driver (SRSerialPortCardReader) against a reader that answers as told. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadIDCardDriverTest {
    /** A connected reader whose every command gets answer(command). */
    private fun driver(answer: (Apdu) -> Apdu?) = ReadIDCardDriver(
        RuntimeEnvironment.getApplication(), null, StateListener { }, null, ReaderRequest(),
        object : CardReader {
            override fun open(device: String?, flags: Int) = 0
            override fun state() = 3
            override fun cardPowerOn(): Apdu? = null
            override fun transCmd(command: Apdu) = answer(command)
            override fun transmitAPDU(apdu: Apdu): Apdu? = null
            override fun close() = 0
            override fun closeId() = 0
            override fun setStateAdapter(listener: StateListener?) {}
        })

    @Test
    fun aShortChipIdReplyFailsAsAnIoError() {
        val driver = driver { Apdu().setData(byteArrayOf(1, 2, 3, 4)) }
        assertThrows(IOException::class.java) { driver.readChipId() }
    }

    @Test
    fun aReadRetriedAfterATimeoutDoesNotOpenTheCardBesideTheFirst() {
        val answer = CountDownLatch(1)
        val opens = CountDownLatch(2)
        val driver = driver { opens.countDown(); answer.await(); null }
        try {
            assertEquals(-10007, driver.readWithTimeout(100))
            assertEquals(-10007, driver.readWithTimeout(100))
            assertFalse(opens.await(1, TimeUnit.SECONDS))
        } finally {
            answer.countDown()
        }
    }
}
