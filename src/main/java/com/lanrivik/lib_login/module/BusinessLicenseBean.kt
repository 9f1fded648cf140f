/*
 * Carries an image URL, a phone and an integer type, each bound by Gson to the JSON key of the
 * same name.
 */
package com.lanrivik.lib_login.module

import com.google.gson.annotations.SerializedName

data class BusinessLicenseBean(
    @SerializedName("imageUrl")
    var imageUrl: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("type")
    var type: Int = 0
)
