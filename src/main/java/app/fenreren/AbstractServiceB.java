/*
 * Empty abstract ServiceB base; ServiceRegistry maps ServiceB to this class.
 */
package app.fenreren;

import app.api.ServiceB;

public abstract class AbstractServiceB implements ServiceB{

}
