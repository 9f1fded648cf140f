package app.auth;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP(S) POST for the reader's auth server. The timeouts are milliseconds: the auth ones apply to
 * these posts, the decode ones to the decode-server sockets.
 */
public class HttpClient {
    /**
     * Static and shared: a change applies to every later request in the process.
     */
    public static int authConnectTimeout = 10000;
    public static int authReadTimeout = 10000;
    public static int decodeConnectTimeout = 6000;
    public static int decodeReadTimeout = 6000;

    /**
     * Posts body as form data and returns the HTTP status with the reply body. A connection
     * failure is thrown (unchecked), so callers can try their fallback address.
     */
    public static ResponseData post(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(authConnectTimeout);
            connection.setReadTimeout(authReadTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            // A null body sends an empty form; text is encoded as UTF-8.
            out.write(body == null ? new byte[0] : body.getBytes("UTF-8"));
            out.flush();
            ResponseData response = new ResponseData();
            response.setCode(connection.getResponseCode());
            response.setMessage(connection.getResponseMessage());
            // Codes of 400 and above read the error stream, so an error reply returns its status
            // and body instead of throwing.
            InputStream in = response.getCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads to end of stream; a missing error stream gives empty data.
            for (int n; in != null && (n = in.read(buffer)) != -1; ) data.write(buffer, 0, n);
            response.setData(data.toByteArray());
            return response;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        } finally {
            // Runs also when writing or reading fails, so the connection is always released.
            if (connection != null) connection.disconnect();
        }
    }
}
