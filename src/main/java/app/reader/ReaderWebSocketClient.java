package app.reader;

import android.os.Handler;

import java.net.URI;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Turns socket callbacks into handler messages, so listeners run on the handler's thread rather
 * than the socket's.
 */
public class ReaderWebSocketClient extends cr.f_2 {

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
    public void H(int code, String reason, boolean remote) {
        handler.obtainMessage(MSG_CLOSE).sendToTarget();
    }

    @Override
    public void K(Exception e) {
        handler.obtainMessage(MSG_ERROR, e).sendToTarget();
    }

    @Override
    public void L(String data) {
        handler.obtainMessage(MSG_MESSAGE, data).sendToTarget();
    }

    @Override
    public void N(gr.h_2 handshakedata) {
        handler.obtainMessage(MSG_OPEN).sendToTarget();
    }


    /**
     * Builds a TLS context from the given trust managers; a null key manager array means no client
     * certificate. On failure only a stack trace is printed and R is not called.
     */
    public void setTrustManagers(TrustManager[] trustManagers) {
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, trustManagers, new SecureRandom());
            R(new cr.b_2(ctx));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
