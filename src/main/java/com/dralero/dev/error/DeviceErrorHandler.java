/*
 * Converts between negative int error codes and device exception objects. Codes -1 to -6 map to
 * fixed exception types. Any other negative code is split into a device id and an error id, and
 * the id is looked up in sDeviceMap to get an exception class name, which is instantiated by
 * reflection with the error id. exceptionToCode goes the other way, and getErrorReson reuses
 * throwException to turn a code into the thrown exception's reason text.
 */
package com.dralero.dev.error;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.HashMap;

public class DeviceErrorHandler {
    public static final int ERROR_ARGS = -6;
    public static final int ERROR_DEVICE_BUSY = -3;
    public static final int ERROR_SERVICE_NOT_FOUND = -5;
    public static final int ERROR_SERVICE_NOT_INIT = -4;
    public static final int ERROR_TIMEOUT = -2;
    public static final int ERROR_UNKOWN = -1;
    /**
     * Maps device id to exception class name; newInstance needs each class to expose a public
     * constructor taking a primitive short.
     */
    @SuppressLint({"UseSparseArrays"})
    public static final HashMap<Byte, String> sDeviceMap = new HashMap();

    /**
     * Builds the device exception and throws it as a DeviceIndicationException. When the id has no
     * mapped class or reflection fails, the exception is printed and the method returns without
     * throwing.
     */
    public static void throwException(byte deviceId, short errorId) throws DeviceIndicationException {
        try {
            throw ((Exception) newInstance(getDeviceClassName(deviceId), errorId));
        } catch (Exception e) {
            if (e instanceof DeviceBaseException) {
                throw (DeviceIndicationException) e;
            }
            e.printStackTrace();
        }
    }

    /**
     * Zero and positive codes return normally without throwing.
     */
    public static void throwException(int errorCode) throws DeviceBaseException {
        if (errorCode < 0) {
            switch (errorCode) {
                case ERROR_UNKOWN /*-1*/:
                    throw new DeviceUnkownException();
                case ERROR_TIMEOUT /*-2*/:
                    throw new TimeOutException();
                case ERROR_DEVICE_BUSY /*-3*/:
                    throw new DeviceBusyException();
                case ERROR_SERVICE_NOT_INIT /*-4*/:
                    throw new DeviceServiceInitException();
                case ERROR_SERVICE_NOT_FOUND /*-5*/:
                    throw new DeviceNotFoundException();
                case ERROR_ARGS /*-6*/:
                    throw new DeviceArgsException();
                default:
                    // Example: -515 becomes 515, giving device id 515 & 255 = 3 and error id 515
                    // >> 8 = 2, so an ICCardException with id 2 is thrown. A code such as -7 gives
                    // error id 0 and is reported as unknown.
                    byte deviceId = DeviceIndicationException.getDeviceId(errorCode);
                    short errorId = DeviceIndicationException.getErrorId(errorCode);
                    if (errorId <= 0 || !sDeviceMap.containsKey(Byte.valueOf(deviceId))) {
                        throw new DeviceUnkownException();
                    }
                    try {
                        // A reflection failure, or an object that is not a DeviceBaseException,
                        // becomes DeviceUnkownException, so every negative code ends in a
                        // DeviceBaseException.
                        throw ((Exception) newInstance(getDeviceClassName(deviceId), errorId));
                    } catch (Exception e) {
                        if (e instanceof DeviceBaseException) {
                            throw ((DeviceBaseException) e);
                        } else {
                            throw new DeviceUnkownException();
                        }
                    }
            }
        }
    }

    /**
     * DeviceIndicationException and its subclasses re-encode their own device and error ids; any
     * type not listed here yields -1.
     */
    public static int exceptionToCode(DeviceBaseException e) {
        if (e instanceof TimeOutException) {
            return ERROR_TIMEOUT;
        }
        if (e instanceof DeviceBusyException) {
            return ERROR_DEVICE_BUSY;
        }
        if (e instanceof DeviceServiceInitException) {
            return ERROR_SERVICE_NOT_INIT;
        }
        if (e instanceof DeviceNotFoundException) {
            return ERROR_SERVICE_NOT_FOUND;
        }
        if (e instanceof DeviceArgsException) {
            return ERROR_ARGS;
        }
        if (e instanceof DeviceIndicationException) {
            return ((DeviceIndicationException) e).getErrorCode();
        }
        return ERROR_UNKOWN;
    }

    private static String getDeviceClassName(byte deviceId) {
        String className = sDeviceMap.get(Byte.valueOf(deviceId));
        // Treats a missing entry and an empty name alike by returning null.
        return TextUtils.isEmpty(className) ? null : className;
    }

    /**
     * Returns an empty string for codes that are zero or positive, because throwException does not
     * throw for them.
     */
    public static String getErrorReson(int code) {
        try {
            throwException(code);
            return "";
        } catch (DeviceBaseException e) {
            return e.getErrorReason();
        }
    }

    private static Object newInstance(String className, short args) throws Exception {
        // Looks up the class by name, then calls its constructor taking a primitive short with
        // args boxed as a Short.
        return Class.forName(className).getConstructor(new Class[]{Short.TYPE}).newInstance(new Object[]{Short.valueOf(args)});
    }

    static {
        sDeviceMap.put(Byte.valueOf((byte) 0), SystemDevException.class.getName());
        sDeviceMap.put(Byte.valueOf((byte) 1), PinpadException.class.getName());
        sDeviceMap.put(Byte.valueOf((byte) 2), MagCardException.class.getName());
        sDeviceMap.put(Byte.valueOf((byte) 3), ICCardException.class.getName());
        sDeviceMap.put(Byte.valueOf((byte) 4), PSAMCardException.PSAMCard1Exception.class.getName());
        sDeviceMap.put(Byte.valueOf((byte) 5), PSAMCardException.PSAMCard2Exception.class.getName());
        sDeviceMap.put(Byte.valueOf((byte) 6), PSAMCardException.PSAMCard3Exception.class.getName());
        sDeviceMap.put(Byte.valueOf((byte) 7), PrinterException.class.getName());
        sDeviceMap.put(Byte.valueOf((byte) 8), RFCardException.class.getName());
        sDeviceMap.put(Byte.valueOf((byte) 14), Memory4442CardException.class.getName());
        sDeviceMap.put(Byte.valueOf((byte) 15), BarCodeException.class.getName());
        sDeviceMap.put(Byte.valueOf((byte) 17), Memory102CardException.class.getName());
        // Ids above 127 are stored as negative bytes: a code whose low byte is 0x81 gives (byte)
        // 129 = -127, which selects SerialPort1Exception.
        sDeviceMap.put(Byte.valueOf((byte) -127), SerialPortException.SerialPort1Exception.class.getName());
        sDeviceMap.put(Byte.valueOf((byte) -126), SerialPortException.SerialPort2Exception.class.getName());
    }
}
