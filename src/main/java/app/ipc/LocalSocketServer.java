/*
 * Serves a local socket named socketName on a worker thread started by start2. The thread binds a
 * LocalServerSocket, accepts one connection at a time, and passes the connection's streams to the
 * subclass's onRequest. Serving stops when onRequest returns false, the peer closes the
 * connection, or shutdown has set stopped. In one-shot mode the server socket is closed right
 * after the first accept and the thread ends after that single connection. The serverSocket and
 * socket fields are shared between the worker thread and shutdown, which closes both.
 */
package app.ipc;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * 本地Socket通讯服务端。
 */
public abstract class LocalSocketServer {
  /**
   * handleSocket checks this only when no input is waiting, so bytes that have already arrived are
   * still handed to onRequest before the loop stops.
   */
  public boolean stopped;
  public String socketName;
  public Thread thread;
  public LocalServerSocket serverSocket;
  public LocalSocket socket;
  public boolean oneShot;

  public LocalSocketServer(String socketName, boolean oneShot) {
    this.socketName = socketName;
    this.oneShot = oneShot;
  }

  public static void closeServerSocketOf(LocalSocketServer server) {
    server.closeServerSocket();
  }

  public static LocalServerSocket openServerSocketOf(LocalSocketServer server) throws IOException {
    return server.getServerSocket();
  }

  public static LocalSocket acceptConnectionOf(LocalSocketServer server, LocalServerSocket accSock) throws IOException {
    return server.acceptConnection(accSock);
  }

  public static boolean isOneShot(LocalSocketServer server) {
    return server.oneShot;
  }

  /**
   * Override for handling requests.
   * 
   * @param in 客户端请求数据流
   * @param out 回应客户端的数据流
   * @return 是否需要继续执行
   */
  public abstract boolean onRequest(InputStream in, OutputStream out);
  
  public void shutdown() {
      // 确保不在阻塞在accept与read的状态下，要提前关闭
      closeServerSocket();
      closeSocket();
      stopped = true;
  }
  
  /** 接受新的客户端Socket连接 */
  public final LocalSocket acceptConnection(LocalServerSocket accSock) throws IOException {
      // The accepted connection is kept in the field so closeSocket and getSocket can reach it;
      // each new accept replaces the previous one.
      socket = accSock.accept();
      return socket;
  }
  
  @Override
  public void finalize() throws Throwable {
    shutdown();
    super.finalize();
  }
  
  /** 接收socket的输入并提供输出 */
  public void handleSocket(LocalSocket socket) {
      try {
          // The pushback stream lets the loop block on a one-byte read and then return that byte,
          // so onRequest still sees the whole request.
          PushbackInputStream in = new PushbackInputStream(socket.getInputStream());
          while (true) {
              if (in.available() != 0) {
                  // onRequest runs under the socket's lock, which closeSocket also takes before
                  // closing, so the socket cannot be closed in the middle of a request.
                  synchronized (socket) {
                      // A false result ends this connection; the worker thread then closes the
                      // socket.
                      if (!onRequest(in, socket.getOutputStream())) {
                          return;
                      }
                  }
              } else if (stopped) {
                  return;
              } else {
                  // 阻塞等待数据，-1 表示客户端已关闭连接
                  int b = in.read();
                  if (b == -1) {
                      return;
                  }
                  // After the byte is pushed back, available() is nonzero on the next pass, so
                  // onRequest receives it.
                  in.unread(b);
              }
          }
          
      } catch (IOException e) {
          e.printStackTrace();
      }
  }
  
  public LocalSocket getSocket() {
      return socket;
  }

  public boolean isRunning() {
    // The field is copied to a local so the null check and isAlive see the same thread.
    Thread t = thread;
    return (t != null && t.isAlive());
  }

  public final void closeServerSocket() {
      try {
          LocalServerSocket svrSock = serverSocket;
          if (svrSock != null) {
              synchronized (svrSock) {
                  svrSock.close();
                  // The field is cleared under the lock, so a second close finds null and does
                  // nothing.
                  serverSocket = null;
              }
          }
      } catch (IOException e) {
          e.printStackTrace();
      }
  }

  public final void closeSocket() {
      try {
          LocalSocket sock = socket;
          if (sock != null) {
              synchronized (sock) {
                  sock.close();
                  socket = null;
              }
          }
      } catch (IOException e) {
          e.printStackTrace();
      }
  }

  public final Thread createThread() {
    return new Thread() {
      @Override
      public void run() {
          try {
              // Any previous server socket is closed first, because getServerSocket binds a new
              // LocalServerSocket under the same name on every call.
              closeServerSocket();
              LocalServerSocket serverSocket = getServerSocket();
              do {
                    LocalSocket socket = acceptConnection(serverSocket);
                    if (oneShot) {
                        // 一次性监听：接受连接后即关闭服务端Socket
                        closeServerSocket();
                    }
                    handleSocket(socket);
                    // Unless in one-shot mode, the loop then accepts the next connection on the
                    // same server socket.
                    closeSocket();
              } while (!oneShot);
          } catch (IOException e) {
              e.printStackTrace();
          }
      }
    };
  }

  /**
   * @return 服务器Socket绑定
   * @throws IOException
   */
  public final LocalServerSocket getServerSocket() throws IOException {
      serverSocket = new LocalServerSocket(socketName);
      return serverSocket;
  }
  
  /** 开始启动服务 */
  public void start2() {
      // A call while the worker thread is alive does nothing; otherwise stopped is cleared and a
      // new thread is started.
      if (isRunning()) {
          return;
      }
      stopped = false;
      thread = createThread();
      thread.start();
  }
}
