package com.lanrivik.base.util

import app.common.md5

/**
 * 密码加密：提交给后台的是密码的 MD5（小写十六进制）
 */
object PassWordEncryptor {

    /**
     * Returns an empty string when md5 gives null, instead of throwing.
     */
    fun encrypt(password: String): String = md5(password) ?: ""
}
