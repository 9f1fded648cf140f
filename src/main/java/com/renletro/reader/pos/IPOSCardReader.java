package com.renletro.reader.pos;

import android.nfc.NfcAdapter;

/**
 * The card reader of one POS model as POSCardReader drives it: ID cards by NFC type B, contact
 * IC (SIM) cards by APDU.
 */
public interface IPOSCardReader {

    void init();

    boolean isConnected();

    /** Starts searching for an ID card; the callback is told when one is found. */
    boolean findIDCard(NfcAdapter.ReaderCallback callback);

    /**
     * Ends the search started by findIDCard.
     */
    void stopFindIDCard();

    /** Sends an APDU to the ID card found. */
    byte[] transceive(byte[] apdu);

    boolean findICCard();

    /**
     * Ends the search started by findICCard.
     */
    void stopFindICCard();

    boolean icCardPowerOn();

    /**
     * Pairs with icCardPowerOn.
     */
    void icCardPowerOff();

    byte[] icCardTransmitApdu(byte[] apdu);
}
