/*
 * Maps a JSON "name" and "namCode" pair with Gson; a missing key leaves "" and "0" respectively.
 */
package com.lanrivik.business.entity

import com.google.gson.annotations.SerializedName

class SelectBrandCodeEntity(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("namCode")
    var namCode: String = "0"
)
