package common;

/**
 * 与 logging.Logger 是同一个日志工具（log(tag, msg)）。
 */
public class Logger extends logging.Logger {
}
