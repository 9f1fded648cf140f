/*
 * Holds one mutable biz_token string that defaults to empty.
 */
package com.lanrivik.lib_login.module

data class BizTokenEntity(
    var biz_token: String = ""
)
