/*
 * Gives device commands a shared request/reply framework. execute writes the caller's int and then
 * the subclass arguments, and sends them through MasterClient under the session id and command
 * code. It then reads a leading status int and lets readReply decode the rest. On the wire, an
 * object is one toBinary byte array, and a list is an int count followed by that many arrays.
 */
package app.emv;

import android.os.Parcel;

import exceptions.CardOperationException;
import app.ipc.MasterClient;
import log.Logger;

import com.landicorp.android.eptapi.utils.a_2;
import com.landicorp.android.eptapi.utils.c_2;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase {

    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_RESPONSE = 1;

    public static final Logger LOG = Logger.getLogger(CommandBase.class);
    public int commandCode;
    public String sessionId;

    /**
     * Uses MasterClient's package name as the session id when none is given.
     */
    public CommandBase(int commandCode) {
        this.commandCode = commandCode;
        this.sessionId = MasterClient.getInstance().getPackageName2();
    }

    public CommandBase(String sessionId, int commandCode) {
        this.sessionId = sessionId;
        this.commandCode = commandCode;
    }

    public static <T extends a_2> List<T> readList(Parcel parcel, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        fillList(parcel, clazz, list);
        return list;
    }

    public static void fillList(Parcel parcel, Class<? extends a_2> clazz, List list) {
        // The loop runs count times: a count of 3 gives i values 3, 2 and 1. A count of 0 or below
        // reads nothing. Items are appended to the list.
        for (int i = parcel.readInt(); i-- > 0; ) {
            a_2 obj = null;
            try {
                // Each entry gets a fresh instance, so the element class needs an accessible
                // no-argument constructor.
                obj = clazz.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
            readObject(parcel, obj);
            list.add(obj);
        }
    }

    public static void readObject(Parcel parcel, a_2 obj) {
        obj.fromBinary(parcel.createByteArray());
    }

    public abstract void writeArgs(Parcel parcel);

    public abstract void readReply(Parcel parcel);

    public void onError(CardOperationException ex) {
    }

    /**
     * Returns the reply's leading int when there is data, and 0 when the reply is empty. It
     * returns 1 after a CardOperationException has gone to onError.
     */
    public final int execute(int arg) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInt(arg);
            writeArgs(request);

            final MasterClient 业务工作平台 = MasterClient.getInstance();
            final String runningApkPackageName = this.sessionId;
            业务工作平台.sendRequestWithReply(runningApkPackageName, commandCode, request, reply);

            final int dataAvail = reply.dataAvail();

            if (dataAvail != 0) {
                int ret = reply.readInt();
                LOG.debug("# execute[" + commandCode + " | " + arg + " ] | ret: " + ret);
                // The status int is consumed first, so readReply starts at the subclass payload.
                readReply(reply);
                return ret;
            } else {
                LOG.error("# execute[" + commandCode + " | " + arg + " ] | reply data size error!");
                // readReply still runs on an empty reply, which is why some subclasses check
                // dataAvail.
                readReply(reply);
            }
        } catch (CardOperationException ex) {
            ex.printStackTrace();
            onError(ex);
            return 1;
        } finally {
            // Both Parcels are recycled on every exit path, including the early returns.
            request.recycle();
            reply.recycle();
        }
        return 0;
    }

    public void writeObject(Parcel parcel, a_2 obj) {
        parcel.writeByteArray(obj.toBinary());
    }

    /**
     * Writes the count-then-arrays layout that fillList reads, casting each element to a_2.
     */
    public void writeObjectList(Parcel parcel, List list) {
        parcel.writeInt(list.size());
        for (int i = 0; i < list.size(); i++) {
            writeObject(parcel, (a_2) list.get(i));
        }
    }

    public void writeStringList(Parcel parcel, List<String> list) {
        parcel.writeInt(list.size());
        for (int i = 0; i < list.size(); i++) {
            parcel.writeByteArray(c_2.k(list.get(i)));
        }
    }
}
