/*
 * Empty abstract base joining ServiceC with Handler callbacks; ServiceRegistry maps ServiceC here.
 */
package app.fenreren;

import app.api.ServiceC;

public abstract class AbstractServiceC implements ServiceC,android.os.Handler.Callback{

}
