/*
 * Holds one record of SIM card number query data as a Gson-mapped data class, with a nested list
 * of range entries. Every scalar field is a String defaulting to an empty string, so a missing
 * JSON key leaves the field empty rather than null.
 */
package com.lanrivik.channel.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each annotation ties a property to its JSON key. Because every parameter has a default, Kotlin
 * also emits a no-arg constructor, so values such as preFee and isShutDown stay strings and are
 * never parsed as numbers.
 */
data class QuerySimCardNoEntity(
    @SerializedName("providerCode")
    var providerCode: String = "",
    @SerializedName("provinceCode")
    var provinceCode: String = "",
    @SerializedName("openMode")
    var openMode: String = "",
    @SerializedName("serialNumbers")
    var serialNumbers: String = "",
    @SerializedName("custId")
    var custId: String = "",
    @SerializedName("packageId")
    var packageId: String = "",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("packageName")
    var packageName: String = "",
    @SerializedName("provinceName")
    var provinceName: String = "",
    @SerializedName("packageKindCode")
    var packageKindCode: String  = "",
    @SerializedName("brandCode")
    var brandCode: String  = "",
    @SerializedName("regionCode")
    var regionCode: String = "",
    @SerializedName("departId")
    var departId: String  = "",
    @SerializedName("staffId")
    var staffId: String  = "",
    @SerializedName("preFee")
    var preFee: String  = "",
    @SerializedName("levelId")
    var levelId: String  = "",
    @SerializedName("isShutDown")
    var isShutDown: String = "",
    @SerializedName("packageRangeType")
    var packageRangeType: MutableList<packageRangeTypeEntity> = ArrayList()
){
    /**
     * Entries carry no SerializedName, so Gson matches keys to the property names as written.
     * Parcelize generates the Parcelable code for this nested type, while the outer class does not
     * implement Parcelable.
     */
    @Parcelize
    data class packageRangeTypeEntity(
        var dictId: String = "",
        var dictKey: String = "",
        var detailValue: String = "",
        var detailKey: String = "",
        var status: String  = "",
        var channel: String = ""
    ): Parcelable
}
