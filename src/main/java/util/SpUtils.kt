package util

/** 应用的 SharedPreferences，即 app.common.PrefsHelper */
typealias SpUtils = app.common.PrefsHelper
