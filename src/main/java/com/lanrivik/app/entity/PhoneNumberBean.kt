/*
 * Holds a list of phone numbers decoded by Gson, with total kept as a string.
 */
package com.lanrivik.app.entity

import com.google.gson.annotations.SerializedName
import com.lanrivik.ralvolix.entity.PhoneNumber

data class PhoneNumberBean(

    @SerializedName("phoneNumbers")
    var phoneNumbers: List<PhoneNumber> = listOf(),
    @SerializedName("total")
    var total: String = ""
)
