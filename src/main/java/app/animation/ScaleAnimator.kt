/*
 * Returns two 300 ms decelerating animators, one for scaleX and one for scaleY. Both grow the view
 * from the constructor value to full size. By default that value is 0.5f, which is half size.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 缩放动画
 */
class ScaleAnimator @JvmOverloads constructor(
    private val from: Float = DEFAULT_FROM
) : ViewAnimator {
    
    companion object {
        private const val DEFAULT_FROM = 0.5f
    }
    
    override fun createAnimators(view: View): Array<Animator> {
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", from, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", from, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        
        // Nothing links the two animators, so the caller must start both together to keep the axes
        // in step.
        return arrayOf(scaleXAnimator, scaleYAnimator)
    }
}
