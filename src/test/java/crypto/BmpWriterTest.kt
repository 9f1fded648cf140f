package crypto

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transaction.PosConstants

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BmpWriterTest {
    private fun readBack(name: String, width: Int, height: Int) =
        ImageIO.read(File(PosConstants.SIGN_DIR + name)).getRGB(0, 0, width, height, null, 0, width).toList()

    @Test
    fun aColourBitmapThreePixelsWideReadsBackAsSaved() {
        val colours = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.YELLOW)
        BmpWriter.saveColorBitmap(Bitmap.createBitmap(colours, 3, 2, Bitmap.Config.ARGB_8888), "colour.bmp")
        assertEquals(colours.toList(), readBack("colour.bmp", 3, 2))
    }

    @Test
    fun aMonochromeBitmapFortyPixelsWideReadsBackAsSaved() {
        val colours = IntArray(40 * 2) { if (it % 3 == 0) Color.BLACK else Color.WHITE }
        BmpWriter.saveMonochromeBitmap(Bitmap.createBitmap(colours, 40, 2, Bitmap.Config.ARGB_8888), "mono.bmp")
        assertEquals(colours.toList(), readBack("mono.bmp", 40, 2))
    }
}
