// Stand-in for com.odm.tty.TtyDevice (ODM terminal SDK with a native serial driver, not served): a
// tty opened as a file. Line settings need the native driver, so ttyInit and ttyUsbInit only report
// whether the port is open.
package com.odm.tty;

import java.io.IOException;
import java.io.RandomAccessFile;

public class TtyDevice {
    public static final int ERR = -1;

    private final String path;
    private RandomAccessFile port;

    public TtyDevice(String path) {
        this.path = path;
    }

    public int ttyOpen(int flags) {
        try {
            port = new RandomAccessFile(path, "rw");
            return 0;
        } catch (IOException | SecurityException e) {
            port = null;
            return ERR;
        }
    }

    public boolean isOpened() {
        return port != null;
    }

    public int ttyUsbInit(boolean enable) {
        return isOpened() ? 0 : ERR;
    }

    public int ttyInit(int baudRate, int wordLength, int parity, int stopBits) {
        return isOpened() ? 0 : ERR;
    }

    /**
     * Bytes read into buffer, or ERR.
     */
    public int ttyReadBlock(byte[] buffer) {
        try {
            return port.read(buffer);
        } catch (IOException e) {
            return ERR;
        }
    }

    public int ttyWrite(byte[] data) {
        try {
            port.write(data);
            return data.length;
        } catch (IOException e) {
            return ERR;
        }
    }

    public int ttyClose() {
        try {
            port.close();
            return 0;
        } catch (IOException e) {
            return ERR;
        } finally {
            port = null;
        }
    }
}
