package app.core

import java.io.ByteArrayInputStream
import java.util.Base64
import java.util.zip.GZIPInputStream

/**
 * The reader server sends cached card data gzipped and Base64-encoded (text starting "H4sI").
 */
object GzipUtils {

    fun gzipDecompress(base64: String): String {
        val zipped = Base64.getMimeDecoder().decode(base64.trim())
        GZIPInputStream(ByteArrayInputStream(zipped)).use {
            return String(it.readBytes(), Charsets.UTF_8)
        }
    }
}
