package logger

/** 与 logging.Logger 是同一个日志工具 */
typealias Logger = logging.Logger
