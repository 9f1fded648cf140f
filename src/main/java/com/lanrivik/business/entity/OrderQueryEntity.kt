/*
 * Holds one order record under Gson keys; every field defaults to an empty string.
 */
package com.lanrivik.business.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin writes the Parcelable code from the constructor properties, so instances
 * can pass through a Bundle.
 */
@Parcelize
data class OrderQueryEntity(
        @SerializedName("createTime")
        var createTime: String = "",

        @SerializedName("orderId")
        var orderId: String = "",

        @SerializedName("remark1")
        var remark1: String = "",

        @SerializedName("serialNumber")
        var serialNumber: String = "",

        //订单状态
        @SerializedName("status")
        var status: String = "",

        @SerializedName("statusDesc")
        var statusDesc: String = "",

        @SerializedName("temp")
        var temp: String = ""

) : Parcelable
