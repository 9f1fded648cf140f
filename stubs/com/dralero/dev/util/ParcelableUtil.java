// Stand-in for com.dralero.dev.util.ParcelableUtil (Dralero device SDK, not served): a byte array
// in a Parcel as its length (-1 for null) and its bytes.
package com.dralero.dev.util;

import android.os.Parcel;

public class ParcelableUtil {
    public static byte[] readByteArray(Parcel in) {
        return in.createByteArray();
    }

    public static void writeByteArray(Parcel dest, byte[] data) {
        dest.writeByteArray(data);
    }
}
