/*
 * Loads any source Glide accepts into an ImageView, with the request scoped to the given context.
 */
package app.share.ui

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideImageLoader {
    fun displayImage(context: Context, path: Any, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}
