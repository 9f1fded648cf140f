// Stand-in for com.pos.sdk.printer.PosPrinterInfo (POS SDK, not served).
package com.pos.sdk.printer;

public class PosPrinterInfo {
    public int mPixelX;
    public int mHavePaper;
}
