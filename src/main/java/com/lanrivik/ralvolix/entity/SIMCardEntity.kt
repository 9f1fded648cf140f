/*
 * Gson-mapped pair of an imsi and an SMS code, both empty by default.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

data class SIMCardEntity(
    @SerializedName(value = "imsi")
    var imsi: String = "",
    @SerializedName(value = "smsCode")
    var smsCode: String = ""
)
