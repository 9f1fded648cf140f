package apdu;

import com.landicorp.android.eptapi.utils.a_2;

/**
 * The data of an APDU response as the card service returns it, without the status word.
 */
public class ApduResponse implements a_2 {
    private byte[] data = new byte[0];

    public byte[] getData() {
        return data;
    }

    @Override
    public byte[] toBinary() {
        return data;
    }

    @Override
    public boolean fromBinary(byte[] data) {
        // Null is stored as an empty array and still reported as success; the array is kept, not
        // copied.
        this.data = data == null ? new byte[0] : data;
        return true;
    }
}
