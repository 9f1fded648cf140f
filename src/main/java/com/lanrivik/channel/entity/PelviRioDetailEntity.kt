package com.lanrivik.channel.entity

import com.google.gson.annotations.SerializedName

/**
 * 门店明细
 */
data class PelviRioDetailEntity constructor(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("simCardNo")
        var simCardNo: String = "",
        @SerializedName("createTime")
        var createTime: String = "",
        @SerializedName("status")
        var status: String = "",
        @SerializedName("busitype")
        var busitype: String = "",
        @SerializedName("orderId")
        var orderId: String = "",
        @SerializedName("serialNumber")
        var serialNumber: String = "",
        @SerializedName("accountId")
        var accountId: String = "",
        @SerializedName("temp")
        var temp: String = "",
        @SerializedName("temp2")
        var temp2: String = "",
        @SerializedName("occupyTime")
        var occupyTime: String = "",
        @SerializedName("updateTime")
        var updateTime: String = "",
        @SerializedName("numbercol")
        var numbercol: String = ""
)
