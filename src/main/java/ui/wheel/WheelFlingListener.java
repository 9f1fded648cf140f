/*
 * Gesture listener that turns a fling into a scroll call on the wheel it was built with.
 */
package ui.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

/**
 * <pre>
 *     @description: 事件监听
 * </pre>
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheel;

    public WheelFlingListener(WheelView wheelView) {
        this.wheel = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        // Only velocityY is passed on, so horizontal flings do nothing. Returning true reports
        // every fling as handled.
        wheel.scrollBy(velocityY);
        return true;
    }
}
