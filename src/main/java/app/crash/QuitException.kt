/*
 * Thrown on the main looper to stop CrashHandler's nested loop without reporting a crash.
 */
package app.crash

class QuitException(detailMessage: String) : RuntimeException(detailMessage) {
}
