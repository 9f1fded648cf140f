/*
 * Measures wall-clock milliseconds for debug logging, keeping a total interval and a lap interval.
 * start() fixes the total start only on its first call but restarts the lap each time, and
 * logElapsed() logs both figures and then begins a new lap.
 */
package com.landicorp.android.eptapi.utils;

import log.Logger;

public class ElapsedTimer {
    public static final Logger LOG = Logger.getLogger(ElapsedTimer.class);
    public boolean started = false;
    /**
     * Both start times are set at construction, so logElapsed() gives sensible figures even if
     * start() was never called.
     */
    public long totalStartTime = System.currentTimeMillis();
    public long lastLapTime = System.currentTimeMillis();

    public static ElapsedTimer create() {
        return new ElapsedTimer();
    }

    public void start() {
        if (!started) {
            totalStartTime = System.currentTimeMillis();
            started = true;
        }
        lastLapTime = System.currentTimeMillis();
    }

    public void resetTotal() {
        totalStartTime = System.currentTimeMillis();
    }

    public void logElapsed(final String tag) {
        final long totalTime = System.currentTimeMillis() - totalStartTime;
        final long elapsedTime = System.currentTimeMillis() - lastLapTime;
        LOG.debug(tag + " # elapsedTime: " + elapsedTime + "(ms), totalTime: " + totalTime + "(ms) #");
        lastLapTime = System.currentTimeMillis();
    }
}
