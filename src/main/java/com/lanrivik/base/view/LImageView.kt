package com.lanrivik.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * 布局中使用的图片控件（分享图、二维码等）
 */
open class LImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Shows the image at the given address (URL, file or content URI). */
    fun loadImageUri(uri: String) {
        Glide.with(context).load(uri).into(this)
    }
}
