/*
 * Holds one subscriber's account, customer, plan, ID-document and routing details for JSON mapping
 * with Gson, with each property bound to the JSON key of the same name.
 */
package com.lanrivik.channel.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use. Any
 * key missing from the JSON then stays an empty string, not null. All properties are var, so they
 * can be changed after parsing.
 */
data class UserInfoEntity(
        @SerializedName("acctId") var acctId: String = "",
        //品牌
        @SerializedName("brandCode") var brandCode: String = "",
        @SerializedName("custId") var custId: String = "",
        @SerializedName("custName") var custName: String = "",
        //网络类型
        @SerializedName("netTypeCode") var netTypeCode: String = "",
        @SerializedName("oldIccid") var oldIccid: String = "",
        //套餐 Id
        @SerializedName("packageId") var packageId: String = "",
        //套餐
        @SerializedName("packageName") var packageName: String = "",
        @SerializedName("providerCode") var providerCode: String = "",
        //证件地址
        @SerializedName("psptAddr") var psptAddr: String = "",
        //证件号码
        @SerializedName("psptId") var psptId: String = "",
        //手机号码
        @SerializedName("phone") var phone: String = "",
        //入网时间
        @SerializedName("startDate") var startDate: String = "",
        @SerializedName("userId") var userId: String = "",

        //订阅hlr归属地省域
        @SerializedName("routeProvinceCode") var routeProvinceCode: String = "",
        //订阅hlr归属地网域
        @SerializedName("routeRegionCode") var routeRegionCode: String = "",

)
