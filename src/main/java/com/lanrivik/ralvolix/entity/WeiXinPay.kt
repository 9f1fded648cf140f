/*
 * Holds payment parameters read by Gson. The @SerializedName keys fix the JSON field names
 * whatever the Kotlin names are, and @Parcelize lets the object pass between Android components.
 */
package com.lanrivik.ralvolix.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class WeiXinPay(
    @SerializedName("appid") var appid: String="",
    @SerializedName("noncestr") var noncestr: String="",
    @SerializedName("package") var packageX: String="",
    @SerializedName("partnerid") var partnerid: String="",
    @SerializedName("prepayid") var prepayid: String="",
    @SerializedName("sign") var sign: String="",
    @SerializedName("timestamp") var timestamp: String=""
) : Parcelable
