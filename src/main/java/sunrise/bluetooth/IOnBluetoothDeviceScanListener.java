/*
 * Receives Bluetooth scan results: newly found devices as a set, already paired devices, and a
 * signal when the scan finishes.
 */
package sunrise.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.HashSet;
import java.util.Set;

/**
 * scan bluetooth result callback interface
 *
 */
public interface IOnBluetoothDeviceScanListener {

	public void finish();

	public void onFoundDevices(HashSet<BluetoothDevice> bluetoothDevices);

	public void getPairedDevices(Set<BluetoothDevice> pairedDevices);


}
