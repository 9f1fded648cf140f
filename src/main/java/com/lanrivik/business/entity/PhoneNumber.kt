/*
 * Holds one phone number record that Gson decodes from JSON and that can be passed between Android
 * components as a Parcelable, which @Parcelize implements from the constructor properties. Prices,
 * days and codes are all kept as strings; only type and shareType are integers.
 */
package com.lanrivik.business.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so Gson leaves "" or 0 for any key the JSON lacks. shareType reads
 * the lowercase key "sharetype", and the unannotated tradeId uses its own field name.
 */
@Parcelize
data class PhoneNumber(
    @SerializedName("baseAmount")
    var baseAmount: String = "",
    var tradeId: String = "",
    @SerializedName("disCountPrice")
    var disCountPrice: String = "",
    @SerializedName("levelId")
    var levelId: String = "",
    @SerializedName("marketPrice")
    var marketPrice: String = "",
    @SerializedName("phoneNotice")
    var phoneNotice: String = "",
    @SerializedName("netTypeCode")
    var netTypeCode: String = "",
    @SerializedName("networkTime")
    var networkTime: String = "",
    @SerializedName("noProviderCode")
    var noProviderCode: String = "",
    @SerializedName("preDeposit")
    var preDeposit: String = "",
    @SerializedName("providerCode")
    var providerCode: String = "",
    @SerializedName("provinceCode")
    var provinceCode: String = "",
    @SerializedName("realPrice")
    var realPrice: String = "",
    @SerializedName("regionCode")
    var regionCode: String = "",
    @SerializedName("salePrice")
    var salePrice: String = "",
    @SerializedName("surplusDay")
    var surplusDay: String = "",
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("sharetype")
    var shareType: Int = 0,
    @SerializedName("serialNumber")
    var serialNumber: String = "",
) : Parcelable
