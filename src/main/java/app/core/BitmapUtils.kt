package app.core

import android.graphics.Bitmap
import app.image.RawImageDecoder
import com.lzw.qlhsshare.Wlt2bmpShare

object BitmapUtils {

    /**
     * Unpacks the ID card's WLT photo into its 102 × 126 picture; null when the WLT data can't be
     * unpacked.
     */
    fun decodeWltImage(wlt: ByteArray?): Bitmap? {
        if (wlt == null || wlt.isEmpty()) return null
        val out = ByteArray(40960)
        if (Wlt2bmpShare.a(wlt, out) != 1) return null
        return RawImageDecoder.decodeBitmap(out.copyOf(102 * 126 * 3), 102, 126)
    }
}
