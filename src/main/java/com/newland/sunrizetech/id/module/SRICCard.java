/*
 * Drives IC card power-on, APDU exchange and power-off through the native library. Each call
 * checks its arguments and logs a nonzero native status. On failure, power-on and transmit return
 * null; otherwise they return a copy cut to the length the native code reported.
 */
package com.newland.sunrizetech.id.module;

import android.util.Log;

import com.newland.sunrizetech.id.jni.SRJni;
import com.newland.sunrizetech.id.spi.SRICCardModule;
import com.newland.sunrizetech.id.spi.SRICCardSlot;
import com.newland.sunrizetech.id.spi.SRICCardType;

public class SRICCard implements SRICCardModule {
    private static final String TAG = "SR-ID";

    public SRICCard() {

    }

    @Override
    public void powerOff(SRICCardSlot slot, SRICCardType type) {
        if (slot == null || type == null) {
            Log.e(TAG, "powerOff param error.");
            return;
        }
        // Slots are passed by declaration order but card types by getCode(), so reordering
        // SRICCardSlot changes which slot is addressed.
        int code = SRJni.getInstance().ICPowerOff(slot.ordinal(), type.getCode());
        if (code != 0) {
            Log.e(TAG, "powerOff: result=" + code);
        }
    }

    @Override
    public byte[] powerOn(SRICCardSlot slot, SRICCardType type) {
        if (slot == null || type == null) {
            Log.e(TAG, "powerOn param error.");
            return null;
        }
        byte[] atr = new byte[512];
        int[] atrLength = new int[1];
        int[] frequencyUnit = new int[1];
        int code = SRJni.getInstance().ICPowerOn(slot.ordinal(), type.getCode(), -1, -1, atr, atrLength, frequencyUnit);
        if (code != 0) {
            Log.e(TAG, "ICPowerOn: result=" + code);
            return null;
        }
        // An ATR length of 19 yields a 19-byte array copied from the front of the 512-byte buffer.
        byte[] returnAtr = new byte[atrLength[0]];
        System.arraycopy(atr, 0, returnAtr, 0, atrLength[0]);
        return returnAtr;
    }

    @Override
    public byte[] transmit(SRICCardSlot slot, SRICCardType type, byte[] apduin) {
        if (slot == null || type == null || apduin == null) {
            Log.e(TAG, "transmit param error.");
            return null;
        }
        // The native call writes the response here and its length into apduoutLen[0].
        byte[] apduout = new byte[4096];
        int[] apduoutLen = new int[1];
        int code = SRJni.getInstance().ICTransmit(slot.ordinal(), type.getCode(), apduin, apduout, apduoutLen);
        if (code == 0) {
            byte[] returnApduout = new byte[apduoutLen[0]];
            System.arraycopy(apduout, 0, returnApduout, 0, apduoutLen[0]);
            return returnApduout;
        } else {
            Log.e(TAG, "transmit: result=" + code);
        }
        return null;
    }
}
