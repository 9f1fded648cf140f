/*
 * Empty abstract ServiceL base; ServiceRegistry maps ServiceL to this class.
 */
package app.fenreren;

import app.api.ServiceL;

public abstract class AbstractServiceL implements ServiceL{

}
