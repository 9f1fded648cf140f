/*
 * Opens a TCP connection to the backend server and exchanges Apdu frames over it by one of two
 * paths. connect picks the path from the request's merchant id: for "unicom_china" it keeps a
 * plain SocketConnection, otherwise it builds one around an AuthorizeTask and runs dispatch.
 * transmit and disconnect then choose the connection by cardType, which connect sets, so setServer
 * and connect must come first. setState stores each state and tells the listener: 5 while
 * connecting, 6 when connected or after a transmit, 4 on failure or unicom disconnect.
 */
package app.auth;

import codec.CommandCodec;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import net.SocketConnection;
import apdu.Apdu;
import util.BitUtil;

public class ServerConnector {
    public ServerInfo server;
    public net.SocketConnection cardReader;
    public SocketConnection unicomConnection;
    public String tag = "ReaderServer";
    /**
     * Starts at 4, the same value set after a failed connect or a unicom disconnect.
     */
    public int state = 4;
    /**
     * Set by connect to the request name on the unicom path and to empty otherwise; transmit and
     * disconnect use the unicom connection only when it equals "unicom_china".
     */
    public String cardType = "";
    public StateListener listener;

    public ServerConnector(StateListener listener) {
        this.listener = listener;
    }

    //连接后台服务器，成功返回0
    public int connect(ReaderRequest request) {
        // Results: -10010 when request or server is missing, -10009 when anything is thrown,
        // otherwise 0 or the dispatch result.
        if (request == null || server == null) {
            return -10010;
        }
        SrLogger.infoLocated(tag, "正在连接后台...  " + server.getAddress() + "  " + server.getPort());
        try {
            setState(5);
            Socket socket = new Socket();
            socket.setTcpNoDelay(true);
            // The read timeout applies to reads on this socket after connecting, and the connect
            // timeout bounds the connect call itself.
            socket.setSoTimeout(HttpClient.decodeReadTimeout);
            socket.bind(null);
            socket.connect(new InetSocketAddress(server.getAddress(), server.getPort()), HttpClient.decodeConnectTimeout);
            if (request.getMerchantId().equals("unicom_china")) {
                cardType = request.getName();
                unicomConnection = SocketConnection.fromSocket(socket, null, null);
                setState(6);
                return 0;
            } else {
                cardType = "";
                AuthorizeTask authorizeTask = new AuthorizeTask(request, server);
                cardReader = net.SocketConnection.fromSocket(socket, null, authorizeTask);
                // Only a 0 result moves the state to 6; any other result is returned as-is with
                // the state left at 5.
                int result = cardReader.dispatch(null);
                if (result == 0) {
                    setState(6);
                }
                return result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            setState(4);
        }
        return -10009;
    }

    public Apdu transmit(Apdu data) {
        Apdu result = null;
        try {
            // The frame is tagged as type 16 before sending, and the same object is passed to
            // receiveInto.
            data.setType((byte) 16);
            if (cardType.equals("unicom_china")) {
                unicomConnection.send(data);
                result = unicomConnection.receiveInto(data);
            } else {
                cardReader.send(data);
                result = cardReader.receiveInto(data);
            }
        } catch (Exception e) {
            SrLogger.errorWithThrowable("send err", e);
        } finally {
            // Runs even after an error, so the state reads 6 whether or not the exchange
            // succeeded.
            setState(6);
        }
        return result;
    }

    public ServerConnector setServer(ServerInfo server) {
        this.server = server;
        SrLogger.debugLocated(tag, "切换后台服务器：" + server);
        return this;
    }

    public void disconnect() {
        if (cardType.equals("unicom_china")) {
            try {
                // Encodes an empty payload with command 1 into a 2000-byte buffer; respLen[0]
                // receives the encoded length written out.
                int i = 2000;
                byte[] closeBuff = new byte[i];
                short[] respLen = new short[1];
                int cmd = 1;
                CommandCodec.encrypt(new byte[0], (short) 0, closeBuff, respLen, cmd);
                unicomConnection.output.write(closeBuff, 0, respLen[0]);
                unicomConnection.output.flush();
                OutputStream outputByteStream = new ByteArrayOutputStream();
                byte[] firstByte = new byte[1];
                // Reads the reply frame as one leading byte, a two-byte length, length minus 2
                // body bytes and one trailing byte; a length of 10 gives 8 body bytes, 12 bytes in
                // all.
                unicomConnection.input.readFully(firstByte);
                outputByteStream.write(firstByte);
                byte[] lenghtByte = new byte[2];
                unicomConnection.input.readFully(lenghtByte);
                int length = BitUtil.toInt(false, 0, 2, lenghtByte);
                outputByteStream.write(lenghtByte);
                byte[] responseDataByte = new byte[length - 2];
                unicomConnection.input.readFully(responseDataByte);
                outputByteStream.write(responseDataByte);
                byte[] lastByte = new byte[1];
                unicomConnection.input.readFully(lastByte);
                outputByteStream.write(lastByte);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the unicom connection and sets state 4 even if the close exchange failed
                // or timed out.
                if (unicomConnection != null) {
                    unicomConnection.close(false);
                    unicomConnection = null;
                }
                setState(4);
            }
        } else {
            // This path closes with close(true) and leaves the state unchanged.
            if (cardReader != null) {
                cardReader.close(true);
                cardReader = null;
            }
        }

    }

    public void setState(int state) {
        this.state = state;
        if (listener != null) {
            listener.stateChanged(state);
        }
    }

    public ServerInfo getServer() {
        return server;
    }
}
