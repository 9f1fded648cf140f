package com.lanrivik.channel.entity

import com.google.gson.annotations.SerializedName

/**
 * 号码实时余额、欠费信息；金额为元
 */
data class BalanceEntity(
    @SerializedName("serialNumber")
    var serialNumber: String = "",
    @SerializedName("prodStateName")
    var prodStateName: String = "",
    @SerializedName("prepayName")
    var prepayName: String = "",
    @SerializedName("custName")
    var custName: String = "",
    @SerializedName("acctName")
    var acctName: String = "",
    @SerializedName("monthAmount")
    var monthAmount: String = "",
    @SerializedName("payable")
    var payable: String = "",
    @SerializedName("consumeFee")
    var consumeFee: String = "",
    @SerializedName("notFreezeFee")
    var notFreezeFee: String = "",
    @SerializedName("freezeFee")
    var freezeFee: String = ""
)
