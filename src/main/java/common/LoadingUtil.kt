package common

/** 加载框与 app.common.KeyboardUtil 是同一个 */
typealias LoadingUtil = app.common.KeyboardUtil
