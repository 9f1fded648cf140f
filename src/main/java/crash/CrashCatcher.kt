package crash

/** 主线程异常拦截（Cockroach 方式），即 app.crash.CrashHandler */
typealias CrashCatcher = app.crash.CrashHandler
