package app.animation

import android.animation.Animator
import android.view.View

/**
 * 视图动画接口
 */
interface ViewAnimator {
    /**
     * 创建动画
     * @param view 要执行动画的视图
     * @return 动画对象
     */
    fun createAnimators(view: View): Array<Animator>
}
