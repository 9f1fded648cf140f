package com.dralero.dev.printer

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections

/** The print data that PrinterManager.print sends, as PrinterDataBuilder writes it. */
class PrinterDataBuilderTest {
    /** Whether the built data holds the printer's normal-size command. */
    private fun PrinterDataBuilder.setsNormalSize() =
        Collections.indexOfSubList(build().toList(), listOf<Byte>(0x1B, 0x4D, 0x00)) >= 0

    @Test
    fun theSmallSizeFlagPrintsSmall() {
        assertTrue(PrinterDataBuilder().apply { add("x", false) }.setsNormalSize())
        assertFalse(PrinterDataBuilder().apply { add("x", true) }.setsNormalSize())
        assertFalse(PrinterDataBuilder().apply { addLn("x", true) }.setsNormalSize())
    }
}
