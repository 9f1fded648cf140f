/*
 * Static checks that throw a standard exception when an argument, state, index, size or range is
 * wrong, plus the builders for their messages. Variants taking errorMessage pass it through
 * nullToEmpty, so a null message becomes an empty one. Range, size and index failures get a
 * message stating the actual and expected values.
 */
package com.landicorp.android.eptapi.utils;

import java.util.Locale;

public final class Preconditions {
    /**
     * index is tested before size, so a negative index is reported even when size is also
     * negative. badIndexMessage(5, 3, "idx") gives "idx (5) must be less than size: 3.".
     */
    public static String badIndexMessage(int index, int size, String description) {
        if (description == null) {
            description = "";
        }
        if (index < 0) {
            return String.format(Locale.US, "%s (%d) must not be negative.", description, Integer.valueOf(index));
        }
        if (size < 0) {
            return String.format(Locale.US, "%s negative size: %d.", description, Integer.valueOf(size));
        }
        return String.format(Locale.US, "%s (%d) must be less than size: %d.", description, Integer.valueOf(index), Integer.valueOf(size));
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(nullToEmpty(errorMessage));
        }
    }

    public static void checkSize(byte[] data, int size) {
        checkSize(data, size, null);
    }

    public static void checkElementIndex(int index, int size) {
        checkElementIndex(index, size, null);
    }

    /**
     * Throws IllegalStateException when expression is true, the reverse of checkState.
     */
    public static void checkNotTrue(boolean expression) {
        checkState(!expression);
    }

    public static void checkNotTrue(boolean expression, String errorMessage) {
        checkState(!expression, errorMessage);
    }

    /**
     * Inclusive at both ends: isInRange(10, 0, 10) is true, and isOutOfRange gives its exact
     * negation.
     */
    public static boolean isInRange(long value, long min, long max) {
        return value >= min && value <= max;
    }

    public static void checkNotEmpty(String text) {
        checkNotEmpty(text, null);
    }

    public static void checkNotEmpty(byte[] data) {
        checkNotEmpty(data, null);
    }

    public static boolean isOutOfRange(long value, long min, long max) {
        return value < min || value > max;
    }

    public static <T> void checkNotNull(T reference) {
        // Throws NullPointerException through getClass() when reference is null, with no message.
        reference.getClass();
    }

    /**
     * A null array and an empty one both throw IllegalArgumentException, not NullPointerException.
     */
    public static <T> void checkNotEmpty(T[] array) {
        if (array == null || array.length == 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkInRange(long value, long min, long max) {
        if (!isInRange(value, min, max)) {
            throw new IllegalArgumentException(rangeMessage(value, min, max, null));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * rangeMessage(12, 0, 10, "len") gives "len actual:<12> but range:[0, 10]"; a null
     * errorMessage drops the prefix and its space.
     */
    public static String rangeMessage(long value, long min, long max, String errorMessage) {
        return (errorMessage != null ? errorMessage + " " : "") + "actual:<" + value + "> but range:[" + min + ", " + max + "]";
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * A null array is shown as "null"; a three-byte array with size 4 and no errorMessage gives
     * "expected size:<4> but real size:<3>".
     */
    public static String sizeMessage(byte[] data, int size, String errorMessage) {
        return (errorMessage != null ? "" + errorMessage : "") + "expected size:<" + size + "> but real size:<" + (data != null ? String.valueOf(data.length) : "null") + ">";
    }

    public static <T> void checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(nullToEmpty(errorMessage));
        }
    }

    public static <T> void checkNotEmpty(T[] array, String errorMessage) {
        if (array == null || array.length == 0) {
            throw new IllegalArgumentException(nullToEmpty(errorMessage));
        }
    }

    public static void checkNotEmpty(String text, String errorMessage) {
        if (text == null || text.length() == 0) {
            throw new IllegalArgumentException(nullToEmpty(errorMessage));
        }
    }

    public static void checkNotEmpty(byte[] data, String errorMessage) {
        if (data == null || data.length == 0) {
            throw new IllegalArgumentException(nullToEmpty(errorMessage));
        }
    }

    public static void checkInRange(long value, long min, long max, String errorMessage) {
        if (!isInRange(value, min, max)) {
            throw new IllegalArgumentException(rangeMessage(value, min, max, errorMessage));
        }
    }

    /**
     * Null data throws NullPointerException carrying only errorMessage, before the length is
     * compared.
     */
    public static void checkSize(byte[] data, int size, String errorMessage) {
        if (data == null) {
            throw new NullPointerException(nullToEmpty(errorMessage));
        }
        if (data.length != size) {
            throw new IllegalArgumentException(sizeMessage(data, size, errorMessage));
        }
    }

    /**
     * Valid indices are 0 through size - 1, so a size of 0 or less rejects every index.
     */
    public static void checkElementIndex(int index, int size, String description) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(badIndexMessage(index, size, description));
        }
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(nullToEmpty(errorMessage));
        }
    }
}
