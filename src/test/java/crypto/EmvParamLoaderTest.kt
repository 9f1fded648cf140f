package crypto

import android.app.Application
import app.codec2.HexUtils
import com.pos.sdk.emvcore.PosEmvCoreManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmvParamLoaderTest {
    private val loader = EmvParamLoader.getInstance()
    private val kernel = PosEmvCoreManager.getDefault()

    @Test
    fun defaultAidsAreParsedFromTheirTlvIntoTheKernel() {
        kernel.EmvEnvInit()
        loader.writeAid()

        assertEquals(4, kernel.supportedApps.size)
        val debit = kernel.supportedApps[0]
        assertEquals("A000000333010101", HexUtils.toHex(debit.AID.copyOf(debit.AidLen.toInt())))
        assertArrayEquals(HexUtils.hexToBytes("D84000A800"), debit.TACDefault)
        // BCD amounts: 00 00 00 10 00 00 is 100000 fen; DF17 99 is a decimal 99
        assertEquals(100000, debit.ulECTTLVal)
        assertEquals(99, debit.TargetPer.toInt())
        assertEquals(10000, debit.TermLeastTransLimit)
        assertTrue(TerminalConfig.getInstance().isAidInit)
    }

    @Test
    fun cvmLimitKeepsAllItsDigits() {
        kernel.EmvEnvInit()
        loader.writeAid()

        // DF21 00 00 00 10 00 00 is 100000 fen, as DF19 and DF20 are
        assertEquals(100000, kernel.supportedApps[0].TermDoCvmMoneyLimit)
    }

    @Test
    fun capkIsParsedAndBadTlvIsRefused() {
        kernel.EmvEnvInit()
        // RID, index 08, modulus, exponent 03, expiry "20301231" in ASCII
        val capk = HexUtils.hexToBytes("9F0605A0000003339F220108DF020411223344DF040103DF05083230333031323331")
        assertEquals(0, loader.addCapkParams(capk, capk.size))

        val key = kernel.capks.single()
        assertEquals(8, key.KeyID.toInt())
        assertEquals(4, key.ModulLen)
        assertArrayEquals(HexUtils.hexToBytes("11223344"), key.Modul.copyOf(4))
        assertArrayEquals(HexUtils.hexToBytes("301231"), key.ExpDate)

        val longModulus = HexUtils.hexToBytes("DF0281F9" + "00".repeat(0xF9))
        assertEquals(-1, loader.addCapkParams(longModulus, longModulus.size))
        val cutShort = HexUtils.hexToBytes("9F0605A000")
        assertEquals(-1, loader.addCapkParams(cutShort, cutShort.size))
        assertEquals(1, kernel.capks.size)
    }
}
