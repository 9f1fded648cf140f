package com.lanrivik.ralvolix.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tn.c_2

/**
 * SerializedName pins the JSON keys, so renaming a property keeps serialization intact; packageX
 * maps to "package", which is a Kotlin keyword. Every field defaults to an empty string, so absent
 * keys never leave nulls.
 */
@c_2
data class WeiXinPay(
    @SerializedName("appid") var appid: String="",
    @SerializedName("noncestr") var noncestr: String="",
    @SerializedName("package") var packageX: String="",
    @SerializedName("partnerid") var partnerid: String="",
    @SerializedName("prepayid") var prepayid: String="",
    @SerializedName("sign") var sign: String="",
    @SerializedName("timestamp") var timestamp: String=""
) : Parcelable
