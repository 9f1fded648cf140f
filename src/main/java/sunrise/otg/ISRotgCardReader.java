package sunrise.otg;

import com.renletro.icardreader.model.IdentityCardZ;

/**
 * The OTG ID-card and SIM reader as its host uses it.
 */
public interface ISRotgCardReader {

    /** Sets the main and the second decode server. */
    void setTheServer(String ip1, int port1, String ip2, int port2);

    boolean registerOTGCard();

    /** Reads an ID card; the result goes to the reader's handler. */
    void readCard();

    IdentityCardZ readCardSync();

    int readSimICCID(byte[] bytes);

    boolean writeSimCard(String IMSI, String MsgNumber);
}
