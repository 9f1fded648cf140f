package euicc.apdu

import app.codec2.HexUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ResponseApduTest {
    @Test
    fun statusWordIsTheLastTwoBytes() {
        val reply = ResponseApdu(HexUtils.hexToBytes("6F0A9000"))
        assertEquals(0x9000, reply.sw)
        assertTrue(reply.hasData())
        // Data is everything but the last two bytes.
        assertArrayEquals(HexUtils.hexToBytes("6F0A"), reply.data)

        val refused = ResponseApdu(HexUtils.hexToBytes("6982"))
        assertEquals(0x6982, refused.sw)
        assertFalse(refused.hasData())
        // A bare status word gives null data, not an empty array.
        assertNull(refused.data)
    }

    @Test(expected = ApduException::class)
    fun aReplyShorterThanAStatusWordIsRejected() {
        ResponseApdu(byteArrayOf(0x90.toByte()))
    }
}
