package card.reader;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.UUID;

import app.auth.ReaderRequest;
import app.auth.SrLogger;
import reader.protocol.Packet;
import reader.protocol.ReaderSession;

/**
 * The Bluetooth (SPP) link to an MPOS reader: sends one packet and waits for the reader's answer.
 * An answer whose CRC does not match its content is dropped, like no answer at all.
 */
public class CardCommandSender {
    /**
     * The standard Serial Port Profile UUID that SPP readers listen on.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** How long one command waits for its answer, in milliseconds. */
    public static int replyTimeout = 5000;

    public ReaderRequest managerInfo;
    public BluetoothSocket socket;
    public ReaderSession session;

    public CardCommandSender(ReaderRequest managerInfo) {
        this.managerInfo = managerInfo;
    }

    /**
     * Connects to the reader with this Bluetooth address.
     *
     * @return 0 when connected, -1 otherwise
     */
    public synchronized int queryByString(String address) {
        // Closes any earlier link first, so a reconnect does not leave the old socket open.
        queryStatus();
        try {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            // The insecure RFCOMM form connects without requiring an authenticated link key.
            socket = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            // Blocks until connected or failed. The method is synchronized, so send and close wait
            // meanwhile.
            socket.connect();
            session = ReaderSession.open(new DataInputStream(socket.getInputStream()), new DataOutputStream(socket.getOutputStream()));
            return 0;
        } catch (Exception e) {
            SrLogger.errorLocated("CardCommandSender", "connect " + address + " err", e);
            // Clears the partly opened socket, leaving session null so that send returns null.
            queryStatus();
            return -1;
        }
    }

    /**
     * Closes the link.
     *
     * @return 0, the reader is then disconnected
     */
    public synchronized int queryStatus() {
        // The session is closed before the socket it reads from.
        if (session != null) session.close();
        try {
            if (socket != null) socket.close();
        } catch (Exception e) {
            SrLogger.errorWithThrowable("CardCommandSender close err", e);
        }
        // The fields are cleared even when close threw, so the next connect starts clean.
        session = null;
        socket = null;
        return 0;
    }

    /**
     * @return the reader's answer, or null when not connected, on a timeout, a broken frame or a
     * wrong CRC
     */
    public synchronized Packet send(Packet packet) {
        if (session == null) return null;
        try {
            session.send(packet);
            Packet reply = readReply();
            // The reply's extra must equal its computed CRC. A mismatch is treated like no reply.
            if (reply == null || !Arrays.equals(reply.extra, reply.computeCrc())) {
                SrLogger.error("CardCommandSender", "bad or no reply");
                return null;
            }
            return reply;
        } catch (Exception e) {
            SrLogger.errorWithThrowable("CardCommandSender send err", e);
            return null;
        }
    }

    /** Reads one answer on a helper thread so a silent reader cannot block past replyTimeout. */
    private Packet readReply() throws Exception {
        // A one-element array lets the thread hand back its result. join makes that write visible
        // here.
        final Packet[] reply = new Packet[1];
        Thread reader = new Thread() {
            public void run() {
                try {
                    // Any failure here is logged and leaves reply[0] null, which the caller reads
                    // as no reply.
                    reply[0] = session.readInto(null);
                } catch (Throwable e) {
                    SrLogger.errorWithThrowable("CardCommandSender read err", e);
                }
            }
        };
        reader.start();
        // Waits at most replyTimeout milliseconds; at 5000, that is 5 seconds.
        reader.join(replyTimeout);
        // Closing the socket makes the blocked read throw, so the helper thread then ends.
        if (reader.isAlive()) {
            // The stream stays blocked in the read, so the link is dropped.
            queryStatus();
            return null;
        }
        return reply[0];
    }
}
