package util

import android.content.Context

/**
 * Thin forwards to app.common; the behaviour of each call lives there.
 */
object CommonUtils {

    fun getColor(context: Context, colorId: Int): Int = app.common.getContextColor(context, colorId)

    fun isLogin(): Boolean = app.common.isLoggedIn()
}
