// Stand-in for the obfuscated com.landicorp.android.eptapi.utils.d_2 (Landi EPT SDK, not served): a
// fixed-layout record that travels as one byte array. The fields named by getDeclaredMemberNames
// are laid out in that order: byte and boolean one byte, short two, int four, long eight (all
// little-endian), byte[] its full fixed length.
package com.landicorp.android.eptapi.utils;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public abstract class d_2 implements a_2, Cloneable {

    public abstract String[] getDeclaredMemberNames();

    /**
     * Copies src into the fixed buffer dst: a longer src is cut, a shorter one leaves zeros after it.
     */
    public void setBytes(byte[] dst, byte[] src) {
        int n = Math.min(dst.length, src.length);
        System.arraycopy(src, 0, dst, 0, n);
        Arrays.fill(dst, n, dst.length, (byte) 0);
    }

    /**
     * The GBK text in data up to its first 0 byte.
     */
    public String getString(byte[] data) {
        int end = 0;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, 0, end, java.nio.charset.Charset.forName("GBK"));
    }

    @Override
    public byte[] toBinary() {
        try {
            int size = 0;
            for (String name : getDeclaredMemberNames()) {
                size += sizeOf(field(name));
            }
            ByteBuffer out = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
            for (String name : getDeclaredMemberNames()) {
                Field f = field(name);
                Class<?> t = f.getType();
                if (t == byte.class) out.put(f.getByte(this));
                else if (t == boolean.class) out.put((byte) (f.getBoolean(this) ? 1 : 0));
                else if (t == short.class) out.putShort(f.getShort(this));
                else if (t == int.class) out.putInt(f.getInt(this));
                else if (t == long.class) out.putLong(f.getLong(this));
                else out.put((byte[]) f.get(this));
            }
            return out.array();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean fromBinary(byte[] data) {
        try {
            ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            for (String name : getDeclaredMemberNames()) {
                Field f = field(name);
                Class<?> t = f.getType();
                if (t == byte.class) f.setByte(this, in.get());
                else if (t == boolean.class) f.setBoolean(this, in.get() != 0);
                else if (t == short.class) f.setShort(this, in.getShort());
                else if (t == int.class) f.setInt(this, in.getInt());
                else if (t == long.class) f.setLong(this, in.getLong());
                else in.get((byte[]) f.get(this));
            }
            return true;
        } catch (java.nio.BufferUnderflowException e) {
            return false;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private int sizeOf(Field f) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == byte.class || t == boolean.class) return 1;
        if (t == short.class) return 2;
        if (t == int.class) return 4;
        if (t == long.class) return 8;
        if (t == byte[].class) return ((byte[]) f.get(this)).length;
        throw new IllegalStateException("field " + f.getName() + " of type " + t + " cannot be laid out");
    }

    private Field field(String name) {
        for (Class<?> c = getClass(); c != d_2.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalStateException("no field " + name + " in " + getClass().getName());
    }
}
