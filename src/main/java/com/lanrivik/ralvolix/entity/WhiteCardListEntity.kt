/*
 * Describes one order record as a Gson-mapped data class. Each property carries an explicit JSON
 * key, so a Kotlin property can be renamed without changing the wire format. Times, status and
 * most amounts stay as raw strings and are not parsed here.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson uses
 * that constructor, which means keys missing from the JSON keep their defaults instead of becoming
 * null. Amount types differ: orderFee is Int, payFee is String, and writeOffFee and settFee are
 * Double, so convert them before comparing or summing.
 */
data class WhiteCardListEntity(
    //订单号
    @SerializedName("orderId")
    var orderId: String = "",
    //串号
    @SerializedName("serialNumber")
    var serialNumber: String = "",
    //账号ID
    @SerializedName("accountId")
    var accountId: String = "",
    //用途
    @SerializedName("type")
    var type: String = "",
    //订单费用
    @SerializedName("orderFee")
    var orderFee: Int = 0,
    //订单状态
    @SerializedName("status")
    var status: String = "",
    //更新时间
    @SerializedName("updateTime")
    var updateTime: String = "",
    //创建时间
    @SerializedName("createTime")
    var createTime: String = "",
    //失效时间
    @SerializedName("invalidTime")
    var invalidTime: String = "",
    //支付金额
    @SerializedName("payFee")
    var payFee: String = "",
    //支付时间
    @SerializedName("payTime")
    var payTime: String = "",
    //支付通道
    @SerializedName("payChannel")
    var payChannel: String = "",
    //备用字段1
    @SerializedName("remark1")
    var remark1: String = "",
    //备用字段2
    @SerializedName("remark2")
    var remark2: String = "",
    //备用字段3
    @SerializedName("remark3")
    var remark3: String = "",
    //支付单号
    @SerializedName("payId")
    var payId: String = "",
    //临时字段
    @SerializedName("temp")
    var temp: String = "",
    //受理名称
    @SerializedName("acceptName")
    var acceptName: String = "",
    //核销金额
    @SerializedName("writeOffFee")
    var writeOffFee: Double = 0.0,
    //结算金额
    @SerializedName("settFee")
    var settFee: Double = 0.0,
    //处理状态
    @SerializedName("serialNumberState")
    var serialNumberState: String = "",
    @SerializedName("openId")
    var openId: String = "",
    @SerializedName("days")
    var days: String = "",
    @SerializedName("isPay")
    var isPay: String = "",
)
