package com.lanrivik.channel.entity

import com.google.gson.annotations.SerializedName

/**
 * 门店查询
 */
class PelviRioListEntity constructor(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("userName")
        var userName: String = "",
        @SerializedName("temp1")
        var temp1: String = "",
        @SerializedName("serialNumber")
        var serialNumber: String = ""
)
