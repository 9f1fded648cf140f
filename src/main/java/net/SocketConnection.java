/*
 * Wraps a socket, or a ready pair of data streams, as one connection that reads and writes framed
 * Apdu packets. Socket-built connections capture the streams and remote address, then run an
 * optional initializer. receive decodes frames through the static readPacket path, send encodes
 * through writePacket, and dispatch passes a request to the attached RequestHandler. close clears
 * the shared stream and socket fields.
 */
package net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import app.auth.SrLogger;
import apdu.Apdu;
import packet.AuthArgs;
import protocol.PacketFactory;
import util.BitUtil;
import util.IdGenerator;

/**
 * 网络 Socket 流操作连接。
 */
public class SocketConnection {

    public Map                   properties = new HashMap();
    public String                 sessionId  = IdGenerator.generate();
    public Socket                           socket;
    public DataInputStream                   input;
    public DataOutputStream                  output;
    public String                 remoteHost;
    public int remotePort;
    public RequestHandler handler;

    public static SocketConnection fromStreams(DataInputStream input, DataOutputStream output) {
        SocketConnection connection = new SocketConnection();
        connection.input = input;
        connection.output = output;
        return connection;
    }

    public static SocketConnection fromSocket(Socket socket, ConnectionInitializer initializer, RequestHandler handler) {
        return new SocketConnection(socket, initializer, handler);
    }

    public SocketConnection() {
        this(null, null, null);
    }

    public SocketConnection(Socket socket, ConnectionInitializer after, RequestHandler handler) {
        
        this.socket = socket;
        if (socket != null) {
            try {
                this.input = new DataInputStream(socket.getInputStream());
                this.output = new DataOutputStream(socket.getOutputStream());
            }
            catch (IOException exception) {
                // On failure the error is logged and input or output stays null, so later reads or
                // sends fail instead of the constructor.
                SrLogger.errorLocated("", exception.getMessage());
            }
            this.remoteHost = socket.getInetAddress().getHostAddress();
            this.remotePort = socket.getPort();
        }
        this.handler = handler;
        // Runs last so the initializer sees the streams, remote address and handler already set.
        if(after != null) after.initialize(this);
    }

    public int dispatch(AuthArgs args) {
        // Without a handler the request is not handled and 0 is returned.
        return handler == null ? 0 : handler.handle(this, args);
    }

    /**
     * 处理请求响应。
     *
     * @return 响应数据。
     */
    public Apdu receive() {
        return receiveInto(null);
    }

    public Apdu receiveInto(Apdu in) {
        return SocketConnection.readPacket(in, input, this);
    }

    /**
     * 关闭socket连接
     */
    public void close(boolean needBye) {
        try {
            if (needBye) {
                // A command byte of -1 signals the peer; an IOException here, including the one
                // send raises when output is null, is ignored.
                this.send(new Apdu().setCommand((byte) -1));
            }
        } catch (IOException e) {
        } finally {
            try {
                if (socket != null) {
                    // Closing the socket also closes its streams, so they are closed one by one
                    // only for stream-built connections.
                    socket.close();
                }
                else {
                    if(input != null)
                        input.close();
                    
                    if(output != null)
                        output.close();
                }
            } catch (IOException ignored) {
            } finally {
                input = null;
                output = null;
                socket = null;
            }
        }
    }

    /**
     * 发送 apdu 数据包
     * @param apdu 数据包
     * @throws IOException 读写异常
     */
    public void send(Apdu apdu) throws IOException {
        if(output == null)
            throw new IOException("无法获取输出流");
        else if(apdu == null)
            throw new IOException("服务端获取输出异常");
        else writePacket(this, apdu, output);
    }

    /**
     * 读取报文缓冲数据到 apdu 数据包
     * @param apdu   数据包，若为 null 则自动生成。
     * @param in     报文缓冲输入流
     * @param sender 当前连接
     * @return 封装的数据包对象
     */
    public static Apdu readPacket(Apdu apdu, DataInputStream in, SocketConnection sender) {
        return SocketConnection.readPacketFromStream(apdu, in, sender, false);
    }

    /**
     * Reads one frame: a two-byte prefix unless begin is true, a two-byte length, command and
     * instruction bytes, length minus 2 payload bytes, then a version byte. Example: length 5
     * gives a 3-byte payload and 10 bytes read in all, or 8 with begin.
     */
    public static Apdu readPacketFromStream(Apdu apdu, DataInputStream in, SocketConnection sender, boolean begin) {
        int bytesRead = 0;
        try {
            byte cmd, ins, ver;
            if (in == null) throw new IOException("无法获取输入流");
            byte[] prefix = new byte[2];
            byte[] payload;
            try {
                if (!begin) {
                    in.readFully(prefix);
                    bytesRead = 2;
                }
                byte[] lengthBytes = new byte[2];
                in.readFully(lengthBytes);
                bytesRead += 2;
                int length = BitUtil.toInt(false, 0, 2, lengthBytes);
                cmd = in.readByte();
                ++bytesRead;
                ins = in.readByte();
                ++bytesRead;
                // With no packet passed in, PacketFactory picks its type from the command byte;
                // either way the packet is tied to sender.
                if (apdu == null) {
                    apdu = PacketFactory.create(cmd).setConnection(sender);
                } else {
                    apdu.setConnection(sender);
                }
                // The length counts command and instruction but not the version byte; a length
                // below 2 makes the array size negative and throws.
                payload = new byte[length -= 2];
                in.readFully(payload);
                bytesRead += length;
                ver = in.readByte();
                ++bytesRead;
                apdu.setCommand(cmd).setInstruction(ins).setVersion(ver).setPayload(payload);
                if (!begin) apdu.setPrefix(prefix);
            } catch (SocketTimeoutException ex) {
                // nothing read before the timeout
                if (bytesRead == 0) throw null;
                // Reached only after part of a frame was consumed, so the caller sees the timeout;
                // with nothing read, the line above throws null, which Java turns into a
                // NullPointerException.
                throw ex;
            }
            return apdu;

        } catch (Throwable ex) {
            // Every failure, checked ones included, leaves unchecked through sneakyThrow, so
            // readPacket needs no throws clause.
            throw SocketConnection.<RuntimeException>sneakyThrow(ex);
        }
    }

    /**
     * 将 apdu 数据包写入输出流
     *
     * @param out  报文缓存输出流
     * @param apdu 数据包
     */
    public static void writePacket(SocketConnection sender, Apdu apdu, DataOutputStream out) throws IOException {
        byte[] sendBuf = apdu.toBytes();
        out.write(sendBuf, 0, sendBuf.length);
        out.flush();
    }

    /**
     * 不声明受检异常地重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown unchanged; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
