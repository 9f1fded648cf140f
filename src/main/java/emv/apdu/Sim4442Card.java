/*
 * Drives a 4442-type memory card through a remote service reached with MasterClient, using the
 * same request-and-reply pattern as Sim4428Card. Most operations have their own request codes,
 * while isInserted (771) and halt (772) share theirs with the 4428 class. Each call writes the
 * card name, passed through p_2.d, and then its arguments into a Parcel, sends it to serviceName,
 * and reads the reply ints in the order they were written. The leading reply int is returned as a
 * status, and extra results go into caller-supplied buffers. Writes take no mode argument, and the
 * range helpers return 139 before sending when the array is too short.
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
 * 4442卡
 */
public class Sim4442Card implements CardChannel {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int CODE_251 = 251;
    public static final int CODE_194 = 194;
    /**
     * Same value as the literal 139 that readBlockInto and writeBlockRange return when the
     * caller's array is too short.
     */
    public static final int ERROR_BUFFER_TOO_SHORT = 139;
    public static final int CODE_143 = 143;
    public static final int CODE_138 = 138;
    public static final int CODE_227 = 227;
    public static final int CODE_68 = 68;
    public static final int CODE_231 = 231;
    public static final int ONE_B = 1;
    public static final int ZERO_B = 0;
    public static final int ZERO_C = 0;
    /**
     * Service that every request goes to; it is public and non-final, so reassigning it redirects
     * all later calls.
     */
    public String serviceName;
    /**
     * Leads every request Parcel after passing through p_2.d, and is what getName returns.
     */
    public String cardName;

    /**
     * Defaults the card name to "USERCARD".
     */
    public Sim4442Card() {
        this("USERCARD");
    }

    /**
     * Takes the service name from the package name that MasterClient reports.
     */
    public Sim4442Card(String cardName) {
        this(MasterClient.getInstance().getPackageName2(), cardName);
    }

    public Sim4442Card(String serviceName, String cardName) {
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

        Object inserted;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 771, data, reply);
            int status = reply.readInt();
            boolean isInserted = status == 1;
            inserted = isInserted;
        } finally {
            // The null checks let finally run when a step fails before both Parcels exist. For
            // example, if writing the card name throws, reply is still null and only data is
            // recycled.
            if (data != null) {
                data.recycle();
            }
            if (reply != null) {
                reply.recycle();
            }
        }

        return (boolean)inserted;
    }

    @Override
    public String getCardType() {
        return "INSERT_SIM4442";
    }

    /**
     * Sends the raw command bytes under request 788 and returns only the status int; no response
     * bytes are read.
     */
    public int transceive(byte[] command) throws CardOperationException {
        n_2.p(command);
        Parcel data = null;
        Parcel reply = null;

        Object result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeByteArray(command);
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 788, data, reply);
            int status = reply.readInt();
            result = status;
        } finally {
            if (data != null) {
                data.recycle();
            }
            if (reply != null) {
                reply.recycle();
            }
        }

        return (int)result;
    }

    /**
     * pwdLen is masked with 255 so that a negative byte goes out unsigned; for example, (byte)0xF0
     * becomes 240 rather than -16.
     */
    public int setCardConfig(int beginPos, byte pwdLen) throws CardOperationException {
        Parcel data = null;
        Parcel reply = null;

        Object result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeInt(beginPos);
            data.writeInt((pwdLen & 255));
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 794, data, reply);
            int status = reply.readInt();
            result = status;
        } finally {
            if (data != null) {
                data.recycle();
            }
            if (reply != null) {
                reply.recycle();
            }
        }

        return (int)result;
    }

    public int powerOff() throws CardOperationException {
        Parcel data = null;
        Parcel reply = null;

        Object result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 790, data, reply);
            int status = reply.readInt();
            result = status;
        } finally {
            if (data != null) {
                data.recycle();
            }
            if (reply != null) {
                reply.recycle();
            }
        }

        return (int)result;
    }

    public int getCardStatus() throws CardOperationException {
        Parcel data = null;
        Parcel reply = null;

        Object result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 786, data, reply);
            int status = reply.readInt();
            result = status;
        } finally {
            if (data != null) {
                data.recycle();
            }
            if (reply != null) {
                reply.recycle();
            }
        }

        return (int)result;
    }

    /**
     * After the request, the offset parameter is reused to hold the reply status. A byte array is
     * read and passed to buffer only when that status is 0; otherwise buffer is left as it was.
     */
    public int readData(int offset, BytesBuffer buffer) throws CardOperationException {
        n_2.p(buffer);
        Parcel data = null;
        Parcel reply = null;

        Object result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeInt(offset);
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 785, data, reply);
            offset = reply.readInt();
            if (offset == 0) {
                buffer.f(reply.createByteArray());
            }

            result = offset;
        } finally {
            if (data != null) {
                data.recycle();
            }
            if (reply != null) {
                reply.recycle();
            }
        }

        return (int)result;
    }

    @Override
    public void halt() throws CardOperationException {
        Parcel data = null;

        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            MasterClient.getInstance().sendRequestWithData(this.serviceName, 772, data);
        } finally {
            if (data != null) {
                data.recycle();
            }
        }

    }

    /**
     * As in readData, length is overwritten with the reply status after sending, so later lines
     * must not treat it as the requested length.
     */
    public int readBlock(int offset, int length, BytesBuffer buffer) throws CardOperationException {
        n_2.p(buffer);
        Parcel data = null;
        Parcel reply = null;

        Object result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeInt(offset);
            data.writeInt(length);
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 791, data, reply);
            length = reply.readInt();
            if (length == 0) {
                buffer.f(reply.createByteArray());
            }

            result = length;
        } finally {
            if (data != null) {
                data.recycle();
            }
            if (reply != null) {
                reply.recycle();
            }
        }

        return (int)result;
    }

    /**
     * Rejects the call before any request when dest is too small. With dest.length 8, destOffset 2
     * and length 8, 2 + 8 = 10 > 8, so 139 is returned.
     */
    public int readBlockInto(int offset, byte[] dest, int destOffset, int length) throws CardOperationException {
        n_2.p(dest);
        BytesBuffer buffer = new BytesBuffer();
        if (dest.length < destOffset + length) {
            return 139;
        } else {
            // offset now holds the status from readBlock. A null array in the fresh buffer means
            // readBlock did not get status 0, so nothing is copied; otherwise length bytes are
            // copied from index 0 of the returned array.
            offset = this.readBlock(offset, length, buffer);
            if (buffer.c() != null) {
                System.arraycopy(buffer.c(), 0, dest, destOffset, length);
            }

            return offset;
        }
    }

    /**
     * The status is read before the value because reply ints must be consumed in the order they
     * were written. The value reaches capacity even when the status is non-zero.
     */
    public int queryCapacity(IntegerBuffer capacity) throws CardOperationException {
        n_2.p(capacity);
        Parcel data = null;
        Parcel reply = null;

        Object result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 789, data, reply);
            int status = reply.readInt();
            int value = reply.readInt();
            capacity.b(value);
            result = status;
        } finally {
            if (data != null) {
                data.recycle();
            }
            if (reply != null) {
                reply.recycle();
            }
        }

        return (int)result;
    }

    /**
     * Any non-zero second int sets flag to true, so 2 or -1 count the same as 1. The flag is
     * written whatever the status.
     */
    public int checkStatusFlag(int offset, b_2 flag) throws CardOperationException {
        n_2.p(flag);
        Parcel data = null;
        Parcel reply = null;

        Object result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeInt(offset);
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 793, data, reply);
            int status = reply.readInt();
            int flagValue = reply.readInt();
            boolean isSet = flagValue != 0;
            flag.b(isSet);
            result = status;
        } finally {
            if (data != null) {
                data.recycle();
            }
            if (reply != null) {
                reply.recycle();
            }
        }

        return (int)result;
    }

    /**
     * Sends the input bytes under request 787, stores the second reply int in output and returns
     * the first as status.
     */
    public int computeDigest(byte[] input, IntegerBuffer output) throws CardOperationException {
        n_2.p(input);
        n_2.p(output);
        Parcel data = null;
        Parcel reply = null;

        Object result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeByteArray(input);
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 787, data, reply);
            int status = reply.readInt();
            output.b(reply.readInt());
            result = status;
        } finally {
            if (data != null) {
                data.recycle();
            }
            if (reply != null) {
                reply.recycle();
            }
        }

        return (int)result;
    }

    /**
     * Sends offset and then the data, with no mode value. After the request, offset is reused to
     * hold the returned status.
     */
    public int writeBlock(int offset, byte[] bytes) throws CardOperationException {
        n_2.p(bytes);
        Parcel data = null;
        Parcel reply = null;

        Object result;
        try {
            data = Parcel.obtain();
            data.writeByteArray(p_2.d(this.cardName));
            data.writeInt(offset);
            data.writeByteArray(bytes);
            reply = Parcel.obtain();
            MasterClient.getInstance().sendRequestWithReply(this.serviceName, 792, data, reply);
            offset = reply.readInt();
            result = offset;
        } finally {
            if (data != null) {
                data.recycle();
            }
            if (reply != null) {
                reply.recycle();
            }
        }

        return (int)result;
    }

    /**
     * Checks the slice bounds locally. With source.length 4, sourceOffset 1 and length 4, 5 > 4
     * returns 139 without a request; otherwise the result of c_2.t on source, sourceOffset and
     * length goes to writeBlock.
     */
    public int writeBlockRange(int offset, byte[] source, int sourceOffset, int length) throws CardOperationException {
        n_2.p(source);
        if (source.length < sourceOffset + length) {
            return 139;
        } else {
            byte[] bytes = c_2.t(source, sourceOffset, length);
            return this.writeBlock(offset, bytes);
        }
    }
}
