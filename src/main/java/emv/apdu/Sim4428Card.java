/*
 * Drives a 4428-type memory card through a remote service reached with MasterClient. Each
 * operation writes the card name (passed through p_2.d) and then its arguments into a Parcel,
 * sends it with a numeric request code to the service named by serviceName, and reads the reply
 * values back in the order the service wrote them. Most methods return the first reply int as a
 * status. Any extra results go into caller-supplied buffer objects, and byte payloads are read
 * only when that status is 0. halt is the only call made without a reply Parcel, and the two range
 * helpers return ERROR_BUFFER_TOO_SHORT before any request when the array is too short.
 */
package emv.apdu;

import android.os.Parcel;

import app.ipc.MasterClient;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.b_2;
import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.android.eptapi.utils.p_2;
import exceptions.CardOperationException;

/**
 * 4428卡
 */
public class Sim4428Card implements CardChannel {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int CODE_251 = 251;
    public static final int CODE_194 = 194;
    //内存越界
    public static final int ERROR_BUFFER_TOO_SHORT = 139;
    public static final int CODE_143 = 143;
    public static final int CODE_138 = 138;
    public static final int CODE_227 = 227;
    public static final int CODE_68 = 68;
    public static final int CODE_231 = 231;
    public static final int ONE_B = 1;
    public static final int ZERO_B = 0;
    public static final int ZERO_C = 0;
    public static final int ZERO_D = 0;
    public static final int ONE_C = 1;

    /**
     * Service that every request is sent to; it is public and non-final, so reassigning it
     * redirects all later calls.
     */
    public String serviceName;
    /**
     * Leads every request Parcel after passing through p_2.d, and is what getName returns.
     */
    public String cardName;

    /**
     * Defaults the card name to "USERCARD".
     */
    public Sim4428Card() {
        this("USERCARD");
    }

    /**
     * Uses the package name reported by MasterClient as the service name.
     */
    public Sim4428Card(String cardName) {
        this(MasterClient.getInstance().getPackageName2(), cardName);
    }

    public Sim4428Card(String serviceName, String cardName) {
        n_2.k(serviceName);
        n_2.k(cardName);
        this.serviceName = serviceName;
        this.cardName = cardName;
    }

    @Override
    public String getName() {
        return this.cardName;
    }

    @Override
    public boolean isInserted() throws CardOperationException {
        Parcel data = null;
        Parcel reply = null;

        boolean result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            reply = Parcel.obtain();

            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 771, data, reply);
            result = reply.readInt() == 1;

        } finally {
            // Both Parcels are recycled on every path, including when the request throws, so the
            // reply int must be read inside the try before this runs.
            data.recycle();
            reply.recycle();
        }
        return result;
    }

    @Override
    public String getCardType() {
        return "INSERT_SIM4428";
    }

    /**
     * Sends the raw command bytes after the card name and returns only the status int; no response
     * bytes are read back.
     */
    public int transceive(byte[] command) throws CardOperationException {
        n_2.p(command);
        Parcel data = null;
        Parcel reply = null;

        int result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeByteArray(command);
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 804, data, reply);
            result = reply.readInt();
        } finally {
            data.recycle();
            reply.recycle();
        }
        return result;
    }

    /**
     * Sends the begin position and the password length as ints. Masking with 255 sends the byte
     * unsigned, so (byte)0xFF goes out as 255 rather than -1 and (byte)0x80 as 128.
     */
    public int setCardConfig(int beginPos, byte pwdLen) throws CardOperationException {
        Parcel data = null;
        Parcel reply = null;

        int result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeInt(beginPos);
            data.writeInt((pwdLen & 255));
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 810, data, reply);
            result = reply.readInt();
        } finally {
            data.recycle();
            reply.recycle();
        }
        return result;
    }

    public int powerOff() throws CardOperationException {
        Parcel data = null;
        Parcel reply = null;

        int result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 806, data, reply);
            result = reply.readInt();
        } finally {
            data.recycle();
            reply.recycle();
        }

        return result;
    }

    public int getCardStatus() throws CardOperationException {
        Parcel data = null;
        Parcel reply = null;

        int result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 802, data, reply);
            result = reply.readInt();
        } finally {
            data.recycle();
            reply.recycle();
        }
        return result;
    }

    /**
     * The reply starts with a status int. Only when it is 0 is a byte array read from the reply
     * and passed to buffer, so on failure buffer is left as it was.
     */
    public int readData(int offset, BytesBuffer buffer) throws CardOperationException {
        n_2.p(buffer);
        Parcel dataIn = null;
        Parcel dataOut = null;

        int result;
        try {
            dataIn = Parcel.obtain();
            dataIn.writeByteArray(p_2.d(this.cardName));
            dataIn.writeInt(offset);
            dataOut = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 801, dataIn, dataOut);
            result = dataOut.readInt();
            if (result == 0) {
                buffer.f(dataOut.createByteArray());
            }
        } finally {
            dataIn.recycle();
            dataOut.recycle();
        }
        return result;
    }

    @Override
    public void halt() throws CardOperationException {
        Parcel data = null;

        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            MasterClient.getInstance().sendRequestWithData(this.serviceName, 772, data);
        } finally {
            data.recycle();
        }

    }

    /**
     * Works like readData but also sends a length. The length of the returned array is whatever
     * the service wrote; it is not compared with the requested length here.
     */
    public int readBlock(int offset, int length, BytesBuffer buffer) throws CardOperationException {
        n_2.p(buffer);
        Parcel data = null;
        Parcel reply = null;

        int result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeInt(offset);
            data.writeInt(length);
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 807, data, reply);
            result = reply.readInt();
            if (result == 0) {
                buffer.f(reply.createByteArray());
            }
        } finally {
            data.recycle();
            reply.recycle();
        }

        return result;
    }

    /**
     * Rejects the call locally when dest cannot hold length bytes at destOffset. For example, with
     * dest.length 10, destOffset 4 and length 8, 4 + 8 = 12 > 10, so 139 is returned and no
     * request is sent.
     */
    public int readBlockInto(int offset, byte[] dest, int destOffset, int length) throws CardOperationException {
        n_2.p(dest);
        BytesBuffer buffer = new BytesBuffer();
        if (dest.length < destOffset + length) {
            return ERROR_BUFFER_TOO_SHORT;
        } else {
            int result = this.readBlock(offset, length, buffer);
            // The fresh buffer is filled only on status 0, so a null array means nothing is copied
            // and the non-zero status is returned. Otherwise exactly length bytes are copied from
            // index 0 of the returned array.
            if (buffer.c() != null) {
                System.arraycopy(buffer.c(), 0, dest, destOffset, length);
            }

            return result;
        }
    }

    /**
     * Reads two ints in order, the status first and then the value stored into capacity. The value
     * is stored even when the status is non-zero.
     */
    public int queryCapacity(IntegerBuffer capacity) throws CardOperationException {
        n_2.p(capacity);
        Parcel data = null;
        Parcel reply = null;

        int result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 805, data, reply);
            result = reply.readInt();
            capacity.b(reply.readInt());
        } finally {
            data.recycle();
            reply.recycle();
        }
        return result;
    }

    /**
     * Returns the first reply int as status and stores true in result whenever the second int is
     * non-zero. Like queryCapacity, the flag is written whatever the status.
     */
    public int checkStatusFlag(int offset, b_2 result) throws CardOperationException {
        n_2.p(result);
        Parcel data = null;
        Parcel reply = null;

        int status;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeInt(offset);
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 809, data, reply);
            status = reply.readInt();
            result.b(reply.readInt() != 0);
        } finally {
            data.recycle();
            reply.recycle();
        }
        return status;
    }

    /**
     * Sends the input bytes, stores the second reply int in output and returns the first as
     * status.
     */
    public int computeDigest(byte[] input, IntegerBuffer output) throws CardOperationException {
        n_2.p(input);
        n_2.p(output);
        Parcel data = null;
        Parcel reply = null;

        int result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeByteArray(input);
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 803, data, reply);
            result = reply.readInt();
            output.b(reply.readInt());
        } finally {
            data.recycle();
            reply.recycle();
        }

        return result;
    }

    /**
     * Sends offset, mode and bytes in that order. The status is returned from inside the try, and
     * finally still recycles both Parcels after the int has been read.
     */
    public int writeBytes(int offset, int mode, byte[] bytes) throws CardOperationException {
        n_2.p(bytes);
        Parcel data = null;
        Parcel reply = null;

        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeInt(offset);
            data.writeInt(mode);
            data.writeByteArray(bytes);
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 808, data, reply);
            return reply.readInt();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Checks the slice bounds locally. With source.length 16, sourceOffset 10 and length 8, 18 >
     * 16 gives ERROR_BUFFER_TOO_SHORT without a request; otherwise the result of c_2.t on source,
     * sourceOffset and length is sent through writeBytes.
     */
    public int writeBytesRange(int offset, int mode, byte[] source, int sourceOffset, int length) throws CardOperationException {
        n_2.p(source);
        if (source.length < sourceOffset + length) {
            return ERROR_BUFFER_TOO_SHORT;
        } else {
            byte[] bytes = c_2.t(source, sourceOffset, length);
            return this.writeBytes(offset, mode, bytes);
        }
    }
}
