/*
 * Gson model for one card order record, bound by explicit JSON key names and built through the
 * no-argument constructor that the all-default parameters provide, so missing keys keep their
 * defaults.
 */
package com.lanrivik.partnermy.entity

import com.google.gson.annotations.SerializedName

/**
 * Only orderFee, writeOffFee and settFee are Double; payFee, days and all timestamps stay Strings.
 * Code that compares the paid amount with these fees must parse payFee first.
 */
class CardEntity (

    @SerializedName("orderId")
    var orderId:String = "",
    @SerializedName("serialNumber")
    var serialNumber:String = "",
    @SerializedName("accountId")
    var accountId:String = "",
    @SerializedName("type")
    var type:String = "",
    @SerializedName("orderFee")
    var orderFee:Double = 0.0,
    @SerializedName("status")
    var status:String = "",
    @SerializedName("updateTime")
    var updateTime:String = "",
    @SerializedName("createTime")
    var createTime:String = "",
    @SerializedName("invalidTime")
    var invalidTime:String = "",
    @SerializedName("payFee")
    var payFee:String = "",
    @SerializedName("payTime")
    var payTime:String = "",
    @SerializedName("payChannel")
    var payChannel:String = "",
    @SerializedName("remark1")
    var remark1:String = "",
    @SerializedName("remark2")
    var remark2:String = "",
    @SerializedName("payId")
    var payId:String = "",
    @SerializedName("temp")
    var temp:String = "",
    @SerializedName("acceptName")
    var acceptName:String = "",
    @SerializedName("writeOffFee")
    var writeOffFee:Double = 0.0,
    @SerializedName("settFee")
    var settFee:Double = 0.0,
    @SerializedName("serialNumberState")
    var serialNumberState:String = "",
    @SerializedName("openId")
    var openId:String = "",
    @SerializedName("days")
    var days:String = ""

)
