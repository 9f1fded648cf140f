// Stand-in for the qlhs share library's Wlt2bmpShare (native): unpacks the ID card's compressed
// WLT photo. The WLT decoder is the vendor's and can't be had; this stand-in reports that it could
// not unpack (any value but 1), so callers take their fallback.
package com.lzw.qlhsshare;

public class Wlt2bmpShare {
    /** @return 1 when wlt was unpacked into out; 0 here */
    public static int a(byte[] wlt, byte[] out) {
        return 0;
    }
}
