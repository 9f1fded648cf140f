/*
 * Empty abstract base joining AgentApi with Handler callbacks; ServiceRegistry maps AgentApi here.
 */
package app.fenreren;

import app.api.AgentApi;

public abstract class AbstractAgentApi implements AgentApi,android.os.Handler.Callback{

}
