// Stand-in for ZKTeco's WLTService (native libwlt2bmp): unpacks the ID card's compressed WLT photo.
// The WLT format is the vendor's own and its decoder can't be had, so this stand-in decodes nothing:
// it leaves the output as it is and reports failure.
package com.zkteco.android.IDReader;

public class WLTService {
    /** @return 1 when the photo was unpacked into bmp; -1 here, as nothing can be unpacked */
    public static int wlt2Bmp(byte[] wlt, byte[] bmp) {
        return -1;
    }
}
