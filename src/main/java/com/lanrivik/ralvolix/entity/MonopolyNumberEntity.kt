package com.lanrivik.ralvolix.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * @Description: 独占号码实体类
 */
@Parcelize
data class MonopolyNumberEntity(
    @SerializedName("aLiPay")
    var aLiPay: String = "",

    @SerializedName("tradeFee")
    var tradeFee: Int = 0,

    @SerializedName("tradeId")
    var tradeId: String = "",

    @SerializedName("weiXinPay")
    var weiXinPay: WeiXinPay = WeiXinPay()
) : Parcelable
