// Stand-in for the newpostech POS NFC SDK (com.newpostech.sdk.nfc), which no public repository
// serves. Only the members that this app calls: a type B card found by CardManager.
package com.newpostech.sdk.nfc;

public class NFcB {
    private boolean connected;

    public void connect() {
        connected = true;
    }

    public boolean isconnect() {
        return connected;
    }

    /** The card's reply to an APDU; null when not connected. */
    public byte[] transceive(byte[] apdu) {
        return null;
    }
}
