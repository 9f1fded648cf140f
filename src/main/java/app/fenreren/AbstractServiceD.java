/*
 * Empty abstract ServiceD base; ServiceRegistry maps ServiceD to this class.
 */
package app.fenreren;

import app.api.ServiceD;

public abstract class AbstractServiceD implements ServiceD{

}
