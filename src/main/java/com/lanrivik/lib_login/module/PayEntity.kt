/*
 * Holds a payment order that Gson fills from the JSON keys named in @SerializedName and that
 * Android can pass between components as a Parcelable. The nested WeiXinPay holds the fields under
 * the "weiXinPay" key, with "package" mapped to packageX because package is a Kotlin keyword.
 */
package com.lanrivik.lib_login.module

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Gson can build the object and leave missing keys at their
 * defaults, such as title "支付".
 */
@Parcelize
class PayEntity(
    @SerializedName("tradeFee")
    var tradeFee: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("titleDesc")
    var titleDesc: String = "",
    @SerializedName("title")
    var title: String = "支付",
    @SerializedName("aLiPay")
    var aLiPay: String = "",
    @SerializedName("tradeId")
    var tradeId: String = "",
    @SerializedName("weiXinPay")
    var weiXinPay: WeiXinPay = WeiXinPay()
): Parcelable{

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This must also be Parcelable so that the outer class can write its weiXinPay property into
     * the parcel.
     */
    @Parcelize
    class WeiXinPay(
        @SerializedName("appid")
        var appid: String = "",
        @SerializedName("noncestr")
        var noncestr: String = "",
        @SerializedName("package")
        var packageX: String = "",
        @SerializedName("partnerid")
        var partnerid: String = "",
        @SerializedName("prepayid")
        var prepayid: String = "",
        @SerializedName("sign")
        var sign: String = "",
        @SerializedName("timestamp")
        var timestamp: String = ""
    ):Parcelable
}
