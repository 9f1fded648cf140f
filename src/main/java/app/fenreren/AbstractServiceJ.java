/*
 * Empty abstract base joining ServiceJ with Handler callbacks; ServiceRegistry maps ServiceJ here.
 */
package app.fenreren;

import app.api.ServiceJ;

public abstract class AbstractServiceJ implements ServiceJ,android.os.Handler.Callback{

}
