package app.reader;

import android.os.Handler;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Turns socket callbacks into handler messages, so listeners run on the handler's thread rather
 * than the socket's.
 */
public class ReaderWebSocketClient extends WebSocketClient {

    /**
     * These codes must match the cases in ReaderMessageHandler.
     */
    public final static int MSG_OPEN = 0x20;
    public final static int MSG_CLOSE = 0x21;
    public final static int MSG_ERROR = 0x22;
    public final static int MSG_MESSAGE = 0x23;

    public Handler handler;

    public ReaderWebSocketClient(URI serverUri, Handler handler) {
        super(serverUri);
        this.handler = handler;
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        handler.obtainMessage(MSG_CLOSE).sendToTarget();
    }

    @Override
    public void onError(Exception e) {
        handler.obtainMessage(MSG_ERROR, e).sendToTarget();
    }

    @Override
    public void onMessage(String data) {
        handler.obtainMessage(MSG_MESSAGE, data).sendToTarget();
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        handler.obtainMessage(MSG_OPEN).sendToTarget();
    }


    /**
     * Builds a TLS context from the given trust managers; a null key manager array means no client
     * certificate. On failure only a stack trace is printed and no socket factory is set.
     */
    public void setTrustManagers(TrustManager[] trustManagers) {
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, trustManagers, new SecureRandom());
            setSocketFactory(ctx.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
