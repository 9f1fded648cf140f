/*
 * Lays children out as a FrameLayout that passes window insets to every child rather than stopping
 * at the first that consumes them. Adding a child asks for insets again so the new child receives
 * them.
 */
package com.lanrivik.base.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

class WindowFrameLayout(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    override fun addView(child: View?) {
        super.addView(child)
        requestApplyInsets()
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        var windowInsets = super.dispatchApplyWindowInsets(insets)
        // If the normal pass left insets unconsumed, each child gets the original insets and the
        // last child's result is returned.
        if (!insets!!.isConsumed) {

            val size = childCount
            (0 until size).forEach { index ->
                windowInsets = getChildAt(index).dispatchApplyWindowInsets(insets)
            }
        }
        return windowInsets
    }
}
