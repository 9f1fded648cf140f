/*
 * Mutable holder for one long, read and written through the public field or the accessors.
 */
package com.landicorp.android.eptapi.utils;

public class LongHolder {

    public LongHolder() {
    }

    public LongHolder(long value) {
        this.value = value;
    }

    public long value;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

}
