/*
 * Prints lines at or above the threshold, sending ERROR and NONE to stderr and the rest to stdout.
 */
package app.logger

public class ConsoleLogger(level: LogLevel = LogLevel.INFO) : Logger(level = level) {
    override fun print(level: LogLevel, msg: String) {
        if (this.level <= level) {
            val stream = if (level >= LogLevel.ERROR) System.err else System.out
            stream.println("[$level] $prefix $msg")
        }
    }
}
