package core

/** 读卡日志，即 app.core.Logger */
typealias Logger = app.core.Logger
