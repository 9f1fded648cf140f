package com.landicorp.android.eptapi.utils;

import java.util.Locale;

public final class Preconditions {
    /**
     * Builds the message for a failed element index check; which part is reported depends on the
     * first failing rule: a negative index, then a negative size, then index >= size.
     */
    public static String badIndexMessage(int i, int i2, String str) {
        if (str == null) {
            str = "";
        }
        if (i < 0) {
            return String.format(Locale.US, "%s (%d) must not be negative.", str, Integer.valueOf(i));
        }
        if (i2 < 0) {
            return String.format(Locale.US, "%s negative size: %d.", str, Integer.valueOf(i2));
        }
        return String.format(Locale.US, "%s (%d) must be less than size: %d.", str, Integer.valueOf(i), Integer.valueOf(i2));
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(nullToEmpty(str));
        }
    }

    public static void checkSize(byte[] bArr, int i) {
        checkSize(bArr, i, null);
    }

    public static void checkElementIndex(int i, int i2) {
        checkElementIndex(i, i2, null);
    }

    public static void checkNotTrue(boolean z) {
        checkState(!z);
    }

    public static void checkNotTrue(boolean z, String str) {
        checkState(!z, str);
    }

    /**
     * Both bounds are inclusive: isInRange(5, 1, 5) is true.
     */
    public static boolean isInRange(long j, long j2, long j3) {
        return j >= j2 && j <= j3;
    }

    public static void checkNotEmpty(String str) {
        checkNotEmpty(str, null);
    }

    public static void checkNotEmpty(byte[] bArr) {
        checkNotEmpty(bArr, null);
    }

    public static boolean isOutOfRange(long j, long j2, long j3) {
        return j < j2 || j > j3;
    }

    public static <T> void checkNotNull(T t) {
        // Throws NullPointerException through getClass() when t is null, with no message.
        t.getClass();
    }

    public static <T> void checkNotEmpty(T[] tArr) {
        if (tArr == null || tArr.length == 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkInRange(long j, long j2, long j3) {
        if (!isInRange(j, j2, j3)) {
            throw new IllegalArgumentException(rangeMessage(j, j2, j3, null));
        }
    }

    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static String rangeMessage(long j, long j2, long j3, String str) {
        return (str != null ? str + " " : "") + "actual:<" + j + "> but range:[" + j2 + ", " + j3 + "]";
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String sizeMessage(byte[] bArr, int i, String str) {
        // Example: a 3-byte array against 4 gives "expected size:<4> but real size:<3>". A null
        // array is reported as "null".
        return (str != null ? "" + str : "") + "expected size:<" + i + "> but real size:<" + (bArr != null ? String.valueOf(bArr.length) : "null") + ">";
    }

    public static <T> void checkNotNull(T t, String str) {
        if (t == null) {
            throw new NullPointerException(nullToEmpty(str));
        }
    }

    public static <T> void checkNotEmpty(T[] tArr, String str) {
        if (tArr == null || tArr.length == 0) {
            throw new IllegalArgumentException(nullToEmpty(str));
        }
    }

    public static void checkNotEmpty(String str, String str2) {
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException(nullToEmpty(str2));
        }
    }

    public static void checkNotEmpty(byte[] bArr, String str) {
        if (bArr == null || bArr.length == 0) {
            throw new IllegalArgumentException(nullToEmpty(str));
        }
    }

    public static void checkInRange(long j, long j2, long j3, String str) {
        if (!isInRange(j, j2, j3)) {
            throw new IllegalArgumentException(rangeMessage(j, j2, j3, str));
        }
    }

    /**
     * A null array throws NullPointerException; any other length mismatch throws
     * IllegalArgumentException.
     */
    public static void checkSize(byte[] bArr, int i, String str) {
        if (bArr == null) {
            throw new NullPointerException(nullToEmpty(str));
        }
        if (bArr.length != i) {
            throw new IllegalArgumentException(sizeMessage(bArr, i, str));
        }
    }

    public static void checkElementIndex(int i, int i2, String str) {
        // Valid indices are 0 to size-1, so any index fails when size is 0.
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(badIndexMessage(i, i2, str));
        }
    }

    public static void checkState(boolean z, String str) {
        if (!z) {
            throw new IllegalStateException(nullToEmpty(str));
        }
    }
}
