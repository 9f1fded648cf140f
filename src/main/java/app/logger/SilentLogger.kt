/*
 * Threshold NONE blocks DEBUG, INFO and ERROR, and print discards anything else.
 */
package app.logger

public class SilentLogger : Logger(level = LogLevel.NONE) {
    override fun print(level: LogLevel, msg: String) {
    }
}
