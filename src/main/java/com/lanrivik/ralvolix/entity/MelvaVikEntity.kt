/*
 * Gson model for a nested reply. The top level holds delayPrice, resourceCount and a list of
 * NumberCol groups. Each group holds region and province codes, a cardCount and its own cardList
 * of Card records. Every field defaults to an empty string, zero, null or an empty list, so keys
 * missing from the JSON keep those values.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

data class MelvaVikEntity(
    @SerializedName("delayPrice") var delayPrice: String = "",
    @SerializedName("resourceCount") var resourceCount: Int = 0,
    @SerializedName("numberColList") var numberColList: List<NumberCol> = listOf(),
) {
    class NumberCol(
        @SerializedName("numberCol") var numberCol: String = "",
        @SerializedName("cardList") var cardList: List<Card> = listOf(),
        @SerializedName("regionCode") var regionCode: String = "",
        @SerializedName("provinceCode") var provinceCode: String = "",
        @SerializedName("cardCount") var cardCount: Int = 0
    ) {
        /**
         * Fields typed Any? accept any JSON value: Gson turns objects into maps and numbers into
         * Double, so callers must check the type before using one.
         */
        class Card(
            @SerializedName("simCardNo") var simCardNo: String = "",
            @SerializedName("status") var status: String = "",
            @SerializedName("createTime") var createTime: Any? = null,
            @SerializedName("netTypeCode") var netTypeCode: Any? = null,
            @SerializedName("serialNumber") var serialNumber: Any? = null,
            @SerializedName("backTime") var backTime: Any? = null,
            @SerializedName("busiType") var busiType: String = "",
            @SerializedName("provinceCode") var provinceCode: String = "",
            @SerializedName("endDate") var endDate: Any? = null,
            @SerializedName("occupyTime") var occupyTime: String = "",
            @SerializedName("updateDate") var updateDate: Any? = null,
            @SerializedName("temp") var temp: Any? = null,
            @SerializedName("temp1") var temp1: Any? = null,
            @SerializedName("regioncode") var regioncode: String = "",
            @SerializedName("providerCode") var providerCode: Any? = null,
            @SerializedName("numberCol") var numberCol: String = "",
            @SerializedName("sDay") var sDay: Int = 0,
            @SerializedName("invalTime") var invalTime: Any? = null
        )

    }


}
