/*
 * Routes wheel timer messages to the view on this handler's thread: 1000 redraws, 2000 calls t
 * with FLING, and 3000 calls o(); any other code is ignored.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_FLING = 2000;
    public static final int MSG_SCROLL_END = 3000;

    public final WheelView wheelView;

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so messages sent
     * by the timer tasks are handled on that thread.
     */
    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INVALIDATE:
                wheelView.invalidate();
                return;
            case MSG_FLING:
                wheelView.t(WheelView.b_2.FLING);
                return;
            case MSG_SCROLL_END:
                wheelView.o();
                return;
            default:
                break;
        }
    }
}
