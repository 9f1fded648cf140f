package app.io.zip

import java.util.zip.Deflater
import okio.DeflaterSink
import okio.Sink

/**
 * Returns a sink that compresses written data with [deflater] and writes the result to this sink.
 */
fun Sink.deflate(deflater: Deflater = Deflater()): DeflaterSink = DeflaterSink(this, deflater)
