package com.lanrivik.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import android.graphics.drawable.Drawable

/**
 * 布局中使用的图片控件（分享图、二维码、头像等）
 */
open class LImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Shows the image at the given address (URL, file or content URI). */
    fun loadImageUri(uri: String) {
        // This request follows the context's lifecycle, while the loaders below use the view.
        Glide.with(context).load(uri).into(this)
    }

    /** 加载网络图片；circle 为 true 时裁成圆形（头像） */
    fun loadImage(url: String, circle: Boolean = false) = show(Glide.with(this).load(url), circle)

    /** 加载本地图片资源；circle 为 true 时裁成圆形 */
    fun loadImageRes(resId: Int, circle: Boolean = false) = show(Glide.with(this).load(resId), circle)

    /**
     * Same as loadImageRes.
     */
    fun loadImageResource(resId: Int, circle: Boolean = false) = loadImageRes(resId, circle)

    /**
     * circleCrop crops the loaded image to a circle before it is shown; otherwise the request is
     * used as built.
     */
    private fun show(request: RequestBuilder<Drawable>, circle: Boolean) {
        (if (circle) request.circleCrop() else request).into(this)
    }
}
