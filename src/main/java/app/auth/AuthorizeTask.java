/*
 * Passes the connection and the stored ReaderRequest to the shared AuthServerClient. The client's
 * skip-auth flag chooses between its plain and JSON authenticate calls, and any exception is
 * logged and becomes the code -10009.
 */
package app.auth;

import net.RequestHandler;
import net.SocketConnection;
import packet.AuthArgs;

public class AuthorizeTask implements RequestHandler {

    public ReaderRequest manager;
    public ServerInfo server;

    public AuthorizeTask(ReaderRequest authHeader, ServerInfo server) {
        this.manager = authHeader;
        this.server = server;
    }

    @Override
    public int handle(SocketConnection connection, AuthArgs authArgs) {
        // The result comes only from the request given to the constructor.
        return doAuthenticate(connection);
    }

    public int doAuthenticate(SocketConnection connection) {

        try {
            AuthServerClient client = AuthServerClient.INSTANCE;
            if (client.isSkipAuth()) {
                return client.authenticate(connection, this.manager);
            } else {
                return client.authenticateJson(connection, this.manager);
            }
        } catch (Exception e) {
            SrLogger.errorLocated("authorize", e.getMessage());
            return -10009;
        }

    }
}
