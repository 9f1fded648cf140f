/*
 * Wraps a reader connection's streams and converts between Packet objects and the bytes on the
 * wire. open pairs the streams, and send logs a packet's frame as spaced hex and writes it through
 * writePacket. readInto and parsePacket read one frame field by field with blocking reads and fill
 * a Packet. A read timeout while the 3 header bytes are being read yields null, so callers can
 * poll. Any other failure, including a timeout later in the frame, is rethrown unchanged through
 * sneakyThrow without being declared.
 */
package reader.protocol;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import app.auth.SrLogger;
import idcard.reader.HexUtil2;
import util.BitUtil;

public class ReaderSession {
    public Map cache = new HashMap();
    public Socket socket;
    public DataOutputStream output;
    public DataInputStream input;

    public static Packet parsePacket(Packet dataPacket, DataInputStream in, ReaderSession readerSession) {
        return parsePacketStream(dataPacket, in, readerSession, false);
    }

    /**
     * isStream is accepted but the parsing below does not depend on it. A non-null dataPacket is
     * reused and its fields overwritten; otherwise a new one is created.
     */
    public static Packet parsePacketStream(Packet dataPacket, DataInputStream in, ReaderSession readerSession, boolean isStream) {
        try {
            if (in == null) {
                throw new IOException("无法获取输入流");
            }
            // 已读取的字节数，0 表示包头尚未读到
            int step = 0;
            byte[] headerWithout0xff = new byte[3];
            try {
                in.readFully(headerWithout0xff);
                step = 3;

                byte command02Type = in.readByte();
                step = 4;
                byte[] messageIdBinary_4 = new byte[2];
                in.readFully(messageIdBinary_4);
                step = 6;
                byte[] lenBinary_6 = new byte[2];
                in.readFully(lenBinary_6);
                step = 8;
                // Decoded with the same BitUtil byte-order flag that Packet.buildFrame uses to
                // write this field.
                int len = BitUtil.bytesToInt(true, 0, 2, lenBinary_6);
                byte mode = in.readByte();
                step = 9;
                byte flag = in.readByte();
                step = 10;
                // For modes other than 0x00 and 0x01, the whole length is read as body.
                int extraLen = len;
                byte[] payload = null;
                // Example: len 9 in mode 0x00 gives a 5-byte body, since 9 - 1 - 2 - 1 = 5; len 7
                // in mode 0x01 also gives 5.
                if (mode == 0x00) {
                    payload = new byte[2];
                    in.readFully(payload);
                    step = 12;
                    // 长度包含 mode、flag 和 payload
                    extraLen = len - 1 - payload.length - 1;
                } else if (mode == 0x01) {
                    // 长度包含 mode 和 flag
                    extraLen = len - 1 - 1;
                }
                // A length too small for its mode's fixed fields is rejected before allocating the
                // body.
                if (extraLen < 0) {
                    throw new IOException("数据长度错误:" + len);
                }
                byte[] body = new byte[extraLen];
                in.readFully(body);
                // After the variable part, step keeps counting but only its zero value is tested
                // below.
                step += extraLen;
                byte trailer = in.readByte();
                step += 1;
                byte[] extra = new byte[2];
                in.readFully(extra);
                step += 2;

                // For an unknown mode the bytes are still consumed, but only the session is set on
                // the returned packet.
                if (dataPacket == null) {
                    dataPacket = new Packet().setSession(readerSession);
                } else {
                    dataPacket.setSession(readerSession);
                }
                if (mode == 0x00) {

                    return dataPacket
                            .setHeader(headerWithout0xff)
                            .setCommandType(command02Type)
                            .setTag(messageIdBinary_4)
                            .setMode(mode)
                            .setFlag(flag)
                            .setPayload(payload)
                            .setBody(body)
                            .setTrailer(trailer)
                            .setExtra(extra);
                } else if (mode == 0x01) {
                    return dataPacket
                            .setHeader(headerWithout0xff)
                            .setCommandType(command02Type)
                            .setTag(messageIdBinary_4)
                            .setMode(mode)
                            .setFlag(flag)
                            .setBody(body)
                            .setTrailer(trailer)
                            .setExtra(extra);

                }
                return dataPacket;
            } catch (SocketTimeoutException e) {
                // Zero means the header was not yet completely read, which is treated as "no frame
                // arrived" rather than an error.
                if (step == 0) {
                    return null;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, so checked exceptions such as IOException
            // reach callers without being declared.
            throw sneakyThrow(thrown);
        }
    }

    public static ReaderSession open(DataInputStream in, DataOutputStream out) {
        ReaderSession rs = new ReaderSession();
        rs.input = in;
        rs.output = out;
        return rs;
    }

    /**
     * Writes the whole frame and flushes so it is passed on at once; readerSession is not used
     * here.
     */
    public static void writePacket(ReaderSession readerSession, Packet pk, DataOutputStream out) throws IOException {
        byte[] req = pk.buildFrame();
        out.write(req, 0, req.length);
        out.flush();
    }

    public Packet readInto(Packet pk) {
        return ReaderSession.parsePacket(pk, this.input, this);
    }

    /**
     * Closing a socket also closes its streams, so the streams are closed directly only when no
     * socket is set. Errors are logged at debug level, and all three references are cleared either
     * way.
     */
    public void close() {
        try {
            if (this.socket != null) {
                this.socket.close();
            } else {
                if (this.input != null) {
                    this.input.close();
                }
                if (this.output != null) {
                    this.output.close();
                }
            }

        } catch (Exception e) {
            SrLogger.debugLocated("ReaderSession", "close err");
        }
        this.input = null;
        this.output = null;
        this.socket = null;
    }


    /**
     * Both checks run before any frame is built, so a missing stream or packet fails with an
     * IOException.
     */
    public void send(Packet pk) throws IOException {
        if (this.output == null) {
            throw new IOException("无法获取输出流");
        }
        if (pk == null) {
            throw new IOException("");
        }

        // The frame is built for this log line and built again inside writePacket.
        SrLogger.debugLocated("ReaderSession", "sent to reader:" + HexUtil2.bytesToSpacedHex(pk.buildFrame(), 0, 0, pk.buildFrame().length));
        writePacket(this, pk, this.output);
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown. T is inferred as
        // an unchecked type at the call site, and the return type only lets callers write throw.
        throw (T) thrown;
    }
}
