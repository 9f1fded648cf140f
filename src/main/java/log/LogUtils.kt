package log

/** 调试日志，即 logging.Logger */
typealias LogUtils = logging.Logger
