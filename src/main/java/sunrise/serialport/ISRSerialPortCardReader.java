package sunrise.serialport;

import com.renletro.icardreader.model.IdentityCardZ;

/**
 * The serial-port ID-card and SIM reader as its host uses it.
 */
public interface ISRSerialPortCardReader {

    /** Sets the main and the second decode server. */
    void setTheServer(String mainAddress, int mainPort, String subAddress, int subPort);

    boolean registerReader(String serialPort, int baudRate);

    /** Reads an ID card; the result goes to the reader's handler. */
    void readCard();

    IdentityCardZ readCardSync();

    int readSimICCID(byte[] buf);

    boolean writeSimCard(String imsi, String msgnumber);
}
