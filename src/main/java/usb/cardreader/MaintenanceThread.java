/*
 * Background loop that, for as long as the reader holds a connection, writes a 64-byte empty
 * packet to the OUT endpoint every 2 seconds, and backs off for 3 seconds while the reader is
 * busy.
 */
package usb.cardreader;

import app.util.Logger;

public class MaintenanceThread extends Thread {
    public final UsbCardReader reader;

    public MaintenanceThread(UsbCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        super.run();

        // InterruptedException is caught inside the loop, so interrupting this thread does not end
        // it; only the connection becoming null (disconnect/cancel) does.
        while (reader.connection != null) {
            try {
                if (UsbCardReader.isReaderBusy(reader)) {
                    Thread.sleep(3000);
                } else {
                    byte[] buffer = new byte[64];
                    // Writes directly with bulkTransfer (1 s timeout) rather than through
                    // sendPacket; the result is the byte count or -1 and is only logged.
                    int i = reader.connection.bulkTransfer(reader.outEndpoint, buffer, buffer.length, 1000);
                    Logger.info("维护线程 " + i);
                    Thread.sleep(2000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
