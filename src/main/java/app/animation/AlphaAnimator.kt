/*
 * Builds one linear 300 ms fade of the view's alpha, from the constructor value up to 1f. With no
 * argument, the fade starts from 0f, which is fully transparent.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 透明度渐变动画
 */
class AlphaAnimator @JvmOverloads constructor(
    private val from: Float = DEFAULT_FROM
) : ViewAnimator {
    
    companion object {
        private const val DEFAULT_FROM = 0f
    }
    
    override fun createAnimators(view: View): Array<Animator> {
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", from, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        
        return arrayOf(alphaAnimator)
    }
}
