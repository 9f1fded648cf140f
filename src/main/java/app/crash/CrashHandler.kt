/*
 * Keeps the app running after uncaught exceptions. It runs the main looper inside a posted task
 * that catches each throwable, reports it to the listener and loops again. Exceptions from other
 * threads reach the listener through a replaced default handler. uninstall restores the saved
 * handler and posts a QuitException that ends the nested loop.
 */
package app.crash

import android.os.Handler
import android.os.Looper

object CrashHandler {

    var listener: CrashListener? = null
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var installed = false

    @Synchronized
    fun install(listener: CrashListener?) {
        installed = true
        this.listener = listener
        // Posted rather than called directly, so the nested Looper.loop() starts inside a message
        // that the outer looper is already dispatching.
        Handler(Looper.getMainLooper()).post { runLooper() }
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            dispatchCrash(listener, thread, ex)
        }
    }

    // Keeps the main looper running after an exception until a QuitException arrives
    private fun runLooper() {
        while (true) {
            try {
                Looper.loop()
            } catch (throwable: Throwable) {
                if (throwable is QuitException) {
                    return
                }
                // After reporting, the while loop re-enters Looper.loop() so that later messages
                // are still handled.
                listener?.onCrash(Looper.getMainLooper().thread, throwable)
            }
        }
    }

    private fun dispatchCrash(listener: CrashListener?, thread: Thread, throwable: Throwable) {
        listener?.onCrash(thread, throwable)
    }

    @Synchronized
    fun uninstall() {
        // Without a running install there is no loop to end; the QuitException would crash the app.
        if (!installed) return
        installed = false
        listener = null
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        // Posted to the main looper so the throw happens inside runLooper's nested loop, where the
        // catch sees it and returns.
        Handler(Looper.getMainLooper()).post { throwQuit() }
    }

    private fun throwQuit() {
        throw QuitException("Quit Cockroach.....")
    }
}
