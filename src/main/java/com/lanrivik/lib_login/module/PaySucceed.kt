package com.lanrivik.lib_login.module

import com.google.gson.annotations.SerializedName

//支付成功实体类
class PaySucceed(
    @SerializedName("orderId")var orderId:String="",
    @SerializedName("serialNumber")var serialNumber:String="",
    @SerializedName("accountId")var accountId:String="",
    @SerializedName("type")var type:String="",
    @SerializedName("orderFee")var orderFee:Double = 0.0,
    @SerializedName("status")var status:String="",
    @SerializedName("updateTime")var updateTime:String="",
    @SerializedName("createTime")var createTime:String="",
    @SerializedName("invalidTime")var invalidTime:Any? = null,
    @SerializedName("payFee")var payFee:Double = 0.0,
    @SerializedName("payTime")var payTime:String="",
    @SerializedName("payChannel")var payChannel:String="",
    @SerializedName("remark1")var remark1:String="",
    @SerializedName("remark2")var remark2:Any? = null,
    @SerializedName("payId")var payId:String="",
    @SerializedName("temp")var temp:Any? = null,
    @SerializedName("acceptName")var acceptName:Any? = null,
    @SerializedName("writeOffFee")var writeOffFee:Double = 0.0,
    @SerializedName("settFee")var settFee:Double = 0.0,
    @SerializedName("serialNumberState")var serialNumberState:String="",
    @SerializedName("openId")var openId:Any? = null,
    @SerializedName("days")var days:Any? = null
)
