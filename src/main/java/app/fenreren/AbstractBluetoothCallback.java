/*
 * Empty abstract BluetoothCallback base; ServiceRegistry maps BluetoothCallback to this class.
 */
package app.fenreren;

import app.api.BluetoothCallback;

public abstract class AbstractBluetoothCallback implements BluetoothCallback {

}
