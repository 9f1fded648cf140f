/*
 * Gson model for one withdrawal list row, reading the same first five JSON keys as the detail
 * record, each kept as a string that defaults to empty.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

class WithdrawalListEntity(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("money")
    var money: String = "",
    @SerializedName("createTime")
    var createTime: String = "",
    @SerializedName("mType")
    var mType: String = "",
    @SerializedName("bId")
    var bId: String = ""
)
