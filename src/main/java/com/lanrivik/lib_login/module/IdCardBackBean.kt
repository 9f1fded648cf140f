/*
 * Holds the back-side ID card fields that Gson reads from JSON. Each key is mapped by
 * @SerializedName onto a mutable String that defaults to empty.
 */
package com.lanrivik.lib_login.module

import com.google.gson.annotations.SerializedName

data class IdCardBackBean(
    @SerializedName("expiredate")
    var expiredate: String = "",
    @SerializedName("oran")
    var oran: String = "",
    @SerializedName("remark")
    var remark: String = "",
    @SerializedName("side")
    var side: String = "",
    @SerializedName("signdate")
    var signdate: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("path")
    var path: String = ""
)
