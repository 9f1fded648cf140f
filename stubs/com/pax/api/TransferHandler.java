// Stand-in for com.pax.api.TransferHandler (PAX SDK, not served): despite its name the printer's
// exception, with its code.
package com.pax.api;

public class TransferHandler extends Exception {
    public final byte exceptionCode;

    public TransferHandler(byte code) {
        super("printer error " + code);
        this.exceptionCode = code;
    }
}
