/*
 * A lazily created single instance that passes a chosen server address and port to the shared
 * ReaderManager, returning itself so calls can chain.
 */
package app.auth;

import com.renletro.manager.ReaderManager;

public class ServerSettings {
    public static ServerSettings instance;

    public static ServerSettings getInstance() {
        if (instance == null) {
            instance = new ServerSettings();
        }
        return instance;
    }

    public ServerSettings setServer(String address, int port) {
        ReaderManager.getInstance().selectServer(address, port);
        return this;
    }
}
