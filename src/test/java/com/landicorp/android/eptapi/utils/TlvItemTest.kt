package com.landicorp.android.eptapi.utils

import app.codec2.HexUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class TlvItemTest {
    @Test
    fun tlvIsBuiltAndParsedBack() {
        val amount = TlvItem.create("9F02", HexUtils.hexToBytes("000000001000"))
        // Tag 9F02, length 06, then the six value bytes.
        assertEquals("9F0206000000001000", HexUtils.toHex(amount.encoded))

        val long = TlvItem.create("DF02", ByteArray(300))
        // 300 bytes need the long length form: 0x82 then two bytes 0x012C, which is 300.
        assertArrayEquals(HexUtils.hexToBytes("DF0282012C"), long.encoded.copyOf(5))
        assertEquals(300, TlvItem.parse(long.encoded, 0).valueLength)

        val list = TlvContainer.fromString("5A0862220212345678909F0206000000001000")
        assertEquals("6222021234567890", HexUtils.toHex(list.find("5A").value))
        assertEquals("000000001000", HexUtils.toHex(list.find("9F02").value))
    }
}
