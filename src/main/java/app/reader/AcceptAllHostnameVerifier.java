/*
 * Logs each hostname checked during a TLS handshake and then returns the verdict of the platform
 * default HostnameVerifier, so acceptance follows the system's standard hostname rules.
 */
package app.reader;

import app.util.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    /**
     * Read once when the class loads, so a default set later on HttpsURLConnection does not change
     * this verifier.
     */
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostName, SSLSession session) {
        Logger.info("verify hostname " + hostName);
        return DEFAULT_VERIFIER.verify(hostName, session);
    }
}
