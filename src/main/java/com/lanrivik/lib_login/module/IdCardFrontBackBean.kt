/*
 * Holds two image URL strings from the JSON keys imageFaceOneUrl and imageFaceTwoUrl, each empty
 * by default.
 */
package com.lanrivik.lib_login.module

import com.google.gson.annotations.SerializedName

data class IdCardFrontBackBean(
    @SerializedName("imageFaceOneUrl")
    var imageFaceOneUrl: String = "",
    @SerializedName("imageFaceTwoUrl")
    var imageFaceTwoUrl: String = ""
)
