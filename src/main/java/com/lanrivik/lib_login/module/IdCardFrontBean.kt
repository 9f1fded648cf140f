/*
 * Holds the front-side ID card fields that Gson reads from JSON, as mutable Strings that default
 * to empty.
 */
package com.lanrivik.lib_login.module

import com.google.gson.annotations.SerializedName

data class IdCardFrontBean(
    @SerializedName("address")
    var address: String = "",
    @SerializedName("birthday")
    var birthday: String = "",
    @SerializedName("idcard")
    var idcard: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("nationality")
    var nationality: String = "",
    @SerializedName("remark")
    var remark: String = "",
    @SerializedName("sex")
    var sex: String = "",
    @SerializedName("side")
    var side: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("path")
    var path: String = "",
    var isCheckAge: Boolean = false,
    var message: String = ""
)
