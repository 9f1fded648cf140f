package app.common

import android.view.View

/**
 * 防重复点击：间隔内的再次点击被忽略
 */
class ClickDebouncer(private val view: View, private val intervalMillis: Long = 1000L) {

    private var lastClickTime = 0L

    fun onClick(action: (View) -> Unit) {
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= intervalMillis) {
                lastClickTime = now
                action(it)
            }
        }
    }

    // 调用方使用的其他名字
    fun setOnClick(action: (View) -> Unit) = onClick(action)

    fun click(action: (View) -> Unit) = onClick(action)

    fun onDebouncedClick(action: (View) -> Unit) = onClick(action)
}
