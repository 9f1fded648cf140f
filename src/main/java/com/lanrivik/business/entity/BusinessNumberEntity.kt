package com.lanrivik.business.entity

import com.google.gson.annotations.SerializedName

/**
 *业务号码
 */
data class BusinessNumberEntity(
        //号码列表
        @SerializedName("phoneNumbers")
        var phoneNumbers: List<PhoneNumber> = arrayListOf(),

        //返回记录总数
        @SerializedName("total")
        var total: String = "")
