/*
 * Empty abstract NetConfig base taking Handler callbacks through AbstractHandlerCallback;
 * registered for NetConfig.
 */
package app.fenreren;

import app.api.NetConfig;

public abstract class AbstractNetConfig extends AbstractHandlerCallback implements NetConfig {

}
