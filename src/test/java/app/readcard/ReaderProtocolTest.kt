package app.readcard

import android.app.Application
import apdu.AppConfig
import app.card3.CardSocket
import app.core.ReadCardProtocol
import app.reader3.CodeType
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.GZIPOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import valvoza.IdCardReader2
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderProtocolTest {

    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun readerRepliesAreCheckedPerStage() {
        // Stages 0 to 2 must echo their command (06/07/08 then 00); stage 3 must not be an "ER" reply.
        assertTrue(ReadCardProtocol.checkResponse(0, bytes(0x06, 0x00, 0x11)))
        assertFalse(ReadCardProtocol.checkResponse(0, bytes(0x07, 0x00, 0x11)))
        assertTrue(ReadCardProtocol.checkResponse(2, bytes(0x08, 0x00)))
        // 0x45 0x52 is ER, so stage 3 rejects this reply.
        assertFalse(ReadCardProtocol.checkResponse(3, bytes(0x45, 0x52, 0x01)))
        assertTrue(ReadCardProtocol.checkResponse(3, bytes(0x45, 0x00)))
        // A one-byte reply is rejected at stage 1.
        assertFalse(ReadCardProtocol.checkResponse(1, bytes(0x07)))
        // Stages after 3 accept any reply, even an empty one.
        assertTrue(ReadCardProtocol.checkResponse(5, ByteArray(0)))
    }

    private fun cached(json: String): String {
        val out = ByteArrayOutputStream()
        // use closes the GZIP stream, so the trailer is written before the bytes are read out.
        GZIPOutputStream(out).use { it.write(json.toByteArray()) }
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    @Test
    fun cachedCardFromTheServerIsDecoded() {
        val card = """{"id":"110101199001011234","startDate":"20200101","birthday":"19900101","sex":"男",
            "address":"北京市东城区","name":"张三","issue":"北京市公安局","image":[1,2,255],"endDate":"20300101","nation":"汉"}"""
        // decodeMode is global, so every change here is put back at the end.
        AppConfig.decodeMode = CodeType.LOCAL_DECODE
        val info = CardSocket.parseCachedCard(cached("""{"code":"00","msg":"成功","idCard":$card}"""))!!
        assertEquals("张三", info.name)
        assertEquals("110101199001011234", info.id)
        assertEquals("北京市公安局", info.issue)
        assertArrayEquals(bytes(1, 2, 255), info.image)

        AppConfig.decodeMode = CodeType.NO_IMAGE
        // NO_IMAGE leaves the photo as an empty array.
        assertEquals(0, CardSocket.parseCachedCard(cached("""{"code":"00","msg":"成功","idCard":$card}"""))!!.image.size)
        // Code 05 gives null, even with a card present.
        assertNull(CardSocket.parseCachedCard(cached("""{"code":"05","msg":"解码失败","idCard":$card}""")))
        AppConfig.decodeMode = CodeType.LOCAL_DECODE
    }

    /** Builds the 1305-byte reply of the SAM USB reader: a 14-byte header, 256 bytes of UTF-16LE text, 1024 of photo. */
    private fun samReply(type: String): ByteArray {
        // Field widths 15+1+2+8+35+18+15+8+8+9+2+3+1+3 make 128 characters, which is 256 bytes in
        // UTF-16LE.
        val text = "张三".padEnd(15) + "1" + "01" + "19900101" + "北京市东城区".padEnd(35) + "110101199001011234" +
            "北京市公安局".padEnd(15) + "20200101" + "20300101" + "".padEnd(9) + "  " + "CHN" + type + "   "
        // The text starts right after the 14-byte header; the remaining bytes stay zero.
        return ByteArray(1305).also { text.toByteArray(Charsets.UTF_16LE).copyInto(it, 14) }
    }

    @Test
    fun samReaderIdTextIsDecoded() {
        val reader = IdCardReader2()
        // Sex code 1 and nation code 01 come back as the names asserted below.
        val info = reader.parseCardInfo(samReply(" "))!!
        assertEquals("张三", info.name)
        assertEquals("男", info.sex)
        assertEquals("汉", info.nation)
        assertEquals("北京市东城区", info.address)
        assertEquals("110101199001011234", info.id)
        assertEquals("20300101", info.endDate)
        assertEquals(1024, info.image.size)
        assertNull(reader.parseCardInfo(samReply("I")))
    }
}
