/*
 * Adapts a blocking InputStream to the Source read contract by copying bytes straight into the
 * tail segment of the destination Buffer. Each read checks the timeout first, copies at most one
 * segment's free room, and then advances the segment limit and the buffer size together. At end of
 * stream it returns -1 and gives any empty tail segment back to the pool.
 */
package app.io.zip

import java.io.IOException
import java.io.InputStream

internal class InputStreamSource(
    private val input: InputStream,
    private val timeout: Timeout
) : Source {

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0
        if (byteCount < 0) throw IllegalArgumentException("byteCount < 0: $byteCount")
        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // 8192 is the segment size
            val maxToCopy = Math.min(byteCount, (8192 - tail.limit).toLong()).toInt()
            // The copy is capped by the tail's free room, so with a tail limit of 8000 and a
            // byteCount of 1000, at most 192 bytes are read.
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // Socket-related assertion errors are rethrown as IOException, and any other assertion
            // error propagates unchanged.
            if (isSocketError(e)) throw IOException(e)
            throw e
        }
    }

    @Throws(IOException::class)
    override fun close() {
        input.close()
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString(): String {
        return "source($input)"
    }
}
