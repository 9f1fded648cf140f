package com.lanrivik.channel.entity

import com.google.gson.annotations.SerializedName

/**
 * description: 开卡请求返回状态
 */
data class OpenCardQueryEntity(
    @SerializedName(value = "serialNumber")
    var serialNumber: String = "",
    @SerializedName(value = "createTime")
    var createTime: String = "",
    @SerializedName(value = "status")
    var status: String = "",
    @SerializedName(value = "orderId")
    var orderId: String = "",
    @SerializedName(value = "temp")
    var temp: String = "",
    @SerializedName(value = "type")
    var type: String = "",
    @SerializedName(value = "statusDesc")
    var statusDesc: String = "",
    @SerializedName(value = "remark1")
    var remark1: String = "",
)
