/*
 * Splits a raw APDU reply so the last two bytes are the status word and any bytes before them are
 * the data. For example, 01 02 90 00 gives data 01 02 and status 90 00. A reply of exactly two
 * bytes has null data, and a shorter one throws ApduException.
 */
package euicc.apdu;

import java.util.Arrays;

import app.codec2.HexUtils;

/**
 * A response analog to the {@link CommandApdu} class.
 */
public class ResponseApdu implements ApduResponse {
    public byte[] rawBytes;
    public byte[] data;
    public byte[] statusBytes;

    public ResponseApdu(byte[] bytes) throws ApduException {
        // Keeps the array it was given, not a copy; toString prints it in hex.
        this.rawBytes = bytes;
        if (bytes.length < 2) {
            throw new ApduException("Invalid CommandAPDU response length: minimum length is two bytes");
        }
        if (bytes.length == 2) {
            // With exactly two bytes, statusBytes is the same array as rawBytes and data stays
            // null.
            this.statusBytes = bytes;
        } else {
            this.data = Arrays.copyOfRange(bytes, 0, bytes.length - 2);
            this.statusBytes = Arrays.copyOfRange(bytes, bytes.length - 2, bytes.length);
        }
    }

    @Override
    public int getSw() {
        return HexUtils.bytesToInt(statusBytes);
    }

    @Override
    public boolean hasData() {
        // False both for a status-only reply and for empty data.
        return this.data != null && this.data.length > 0;
    }

    @Override
    public byte[] getData() {
        return this.data;
    }

    @Override
    public byte[] getStatusBytes() {
        return this.statusBytes;
    }

    @Override
    public byte[] getFullBytes() {
        return HexUtils.concat(this.data, this.statusBytes);
    }

    @Override
    public String toString() {
        return HexUtils.toHex(this.rawBytes);
    }

}
