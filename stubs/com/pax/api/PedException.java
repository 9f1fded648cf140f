// Stand-in for com.pax.api.PedException (PAX SDK, not served): a PIN pad failure with its code.
package com.pax.api;

public class PedException extends Exception {
    public final int exceptionCode;

    public PedException(int code) {
        super("PED error " + code);
        this.exceptionCode = code;
    }
}
