/*
 * Holds three image-related strings read from JSON by Gson.
 */
package com.lanrivik.lib_login.module

import com.google.gson.annotations.SerializedName

/**
 * The JSON key url fills imageFaceOneUrl, so renaming the property keeps the mapping.
 */
data class FrontBackBean(
    @SerializedName("url")
    var imageFaceOneUrl: String = "",
    @SerializedName("faceTwo")
    var faceTwo: String = "",
    @SerializedName("path")
    var path: String = ""
)
