/*
 * Timer step for a fling on a WheelView. Each run shifts totalScrollY by one hundredth of the
 * current velocity, lowers the velocity's magnitude by 20, and sends message 1000 to the view's
 * handler. When j() is false, the scroll is clamped to a range derived from the item count and
 * init position, and the velocity becomes ±40. Once the speed is at most 20, the task calls b()
 * and sends 2000 instead.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {

    public final WheelView wheelView;

    // 2.1474836E9f marks a velocity that has not been taken from startVelocity yet
    public float velocity;

    public final float startVelocity;

    public WheelFlingTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        startVelocity = velocityY;
        velocity = 2.1474836E9f;
    }

    @Override
    public final void run() {
        if (velocity == 2.1474836E9f) {
            // The first run clamps the start speed to ±2000, e.g. -3500 becomes -2000, while 1500
            // is used as is.
            if (Math.abs(startVelocity) > 2000.0f) {
                velocity = (float) (startVelocity > 0.0f ? 2000 : -2000);
            } else {
                velocity = startVelocity;
            }
        }
        if (0 <= Math.abs(velocity) && Math.abs(velocity) <= 20) {
            wheelView.b();
            // Message 2000 reaches WheelHandler's MSG_FLING case.
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Truncating step: velocity 2000 moves 20 units per run, and speeds under 100 in magnitude
        // move 0 but still decay.
        int i = (int) (velocity / 100.0f);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - ((float) i));
        if (!wheelView.j()) {
            float itemHeight = wheelView.getItemHeight();
            // Bounds are relative to the init item; itemHeight 50, 10 items and initPosition 2
            // give -100 and 350.
            float initPosition = ((float) (-wheelView.getInitPosition())) * itemHeight;
            float itemsCount = ((float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition())) * itemHeight;
            double totalScrollY = (double) wheelView.getTotalScrollY();
            double d = (double) itemHeight;
            // Within a quarter item of an end, that bound is replaced by the position before this
            // step, so the check below can restore that position.
            if (totalScrollY - (d * 0.25d) < initPosition) {
                initPosition = (float) (wheelView.getTotalScrollY() + i);
            } else {
                double totalScrollY2 = (double) wheelView.getTotalScrollY();
                double d2 = (double) itemHeight;
                if (totalScrollY2 + (d2 * 0.25d) > itemsCount) {
                    itemsCount = (float) (wheelView.getTotalScrollY() + i);
                }
            }
            // At a bound the scroll snaps to it and the speed becomes ±40; after the decay below
            // it is ±20, which ends the fling on the next run.
            if (((float) wheelView.getTotalScrollY()) <= initPosition) {
                velocity = 40.0f;
                wheelView.setTotalScrollY((int) initPosition);
            } else if (((float) wheelView.getTotalScrollY()) >= itemsCount) {
                wheelView.setTotalScrollY((int) itemsCount);
                velocity = -40.0f;
            }
        }
        if (velocity < 0.0f) {
            velocity = velocity + 20.0f;
        } else {
            velocity = velocity - 20.0f;
        }
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
