/*
 * Callback given the thread and throwable of each crash that CrashHandler reports.
 */
package app.crash

interface CrashListener {
    fun onCrash(thread: Thread, throwable: Throwable)
}
