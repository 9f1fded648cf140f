package utils

/** 即 common.StringUtils */
typealias StringUtils = common.StringUtils
