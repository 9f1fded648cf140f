package sign

import java.security.MessageDigest

/**
 * Request signature: the MD5 of the sign source, and the query string it is built from.
 */
object SignUtils {

    /** Lower-case hex MD5 of the UTF-8 bytes of source. */
    fun sign(source: String): String =
        MessageDigest.getInstance("MD5").digest(source.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }

    /** key=value pairs sorted by key and joined with '&'; null gives "". */
    fun toQueryString(params: Map<String, String>?): String =
        params.orEmpty().toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
}
