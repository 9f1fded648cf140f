/*
 * Slides the view up to translationY 0 over 400 ms, starting one measured height below its place.
 * measuredHeight is 0 until the view is measured, and then nothing visibly moves.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从下方滑入的动画
 */
class SlideUpAnimator : ViewAnimator {
    override fun createAnimators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.3f)
        }
        return arrayOf(animator)
    }
}
