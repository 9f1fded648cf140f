package app.reader

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdCardInfoTest {
    /** A foreign permanent-resident card (layout "I"): 9-byte header, 256 bytes of UTF-16LE text. */
    private fun foreignCard(country: String): ByteArray {
        val text = "ZHANG SAN".padEnd(60) + "1" + "FRA110090101001" + country + "张三".padEnd(15) +
            "20200101" + "20300101" + "19900101" + "01" + "1500" + "I"
        return ByteArray(9 + 256).also { it[3] = 1; text.toByteArray(Charsets.UTF_16LE).copyInto(it, 9) }
    }

    @Test
    fun nationIsTheShortNameOfTheCardsCountry() {
        assertEquals("法罗群岛", IdCardInfo(foreignCard("FRO")).nation.trim())
        assertEquals("法国", IdCardInfo(foreignCard("FRA")).nation.trim())
        assertEquals("津巴布韦", IdCardInfo(foreignCard("ZWE")).nation.trim())
    }
}
