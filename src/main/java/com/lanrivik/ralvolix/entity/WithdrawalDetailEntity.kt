/*
 * Maps one withdrawal record from JSON through Gson, binding each property to its @SerializedName
 * key and decoding the vlist array into vlistBean name and value pairs.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves an empty string or an empty
 * list. Instances compare by identity, since this is not a data class.
 */
class WithdrawalDetailEntity(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("money")
    var money: String = "",
    @SerializedName("createTime")
    var createTime: String = "",
    @SerializedName("mType")
    var mType: String = "",
    @SerializedName("bId")
    var bId: String = "",
    @SerializedName("logDesc")
    var logDesc: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("vlist")
    var vlist: MutableList<vlistBean> = ArrayList(),
    @SerializedName("source")
    var source: String = "",
    @SerializedName("orderId")
    var orderId: String = "",
    @SerializedName("serialNumber")
    var serialNumber: String = ""
) {
    /**
     * As a data class, two entries with equal desName and desValue compare equal.
     */
    data class vlistBean(
        @SerializedName("desName")
        var desName: String = "",
        @SerializedName("desValue")
        var desValue: String = ""
    )
}
