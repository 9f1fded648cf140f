/*
 * Empty abstract base joining ConnectRequest with Handler callbacks; ServiceRegistry maps
 * ConnectRequest here.
 */
package app.fenreren;

import app.api.ConnectRequest;

public abstract class AbstractConnectRequest implements ConnectRequest,android.os.Handler.Callback{

}
