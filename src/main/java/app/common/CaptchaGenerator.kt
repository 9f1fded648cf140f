/*
 * Produces a four-digit numeric code and draws any given string onto a 200x80 bitmap. The two
 * methods share no state, so the caller passes the generated code to renderCaptcha itself.
 * Rendering paints a white background, then five randomly coloured lines, then each character in
 * its own colour and tilt.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.security.SecureRandom
import java.util.Random

object CaptchaGenerator {
    private val DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')

    /**
     * 随机生成验证码
     */
    fun generateCode(): String {
        val random = SecureRandom()
        val sBuffer = StringBuilder()
        // The range 0..3 is inclusive, so exactly four digits are appended, each picked by
        // SecureRandom from indices 0 to 9.
        for (i in 0..3) {
            sBuffer.append(DIGITS[random.nextInt(DIGITS.size)]);
        }
        return sBuffer.toString();
    }

    /**
     * 绘制验证图片
     */
    fun renderCaptcha(captcha: String): Bitmap {
        val bitmap = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 首先绘制白色背景
        val paint = Paint()
        paint.setColor(Color.WHITE)
        canvas.drawRect(0f, 0f, 200f, 80f, paint)
        // 绘制混淆线条
        val paint1 = Paint()
        val random = Random()
        paint1.setStrokeWidth(2f)
        for (i in 0..4) {
            val x1 = random.nextInt(200)
            val y1 = random.nextInt(80)
            val x2 = random.nextInt(200)
            val y2 = random.nextInt(80)
            paint1.setColor(
                Color.rgb(
                    random.nextInt(256),
                    random.nextInt(256),
                    random.nextInt(256)
                )
            )
            canvas.drawLine(x1.toFloat(), y1.toFloat(), x2.toFloat(), y2.toFloat(), paint1)
        }
        // 依次绘制每个字符
        val paint2 = Paint()
        paint2.isAntiAlias = true
        paint2.textSize = 48f // 字符大小
        val random1 = Random()
        for (i in captcha.indices) {
            val c = captcha[i]
            // Spacing uses integer division of the width: four characters give 200 / 4 = 50, so x
            // = 20, 70, 120, 170. Strings longer than 200 characters get a step of 0 and all land
            // at x = 20.
            val x = 20 + 200 / captcha.length * i // 字符绘制的水平坐标
            // ascent is negative, so subtracting the mean of ascent and descent centres the glyph
            // vertically on y = 40, the bitmap's middle.
            val y = (40 - (paint2.ascent() + paint2.descent()) / 2).toFloat() // 垂直坐标
            // nextInt(40) yields 0 to 39, so the tilt ranges from -15 to 24 degrees.
            val offset = (random1.nextInt(40) - 15).toFloat() // 该字符随机的旋转角度
            paint2.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)))
            // Rotating about the glyph's anchor and then undoing the rotation keeps each
            // character's tilt from carrying over to the next one.
            canvas.rotate(offset, x.toFloat(), y) //旋转
            canvas.drawText(c.toString(), x.toFloat(), y, paint2) //画字符
            canvas.rotate(-offset, x.toFloat(), y) //旋转回来，接着画下一个字符
        }
        return bitmap
    }
}
