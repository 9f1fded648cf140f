/*
 * Passes card commands to a CardReaderController, normally encrypted, or during authentication as
 * a raw RF exchange whose combined reply is split into two answers.
 */
package com.renletro.reader.xgdmpos.data;

import card.reader.CardReaderController;

import app.auth.SrLogger;

import idcard.reader.HexUtil2;

public class IDReaderTrans {
    private CardReaderController srMposAPI;

    /**
     * In auth mode, the hex text of each outgoing command is compared with this string.
     */
    private String checkAPDU = "0084000008";
    private byte[] checkFirstAPDURes = null;
    private byte[] checkSecondAPDURes = null;

    public IDReaderTrans(CardReaderController mposAPI) {
        srMposAPI = mposAPI;
    }

    private boolean isConnected() {
        return true;
    }

    private boolean isAuth = false;

    public void setAuth(boolean isAuth) {
        this.isAuth = isAuth;
    }

    /**
     * In auth mode a non-check command is sent raw, and from a 24-byte reply bytes 2 to 11 are
     * returned now while bytes 14 to 23 are held for the check command. Serving the held answer
     * clears auth mode, so later commands go encrypted. A reply shorter than 24 bytes throws
     * inside the try and gives null.
     */
    public byte[] transceive(byte[] data) {
        byte[] result = null;
        byte[] tempARR = null;
        try {
            if (isAuth) {
                SrLogger.debug("idreadertrans isAuth");
                // The auth response carries two 10-byte answers; the second one is returned for the following check command.
                if (HexUtil2.bytesToSpacedHex(data, 0, 0, data.length).equals(checkAPDU)) {
                    tempARR = checkSecondAPDURes;
                    isAuth = false;
                } else {
                    tempARR = srMposAPI.rfCardTransmit(data);
                    checkFirstAPDURes = new byte[10];
                    System.arraycopy(tempARR, 2, checkFirstAPDURes, 0, 10);
                    checkSecondAPDURes = new byte[10];
                    System.arraycopy(tempARR, 14, checkSecondAPDURes, 0, 10);
                    tempARR = checkFirstAPDURes;
                }
            } else {
                byte[] cotent = srMposAPI.cardTransmitEncrypted(data);
                tempARR = cotent;
            }

            if (tempARR != null) {
                // Each answer gets one zero byte appended, so a 10-byte answer is returned as 11
                // bytes.
                result = new byte[tempARR.length + 1];
                System.arraycopy(tempARR, 0, result, 0, tempARR.length);
                result[tempARR.length] = (byte) 0;
                SrLogger.debug(HexUtil2.bytesToSpacedHex(result, 0, 0, result.length));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
