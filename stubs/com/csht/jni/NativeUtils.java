// Stand-in for the reader vendor's JNI library com.csht.jni.NativeUtils (native serial port and
// the TEA cipher of the reader server's frames), which no public repository serves. Only the
// members that this app calls.
package com.csht.jni;

import android.content.Context;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class NativeUtils {

    private static final int[] KEY = {0x63736874, 0x72656164, 0x63617264, 0x74656131};
    private static final int DELTA = 0x9E3779B9;

    private static RandomAccessFile port;

    private NativeUtils() {
    }

    /** Opens the serial device file for reading and writing; null when it can't be opened. */
    public static synchronized FileDescriptor openSerialport(Context context, String path, int baudRate, int flags) {
        closeSerialport();
        try {
            port = new RandomAccessFile(path, "rw");
            return port.getFD();
        } catch (IOException e) {
            port = null;
            return null;
        }
    }

    public static synchronized void closeSerialport() {
        if (port != null) {
            try {
                port.close();
            } catch (IOException ignored) {
            }
            port = null;
        }
    }

    public static synchronized void writeData(byte[] data) {
        if (port == null) return;
        try {
            port.write(data);
        } catch (IOException ignored) {
        }
    }

    /**
     * Waits up to timeout seconds for bytes, then reads what has come into buffer.
     * Returns 0 when bytes were read, -1 when the port fails or is closed, -2 when none came.
     */
    public static int readData(long timeout, byte[] buffer) {
        RandomAccessFile in = port;
        if (in == null) return -1;
        long end = System.currentTimeMillis() + timeout * 1000;
        try {
            int read = 0;
            do {
                int n = in.read(buffer, read, buffer.length - read);
                if (n > 0) read += n;
                if (read > 0 && (n <= 0 || read == buffer.length)) return 0;
                if (n <= 0) Thread.sleep(10);
            } while (System.currentTimeMillis() < end);
            return read > 0 ? 0 : -2;
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -2;
        }
    }

    /** TEA encryption in 8-byte blocks; the last block is padded with zeros. */
    public static byte[] EncodeTea(byte[] data) {
        byte[] out = new byte[(data.length + 7) / 8 * 8];
        System.arraycopy(data, 0, out, 0, data.length);
        for (int i = 0; i < out.length; i += 8) {
            int v0 = getInt(out, i), v1 = getInt(out, i + 4), sum = 0;
            for (int r = 0; r < 32; r++) {
                sum += DELTA;
                v0 += ((v1 << 4) + KEY[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + KEY[1]);
                v1 += ((v0 << 4) + KEY[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + KEY[3]);
            }
            putInt(out, i, v0);
            putInt(out, i + 4, v1);
        }
        return out;
    }

    /** TEA decryption of whole 8-byte blocks; a shorter tail is left as it is. */
    public static byte[] DecodeTea(byte[] data) {
        byte[] out = data.clone();
        for (int i = 0; i + 8 <= out.length; i += 8) {
            int v0 = getInt(out, i), v1 = getInt(out, i + 4), sum = DELTA * 32;
            for (int r = 0; r < 32; r++) {
                v1 -= ((v0 << 4) + KEY[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + KEY[3]);
                v0 -= ((v1 << 4) + KEY[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + KEY[1]);
                sum -= DELTA;
            }
            putInt(out, i, v0);
            putInt(out, i + 4, v1);
        }
        return out;
    }

    private static int getInt(byte[] b, int i) {
        return (b[i] & 0xFF) << 24 | (b[i + 1] & 0xFF) << 16 | (b[i + 2] & 0xFF) << 8 | (b[i + 3] & 0xFF);
    }

    private static void putInt(byte[] b, int i, int v) {
        b[i] = (byte) (v >>> 24);
        b[i + 1] = (byte) (v >>> 16);
        b[i + 2] = (byte) (v >>> 8);
        b[i + 3] = (byte) v;
    }
}
