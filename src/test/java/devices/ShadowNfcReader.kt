// Stand-in for the Sunrise reader's native library libSRIdReader behind com.garsavan.NfcReader,
// which can't be had. Robolectric instruments com.garsavan (instrumentedPackages) and routes the
// native calls here. The library's own transport key for the auth server is replaced by a key made
// once per process (the auth-server stand-in reads it through the same call); the card functions,
// which need the library's radio code, answer nothing.
package devices

import com.garsavan.NfcReader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.security.SecureRandom

@Implements(NfcReader::class)
class ShadowNfcReader {
    @Implementation
    fun getAuthServerKey(): ByteArray = KEY.clone()

    @Implementation
    fun openId(port: Any?): ByteArray? = null

    @Implementation
    fun authId(port: Any?, data: ByteArray?): ByteArray? = null

    @Implementation
    fun readInfo(port: Any?, data: ByteArray?): ByteArray? = null

    companion object {
        /**
         * 24 random bytes are drawn once per process, so no fixed key appears in the tests.
         */
        private val KEY = ByteArray(24).also { SecureRandom().nextBytes(it) }
    }
}
