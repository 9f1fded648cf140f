package common

/** 读卡模块的应用上下文与 MMKV，即 app.cardstore.ContextHolder */
typealias ContextHolder = app.cardstore.ContextHolder
