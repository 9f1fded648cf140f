/*
 * Error for device id 14, the key that DeviceErrorHandler maps to this class; its reason text adds
 * the numeric error id.
 */
package com.dralero.dev.error;

public class Memory4442CardException extends DeviceIndicationException {
    private static final long serialVersionUID = 5609543998278347822L;

    public Memory4442CardException(short errorId) {
        super((byte) 14, errorId);
    }

    public String getErrorReason() {
        return "Memory4442卡错误：" + getErrorId();
    }
}
