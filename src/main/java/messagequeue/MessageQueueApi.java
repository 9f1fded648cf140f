package messagequeue;

import android.os.Looper;
import android.os.Message;
import android.util.Printer;

/**
 * The message queue of android.os.Handler as an interface, so a queue can be paused or handed on
 * (PausableHandler).
 */
public interface MessageQueueApi {
    Looper getLooper();

    Message obtainMessage();

    Message obtainMessage(int what);

    Message obtainMessage(int what, Object obj);

    Message obtainMessage(int what, int arg1, int arg2);

    Message obtainMessage(int what, int arg1, int arg2, Object obj);

    boolean hasMessages(int what);

    boolean hasMessages(int what, Object token);

    boolean post(Runnable r);

    boolean postAtFrontOfQueue(Runnable r);

    /**
     * time is an absolute SystemClock.uptimeMillis instant, as in Handler, not a delay.
     */
    boolean postAtTime(Runnable r, Object token, long time);

    boolean postAtTime(Runnable r, long time);

    /**
     * time here is a delay in milliseconds from now.
     */
    boolean postDelayed(Runnable r, long time);

    boolean sendEmptyMessage(int what);

    boolean sendEmptyMessageAtTime(int what, long time);

    boolean sendEmptyMessageWithValueAtTime(int what, long time);

    boolean sendMessage(Message msg);

    boolean sendMessageAtFrontOfQueue(Message msg);

    /**
     * time is an absolute uptimeMillis instant, while sendMessageDelayed below takes a delay.
     */
    boolean sendMessageAtTime(Message msg, long time);

    boolean sendMessageDelayed(Message msg, long time);

    void dispatchMessage(Message msg);

    void dump(Printer printer, String prefix);

    void removeCallbacks(Runnable r);

    void removeCallbacks(Runnable r, Object token);

    void removeMessages(Object token);

    void removeMessages(int what);

    void removeMessages(int what, Object token);
}
