/*
 * Sends command requests to a remote service through MasterClient using Android Parcels. The
 * command word and any arguments are written as byte arrays, and the first int of the reply is the
 * status. On status 0 a byte array payload is handed back through the caller's container. Both
 * Parcels are recycled in a finally block whatever the outcome.
 */
package com.landicorp.android.eptapi.utils;

import android.os.Parcel;

import exceptions.CardOperationException;
import app.ipc.MasterClient;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ParcelTransport {

    /**
     * Uses request code 1281 and returns the status read from the reply, or -1 if an
     * UnsupportedEncodingException is caught; a null payload adds nothing to container.
     */
    public static int transactForBytes(String commandWord, List<byte[]> container) throws CardOperationException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            in.writeByteArray(commandWord.getBytes(""));
            MasterClient.getInstance().sendRequestCodeWithReply(1281, in, out);
            int ret = out.readInt();
            if (ret == 0) {
                byte[] data = out.createByteArray();
                if (data != null) {
                    container.add(data);
                }
            }
            return ret;
        } catch (UnsupportedEncodingException e) {

        } finally {
            in.recycle();
            out.recycle();
        }
        return -1;
    }


    /**
     * Uses request code 1282 and writes the command, then in0, then each string of in1 in list
     * order; a null list writes none. ret stays -2 if an UnsupportedEncodingException is caught
     * before the status is read.
     */
    public static int transactWithArgs(byte[] in0, String commandWord, List<String> in1, StringBuilder out0) throws CardOperationException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        int ret = -2;
        try {
            in.writeByteArray(commandWord.getBytes(""));
            in.writeByteArray(in0);
            if (in1 != null) {
                for (String s : in1) {
                    in.writeByteArray(s.getBytes(""));
                }
            }
            MasterClient.getInstance().sendRequestCodeWithReply(1282, in, out);
            ret = out.readInt();
            if (ret == 0) {
                byte[] data = out.createByteArray();
                if (data != null) {
                    out0.append(new String(data, ""));
                }
            }
        } catch (UnsupportedEncodingException e) {

        } finally {
            in.recycle();
            out.recycle();
        }
        return ret;
    }
}
