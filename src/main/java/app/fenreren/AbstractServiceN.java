/*
 * Empty abstract base joining ServiceN with Handler callbacks; ServiceRegistry maps ServiceN here.
 */
package app.fenreren;

import app.api.ServiceN;

public abstract class AbstractServiceN implements ServiceN,android.os.Handler.Callback{

}
