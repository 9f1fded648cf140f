/*
 * Callback through which a Bluetooth reader reports its status as an integer code.
 */
package sunrise.bluetooth;

public interface BluetoothReaderStatusListener {

	void readerStatusCallback(int status);
}
