package driver

import app.nfc.NfcReadCard
import app.readcard.ReadCardManager
import valvoza.IdCardReader2

/**
 * Makes the driver for each ReaderType.
 */
object CardReaderFactory {

    /**
     * Each call makes a new reader; nothing here keeps or reuses it.
     */
    fun createUsb(): CardReaderLifecycle = app.usb.hid.CardReader()

    fun createUsbTc(): CardReaderLifecycle = app.usb.hid.CardReader2()

    fun createSamUsb(): CardReaderLifecycle = IdCardReader2()

    fun createNfc(): CardReaderLifecycle = NfcReadCard()

    fun createSerialPort(): CardReaderLifecycle = ReadCardManager()

    fun createSamSerialPort(): CardReaderLifecycle = app.card.CardReader()
}
