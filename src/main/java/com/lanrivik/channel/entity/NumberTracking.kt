/*
 * Carries one row that Gson reads, mapping each field from the JSON key of the same name.
 */
package com.lanrivik.channel.entity

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to "", so a key missing from the JSON leaves an empty string instead of
 * null.
 */
data class NumberTracking(
    @SerializedName("simCardNo")
    var simCardNo:String = "",
    @SerializedName("status")
    var status:String = "",
    @SerializedName("createTime")
    var createTime:String = "",
    @SerializedName("netTypeCode")
    var netTypeCode:String = "",
    @SerializedName("serialNumber")
    var serialNumber:String = "",
    @SerializedName("cityName")
    var cityName:String = "",
    @SerializedName("userName")
    var userName:String = "",
    @SerializedName("providerCode")
    var providerCode:String = "",
)
