package util

/** 即 app.common.ToastUtil */
typealias ToastUtils = app.common.ToastUtil
