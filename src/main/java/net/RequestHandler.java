/*
 * Callback that dispatch forwards each request to, returning an int result.
 */
package net;

import packet.AuthArgs;

public interface RequestHandler {
    int handle(SocketConnection connection, AuthArgs authArgs);
}
