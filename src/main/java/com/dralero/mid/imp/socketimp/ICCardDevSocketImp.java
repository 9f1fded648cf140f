/*
 * IC card reader driven through the static calls of ICCardNative: open and close require a zero
 * return code, and status returns the card check result as a byte. cardReset and send pass the
 * native reply through checkResponse and strip its leading status byte. setTimeout has no effect.
 */
package com.dralero.mid.imp.socketimp;

import com.dralero.dev_manager.ICCardNative;
import com.dralero.mid.exception.DraleroApiException;
import com.dralero.mid.inf.ICCardDevInf;

class ICCardDevSocketImp extends AbstractDev implements ICCardDevInf {
    public static final int DEV_ID = 0;
    private ICCardNative inative;

    public ICCardDevSocketImp() throws Exception {
        this.inative = null;
        this.inative = new ICCardNative();
    }

    @Override // com.dralero.mid.inf.ICCardDevInf
    public void open() throws Exception {
        if (0 != ICCardNative.devOpen()) {
            throw new DraleroApiException.IndicationException();
        }
    }

    @Override // com.dralero.mid.inf.ICCardDevInf
    public void close() throws Exception {
        if (0 != ICCardNative.devClose()) {
            throw new DraleroApiException.IndicationException();
        }
    }

    @Override // com.dralero.mid.inf.ICCardDevInf
    public void halt() throws Exception {
        // Any non-null reply to command 9 counts as failure; its first byte becomes the event id,
        // with device id 3.
        byte[] response = ICCardNative.doCmdSync(9, null);
        if (response != null) {
            throw new DraleroApiException.IndicationException(3, response[0]);
        }
    }

    @Override // com.dralero.mid.inf.ICCardDevInf
    public byte status() throws Exception {
        return (byte) ICCardNative.checkCard();
    }

    @Override // com.dralero.mid.inf.ICCardDevInf
    public byte[] cardReset() throws Exception {
        byte[] atrB;
        byte[] response = ICCardNative.resetCard();
        checkResponse(response);
        if (response == null || response[0] != 0) {
            return null;
        }
        // Byte 0 is zero once checkResponse returns, so copying from index 1 drops it: reply
        // {0x00, 0x3B, 0x9F} yields {0x3B, 0x9F}, and a one-byte reply yields an empty array.
        int len = response.length - 1;
        atrB = new byte[len];
        System.arraycopy(response, 1, atrB, 0, len);
        return atrB;
    }

    @Override // com.dralero.mid.inf.ICCardDevInf
    public void setTimeout(int timeout) {
    }

    @Override // com.dralero.mid.inf.ICCardDevInf
    public byte[] send(byte[] cmd) throws Exception {
        byte[] atrB;
        // Same unwrapping as cardReset, applied to the reply for the given command bytes.
        byte[] response = ICCardNative.operateCard(cmd);
        checkResponse(response);
        if (response == null || response[0] != 0) {
            return null;
        }
        int len = response.length - 1;
        atrB = new byte[len];
        System.arraycopy(response, 1, atrB, 0, len);
        return atrB;
    }
}
