package util;

/**
 * 与 logging.Logger 是同一个日志工具。
 */
public class Logger extends logging.Logger {
}
