/*
 * Receives a packet's header, body, footer, chunks and whole response, each as a byte array.
 */
package app.reader;

/**
 * 数据包回调接口
 */
public interface PacketCallback {
    void onHeader(byte[] header);
    void onBody(byte[] body);
    void onFooter(byte[] footer);
    void onChunk(byte[] chunk);
    void onComplete(byte[] response);
}
