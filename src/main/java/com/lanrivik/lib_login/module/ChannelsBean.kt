/*
 * Read-only record of city, departId, name, province and region strings, each defaulting to empty.
 */
package com.lanrivik.lib_login.module

data class ChannelsBean(
    val city: String = "",
    val departId: String = "",
    val name: String = "",
    val province: String = "",
    val region: String = ""
)
