/*
 * Callback receiving each integer state that ServerConnector.setState publishes.
 */
package app.auth;

public interface StateListener {
    void stateChanged(int state);
}
