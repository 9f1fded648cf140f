/*
 * Error for device id 17, the key that DeviceErrorHandler maps to this class; its reason text adds
 * the numeric error id.
 */
package com.dralero.dev.error;

public class Memory102CardException extends DeviceIndicationException {
    private static final long serialVersionUID = 5609543998278347822L;

    public Memory102CardException(short errorId) {
        super((byte) 17, errorId);
    }

    public String getErrorReason() {
        return "Memory102卡错误：" + getErrorId();
    }
}
