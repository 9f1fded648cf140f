/*
 * Packs a device id and an error id into one negative int code and unpacks it again. The low 8
 * bits hold the device id and the next 16 bits the error id, and the packed value is negated.
 * Subclasses set the ids through the two-argument constructor and override getErrorReason.
 */
package com.dralero.dev.error;

public class DeviceIndicationException extends DeviceBaseException {
    public static final byte DEVICE_BUSY_ERR = (byte) -127;
    public static final byte DEVICE_NOT_INIT_ERR = (byte) -111;
    public static final byte DEVICE_OPEN_ERR = (byte) -110;
    public static final byte DEVICE_TIME_OUT_ERR = (byte) -121;
    public static final byte DEVICE_WAKE_UP_ERR = (byte) -109;
    public static final short USER_ERROR_ID_START = (short) 128;
    private static final long serialVersionUID = 1218905775878782539L;
    public byte mDeviceId;
    public short mErrorId;

    /**
     * Decoding is the inverse of getErrorCode, for example -515 gives device 3 and error 2.
     */
    public DeviceIndicationException(int errorCode) {
        int error = -errorCode;
        this.mDeviceId = (byte) (error & 255);
        this.mErrorId = (short) ((error >> 8) & 65535);
    }

    public DeviceIndicationException(byte deviceId, short errorId) {
        this.mDeviceId = deviceId;
        this.mErrorId = errorId;
    }

    public static byte getDeviceId(int errorCode) {
        return new DeviceIndicationException(errorCode).getDeviceId();
    }

    public static short getErrorId(int errorCode) {
        return (short) new DeviceIndicationException(errorCode).getErrorId();
    }

    /**
     * The 0xFFFF00 mask keeps 16 bits of error id, and & 255 stops a negative device byte from
     * sign-extending. For example, device -127 with error 1 gives -(256 | 129) = -385.
     */
    public int getErrorCode() {
        return -((this.mErrorId << 8) & 16776960 | (this.mDeviceId & 255));
    }

    public byte getDeviceId() {
        return this.mDeviceId;
    }

    public void setDeviceId(byte mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public int getErrorId() {
        return this.mErrorId;
    }

    public void setErrorId(short mErrorId) {
        this.mErrorId = mErrorId;
    }

    public String getErrorReason() {
        return "DeviceIndicationException 异常";
    }

    public void printStackTrace() {
        System.err.println("Device inidication exception, [Device:" + this.mDeviceId + " | Error:" + this.mErrorId + "]");
        super.printStackTrace();
    }

    /**
     * Leaves both ids at zero, so getErrorCode returns 0 for such an instance.
     */
    public DeviceIndicationException(String detailMessage) {
        super(detailMessage);
    }
}
