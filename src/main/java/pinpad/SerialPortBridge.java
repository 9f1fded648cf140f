/*
 * Exposes one serial tty device to WebView JavaScript. open creates the TtyDevice in the ttyDevice
 * field and opens it. It must therefore run before init, readData, sendData or close, which all
 * call ttyDevice.isOpened() first and would meet a null field otherwise. init configures either
 * USB mode or the line settings, readData polls for one chunk of input until a millisecond
 * deadline, and sendData accepts only a complete write. Each failure is reported by throwing an
 * Exception whose text comes from Messages.
 */
package pinpad;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;

import bridge.BaseBridge;
import com.odm.tty.TtyDevice;
import crypto.ByteUtil;
import i18n.Messages;
import logging.Logger;

/**
 * 串口句柄
 */
public class SerialPortBridge extends BaseBridge{

    /**
     * Null until the first open call; each later open replaces it with a new device object.
     */
    public TtyDevice ttyDevice;

    public SerialPortBridge(Context androidContext){

        this.androidContext = androidContext;
        Logger.info(getClass(), "\u5b89\u5353sdk\u7248\u672c " + Build.VERSION.SDK_INT);
    }


    /**
     * True once more than timeout plus 20 ms has passed since beginTime; a negative timeout never
     * expires. Example: beginTime 1000 and timeout 500 give false at 1520 and true at 1521.
     */
    public final boolean isTimeout(long beginTime, int timeout) {
        Logger.debug(getClass(), "isTimeout: beginTime = " + beginTime + " timeout = " + timeout);
        if (timeout < 0)
            return false;

        long cur = System.currentTimeMillis();
        if ((cur - beginTime) > (timeout + 20))
            return true;

        return false;
    }

    @JavascriptInterface
    public boolean open() throws Exception {
        // The device path depends on the SDK level: below 22 it is /dev/ttyGS1, otherwise
        // /dev/ttyGS0.
        if (Build.VERSION.SDK_INT < 22) {
            Logger.info(getClass(), "/dev/ttyGS1\u4e32\u53e3");
            ttyDevice = new TtyDevice("/dev/ttyGS1");
        } else {
            Logger.info(getClass(), "/dev/ttyGS10\u4e32\u53e3");
            ttyDevice = new TtyDevice("/dev/ttyGS0");
        }

        // ttyOpen receives the combined flag value; any negative result counts as failure and its
        // code is put into the exception text.
        int res = ttyDevice.ttyOpen(0x0002 | 0x0400);
        if (res < 0) {
            Logger.debug(getClass(), "open1 error: " + res);
            throw new Exception(Messages.getInstance().get("ttyOpen\u5931\u8d25 " + res, "ttyOpen failure " + res));
        }

        return true;
    }

    @JavascriptInterface
    public boolean init(int baudRate, byte lengthWord, byte stopBit, byte parity, boolean useUsb) throws Exception {
        Logger.debug(getClass(), "init");

        // Fails before any configuration is attempted when the device is not open.
        if (!ttyDevice.isOpened()) {
            Logger.debug(getClass(), "init error, not opened");
            throw new Exception(Messages.getInstance().get("init\u5931\u8d25,\u4e32\u53e3\u672a\u6253\u5f00", "Init failed and the string is not opened"));
        }

        // In USB mode the baud rate, word length, stop bit and parity arguments are ignored; only
        // ttyUsbInit(true) runs, and any non-zero result fails.
        if (useUsb) {
            int res = ttyDevice.ttyUsbInit(true);
            if (res != 0) {
                Logger.debug(getClass(), "open2 error: " + res);
                throw new Exception(Messages.getInstance().get("ttyUsbInit\u5931\u8d25 " + res, "ttyUsbInit failure " + res));
            }
        } else {
            // ttyInit takes parity before stopBit, the reverse of this method's parameter order;
            // any non-zero result fails.
            int res = ttyDevice.ttyInit(baudRate, lengthWord, parity, stopBit);
            if (res != 0) {
                Logger.debug(getClass(), "init error: " + res);
                throw new Exception(Messages.getInstance().get("ttyInit\u5931\u8d25 " + res, "ttyInit failure " + res));
            }
        }

        return true;
    }

    @JavascriptInterface
    public boolean close() throws Exception{
        Logger.debug(getClass(), "close");

        if (!ttyDevice.isOpened()){
            Logger.debug(getClass(), "not opened");
            throw new Exception(Messages.getInstance().get("\u4e32\u53e3\u672a\u6253\u5f00","Unopened serial port"));
        }

        // Closing an unopened device throws rather than doing nothing, and any non-zero ttyClose
        // result is an error.
        int res = ttyDevice.ttyClose();
        if (res != 0) {
            Logger.debug(getClass(), "init error: " + res);
            throw new Exception(Messages.getInstance().get("\u4e32\u53e3\u5173\u95ed\u5931\u8d25", "Serial port closure failed"));
        }

        return true;
    }

    @JavascriptInterface
    public byte[] readData(int timeout) throws Exception {
        Logger.debug(getClass(), "readData ");

        // 参数校验
        validateMinNumber(timeout, "timeout", 0);

        if (!ttyDevice.isOpened()) {
            Logger.debug(getClass(), "readData error, not opened");
            throw new Exception(Messages.getInstance().get("readData error,\u4e32\u53e3\u672a\u6253\u5f00", "readData error, the serial port is not opened"));
        }

        Logger.debug(getClass(), "timeout:" + timeout);

        // The deadline runs from this moment. It is checked only before each read, so how long a
        // single ttyReadBlock call blocks is not bounded by it.
        long start = System.currentTimeMillis();
        // 1024个字节的缓冲区
        byte[] buf = new byte[1024];
        // Each pass throws once the deadline, timeout plus the 20 ms slack, has passed; otherwise
        // it reads into the same buffer again.
        while (true) {
            if (isTimeout(start, timeout)) {
                throw new Exception(Messages.getInstance().get("\u4e32\u53e3\u8d85\u65f6", "A serial port timeout"));
            }

            int r = ttyDevice.ttyReadBlock(buf);
            // 大于0为正常返回长度
            if (r > 0) {
                Logger.debug(getClass(), "read ok:" + r);

                // Only the first r bytes of the 1024-byte buffer are copied out, so the caller
                // gets exactly one read's data.
                byte[] ret =  new byte[r];
                System.arraycopy(buf, 0, ret, 0, r);
                return ret;
            }
            else if (r == -1) {
                // Only -1 is treated as a read error; 0 and other negative results fall through,
                // and the loop reads again until the deadline.
                throw new Exception(Messages.getInstance().get("ttyReadBlock\u51fa\u9519 " + r, "ttyReadBlock error " + r));
            }
        }
    }

    @JavascriptInterface
    public boolean sendData(byte[] data) throws Exception{
        Logger.debug(getClass(), "sendData");

        // 参数校验
        validateNull(data, "data");

        if (!ttyDevice.isOpened()) {
            Logger.debug(getClass(), "readData error, not opened");
            throw new Exception(Messages.getInstance().get("readData error,\u4e32\u53e3\u672a\u6253\u5f00", "readData error, the serial port is not opened"));
        }

        if (!ttyDevice.isOpened() || data == null) {
            Logger.debug(getClass(), "not opened or data null");
            throw new Exception(Messages.getInstance().get("\u4e32\u53e3\u53d1\u9001\u6570\u636e\u5f02\u5e38 not opened or data null", "The serial port sends the data exception not opened or data nul"));
        }
        // A write succeeds only when every byte went out. Example: 10 bytes with ttyWrite
        // returning 6 throws an exception carrying 6; returning 10 logs the whole payload in hex.
        int writeLen = ttyDevice.ttyWrite(data);

        // 写入成功
        if (writeLen == data.length) {
            Logger.debug(getClass(), "sendData:" + ByteUtil.toHexString(data, 0, data.length));
        } else {
            Logger.debug(getClass(), "sendData error:" + writeLen);
            throw new Exception(Messages.getInstance().get("\u4e32\u53e3\u53d1\u9001\u6570\u636e\u5f02\u5e38 " + writeLen, "The serial port sends the data exception " + writeLen));
        }

        return true;
    }
}
