// Stand-in for com.landicorp.android.eptapi.utils.BmpUtil (Landi EPT SDK native helper, not
// served).
package com.landicorp.android.eptapi.utils;

import java.io.ByteArrayOutputStream;

public class BmpUtil {
    public static final int ERR_NO_LIBRARY = -1;

    /**
     * The pixel rows of a 24-bit BMP: bottom row first, blue-green-red, each row padded to four
     * bytes.
     */
    public static void convertPixel2RGB(int[] pixels, int width, int height, BytesBuffer out) {
        ByteArrayOutputStream bmp = new ByteArrayOutputStream();
        int padding = (4 - (width * 3) % 4) % 4;
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                bmp.write(p & 0xFF);
                bmp.write((p >> 8) & 0xFF);
                bmp.write((p >> 16) & 0xFF);
            }
            for (int i = 0; i < padding; i++) {
                bmp.write(0);
            }
        }
        out.f(bmp.toByteArray());
    }

    /**
     * The native one-bit binarizer is not on this build.
     */
    public static int binarizeBmpFile(byte[] bmpFile, BytesBuffer out) {
        return ERR_NO_LIBRARY;
    }
}
