/*
 * Sends raw wlt bytes by HTTPS POST to an /unpackwlt endpoint and decodes the reply into a Bitmap.
 * unpackWltFromHost fills in the instance host and port, and unpackWlt builds the URL and rejects
 * null input. postForBitmap makes the request, joins the response lines and Base64-decodes them
 * into image bytes.
 */
package app.util;

import crypto.ByteUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;

import app.reader.AcceptAllHostnameVerifier;
import app.reader.AcceptAllTrustManager;

public class WltImageClient {
    public final String host = "203.0.113.16";
    public final int port = 6443;
    public static TrustManager trustManager = new AcceptAllTrustManager(null);
    public static final HostnameVerifier hostnameVerifier = new AcceptAllHostnameVerifier();

    /**
     * Returns null on a non-200 status, an empty body or any I/O failure, since exceptions are
     * only printed and base64String stays null.
     */
    public final Bitmap postForBitmap(String url, byte[] data) {
        String base64String = null;
        try {
            URL getUrl = new URL(url);
            HttpsURLConnection connection = (HttpsURLConnection) getUrl.openConnection();

            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            DataOutputStream byteArrayInputStream = new DataOutputStream(connection.getOutputStream());
            if (data != null) {
                // The body is the string form of data from ByteUtil.bytesToString, and writeBytes
                // writes the low byte of each char.
                byteArrayInputStream.writeBytes(ByteUtil.bytesToString(data));
                byteArrayInputStream.flush();
                byteArrayInputStream.close();
            }
            // 读取返回内容
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String tempLine;
            // getInputStream throws for 4xx and 5xx statuses, so those cases land in the
            // IOException handler instead of reaching this check.
            if (200 == connection.getResponseCode()) {
                // 每次读取一行
                while ((tempLine = bufferedReader.readLine()) != null) {
                    // Lines are joined with no separator, so a Base64 body wrapped across lines
                    // decodes as one string.
                    if (base64String != null) {
                        tempLine = base64String + tempLine;
                    }
                    base64String = tempLine;
                }
            } else {
                return null;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (base64String != null) {
            byte[] buff = Base64.decode(base64String, Base64.DEFAULT);
            // decodeByteArray returns null when the decoded bytes are not a supported image
            // format.
            return BitmapFactory.decodeByteArray(buff, 0, buff.length);
        }
        return null;
    }

    public Bitmap unpackWlt(String host, int port, byte[] wlt) {
        String url;

        byte[] data = wlt;

        if (data == null) {
            return null;
        }

        url = "https://" + host + ":" + port + "/unpackwlt";

        return postForBitmap(url, data);
    }

    public Bitmap unpackWltFromHost(byte[] wlt) {
        return unpackWlt(host, port, wlt);
    }
}
