/*
 * Defines the card-reader contract: connect with initReader, or initWithDevice for a device file
 * and baud rate, each reporting a code to a ConnectListener; read once, in a loop or from an
 * Intent through a ReadCardListener; stop ends the session.
 */
package app.readcard2

import android.content.Intent
import app.list.callback.ApiService
import app.list.callback.ConnectListener
import app.list.callback.ReadCardListener
import app.reader3.ReaderType
import java.io.File
import driver.CardReaderLifecycle

interface CardReader {

    fun initReader(listener: ConnectListener?)
    fun initWithDevice(  device: File, baudrate: Int, listener: ConnectListener?)
    fun stop()
    fun readCardByIntent(intent: Intent,readCardListener: ReadCardListener)
    fun readCardOnce(readCardListener: ReadCardListener)
    fun startLoopRead(readCardListener: ReadCardListener)

    fun getLibVersion(): String // 版本号
    fun getSdkVersion(): String
    fun setUpgraderListener(upgraderListener: ApiService)

    fun readCardType(): ReaderType

    fun getDriver(): CardReaderLifecycle?
}
