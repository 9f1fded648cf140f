/*
 * Empty abstract ConnectionThread base; ServiceRegistry maps ConnectionThread to this class.
 */
package app.fenreren;

import app.api.ConnectionThread;

public abstract class AbstractConnectionThread implements ConnectionThread {

}
