package app.image;

import android.graphics.Bitmap;

/**
 * Turns decoded photo pixels (rows of width pixels, 3 bytes each in B, G, R order) into a Bitmap.
 */
public abstract class RawImageDecoder {
    public static Bitmap decodeBitmap(byte[] pixels, int width, int height) {
        int[] colors = new int[width * height];
        for (int i = 0; i < colors.length && i * 3 + 2 < pixels.length; i++) {
            colors[i] = 0xFF000000 | (pixels[i * 3 + 2] & 0xFF) << 16 | (pixels[i * 3 + 1] & 0xFF) << 8 | (pixels[i * 3] & 0xFF);
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }
}
