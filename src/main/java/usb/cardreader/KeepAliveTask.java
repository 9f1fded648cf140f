/*
 * Runnable that, while the reader's reading flag is set and a connection exists, pushes a 64-byte
 * empty packet through sendPacket; once reading is false it unschedules itself via stopKeepAlive.
 */
package usb.cardreader;

public class KeepAliveTask implements Runnable {
    public final UsbCardReader reader;

    public KeepAliveTask(UsbCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        // 读卡中发送空包保持连接，否则停止保活
        if (reader.reading) {
            try {
                if (reader.connection != null) {
                    // The send goes through the synchronized sendPacket, so it cannot interleave
                    // with command frames that are also sent through that method.
                    reader.sendPacket(new byte[64]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            reader.stopKeepAlive();
        }

    }
}
