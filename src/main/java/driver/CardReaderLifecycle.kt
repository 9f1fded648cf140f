package driver

import android.content.Context
import android.content.Intent
import app.list.callback.ConnectListener
import app.list.callback.ReadCardListener
import java.io.File

/**
 * One reader driver as CardReaderManager drives it. A driver takes only the calls its link has
 * (USB, serial port or NFC); the others do nothing.
 */
interface CardReaderLifecycle {

    /** Opens a USB or NFC reader; the result arrives through the listener. */
    fun initUsb(context: Context, appId: String, ip: String, port: Int, listener: ConnectListener?) {}

    /** Opens a serial-port reader on the given device file. */
    fun initDevice(
        context: Context,
        appId: String,
        device: File,
        baudrate: Int,
        ip: String,
        port: Int,
        listener: ConnectListener?
    ) {}

    /** Called once the link is up and the reader has answered. */
    fun onConnected() {}

    /** Called when the link fails while reading. */
    fun disconnect() {}

    /**
     * Reads cards one after another and reports each to the listener. heartbeat and
     * continueReadCard apply to this mode.
     */
    fun startLoopRead(context: Context, listener: ReadCardListener) {}

    /**
     * A single read whose result or failure reaches the listener.
     */
    fun readCardOnce(context: Context, listener: ReadCardListener) {}

    /**
     * Reads the card carried by an intent the app received, rather than polling the reader.
     */
    fun readCardByIntent(context: Context, intent: Intent, listener: ReadCardListener) {}

    /** Restarts the card search of a running read. */
    fun continueReadCard() {}

    fun stopRead() {}

    /** Keeps the reader board awake during long loop reads. */
    fun heartbeat() {}

    /**
     * Frees the link. The empty default lets a driver with nothing to free skip it.
     */
    fun release() {}
}
