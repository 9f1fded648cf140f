/*
 * Holds one record read by Gson, with each property filled from the JSON key named in its
 * SerializedName annotation.
 */
package com.lanrivik.partnermy.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and missing keys keep
 * these defaults. The Any? fields take whatever Gson produces for untyped values: a map for a JSON
 * object, a Double for a number, or null when the key is absent.
 */
data class SydaTecEntity(
    @SerializedName("accountId")
    var accountId: String = "",
    @SerializedName("back")
    var back: Any? = null,
    @SerializedName("bankCode")
    var bankCode: String = "",
    @SerializedName("bankName")
    var bankName: String = "",
    @SerializedName("cerCode")
    var cerCode: String = "",
    @SerializedName("cerFace")
    var cerFace: String = "",
    @SerializedName("contractImg")
    var contractImg: Any? = null,
    @SerializedName("enterpriceFacilitatorId")
    var enterpriceFacilitatorId: String = "",
    @SerializedName("front")
    var front: Any? = null,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("isAuth")
    var isAuth: Int = 0,
    @SerializedName("mobile")
    var mobile: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("professionalId")
    var professionalId: String = "",
    @SerializedName("professionalSn")
    var professionalSn: String = "",
    @SerializedName("protocolImg")
    var protocolImg: Any? = null,
    @SerializedName("reason")
    var reason: Any? = null,
    @SerializedName("siging")
    var siging: Int = 0,
    @SerializedName("signImg")
    var signImg: Any? = null
)
