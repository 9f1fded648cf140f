/*
 * Filters messages against a mutable threshold before handing them to the subclass's print. Debug,
 * info and error all route through log, which prints only when the message level is at or above
 * the threshold.
 */
package app.logger

public abstract class Logger(public var level: LogLevel = LogLevel.INFO) {

    public fun log(level: LogLevel, msg: String) {
        if (isEnabled(level)) {
            print(level, msg)
        }
    }

    public fun isEnabled(level: LogLevel): Boolean {
        return this.level <= level
    }

    public fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    public fun error(msg: String) {
        log(LogLevel.ERROR, msg)
    }

    public fun info(msg: String) {
        log(LogLevel.INFO, msg)
    }

    public abstract fun print(level: LogLevel, msg: String)

    public fun isEnabledFor(lvl: LogLevel): Boolean {
        return this.level <= lvl
    }

    /**
     * The lambda runs only when the level passes, so skipped messages are never built.
     */
    public fun logLazy(lvl: LogLevel, msg: () -> String) {
        if (this.isEnabledFor(lvl)) this.log(lvl, msg.invoke())
    }
}
