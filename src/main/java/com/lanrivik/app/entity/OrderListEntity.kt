/*
 * Holds one order record read from JSON by Gson, with each property bound to the key of the same
 * name. Times, days and the isPay flag are kept as strings. orderFee and payFee are whole numbers,
 * while writeOffFee and settFee are doubles. Nothing here parses or checks the values.
 */
package com.lanrivik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * As a result, any key missing from the JSON leaves that property as an empty string or zero.
 * Because this is a plain class rather than a data class, instances compare by identity.
 */
class OrderListEntity(
    @SerializedName("orderId")
    var orderId: String = "",

    @SerializedName("serialNumber")
    var serialNumber: String = "",

    @SerializedName("accountId")
    var accountId: String = "",

    @SerializedName("type")
    var type: String = "",

    @SerializedName("orderFee")
    var orderFee: Int = 0,

    @SerializedName("status")
    var status: String = "",

    @SerializedName("updateTime")
    var updateTime: String = "",

    @SerializedName("createTime")
    var createTime: String = "",

    @SerializedName("invalidTime")
    var invalidTime: String = "",

    @SerializedName("payFee")
    var payFee: Int = 0,

    @SerializedName("payTime")
    var payTime: String = "",

    @SerializedName("payChannel")
    var payChannel: String = "",

    @SerializedName("remark1")
    var remark1: String = "",

    @SerializedName("remark2")
    var remark2: String = "",

    @SerializedName("payId")
    var payId: String = "",

    @SerializedName("temp")
    var temp: String = "",

    @SerializedName("acceptName")
    var acceptName: String = "",

    @SerializedName("writeOffFee")
    var writeOffFee: Double = 0.toDouble(),

    @SerializedName("settFee")
    var settFee: Double = 0.toDouble(),

    @SerializedName("serialNumberState")
    var serialNumberState: String = "",

    @SerializedName("openId")
    var openId: String = "",

    @SerializedName("days")
    var days: String = "",

    @SerializedName("isPay")
    var isPay: String = ""
)
