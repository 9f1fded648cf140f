/*
 * Keeps the NFC type B tag connected during continuous reading: while the reader is still reading,
 * each run closes and reopens the tag. It posts itself again 60 ms later only if the reconnect
 * worked; a missing tag or any exception reports 209, and a reader that is no longer reading ends
 * the loop through stopReconnect.
 */
package nfc.card;

import app.util.Logger;

/**
 * NFCB读二代证协议 连续读卡的任务
 */
public class ReconnectTask implements Runnable {

    private final NfcBCardReader owner;

    public ReconnectTask(NfcBCardReader owner) {
        this.owner = owner;
    }

    /**
     * 连续读卡时重新连接标签
     */
    @Override
    public void run() {
        if (NfcBCardReader.isCardReading(owner)) {
            try {
                if (NfcBCardReader.getTag(owner) != null) {
                    NfcBCardReader.getTag(owner).close();
                    NfcBCardReader.getTag(owner).connect();
                    Logger.error("tagReconnect");
                    if (NfcBCardReader.getTag(owner).isConnected()) {
                        // It posts the owner's shared task instance, so stopReconnect can cancel
                        // it.
                        NfcBCardReader.handlerOf(owner).postDelayed(owner.reconnectTask, 60);
                    }
                } else {
                    NfcBCardReader.notifyFailureNow(owner, 209, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                NfcBCardReader.notifyFailure(owner, 209, null);
            }
        } else {
            owner.stopReconnect();
        }
    }
}
