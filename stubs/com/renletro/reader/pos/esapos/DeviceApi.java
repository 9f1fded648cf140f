// Stand-in for the ESA POS device SDK (renamed here to com.renletro.reader.pos.esapos), which no
// public repository serves. Only the members that this app calls. The stand-in device has no
// card reader: it reports none when asked to open one, and exchanges no APDU.
package com.renletro.reader.pos.esapos;

import android.os.Build;

public class DeviceApi {

    public static class DeviceException extends Exception {
        public DeviceException(String message) {
            super(message);
        }
    }

    public static class OperationException extends Exception {
        public OperationException(String message) {
            super(message);
        }
    }

    private static boolean initialized;

    public static void initDevice() throws DeviceException {
        initialized = true;
    }

    public static String getDeviceSn() throws DeviceException {
        if (!initialized) throw new DeviceException("device not initialized");
        return Build.SERIAL;
    }

    public static void openCardReader(int mode, IOpenCardReader callback) throws OperationException, DeviceException {
        if (!initialized) throw new DeviceException("device not initialized");
        throw new OperationException("no card reader");
    }

    public static String iCSendRecvApdu(String apdu) throws OperationException {
        throw new OperationException("no card");
    }

    public static String rfSendRecvApdu(String apdu) throws OperationException {
        throw new OperationException("no card");
    }
}
