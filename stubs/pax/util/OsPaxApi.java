// Stand-in for pax.util.OsPaxApi (PAX native library, not served): the RPC channel to the PAX
// device service. This build runs on no PAX terminal, so opening answers ERROR_DATA_CONNECT.
package pax.util;

public class OsPaxApi {
    public static final int ERROR_DATA_CONNECT = -2147418112;

    public static int open_rpc() {
        return ERROR_DATA_CONNECT;
    }

    public static void close_rpc() {
    }
}
