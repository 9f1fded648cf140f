/*
 * Callback that the SocketConnection constructor runs once the connection's fields are set.
 */
package net;

public interface ConnectionInitializer {
    void initialize(SocketConnection connection);
}
