/*
 * Pairs a string network flag, defaulting to "0", with a phone number.
 */
package com.lanrivik.channel.entity

class HaveNetEntity (
    /**
     * 是否有网
     */
    var isNet: String = "0",
    /**
     * 手机号
     */
    var phone: String = ""
)
