package reader.bluetooth;

import apdu.Apdu;
import qrcode.QrScanListener;

/**
 * A link to an ID-card reader: connect by Bluetooth address, exchange one command for one reply,
 * or send a command whose results come to the event handler.
 */
public interface ReaderService {
    /** State while the link is up; 0 when it is down. */
    int STATE_CONNECTED = 3;

    /** @return 0 when connected, a negative code otherwise */
    int connect(String address);

    void close();

    int getState();

    /** @return the reader's reply, or null when none came */
    Apdu transCmd(Apdu command);

    void handleCommand(Apdu command);

    void setEventHandler(QrScanListener listener);
}
