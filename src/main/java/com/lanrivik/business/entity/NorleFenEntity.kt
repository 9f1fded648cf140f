/*
 * Gson model holding one "phone" string, empty when the key is absent.
 */
package com.lanrivik.business.entity

import com.google.gson.annotations.SerializedName

data class NorleFenEntity(
    @SerializedName("phone")
    var phone: String = ""
)
