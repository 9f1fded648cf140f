package imageloader

import android.content.Context
import android.widget.ImageView

/**
 * Loads one banner image into its view; the home banner is handed an instance and calls
 * displayImage for each of its pages.
 */
abstract class ImageLoader {
    abstract fun displayImage(context: Context, path: Any, imageView: ImageView)
}
