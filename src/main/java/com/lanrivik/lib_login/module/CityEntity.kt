/*
 * Describes an area by code, frame, level, name and parent code, plus an extra type string.
 */
package com.lanrivik.lib_login.module

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson leaves
 * absent keys at those defaults.
 */
data class CityEntity(
    @SerializedName("areaCode")
    var areaCode: String = "",
    @SerializedName("areaFrame")
    var areaFrame: String = "",

    @SerializedName("areaLevel")
    var areaLevel: String = "",

    @SerializedName("areaName")
    var areaName: String = "",

    @SerializedName("parentAreaCode")
    var parentAreaCode: String = "",

    var type: String = ""
)
