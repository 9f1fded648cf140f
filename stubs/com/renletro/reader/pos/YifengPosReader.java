// Stand-in for the Yifeng F133 POS card reader, which the tree lacks and which is built on the
// Yifeng device SDK that no public repository serves. Only the members that this app calls. The
// stand-in has no card antenna or IC slot: no search finds a card and nothing powers up.
package com.renletro.reader.pos;

import android.content.Context;
import android.nfc.NfcAdapter;

public class YifengPosReader implements IPOSCardReader {
    private final Context context;

    public YifengPosReader(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean findIDCard(NfcAdapter.ReaderCallback callback) {
        return false;
    }

    @Override
    public void stopFindIDCard() {
    }

    @Override
    public byte[] transceive(byte[] apdu) {
        return null;
    }

    @Override
    public boolean findICCard() {
        return false;
    }

    @Override
    public void stopFindICCard() {
    }

    @Override
    public boolean icCardPowerOn() {
        return false;
    }

    @Override
    public void icCardPowerOff() {
    }

    @Override
    public byte[] icCardTransmitApdu(byte[] apdu) {
        return null;
    }
}
