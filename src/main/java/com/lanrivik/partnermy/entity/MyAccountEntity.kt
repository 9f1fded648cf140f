package com.lanrivik.partnermy.entity

import com.google.gson.annotations.SerializedName

/**
 * 我的账户信息
 */
class MyAccountEntity(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("security")
    var security: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("createTime")
    var createTime: String = "",
    @SerializedName("updateTime")
    var updateTime: String = "",
    @SerializedName("payAccountName")
    var payAccountName: String = "",
    @SerializedName("payAccountNumber")
    var payAccountNumber: String = "",
    @SerializedName("payAccountPhone")
    var payAccountPhone: String = "",
    @SerializedName("remark1")
    var remark1: String = "",
    @SerializedName("remark2")
    var remark2: String = "",
    @SerializedName("accountId")
    var accountId: String = "",
    @SerializedName("unionId")
    var unionId: String = "",
    @SerializedName("withdrawAccount")
    var withdrawAccount: String = "",
    @SerializedName("imgUrl")
    var imgUrl: String = "",
    @SerializedName("origin")
    var origin: String = ""
)
