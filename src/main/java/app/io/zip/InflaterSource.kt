package app.io.zip

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

internal class InflaterSource(
    private val source: BufferedSource,
    private val inflater: Inflater
) : Source {
    private var closed: Boolean = false
    /**
     * Count of source head-segment bytes handed to the inflater by the last setInput and not yet
     * skipped from the source.
     */
    private var bytesHeldByInflater: Int = 0

    constructor(source: Source, inflater: Inflater) : this(source.buffer(), inflater)

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        // readOrInflate can return 0 when the inflater used input but produced nothing. Keep
        // trying until the source runs dry, which means the stream ended early.
        do {
            val result = readOrInflate(sink, byteCount)
            if (result > 0) return result
            if (inflater.finished() || inflater.needsDictionary()) return -1
            // Nothing was inflated; try again while the source still has bytes.
        } while (!source.exhausted())
        throw EOFException("source exhausted prematurely")
    }

    /**
     * Inflates at most [byteCount] bytes into [sink] in a single step.
     * Returns the number of bytes written, which may be 0.
     */
    @Throws(IOException::class)
    fun readOrInflate(sink: Buffer, byteCount: Long): Long {
        if (byteCount < 0) throw IllegalArgumentException("byteCount < 0: $byteCount")
        if (closed) throw IllegalStateException("closed")
        if (byteCount == 0L) return 0

        try {
            val tail = sink.writableSegment(1)
            // 8192 is the segment size
            val toRead = Math.min(byteCount, (8192 - tail.limit).toLong()).toInt()
            refill()
            val bytesInflated = inflater.inflate(tail.data, tail.limit, toRead)
            // Skips consumed input now, so the next refill doesn't hand the inflater the same
            // bytes again.
            releaseInflatedBytes()

            if (bytesInflated > 0) {
                tail.limit += bytesInflated
                sink.size += bytesInflated
                return bytesInflated.toLong()
            }

            if (tail.pos == tail.limit) {
                // The tail segment was empty. Recycle it.
                sink.head = tail.pop()
                SegmentPool.recycle(tail)
            }
            return 0
        } catch (e: DataFormatException) {
            // Wrapped so callers only have to handle IOException.
            throw IOException(e)
        }
    }

    /**
     * Sets the inflater's next input bytes to be the next available in the buffer.
     * Returns true if the inflater needed input bytes but there were none available.
     */
    @Throws(IOException::class)
    internal fun refill(): Boolean {
        // Input from the previous setInput is still unread, so replacing it would lose bytes.
        if (!inflater.needsInput()) return false

        // If there are compressed bytes in the source, assign them to the inflater.
        if (source.exhausted()) return true

        // Assign buffer bytes to the inflater.
        val head = source.buffer.head!!
        // Only the head segment is given. Later segments are handed over by later refills.
        bytesHeldByInflater = head.limit - head.pos
        inflater.setInput(head.data, head.pos, bytesHeldByInflater)
        return false
    }

    /**
     * When the inflater has processed compressed data, remove it from the buffer.
     */
    @Throws(IOException::class)
    internal fun releaseInflatedBytes() {
        if (bytesHeldByInflater == 0) return
        // Example: 100 held and 30 remaining means 70 are skipped and 30 stay held.
        val toRelease = bytesHeldByInflater - inflater.remaining
        bytesHeldByInflater -= toRelease
        source.skip(toRelease.toLong())
    }

    override fun timeout(): Timeout = source.timeout()

    @Throws(IOException::class)
    override fun close() {
        // Makes close repeatable without ending the inflater twice.
        if (closed) return
        inflater.end()
        closed = true
        source.close()
    }
}
