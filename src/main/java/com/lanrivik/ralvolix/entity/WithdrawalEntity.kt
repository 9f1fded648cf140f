package com.lanrivik.ralvolix.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

// Parcel code (writeToParcel, describeContents, CREATOR) is generated from the annotation
@Parcelize
class WithdrawalEntity(
    @SerializedName("money")
    var money: Int = 0,
    @SerializedName("rate")
    var rate: String = "",
    @SerializedName("payTime")
    var payTime: String = ""
) : Parcelable
