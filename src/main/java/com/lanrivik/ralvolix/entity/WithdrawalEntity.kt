package com.lanrivik.ralvolix.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tn.c_2

// Parcel code (writeToParcel, describeContents, CREATOR) is generated from the annotation
@c_2
class WithdrawalEntity(
    @SerializedName("money")
    var money: Int = 0,
    @SerializedName("rate")
    var rate: String = "",
    @SerializedName("payTime")
    var payTime: String = ""
) : Parcelable
