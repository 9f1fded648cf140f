package reader.bluetooth;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.auth.SrLogger;
import app.auth.StateListener;
import net.SocketConnection;
import apdu.Apdu;
import qrcode.QrScanListener;

/**
 * A reader link over a byte stream pair. Commands and replies are framed as on the decode-server
 * link (net.SocketConnection); a reply that does not come within replyTimeout drops the link.
 */
public abstract class StreamReaderService implements ReaderService {
    /** Milliseconds one command waits for its reply. */
    public static int replyTimeout = 5000;

    public final StateListener stateListener;
    public volatile int state;
    public SocketConnection link;
    public QrScanListener eventHandler;
    private final BlockingQueue<Apdu[]> replies = new LinkedBlockingQueue<Apdu[]>();
    private SocketConnection replyLink;
    private Thread replyThread;

    protected StreamReaderService(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /** Starts the framed link on the streams; the link is then up. */
    protected void open(InputStream in, OutputStream out) {
        link = SocketConnection.fromStreams(new DataInputStream(in), new DataOutputStream(out));
        setState(STATE_CONNECTED);
    }

    protected void setState(int state) {
        this.state = state;
        if (stateListener != null) stateListener.stateChanged(state);
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public synchronized Apdu transCmd(Apdu command) {
        if (link == null || command == null) return null;
        try {
            link.send(command);
            return receive(replyTimeout);
        } catch (Exception e) {
            SrLogger.errorWithThrowable("reader transCmd err", e);
            return null;
        }
    }

    @Override
    public void handleCommand(final Apdu command) {
        new Thread("reader-event") {
            public void run() {
                Apdu reply = transCmd(command);
                QrScanListener listener = eventHandler;
                if (listener != null) {
                    listener.onScanResult(reply == null ? -1 : reply.getStatus(), reply == null ? null : reply.getData());
                }
            }
        }.start();
    }

    @Override
    public void setEventHandler(QrScanListener listener) {
        this.eventHandler = listener;
    }

    /** Waits for one reply from a helper thread that keeps reading, as the Bluetooth streams have no read timeout. */
    private Apdu receive(long timeout) throws InterruptedException {
        final SocketConnection current = link;
        if (replyLink != current || replyThread == null || !replyThread.isAlive()) {
            replyLink = current;
            replies.clear();
            replyThread = new Thread("reader-reply") {
                public void run() {
                    while (link == current) {
                        Apdu[] reply = new Apdu[1];
                        try {
                            reply[0] = current.receiveInto(new Apdu());
                        } catch (Throwable e) {
                            SrLogger.errorWithThrowable("reader reply err", e);
                            replies.offer(reply);
                            return;
                        }
                        replies.offer(reply);
                    }
                }
            };
            replyThread.start();
        }
        Apdu[] reply = replies.poll(timeout, TimeUnit.MILLISECONDS);
        if (reply == null) {
            SrLogger.errorLocated("reader", "no reply in " + timeout + " ms");
            close();
            return null;
        }
        return reply[0];
    }
}
