/*
 * Declaration order sets severity, so comparisons rank DEBUG lowest and NONE highest.
 */
package app.logger

public enum class LogLevel {
    DEBUG,
    INFO,

    ERROR,

    NONE
}
