/*
 * Slides the view to translationX 0 over 400 ms, starting one root-view width to the left. Before
 * layout that width is 0, so no motion shows.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从左侧滑入的动画
 */
class SlideFromLeftAnimator : ViewAnimator {
    override fun createAnimators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "translationX", 
            -view.rootView.width.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.8f)
        }
        return arrayOf(animator)
    }
}
