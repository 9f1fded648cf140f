package logger

import org.junit.Assert.assertEquals
import org.junit.Test

class FileLoggerTest {
    @Test
    fun logsFromTwoThreadsAreAllQueued() {
        FileLogger.queue.clear()
        val threads = List(2) { Thread { repeat(20000) { FileLogger.log("reader", "line $it") } } }
        threads.forEach { it.start() }
        threads.forEach { it.join() }
        assertEquals(40000, FileLogger.queue.size)
    }
}
