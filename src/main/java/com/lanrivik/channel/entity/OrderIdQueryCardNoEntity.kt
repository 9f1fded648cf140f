/*
 * Carries one card-number record decoded from JSON by Gson, each property bound to the key named
 * in its @SerializedName. Because every constructor parameter has a default, Kotlin emits a
 * no-argument constructor, so keys absent from the payload keep "", 0 or null.
 */
package com.lanrivik.channel.entity

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so instances compare by identity. Fields typed Any? take
 * whatever Gson builds for the JSON value: a String for text, a Double for any number, a map for
 * an object.
 */
class OrderIdQueryCardNoEntity(
    @SerializedName(value = "simCardNo")
    var simCardNo: String = "",
    @SerializedName(value = "status")
    var status: String = "",
    @SerializedName(value = "createTime")
    var createTime: Any? = null,
    @SerializedName(value = "netTypeCode")
    var netTypeCode: Any? = null,
    @SerializedName(value = "serialNumber")
    var serialNumber: String = "",
    @SerializedName(value = "backTime")
    var backTime: Any? = null,
    @SerializedName(value = "busiType")
    var busiType: String = "",
    @SerializedName(value = "provinceCode")
    var provinceCode: String = "",
    @SerializedName(value = "endDate")
    var endDate: Any? = null,
    @SerializedName(value = "occupyTime")
    var occupyTime: Any? = null,
    @SerializedName(value = "updateDate")
    var updateDate: Any? = null,
    @SerializedName(value = "temp")
    var temp: Any? = null,
    @SerializedName(value = "temp1")
    var temp1: Any? = null,
    @SerializedName(value = "regioncode")
    var regioncode: String = "",
    @SerializedName(value = "providerCode")
    var providerCode: String = "",
    @SerializedName(value = "numberCol")
    var numberCol: Any? = null,
    @SerializedName(value = "sDay")
    var sDay: Any? = null,
    @SerializedName(value = "invalTime")
    var invalTime: Any? = null,
    @SerializedName(value = "depositAmount")
    var depositAmount: Int = 0,
    @SerializedName(value = "packageFee")
    var packageFee: Any? = null,
    @SerializedName(value = "packageName")
    var packageName: String = ""
) {
}
