/*
 * Holds one Gson-mapped area record whose properties all default to empty strings.
 */
package com.lanrivik.ralvolix.entity

import com.google.gson.annotations.SerializedName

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
