/*
 * Wraps an Android Handler so that posted runnables and messages can be held back while paused and
 * released on resume. Every post or send becomes a DelayedTask kept in the shared pendingTasks
 * list until it runs. The dispatcher field points either at a HandlerDispatcher, which also posts
 * the task to the Handler, or at a QueueDispatcher, which only records it. pause() clears the
 * Handler's queue and switches to recording; resume() reposts every held task with rebased times
 * and switches back. Messages reach onMessage through the Handler's callback, and the mode decides
 * how paused time counts toward delays.
 */
package com.landicorp.android.eptapi.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;

import java.util.LinkedList;
import java.util.List;

import messagequeue.MessageQueueApi;

public class PausableHandler implements MessageQueueApi {
    /**
     * Mode 0 takes the remaining delays at pause and restarts them at resume, so paused time does
     * not count: a 500 ms task made at 1000 and paused at 1200 keeps 300 ms, and after a resume at
     * 2000 it is due at 2300.
     */
    public static final int MODE_IDLE = 0;
    /**
     * Mode 1 adjusts no delay, so each held task gets its full delay again from the resume time:
     * the same task resumed at 2000 is due at 2500.
     */
    public static final int MODE_PAUSED = 1;
    /**
     * Mode 2 cuts delays at resume by all time since each task's base, paused time included: the
     * same task is already due at 2000 and runs at once.
     */
    public static final int MODE_STOPPED = 2;
    /**
     * Sends every message the Handler delivers to onMessage and returns true, so
     * Handler.handleMessage is never reached.
     */
    public Handler.Callback callback;
    /**
     * Target of every MessageQueueApi call: directDispatcher while running, queueDispatcher while
     * paused. pause and resume compare it by identity to learn the current state.
     */
    public MessageQueueApi dispatcher;
    /**
     * Posts to the Handler right away; it also holds adjustDelays and flushPending, which pause
     * and resume call in either state.
     */
    public HandlerDispatcher directDispatcher;
    /**
     * Does the real scheduling on the Looper given at construction; pause empties its queue while
     * pendingTasks keeps the same tasks.
     */
    public Handler handler;
    public int mode;
    /**
     * Every task posted or recorded and not yet run or removed, in the order added. It is also the
     * lock for each access made by the dispatchers and by the tasks themselves.
     */
    public List<DelayedTask> pendingTasks;
    /**
     * Records tasks without posting them; current only between pause and resume.
     */
    public QueueDispatcher queueDispatcher;

    /**
     * Static accessor the inner classes use to reach the Handler of a given instance.
     */
    public static Handler handlerOf(PausableHandler pausableHandler) {
        return pausableHandler.handler;
    }

    /**
     * Returns the raw list, so callers cast its elements to DelayedTask.
     */
    public static List pendingTasksOf(PausableHandler pausableHandler) {
        return pausableHandler.pendingTasks;
    }

    /**
     * Runs tasks on the main thread's Looper in mode 0.
     */
    public PausableHandler() {
        this(Looper.getMainLooper(), 0);
    }

    public PausableHandler(int mode) {
        this(Looper.getMainLooper(), mode);
    }

    /**
     * looper decides the thread on which tasks run and onMessage is called. mode is not
     * range-checked; a value other than 0 and 2 acts as mode 1, since pause and resume test only
     * for 0 and 2.
     */
    public PausableHandler(Looper looper, int mode) {
        this.mode = 0;
        this.callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                PausableHandler.this.onMessage(message);
                return true;
            }
        };
        this.mode = mode;
        this.handler = new Handler(looper, this.callback);
        this.pendingTasks = new LinkedList<>();
        // One HandlerDispatcher is both directDispatcher and the first dispatcher, so a new
        // instance starts unpaused.
        HandlerDispatcher handlerDispatcher = new HandlerDispatcher();
        this.directDispatcher = handlerDispatcher;
        this.dispatcher = handlerDispatcher;
        this.queueDispatcher = new QueueDispatcher();
    }

    /**
     * Both dispatchers return the wrapped Handler's Looper, so the answer does not depend on
     * whether the instance is paused.
     */
    @Override
    public Looper getLooper() {
        return this.dispatcher.getLooper();
    }

    /**
     * Receives each message when its task runs, and any message passed to dispatchMessage. It is
     * empty here, so subclasses override it to act on messages. Runnables are run directly and
     * never come here.
     */
    public void onMessage(Message message) {
    }

    /**
     * Synchronized with resume so one switch finishes before the other starts; a second pause
     * without a resume returns at once.
     */
    public synchronized void pause() {
        if (this.dispatcher == this.queueDispatcher) {
            return;
        }
        // Empties the Handler's queue; the same tasks stay in pendingTasks, which is what resume
        // reposts.
        this.handler.removeCallbacksAndMessages(null);
        // Only mode 0 shortens delays at this point, which leaves the paused time out of them.
        if (this.mode == 0) {
            this.directDispatcher.adjustDelays();
        }
        // From here each post is only recorded in pendingTasks.
        this.dispatcher = this.queueDispatcher;
    }

    /**
     * Returns at once when not paused, so the flush happens once per pause.
     */
    public synchronized void resume() {
        if (this.dispatcher == this.directDispatcher) {
            return;
        }
        // Mode 2 shortens delays here rather than at pause, so the time spent paused counts
        // against them.
        if (this.mode == 2) {
            this.directDispatcher.adjustDelays();
        }
        // Reposts every held task, including those recorded while paused, with a base of now.
        this.directDispatcher.flushPending();
        this.dispatcher = this.directDispatcher;
    }

    /**
     * This and every MessageQueueApi method below forward to the current dispatcher, so the effect
     * depends on whether the instance is paused.
     */
    @Override
    public boolean postAtTime(Runnable runnable, Object token, long time) {
        return this.dispatcher.postAtTime(runnable, token, time);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        this.dispatcher.removeCallbacks(runnable);
    }

    @Override
    public Message obtainMessage(int what, int arg1, int arg2) {
        return this.dispatcher.obtainMessage(what, arg1, arg2);
    }

    @Override
    public void removeCallbacks(Runnable runnable, Object token) {
        this.dispatcher.removeCallbacks(runnable, token);
    }

    @Override
    public boolean sendMessageAtTime(Message message, long time) {
        return this.dispatcher.sendMessageAtTime(message, time);
    }

    @Override
    public boolean sendEmptyMessageAtTime(int what, long time) {
        return this.dispatcher.sendEmptyMessageAtTime(what, time);
    }

    @Override
    public boolean postAtFrontOfQueue(Runnable runnable) {
        return this.dispatcher.postAtFrontOfQueue(runnable);
    }

    @Override
    public boolean sendMessageDelayed(Message message, long time) {
        return this.dispatcher.sendMessageDelayed(message, time);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long time) {
        return this.dispatcher.postDelayed(runnable, time);
    }

    @Override
    public boolean post(Runnable runnable) {
        return this.dispatcher.post(runnable);
    }

    @Override
    public void removeMessages(int what, Object token) {
        this.dispatcher.removeMessages(what, token);
    }

    @Override
    public Message obtainMessage(int what) {
        return this.dispatcher.obtainMessage(what);
    }

    /**
     * Never recorded in either state: both dispatchers hand the message straight to the Handler,
     * so onMessage gets it at once on the calling thread, even while paused.
     */
    @Override
    public void dispatchMessage(Message message) {
        this.dispatcher.dispatchMessage(message);
    }

    /**
     * Answered from pendingTasks, so messages held during a pause count too.
     */
    @Override
    public boolean hasMessages(int what) {
        return this.dispatcher.hasMessages(what);
    }

    @Override
    public boolean hasMessages(int what, Object token) {
        return this.dispatcher.hasMessages(what, token);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long time) {
        return this.dispatcher.postAtTime(runnable, time);
    }

    /**
     * Prints only the Handler's own queue, not tasks held in pendingTasks while paused.
     */
    @Override
    public void dump(Printer printer, String prefix) {
        this.dispatcher.dump(printer, prefix);
    }

    @Override
    public boolean sendMessage(Message message) {
        return this.dispatcher.sendMessage(message);
    }

    @Override
    public boolean sendEmptyMessage(int what) {
        return this.dispatcher.sendEmptyMessage(what);
    }

    @Override
    public Message obtainMessage(int what, int arg1, int arg2, Object obj) {
        return this.dispatcher.obtainMessage(what, arg1, arg2, obj);
    }

    @Override
    public boolean sendMessageAtFrontOfQueue(Message message) {
        return this.dispatcher.sendMessageAtFrontOfQueue(message);
    }

    @Override
    public Message obtainMessage() {
        return this.dispatcher.obtainMessage();
    }

    @Override
    public boolean sendEmptyMessageWithValueAtTime(int what, long time) {
        return this.dispatcher.sendEmptyMessageWithValueAtTime(what, time);
    }

    @Override
    public void removeMessages(int what) {
        this.dispatcher.removeMessages(what);
    }

    @Override
    public Message obtainMessage(int what, Object obj) {
        return this.dispatcher.obtainMessage(what, obj);
    }

    @Override
    public void removeMessages(Object token) {
        this.dispatcher.removeMessages(token);
    }

    /**
     * Wrapper posted to the Handler for each runnable or message. Its due time is baseTime plus
     * delay, in uptime milliseconds, and it stays in pendingTasks until it runs or is removed, so
     * it can be reposted after a pause.
     */
    public class DelayedTask implements Runnable {
        /**
         * Uptime at creation, reset by flushPending. A base of 0 keeps the due time at 0 through
         * adjusting and flushing; the front-of-queue posts, the recorded post and the recorded
         * sendMessageAtFrontOfQueue set it.
         */
        public long baseTime;
        /**
         * Milliseconds after baseTime. It is negative when an absolute time already past is given,
         * until updateRemainingDelay clamps it to 0.
         */
        public long delay;
        public Message message;
        /**
         * Run in place of message when set.
         */
        public Runnable runnable;
        /**
         * Matched by identity in removeCallbacks with a token and in removeMessages(Object), and
         * given to the Handler as the token by postAtTime with a token and by flushPending.
         */
        public Object token;

        public DelayedTask(Runnable runnable, Object token, long delay) {
            this.baseTime = SystemClock.uptimeMillis();
            setRunnable(runnable);
            setToken(token);
            this.delay = delay;
        }

        /**
         * With no delay the task is due at its creation time.
         */
        public DelayedTask(Runnable runnable) {
            this.baseTime = SystemClock.uptimeMillis();
            setRunnable(runnable);
        }

        public DelayedTask(Runnable runnable, long delay) {
            this.baseTime = SystemClock.uptimeMillis();
            setRunnable(runnable);
            this.delay = delay;
        }

        public DelayedTask(Message message) {
            this.baseTime = SystemClock.uptimeMillis();
            this.message = message;
        }

        public DelayedTask(Message message, long delay) {
            this.baseTime = SystemClock.uptimeMillis();
            setMessage(message);
            this.delay = delay;
        }

        public Runnable getRunnable() {
            return this.runnable;
        }

        public void setBaseTime(long baseTime) {
            this.baseTime = baseTime;
        }

        public void setMessage(Message message) {
            this.message = message;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public void setRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        public Message getMessage() {
            return this.message;
        }

        // Shortens the delay by the time already elapsed since baseTime.
        public void updateRemainingDelay(long now) {
            // Delay is clamped to 0 once the due time has passed at now. Otherwise the time
            // already elapsed is subtracted: with base 1000, delay 500 and now 1200, the delay
            // becomes 300.
            if (getDueTime() <= now || (this.delay -= now - this.baseTime) < 0) {
                this.delay = 0L;
            }
        }

        public Object getToken() {
            return this.token;
        }

        /**
         * For a base-0 task this is 0, which flushPending keeps as is instead of rebasing.
         */
        public long getDueTime() {
            return this.baseTime + this.delay;
        }

        /**
         * Runs on the Looper's thread when the Handler reaches the task.
         */
        @Override
        public void run() {
            // Removed under the list lock before the body runs, so the body can post again or call
            // hasMessages without seeing this task. Removal goes by identity, as equals is not
            // overridden.
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                PausableHandler.pendingTasksOf(PausableHandler.this).remove(this);
            }
            if (getRunnable() != null) {
                getRunnable().run();
            } else {
                // Delivered through this class's Handler, as Handler.sendMessage sets it as the
                // target, so a message obtained without a target is delivered too.
                PausableHandler.handlerOf(PausableHandler.this).dispatchMessage(this.message);
            }
        }
    }

    // Only queues tasks while paused; they are posted to the handler on resume.
    public class QueueDispatcher extends HandlerDispatcher {
        public QueueDispatcher() {
            super();
        }

        /**
         * Every method of this class returns true, since nothing reaches the Handler until
         * flushPending.
         */
        @Override
        public boolean postAtTime(Runnable runnable, Object token, long time) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                // The delay is stored relative to now, so the absolute time becomes an offset
                // that flushPending rebases.
                PausableHandler.pendingTasksOf(PausableHandler.this).add(PausableHandler.this.new DelayedTask(runnable, token, time - SystemClock.uptimeMillis()));
            }
            return true;
        }

        @Override
        public boolean sendMessageAtTime(Message message, long time) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                // As in postAtTime, the absolute time is stored as a delay from now.
                PausableHandler.pendingTasksOf(PausableHandler.this).add(PausableHandler.this.new DelayedTask(message, time - SystemClock.uptimeMillis()));
            }
            return true;
        }

        /**
         * The message comes from the Handler's obtainMessage, so its target is that Handler.
         */
        @Override
        public boolean sendEmptyMessageAtTime(int what, long time) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                PausableHandler.pendingTasksOf(PausableHandler.this).add(PausableHandler.this.new DelayedTask(obtainMessage(what), time - SystemClock.uptimeMillis()));
            }
            return true;
        }

        /**
         * Keeps its creation time as base, so after a flush it is due at the resume time like any
         * task with no delay.
         */
        @Override
        public boolean postAtFrontOfQueue(Runnable runnable) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                PausableHandler.pendingTasksOf(PausableHandler.this).add(PausableHandler.this.new DelayedTask(runnable));
            }
            return true;
        }

        /**
         * time is already relative here, so it becomes the delay unchanged.
         */
        @Override
        public boolean sendMessageDelayed(Message message, long time) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                PausableHandler.pendingTasksOf(PausableHandler.this).add(PausableHandler.this.new DelayedTask(message, time));
            }
            return true;
        }

        @Override
        public boolean postDelayed(Runnable runnable, long time) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                PausableHandler.pendingTasksOf(PausableHandler.this).add(PausableHandler.this.new DelayedTask(runnable, time));
            }
            return true;
        }

        /**
         * Base 0 keeps the due time at 0 through adjustDelays and flushPending, so the task is
         * posted for uptime 0, ahead of every task with a later due time.
         */
        @Override
        public boolean post(Runnable runnable) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(runnable);
                delayedTask.setBaseTime(0L);
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
            }
            return true;
        }

        @Override
        public boolean postAtTime(Runnable runnable, long time) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                PausableHandler.pendingTasksOf(PausableHandler.this).add(PausableHandler.this.new DelayedTask(runnable, time - SystemClock.uptimeMillis()));
            }
            return true;
        }

        /**
         * Base is the time of the call and delay 0, so after a flush it is due at the resume time.
         */
        @Override
        public boolean sendMessage(Message message) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                PausableHandler.pendingTasksOf(PausableHandler.this).add(PausableHandler.this.new DelayedTask(message));
            }
            return true;
        }

        @Override
        public boolean sendEmptyMessage(int what) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                PausableHandler.pendingTasksOf(PausableHandler.this).add(PausableHandler.this.new DelayedTask(obtainMessage(what)));
            }
            return true;
        }

        /**
         * Base 0, like the recorded post, so the due time stays 0 after a flush.
         */
        @Override
        public boolean sendMessageAtFrontOfQueue(Message message) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(message);
                delayedTask.setBaseTime(0L);
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
            }
            return true;
        }

        /**
         * Stored as in sendEmptyMessageAtTime, with the message built from what alone.
         */
        @Override
        public boolean sendEmptyMessageWithValueAtTime(int what, long time) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                PausableHandler.pendingTasksOf(PausableHandler.this).add(PausableHandler.this.new DelayedTask(obtainMessage(what), time - SystemClock.uptimeMillis()));
            }
            return true;
        }
    }

    /**
     * Records each task and posts it to the Handler in the same step. QueueDispatcher overrides
     * only the post and send methods, so the remove, has, obtain and dispatch methods here serve
     * both states.
     */
    public class HandlerDispatcher implements MessageQueueApi {
        public HandlerDispatcher() {
        }

        @Override
        public Looper getLooper() {
            return PausableHandler.handlerOf(PausableHandler.this).getLooper();
        }

        /**
         * Reposts every task in pendingTasks without taking any out; each task removes itself from
         * the list when it runs.
         */
        public void flushPending() {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                for (DelayedTask delayedTask : (List<DelayedTask>) PausableHandler.pendingTasksOf(PausableHandler.this)) {
                    // A due time of 0 keeps base 0. Any other task restarts its delay from now:
                    // 300 ms left from a base of 1000 reads 1300, and a flush at 2000 makes it
                    // 2300.
                    if (delayedTask.getDueTime() != 0) {
                        delayedTask.setBaseTime(uptimeMillis);
                    }
                    // The stored token is passed on, so a Handler removal by token still matches
                    // after a resume.
                    PausableHandler.handlerOf(PausableHandler.this).postAtTime(delayedTask, delayedTask.getToken(), delayedTask.getDueTime());
                }
            }
        }

        /**
         * Called by pause in mode 0 and by resume in mode 2, each time over the whole list.
         */
        public void adjustDelays() {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                for (DelayedTask delayedTask : (List<DelayedTask>) PausableHandler.pendingTasksOf(PausableHandler.this)) {
                    // Only delay changes; baseTime keeps its old value, so getDueTime reads old
                    // base plus remaining delay until flushPending moves the base to the flush
                    // time.
                    delayedTask.updateRemainingDelay(uptimeMillis);
                }
            }
        }

        /**
         * The absolute time becomes a delay from now so the task can be rebased later. Posting at
         * getDueTime gives back time, give or take a tick between the two clock reads: time 5000
         * at uptime 4000 gives delay 1000, due 5000.
         */
        @Override
        public boolean postAtTime(Runnable runnable, Object token, long time) {
            boolean postAtTime;
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(runnable, token, time - SystemClock.uptimeMillis());
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
                postAtTime = PausableHandler.handlerOf(PausableHandler.this).postAtTime(delayedTask, token, delayedTask.getDueTime());
            }
            return postAtTime;
        }

        /**
         * Removes every task wrapping this exact runnable from both pendingTasks and the Handler.
         * index moves on only when nothing was removed, because a removal shifts the next task
         * into the current slot.
         */
        @Override
        public void removeCallbacks(Runnable runnable) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                int index = 0;
                while (index < PausableHandler.pendingTasksOf(PausableHandler.this).size()) {
                    DelayedTask delayedTask = (DelayedTask) PausableHandler.pendingTasksOf(PausableHandler.this).get(index);
                    if (delayedTask.getRunnable() == runnable) {
                        PausableHandler.pendingTasksOf(PausableHandler.this).remove(index);
                        PausableHandler.handlerOf(PausableHandler.this).removeCallbacks(delayedTask);
                    } else {
                        index++;
                    }
                }
            }
        }

        @Override
        public Message obtainMessage(int what, int arg1, int arg2) {
            return PausableHandler.handlerOf(PausableHandler.this).obtainMessage(what, arg1, arg2);
        }

        /**
         * Runnable and token must both match by identity, so a null token matches only tasks
         * posted without one.
         */
        @Override
        public void removeCallbacks(Runnable runnable, Object token) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                int index = 0;
                while (index < PausableHandler.pendingTasksOf(PausableHandler.this).size()) {
                    DelayedTask delayedTask = (DelayedTask) PausableHandler.pendingTasksOf(PausableHandler.this).get(index);
                    if (delayedTask.getRunnable() == runnable && delayedTask.getToken() == token) {
                        PausableHandler.pendingTasksOf(PausableHandler.this).remove(index);
                        PausableHandler.handlerOf(PausableHandler.this).removeCallbacks(delayedTask, token);
                    } else {
                        index++;
                    }
                }
            }
        }

        /**
         * The message is never enqueued itself; the posted wrapper hands it to the Handler's
         * dispatchMessage when it runs.
         */
        @Override
        public boolean sendMessageAtTime(Message message, long time) {
            boolean postAtTime;
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(message, time - SystemClock.uptimeMillis());
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
                postAtTime = PausableHandler.handlerOf(PausableHandler.this).postAtTime(delayedTask, delayedTask.getDueTime());
            }
            return postAtTime;
        }

        @Override
        public boolean sendEmptyMessageAtTime(int what, long time) {
            boolean postAtTime;
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                // Built by the Handler, so its target is that Handler.
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(PausableHandler.handlerOf(PausableHandler.this).obtainMessage(what), time - SystemClock.uptimeMillis());
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
                postAtTime = PausableHandler.handlerOf(PausableHandler.this).postAtTime(delayedTask, delayedTask.getDueTime());
            }
            return postAtTime;
        }

        /**
         * Base 0 gives a due time of 0, so if a pause comes first the task is reposted for uptime
         * 0 instead of being rebased.
         */
        @Override
        public boolean postAtFrontOfQueue(Runnable runnable) {
            boolean postAtFrontOfQueue;
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(runnable);
                delayedTask.setBaseTime(0L);
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
                postAtFrontOfQueue = PausableHandler.handlerOf(PausableHandler.this).postAtFrontOfQueue(delayedTask);
            }
            return postAtFrontOfQueue;
        }

        /**
         * time is relative and becomes the delay unchanged.
         */
        @Override
        public boolean sendMessageDelayed(Message message, long time) {
            boolean postAtTime;
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(message, time);
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
                postAtTime = PausableHandler.handlerOf(PausableHandler.this).postAtTime(delayedTask, delayedTask.getDueTime());
            }
            return postAtTime;
        }

        @Override
        public boolean postDelayed(Runnable runnable, long time) {
            boolean postAtTime;
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(runnable, time);
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
                postAtTime = PausableHandler.handlerOf(PausableHandler.this).postAtTime(delayedTask, delayedTask.getDueTime());
            }
            return postAtTime;
        }

        /**
         * Unlike the recorded post, this task keeps its creation time as base.
         */
        @Override
        public boolean post(Runnable runnable) {
            boolean post;
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(runnable);
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
                post = PausableHandler.handlerOf(PausableHandler.this).post(delayedTask);
            }
            return post;
        }

        /**
         * Only message tasks are checked; runnable tasks have no message and are passed over.
         */
        @Override
        public void removeMessages(int what, Object token) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                int index = 0;
                while (index < PausableHandler.pendingTasksOf(PausableHandler.this).size()) {
                    DelayedTask delayedTask = (DelayedTask) PausableHandler.pendingTasksOf(PausableHandler.this).get(index);
                    Message message = delayedTask.getMessage();
                    // Matching compares the message's obj by identity, so equal but distinct
                    // tokens do not match; a token of null matches every obj.
                    if (message != null && message.what == what && (token == null || message.obj == token)) {
                        PausableHandler.pendingTasksOf(PausableHandler.this).remove(index);
                        PausableHandler.handlerOf(PausableHandler.this).removeCallbacks(delayedTask);
                    } else {
                        index++;
                    }
                }
            }
        }

        @Override
        public Message obtainMessage(int what) {
            return PausableHandler.handlerOf(PausableHandler.this).obtainMessage(what);
        }

        @Override
        public void dispatchMessage(Message message) {
            PausableHandler.handlerOf(PausableHandler.this).dispatchMessage(message);
        }

        /**
         * Scans pendingTasks only, so it sees tasks held during a pause and never a task already
         * running.
         */
        @Override
        public boolean hasMessages(int what) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                for (DelayedTask delayedTask : (List<DelayedTask>) PausableHandler.pendingTasksOf(PausableHandler.this)) {
                    Message message = delayedTask.getMessage();
                    if (message != null && message.what == what) {
                        return true;
                    }
                }
                return false;
            }
        }

        @Override
        public boolean hasMessages(int what, Object token) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                for (DelayedTask delayedTask : (List<DelayedTask>) PausableHandler.pendingTasksOf(PausableHandler.this)) {
                    Message message = delayedTask.getMessage();
                    if (message != null && message.what == what && (token == null || message.obj == token)) {
                        return true;
                    }
                }
                return false;
            }
        }

        @Override
        public boolean postAtTime(Runnable runnable, long time) {
            boolean postAtTime;
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(runnable, time - SystemClock.uptimeMillis());
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
                postAtTime = PausableHandler.handlerOf(PausableHandler.this).postAtTime(delayedTask, delayedTask.getDueTime());
            }
            return postAtTime;
        }

        @Override
        public void dump(Printer printer, String prefix) {
            PausableHandler.handlerOf(PausableHandler.this).dump(printer, prefix);
        }

        /**
         * The result is Handler.post's, which is false when the looper is quitting.
         */
        @Override
        public boolean sendMessage(Message message) {
            boolean post;
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(message);
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
                post = PausableHandler.handlerOf(PausableHandler.this).post(delayedTask);
            }
            return post;
        }

        @Override
        public boolean sendEmptyMessage(int what) {
            boolean post;
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(PausableHandler.handlerOf(PausableHandler.this).obtainMessage(what));
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
                post = PausableHandler.handlerOf(PausableHandler.this).post(delayedTask);
            }
            return post;
        }

        @Override
        public Message obtainMessage(int what, int arg1, int arg2, Object obj) {
            return PausableHandler.handlerOf(PausableHandler.this).obtainMessage(what, arg1, arg2, obj);
        }

        @Override
        public boolean sendMessageAtFrontOfQueue(Message message) {
            boolean postAtFrontOfQueue;
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(message);
                delayedTask.setBaseTime(0L);
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
                postAtFrontOfQueue = PausableHandler.handlerOf(PausableHandler.this).postAtFrontOfQueue(delayedTask);
            }
            return postAtFrontOfQueue;
        }

        @Override
        public Message obtainMessage() {
            return PausableHandler.handlerOf(PausableHandler.this).obtainMessage();
        }

        /**
         * time is an absolute uptime, as in sendMessageAtTime.
         */
        @Override
        public boolean sendEmptyMessageWithValueAtTime(int what, long time) {
            boolean postAtTime;
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                // The absolute time is also carried as the message's obj.
                DelayedTask delayedTask = PausableHandler.this.new DelayedTask(PausableHandler.handlerOf(PausableHandler.this).obtainMessage(what, Long.valueOf(time)), time - SystemClock.uptimeMillis());
                PausableHandler.pendingTasksOf(PausableHandler.this).add(delayedTask);
                postAtTime = PausableHandler.handlerOf(PausableHandler.this).postAtTime(delayedTask, delayedTask.getDueTime());
            }
            return postAtTime;
        }

        /**
         * Drops every message task with this what, whatever its obj.
         */
        @Override
        public void removeMessages(int what) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                int index = 0;
                while (index < PausableHandler.pendingTasksOf(PausableHandler.this).size()) {
                    DelayedTask delayedTask = (DelayedTask) PausableHandler.pendingTasksOf(PausableHandler.this).get(index);
                    Message message = delayedTask.getMessage();
                    if (message != null && message.what == what) {
                        PausableHandler.pendingTasksOf(PausableHandler.this).remove(index);
                        PausableHandler.handlerOf(PausableHandler.this).removeCallbacks(delayedTask);
                    } else {
                        index++;
                    }
                }
            }
        }

        @Override
        public Message obtainMessage(int what, Object obj) {
            return PausableHandler.handlerOf(PausableHandler.this).obtainMessage(what, obj);
        }

        @Override
        public void removeMessages(Object token) {
            synchronized (PausableHandler.pendingTasksOf(PausableHandler.this)) {
                int index = 0;
                while (index < PausableHandler.pendingTasksOf(PausableHandler.this).size()) {
                    DelayedTask delayedTask = (DelayedTask) PausableHandler.pendingTasksOf(PausableHandler.this).get(index);
                    // A token of null matches every task, as the Handler call with null clears
                    // all of its callbacks and messages; a message task matches by its obj.
                    if (delayedTask != null && (token == null || delayedTask.getToken() == token || (delayedTask.getMessage() != null && delayedTask.getMessage().obj == token))) {
                        PausableHandler.pendingTasksOf(PausableHandler.this).remove(index);
                        PausableHandler.handlerOf(PausableHandler.this).removeCallbacks(delayedTask);
                    } else {
                        index++;
                    }
                }
                // Also clears entries for that token in the Handler's own queue, tracked or not;
                // with null this empties the whole Handler queue.
                PausableHandler.handlerOf(PausableHandler.this).removeCallbacksAndMessages(token);
            }
        }
    }
}
