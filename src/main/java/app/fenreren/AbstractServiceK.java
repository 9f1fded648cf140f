/*
 * Empty abstract ServiceK base taking Handler callbacks through AbstractHandlerCallback;
 * registered for ServiceK.
 */
package app.fenreren;

import app.api.ServiceK;

public abstract class AbstractServiceK extends AbstractHandlerCallback implements ServiceK{

}
