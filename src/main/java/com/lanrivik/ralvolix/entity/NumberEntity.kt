package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

/**
 * @Description: 号码列表Entity
 */
data class NumberEntity(
    @SerializedName("phoneNumbers")
    var phoneNumbers: MutableList<PhoneNumber> = mutableListOf(),

    @SerializedName("total")
    var total: String = ""
)
