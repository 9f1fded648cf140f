/*
 * Holds a Gson-mapped response body whose "phoneNumbers" key is a JSON array, each field bound to
 * its JSON key by @SerializedName. Because every constructor parameter has a default, Kotlin adds
 * a no-argument constructor, so keys absent from the JSON keep their defaults.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

/**
 * An absent "phoneNumbers" key leaves an empty list rather than null.
 */
data class MonopolyListEntity(
    @SerializedName("phoneNumbers")
    var phoneNumbers: List<com.lanrivik.ralvolix.entity.PhoneNumber> = arrayListOf()
) {
    /**
     * Every field except baseAmount is a String, so times, dates, prices, deposits and day counts
     * arrive as raw text that callers must parse themselves; absent keys become 0 or "".
     */
    data class PhoneNumber(
        @SerializedName("baseAmount")
        var baseAmount: Int = 0,
        @SerializedName("busiType")
        var busiType: String = "",
        @SerializedName("createTime")
        var createTime: String = "",
        @SerializedName("endDate")
        var endDate: String = "",
        @SerializedName("levelId")
        var levelId: String = "",
        @SerializedName("netTypeCode")
        var netTypeCode: String = "",
        @SerializedName("networkTime")
        var networkTime: String = "",
        @SerializedName("occupyTime")
        var occupyTime: String = "",
        @SerializedName("preDeposit")
        var preDeposit: String = "",
        @SerializedName("providerCode")
        var providerCode: String = "",
        @SerializedName("provinceCode")
        var provinceCode: String = "",
        @SerializedName("regionCode")
        var regionCode: String = "",
        @SerializedName("salePrice")
        var salePrice: String = "",
        @SerializedName("serialNumber")
        var serialNumber: String = "",
        @SerializedName("simCardNo")
        var simCardNo: String = "",
        @SerializedName("status")
        var status: String = "",
        @SerializedName("surplusDay")
        var surplusDay: String = "",
        @SerializedName("temp")
        var temp: String = "",
        @SerializedName("temp1")
        var temp1: String = "",
        @SerializedName("updateDate")
        var updateDate: String = ""
    )
}
