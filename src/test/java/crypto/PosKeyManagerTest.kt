package crypto

import android.app.Application
import app.codec2.HexUtils
import com.pos.sdk.security.PedKcvInfo
import com.pos.sdk.security.PedKeyInfo
import com.pos.sdk.security.PosSecurityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PosKeyManagerTest {
    @Test
    fun aGivenCheckValueIsHandedOnToBeChecked() {
        var kcv: PedKcvInfo? = null
        val keys = PosKeyManager()
        // the PIN pad checks the written key against the check value only in mode 1
        keys.securityManager = object : PosSecurityManager() {
            override fun PedWriteKey(keyInfo: PedKeyInfo, kcvInfo: PedKcvInfo): Int {
                kcv = kcvInfo
                return 0
            }
        }
        assertEquals(0, keys.writeTdkWithCheck(ByteArray(16), 1, 16, HexUtils.hexToBytes("0411223344")))
        assertEquals(1, kcv!!.mode)
    }
}
