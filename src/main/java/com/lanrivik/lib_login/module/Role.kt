/*
 * Models one role parsed from JSON by Gson, nesting its Permission entries as a list.
 */
package com.lanrivik.lib_login.module

import com.google.gson.annotations.SerializedName

data class Role(
    @SerializedName("create_time")
    var createTime: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("ht")
    var ht: String = "",
    @SerializedName("money")
    var money: String = "",
    @SerializedName("permissions")
    var permissions: List<Permission> = listOf(),
    @SerializedName("r_id")
    var rId: Int = 0,
    @SerializedName("rName")
    var rName: String = "",
    @SerializedName("rType")
    var rType: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("temp")
    var temp: String = ""
)
