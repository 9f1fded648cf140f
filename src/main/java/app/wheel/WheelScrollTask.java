/*
 * Timer step that eases the wheel toward a target offset. Each run moves totalScrollY by a tenth
 * of the remaining offset, at least one unit, and sends 1000 to redraw. It ends by calling b() and
 * sending 3000 once at most one unit remains, or when j() is false and a step reaches either end;
 * in that case the step is undone first.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {

    public final WheelView wheelView;
    // Integer.MAX_VALUE marks an offset that has not been taken from realOffset yet
    public int offset;
    public int realOffset;
    public int offsetStep;

    public WheelScrollTask(WheelView wheelView, int realOffset) {
        this.wheelView = wheelView;
        this.realOffset = realOffset;
        offset = Integer.MAX_VALUE;
        offsetStep = 0;
    }

    @Override
    public final void run() {
        if (offset == Integer.MAX_VALUE) {
            offset = realOffset;
        }
        // Remaining 25 gives a step of 2; remaining 7 truncates to 0 and becomes 1, and -7 becomes
        // -1.
        offsetStep = (int) (((float) offset) * 0.1f);
        int newStep = offsetStep;
        if (newStep == 0) {
            if (offset < 0) {
                offsetStep = -1;
            } else {
                offsetStep = 1;
            }
        }
        int currentOffset = offset;
        if (Math.abs(currentOffset) <= 1) {
            wheelView.b();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + offsetStep);
            if (!wheelView.j()) {
                float itemHeight = wheelView.getItemHeight();
                float top = ((float) (-wheelView.getInitPosition())) * itemHeight;
                float bottom = ((float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition())) * itemHeight;
                if (((float) wheelView.getTotalScrollY()) <= top || ((float) wheelView.getTotalScrollY()) >= bottom) {
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - offsetStep);
                    wheelView.b();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000);
            // Subtracting the step shrinks the remaining offset toward zero; 25 becomes 23.
            offset -= offsetStep;
        }
    }
}
