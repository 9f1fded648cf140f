package db

/** 与 logging.Logger 是同一个日志工具 */
typealias Logger = logging.Logger

/** MapActivity 以混淆名导入的同一个日志工具 */
typealias c_2 = logging.Logger

/**
 * Forwards to logging.Logger.d.
 */
fun d(msg: String) = logging.Logger.d(msg)
