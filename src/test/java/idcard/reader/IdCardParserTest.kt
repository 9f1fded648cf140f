package idcard.reader

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 43: the ID data in a reader's reply, as IdentifyCardActivity receives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdCardParserTest {
    /** One text field: UCS-2 little-endian, padded with spaces to chars characters. */
    private fun field(text: String, chars: Int) = text.padEnd(chars).toByteArray(Charsets.UTF_16LE)

    @Test
    fun residentCardTextIsDecodedIntoTheJsonTheScreenReads() {
        // 15+1+2+8+35+18+15+8+8 = 110 characters, which is 220 bytes; with 36 zero bytes added,
        // this makes the 256 bytes of text.
        val text = field("张三", 15) + field("1", 1) + field("01", 2) + field("19900307", 8) +
            field("北京市东城区东长安街1号", 35) + field("11010119900307001X", 18) + field("北京市公安局东城分局", 15) +
            field("20200101", 8) + field("20400101", 8) + ByteArray(36)
        // The integrated reader's reply: 14 bytes of header, then the 256 bytes of text.
        val card = IdCardParser.parseIdCard(ByteArray(14) + text)

        // The codes 1 and 01 come back as their text.
        assertEquals("男", card.gender)
        assertEquals("汉", card.ethnicity)
        assertEquals("1990年03月07日", card.birthPrim)
        assertEquals("2020.01.01-2040.01.01", card.periodPrim)
        assertEquals("北京市公安局东城分局", card.authority)
        val json = JSONObject(CardInfoCodec.format(card))
        // The name's field was padded to 15 characters, and the padding is gone.
        assertEquals("张三", json.getString("name"))
        assertEquals("北京市东城区东长安街1号", json.getString("address"))
        assertEquals("11010119900307001X", json.getString("idNum"))
        assertEquals("", json.getString("idType"))
    }
}
