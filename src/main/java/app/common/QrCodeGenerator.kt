/*
 * Builds QR code bitmaps with ZXing, optionally stamping a centred logo, and can download a bitmap
 * from a URL. createQrCode encodes text at high error correction into a black-and-white bitmap of
 * at least 200x200. When a logo is given, it passes that bitmap to addLogo. fetchBitmap can supply
 * such a logo and blocks its caller until its worker thread finishes.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Hashtable

object QrCodeGenerator {

    //添加logo二维码
    fun addLogo(src: Bitmap?, logo: Bitmap?): Bitmap? {
        // A null source gives null. A null logo returns the same source object unchanged, not a
        // copy.
        if (src == null) {
            return null
        }
        if (logo == null) {
            return src
        }

        //获取图片的宽高
        val srcWidth: Int = src.width
        val srcHeight: Int = src.height
        val logoWidth: Int = logo.width
        val logoHeight: Int = logo.height
        // A zero-sized source yields null, while a zero-sized logo returns the source as is.
        if (srcWidth == 0 || srcHeight == 0) {
            return null
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src
        }

        //logo大小为二维码整体大小的1/6
        val scaleFactor = srcWidth * 1.0f / 6 / logoWidth
        var bitmap: Bitmap? = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bitmap!!)
            canvas.drawBitmap(src, 0f, 0f, null)
            // The scale pivots on the bitmap centre, and the logo is placed where it would be
            // centred unscaled, so it stays centred after scaling.
            canvas.scale(scaleFactor, scaleFactor, (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat())
            canvas.drawBitmap(
                logo,
                ((srcWidth - logoWidth) / 2).toFloat(),
                ((srcHeight - logoHeight) / 2).toFloat(),
                null
            )
            canvas.save()
            canvas.restore()
        } catch (e: Exception) {
            bitmap = null
            e.stackTrace
        }
        return bitmap
    }

    /**
     * 拿到网络图片
     */
    fun fetchBitmap(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        //开启子线程下载图片
        val thread = Thread {
            var rUrl: URL? = null
            try {
                rUrl = URL(url)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
            try {
                val connection: HttpURLConnection =
                    (rUrl ?: return@Thread).openConnection() as HttpURLConnection
                connection.setDoInput(true)
                connection.connect()
                val input: InputStream = connection.getInputStream()
                bitmap = BitmapFactory.decodeStream(input)
                input.close()
            } catch (e: IOException) {
                // An I/O failure, or data BitmapFactory cannot decode, leaves bitmap null.
                e.printStackTrace()
            }
        }
        thread.start()
        // Wait for the download thread so the bitmap it assigns reaches the caller.
        try {
            thread.join()
        } catch (e: InterruptedException) {
            // If interrupted while waiting, the interrupt flag is restored and whatever bitmap
            // holds at that moment, possibly null, is returned.
            Thread.currentThread().interrupt()
        }
        return bitmap
    }

    @SuppressWarnings("unused")
    fun createQrCode(url: String?, logobitmap: Bitmap?): Bitmap? {
        try {
            // Null or empty content returns null before any encoding is attempted.
            if ("" == url || url == null || url.length < 0) {
                return null
            }
            //配置参数
            val hashtable = Hashtable<EncodeHintType, Any?>()
            hashtable[EncodeHintType.CHARACTER_SET] = "utf-8" //设置字符转码格式
            hashtable[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H //设置容错级别
            hashtable[EncodeHintType.MARGIN] = 1 //设置空白边距的宽度


            //生成二维码 （第一个参数是二维码的内容，第二个参数是转换的类型，第三四个参数是长款，第五个参数则是对二维码的配置）
            val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 200, 200, hashtable);
            // Size is read from the matrix because ZXing can return one larger than the requested
            // 200x200 when the code needs more modules.
            val height = matrix.height
            val width = matrix.width
            //创建像素数组
            val pixels = IntArray(height * width)
            for (i in 0 until height) {
                for (j in 0 until width) {
                    //如果有黑块点，记录新的坐标
                    if (matrix[j, i]) pixels[i * width + j] =
                        -0x1000000 else pixels[i * width + j] = -0x1
                }
            }
            var bitmap: Bitmap? = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap?.setPixels(pixels, 0, width, 0, 0, width, height)
            if (logobitmap != null) {
                bitmap = addLogo(bitmap, logobitmap)
            }
            return bitmap
        } catch (w: WriterException) {
            w.printStackTrace();
        }
        return null
    }
}
