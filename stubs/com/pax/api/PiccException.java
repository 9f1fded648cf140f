// Stand-in for com.pax.api.PiccException (PAX SDK, not served): a contactless reader failure with
// its code (99 when the PAX service cannot be reached).
package com.pax.api;

public class PiccException extends Exception {
    public final byte exceptionCode;

    public PiccException(byte code) {
        super("PICC error " + code);
        this.exceptionCode = code;
    }
}
