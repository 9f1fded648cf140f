// Stand-in for com.pos.sdk.card.PosCardManager (POS SDK, not served). This build runs on no such
// terminal: the manager is there, but no card reader answers; every card call gives ERR_NO_DEVICE.
package com.pos.sdk.card;

import android.os.Bundle;

import com.pos.sdk.utils.PosByteArray;

import java.util.List;

public class PosCardManager {
    public static final int ERR_NO_DEVICE = -1;
    private static final PosCardManager DEFAULT = new PosCardManager();

    private Parameters parameters = new Parameters();

    public static PosCardManager getDefault() {
        return DEFAULT;
    }

    /**
     * Card events; a listener overrides the ones it needs.
     */
    public interface EventListener {
        default void onCardDetected(PosCardManager manager, int category) {
        }

        default void onError(PosCardManager manager, int what, int extra) {
        }

        default void onInfo(PosCardManager manager, int what, int extra) {
        }

        default void a(PosCardManager manager, int category) {
        }

        default void b(PosCardManager manager, int what, int extra) {
        }

        default void c(PosCardManager manager, int what, int extra) {
        }
    }

    public static class Parameters {
    }

    public int open(int cardType, Bundle options) {
        return ERR_NO_DEVICE;
    }

    public int close() {
        return 0;
    }

    public void registerListener(EventListener listener) {
    }

    public void unregisterListener(EventListener listener) {
    }

    public int detectCard(Bundle options, int timeoutMs) {
        return ERR_NO_DEVICE;
    }

    public int removeCard(Bundle options) {
        return ERR_NO_DEVICE;
    }

    public int resetCard() {
        return ERR_NO_DEVICE;
    }

    public int switchCard(int slot, Bundle options) {
        return ERR_NO_DEVICE;
    }

    public int transmitApduToCard(byte[] apdu, int length, PosByteArray response, PosByteArray status) {
        return ERR_NO_DEVICE;
    }

    public int SidCardTransmitCmd(byte[] cmd, PosByteArray response) {
        return ERR_NO_DEVICE;
    }

    public int SidCardGetSidInfo(PosByteArray out) {
        return ERR_NO_DEVICE;
    }

    public int MemoryCardTransmitCmd(byte[] cmd, PosByteArray response) {
        return ERR_NO_DEVICE;
    }

    public int ViccCardTransmitCmd(int slot, byte[] cmd, PosByteArray response) {
        return ERR_NO_DEVICE;
    }

    public int M1CardKeyAuth(int mode, int keyType, byte[] key, byte[] serialNumber) {
        return ERR_NO_DEVICE;
    }

    public int M1CardReadBlock(int block, PosByteArray data) {
        return ERR_NO_DEVICE;
    }

    public int M1CardWriteBlock(int block, byte[] data) {
        return ERR_NO_DEVICE;
    }

    public int M1CardOperateBlock(int operation, int destination, int source, int value) {
        return ERR_NO_DEVICE;
    }

    public int getCardInfo(int type, PosCardInfo info) {
        return ERR_NO_DEVICE;
    }

    public int getCardInfoList(List<PosCardInfo> infos) {
        return ERR_NO_DEVICE;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }
}
