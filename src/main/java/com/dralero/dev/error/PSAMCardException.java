/*
 * Groups the three card-slot errors that DeviceErrorHandler maps from device ids 4, 5 and 6. Each
 * nested class fixes its own device id in its short constructor, which is the constructor the
 * handler calls by reflection. Each reason text puts a slot label before the numeric error id.
 */
package com.dralero.dev.error;

public abstract class PSAMCardException extends DeviceIndicationException {
    private static final long serialVersionUID = 4074573249719771027L;

    /**
     * Device id 4; for example, code -516 decodes to device 4 and error 2 and produces this class
     * with error id 2.
     */
    public static class PSAMCard1Exception extends PSAMCardException {
        private static final long serialVersionUID = 1;

        public PSAMCard1Exception(short errorId) {
            super((byte) 4, errorId);
        }

        public String getErrorReason() {
            return "PSAM卡1错误：" + getErrorId();
        }
    }

    public static class PSAMCard2Exception extends PSAMCardException {
        private static final long serialVersionUID = 1;

        public PSAMCard2Exception(short errorId) {
            super((byte) 5, errorId);
        }

        public String getErrorReason() {
            return "PSAM卡2错误：" + getErrorId();
        }
    }

    public static class PSAMCard3Exception extends PSAMCardException {
        private static final long serialVersionUID = 1;

        public PSAMCard3Exception(short errorId) {
            super((byte) 6, errorId);
        }

        public String getErrorReason() {
            return "PSAM卡3错误：" + getErrorId();
        }
    }

    /**
     * Kept for the nested classes, which pass their fixed device id here.
     */
    public PSAMCardException(byte deviceId, short errorId) {
        super(deviceId, errorId);
    }
}
